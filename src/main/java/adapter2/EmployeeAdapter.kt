/*
 * Lists GradeItem entries in a RecyclerView and narrows them by a case-insensitive search on
 * displayName. allItems keeps the full list given to setData, while items holds what is shown. The
 * filter always searches allItems and swaps its result into items before notifying the view. Each
 * row binds whatever listener is current when the row is bound.
 */
package adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding
import app.submission.GradeItem
import java.util.Locale
import io.hrms.ixnodor.R

class EmployeeAdapter(private var context: Context) : RecyclerView.Adapter<EmployeeAdapter.EmployeeViewHolder>(), Filterable {

    /**
     * The visible list; setFilteredItems replaces it wholesale, so it can stop being the list
     * object created here.
     */
    private var items = ArrayList<GradeItem>()
    var listener: OnEmployeeSelectedListener? = null
        private set
    val allItems = ArrayList<GradeItem>()

    /**
     * Copies data into both lists, so later changes to the caller's list do not appear here; it
     * does not call notifyDataSetChanged itself.
     */
    fun setData(
        data: ArrayList<GradeItem>,
        listener: OnEmployeeSelectedListener
    ) {
        allItems.clear()
        items.clear()
        items.addAll(data)
        allItems.addAll(data)
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeViewHolder {
        val binding: SingleTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.lsv_emp, parent, false
        )
        return EmployeeViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    inner class EmployeeViewHolder(private val binding: SingleTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GradeItem) {
            binding.setDetail(item)
            binding.setItem(listener)
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: EmployeeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs off the main thread, as android.widget.Filter does. An empty query returns all
             * of allItems. Otherwise a name matches when it contains the lowercased query
             * anywhere, e.g. "an" matches both "Sandra" and "ANIL".
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString().lowercase(Locale.getDefault())
                val filtered = ArrayList<GradeItem>()

                if (query.isEmpty()) {
                    filtered.addAll(allItems)
                } else {
                    for (employee in allItems) {
                        if (query.isNotEmpty() && employee.displayName.lowercase(Locale.getDefault()).contains(query)) {
                            filtered.add(employee)
                        }
                    }
                }

                return FilterResults().apply { values = filtered }
            }

            /**
             * Runs on the main thread; the cast holds because performFiltering only stores an
             * ArrayList of GradeItem.
             */
            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                setFilteredItems(filterResults.values as ArrayList<GradeItem>)
                notifyDataSetChanged()
            }
        }
    }

    fun getFilteredItems(): ArrayList<GradeItem> {
        return items
    }

    fun setFilteredItems(data: ArrayList<GradeItem>) {
        items = data
    }
}
