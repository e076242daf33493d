/*
 * Shows approval requests in a RecyclerView, passes taps to an ItemActionListener, and filters the
 * list by employee name. setData fills both the shown list items and the full list allItems. Each
 * filter pass builds a new list from allItems and puts it in place of items, so allItems stays the
 * source for every search. Each bind resets the card colour, the avatar and the approve and reject
 * icons from the item's isSelected flag and its button array, so a reused view shows no state from
 * an earlier item. Tapping the avatar toggles selection only for some requests, and selectedCount
 * follows each toggle and goes to the listener.
 */
package app.requests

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
import app.binding.ItemAttendanceRequestBinding
import app.request3.RequestResult
import app.text.AppUtils
import com.squareup.picasso.Picasso
import org.json.JSONArray
import session.FormState
import java.util.Locale

class ApprovalRequestAdapter(val context: Context) :

    RecyclerView.Adapter<ApprovalRequestAdapter.RequestViewHolder>(), Filterable {
    /**
     * Holds the rows currently shown; publishResults replaces this reference with the filtered
     * list, so a list obtained from here earlier no longer reflects what is displayed.
     */
    var items: ArrayList<RequestResult> = ArrayList()

    /**
     * Holds the full unfiltered list; only setData changes it, and every filter pass starts from
     * it.
     */
    val allItems: ArrayList<RequestResult> = ArrayList()
    /**
     * Counts the items whose isSelected is true; setData recounts it, and each avatar toggle moves
     * it by one before it is passed to onSelected or onDeselected.
     */
    private var selectedCount = 0
    /**
     * Set only through setOnItemClickListener; every callback uses a safe call, so taps made
     * before a listener is set do nothing.
     */
    var listener: ItemActionListener? = null
        private set

    interface ItemActionListener {
        fun onItemClick(data: RequestResult)

        /**
         * actionId is 2 from the approve icon and 4 from the reject icon, the same ids
         * updateActionButtons reads from the button array.
         */
        fun onActionClick(data: RequestResult, actionId: Int)

        /**
         * Receives the new selectedCount, not an adapter position, despite the parameter name.
         */
        fun onSelected(position: Int)

        fun onDeselected(position: Int)

    }

    /**
     * Inflates lsv_attendance_request through data binding; every row uses this one view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        val binding: ItemAttendanceRequestBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.lsv_attendance_request, parent, false
        )
        return RequestViewHolder(binding)

    }


    inner class RequestViewHolder(private val binding: ItemAttendanceRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets every listener and all content again on each call, because the holder is reused for
         * other items.
         */
        fun bind(data: RequestResult) {

            binding.layoutItem.setOnClickListener {
                listener?.onItemClick(data)
            }
            binding.layoutActions.imageViewApprove.setOnClickListener {
                listener?.onActionClick(data, 2)
            }
            binding.layoutActions.imageViewReject.setOnClickListener {
                listener?.onActionClick(data, 4)
            }
            binding.layoutDate.visibility = View.VISIBLE
            binding.layoutStartTime.visibility = View.VISIBLE
            binding.layoutEndTime.visibility = View.VISIBLE
            binding.layoutActions.textViewRequestedOn.text =
                "Requested on ${data.reqAddedDate}"
            // An imagePath equal to the text "null" shows the bundled default picture instead of a
            // Picasso load.
            if (data.imagePath != "null") {
                Picasso.get().load(data.imagePath).into(binding.imageViewProfile)
            } else {
                binding.imageViewProfile.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.default_profile_picture
                    )
                )
            }
            // When the employee is also the sender, the message names only the employee; otherwise
            // it names both the sender and the employee.
            if (data.employeeId == data.senderId) {
                binding.textViewMessage.setText(
                    "${data.employeeName} has requested to update her/his  ${data.requestTypeName}"
                )
            } else {
                binding.textViewMessage.setText(
                    "${data.senderName} has requested to update ${data.requestTypeName} for ${data.employeeName}"
                )
            }
            val reqDate = data.requestedData.requestDate
            val startTime = data.requestedData.startTime
            val endTime = data.requestedData.endTime
            // Raw date and time strings from requestedData are converted by AppUtils into display
            // forms.
            binding.textViewDate.text = AppUtils.formatDateForDisplay(reqDate)
            binding.textViewStartTime.text = AppUtils.toTwelveHourTime(startTime)
            binding.textViewEndTime.text = AppUtils.toTwelveHourTime(endTime)
            val buttons = data.button
            // This is the first pass over the buttons; the isSelected block below may hide both
            // icons again.
            updateActionButtons(buttons, binding.layoutActions.imageViewApprove, binding.layoutActions.imageViewReject)
            // Clears an avatar listener left by a previous item, so rows that cannot be selected
            // do not toggle.
            binding.imageViewProfile.setOnClickListener(null)
            // Selection by avatar tap is wired only when requestStatusId is "1" and
            // FormState.category is "9" or "8".
            if (data.requestStatusId == "1") {
                val formState = FormState
                if (
                    formState.category == "9" ||
                    formState.category == "8"
                ) {
                    binding.imageViewProfile.setOnClickListener {
                        if (data.isSelected) {
                            // Deselects the row: lowers the count, clears the flag, and restores
                            // the white card and the real avatar.
                            selectedCount--
                            data.isSelected = false
                            binding.layoutCard.setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    android.R.color.white
                                )
                            )
                            if (data.imagePath != "null") {
                                Picasso.get().load(data.imagePath).into(binding.imageViewProfile)
                            } else {
                                binding.imageViewProfile.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.default_profile_picture
                                    )
                                )
                            }
                            listener?.onDeselected(selectedCount)
                        } else {
                            // Selects the row: for example, with two items already selected,
                            // selectedCount becomes 3 and onSelected receives 3.
                            selectedCount++
                            data.isSelected = true
                            binding.layoutCard.setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.PartialPink
                                )
                            )
                            binding.imageViewProfile.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_checked_box_24
                                )
                            )
                            listener?.onSelected(selectedCount)
                        }
                        // Rebinds every row, so the isSelected block below repaints this card too.
                        notifyDataSetChanged()
                    }
                }
            }


            // Selected rows get the pink card and the check icon, and both action icons are hidden
            // whatever the button array holds.
            if (data.isSelected) {
                binding.layoutCard.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.PartialPink
                    )
                )
                binding.imageViewProfile.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_checked_box_24
                    )
                )
//                hide action buttons
                binding.layoutActions.imageViewApprove.visibility = View.GONE
                binding.layoutActions.imageViewReject.visibility = View.GONE
            } else {
                binding.layoutCard.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
                // Applies the button array again, because an earlier selected state on this reused
                // view may have hidden both icons.
                updateActionButtons(buttons, binding.layoutActions.imageViewApprove, binding.layoutActions.imageViewReject)
                if (data.imagePath != "null") {
                    Picasso.get().load(data.imagePath).into(binding.imageViewProfile)
                } else {
                    binding.imageViewProfile.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.default_profile_picture
                        )
                    )
                }
            }
        }
    }
    /**
     * Copies the given items into both lists, so later changes to arrayList itself do not reach
     * the adapter.
     */
    fun setData(arrayList: ArrayList<RequestResult>) {
        allItems.clear()
        items.clear()
        items.addAll(arrayList)
        allItems.addAll(arrayList)
        // Recounts selection from the incoming flags; for example, five items with two flagged
        // give a count of 2.
        selectedCount = arrayList.count { it.isSelected }
    }

    fun setOnItemClickListener(onItemClickListener: ItemActionListener) {
        listener = onItemClickListener
    }

    /**
     * An empty array hides both buttons. With a non-empty array both buttons are hidden first,
     * and a button is made visible only if its id is present.
     */
    fun updateActionButtons(
        buttonJSONArray: JSONArray,
        imageViewApprove: ImageView,
        imageViewReject: ImageView
    ) {
        // An empty array skips the loop entirely.
        if (buttonJSONArray.length() == 0) {
            imageViewApprove.visibility = View.GONE
            imageViewReject.visibility = View.GONE
        } else {
            imageViewApprove.visibility = View.GONE
            imageViewReject.visibility = View.GONE
            // Each entry must be a JSON object with an int actionid, or getJSONObject or getInt
            // throws JSONException; ids other than 2 and 4 are ignored.
            for (i in 0..buttonJSONArray.length() - 1) {
                val jsonObject = buttonJSONArray.getJSONObject(i)
                if (jsonObject.getInt("actionid") == 2) {
                    imageViewApprove.visibility = View.VISIBLE
                } else if (jsonObject.getInt("actionid") == 4) {
                    imageViewReject.visibility = View.VISIBLE
                }

            }
        }
    }


    /**
     * Counts the filtered list, not allItems.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Tests for a case-insensitive substring of employeeName under the default locale; for
             * example, "ann" matches "Joanna". An empty query returns every item from allItems.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString().lowercase(Locale.getDefault())
                val filtered = ArrayList<RequestResult>()
                if (charString.isEmpty()) {
                    filtered.addAll(allItems)
                } else {
                    for (response in allItems) {
                        if (charString.isNotEmpty() && response.employeeName.lowercase(Locale.getDefault())
                                .contains(charString)
                        ) {
                            filtered.add(response)
                        }
                    }
                }

                val filterResults = Filter.FilterResults()
                // The results hold a new list, and publishResults assigns that object to items.
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Swaps in the filtered list and redraws all rows.
                items = filterResults.values as ArrayList<RequestResult>
                notifyDataSetChanged()
            }
        }
    }
}
