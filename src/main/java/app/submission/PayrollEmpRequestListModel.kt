/*
 * Wraps a list response: Gson fills the error and the list of PayrollEmpRequestListData rows, and
 * equals, hashCode and toString combine just these two values.
 */
package app.submission

import payroll2.ApiError
import com.google.gson.annotations.SerializedName

class PayrollEmpRequestListModel(
    @SerializedName("error")
    val error: ApiError,

    @SerializedName("result")
    val result: List<PayrollEmpRequestListData>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayrollEmpRequestListModel) return false

        if (error != other.error) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // Named result1 because result here already means the list property, which the next line
        // still needs.
        var result1 = error.hashCode()
        result1 = 31 * result1 + result.hashCode()
        return result1
    }

    override fun toString(): String {
        return "PayrollEmpRequestListModel(error=$error, result=$result)"
    }
}
