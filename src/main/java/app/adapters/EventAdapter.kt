/*
 * Lists checklists in a RecyclerView, each row showing the checklist name, a pending-count summary
 * and the checklist's emoji. bind fills a row from one ChecklistData. On a tap, bind hands that
 * whole object, not its position, to the OnItemClickListener registered through
 * setOnItemClickListener.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThreeTextBinding3
import app.checklist.ChecklistData
import io.hrms.ixnodor.R

class EventAdapter(private val context: Context,private val data: ArrayList<ChecklistData>) : RecyclerView.Adapter<EventAdapter.EventViewHolder>() {
    var itemClickListener: OnItemClickListener?=null
        private set
    inner class EventViewHolder(private val binding: ThreeTextBinding3) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ChecklistData){
            // The click reads itemClickListener when tapped, so with no listener set the tap is
            // ignored.
            binding.layout.setOnClickListener{
                itemClickListener?.onItemClick(data)
            }
            binding.tvTitleText.text = data.checklistName
            // Only the last word differs: with activityCount 3, a shared checklist reads "3
            // pending    •  share" and any other reads "3 pending    •  self".
            if(data.isShareCheckList){
                binding.tvQuasOne.text = data.activityCount.toString()+" "+"pending    •  "+"share"
            }else  binding.tvQuasOne.text = data.activityCount.toString()+" "+"pending    •  "+"self"
            binding.tvQuasTwo.text = data.emoji
        }
    }

    interface OnItemClickListener{
        /**
         * Receives the bound ChecklistData itself, so the handler does not need to look it up in
         * the adapter's list.
         */
        fun onItemClick(data: ChecklistData)
    }
    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val  binding  = DataBindingUtil.inflate<ThreeTextBinding3>(LayoutInflater.from(parent.context), R.layout.three_text3,parent,false)
        return EventViewHolder(binding)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.itemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
