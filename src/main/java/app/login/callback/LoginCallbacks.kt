/*
 * Screen operations a login flow calls: progress, a login result whose handling may throw
 * JSONException, errors, messages and moving on.
 */
package app.login.callback

import app.model.request.AutoRequestAttendanceModel
import org.json.JSONException

interface LoginCallbacks {
    fun showProgress()
    fun hideProgress()
    @Throws(JSONException::class)
    fun showLoginResult(result: AutoRequestAttendanceModel)
    fun showError(message: String)
    fun navigateNext()
    fun showMessage(title: String, message: String)
}
