/*
 * Wraps a Gson-parsed reply that pairs an ApiError with a non-null list of ResultSalaryDetails
 * entries.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class SalaryDetailsResponse(
    @SerializedName("error") val error: ApiError,
    @SerializedName("result") val result: ArrayList<ResultSalaryDetails>
) {
    override fun toString(): String {
        return "SalaryDetailsModel(error=$error, result=$result)"
    }
}
