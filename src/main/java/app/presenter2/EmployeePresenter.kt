/*
 * Sends seven kinds of request for a ScreenCallback view and maps each outcome to view calls. Most
 * methods call onBack before sending, and every callback except those in loadDrives begins with
 * onSubmit. loadDrives instead calls onNext and onReset before loading, and onPrevious in both
 * outcomes. Each method creates its own requester or DriveRepository and attaches the listener
 * before sending, so calls share nothing but the view.
 */
package app.presenter2

import app.approval2.ActionListener
import app.approval2.AttendanceListener
import app.approval2.CreateRenameRequester
import app.approval2.DataListCallback
import app.approval2.DriveRepository
import app.approval2.InsertLogsRequest
import app.approval2.LeaveRecordListener
import app.approval2.LockUnlockRequest
import app.approval2.MarkUnmarkRequest
import app.approval2.SimpleActionListener
import app.approval2.UniqueDocNameChecker
import app.approval2.UniqueDocNameListener
import app.approval2.UploadProgressCallback
import app.approval2.DocumentOperationRequest
import app.presenter6.ScreenCallback
import model.BankDetailDto
import model.DriveItem
import document.CheckUniqueDocumentNameRequest
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class EmployeePresenter(val view: ScreenCallback) {

    /**
     * On success the BankDetailDto list goes to showLanguages, and on failure the message goes to
     * showMessage, both after onSubmit.
     */
    fun loadUniqueNames(request_param: ArrayList<CheckUniqueDocumentNameRequest>) {
        view.onBack()
        val checker = UniqueDocNameChecker()
        checker.setResultListener(object : DataListCallback {
            override fun onSuccess(uniqueNameList: ArrayList<BankDetailDto>) {
                view.onSubmit()
                view.showLanguages(uniqueNameList)
            }

            override fun onError(message: String) {
                view.onSubmit()
                view.showMessage(message)
            }
        })
        checker.sendRequest(request_param)
    }

    /**
     * CreateRenameRequester takes the single JsonObject; success ends with onDone after onSubmit.
     */
    fun finishRequest(request_param: JsonObject) {
        view.onBack()
        val requester = CreateRenameRequester()
        requester.setResultListener(object : ActionListener {
            override fun onSuccess() {
                view.onSubmit()
                view.onDone()
            }

            override fun onError(message: String) {
                view.onSubmit()
                view.showMessage(message)
            }
        })
        requester.sendRequest(request_param)
    }

    /**
     * Takes a JsonArray for documentOperation; success ends with onCancel after onSubmit, and
     * failure with the message.
     */
    fun submitRequest(requestparam: JsonArray) {
        val requester = DocumentOperationRequest()
        requester.setListener(object :
            SimpleActionListener {
            override fun onSuccess() {
                view.onSubmit()
                view.onCancel()
            }

            override fun onError(message: String) {
                view.onSubmit()
                view.showMessage(message)
            }
        })
        requester.documentOperation(requestparam)
    }

    /**
     * The three Booleans are passed to loadDriveItems unchanged and in order, as isFinished,
     * isForced and handleDialog.
     */
    fun loadDrives(requestparam: JsonObject, isFinished: Boolean, isForced: Boolean, handleDialog: Boolean) {
        view.onNext()
        view.onReset()
        val repository = DriveRepository()
        repository.setOnResultOfGetDocAndFolder(object : LeaveRecordListener {
            override fun onLoaded(arrayListEmpDrive: ArrayList<DriveItem>) {
                view.showSkills(arrayListEmpDrive)
                view.onPrevious()
                view.onRefresh()
            }

            // Failure runs showMessage, onPrevious, onReset and then onLoadMore. onReset therefore
            // runs twice on a failed load, once before loading and once here, while a successful
            // load ends with onRefresh instead.
            override fun onError(message: String) {
                view.showMessage(message)
                view.onPrevious()
                view.onReset()
                view.onLoadMore()
            }
        })
        repository.loadDriveItems(requestparam, isFinished, isForced, handleDialog)
    }

    /**
     * Success calls only onSubmit, so the screen gets no other signal that insertLogs succeeded.
     */
    fun cancelRequest(requestparam: JsonObject) {
        view.onBack()
        val requester = InsertLogsRequest()
        requester.setListener(object : AttendanceListener {
            override fun onSuccess() {
                view.onSubmit()
            }

            override fun onError(message: String) {
                view.onSubmit()
                view.showMessage(message)
            }
        })
        requester.insertLogs(requestparam)
    }

    /**
     * onCancelled ends with onHideLoading, and onProgress passes its string to showMessage, both
     * after onSubmit.
     */
    fun confirmRequest(requestparam: JsonObject) {
        view.onBack()
        val requester = LockUnlockRequest()
        requester.setListener(object  :
            UploadProgressCallback {
            override fun onCancelled() {
                view.onSubmit()
                view.onHideLoading()
            }

            override fun onProgress(message: String) {
                view.onSubmit()
                view.showMessage(message)
            }
        })
        requester.lockUnlock(requestparam)
    }

    /**
     * Success ends with onShowLoading after onSubmit; failure shows the message.
     */
    fun updateRequest(requestparam: JsonObject) {
        view.onBack()
        val requester = MarkUnmarkRequest()
        requester.setListener(object  :
            UniqueDocNameListener {
            override fun onSuccess() {
                view.onSubmit()
                view.onShowLoading()
            }

            override fun onError(message: String) {
                view.onSubmit()
                view.showMessage(message)
            }
        })
        requester.markUnmark(requestparam)
    }

}
