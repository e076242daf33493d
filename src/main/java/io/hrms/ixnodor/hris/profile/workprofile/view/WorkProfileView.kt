/*
 * Callbacks a work profile presenter uses to show progress and errors and to deliver the loaded
 * work details and reporting office lists.
 */
package io.hrms.ixnodor.hris.profile.workprofile.view

import app.model.employee.ReportingOfficeModel
import app.model.employee.WorkDetailsModel

interface WorkProfileView {
    // progress
    fun hideProgress()

    fun showProgress()

    // error
    fun showError(message: String, errorNumber: String)

    // callbacks from presenter
    fun showWorkDetails(workdetailsList: ArrayList<WorkDetailsModel>)
    fun showReportingOfc(reportingOfcList: ArrayList<ReportingOfficeModel>)
}
