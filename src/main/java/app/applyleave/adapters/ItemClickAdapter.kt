/*
 * Lists recipients as icon-and-label rows and reports taps on a row's icon to a single listener,
 * by list position. The adapter keeps the listener and each holder's click handler calls it.
 * setOnItemClickListener must therefore be called before the first tap, or the lateinit access
 * throws.
 */
package app.applyleave.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.IconLabelBinding2
import model2.RecipientModel

class ItemClickAdapter(private val context: Context, private val data: ArrayList<RecipientModel>)
    : RecyclerView.Adapter<ItemClickAdapter.ItemViewHolder>() {

    //INTERFACE
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private lateinit var onItemSelectedListener: OnItemClickListener

    //FUNCTIONS
    fun setOnItemClickListener(onItemSelectedListener: OnItemClickListener) {
        this.onItemSelectedListener = onItemSelectedListener
    }



    inner class ItemViewHolder(
            private val binding: IconLabelBinding2)
        : RecyclerView.ViewHolder(binding.root) {

        //FUNCTIONS
        fun bind(data: RecipientModel, position: Int) {
            // The position is captured when the row is bound, so a tap reports the index this row
            // had at its last bind. Only the icon reacts to taps, not the label.
            binding.icon.setOnClickListener { _: View ->
                onItemSelectedListener.onItemClick(position)
            }
            binding.label.text = data.displayName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: IconLabelBinding2 = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.icon_label_, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
