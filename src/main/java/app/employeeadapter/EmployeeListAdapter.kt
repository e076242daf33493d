/*
 * Shows a RecyclerView list of skills, each row with the skill name, one star image per rating
 * point and an options icon. Binding fills a row from the SkillsModel at its position. Tapping the
 * icon opens a popup menu, and an edit or delete choice is sent with a type code to the registered
 * OnItemClickListener. If no listener is registered, menu choices do nothing.
 */
package app.employeeadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.skills.model.SkillsModel
import app.binding.ItemImageBinding2
import io.hrms.ixnodor.R
import java.util.ArrayList

class EmployeeListAdapter(
    val context: Context,
    private val data: ArrayList<SkillsModel>
) : RecyclerView.Adapter<EmployeeListAdapter.EmployeeViewHolder>() {
    /**
     * Only setOnItemClickListener can set this, and it is null until then.
     */
    var itemClickListener: OnItemClickListener? = null
        private set

    interface OnItemClickListener {
        /**
         * type is 1 for edit and 2 for delete, as sent by onPopupMenuItemClick.
         */
        fun onItemClick(view: View, position: Int, type: Int)
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    inner class EmployeeViewHolder(private val binding: ItemImageBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SkillsModel, position: Int) {
            // The listener is set again on every bind so the click reports this row's current
            // position, not the position from an earlier use of a recycled holder.
            binding.icon.setOnClickListener {
                showPopupMenu(this@EmployeeListAdapter, this, position, it)
            }
            binding.label.text = data.skill
            // A recycled row still holds the stars of its earlier item, so they are cleared before
            // new ones are added; without this a row would show both counts added together.
            binding.container.removeAllViews()
            // One star per rating point
            val rating = data.rating!!.toInt()
            // A rating that converts to 3 adds three star views; a rating of 0 or less adds none.
            for (i in 0 until rating) {
                val imageView = ImageView(context).apply {
                    setPadding(4, 4, 4, 4)
                    setImageResource(R.drawable.baseline_star_rate_24)
                }
                binding.container.addView(imageView)
            }
            // Only the string "1" hides the options icon; any other value shows it.
            if (data.isViewOnly.equals("1")){
                binding.icon.visibility = View.GONE
            }else{
                binding.icon.visibility = View.VISIBLE
            }
        }

        private fun showPopupMenu(
            adapter: EmployeeListAdapter,
            holder: EmployeeViewHolder,
            position: Int,
            view: View?
        ) {
            // Inflate the popup menu
            val popupMenu = PopupMenu(adapter.context, holder.binding.icon)
            popupMenu.inflate(R.menu.menu_skill_options)

            // Set click listener for popup menu items
            popupMenu.setOnMenuItemClickListener { menuItem ->
                onPopupMenuItemClick(adapter, holder, position, menuItem)
            }

            // Show popup menu
            popupMenu.show()
        }

        private fun onPopupMenuItemClick(
            adapter: EmployeeListAdapter,
            holder: EmployeeViewHolder,
            position: Int,
            item: MenuItem
        ): Boolean {
            when (item.itemId) {
                R.id.nav_delete -> {
                    adapter.itemClickListener?.onItemClick(holder.itemView, position, 2)
                }

                R.id.nav_edit -> {
                    adapter.itemClickListener?.onItemClick(holder.itemView, position, 1)
                }
            }
            // Returning false tells PopupMenu the item click was not handled here.
            return false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.lsv_skills_edit,
            parent,
            false
        ) as ItemImageBinding2
        // The cast assumes lsv_skills_edit generates ItemImageBinding2. Any other binding throws
        // ClassCastException.
        return EmployeeViewHolder(binding)
    }

    /**
     * position indexes data directly, so data must not change size without notifying the adapter.
     */
    override fun onBindViewHolder(holder: EmployeeViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item, position)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
