/*
 * Shows attendance requests as cards with an avatar, the requested time and date, a comment, a
 * description and approve/reject images, lets rows be searched by employee name, and lets some
 * pending rows be selected. updateItems fills both allItems and items. The filter rebuilds items
 * from allItems, and each row is bound from items. Card clicks, the two action images (action
 * codes 2 and 4) and avatar taps, which toggle isSelected on the shared RequestResult objects, are
 * all forwarded to the RequestActionListener set through setListener.
 */
package app.request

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
import app.R
import app.attendance.request.RequestResult
import app.binding.ItemAttendanceRequestBinding
import app.text.AppUtils
import com.squareup.picasso.Picasso
import java.util.Locale
import org.json.JSONArray
import session.FormState

class RequestListAdapter(var context: Context) :
    RecyclerView.Adapter<RequestListAdapter.RequestViewHolder>(), Filterable {
    /**
     * The rows currently shown. After filtering this is a subset of allItems holding the same
     * objects, so a selection set through one list is seen in the other.
     */
    var items: ArrayList<RequestResult> = ArrayList()
    /**
     * The full list from the last updateItems, which the filter always searches and selectedCount
     * is counted from.
     */
    var allItems: ArrayList<RequestResult> = ArrayList()
    /**
     * The count sent to the listener. It changes on each selection toggle and is recounted from
     * allItems whenever a row is bound.
     */
    private var selectedCount = 0
    /**
     * Set only through setListener; while it is null, every click and selection report is dropped.
     */
    var listener: RequestActionListener? = null
        private set

    inner class RequestViewHolder(private val binding: ItemAttendanceRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Click handlers and view states are set again on each bind, because recycled holders keep
         * what an earlier row left behind.
         */
        fun bind(data: RequestResult) {

            binding.cardView.setOnClickListener {
                onDetailsClick(data, it)
            }

            binding.twoImages.imageFirst.setOnClickListener {
                onApproveClick(data, it)
            }
            binding.twoImages.imageSecond.setOnClickListener {
                onRejectClick(data, it)
            }

            binding.detailsLayout.visibility = View.VISIBLE
            binding.actionLayout.visibility = View.VISIBLE
            binding.footerLayout.visibility = View.VISIBLE
            binding.twoImages.textFirst.text = "Requested on ${data.reqAddedDate}"

            // When imagePath holds the text "null" the default profile drawable is shown; any
            // other value is handed to Picasso as the load source.
            if (data.imagePath != "null") {
                Picasso.get().load(data.imagePath).into(binding.imageAvatar)
            } else {
                binding.imageAvatar.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_profile_image))
            }

            val time = data.requestedData.time
            val date = data.requestedData.date
            // Time and date are formatted only when they are not the text "null".
            if (time != "null") {
                binding.timeText.text = AppUtils.toTwelveHourTime(time)
            }
            if (date != "null") {
                binding.dateText.text = AppUtils.formatDateForDisplay(date)
            }

            if (data.comment != "null") {
                binding.commentText.text = data.comment
            } else {
                binding.commentText.text = "-"
            }

            // When the employee sent the request themself, the sentence leaves out the sender.
            // Otherwise it names both, so sender A, type T and employee B give "A has requested a
            // T for B".
            if (data.employeeId == data.senderId) {
                binding.descriptionText.text =
                    "${data.employeeName} has requested a ${data.requestedData.requestType}"
            } else {
                binding.descriptionText.text =
                    "${data.senderName} has requested a ${data.requestedData.requestType} for ${data.employeeName}"
            }


            val buttons = data.button
            val btnApprove = binding.twoImages.imageFirst
            val btnDelete = binding.twoImages.imageSecond
            // Each action image is shown only when the button array lists its actionid, 2 or 4.
            updateApprovalButtons(buttons, btnApprove, btnDelete)

            // The avatar click is cleared first so a recycled holder cannot keep a toggle handler
            // from an earlier row. It is added again only for requests whose requestStatusId is
            // "1" while FormState.category is "8" or "9".
            binding.imageAvatar.setOnClickListener(null)
            if (data.requestStatusId == "1") {
                val session = FormState
                if (session.category == "9" || session.category == "8") {
                    binding.imageAvatar.setOnClickListener {
                        onToggleSelect(data, it)
                    }
                }
            }
            // Both branches recount selectedCount from allItems, so after any bind it matches the
            // number of selected requests, rows hidden by the filter included. A selected row gets
            // the highlight colour and badge with both action images hidden. An unselected row
            // gets a white background, has its buttons set again by updateApprovalButtons and
            // reloads its avatar.
            if (data.isSelected) {
                selectedCount = allItems.count { it.isSelected }
                binding.rootLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.selected_color
                    )
                )
                binding.imageAvatar.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.select_badge),
                )
                binding.twoImages.imageFirst.visibility = View.GONE
                binding.twoImages.imageSecond.visibility = View.GONE
            } else {
                selectedCount = allItems.count { it.isSelected }
                binding.rootLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.white
                    )
                )
                updateApprovalButtons(buttons, btnApprove, btnDelete)
                if (data.imagePath != "null") {
                    Picasso.get().load(data.imagePath).into(binding.imageAvatar)
                } else {
                    binding.imageAvatar.setImageDrawable(
                        ContextCompat.getDrawable(context,
                            R.drawable.ic_profile_image))
                }
            }
        }

        /**
         * Flips isSelected on the request itself, redraws this row at once and reports the count
         * after the change: onSelectionCleared on deselect, onSelectionChanged on select. For
         * example, with two rows selected, deselecting one reports 1 through onSelectionCleared.
         * notifyDataSetChanged then rebinds every row, which recounts selectedCount from allItems
         * and hides or restores this row's action images.
         */
        private fun onToggleSelect(data: RequestResult, view: View) {
            if (data.isSelected) {
                selectedCount--
                data.isSelected = false
                binding.rootLayout.setBackgroundColor(
                    ContextCompat.getColor(context, android.R.color.white)
                )
                if (data.imagePath != "null") {
                    Picasso.get().load(data.imagePath).into(binding.imageAvatar)
                } else {
                    binding.imageAvatar.setImageDrawable(
                        ContextCompat.getDrawable(context,
                            R.drawable.ic_profile_image))
                }
                listener?.onSelectionCleared(selectedCount)
            } else {
                selectedCount++
                data.isSelected = true
                binding.rootLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.selected_color)
                )
                binding.imageAvatar.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.select_badge
                    )
                )
                listener?.onSelectionChanged(selectedCount)
            }
            notifyDataSetChanged()
        }

        private fun onDetailsClick(data: RequestResult, view: View) {
            listener?.onItemClicked(data)
        }

        /**
         * Action code 2 matches the actionid that makes this image visible in
         * updateApprovalButtons.
         */
        private fun onApproveClick(data: RequestResult, view: View) {
            listener?.onActionSelected(data, 2)
        }

        /**
         * Action code 4 matches the actionid that makes this image visible in
         * updateApprovalButtons.
         */
        private fun onRejectClick(data: RequestResult, view: View) {
            listener?.onActionSelected(data, 4)
        }
    }

    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ItemAttendanceRequestBinding>(
                inflater,
                R.layout.lsv_attendance_request,
                parent,
                false
            )
        return RequestViewHolder(binding)
    }

    fun setListener(onItemClickListener: RequestActionListener) {
        listener = onItemClickListener
    }

    /**
     * Reads actionid with getInt from each entry, so every entry must be a JSON object that holds
     * that key. For example, [{"actionid":4}] leaves only the second image visible.
     */
    fun updateApprovalButtons(
        buttonJSONArray: JSONArray,
        imageViewApprove: ImageView,
        imageViewReject: ImageView
    ) {
        // An empty array hides both images. A non-empty array shows only the images whose actionid
        // it lists, and entries with any other actionid are ignored.
        if (buttonJSONArray.length() == 0) {
            imageViewApprove.visibility = View.GONE
            imageViewReject.visibility = View.GONE
        } else {
            imageViewApprove.visibility = View.GONE
            imageViewReject.visibility = View.GONE

            for (i in 0 until buttonJSONArray.length()) {
                val buttonObject = buttonJSONArray.getJSONObject(i)
                if (buttonObject.getInt("actionid") == 2) {
                    imageViewApprove.visibility = View.VISIBLE
                } else if (buttonObject.getInt("actionid") == 4) {
                    imageViewReject.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Copies the given list's elements into both lists, so later changes to the caller's list
     * leave the adapter's lists as they are. No notify call is made here.
     */
    fun updateItems(arrayList: ArrayList<RequestResult>) {
        allItems.clear()
        items.clear()
        items.addAll(arrayList)
        allItems.addAll(arrayList)
    }

    override fun getItemCount() = items.size

    /**
     * Matching is a case-insensitive substring test on employeeName in the default locale. For
     * example, the query "ANN" keeps "Joanne", and an empty query brings back every row from
     * allItems.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val filterSearch = charSequence.toString().lowercase(Locale.getDefault())
                // A new list is filled and returned as the filter result, and items is left as is
                // until publishResults.
                val filtered = ArrayList<RequestResult>()
                if (filterSearch.isEmpty()) {
                    filtered.addAll(allItems)
                } else {
                    for (item in allItems) {
                        if (filterSearch.isNotEmpty() && item.employeeName.lowercase(Locale.getDefault())
                                .contains(filterSearch)
                        ) {
                            filtered.add(item)
                        }
                    }
                }
                val filterResults = Filter.FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                // The cast holds because performFiltering always stores an ArrayList in
                // values.
                items = filterResults.values as ArrayList<RequestResult>
                notifyDataSetChanged()
            }
        }
    }


    /**
     * Receives row events. action is 2 or 4 as sent by the two action images, and both selection
     * calls carry the selected count after the toggle.
     */
    interface RequestActionListener {
        fun onItemClicked(data: RequestResult)
        fun onActionSelected(data: RequestResult, action: Int)
        fun onSelectionChanged(count: Int)
        fun onSelectionCleared(count: Int)
    }
}
