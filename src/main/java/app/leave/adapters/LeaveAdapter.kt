/*
 * Shows leave balances as rows with a count, a leave name, an apply button and a gift icon, and
 * passes taps on the button and icon to two listeners. isSelectable decides whether the apply
 * button and icon are shown at all. Per-leave flags decide whether the apply button can be used.
 * Both listeners are lateinit, so both setters must be called before the first tap on either view.
 */
package app.leave.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.ItemInfoBinding
import model.LeaveModel

class LeaveAdapter(
    private val context: Context, private val modelList: List<LeaveModel>,
    val isSelectable: Boolean
) : RecyclerView.Adapter<LeaveAdapter.LeaveViewHolder>() {

    inner class LeaveViewHolder(
        private val binding: ItemInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        //FUNCTIONS
        fun bind(data: LeaveModel) {

            // The listeners are attached before setClickable runs below, because setting a click
            // listener makes a view clickable again and would undo a disabled state.
            binding.titleText.setOnClickListener { _: View -> onApplyLeaveClick.onApplyClick(data) }
            binding.iconView.setOnClickListener { _: View -> onObraVoClick.onGiftClick(data) }
            binding.valueText.text = data.displayCount
            binding.extraText.text = data.leaveName
            if (data.isGiftAllowed) binding.iconView.setVisibility(View.VISIBLE) else binding.iconView.setVisibility(
                View.INVISIBLE
            )
            if (this@LeaveAdapter.isSelectable) {
                binding.titleText.setVisibility(View.VISIBLE)
                // Any one of the three flags disables the row: grey fill, not clickable and no
                // gift icon. For example, a leave with isRestrictInProbation true cannot be
                // applied for or gifted, even when isGiftAllowed is true.
                if (data.isDisabled || data.isRestrictInProbation || data.isInsufficientExperience) {
                    binding.titleText.setBackgroundResource(R.color.item_fill_disabled)
                    binding.titleText.setClickable(false)
                    binding.iconView.setVisibility(View.INVISIBLE)
                } else {
                    // Every branch sets the background, clickability and visibility again, so a
                    // recycled row does not keep the disabled look of the leave it showed before.
                    binding.titleText.setBackgroundResource(R.color.item_fill)
                    binding.titleText.setClickable(true)
                    if (data.isGiftAllowed) binding.iconView.setVisibility(View.VISIBLE) else binding.iconView.setVisibility(
                        View.INVISIBLE
                    )
                }
            } else {
                binding.titleText.setVisibility(View.INVISIBLE)
                binding.iconView.setVisibility(View.INVISIBLE)
            }
        }
    }

    //INTERFACE
    interface OnApplyClickListener {
        fun onApplyClick(leave: LeaveModel)
    }

    interface OnGiftClickListener {
        fun onGiftClick(leave: LeaveModel)
    }

    private lateinit var onApplyLeaveClick: OnApplyClickListener
    private lateinit var onObraVoClick: OnGiftClickListener

    fun setOnApplyClickListener(onApplyLeaveClick: OnApplyClickListener) {
        this.onApplyLeaveClick = onApplyLeaveClick
    }

    fun setOnGiftClickListener(onObraVoClick: OnGiftClickListener) {
        this.onObraVoClick = onObraVoClick
    }

    //FUNCTIONS
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaveViewHolder {
        val binding: ItemInfoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.lsv_leave_balance, parent, false
        )
        return LeaveViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LeaveViewHolder, position: Int) {
        holder.bind(modelList[position])
    }

    override fun getItemCount(): Int {
        return modelList.size
    }

}
