/*
 * Loads the approver list for a request: it shows progress, registers a callback on a new
 * ApproverListRepository, then starts the fetch. The view then receives either the ApprovesModel
 * list or an error message and number, and progress is hidden first in both cases.
 */
package app.expense.presenter

import app.approval2.ApproverListRepository
import app.approval2.EntityListCallback
import db.ApproverView
import model2.ApprovesModel
import com.google.gson.JsonObject

class ApproverPresenter(val view: ApproverView) {

    fun fetchApprovers(request_param: JsonObject) {
        view.showProgress()

        val repository = app.approval2.ApproverListRepository()
        repository.setOnResultOfApproverList(object : app.approval2.EntityListCallback {
            override fun onSuccess(arrayListofApprover: ArrayList<ApprovesModel>) {
                view.hideProgress()
                view.onApproversLoaded(arrayListofApprover)
            }

            override fun onError(message: String, errorNumber: String) {
                view.hideProgress()
                view.showError(message, errorNumber)
            }
        })
        repository.fetchApproverList(request_param)
    }
}
