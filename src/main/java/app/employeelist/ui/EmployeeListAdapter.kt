/*
 * Shows employee rows in a RecyclerView through data binding and narrows them by a name search.
 * filteredItems keeps the full list set by replaceItems, while items is what the rows display. The
 * filter always searches filteredItems and its published result replaces items, so a shorter query
 * can widen the rows again.
 */
package app.employeelist.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHolderBinding
import app.employee.EmployeeListModel
import io.hrms.ixnodor.R
import java.util.Locale

class EmployeeListAdapter(private val context: Context) :
        RecyclerView.Adapter<EmployeeListAdapter.HolderViewHolder>(), Filterable {
    var items: ArrayList<EmployeeListModel> = ArrayList()
    val filteredItems: ArrayList<EmployeeListModel> = ArrayList()


    /**
     * Both lists are emptied and refilled with the same elements, and no notify call is made here,
     * so the rows change only when the adapter is next notified.
     */
    fun replaceItems(arrayList: ArrayList<EmployeeListModel>) {
        filteredItems.clear()
        items.clear()
        items.addAll(arrayList)
        filteredItems.addAll(arrayList)
    }


    override fun onBindViewHolder(holder: HolderViewHolder, position: Int) {
        holder.bind(items[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, type: Int): HolderViewHolder {
        val binding = DataBindingUtil.inflate<ItemHolderBinding>(
            LayoutInflater.from(parent.context),
            R.layout.lsv_employee_list,
            parent,
            false
        )
        return HolderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {

                // The query is lowercased in the default locale, and an empty query copies the
                // full list back. For example, with Anna and Ben stored, "AN" becomes "an" and
                // keeps only Anna.
                val charString =
                    charSequence.toString().lowercase(Locale.getDefault())
                val result = ArrayList<EmployeeListModel>()
                charString.let {
                    when {
                        it.isEmpty() -> result.addAll(filteredItems)
                        else -> filteredItems.iterator().forEach {
                            // A non-empty query requires every stored employee to have a non-null
                            // name.
                            val employeeName: String = it.employeeName?.lowercase(Locale.getDefault())!!
                            if (charString.isNotEmpty() && employeeName.contains(charString)) {
                                result.add(it)
                            }
                        }
                    }
                }

                // The results carry the newly built list, and publishResults assigns it
                // to items.
                return FilterResults().apply {
                    values = result
                }
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Runs on the main thread after performFiltering, and the cast holds because
                // performFiltering always stores an ArrayList.
                items = filterResults.values as ArrayList<EmployeeListModel>
                notifyDataSetChanged()
            }

        }

    }

    inner class HolderViewHolder(private val binding: ItemHolderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EmployeeListModel) {
            binding.item = item
            binding.executePendingBindings()
        }
    }

}
