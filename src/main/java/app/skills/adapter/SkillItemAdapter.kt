/*
 * Binds Version records to rows from the lsv_drive_version layout and sends the user's edit and
 * delete choices to an ItemActionListener. Each row formats the record's createddate into a date
 * plus a twelve-hour time through AppUtils. When the adapter is built with both canEdit and
 * canDelete, the title is the tap target for edit and the menu and footer are hidden. Otherwise
 * the icon's popup menu and the footer are shown and the title is hidden. Events are dropped while
 * no listener is set.
 */
package app.skills.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageRowBinding
import app.model.Version
import app.text.AppUtils
import io.hrms.ixnodor.R

class SkillItemAdapter(
    val context: Context,
    private val items: ArrayList<Version>,
    val canEdit: Boolean,
    val canDelete: Boolean
) :
    RecyclerView.Adapter<SkillItemAdapter.ViewHolder>() {

    /**
     * Stays null until setListener is called, and all dispatch uses a null-safe call, so taps
     * before then do nothing.
     */
    var listener: ItemActionListener? = null
        private set

    fun setListener(onItemClickListener: ItemActionListener) {
        this.listener = onItemClickListener
    }

    interface ItemActionListener {
        fun onItemRemove(data: Version)
        /**
         * isDelete and isEdit tell the two actions apart: the footer sends (true, false) and both
         * the title and the menu's edit item send (false, true).
         */
        fun onItemAction(data: Version, isDelete: Boolean, isEdit: Boolean)
    }

    inner class ViewHolder(private val binding: ImageRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Version) {

            val menu = binding.imageIcon
            menu.setOnClickListener { showPopupMenu(data, menu) }
            binding.textTitle.setOnClickListener {  editContact(data,it) }
            binding.textFooter.setOnClickListener { deleteContact(data, it) }
            // Only when both flags are true does the title become the row's action; any other
            // combination shows the menu icon and footer and hides the title.
            if (canEdit && canDelete) {
                menu.visibility = View.INVISIBLE
                binding.textFooter.visibility = View.GONE
                binding.textTitle.visibility = View.VISIBLE
            } else {
                menu.visibility = View.VISIBLE
                binding.textFooter.visibility = View.VISIBLE
                binding.textTitle.visibility = View.GONE
            }

            binding.apply {
                textDetail.text = data.documentname
                // createdDate holds a date and a time separated by a space
                val dateCreate: String = data.createddate.split(" ")[0]
                val dateFormat: String? = AppUtils.formatDateForDisplay(dateCreate)
                // Index [1] needs at least one space in createddate; a value without one throws
                // here and binding fails.
                val timeFormat = AppUtils.toTwelveHourTime(
                    data.createddate
                        .split(" ")[1]
                )
                textSubtitle.text = "$dateFormat $timeFormat"
            }
        }

        private fun showPopupMenu(data: Version, menu: ImageView?) {
            // The anchor is force-unwrapped, so a null ImageView throws; bind always passes
            // binding.imageIcon.
            val popup = PopupMenu(context, menu!!)
            popup.inflate(R.menu.menu_contact)
            popup.setOnMenuItemClickListener { menuItem ->

                when (menuItem.itemId) {
                    R.id.action_edit -> listener?.onItemAction(data, false, true)
                    // Delete from the menu goes to onItemRemove, while the footer's delete goes to
                    // onItemAction with isDelete true.
                    R.id.action_delete -> listener?.onItemRemove(data)
                }
                // Returning false reports the click as not consumed, after the listener has
                // already been called.
                false
            }
            popup.show()
        }

    }

    private fun deleteContact(data: Version, it: View?) {
        listener?.onItemAction(data, true, false)
    }

    private fun editContact(data: Version, view: View?) {
        listener?.onItemAction(data, false, true)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ImageRowBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.lsv_drive_version,
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
