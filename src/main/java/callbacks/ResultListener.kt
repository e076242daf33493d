/*
 * Declares callbacks for started, finished, error, or a nullable SubscriptionListResponse result.
 */
package callbacks

import app.model2.SubscriptionListResponse

interface ResultListener {
    fun onStarted()
    fun onFinished()
    fun onError(message: String?)
    fun onResult(response: SubscriptionListResponse?)
}
