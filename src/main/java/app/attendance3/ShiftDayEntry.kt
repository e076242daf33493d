package app.attendance3

import t7.c_2

/**
 * One element of the "result" array of /api/attendance/empcurrentshift: the employee's current
 * shifts under "currentshift".
 */
data class ShiftDayEntry(
    @c_2("currentshift")
    val shifts: List<EmpCurrentShift>
)
