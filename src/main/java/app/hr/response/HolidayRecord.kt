/*
 * Describes one holiday. The JSON key ismandatory fills the Boolean mandatory, and holidayDate
 * stays the unparsed text the server sent.
 */
package app.hr.response

import com.google.gson.annotations.SerializedName

data class HolidayRecord(
    @SerializedName("holidayid") val holidayId: Int,
    @SerializedName("holidayname") val holidayName: String,
    @SerializedName("holidaydate") val holidayDate: String,
    @SerializedName("ismandatory") val mandatory: Boolean
) {
    /**
     * The printed label keeps the isMandatory name, although the property is called mandatory.
     */
    override fun toString() =
        "HolidayResponseParser(holidayID=$holidayId, holidayName=$holidayName, holidayDate=$holidayDate, isMandatory=$mandatory)"
}
