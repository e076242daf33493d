/*
 * Shows a fixed list of approvers as rows, each with a name, a designation and a round avatar.
 * onCreateViewHolder inflates one lsv_approver row per holder, and onBindViewHolder looks up the
 * model by position so the holder's bind can fill the row. The adapter only reads the list and
 * never changes it.
 */
package app.applyleave.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.CircleProfileItemBinding
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import model2.ApprovesModel

class ApproverAdapter(val context: Context, private val approverList: ArrayList<ApprovesModel>)
    : RecyclerView.Adapter<ApproverAdapter.ApproverViewHolder>() {

    /**
     * Inner so that bind can use the adapter's context to load the fallback drawable.
     */
    inner class ApproverViewHolder(private val binding: CircleProfileItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        //FUNCTIONS
        fun bind(data: ApprovesModel) {
            binding.subtitle.text = data.employeeName
            binding.title.text = data.designationName
            // The image path holds the text "null" when there is no image
            if (!data.imagePath.equals("null", ignoreCase = false)) {
                // Both branches set the avatar, so a recycled row never keeps the previous
                // approver's picture.
                Picasso.get().load(data.imagePath).into(binding.avatar)
            } else {
                binding.avatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_person))
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApproverAdapter.ApproverViewHolder {
        val binding: CircleProfileItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.lsv_approver, parent, false)

        return ApproverViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ApproverAdapter.ApproverViewHolder, position: Int) {
        //BINDING
        val data: ApprovesModel = approverList[position]
        holder.bind(data)
    }

    override fun getItemCount(): Int {
        return approverList.size
    }

}
