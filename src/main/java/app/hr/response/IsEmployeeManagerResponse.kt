/*
 * Wraps a reply whose result is a nullable list of ManagerStatus. A caller reads a flag from an
 * element only after checking both error and result.
 */
package app.hr.response

import payroll2.ApiError
import com.google.gson.annotations.SerializedName

data class IsEmployeeManagerResponse(
    @SerializedName("error") val error: ApiError?,
    @SerializedName("result") val result: List<ManagerStatus>?
) {
    override fun toString() = "IsEmployeeManagerResponseParser(error=$error, result=$result)"
}
