/*
 * Shows one progress row per expense entry, pairing each ExpenseBookModel with the PercentageModel
 * at the same index. The two lists are matched only by order. The row count comes from the entry
 * list alone, so the percentage list must hold at least as many elements, or get(position) throws.
 */
package app.ui.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressItemBinding
import session.FormState
import ixnodor.expense.ExpenseBookModel
import ixnodor.expense.PercentageModel

class ProgressListAdapter(
    private val context: Context,
    data: ArrayList<ExpenseBookModel>,
    per: ArrayList<PercentageModel>
) : RecyclerView.Adapter<ProgressListAdapter.ProgressViewHolder>() {

    private var items: ArrayList<ExpenseBookModel> = data
    private var percents: ArrayList<PercentageModel> = per

    inner class ProgressViewHolder(private val binding: ProgressItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(data: ExpenseBookModel, per: PercentageModel) {
            // Here the remarks and amount sit in brackets after the name: "Fuel", "X" and 40 give
            // "Fuel (X 40)".
            binding.textTitle.setText(
                String.format("%s (%s %s)",
                    data.subcategoryname,
                    FormState.remarks,
                    data.compensatamount
                )
            )
            // A per of 75 shows as "75 %" and fills the bar to 75, passed on as a float.
            binding.textValue.setText("${per.per} %")
            binding.progressBar.setProgress(per.per.toFloat())
            binding.imageIcon.setImageResource(data.subCategoryIcon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ProgressViewHolder {
        val binding = ProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProgressViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
        val data = items.get(position)
        val per = percents.get(position)
        holder.bind(data, per)
    }
}
