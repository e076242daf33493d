/*
 * Callback for a leave detail result, plus progress, finish, error, message, retry and cancel
 * events.
 */
package leave.callback

import request.detail.ResultItemsResponse

interface LeaveDataCallback {
    fun onDetailResponse(result: ResultItemsResponse)
    fun hideProgress()
    fun onFinish()
    /**
     * Errors arrive as a string code and message, not as an exception.
     */
    fun onError(code: String, message: String)
    fun onMessage(message: String)
    fun onRetry()
    fun onCancel()
}
