/*
 * Lists each ExpenseField as a name and value pair in lsv_claim_expense_field rows.
 * AttachmentAdapter creates one of these adapters for each expense it binds, to show that
 * expense's fields. The adapter only reads the list.
 */
package app.workflow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DualTextBinding2 as DualText2Binding
import expense.claim.ExpenseField
import io.hrms.ixnodor.R

class FieldAdapter(
    private val context: Context,
    private var data: ArrayList<ExpenseField>
) : RecyclerView.Adapter<FieldAdapter.FieldViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FieldViewHolder {
        return FieldViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent.context
                ), R.layout.lsv_claim_expense_field, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FieldAdapter.FieldViewHolder, position: Int) {
        val data = this.data[position]
        holder.bind(data)
    }

    inner class FieldViewHolder(val binding: DualText2Binding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both labels are set on every bind, so a recycled row never shows a previous field's
         * text.
         */
        fun bind(data: ExpenseField) = with(binding) {
            labelFirst.text = data.fieldName
            labelSecond.text = data.fieldValue
        }
    }
}
