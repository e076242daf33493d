/*
 * Drives the work-request list screen. loadRequests enqueues the list call with a
 * WorkRequestListCallback. performAction sends an action through ButtonActionRequester with a
 * WorkRequestActionCallback bound to this presenter, which hides progress when the result arrives.
 */
package app.workrequest

import app.approval2.ButtonActionRequester
import declaration.view.DeclarationView
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import com.google.gson.JsonObject
import session.FormState

class WorkRequestPresenter(val view: DeclarationView) {

    fun performAction(requestparam: JsonObject, action: Int, flag: Boolean) {
        view.showProgress()
        val requester = ButtonActionRequester()
        requester.setResultListener(WorkRequestActionCallback(action, this, flag))
        requester.sendRequest(requestparam)
    }

    /**
     * showLoader is passed on so the callback hides progress only if it was shown here.
     */
    fun loadRequests(request_paramter: JsonObject, showLoader: Boolean) {
        if (showLoader) {
            view.showProgress()
        }
        val service = ApiClient.createService(HrmsApiService::class.java)
        service.listEmpRequests(
            AppConfig.contentTypeJson,
            FormState.source,
            request_paramter
        ).enqueue(WorkRequestListCallback(showLoader, this))
    }
}
