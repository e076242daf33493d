/*
 * Makes the two network calls behind an approval detail screen and reports each outcome to the
 * ApprovalDetailView. submitRequest posts a JSON action and, when the server reports it executed,
 * tells the view the request was dismissed or saved. loadRequestDetails fetches one request and
 * maps its first result into a ResultItem with its buttons and logs. Both calls show progress
 * first and hide it on every exit path. Transport, HTTP-status and parsing failures all become a
 * showMessage call, using "-1" as the number when the server gave none.
 */
package presenter.employeerequest

import android.util.Log
import app.requestresult.ProbationRequestModel
import app.requestresult.RequestLogs
import app.requestresult.ResultItem
import app.text.AppUtils
import approval.view.ApprovalDetailView
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

class RequestApi(val view: ApprovalDetailView) {

    /**
     * shouldDismiss only chooses which success callback fires; the params body is sent unchanged.
     */
    fun submitRequest(params: JsonObject, shouldDismiss: Boolean) {
        view.showProgress()
        ApiClient.createService(HrmsApiService::class.java)
            .actionEmpProbationRequest(
                AppConfig.contentTypeJson,
                FormState.source,
                params
            ).enqueue(object : Callback<ResponseBody> {
                // Any transport failure is reported as no connection, whatever the Throwable says.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.hideProgress()
                    view.showMessage("No internet connection", "-1")
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful) {
                            val result = JSONObject(response.body()!!.string())
                            Log.d("success", result.toString())

                            // Success depends on the isexecuted flag of the first element of the
                            // result array; an empty array throws and falls into the catch below.
                            if (result.getJSONArray("result").getJSONObject(0).getBoolean("isexecuted")) {
                                if (shouldDismiss) view.showDismissed() else view.showSaving()
                            } else view.showMessage("Not executed", "-1")

                            view.hideProgress()
                        } else {
                            // Replies outside the 2xx range must carry an error object with
                            // message and number; if the body lacks them, the JSONException is
                            // caught below.
                            val error = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                            view.hideProgress()
                            val message = error.get("message").toString()
                            val number = error.getString("number")
                            view.showMessage(message, number)
                        }
                    } catch (ex: Exception) {
                        // Also catches a null body from the !! calls, so this path too ends with
                        // progress hidden.
                        view.hideProgress()
                        view.showMessage(ex.message.toString(), "-1")
                    }
                }
            })
    }

    /**
     * Unlike submitRequest, each failure path here also calls showEmpty after the message.
     */
    fun loadRequestDetails(requestId: String) {
        view.showProgress()
        ApiClient.createService(HrmsApiService::class.java)
            .getEmployeeProbationRequest(
                AppConfig.contentTypeJson,
                FormState.source,
                requestId
            ).enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.hideProgress()
                    view.showMessage("No internet connection", "-1")
                    view.showEmpty()
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful) {
                            val result = JSONObject(response.body()!!.string())
                            Log.d("success", result.toString())
                            val resultArray = result.getJSONArray("result")

                            // Only the first element is read and any others are ignored, so
                            // dataList ends with at most one ResultItem.
                            if (resultArray.length() > 0) {
                                val dataList = java.util.ArrayList<ResultItem>()
                                val item = resultArray.getJSONObject(0)
                                // The button list arrives as a JSON string, or "null" when there is none
                                val buttonsJsonString = item.getString("button")
                                // org.json's getString yields the text "null" for a JSON null, so
                                // this comparison also covers a null field.
                                val buttonsArray =
                                    if (buttonsJsonString == "null") JSONArray() else JSONArray(buttonsJsonString)
                                val requestLogList = ArrayList<RequestLogs>()

                                // A missing or null requestlogs field leaves requestLogList empty
                                // instead of failing; each log entry must have all seven fields,
                                // or getString throws.
                                if (!item.isNull("requestlogs")) {
                                    val requestLogs = item.getJSONArray("requestlogs")
                                    for (index in 0 until requestLogs.length()) {
                                        val logsItem = requestLogs.getJSONObject(index)
                                        requestLogList.add(
                                            RequestLogs(
                                                logsItem.getString("requeststatusid"),
                                                logsItem.getString("requeststatustypename"),
                                                logsItem.getString("employeeid"),
                                                logsItem.getString("actionername"),
                                                logsItem.getString("actionermessage"),
                                                logsItem.getString("imagepath"),
                                                logsItem.getString("reqlogaddeddate")
                                            )
                                        )
                                    }
                                }

                                // A non-empty path other than "null" is prefixed with
                                // AppConfig.authKey; anything else becomes the literal string
                                // "null".
                                val imagePath = if (item.getString("imagepath").isNotEmpty() &&
                                    !item.getString("imagepath").equals("null")
                                ) AppConfig.authKey + item.getString("imagepath") else "null"

                                // Keeps only the text before the first space, dropping any time
                                // part, before formatting; a value of the form "<date> <time>"
                                // passes only "<date>".
                                val startDate = AppUtils.formatDateForDisplay(item.getString("startdate").split(" ")[0])
                                val endDate = AppUtils.formatDateForDisplay(item.getString("enddate").split(" ")[0])

                                // The arguments are positional, so their order must match the
                                // ResultItem constructor; JSON nulls arrive here as the string
                                // "null".
                                dataList.add(
                                    ResultItem(
                                        item.getString("sendername"),
                                        item.getString("employeerequesttypeid"),
                                        item.getString("sendersourceid"),
                                        item.getString("requeststatusid"),
                                        startDate,
                                        item.getString("employeeid"),
                                        item.getString("employeerequesttypename"),
                                        item.getString("requeststatustypename"),
                                        buttonsArray,
                                        item.getString("senderid"),
                                        item.getString("addeddate"),
                                        endDate,
                                        imagePath,
                                        item.getString("requestid"),
                                        item.getString("sendersourcename"),
                                        item.getString("comment"),
                                        item.getString("employeename"),
                                        requestLogList
                                    )
                                )

                                view.hideProgress()
                                // The view receives the one-item list, wrapped with the string
                                // "null" as the model's second value.
                                view.showButtons(ProbationRequestModel(dataList, "null"))
                            } else {
                                // An empty result array is reported only as a message, without
                                // calling showEmpty.
                                view.hideProgress()
                                view.showMessage("No Request", "-1")
                            }
                        } else {
                            val error = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                            view.hideProgress()
                            val message = error.get("message").toString()
                            val number = error.getString("number")
                            view.showMessage(message, number)
                            view.showEmpty()
                        }
                    } catch (ex: Exception) {
                        view.hideProgress()
                        view.showMessage(ex.message.toString(), "-1")
                        view.showEmpty()
                    }
                }
            })
    }
}
