/*
 * Callback contract for loading a clock-in request: loader, messages, a parsed ClockInRequestModel
 * that may throw JSONException, coded errors and completion.
 */
package app.callback4

import app.attendance.request.ClockInRequestModel
import org.json.JSONException

interface ResponseCallback {
    fun showLoader()
    fun onMessage(message: String)
    @Throws(JSONException::class)
    fun onResponse(result: ClockInRequestModel)
    fun showError(message: String, errorNumber: String)
    fun hideLoader()
    fun onComplete()



}
