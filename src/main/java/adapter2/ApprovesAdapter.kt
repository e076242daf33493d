/*
 * Shows a list of payroll employee requests in a RecyclerView and narrows it by employee name.
 * setData fills two lists with the same rows: allItems keeps the full set and items holds what is
 * shown. Because of this split, every filter pass starts from the whole list. Each row binds its
 * request and the shared listener through data binding, and the request's buttons decide which of
 * two action icons appear. The filter builds a new list and publishResults swaps it into items
 * before refreshing the view.
 */
package adapter2

import io.hrms.ixnodor.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileCardBinding6
import app.submission.ActionButton
import app.submission.PayrollEmpRequestListData
import java.util.Locale

class ApprovesAdapter
    (private var context: Context) : RecyclerView.Adapter<ApprovesAdapter.ApproveViewHolder>(),
    Filterable {

    // Rows on screen. Every bind and the item count read this list, and publishResults replaces it
    // with a new list.
    var items: ArrayList<PayrollEmpRequestListData> = ArrayList()
    // Full set from the last setData. The filter reads only this list and never reads items.
    val allItems = ArrayList<PayrollEmpRequestListData>()
    var listener: RequestActionListener? = null
        private set


    override fun onBindViewHolder(holder: ApproveViewHolder, position: Int) {
        holder.bind(items[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApproveViewHolder {
        val binding: ProfileCardBinding6 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.lsv_payroll_emp_request,
            parent,
            false
        )

        return ApproveViewHolder(binding)
    }

    // Both lists are cleared first, so a second call replaces the rows instead of adding to them.
    // The listener is replaced along with the rows.
    fun setData(arrayList: ArrayList<PayrollEmpRequestListData>, onClickItemCallBack: RequestActionListener) {
        allItems.clear()
        items.clear()
        items.addAll(arrayList)
        allItems.addAll(arrayList)
        listener = onClickItemCallBack
    }

    // Both icons start hidden and each button can only turn one on, so a recycled row never keeps
    // an icon from an earlier item. Buttons with actionId 4 and 2 show both icons. Only 4 shows
    // just the reject icon, and any other ids show neither.
    private fun updateActionIcons(list: List<ActionButton>,imageViewApprove: ImageView,imageViewReject: ImageView) {
            if (list.isEmpty()) {
                imageViewApprove?.visibility = View.GONE
                imageViewReject?.visibility = View.GONE
            } else {
                imageViewApprove.visibility = View.GONE
                imageViewReject.visibility = View.GONE
                for (i in 0..(list.size - 1)) {
                    val button = list.get(i)
                    when (button.actionId) {
                        2 -> imageViewApprove.visibility = View.VISIBLE
                        4 -> imageViewReject.visibility = View.VISIBLE
                    }
                }
            }
        }

    inner class ApproveViewHolder(private val binding: ProfileCardBinding6) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PayrollEmpRequestListData) {
            binding.setFirstModel(item)
            binding.setSecondModel(listener)
            val list = item.button
            val imageViewApprove = binding.imageFirst
            val imageViewReject = binding.imageSecond
            updateActionIcons(list, imageViewApprove, imageViewReject)
            // Applies the bindings now, so the row shows the new item before it is drawn rather
            // than on a later frame.
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // The query and the names are both lowercased with the default locale, so the
                // match ignores case. For example, the query "AN" becomes "an" and matches
                // "Anita".
                val charString = charSequence.toString().lowercase(Locale.getDefault())
                // The filtered rows are collected in a new list, and items is replaced with it in
                // publishResults.
                val filtered = ArrayList<PayrollEmpRequestListData>()
                // An empty query brings back every row.
                if (charString.isEmpty()) {
                    filtered.addAll(allItems)
                } else {
                    for (approve in allItems) {
                        if (charString.isNotEmpty()) {
                            val employeeName=approve.employeeName
                            if (employeeName?.lowercase(Locale.getDefault())!!.contains(charString)) {
                                filtered.add(approve)
                            }
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Points items at the result list, while allItems stays whole for the next query.
                items = filterResults.values as ArrayList<PayrollEmpRequestListData>
                notifyDataSetChanged()
            }
        }
    }
}
