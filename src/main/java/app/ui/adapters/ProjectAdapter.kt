/*
 * Shows each ChecklistData as a progress card from lsv_my_check_list: name, purpose, emoji, due
 * date, done count, a percent bar, and for shared checklists the sharer's name, designation and
 * avatar. The done count is derived from the total and activity counts, which arrive as strings.
 * Each bind sets every conditional view's visibility both ways so recycled cards don't keep an
 * earlier item's state. Card taps go to the OnProjectClickListener set at tap time.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.ProgressDetailBinding
import app.checklist.ChecklistData
import app.text.AppUtils
import com.squareup.picasso.Picasso

/**
 * [items] (checkList) Array List of Objects of type [ChecklistData]
 * [onItemClickListener] Item Click Listener to be implemented by the Activity
 */
class ProjectAdapter(
    private val context: Context,
    private val items: ArrayList<ChecklistData>
) : RecyclerView.Adapter<ProjectAdapter.ProjectHolder>() {
  private var onItemClickListener: OnProjectClickListener? = null
  fun getOnItemClickListener(): OnProjectClickListener? {
    return onItemClickListener
  }

  fun setOnItemClickListener(onItemClickListener: OnProjectClickListener) {
    this.onItemClickListener = onItemClickListener
  }

  override fun getItemCount(): Int {
    return items.size
  }

  public override fun onBindViewHolder(holder: ProjectHolder, position: Int) {
    holder.bind(items[position])
  }

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectHolder {
    val binding = DataBindingUtil.inflate<ProgressDetailBinding>(
        LayoutInflater.from(parent.context),
        R.layout.lsv_my_check_list,
        parent,
        false
    )
    return ProjectHolder(binding)
  }

  inner class ProjectHolder(private val binding: ProgressDetailBinding) :
      RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ChecklistData) {
      binding.container.setOnClickListener {
        onItemClickListener?.onProjectClick(data)
      }
      binding.labelOne.text= data.checklistName
      binding.labelEight.text= data.purposeLabel
      // Both counts must be non-null numeric strings, else this throws; with totalCount "10" and
      // activityCount "4", done is 6 and the label reads "6 out of 10 done".
      val done= data.totalCount!!.toInt()-data.activityCount!!.toInt()
      binding.labelTwo.text= "$done out of ${data.totalCount} done"
      binding.labelSeven.text= data.emoji
      if (data.effectiveFrom.isNullOrEmpty()){
        binding.labelFour.text= "No Due date "
      }else{
        binding.labelFour.text= AppUtils.formatDateForDisplay(data.effectiveFrom!!)
      }
      // Integer percent rounded down, so 6 of 10 gives 60; a total starting with "0" gives 0,
      // which keeps a zero total from being the divisor.
      val per= if(!data.totalCount.startsWith("0")){
        (done*100)/data.totalCount!!.toInt()

      }else{
        0
      }
      if (data.isShareCheckList){
        binding.row.visibility= View.VISIBLE
        binding.labelSix.text= data.fullName
        binding.labelFive.text= data.designationName
        // An imagePath starting with the text "null" shows the ic_person drawable; any other path
        // is loaded into the avatar through Picasso.
        if (!data.imagePath!!.startsWith("null")){
          Picasso.get().load(data.imagePath).into(binding.avatar)

        }else{
          binding.avatar.setImageDrawable(ContextCompat.getDrawable(context, app.R.drawable.ic_person))
        }

      }else{
        binding.row.visibility= View.GONE

        }

      // Completed items show the completion text and a full bar whatever per was, and hide the
      // done label.
      if (data.isComplete){
        binding.labelThree.visibility= View.VISIBLE
        binding.labelThree.text= "Completed on ${data.completedOn}"
        binding.labelTwo.visibility= View.GONE
        binding.progressBar.setProgress(100f)

      }else{
        binding.progressBar.setProgress(per.toFloat())
        binding.labelThree.visibility= View.GONE
        binding.labelTwo.visibility= View.VISIBLE

      }



    }
  }

  interface OnProjectClickListener {
    fun onProjectClick(data: ChecklistData)
  }
}
