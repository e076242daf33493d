/*
 * Shows AdvanceLog entries as a transaction timeline in the lsv_salary_advance_trans_timeline
 * layout and binds each entry to the layout's item variable. It takes the same AdvanceLog type as
 * SalaryAdvLogAdapter but uses a different row layout.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SalaryAdvTransBinding
import payroll2.AdvanceLog

class SalaryAdvTransAdapter(
    private val items : List<AdvanceLog>
) : RecyclerView.Adapter<SalaryAdvTransAdapter.SalaryAdvTransHolder>() {

    override fun onCreateViewHolder(
        parent : ViewGroup, viewType : Int
    ) : SalaryAdvTransHolder {
        val binding = DataBindingUtil.inflate<SalaryAdvTransBinding>(
            LayoutInflater.from(parent.context), R.layout.lsv_salary_advance_trans_timeline, parent, false
        )
        return SalaryAdvTransHolder(binding)
    }

    override fun getItemCount() : Int = items.size
    override fun onBindViewHolder(
        holder : SalaryAdvTransHolder, position : Int
    ) = holder.bind(items[position])

    inner class SalaryAdvTransHolder(private val binding : SalaryAdvTransBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item : AdvanceLog) {
            binding.item = item
            // Runs the pending bindings now, so the row's views hold this entry's values before it
            // is drawn.
            binding.executePendingBindings()
        }
    }

}
