/*
 * Describes one employee row in the under-review list: id, name, photo path, mobile number,
 * designation and the doj string, each mapped by Gson from a lowercase key.
 */
package app.review2

import com.google.gson.annotations.SerializedName

/**
 * Only imagePath is declared nullable. Gson sets fields reflectively, so a missing key would still
 * leave a non-null String property null at runtime, and a missing Int as 0.
 */
data class EmployeeListResponse(
  @SerializedName("employeeid") val employeeID: Int,
  @SerializedName("fullname") val fullName: String,
  @SerializedName("imagepath") val imagePath: String?,
  @SerializedName("primarymobile") val primaryMobile: String,
  @SerializedName("designationid") val designationID: Int,
  @SerializedName("designationname") val designationName: String,
  @SerializedName("doj") val doj: String,
) {
  override fun toString(): String {
    return "EmployeeListResponse(" +
        "employeeID=$employeeID, " +
        "fullName=$fullName, " +
        "imagePath=$imagePath, " +
        "primaryMobile=$primaryMobile, " +
        "designationID=$designationID, " +
        "designationName=$designationName, " +
        "doj=$doj)"
  }
}
