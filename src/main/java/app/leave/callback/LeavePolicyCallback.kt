/*
 * Receives a leave request model plus loading, coded-error, retry and message signals; the model
 * handler may throw JSONException.
 */
package app.leave.callback

import app.request2.LeaveRequestModel
import org.json.JSONException

interface LeavePolicyCallback {
    fun hideLoading();
    fun showLoading();
    fun onError(code: String, message: String)
    fun onRetry()
    fun onMessage(message: String)

    @Throws(JSONException::class)
    fun onPolicyResponse(response: LeaveRequestModel)
}
