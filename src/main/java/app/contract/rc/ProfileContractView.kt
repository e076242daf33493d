package app.contract.rc

import app.dashboard.model.DashboardModel

/**
 * Dashboard screen callbacks. Errors arrive as a message plus a code string.
 */
interface ProfileContractView {
    fun showCompanyDetails(companyName: String, companyLogo: String)
    fun showProfile(model: DashboardModel)
    fun showLoading()
    fun hideLoading()
    fun showError(message: String, errorNumber: String)
    fun showDateOfJoining(doj: String)
    fun showGeofencePopup()
}
