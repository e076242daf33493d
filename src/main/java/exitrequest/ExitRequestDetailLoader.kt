/*
 * Fetches exit request details through HrmsApiService.loadExitRequestLogs and passes each parsed
 * row, with its action log, to a ResponseCallback inside an EmployeeExitRequestModel. It also runs
 * exit button actions through ExitButtonActionRequest. The call is queued with Retrofit, so
 * parsing and callbacks happen after loadExitRequestDetails returns. Unlike the list loader, dates
 * and log image paths are passed on as received. The top-level image path gets the same "null" or
 * AppConfig.authKey handling. Error paths that follow a response error, an exception or a
 * transport failure add view.onEmpty after onError.
 */
package exitrequest

import android.util.Log
import app.approval2.DriveSelectionListener
import app.approval2.ExitButtonActionRequest
import app.holiday.callback.ResponseCallback
import employee.exit.EmployeeExitRequestModel
import employee.exit.RequestLogs
import employee.exit.ResultItem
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

class ExitRequestDetailLoader(val view: ResponseCallback) {

    /**
     * value picks the success message: 1 cancelled, 2 approved, 3 revoked, 4 rejected. Any other
     * value, such as 0 or 5, also reports cancelled. No showProgress is called here, yet a failure
     * calls hideProgress.
     */
    fun runRequest(requestparam: JsonObject, value:Int) {
        ExitButtonActionRequest().also { request ->
            request.setListener(object : DriveSelectionListener {
                override fun onComplete() {
                    when(value){
                        1->view.onMessage("Exit request cancelled")
                        2-> view.onMessage("Exit request approved")
                        3-> view.onMessage("Exit request revoked")
                        4-> view.onMessage("Exit request rejected")
                        else -> view.onMessage("Exit request cancelled")
                    }
                }

                // An action failure calls hideProgress then onError, without the onEmpty that load
                // failures add.
                override fun onMessage(message: String, code: String) {
                    view.hideProgress()
                    view.onError(message,code)

                }
            })
            request.exitButtonAction(requestparam)
        }
    }
    fun loadExitRequestDetails(requestparam: JsonObject) {
        // Runs before the request is queued; every outcome below calls hideProgress.
        view.showProgress()
        ApiClient.createService(HrmsApiService::class.java)
            .loadExitRequestLogs(AppConfig.contentTypeJson, FormState.source, requestparam)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try {
                        if (response.isSuccessful) {
                            // A missing body throws on the !! and is handled by the catch with
                            // code "-1". A body without a "result" array fails the same way.
                            val jsonObject = JSONObject(response.body()!!.string())
                            Log.d("success", jsonObject.toString())
                            val resultJson = jsonObject.getJSONArray("result")
                            if (resultJson.length() > 0) {
                                // Each row is delivered on its own, so a result with several rows
                                // calls hideProgress and onResultParsed several times.
                                for (i in 0..resultJson.length() - 1) {
                                    val info = resultJson.getJSONObject(i)
                                    // Only the exact text "null" yields an empty array. An empty
                                    // string or other non-JSON text makes JSONArray throw, and the
                                    // load ends in the catch.
                                    val buttonJson = if(info.getString("button")=="null")
                                        JSONArray()
                                    else JSONArray(info.getString("button"))
                                    val requestLogsList = ArrayList<RequestLogs>()
                                    // isNull is true for a missing key as well as for JSON null,
                                    // so either case gives an empty log list rather than an error.
                                    if(!info.isNull("requestlogs")) {
                                        val requestLogsObject = info.getJSONArray("requestlogs")
                                        // For an empty log array, 0..-1 is an empty range and no
                                        // log is added.
                                        for (j in 0..requestLogsObject.length() - 1) {
                                            val requests = requestLogsObject.getJSONObject(j)
                                            // Log fields are copied almost raw: the message is
                                            // trimmed, but the image path gets no
                                            // AppConfig.authKey prefix and the date is not
                                            // formatted.
                                            val logs = RequestLogs(
                                                actioneremployeeid = requests.getInt("actioneremployeeid"),
                                                remark = requests.getString("actionermessage").trim(),
                                                actionBy = requests.getString("actionername"),
                                                exitrequestlogid = requests.getInt("exitrequestlogid"),
                                                imagepath = requests.getString("imagepath"),
                                                dateTime = requests.getString("reqlogaddeddate"),
                                                requeststatusid = requests.getInt("requeststatusid"),
                                                status = requests.getString("requeststatustypename")
                                            )
                                            requestLogsList.add(logs)
                                        }
                                    }
                                    val imagePath = if(info.getString("imagepath").isNullOrEmpty() or (info.getString("imagepath")=="null"))
                                        "null"
                                    else
                                        AppConfig.authKey+info.getString("imagepath")
                                    // The four dates are stored untouched, keeping any time part.
                                    // reasontypeid, senderid and addedbyname are stored as
                                    // exitTypeId, requesterId and requesterName, and a missing or
                                    // non-numeric field throws into the catch.
                                    val resultItem = ResultItem(
                                        fullcount = info.getString("fullcount"),
                                        employeecode= info.getString("employeecode"),
                                        emailid = info.getString("emailid"),
                                        employeeId = info.getInt("employeeid"),
                                        employeeName = info.getString("employeename"),
                                        profileImage = imagePath,
                                        subscriptionexitreasonid = info.getInt("subscriptionexitreasonid"),
                                        exitrequestid = info.getInt("exitrequestid"),
                                        exitTypeId = info.getInt("reasontypeid"),
                                        reason = info.getString("reason"),
                                        requestid = info.getInt("requestid"),
                                        requeststatusid = info.getInt("requeststatusid"),
                                        reportDate = info.getString("reqaddeddate"),
                                        requpdateddate = info.getString("requpdateddate"),
                                        revisedExitDate = info.getString("requestrevisedate"),
                                        exitDate = info.getString("expectedexitdate"),
                                        requesterId = info.getInt("senderid"),
                                        requesterName = info.getString("addedbyname"),
                                        noticePeriodDays = info.getString("noticeperioddays"),
                                        revisionType = info.getInt("revisiontype"),
                                        buttons = buttonJson,
                                        requestLogs = requestLogsList
                                    )

                                    // error is always the text "null"; only exitRequest carries data.
                                    val employeeResult = EmployeeExitRequestModel(
                                        exitRequest = resultItem,
                                        error = "null"
                                    )
                                    // hideProgress comes before onResultParsed here, the reverse of the
                                    // list loader's per-row order.
                                    view.hideProgress()
                                    view.onResultParsed(employeeResult)
                                }
                            } else {
                                // An empty result array calls onError with "No Request" and code
                                // "-1" but, unlike the failure paths below, no onEmpty.
                                view.hideProgress()
                                view.onError("No Request","-1")
                            }
                        } else {
                            // The error body must hold an "error" object with "message" and
                            // "number". Any other shape throws here and is reported by the catch,
                            // which also ends with onEmpty.
                            val errorObject = JSONObject(response.errorBody()!!.string())
                            val error = errorObject.getJSONObject("error")
                            view.hideProgress()
                            view.onError(error["message"].toString(),error.getString("number"))
                            view.onEmpty()
                        }
                    } catch (e: Exception) {
                        view.hideProgress()
                        // A null exception message becomes the text "null".
                        view.onError(e.message.toString(),"-1")
                        view.onEmpty()
                    }
                }

                // Every transport failure, whatever t holds, is reported as the same no-connection
                // message with code "-1".
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    view.hideProgress()
                    view.onError("No internet connection","-1")
                    view.onEmpty()
                }
            })
    }
}
