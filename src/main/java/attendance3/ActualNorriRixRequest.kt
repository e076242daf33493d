package attendance3

import com.google.gson.annotations.SerializedName

/**
 * shiftId and norriRixId are nullable strings; employeeId and shiftDate are required.
 */
data class ActualNorriRixRequest(
    @SerializedName("employeeid")
    val employeeId: String,
    @SerializedName("shiftdate")
    val shiftDate: String,
    @SerializedName("shiftid")
    val shiftId: String?,
    @SerializedName("shifttimingid")
    val norriRixId: String?
) {
    /**
     * toString uses the label ActualNorriRixRequestParser rather than the class name.
     */
    override fun toString() = "ActualNorriRixRequestParser(employeeId=$employeeId, shiftDate=$shiftDate, shiftId=$shiftId, norriRixId=$norriRixId)"
}
