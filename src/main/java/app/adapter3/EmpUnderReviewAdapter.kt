/*
 * Lists employees under review in a RecyclerView through data-bound rows. The list and an
 * OnEmployeeSelectedListener are given at construction. Each row is bound to its item and to the
 * same listener, so the row layout can report which employee was chosen. The adapter keeps the
 * caller's ArrayList itself, so changes made to it show only after the caller notifies the
 * adapter.
 */
package app.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AvatarHeaderBinding
import app.question.EmpUnderReviewListResultModel
import io.hrms.ixnodor.R

class EmpUnderReviewAdapter(
    private val data: ArrayList<EmpUnderReviewListResultModel>,
    private val listener: OnEmployeeSelectedListener
) : RecyclerView.Adapter<EmpUnderReviewAdapter.EmpUnderReviewViewHolder>() {


    override fun onBindViewHolder(holder: EmpUnderReviewViewHolder, position: Int) {
        holder.bind(data[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmpUnderReviewViewHolder {
        val binding =
            DataBindingUtil.inflate<AvatarHeaderBinding>(LayoutInflater.from(parent.context), R.layout.lsv_emp_under_review_list, parent, false)
        return EmpUnderReviewViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class EmpUnderReviewViewHolder(private val empUnderReviewListDataBinding: AvatarHeaderBinding) :
        RecyclerView.ViewHolder(empUnderReviewListDataBinding.root) {

        fun bind(item: EmpUnderReviewListResultModel, listener: OnEmployeeSelectedListener) {
            // songItem receives the employee and albumItem receives the listener.
            empUnderReviewListDataBinding.songItem = item
            empUnderReviewListDataBinding.albumItem = listener
            empUnderReviewListDataBinding.executePendingBindings()
        }
    }

    /**
     * Callback the row layout can call with the employee of the tapped row; nothing in this
     * adapter calls it itself.
     */
    interface OnEmployeeSelectedListener {
        fun onEmployeeSelected(employee: EmpUnderReviewListResultModel)
    }
}
