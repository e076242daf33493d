/*
 * Lists plain strings in a RecyclerView with the selection row layout. Each row binding receives
 * the item text and the OnTextClickListener, then executes its pending bindings. The adapter
 * attaches no click handler itself, so any call to onTextClick has to come from that binding.
 */
package app.adapters

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SelectionBinding2

class TextListAdapter(data: ArrayList<String>, listener: OnTextClickListener) :
    RecyclerView.Adapter<TextListAdapter.TextViewHolder>() {

    inner class TextViewHolder(dataBinding: SelectionBinding2) :
        RecyclerView.ViewHolder(dataBinding.root) {
        private val binding: SelectionBinding2 = dataBinding

        fun bind(item: String) {
            binding?.apply {
                setSelection(listener)
                setLabel(item)
                executePendingBindings()
            }
        }
    }

    /**
     * These fields are declared after the inner holder class, but bind can still read them,
     * because bind runs only after the constructor has set both fields.
     */
    private val items = data
    private val listener = listener
    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<SelectionBinding2>(inflater, R.layout.selection, parent, false)
        return TextViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnTextClickListener {
        fun onTextClick(string: String)
    }
}
