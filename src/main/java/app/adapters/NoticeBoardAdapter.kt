/*
 * Shows notice board items in a RecyclerView where the final position is a footer row instead of a
 * notice, using two view types and two holder classes. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on which position is the footer, because onBindViewHolder casts the
 * holder by that same test. Notice rows and the footer both receive the NoticeActionListener
 * through their bindings. The adapter itself calls none of the listener's methods.
 */
package app.adapters

import io.hrms.ixnodor.R
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.FooterBinding
import app.binding.TextFieldsBinding
import app.model3.NoticeBoardItem

class NoticeBoardAdapter(data: ArrayList<NoticeBoardItem>, listener: NoticeActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: ArrayList<NoticeBoardItem> = data
    private val listener: NoticeActionListener = listener
    /**
     * Only the two values being different matters, since onCreateViewHolder compares viewType with
     * footerViewType and treats any other value as a notice.
     */
    private var itemViewType: Int = 2
    private var footerViewType: Int = 1

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 items, positions 0 to 3 are notices and position 4 is the footer, so items[4] is
        // never bound as a notice; a one-item list shows only the footer.
        return if (items.size - 1 == position) footerViewType else itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This repeats the last-position test from getItemViewType; if the two tests differed, the
        // cast would throw ClassCastException.
        if (items.size - 1 == position)
            (holder as FooterViewHolder).bind()
        else
            (holder as NoticeViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == footerViewType) {
            val inflater = LayoutInflater.from(parent.context)
            return FooterViewHolder(DataBindingUtil.inflate<FooterBinding>(inflater, R.layout.lsv_notice_board_load_old, parent, false))
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val  binding       = DataBindingUtil.inflate<TextFieldsBinding>(inflater, R.layout.lsv_notice_board, parent, false)
            val subtitleView            = binding.subtitleView
            // Truncation is set once when the holder is created and stays with the view while it
            // is recycled, so bind does not repeat it.
            subtitleView.ellipsize      = TextUtils.TruncateAt.END
            subtitleView.maxLines       = 2

            return NoticeViewHolder(binding)
        }
    }

    inner class NoticeViewHolder(lsvNoticeBoardBinding: TextFieldsBinding) : RecyclerView.ViewHolder(lsvNoticeBoardBinding.root) {
        private val binding: TextFieldsBinding = lsvNoticeBoardBinding
        fun bind(item: NoticeBoardItem) {
            binding?.apply {
                setTheme(item)
                setSortOption(listener)
                setTitle("\uD83D\uDC4D")
                // A null attachment gives null, an empty one gives false and a non-empty one gives
                // true.
                setLoading(if(item.attachment!=null) !item.attachment.isEmpty() else null)
                // Each reaction count overwrites the subtitle, so the last count in the list is
                // the one shown.
                item.reaction?.forEach {
                    setSubtitle(it.count.toString())
                }
                if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.N) {
                    captionView.text = (Html.fromHtml(item.noticeDetails, Html.FROM_HTML_MODE_LEGACY))
                } else {
                    captionView.text = (Html.fromHtml(item.noticeDetails))
                };
                executePendingBindings()
            }
        }
    }

    inner class FooterViewHolder(lsvNoticeBoardBinding: FooterBinding) : RecyclerView.ViewHolder(lsvNoticeBoardBinding.root) {
        private val binding: FooterBinding = lsvNoticeBoardBinding
        fun bind() {
            binding?.apply {
                // Inside apply, listener names the binding's variable, so the adapter's field has
                // to be reached through the qualified this.
                listener=this@NoticeBoardAdapter.listener
                // The row opens the archive; the layout is shared with other screens' panels, which set their own words.
                titleText.setText(R.string.home_older_notices)
                executePendingBindings()
            }
        }
    }

    /**
     * Passed to both this adapter and NoticeAdapter, which forward it into their row bindings.
     */
    interface NoticeActionListener {
        fun onNoticeClick(item: NoticeBoardItem)
        fun onNoticeShare(item: NoticeBoardItem)
        fun onFooterClick()
    }
}
