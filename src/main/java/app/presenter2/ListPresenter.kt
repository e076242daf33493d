/*
 * Handles two requests for an ItemCallback view: a unique-name check whose result list goes to
 * showLanguages, and a JsonArray document operation that ends in onQuit. Each method builds its
 * own requester and attaches the listener before sending, so the presenter keeps no state beyond
 * the view.
 */
package app.presenter2

import app.approval2.DataListCallback
import app.approval2.DocumentOperationRequest
import app.approval2.SimpleActionListener
import app.approval2.UniqueDocNameChecker
import app.presenter6.ItemCallback
import model.BankDetailDto
import document.CheckUniqueDocumentNameRequest
import com.google.gson.JsonArray

class ListPresenter(val view: ItemCallback) {

    fun loadNames(request_param: ArrayList<CheckUniqueDocumentNameRequest>) {
        // showProgress here is matched by dismissProgress at the start of both callbacks below.
        view.showProgress()
        val checker = UniqueDocNameChecker()
        checker.setResultListener(object : DataListCallback {
            override fun onSuccess(uniqueNameList: ArrayList<BankDetailDto>) {
                view.dismissProgress()
                view.showLanguages(uniqueNameList)
            }

            // Failure also calls onNavigateNext after the message, so the view moves on even when
            // the check fails, while success stays on showLanguages.
            override fun onError(message: String) {
                view.dismissProgress()
                view.showMessage(message)
                view.onNavigateNext()
            }
        })
        checker.sendRequest(request_param)
    }

    /**
     * Both outcomes call dismissProgress first, then onQuit on success or the message on error.
     */
    fun submitSearch(request_param: JsonArray) {
        val requester = DocumentOperationRequest()
        requester.setListener(object :
            SimpleActionListener {
            override fun onSuccess() {
                view.dismissProgress()
                view.onQuit()
            }

            override fun onError(message: String) {
                view.dismissProgress()
                view.showMessage(message)
            }
        })
        requester.documentOperation(request_param)
    }

}
