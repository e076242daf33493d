package app.attendance3

import com.google.gson.annotations.SerializedName

/**
 * One punch the mark-attendance call recorded: its moment, as ISO date and time. Its readers
 * (AttendanceBottomSheet, then BrireRiaFragment.updateClockState) split it at the "T".
 */
data class FilesAdapter(
    @SerializedName("transactiondatetime")
    val transactionId: String
)
