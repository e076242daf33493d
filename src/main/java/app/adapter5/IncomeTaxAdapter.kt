/*
 * Lists TaxSlab rows. Each row gets its slab, its position, the last index, and a starting value
 * taken from the slab itself or from the slab before it.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SummaryItemBinding
import payroll2.TaxSlab

class IncomeTaxAdapter(private val data: List<TaxSlab>) : RecyclerView.Adapter<IncomeTaxAdapter.IncomeTaxHolder>(){

    inner class IncomeTaxHolder(private val incomeTaxComponentDataBinding: SummaryItemBinding): RecyclerView.ViewHolder(incomeTaxComponentDataBinding.root){
        /**
         * Mapping: position goes to total, badge to badgeCount, and rank to rank.
         */
        fun bind(item: TaxSlab, position: Int, badge: Int, rank: Int){
            incomeTaxComponentDataBinding.summary = item
            incomeTaxComponentDataBinding.total = position
            incomeTaxComponentDataBinding.badgeCount = badge
            incomeTaxComponentDataBinding.rank = rank
            incomeTaxComponentDataBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncomeTaxHolder {
        return IncomeTaxHolder(DataBindingUtil.inflate<SummaryItemBinding>(LayoutInflater.from(parent.context), R.
        layout.lsv_incometax_slab_component, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: IncomeTaxHolder, position: Int) {
        // The first slab starts at its own lower bound, later ones at the previous slab's upper bound
        val rank = when(position){
            0 -> data[position].fromRange
            else -> data[position - 1].toRange
        }
        // badge is size − 1 on every row. With three slabs each row gets 2, and only row 2 has a
        // total equal to it.
        holder.bind(data[position], position, data.size-1, rank)
    }
}
