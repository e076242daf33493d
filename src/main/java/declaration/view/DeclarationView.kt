/*
 * Callbacks for a declaration screen: showing details, progress, messages with error numbers, and
 * success or result outcomes.
 */
package declaration.view

import app.attendance.AttendanceWorkRequestListModel

interface DeclarationView {
    fun showDetails(declarationModel:AttendanceWorkRequestListModel)
    fun hideProgress()
    fun showProgress()
    fun showMessage(message: String, errorNumber: String)
    fun showSuccess()
    fun showResult(success: Boolean, message: String)

}
