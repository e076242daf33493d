/*
 * Shows attendance regularize entries as RecyclerView rows from a caller-owned list. Each row is a
 * data-binding panel with five text fields, built from the entry's fields. Two of those fields act
 * as buttons: both report to one optional listener and differ only by an action code. Positions
 * are read at tap time from the holder, so they match the list as it is when the user taps.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailPanelBinding2
import attendancemodel.UpdateAttendanceModel
import io.hrms.ixnodor.R

/**
 * Entries of an attendance regularize request: shift and date, clock-in, clock-out, work type and
 * reason, with an edit and a delete action. The action reaches the listener as 1 (edit) or
 * 2 (delete) with the row position.
 */
class UpdateAttendanceAdapter(private val context: Context, private val entries: ArrayList<UpdateAttendanceModel>) :
    RecyclerView.Adapter<UpdateAttendanceAdapter.EntryViewHolder>() {

    /**
     * Null until setOnItemActionListener runs; until then edit and delete taps are dropped.
     */
    private var itemActionListener: OnItemActionListener? = null

    interface OnItemActionListener {
        fun onItemAction(view: View, position: Int, ACTION: Int)
    }

    inner class EntryViewHolder(val binding: DetailPanelBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(entry: UpdateAttendanceModel) {
            // Each pair of fields is joined with one space. A null field shows as the text "null",
            // because that is how Kotlin string templates render null.
            binding.titleText.text = "${entry.title} ${entry.shiftDateText}"
            binding.valueOne.text = "${entry.clockInDateText} ${entry.clockInTimeText}"
            binding.valueTwo.text = "${entry.clockOutDateText} ${entry.clockOutTimeText}"
            binding.valueThree.text = "${entry.workTypeName}: ${entry.reason}"
            // The action labels are set in code on every bind, not taken from the layout.
            binding.valueFour.text = "Edit"
            binding.valueFive.text = "Delete"
            // The view handed over is the tapped label, not the row. A caller that acts on the
            // code should expect exactly 1 or 2 from this adapter.
            binding.valueFour.setOnClickListener { v -> itemActionListener?.onItemAction(v, bindingAdapterPosition, 1) }
            // Same rule as the edit action, with code 2.
            binding.valueFive.setOnClickListener { v -> itemActionListener?.onItemAction(v, bindingAdapterPosition, 2) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder {
        val binding = DataBindingUtil.inflate<DetailPanelBinding2>(
            LayoutInflater.from(context), R.layout.lsv_regularize_item, parent, false
        )
        return EntryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
        holder.bind(entries[position])
    }

    override fun getItemCount(): Int {
        return entries.size
    }

    fun setOnItemActionListener(itemActionListener: OnItemActionListener) {
        this.itemActionListener = itemActionListener
    }
}
