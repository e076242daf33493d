/*
 * Shows a grid with one cell per SkillEditModel in data, each inflated from image_grid_item, and
 * passes delete and edit taps on to onItemClickListener. onBindViewHolder sets nothing, so every
 * cell shows only what the layout itself holds. The click listeners are attached once per holder
 * in init, not on each bind. They read the position only when tapped, so a recycled holder reports
 * the item it shows at that moment.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.skilledit.SkillEditModel
import io.hrms.ixnodor.R

class GalleryAdapter(private val context: Context, private var data: ArrayList<SkillEditModel>) :
    RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {


    interface OnItemClickListener {
        fun onItemClick(itemView: View, position: Int, clickType: Int)
    }

    /**
     * While this is null, taps on either icon do nothing.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        // Inflate the layout for each grid item.
        val itemView = LayoutInflater.from(context).inflate(R.layout.image_grid_item, parent, false)

        return GalleryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class GalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        init {
            val delete = itemView.findViewById<ImageView>(R.id.delete)
            val view = itemView.findViewById<ImageView>(R.id.edit)

            // Click type 1 for delete, 2 for edit
            delete.setOnClickListener {
                // absoluteAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item was
                // removed before the tap is handled.
                onItemClickListener?.onItemClick(itemView, absoluteAdapterPosition, 1)
            }

            view.setOnClickListener {
                onItemClickListener?.onItemClick(itemView, absoluteAdapterPosition, 2)
            }
        }
    }
}
