/*
 * Shows a list of string maps in a RecyclerView, lets the user narrow it by typing, and reports
 * the tapped entry's label and value to a listener. allItems keeps the full set from replaceItems,
 * while items holds what is currently shown. The filter always searches allItems and
 * publishResults swaps items, so narrowing never loses entries. setOnItemSelectListener must be
 * called before any row is tapped, because the listener is lateinit.
 */
package app.ui.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoLabelBinding
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import io.hrms.ixnodor.R

class FilterableListAdapter(private val context: Context): RecyclerView.Adapter<FilterableListAdapter.ItemViewHolder>(), Filterable {
    val allItems: ArrayList<HashMap<String, String>> = arrayListOf()
    /**
     * These are the rows currently displayed; getItemCount and onBindViewHolder read them, and
     * publishResults replaces the list with a new one.
     */
    var items: ArrayList<HashMap<String, String>> = arrayListOf()

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
    ) {
        val data = items[position]
        holder.bind(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        // list item layout resource
        val binding: TwoLabelBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.lsv_spinner_header_item,
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    /**
     * Both lists are cleared and refilled with the same map objects, so the display shows
     * everything until the next filter pass.
     */
    fun replaceItems(items: ArrayList<HashMap<String, String>>) {
        allItems.clear()
        this.items.clear()
        this.items.addAll(items)
        allItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    private lateinit var onItemSelectListener: OnItemSelectListener
    fun setOnItemSelectListener(onItemSelectListener: OnItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener
    }

    interface OnItemSelectListener {
        fun onItemSelected(
            text: String?,
            id: String?,
        )
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(searchText: CharSequence?): FilterResults {
                // A null constraint is treated as empty, which returns every item.
                var searchLowercase = searchText?.toString() ?: ""
                searchLowercase = searchLowercase.lowercase(Locale.getDefault())
                // A new list is built here and becomes the filter result; the shared items list is
                // left untouched until publishResults.
                val filtered = ArrayList<HashMap<String, String>>()
                if (searchLowercase.isEmpty()) {
                    filtered.addAll(allItems)
                } else {
                    for (item in allItems) {
                        if (searchLowercase.isNotEmpty()) {
                            // Matching is a case-insensitive substring test on the label only,
                            // using the default locale. For example, searching "Ab" becomes "ab"
                            // and keeps a label "Cabin". Each item must have a label key here,
                            // because a missing one throws.
                            val title = item["label"]!!.lowercase(Locale.getDefault())
                            if (title.contains(searchLowercase))
                                filtered.add(item)
                        }

                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?,
            ) {
                // The result is the newly built list, so this assigns it to items before the
                // refresh.
                items = results!!.values as ArrayList<HashMap<String, String>>
                notifyDataSetChanged()
            }
        }
    }

    inner class ItemViewHolder(private val binding: TwoLabelBinding): RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(data: HashMap<String, String>) {
            // When displayname is present it is shown instead of label, but the click below still
            // reports label and value.
            if(data.containsKey("displayname"))
                binding.subtitleView.setText(data["displayname"])
            else
                binding.subtitleView.setText(data["label"])
            // The header is shown only when the key exists and is not blank after trimming.
            // Otherwise it is set to GONE, which also hides a header left visible by a recycled
            // holder.
            if (data.containsKey("header") &&  data["header"]!!.trim().isNotEmpty()) {
                binding.titleView.visibility = View.VISIBLE
                binding.titleView.text = data["header"]
            } else {
                binding.titleView.visibility = View.GONE
            }
            binding.container.setOnClickListener {
                onItemSelectListener.onItemSelected(data["label"], data["value"])
            }
        }
    }
}
