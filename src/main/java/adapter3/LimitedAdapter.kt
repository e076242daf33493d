/*
 * Shows at most limit MyFloorDeskModel avatars, turning the last slot into a "+N" cell when the
 * list is long enough to reach it. getItemCount caps the rows at limit. getItemViewType marks
 * position limit-1 as type 1, and onCreateViewHolder and onBindViewHolder branch on that same
 * condition, so the holder casts always match the created holder type. Avatar and "+N" cells both
 * get the listener through their bindings.
 */
package adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.AvatarBinding
import app.binding.TextItemBinding
import employee.dashboard.MyFloorDeskModel

class LimitedAdapter(
    private val items: List<MyFloorDeskModel>,
    private val limit: Int,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Type 1 is the "+N" cell and type 2 is an avatar. When items.size is below limit,
        // position limit-1 never exists, so only avatars appear.
        return if (position + 1 == limit) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The last visible cell shows how many items are hidden
        if (position + 1 == limit) {
            (holder as MoreViewHolder).bind("+" + (items.size - limit + 1), listener)
        } else {
            (holder as ItemViewHolder).bind(items[position], listener)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 2 inflates the "+N" layout, which here means only type 1.
        return if (viewType == 2) {
            val binding: AvatarBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.lsv_my_floor_desk,
                    parent,
                    false
                )
            ItemViewHolder(binding)
        } else {
            val binding: TextItemBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.lsv_my_floor_desk_more,
                    parent,
                    false
                )
            MoreViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // Returns the smaller of the list size and limit. For example, 5 items with a limit of 8
        // give 5 rows.
        return if (items.size < limit) items.size else limit
    }

    interface OnItemClickListener {
        fun onItemClick(item: MyFloorDeskModel)
        fun onMoreClick()
    }


    inner class ItemViewHolder(private val binding: AvatarBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MyFloorDeskModel, listener: OnItemClickListener) {
            binding.setModel(listener)
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }

    inner class MoreViewHolder(private val binding: TextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String, listener: OnItemClickListener) {
            binding.setItem(listener)
            binding.setText(item)
            binding.executePendingBindings()
        }
    }

    companion object {
        /**
         * If passed as limit, this allows seven avatars plus the "+N" cell.
         */
        const val MAX_ITEMS = 8
    }
}
