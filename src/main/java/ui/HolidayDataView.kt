/*
 * Callback contract a holiday screen implements for loading, messages, errors and holiday-list
 * display.
 */
package ui

import app.worktype.WorkTypeRequestModel

interface HolidayDataView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun onError()
    fun showHolidays(holidayDates: ArrayList<WorkTypeRequestModel>)
}
