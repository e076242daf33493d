/*
 * Splits upcoming holidays into mandatory and optional lists, both of HolidayRecord, which also
 * carries its own mandatory flag.
 */
package app.hr.response

import com.google.gson.annotations.SerializedName

data class UpcomingHolidayResult(
    @SerializedName("mandatory") val mandatory: List<HolidayRecord>,
    @SerializedName("optional") val optional: List<HolidayRecord>
) {
    override fun toString() = "ResultUpcomingHolidayResponseParser(mandatory=$mandatory, optional=$optional)"
}
