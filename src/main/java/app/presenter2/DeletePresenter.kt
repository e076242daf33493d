package app.presenter2

import app.approval2.ActionListener
import app.approval2.AttendanceListener
import app.approval2.CreateRenameRequester
import app.approval2.DeleteFilesRequester
import app.approval2.DocumentOperationRequest
import app.approval2.InsertLogsRequest
import app.approval2.LockUnlockRequest
import app.approval2.MarkUnmarkRequest
import app.approval2.ReportActionListener
import app.approval2.SimpleActionListener
import app.approval2.UniqueDocNameListener
import app.approval2.UploadProgressCallback
import app.presenter6.FormCallback
import request.JsonArray
import request.RequestParams

/**
 * onStop runs before every request, and onStart runs first in both callbacks, so each onStop is
 * matched by onStart whichever callback fires.
 */
class DeletePresenter(val view: FormCallback) {

    fun deleteItem(requestparam: RequestParams) {
        view.onStop()
        val requester = DeleteFilesRequester()
        requester.setResultListener(object : ReportActionListener {
            override fun onSuccess() {
                view.onStart()
                // ReportActionListener.onSuccess carries no message, so a fixed title is shown
                // instead.
                view.showTitle("Deleted")
            }

            override fun onError(message: String) {
                view.onStart()
                view.showMessage(message)
            }
        })
        requester.sendRequest(requestparam)
    }

    fun saveForm(requestparam: JsonArray) {
        view.onStop()
        val requester = DocumentOperationRequest()
        requester.setListener(object :
            SimpleActionListener {
            override fun onSuccess() {
                view.onStart()
                view.onSave()
            }

            override fun onError(message: String) {
                view.onStart()
                view.showMessage(message)
            }
        })
        requester.documentOperation(requestparam)
    }

    /**
     * Success ends with onClose; failure calls only onStart and showMessage.
     */
    fun resetItem(requestparam: RequestParams) {
        view.onStop()
        val requester = InsertLogsRequest()
        requester.setListener(object : AttendanceListener {
            override fun onSuccess() {
                view.onStart()
                view.onClose()
            }

            override fun onError(message: String) {
                view.onStart()
                view.showMessage(message)
            }
        })
        requester.insertLogs(requestparam)
    }

    /**
     * Here onCancelled is the callback with no message and ends with hideProgress. onProgress
     * carries the message to show.
     */
    fun completeTask(requestparam: RequestParams) {
        view.onStop()
        val requester = LockUnlockRequest()
        requester.setListener(object  :
            UploadProgressCallback {
            override fun onCancelled() {
                view.onStart()
                view.hideProgress()
            }

            override fun onProgress(message: String) {
                view.onStart()
                view.showMessage(message)
            }
        })
        requester.lockUnlock(requestparam)
    }

    /**
     * Success ends with showProgress after onStart.
     */
    fun closeTask(requestparam: RequestParams) {
        view.onStop()
        val requester = MarkUnmarkRequest()
        requester.setListener(object  :
            UniqueDocNameListener {
            override fun onSuccess() {
                view.onStart()
                view.showProgress()
            }

            override fun onError(message: String) {
                view.onStart()
                view.showMessage(message)
            }
        })
        requester.markUnmark(requestparam)
    }

    /**
     * Success has the same outcome as saveForm (onSave), but this goes through
     * CreateRenameRequester with RequestParams rather than a JsonArray.
     */
    fun reloadItem(requestparam: RequestParams) {
        view.onStop()
        val requester = CreateRenameRequester()
        requester.setResultListener(object : ActionListener {
            override fun onSuccess() {
                view.onStart()
                view.onSave()
            }

            override fun onError(message: String) {
                view.onStart()
                view.showMessage(message)
            }
        })
        requester.sendRequest(requestparam)
    }
}
