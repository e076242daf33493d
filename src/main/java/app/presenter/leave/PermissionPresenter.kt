/*
 * Presents a permission application form on a StatusView: it loads approvers, checks the form and
 * submits through LeaveRequestTask. Loading is shown before each network call and hidden in every
 * callback. Server errors go to showError rather than onError.
 */
package app.presenter.leave

import app.approval2.ApproverListRepository
import app.approval2.EntityListCallback
import app.view2.StatusView
import dn.LeaveRequestListener
import dn.LeaveRequestTask
import model2.ApprovesModel
import com.google.gson.JsonObject

class PermissionPresenter(private val view: StatusView)
{
    fun getView():StatusView{
        return view
    }

    /**
     * On success onLeaveSubmitted gets the request id before loading is hidden. Failures that
     * carry only a message go to showMessage.
     */
    fun submitPermission(requestParam: JsonObject){
        view.showLoading()
        val task= LeaveRequestTask()
        task.setListener(object : LeaveRequestListener {
            override fun onError(message: String, errorNumber: String) {
                getView().hideLoading()
                getView().showError(message, errorNumber)
            }

            override fun onFailure(message: String) {
                getView().hideLoading()
                getView().showMessage(message)
            }

            override fun onSuccess(leaverequestid: String) {
                getView().onLeaveSubmitted(leaverequestid)
                getView().hideLoading()
            }
        })

        task.submit(requestParam)
    }

    /**
     * The approver count, application type, date and reason are checked in that order. The first
     * empty one shows its message and returns false.
     */
    fun validatePermission(approverCount:Int, applicationId:String, leaveDate:String, message:String, isMultipleDates:Boolean):Boolean{
        if(approverCount==0){
            view.showMessage("No approvers found, please try again")
            return false
        }

        else if(applicationId.equals("",true)){
            view.showMessage("Please select application type")
            return false
        }

        else if(leaveDate.isEmpty()){
            view.showMessage("Please select leave date")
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
     * Approver results go to onApproversLoaded, and errors go to showError with the server's
     * message and number.
     */
    fun loadApprovers(requestParam: JsonObject){
        view.showLoading()
        val repository=ApproverListRepository()
        repository.setOnResultOfApproverList(object : EntityListCallback {
            override fun onSuccess(arrayListofApprover: ArrayList<ApprovesModel>) {
                getView().hideLoading()
                getView().onApproversLoaded(arrayListofApprover)
            }

            override fun onError(message: String, errorNumber: String) {

                    getView().hideLoading()
                    getView().showError(message, errorNumber)
            }
        })
        repository.fetchApproverList(requestParam)
    }
}
