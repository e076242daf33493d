/*
 * Shows a searchable list of employees, each row a name with an image that is visible only for
 * selected entries, and reports row clicks to a listener. filteredItems holds the full list from
 * replaceItems, and items holds the displayed rows. Filtering always reads filteredItems, and its
 * result replaces items. setOnItemSelectListener must be called before any row is clicked, because
 * the click handler reads the lateinit listener.
 */
package app.obravo.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding
import app.obravo.model.Employee
import io.hrms.ixnodor.R
import java.util.Locale

class EmployeeAdapter(private val context: Context) : RecyclerView.Adapter<EmployeeAdapter.EmployeeViewHolder>(), Filterable {
    var items: ArrayList<Employee> = ArrayList()
    val filteredItems: ArrayList<Employee> = ArrayList()
    private lateinit var onItemSelectListener: OnItemSelectListener

    /**
     * filteredItems and items are both reset to arrayList, and every row is redrawn.
     */
    fun replaceItems(arrayList: ArrayList<Employee>) {
        filteredItems.clear()
        // items gets its own copy, so a later filter result can replace it without touching the
        // caller's arrayList.
        items = ArrayList(arrayList)
        filteredItems.addAll(arrayList)
        notifyDataSetChanged()
    }

    fun setOnItemSelectListener(onItemSelectListener: OnItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener
    }


    override fun onBindViewHolder(holder: EmployeeViewHolder, position: Int) {
        holder.bind(items[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, type: Int): EmployeeViewHolder {
        val binding = DataBindingUtil.inflate<ImageTextBinding>(
            LayoutInflater.from(parent.context),
            R.layout.lsv_uploaded_files,
            parent,
            false
        )
        return EmployeeViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val str = constraint.toString()
                val queryString = str.lowercase(Locale.getDefault())

                // A new list is built from filteredItems. An empty query restores every employee;
                // otherwise matching is a case-insensitive substring test on name under the
                // default locale.
                val filtered = ArrayList<Employee>()
                when {
                    queryString.isEmpty() -> filtered.addAll(filteredItems)
                    else -> filteredItems.iterator().forEach {
                        // A non-empty query needs a non-null name on every stored employee. For
                        // example, the query "Jo" becomes "jo" and matches both "John" and "Majo".
                        if (queryString.isNotEmpty() && it.name!!.lowercase(Locale.getDefault()).contains(queryString)) {
                            filtered.add(it)
                        }
                    }
                }

                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the main thread after performFiltering, which always stores an
                // ArrayList, so the cast holds.
                items = results!!.values as ArrayList<Employee>
                notifyDataSetChanged()
            }
        }
    }


    interface OnItemSelectListener {
        fun onItemSelected(employee: Employee)
    }

    inner class EmployeeViewHolder(private val binding: ImageTextBinding) :
        RecyclerView.ViewHolder(binding.root) {


        init {
            itemView.setOnClickListener {
                // adapterPosition indexes the current items, so while a filter is applied a click
                // reports the employee shown in that row, not the one at that index of the full
                // list.
                onItemSelectListener.onItemSelected(items[adapterPosition])
            }
        }

        fun bind(data: Employee) {
            binding.text.text = data.name
            // Both branches set visibility, so a recycled row never keeps the image state of the
            // employee it showed before.
            if (data.selected) {
                binding.image.visibility = View.VISIBLE
            } else binding.image.visibility = View.GONE
        }
    }


}
