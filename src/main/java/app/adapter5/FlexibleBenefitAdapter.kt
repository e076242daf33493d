/*
 * Shows each SubscriptionFbp as a lsv_flexible_benefit row and binds the shared
 * FlexibleBenefitListener as handler. The listener's single callback receives the SubscriptionFbp
 * itself.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailBinding
import payroll2.SubscriptionFbp

class FlexibleBenefitAdapter(private val listener: FlexibleBenefitListener, private val data: ArrayList<SubscriptionFbp>) : RecyclerView.Adapter<FlexibleBenefitAdapter.FlexibleBenefitHolder>(){

    inner class FlexibleBenefitHolder(private val flexibleBenefitComponentDataBinding: DetailBinding): RecyclerView.ViewHolder(flexibleBenefitComponentDataBinding.root){
        fun bind(item: SubscriptionFbp, listener: FlexibleBenefitListener){
            flexibleBenefitComponentDataBinding.item = item
            flexibleBenefitComponentDataBinding.handler = listener
            // Runs the bindings now so a reused row shows this item and handler before it is
            // measured.
            flexibleBenefitComponentDataBinding.executePendingBindings()
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlexibleBenefitHolder {
        // Inflated unattached; RecyclerView adds the row itself.
        return FlexibleBenefitHolder(DataBindingUtil.inflate<DetailBinding>(LayoutInflater.from(parent.context), R.
        layout.lsv_flexible_benefit, parent, false))
    }

    /**
     * Counts the caller's ArrayList as given; changes to that list need a notify call before they
     * appear.
     */
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: FlexibleBenefitHolder, position: Int) {
        val item = data[position]
        holder.bind(item, listener)
    }
}
