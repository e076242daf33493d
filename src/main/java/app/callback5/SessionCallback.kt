package app.callback5

import app.leave.gift.LeaveGiftRequestListModel

interface SessionCallback {
    fun onStart()
    fun onResult(success: Boolean, message: String)
    /**
     * Receives the parsed list; onResult carries only a flag and text.
     */
    fun onSuccess(response: LeaveGiftRequestListModel)
    fun onError(errorCode: String, message: String)
    fun onRetry()
    fun onComplete()
}
