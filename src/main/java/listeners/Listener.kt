package listeners

import app.model2.SubscriptionListResponse

/**
 * Callers are told about progress through start, stop, an error message or a
 * SubscriptionListResponse result.
 */
interface Listener {
    fun onStart()
    fun onStop()
    fun onError(error: String)
    fun onSuccess(resultObj: SubscriptionListResponse)

}
