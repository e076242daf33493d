package declaration.view

import app.attendance.AttendanceWorkRequestListModel

interface DeclarationView {
    fun showDetails(declarationModel:AttendanceWorkRequestListModel)
    fun hideProgress()
    fun showProgress()
    fun showMessage(name: String?, message: String?)
    fun showSuccess()
    /**
     * result reports success or failure, and msg may be null.
     */
    fun showResult(result: Boolean, msg: String?)

}
