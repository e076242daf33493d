/*
 * Shows a filterable list of selectable items in a RecyclerView and reports a tapped item to a
 * listener. resetItems fills both allItems, the full source, and items, the shown list. getFilter
 * builds a new subset of allItems from a query, and publishResults swaps that subset into items.
 * Binding and item count always read items, so the view follows the latest filter result. A
 * listener must be set with setOnItemSelectListener before any row is tapped.
 */
package pelnono

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding3
import io.hrms.ixnodor.R
import model.SelectItemModel as PelnoNoModel
import java.util.Locale

class PelnoNoAdapter(private val context: Context) : RecyclerView.Adapter<PelnoNoAdapter.ViewHolder>(), Filterable {

    /**
     * The list currently displayed; publishResults replaces the whole list object, so a reference
     * held from before a filter no longer matches what is shown.
     */
    var items: ArrayList<PelnoNoModel> = ArrayList()
    /**
     * Unfiltered source that filtering always reads from, so a narrower query never loses items
     * dropped by an earlier one.
     */
    val allItems = ArrayList<PelnoNoModel>()

    /**
     * Being lateinit, tapping a row before the listener is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemSelectListener: OnItemSelectListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ImageTextBinding3>(LayoutInflater.from(parent.context), R.layout.lsv_spinner_item, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items[position]
        holder.bind(data)
    }

    /**
     * Replaces both allItems and items with the given list and notifies the view.
     */
    fun resetItems(arrayList: ArrayList<PelnoNoModel>) {
        // Both lists are refilled with the same elements but stay separate ArrayList objects, so
        // later changes to items never touch allItems.
        allItems.clear()
        items.clear()
        items.addAll(arrayList)
        allItems.addAll(arrayList)
        notifyDataSetChanged()
    }

    fun setOnItemSelectListener(onItemSelectListener: OnItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(private val binding: ImageTextBinding3) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PelnoNoModel) {
            // The click is attached to titleText, not the whole row, and is reattached on every
            // bind so a recycled holder reports its current item.
            binding.titleText.setOnClickListener { onItemClick(this@PelnoNoAdapter, data, it) }

            // A hidden item still takes a row position; only its text view is set to GONE and its
            // earlier text is left unchanged.
            if (data.isNotVisible) {
                binding.titleText.visibility = View.GONE
            } else {
                binding.titleText.text = data.displayName
                binding.titleText.visibility = View.VISIBLE
            }
        }

        private fun onItemClick(adapter: PelnoNoAdapter, data: PelnoNoModel, view: View) {
            adapter.onItemSelectListener.onItemSelected(item = data)
        }

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // Query and names are both lowercased in the default locale, giving a
                // case-insensitive substring match: the query "an" matches "Anna" and "Daniel".
                val charSequence2 = charSequence.toString().lowercase(Locale.getDefault())
                // A new list is built here and carried in the results; items is left untouched.
                val filtered = ArrayList<PelnoNoModel>()
                if (charSequence2.isEmpty()) {
                    filtered.addAll(allItems)
                } else {
                    for (item in allItems) {
                        // displayName is forced non-null with !!, so every item in allItems needs
                        // a name once a non-empty query is typed.
                        if (charSequence2.isNotEmpty() && item.displayName!!.lowercase(Locale.getDefault()).contains(charSequence2)) {
                            filtered.add(item)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // An empty query yields a full copy of allItems, so clearing the search restores
                // every item.
                items = filterResults!!.values as ArrayList<PelnoNoModel>
                notifyDataSetChanged()
            }
        }
    }

    interface OnItemSelectListener {
        fun onItemSelected(item: PelnoNoModel)
    }

}
