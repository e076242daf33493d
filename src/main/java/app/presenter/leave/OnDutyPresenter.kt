/*
 * Presents an on-duty application form on a FormView: it loads approvers, checks the form locally
 * and submits through the same LeaveRequestTask the leave form uses. Network calls show loading
 * first and hide it in every callback. Validation stops at the first missing value.
 */
package app.presenter.leave

import app.approval2.ApproverListRepository
import app.approval2.EntityListCallback
import app.view2.FormView
import dn.LeaveRequestListener
import dn.LeaveRequestTask
import model2.ApprovesModel
import com.google.gson.JsonObject

class OnDutyPresenter(private val view: FormView) {

    fun getView():FormView{
        return view
    }

    /**
     * On success onLeaveApplied gets the request id before loading is hidden. Server errors
     * carrying a number go to onError, and failures with only a message go to showMessage.
     */
    fun submitOnDuty(requestParam: JsonObject){
        view.showLoading()
        val task= LeaveRequestTask()
        task.setListener(object : LeaveRequestListener {
            override fun onError(message: String, errorNumber: String) {
                getView().hideLoading()
                getView().onError(message, errorNumber)
            }

            override fun onFailure(message: String) {

                getView().hideLoading()
                getView().showMessage(message)
            }

            override fun onSuccess(leaverequestid: String) {
                getView().onLeaveApplied(leaverequestid)
                getView().hideLoading()
            }
        })

        task.submit(requestParam)
    }

    /**
     * Only presence is checked, in the order shown. Start and end dates are not compared with each
     * other here.
     */
    fun validateOnDuty(approverCount:Int, applicationIdStart:String, applicationIdEnd:String,
                      startDate:String, endDate:String, message:String, isMultipleDates:Boolean):Boolean{
        if(approverCount==0){
            view.showMessage("No approvers found, please try again")
            return false
        }

        else if(applicationIdStart.equals("",true)){
            view.showMessage("Please select application start type")
            return false
        }

        else if(applicationIdEnd.equals("",true)){
            view.showMessage("Please select application end type")
            return false
        }

        else if(startDate.isEmpty()){
            view.showMessage("Please select start date")
            return false
        }

        else if(endDate.isEmpty()){
            view.showMessage("Please select end date")
            return false
        }

        else if(message.isEmpty()){
            view.showMessage("Reason is required")
            return false
        }

        else{
            return true
        }
    }

    /**
     * Same approver flow as the other forms: hide loading, then pass the list to onApproversLoaded
     * or the error to onError.
     */
    fun loadApprovers(requestParam: JsonObject){
        view.showLoading()
        val repository= ApproverListRepository()
        repository.setOnResultOfApproverList(object : EntityListCallback {
            override fun onSuccess(arrayListofApprover: ArrayList<ApprovesModel>) {
                getView().hideLoading()
                getView().onApproversLoaded(arrayListofApprover)
            }

            override fun onError(message: String, errorNumber: String) {

                getView().hideLoading()
                getView().onError(message, errorNumber)
            }
        })
        repository.fetchApproverList(requestParam)
    }
}
