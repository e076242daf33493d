/*
 * Receives a leave request list plus loading, success, coded-error, completion and
 * loading-state-with-message events.
 */
package app.leave.callback

import app.request2.LeaveRequestListModel

interface LeaveInitCallback {
    fun onInitResponse(response: LeaveRequestListModel)
    fun onLoading();
    fun onSuccess();
    fun onError(code: String, message: String)
    fun onComplete();
    fun onStatusChanged(isLoading: Boolean, message: String);
}
