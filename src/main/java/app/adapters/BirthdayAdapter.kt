/*
 * Shows employee events in a RecyclerView, one row per EmployeeEvent, with the name, the date, a
 * symbol and, for anniversaries, a count line. Each holder's row is inflated once in
 * onCreateViewHolder and filled again by bind on every onBindViewHolder. A tap on a row reports
 * the adapter position to the OnItemClickListener most recently passed to setOnItemClickListener.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.FourLabelBinding
import app.model3.EmployeeEvent
import io.hrms.ixnodor.R

class BirthdayAdapter(private val context: Context, private val data: ArrayList<EmployeeEvent>) : RecyclerView.Adapter<BirthdayAdapter.BirthdayViewHolder>() {
    /**
     * Callers can read the listener but can only replace it through setOnItemClickListener; while
     * it is null, taps do nothing.
     */
    var itemClickListener: OnItemClickListener?=null
        private set
    inner class BirthdayViewHolder(private val binding: FourLabelBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EmployeeEvent,position: Int){
            // The lambda keeps the position given at bind time but reads itemClickListener only
            // when tapped, so a listener set after binding still gets clicks.
            binding.root.setOnClickListener{
                itemClickListener?.onItemClick(position)
            }
            binding.label2.text = item.date
            binding.label1.text = item.fullName
            // The flags are checked in the order birthday, workAnniversary, marriageAnniversary,
            // and the first true one wins; if none is set, label3 and label4 are not touched here.
            if(item.birthday){
                // With count 30 the text becomes "30 birthday", but the line is then hidden, so
                // only the symbol shows.
                binding.label4.text=item.count.toString()+" birthday"
                binding.label3.text="\uD83C\uDF81"
                binding.label4.visibility=View.GONE
            }else if(item.workAnniversary){
                // With count 5 the visible line reads "5 work anniversary".
                binding.label4.text=item.count.toString()+" work anniversary"
                    binding.label3.text="\uD83D\uDDA5"
                binding.label4.visibility=View.VISIBLE
            }
            else if(item.marriageAnniversary){
                binding.label4.text=item.count.toString()+" marriage anniversary"
                    binding.label3.text="\u2763\uFE0F"
                    binding.label4.visibility=View.VISIBLE
                }
            }
        }

    interface OnItemClickListener{
        fun onItemClick(position: Int)
    }
    override fun onBindViewHolder(holder: BirthdayViewHolder, position: Int) {
        holder.bind(data[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BirthdayViewHolder {
        val  binding  = DataBindingUtil.inflate<FourLabelBinding>(LayoutInflater.from(parent.context), R.layout.lsv_employee_birthday,parent,false)
        return BirthdayViewHolder(binding)
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
