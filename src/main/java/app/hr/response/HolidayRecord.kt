package app.hr.response

import t7.c_2

data class HolidayRecord(
    @c_2("holidayid") val holidayId: Int,
    @c_2("holidayname") val holidayName: String,
    @c_2("holidaydate") val holidayDate: String,
    @c_2("ismandatory") val mandatory: Boolean
) {
    /**
     * Prints mandatory as isMandatory and the class as HolidayResponseParser.
     */
    override fun toString() =
        "HolidayResponseParser(holidayID=$holidayId, holidayName=$holidayName, holidayDate=$holidayDate, isMandatory=$mandatory)"
}
