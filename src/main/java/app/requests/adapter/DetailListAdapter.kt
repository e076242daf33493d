/*
 * Lists education entries in a RecyclerView, one row per EducationEditModel, showing institution,
 * grade, university, study level, field, activities and a date range. Each row has a more icon
 * whose popup menu offers edit and delete. A choice is reported, with the row position and an
 * action code, to the listener set through setOnItemClickListener. Missing text fields are shown
 * as "-".
 */
package app.requests.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailBinding2
import app.education.EducationEditModel
import app.text.AppUtils
import io.hrms.ixnodor.R

class DetailListAdapter(
    val context: Context,
    private var items: ArrayList<EducationEditModel>
) : RecyclerView.Adapter<DetailListAdapter.DetailViewHolder>() {

    /**
     * Settable only through setOnItemClickListener; while it is null, menu choices do nothing.
     */
    var clickListener: OnItemClickListener? = null
        private set

    interface OnItemClickListener {
        /**
         * action is 1 for edit and 2 for delete.
         */
        fun onItemAction(itemView: View, position: Int, action: Int)
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        clickListener = itemClickListener
    }

    inner class DetailViewHolder(private val binding: DetailBinding2) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: EducationEditModel, position: Int) {

            // The more icon is looked up by id on the row view rather than through the binding,
            // and the same view then anchors the popup.
            val oppositeImage = itemView.findViewById<ImageView>(R.id.imageViewMore)
            oppositeImage.setOnClickListener {
                showPopupMenu(oppositeImage,it, position)
            }

            binding.labelSix.text = item.institutionName
            binding.labelFive.text = item.educationGradeName
            binding.labelSeven.text = item.universityName
            binding.labelThree.text = item.studyLevel
            binding.leftIcon.setImageResource(item.educationGradeImage)
            // Handle study field text
            if (item.studyField.equals("null")){
                binding.labelFour.text = "-"
            } else {
                if(!item.studyField.isNullOrEmpty()) {
                    binding.labelFour.text = item.studyField
                } else {
                    binding.labelFour.text = "-"
                }
            }

            // Handle activities text
            if(item.activities.equals("null")){
                binding.labelOne.text = "-"
            } else {
                if(!item.activities.isNullOrEmpty()) {
                    binding.labelOne.text = item.activities
                } else {
                    binding.labelOne.text = "-"
                }
            }

            // When toYear is the text "null", the range ends in "Present", e.g. "<from> to
            // Present". fromDate must be non-null in both branches, and toDate in the second, or
            // the !! throws during binding.
            if(item.toYear.equals("null")) {
                binding.labelTwo.text = "${AppUtils.formatMonthYear(item.fromDate!!)} to Present"
            } else {
                binding.labelTwo.text = "${AppUtils.formatMonthYear(item.fromDate!!)} to ${AppUtils.formatMonthYear(item.toDate!!)}"
            }

        }

        private fun showPopupMenu(imageview: ImageView, view: View, position: Int) {
            val popup = PopupMenu(context, imageview)
            popup.inflate(R.menu.editactions_menu)
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // The reported position is the one captured at bind time, and itemView is the
                    // whole row, not the icon.
                    R.id.delete -> clickListener?.onItemAction(itemView, position, 2)
                    R.id.edit -> clickListener?.onItemAction(itemView, position, 1)
                    else -> false
                }
                false
            }
            popup.show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<DetailBinding2>(layoutInflater, R.layout.lsv_education_edit, parent, false)
        return DetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item,position)
    }

    override fun getItemCount() = items.size
}
