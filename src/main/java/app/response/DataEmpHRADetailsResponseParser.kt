package app.response

import t7.c_2

/**
 * Dates are kept as raw strings. Only the landlord PAN and name may be null.
 */
data class DataEmpHRADetailsResponseParser(
    @c_2("emphradetailid")
    val empHRADetailId: Int,
    @c_2("monthamount")
    val monthAmount: Int,
    @c_2("startdate")
    val startDate: String,
    @c_2("enddate")
    val endDate: String,
    @c_2("landlordpan")
    val landLordPan: String?,
    @c_2("landlordname")
    val landLordName: String?,
    @c_2("cityid")
    val cityId: Int,
    @c_2("payrolltagid")
    val payrollTagId: Int
)
