/*
 * Receives holiday results: either the parsed list, or an error with its code, plus a message to
 * show.
 */
package app.hrms.holiday

import app.holiday.model2.HolidayListModel

interface HolidayResultListener {
    fun onHolidaysLoaded(list: ArrayList<HolidayListModel>)
    fun onError(message: String, errorCode: String)
    fun showMessage(message: String)
}
