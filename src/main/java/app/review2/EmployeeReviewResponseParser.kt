/*
 * Holds a decoded review reply. It has a nullable error and a nullable list of review form
 * results, read from the "error" and "result" keys.
 */
package app.review2

import com.google.gson.annotations.SerializedName
import payroll2.ApiError

data class EmployeeReviewResponseParser(
  @SerializedName("error") val error: ApiError?,
  @SerializedName("result") val result: ArrayList<EmployeeReviewResult>?
) {
  override fun toString(): String {
    return "EmployeeReviewResponseParser(error=$error, result=$result)"
  }
}
