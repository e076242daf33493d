/*
 * Loads and acts on leave requests for a LeavePolicyCallback view. submitAction hands a JSON
 * request to a new LeaveActionPerformer and reports the outcome through the nested
 * LeaveActionCallback. loadRequests fetches requests over Retrofit, parses the raw JSON body by
 * hand into RequestedData, RequestLogs, ResultItem and LeaveRequestModel objects, and pushes each
 * result to the view. Both paths call showLoading first, and every callback branch shown here
 * calls hideLoading before reporting. Errors reach the view as a message plus a string number,
 * with "-1" used when the server supplies none; load failures also call onRetry.
 */
package app.leave

import android.util.Log
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import app.approval2.LeaveActionPerformer
import app.approval2.UploadStatusCallback
import app.leave.callback.LeavePolicyCallback
import app.request2.LeaveRequestModel
import app.request2.RequestLogs
import app.request2.RequestedData
import app.request2.ResultItem
import app.text.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

/**
 * The view is public so that the nested LeaveActionCallback, which holds only a presenter
 * reference, can reach it; the presenter keeps no other state.
 */
class LeaveRequestPresenter2(val view: LeavePolicyCallback) {

    /**
     * The action code is not sent with the request; only the callback keeps it, to choose the
     * message text. The callback is assigned before performLeaveAction is called, so it is in
     * place when the request starts.
     */
    fun submitAction(requestParams: JsonObject, action: Int) {
        view.showLoading()
        val performer = LeaveActionPerformer()
        performer.callback = LeaveActionCallback(action, this)
        performer.performLeaveAction(requestParams)
    }

    /**
     * A nested class rather than an inner one, so it carries the presenter explicitly; while the
     * performer holds this callback, the presenter and its view stay reachable.
     */
    private class LeaveActionCallback(
        private val action: Int,
        private val presenter: LeaveRequestPresenter2
    ) : UploadStatusCallback {

        /**
         * The outcome message is shown before the spinner is hidden. For example, action 3 shows
         * "Leave request revoked", while 0 or 7 falls to the cancelled text.
         */
        override fun onStarted() {
            // Action codes: 2 approve, 3 revoke, 4 reject, anything else cancel
            when (action) {
                2 -> presenter.view.onMessage("Leave request approved")
                3 -> presenter.view.onMessage("Leave request revoked")
                4 -> presenter.view.onMessage("Leave request rejected")
                else -> presenter.view.onMessage("Leave request cancelled")
            }

            presenter.view.hideLoading()
        }

        /**
         * The server message and number go to the view unchanged. Unlike the load path, this
         * failure does not call onRetry.
         */
        override fun onFailed(message: String, errorNumber: String) {
            presenter.view.hideLoading()
            presenter.view.onError(message, errorNumber)
        }
    }


    /**
     * This returns right after enqueue; results arrive later in onResponse or onFailure. The
     * request carries AppConfig.contentTypeJson, FormState.source and the caller's parameters as
     * given.
     */
    fun loadRequests(requestParams: JsonObject) {

        view.showLoading()

        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.loadLeaveRequest(AppConfig.contentTypeJson, FormState.source, requestParams)
            .enqueue(object : Callback<ResponseBody> {

                // All parsing sits inside one try. A missing key, a wrong JSON type or an absent
                // body throws, and the catch below turns that into onError with code "-1" plus
                // onRetry, so no partially parsed item is delivered after the failure point.
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                    try {
                        if (response.isSuccessful) {

                            // The body can be read as a string only once, so the whole text is
                            // parsed into one JSONObject here and reused.
                            val regResponse = JSONObject(response.body()!!.string())

                            Log.d("success", regResponse.toString())

                            // "result" must be a JSON array; any other value makes getJSONArray
                            // throw, which the catch reports.
                            val jsonArray = regResponse.getJSONArray("result")

                            // An empty array is reported as "No Request" with code "-1". It does
                            // not call onRetry, unlike the failure branches.
                            if (jsonArray.length() > 0) {

                                // Each array element becomes its own LeaveRequestModel and is
                                // delivered by a separate onPolicyResponse call, each preceded by
                                // hideLoading. Three results therefore produce three hideLoading
                                // and three onPolicyResponse calls, in array order.
                                for (j in 0 until jsonArray.length()) {

                                    val jsonObject = jsonArray.getJSONObject(j)
                                    val jsonObjectRequestedData =
                                        jsonObject.getJSONObject("requesteddata")

                                    // org.json getString turns a JSON null into the text "null",
                                    // which is why the comparisons below test for that string.
                                    // When "button" or "controlls" holds an array, getString
                                    // returns its JSON text, which is parsed again below.
                                    val lists = jsonObject.getString("button")
                                    val controlList = jsonObject.getString("controlls")

                                    // A null button list becomes an empty JSONArray, so ResultItem
                                    // always receives an array for both button and controlls.
                                    val jsonArrayList = if (lists != "null")
                                        JSONArray(lists)
                                    else
                                        JSONArray()

                                    val jsonArrayControl = if (controlList != "null")
                                        JSONArray(controlList)
                                    else
                                        JSONArray()


                                    val fromDateTime = jsonObjectRequestedData.getString("fromdatetime")
                                        .toString()
                                    val toDateTime = jsonObjectRequestedData.getString("todatetime")
                                        .toString()

                                    val leavestarttypeid = jsonObjectRequestedData.getString("leavestarttypeid").toString()
                                    val leaveendtypeid = jsonObjectRequestedData.getString("leaveendtypeid").toString()

                                    val leavestarttypename =
                                        jsonObjectRequestedData.getString("leavestarttypename")
                                            .toString()
                                    val leaveendtypename = jsonObjectRequestedData.getString("leaveendtypename")
                                        .toString()

                                    // "-" stays the display value when either date is the text
                                    // "null" or the type combination matches no branch below; it
                                    // ends up in RequestedData.date.
                                    var totalDays = "-"

                                    if (fromDateTime != "null" && toDateTime != "null") {

                                        // Only the text before the first space is kept, so a value
                                        // such as "D 09:30" becomes "D". A value without a space
                                        // is kept whole.
                                        val fromDate = jsonObjectRequestedData.getString("fromdatetime")
                                            .split(
                                                " "
                                            )[0]
                                        val toDate = jsonObjectRequestedData.getString("todatetime")
                                            .split(
                                                " "
                                            )[0]

                                        // For a single-day leave, start type "1" shows just the
                                        // formatted date. Any other start type appends its name in
                                        // brackets, for example "<date> [<leavestarttypename>]".
                                        if (fromDate == toDate) {

                                            totalDays =
                                                if (leavestarttypeid == "1")
                                                    AppUtils.formatDateForDisplay(fromDate)
                                                else
                                                    AppUtils.formatDateForDisplay(fromDate) + " [" + leavestarttypename + "]"

                                        } else {

                                            // Multi-day leaves handle four start/end id pairs:
                                            // 1/1, 1/2, 3/1 and 3/2. A bracketed type name is
                                            // added on the side whose id is not "1"; for 3/2, both
                                            // names are added. Any other pair, such as start "2",
                                            // leaves totalDays as "-".
                                            if (leaveendtypeid == "1" && leavestarttypeid == "1") {
                                                totalDays =
                                                    AppUtils.formatDateForDisplay(fromDate) + " to " +
                                                            AppUtils.formatDateForDisplay(toDate)
                                            } else if (leavestarttypeid == "1" && leaveendtypeid == "2") {
                                                totalDays =
                                                    AppUtils.formatDateForDisplay(fromDate) + " to " +
                                                            AppUtils.formatDateForDisplay(toDate) + " [" + leaveendtypename + "]"
                                            } else if (leavestarttypeid == "3" && leaveendtypeid == "1") {
                                                totalDays =
                                                    AppUtils.formatDateForDisplay(fromDate) + " [" + leavestarttypename + "]" + " to " + AppUtils.formatDateForDisplay(
                                                        toDate
                                                    )
                                            } else if (leavestarttypeid == "3" && leaveendtypeid == "2") {
                                                totalDays =
                                                    AppUtils.formatDateForDisplay(fromDate) + " [" + leavestarttypename + "]" + " to " + AppUtils.formatDateForDisplay(
                                                        toDate
                                                    ) + " [" + leaveendtypename + "]"
                                            }
                                        }

                                    }

                                    // The list always holds exactly one entry, built from
                                    // "requesteddata". isunpaid is read with getBoolean, so a
                                    // missing or non-boolean value throws and aborts the load
                                    // through the catch.
                                    val requestedData = ArrayList<RequestedData>()

                                    requestedData.add(
                                        RequestedData(
                                            attachmenturl = jsonObjectRequestedData.getString("attachmenturl")
                                                .toString(),
                                            leaveid = jsonObjectRequestedData.getString("leaveid")
                                                .toString(),
                                            leavename = jsonObjectRequestedData.getString("leavename")
                                                .toString(),
                                            parentleaveid = jsonObjectRequestedData.getString("parentleaveid")
                                                .toString(),
                                            leavetypeid = jsonObjectRequestedData.getString("leavetypeid")
                                                .toString(),
                                            leavetypename = jsonObjectRequestedData.getString("leavetypename")
                                                .toString(),
                                            leavecategoryid = jsonObjectRequestedData.getString("leavecategoryid")
                                                .toString(),
                                            leavecategoryname = jsonObjectRequestedData.getString("leavecategoryname")
                                                .toString(),
                                            fromdatetime = fromDateTime,
                                            todatetime = toDateTime,
                                            totaldaycount = jsonObjectRequestedData.getString("totaldaycount")
                                                .toString(),
                                            totaltime = jsonObjectRequestedData.getString("totaltime")
                                                .toString(),
                                            leavestarttypeid = leavestarttypeid,
                                            leavestarttypename = leavestarttypename,
                                            leaveendtypeid = leaveendtypeid,
                                            leaveendtypename = leaveendtypename,
                                            isunpaid = jsonObjectRequestedData.getBoolean("isunpaid"),
                                            date = totalDays
                                        )
                                    )

                                    val requestLogs = ArrayList<RequestLogs>()

                                    // isNull is true for both a missing key and a JSON null, and
                                    // in either case requestLogs stays empty. Each log field is
                                    // read with getString, so one missing field in any log entry
                                    // aborts the whole load.
                                    if (!jsonObject.isNull("requestlogs")) {

                                        val jsonArrayLogs = jsonObject.getJSONArray("requestlogs")

                                        if (jsonArrayLogs.length() > 0) {

                                            for (i in 0 until jsonArrayLogs.length()) {

                                                val logs = jsonArrayLogs.getJSONObject(i)

                                                requestLogs.add(
                                                    RequestLogs(
                                                        leaverequestlogid = logs.getString("leaverequestlogid"),
                                                        leavetypeid = logs.getString("leavetypeid"),
                                                        leavetypename = logs.getString("leavetypename"),
                                                        leavecategoryid = logs.getString("leavecategoryid"),
                                                        leavecategoryname = logs.getString("leavecategoryname"),
                                                        leaverequestid = logs.getString("leaverequestid"),
                                                        leaverequesttypeid = logs.getString("leaverequesttypeid"),
                                                        leaverequesttypename = logs.getString("leaverequesttypename"),
                                                        leaveid = logs.getString("leaveid"),
                                                        leavename = logs.getString("leavename"),
                                                        requeststatusid = logs.getString("requeststatusid"),
                                                        requeststatustypename = logs.getString("requeststatustypename"),
                                                        actioneremployeeid = logs.getString("actioneremployeeid"),
                                                        actionername = logs.getString("actionername"),
                                                        actionermessage = logs.getString("actionermessage"),
                                                        imagepath = logs.getString("imagepath"),
                                                        reqlogaddeddate = logs.getString("reqlogaddeddate")
                                                    )
                                                )
                                            }

                                        }
                                    }

                                    // imagePath stays the literal text "null" unless the server
                                    // value is non-empty and not "null". In that case the value is
                                    // prefixed with AppConfig.authKey. isNullOrEmpty here can only
                                    // catch the empty string, because getString never returns
                                    // null.
                                    var imagePath = "null"
                                    val imagePathOriginal = jsonObject.getString("imagepath").toString()

                                    if (!imagePathOriginal.isNullOrEmpty() && jsonObject.getString("imagepath") != "null") {
                                        imagePath =
                                            AppConfig.authKey + jsonObject.getString("imagepath")
                                                .toString()
                                    }

                                    // Only the date part of reqaddeddate is formatted for display;
                                    // requpdateddate below is passed through raw.
                                    val reqAddedDateOriginal = jsonObject.getString("reqaddeddate")
                                        .split(
                                            " "
                                        )[0]


                                    // A "null" comment becomes "-", and any other comment is
                                    // trimmed. button and controlls carry the parsed arrays, not
                                    // the original strings.
                                    val result = ResultItem(
                                        requestaddeddate = AppUtils.formatDateForDisplay(
                                            reqAddedDateOriginal
                                        ),
                                        requestupdateddate = jsonObject.getString("requpdateddate")
                                            .toString(),
                                        requestid = jsonObject.getString("requestid")
                                            .toString(),
                                        employeeId = jsonObject.getString("employeeid")
                                            .toString(),
                                        employeeName = jsonObject.getString("employeename")
                                            .toString(),
                                        callingcode = jsonObject.getString("callingcode")
                                            .toString(),
                                        primarymobile = jsonObject.getString("primarymobile")
                                            .toString(),
                                        emailid = jsonObject.getString("emailid").toString(),
                                        senderId = jsonObject.getString("senderid").toString(),
                                        senderName = jsonObject.getString("sendername")
                                            .toString(),
                                        sendersourceid = jsonObject.getString("sendersourceid")
                                            .toString(),
                                        sendersourcename = jsonObject.getString("sendersourcename")
                                            .toString(),
                                        requeststatusid = jsonObject.getString("requeststatusid")
                                            .toString(),
                                        requeststatustypename = jsonObject.getString("requeststatustypename")
                                            .toString(),
                                        comment = if (jsonObject.getString("comment") != "null") jsonObject.getString("comment")
                                            .trim() else "-",
                                        imagePath = imagePath,
                                        requesttypeid = jsonObject.getString("requesttypeid")
                                            .toString(),
                                        requesttypename = jsonObject.getString("requesttypename")
                                            .toString(),
                                        previousData = jsonObject.getString("previousdata")
                                            .toString(),
                                        requestedData = requestedData,
                                        requestLogs = requestLogs,
                                        controlls = jsonArrayControl,
                                        button = jsonArrayList
                                    )

                                    // errormessage is set to the text "null", matching the
                                    // convention this parser uses for absent values.
                                    val requestModel =
                                        LeaveRequestModel(result = result, errormessage = "null")

                                    view.hideLoading()
                                    view.onPolicyResponse(requestModel)
                                }

                            } else {
                                view.hideLoading()
                                view.onError("No Request", "-1")
                            }


                        } else {

                            // The error body is expected in the form {"error": {"message": ...,
                            // "number": ...}}. message is read with get().toString(), so a
                            // non-string value is accepted, but number must be present. If the
                            // body is missing or has another shape, the catch reports the
                            // exception instead.
                            val jsonObject =
                                JSONObject(response.errorBody()!!.string()).getJSONObject("error")

                            view.hideLoading()
                            view.onError(
                                jsonObject.get("message").toString(),
                                jsonObject.getString("number")
                            )
                            // onRetry comes after onError, so the view has already shown the
                            // server's message when it offers a retry.
                            view.onRetry()
                        }
                    } catch (e: Exception) {
                        // The exception message is passed on as text. A null message becomes the
                        // string "null" through toString.
                        view.hideLoading()
                        view.onError(e.message.toString(), "-1")
                        view.onRetry()
                    }


                }

                // Every transport-level failure is reported as "No internet connection", whatever
                // t actually holds. The spinner is hidden first and onRetry is called last, the
                // same order as in the other failure branches.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.hideLoading()
                    view.onError("No internet connection", "-1")
                    view.onRetry()
                }

            })

    }
}
