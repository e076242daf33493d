/*
 * Holds a Gson-parsed response of an ApiError and an optional SalaryAdvanceDetailsData result. The
 * wrapper itself is not Parcelable, though its result is.
 */
package payroll2

import com.google.gson.annotations.SerializedName

class SalaryAdvanceDetailsModel(
    @SerializedName("error")
    val error: ApiError,

    @SerializedName("result")
    val result: SalaryAdvanceDetailsData?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalaryAdvanceDetailsModel) return false

        if (error != other.error) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // error is non-null by type and hashed directly; a null result adds 0.
        var result1 = error.hashCode()
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "SalaryAdvanceDetailsModel(error=$error, result=$result)"
    }
}
