/*
 * Names one salary component for an income chart, keyed by a private Int id and a required name.
 */
package payroll2

import com.google.gson.annotations.SerializedName

class IncomeChartComponentDetail(
    @SerializedName("salarycomponentid")
    private val salaryComponentId:Int,
    @SerializedName("componentname")
    val componentName:String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IncomeChartComponentDetail) return false

        if (salaryComponentId != other.salaryComponentId) return false
        if (componentName != other.componentName) return false

        return true
    }

    override fun hashCode(): Int {
        // The id seeds the hash as it is; for example, id 5 with a name hash of h gives 155 + h.
        var result = salaryComponentId
        result = 31 * result + componentName.hashCode()
        return result
    }

    override fun toString(): String {
        return "IncomeChartComponentDetail(salaryComponentID=$salaryComponentId, componentName=$componentName)"
    }
}
