/*
 * Listener for a request's progress and outcome; onResultParsed is declared to throw
 * JSONException, so callers must handle it.
 */
package app.holiday.callback

import employee.exit.EmployeeExitRequestModel
import org.json.JSONException

interface ResponseCallback {
    fun hideProgress()
    fun showProgress()

    @Throws(JSONException::class)
    fun onResultParsed(result: EmployeeExitRequestModel)
    fun onError(message: String, errorNumber: String)
    fun onEmpty()
    fun onMessage(message: String)
}
