package app.contract.rc

import app.dashboard.model.DashboardModel

/**
 * Profile screen callbacks. Errors and details both arrive as a message plus a code string.
 */
interface ProfileContractView {
    fun showMessage(message: String)
    fun showEmpty()
    fun showDashboard(dashboardModel: DashboardModel)
    fun showProgress()
    fun hideProgress()
    fun showError(message: String, code: String)
    fun showDetails(message: String, code: String)
}
