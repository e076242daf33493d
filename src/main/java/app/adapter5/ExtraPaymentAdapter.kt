/*
 * Displays a list of ExtraPaymentDetails, one lsv_extra_payment_component_details row each,
 * setting the item as the binding's model; no listener is involved.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TripleTextBinding2
import payroll2.ExtraPaymentDetails

class ExtraPaymentAdapter(private val data: List<ExtraPaymentDetails>) : RecyclerView.Adapter<ExtraPaymentAdapter.ExtraPaymentHolder>(){


    inner class ExtraPaymentHolder(private val extraPaymentComponentDataBinding: TripleTextBinding2): RecyclerView.ViewHolder(extraPaymentComponentDataBinding.root){
        fun bind(item: ExtraPaymentDetails){
            extraPaymentComponentDataBinding.model = item
            // Executed now so the recycled row reflects this model before it is measured.
            extraPaymentComponentDataBinding.executePendingBindings()
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtraPaymentHolder {
        // Not attached here; RecyclerView adds the row itself.
        return ExtraPaymentHolder(DataBindingUtil.inflate<TripleTextBinding2>(LayoutInflater.from(parent.context), R.
        layout.lsv_extra_payment_component_details, parent, false))
    }

    /**
     * The list is held as passed in and never changed here; if the caller changes it, the caller
     * must notify the adapter.
     */
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ExtraPaymentHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }
}
