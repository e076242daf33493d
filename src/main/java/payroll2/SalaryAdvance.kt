/*
 * Holds one salary advance as a name, an id and a disbursement month and year, with value equality
 * over all four.
 */
package payroll2

import com.google.gson.annotations.SerializedName

class SalaryAdvance {
    /**
     * The class has a no-argument constructor, so Gson keeps the initial values for any key
     * missing from the JSON; private setters block outside writes but not Gson, which sets fields
     * directly.
     */
    @SerializedName("advancename")
    var advanceName:String = ""
        private set
    @SerializedName("empsalaryadvanceid")
    var empSalaryAdvanceId:Int = 0
        private set
    @SerializedName("disbursementmonthid")
    private var disbursementMonthId:Int = 0
    @SerializedName("disbursementyear")
    private var disbursementYear:Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalaryAdvance) return false

        if (advanceName != other.advanceName) return false
        if (empSalaryAdvanceId != other.empSalaryAdvanceId) return false
        if (disbursementMonthId != other.disbursementMonthId) return false
        if (disbursementYear != other.disbursementYear) return false

        return true
    }

    override fun hashCode(): Int {
        // advanceName is non-null, so it is hashed with no null check.
        var result = advanceName.hashCode()
        result = 31 * result + empSalaryAdvanceId
        result = 31 * result + disbursementMonthId
        result = 31 * result + disbursementYear
        return result
    }

    override fun toString(): String {
        return "SalaryAdvance(advanceName=$advanceName, empSalaryAdvanceID=$empSalaryAdvanceId, disBursementMonthID=$disbursementMonthId, disBursementYear=$disbursementYear)"
    }
}
