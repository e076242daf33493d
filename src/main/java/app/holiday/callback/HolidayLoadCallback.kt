/*
 * Declares listener hooks for a load: start, finish, delivered data, an error with a hint, no
 * data, and retry.
 */
package app.holiday.callback

import employee.exit.EmployeeExitRequestListModel

interface HolidayLoadCallback {
    fun onLoadStart()
    fun onLoadFinish()
    fun onHolidayData(data: EmployeeExitRequestListModel)
    fun onError(error: String, hint: String)
    fun onNoData()
    fun onRetry()
}
