/*
 * Lists ResultEmployeeITDeclaration entries and gives each row both its entry and a
 * PayrollCycleListener through data binding. The adapter never calls the listener itself; any
 * reaction to a tap depends on how the row layout uses the listener variable.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.PayrollCycleBinding
import payroll2.ResultEmployeeITDeclaration

class PayrollCycleAdapter(
    private val items : ArrayList<ResultEmployeeITDeclaration>, private val listener : PayrollCycleListener
) : RecyclerView.Adapter<PayrollCycleAdapter.PayrollCycleHolder>() {

    override fun onCreateViewHolder(
        parent : ViewGroup, viewType : Int
    ) : PayrollCycleHolder {
        val binding = DataBindingUtil.inflate<PayrollCycleBinding>(
            LayoutInflater.from(parent.context), R.layout.lsv_payroll_cycle, parent, false
        )
        return PayrollCycleHolder(binding)
    }

    override fun getItemCount() : Int = items.size
    override fun onBindViewHolder(
        holder : PayrollCycleHolder, position : Int
    ) = holder.bind(items[position], listener)

    inner class PayrollCycleHolder(private val binding : PayrollCycleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item : ResultEmployeeITDeclaration, listener : PayrollCycleListener) {
            binding.item = item
            binding.listener = listener
            binding.executePendingBindings()
        }
    }

    /**
     * Implementations receive a ResultEmployeeITDeclaration, and no code in this adapter calls the
     * method directly.
     */
    interface PayrollCycleListener {
        fun onCycleSelected(item : ResultEmployeeITDeclaration)
    }
}
