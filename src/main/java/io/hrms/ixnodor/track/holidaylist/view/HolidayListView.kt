/*
 * Contract the holiday screen implements so a presenter can hand it the optional and mandatory
 * holiday lists, toggle a progress indicator and report errors with a code.
 */
package io.hrms.ixnodor.track.holidaylist.view

import app.holiday.model2.HolidayListModel

interface HolidayListView {
    fun showOptionalHolidays(
        holidayList: ArrayList<HolidayListModel>,
        holidayeModelDate: List<HolidayListModel>,
        holidayModelName: ArrayList<HolidayListModel>
    )

    fun showMandatoryHolidays(
        holidayList: ArrayList<HolidayListModel>,
        holidayeModelDate: List<HolidayListModel>,
        holidayModelName: ArrayList<HolidayListModel>
    )

    fun hideProgress()
    fun showProgress()
    fun showError(errorMessage: String, errorCode: String)
}
