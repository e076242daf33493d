/*
 * Callback for a list result of BankDetailsResponse, plus progress, finish, error, retry, message
 * and cancel events.
 */
package leave.callback

import org.json.JSONException
import request.detail.BankDetailsResponse

interface LeaveRequestCallback {
    /**
     * Marks JSONException as checked for Java callers, so an implementation may throw it.
     */
    @Throws(JSONException::class)
    fun onListResponse(result: BankDetailsResponse)
    fun hideProgress()
    fun onFinish()
    fun onError(code: String, message:String)
    fun onRetry()
    fun onMessage(message: String)
    fun onCancel()
}
