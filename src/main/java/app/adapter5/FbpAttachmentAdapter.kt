/*
 * Lists attachment strings, one lsv_fbp_attachment row each. It binds the text, the
 * FbpAttachmentListener and the row position, which are the two kinds of value the listener's
 * callbacks take.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelSelectionBinding

class FbpAttachmentAdapter(private val listener: FbpAttachmentListener, private val data: ArrayList<String>) : RecyclerView.Adapter<FbpAttachmentAdapter.FbpAttachmentHolder>(){

    inner class FbpAttachmentHolder(private val fbpAttachmentDataBinding: LabelSelectionBinding): RecyclerView.ViewHolder(fbpAttachmentDataBinding.root){
        fun bind(item: String, listener: FbpAttachmentListener){
            fbpAttachmentDataBinding.label = item
            fbpAttachmentDataBinding.selection = listener
            // The position is read once, at bind time. After items are removed or inserted, it
            // matches again only when the row is rebound, so changes to data need matching notify
            // calls.
            fbpAttachmentDataBinding.position = absoluteAdapterPosition
            fbpAttachmentDataBinding.executePendingBindings()
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FbpAttachmentHolder {
        return FbpAttachmentHolder(DataBindingUtil.inflate<LabelSelectionBinding>(LayoutInflater.from(parent.context), R.
        layout.lsv_fbp_attachment, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: FbpAttachmentHolder, position: Int) {
        // data is the caller's ArrayList, held as given.
        val item = data[position]
        holder.bind(item, listener)
    }
}
