/*
 * Callbacks a holiday-request screen implements: loading toggles, errors with message and number,
 * empty state, one item, and text. showLeaveItem may throw JSONException.
 */
package leave.view

import app.request3.RegularizeRequestModel
import org.json.JSONException

interface HolidayRequestView {
    fun showLoading()
    fun hideLoading()
    fun showError(errorMessage: String, errorNumber: String)
    fun showEmptyList()
    @Throws(JSONException::class)
    fun showLeaveItem(requestParams: RegularizeRequestModel)
    fun showMessageText(text: String)
}
