/*
 * Lists IncomeDeductionComponent entries, one row each, and passes every entry to the row layout's
 * tag variable through data binding; the layout decides what is shown.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelPairBinding
import payroll2.IncomeDeductionComponent

class PayPackageComponentAdapter(
    private val items : List<IncomeDeductionComponent>
) : RecyclerView.Adapter<PayPackageComponentAdapter.PayPackageComponentHolder>() {

    override fun onCreateViewHolder(
        parent : ViewGroup, viewType : Int
    ) : PayPackageComponentHolder {
        val binding = DataBindingUtil.inflate<LabelPairBinding>(
            LayoutInflater.from(parent.context), R.layout.lsv_income_deduction_component, parent, false
        )
        return PayPackageComponentHolder(binding)
    }

    /**
     * The row count comes straight from the list given to the constructor.
     */
    override fun getItemCount() : Int = items.size
    override fun onBindViewHolder(
        holder : PayPackageComponentHolder, position : Int
    ) = holder.bind(items[position])

    inner class PayPackageComponentHolder(private val binding : LabelPairBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item : IncomeDeductionComponent) {
            binding.tag = item
            // Bind immediately so that a recycled row shows the new component before it is drawn,
            // not a frame later.
            binding.executePendingBindings()
        }
    }

}
