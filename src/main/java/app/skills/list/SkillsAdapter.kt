/*
 * Shows DependentModel entries in rows from the lsv_dependents layout, with a popup menu on each
 * row for edit and remove. Menu choices are reported through OnItemClickListener as the row view,
 * the bound position and an action code. A row's date of birth is formatted by AppUtils, and each
 * row's menu button is shown or hidden from its isViewOnly value.
 */
package app.skills.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DependentRowBinding
import app.text.AppUtils
import dependent.DependentModel
import io.hrms.ixnodor.R

class SkillsAdapter(val context: Context,private val items: ArrayList<DependentModel>) :
    RecyclerView.Adapter<SkillsAdapter.SkillViewHolder>() {

    var listener: OnItemClickListener? = null
        private set

    fun setItemClickListener(itemClickListener: OnItemClickListener) {
        listener = itemClickListener
    }

    interface OnItemClickListener {
        /**
         * action is 2 for edit and 1 for remove.
         */
        fun onItemAction(view: View, position: Int, action: Int)
    }

    inner class SkillViewHolder(private val binding: DependentRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DependentModel, position: Int) {

            val menu = binding.buttonMenu
            // position is captured at bind time, so the popup reports the index the row had when
            // it was last bound.
            menu.setOnClickListener { showPopupMenu(menu, position) }

            binding.textTitle.text = data.firstname
            binding.textSubtitle.text = data.relationship
            binding.textFooter.text = data.contactnumber

            // Null, empty and the literal text "null" all show "-", so a date that arrives as the
            // string "null" is never passed to the formatter.
            if (data.dob != null && data.dob.length != 0 && data.dob != "null") {
                binding.textDetail.text = AppUtils.formatDateForDisplay(data.dob)
            } else {
                binding.textDetail.text = "-"
            }

            // View-only entries offer no menu
            if (data.isViewOnly!!.startsWith("1")) {
                menu.visibility = View.GONE
            } else {
                menu.visibility = View.VISIBLE
            }
        }

        private fun showPopupMenu(menu: ImageView, position: Int) {
            // The popup is anchored to the bound row's buttonMenu; the menu parameter is not used.
            val popup = PopupMenu(context, binding.buttonMenu)
            popup.inflate(R.menu.menu_dependent_options)
            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.edit_dependent -> listener?.onItemAction(itemView, position, 2)
                    R.id.remove_dependent -> listener?.onItemAction(itemView, position, 1)
                }
                // false leaves the click unconsumed; the listener has already run by then.
                false
            }
            popup.show()
        }
    }

    override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
        holder.bind(items[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillViewHolder {
        val binding: DependentRowBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.lsv_dependents,
            parent, false
        )
        return SkillViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
