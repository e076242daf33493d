/*
 * Sends leave-request actions and list queries to the backend and reports the outcomes to a
 * LeaveDataCallback view. sendRequest and fetchRequests each build an HrmsApiService call with a
 * JSON content type and FormState.source, enqueue it, and parse the raw ResponseBody with
 * org.json. showActionDialog does not make that call itself; it passes its parameters to
 * EmployeeButtonActionRequest and listens through DriveActionListener. Both network methods call
 * view.onFinish before enqueueing. They turn transport failures, non-2xx error bodies and parse
 * exceptions into view.onError, always paired with hideProgress.
 */
package request.presenter

import android.util.Log
import app.approval2.DriveActionListener
import app.approval2.EmployeeButtonActionRequest
import app.text.AppUtils
import io.hrms.ixnodor.AppConfig
import leave.callback.LeaveDataCallback
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.JsonObject
import request.detail.ResultItem
import request.detail.ResultItemsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

/**
 * Presenter that reports leave-request calls to LeaveDataCallback. Each call invokes
 * view.onFinish() before the request starts, and view.hideProgress() on every completion path.
 */
class RequestPresenter2(val view: LeaveDataCallback) {

    /**
     * This method only reports outcomes: it never calls view.onFinish, so any progress indicator
     * has to be started by the caller. actionId only picks the success text: 4 gives "Request
     * rejected", 3 gives "Request revoked", and any other value, such as 2, gives "Request
     * cancelled".
     */
    fun showActionDialog(requestParams: JsonObject, actionId: Int) {
        val btnActionRequest = EmployeeButtonActionRequest()
        btnActionRequest.setListener(object : DriveActionListener {
            override fun onMessage(message: String, number: String) {

                // hideProgress runs before onError, matching the order used on the network error paths
                // below.
                view.hideProgress()
                view.onError(message, number)
            }

            override fun onComplete() {
                view.hideProgress()
                when (actionId) {
                    4 -> view.onMessage("Request rejected")
                    3 -> view.onMessage("Request revoked")
                    else -> view.onMessage("Request cancelled")
                }
            }
        })
        // The outcome arrives through the listener set above, which is attached before this call
        // starts the action.
        btnActionRequest.employeeButtonAction(requestParams)
    }


    fun sendRequest(requestParams: JsonObject) {
        // Called before enqueue, so the view hears about the start before any response callback
        // can run.
        view.onFinish()
        ApiClient.createService(HrmsApiService::class.java)
            .createEmpBankRequest(
                AppConfig.contentTypeJson,
                FormState.source,
                requestParams
            )
            .enqueue(object : Callback<ResponseBody> {
                // Retrofit calls onFailure for transport errors such as a lost connection or a
                // timeout. All of them are reported with the same fixed text and code "-1".
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    view.hideProgress()
                    view.onError("No internet connection", "-1")
                }

                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    // Anything below that throws ends up in the catch, which reports e.message: a
                    // null body through !!, text that isn't JSON, or a missing key. A null message
                    // is reported as the text "null".
                    try {
                        if (response.isSuccessful) {
                            val p00: JSONObject = JSONObject(response.body()!!.string())
                            Log.d("success", p00.toString())
                            val jsonArray =  p00.getJSONArray("result")

                            // Only the first result entry is checked: isexecuted true calls
                            // onCancel, and false reports "Not executed". An empty result array
                            // makes getJSONObject(0) throw, which the catch then reports. On this
                            // path hideProgress runs after the view callback, unlike on the error
                            // paths.
                            if (jsonArray.getJSONObject(0).getBoolean("isexecuted")) {
                                view.onCancel()
                            } else {
                                view.onError("Not executed", "-1")
                            }
                            view.hideProgress()
                        } else {
                            // A non-2xx response is read as JSON with an error object holding
                            // message and number, which are passed unchanged to onError. An error
                            // body that is missing or isn't JSON falls through to the catch.
                            val errorStream = response.errorBody()!!.string()
                            val p01: JSONObject = JSONObject(errorStream).getJSONObject("error")
                            view.hideProgress()
                            view.onError(
                                p01.get("message").toString(),
                                p01.getString("number")
                            )
                        }
                    } catch (e: Exception) {
                        view.hideProgress()
                        view.onError(e.message.toString(), "-1")
                    }
                }
            })
    }

    /**
     * requestType and pendingRequestType are not sent with the request; they are copied into every
     * ResultItem built from the response.
     */
    fun fetchRequests(requestParams: JsonObject, requestType: String, pendingRequestType: Int) {
        view.onFinish()
        ApiClient.createService(HrmsApiService::class.java)
            .listEmpRequests(
                AppConfig.contentTypeJson,
                FormState.source,
                requestParams
            )
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    view.hideProgress()
                    view.onError("No internet connection", "-1")
                }

                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    try {
                        if (response.isSuccessful) {
                            val p00: JSONObject = JSONObject(response.body()!!.string())
                            Log.d("NewEmployeesuccess", p00.toString())
                            val jsonArray = p00.getJSONArray("result")
                            // An empty result array calls onRetry rather than calling
                            // onDetailResponse with an empty list.
                            if (jsonArray.length() > 0) {
                                val resultItems = ArrayList<ResultItem>()
                                var i = 0
                                // Items are built one at a time. A single malformed entry throws,
                                // and the catch reports an error, so a partial list is never
                                // delivered.
                                while (i < jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                                    // The as String cast throws if the field is JSON null or not
                                    // text, which sends the whole parse to the catch.
                                    val reqaddeddate1 = 
                                        jsonObject.get("reqaddeddate") as String
                                    val requpdatedate =
                                        jsonObject.get("requpdateddate") as String
                                    // Only the text before the first "T" is formatted, which drops
                                    // any time part. Text with no "T" is passed whole.
                                    val reqaddeddate = AppUtils.formatDateForDisplay(
                                        reqaddeddate1.split("T")[0]
                                    )
                                    val requpdateddate = AppUtils.formatDateForDisplay(
                                        requpdatedate.split("T")[0]
                                    )
                                    // getString returns the field as text. The text "null" becomes
                                    // an empty JSONArray; any other text must parse as a JSON
                                    // array, or the entry throws.
                                    val button = jsonObject.getString("button")
                                    val buttonArray: JSONArray = if (button != "null" ) {
                                        JSONArray(button)

                                    } else {
                                        JSONArray()
                                    }

                                    // An empty or "null" imagepath is stored as the literal
                                    // "null", the value RequestAdapter checks before loading with
                                    // Picasso. Otherwise AppConfig.authKey is put in front of the
                                    // path.
                                    val image: String = if (jsonObject.getString("imagepath").isNotEmpty()
                                        && jsonObject.getString("imagepath") != "null"
                                    ) {
                                        AppConfig.authKey + jsonObject.getString("imagepath")
                                    } else {
                                        "null"
                                    }
                                    // Every remaining field uses getString, which throws when the
                                    // key is missing. Each value is kept as text, ids and counts
                                    // included.
                                    val totalcount = jsonObject.getString("totalcount")

                                    val sendername = jsonObject.getString("sendername")
                                    val employeerequesttypeid = jsonObject.getString("employeerequesttypeid")
                                    val emailid = jsonObject.getString("emailid")
                                    val sendersourceid = jsonObject.getString("sendersourceid")
                                    val requeststatusid = jsonObject.getString("requeststatusid")
                                    val employeeid = jsonObject.getString("employeeid")
                                    val employeerequesttypename = jsonObject.getString("employeerequesttypename")
                                    val requeststatustypename = jsonObject.getString("requeststatustypename")
                                    val callingcode = jsonObject.getString("callingcode")
                                    val senderid = jsonObject.getString("senderid")
                                    val primarymobile = jsonObject.getString("primarymobile")
                                    val requestid = jsonObject.getString("requestid")
                                    val sendersourcename = jsonObject.getString("sendersourcename")
                                    val comment = jsonObject.getString("comment")
                                    val employeename = jsonObject.getString("employeename")

                                    // The arguments are positional, so their order has to match
                                    // ResultItem's constructor. The formatted dates, buttonArray
                                    // and image are passed in place of the raw fields.
                                    val resultItem = ResultItem(
                                        totalcount,
                                        sendername,
                                        employeerequesttypeid,
                                        emailid,
                                        sendersourceid,
                                        requeststatusid,
                                        reqaddeddate,
                                        employeeid,
                                        employeerequesttypename,
                                        requeststatustypename,
                                        buttonArray, callingcode, senderid, image, primarymobile, requestid,
                                        sendersourcename, comment, requpdateddate, employeename,
                                        requestType, pendingRequestType
                                    )
                                    resultItems.add(resultItem)
                                    i++
                                }
                                // hideProgress is called before onDetailResponse, so the view has
                                // already left its loading state when it receives the items.
                                val resultItemsResponse = ResultItemsResponse(resultItems, "null")
                                view.hideProgress()
                                view.onDetailResponse(resultItemsResponse)
                            } else {
                                view.hideProgress()
                                view.onRetry()
                            }

                        } else {
                            val errorStream = response.errorBody()!!.string()
                            val p01: JSONObject = JSONObject(errorStream).getJSONObject("error")
                            view.hideProgress()
                            view.onError(p01.get("message").toString(), p01.getString("number"))
                        }
                    } catch (e: Exception) {
                        view.hideProgress()
                        view.onError(e.message.toString(), "-1")
                    }
                }
            })
    }
}
