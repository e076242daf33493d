/*
 * Holiday plan change holding deleted and approved HolidayData lists; plan id and year stay
 * private.
 */
package app.holiday.model

data class RequestedData(
    private val holidayplanid: String,
    private val holidayyear: String,
    val deletedItems: ArrayList<HolidayData>,
    val approvedItems: ArrayList<HolidayData>
)
