/*
 * Submits an expense action through ExpenseButtonAction and passes the outcome to the
 * NetworkListener. onFailure fires before submission, success fires onComplete then onSuccess, and
 * an error fires onSuccess then onError.
 */
package lanterix.presenter

import app.approval2.ActionResultListener
import app.approval2.ExpenseButtonAction
import callback2.NetworkListener
import com.google.gson.JsonObject

class RequestPresenter(val view: NetworkListener) {

    fun sendRequest(params: JsonObject) {
        view.onFailure()

        val expenseService = ExpenseButtonAction()
        val callback = object : ActionResultListener {
            override fun onSuccess() {
                view.onComplete()
                view.onSuccess()
            }

            override fun onError(message: String, errorNumber: String) {
                view.onSuccess()
                view.onError(message, errorNumber)
            }
        }

        expenseService.setListener(callback)
        expenseService.submitExpense(params)
    }
}
