/*
 * Drives a view through two server exchanges for clock-in requests: sending a button action on a
 * request, and loading the list of attendance requests. Both paths show the view's loader first
 * and rely on asynchronous callbacks to hide it and report a message, an error or parsed data.
 * Action results come back through a nested callback that maps the numeric action to a user
 * message. List loading goes through a Retrofit call whose JSON body is parsed by hand into
 * RequestDetail objects, each wrapped in ClockInRequestModel and delivered one at a time. Parsing
 * failures reach the view as errors with number -1.
 */
package app.clockin.presenter

import android.util.Log
import app.approval2.ActionCallback
import app.approval2.ButtonActionRequester
import app.attendance.request.ClockInRequestModel
import app.attendance.request.RequestDetail
import app.attendance.request.RequestLog
import app.attendance.request.RequestedData
import app.callback4.ResponseCallback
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
 * Presenter for Clock In request flow.
 */
class ClockInPresenter2(
    val view: ResponseCallback
) {

    /**
     * Shows the loader and hands the parameters to ButtonActionRequester; only
     * ActionResultCallback hides the loader again, on either success or error.
     */
    fun submitAction(requestparam: JsonObject, action: Int) {
        view.showLoader()
        val requester = ButtonActionRequester()
        requester.setResultListener(ActionResultCallback(action, this))
        requester.sendRequest(requestparam)
    }

    /**
     * Nested rather than inner, so it carries the presenter explicitly to reach its view; action
     * is kept to choose the success message.
     */
    private class ActionResultCallback(
        private val action: Int,
        private val presenter: ClockInPresenter2
    ) : ActionCallback {

        override fun onSuccess() {
            // Action 2, 3 and 4 give approved, revoked and rejected; any other value, such as 1 or
            // 0, is reported as cancelled.
            when (action) {
                2 -> presenter.view.onMessage("ClockIn request approved")
                3 -> presenter.view.onMessage("ClockIn request revoked")
                4 -> presenter.view.onMessage("ClockIn request rejected")
                else -> presenter.view.onMessage("ClockIn request cancelled")
            }
            presenter.view.hideLoader()
        }

        /**
         * Neither outcome here calls view.onComplete, unlike the failure paths of the list load.
         */
        override fun onError(message: String, errorNumber: String) {
            presenter.view.hideLoader()
            presenter.view.showError(message, errorNumber)
        }
    }

    /**
     * Posts requestparam to the attendance request endpoint with the JSON content type and the
     * source from FormState; results arrive on Retrofit's callback.
     */
    fun loadRequests(requestparam: JsonObject) {
        view.showLoader()

        val service = ApiClient.createService(HrmsApiService::class.java)
        val call = service.loadAttendanceRequest(
            AppConfig.contentTypeJson,
            FormState.source,
            requestparam
        )
        call.enqueue(object : Callback<ResponseBody> {
            // Any transport failure is reported as no connection with number -1, followed by
            // onComplete.
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                view.hideLoader()
                view.showError("No internet connection", "-1")
                view.onComplete()
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                // Every exception below lands in the catch at the end, including a null response
                // or body, a key missing for getString, and malformed JSON.
                try {
                    if (response!!.isSuccessful) {
                        val jsonData = response.body()!!.string()
                        val returnData = JSONObject(jsonData)
                        Log.d("success", returnData.toString())
                        // The body must hold a result array; each element becomes one
                        // RequestDetail and is delivered to the view separately.
                        val result = returnData.getJSONArray("result")
                        if (result.length() > 0) {
                            for (i in 0 until result.length()) {
                                val rObject = result.getJSONObject(i)
                                val reqData = rObject.getJSONObject("requesteddata")

                                val button = rObject.getString("button")
                                // The server sends button as a string; the literal text null
                                // becomes an empty array, otherwise the text is parsed as a JSON
                                // array.
                                val buttonArray = if (button == "null") JSONArray() else JSONArray(button)

                                val logs = arrayListOf<RequestLog>()
                                // A null or absent requestlogs leaves logs empty, since isNull is
                                // true both for a missing key and for JSON null.
                                if (!rObject.isNull("requestlogs")) {
                                    val requestLogs = rObject.getJSONArray("requestlogs")
                                    for (j in 0 until requestLogs.length()) {
                                        val reqLog = requestLogs.getJSONObject(j)
                                        logs.add(
                                            RequestLog(
                                                reqLog.getString("attendancerequestlogid"),
                                                reqLog.getString("requeststatusid"),
                                                reqLog.getString("requeststatustypename"),
                                                reqLog.getString("requesttypeid"),
                                                reqLog.getString("requesttypename"),
                                                reqLog.getString("actioneremployeeid"),
                                                reqLog.getString("actionername"),
                                                reqLog.getString("actionermessage").trim(),
                                                reqLog.getString("imagepath"),
                                                reqLog.getString("reqlogaddeddate")
                                            )
                                        )
                                    }
                                }

                                val reqData1 = RequestedData(
                                    reqData.getString("shiftdate"),
                                    reqData.getString("intime"),
                                    reqData.getString("indate"),
                                    reqData.getString("outtime"),
                                    reqData.getString("outdate"),
                                    reqData.getString("workrequesttypeid"),
                                    reqData.getString("workrequesttypename")
                                )

                                // An empty or null imagepath yields the string null; otherwise the
                                // path is prefixed with AppConfig.authKey.
                                val photoUrl = if (rObject.getString("imagepath").length == 0 ||
                                    rObject.getString("imagepath") == "null"
                                ) "null" else AppConfig.authKey + rObject.getString("imagepath")

                                // Keeps only the text before the first space, so a date-and-time
                                // value is reduced to its date before formatting; with no space
                                // the whole value is used.
                                val addedDate = rObject.getString("reqaddeddate").split(" ")[0]
                                val formattedDate = AppUtils.formatDateForDisplay(addedDate)

                                val model = RequestDetail(
                                    formattedDate,
                                    rObject.getString("requpdateddate"),
                                    rObject.getString("requestid"),
                                    rObject.getString("employeeid"),
                                    rObject.getString("employeename"),
                                    rObject.getString("callingcode"),
                                    rObject.getString("primarymobile"),
                                    rObject.getString("emailid"),
                                    rObject.getString("senderid"),
                                    rObject.getString("sendername"),
                                    rObject.getString("sendersourceid"),
                                    rObject.getString("sendersourcename"),
                                    rObject.getString("requesttypeid"),
                                    rObject.getString("requesttypename"),
                                    rObject.getString("requeststatusid"),
                                    rObject.getString("requeststatustypename"),
                                    if (rObject.getString("comment") == "null") "-" else rObject.getString("comment").trim(),
                                    photoUrl,
                                    buttonArray,
                                    reqData1,
                                    rObject.getString("previousdata"),
                                    logs
                                )

                                val attendanceRequestModel = ClockInRequestModel(model, "null")
                                // hideLoader and onResponse run once per result element, so with
                                // three requests the view is called three times.
                                view.hideLoader()
                                view.onResponse(attendanceRequestModel)
                            }
                        } else {
                            // An empty result array is shown as an error with number -1 rather
                            // than as an empty list.
                            view.hideLoader()
                            view.showError("No Request", "-1")
                        }
                    } else {
                        // Non-2xx replies are expected to carry an error object with message and
                        // number fields; otherwise the parse throws and the catch reports it
                        // instead.
                        val errors = response.errorBody()!!.string()
                        val error = JSONObject(errors).getJSONObject("error")
                        view.hideLoader()
                        view.showError(error["message"].toString(), error.getString("number"))
                        view.onComplete()
                    }
                } catch (e: Exception) {
                    // The exception message may be null, in which case the text null is shown,
                    // always with number -1.
                    view.hideLoader()
                    view.showError(e.message.toString(), "-1")
                    view.onComplete()
                }
            }
        })
    }
}
