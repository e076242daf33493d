/*
 * Shows a fixed list of rating-scale entries in a RecyclerView, one data-bound row each. Rows are
 * inflated through data binding. On bind, the holder sets the entry as the binding's data model
 * and applies it at once. The list is taken at construction, and the adapter keeps no listener or
 * selection state.
 */
package app.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.SingleValueBinding
import app.question.RatingScaleEmojiModel
import io.hrms.ixnodor.R

class RatingScaleAdapter(private val data: List<RatingScaleEmojiModel>) :
    Adapter<RatingScaleAdapter.RatingScaleViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingScaleViewHolder {
        val binding =
            DataBindingUtil.inflate<SingleValueBinding>(LayoutInflater.from(parent.context), R.layout.lsv_rating_scale_data, parent, false)
        return RatingScaleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RatingScaleViewHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class RatingScaleViewHolder(private val ratingScaleDataBinding: SingleValueBinding) :
        ViewHolder(ratingScaleDataBinding.root) {

        fun bind(item: RatingScaleEmojiModel) {
            ratingScaleDataBinding.setDataModel(item)
            // Applied immediately so a recycled row never shows the previous entry for a frame.
            ratingScaleDataBinding.executePendingBindings()
        }
    }
}
