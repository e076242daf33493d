/*
 * Shows expense request cards in a RecyclerView from a shown list, while allItem keeps the full
 * set that the filter searches. updateItems loads both lists. bind fills each card's text, avatar,
 * amount row and approve or reject buttons from one ExpenseResult, and clicks go to the listener
 * given through setListener. Filtering matches employeeName without regard to case and publishes
 * the matches as the new shown list.
 */
package expense.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileCardBinding5
import app.expense.data.ExpenseResult
import com.squareup.picasso.Picasso
import io.hrms.ixnodor.R
import java.util.Locale

class ExpenseAdapter(val context: Context) :
    RecyclerView.Adapter<ExpenseAdapter.ViewHolder>(), Filterable {
    var listener: ActionListener? = null
        private set
    /**
     * getItemCount and onBindViewHolder read this list, and filtering and setItems swap it for
     * another list object.
     */
    private var constructor: ArrayList<ExpenseResult> = arrayListOf()

    /**
     * Unfiltered copy of the last updateItems input; only the filter reads it, so setItems leaves
     * it unchanged.
     */
    val allItem: ArrayList<ExpenseResult> = arrayListOf()
    interface ActionListener {
        fun onActionClick(item: ExpenseResult, actionid: Int, position: Int)
        fun onDetailClick(item: ExpenseResult)
    }

    fun setListener(listener: ActionListener) {
        this.listener = listener
    }

    /**
     * Clears and refills both lists from result without calling any notify method, so the view
     * redraws only after the caller notifies it.
     */
    fun updateItems( result: ArrayList<ExpenseResult>) {
        allItem.clear()
        constructor.clear()
        this.constructor.addAll(result)
        allItem.addAll(result)
    }
    /**
     * Returns the shown list itself, so changes the caller makes alter what the adapter binds.
     */
    fun getItems():ArrayList<ExpenseResult>{
        return constructor;
    }
    fun setItems(items: ArrayList<ExpenseResult>) {
        constructor = items
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val binding =
            DataBindingUtil.inflate<ProfileCardBinding5>(
                LayoutInflater.from(viewGroup.context),
                R.layout.lsv_emp_expense_request,
                viewGroup,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val data = constructor[i]
        viewHolder.bind(data, i)
    }

    override fun getItemCount(): Int {
        return constructor.size
    }

    inner class ViewHolder(private val binding: ProfileCardBinding5) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * position is captured at bind time, so a click reports that index even if items move
         * later.
         */
        fun bind(data: ExpenseResult, position: Int) {
            binding.rootLayout.setOnClickListener { listener?.onDetailClick(data) }

            // Approve reports actionid 2 and reject reports 4, the same ids looked up in the
            // button array below.
            binding.headerItem.approveButton.setOnClickListener { listener?.onActionClick(data,2,position) }
            binding.headerItem.rejectButton.setOnClickListener { listener?.onActionClick(data,4,position) }

            val addedOn = "Requested on " + data.reqAddedDate
            binding.headerItem.requestedOnText.setText(addedOn)

            // A request the employee sent for themselves reads as the employee applying. Otherwise
            // the sender's name leads, and the employee's name follows after "for".
            if (data.senderId == data.employeeId)
                binding.thirdText.setText(data.employeeName + " has applied for an " + data.requestTypeName)
            else
                binding.thirdText.setText(data.senderName + " has applied an " + data.requestTypeName + " for " + data.employeeName)

            // Only the exact text "null" selects the default drawable, and any other value is
            // loaded through Picasso.
            if (data.imagePath != "null") {
                Picasso.get()
                    .load(data.imagePath)
                    .into(binding.avatarImage)
            } else {
                binding.avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_team_image))
            }
            // Type 1 shows compensateAmount in the first row, and type 2 shows totalAmount in the
            // third row. For example, "USD" and 12.5 give "USD 12.5". Any other type leaves both
            // rows hidden.
            binding.firstRowLayout.setVisibility(View.GONE)
            binding.thirdRowLayout.setVisibility(View.GONE)
            if (data.expenseRequestTypeId == 1) {
                binding.firstRowLayout.setVisibility(View.VISIBLE)
                val amount = data.actualCurrencyCode + " " + data.compensateAmount

                binding.firstText.setText(amount)
            } else if (data.expenseRequestTypeId == 2) {
                binding.thirdRowLayout.setVisibility(View.VISIBLE)
                val amount = data.actualCurrencyCode + " " + data.totalAmount

                binding.fourthText.setText(amount)

            }
            // Both buttons are hidden on every bind because holders are reused, so a card never
            // keeps buttons from an earlier item.
            val button = data.button
            if (button.length() == 0) {
                binding.headerItem.approveButton.setVisibility(View.GONE)
                binding.headerItem.rejectButton.setVisibility(View.GONE)
            } else {
                binding.headerItem.approveButton.setVisibility(View.GONE)
                binding.headerItem.rejectButton.setVisibility(View.GONE)
                // Each entry whose actionid is 2 or 4 reveals its button and sets the root tag to
                // that id as a string. With entries 2 then 4, the tag ends as "4". getInt throws
                // if an entry lacks actionid.
                for (i in 0 until button.length()) {
                    val jsonObject = button.getJSONObject(i)
                    if (jsonObject.getInt("actionid") == 2) {
                        binding.headerItem.approveButton.setVisibility(View.VISIBLE)
                        //tag
                        val actionid = jsonObject.getString("actionid")
                        binding.rootLayout.setTag(actionid)
                    } else if (jsonObject.getInt("actionid") == 4) {
                        binding.headerItem.rejectButton.setVisibility(View.VISIBLE)
                        //tag
                        val actionid = jsonObject.getString("actionid")
                        binding.rootLayout.setTag(actionid)
                    }
                }
            }
        }

    }

    override fun getFilter(): Filter {

        return object : Filter() {
            /**
             * Runs off the main thread. An item matches when its lowercased employeeName contains
             * the lowercased query, so "ann" matches "Joanne". An empty query returns all of
             * allItem.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val filterString = charString.lowercase(Locale.getDefault())
                // A new list is filled here and returned as the result.
                val filtered = ArrayList<ExpenseResult>()
                if (filterString.isEmpty()) {
                    filtered.addAll(allItem)

                } else {
                    for (item in allItem) {
                        if (filterString.length != 0 && item.employeeName.lowercase(
                                Locale.getDefault()
                            ).contains(filterString)
                        ) {
                            filtered.add(item)

                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Runs on the main thread and replaces the shown list with the matches. allItem is
                // untouched, so clearing the query restores every item.
                constructor = filterResults.values as ArrayList<ExpenseResult>
                notifyDataSetChanged()
            }
        }
    }
}
