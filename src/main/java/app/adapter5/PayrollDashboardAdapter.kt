/*
 * Lists PayrollDashboardModel entries as dashboard rows. Each row's item is bound, and the shared
 * DashboardActionListener is handed to the layout's model variable. The adapter never calls the
 * listener itself, so any tap handling depends on the row layout's binding expressions.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding4
import payroll2.PayrollDashboardModel

class PayrollDashboardAdapter(
    private val items : List<PayrollDashboardModel>, private val listener : DashboardActionListener
) : RecyclerView.Adapter<PayrollDashboardAdapter.PayrollDashboardHolder>() {

    override fun onCreateViewHolder(
        parent : ViewGroup, viewType : Int
    ) : PayrollDashboardHolder {
        val binding = DataBindingUtil.inflate<ImageTextBinding4>(
            LayoutInflater.from(parent.context), R.layout.lsv_payroll_dashboard, parent, false
        )
        return PayrollDashboardHolder(binding)
    }

    /**
     * The adapter counts the list it was given and keeps a reference to it rather than a copy, so
     * any change to that list needs a notify call.
     */
    override fun getItemCount() : Int = items.size
    override fun onBindViewHolder(
        holder : PayrollDashboardHolder, position : Int
    ) = holder.bind(items[position], listener)

    inner class PayrollDashboardHolder(private val binding : ImageTextBinding4) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item : PayrollDashboardModel, listener : DashboardActionListener) {
            binding.item = item
            binding.model = listener
            binding.executePendingBindings()
        }
    }

}
