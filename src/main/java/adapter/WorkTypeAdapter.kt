package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.worktype.WorkTypeRequestModel
import io.hrms.ixnodor.R
import java.util.ArrayList

/**
 * Spinner of work or transaction types, showing each displayname in the row layout passed in
 * (its text view is R.id.spinner_text). The caller refills items in place and notifies.
 */
class WorkTypeAdapter(context: Context, private var resourceId: Int, private var items: ArrayList<WorkTypeRequestModel>) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: inflater.inflate(resourceId, parent, false)
        view.findViewById<TextView>(R.id.spinner_text).text = items[position].displayname
        return view
    }
}
