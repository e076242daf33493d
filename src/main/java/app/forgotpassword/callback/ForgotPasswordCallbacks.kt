/*
 * Screen operations a forgot-password flow calls: progress, a reset result whose handling may
 * throw JSONException, errors, messages and navigation.
 */
package app.forgotpassword.callback

import expense.ExpenseAdvanceModel
import org.json.JSONException

interface ForgotPasswordCallbacks {
    fun showProgress()
    fun hideProgress()
    @Throws(JSONException::class)
    fun onPasswordReset(result: ExpenseAdvanceModel)
    fun showError(message: String)
    fun navigateNext()
    fun showMessage(title: String, message: String)
}
