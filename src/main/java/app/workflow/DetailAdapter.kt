/*
 * Binds each ExpenseDetail to a summary row showing the subcategory name as the caption and the
 * currency code with the amount as the title. The row also shows the bill date formatted by
 * AppUtils, the subcategory icon, and the value of a field with type id 3. The adapter only reads
 * the list.
 */
package app.workflow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.text.AppUtils
import app.binding.SummaryBinding
import expense.claim.ExpenseDetail
import io.hrms.ixnodor.R

class DetailAdapter(
    private val context: Context,
    private var data: ArrayList<ExpenseDetail>
) : RecyclerView.Adapter<DetailAdapter.DetailViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DetailViewHolder {
        return DetailViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent.context
                ), R.layout.summary, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: DetailAdapter.DetailViewHolder, position: Int) {
        val data = this.data[position]
        holder.bind(data)
    }

    inner class DetailViewHolder(val binding: SummaryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ExpenseDetail) = with(binding) {
            captionText.text = data.subcategoryName
            // Example: currency code "EUR" and amount 12.5 give "EUR 12.5".
            titleText.text = "${data.actualCurrencyCode} ${data.compensateAmount}"
            // billDate!! throws NullPointerException when billDate is null.
            footerText.text = AppUtils.formatDateForDisplay(data.billDate!!)
            // subCategoryIcon is used directly as a drawable resource id.
            icon.setImageResource(data.subCategoryIcon)

            // fields must be non-null. If several fields have type id 3, the last one wins. If
            // none do, valueText is left empty.
            valueText.text = ""
            for (i in 0 until data.fields!!.size) {
                if (data.fields[i].defaultFieldTypeId == 3) {
                    valueText.text = data.fields[i].fieldValue
                }
            }
        }
    }
}
