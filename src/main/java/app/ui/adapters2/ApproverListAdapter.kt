/*
 * Shows one row per approver in a RecyclerView, and each row holds only that approver's picture.
 * onCreateViewHolder inflates an ApproverItemBinding. onBindViewHolder reads the model at the
 * row's position from the list passed in at construction, and the holder's bind then either loads
 * the image with Picasso or shows a fixed camera drawable.
 */
package app.ui.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ApproverItemBinding
import com.squareup.picasso.Picasso
import io.hrms.ixnodor.R
import model2.ApprovesModel

class ApproverListAdapter(
    val context: Context,
    approverList: ArrayList<ApprovesModel>
) : RecyclerView.Adapter<ApproverListAdapter.ApproverViewHolder>() {

    private val approvers: ArrayList<ApprovesModel> = approverList

    inner class ApproverViewHolder(private val binding: ApproverItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(data: ApprovesModel) {
            // The test compares against the four-letter text "null", and every other value goes to
            // Picasso. Both branches set an image, so a recycled row never keeps the previous
            // approver's picture.
            if (!data.imagePath.equals("null")) {
                Picasso.get().load(data.imagePath).into(binding.image)
            } else {
                binding.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_camera))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ApproverViewHolder {
        val binding = ApproverItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ApproverViewHolder(binding)
    }

    override fun getItemCount(): Int = approvers.size

    override fun onBindViewHolder(holder: ApproverViewHolder, position: Int) {
        val data = approvers.get(position)
        holder.bind(data)
    }
}
