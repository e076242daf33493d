/*
 * Gson builds one employee's salary record from JSON. It holds identity fields, current, gross and
 * previous amounts, the assigned structure with its validity window, who assigned it, and a nested
 * SalaryProration object. effectiveFrom, effectiveTo and updatedOn remain raw strings, so any date
 * parsing or comparison happens wherever they are read.
 */
package payroll2

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively and does not check Kotlin's non-null declarations.
 */
data class ResultSalaryDetails(
    @SerializedName("employeeid")
    var employeeID: Int,
    @SerializedName("imagepath")
    var imagePath: String,
    @SerializedName("employeesalaryid")
    var employeeSalaryID: Int,
    @SerializedName("salaryamount")
    var salaryAmount: Double,
    @SerializedName("grossamount")
    var grossAmount: Double,
    @SerializedName("salarystructureid")
    var salaryStructureID: Int,
    @SerializedName("structurename")
    var structureName: String,
    @SerializedName("effectivefrom")
    var effectiveFrom: String,
    @SerializedName("effectiveto")
    var effectiveTo: String,
    @SerializedName("updatedon")
    var updatedOn: String,
    @SerializedName("iscurrent")
    var isCurrent: Boolean,
    @SerializedName("assignbyname")
    var assignByName: String,
    @SerializedName("designationname")
    var designationName: String,
    @SerializedName("employeecode")
    var employeeCode: String,
    @SerializedName("salaryassigntype")
    var salaryAssignType: String,
    @SerializedName("empdesignationname")
    var empDesignationName: String,
    @SerializedName("previoussalary")
    var previousSalary: Double,
    @SerializedName("arrsalaryproration")
    var salaryProration: SalaryProration
)
