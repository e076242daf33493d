/*
 * Binds each ExpenseDetail to a confirmation row showing the subcategory name, the currency code
 * with the amount, the formatted bill date and the value of a type-3 field. The row icon shows
 * selected_chip when isSelected is true and remove_circle otherwise. isSelected is the same flag
 * that AttachmentAdapter's checkbox writes. It is read only at bind time, so a change appears here
 * only after the row is bound again.
 */
package app.workflow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.text.AppUtils
import app.binding.ProfileSummaryBinding
import expense.claim.ExpenseDetail
import io.hrms.ixnodor.R

class RecordAdapter(
    val context: Context,
    private var data: ArrayList<ExpenseDetail>
) : RecyclerView.Adapter<RecordAdapter.RecordViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecordViewHolder {
        return RecordViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent.context
                ), R.layout.lsv_expense_claim_confirmation, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecordAdapter.RecordViewHolder, position: Int) {
        val data = this.data[position]
        holder.bind(data)
    }

    inner class RecordViewHolder(val binding: ProfileSummaryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ExpenseDetail) = with(binding) {
            phoneText.text = data.subcategoryName
            // Example: currency code "EUR" and amount 12.5 give "EUR 12.5".
            nameText.text = "${data.actualCurrencyCode} ${data.compensateAmount}"
            // billDate!! throws NullPointerException when billDate is null.
            statusText.text = AppUtils.formatDateForDisplay(data.billDate!!)

            // fields must be non-null. The last field with type id 3 fills emailText; with none,
            // emailText is left empty.
            emailText.text = ""
            for (i in 0 until data.fields!!.size) {
                if (data.fields[i].defaultFieldTypeId == 3) {
                    emailText.text = data.fields[i].fieldValue
                }
            }

            // Both outcomes set a drawable, so a recycled row never keeps the previous row's
            // selection icon.
            if (data.isSelected) icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selected_chip)) else icon.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.remove_circle)
            )
        }
    }
}
