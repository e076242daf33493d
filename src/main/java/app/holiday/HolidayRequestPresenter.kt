/*
 * Fetches optional holiday requests from the HRMS API, turns each JSON result into a ResultItem
 * wrapped in an OptionHolidayModel, and forwards approve, revoke, reject or cancel actions to
 * LeaveActionPerformer. loadRequests and performAction both call view.onFinish first. After that
 * they report back only through the ResponseCallback view, calling dismissLoading and then
 * onResponseParsed, onMessage or onError. Load errors also call onCancel, except when the result
 * is empty. parseHolidayList fills the holiday lists that loadRequests nests into each request,
 * and RequestActionCallback keeps the action number and the presenter so that the action outcome
 * becomes a message for the same view.
 */
package app.holiday

import android.util.Log
import app.approval2.LeaveActionPerformer
import app.approval2.UploadStatusCallback
import app.callback.ResponseCallback
import app.holiday.model.HolidayData
import app.holiday.model.OptionHolidayModel
import app.holiday.model.ResultItem
import app.holiday.model.RequestLogs
import app.holiday.model.RequestedData
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

/**
 * Holds no state besides view, so concurrent loadRequests or performAction calls each report on
 * their own to the same view, and their callbacks may interleave.
 */
class HolidayRequestPresenter(val view: ResponseCallback) {

    fun loadRequests(requestParams: JsonObject) {
        // onFinish is called before the request is sent. Every outcome path calls dismissLoading before
        // it hands the view a result or an error.
        view.onFinish()
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        // The body is taken as a raw ResponseBody, so all JSON below is parsed by hand with
        // org.json rather than by a converter.
        val call = apiService.loadLeaveRequest(AppConfig.contentTypeJson, FormState.source, requestParams)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // For an HTTP error, the error body must be JSON with an error object holding
                    // message and number. A missing body or any other shape throws, and the outer
                    // catch then reports the exception text with -1.
                    if (!response.isSuccessful) {
                        val error = response.errorBody()!!.string()
                        val jsonObject = JSONObject(error).getJSONObject("error")
                        view.dismissLoading()
                        view.onError(jsonObject.get("message").toString(), jsonObject.getString("number"))
                        view.onCancel()
                        return
                    }
                    // An OkHttp body can be read only once, so it is kept as a string before
                    // parsing. A null body throws here and is reported by the outer catch.
                    val requestDataStr = response.body()!!.string()
                    val jsonObject = JSONObject(requestDataStr)
                    Log.d("success", jsonObject.toString())
                    // The top-level result array is required. A missing key throws JSONException
                    // into the outer catch.
                    val plannerJsonArray = jsonObject.getJSONArray("result")
                    val count = plannerJsonArray.length()
                    // An empty result is reported as an error with code -1 and, unlike the other
                    // error paths, does not call onCancel.
                    if (count <= 0) {
                        view.dismissLoading()
                        view.onError("No Request", "-1")
                        return
                    }
                    // Each item is delivered on its own, so three results give the view three
                    // dismissLoading and onResponseParsed pairs. If one item fails to parse, an
                    // error is reported and the method returns: items already sent stay delivered
                    // and later ones are dropped.
                    for (a in 0 until plannerJsonArray.length()) {
                        val requestJsonObject = plannerJsonArray.getJSONObject(a)
                        // requesteddata is required for every item and is read outside the inner
                        // try, so if it is missing the outer handler reports the error.
                        val requestedJsonObject = requestJsonObject.getJSONObject("requesteddata")
                        val deleteHolidayDataJsonArray = JSONArray()
                        val deleteHolidayDataArrayList = arrayListOf<HolidayData>()
                        val addedHolidayDataArrayList = arrayListOf<HolidayData>()
                        val previousHolidayDataArrayList = arrayListOf<HolidayData>()
                        try {
                            // isNull is true both for a missing key and for a JSON null, so either
                            // case leaves the list empty instead of failing.
                            if (!requestedJsonObject.isNull("deleteholiday")) {
                                val localDeleteHolidayDataJsonArray = requestedJsonObject.getJSONArray("deleteholiday")
                                parseHolidayList(deleteHolidayDataArrayList, localDeleteHolidayDataJsonArray)
                            }
                            if (!requestedJsonObject.isNull("addedholiday")) {
                                val localAddedHolidayDataJsonArray = requestedJsonObject.getJSONArray("addedholiday")
                                parseHolidayList(addedHolidayDataArrayList, localAddedHolidayDataJsonArray)
                            }
                            // previousdata is read from the item itself, not from requesteddata
                            // like the two lists above.
                            if (!requestJsonObject.isNull("previousdata")) {
                                val localPreviousDataJsonArray = requestJsonObject.getJSONArray("previousdata")
                                parseHolidayList(previousHolidayDataArrayList, localPreviousDataJsonArray)
                            }
                            // getString renders a JSON null as the text null and an array as its
                            // JSON text, so the value is parsed back into an array here. The text
                            // null gives an empty array, and any other text that is not an array
                            // throws.
                            val buttonStr = requestJsonObject.getString("button")
                            var buttonJson = JSONArray()
                            if (!buttonStr.equals("null")) {
                                buttonJson = JSONArray(buttonStr)
                            }
                            // holidayplanid and holidayyear are required. previousdata is kept out
                            // of RequestedData and passed to ResultItem separately.
                            val requestedData = RequestedData(requestedJsonObject.getString("holidayplanid"),
                                requestedJsonObject.getString("holidayyear"),deleteHolidayDataArrayList,addedHolidayDataArrayList)
                            val requestLogArrayList = arrayListOf<RequestLogs>()
                            if (!requestJsonObject.isNull("requestlogs")) {
                                val requestLogJsonArray = requestJsonObject.getJSONArray("requestlogs")
                                // Each log entry needs every key read below, so one missing key
                                // throws and fails the whole item.
                                for (b in 0 until requestLogJsonArray.length()) {
                                    val requestLog = requestLogJsonArray.getJSONObject(b)
                                    val leaveRequestLogId = requestLog.getString("leaverequestlogid")
                                    val leaveTypeId = requestLog.getString("leavetypeid")
                                    val leaveTypeName = requestLog.getString("leavetypename")
                                    val leaveCategoryId = requestLog.getString("leavecategoryid")
                                    val leaveCategoryName = requestLog.getString("leavecategoryname")
                                    val leaveRequestId = requestLog.getString("leaverequestid")
                                    val leaveRequestTypeId = requestLog.getString("leaverequesttypeid")
                                    val leaveRequestTypeName = requestLog.getString("leaverequesttypename")
                                    val leaveId = requestLog.getString("leaveid")
                                    val leaveName = requestLog.getString("leavename")
                                    val requestStatusId = requestLog.getString("requeststatusid")
                                    val requestStatusTypeName = requestLog.getString("requeststatustypename")
                                    val actionerEmployeeId = requestLog.getString("actioneremployeeid")
                                    val actionerName = requestLog.getString("actionername")
                                    val messageStr1 = requestLog.getString("actionermessage")
                                    // Only the actioner message is trimmed. The other log fields
                                    // are kept exactly as received.
                                    val actionerMessage = messageStr1.trim()
                                    val imagePath = requestLog.getString("imagepath")
                                    val requestAddedDate = requestLog.getString("reqlogaddeddate")
                                    val requestLogCustom = RequestLogs(leaveRequestLogId, leaveTypeId,
                                        leaveTypeName, leaveCategoryId, leaveCategoryName, leaveRequestId,
                                        leaveRequestTypeId, leaveRequestTypeName, leaveId, leaveName,
                                        requestStatusId, requestStatusTypeName, actionerEmployeeId,
                                        actionerName, actionerMessage, imagePath, requestAddedDate)
                                    requestLogArrayList.add(requestLogCustom)
                                }
                            }
                            // An empty or "null" path yields the string "null", not a URL. For
                            // example, "x.png" becomes AppConfig.authKey followed by
                            // "x.png".
                            val imagePathUrl = if (requestJsonObject.getString("imagepath").isNotEmpty()
                                    && !requestJsonObject.getString("imagepath").equals("null")) AppConfig.authKey+ requestJsonObject.getString("imagepath") else "null"
                            val requestAddedDate = requestJsonObject.getString("reqaddeddate")
                            val requestUpdatedDate = requestJsonObject.getString("requpdateddate")
                            val requestId = requestJsonObject.getString("requestid")
                            val employeeId = requestJsonObject.getString("employeeid")
                            val employeeName = requestJsonObject.getString("employeename")
                            val callingCode = requestJsonObject.getString("callingcode")
                            val primaryMobile = requestJsonObject.getString("primarymobile")
                            val emailId = requestJsonObject.getString("emailid")
                            val senderId = requestJsonObject.getString("senderid")
                            val senderName = requestJsonObject.getString("sendername")
                            val senderSourceId = requestJsonObject.getString("sendersourceid")
                            val senderSourceName = requestJsonObject.getString("sendersourcename")
                            val requestTypeId = requestJsonObject.getString("requesttypeid")
                            val requestTypeName = requestJsonObject.getString("requesttypename")
                            val requestStatusId = requestJsonObject.getString("requeststatusid")
                            val requestStatusTypeName = requestJsonObject.getString("requeststatustypename")
                            val messageStr = requestJsonObject.getString("comment")
                            val comment = messageStr.trim()
                            // The raw controlls string is passed as the last ResultItem field,
                            // separately from the parsed button array.
                            val buttonClick = requestJsonObject.getString("controlls")
                            val requestDetail = ResultItem(requestAddedDate, requestUpdatedDate,
                                requestId, employeeId, employeeName, callingCode, primaryMobile, emailId,
                                senderId, senderName, senderSourceId, senderSourceName, requestTypeId,
                                requestTypeName, requestStatusId, requestStatusTypeName, comment,
                                imagePathUrl, buttonJson, requestedData, previousHolidayDataArrayList,
                                requestLogArrayList, buttonClick)
                            // The second argument is always the literal string null here.
                            val plannerJsonObject = OptionHolidayModel(requestDetail, "null")
                            view.dismissLoading()
                            view.onResponseParsed(plannerJsonObject)
                        } catch (e: Exception) {
                            view.dismissLoading()
                            // e.message can be null, and then the view receives the text null.
                            view.onError(e.message.toString(), "-1")
                            view.onCancel()
                            return
                        }
                    }
                } catch (e: Exception) {
                    view.dismissLoading()
                    view.onError(e.message.toString(), "-1")
                    view.onCancel()
                }
            }

            // Any Throwable from the call is reported with the same fixed message and -1. The
            // Throwable itself is not passed on.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.dismissLoading()
                view.onError("No internet connection", "-1")
                view.onCancel()
            }
        })
    }

    /**
     * Appends to the given list without clearing it, so a reused list would build up entries from
     * each call. Each entry needs holidayid, holidaydate, holidayname and ismandatory. A missing
     * one throws JSONException to the caller and leaves the entries parsed before it in the list.
     */
    fun parseHolidayList(arrayList: ArrayList<HolidayData>, holidayDataJsonArray: JSONArray) {
        for(a in 0 until holidayDataJsonArray.length()) {
            val holidayJsonObject = holidayDataJsonArray.getJSONObject(a)
            val holidayId = holidayJsonObject.getString("holidayid")
            val holidayDate = holidayJsonObject.getString("holidaydate")
            val holidayName = holidayJsonObject.getString("holidayname")
            // ismandatory stays a string and is not converted to a boolean.
            val isMandatory = holidayJsonObject.getString("ismandatory")
            arrayList.add(HolidayData(holidayId, holidayDate, holidayName, isMandatory)) }
    }

    /**
     * actionNumber only picks the message shown on completion. requestParams are passed on
     * unchanged to performLeaveAction.
     */
    fun performAction(requestParams: JsonObject, actionNumber: Int) {
        view.onFinish()
        // A new performer is made for each call, and its callback is assigned before
        // performLeaveAction is called.
        val leavePerformer = LeaveActionPerformer()
        leavePerformer.callback = RequestActionCallback(actionNumber, this)
        leavePerformer.performLeaveAction(requestParams)
    }

    /**
     * Keeps the presenter rather than the view, and reaches the view through presenter.view.
     */
    class RequestActionCallback(private val action: Int, private val presenter: HolidayRequestPresenter) : UploadStatusCallback {
        override fun onStarted() {
            // 2, 3 and 4 map to approved, revoked and rejected. Any other number, such as 1 or 5,
            // gives the cancelled message.
            when (action) {
                2 -> presenter.view.onMessage("Optional holiday request approved")
                3 -> presenter.view.onMessage("Optional holiday request revoked")
                4 -> presenter.view.onMessage("Optional holiday request rejected")
                else -> presenter.view.onMessage("Optional holiday request cancelled")
            }
            // The message is posted before dismissLoading, so the view sees it before its finishing state
            // changes.
            presenter.view.dismissLoading()
        }

        /**
         * Failure calls dismissLoading and onError but not onCancel, unlike the load error paths.
         */
        override fun onFailed(message: String, errorNumber: String) {
            presenter.view.dismissLoading()
            presenter.view.onError(message, errorNumber)
        }
    }
}
