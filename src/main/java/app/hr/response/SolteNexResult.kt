/*
 * Groups five record lists for one result. Gson fills noPunch, punchIn, punchOut, onLeave and
 * onOptionalHoliday from the keys withoutclockin, withclockin, withclockout, onleave and
 * onoptionalholiday, each into its own record type.
 */
package app.hr.response

import com.google.gson.annotations.SerializedName

/**
 * Every list is declared non-null, but Gson fills fields by reflection and does not enforce Kotlin
 * nullability.
 */
data class SolteNexResult(
    @SerializedName("withoutclockin") val noPunch: List<NoPunchRecord>,
    @SerializedName("withclockin") val punchIn: List<PunchInRecord>,
    @SerializedName("withclockout") val punchOut: List<PunchOutRecord>,
    @SerializedName("onleave") val onLeave: List<LeaveRecord>,
    @SerializedName("onoptionalholiday") val onOptionalHoliday: List<OptionalHolidayRecord>
) {
    override fun toString() =
        "ResultMySolteNexResponseParser(noPunch=$noPunch, punchIn=$punchIn, punchOut=$punchOut, onLeave=$onLeave, onOptionalHoliday=$onOptionalHoliday)"
}
