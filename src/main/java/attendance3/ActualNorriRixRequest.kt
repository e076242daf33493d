package attendance3

import t7.c_2

/**
 * shiftId and norriRixId are nullable strings; employeeId and shiftDate are required.
 */
data class ActualNorriRixRequest(
    @c_2("employeeid")
    val employeeId: String,
    @c_2("shiftdate")
    val shiftDate: String,
    @c_2("shiftid")
    val shiftId: String?,
    @c_2("shifttimingid")
    val norriRixId: String?
) {
    /**
     * toString uses the label ActualNorriRixRequestParser rather than the class name.
     */
    override fun toString() = "ActualNorriRixRequestParser(employeeId=$employeeId, shiftDate=$shiftDate, shiftId=$shiftId, norriRixId=$norriRixId)"
}
