/*
 * Holds a decoded preferences reply. It has a nullable error and a nullable list of
 * per-participant-type preference results, read from the "error" and "result" keys.
 */
package app.review2

import com.google.gson.annotations.SerializedName
import payroll2.ApiError

data class EmployeePreferencesResponseParser(
  @SerializedName("error") val error: ApiError?,
  @SerializedName("result") val result: ArrayList<EmployeePreferencesResult>?
) {
  override fun toString(): String {
    return "EmployeePreferencesResponseParser(error=$error, result=$result)"
  }
}
