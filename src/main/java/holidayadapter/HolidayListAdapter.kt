package holidayadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding
import app.holiday.model2.HolidayListModel
import io.hrms.ixnodor.R

/**
 * Rows of the holiday list screens (mandatory and optional tabs): date and name of each holiday,
 * the tick shown for a holiday the employee has chosen. Holds the caller's list itself.
 */
class HolidayListAdapter(val context: Context, private val holidayList: ArrayList<HolidayListModel>) :
    RecyclerView.Adapter<HolidayListAdapter.HolidayViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolidayViewHolder {
        val binding = DataBindingUtil.inflate<CardItemBinding>(LayoutInflater.from(parent.context), R.layout.lsv_change_optionalholiday_item, parent, false)
        return HolidayViewHolder(binding)
    }

    override fun getItemCount(): Int = holidayList.size

    override fun onBindViewHolder(holder: HolidayViewHolder, position: Int) {
        holder.bind(holidayList[position])
    }

    inner class HolidayViewHolder(private val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: HolidayListModel) {
            binding.title.text = data.holidayDate
            binding.subtitle.text = data.holidayName
            binding.icon.visibility = if (data.isSelected && !data.isMandatory) View.VISIBLE else View.INVISIBLE
        }
    }
}
