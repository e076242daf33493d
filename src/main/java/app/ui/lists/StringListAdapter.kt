/*
 * Lists file paths as rows that show a name and a type mark, with a click callback on each row's
 * image. bind splits the path into name and extension, asks AppUtils.getDocumentTypeCode for a
 * code, and shows a symbol for codes 1 to 5.
 */
package app.ui.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageDualTextBinding
import app.text.AppUtils

/**
 * Each entry is a file's path; a row shows the file's name and a mark for its type.
 */
class StringListAdapter(
    private val context: Context,
    data: ArrayList<String>
) : RecyclerView.Adapter<StringListAdapter.StringViewHolder>() {



    private var items: ArrayList<String> = data

    /**
     * This is set only through setOnItemClickListener. If it is unset, taps do nothing, because
     * the call uses ?.
     */
    var listener: OnStringClickListener? = null
        private set

    fun setOnItemClickListener(itemClickListener: OnStringClickListener) {
        listener = itemClickListener
    }

    interface OnStringClickListener {
        fun onItemClick(value: String, position: Int)
    }

    inner class StringViewHolder(private val binding: ImageDualTextBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(data: String, position: Int) {
            // Only the image is clickable, and it reports the full path together with the position
            // captured at bind time.
            binding.image.setOnClickListener { listener?.onItemClick(data, position) }
            // The file's name is the path's last segment, and its extension the text after the
            // name's last '.': "/data/cache/report.pdf" gives "report.pdf" and "pdf".
            val name = data.substringAfterLast("/")
            // substringAfterLast returns the whole string when the delimiter is missing. So
            // "README" yields "README" as its extension, and a path without '/' is taken whole as
            // the name.
            val extension = name.substringAfterLast(".")

            // emoji marker for the file type
            when (AppUtils.getDocumentTypeCode(extension)) {
                1 -> {
                    binding.secondText.setText(String.format("%s", "\uD83C\uDF3B"))
                }
                2 -> {
                    binding.secondText.setText(String.format("%s", "\uD83C\uDFAC"))
                }
                3 -> {
                    binding.secondText.setText(String.format("%s", "\uD83C\uDFB5"))
                }
                4 -> {
                    binding.secondText.setText(String.format("%s", "\uD83D\uDCC4"))
                }
                5 -> {
                    binding.secondText.setText(String.format("%s", "\uD83D\uDCE6"))
                }
                else -> {
                    // Any other code clears the mark, so a recycled row never keeps the previous
                    // file's symbol.
                    binding.secondText.setText("")
                }
            }

            binding.firstText.setText(name)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): StringViewHolder {
        val binding = ImageDualTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StringViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        val data = items.get(position)
        holder.bind(data, position)
    }
}
