/*
 * Lets a presenter tell the dashboard about loading state and each startup result: profile,
 * permissions, shift, joining date and company details. Errors arrive as a message plus a code
 * string.
 */
package app.contract

import app.model6.AccessPermissionModel

/**
 * Callbacks of EmployeePresenter to the dashboard: each startup load reports here.
 */
interface DocumentContractView {
    fun showLoading()
    fun hideLoading()
    fun onProfileLoaded()
    fun onAccessPermissionsLoaded(
        permissions: ArrayList<AccessPermissionModel>
    )

    fun onEmployeeShiftLoaded()
    fun onMobileEvreRenLoaded()
    fun onDateOfJoiningLoaded(doj: String)
    fun showError(message: String, code: String)
    fun onRequestSubmitted()

    fun onCompanyDetailsLoaded(
        companyName: String,
        companyLogo: String,
        currencyCode: String
    )
}
