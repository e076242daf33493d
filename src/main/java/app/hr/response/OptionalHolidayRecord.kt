package app.hr.response

import t7.c_2

/**
 * holidayDate is annotated "holidatedate", a spelling unlike the property's; renaming one leaves
 * the other.
 */
data class OptionalHolidayRecord(
    @c_2("employeeid") val employeeId: Int,
    @c_2("fullname") val fullName: String,
    @c_2("imagepath") val imagePath: String?,
    @c_2("holidatedate") val holidayDate: String,
    @c_2("holidayname") val holidayName: String
) {
    override fun toString() =
        "OptionalHolidayResponseParser(employeeId=$employeeId, fullName=$fullName, imagePath=$imagePath, holidayDate=$holidayDate, holidayName=$holidayName)"
}
