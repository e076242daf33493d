package app.attendance3

import com.google.gson.annotations.SerializedName

/**
 * One element of the "result" array of /api/attendance/empcurrentshift: the employee's current
 * shifts under "currentshift".
 */
data class ShiftDayEntry(
    @SerializedName("currentshift")
    val shifts: List<EmpCurrentShift>
)
