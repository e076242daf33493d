/*
 * Lists holidays in a RecyclerView using the same row layout as TravelAdapter, filling in the
 * date, the name and a leading symbol that depends on whether the holiday is mandatory. There is
 * no click handling, so rows are display only.
 */
package app.adapters

import io.hrms.ixnodor.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThreeTextBinding
import app.model3.Holiday

class LocaleAdapter(private val context: Context, private val data: ArrayList<Holiday>) : RecyclerView.Adapter<LocaleAdapter.LocaleViewHolder>() {
    inner class LocaleViewHolder(private val binding: ThreeTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Holiday){
            binding.textSecond.text=data.holidayDate
            binding.textThird.text=data.holidayName
            // Mandatory holidays get one fixed symbol and all others get a second one; both
            // branches set textFirst, so a recycled row always gets a fresh symbol.
            if(data.mandatory){
                binding.textFirst.text="\uD83C\uDDEE\uD83C\uDDF3"
            }
            else binding.textFirst.text="\uD83C\uDFD6"
        }
    }
    override fun onBindViewHolder(holder: LocaleViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocaleViewHolder {
        val  binding  = DataBindingUtil.inflate<ThreeTextBinding>(LayoutInflater.from(parent.context), R.layout.lsv_upcoming_leaves_dashboard,parent,false)
        return LocaleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
