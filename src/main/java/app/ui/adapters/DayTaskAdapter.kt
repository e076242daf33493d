/*
 * Lays out a flat list of ActivitiesList entries in which entries flagged isDayDisplay act as day
 * headers and the rest as tasks. getItemViewType maps that flag to one of two view types,
 * onCreateViewHolder inflates single_text or lsv_pending_checklist for that type, and
 * onBindViewHolder picks the holder cast by reading the same flag again, so an item's flag must
 * not change between those calls. With compact set, header labels are hidden. Task taps go to the
 * OnItemClickListener set at tap time.
 */
package app.ui.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.ImageRowBinding3
import app.binding.SingleTextBinding2
import app.checklist2.ActivitiesList

class DayTaskAdapter(
    private val context: Context,
    private val items: ArrayList<ActivitiesList>,
    val compact: Boolean
) :
    RecyclerView.Adapter<ViewHolder>() {
  private var onItemClickListener: OnItemClickListener? = null
  fun getOnItemClickListener(): OnItemClickListener? {
    return onItemClickListener
  }
  private val HEADER_VIEW_TYPE = 1
  private val ITEM_VIEW_TYPE = 2

  fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
    this.onItemClickListener = onItemClickListener


  }

  override fun getItemCount(): Int {
    return items.size
  }


  /**
   * These two values must match the branches in onCreateViewHolder and onBindViewHolder, or the
   * holder cast there throws.
   */
  override fun getItemViewType(position: Int): Int {
    return if (items[position].isDayDisplay == true) {
      HEADER_VIEW_TYPE

    } else
      ITEM_VIEW_TYPE
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    if (items[position].isDayDisplay) {
      val masterHolder = holder as DayHeaderHolder
      masterHolder.bindDay(items[position])



    } else {
      val itemHolder = holder as TaskHolder
      itemHolder.bind(items[position])
    }

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val viewHolder: ViewHolder
    if (viewType == HEADER_VIEW_TYPE) {

      val binding = DataBindingUtil.inflate<SingleTextBinding2>(
        LayoutInflater.from(parent.context),
        app.R.layout.single_text,
        parent,
        false
      )
      viewHolder = DayHeaderHolder(binding)


    } else {
      val binding = DataBindingUtil.inflate<ImageRowBinding3>(
        LayoutInflater.from(parent.context),
        app.R.layout.lsv_pending_checklist,
        parent,
        false
      )
      viewHolder = TaskHolder(binding)


    }
    return viewHolder
  }

  inner class DayHeaderHolder(private val binding: SingleTextBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindDay(data: ActivitiesList) {
      // In compact mode the header row is still created and only its label is gone; otherwise a
      // dueDays of 3 shows as "Day 3".
      if (compact){
        binding.label.visibility= View.GONE
      }else{
        binding.label.visibility= View.VISIBLE

        binding.label.setText("Day " + data.dueDays)
      }
    }

  }


  inner class TaskHolder(private val binding: ImageRowBinding3) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ActivitiesList) {

      // Attached on each bind so a recycled holder reports its current item; while no listener is
      // set, taps are ignored.
      binding.containerLayout.setOnClickListener {
        onItemClickListener?.onItemClick(data)
      }
      binding.subtitleText.setText(data.title)
      binding.iconImage.setImageResource(data.icon)
      binding.titleText.setText(data.emoji)
      // The strike-through bit is added or cleared on every bind, since a recycled row may still
      // carry it from a finished task; the or and and-inverse masks leave the other paint flags as
      // they were.
      if (data.isDone) {
        binding.subtitleText.setPaintFlags(binding.subtitleText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
      } else {
        binding.subtitleText.setPaintFlags(binding.subtitleText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv());
      }

    }


  }


  interface OnItemClickListener {
    fun onItemClick(data: ActivitiesList)


  }


}
