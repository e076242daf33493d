/*
 * Shows a list of EmployeeStat items in a RecyclerView, one data-bound card per item, with no
 * filtering or limit. onCreateViewHolder inflates lsv_employee_stat into a CardBinding, and
 * onBindViewHolder hands the item at that position to the holder, which sets it on the binding.
 */
package adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.CardBinding
import employee.dashboard.EmployeeStat

class EmployeeStatAdapter(private val items: List<EmployeeStat>) :
    RecyclerView.Adapter<EmployeeStatAdapter.EmployeeStatViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeStatViewHolder {
        val binding = DataBindingUtil.inflate<CardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.lsv_employee_stat,
            parent,
            false
        )
        return EmployeeStatViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: EmployeeStatViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class EmployeeStatViewHolder(private val binding: CardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: EmployeeStat) {
            binding.setItem(item)
            // Runs the binding at once instead of on the next frame, so a recycled card shows the
            // new item before it is drawn.
            binding.executePendingBindings()
        }
    }
}
