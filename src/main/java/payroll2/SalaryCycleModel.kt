/*
 * Wraps a salary-cycle API response as an error plus an optional list of cycle entries. Equality
 * and hashing include both fields.
 */
package payroll2

import com.google.gson.annotations.SerializedName

class SalaryCycleModel(
        @SerializedName("error")
        val error: ApiError,
        @SerializedName("result")
        val result: ArrayList<SalaryCycleModelData>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalaryCycleModel) return false

        if (error != other.error) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        var result1 = error.hashCode()
        // A null result list adds 0, while error is hashed directly because its type is non-null.
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "SalaryCycleModel(error=$error, result=$result)"
    }
}
