/*
 * Shows ActualNorriRixModel rows in a RecyclerView, each with a running number. onBindViewHolder
 * passes the item and its number to the holder, which sets both on a CountItemBinding inflated
 * from lsv_shift_details.
 */
package adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.CountItemBinding
import app.norririx.ActualNorriRixModel

class ShiftAdapter(private val items: List<ActualNorriRixModel>) :
    RecyclerView.Adapter<ShiftAdapter.ShiftViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftViewHolder {
        val binding = DataBindingUtil.inflate<CountItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.lsv_shift_details,
            parent,
            false
        )
        return ShiftViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ShiftViewHolder, position: Int) {
        // Adds 1 so the numbering is 1-based: the row at position 0 shows 1, and the row at
        // position 4 shows 5.
        holder.bind(items[position], position + 1)
    }

    inner class ShiftViewHolder(private val binding: CountItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ActualNorriRixModel, position: Int) {
            binding.setViewModel(item)
            binding.setCount(position)
            binding.executePendingBindings()
        }
    }
}
