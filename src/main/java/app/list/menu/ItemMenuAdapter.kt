/*
 * Lists LanguageModel rows from image_linear_item, showing language, fluency type and fluency
 * action, and lets the user pick edit or delete from a popup menu anchored on the row's icon. bind
 * fills the texts, hides the icon when isViewOnly is "1" and wires the icon's click to
 * showPopupMenu. The chosen menu item goes to the single ItemMenuClickListener with code 2 for
 * edit or 1 for delete, along with the position captured at bind time. While no listener is set,
 * menu choices are ignored.
 */
package app.list.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.ImageLinearItemBinding
import app.model5.LanguageModel
import java.util.ArrayList

class ItemMenuAdapter(val context: Context, private var data: ArrayList<LanguageModel>) : RecyclerView.Adapter<ItemMenuAdapter.ItemMenuViewHolder>() {

    private var itemClickListener: ItemMenuClickListener? = null

    fun setItemClickListener(itemClickListener: ItemMenuClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface ItemMenuClickListener {
        fun onItemMenuAction(view: View, position: Int, action: Int)
    }

    inner class ItemMenuViewHolder(private val binding: ImageLinearItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: LanguageModel, position: Int) {

            binding.icon.setOnClickListener { view ->
                showPopupMenu(this@ItemMenuAdapter, this@ItemMenuViewHolder, position, view)
            }

            binding.footerText.text = data.language
            binding.bodyText.text = data.fluencytype
            binding.headerText.text = data.fluencyaction

            // Only a value equal to "1" hides the icon, which removes the only way to open the
            // edit/delete menu for that row; any other value shows it.
            if (data.isViewOnly.equals("1")) {
                binding.icon.visibility = View.GONE
            } else {
                // This branch is needed because holders are recycled, and a holder last bound to a
                // view-only row would otherwise keep its icon GONE.
                binding.icon.visibility = View.VISIBLE
            }
        }

        private fun showPopupMenu(adapter: ItemMenuAdapter, holder: ItemMenuViewHolder, position: Int, view: View) {
            // A new PopupMenu is built on every tap, anchored to this holder's icon.
            val popupMenu = PopupMenu(adapter.context, holder.binding.icon)
            popupMenu.inflate(R.menu.menu_edit_delete_action)

            popupMenu.setOnMenuItemClickListener { item -> onPopupMenuItemClick(adapter, holder, position, item) }
            popupMenu.show()
        }

        private fun onPopupMenuItemClick(view: ItemMenuAdapter, holder: ItemMenuViewHolder, position: Int, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.action_edit -> {
                    if (null != view.itemClickListener) {
                        view.itemClickListener!!.onItemMenuAction(holder.itemView, position, 2)
                    }
                }

                R.id.action_delete -> {
                    if (null != view.itemClickListener) {
                        view.itemClickListener!!.onItemMenuAction(holder.itemView, position, 1)
                    }
                }
            }
            // Returning false tells PopupMenu the click was not consumed here; the chosen action
            // has already been forwarded to the listener above.
            return false
        }
    }

    override fun onBindViewHolder(holder: ItemMenuViewHolder, position: Int) {
        val data: LanguageModel = data[position]
        holder.bind(data, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemMenuViewHolder {
        val itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.image_linear_item,
                parent,
                false) as ImageLinearItemBinding

        return ItemMenuViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
