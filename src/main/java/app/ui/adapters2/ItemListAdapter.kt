/*
 * Binds expense entries to RecyclerView rows, each showing a subtitle, a formatted bill date, a
 * title and an icon. The list given at construction is kept by reference and read by position in
 * onBindViewHolder. The subtitle also reads the shared FormState.remarks, so every row shows
 * whatever that value holds at bind time.
 */
package app.ui.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRowBinding
import app.text.AppUtils
import session.FormState
import ixnodor.expense.ExpensePassBookModel

class ItemListAdapter(
    private val context: Context,
    data: ArrayList<ExpensePassBookModel>
) : RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>() {

    private var items: ArrayList<ExpensePassBookModel> = data

    inner class ItemViewHolder(private val binding: ItemRowBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(data: ExpensePassBookModel) {
            // The format puts a space after the name but none between remarks and amount: name
            // "Fuel", remarks "X" and amount 40 give "Fuel X40".
            binding.subtitleText.setText(
                String.format("%s %s%s",
                    data.subcategoryname,
                    FormState.remarks,
                    data.compensatamount
                )
            )

            binding.detailText.setText(AppUtils.formatDateForDisplay(data.billdate))
            binding.titleText.setText(data.attachentCount)
            binding.iconImage.setImageResource(data.subCategoryIcon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ItemViewHolder {
        val binding = ItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = items.get(position)
        holder.bind(data)
    }
}
