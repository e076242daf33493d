/*
 * Gson response pairing an ApiError with a non-null list of EmployeeHtmlModel.
 */
package payroll2

import com.google.gson.annotations.SerializedName

class ErrorResultListModel(
    @SerializedName("error")
    val error: ApiError,
    @SerializedName("result")
    val result: ArrayList<EmployeeHtmlModel>
)
