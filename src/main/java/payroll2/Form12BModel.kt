/*
 * Gson response pairing an ApiError with an optional Form12BResult payload.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class Form12BModel(

    @SerializedName("error")
    val error: ApiError,

    @SerializedName("result")
    val result: Form12BResult?

)
