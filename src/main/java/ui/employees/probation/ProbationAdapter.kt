/*
 * Binds probation-completion requests into RecyclerView rows and lets the user search them by
 * employee name. Each row shows a sentence naming the employee, the request date, the status type
 * name in parentheses, a profile picture and one approve button. updateItems fills allItems and
 * items, and the Filter matches employeename against allItems and replaces items with the result.
 * A tap on the row calls onDetailsClicked, and a tap on approve calls onActionClicked with id 2.
 * The approve button is visible only when the first entry of data.button has actionid 2.
 */
package ui.employees.probation

import io.hrms.ixnodor.R
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import app.binding.ProfileHeaderBinding
import app.requestresult.Result
import java.util.Locale

class ProbationAdapter(val context: Context) : RecyclerView.Adapter<ProbationAdapter.ProbationViewHolder>(), Filterable {

    /**
     * Rows on screen; publishResults replaces this reference with the filtered list.
     */
    var items = ArrayList<Result>()
    /**
     * The full set from updateItems; the Filter reads only this list.
     */
    val allItems = ArrayList<Result>()
    /**
     * Assigned only through setListener; while it is null, every callback is skipped.
     */
    var listener: OnProbationActionListener? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProbationViewHolder {
        val binding: ProfileHeaderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.lsv_emp_request, parent, false
        )
        return ProbationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProbationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setListener(onItemClickListener: OnProbationActionListener) {
        this.listener = onItemClickListener
    }

    /**
     * Copies the entries into both lists; no notify call is made, so the caller must refresh the
     * view.
     */
    fun updateItems(arrayList: ArrayList<Result>) {
        allItems.clear()
        items.clear()
        items.addAll(arrayList)
        allItems.addAll(arrayList)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // The match ignores case because the query and each name are lowercased with the
                // default locale; an empty query returns every item.
                val query = charSequence.toString().lowercase(Locale.getDefault())
                val filtered = ArrayList<Result>()

                if (query.isEmpty()) {
                    filtered.addAll(allItems)
                } else {
                    for (item in allItems) {
                        if (query.isNotEmpty() &&
                            item.employeename.lowercase(Locale.getDefault()).contains(query)
                        ) {
                            filtered.add(item)
                        }
                    }
                }
                return FilterResults().apply { values = filtered }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The cast holds because performFiltering always stores an ArrayList<Result>.
                items = filterResults.values as ArrayList<Result>
                notifyDataSetChanged()
            }
        }
    }

    inner class ProbationViewHolder(private val binding: ProfileHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners and views are set again on every call because holders are reused for other
         * rows.
         */
        fun bind(data: Result) {
            // Open the request details
            itemView.setOnClickListener {
                listener?.onDetailsClicked(data)
            }
            // Bind approve button click
            binding.summaryCard.imageViewApprove.setOnClickListener {
                listener?.onActionClicked(data,2)
            }

            binding.roleText.setText(data.employeename+" has completed the assigned probation period")
            binding.summaryCard.tvRequestedOn.setText("Requested on " + data.reqaddeddate)
            binding.countText.setText("("+data.requeststatustypename+")")
            // The footer is hidden on every row.
            binding.footerLayout.setVisibility(View.GONE)
            // The text "null" means no picture, so the placeholder drawable is shown instead.
            if (data.imagepath != "null") {
                Picasso.get().load(data.imagepath).into(binding.avatarImage)
            } else {
                binding.avatarImage.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_profile_placeholder)
                    )
            }
            val actionValuesArray = data.button
            // The button is hidden first in both branches, so a reused row shows it only when this
            // Result's actions ask for it.
            if(actionValuesArray.length()==0){
                binding.summaryCard.imageViewApprove.setVisibility(View.GONE)
            }else{
                binding.summaryCard.imageViewApprove.setVisibility(View.GONE)
                // Only the first action is looked at
                val obj = actionValuesArray.getJSONObject(0)
                // If the first action is not 2, the button stays hidden.
                if(obj.getInt("actionid")==2) {
                    binding.summaryCard.imageViewApprove.setVisibility(View.VISIBLE)
                    // The id is kept as a string tag on headerLayout, so an action id of 2 is
                    // stored as "2".
                    binding.headerLayout.setTag(obj.getString("actionid"));
                }
            }
        }
    }

    /**
     * The approve tap passes action id 2 to onActionClicked.
     */
    interface OnProbationActionListener {
        fun onDetailsClicked(data: Result)
        fun onActionClicked(data: Result, actionId: Int)
    }
}
