/*
 * Sends a JsonObject through a new CreateRenameRequester and brackets it with view calls: onStop
 * goes before sending, onStart comes last in both outcomes, with onRetry on success or showError
 * on failure.
 */
package app.presenter2

import app.approval2.ActionListener
import app.approval2.CreateRenameRequester
import app.presenter6.LoadCallback
import com.google.gson.JsonObject

class ActionPresenter(val view: LoadCallback) {
    fun performAction(request_param: JsonObject) {
        view.onStop()
        val requester = CreateRenameRequester()
        requester.setResultListener(object : ActionListener {
            override fun onSuccess() {
                view.onRetry()
                view.onStart()
            }

            override fun onError(message: String) {
                view.showError(message)
                view.onStart()
            }
        })
        requester.sendRequest(request_param)
    }
}
