/*
 * Callbacks a request-list screen implements to show progress, lists, empty or retry states,
 * errors, messages and results.
 */
package app.clockin.view

import app.hr.model.DepartmentModel
import app.hr.model.EmpProfileRequestModel
import app.hr.model.InitNewEmpModel
import org.json.JSONException

interface RequestListView {

    fun showProgress()
    fun hideProgress()
    fun showRequestList(model: DepartmentModel)
    fun showNoData()
    fun showRetry()
    fun showError(message: String, errorNumber: String)
    fun showMessage(message: String)
    fun showResult(model: InitNewEmpModel)

    /**
     * Implementations may throw JSONException while handling the parsed model.
     */
    @Throws(JSONException::class)
    fun showParsedData(model: EmpProfileRequestModel)
    fun showRequestDetails(model: DepartmentModel)
}
