/*
 * Pairs a required API error with an optional flexible benefit payload, compared and hashed by
 * both parts.
 */
package payroll2

import com.google.gson.annotations.SerializedName

class EmployeeFlexibleBenefitModel(
    @SerializedName("error")
    val error: ApiError,
    @SerializedName("result")
    val result:EmpFlexibleBenefitData?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmployeeFlexibleBenefitModel) return false

        if (error != other.error) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // error is declared non-null and hashed without a null check, while a null result adds 0.
        var result1 = error.hashCode()
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "EmployeeFlexibleBenefitModel(error=$error, result=$result)"
    }
}
