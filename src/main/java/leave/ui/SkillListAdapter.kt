/*
 * Shows each employment record as an image_text_6 row, with the role on top and a joined date
 * range beneath. Taps on the row's two images go to one listener. bind runs from onBindViewHolder
 * for every position and resets click handlers, text and visibility, so a recycled row carries
 * nothing over. Records flagged isCurrentExp hide both images, so they cannot be edited or deleted
 * from this list.
 */
package leave.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.experience.model.EmploymentEditModel
import app.binding.ImageTextBinding6
import io.hrms.ixnodor.R

class SkillListAdapter(private val context: Context, private var items: ArrayList<EmploymentEditModel>) :
    RecyclerView.Adapter<SkillListAdapter.SkillViewHolder>() {

    var itemClickListener: SkillItemClickListener? = null
        private set

    override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillViewHolder {
        val binding = DataBindingUtil.inflate<ImageTextBinding6>(
            LayoutInflater.from(parent.context)
            , R.layout.image_text_6,
            parent,
            false
        )
        return SkillViewHolder(binding)
    }

    fun setOnItemClickListener(itemClickListener: SkillItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return items.size
    }
    inner class SkillViewHolder(private val binding: ImageTextBinding6) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: EmploymentEditModel, position: Int) {

            // The right image sends delete (1) and the left sends edit (2). Both pass the position
            // captured when bind ran.
            binding.rightImage.setOnClickListener {
                itemClickListener?.onItemClick(itemView, position, 1)
            }

            binding.leftImage.setOnClickListener {
                itemClickListener?.onItemClick(itemView, position, 2)
            }

            binding.topText.setText(data.workrolename)
            // The two dates are joined unchanged with a hyphen. For example, companydoj 2019 and
            // separationdate 2021 display as "2019-2021".
            binding.bottomText.setText(data.companydoj+"-"+ data.separationdate)

            // Both branches set visibility for both images, because recycled rows keep their
            // previous state.
            if (data.isCurrentExp){
                binding.leftImage.visibility = View.GONE
                binding.rightImage.visibility = View.GONE
            }
            else{
                binding.leftImage.visibility = View.VISIBLE
                binding.rightImage.visibility = View.VISIBLE
            }


        }
    }

    interface SkillItemClickListener {
        fun onItemClick(view: View, itemId:Int, clickType:Int) //clickType:1-Delete, 2-Edit
    }

}
