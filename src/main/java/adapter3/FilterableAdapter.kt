/*
 * Shows MyFloorDeskModel rows in a RecyclerView and narrows them by a case-insensitive match on
 * fullName. The adapter renders filteredItems. getFilter builds the narrowed list in
 * performFiltering, and publishResults swaps it in and redraws every row. Each row's binding gets
 * the item and the click listener, and the adapter itself never calls the listener.
 */
package adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.AvatarDetailBinding
import employee.dashboard.MyFloorDeskModel
import java.util.Locale

class FilterableAdapter(
    private var items: ArrayList<MyFloorDeskModel>,
    private val listener: OnItemClickListener
) :
    RecyclerView.Adapter<FilterableAdapter.ItemViewHolder>(), Filterable {

    /**
     * Starts as the same list object as items, so every item shows until a filter result is
     * published. Empty input later restores that same object.
     */
    private var filteredItems: ArrayList<MyFloorDeskModel> = items

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(filteredItems[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: AvatarDetailBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.lsv_my_desk_floor,
                parent,
                false
            )
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // Both sides are lowercased with Locale.ROOT, so a match does not depend on case
                // or device locale. For example, input "De" becomes "de" and matches a fullName of
                // "ABC Def", which becomes "abc def".
                val input = charSequence.toString().lowercase(Locale.ROOT)
                val result = if (input.isEmpty()) {
                    items
                } else {
                    ArrayList(items.filter { item ->
                        item.fullName?.lowercase(Locale.ROOT)?.contains(input) == true
                    })
                }
                return FilterResults().apply { values = result }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Filter delivers this result on the main thread, so replacing the list here and
                // then notifying is in step with the RecyclerView. With no diff, every row is
                // rebound.
                filteredItems = filterResults.values as ArrayList<MyFloorDeskModel>
                notifyDataSetChanged()
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: MyFloorDeskModel)
    }


    inner class ItemViewHolder(private val binding: AvatarDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MyFloorDeskModel, listener: OnItemClickListener) {
            binding.setAlbumItem(listener)
            binding.setArtistItem(item)
            binding.executePendingBindings()
        }
    }

}
