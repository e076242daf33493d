/*
 * Gson-parsed response pairing an ApiError with a list of ViewLogsResult entries.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class ITDecSubViewLogsModel(
    @SerializedName("error")
    val error: ApiError,
    @SerializedName("result")
    val result: ArrayList<ViewLogsResult>
)
