/*
 * Shows a searchable RecyclerView list of expense compensator records that mixes date header rows
 * with detail rows. updateItems loads the same records into allItems and filteredItems.
 * getItemCount, getItemViewType and onBindViewHolder all read filteredItems. The filter swaps
 * filteredItems for the subset of allItems whose full name contains the search text.
 * onCreateViewHolder picks a layout and holder by view type, and a tap on a detail row's icon goes
 * to the listener given to setOnItemClickListener.
 */
package app.expense.adapter

import io.hrms.ixnodor.R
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
import java.util.ArrayList
import java.util.Locale
import app.binding.ExpenseDetailBinding
import app.binding.ExpenseItemBinding
import model.expense.ExpenseCompensatorModel
import session.FormState

class ExpenseCompensatorAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * The list the adapter displays; publishResults replaces it with a new instance rather than
     * editing it, so updateItems later clears and refills whichever list the last filter produced.
     */
    var filteredItems: ArrayList<ExpenseCompensatorModel> = arrayListOf()
    /**
     * Unfiltered source for every search; only updateItems changes it.
     */
    val allItems: ArrayList<ExpenseCompensatorModel> = arrayListOf()
    /**
     * Read-only from outside and set through setOnItemClickListener; while it is null, taps on a
     * row icon do nothing.
     */
    var itemClickListener: OnItemClickListener? = null
        private set
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder, where any
     * code other than viewTypeHeader gets a detail row.
     */
    private val viewTypeHeader: Int = 1
    private val viewTypeDetail: Int = 2

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    // Date rows are shown as section headers, all other rows as detail items
    override fun getItemViewType(position: Int): Int {
        return if (filteredItems[position].isDateDisplay) {
            viewTypeHeader
        } else {
            viewTypeDetail
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Builds a new list and returns it, so publishResults swaps it in on the UI thread
             * while the list the UI reads stays untouched.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                // Matching ignores case because both the pattern and each full name are lowercased
                // with the default locale, so a search for "ON" matches a name containing "on".
                val filterPattern = constraint.toString().lowercase(Locale.getDefault())
                val filtered = ArrayList<ExpenseCompensatorModel>()
                // An empty search restores every item, header rows included; a non-empty one keeps
                // a header row only if its own fullName contains the text.
                if (filterPattern.isEmpty()) {
                    filtered.addAll(allItems)
                } else {
                    for (item in allItems) {
                        if (filterPattern.isNotEmpty()) {
                            if (item.fullName!!.lowercase(Locale.getDefault()).contains(filterPattern)) {
                                filtered.add(item)
                            }
                        }
                    }
                }
                val results = FilterResults()
                results.values = filtered
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // The cast holds because performFiltering stores an ArrayList in values on every
                // path.
                filteredItems = results.values as ArrayList<ExpenseCompensatorModel>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Copies the given list into both lists, so an active search is dropped until the filter runs
     * again; the adapter is not notified here.
     */
    fun updateItems(arrayList: ArrayList<ExpenseCompensatorModel>) {
        allItems.clear()
        filteredItems.clear()
        filteredItems.addAll(arrayList)
        allItems.addAll(arrayList)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the same isDateDisplay test as getItemViewType, so each cast matches the holder
        // created for that row's view type.
        if (filteredItems[position].isDateDisplay) {
            (holder as HeaderViewHolder).bind(filteredItems[position])
        } else {
            (holder as ClickableViewHolder).bind(filteredItems[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Header rows inflate the date layout as ExpenseItemBinding; every other view type
        // inflates the expense layout as ExpenseDetailBinding.
        return if (viewType == viewTypeHeader) {
            val binding =
                DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.lsv_date, parent, false)
            HeaderViewHolder(binding as ExpenseItemBinding)
        } else {
            val binding =
                DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.lsv_expense_book, parent, false)
            ClickableViewHolder(binding as ExpenseDetailBinding)
        }
    }

    inner class HeaderViewHolder(private val binding: ExpenseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ExpenseCompensatorModel) {
            binding.label.text = data.updatedDate
        }
    }

    inner class ClickableViewHolder(private val binding: ExpenseDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ExpenseCompensatorModel) {
            // Rebinding the click on each bind makes a recycled holder report the record it now
            // shows, and the listener field is read at tap time, so one set later still applies.
            binding.icon.setOnClickListener {
                itemClickListener?.onItemClick(data)
            }
            // Text is FormState.remarks, a space, then the amount: remarks "A" and amount "250"
            // show "A 250".
            binding.countView.text = FormState.remarks + " " + data.transactionAmount
            binding.subtitleView.text = data.fullName
            // Both branches set visibility because a recycled holder keeps whatever state its
            // previous row left.
            if (data.showButton) {
                binding.icon.visibility = View.VISIBLE
            } else {
                binding.icon.visibility = View.GONE
            }
            if (data.isCompensated) {
                binding.container.visibility = View.VISIBLE
                binding.titleView.text = data.compensatorName
            } else {
                binding.container.visibility = View.GONE
            }
            // The image path may hold the literal text "null" when no image exists
            if (!data.imagePath.equals("null")) {
                Picasso.get().load(data.imagePath).into(binding.avatar)
            } else {
                binding.avatar.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_compensator
                    )
                )
            }
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        itemClickListener = onItemClickListener
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface OnItemClickListener {
        fun onItemClick(item: ExpenseCompensatorModel)
    }
}
