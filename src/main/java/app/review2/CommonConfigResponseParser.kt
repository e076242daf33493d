/*
 * Holds one decoded reply envelope. Gson fills a nullable error and a nullable list of
 * configuration flag records from the "error" and "result" keys.
 */
package app.review2

import com.google.gson.annotations.SerializedName
import payroll2.ApiError

data class CommonConfigResponseParser(
  @SerializedName("error") val error: ApiError?,
  @SerializedName("result") val result: ArrayList<CommonConfigResultResponseParser>?
) {
  override fun toString(): String {
    return "CommonConfigResponseParser(error=$error, result=$result)"
  }
}
