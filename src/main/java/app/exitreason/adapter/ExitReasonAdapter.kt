/*
 * Shows exit reasons as checkable rows in a RecyclerView and narrows them by a search text.
 * setItems makes the caller's list the shown one and keeps a copy in allItems, which every filter
 * pass reads from. publishResults then swaps the shown list for the matches. Each row's check mark
 * comes from the reason's isSelected flag, and a tap is passed to the registered listener.
 */
package app.exitreason.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.privatia.ExitReasonTypeModel
import java.util.Locale

/**
 * Searchable list of exit reasons; the selected one is checked. A tap hands the reason to the
 * OnReasonClickListener.
 */
class ExitReasonAdapter(private val context: Context) :
    RecyclerView.Adapter<ExitReasonAdapter.ReasonViewHolder>(), Filterable {

    interface OnReasonClickListener {
        fun onReasonClick(result: ExitReasonTypeModel)
    }

    /**
     * The rows shown now: either the list given to setItems or the latest filter result.
     */
    private var items: ArrayList<ExitReasonTypeModel> = ArrayList()
    /**
     * The full set that filtering searches, so a cleared query brings back every reason.
     */
    private val allItems: ArrayList<ExitReasonTypeModel> = ArrayList()
    private var listener: OnReasonClickListener? = null

    fun setItems(reasons: ArrayList<ExitReasonTypeModel>) {
        // The shown list is the caller's own list, so flags set on it show after notifyDataSetChanged.
        items = reasons
        allItems.clear()
        allItems.addAll(reasons)
        notifyDataSetChanged()
    }

    fun setOnReasonClickListener(listener: OnReasonClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        // simple_list_item_checked has a CheckedTextView as its root, which the cast and the
        // holder rely on.
        val view = LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_checked, parent, false) as CheckedTextView
        return ReasonViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val reason = items[position]
        holder.text.text = reason.reason
        holder.text.isChecked = reason.isSelected
        // The listener is read at tap time, so one set after binding still receives taps. With
        // none set, a tap does nothing.
        holder.text.setOnClickListener { listener?.onReasonClick(reason) }
    }

    override fun getItemCount(): Int = items.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Both sides are lowercased with the default locale, making this a
                // case-insensitive substring test, and a null or empty query yields a copy of all
                // reasons. Example: the query "Re" becomes "re" and matches "Career growth".
                val query = constraint?.toString()?.lowercase(Locale.getDefault()) ?: ""
                val found = if (query.isEmpty()) ArrayList(allItems) else
                    allItems.filterTo(ArrayList()) {
                        it.reason.lowercase(Locale.getDefault()).contains(query)
                    }
                return FilterResults().apply { values = found; count = found.size }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A null or mistyped result leaves an empty list. The matches are the same reason
                // objects as in allItems, so their isSelected flags stay shared.
                items = results?.values as? ArrayList<ExitReasonTypeModel> ?: ArrayList()
                notifyDataSetChanged()
            }
        }
    }

    class ReasonViewHolder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)
}
