/*
 * Holds a decoded employee list reply. It has a nullable error and a nullable list of
 * EmployeeListResponse rows, read from the "error" and "result" keys.
 */
package app.review2

import com.google.gson.annotations.SerializedName
import payroll2.ApiError

data class EmployeeUnderReviewListResponseParser(
  @SerializedName("error") val error: ApiError?,
  @SerializedName("result") val result: ArrayList<EmployeeListResponse>?
) {
  override fun toString(): String {
    return "EmployeeUnderReviewListResponseParser(error=$error, result=$result)"
  }
}
