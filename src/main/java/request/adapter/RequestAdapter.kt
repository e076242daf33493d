/*
 * Shows leave requests as cards in a RecyclerView, keeping a full list and a displayed list that
 * the name filter narrows. updateItems fills both lists with the same ResultData objects, so an
 * isSelected flag set while binding a row is still there after filtering. Each bind writes the
 * card text, avatar and approve/reject icons. On eligible rows it also makes the avatar a
 * selection toggle that updates selectedCount and reports through ItemClickListener. No taps are
 * reported until setOnItemClickListener has been called, because itemClickListener starts as null.
 */
package request.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileCardBinding7
import app.request2.ResultData
import com.squareup.picasso.Picasso
import io.hrms.ixnodor.R
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import session.FormState

class RequestAdapter(val context: Context) :
    RecyclerView.Adapter<RequestAdapter.RequestViewHolder>(), Filterable {

    /**
     * Backs getItemCount and onBindViewHolder. publishResults replaces this with a new list
     * object, so anything holding the old reference won't see later changes.
     */
    var displayedItems = ArrayList<ResultData>()
    /**
     * The unfiltered source that performFiltering searches; only updateItems changes its contents.
     */
    val allItems = ArrayList<ResultData>()

    /**
     * Callers set this through setOnItemClickListener. Every callback in bind uses a safe call, so
     * while it is null, taps are dropped without any error.
     */
    var itemClickListener: ItemClickListener? = null
        private set
    /**
     * Changed by each avatar toggle only.
     */
    private var selectedCount = 0

    /**
     * Callbacks from a card. onActionClicked gets 2 from the approve icon and 4 from the reject
     * icon. The selected and unselected calls carry selectedCount as it stands after the toggle.
     */
    interface ItemClickListener {
        fun onItemClicked(requestDetail: ResultData)
        fun onActionClicked(requestDetail: ResultData, actionId: Int)
        fun onItemSelected(selectedCount: Int)
        fun onItemUnselected(selectedCount: Int)
    }

    /**
     * Holds one inflated card. bind sets every view it touches because holders are reused for
     * other rows.
     */
    inner class RequestViewHolder(private val binding: ProfileCardBinding7) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ResultData) {
            // Listeners are set again on each bind, so each lambda captures the current row's data
            // rather than the data of the row the holder last showed.
            binding.rootLayout.setOnClickListener {
                itemClickListener?.onItemClicked(data)
            }
            binding.badgeBinding.imageViewApprove.setOnClickListener {
                itemClickListener?.onActionClicked(data, 2)
            }

            binding.badgeBinding.imageViewReject.setOnClickListener {
                itemClickListener?.onActionClicked(data, 4)
            }

            // These fixed section visibilities are applied on every bind, so a reused card always
            // starts from the same layout.
            binding.layoutFooter.visibility = View.GONE
            binding.layoutHeader.visibility = View.GONE
            binding.bodyLayout.visibility = View.VISIBLE
            binding.actionLayout.visibility = View.VISIBLE
            binding.badgeBinding.requestedOnText.text = "Requested on " + data.reqAddedDate
            // A leaveTypeId of 3 puts "an" before the leave name, and any other id puts "a". In
            // both cases, a request the employee made for themselves (employeeId equals senderId)
            // names only the employee. Otherwise the text reads "<sender> has requested ... for
            // <employee>".
            if (data.leaveTypeId.toInt() == 3) {
                if (data.employeeId == data.senderId) {
                    binding.text3.text = data.employeeName + " has requested an  " + data.requestedData.leavename
                } else {
                    binding.text3.text = data.senderName + " has requested an " + data.requestedData.leavename + " for " + data.employeeName
                }

            } else {
                if (data.employeeId == data.senderId) {
                    binding.text3.text = data.employeeName + " has requested a  " + data.requestedData.leavename
                } else {
                    binding.text3.text = data.senderName + " has requested a " + data.requestedData.leavename + " for " + data.employeeName
                }
            }
            // The literal text "null" marks a missing image, the same value
            // RequestPresenter2.fetchRequests stores when imagepath is empty. Any other value is
            // passed to Picasso to load.
            if (data.imagePath != "null") {
                Picasso.get()
                    .load(data.imagePath)
                    .into(binding.imageIcon)
            } else {
                binding.imageIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_employee_male))
            }
            binding.text4.text = data.requestedData.date
            binding.text5.text = data.comment
            // Visibility is computed here and again in the unselected branch below. The selected
            // branch overrides it by hiding both icons.
            val buttonArray = data.button
            val imageViewApprove = binding.badgeBinding.imageViewApprove
            val imageViewReject = binding.badgeBinding.imageViewReject
            updateButtonVisibility(buttonArray, imageViewApprove, imageViewReject)
            // Cleared first so that a reused holder does not keep a toggle listener left over from
            // an earlier row that met the conditions below.
            binding.imageIcon.setOnClickListener(null)

            // The avatar becomes a toggle only when requestStatusId is "1" and FormState.category
            // is "8" or "9". FormState is read at bind time, so a change to it only takes effect
            // once rows are bound again.
            if (data.requestStatusId == "1") {
                if (FormState.category == "9" || FormState.category == "8") {
                    // Tapping the avatar toggles this item's selection
                    binding.imageIcon.setOnClickListener {
                        // Example: with two rows already selected, tapping an unselected avatar
                        // raises selectedCount to 3 and calls onItemSelected(3). Tapping a
                        // selected avatar lowers the count and calls onItemUnselected. One count
                        // is shared by every row of this adapter, and updateItems also resets it.
                        if (data.isSelected) {
                            selectedCount--
                            data.isSelected = false
                            binding.cardView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))

                            if (data.imagePath != "null") {
                                Picasso.get()
                                    .load(data.imagePath)
                                    .into(binding.imageIcon)
                            } else {
                                binding.imageIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_employee_male))
                            }

                            itemClickListener?.onItemUnselected(selectedCount)
                        } else {
                            selectedCount++
                            data.isSelected = true
                            binding.cardView.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_40))
                            binding.imageIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tick_24))
                            itemClickListener?.onItemSelected(selectedCount)
                        }

                        // Rebinds every row.
                        notifyDataSetChanged()
                    }
                }
            }

            // This runs on every bind, so after the toggle's notifyDataSetChanged it redraws the
            // card. A selected row gets the highlight and the tick, and both action icons are
            // hidden, so it can't be approved or rejected from its icons until it is unselected.
            if (data.isSelected) {
                binding.cardView.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_40))
                binding.imageIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tick_24))
                binding.badgeBinding.imageViewApprove.visibility = View.GONE
                binding.badgeBinding.imageViewReject.visibility = View.GONE
            } else {
                binding.cardView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
                val imageViewApprove1 = binding.badgeBinding.imageViewApprove
                val imageViewReject1 = binding.badgeBinding.imageViewReject
                updateButtonVisibility(buttonArray, imageViewApprove1, imageViewReject1)
                if (data.imagePath != "null") {
                    Picasso.get()
                        .load(data.imagePath)
                        .into(binding.imageIcon)
                } else {
                    binding.imageIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_employee_male))
                }
            }
        }
    }

    /**
     * position indexes displayedItems, so positions refer to the filtered list, not to allItems.
     */
    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        val item = displayedItems[position]
        holder.bind(item)
    }

    /**
     * The binding from DataBindingUtil is cast to ProfileCardBinding7. The cast succeeds only if
     * layout profile_card_7 generates that binding class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.profile_card_7,
            parent,
            false
        ) as ProfileCardBinding7
        return RequestViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return displayedItems.size
    }

    /**
     * Each call returns a new Filter. Android's Filter runs performFiltering on a worker thread
     * and publishResults on the main thread, so the list swap and the notify happen on the UI
     * thread.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Case-insensitive substring match on employeeName, using the default locale. An empty
             * query restores all items. A new list is filled here and returned as the results.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // Example: the query "An" becomes "an" and matches employeeName "Anna" and also
                // "Dana", because contains finds the text anywhere in the name.
                val query = charSequence.toString()
                    .lowercase(Locale.getDefault())

                val filtered = ArrayList<ResultData>()
                if (query.isEmpty()) {
                    filtered.addAll(allItems)
                } else {
                    for (employee in allItems) {
                        if (query.isNotEmpty() &&
                            employee.employeeName.lowercase(Locale.getDefault())
                                .contains(query)
                        ) {
                            filtered.add(employee)
                        }
                    }
                }

                return FilterResults().apply {
                    values = filtered
                }
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The unchecked cast works because performFiltering always puts an
                // ArrayList<ResultData> in values.
                val filteredList = filterResults.values as ArrayList<ResultData>
                displayedItems = filteredList
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Replaces both lists with the given items, which also drops any active filter, and recounts
     * selectedCount from the items' isSelected flags; for example, 5 items with 2 flagged gives 2.
     * There is no notifyDataSetChanged call here, so the caller has to notify the adapter before
     * the RecyclerView shows the change.
     */
    fun updateItems(items: ArrayList<ResultData>) {
        allItems.clear()
        displayedItems.clear()
        displayedItems.addAll(items)
        allItems.addAll(items)
        selectedCount = items.count { it.isSelected }
    }

    fun setOnItemClickListener(onItemClickListener: ItemClickListener) {
        itemClickListener = onItemClickListener
    }

    /**
     * An empty list hides both buttons. A non-empty list shows only the buttons whose actionid
     * is 2 or 4.
     */
    fun updateButtonVisibility(
        buttonArray: JSONArray,
        imageViewApprove: ImageView,
        imageViewReject: ImageView
    ) {
        // Both icons start hidden on each path, so the loop can only turn them on. For example,
        // [{actionid:2},{actionid:7}] shows approve and keeps reject hidden. getInt throws
        // JSONException for an entry that has no actionid.
        if (buttonArray.length() == 0) {
            imageViewApprove.visibility = View.GONE
            imageViewReject.visibility = View.GONE
        } else {
            imageViewApprove.visibility = View.GONE
            imageViewReject.visibility = View.GONE
            var i = 0
            while (i < buttonArray.length()) {
                val actionObj: JSONObject = buttonArray.getJSONObject(i)
                if (actionObj.getInt("actionid") == 2) {
                    imageViewApprove.visibility = View.VISIBLE
                } else if (actionObj.getInt("actionid") == 4) {
                    imageViewReject.visibility = View.VISIBLE
                }
                i++
            }
        }
    }

}
