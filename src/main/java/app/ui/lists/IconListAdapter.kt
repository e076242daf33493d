/*
 * Lists IconEntry items as rows that show a label beside one of two drawables. Each bind reads the
 * entry at its position from the list passed in, writes the label and picks the drawable from
 * isactive.
 */
package app.ui.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding
import model.IconEntry
import io.hrms.ixnodor.R

class IconListAdapter(
    val context: Context,
    data: ArrayList<IconEntry>
) : RecyclerView.Adapter<IconListAdapter.IconViewHolder>() {

    private var items: ArrayList<IconEntry> = data


    inner class IconViewHolder(private val binding: ImageTextBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(data: IconEntry) {
            binding.text.setText(data.label)
            // Both branches set a drawable, so a recycled row always shows the one that matches
            // its current entry's isactive, never the previous entry's.
            if (data.isactive) {
                binding.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_does_not_matter))
            } else {
                binding.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_matters_a_lot))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): IconViewHolder {
        val binding = ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IconViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val data = items.get(position)
        holder.bind(data)
    }
}
