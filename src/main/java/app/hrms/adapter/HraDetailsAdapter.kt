/*
 * Lists HRA date-range entries in a RecyclerView, inflating lsv_hra_details for each row. Each row
 * is bound to its entry, the click listener and its position, which match the arguments of
 * onHraItemClick.
 */
package app.hrms.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.leave.model.DateRangeModel
import app.binding.DetailBinding4
import io.hrms.ixnodor.R

class HraDetailsAdapter (data: List<DateRangeModel>, private val listener: HraItemClickListener) :
    RecyclerView.Adapter<HraDetailsAdapter.HraDetailsViewHolder>() {

    /**
     * The list is held by reference, not copied, and the adapter never changes it, so whoever
     * changes the list must notify the adapter.
     */
    private val hraItems = data

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): HraDetailsViewHolder {

        val binding: DetailBinding4 = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context), R.layout.lsv_hra_details, viewGroup, false
        )
        return HraDetailsViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: HraDetailsViewHolder, i: Int) {

        viewHolder.bind(hraItems[i])
    }

    override fun getItemCount(): Int {
       return hraItems.size
    }

    inner class HraDetailsViewHolder(private val binding: DetailBinding4) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(item: DateRangeModel) {
            binding.header = item
            binding.kind = listener
            // The position is read when the row is bound, so it reflects where the row sat at that
            // moment.
            binding.position = absoluteAdapterPosition
            binding.executePendingBindings()
        }
    }

    interface HraItemClickListener {

        fun onHraItemClick(view: View, item: DateRangeModel, position: Int)
    }
}
