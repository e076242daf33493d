/*
 * Lists performance cycles in a RecyclerView with data-bound rows. Each row is given its item, the
 * shared OnCycleSelectedListener and its own adapter position, so the layout can pass both the
 * cycle and its index to onCycleSelected. The data and the listener are fixed at construction, and
 * the adapter keeps no selection state of its own.
 */
package app.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.SelectionBinding
import app.question.PerformCycleData
import io.hrms.ixnodor.R

class PerformCycleAdapter(
    private val data: List<PerformCycleData>,
    private val listener: OnCycleSelectedListener
) : Adapter<PerformCycleAdapter.PerformCycleViewHolder>() {

    override fun onBindViewHolder(holder: PerformCycleViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PerformCycleViewHolder {
        val binding =
            DataBindingUtil.inflate<SelectionBinding>(LayoutInflater.from(parent.context), R.layout.lsv_perform_cycle, parent, false)
        return PerformCycleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class PerformCycleViewHolder(private val performCycleDataBinding: SelectionBinding) :
        ViewHolder(performCycleDataBinding.root) {

        fun bind(item: PerformCycleData) {
            performCycleDataBinding.selectedItem = item
            performCycleDataBinding.viewModel = listener
            // The index is stored when the row is bound, so the value the layout later reports is
            // the one from the last bind; for example, the third row reports 2.
            performCycleDataBinding.position = adapterPosition
            performCycleDataBinding.executePendingBindings()
        }
    }
}
