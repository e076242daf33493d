/*
 * Fills a spinner with FeedbackModel entries, showing each entry's feedback type text and image on
 * its row. getView inflates spinner_item_layout only when no recycled view is offered. The row's
 * title and icon views are cached in an ItemRowHolder stored as the view's tag, and the cached
 * views are rebound to the entry at each position.
 */
package app.feedback.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import feedback.model.FeedbackModel
import io.hrms.ixnodor.R

class FeedbackSpinnerAdapter(
    context: Context, private var layoutResId: Int,
    private var items: ArrayList<FeedbackModel>
) : BaseAdapter() {
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View? {
        var view = view
        val holder: ItemRowHolder
        // A recycled row skips inflation and lookups. The else branch casts the tag set here, so
        // recycled views must come from this method.
        if (view == null) {
            view = inflater.inflate(R.layout.spinner_item_layout, parent, false)
            holder = ItemRowHolder(view)
            view.setTag(holder)
        } else {
            holder = view.tag as ItemRowHolder
        }
        // Position ranges over 0 until items.size, which is the count getCount reports.
        holder.titleView.text = items[position].feedbackType()
        holder.iconView.setImageResource(items[position].image())
        return view
    }

    //WrapperClass
    private class ItemRowHolder(row: View) {
        /**
         * Both ids must exist in spinner_item_layout. Otherwise the null lookup result is assigned
         * to a non-null property and throws on the first row.
         */
        val titleView: TextView = row.findViewById<TextView>(R.id.title)
        val iconView: ImageView = row.findViewById<ImageView>(R.id.icon)
    }
}
