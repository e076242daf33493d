/*
 * Turns a list of string maps into dropdown rows, one row per map, each inflated from
 * drop_down_item. Rows handed back as convertView are reused, and the ItemRowHolder kept in the
 * row's tag avoids looking up the label again. getItem returns null and getItemId returns 0 for
 * every position, so only getCount and getView carry data.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import io.hrms.ixnodor.R

class CustomSpinnerAdapter(
    context: Context,
    private var type: Int,
    private var data: ArrayList<HashMap<String, String>>
) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Any? = null

    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val holder: ItemRowHolder
        val rowView: View

        if (convertView == null) {
            val rowInflater = inflater.inflate(R.layout.drop_down_item, parent, false)
            rowView = rowInflater
            holder = ItemRowHolder(rowInflater)
            rowInflater.tag = holder
        } else {
            rowView = convertView
            // This cast holds because every row this adapter inflates gets its holder set as the
            // tag just above.
            holder = convertView.tag as ItemRowHolder
        }

        // Prefer "displayname" and fall back to "label"
        if (data[position].containsKey("displayname")) {
            holder.label.text = data[position]["displayname"]
        } else {
            // If a map has neither key, the lookup gives null and the label is left blank.
            holder.label.text = data[position]["label"]
        }

        return rowView
    }

    private class ItemRowHolder(row: View) {

        val label: TextView = row.findViewById(R.id.spinner_label)
    }
}
