package attendancemodel

/**
 * One entry of a shift spinner: id is the index of the shift in its list, label its
 * "begin-end" time in twelve-hour form.
 */
data class ShiftLabel(
    val id: String,
    val label: String
) {
    override fun toString(): String = label
}
