/*
 * Gson maps one salary-cycle split into its id, month, year and effective-day count. It also holds
 * that split's list of SalaryComponent entries.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class IncomeChart(
    @SerializedName("salarycyclesplitid")
    var salaryCycleSplitID: Int,
    @SerializedName("month")
    var month: Int,
    @SerializedName("year")
    var year: Int,
    @SerializedName("effectivedays")
    var effectiveDays: Int,
    @SerializedName("salarydetails")
    var salaryDetails: ArrayList<SalaryComponent>
)
