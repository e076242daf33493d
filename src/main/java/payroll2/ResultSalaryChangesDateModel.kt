/*
 * Gson maps one salary change, linking an employee salary id and a structure id to headname.
 * effectiveFrom stays a raw string.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class ResultSalaryChangesDateModel(
    @SerializedName("effectivefrom")
    var effectiveFrom:String,
    @SerializedName("employeesalaryid")
    var employeeSalaryID:Int,
    @SerializedName("salarystructureid")
    var salaryStructureID:Int,
    @SerializedName("headname")
    var headname:String
)
