/*
 * Shows roles as checked rows in a RecyclerView and filters them by a case-insensitive substring
 * of their display name. setItems fills two lists: items, what is shown, and allItems, the full
 * set that every filter pass searches. publishResults swaps items for the matches and then calls
 * Listener.onItemsChanged. Taps go to Listener.onItemSelected, which decides what selecting means,
 * and the adapter only reflects each role's isSelected flag.
 */
package sydeza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import spinner.SpinnerModel
import java.util.Locale

/**
 * Searchable list of work roles (SydeZa). A tap hands the role to the Listener; each filter pass
 * tells the Listener that the shown rows changed.
 */
class RoleAdapter(private val context: Context) :
    RecyclerView.Adapter<RoleAdapter.RoleViewHolder>(), Filterable {

    interface Listener {
        fun onItemSelected(result: SpinnerModel)
        fun onItemsChanged()
    }

    private var items: ArrayList<SpinnerModel> = ArrayList()
    /**
     * This is a separate copy, so replacing items with a filtered list never loses the roles that
     * a later, wider query should bring back.
     */
    private val allItems: ArrayList<SpinnerModel> = ArrayList()
    private var listener: Listener? = null

    fun setItems(roles: ArrayList<SpinnerModel>) {
        // The shown list is the caller's own list, so flags set on it show after notifyDataSetChanged.
        items = roles
        // Clearing before adding keeps later filter passes from searching roles that an earlier
        // setItems call supplied.
        allItems.clear()
        allItems.addAll(roles)
        notifyDataSetChanged()
    }

    fun setOnRoleSelectedListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_checked, parent, false) as CheckedTextView
        return RoleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
        val role = items[position]
        holder.text.text = role.displayName
        holder.text.isChecked = role.isSelected
        // With no listener set, a tap does nothing.
        holder.text.setOnClickListener { listener?.onItemSelected(role) }
    }

    override fun getItemCount(): Int = items.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null or empty query gives a copy of every role. Otherwise both sides are
                // lowercased in the default locale, so "dev" keeps "Senior Developer", and a role
                // with a null displayName never matches.
                val query = constraint?.toString()?.lowercase(Locale.getDefault()) ?: ""
                val found = if (query.isEmpty()) ArrayList(allItems) else
                    allItems.filterTo(ArrayList()) {
                        it.displayName?.lowercase(Locale.getDefault())?.contains(query) == true
                    }
                return FilterResults().apply { values = found; count = found.size }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Missing or mistyped results show an empty list.
                items = results?.values as? ArrayList<SpinnerModel> ?: ArrayList()
                notifyDataSetChanged()
                listener?.onItemsChanged()
            }
        }
    }

    class RoleViewHolder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)
}
