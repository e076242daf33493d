/*
 * Runs one backend request per method for a FormCallback screen and reports the outcome back
 * through that view. Each method builds a new requester, registers an anonymous listener, and only
 * then sends the payload, so the callbacks are attached when the request goes out. Requesters are
 * local to their call, so the presenter holds no state beyond the view, and repeated calls do not
 * share listeners. The methods differ in which requester they use and which view call ends a
 * success.
 */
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
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * showLoading runs before every request, and hideLoading runs first in both callbacks, so each showLoading is
 * matched by hideLoading whichever callback fires.
 */
class DeletePresenter(val view: FormCallback) {

    /**
     * Success shows the fixed title "Deleted" rather than any text from the requester; failure
     * passes the requester's message string to showMessage.
     */
    fun deleteItem(requestparam: JsonObject) {
        view.showLoading()
        val requester = DeleteFilesRequester()
        requester.setResultListener(object : ReportActionListener {
            override fun onSuccess() {
                view.hideLoading()
                view.showTitle("Deleted")
            }

            override fun onError(message: String) {
                view.hideLoading()
                view.showMessage(message)
            }
        })
        requester.sendRequest(requestparam)
    }

    /**
     * The payload is a JsonArray handed to DocumentOperationRequest.documentOperation; success
     * ends with onSave and failure with showMessage.
     */
    fun saveForm(requestparam: JsonArray) {
        view.showLoading()
        val requester = DocumentOperationRequest()
        requester.setListener(object :
            SimpleActionListener {
            override fun onSuccess() {
                view.hideLoading()
                view.onSave()
            }

            override fun onError(message: String) {
                view.hideLoading()
                view.showMessage(message)
            }
        })
        // documentOperation is called only after setListener, the same order every method here
        // follows.
        requester.documentOperation(requestparam)
    }

    /**
     * Success ends with onClose; failure calls only hideLoading and showMessage.
     */
    fun resetItem(requestparam: JsonObject) {
        view.showLoading()
        val requester = InsertLogsRequest()
        requester.setListener(object : AttendanceListener {
            override fun onSuccess() {
                view.hideLoading()
                view.onClose()
            }

            override fun onError(message: String) {
                view.hideLoading()
                view.showMessage(message)
            }
        })
        requester.insertLogs(requestparam)
    }

    /**
     * The listener is an UploadProgressCallback: onCancelled takes no argument and ends with
     * hideProgress, while onProgress receives a string and passes it to showMessage.
     */
    fun completeTask(requestparam: JsonObject) {
        view.showLoading()
        val requester = LockUnlockRequest()
        requester.setListener(object  :
            UploadProgressCallback {
            override fun onCancelled() {
                view.hideLoading()
                view.hideProgress()
            }

            override fun onProgress(message: String) {
                view.hideLoading()
                view.showMessage(message)
            }
        })
        // Sent through lockUnlock once the callback above is registered.
        requester.lockUnlock(requestparam)
    }

    /**
     * Success ends with showProgress after hideLoading.
     */
    fun closeTask(requestparam: JsonObject) {
        view.showLoading()
        val requester = MarkUnmarkRequest()
        requester.setListener(object  :
            UniqueDocNameListener {
            override fun onSuccess() {
                view.hideLoading()
                view.showProgress()
            }

            override fun onError(message: String) {
                view.hideLoading()
                view.showMessage(message)
            }
        })
        // Sent through markUnmark once the UniqueDocNameListener is registered; failure shows the
        // message.
        requester.markUnmark(requestparam)
    }

    /**
     * Success has the same outcome as saveForm (onSave), but this goes through
     * CreateRenameRequester with JsonObject rather than a JsonArray.
     */
    fun reloadItem(requestparam: JsonObject) {
        view.showLoading()
        val requester = CreateRenameRequester()
        requester.setResultListener(object : ActionListener {
            override fun onSuccess() {
                view.hideLoading()
                view.onSave()
            }

            override fun onError(message: String) {
                view.hideLoading()
                view.showMessage(message)
            }
        })
        requester.sendRequest(requestparam)
    }
}
