/*
 * Wraps a reply of EmployeeCardInfo rows. Both error and result are nullable, so a caller checks
 * each one before use.
 */
package app.hr.response

import payroll2.ApiError
import com.google.gson.annotations.SerializedName

data class EmployeeCardInfoResponse(
    @SerializedName("error") val error: ApiError?,
    @SerializedName("result") val result: List<EmployeeCardInfo>?
) {
    override fun toString() = "EmployeeCardInfoResponseParser(error=$error, result=$result)"
}
