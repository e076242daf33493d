/*
 * Lists FieldValue entries in a spinner, showing each valuename in the spinner_item_white layout.
 * A row is inflated only when no convertView is offered, and its ItemRowHolder is kept in the view
 * tag so a recycled row is rebound through the cached label.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.category.model.FieldValue
import io.hrms.ixnodor.R
import java.util.ArrayList

class DynamicSpinnerAdapter(private val context: Context, private val items: ArrayList<FieldValue>) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return items.size
    }

    /**
     * No model is returned here; the chosen FieldValue has to be read from items by index.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    /**
     * The id is the position itself, so the row at index 3 has id 3.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val itemRowHolder: ItemRowHolder
        if (convertView == null) {

            view = inflater.inflate(R.layout.spinner_item_white, parent, false)
            itemRowHolder = ItemRowHolder(view)
            view!!.tag = itemRowHolder
        } else {
            view = convertView
            itemRowHolder = view.tag as ItemRowHolder
        }

        itemRowHolder.label.text = items[position].valuename

        return view
    }

    private class ItemRowHolder(view: View) {

        val label: TextView = view.findViewById(R.id.spinner_text_white)

    }


}
