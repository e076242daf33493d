/*
 * Binds a caller-owned list of punch models into RecyclerView rows. Each row is a three-text
 * data-binding layout holding the punch's time, location and source name. Rows read the list by
 * position at bind time. A single optional listener gets the tapped row view together with its
 * current adapter position.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThreeTextBinding2
import io.hrms.ixnodor.R
import punch.AllPunchModel

/**
 * Today's punches, one row each: punch time, location and source. The caller refills the list in
 * place and notifies; a row tap reports the row view and its position.
 */
class AttendanceLogAdapter(private val context: Context, private val punches: ArrayList<AllPunchModel>) :
    RecyclerView.Adapter<AttendanceLogAdapter.PunchViewHolder>() {

    /**
     * Null until setItemClickListener runs; until then taps are dropped.
     */
    private var itemClickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    inner class PunchViewHolder(val binding: ThreeTextBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(punch: AllPunchModel) {
            binding.firstText.text = punch.transactionDateTime
            binding.secondText.text = punch.transactionLocation
            binding.thirdText.text = punch.sourceName
            // The position is read at tap time, so it follows later inserts and moves. It can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            binding.root.setOnClickListener { v -> itemClickListener?.onItemClick(v, bindingAdapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PunchViewHolder {
        // Attach is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<ThreeTextBinding2>(
            LayoutInflater.from(context), R.layout.lsv_todays_attendance_log, parent, false
        )
        return PunchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PunchViewHolder, position: Int) {
        // The position must be below getItemCount, which reads the same list.
        holder.bind(punches[position])
    }

    override fun getItemCount(): Int {
        return punches.size
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
