/*
 * Shows a flat list of DeclarationDetails in a RecyclerView, drawing items flagged isDisplayGroup
 * as group title rows and the rest as detail rows with a checkbox. getItemViewType picks the row
 * kind from that flag, and onCreateViewHolder inflates the matching layout. onBindViewHolder then
 * casts the holder back using the same flag, so an item's flag must not change between those calls
 * without a refresh. Detail rows get the shared click listener and the mode given at construction.
 */
package adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxItemBinding
import app.binding.TitledLabelBinding
import app.submission.DeclarationDetails
import session.FormState
import io.hrms.ixnodor.R

class DetailsAdapter(
    private val items: ArrayList<DeclarationDetails>,
    private val listener: OnDetailsClickListener,
    private val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private var headerViewType = 1
    private var itemViewType = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headerViewType) {
            val binding: TitledLabelBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.lsv_income_tax_group_name, parent, false
            )
            HeaderViewHolder(binding)
        } else {
            val binding: CheckBoxItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.lsv_income_tax_head_name, parent, false
            )
            DetailsViewHolder(binding)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A header item must carry a non-null masterTaxGroupName, or the !! below throws.
        if (items[position].isDisplayGroup) {
            (holder as HeaderViewHolder).bind(items[position].masterTaxGroupName!!)
        } else {
            (holder as DetailsViewHolder).bind(items[position], listener, mode)
        }
    }

    override fun getItemViewType(position: Int): Int =
        if (items[position].isDisplayGroup) headerViewType else itemViewType

    class HeaderViewHolder(private val binding: TitledLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String) {
            binding.setTitle(title)
            binding.executePendingBindings()
        }
    }

    class DetailsViewHolder(private val binding: CheckBoxItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: DeclarationDetails,
            listener: OnDetailsClickListener,
            mode: Int
        ) {
            binding.setViewModel(item)
            binding.setItem(listener)

            // The checkbox shows only when mode is 1 and the shared FormState.category is "9" or
            // "8"; for example, mode 1 with category "7" hides it.
            if (mode == 1 && (FormState.category == "9" || FormState.category == "8")) {
                binding.checkBox.visibility = View.VISIBLE
            } else {
                binding.checkBox.visibility = View.GONE
            }

            binding.executePendingBindings()
        }
    }

    interface OnDetailsClickListener {
        fun onDetailsClick(item: DeclarationDetails)
    }
}
