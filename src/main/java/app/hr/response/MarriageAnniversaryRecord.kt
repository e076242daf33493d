package app.hr.response

import t7.c_2

data class MarriageAnniversaryRecord(
    @c_2("employeeid") val employeeId: Int,
    @c_2("fullname") val fullName: String,
    @c_2("marriageanniversarydate") val marriageAnniversaryDate: String,
    @c_2("count") val count: Int
) {
    /**
     * Logged as MarriageAnniversaryResponseParser; equality still compares all four constructor
     * fields.
     */
    override fun toString() =
        "MarriageAnniversaryResponseParser(employeeID=$employeeId, fullName=$fullName, marriageAnniversaryDate=$marriageAnniversaryDate, count=$count)"
}
