/*
 * Callback contract for loading, a success flag with message, a LeaveGiftRequestListModel result,
 * errors and retries.
 */
package app.callback5

import app.leave.gift.LeaveGiftRequestListModel

interface SessionCallback {
    fun hideLoading()
    fun onResult(success: Boolean, message: String)
    fun onSuccess(model: LeaveGiftRequestListModel)
    fun onError(message: String, errorNumber: String)
    fun onRetry()
    fun onComplete()
}
