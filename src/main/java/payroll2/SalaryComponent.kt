/*
 * Holds one salary component filled by Gson: an id, a name, an amount, a statutory type id and a
 * working-day count, each with a default when its key is absent. equals and hashCode use all five
 * fields in the same order, so components can be compared or deduplicated in hash sets.
 */
package payroll2

import com.google.gson.annotations.SerializedName

/**
 * SalaryDetails model contains one salary component with its name, amount and statutory type.
 */

class SalaryComponent {
    @SerializedName("salarycomponentid")
    var salaryComponentId: Int = 0

    @SerializedName("componentname")
    var componentName: String? = null

    @SerializedName("componentamount")
    var componentAmount: Double = 0.0

    @SerializedName("govstatutorytypeid")
    var govStatutoryTypeId: String? = null

    /**
     * effectiveWorkingDays is an Int here, while PaySlipDetails holds it as a Double.
     */
    @SerializedName("effectiveworkingdays")
    var effectiveWorkingDays: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalaryComponent) return false

        if (salaryComponentId != other.salaryComponentId) return false
        if (componentName != other.componentName) return false
        // The amount is compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0,
        // consistent with the Double.hashCode used in hashCode.
        if (componentAmount.compareTo(other.componentAmount) != 0) return false
        if (govStatutoryTypeId != other.govStatutoryTypeId) return false
        if (effectiveWorkingDays != other.effectiveWorkingDays) return false

        return true
    }

    override fun hashCode(): Int {
        var result = salaryComponentId
        result = 31 * result + (componentName?.hashCode() ?: 0)
        result = 31 * result + componentAmount.hashCode()
        result = 31 * result + (govStatutoryTypeId?.hashCode() ?: 0)
        result = 31 * result + effectiveWorkingDays
        return result
    }

    override fun toString(): String {
        return "SalaryDetails(salarycomponentID=$salaryComponentId, componentName=$componentName," +
                " componentAmount=$componentAmount, govStatutoryTypeID=$govStatutoryTypeId," +
                " effectiveWorkingDays=$effectiveWorkingDays)"
    }

}
