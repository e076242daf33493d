/*
 * Gson response wrapper pairing an ApiError with a list of GradeItem results.
 */
package app.submission

import payroll2.ApiError
import com.google.gson.annotations.SerializedName

data class EmployeeListModel(@SerializedName("error") val error: ApiError,@SerializedName("result") val result: List<GradeItem>)
