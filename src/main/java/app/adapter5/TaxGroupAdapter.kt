/*
 * Shows each TaxGroupHead as a lsv_tax_group_head_receipt row, with the item as viewModel and the
 * adapter's TaxGroupListener as listener.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextInputBinding
import payroll2.TaxGroupHead

class TaxGroupAdapter(private val data: ArrayList<TaxGroupHead>, private val listener: TaxGroupListener) : RecyclerView.Adapter<TaxGroupAdapter.TaxGroupHolder>(){

    /**
     * Inner so that bind can read the adapter's listener directly; every row gets the same
     * instance.
     */
    inner class TaxGroupHolder(private val lsvTaxGroupHeadBinding: TextInputBinding) : RecyclerView.ViewHolder(lsvTaxGroupHeadBinding.root){
        fun bind(item: TaxGroupHead){
            lsvTaxGroupHeadBinding.viewModel = item
            lsvTaxGroupHeadBinding.listener = listener
            lsvTaxGroupHeadBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : TaxGroupHolder{
        return TaxGroupHolder(DataBindingUtil.inflate<TextInputBinding>(LayoutInflater.from(parent.context), R.
        layout.lsv_tax_group_head_receipt, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: TaxGroupHolder, position: Int) {
        val item = data[position]
        // data is the caller's ArrayList, held as given; changing it needs a notify call.
        holder.bind(item)
    }

    /**
     * Its one callback takes no arguments, so the call itself does not say which row was tapped.
     */
    interface TaxGroupListener{
        fun onGroupHeaderTapped()
    }

}
