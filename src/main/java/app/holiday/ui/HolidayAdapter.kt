/*
 * Shows NotificationCenterModel rows in a RecyclerView using two layouts. Rows with isDateDisplay
 * set show their header text in single_text, and all other rows show a message, a left icon and an
 * optional action icon in icon_pair_label. getItemViewType and onBindViewHolder branch on the same
 * flag, so the holder cast during binding always matches the holder type created for that row.
 * setItems only replaces the list contents and calls no notify method, so the caller must trigger
 * a refresh. A tap on the action icon goes to itemClickListener with the row's view, its position
 * and the whole item list.
 */
package app.holiday.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconPairLabelBinding
import app.binding.SingleTextBinding2
import app.notification.NotificationCenterModel
import io.hrms.ixnodor.R

class HolidayAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder; the two values
     * must stay different.
     */
    private val TYPE_HEADER = 1
    private val TYPE_ITEM = 2
    var itemClickListener: OnItemClickListener? = null
    /**
     * The list is mutated in place and never reassigned, so anyone holding this reference sees
     * every later setItems change.
     */
    val items = ArrayList<NotificationCenterModel>()

    /**
     * If the list passed in is items itself, clear() empties it before addAll runs, and the
     * adapter ends up empty.
     */
    fun setItems(arrayList: ArrayList<NotificationCenterModel>) {
        this.items.clear()
        this.items.addAll(arrayList)
    }

    override fun getItemCount(): Int = items.size

    // Date rows use the header layout, all other rows the action layout
    override fun getItemViewType(position: Int): Int
        = if (items[position].isDateDisplay) TYPE_HEADER else TYPE_ITEM

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch uses the same flag as getItemViewType, which keeps the holder casts below
        // from failing.
        if (items[position].isDateDisplay) {
            (holder as ItemViewHolder).bind(items[position])
        } else {
            (holder as ActionViewHolder).bind(items[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val binding = DataBindingUtil.inflate<SingleTextBinding2>(
                LayoutInflater.from(parent.context), R.layout.single_text, parent, false
            )
            ItemViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<IconPairLabelBinding>(
                LayoutInflater.from(parent.context), R.layout.icon_pair_label, parent, false
            )
            ActionViewHolder(binding)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, items: ArrayList<NotificationCenterModel>)
    }

    inner class ItemViewHolder(private val binding: SingleTextBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: NotificationCenterModel) {
            binding.label.text = data.header
        }
    }

    inner class ActionViewHolder(private val binding: IconPairLabelBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(item: NotificationCenterModel, position: Int) {
            // The listener is set again on every bind and uses the position from bind time. With
            // no itemClickListener set, a tap does nothing.
            binding.rightIcon.setOnClickListener {
                itemClickListener?.onItemClick(itemView, position, items)
            }
            binding.label.setText(item.message.text)
            // notificationIcon is used as a drawable resource id and resolved with the adapter's
            // context.
            binding.leftIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    item.notificationIcon
                )
            )
            // The action icon is only shown for entity 1 rows that carry a request code
            if (item.entityid.toInt() == 1 && item.requestCode != null) {
                // Both branches set the visibility, so a recycled holder never keeps the previous
                // row's icon state; GONE also gives up the icon's layout space.
                binding.rightIcon.visibility = View.VISIBLE
            } else {
                binding.rightIcon.visibility = View.GONE
            }
        }
    }
}
