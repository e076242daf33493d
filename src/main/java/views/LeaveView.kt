package views

import app.obravo.model.Employee
import model2.ApprovesModel

/**
 * The gift-leave screen (ObraVoActivity) as leave2.LeavePresenter drives it: the employees a
 * leave can be gifted to, the approvers, the submit result, progress and errors.
 */
interface LeaveView {
    fun showProgress()

    fun hideProgress()

    fun showError(message: String, errorNumber: String)

    fun showMessage(message: String)

    fun onEmployeesLoaded(list: List<Employee>)

    fun onApproversLoaded(list: ArrayList<ApprovesModel>)

    fun onLeaveSubmitted()
}
