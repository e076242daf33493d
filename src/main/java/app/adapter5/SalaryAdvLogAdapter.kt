/*
 * Lists AdvanceLog entries as detail rows in the lsv_salary_advance_logs layout, one row per
 * entry, and hands each entry to the layout's detail variable.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailRowBinding
import payroll2.AdvanceLog

class SalaryAdvLogAdapter(
    private val items : List<AdvanceLog>
) : RecyclerView.Adapter<SalaryAdvLogAdapter.SalaryAdvLogHolder>() {

    override fun onCreateViewHolder(
        parent : ViewGroup, viewType : Int
    ) : SalaryAdvLogHolder {
        val binding = DataBindingUtil.inflate<DetailRowBinding>(
            LayoutInflater.from(parent.context), R.layout.lsv_salary_advance_logs, parent, false
        )
        return SalaryAdvLogHolder(binding)
    }

    /**
     * The row count follows the list passed in, so an empty list shows no rows.
     */
    override fun getItemCount() : Int = items.size
    override fun onBindViewHolder(
        holder : SalaryAdvLogHolder, position : Int
    ) = holder.bind(items[position])

    inner class SalaryAdvLogHolder(private val binding : DetailRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item : AdvanceLog) {
            binding.detail = item
            // Applying the bindings right away keeps a recycled row from showing the old entry for
            // a frame.
            binding.executePendingBindings()
        }
    }

}
