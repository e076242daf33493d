/*
 * Binds attendance requests into RecyclerView rows and lets the user search them by employee name,
 * approve or reject them, and select pending ones in bulk. updateItems fills two lists: allItems
 * holds the full set, and items holds the rows on screen. The Filter always searches allItems and
 * swaps in a new items list. Row taps and button taps go to the OnRequestActionListener given to
 * setListener, with action id 2 for approve and 4 for reject. For pending requests (status "1")
 * when FormState.category is "8" or "9", tapping the profile picture toggles the Result's
 * isSelected flag, updates selectedCount and reports the new count to the listener.
 */
package ui.attendance.workrequest

import io.hrms.ixnodor.R
import android.annotation.SuppressLint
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
import com.squareup.picasso.Picasso
import app.binding.ItemAttendanceRequestBinding
import org.json.JSONArray
import session.FormState
import app.text.AppUtils
import app.attendance.Result
import java.util.Locale

class AttendanceRequestAdapter(val context: Context) :
    RecyclerView.Adapter<AttendanceRequestAdapter.RequestViewHolder>(), Filterable {

    /**
     * The unfiltered set given to updateItems, which the Filter reads from and never changes.
     */
    val allItems = ArrayList<Result>()
    /**
     * Running number of selected Results: updateItems sets it from the isSelected flags, and each
     * picture toggle adds or subtracts one before the listener hears the new value.
     */
    private var selectedCount = 0
    /**
     * Rows currently displayed; publishResults replaces this reference with the filtered list, so
     * allItems keeps every entry.
     */
    var items = ArrayList<Result>()
    /**
     * The setter is private, so it is assigned only through setListener; until then it is null and
     * every callback is skipped by the ?. calls.
     */
    var listener: OnRequestActionListener? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        val binding: ItemAttendanceRequestBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.lsv_attendance_request, parent, false
        )
        return RequestViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Both lists get their own copy of the element references, so later changes to the caller's
     * list do not reach the adapter; no notify call is made here, so the caller must refresh the
     * view.
     */
    fun updateItems(arrayList: ArrayList<Result>) {
        allItems.clear()
        items.clear()
        items.addAll(arrayList)
        allItems.addAll(arrayList)
        // Example: three results with two already marked isSelected give selectedCount 2.
        selectedCount = arrayList.count { it.isSelected }
    }

    fun setListener(onItemClickListener: OnRequestActionListener) {
        this.listener = onItemClickListener
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // Both the query and each employeeName are lowercased with the default locale, so
                // "ann" matches "Joanne".
                val query = charSequence.toString().lowercase(Locale.getDefault())
                val filtered = ArrayList<Result>()
                // An empty query restores every entry from allItems.
                if (query.isEmpty()) {
                    filtered.addAll(allItems)
                } else {
                    for (item in allItems) {
                        if (!query.isEmpty() &&
                            item.employeeName.lowercase(Locale.getDefault()).contains(query)
                        ) {
                            filtered.add(item)
                        }
                    }
                }
                // The list returned here is a new list, which publishResults makes items.
                return FilterResults().apply { values = filtered }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The cast holds because performFiltering always stores an ArrayList<Result> in
                // values.
                items = filterResults.values as ArrayList<Result>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Action id 2 shows the approve button and id 4 shows the reject button. Other ids are
     * ignored. An empty array hides both. With a non-empty array, a button whose id is missing is
     * hidden.
     */
    fun bindActionButtons(buttonJSONArray: JSONArray, imageViewApprove: ImageView, imageViewReject: ImageView) {

        if (buttonJSONArray.length() == 0) {
            imageViewApprove.visibility = View.GONE
            imageViewReject.visibility = View.GONE
        } else {
            imageViewApprove.visibility = View.GONE
            imageViewReject.visibility = View.GONE
            // Each entry can only make a button visible, so an array holding ids 4 and 2 in either
            // order shows both; getInt throws a JSONException if an entry has no "actionid".
            for (i in 0..<buttonJSONArray.length()) {
                val obj = buttonJSONArray.getJSONObject(i)
                if (obj.getInt("actionid") == 2) {
                    imageViewApprove.visibility = View.VISIBLE
                } else if (obj.getInt("actionid") == 4) {
                    imageViewReject.visibility = View.VISIBLE
                }
            }

        }
    }

    inner class RequestViewHolder(private val binding: ItemAttendanceRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are reused for different rows, so every listener, text and visibility is set
         * again on each call rather than kept from an earlier row.
         */
        fun bind(data: Result) {
            // Open the request details
            binding.itemContainer.setOnClickListener {
                listener?.onDetailsClicked(data)
            }
            // Bind approve button click
            binding.layoutActions.imageViewApprove.setOnClickListener {
                listener?.onActionClicked(data, 2)
            }

            // Bind reject button click
            binding.layoutActions.imageViewReject.setOnClickListener {
                listener?.onActionClicked(data, 4)
            }
            binding.imgCheck.visibility = View.VISIBLE
            binding.llContainer.setVisibility(View.VISIBLE)
            binding.layoutActions.tvRequestedOn.setText("Requested on " + data.reqAddedDate)
            // The text "null" is treated as no comment and shown as "-".
            if (data.comment != "null") {
                binding.txtComment.setText(data.comment)
            } else {
                binding.txtComment.setText("-")
            }
            // When the employee sent the request themselves the title names only them; otherwise
            // it names the sender and adds "for" and the employee.
            if (data.employeeId == data.senderId) binding.tvTitle.setText(
                data.employeeName + " has requested a " + data.requestedData.requestTypeName
            )
            else binding.tvTitle.setText(
                data.senderName + " has requested a " + data.requestedData.requestTypeName + " for " + data.employeeName
            )

            val startDate = data.requestedData.fromDate
            val endDate = data.requestedData.toDate

            binding.tvDates.setText(AppUtils.formatDateForDisplay(startDate) + " to " + AppUtils.formatDateForDisplay(endDate))
            // Picasso loads the picture from imagePath; the text "null" falls back to the
            // placeholder drawable.
            if (data.imagePath != "null") {
                Picasso.get().load(data.imagePath).into(binding.imgProfile)
            } else {
                binding.imgProfile.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_profile_placeholder)
                    )
            }

            val actionValuesArray = data.button
            // This sets the buttons from the server actions first; the isSelected branch below
            // either hides them again or applies them once more.
            bindActionButtons(actionValuesArray, binding.layoutActions.imageViewApprove, binding.layoutActions.imageViewReject)
            // Cleared first so a reused holder does not keep the toggle that another row set up.
            binding.imgProfile.setOnClickListener(null)
            // Both checks must pass: status "1" and category "8" or "9". Otherwise the picture has
            // no click action.
            if (data.requestStatusId == "1") if (FormState.category == "9" || FormState.category == "8") {
                // Tapping the picture toggles the selection of this request
                binding.imgProfile.setOnClickListener {
                    // The flag is stored on the Result itself, so a later bind of the same item,
                    // after scrolling or filtering, reads it and redraws the row as selected.
                    if (!data.isSelected) {
                        selectedCount++
                        data.isSelected = true
                        binding.fvBackground.setBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.selected_item_color
                            )
                        )
                        binding.imgProfile.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.ic_selected_check)
                            )
                        listener?.onItemSelected(selectedCount)
                    } else {
                        selectedCount--
                        data.isSelected = false
                        binding.fvBackground.setBackgroundColor(
                            ContextCompat.getColor(context, android.R.color.white)
                        )
                        if (data.imagePath != "null") {
                            Picasso.get().load(data.imagePath).into(binding.imgProfile)
                        } else {
                            binding.imgProfile.setImageDrawable(
                                    ContextCompat.getDrawable(context, R.drawable.ic_profile_placeholder)
                                )
                        }
                        listener?.onItemDeselected(selectedCount)
                    }

                    // This rebinds every row, which runs the isSelected branch below again and
                    // redraws this row from the flag just changed.
                    notifyDataSetChanged()
                }
            }
            // A selected row always shows the check image and hides approve and reject. An
            // unselected row resets the white background, the buttons and the picture, which a
            // reused holder needs.
            if (data.isSelected) {
                binding.fvBackground.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.selected_item_color)
                )
                binding.imgProfile.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_selected_check)
                    )
                binding.layoutActions.imageViewApprove.setVisibility(View.GONE)
                binding.layoutActions.imageViewReject.setVisibility(View.GONE)
            } else {
                binding.fvBackground.setBackgroundColor(
                    ContextCompat.getColor(context, android.R.color.white)
                )
                bindActionButtons(actionValuesArray, binding.layoutActions.imageViewApprove, binding.layoutActions.imageViewReject)
                if (data.imagePath != "null") {
                    Picasso.get().load(data.imagePath).into(binding.imgProfile)
                } else {
                    binding.imgProfile.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_profile_placeholder)
                        )
                }
            }
        }
    }

    /**
     * onActionClicked receives 2 for approve and 4 for reject, the same ids bindActionButtons
     * looks for.
     */
    interface OnRequestActionListener {
        fun onActionClicked(data: Result, actionId: Int)

        fun onDetailsClicked(data: Result)
        fun onItemSelected(count: Int)   // called with the new selection count
        fun onItemDeselected(count: Int) // called with the new selection count
    }
}
