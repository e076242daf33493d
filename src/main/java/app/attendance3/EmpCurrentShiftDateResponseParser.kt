/*
 * Gson-mapped reply carrying an optional ApiError and an optional list of ShiftDayEntry items.
 */
package app.attendance3

import payroll2.ApiError
import com.google.gson.annotations.SerializedName

data class EmpCurrentShiftDateResponseParser(
    @SerializedName("error")
    val error:ApiError?,
    @SerializedName("result")
    val result: List<ShiftDayEntry>?
)
