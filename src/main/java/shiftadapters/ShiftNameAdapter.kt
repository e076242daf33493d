package shiftadapters

import android.content.Context
import android.widget.ArrayAdapter
import attendancemodel.ShiftLabel

/**
 * Spinner adapter of the shifts of a day: each row shows the ShiftLabel's text (its "begin-end"
 * time). The layout's root is the TextView of a row. Holds the caller's list, so changes to it
 * show after notifyDataSetChanged.
 */
class ShiftNameAdapter(context: Context, resource: Int, items: ArrayList<ShiftLabel>) :
    ArrayAdapter<ShiftLabel>(context, resource, items)
