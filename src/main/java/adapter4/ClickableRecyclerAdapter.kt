/*
 * Shows a list of IdentityModel items in a RecyclerView, with each row inflated from
 * relative_textview through data binding and showing the item's sectionName. RecyclerView calls
 * onCreateViewHolder to build a holder and onBindViewHolder to fill it. Each bound row's container
 * passes taps on to the listener set through setOnItemClickListener.
 */
package adapter4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.RelativeTextBinding
import io.hrms.ixnodor.R
import model5.IdentityModel

class ClickableRecyclerAdapter(private val context: Context, private var data: ArrayList<IdentityModel>) :
    RecyclerView.Adapter<ClickableRecyclerAdapter.ItemViewHolder>() {

    /**
     * Declared as a fun interface, so Kotlin callers can pass a lambda as the listener.
     */
    fun interface OnItemClickListener {

        fun onItemClick(item: IdentityModel)
    }

    var itemClickListener: OnItemClickListener? = null
        private set

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        data[position].let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding1 = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.relative_textview,
            parent,
            false
        )
        // The cast throws ClassCastException if the layout's generated binding is not a
        // RelativeTextBinding.
        val binding = binding1 as RelativeTextBinding
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ItemViewHolder(private val binding: RelativeTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: IdentityModel) {
            // itemClickListener is read when the tap happens, not at bind time, so a listener set
            // later still receives taps. While it is null, taps do nothing.
            binding.container.setOnClickListener { v: View? ->
                itemClickListener?.onItemClick(
                    data
                )
            }
            binding.text.text = data.sectionName
        }
    }
}
