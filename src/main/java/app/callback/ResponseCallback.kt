package app.callback

import app.holiday.model.OptionHolidayModel
import org.json.JSONException

interface ResponseCallback {
    fun onStart()
    fun onFinish()
    fun onError(errorCode: String?, message: String?)
    fun onCancel()
    fun onMessage(message: String?)
    /**
     * Declared so Java callers of onResponseParsed must handle JSONException.
     */
    @Throws(JSONException::class)
    fun onResponseParsed(errorModel: OptionHolidayModel?)
}
