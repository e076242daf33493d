/*
 * Lists AddressModel entries as rows that show the first address line, a combined location line
 * and the address type. Each row has an image that opens a popup menu. Choosing edit or delete in
 * that menu calls the optional listener with the row's view, its position and code 1 or 2. Rows
 * whose isViewOnly is "1" hide the image, so those rows offer no menu. Binding runs from
 * onBindViewHolder into ViewHolder.bind, which also sets the image's click handler.
 */
package menu

import io.hrms.ixnodor.R
import address2.AddressModel
import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextsBinding
import java.util.ArrayList

class MenuAdapter(val context: Context, private val items: ArrayList<AddressModel>) : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {
    var clickListener: ItemClickListener? = null
        private set

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.lsv_address, parent, false) as ImageTextsBinding
        return ViewHolder(mBinding)
    }

    fun setOnItemClickListener(itemClickListener: ItemClickListener) {
        clickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int, proInvId: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(private val binding: ImageTextsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AddressModel, position: Int) {
            binding.image.setOnClickListener { view ->
                showPopupMenu(view, position)
            }

            binding.tvQuas.text = item.addressLine1
            // Joins the location parts into one line. For example, country A, state B, city C and
            // pincode 123 give "A, B, C - 123".
            binding.tvTitleText.text = "${item.countryName}, ${item.stateName}, ${item.cityName} - ${item.pincode}"
            binding.tvOt.text = item.addressTypeName
            // Only the exact string "1" hides the image; any other value shows it. Both branches
            // set visibility because a recycled holder may still carry GONE from an earlier row.
            if(item.isViewOnly.equals("1", false))
            {
                binding.image.visibility=View.GONE
            }
            else {
                binding.image.visibility=View.VISIBLE
            }
        }

        private fun showPopupMenu(view: View, position: Int) {
            // A new menu is built on every tap, and it is anchored to the row's image rather than
            // to the view passed in.
            val popupMenu = PopupMenu(context, binding.image)
            popupMenu.inflate(R.menu.bottom_navigation_menu)
            popupMenu.setOnMenuItemClickListener { item ->
                onMenuItemClick(item, position)
                // Returning false reports the item click as not handled by this listener.
                false
            }
            popupMenu.show()
        }

        private fun onMenuItemClick(item: MenuItem, position: Int) {
            // Menu items other than action_edit and action_delete fall through without calling the
            // listener.
            when (item.itemId) {
                R.id.action_edit -> clickListener?.onItemClick(itemView, position, 1)
                R.id.action_delete -> clickListener?.onItemClick(itemView, position, 2)
            }
        }

    }
}
