package app.callback5

import app.leave.gift.GiftRequestLeaveModel
import org.json.JSONException

interface ResponseCallback {
    fun onStart()
    fun onComplete()
    fun onMessage(message: String)
    fun onError(errorCode: String, message: String)
    fun onCancel()

    /**
     * Declared so Java callers must handle a JSONException raised while parsing.
     */
    @Throws(JSONException::class)
    fun parseResponse(response: GiftRequestLeaveModel)
}
