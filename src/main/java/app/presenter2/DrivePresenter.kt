/*
 * Turns requests from a ListCallback screen into backend calls and routes each result back to that
 * view. Every method creates a fresh requester or DriveRepository, registers an anonymous listener
 * on it, and then sends the payload, so no requester outlives its call and the only shared state
 * is the view. Results come back as a data list (BankDetailDto for name checks, DriveItem for
 * drive listings), a bare success, or a string. Each callback that receives a string passes it to
 * showMessage, and every callback calls dismissLoadingDialog.
 */
package app.presenter2

import app.approval2.ActionListener
import app.approval2.AttendanceListener
import app.approval2.CreateRenameRequester
import app.approval2.DataListCallback
import app.approval2.DocumentOperationRequest
import app.approval2.DriveRepository
import app.approval2.InsertLogsRequest
import app.approval2.LeaveRecordListener
import app.approval2.LockUnlockRequest
import app.approval2.MarkUnmarkRequest
import app.approval2.SimpleActionListener
import app.approval2.UniqueDocNameChecker
import app.approval2.UniqueDocNameListener
import app.approval2.UploadProgressCallback
import app.presenter6.ListCallback
import model.BankDetailDto
import model.DriveItem
import document.CheckUniqueDocumentNameRequest
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class DrivePresenter(val view: ListCallback) {

    /**
     * The list handed to onSuccess goes straight to showLanguages. dismissLoadingDialog runs first in both
     * outcomes, to pair with the earlier showLoadingDialog.
     */
    fun checkNames(request_param: ArrayList<CheckUniqueDocumentNameRequest>) {
        // The dialog is shown before the checker is built, so it covers the whole request from
        // setup to callback.
        view.showLoadingDialog()
        val checker = UniqueDocNameChecker()
        checker.setResultListener(object : DataListCallback {
            override fun onSuccess(uniqueNameList: ArrayList<BankDetailDto>) {
                view.dismissLoadingDialog()
                view.showLanguages(uniqueNameList)
            }

            override fun onError(message: String) {
                view.dismissLoadingDialog()
                view.showMessage(message)
            }
        })
        // The whole list of name requests goes out in one call, not one request per name.
        checker.sendRequest(request_param)
    }

    /**
     * Success calls onDone and failure shows the message, each after the dialog is dismissed.
     */
    fun runRequest(request_param: JsonObject) {
        view.showLoadingDialog()
        val requester = CreateRenameRequester()
        requester.setResultListener(object : ActionListener {
            override fun onSuccess() {
                view.dismissLoadingDialog()
                view.onDone()
            }

            override fun onError(message: String) {
                view.dismissLoadingDialog()
                view.showMessage(message)
            }
        })
        requester.sendRequest(request_param)
    }

    /**
     * Takes a JsonArray rather than a JsonObject and sends it through documentOperation; success
     * ends with onCancel and failure with the message.
     */
    fun submitDrive(requestparam: JsonArray) {
        val requester = DocumentOperationRequest()
        requester.setListener(object :
            SimpleActionListener {
            override fun onSuccess() {
                view.dismissLoadingDialog()
                view.onCancel()
            }

            override fun onError(message: String) {
                view.dismissLoadingDialog()
                view.showMessage(message)
            }
        })
        requester.documentOperation(requestparam)
    }

    /**
     * The flags pass through to loadDriveItems unchanged. Unlike the other methods here, the data
     * or message is shown before dismissLoadingDialog.
     */
    fun loadDriveList(
        requestparam: JsonObject,
        flag1: Boolean,
        flag2: Boolean,
        flag3: Boolean
    ) {
        view.showLoadingDialog()
        // A new DriveRepository is made per call, and its listener is registered through
        // setOnResultOfGetDocAndFolder before loadDriveItems is called.
        val repository = DriveRepository()
        repository.setOnResultOfGetDocAndFolder(object : LeaveRecordListener {
            override fun onLoaded(arrayListEmpDrive: ArrayList<DriveItem>) {
                view.showSkills(arrayListEmpDrive)
                view.dismissLoadingDialog()
            }

            override fun onError(message: String) {
                view.showMessage(message)
                view.dismissLoadingDialog()
            }
        })
        repository.loadDriveItems(requestparam, flag1, flag2, flag3)
    }

    /**
     * Success calls only dismissLoadingDialog, and nothing else on the view changes.
     */
    fun hideRequest(requestparam: JsonObject) {
        view.showLoadingDialog()
        val requester = InsertLogsRequest()
        requester.setListener(object : AttendanceListener {
            override fun onSuccess() {
                view.dismissLoadingDialog()
            }

            override fun onError(message: String) {
                view.dismissLoadingDialog()
                view.showMessage(message)
            }
        })
        // insertLogs runs once the AttendanceListener is attached.
        requester.insertLogs(requestparam)
    }

    /**
     * onCancelled dismisses the dialog and then calls hideProgress; onProgress receives a string,
     * dismisses the dialog and passes that string to showMessage.
     */
    fun confirmDrive(requestparam: JsonObject) {
        val requester = LockUnlockRequest()
        requester.setListener(object  :
            UploadProgressCallback {
            override fun onCancelled() {
                view.dismissLoadingDialog()
                view.hideProgress()
            }

            override fun onProgress(message: String) {
                view.dismissLoadingDialog()
                view.showMessage(message)
            }
        })
        requester.lockUnlock(requestparam)
    }

    /**
     * Success ends with showProgress and failure shows the message, both after dismissLoadingDialog.
     */
    fun updateDrive(requestparam: JsonObject) {
        val requester = MarkUnmarkRequest()
        requester.setListener(object  :
            UniqueDocNameListener {
            override fun onSuccess() {
                view.dismissLoadingDialog()
                view.showProgress()
            }

            override fun onError(message: String) {
                view.dismissLoadingDialog()
                view.showMessage(message)
            }
        })
        // Sent through markUnmark only after the UniqueDocNameListener is attached.
        requester.markUnmark(requestparam)
    }
}
