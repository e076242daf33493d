/*
 * Drives the leave request screen with the same callback-per-request pattern as the clock-in
 * presenter, reporting to an AttendanceWorkView. fetchApprovers, fetchWorkRequestTypes and
 * submitRequest each call showLoading first. They then build a fresh repository, register an
 * anonymous listener and start the request, and every listener path hides loading before passing
 * data or an error to the view. validateLeave checks only that fields are filled, with no date
 * comparison.
 */
package app.attendance5

import app.approval2.ApproverListRepository
import app.approval2.EntityListCallback
import norbevo.SubmitAttendanceListener
import norbevo.SubmitAttendancePresenter
import app.worktype.WorkTypeRequestModel
import location.LocationCallback
import location.LocationRepository
import model2.ApprovesModel
import no.AttendanceWorkView
import com.google.gson.JsonObject

class LeavePresenter(private val view: AttendanceWorkView) {

    /**
     * Unlike the clock-in version, this one shows the loading indicator before fetching.
     */
    fun fetchApprovers(request_param: JsonObject){
        view.showLoading()
        val repository = ApproverListRepository()

        // Listen to responses from the repository
        repository.setOnResultOfApproverList(object : EntityListCallback {
            override fun onError(message: String, errorNumber: String) {
                view.hideLoading()
                view.showServerError(message, errorNumber)
            }

            override fun onSuccess(arrayListofApprover: ArrayList<ApprovesModel>) {
                view.hideLoading()
                view.showApprovers(arrayListofApprover)
            }
        })

        repository.fetchApproverList(request_param)
    }

    fun fetchWorkRequestTypes(requestparam: JsonObject){
        view.showLoading()
        val repository = LocationRepository()
        // The listener is attached before fetchLocations runs; results arrive as
        // WorkTypeRequestModel items through onLocationsLoaded.
        repository.setLocationCallback(object : LocationCallback {
            override fun onError(message: String, errorNumber: String) {
                view.hideLoading()
                view.showServerError(message, errorNumber)
            }

            override fun onLocationsLoaded(arrayListWorkRequestType: ArrayList<WorkTypeRequestModel>) {
                view.hideLoading()
                view.showWorkRequestTypes(arrayListWorkRequestType)
            }

        })
        repository.fetchLocations(requestparam)
    }


    /*Api calls*/
    fun submitRequest(request_param: JsonObject){
        view.showLoading()
        // SubmitAttendancePresenter is used as the submitting repository here, so leave requests
        // go through the same submission path as attendance.
        val repo =SubmitAttendancePresenter()
        repo.setListener(object : SubmitAttendanceListener {
            override fun onServerError(message: String, errorNumber: String) {
                view.hideLoading()
                view.showServerError(message, errorNumber)
            }

            override fun onError(message: String) {
                view.hideLoading()
                view.showError(message)
            }

            override fun onSuccess() {
                view.hideLoading()
                view.showSuccess()
            }

        })
        repo.submitAttendance(request_param)
    }

    fun validateLeave(
        arrayListSize: Int,
        fromdate: String,
        todate: String,
        workLocationName: Int,
        message: String
    ): Boolean {
        // The first empty or unset field shows its message and returns false, so one error appears
        // at a time. No check compares fromdate with todate, so a to date earlier than the from
        // date still passes.
        return when {
            arrayListSize == 0 -> {
                view.showError("No approvers found, please try again")
                false
            }
            fromdate.isEmpty() -> {
                view.showError("Please select from date")
                false
            }
            todate.isEmpty() -> {
                view.showError("Please select to date")
                false
            }
            // 0 stands for no location selected.
            workLocationName == 0 -> {
                view.showError("Please select location")
                false
            }
            message.isEmpty() -> {
                view.showError("Reason is required")
                false
            }
            else -> true
        }
    }
}
