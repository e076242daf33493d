/*
 * Shows each DataPath of a list as an icon-and-label row in a RecyclerView, inflating icon_label
 * through data binding and filling the row from the item at the bound position. Taps on a row's
 * icon go to whatever OnCategoryClickListener is set at tap time, passing that row's DataPath.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.IconLabelBinding3
import app.checklist2.DataPath

/**
 * [items] (checkList) Array List of Objects of type [DataPath]
 * [onItemClickListener] Item Click Listener to be implemented by the Activity
 */
class CategoryAdapter(private val context: Context, private val items: ArrayList<DataPath>) :
    RecyclerView.Adapter<CategoryAdapter.CategoryHolder>() {


    /**
     * Null until set; while it is null, icon taps do nothing.
     */
    private var onItemClickListener: OnCategoryClickListener? = null
    fun getOnItemClickListener(): OnCategoryClickListener? {
        return onItemClickListener
    }

    fun setOnItemClickListener(onItemClickListener: OnCategoryClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    public override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.bind(items[position])
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CategoryHolder {
        val binding = DataBindingUtil.inflate<IconLabelBinding3>(
            LayoutInflater.from(parent.context),
            R.layout.icon_label,
            parent,
            false
        )
        return CategoryHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class CategoryHolder(private val binding: IconLabelBinding3) : RecyclerView.ViewHolder(
        binding.root
    ) {

        fun bind(data: DataPath) {
            binding.label.text = data.dataFileName
            // Only the icon takes the click, not the whole row; the listener is attached again on
            // each bind so a recycled holder reports its current item.
            binding.icon.setOnClickListener(View.OnClickListener {//Logic for on Item Clicks
                onItemClickListener?.onCategoryClick(data)
            })
        }
    }


    /**
     * Receives the DataPath whose icon was tapped.
     */
    interface OnCategoryClickListener {
        fun onCategoryClick(data: DataPath)
    }
}
