package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailBinding5
import app.experience.model.EmploymentEditModel
import io.hrms.ixnodor.R

class ItemListAdapter(
    context: Context,
    private val data: List<EmploymentEditModel>
) : RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>() {

    /**
     * The callback carries no position or item, so a listener only learns that some row was
     * tapped.
     */
    interface OnItemClickListener {
        fun onItemClick()
    }

    var onItemClickListener: OnItemClickListener? = null


    // ViewHolder class
    inner class ItemViewHolder(private val binding: DetailBinding5) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds data to the layout.
         *
         * @param data the data to bind
         */
        fun bind(data: EmploymentEditModel, position: Int, lastPosition: Int) {

            // The listener is read when the click happens, so setting onItemClickListener after
            // binding still takes effect.
            binding.containerLayout.setOnClickListener {
                onItemClickListener?.onItemClick()
            }
            binding.textTitle.text = data.companyname
            binding.textTitle2.text = data.workrolename
            binding.textValue1.text = data.expyear
            binding.textValue2.text = data.expyearcount
            // The two dates are joined by a bare hyphen, e.g. "Jan 2019" and "Mar 2021" show as
            // "Jan 2019-Mar 2021".
            binding.textStatus.text = data.companydoj+"-"+data.separationdate

            // Both branches set visibility because a recycled holder keeps the divider state of
            // the row it showed before.
            if (position == lastPosition) {
                binding.dividerView.setVisibility(View.GONE)
            } else{
                binding.dividerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Inflates the layout for each item in the list.
     *
     * @param parent   the parent view group
     * @param viewType the type of the view
     * @return a ItemViewHolder object
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: DetailBinding5 = DataBindingUtil.inflate(layoutInflater, R.layout.detail_item5, parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * Binds data to the layout for each item in the list.
     *
     * @param holder   the ItemViewHolder object
     * @param position the position of the item in the list
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // lastPosition is data.size - 1, so with one item that only row has no divider.
        holder.bind(data[position], position, data.size - 1)
    }

    /**
     * Returns the number of items in the list.
     *
     * @return the number of items in the list
     */
    override fun getItemCount(): Int {
        return data.size
    }


}
