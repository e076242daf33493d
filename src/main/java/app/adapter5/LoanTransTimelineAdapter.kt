/*
 * Lists LoanLogs entries as timeline rows, one row for each element, and hands each entry to the
 * row layout through data binding.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTitleBinding
import payroll2.LoanLogs

class LoanTransTimelineAdapter(
    private val items : List<LoanLogs>
) : RecyclerView.Adapter<LoanTransTimelineAdapter.LoanTransTimelineHolder>() {

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : LoanTransTimelineHolder {
        val binding = DataBindingUtil.inflate<ItemTitleBinding>(
            LayoutInflater.from(parent.context), R.layout.lsv_loan_timeline_transaction, parent, false
        )
        return LoanTransTimelineHolder(binding)
    }

    /**
     * The row count follows the list passed in; whoever changes that list must notify the adapter.
     */
    override fun getItemCount() : Int = items.size
    override fun onBindViewHolder(
        holder : LoanTransTimelineHolder, position : Int
    ) = holder.bind(items[position])

    inner class LoanTransTimelineHolder(private val binding : ItemTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item : LoanLogs) {
            binding.itemModel = item
            // Applies the new item at once instead of on the next frame, so a recycled row never
            // shows the previous entry.
            binding.executePendingBindings()
        }
    }

}
