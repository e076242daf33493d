/*
 * Callbacks that deliver a RequestListResult, plus loading, retry, error and validity-status
 * signals.
 */
package app.callback

import app.holiday.model.RequestListResult

interface ResultListener {
    fun onDataReceived(result: RequestListResult)
    fun hideLoading()
    fun onFinish()
    fun onError(message: String, errorNumber: String)
    fun onRetry()
    fun onStatusChanged(isValid: Boolean, message: String)
}
