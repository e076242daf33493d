/*
 * Shows attendance punch-log update requests in a RecyclerView and filters them by employee name.
 * Each row offers approve, reject, details and multi-select actions. replaceItems fills both
 * allItems, the master copy, and displayedItems, the list on screen. The filter reads allItems,
 * and publishResults swaps in a new displayedItems list. Each bind sets the texts, avatar, buttons
 * and selection look from one ResultItem and sends taps to the single OnActionClickListener.
 * Selection lives in each item's isSelected flag, while selectedCount keeps a running total that
 * is reported to the listener on every toggle.
 */
package dorranix.adapter

import io.hrms.ixnodor.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.attendance.model.ResultItem
import app.text.AppUtils
import com.squareup.picasso.Picasso
import app.binding.ItemAttendanceRequestBinding
import org.json.JSONArray
import session.FormState
import java.util.Locale

class DorraNixAdapter(
        val context: Context
)
    : RecyclerView.Adapter<DorraNixAdapter.DorraNixViewHolder>(), Filterable  {
    /**
     * Running number of selected items. replaceItems resets it from the isSelected flags, and each
     * avatar tap moves it by one before it is passed to onItemSelected or onItemDeselected.
     */
    private var selectedCount: Int = 0

    /**
     * Rows currently shown. onBindViewHolder and getItemCount read it, and publishResults replaces
     * the whole reference with the filter's result list.
     */
    var displayedItems = ArrayList<ResultItem>()

    var listener: OnActionClickListener? = null
    /**
     * Unfiltered copy of the last list given to replaceItems. Filtering always starts from it, so
     * a cleared query can bring back every row.
     */
    val allItems = ArrayList<ResultItem>()

    inner class DorraNixViewHolder(
            private val binding: ItemAttendanceRequestBinding
    )
            : RecyclerView.ViewHolder(binding.root) {

        // A recycled row is rebound in full, so every view a previous item may have changed
        // (listeners, background, avatar, buttons) is set again here.
        fun bind(data: ResultItem) {

            binding.detailsView.setOnClickListener{
                listener?.onDetailsClick(data)
            }

            binding.actionsLayout.approveButton.setOnClickListener{
                // The listener gets the same numeric code the row was offered in data.button, so
                // it can tell approve from reject.
                listener?.onActionClick(data, 2)
            }

            binding.actionsLayout.rejectButton.setOnClickListener{
                listener?.onActionClick(data, 4)
            }

            binding.statusContainer.visibility = View.VISIBLE

            binding.actionsLayout.requestedOnText.text = "Requested on " + data.reqAddedDate

            // An imagePath equal to the text "null" gets the bundled avatar instead of a Picasso
            // load.
            if (data.imagePath != "null") {
                Picasso.get().load(data.imagePath).into(binding.avatarImage)
            } else {
                binding.avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_avatar))
            }

            // When the employee filed the request themselves, the sentence names only them;
            // otherwise it names both the sender and the employee.
            if (data.employeeId == data.senderId) {
                binding.descriptionText.text = data.employeeName + " has requested to update their punch logs"
            }
            else {
                binding.descriptionText.text = data.senderName + " has requested to update a punch logs for " + data.employeeName
            }

            // Keeps only the text before the first space: a shiftDate with a date part and then a
            // time part keeps just the date part, and a value with no space passes through whole.
            val dateString = data.shiftDate.split(" ")[0]

            binding.dateText.text = AppUtils.formatDateForDisplay(dateString)

            val buttonArray = data.button

            // Buttons are set here and again in the unselected branch below; in the selected
            // branch both are hidden afterwards.
            updateActionButtons(
                    buttonArray,
                    binding.actionsLayout.approveButton,
                    binding.actionsLayout.rejectButton)


            // Clears any toggle listener left over from a previously bound item, so a row that
            // doesn't qualify can't be selected through a recycled view.
            binding.avatarImage.setOnClickListener(null)
            // Only requests with requestStatusId "1" can be toggled, and only when
            // FormState.category is "9" or "8".
            if (data.requestStatusId == "1") {
                if (FormState.category == "9" || FormState.category == "8") {

                    // Tapping the avatar toggles the row's selection
                    binding.avatarImage.setOnClickListener{
                        if (data.isSelected) {
                            // Deselecting lowers the count by one, turns the row white again and
                            // reloads the real avatar before the listener gets the new count.
                            selectedCount--
                            data.isSelected = false
                            binding.rowLayout.setBackgroundColor(
                                    ContextCompat.getColor(context, android.R.color.white))

                            if (data.imagePath != "null") {
                                Picasso.get().load(data.imagePath).into(binding.avatarImage)
                            } else {
                                binding.avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_avatar))
                            }

                            listener?.onItemDeselected(selectedCount)
                        } else {
                            selectedCount++
                            data.isSelected = true
                            binding.rowLayout.setBackgroundColor(
                                    ContextCompat.getColor(context, R.color.light_blue))
                            binding.avatarImage.setImageDrawable(
                                    ContextCompat.getDrawable(context, R.drawable.ic_check_circle))
                            listener?.onItemSelected(selectedCount)
                        }
                        // Rebinding every row redraws this one through the isSelected branch
                        // below, which also hides its action buttons while it is selected.
                        notifyDataSetChanged()
                    }
                }
            }
            // The look of the row follows data.isSelected. Because the flag is kept on the item
            // and not on the view, selection survives recycling and filtering.
            if (data.isSelected) {
                binding.rowLayout.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.light_blue))

                // Cancels any pending Picasso load into this view; otherwise a late image could
                // replace the check-circle icon.
                Picasso.get().cancelRequest(binding.avatarImage)
                binding.avatarImage.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_check_circle))
                binding.actionsLayout.approveButton.visibility = View.GONE
                binding.actionsLayout.rejectButton.visibility = View.GONE
            } else {
                binding.rowLayout.setBackgroundColor(
                        ContextCompat.getColor(context, android.R.color.white))

                updateActionButtons(
                        buttonArray,
                        binding.actionsLayout.approveButton,
                        binding.actionsLayout.rejectButton)

                if (data.imagePath != "null") {
                    Picasso.get().load(data.imagePath).into(binding.avatarImage)
                } else {
                    binding.avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_avatar))
                }
            }
        }
    }

    interface OnActionClickListener {
        fun onActionClick (data: ResultItem, action: Int)
        fun onDetailsClick(data: ResultItem)
        fun onItemSelected(count: Int)
        fun onItemDeselected(count: Int)
    }

    /**
     * Inflates lsv_attendance_request through data binding without attaching it to the parent,
     * because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int): DorraNixViewHolder {

        val binding: ItemAttendanceRequestBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.lsv_attendance_request, parent, false)

        return DorraNixViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DorraNixViewHolder, position: Int) {
        val data: ResultItem = displayedItems[position]
        holder.bind(data)
    }

    /**
     * Copies the given items into both lists instead of keeping the caller's list, then recounts
     * the selected items. It does not notify the adapter, so the caller refreshes the view.
     */
    fun replaceItems(arrayList: java.util.ArrayList<ResultItem>) {
        allItems.clear()
        displayedItems.clear()
        displayedItems.addAll(arrayList)
        allItems.addAll(arrayList)
        selectedCount = arrayList.count { it.isSelected }
    }

    fun setOnItemClickListener(onItemClickListener: OnActionClickListener) {
        listener = onItemClickListener
    }

    // Shows the approve (action 2) and reject (action 4) buttons that the request allows
    fun updateActionButtons(
            buttonJSONArray: JSONArray,
            imageViewApprove: ImageView,
            imageViewReject: ImageView) {

        // Both buttons are hidden first. Then only the buttons named in the array are
        // made visible.
        imageViewApprove.visibility = View.GONE
        imageViewReject.visibility = View.GONE
        if (buttonJSONArray.length() == 0) {
            imageViewApprove.visibility = View.GONE
            imageViewReject.visibility = View.GONE
            return
        }

        // Walks every entry from index 0 to lastIndex. Each entry must be a JSON object with an
        // integer actionid, or org.json throws JSONException. Other actionid values leave both
        // buttons hidden, so [{"actionid":4}] shows only reject.
        var index = 0
        val size = buttonJSONArray.length()
        if (size <= 0) {
            return
        }

        val lastIndex = size - 1
        do {
            val actionObject = buttonJSONArray.getJSONObject(index)
            if (actionObject.getInt("actionid") == 2) {
                imageViewApprove.visibility = View.VISIBLE
            } else if (actionObject.getInt("actionid") == 4) {
                imageViewReject.visibility = View.VISIBLE
            }
            if (index == lastIndex) {
                break
            }
            index++

        } while (true)

    }

    override fun getItemCount(): Int {
        return displayedItems.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs through Filter off the main thread. Matching is a case-insensitive substring
             * test on employeeName only: the query "AR" becomes "ar" and matches any name
             * containing "ar" in any case.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val searchText = charSequence.toString().lowercase(Locale.getDefault())
                // A new list is built, and an empty query restores every item.
                val filteredItems = ArrayList<ResultItem>()

                if (searchText.isEmpty()) {
                    filteredItems.addAll(allItems)
                }
                else {
                    for (item in allItems) {
                        if (!searchText.isEmpty()) {
                            val personName = item.employeeName.lowercase(Locale.getDefault()).contains(searchText)
                            if (personName) {
                                filteredItems.add(item)
                            }
                        }
                    }
                }

                val filterResults = FilterResults()
                // publishResults makes the new list the displayed one before refreshing.
                filterResults.values = filteredItems

                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Assigns the filter's new list rather than copying into the old one, so allItems
                // is left untouched; this runs on the main thread.
                displayedItems = filterResults.values as java.util.ArrayList<ResultItem>

                notifyDataSetChanged()
            }
        }
    }
}
