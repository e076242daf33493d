package app.holiday2

import android.widget.Toast
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding
import app.holiday.model2.HolidayListModel
import app.text.AppUtils
import io.hrms.ixnodor.R
import session.DetailState

/**
 * Holds the caller's list itself, so selection flags set here are visible to whoever owns the
 * list.
 */
class HolidayAdapter(val context: Context, private val holidayList: ArrayList<HolidayListModel>) : RecyclerView.Adapter<HolidayAdapter.HolidayViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):  HolidayAdapter.HolidayViewHolder {
        val binding = DataBindingUtil.inflate<CardItemBinding>(LayoutInflater.from(parent.context),R.layout.lsv_change_optionalholiday_item, parent, false)
        return  HolidayViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return holidayList.size
    }

    override fun onBindViewHolder(holder: HolidayAdapter.HolidayViewHolder, position: Int) {
        val item = holidayList[position]
        holder.bind(item)
    }


    inner class HolidayViewHolder(private val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: HolidayListModel) {

            binding.title.text = data.holidayDate
            binding.subtitle.text = data.holidayName

            // Update selection icon visibility based on model state
            if (data.isSelectedByUser){
                binding.icon.visibility=View.VISIBLE
            }else{
                // INVISIBLE keeps the icon's space, so the row layout does not shift when
                // selection changes.
                binding.icon.visibility=View.INVISIBLE
            }
            // Handle click event
            binding.card.setOnClickListener {
                // The listener captures the item bound now. Rebinding the holder replaces the
                // listener with one for the new item.
                toggleSelection(data, this@HolidayViewHolder, this@HolidayAdapter, it)
            }
        }


        /**
         * Toggle the selection state of the item and update the UI accordingly.
         */
        private fun toggleSelection(
            data: HolidayListModel,
            holder: HolidayViewHolder,
            adapter: HolidayAdapter,
            view: View
        ) {
            val detailState = DetailState

            if (data.isSelectedByUser){
                // Deselecting is never limited; it just lowers the shared count.
                holder.binding.icon.visibility=View.INVISIBLE
                data.isSelectedByUser=false
                detailState.count--
            }else{

            // A new selection is only possible when the limit in note is non-empty and not
            // the literal "null". Otherwise tapping an unselected card does nothing. toInt throws
            // if note is not numeric.
            if (detailState.note.length>0 && detailState.note!="null"){

                        // With a limit of "3": count 2 gives 3 <= 3, so the selection is allowed;
                        // count 3 gives 4 > 3, so the toast is shown.
                        if (detailState.count+1<=(detailState.note).toInt()){
                            holder.binding.icon.visibility = View.VISIBLE
                            data.isSelectedByUser=true
                            detailState.count++
                        } else {
                            AppUtils.showToast(
                                adapter.context,
                                "Your can't select more than ${detailState.note} holidays",
                                Toast.LENGTH_SHORT
                            )
                        }
            }
            }

            // Refresh the list so the selection change is shown
            adapter.notifyDataSetChanged()
        }
    }

}
