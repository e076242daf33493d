package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.ImageDualTextBinding
import app.checklist.SelectedFileModel
import app.text.AppUtils

/**
 * [items] (checkList) Array List of Objects of type [SelectedFileModel]
 * [onItemClickListener] Item Click Listener to be implemented by the Activity
 */
class FileAdapter(
    private val context: Context, private val items: ArrayList<SelectedFileModel>,
    val isHideCompleted: Boolean
) :
    RecyclerView.Adapter<FileAdapter.FileHolder>() {

    private var onItemClickListener: OnFileClickListener? = null
    fun getOnItemClickListener(): OnFileClickListener? {
        return onItemClickListener
    }

    fun setOnItemClickListener(onItemClickListener: OnFileClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    public override fun onBindViewHolder(holder: FileHolder, position: Int) {
        holder.bind(position, items[position])
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileHolder {
        val binding = DataBindingUtil.inflate<ImageDualTextBinding>(
            LayoutInflater.from(parent.context),
            R.layout.lsv_show_selected_document,
            parent,
            false
        )
        return FileHolder(binding)
    }

    inner class FileHolder(private val binding: ImageDualTextBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {

        fun bind(position: Int, data: SelectedFileModel) {
            // The listener receives the position captured at bind time, not the item itself.
            binding.image.setOnClickListener {//Logic for on Item Clicks
                onItemClickListener?.onFileClick(position)
            }

            // isHideCompleted hides the clickable image, so such rows cannot report clicks.
            if (isHideCompleted) {
                binding.image.visibility = View.GONE
            } else {
                binding.image.visibility = View.VISIBLE
            }
            if (data.isNew) {
                // For new files, the text after the last "/" (the file's name) is shown. For example,
                // "a/b/c" gives "c".
                val da = data.originalName.substring(data.originalName.indexOf("/"))
                binding.firstText.text = da.split("/").last()
            } else {
                binding.firstText.text = data.originalName
            }
            // The extension is the text after the first "." of the file's name, or empty when it has
            // none; for example, "photo.jpg" gives "jpg".
            val ext = data.originalName.substringAfterLast("/").substringAfter(".", "").split(".")[0]
            // Codes outside 1 to 5 clear secondText, as rows are recycled.
            when (AppUtils.getDocumentTypeCode(ext)) {
                1 -> binding.secondText.text =
                    "\uD83C\uDF3B" //Sunflower
                2 -> binding.secondText.text =
                    "\uD83C\uDFAC" //Clapboard
                3 -> binding.secondText.text = "\uD83C\uDFB5" //Music
                4 -> binding.secondText.text =
                    "\uD83D\uDCC4" //Page with curl
                5 -> binding.secondText.text =
                    "\uD83D\uDCE6" //package
                else -> binding.secondText.text = ""
            }

        }
    }


    interface OnFileClickListener {
        fun onFileClick(position: Int)
    }
}
