/*
 * Leave details nested inside a request row; every field is nullable, so keys that are absent
 * leave their fields null.
 */
package app.response2

import com.google.gson.annotations.SerializedName

data class RequestedDataResponse(
    @SerializedName("shiftdate") val shiftDate: String?,
    @SerializedName("leaveid") val leaveId: Int?,
    @SerializedName("leavetypeid") val leaveTypeId: Int?,
    @SerializedName("leavecategoryid") val leaveCategoryId: Int?
)
