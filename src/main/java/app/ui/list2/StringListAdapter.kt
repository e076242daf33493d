/*
 * Shows a fixed list of strings in a RecyclerView, one text_string data-binding row per item. The
 * adapter itself never changes the list, and the item count is always its size.
 */
package app.ui.list2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextStringBinding
import io.hrms.ixnodor.R

class StringListAdapter(private val data: List<String>) :
    RecyclerView.Adapter<StringListAdapter.StringViewHolder>() {

    class StringViewHolder(private val binding: TextStringBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.setTitle(item)
            // executePendingBindings applies the new title at once, so a recycled row shows the
            // right text in the current layout pass.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding: TextStringBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.text_string,
                parent,
                false
            )
        return StringViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size
}
