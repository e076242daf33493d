/*
 * Maps a reply's ApiError and an untyped, optional result list.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class ResponseModel(
    @SerializedName("error")
    val error: ApiError,
    @SerializedName("result")
    val result: List<Any>?
)
