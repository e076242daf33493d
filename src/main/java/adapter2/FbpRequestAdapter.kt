/*
 * Binds each FbpSubmissionDetails to one checkable row layout and gives every row the same
 * OnRequestItemListener. Each row's checkbox is shown or hidden from the adapter's mode together
 * with the shared FormState.category, read at the moment the row is bound.
 */
package adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckableItemBinding
import app.submission.FbpSubmissionDetails
import session.FormState
import io.hrms.ixnodor.R

class FbpRequestAdapter(
    private val items: List<FbpSubmissionDetails>,
    val mode: Int,
    private var listener: OnRequestItemListener
) : RecyclerView.Adapter<FbpRequestAdapter.FbpRequestViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FbpRequestViewHolder {
        val binding: CheckableItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.lsv_fbp_request_component_details, parent, false
        )
        return FbpRequestViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FbpRequestViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class FbpRequestViewHolder(private val binding: CheckableItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FbpSubmissionDetails) {
            binding.setItemState(item)
            binding.setItemOptions(listener)

            // Visible only for mode 1 with category "9" or "8". The category is read at bind time,
            // so rows bound before it changes keep their old visibility until they are rebound.
            if (mode == 1 && (FormState.category == "9" || FormState.category == "8")) {
                binding.check.visibility = View.VISIBLE
            } else {
                binding.check.visibility = View.GONE
            }

            binding.executePendingBindings()
        }
    }
}
