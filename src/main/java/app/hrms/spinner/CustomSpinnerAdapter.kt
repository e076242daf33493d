/*
 * Shows each Result's displayName as a spinner row and reuses recycled row views. getItem returns
 * null and getItemId returns 0 for every position, so a row's position in items is its only link
 * back to its Result.
 */
package app.hrms.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.contact.model2.Result
import io.hrms.ixnodor.R

class CustomSpinnerAdapter(context: Context, private var layoutResId: Int, private var items: List<Result>) : BaseAdapter() {

   private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemRowHolder
        // A row is inflated only when no recycled view is offered. Its holder is stored in the
        // tag, so a reused row skips findViewById.
        if (convertView == null) {
            view = inflater.inflate(R.layout.spinner_item1 , parent, false)
            holder = ItemRowHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemRowHolder
        }

        // Set your content

        holder.textView.setText(items[position].displayName)

        return view
    }

    private class ItemRowHolder(view: View) {
        val textView: TextView = view.findViewById(R.id.textView)
    }
}
