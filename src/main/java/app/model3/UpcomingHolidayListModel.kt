/*
 * Groups holidays into a mandatory list and an optional list.
 */
package app.model3

import java.util.ArrayList

data class UpcomingHolidayListModel
    (
    val mandatoryHolidayList: ArrayList<Holiday>,
    val optionalHolidayList: ArrayList<Holiday>
)
