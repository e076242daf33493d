/*
 * Shows a searchable list of cities in a RecyclerView, binding each row's city and the click
 * listener into the lsv_cities layout. The filter narrows the cities with a case-insensitive
 * substring match on displayName. Publishing the result swaps filteredCities and redraws every
 * row. Binding and getItemCount both read filteredCities, so they follow whatever the last filter
 * produced.
 */
package app.hrms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainViewBinding
import payroll2.CityModel
import java.util.Locale
import io.hrms.ixnodor.R

class CityListAdapter (data: ArrayList<CityModel>, private val listener: CityClickListener) :
    RecyclerView.Adapter<CityListAdapter.CityViewHolder>(), Filterable {

    private var cities = ArrayList<CityModel>()
    /**
     * The full list is kept unfiltered so that each new query searches every city, not just the
     * previous matches.
     */
    private val cities2 = data
    /**
     * Starts as the same list as the source, so all cities show before any filtering.
     */
    private var filteredCities = data

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): CityViewHolder {
        val binding: PlainViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context), R.layout.lsv_cities, viewGroup, false
        )
        return CityViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: CityViewHolder, i: Int) {

        viewHolder.bind(filteredCities[i])
    }

    override fun getItemCount(): Int {
            return filteredCities.size
    }

    inner class CityViewHolder(private val binding: PlainViewBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(item: CityModel) {
            binding.model = item
            binding.item = listener
            // Runs the bindings now instead of on the next frame, so a recycled row does not
            // briefly show the previous city's values.
            binding.executePendingBindings()
        }
    }

    interface CityClickListener {

        fun onCityPicked(city: CityModel)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // The query and the names are both lowercased with the default locale, so "PUN"
                // matches "Pune". An empty query returns the whole source list itself.
                val string = charSequence.toString().lowercase(Locale.getDefault())
                val matched: ArrayList<CityModel>
                if (string.isEmpty()) {
                    matched = cities2
                } else {
                    val arrayList = ArrayList<CityModel>()
                    for (cs in cities2) {
                        if (string.length > 0 && cs.displayName.lowercase(Locale.getDefault()).contains(string)) {
                            arrayList.add(cs)
                        }
                    }
                    matched = arrayList
                }
                val filterResults = FilterResults()
                filterResults.values = matched
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Android runs performFiltering on a worker thread and this method on the main
                // thread, so swapping the list and calling notifyDataSetChanged here keeps adapter
                // changes on the UI thread.
                filteredCities = filterResults.values as ArrayList<CityModel>
                notifyDataSetChanged()
            }
        }
    }
}
