/*
 * Callback contract for reporting loading, messages, errors, cancellation and a parsed
 * GiftRequestLeaveModel.
 */
package app.callback5

import app.leave.gift.GiftRequestLeaveModel
import org.json.JSONException

interface ResponseCallback {
    fun hideLoading()
    fun onComplete()
    fun onMessage(message: String)
    fun onError(message: String, errorNumber: String)
    fun onCancel()

    /**
     * Implementations may throw JSONException while parsing the model.
     */
    @Throws(JSONException::class)
    fun parseResponse(model: GiftRequestLeaveModel)
}
