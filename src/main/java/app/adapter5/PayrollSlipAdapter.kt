/*
 * Lists ResultPayrollCycleModel entries using the action_sheet layout. Each entry is bound to
 * trackItem and the shared PayrollSlipListener to actionItem. The adapter does not call the
 * listener, so reacting to a chosen slip depends on the layout's bindings.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActionSheetBinding
import payroll2.ResultPayrollCycleModel

class PayrollSlipAdapter(
    private val items : ArrayList<ResultPayrollCycleModel>, private val listener : PayrollSlipListener
) : RecyclerView.Adapter<PayrollSlipAdapter.PayrollSlipHolder>() {

    override fun onCreateViewHolder(
        parent : ViewGroup, viewType : Int
    ) : PayrollSlipHolder {
        val binding = DataBindingUtil.inflate<ActionSheetBinding>(
            LayoutInflater.from(parent.context), R.layout.action_sheet, parent, false
        )
        return PayrollSlipHolder(binding)
    }

    /**
     * The adapter keeps the ArrayList by reference, so new rows appear only after a notify call
     * following any addition.
     */
    override fun getItemCount() : Int = items.size
    override fun onBindViewHolder(
        holder : PayrollSlipHolder, position : Int
    ) = holder.bind(items[position], listener)

    inner class PayrollSlipHolder(private val binding : ActionSheetBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item : ResultPayrollCycleModel, listener : PayrollSlipListener) {
            binding.trackItem = item
            binding.actionItem = listener
            binding.executePendingBindings()
        }
    }

    /**
     * Receives the chosen ResultPayrollCycleModel.
     */
    interface PayrollSlipListener {
        fun onSlipSelected(item : ResultPayrollCycleModel)
    }
}
