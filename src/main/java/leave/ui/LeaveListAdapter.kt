/*
 * Binds employment records into panel_row rows showing role, company and a from/to date pair. Edit
 * and delete choices from a per-row popup menu go to one listener. onBindViewHolder passes each
 * record and its position to the holder's bind, which sets the texts and installs the icon's click
 * handler. That handler builds the popup only when the icon is tapped. Rows flagged isCurrentExp
 * hide the icon, so they offer no edit or delete.
 */
package leave.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.experience.model.EmploymentEditModel
import app.binding.PanelRowBinding
import io.hrms.ixnodor.R

class LeaveListAdapter(val context: Context, private var items: ArrayList<EmploymentEditModel>) :
    RecyclerView.Adapter<LeaveListAdapter.LeaveViewHolder>() {

    var itemClickListener: LeaveItemClickListener? = null
        private set

    override fun onBindViewHolder(holder: LeaveViewHolder, position: Int) {
        // position comes from RecyclerView and stays within getItemCount, so indexing items
        // directly is in range.
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaveViewHolder {
        val binding = DataBindingUtil.inflate<PanelRowBinding>(
            LayoutInflater.from(parent.context)
            , R.layout.panel_row,
            parent,
            false
        )
        return LeaveViewHolder(binding)
    }

    fun setOnItemClickListener(itemClickListener: LeaveItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return items.size
    }
    inner class LeaveViewHolder(private val binding: PanelRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: EmploymentEditModel, position: Int) {

            // Reinstalled on every bind. The handler captures the position given to bind at that
            // moment, not a position read at tap time.
            binding.icon.setOnClickListener{


                val popup = PopupMenu(context, binding.icon)
                popup.inflate(R.menu.exp_menu)

                // Edit maps to click type 2 and delete to 1, matching the listener's codes; any
                // other menu id does nothing.
                popup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.edit -> {
                            itemClickListener?.onItemClick(itemView, position, 2)
                        }
                        R.id.delete -> {
                            itemClickListener?.onItemClick(itemView, position, 1)
                        }
                    }
                    // Returning false reports the menu item as not consumed by this handler.
                    false
                }
                popup.show()
            }

            binding.labelB.setText(data.companyname)
            binding.labelA.setText(data.workrolename)
            // Current records show fromdate/todate, and others show companydoj/separationdate.
            // Each branch sets visibility explicitly because a recycled row keeps whatever the
            // last bind left.
            if (data.isCurrentExp){
                binding.icon.visibility = View.GONE
                binding.labelC.setText("From: "+data.fromdate)
                binding.labelD.setText("To: "+data.todate)
            }
            else{
                binding.icon.visibility = View.VISIBLE
                binding.labelC.setText("From: "+data.companydoj)
                binding.labelD.setText("To: "+data.separationdate)
            }


        }
    }

    interface LeaveItemClickListener {
        fun onItemClick(view: View, itemId:Int, clickType:Int) //clickType:1-Delete, 2-Edit
    }

}
