/*
 * Supplies rows for an AdapterView from a list of CustomDataListModel, with each row inflated from
 * item_approval and showing the item's sectionName in commentTextView. getView reuses a recycled
 * row when one is passed in and takes its holder from the view tag set on first inflation, so each
 * row view looks up its TextView only once.
 */
package adapter4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.model4.CustomDataListModel
import io.hrms.ixnodor.R

class CustomDataListAdapter(
    context: Context,
    private var position: Int,
    private var data: MutableList<CustomDataListModel>
) : BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position1: Int): Any? {
        return null
    }

    override fun getItemId(position1: Int): Long {
        return 0
    }

    override fun getView(position1: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ItemRowHolder
        val rowView: View =
            if (convertView == null) {
                val view = inflater.inflate(R.layout.item_approval, parent, false)
                viewHolder = ItemRowHolder(view)
                view.tag = viewHolder
                view
            } else {
                // This assumes every convertView was created by this adapter, because the tag cast
                // fails for any other view.
                viewHolder = convertView.tag as ItemRowHolder
                convertView
            }
        val holder = viewHolder

        data.let {
            holder.textView.text = it[position1].sectionName
        }
        return rowView
    }

    private class ItemRowHolder(view: View?) {

        /**
         * The cast throws if the view is null or the layout has no commentTextView.
         */
        val textView: TextView = view?.findViewById<TextView>(R.id.commentTextView) as TextView
    }
}
