/*
 * Shows notice board items in a RecyclerView with the archived-notice row layout and no footer
 * row. Each bind passes the item, the shared NoticeBoardAdapter.NoticeActionListener and some
 * derived values into binding variables. It then sets the HTML-rendered details directly on
 * textInfo and executes pending bindings, so the row is complete before layout.
 */
package app.adapters

import io.hrms.ixnodor.R
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextFieldBinding
import app.model3.NoticeBoardItem

class NoticeAdapter(data: ArrayList<NoticeBoardItem>, listener: NoticeBoardAdapter.NoticeActionListener) :
        RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder>() {
    private val items: ArrayList<NoticeBoardItem> = data
    /**
     * The listener is not called here; it is handed to each row's binding through setOption.
     */
    private val listener: NoticeBoardAdapter.NoticeActionListener = listener

    inner class NoticeViewHolder(lsvNoticeBoardBinding: TextFieldBinding) : RecyclerView.ViewHolder(lsvNoticeBoardBinding.root) {
        private val binding: TextFieldBinding = lsvNoticeBoardBinding

        fun bind(item: NoticeBoardItem) {
            binding?.apply {
                setOption(listener)
                setItem(item)
                setValue("\uD83D\uDC4D")
                // This yields three values: a null attachment gives null, an empty one gives false
                // and a non-empty one gives true.
                setChecked(if(item.attachment!=null) !item.attachment.isEmpty() else null)
                // Each reaction overwrites the label, so with counts 4 then 7 the row shows 7; a
                // null or empty reaction list leaves the label unset by this call.
                item.reaction?.forEach {
                    binding.setLabel(it.count.toString())
                }
                // The overload that takes FROM_HTML_MODE_LEGACY needs API 24 (N), so older devices
                // use the one-argument form.
                if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.N) {
                    binding.textInfo.text = (Html.fromHtml(item.noticeDetails, Html.FROM_HTML_MODE_LEGACY))
                } else {
                    binding.textInfo.text = (Html.fromHtml(item.noticeDetails))
                };
                executePendingBindings()
            }
        }
    }

    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
        val  binding  = DataBindingUtil.inflate<TextFieldBinding>(LayoutInflater.from(parent.context), R.layout.lsv_notice_board_archived,parent,false)
        return NoticeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
