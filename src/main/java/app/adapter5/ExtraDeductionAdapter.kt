/*
 * Binds each ExtraDeductionLogs to one row through the binding's extraDeductionLogs variable. The
 * row count equals the list size, and the list is only read here.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextTripleBinding
import payroll2.ExtraDeductionLogs

/**
 * Shows the same ExtraDeductionLogs type as TransactionTimelineAdapter, but through the
 * lsv_extra_deduction_view_logs layout. It is display only, with no listener.
 */
class ExtraDeductionAdapter(private val data: List<ExtraDeductionLogs>) : RecyclerView.Adapter<ExtraDeductionAdapter.ExtraDeductionHolder>(){


    inner class ExtraDeductionHolder(private val extraDeductionViewLogsDataBinding: TextTripleBinding): RecyclerView.ViewHolder(extraDeductionViewLogsDataBinding.root){
        fun bind(item: ExtraDeductionLogs){
            extraDeductionViewLogsDataBinding.extraDeductionLogs = item
            // Runs pending bindings at once so a reused row shows this item before layout.
            extraDeductionViewLogsDataBinding.executePendingBindings()
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtraDeductionHolder {
        // Inflated unattached because RecyclerView adds the view; parent still supplies the layout
        // params.
        return ExtraDeductionHolder(DataBindingUtil.inflate<TextTripleBinding>(LayoutInflater.from(parent.context), R.
        layout.lsv_extra_deduction_view_logs, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ExtraDeductionHolder, position: Int) {
        // The position comes from RecyclerView and stays below getItemCount, so the index is in
        // range as long as the list isn't changed underneath.
        val item = data[position]
        holder.bind(item)
    }
}
