/*
 * Loads and acts on expense advance requests, reporting to a ForgotPasswordCallbacks view.
 * submitRequest sends an action through ExpenseButtonAction, and ExpenseAdvanceCallback maps the
 * action code to a message it delivers through showError. loadExpenseAdvances fetches one page by
 * offset and limit and parses each "result" item, together with its request logs, into an
 * ExpenseAdvanceModel. Each model goes to the view separately through onPasswordReset rather than
 * as one list. Error, failure and exception paths hide progress, show a message and call
 * navigateNext, while an empty page only shows "No Request".
 */
package app.expense

import android.util.Log
import app.approval2.ActionResultListener
import app.approval2.ExpenseButtonAction
import app.forgotpassword.callback.ForgotPasswordCallbacks
import app.text.AppUtils
import expense.ExpenseAdvanceModel
import expense.RequestLog
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

class ExpenseAdvancePresenter(val view: ForgotPasswordCallbacks) {

    /**
     * Progress shown here is hidden by ExpenseAdvanceCallback on both success and error.
     */
    fun submitRequest(requestParams: JsonObject, actionRequested: Int) {
        view.showProgress()
        val requester = ExpenseButtonAction()
        requester.setListener(ExpenseAdvanceCallback(actionRequested, this))
        requester.submitExpense(requestParams)
    }

    // ✅ Loads paginated expense advance requests
    fun loadExpenseAdvances(offset: Int, limit: Int) {
        view.showProgress()
        val apiService = ApiClient.createService(HrmsApiService::class.java)

        // offset and limit are passed unchanged for paging; the anonymous callback uses the
        // presenter's view directly.
        apiService.loadExpenseRequest(AppConfig.contentTypeJson,FormState.source, offset, limit)
            .enqueue(object : Callback<ResponseBody> {

                override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                    view.hideProgress()
                    view.showMessage("No internet connection", "-1")
                    view.navigateNext()
                }

                override fun onResponse(
                    call: Call<ResponseBody>?,
                    response: Response<ResponseBody>?
                ) {
                    try {

                        // A non-success response is reported from its error object and returns
                        // early, before the body is read; navigateNext follows the message.
                        if (!response!!.isSuccessful) {
                            val errorObj = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                            view.hideProgress()
                            val message =  errorObj.get("message").toString()
                            val errorNumber = errorObj.getString("number")
                            view.showMessage(message, errorNumber)
                            view.navigateNext()
                            return
                        }

                        val json = JSONObject(response.body()!!.string())
                        Log.d("successExpenseAdvance", json.toString())
                        val result = json.getJSONArray("result")

                        // An empty page hides progress and shows "No Request" but, unlike the
                        // error paths, does not call navigateNext.
                        if (result.length() <= 0) {
                            view.hideProgress()
                            view.showMessage("No Request", "-1")
                            return
                        }

                        // Items are delivered one by one, so if item 3 of 5 fails to parse, items
                        // 1 and 2 have already reached the view and the catch block reports the
                        // error.
                        for (i in 0 until result.length()) {
                            val item = result.getJSONObject(i)
                            val requestLogs = ArrayList<RequestLog>()

                            // isNull is true both for a missing key and for JSON null, and either
                            // way the item gets an empty log list.
                            if (!item.isNull("requestlogs")) {
                                val logsArray = item.getJSONArray("requestlogs")
                                for (j in 0 until logsArray.length()) {
                                    val log = logsArray.getJSONObject(j)

                                    val imagePathRaw = log.getString("imagepath")
                                    // The same rule as for items: an empty or null path becomes
                                    // the text "null", and any other path gets AppConfig.authKey
                                    // prefixed.
                                    val imagePath = if (imagePathRaw.isEmpty() || imagePathRaw == "null")
                                        "null" else AppConfig.authKey + imagePathRaw

                                    requestLogs.add(
                                        RequestLog(
                                            expenserequestlogid = log.getString("expenserequestlogid"),
                                            requeststatusid = log.getString("requeststatusid"),
                                            requestStatusTypeName = log.getString("requeststatustypename"),
                                            expenserequesttypeid = log.getString("expenserequesttypeid"),
                                            requesttypename = log.getString("requesttypename"),
                                            actioneremployeeid = log.getString("actioneremployeeid"),
                                            fullName = log.getString("actionername"),
                                            actionerMessage = log.getString("actionermessage"),
                                            imagepath = imagePath,
                                            reqLogAddedDate = log.getString("reqlogaddeddate")
                                        )
                                    )
                                }
                            }

                            // The cast throws for JSON null or non-string values, which ends the
                            // loop in the catch block.
                            val addedDateRaw = item.get("reqaddeddate") as String
                            val updatedDateRaw = item.get("requpdateddate") as String

                            val addedDate = AppUtils.formatDateForDisplay(addedDateRaw.split(" ")[0])
                            val updatedDate = AppUtils.formatDateForDisplay(updatedDateRaw.split(" ")[0])

                            val buttonArray = if (item.getString("button") != "null")
                                JSONArray(item.getString("button"))
                            else JSONArray()

                            val imagePathRaw = item.getString("imagepath")
                            val imagePath = if (imagePathRaw.isEmpty() || imagePathRaw == "null")
                                "null"
                            else
                                AppConfig.authKey + imagePathRaw

                            // getInt and getDouble throw for non-numeric values; a null comment
                            // becomes "-", and any other comment is trimmed.
                            val requestModel = ExpenseAdvanceModel(
                                expenserequestid = item.getInt("expenserequestid"),
                                reqaddeddate = addedDate,
                                requpdateddate = updatedDate,
                                button = buttonArray,
                                imagePath = imagePath,
                                employeeid = item.getInt("employeeid"),
                                employeeName = item.getString("employeename"),
                                senderid = item.getInt("senderid"),
                                sendername = item.getString("sendername"),
                                sendersourceid = item.getInt("sendersourceid"),
                                sendersourcename = item.getString("sendersourcename"),
                                expenserequesttypeid = item.getInt("expenserequesttypeid"),
                                requestTypeName = item.getString("requesttypename"),
                                totalAmount = item.getDouble("totalamount"),
                                compensateamount = item.getDouble("compensateamount"),
                                requeststatusid = item.getInt("requeststatusid"),
                                comment = if (item.getString("comment") == "null") "-" else item.getString("comment").trim(),
                                actualCurrencyCode = item.getString("actualcurrencycode"),
                                requestLogs = requestLogs
                            )

                            // The view receives each model separately, and hideProgress is called
                            // again after every item.
                            view.onPasswordReset(requestModel)
                            view.hideProgress()
                        }

                    } catch (e: Exception) {
                        view.hideProgress()
                        view.showMessage(e.message.toString(), "-1")
                        view.navigateNext()
                    }
                }
            })
    }

    // ✅ Inner callback class
    class ExpenseAdvanceCallback(
        private val actionRequested: Int,
        private val presenter: ExpenseAdvancePresenter
    ) : ActionResultListener {

        override fun onSuccess() {
            // Code 2 means approved, 3 revoked and 4 rejected; any other code shows "Request
            // Cancelled".
            val message = when (actionRequested) {
                2 -> "Request Approved"
                3 -> "Request Revoked"
                4 -> "Request Rejected"
                else -> "Request Cancelled"
            }
            // Success text goes through showError, which is the same view channel used for plain
            // messages here.
            presenter.view.showError(message)
            presenter.view.hideProgress()
        }

        override fun onError(message: String, errorNumber: String) {
            presenter.view.hideProgress()
            presenter.view.showMessage(message, errorNumber)
        }
    }
}
