package shiftadapters

import android.content.Context
import android.widget.ArrayAdapter
import attendancemodel.ShiftLabel
import io.hrms.ixnodor.R

/**
 * Spinner adapter of the shifts of a day: each row shows the ShiftLabel's text (its "begin-end"
 * time) in its R.id.spinner_text view. Holds the caller's list, so changes to it
 * show after notifyDataSetChanged.
 */
class ShiftNameAdapter(context: Context, resource: Int, items: ArrayList<ShiftLabel>) :
    ArrayAdapter<ShiftLabel>(context, resource, R.id.spinner_text, items)
