/*
 * Shows each DataItem as a label, its count and a badge. Rows with a zero count use the primary
 * color with no badge background, and taps on them are ignored. Other rows use the accent color
 * and the rounded_warning background, and they report taps to clickListener. The listener is read
 * at tap time, so setting it after the list is shown still works. While it is null, taps do
 * nothing.
 */
package app.listing

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.assets.model.DataItem
import databinding.ListingItemBinding
import io.hrms.ixnodor.R

class ItemAdapter(
    val context: Context,
    private val data: List<DataItem>
                  ) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    interface OnItemClickListener {

        fun onItemClick(items: DataItem)
    }

    /**
     * Public, so it can be assigned directly or through setOnItemClickListener; both write this
     * same field.
     */
    var clickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        clickListener = onItemClickListener
    }

    inner class ItemViewHolder(val binding: ListingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every branch sets both text colors and the badge background, so a recycled row never
         * keeps the look of a row it showed before.
         */
        fun bind(data: DataItem) = with(binding) {

            labelText.text = data.displayName
            countText.text = data.count.toString()

            if (data.count == 0) {
                // Resource id 0 removes the background, which clears a rounded_warning left over
                // from a recycled non-zero row.
                badgeView.setBackgroundResource(0)
                labelText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                                          )
                                      )
                countText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                                          )
                                      )
            } else {
                labelText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                                          )
                                      )
                countText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                                          )
                                      )
                badgeView.setBackgroundResource(R.drawable.rounded_warning)
            }

            badgeView.setOnClickListener {
                // Checks the count of the item that was bound when this handler was set. Example:
                // a count of 3 calls onItemClick, while a count of 0 does nothing even when a
                // listener is present.
                if (data.count != 0) {
                    clickListener?.onItemClick(data)
                }
            }

        }

    }

    /**
     * Inflates lsv_request_center with attachToRoot false, which leaves attaching the row to the
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent.context
                ), R.layout.lsv_request_center, parent, false
            )
        )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
