/*
 * Binds a list of OtherDocumentModel records to RecyclerView rows, each showing a file name, a
 * Picasso-loaded image and an overflow button. Tapping the button opens a popup menu whose picks
 * go to the one registered OnItemClickListener: edit and delete as integer action codes with the
 * row position, view with the whole record. Rows flagged view-only hide the button, so they offer
 * no actions.
 */
package app.interest.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.document.OtherDocumentModel
import com.squareup.picasso.Picasso
import app.binding.DualImageTextBinding as ItemDualImageTextBinding
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R

class InterestAdapter(val context: Context, private var data: ArrayList<OtherDocumentModel>) :
    RecyclerView.Adapter<InterestAdapter.ViewHolder>() {
    /**
     * Holds at most one listener, replaced only through setOnItemClickListener; while it is null,
     * menu picks do nothing.
     */
    var itemClickListener: OnItemClickListener? = null
        private set

    interface OnItemClickListener {
        /**
         * action is 1 for edit and 2 for delete, as sent by onMenuItemSelected.
         */
        fun onActionClick(position: Int, action: Int)
        fun onItemClick(data: OtherDocumentModel)
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.lsv_other_document, parent, false)
        // The cast assumes the layout's generated binding is ItemDualImageTextBinding; any other
        // binding type throws ClassCastException here.
        return ViewHolder(binding as ItemDualImageTextBinding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(private val binding: ItemDualImageTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: OtherDocumentModel, position: Int) {
            // The click listener is set again on every bind because holders are recycled, so the
            // captured data and position always belong to the row just bound.
            binding.secondImage.setOnClickListener { view: View -> showPopupMenu(data, position, view) }
            binding.text.setText(data.fileName)
            // filePath must be non-null or the !! throws; a path containing the text "null" skips
            // the image load.
            if (!data.filePath!!.contains("null")) {
                Picasso.get()
                    .load(AppConfig.authKey + data.filePath)
                    .into(binding.firstImage)
            }
            // Any isViewOnly containing "1", such as "1" or "10", hides the button; both branches
            // set visibility so a recycled row never keeps the previous row's state.
            if (data.isViewOnly!!.contains("1")) {
                binding.secondImage.setVisibility(View.GONE)
            } else {
                binding.secondImage.setVisibility(View.VISIBLE)
            }
        }

        private fun showPopupMenu(data: OtherDocumentModel, position: Int, view: View) {
            val popupMenu = PopupMenu(context, binding.secondImage)
            popupMenu.inflate(R.menu.menu_actions_interest)
            popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
                onMenuItemSelected(
                    data,
                    position,
                    menuItem
                )
            }
            popupMenu.show()
        }

        private fun onMenuItemSelected(data: OtherDocumentModel, position: Int, menuItem: MenuItem): Boolean {
            val itemId = menuItem.itemId
            if (itemId == R.id.action_delete) {
                if (itemClickListener != null) {
                    itemClickListener!!.onActionClick(position, 2)
                }
            } else if (itemId == R.id.action_edit) {
                if (itemClickListener != null) {
                    itemClickListener!!.onActionClick(position, 1)
                }
            } else if (itemId == R.id.action_view) {
                if (itemClickListener != null) {
                    itemClickListener!!.onItemClick(data)
                }
            }
            // Returning false tells the popup menu the click was not consumed.
            return false
        }
    }
}
