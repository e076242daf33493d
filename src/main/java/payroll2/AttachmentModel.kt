package payroll2

import com.google.gson.annotations.SerializedName

/**
 * One file attached to a declared value; path is appended to the file base URL when the file is
 * shown or downloaded.
 */
data class AttachmentModel(
    @SerializedName("path")
    val path: String
)
