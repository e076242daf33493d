/*
 * Shows a list of EmployeeSubscription items in a RecyclerView, one data-bound row each.
 * onCreateViewHolder inflates the lsv_multiple_subscription layout, and onBindViewHolder looks up
 * the item by position. The holder then fills the label with the subscription name and loads the
 * logo through Picasso. Row clicks go to an optional listener that receives the row view and the
 * bound position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconTextBinding2
import app.model2.EmployeeSubscription
import com.squareup.picasso.Picasso
import java.util.ArrayList
import io.hrms.ixnodor.R

class ItemAdapter(private val context: Context, private var data: ArrayList<EmployeeSubscription>) :
    RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called, and while it is null, row taps are
     * ignored.
     */
    var itemClickListener: OnItemClickListener? = null
        private set

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<IconTextBinding2>(LayoutInflater.from(parent.context), R.layout.lsv_multiple_subscription, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item, position)
    }

    override fun getItemCount(): Int = data.size

    inner class ItemViewHolder(private val binding: IconTextBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EmployeeSubscription, i: Int) {
            binding.container.setOnClickListener {
                // Reports the position captured when the row was bound, not one read again at
                // click time.
                itemClickListener?.onItemClick(itemView, i)
            }
            binding.label.text = item.subscriptionName
            // Shows the no_image drawable until Picasso finishes loading the logo.
            Picasso.get().load(item.logo).placeholder(R.drawable.no_image).into(binding.icon)
        }
    }
}
