/*
 * Shows a list of photo rows, each described by a string map whose imagepath key names the image.
 * When isRemote is true Picasso loads a URL made of AppConfig.authKey followed by the path;
 * otherwise the file under AppConfig.storagePath is decoded directly during binding. Taps on the
 * two images reach an ItemActionListener, which must be set before any tap since it is lateinit.
 */
package adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImagePairBinding
import com.squareup.picasso.Picasso
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class PhotoAdapter(private val context: Context,
                   private var data: ArrayList<HashMap<String, String>>,
                   val isRemote: Boolean) : RecyclerView.Adapter<PhotoAdapter.PhotoHolder>() {


    private lateinit var onItemClickListener: ItemActionListener

    interface ItemActionListener {
        fun onItemAction(position: Int,actionType:Int)

    }


    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        val item = data[position]
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): PhotoHolder {
        val view = DataBindingUtil.inflate<ImagePairBinding>(LayoutInflater.from(viewGroup.context), R.layout.image_pair, viewGroup, false)
        return PhotoHolder(view)
    }

    fun setOnItemClickListener(onItemClickListener: ItemActionListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class PhotoHolder(private val binding: ImagePairBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(data: HashMap<String, String>, position: Int) {

            // rightImage taps are action 1 and leftImage taps action 2, each reporting the
            // position captured at bind time rather than bindingAdapterPosition. Only rightImage
            // receives a picture here.
            binding.rightImage.setOnClickListener { v ->  onFirstClick(this@PhotoAdapter,position,v)  }
            binding.leftImage.setOnClickListener {v ->  onSecondClick(this@PhotoAdapter,position,v) }

            if (isRemote) {
                // A missing imagepath key turns into the text "null" through toString and becomes
                // part of the URL.
                Picasso.get()
                        .load(AppConfig.authKey + data["imagepath"].toString())
                        .into(binding.rightImage)
            } else {
                // The local path is storagePath plus imagepath, so "a.jpg" under a storagePath
                // ending in "/photos/" resolves to ".../photos/a.jpg".
                val imageFile = File(AppConfig.storagePath + data["imagepath"].toString())
                // If the file is absent, rightImage is cleared.
                if (imageFile.exists()) {
                    // decodeFile reads the whole image at full size with no sampling.
                    val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
                    binding.rightImage.setImageBitmap(bitmap)
                } else {
                    binding.rightImage.setImageDrawable(null)
                }
            }

        }

        private fun onFirstClick(adapter: PhotoAdapter, position: Int, v: View) {
            adapter.onItemClickListener.onItemAction(position,1)
        }
        private fun onSecondClick(adapter: PhotoAdapter, position: Int, v: View) {
            adapter.onItemClickListener.onItemAction(position,2)
        }

    }

}
