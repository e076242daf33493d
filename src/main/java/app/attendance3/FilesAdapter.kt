package app.attendance3

import com.google.gson.annotations.SerializedName

/**
 * One punch the mark-attendance call recorded: the id of its transaction.
 */
data class FilesAdapter(
    @SerializedName("transactionid")
    val transactionId: String
)
