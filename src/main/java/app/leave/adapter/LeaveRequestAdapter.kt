/*
 * Shows EmployeeExitRequestListModel rows in a RecyclerView through ProfileHeaderBinding and
 * filters them by employee name. allItems holds the full set from replaceItems, while items is the
 * visible subset that binding reads and the filter replaces. Each bound row sends header taps to
 * onItemSelected and action button taps to onActionSelected with action id 2, through the listener
 * from setOnItemClickListener.
 */
package app.leave.adapter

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
import employee.exit.EmployeeExitRequestListModel
import io.hrms.ixnodor.R
import java.util.Locale

class LeaveRequestAdapter(val context: Context) :
    RecyclerView.Adapter<LeaveRequestAdapter.ExitRequestViewHolder>(), Filterable {

    var items = ArrayList<EmployeeExitRequestListModel>()
    val allItems = ArrayList<EmployeeExitRequestListModel>()
    var itemClickListener: OnItemClickListener? = null
        private set

    /**
     * Both lists are refilled from newItems, but no notify call is made here, so the RecyclerView
     * does not redraw from this method alone.
     */
    fun replaceItems(newItems: ArrayList<EmployeeExitRequestListModel>) {
        allItems.clear()
        items.clear()
        items.addAll(newItems)
        allItems.addAll(newItems)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        itemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExitRequestViewHolder {
        val binding = DataBindingUtil.inflate<ProfileHeaderBinding>(
            LayoutInflater.from(parent.context),
            R.layout.lsv_emp_request,
            parent,
            false
        )
        return ExitRequestViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExitRequestViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                // Matching ignores case in the default locale. An empty query restores all of
                // allItems; otherwise an item stays if its employeeName contains the query
                // anywhere, so AN matches a name containing an.
                val query = constraint.toString().lowercase(Locale.getDefault())
                val filtered = ArrayList<EmployeeExitRequestListModel>()
                if (query.isEmpty()) {
                    filtered.addAll(allItems)
                } else {
                    for (item in allItems) {
                        if (query.length != 0 && item.employeeName.lowercase(Locale.getDefault())
                                .contains(query)
                        ) {
                            filtered.add(item)
                        }
                    }
                }
                val results = FilterResults()
                results.values = filtered
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // Runs on the UI thread; the cast holds because performFiltering always stores an
                // ArrayList of this model.
                items = results.values as ArrayList<EmployeeExitRequestListModel>
                notifyDataSetChanged()
            }
        }
    }

    interface OnItemClickListener {
        fun onActionSelected(item: EmployeeExitRequestListModel, actionId: Int)
        fun onItemSelected(item: EmployeeExitRequestListModel)
    }

    inner class ExitRequestViewHolder(private val binding: ProfileHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: EmployeeExitRequestListModel) {
            // Listeners are set again on each bind because holders are reused for other rows; with
            // no listener set, taps do nothing.
            binding.headerLayout.setOnClickListener { itemClickListener?.onItemSelected(data) }
            binding.summaryCard.actionButton.setOnClickListener {
                itemClickListener?.onActionSelected(
                    data,
                    2
                )
            }
            binding.actionsLayout.visibility = View.VISIBLE

            // Self-initiated text when senderId equals employeeId; otherwise resignation when
            // reasonTypeId is 1 and termination for any other value.
            if (data.senderId == data.employeeId) {
                binding.roleText.text = "${data.addedByName} has initiated a Resignation request"
            } else if (data.reasonTypeId == 1) {
                binding.roleText.text = "${data.addedByName} has initiated a Resignation request for ${data.employeeName}"
            } else {
                binding.roleText.text = "${data.addedByName} has initiated a Termination request for ${data.employeeName}"
            }

            binding.summaryCard.dateText.text = "Requested on ${data.reqaddeddate}"
            binding.nameText.text = data.expectedExitDate

            // The literal text null is the no-image sentinel, which shows a bundled drawable
            // instead.
            if (data.imagePath != "null") {
                Picasso.get().load(data.imagePath).into(binding.avatarImage)
            } else {
                binding.avatarImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_group_people_24dp
                    )
                )
            }

            val buttons = data.button
            if (buttons.length() == 0) {
                binding.summaryCard.actionButton.visibility = View.GONE
                binding.summaryCard.footerLayout.visibility = View.GONE
            } else {
                // Hiding the button before the scan stops a recycled holder from keeping it
                // visible. Entries with ids 3 and 2 show it and tag the header with the text 2;
                // only id 3 leaves the footer shown and the button hidden.
                binding.summaryCard.actionButton.visibility = View.GONE
                binding.summaryCard.footerLayout.visibility = View.VISIBLE
                for (i in 0 until buttons.length()) {
                    val buttonJson = buttons.getJSONObject(i)
                    if (buttonJson.getInt("actionid") == 2) {
                        binding.summaryCard.actionButton.visibility = View.VISIBLE
                        binding.headerLayout.tag = buttonJson.getString("actionid")
                    }
                }
            }
        }
    }
}
