/*
 * Fetches auto-request details from the server, turns each entry of the JSON "result" array into a
 * ResultItem for the LoginCallbacks view, and sends button actions on a request through
 * AutoRequestButtonRequester. loadRequestDetails shows progress and enqueues the loadAutoRequest
 * call. In the Retrofit callback it builds, for each item, a RequestedData, a list of RequestLogs
 * and a button JSONArray, then wraps the ResultItem in an AutoRequestAttendanceModel. Each failure
 * path in loadRequestDetails (network, HTTP error, parse error) hides progress and reports a
 * message with a code, using "-1" when the server gave none. submitRequest gets its outcome only
 * through the callbacks it sets on the requester before sendRequest runs.
 */
package app.autorequest2

import android.util.Log
import app.approval2.AutoRequestButtonRequester
import app.approval2.ResultCallback
import app.login.callback.LoginCallbacks
import app.model.request.AutoRequestAttendanceModel
import app.model.request.RequestLogs
import app.model.request.RequestedData
import app.model.request.ResultItem
import app.text.AppUtils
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

/**
 * The presenter holds only the view and keeps no request state, so each loadRequestDetails call is
 * an independent network call whose results reach the view whenever they arrive.
 */
class RequestDetailPresenter(val view: LoginCallbacks) {
    fun loadRequestDetails(requestParam: JsonObject) {
        // Progress is shown before enqueueing, and every branch of the callback below calls
        // hideProgress, including the empty-result and per-item failure branches.
        view.showProgress()
        ApiClient.createService(HrmsApiService::class.java)
            .loadAutoRequest(
                AppConfig.contentTypeJson, FormState.source, requestParam
            )
            .enqueue(object : Callback<ResponseBody> {
                // Runs when no HTTP response arrives; navigateNext is called after the message, as
                // in the HTTP error and parse error branches.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.hideProgress()
                    view.showMessage("No internet connection", "-1")
                    view.navigateNext()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {

                            // The !! makes a missing body throw, and the outer catch turns that
                            // into a "-1" message; string() consumes the body stream, so it can be
                            // read only once.
                            val stringResponse = response.body()!!.string()

                            val jsonObject = JSONObject(stringResponse)

                            Log.d("success", jsonObject.toString())

                            // getJSONArray throws if "result" is absent or not an array, and that
                            // exception also lands in the outer catch.
                            val resultArray = jsonObject.getJSONArray("result")
                            if (resultArray.length() > 0) {
                                // Each item is delivered on its own: with three items the view
                                // receives hideProgress and showLoginResult three times, in array
                                // order.
                                for (i in 0..(resultArray.length() - 1)) {
                                    val json = resultArray.getJSONObject(i)

                                    try {
                                        val reqData = json.getJSONObject("requesteddata")
                                        // The button value is read as text and parsed as a JSON
                                        // array; the text "null", which getString gives for a JSON
                                        // null, becomes an empty array, so the view gets an array
                                        // rather than nothing.
                                        val buttonObj = json.getString("button").let {
                                            if (it != "null") {
                                                JSONArray(it)
                                            } else {
                                                JSONArray()
                                            }
                                        }
                                        val requestLogs = ArrayList<RequestLogs>()
                                        // isNull is true for a missing key as well as a JSON null,
                                        // so such items keep an empty log list; each log field
                                        // uses getString, so one missing field in any log throws
                                        // into the catch below.
                                        if (!(json.isNull("requestlogs"))) {
                                            val logsArray = json.getJSONArray("requestlogs")
                                            if (logsArray.length() > 0) {
                                                for (i in 0..(logsArray.length() - 1)) {
                                                    val logsObj = logsArray.getJSONObject(i)
                                                    requestLogs.add(
                                                        RequestLogs(
                                                            autoRequestLogId = logsObj.getString("autorequestlogid"),
                                                            autoRequestStatusId = logsObj.getString("autorequeststatusid"),
                                                            autoRequestStatusTypeName = logsObj.getString("autorequeststatustypename"),
                                                            requestTypeId = logsObj.getString("requesttypeid"),
                                                            requestTypeName = logsObj.getString("requesttypename"),
                                                            actionerEmployeeId = logsObj.getString("actioneremployeeid"),
                                                            actionerName = logsObj.getString("actionername"),
                                                            actionerMessage = logsObj.getString("actionermessage").trim(),
                                                            imagePath = logsObj.getString("imagepath"),
                                                            reqLogAddedDate = logsObj.getString("reqlogaddeddate")
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                        // Times whose text is "null" are shown as "-", and any
                                        // other value goes through AppUtils.toTwelveHourTime; the
                                        // other fields are copied as text, so a JSON null arrives
                                        // as the string "null".
                                        val requestedData = RequestedData(
                                            fromDate = reqData.getString("fromdate"),
                                            toDate = reqData.getString("todate"),
                                            inTime = if (reqData.getString("intime") == "null") {
                                                "-"
                                            } else {
                                                AppUtils.toTwelveHourTime(reqData.getString("intime"))
                                            },
                                            outTime = if (reqData.getString("outtime") == "null") {
                                                "-"
                                            } else {
                                                AppUtils.toTwelveHourTime(reqData.getString("outtime"))
                                            },
                                            inDate = reqData.getString("indate"),
                                            outDate = reqData.getString("outdate"),
                                            shiftDate = reqData.getString("shiftdate"),
                                            rawValue = reqData.getString("rawvalue"),
                                            leaveId = reqData.getString("leaveid"),
                                            leaveName = reqData.getString("leavename"),
                                            leaveTypeId = reqData.getString("leavetypeid"),
                                            leaveTypeName = reqData.getString("leavetypename"),
                                            leaveCategoryId = reqData.getString("leavecategoryid"),
                                            leaveCategoryName = reqData.getString("leavecategoryname"),
                                            etCreditCompOffId = reqData.getString("etcreditcompoffid"),
                                            compOffRequestData = reqData.getString("compoffrequestdata")
                                        )
                                        // The image path gets AppConfig.authKey as a prefix only
                                        // when it is non-empty and not "null", e.g. "p.jpg"
                                        // becomes authKey + "p.jpg", while "" or null become the
                                        // literal "null".
                                        val requestModel =
                                            ResultItem(
                                                imagePath = if (json.getString("imagepath")
                                                        .isNotEmpty() && json.getString("imagepath") != "null"
                                                ) {
                                                    AppConfig.authKey + json.getString("imagepath")
                                                } else {
                                                    "null"
                                                },
                                                reqAddedDate = json.getString("reqaddeddate"),
                                                reqUpdatedDate = json.getString("requpdateddate"),
                                                requestId = json.getString("requestid"),
                                                employeeId = json.getString("employeeid"),
                                                employeeName = json.getString("employeename"),
                                                callingCode = json.getString("callingcode"),
                                                primaryMobile = json.getString("primarymobile"),
                                                emailId = json.getString("emailid"),
                                                senderId = json.getString("senderid"),
                                                senderName = json.getString("sendername"),
                                                requestTypeId = json.getString("requesttypeid"),
                                                requestTypeName = json.getString("requesttypename"),
                                                requestStatusId = json.getString("requeststatusid"),
                                                requestStatusTypeName = json.getString("requeststatustypename"),
                                                subRequestTypeId = json.getString("subrequesttypeid"),
                                                subRequestTypeName = json.getString("subrequesttypename"),
                                                comment = json.getString("comment").trim(),
                                                requestedData = requestedData,
                                                button = buttonObj,
                                                requestLogs = requestLogs
                                            )
                                        // error is filled with the text "null"; only result
                                        // carries data in this call.
                                        val resultResponse = AutoRequestAttendanceModel(
                                            result = requestModel,
                                            error = "null"
                                        )
                                        // Because this runs for every delivered item, the view
                                        // sees hideProgress more than once when the array holds
                                        // several items.
                                        view.hideProgress()
                                        view.showLoginResult(resultResponse)
                                    } catch (e: Exception) {
                                        // Items delivered before the failing one stay with the
                                        // view, and the exception text is shown with code "-1".
                                        view.hideProgress()
                                        view.showMessage(e.message.toString(), "-1")
                                        view.navigateNext()
                                        // Stop handling the remaining items after the first failure
                                        return
                                    }

                                }
                            } else {
                                // An empty "result" array is not treated as an error: progress is
                                // hidden and "No Request" shown, and navigateNext runs only if
                                // showMessage itself throws.
                                view.hideProgress()
                                try {
                                    view.showMessage("No Request", "-1")
                                } catch (e: Exception) {
                                    view.hideProgress()
                                    view.showMessage(e.message.toString(), "-1")
                                    view.navigateNext()
                                }
                            }
                        } else {

                            // A non-2xx response is read as {"error": {"message", "number"}}; a
                            // missing error body or another shape makes the !! or the JSON lookups
                            // throw, and the outer catch then reports "-1".
                            val errorBody = response.errorBody()!!

                            val error = errorBody.string()

                            val jsonObject = JSONObject(error)

                            val errorObject = jsonObject.getJSONObject("error")
                            view.hideProgress()

                            // errorObject["message"] is JSONObject.get, so any JSON value is
                            // accepted and turned into text, while getString for number throws if
                            // the key is absent.
                            val message = errorObject["message"].toString()

                            val number = errorObject.getString("number")

                            // The server's own number is passed as the code, unlike the "-1" used
                            // for local failures.
                            view.showMessage(message, number)
                            view.navigateNext()
                        }
                    } catch (e: Exception) {
                        view.hideProgress()
                        view.showMessage(e.message.toString(), "-1")
                        view.navigateNext()
                    }
                }
            })
    }

    /**
     * buttonId only picks which success text is shown; whether the action succeeds is decided by
     * AutoRequestButtonRequester.
     */
    fun submitRequest(requestParam: JsonObject, buttonId: Int) {
        val requester = AutoRequestButtonRequester()
        // The listener is set before sendRequest so that the callbacks are in place when the
        // request completes.
        requester.setResultListener(object : ResultCallback {
            override fun onSuccess() {
                view.hideProgress()
                // Button 2 reports "Request generated and approved", 3 reports "Request
                // generated", and any other id, such as 0 or 1, reports "Request discarded"; all
                // three texts go through showError.
                if (buttonId == 2) {
                    view.showError("Request generated and approved")
                } else if (buttonId == 3) {
                    view.showError("Request generated")
                } else {
                    view.showError("Request discarded")
                }
            }

            // Passes the requester's message and number straight to the view after hiding
            // progress.
            override fun onError(message: String, errorNumber: String) {
                view.hideProgress()
                view.showMessage(message, errorNumber)
            }

        }
        )
        requester.sendRequest(requestParam)
    }
}
