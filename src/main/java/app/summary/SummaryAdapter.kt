/*
 * Binds each ReportingOfficeModel in a fixed list to a six-label row that shows the location name
 * and its address. label1 is shown only for the entry flagged current.
 */
package app.summary

import io.hrms.ixnodor.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SixLabelBinding
import app.model.employee.ReportingOfficeModel

/**
 * The list is used as given, so changes to it appear only after the caller notifies the adapter.
 */
class SummaryAdapter(private val context: Context, private val items: ArrayList<ReportingOfficeModel>)
    : RecyclerView.Adapter<SummaryAdapter.SummaryHolder>() {

    override fun onBindViewHolder(holder: SummaryHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryHolder {
        val inflater = DataBindingUtil.inflate<SixLabelBinding>(
            LayoutInflater.from(parent.context), R.layout.six_label, parent, false)
        return SummaryHolder(inflater)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class SummaryHolder(private val binding: SixLabelBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ReportingOfficeModel) {

            binding.label4.text = data.locationname
            binding.label2.text = data.addressline1 + ", " + data.addressline2
            binding.label3.text = data.cityname + " - " + data.pincode
            binding.label6.text = data.statename + ", " + data.countryname

            // GONE collapses label1's space for entries that are not current, and the else branch
            // also resets recycled rows.
            if (data.iscurrent)
                binding.label1.visibility = View.VISIBLE
            else
                binding.label1.visibility = View.GONE
        }
    }

}
