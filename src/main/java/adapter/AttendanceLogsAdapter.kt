/*
 * Binds a caller-owned list of attendance log models into RecyclerView rows. Each row is a
 * data-binding layout with four text fields. Rows read the shared list by position at bind time,
 * so the RecyclerView shows whatever the list holds when it lays out. One optional listener
 * receives row taps.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.FourTextBinding
import attendance.AttendanceLogsModel
import io.hrms.ixnodor.R

/**
 * Rows of the monthly attendance log: date, in-time, out-time and status. The caller refills the
 * list in place (for each sort) and notifies; a row tap reports its position in that list.
 */
class AttendanceLogsAdapter(private val context: Context, private val logs: ArrayList<AttendanceLogsModel>) :
    RecyclerView.Adapter<AttendanceLogsAdapter.LogViewHolder>() {

    /**
     * Null until setOnItemClickListener runs; until then the safe call in bind drops every tap.
     */
    private var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class LogViewHolder(val binding: FourTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(log: AttendanceLogsModel) {
            binding.firstText.text = log.shiftdateformated
            binding.secondText.text = log.intime
            binding.thirdText.text = log.outtime
            binding.fourthText.text = log.attendancestatus
            // The position is read when the tap happens, not when the row is bound, so a recycled
            // or moved holder reports where it is now. During removal it can be
            // RecyclerView.NO_POSITION (-1).
            binding.root.setOnClickListener { itemClickListener?.onItemClick(bindingAdapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
        // The parent is passed only for layout params, with attach set to false, because
        // RecyclerView adds the row itself.
        val binding = DataBindingUtil.inflate<FourTextBinding>(
            LayoutInflater.from(context), R.layout.lsv_attendancelog_item, parent, false
        )
        return LogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        // The position indexes the caller's list directly, and getItemCount reads that same list,
        // so both stay in step.
        holder.bind(logs[position])
    }

    override fun getItemCount(): Int {
        return logs.size
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
