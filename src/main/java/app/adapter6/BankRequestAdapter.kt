/*
 * Shows bank account update requests as RecyclerView rows with a search filter on employee name.
 * updateItems fills two lists: allItems is the master copy and items holds the rows on screen. The
 * Filter reads allItems off the main thread, and publishResults swaps a new list into items before
 * redrawing. Taps on a row's header, approve and reject buttons go to the single
 * OnItemClickListener, with action codes 2 and 4. A row's buttons appear only for actions listed
 * in that item's button JSON array.
 */
package app.adapter6

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileHeaderBinding
import com.squareup.picasso.Picasso
import io.hrms.ixnodor.R
import java.util.ArrayList
import java.util.Locale
import request.detail.ResultItem

class BankRequestAdapter(val context: Context) :
    RecyclerView.Adapter<BankRequestAdapter.ViewHolder>(), Filterable {

    /**
     * Rows currently shown. getItemCount and onBindViewHolder read this list, and publishResults
     * replaces the reference on every filter pass, so a reference taken earlier can go stale.
     */
    var items = ArrayList<ResultItem>()

    /**
     * Only one listener is held and setOnItemClickListener replaces it. While it is null, row taps
     * do nothing because every call goes through ?.
     */
    var listener: OnItemClickListener? = null
        private set
    interface OnItemClickListener {
        fun onItemClicked(item: ResultItem)
        /**
         * action is the code of the tapped button: 2 from approve, 4 from reject.
         */
        fun onActionClicked(item: ResultItem, action: Int)

    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Replaces both lists with the same entries, which also drops any active filter. It sends no
     * change notification itself.
     */
    fun updateItems(newItems: ArrayList<ResultItem>) {
        // Clearing before adding makes this a replacement rather than an append. addAll copies the
        // entries, so later changes to newItems do not reach the adapter.
        allItems.clear()
        items.clear()
        items.addAll(newItems)
        allItems.addAll(newItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val infalter = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the inflated row to the parent itself.
        val binding: ProfileHeaderBinding =
            DataBindingUtil.inflate(infalter, R.layout.lsv_emp_request, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ch = items[position]
        holder.bind(ch)
    }

    inner class ViewHolder(private val binding: ProfileHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs on every bind, including for recycled holders. Each click listener, text and
         * visibility is set again so nothing carries over from the row this holder showed before.
         */
        fun bind(data: ResultItem) {



            binding.headerLayout.setOnClickListener {
                listener?.onItemClicked(data)
            }

            binding.summaryCard.approveButton.setOnClickListener {
                listener?.onActionClicked(data, 2)
            }
            binding.summaryCard.rejectButton.setOnClickListener {
                listener?.onActionClicked(data, 4)
            }

            // The wording depends on who sent the request. When senderId equals employeeId, the
            // employee asked about their own account; otherwise senderName asked on employeeName's
            // behalf.
            if (data.senderId == data.employeeId) {
                binding.roleText.text =
                    "${data.employeeName} has requested an update to their payroll linked bank account"
            } else {
                binding.roleText.text =
                    "${data.senderName} has requested an update to payroll linked bank account for ${data.employeeName}"
            }

            binding.summaryCard.requestedOnText.text = "Requested on ${data.reqAddedDate}"
            binding.countText.text = "(${data.requestStatusTypeName})"

            // The text "null" marks a missing image. The else branch sets the placeholder so a
            // recycled holder never keeps the previous row's photo.
            if (data.imagePath != "null") {
                Picasso.get()
                    .load(data.imagePath)
                    .into(binding.avatarImage)
            }else{
                binding.avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_user5))
            }

            // button is a JSON array of objects that each carry an actionid; an empty array leaves
            // both buttons hidden.
            val jArray = data.button
            if (jArray.length() == 0) {
                binding.summaryCard.approveButton.visibility = View.GONE
                binding.summaryCard.rejectButton.visibility = View.GONE
            } else {
                // Both buttons start hidden and only matching entries switch them on, so any
                // action absent from the array stays hidden.
                binding.summaryCard.approveButton.visibility = View.GONE
                binding.summaryCard.rejectButton.visibility = View.GONE
                for (index in 0 until jArray.length()) {
                    val jsonObject = jArray.getJSONObject(index)
                    // For employeeRequestTypeId 1 only reject (actionid 4) can appear; for any
                    // other type both approve (2) and reject (4) can. For example, entries with
                    // actionid 2 and 4 show both buttons on type 2 but only reject on type 1. The
                    // header tag keeps the actionid of the last matching entry, "4" in both cases.
                    if (data.employeeRequestTypeId.toInt() == 1) {
                        if (jsonObject.getInt("actionid") == 4) {
                            binding.summaryCard.rejectButton.visibility = View.VISIBLE
                            binding.headerLayout.tag = jsonObject.getString("actionid")
                        }
                    } else {
                        if (jsonObject.getInt("actionid") == 2) { //approve
                            binding.summaryCard.approveButton.visibility = View.VISIBLE
                            binding.headerLayout.tag = jsonObject.getString("actionid")
                        } else if (jsonObject.getInt("actionid") == 4) { //reject
                            binding.summaryCard.rejectButton.visibility = View.VISIBLE
                            binding.headerLayout.tag = jsonObject.getString("actionid")
                        }
                    }


                }
            }

        }

    }


    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Builds a new list from allItems by case-insensitive substring match on
             * employee name. An empty query restores every item.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // The query and the names are both lowercased with the default locale, so a query
                // "OR" matches any name containing "or" in any case.
                val query = charSequence.toString().lowercase(Locale.getDefault())
                val filtered = ArrayList<ResultItem>()
                if (query.isEmpty()) {
                    filtered.addAll(allItems)
                } else {
                    for (item in allItems) {
                        if (query.isNotEmpty()) {
                            if (item.employeeName.lowercase(Locale.getDefault()).contains(query)) {
                                filtered.add(item)
                            }
                        }
                    }
                }
                val result = FilterResults()
                result.values = filtered
                return result
            }

            /**
             * values is the new list built above; it replaces items on the main thread and
             * triggers a redraw.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The cast holds because performFiltering always stores an ArrayList<ResultItem>
                // in values.
                items = filterResults.values as ArrayList<ResultItem>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Unfiltered master list that updateItems refills. Filtering only reads it, so clearing the
     * search brings every row back.
     */
    val allItems = ArrayList<ResultItem>()
}
