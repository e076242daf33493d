/*
 * Shows a list of MovieEditModel items in a RecyclerView, one data-bound row each with two texts
 * and two clickable images. Clicks go to the optional OnItemClickListener with the row view, the
 * bound position and an action id that tells which image was tapped.
 */
package movies

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DualImageDualTextBinding
import app.movie.MovieEditModel
import java.util.ArrayList
import io.hrms.ixnodor.R

class ItemAdapter (private val context: Context, private var data: ArrayList<MovieEditModel>) :
    RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    private var itemClickListener: ItemAdapter.OnItemClickListener? = null

    fun setItemClickListener(itemClickListener: ItemAdapter.OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    fun getItemClickListener(): ItemAdapter.OnItemClickListener? {
        return itemClickListener
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(data.get(position),position)
    }

    /**
     * The view type is ignored, so every row uses the same layout; attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ItemViewHolder {
        val binding: DualImageDualTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.lsv_movie_edit,
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ItemViewHolder(private val binding: DualImageDualTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are set again on each bind, so a recycled holder reports the position from its
         * latest bind; with no listener set, taps do nothing.
         */
        fun bind(data: MovieEditModel, position: Int) {
            binding.secondImage.setOnClickListener {
                itemClickListener?.onItemClick(itemView,
                    position,1)
            }
            binding.firstImage.setOnClickListener {
                itemClickListener?.onItemClick(itemView,
                    position,2)
            }
            binding.secondText.text=data.movie
            binding.firstText.text= data.movieGenreName
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, actionId: Int)
    }
}
