/*
 * Wraps an API response as an error object plus an optional extra-deduction payload, with equality
 * and hashing over both fields.
 */
package payroll2

import com.google.gson.annotations.SerializedName

class ExtraDeductionLogDetailsModel(
        @SerializedName("error")
        val error: ApiError,
        @SerializedName("result")
        val result: ExtraDeductionLogDetailsData?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraDeductionLogDetailsModel) return false

        if (error != other.error) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // error is declared non-null and is hashed directly, while a null result adds 0.
        var result1 = error.hashCode()
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "ExtraDeductionLogDetailsModel(error=$error, result=$result)"
    }
}
