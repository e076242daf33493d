/*
 * Wraps a Gson-parsed reply that pairs an ApiError with a list of Loan results, which is declared
 * non-null.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class LoanResponse(
    @SerializedName("error") val error: ApiError,
    @SerializedName("result") val result: ArrayList<Loan>
) {
    override fun toString(): String {
        return "LoanModel(error=$error, result=$result)"
    }
}
