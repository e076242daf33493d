/*
 * Callbacks a declaration form screen receives: progress, messages, errors, an empty state, and
 * showDeclarations, which may throw JSONException.
 */
package declaration.view

import app.attendance.WorkRequestModel
import org.json.JSONException

interface DeclarationFormView {
    @Throws(JSONException::class)
    fun showDeclarations(result: WorkRequestModel)
    fun hideProgress()
    fun showProgress()
    fun showMessage(message: String, errorNumber: String)
    fun showEmpty()
    fun showError(message: String)

}
