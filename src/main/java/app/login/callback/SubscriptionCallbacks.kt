/*
 * Screen operations a subscription lookup calls: progress, the fetched subscription list, an OTP
 * outcome with its message, messages and navigation.
 */
package app.login.callback

import app.model.request.AutoRequestListModel
import java.util.ArrayList

interface SubscriptionCallbacks {
    fun showProgress()
    fun hideProgress()
    fun showSubscriptions(subscriptions: ArrayList<AutoRequestListModel>)
    fun showOtpResult(success: Boolean, message: String)
    fun showMessage(title: String, message: String)
    fun navigateNext()
}
