/*
 * Shows AttachmentModel entries as image rows in a RecyclerView, with each row built from
 * image_pair. A tap on a row's right image reports action 1 to the listener, and a tap on its left
 * image reports action 2, each with the holder's current adapter position. Images the user
 * selected are decoded from local storage, and all others are loaded with Picasso.
 */
package adapter4

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImagePairBinding
import app.model4.AttachmentModel
import com.squareup.picasso.Picasso
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import java.io.File

class PhotoRecyclerAdapter(private val context: Context, private var data: ArrayList<AttachmentModel>,
                            val isReadOnly: Boolean) :
    RecyclerView.Adapter<PhotoRecyclerAdapter.PhotoViewHolder>() {

    /**
     * Because this field is lateinit, a tap before setOnItemClickListener has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickListener: OnItemClickListener
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        data[position].let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding1 = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.image_pair,
            parent,
            false
        )
        val binding = binding1 as ImagePairBinding
        return PhotoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class PhotoViewHolder(private val binding: ImagePairBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: AttachmentModel) {
            binding.rightImage.setOnClickListener(
                View.OnClickListener {
                    // adapterPosition is read at tap time, so it follows moves made after binding.
                    // It is NO_POSITION (-1) once the row has been removed.
                    onItemClickListener.onItemAction(adapterPosition, 1)
                })
            binding.leftImage.setOnClickListener(
                View.OnClickListener {
                    onItemClickListener.onItemAction(adapterPosition, 2)
                })
            // isReadOnly is fixed for the whole adapter, so every row hides its left image in the
            // same way.
            if (isReadOnly) {
                binding.leftImage.visibility = View.GONE
            }
            if (data.isUserSelected) {
                // Cancels any Picasso load still aimed at this view from an earlier bind, so that
                // load cannot later replace the local image.
                Picasso.get().cancelRequest(binding.rightImage)
                // The local path is AppConfig.storagePath followed by the item's documentPath.
                val filePath = AppConfig.storagePath + data.documentPath
                val imgFile = File(filePath)
                // If the local file is missing, the image view is cleared.
                if (imgFile.exists()) {
                    // decodeFile loads the whole image at full size on the thread that binds the
                    // row.
                    val myBitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
                    binding.rightImage.setImageBitmap(myBitmap)
                } else {
                    binding.rightImage.setImageDrawable(null)
                }
            } else {
                // The address loaded is AppConfig.authKey followed by documentPath. Picasso
                // replaces any earlier request for the same view.
                Picasso.get().load(AppConfig.authKey + data.documentPath)
                    .into(binding.rightImage)
            }
        }
    }

    fun interface OnItemClickListener {

        fun onItemAction(pos: Int, id: Int)
    }
}
