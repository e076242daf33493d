/*
 * Shows each DalnevanModel as a row inflated from the lsv_checklist_dalnevan_employee layout. Each
 * row gets the model's fullname and an avatar: Picasso loads it from imagepath, or a bundled
 * drawable is shown instead. The adapter reads the list it was given rather than a copy, so that
 * list's current size is the row count.
 */
package bank.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AvatarItemBinding
import app.checklist4.DalnevanModel
import com.squareup.picasso.Picasso
import io.hrms.ixnodor.R
import java.util.ArrayList

class BankAccountAdapter(
    val context: Context,
    private val data: ArrayList<DalnevanModel>
) : RecyclerView.Adapter<BankAccountAdapter.BankViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val binding: AvatarItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.lsv_checklist_dalnevan_employee,
            parent,
            false
        )
        return BankViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Declared inner so bind can reach the adapter's context for the fallback drawable.
     */
    inner class BankViewHolder(private val binding: AvatarItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both branches set the image view, so a recycled holder never keeps the avatar of the row
         * it showed before.
         */
        fun bind(data: DalnevanModel) {
            binding.nameText.text = data.fullname

            // imagepath holds the text "null" when there is no image
            if (data.imagepath != "null") {
                Picasso.get().load(data.imagepath).into(binding.avatarImage)
            } else {
                binding.avatarImage.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.nouserimg)
                )
            }
        }
    }
}
