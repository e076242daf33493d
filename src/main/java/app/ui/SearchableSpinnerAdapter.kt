/*
 * Shows SpinnerModel rows in a RecyclerView that can be narrowed by a text search. updateItems
 * loads one list into both the shown rows and the full copy. The Filter searches the full copy by
 * display name and swaps in a new shown list. Tapping a row's title passes its item to the
 * listener, which must be set before any tap.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.ImageTextBinding3
import spinner.SpinnerModel
import java.util.Locale

class SearchableSpinnerAdapter(private val context: Context) :
    RecyclerView.Adapter<SearchableSpinnerAdapter.ItemViewHolder>(), Filterable {
    /**
     * These are the rows actually displayed; publishResults replaces this with a new list object,
     * so it can differ from allItems.
     */
    var items: ArrayList<SpinnerModel> = ArrayList()
    /**
     * This is the unfiltered source that every filter query searches, so filtering never loses
     * items.
     */
    val allItems: ArrayList<SpinnerModel> = ArrayList()

    interface OnItemSelectListener {
        fun onItemSelected(item: SpinnerModel)
    }

    /**
     * Because this is lateinit, a tap before setOnItemSelectListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemSelectListener: OnItemSelectListener

    /**
     * Both lists get the same items, but nothing here notifies the adapter, so the displayed rows
     * refresh only on a later notify or filter.
     */
    fun updateItems(newItems: ArrayList<SpinnerModel>) {
        allItems.clear()
        items.clear()
        items.addAll(newItems)
        allItems.addAll(newItems)
    }

    fun setOnItemSelectListener(onItemSelectListener: OnItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<ImageTextBinding3>(
            LayoutInflater.from(parent.context),
            R.layout.lsv_spinner_item, parent, false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint.toString().lowercase(Locale.getDefault())
                val filtered = ArrayList<SpinnerModel>()
                // An empty query restores every item, so clearing the search text shows the full
                // list again.
                if (query.isEmpty()) {
                    filtered.addAll(allItems)
                } else {
                    // This is a case-insensitive substring match: the query "ban" keeps "Banana"
                    // and "Urban" but not "Apple".
                    for (model in allItems) {
                        if (query.isNotEmpty() &&
                            model.displayName!!.lowercase(Locale.getDefault()).contains(query)
                        ) {
                            filtered.add(model)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // This runs on the UI thread after performFiltering and shows the filtered copy
                // while allItems stays intact.
                items = results!!.values as ArrayList<SpinnerModel>
                notifyDataSetChanged()
            }
        }
    }

    inner class ItemViewHolder(private val binding: ImageTextBinding3) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SpinnerModel) {
            // The listener is reattached on every bind because a recycled holder may now show a
            // different item.
            binding.titleText.setOnClickListener {
                onItemSelectListener.onItemSelected(data)
            }
            binding.titleText.text = data.displayName
            // Both branches set visibility so that a recycled view never keeps the check icon from
            // its previous item.
            if (data.isSelected) {
                binding.iconImage.visibility = View.VISIBLE
            } else {
                binding.iconImage.visibility = View.GONE
            }
        }
    }
}
