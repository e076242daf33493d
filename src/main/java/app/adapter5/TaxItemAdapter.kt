/*
 * Shows each TaxGroupHead as a lsv_tax_group_head row. It binds the item as fieldModel, the
 * TaxItemListener as status, and the attachment count as hint.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.InputBinding2
import payroll2.TaxGroupHead

class TaxItemAdapter(private val data: ArrayList<TaxGroupHead>, private val listener: TaxItemListener) : RecyclerView.Adapter<TaxItemAdapter.TaxItemHolder>(){

    inner class TaxItemHolder(private val lsvTaxGroupHeadBinding: InputBinding2) : RecyclerView.ViewHolder(lsvTaxGroupHeadBinding.root){
        fun bind(item: TaxGroupHead){
            // Null attachments count as 0; a list of three attachments gives the string "3".
            lsvTaxGroupHeadBinding.hint = "${item.attachments?.size ?:0}"
            lsvTaxGroupHeadBinding.fieldModel = item
            lsvTaxGroupHeadBinding.status = listener
            // Pending bindings run now, so the count, item and listener of a recycled row are
            // replaced before it is measured.
            lsvTaxGroupHeadBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : TaxItemHolder{
        return TaxItemHolder(DataBindingUtil.inflate<InputBinding2>(LayoutInflater.from(parent.context), R.
        layout.lsv_tax_group_head, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: TaxItemHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    /**
     * Both callbacks pass the TaxGroupHead, and onItemValueChanged also carries a String value.
     */
    interface TaxItemListener{
        fun onItemValueChanged(item: TaxGroupHead, value: String)
        fun onItemSelected(item: TaxGroupHead)
    }

}
