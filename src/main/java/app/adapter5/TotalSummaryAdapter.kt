/*
 * Shows one fixed row for an IncomeTaxSlab. It converts taxableIncome with toInt(), formats it
 * with AppUtils.formatRupeesInt, and writes the result into secondText.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.PairTextBinding
import payroll2.IncomeTaxSlab
import app.text.AppUtils

class TotalSummaryAdapter(private val data: IncomeTaxSlab): RecyclerView.Adapter<TotalSummaryAdapter.TotalSummaryHolder>(){

    inner class TotalSummaryHolder(private val binding: PairTextBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(data: IncomeTaxSlab){
            // Sets the view's text directly rather than through a binding variable, so there are
            // no pending bindings to execute.
            binding.secondText.text = AppUtils.formatRupeesInt(data.taxableIncome.toInt())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TotalSummaryHolder {
        return TotalSummaryHolder(DataBindingUtil.inflate<PairTextBinding>(LayoutInflater.from(parent.context), R.layout.lsv_incometax_slab, parent, false))
    }

    /**
     * Always exactly one row, whatever the slab holds; onBindViewHolder ignores position.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: TotalSummaryHolder, position: Int) {
        holder.bind(data)
    }
}
