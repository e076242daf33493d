/*
 * Drives a HolidayRequestView for attendance requests by submitting actions on a request and
 * loading request details item by item. Actions go through ButtonActionRequester with
 * RequestActionCallback, which maps the action type to a confirmation text and then hides loading.
 * loadRequestList fetches through HrmsApiService.loadAttendanceRequest. Its inline callback turns
 * each result into a RequestResultItem, wraps it in RegularizeRequestModel and sends it to
 * showLeaveItem. parseRequestedData serves both the requested and the previous section of each
 * item and turns JSON null values into "-".
 */
package app.attendance.presenter

import android.util.Log
import app.approval2.ActionCallback
import app.approval2.ButtonActionRequester
import app.request3.RegularizeRequestModel
import app.request3.RequestLogs
import app.request3.RequestResultItem
import app.request3.RequestedPreviosData
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState
import leave.view.HolidayRequestView

class RequestAttendancePresenter(val view: HolidayRequestView) {

    /**
     * Loading is shown here without a condition, and RequestActionCallback hides it on both
     * success and error.
     */
    fun submitRequestAction(request: JsonObject, actionType: Int) {
        view.showLoading()
        val requester = ButtonActionRequester()
        requester.setResultListener(RequestActionCallback(actionType, this))
        requester.sendRequest(request)
    }

    class RequestActionCallback(
        private val actionType: Int,
        private val presenter: RequestAttendancePresenter
    ) : ActionCallback {

        /**
         * With actionType 3 the revoked text is shown, and any value other than 2, 3 or 4 gives
         * the cancelled text. The message is shown before hideLoading.
         */
        override fun onSuccess() {
            // 2 = approve, 3 = revoke, 4 = reject, anything else = cancel
            when (actionType) {
                4 ->
                    presenter.view.showMessageText("Request attendance request rejected")

                2 ->
                    presenter.view.showMessageText("Request attendance request approved")

                3 ->
                    presenter.view.showMessageText("Request  attendance request revoked")

                else ->
                    presenter.view.showMessageText("Request attendance request cancelled")
            }

            presenter.view.hideLoading()
        }

        override fun onError(msg: String, errorNumber: String) {
            presenter.view.hideLoading()
            presenter.view.showError(msg, errorNumber)
        }
    }

    /**
     * There is no progress flag, unlike the regularize list: loading is always shown, and each
     * exit path of the callback hides it.
     */
    fun loadRequestList(request: JsonObject) {
        view.showLoading()

        ApiClient.createService(HrmsApiService::class.java)
            .loadAttendanceRequest(
                AppConfig.contentTypeJson,
                FormState.source,
                request
            )
            .enqueue(object : Callback<ResponseBody> {

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        // A failed HTTP status is reported from the error body's "error" object,
                        // and the list is cleared through showEmptyList before returning. A
                        // malformed error body goes to the catch instead, which makes the same
                        // three calls with number "-1".
                        if (!response.isSuccessful) {
                            val errorJson = JSONObject(response.errorBody()!!.string())
                                .getJSONObject("error")

                            view.hideLoading()
                            view.showError(
                                errorJson["message"].toString(),
                                errorJson.getString("number")
                            )
                            view.showEmptyList()
                            return
                        }

                        val json = JSONObject(response.body()!!.string())
                        Log.d("success", json.toString())
                        val result = json.getJSONArray("result")
                        val total = result.length()

                        // An empty result array is reported as the error "No Request" rather than
                        // through showEmptyList.
                        if (total > 0) {

                            var i = 0
                            // Visits each index once; the break on the last index stops the loop
                            // where the while condition would. Each item goes to the view as soon
                            // as it is built. If a later item throws, earlier items stay shown
                            // while the catch reports the error.
                            while (i < result.length()) {
                                val item = result.getJSONObject(i)

                                val button =
                                    if (item.getString("button") == "null")
                                        JSONArray()
                                    else
                                        JSONArray(item.getString("button"))

                                val requestedArr = ArrayList<RequestedPreviosData>()
                                val previousArr = ArrayList<RequestedPreviosData>()

                                // isNull is true for a missing key as well as for a JSON null, so
                                // requestedArr and previousArr each end up with zero or one entry.
                                if (!item.isNull("requesteddata")) {
                                    val reqObj = item.getJSONObject("requesteddata")
                                    parseRequestedData(reqObj, requestedArr)
                                }

                                if (!item.isNull("previousdata")) {
                                    val prevObj = item.getJSONObject("previousdata")
                                    parseRequestedData(prevObj, previousArr)
                                }

                                val logArr = ArrayList<RequestLogs>()

                                if (!item.isNull("requestlogs")) {
                                    val logs = item.getJSONArray("requestlogs")

                                    // Log image paths are passed on as returned, without the
                                    // AppConfig.authKey prefix that the item's own image path
                                    // gets.
                                    for (j in 0 until logs.length()) {
                                        val log = logs.getJSONObject(j)

                                        logArr.add(
                                            RequestLogs(
                                                log.getString("attendancerequestlogid"),
                                                log.getString("requeststatusid"),
                                                log.getString("requeststatustypename"),
                                                log.getString("requesttypeid"),
                                                log.getString("requesttypename"),
                                                log.getString("actioneremployeeid"),
                                                log.getString("actionername"),
                                                log.getString("actionermessage").trim(),
                                                log.getString("imagepath"),
                                                log.getString("reqlogaddeddate")
                                            )
                                        )
                                    }
                                }

                                // Follows the same rule as the regularize list: empty or "null"
                                // gives the literal text "null", and anything else gets
                                // AppConfig.authKey in front.
                                val imageUrl =
                                    if (item.getString("imagepath").isEmpty() ||
                                        item.getString("imagepath") == "null"
                                    )
                                        "null"
                                    else
                                        AppConfig.authKey + item.getString("imagepath")

                                // Dates are passed on as returned, without the split and
                                // formatting that the regularize list applies.
                                val requestResult = RequestResultItem(
                                    item.getString("reqaddeddate"),
                                    item.getString("requpdateddate"),
                                    item.getString("requestid"),
                                    item.getString("employeeid"),
                                    item.getString("employeename"),
                                    item.getString("callingcode"),
                                    item.getString("primarymobile"),
                                    item.getString("emailid"),
                                    item.getString("senderid"),
                                    item.getString("sendername"),
                                    item.getString("sendersourceid"),
                                    item.getString("sendersourcename"),
                                    item.getString("requesttypeid"),
                                    item.getString("requesttypename"),
                                    item.getString("requeststatusid"),
                                    item.getString("requeststatustypename"),
                                    item.getString("comment").trim(),
                                    imageUrl,
                                    button,
                                    requestedArr,
                                    previousArr,
                                    logArr
                                )

                                val model =
                                    RegularizeRequestModel(requestResult, "null")

                                // hideLoading runs once per item rather than once after the loop,
                                // so a result of three items calls it three times.
                                view.hideLoading()
                                view.showLeaveItem(model)

                                if (i == result.length() - 1) break
                                i++
                            }

                        } else {
                            view.hideLoading()
                            view.showError("No Request", "-1")
                        }

                    } catch (e: Exception) {
                        view.hideLoading()
                        view.showError(e.message.toString(), "-1")
                        view.showEmptyList()
                    }
                }

                // Transport failures clear the list and are reported as no connection with number
                // "-1".
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.hideLoading()
                    view.showError("No internet connection", "-1")
                    view.showEmptyList()
                }
            })
    }

    /**
     * Appends exactly one RequestedPreviosData to the given list. A missing key throws
     * JSONException, which the catch in loadRequestList reports.
     */
    @Throws(JSONException::class)
    fun parseRequestedData(
        json: JSONObject,
        list: ArrayList<RequestedPreviosData>
    ) {
        // For a JSON null, getString gives the text "null", so {"intime": null} is stored as "-".
        // A key that holds a value is read twice.
        fun value(key: String): String =
            if (json.getString(key).equals("null")) "-" else json.getString(key)

        list.add(
            RequestedPreviosData(
                value("shiftdate"),
                value("intime"),
                value("indate"),
                value("outtime"),
                value("outdate"),
                value("workrequesttypeid"),
                value("workrequesttypename")
            )
        )
    }
}
