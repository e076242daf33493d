/*
 * Holds a Gson-parsed response that pairs an ApiError with a nullable list of
 * ResultEmployeeITDeclaration items; equality and hashing combine both.
 */
package payroll2

import com.google.gson.annotations.SerializedName

class EmployeeITDeclaration(
    @SerializedName("error")
    private val error: ApiError,

    @SerializedName("result")
    val result: ArrayList<ResultEmployeeITDeclaration>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmployeeITDeclaration) return false

        if (error != other.error) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // error is declared non-null, so its hash is taken without a null check; a null result
        // list adds 0.
        var result1 = error.hashCode()
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "EmployeeITDeclaration(error=$error, result=$result)"
    }
}
