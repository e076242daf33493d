/*
 * Lists ResultEmployeeITDeclaration entries in the lsv_master_tax_group_name row layout. Each
 * entry is bound to uiState and the shared PayrollSelectListener to listener. Selection handling
 * depends on how the layout uses the listener; this adapter only wires the objects in.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageActionBinding
import payroll2.ResultEmployeeITDeclaration

class PayrollSelectAdapter(
    private val items : ArrayList<ResultEmployeeITDeclaration>, private val listener : PayrollSelectListener
) : RecyclerView.Adapter<PayrollSelectAdapter.PayrollSelectHolder>() {

    override fun onCreateViewHolder(
        parent : ViewGroup, viewType : Int
    ) : PayrollSelectHolder {
        val binding = DataBindingUtil.inflate<ImageActionBinding>(
            LayoutInflater.from(parent.context), R.layout.lsv_master_tax_group_name, parent, false
        )
        return PayrollSelectHolder(binding)
    }

    override fun getItemCount() : Int = items.size
    override fun onBindViewHolder(
        holder : PayrollSelectHolder, position : Int
    ) = holder.bind(items[position], listener)

    inner class PayrollSelectHolder(private val binding : ImageActionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item : ResultEmployeeITDeclaration, listener : PayrollSelectListener) {
            binding.uiState = item
            binding.listener = listener
            // Forces the bindings to apply now, so a recycled row does not briefly show the
            // previous entry.
            binding.executePendingBindings()
        }
    }

    /**
     * Receives the selected entry; no code here calls it directly.
     */
    interface PayrollSelectListener {
        fun onItemSelected(item : ResultEmployeeITDeclaration)
    }
}
