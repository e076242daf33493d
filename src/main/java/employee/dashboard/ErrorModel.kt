package employee.dashboard

import com.google.gson.annotations.SerializedName

/**
 * The "error" block of a server response: {name, message, number, dbError}. Any key may be
 * missing, so every field is nullable.
 */
data class ErrorModel(
    @SerializedName("name")
    val name: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("dbError")
    val dbError: String?
)
