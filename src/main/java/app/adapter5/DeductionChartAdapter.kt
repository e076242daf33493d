/*
 * Shows each DeductionChart as one lsv_deduction_chart row by handing the item to the binding's
 * item variable; display only, with no listener.
 */
package app.adapter5

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDetailBinding2
import payroll2.DeductionChart
import io.hrms.ixnodor.R

class DeductionChartAdapter(private val data: List<DeductionChart>) : RecyclerView.Adapter<DeductionChartAdapter.DeductionChartHolder>(){


    inner class DeductionChartHolder(private val deductionChartDataBinding: ItemDetailBinding2): RecyclerView.ViewHolder(deductionChartDataBinding.root){
        fun bind(item: DeductionChart){
            deductionChartDataBinding.item = item
            // Forces the binding to run before the row is measured, so a recycled holder doesn't
            // keep the previous item.
            deductionChartDataBinding.executePendingBindings()
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeductionChartHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row gets the right layout params.
        return DeductionChartHolder(DataBindingUtil.inflate<ItemDetailBinding2>(LayoutInflater.from(parent.context), R.
        layout.lsv_deduction_chart, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: DeductionChartHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }
}
