/*
 * Wraps an API response whose error and result list are both declared non-null. Equality and
 * hashing cover both fields.
 */
package payroll2

import com.google.gson.annotations.SerializedName

class SalaryChangesDateModel(
        @SerializedName("error")
        val error: ApiError,
        @SerializedName("result")
        val result: ArrayList<ResultSalaryChangesDateModel>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalaryChangesDateModel) return false

        if (error != other.error) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // Neither field has a null fallback here, because both types are non-null, so each is
        // hashed directly.
        var result1 = error.hashCode()
        result1 = 31 * result1 + result.hashCode()
        return result1
    }

    override fun toString(): String {
        return "SalaryChangesDateModel(error=$error, result=$result)"
    }
}
