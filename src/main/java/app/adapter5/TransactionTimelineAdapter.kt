/*
 * Lists ExtraDeductionLogs as lsv_extra_deduction_trans_timeline rows, setting each item as the
 * binding's state variable. The list is only read, and no listener is bound.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DualTextBinding
import payroll2.ExtraDeductionLogs

class TransactionTimelineAdapter(private val data: List<ExtraDeductionLogs>) : RecyclerView.Adapter<TransactionTimelineAdapter.TransactionTimelineHolder>(){


    inner class TransactionTimelineHolder(private val transactionTimelineDataBinding: DualTextBinding): RecyclerView.ViewHolder(transactionTimelineDataBinding.root){
        fun bind(item: ExtraDeductionLogs){
            transactionTimelineDataBinding.state = item
            // Runs now so a reused row shows this item before layout.
            transactionTimelineDataBinding.executePendingBindings()
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionTimelineHolder {
        // Left unattached; RecyclerView attaches the row itself.
        return TransactionTimelineHolder(DataBindingUtil.inflate<DualTextBinding>(LayoutInflater.from(parent.context), R.
        layout.lsv_extra_deduction_trans_timeline, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: TransactionTimelineHolder, position: Int) {
        // One row per list element, in list order.
        val item = data[position]
        holder.bind(item)
    }
}
