/*
 * Shows gift-leave-balance requests as cards in a RecyclerView, with a name search and
 * tap-to-select on the avatar. updateItems fills both the shown list `items` and the master list
 * `allItems`, and the filter rebuilds `items` from `allItems`. Each bind wires clicks to the
 * optional listener and styles the card from the request's `button` array and its `isSelected`
 * flag. Selection lives in the data objects themselves, so it survives recycling and filtering,
 * and the count handed to the listener is recounted from `allItems` on every bind.
 */
package giftrequest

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
import app.binding.ProfileCardBinding7
import app.leave.gift.RequestResultData
import com.squareup.picasso.Picasso
import org.json.JSONArray
import org.json.JSONObject
import session.FormState
import java.util.Locale

class GiftRequestAdapter(val context: Context) :
    RecyclerView.Adapter<GiftRequestAdapter.GiftRequestViewHolder>(), Filterable {

    /**
     * Rows shown and counted by getItemCount; publishResults swaps in a new list, which is why
     * this is a var.
     */
    var items: ArrayList<RequestResultData>
    /**
     * Master copy: filtering reads it without changing it, and the selection count is taken over
     * it.
     */
    val allItems: ArrayList<RequestResultData>
    /**
     * Set only through setOnItemClickListener; while it is null, every click call through
     * `listener?.` does nothing.
     */
    var listener: OnItemActionListener? = null
        private set
    /**
     * Number of selected requests across allItems: a tap moves it by one, and each bind overwrites
     * it with a fresh count; e.g. two selected plus one tap gives 3 to onSelected.
     */
    private var selectedCount = 0


    inner class GiftRequestViewHolder(private val binding: ProfileCardBinding7) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view a recycled holder may carry from another row is reset here (visibility,
         * listeners, image), and the selection styling comes last so it overrides the action
         * buttons.
         */
        fun bind(data: RequestResultData) {
            binding.rootLayout.setOnClickListener {
                listener?.onItemClick(data)
            }
            // The ids 2 and 4 sent to onActionClick are the same ids updateActionButtons checks.
            binding.badgeBinding.imageViewApprove.setOnClickListener {
                listener?.onActionClick(data, 2)
            }
            binding.badgeBinding.imageViewReject.setOnClickListener {
                listener?.onActionClick(data, 4)
            }
            binding.bodyLayout.visibility = View.GONE
            binding.layoutFooter.visibility = View.VISIBLE
            binding.layoutHeader.visibility = View.VISIBLE
            binding.actionLayout.visibility = View.VISIBLE
            binding.badgeBinding.requestedOnText.text = "Requested on " + data.reqAddedDate
            var imagetoShow = data.imagePath
            // A path equal to the text "null" gets the placeholder drawable; any other value is
            // passed to Picasso to load.
            if (imagetoShow != "null") {
                Picasso.get().load(data.imagePath)
                    .into(binding.imageIcon)
            } else {
                binding.imageIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.icon_profile_placeholder
                    )
                )
            }
            binding.text3.text =
                data.employeeName + " has requested to gift their leave balance to " + data.requestedData.seekername
            binding.text6.text = data.requestedData.leavename
            binding.text7.text = data.requestedData.leavecount
            binding.text5.text = data.comment
            // This array decides which action icons appear; it is applied here and again in the
            // unselected branch below.
            val buttonJSONArray: JSONArray = data.button
            updateActionButtons(
                buttonJSONArray,
                binding.badgeBinding.imageViewApprove,
                binding.badgeBinding.imageViewReject
            )

            // Selection by tapping the avatar is only offered for pending requests in categories 9 and 8
            if (data.requestStatusId == "1" && (FormState.category == "9" || FormState.category == "8")) {
                // A tap flips data.isSelected, which keeps the state in the data object rather
                // than in the holder.
                binding.imageIcon.setOnClickListener {
                    if (data.isSelected) {
                        // Deselecting lowers the count, brings back the white card and the avatar,
                        // then reports the new count.
                        selectedCount--
                        data.isSelected = false
                        binding.cardView.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                android.R.color.white
                            )
                        )
                        imagetoShow = data.imagePath
                        if (imagetoShow != "null") {
                            Picasso.get().load(data.imagePath)
                                .into(binding.imageIcon)
                        } else {
                            binding.imageIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.icon_profile_placeholder
                                )
                            )
                        }
                        listener?.onDeselected(selectedCount)
                    } else {
                        // Selecting raises the count, tints the card, swaps the avatar for a check
                        // mark and reports the new count.
                        selectedCount++
                        data.isSelected = true
                        binding.cardView.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.green_star
                            )
                        )
                        binding.imageIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_checked
                            )
                        )
                        listener?.onSelected(selectedCount)
                    }
                    // Rebinding every row lets the block below hide approve and reject on selected
                    // cards and recount selectedCount.
                    notifyDataSetChanged()
                }
            } else {
                // Needed because holders are recycled: without it, a row for an ineligible request
                // could keep the tap handler of an earlier one.
                binding.imageIcon.setOnClickListener(null)
            }
            // A selected card hides approve and reject even when its button array lists them.
            if (data.isSelected) {
                // The count is taken over allItems, not items, so selections hidden by the filter
                // still count.
                selectedCount = allItems.count { it.isSelected }
                // Stops a Picasso load started earlier in this bind, or for a previous row, from
                // painting over the check icon.
                Picasso.get().cancelRequest(binding.imageIcon)
                binding.cardView.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.green_star
                    )
                )
                binding.imageIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_checked
                    )
                )
                binding.badgeBinding.imageViewApprove.visibility = View.GONE
                binding.badgeBinding.imageViewReject.visibility = View.GONE
            } else {
                selectedCount = allItems.count { it.isSelected }
                binding.cardView.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.white
                    )
                )
                // Run again because this holder may have had both buttons hidden by an earlier
                // selected row.
                updateActionButtons(
                    buttonJSONArray,
                    binding.badgeBinding.imageViewApprove,
                    binding.badgeBinding.imageViewReject
                )
                imagetoShow = data.imagePath
                if (imagetoShow != "null") {
                    Picasso.get().load(data.imagePath)
                        .into(binding.imageIcon)
                } else {
                    binding.imageIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.icon_profile_placeholder
                        )
                    )
                }
            }
        }
    }

    init {
        items = ArrayList<RequestResultData>()
        allItems = ArrayList<RequestResultData>()
    }

    /**
     * Both lists get the same elements, so any filtered view is dropped and the full set becomes
     * the base for later searches.
     */
    fun updateItems(arrayList: ArrayList<RequestResultData>) {
        allItems.clear()
        items.clear()
        items.addAll(arrayList)
        allItems.addAll(arrayList)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemActionListener) {
        listener = onItemClickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GiftRequestViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ProfileCardBinding7 =
            DataBindingUtil.inflate(inflater, R.layout.profile_card_7, parent, false)
        return GiftRequestViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: GiftRequestViewHolder,
        position: Int
    ) {
        // The position indexes the filtered list, not allItems.
        val data: RequestResultData = items[position]
        holder.bind(data)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                // The query and each employeeName are lowercased with the same locale, giving a
                // case-insensitive substring match; e.g. "ann" matches "Joanne".
                val charString = charSequence.toString().lowercase(Locale.getDefault())
                // A new list is filled here and handed to publishResults. An empty query restores
                // every entry from allItems.
                val filtered = ArrayList<RequestResultData>()
                if (charString.isEmpty()) {
                    filtered.addAll(allItems)
                } else {
                    for (s in allItems) {
                        if (!charString.isEmpty()
                            && s.employeeName.lowercase(
                                Locale.getDefault()
                            ).contains(charString)
                        ) filtered.add(s)
                    }
                }
                val filterResults = Filter.FilterResults()
                // Only the list is stored; publishResults reads it back from values.
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                // This cast holds because performFiltering always stores an ArrayList in values.
                items = filterResults.values as ArrayList<RequestResultData>
                // The whole list is refreshed because the filtered list can differ from the old
                // one at any position.
                notifyDataSetChanged()
            }
        }
    }

    // Action id 2 shows the approve button, action id 4 the reject button
    fun updateActionButtons(
        buttonJSONArray: JSONArray,
        imageViewApprove: ImageView,
        imageViewReject: ImageView
    ) {
        // Both buttons start hidden and the loop only reveals them, so an empty array or unknown
        // ids leave none; e.g. [{"actionid":2}] shows approve only.
        if (buttonJSONArray.length() == 0) {
            imageViewApprove.visibility = View.GONE
            imageViewReject.visibility = View.GONE
        } else {
            imageViewApprove.visibility = View.GONE
            imageViewReject.visibility = View.GONE
            for (i in 0..buttonJSONArray.length() - 1) {
                // getJSONObject and getInt throw JSONException when an entry is not an object or
                // lacks a numeric actionid.
                val jsonObject: JSONObject = buttonJSONArray.getJSONObject(i)
                if (jsonObject.getInt("actionid") == 2) {
                    imageViewApprove.visibility = View.VISIBLE
                } else if (jsonObject.getInt("actionid") == 4) {
                    imageViewReject.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Counts the filtered rows, so a search shrinks the list.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * onSelected and onDeselected receive the current selection count from selectedCount, not a
     * row position.
     */
    interface OnItemActionListener {

        fun onItemClick(data: RequestResultData)
        /**
         * action is 2 from the approve icon or 4 from the reject icon.
         */
        fun onActionClick(data: RequestResultData, action: Int)
        fun onSelected(position: Int)
        fun onDeselected(position: Int)
    }
}
