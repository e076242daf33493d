/*
 * Shows a fixed list of punch log entries as rows of three labels: location, date-time and
 * message. The list is given once at construction and read by position, and nothing here changes
 * it.
 */
package dorranix.adapter

import io.hrms.ixnodor.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.attendance.model.InsertDeleteUpdate
import app.binding.TripleLabelBinding

class LogSummaryAdapter(
        private val context: Context,
        private var items: ArrayList<InsertDeleteUpdate>
)
    : RecyclerView.Adapter<LogSummaryAdapter.SummaryViewHolder>() {

    inner class SummaryViewHolder(
            private val binding: TripleLabelBinding
    )
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: InsertDeleteUpdate) {

            // The date-time is shown as is. A location or message equal to the text "null" shows
            // "-" instead.
            binding.labelTwo.text = data.transactiondatetime

            if (data.transactionlocation != "null") {
                binding.labelOne.text = data.transactionlocation
            } else {
                binding.labelOne.text = "-"
            }

            if (data.message != "null") {
                binding.labelThree.text = data.message
            } else {
                binding.labelThree.text = "-"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : SummaryViewHolder {

        // Inflates lsv_punch_log_requested_list unattached, because RecyclerView adds it to the
        // parent.
        val binder: TripleLabelBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.context), R.layout.lsv_punch_log_requested_list, parent, false)

        return SummaryViewHolder(binder)
    }

    override fun getItemCount (): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        val data = items[position]

        holder.bind(data)
    }
}
