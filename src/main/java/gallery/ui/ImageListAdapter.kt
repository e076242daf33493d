/*
 * Supplies a RecyclerView with one inflated image_row per entry in items, and forwards taps on a
 * row's image and delete views to a single listener. Every holder reads that listener when a tap
 * happens. It can therefore be attached after rows exist, and taps made before it is set are
 * dropped.
 */
package gallery.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.music.MusicEditModel
import io.hrms.ixnodor.R

class ImageListAdapter(private val context: Context, private var items: ArrayList<MusicEditModel>) :
    RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {

    /**
     * Readable from outside, but written only through setOnItemClickListener. While it is null,
     * taps do nothing.
     */
    var itemClickListener: ImageClickListener? = null
        private set

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {

    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. The adapter's own
     * context is used rather than the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.image_row,
            parent,
            false
        )
        return ImageViewHolder(view)
    }

    fun setOnItemClickListener(itemClickListener: ImageClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return items.size
    }
    inner class ImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Click handlers are wired once per holder, not per bind. They read bindingAdapterPosition
         * at tap time, so a recycled holder reports the position it currently shows.
         */
        init {
            val image = itemView.findViewById<ImageView>(R.id.image)

            val delete = itemView.findViewById<ImageView>(R.id.image_delete)

            delete.setOnClickListener {
                itemClickListener?.onItemClick(itemView, bindingAdapterPosition, 1)
            }

            image.setOnClickListener {
                itemClickListener?.onItemClick(itemView, bindingAdapterPosition, 2)
            }

        }

    }

    interface ImageClickListener {
        fun onItemClick(view: View, itemId:Int, clickType:Int) //clickType:1-Delete, 2-Edit
    }

}
