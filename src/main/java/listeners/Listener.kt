/*
 * Receives loading changes and a request's outcome: an error string or a SubscriptionListResponse.
 */
package listeners

import app.model2.SubscriptionListResponse

interface Listener {
    fun hideLoading()
    fun showLoading()
    fun onError(error: String)
    fun onSuccess(resultObj: SubscriptionListResponse)

}
