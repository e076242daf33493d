/*
 * Displays holidays in a RecyclerView with one label per row, built from the holiday's name and
 * its formatted date. Each row is inflated as a LabelRowBinding and filled from the list passed to
 * the constructor.
 */
package holiday.optional.adapter

import io.hrms.ixnodor.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelRowBinding
import app.holiday.model.HolidayData
import app.text.AppUtils

class HolidayListAdapter(
    private val context: Context,
    private var holidays: ArrayList<HolidayData>,
) : RecyclerView.Adapter<HolidayListAdapter.HolidayViewHolder>() {

    override fun getItemCount(): Int {
        return holidays.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolidayViewHolder {
        // The inflated binding is cast to LabelRowBinding, so a layout whose generated binding is
        // a different class fails here with a ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.lsv_holidaylist_item, parent, false
        ) as LabelRowBinding
        return HolidayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HolidayViewHolder, position: Int) {
        holder.bind(holidays[position])
    }

    inner class HolidayViewHolder(private val binding: LabelRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: HolidayData) {
            val holidayDate =
                data.holidaydate.split(" ")[0]
            binding.textLabel.text = "${data.holidayname}, ${
                AppUtils.formatDateForDisplay(holidayDate)
            }"
        }

    }
}
