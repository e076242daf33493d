/*
 * Lists review status options in a RecyclerView, one data-bound row per option. Each row is bound
 * to its option and to the shared OnStatusChangeListener given at construction, so the layout can
 * report a checked-state change along with the option it belongs to. The adapter only passes the
 * listener on and does not track which option is checked.
 */
package app.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.RadioOptionBinding
import app.question.ReviewStatusModelData
import io.hrms.ixnodor.R

 class ReviewStatusAdapter(
    private val data: List<ReviewStatusModelData>,
    private val listener : OnStatusChangeListener
) : Adapter<ReviewStatusAdapter.ReviewStatusViewHolder>() {

    override fun onBindViewHolder(holder: ReviewStatusViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewStatusViewHolder {
        val binding =
            DataBindingUtil.inflate<RadioOptionBinding>(LayoutInflater.from(parent.context), R.layout.lsv_status, parent, false)
        return ReviewStatusViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ReviewStatusViewHolder(private val reviewStatusDataBinding: RadioOptionBinding) : ViewHolder(reviewStatusDataBinding.root) {

        fun bind(item : ReviewStatusModelData) {
            reviewStatusDataBinding.option = item
            // Every row receives the same listener instance, so the option argument is what tells
            // the rows apart.
            reviewStatusDataBinding.listener = listener
            reviewStatusDataBinding.executePendingBindings()
        }
    }

}
