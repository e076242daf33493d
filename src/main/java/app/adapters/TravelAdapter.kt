/*
 * Lists upcoming leaves in a RecyclerView, showing the leave name, its emoji and a period line
 * built from fromDateTime and toDateTime. Both values are split on a space into a date part and a
 * time part. Leave type 3 shows the time parts in twelve-hour form, a leave whose two strings
 * match shows one date, and any other leave shows a date range, with AppUtils doing the
 * formatting.
 */
package app.adapters

import io.hrms.ixnodor.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThreeTextBinding
import app.model3.UpcomingLeavesDashboardModel
import app.text.AppUtils

class TravelAdapter(private val context: Context,private val data: ArrayList<UpcomingLeavesDashboardModel>) : RecyclerView.Adapter<TravelAdapter.TravelViewHolder>() {
    inner class TravelViewHolder(private val binding: ThreeTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: UpcomingLeavesDashboardModel){
            binding.textThird.text=data.leaveName
            binding.textFirst.text=data.emoji
            // Leave type 3 is shown as a time range, the others as dates
            if(data.leaveTypeId.toInt() == 3) {
                // Index 1 is the text after the first space; a value with no space makes this
                // throw IndexOutOfBoundsException.
                val fromtime = AppUtils.toTwelveHourTime(data.fromDateTime.split(" ")[1])
                val totime = AppUtils.toTwelveHourTime(data.toDateTime.split(" ")[1])
                binding.textSecond.text=fromtime+" to "+totime
            }else if( data.fromDateTime == data.toDateTime){
                binding.textSecond.text=AppUtils.formatDateForDisplay(data.fromDateTime.split(" ")[0])
            }else{
                binding.textSecond.text=AppUtils.formatDateForDisplay(data.fromDateTime.split(" ")[0])+" to "+ AppUtils.formatDateForDisplay(data.toDateTime.split(" ")[0])
            }
        }
    }
    override fun onBindViewHolder(holder: TravelViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TravelViewHolder {
        val  binding  = DataBindingUtil.inflate<ThreeTextBinding>(LayoutInflater.from(parent.context), R.layout.lsv_upcoming_leaves_dashboard,parent,false)
        return TravelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
