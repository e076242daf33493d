/*
 * Shows Shared records in a RecyclerView, one row per entry, each inflated from lsv_approver
 * through CircleProfileItemBinding. The holder is an inner class so it can reach the adapter's
 * context for the fallback avatar.
 */
package approver

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CircleProfileItemBinding
import app.model.Shared
import com.squareup.picasso.Picasso
import io.hrms.ixnodor.R

/**
 * The caller's list is kept, and getItemCount and binding read it by position, so any later change
 * to it has to be notified to the adapter.
 */
class ApproverAdapter(val context: Context, private val approverList: ArrayList<Shared>) : RecyclerView.Adapter<ApproverAdapter.ApproverViewHolder>() {
    override fun onBindViewHolder(holder: ApproverViewHolder, position: Int) {
        holder.bind(approverList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApproverViewHolder {
        val binding: CircleProfileItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.lsv_approver, parent,false)
        return ApproverViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return approverList.size
    }

    inner class ApproverViewHolder(private val binding:CircleProfileItemBinding) :RecyclerView.ViewHolder(binding.root){
        fun bind(data:Shared){
            binding.subtitle.text = data.empfullname
            binding.title.text = data.designation
            // Only the literal string "null" picks the default drawable. Any other value,
            // including an empty string, is passed to Picasso as an image path.
            if (data.imagepath != "null") {
                Picasso.get().load(data.imagepath)
                    .into(binding.avatar)
            } else {
                binding.avatar.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.icon_employee_avtar
                    )
                )
            }
        }

    }
}
