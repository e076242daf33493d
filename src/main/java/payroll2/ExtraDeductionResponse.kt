/*
 * Wraps a Gson-parsed reply that pairs an ApiError with an ExtraDeduction result list, which may
 * be null.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class ExtraDeductionResponse(
    @SerializedName("error") val error: ApiError,
    @SerializedName("result") val result: ArrayList<ExtraDeduction>?
) {
    override fun toString(): String {
        return "ExtraDeductionModel(error=$error, result=$result)"
    }
}
