package app.callback4

import app.attendance.request.ClockInRequestModel
import org.json.JSONException

interface ResponseCallback {
    fun onStart()
    fun onMessage(message: String)
    /**
     * onResponse may throw JSONException, so Java callers must catch or declare it.
     */
    @Throws(JSONException::class)
    fun onResponse(result: ClockInRequestModel)
    fun onError(message: String, code: String)
    fun onCancel()
    fun onComplete()



}
