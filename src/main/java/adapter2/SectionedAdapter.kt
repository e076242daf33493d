/*
 * Shows SubmissionDetails in a RecyclerView as sectioned rows: items flagged isDisplayGroup become
 * title rows, and the rest become detail rows whose binding gets the OnSectionItemActionListener.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all branch on that same flag. The bind
 * step casts the holder to the matching class, so a flag that changes without a refresh would make
 * the cast fail.
 */
package adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckItemBinding
import app.binding.TitledLabelBinding
import app.submission.SubmissionDetails
import session.FormState
import io.hrms.ixnodor.R

class SectionedAdapter(
    private val items: ArrayList<SubmissionDetails>,
    private val listener: OnSectionItemActionListener,
    private val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row kind codes; because they differ, header rows and detail rows are recycled in separate
     * holder pools.
     */
    private var headerViewType = 1
    private var itemViewType = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headerViewType) {
            val binding: TitledLabelBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.lsv_income_tax_group_name, parent, false
            )
            SectionHeaderViewHolder(binding)
        } else {
            val binding: CheckItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.lsv_income_tax_head_name_sub, parent, false
            )
            SectionDetailsViewHolder(binding)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header entries need a non-null masterTaxGroupName, since the !! throws otherwise.
        if (items[position].isDisplayGroup) {
            (holder as SectionHeaderViewHolder).bind(items[position].masterTaxGroupName!!)
        } else {
            (holder as SectionDetailsViewHolder).bind(items[position], listener, mode)
        }
    }

    override fun getItemViewType(position: Int): Int =
        if (items[position].isDisplayGroup) headerViewType else itemViewType

    class SectionHeaderViewHolder(private val binding: TitledLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String) {
            binding.setTitle(title)
            binding.executePendingBindings()
        }
    }

    class SectionDetailsViewHolder(private val binding: CheckItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: SubmissionDetails,
            listener: OnSectionItemActionListener,
            mode: Int
        ) {
            binding.setItem(item)
            binding.setListener(listener)

            // Same visibility rule as the other checkable adapters: the checkbox shows only for
            // mode 1 with FormState.category "9" or "8", so mode 2 always hides it.
            if (mode == 1 && (FormState.category == "9" || FormState.category == "8")) {
                binding.checkBox.visibility = View.VISIBLE
            } else {
                binding.checkBox.visibility = View.GONE
            }

            binding.executePendingBindings()
        }
    }

    /**
     * The adapter never calls this itself; it only passes the listener through to each detail
     * row's binding.
     */
    interface OnSectionItemActionListener {
        fun onItemAction(item: SubmissionDetails, isChecked: Boolean)
    }
}
