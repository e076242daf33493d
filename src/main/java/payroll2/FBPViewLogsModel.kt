/*
 * Gson reads a response's "error" object and "result" array into this wrapper.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class FbpViewLogsModel (
    @SerializedName("error")
    val error: ApiError,

        @SerializedName("result")
    val result : List<ViewLogsResult2>
    )
