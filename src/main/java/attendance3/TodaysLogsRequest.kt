package attendance3

import com.google.gson.annotations.SerializedName

/**
 * norriRixId is a nullable Int here, unlike the String in ActualNorriRixRequest.
 */
data class TodaysLogsRequest(
    @SerializedName("shiftdate")
    val shiftDate: String,
    @SerializedName("shifttimingid")
    val norriRixId: Int?
) {
    override fun toString() = "TodaysLogsRequestParser(shiftDate=$shiftDate, norriRixId=$norriRixId)"
}
