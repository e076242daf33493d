/*
 * Shows ResultItem rows in a RecyclerView and filters them by employee name. Two lists work
 * together: allItems holds the full set passed to setItems, and displayedItems is what rows are
 * drawn from, replaced by each filter pass. Header and action-button clicks go to the
 * OnItemClickListener set through setItemClickListener, and the action button always reports
 * actionid 4.
 */
package ui.employeerequest.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import app.binding.ProfileHeaderBinding
import io.hrms.ixnodor.R
import request.detail.ResultItem
import java.util.Locale

class RequestListAdapter(val context:Context) : RecyclerView.Adapter<RequestListAdapter.RequestViewHolder>(),Filterable {

    interface OnItemClickListener {
        fun onItemClick(data: ResultItem)
        fun onActionClick(data: ResultItem, actionid: Int)
    }

    /**
     * Only setItemClickListener assigns this; until it is called, clicks do nothing.
     */
    var onItemClickListener: OnItemClickListener? = null
        private set

    /**
     * This is a var because publishResults replaces it with the filter's list, while allItems is
     * only ever changed in place.
     */
    var displayedItems: ArrayList<ResultItem> = arrayListOf()
    val allItems: ArrayList<ResultItem> = arrayListOf()

    /**
     * Both lists get the same items, but no notify call is made here, so the caller must refresh
     * the RecyclerView itself.
     */
    fun setItems(arrayList: ArrayList<ResultItem>) {
        allItems.clear()
        displayedItems.clear()
        displayedItems.addAll(arrayList)
        allItems.addAll(arrayList)
    }

    fun setItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    inner class RequestViewHolder(private val binding: ProfileHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ResultItem) {
            // Listeners are reset on every bind because holders are recycled, so each click sees
            // the item bound most recently.
            binding.headerLayout.setOnClickListener {
                onItemClickListener?.onItemClick(data)
            }
            binding.summaryCard.actionButton.setOnClickListener {
                onItemClickListener?.onActionClick(data,4)
            }
            binding.roleText.text = (data.employeeName + " just added themselves as an employee")
            binding.summaryCard.requestedOnText.text = "Requested on " + data.reqAddedDate
            binding.countText.text = "("+data.requestStatusTypeName+")"

            // The literal string "null" marks a missing image, and then the bundled avatar is
            // shown.
            if (data.imagePath != "null") {
                Picasso.get().load(data.imagePath).into(binding.avatarImage)
            } else {
                binding.avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_nature))
            }
            val buttonss= data.button
            // An empty array hides the whole action row. Otherwise the row is shown with the
            // button hidden, and the button appears only if some entry has actionid 4; for
            // [{"actionid":2},{"actionid":4}], the button shows and headerLayout.tag becomes "4".
            if (buttonss.length() == 0)
            {
                binding.summaryCard.actionLayout.visibility =View.GONE
                binding.summaryCard.actionButton.visibility =View.GONE
            }else {
                binding.summaryCard.actionLayout.visibility =View.VISIBLE
                binding.summaryCard.actionButton.visibility =View.GONE
                // Only the reject action (actionid 4) shows the action button
                for (index in 0 until buttonss.length()) {
                    val buttons = buttonss.getJSONObject(index)
                    if (buttons.getInt("actionid") == 4) {
                        binding.summaryCard.actionButton.visibility =View.VISIBLE
                        binding.headerLayout.tag=buttons.getString("actionid")
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        // DataBindingUtil inflates lsv_emp_request without attaching it, because the RecyclerView
        // attaches row views itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.lsv_emp_request,
            parent,
            false
        )
        // The cast holds only while R.layout.lsv_emp_request generates ProfileHeaderBinding.
        return RequestViewHolder(binding as ProfileHeaderBinding)
    }

    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        holder.bind(displayedItems[position])
    }

    override fun getItemCount(): Int {
        return displayedItems.size
    }

    /**
     * A new Filter is built on each call; it reads allItems and writes displayedItems.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            // Keeps the items whose employee name contains the query, ignoring case
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString().lowercase(Locale.getDefault())
                val filtered = ArrayList<ResultItem>()
                // An empty query restores every item.
                if (charString.isEmpty()) {
                    filtered.addAll(allItems)
                } else {
                    for (item in allItems) {
                        if (charString.isNotEmpty() && item.employeeName.lowercase(Locale.getDefault())
                                .contains(charString)
                        ) {
                            filtered.add(item)
                        }
                    }
                }

                val filterResults = FilterResults()
                // The results carry a new list, which publishResults swaps in on the main thread
                // before the redraw.
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The unchecked cast holds because performFiltering always stores an ArrayList of
                // ResultItem.
                displayedItems = filterResults.values as ArrayList<ResultItem>
                notifyDataSetChanged()
            }

        }
    }

}
