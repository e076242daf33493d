/*
 * Binds a list of DeclaredValueLog entries into RecyclerView rows through data binding. The
 * adapter handles no taps itself: each row's binding receives the item, the shared
 * ItemClickListener and the selectable flag, so the layout decides how clicks and the enabled
 * state use them.
 */
package app.adapter5

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.StateBinding as ListDateListItemBinding
import payroll2.DeclaredValueLog

class ReviewItemAdapter(
    private val data: ArrayList<DeclaredValueLog>,
    private val listener: ItemClickListener,
    private val selectable: Boolean
) : RecyclerView.Adapter<ReviewItemAdapter.ItemViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(item: DeclaredValueLog)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ListDateListItemBinding>(
                inflater,
                R.layout.lsv_sub_fbp_logs,
                parent,
                false
            )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = data.size

    inner class ItemViewHolder(private val fbpViewLogsDetailsDataBinding: ListDateListItemBinding) :
        RecyclerView.ViewHolder(fbpViewLogsDetailsDataBinding.root) {

        fun bind(item: DeclaredValueLog) {

            fbpViewLogsDetailsDataBinding.state = item
            fbpViewLogsDetailsDataBinding.option = listener
            fbpViewLogsDetailsDataBinding.enabled = selectable
            // Applies the three variables now rather than on the next frame, so a recycled row
            // never shows its previous item.
            fbpViewLogsDetailsDataBinding.executePendingBindings()
        }
    }
}
