package app.callback

import app.holiday.model.RequestListResult

/**
 * Receives a request-list result plus start, finish, error, retry and validity events.
 */
interface ResultListener {
    fun onDataReceived(result: RequestListResult?)
    fun onStart()
    fun onFinish()
    fun onError(code: String?, message: String?)
    fun onRetry()
    fun onStatusChanged(isValid: Boolean, message: String?)
}
