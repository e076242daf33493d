/*
 * Binds a list of BooksEditModel entries into rows built from the lsv_books_edit layout. Each row
 * shows the book and its genre name, and taps on the row's two icons go to one optional listener.
 * onCreateViewHolder inflates the binding, and onBindViewHolder passes the item and its position
 * to ViewHolder.bind, which sets the text and click handlers. The listener receives the row view,
 * the position and a code: 1 for the right icon, 2 for the left.
 */
package detail

import io.hrms.ixnodor.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconRowBinding
import books.model.BooksEditModel
import java.util.ArrayList

class DetailAdapter(private val context: Context, private val items: ArrayList<BooksEditModel>) : RecyclerView.Adapter<DetailAdapter.ViewHolder>() {
    /**
     * Stays null until setOnItemClickListener is called, and the safe calls below make icon taps
     * do nothing until then.
     */
    var clickListener: ItemClickListener? = null
        private set

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The layout's generated binding must be IconRowBinding, or this cast throws when a row is
        // created.
        val mBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.lsv_books_edit, parent, false) as IconRowBinding
        return ViewHolder(mBinding)
    }

    fun setOnItemClickListener(itemClickListener: ItemClickListener) {
        clickListener = itemClickListener
    }

    interface ItemClickListener {
        /**
         * In this adapter proInvId is an action code, 1 or 2, not a value taken from the item.
         */
        fun onItemClick(view: View, position: Int, proInvId: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(private val binding: IconRowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Handlers are set again on every bind, so a recycled holder reports the position captured
         * at its latest bind.
         */
        fun bind(item: BooksEditModel, position: Int) {
            binding.rightIcon.setOnClickListener { view ->
                onPrimaryClick(position)
            }

            binding.leftIcon.setOnClickListener { view ->
                onSecondaryClick(position)
            }

            binding.titleText.text = item.book
            binding.subtitleText.text = item.bookgenrename
        }

        private fun onPrimaryClick(position: Int) {
            clickListener?.onItemClick(itemView, position, 1)
        }

        private fun onSecondaryClick(position: Int) {
            clickListener?.onItemClick(itemView, position, 2)
        }

    }
}
