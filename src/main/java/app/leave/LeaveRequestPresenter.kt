/*
 * Loads leave requests from HrmsApiService.listEmpRequests and submits actions on single requests,
 * reporting each outcome through the LeaveInitCallback view passed in. The fetch path parses the
 * raw JSON body by hand into ResultData items. Each item holds a LeaveRequestedData with a display
 * date string, and the list goes to view.onInitResponse, or view.onComplete when the result array
 * is empty. The action path leaves the network work to LeaveActionPerformer and only turns its
 * callbacks into view calls. Both paths call view.onSuccess before work starts and view.onLoading
 * once an outcome is known; in the fetch path both calls depend on withLoader.
 */
package app.leave

import android.util.Log
import app.approval2.LeaveActionPerformer
import app.approval2.UploadStatusCallback
import app.leave.callback.LeaveInitCallback
import app.request2.LeaveRequestListModel
import app.request2.LeaveRequestedData
import app.request2.ResultData
import app.text.AppUtils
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

/**
 * Presenter responsible for fetching leave requests and submitting
 * approve/reject/revoke/cancel actions for individual requests.
 */
class LeaveRequestPresenter(val view: LeaveInitCallback) {

    /**
     * Performs approve/reject/revoke/cancel actions for a single leave request.
     */
    fun submitLeaveAction(params: JsonObject, actionId: Int, withLoader: Boolean) {
        // Called whatever withLoader is, unlike the fetch path where withLoader gates it; here
        // withLoader is only forwarded to onStatusChanged.
        view.onSuccess()

        val actionPerformer = LeaveActionPerformer().apply {
            callback = object : UploadStatusCallback {
                override fun onStarted() {
                    // Maps actionId to the message: 2 gives approved, 3 revoked, 4 rejected, and
                    // any other value, such as 1 or 5, falls to the cancelled text.
                    val message = when (actionId) {
                        2 -> "Leave request approved"
                        3 -> "Leave request revoked"
                        4 -> "Leave request rejected"
                        else -> "Leave request cancelled"
                    }
                    // The status message reaches the view before onLoading, so the view has the
                    // text when the loading callback arrives.
                    view.onStatusChanged(withLoader, message)
                    view.onLoading()
                }

                // Failure calls onLoading first and then onError with the performer's message and
                // code unchanged.
                override fun onFailed(error: String, errorCode: String) {
                    view.onLoading()
                    view.onError(error, errorCode)
                }
            }
        }

        // Runs only after apply has attached the callback, so the performer already has its
        // listener when the action starts.
        actionPerformer.performLeaveAction(params)
    }

    /**
     * Fetches leave requests and maps them into [LeaveRequestListModel].
     */
    fun submitLeaveRequest(params: JsonObject, withLoader: Boolean) {
        // With withLoader false the fetch runs without onSuccess here or onLoading in any outcome,
        // while onInitResponse, onComplete and onError are still called.
        if (withLoader) view.onSuccess()

        // The request carries the JSON content type from AppConfig, the current FormState.source
        // and the caller's params unchanged.
        val call = ApiClient.createService(HrmsApiService::class.java).listEmpRequests(
            AppConfig.contentTypeJson,
            FormState.source,
            params
        )

        // enqueue runs the call asynchronously, and Retrofit on Android delivers onResponse or
        // onFailure on the main thread, so the view methods are called from there.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Any exception in here lands in the catch below and discards the whole list
                // rather than one item. Causes include a key missing for getString or
                // getJSONArray, a null body reaching the !!, or a failed cast.
                try {
                    if (response.isSuccessful) {
                        val jsonResponse = JSONObject(response.body()!!.string())
                        Log.d("successLeavelist", jsonResponse.toString())
                        val resultArray = jsonResponse.getJSONArray("result")

                        // An empty array is not an error: it leads to view.onComplete instead of
                        // onInitResponse.
                        if (resultArray.length() > 0) {
                            val resultData = ArrayList<ResultData>()
                            for (i in 0 until resultArray.length()) {
                                val resultObject = resultArray.getJSONObject(i)
                                val requestedData = resultObject.getJSONObject("requesteddata")

                                // -------- Date Formatting --------
                                val requestedFromDatetime = requestedData.getString("fromdatetime")
                                val requestedToDatetime = requestedData.getString("todatetime")
                                val startTypeId = requestedData.getString("leavestarttypeid")
                                val endTypeId = requestedData.getString("leaveendtypeid")
                                val startTypeName = requestedData.getString("leavestarttypename")
                                val endTypeName = requestedData.getString("leaveendtypename")

                                // getString turns a JSON null into the text null, so comparing
                                // with that literal detects missing datetimes; if either end is
                                // missing the display date is a dash.
                                val finalDate = if (requestedFromDatetime != "null" && requestedToDatetime != "null") {
                                    // Keeps only the part before the first space, dropping the
                                    // time; a value with no space is used whole.
                                    val fromDate = requestedData.getString("fromdatetime").split(" ")[0]
                                    val toDate = requestedData.getString("todatetime").split(" ")[0]

                                    // A same-day request shows one date, with a space and the
                                    // start type name appended unless startTypeId is 1; endTypeId
                                    // is not consulted here. For example, startTypeId 3 with name
                                    // N gives the formatted date followed by N.
                                    if (fromDate == toDate) {
                                        if (startTypeId == "1") {
                                            AppUtils.formatDateForDisplay(fromDate)
                                        } else {
                                            "${AppUtils.formatDateForDisplay(fromDate)} $startTypeName"
                                        }
                                    } else {
                                        // Multi-day requests handle four start/end id pairs: 1/1
                                        // gives A to B, 1/2 appends the bracketed end name after
                                        // B, 3/1 puts the bracketed start name after A, and 3/2
                                        // does both. Any other pair, such as start 2 or end 3,
                                        // yields a dash.
                                        if (endTypeId == "1" && startTypeId == "1") {
                                            "${AppUtils.formatDateForDisplay(fromDate)} to ${AppUtils.formatDateForDisplay(toDate)}"
                                        } else if (startTypeId == "1" && endTypeId == "2") {
                                            val endText = "[$endTypeName]"
                                            "${AppUtils.formatDateForDisplay(fromDate)} to ${AppUtils.formatDateForDisplay(toDate)} $endText"
                                        } else if (startTypeId == "3" && endTypeId == "1") {
                                            val startText = "[$startTypeName]"
                                            "${AppUtils.formatDateForDisplay(fromDate)} $startText to ${AppUtils.formatDateForDisplay(toDate)}"
                                        } else if (startTypeId == "3" && endTypeId == "2") {
                                            "${AppUtils.formatDateForDisplay(fromDate)} [$startTypeName] to ${AppUtils.formatDateForDisplay(toDate)} [$endTypeName]"
                                        } else {
                                            "-"
                                        }
                                    }
                                } else {
                                    "-"
                                }

                                // The model keeps the raw datetimes and type ids next to
                                // finalDate, so both the source values and the display string
                                // reach the view.
                                val requestedDataModel = LeaveRequestedData(
                                    requestedData.getString("attachmenturl"),
                                    requestedData.getString("leaveid"),
                                    requestedData.getString("leavename"),
                                    requestedData.getString("parentleaveid"),
                                    requestedData.getString("leavetypeid"),
                                    requestedData.getString("leavetypename"),
                                    requestedData.getString("leavecategoryid"),
                                    requestedData.getString("leavecategoryname"),
                                    requestedFromDatetime,
                                    requestedToDatetime,
                                    requestedData.getString("totaldaycount"),
                                    requestedData.getString("totaltime"),
                                    startTypeId,
                                    startTypeName,
                                    endTypeId,
                                    endTypeName,
                                    requestedData.getBoolean("isunpaid"),
                                    finalDate
                                )

                                // Indexing with [] returns the raw value, so the cast throws if
                                // either field is JSON null or not text, and the catch then fails
                                // the whole fetch.
                                val addedDate = resultObject["reqaddeddate"] as String
                                val updatedDate = resultObject["requpdateddate"] as String
                                // Both dates keep only the part before the first space before
                                // formatting, the same handling as the leave datetimes.
                                val addedDateFormatted = AppUtils.formatDateForDisplay(addedDate.split(" ")[0])
                                val updatedDateFormatted = AppUtils.formatDateForDisplay(updatedDate.split(" ")[0])

                                val buttonRaw = resultObject.getString("button")
                                // button holds an array's JSON text. The literal null gives an
                                // empty JSONArray; any other text is parsed again, and text that
                                // is not a valid array throws into the catch.
                                val buttonArray = if (buttonRaw != "null") JSONArray(buttonRaw) else JSONArray()

                                // An empty or null image path becomes the literal text null, a
                                // sentinel compared as a string rather than a Kotlin null; any
                                // other path is prefixed with AppConfig.authKey.
                                val imagePath = if (resultObject.getString("imagepath").isEmpty() || resultObject.getString("imagepath") == "null") {
                                    "null"
                                } else {
                                    AppConfig.authKey + resultObject.getString("imagepath")
                                }

                                val reqAddedDate = addedDateFormatted
                                val reqUpdatedDate = updatedDateFormatted
                                val totalCount = resultObject.getString("totalcount")
                                val reqAddedDateTime = resultObject.getString("requpdateddatetime")
                                val requestId = resultObject.getString("requestid")
                                val employeeId = resultObject.getString("employeeid")
                                val employeeName = resultObject.getString("employeename")
                                val callingCode = resultObject.getString("callingcode")
                                val primaryMobile = resultObject.getString("primarymobile")
                                val emailId = resultObject.getString("emailid")
                                val senderId = resultObject.getString("senderid")
                                val senderName = resultObject.getString("sendername")
                                val senderSourceId = resultObject.getString("sendersourceid")
                                val senderSourceName = resultObject.getString("sendersourcename")
                                val requestTypeId = resultObject.getString("requesttypeid")
                                val requestTypeName = resultObject.getString("requesttypename")
                                val requestStatusId = resultObject.getString("requeststatusid")
                                val requestStatusTypeName = resultObject.getString("requeststatustypename")

                                // A JSON null comment becomes a dash; any other comment is trimmed
                                // of surrounding whitespace.
                                val remarks = if (resultObject.getString("comment") != "null") {
                                    resultObject.getString("comment").trim()
                                } else {
                                    "-"
                                }

                                val leaveRequestTypeId = resultObject.getString("leaverequesttypeid")
                                val leaveTypeId = resultObject.getString("leavetypeid")
                                val leaveCategoryId = resultObject.getString("leavecategoryid")
                                val leaveId = resultObject.getString("leaveid")

                                resultData.add(
                                    ResultData(
                                        totalCount,
                                        reqAddedDate,
                                        reqUpdatedDate,
                                        reqAddedDateTime,
                                        requestId,
                                        employeeId,
                                        employeeName,
                                        callingCode,
                                        primaryMobile,
                                        emailId,
                                        senderId,
                                        senderName,
                                        senderSourceId,
                                        senderSourceName,
                                        requestTypeId,
                                        requestTypeName,
                                        requestStatusId,
                                        requestStatusTypeName,
                                        remarks,
                                        imagePath,
                                        buttonArray,
                                        leaveRequestTypeId,
                                        leaveTypeId,
                                        leaveCategoryId,
                                        leaveId,
                                        requestedDataModel,
                                        false
                                    )
                                )
                            }

                            val leaveRequestListModel = LeaveRequestListModel(
                                resultData,
                                "null"
                            )

                            // When withLoader is set, onLoading is called before the result
                            // callback in every outcome, including the empty and error branches.
                            if (withLoader) view.onLoading()
                            view.onInitResponse(leaveRequestListModel)
                        } else {
                            if (withLoader) view.onLoading()
                            view.onComplete()
                        }
                    } else {
                        // A non-2xx reply is parsed as JSON with an error object, and its message
                        // and number go to onError. A missing or malformed error body falls to the
                        // catch instead.
                        val errorObject = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                        if (withLoader) view.onLoading()
                        val message = errorObject["message"].toString()
                        val number = errorObject.getString("number")
                        view.onError(message, number)
                    }
                } catch (e: Exception) {
                    if (withLoader) view.onLoading()
                    // e.message may be null, and toString then yields the text null; the code -1
                    // is shared with onFailure, so both local failures report the same code.
                    view.onError(e.message.toString(), "-1")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (withLoader) view.onLoading()
                // Every transport failure is reported with this fixed message and code -1,
                // whatever the Throwable says.
                view.onError("No internet connection", "-1")
            }
        })
    }
}
