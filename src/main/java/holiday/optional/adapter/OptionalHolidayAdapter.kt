/*
 * Lists optional-holiday requests as cards, with approve and reject icons, multi-select and
 * filtering by employee name. replaceItems loads the same entries into the shown list and into a
 * full copy. The Filter rebuilds the shown list from that copy. bind draws each card from a
 * ResultData and its button JSON array. On eligible rows, tapping the avatar toggles isSelected,
 * keeps a running selected count and reports it through the listener. Listener calls are skipped
 * while no listener has been set with setOnItemClickListener.
 */
package holiday.optional.adapter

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
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileCardBinding7
import com.squareup.picasso.Picasso
import app.holiday.model.ResultData
import org.json.JSONArray
import session.FormState
import java.util.Locale

class OptionalHolidayAdapter(
    val context: Context
) : RecyclerView.Adapter<OptionalHolidayAdapter.RequestViewHolder>(), Filterable {

    /**
     * Rows currently on screen; publishResults swaps this reference for the filter's new list.
     */
    var items = arrayListOf<ResultData>()
    /**
     * Unfiltered source that every filter pass reads from, so narrowing items never loses entries.
     */
    val allItems = arrayListOf<ResultData>()
    /**
     * Selected count over the loaded entries. It is recomputed in replaceItems and moved by one on
     * each toggle, e.g. two preselected entries start it at 2.
     */
    private var selectedCount = 0
    var listener: OnItemActionListener? = null
        /**
         * Settable only through setOnItemClickListener.
         */
        private set

    interface OnItemActionListener {
        fun onItemClick(data: ResultData)
        fun onDetailsClick(data: ResultData)
        fun onActionSelected(data: ResultData, actionId: Int)
        fun onSelectionIncreased(totalSelected: Int)
        fun onSelectionDecreased(totalSelected: Int)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Makes no notify call, so the screen changes only after the caller notifies or a filter
     * publishes.
     */
    fun replaceItems(newItems: ArrayList<ResultData>) {
        allItems.clear()
        items.clear()
        items.addAll(newItems)
        allItems.addAll(newItems)
        selectedCount = newItems.count { it.isSelected }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemActionListener) {
        listener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.profile_card_7, parent, false
        ) as ProfileCardBinding7
        return RequestViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // Both the query and employeeName are lowercased with the default locale, so the
                // match is a case-insensitive substring: "ra" matches a name containing "Ra".
                val query = charSequence.toString().lowercase(Locale.getDefault())
                val filtered = arrayListOf<ResultData>()
                // An empty query restores every entry from allItems.
                if (query.isEmpty()) {
                    filtered.addAll(allItems)
                } else {
                    for (data in allItems) {
                        if (query.isNotEmpty() && data.employeeName.lowercase(Locale.getDefault())
                                .contains(query)
                        ) {
                            filtered.add(data)
                        }
                    }
                }
                return FilterResults().apply { values = filtered }
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Unchecked cast of the list built in performFiltering.
                items = filterResults.values as ArrayList<ResultData>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * ViewHolder for binding data
     */
    inner class RequestViewHolder(private val binding: ProfileCardBinding7) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ResultData) {
            // Listeners are reattached on every bind because recycled holders would otherwise keep
            // callbacks for an earlier row's data.
            binding.rootLayout.setOnClickListener { onItemClicked(data, it) }
            binding.text1.setOnClickListener { onDetailsClicked(data, it) }
            binding.badgeBinding.imageViewApprove.setOnClickListener { onApproveClicked(data, it) }
            binding.badgeBinding.imageViewReject.setOnClickListener { onRejectClicked(data, it) }

            binding.badgeBinding.requestedOnText.text = "Requested on ${data.reqAddedDate}"
            binding.text2.text = "(${data.requestStatusTypeName})"

            // These sections are hidden on every row, leaving the header texts, avatar and badge
            // icons.
            binding.bodyLayout.visibility = View.GONE
            binding.actionLayout.visibility = View.GONE
            binding.layoutFooter.visibility = View.GONE
            binding.layoutHeader.visibility = View.GONE

            binding.text3.text = "${data.employeeName} has requested to update their optional holidays"

            // Compares against the literal text "null". Any other value, including an empty
            // string, is handed to Picasso.
            if (data.imagePath != "null") {
                Picasso.get()
                    .load(data.imagePath).into(binding.imageIcon)
            } else {
                binding.imageIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_default_profile
                    )
                )
            }

            // Shows the icons allowed by the row's buttons. A selected row hides them again below.
            val buttonJSONArray = data.button
            bindActionButtons(
                buttonJSONArray,
                binding.badgeBinding.imageViewApprove,
                binding.badgeBinding.imageViewReject
            )

            // Selection is possible only when requestStatusId is "1" and FormState.category is "8"
            // or "9". Otherwise the click listener is cleared so a recycled view stops toggling.
            if (data.requestStatusId == "1" && (FormState.category == "9" || FormState.category == "8")
            ) {
                binding.imageIcon.setOnClickListener { onSelectToggled(data, it) }
            } else {
                binding.imageIcon.setOnClickListener(null)
            }

            // Selected rows show a blue card and a check mark instead of the avatar, and hide
            // their own approve and reject icons.
            if (data.isSelected) {
                binding.cardView.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.UIFlatBlue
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
                binding.cardView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
                bindActionButtons(
                    buttonJSONArray,
                    binding.badgeBinding.imageViewApprove,
                    binding.badgeBinding.imageViewReject
                )
                if (data.imagePath != "null") {
                    Picasso.get()
                        .load(data.imagePath).into(binding.imageIcon)
                } else {
                    binding.imageIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_default_profile
                        )
                    )
                }
            }
        }

        private fun onItemClicked(data: ResultData, view: View) {
            listener?.onItemClick(data)
        }

        private fun onDetailsClicked(data: ResultData, view: View) {
            listener?.onDetailsClick(data)
        }

        /**
         * Action id 2 is the same id that bindActionButtons looks for to show the approve icon.
         */
        private fun onApproveClicked(data: ResultData, view: View) {
            listener?.onActionSelected(data, 2)
        }

        /**
         * Action id 4 is the id that shows the reject icon.
         */
        private fun onRejectClicked(data: ResultData, view: View) {
            listener?.onActionSelected(data, 4)
        }

        /**
         * Flips data.isSelected, adjusts selectedCount and reports the new total to the listener.
         * Every row is then rebound so its colours and avatar match.
         */
        private fun onSelectToggled(data: ResultData, view: View) {
            // The colour and icon changes made here are redrawn by the rebind at the end. Example:
            // with a count of 1, selecting a row raises it to 2 and calls onSelectionIncreased(2).
            if (data.isSelected) {
                selectedCount--
                data.isSelected = false
                binding.cardView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
                if (data.imagePath != "null") {
                    Picasso.get()
                        .load(data.imagePath).into(binding.imageIcon)
                } else {
                    binding.imageIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_default_profile
                        )
                    )
                }
                listener?.onSelectionDecreased(selectedCount)
            } else {
                selectedCount++
                data.isSelected = true
                binding.cardView.setBackgroundColor(ContextCompat.getColor(context, R.color.UIFlatBlue))
                binding.imageIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_checked))
                listener?.onSelectionIncreased(selectedCount)
            }
            // Rebinding every row brings back the avatar and icon visibility from bind.
            notifyDataSetChanged()
        }
    }

    /**
     * Hides both icons, then shows approve for each entry with actionid 2 and reject for each with
     * actionid 4; other ids are ignored. Example: [{"actionid":4}] shows only reject. An entry
     * that is not an object, or has no actionid, throws JSONException.
     */
    fun bindActionButtons(
        buttonJSONArray: JSONArray,
        imageViewApprove: ImageView,
        imageViewReject: ImageView
    ) {
        // An empty array leaves both icons hidden and skips the loop.
        if (buttonJSONArray.length() == 0) {
            imageViewApprove.visibility = View.GONE
            imageViewReject.visibility = View.GONE
            return
        }
        imageViewApprove.visibility = View.GONE
        imageViewReject.visibility = View.GONE
        for (i in 0 until buttonJSONArray.length()) {
            val `object` = buttonJSONArray.getJSONObject(i)
            if (`object`.getInt("actionid") == 2) {
                imageViewApprove.visibility = View.VISIBLE
            } else if (`object`.getInt("actionid") == 4) {
                imageViewReject.visibility = View.VISIBLE
            }
        }
    }
}
