/*
 * Shows a list of LanguageEditModel entries in a RecyclerView, each row showing the language and
 * fluency type, with an icon that opens an edit/delete popup menu. onCreateViewHolder inflates the
 * row layout through data binding, and onBindViewHolder passes the item at that position to
 * DocumentViewHolder.bind. The chosen menu action goes to the one listener set with
 * setOnItemMenuClickListener, as action ID 1 for edit or 2 for delete. The list is only read by
 * index here, so the caller owns it and must notify the adapter after changing it.
 */
package app.adapter4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageEditModel
import app.binding.ImageLinearItemBinding
import io.hrms.ixnodor.R
import java.util.ArrayList

class DocumentAdapter(val context: Context, private var data: ArrayList<LanguageEditModel>) : RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder>() {

    /**
     * Null until setOnItemMenuClickListener is called; menu picks before then reach no one because
     * every call uses the safe-call operator.
     */
    var itemClickListener: OnItemMenuClickListener? = null
        private set

    fun setOnItemMenuClickListener(itemClickListener: OnItemMenuClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface OnItemMenuClickListener {
        fun onMenuActionSelected(itemView: View, position: Int, actionID: Int)
    }

    inner class DocumentViewHolder(private val binding: ImageLinearItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LanguageEditModel, position: Int) {
            binding.footerText.text = item.language
            binding.bodyText.text = item.fluencytype

            binding.icon.setOnClickListener {
                val popupMenu = PopupMenu(context, binding.icon)
                popupMenu.inflate(R.menu.crud_actions_menu)


                popupMenu.setOnMenuItemClickListener { item ->
                    when (item!!.itemId) {
                        R.id.action_edit -> {
                            // The position reported is the one given to bind, the index into data
                            // used when this row was last bound.
                            itemClickListener?.onMenuActionSelected(itemView, position, 1)
                        }
                        R.id.action_delete -> {
                            itemClickListener?.onMenuActionSelected(itemView, position, 2)
                        }
                    }
                    // Returning false leaves the click unconsumed for PopupMenu; the listener has
                    // already been told.
                    false
                }
                popupMenu.show()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val binding = DataBindingUtil.inflate<ImageLinearItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.lsv_media_documents, parent, false
        )
        return DocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.bind(data[position], position)

    }

    override fun getItemCount(): Int {
        return data.size
    }
}
