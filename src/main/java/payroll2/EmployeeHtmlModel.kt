/*
 * All properties are nullable and default to null, so any key absent from the JSON stays null.
 */
package payroll2

import com.google.gson.annotations.SerializedName

class EmployeeHtmlModel {
    @SerializedName("html")
    var html: String? = null

    @SerializedName("employeename")
    var employeeName: String? = null

    @SerializedName("employeecode")
    var employeeCode: String? = null
}
