/*
 * Lists attachment names in a RecyclerView, one row per string in data. Every row is bound to the
 * same listener and the same clickable flag.
 */
package adapter2

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImagePairBinding2

class AttachmentAdapter(
    private val data: List<String>,
    private var listener: OnTextSubmitListener,
    private var clickable: Boolean
) : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttachmentViewHolder {
        val binding: ImagePairBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.lsv_attachment, parent, false
        )
        return AttachmentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class AttachmentViewHolder(private val binding: ImagePairBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each row gets its name, the shared listener and the clickable flag as its selected
         * value. It then binds at once, so a recycled row shows the new name right away.
         */
        fun bind(item: String) {
            binding.setTitle(item)
            binding.setViewModel(listener)
            binding.setSelected(clickable)
            binding.executePendingBindings()
        }
    }

}
