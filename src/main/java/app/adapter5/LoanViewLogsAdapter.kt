/*
 * Lists LoanLogs entries as rows that expand and collapse on tap. The open or closed state is kept
 * on each LoanLogs object rather than in the holder, so bind can restore it when a recycled holder
 * shows another entry. toggleExpanded keeps the expandable view, the object's flag and the chevron
 * icon in agreement.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExpandableItemBinding
import payroll2.LoanLogs

class LoanViewLogsAdapter(
    private val items : List<LoanLogs>
) : RecyclerView.Adapter<LoanViewLogsAdapter.LoanViewLogsHolder>() {

    override fun onCreateViewHolder(
        parent : ViewGroup, viewType : Int
    ) : LoanViewLogsHolder {
        val binding = DataBindingUtil.inflate<ExpandableItemBinding>(
            LayoutInflater.from(parent.context), R.layout.lsv_loan_view_logs, parent, false
        )
        return LoanViewLogsHolder(binding)
    }

    override fun getItemCount() : Int = items.size
    override fun onBindViewHolder(
        holder : LoanViewLogsHolder, position : Int
    ) = holder.bind(items[position])

    inner class LoanViewLogsHolder(private val binding : ExpandableItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun toggleExpanded(holder : LoanViewLogsHolder, data : LoanLogs, view : View) {
            // Flip the view first, then copy its state to the item, so the item's isExpanded
            // mirrors what is on screen.
            holder.binding.expandable.isExpanded = !holder.binding.expandable.isExpanded
            data.isExpanded = holder.binding.expandable.isExpanded
            when (data.isExpanded) {

                true -> {
                    holder.binding.arrow.setImageResource(
                        R.drawable.ic_chevron_down
                    )
                }

                false -> {
                    holder.binding.arrow.setImageResource(
                        R.drawable.ic_chevron_right
                    )
                }

            }
        }

        fun bind(data : LoanLogs) {
            binding.profile = data
            // Set again on every bind so that a recycled holder toggles the entry it shows now,
            // not an earlier one.
            binding.container.setOnClickListener {
                toggleExpanded(this, data, it)
            }
            // Restore the stored state so a row that is scrolled away and back stays open.
            binding.expandable.isExpanded = data.isExpanded
            binding.arrow.setImageResource(
                if (data.isExpanded) R.drawable.ic_chevron_down else R.drawable.ic_chevron_right
            )
            binding.executePendingBindings()
        }
    }

}
