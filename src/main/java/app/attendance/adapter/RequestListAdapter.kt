/*
 * Shows contact entries in a RecyclerView, one row per ContactModel, with two text fields and two
 * icons filled from the model. Each row can offer an edit/delete popup menu on its third image,
 * which is hidden for view-only entries. A menu choice goes to the single listener set through
 * setOnItemClickListener, together with the row position and an action code.
 */
package app.attendance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTripleBinding
import app.contact.ContactModel
import io.hrms.ixnodor.R

class RequestListAdapter(
    val context: Context,
    private var items: ArrayList<ContactModel>
) : RecyclerView.Adapter<RequestListAdapter.RequestViewHolder>() {

    /**
     * Settable only through setOnItemClickListener; while it is null, menu choices are ignored.
     */
    var clickListener: OnItemClickListener? = null
        private set

    interface OnItemClickListener {
        /**
         * action is 1 for edit and 2 for delete, as sent by showPopupMenu.
         */
        fun onItemAction(itemView: View, position: Int, action: Int)
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        clickListener = itemClickListener
    }

    inner class RequestViewHolder(private val binding: ImageTripleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContactModel, position: Int) {
            binding.image3.setOnClickListener {
                showPopupMenu(it, position)
            }

            binding.text1.text = item.contactTypeValue
            binding.text2.text = item.contactTagName
            binding.image2.setImageResource(item.contactTypeIcon)
            binding.image1.setImageResource(item.contactTagTypeIcon)

            // Both branches are needed because holders are recycled: a row reused after a
            // view-only item would otherwise keep the menu hidden.
            if(item.isViewOnly.equals("1")) {
                binding.image3.visibility = View.GONE
            }else {
                binding.image3.visibility = View.VISIBLE
            }
        }

        private fun showPopupMenu(view: View, position: Int) {
            // The menu is anchored to image3, and the position reported is the one captured when
            // the row was bound.
            val popup = PopupMenu(context, binding.image3)
            popup.inflate(R.menu.editactions_menu)
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.delete -> clickListener?.onItemAction(itemView, position, 2)
                    R.id.edit -> clickListener?.onItemAction(itemView, position, 1)
                    else -> false
                }
                false
            }
            popup.show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ImageTripleBinding>(layoutInflater, R.layout.image_triple, parent, false)
        return RequestViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item,position)
    }

    override fun getItemCount() = items.size
}
