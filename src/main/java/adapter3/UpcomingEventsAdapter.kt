/*
 * Shows up to limit UpcomingEventModel items in a RecyclerView, taken from the front of the list.
 * getItemCount caps the row count, so onBindViewHolder only indexes positions below both limit and
 * the list size. Each holder sets its item on an LsvUpcomingEventsBinding.
 */
package adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.LsvUpcomingEventsBinding
import employee.dashboard.UpcomingEventModel

class UpcomingEventsAdapter(
    private val items: List<UpcomingEventModel>,
    private val limit: Int
) :
    RecyclerView.Adapter<UpcomingEventsAdapter.UpcomingEventsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingEventsViewHolder {
        val binding = DataBindingUtil.inflate<LsvUpcomingEventsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.lsv_upcoming_events,
            parent,
            false
        )
        return UpcomingEventsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Returns the smaller of the list size and limit. For example, 10 events with a limit of 3
        // give rows 0 to 2, and a limit of 0 shows nothing.
        return if (items.size < limit) items.size else limit
    }

    override fun onBindViewHolder(holder: UpcomingEventsViewHolder, position: Int) {
        // The position is always below the count computed above, so this index stays inside the
        // list.
        holder.bind(items[position])

    }

    inner class UpcomingEventsViewHolder(private val binding: LsvUpcomingEventsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UpcomingEventModel) {
            binding.item = item
            binding.executePendingBindings()
        }
    }
}
