/*
 * Feeds OptionModel entries to a spinner or other AdapterView, with each row inflated from
 * item_simple and showing optionName in its text view. Recycled rows are reused through a holder
 * kept in the view tag. getItemId returns the position itself, and getItem returns null for every
 * position.
 */
package adapter4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.model4.OptionModel
import io.hrms.ixnodor.R

class DynamicSpinnerOptionAdapter(private val context: Context, private val data: ArrayList<OptionModel>) : BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ItemRowHolder
        val rowView: View =
            if (convertView == null) {
                val view = inflater.inflate(R.layout.item_simple, parent, false)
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
            holder.textView.text = it[position].optionName
        }
        return rowView
    }

    private class ItemRowHolder(view: View?) {

        /**
         * The cast throws if the view is null or the layout has no view with the id text.
         */
        val textView: TextView = view?.findViewById<TextView>(R.id.text) as TextView

    }
}
