/*
 * RecyclerView adapter that shows each map in a list as a data-bound card, putting its header and
 * text entries into the title and subtitle. Taps on a card are forwarded by position to an
 * optional click listener, set directly or through setOnItemClickListener; with no listener set,
 * taps are ignored.
 */
package app.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.CardItemBinding

class ItemListAdapter(
    private val context: Context,
    data: ArrayList<HashMap<String, String>>
) : RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>() {

    /**
     * Holds the caller's list reference, so later changes to that list appear only after the
     * adapter is notified.
     */
    private var items = data
    var itemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<CardItemBinding>(inflater, R.layout.lsv_change_optionalholiday_item, parent, false)
        return ItemViewHolder(binding)
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ItemViewHolder(private val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HashMap<String, String>, position: Int) {
            binding.card.setOnClickListener { onItemClicked(position) }
            // A missing key gives null, which leaves that text empty.
            binding.title.text = item["header"]
            binding.subtitle.text = item["text"]
        }

        private fun onItemClicked(position: Int) {
            itemClickListener?.onItemClick(position)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
