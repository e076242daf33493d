/*
 * Supplies a spinner with one row per ExpenseCurrencyModel, showing only its currencyacronym in
 * the spinner_item layout. getView inflates a row once and stores an ItemRowHolder in the view's
 * tag, so a recycled convertView reuses its cached TextView without a new findViewById.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.category.model.ExpenseCurrencyModel
import io.hrms.ixnodor.R
import java.util.ArrayList

class CurrencySpinnerAdapter(context: Context, private var resourceId: Int, private var items: ArrayList<ExpenseCurrencyModel>) : BaseAdapter() {


    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return items.size
    }

    /**
     * No model is handed back, so the spinner's selected item is null and the currency has to be
     * looked up in items by position.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val itemRowHolder: ItemRowHolder
        if (convertView == null) {

            view = inflater.inflate(R.layout.spinner_item, parent, false)
            itemRowHolder = ItemRowHolder(view)
            view.tag = itemRowHolder
        } else {
            view = convertView
            itemRowHolder = view.tag as ItemRowHolder
        }

        itemRowHolder.label.text = items[position].currencyacronym

        return view
    }

    private class ItemRowHolder(view: View) {

        val label: TextView = view.findViewById(R.id.spinner_text)
    }
}
