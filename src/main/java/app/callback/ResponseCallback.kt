/*
 * Receives the outcome of a holiday options request: the parsed model, an error with its number, a
 * message, a cancel or a finish.
 */
package app.callback

import app.holiday.model.OptionHolidayModel
import org.json.JSONException

interface ResponseCallback {
    fun dismissLoading()
    fun onFinish()
    fun onError(message: String, errorNumber: String)
    fun onCancel()
    fun onMessage(message: String)
    @Throws(JSONException::class)
    fun onResponseParsed(model: OptionHolidayModel)
}
