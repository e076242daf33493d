/*
 * Shows up to limit UpcomingHolidayModel items in a RecyclerView, always starting from the first.
 * getItemCount caps the row count at limit, and each holder sets its item on an OptionLabelBinding
 * inflated from lsv_upcoming_holiday.
 */
package adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.OptionLabelBinding
import employee.dashboard.UpcomingHolidayModel

class UpcomingHolidayAdapter(
    private val items: List<UpcomingHolidayModel>,
    private val limit: Int
) :
    RecyclerView.Adapter<UpcomingHolidayAdapter.UpcomingHolidayViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UpcomingHolidayViewHolder {
        val binding = DataBindingUtil.inflate<OptionLabelBinding>(
            LayoutInflater.from(parent.context),
            R.layout.lsv_upcoming_holiday,
            parent,
            false
        )
        return UpcomingHolidayViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Returns the smaller of the list size and limit. For example, 2 holidays with a limit of
        // 4 give 2 rows, and 6 holidays with a limit of 4 give rows 0 to 3.
        return if (items.size < limit) items.size else limit
    }

    override fun onBindViewHolder(holder: UpcomingHolidayViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class UpcomingHolidayViewHolder(private val binding: OptionLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UpcomingHolidayModel) {
            binding.setOption(item)
            binding.executePendingBindings()
        }
    }
}
