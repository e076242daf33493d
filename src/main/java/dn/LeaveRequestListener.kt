package dn

/**
 * Outcome of one LeaveRequestTask submission. onError carries the server's error (or "-1" for a
 * response that could not be read), onFailure a request that never reached the server.
 */
interface LeaveRequestListener {
    fun onError(message: String, errorNumber: String)
    fun onFailure(message: String)
    fun onSuccess(leaverequestid: String)
}
