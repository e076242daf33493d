/*
 * Maps an upload reply to its ApiError and an optional ResultFileUploadModel list.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class FileUploadModel(
    @SerializedName("error")
    val error: ApiError,
    @SerializedName("result")
    val result: ArrayList<ResultFileUploadModel>?
)
