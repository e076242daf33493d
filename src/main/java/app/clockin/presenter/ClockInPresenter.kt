/*
 * Loads an employee's clock-in requests from the HRMS API and submits actions on them, reporting
 * each outcome to a PayrollRequestView. fetchRequests posts the given parameters asynchronously
 * and parses the JSON reply into RequestResult entries wrapped in a RequestListModel. It then
 * hands that model to showRequestAction, or calls showEmpty or showError. submitRequest passes the
 * work to ButtonActionRequester and turns the action id into a confirmation message. The only
 * state is the view, and whenever a loader was shown, each callback branch hides it again.
 */
package app.clockin.presenter

import android.util.Log
import app.approval2.ActionCallback
import app.approval2.ButtonActionRequester
import app.attendance.request.RequestListModel
import app.attendance.request.RequestResult
import app.attendance.request.RequestedClockinData
import app.callback4.PayrollRequestView
import app.text.AppUtils
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

class ClockInPresenter(val view: PayrollRequestView) {

    /**
     * progress controls only whether the loader is shown and hidden; results are reported either
     * way. The call is enqueued, so the method returns before any view callback runs.
     */
    fun fetchRequests(requestParams: JsonObject, progress: Boolean) {

        if (progress) {
            view.showLoader()
        }
        val webServices = ApiClient.createService(HrmsApiService::class.java)
        webServices.listEmpRequests(
            AppConfig.contentTypeJson, FormState.source, requestParams
        ).enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                if (progress) {
                    view.hideLoader()
                }
                // Any transport failure is reported with this fixed text and the code "-1", the
                // same code used for parsing errors below.
                view.showError("No internet connection", "-1")

            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                // Any exception in this block is caught below and shown as an error with code
                // "-1". This includes a null response or body, a missing JSON key and an
                // unparsable error body.
                try {
                    if (response!!.isSuccessful) {
                        val responseResult = response.body()!!.string()

                        val jsnobject = JSONObject(responseResult)

                        Log.d("ClockinAttendencelist",jsnobject.toString())

                        // getJSONArray throws if "result" is absent or not an array, so such a
                        // reply becomes an error rather than an empty list.
                        val proofresultArray = jsnobject.getJSONArray("result")
                        if (proofresultArray.length() > 0) {
                            val list = ArrayList<RequestResult>()

                            for (i in 0 until proofresultArray.length()) {
                                val item = proofresultArray.getJSONObject(i)
                                // Every item must carry a "requesteddata" object with all seven
                                // fields; getString throws on a missing key, which aborts the
                                // whole list.
                                val requestedjson = item.getJSONObject("requesteddata")
                                val shiftdate = requestedjson.getString("shiftdate")
                                val intime = requestedjson.getString("intime")
                                val indate = requestedjson.getString("indate")
                                val outtime = requestedjson.getString("outtime")
                                val outdate = requestedjson.getString("outdate")
                                val workrequesttypeid =
                                    requestedjson.getString("workrequesttypeid")
                                val workrequesttypename =
                                    requestedjson.getString("workrequesttypename")
                                val requestData = RequestedClockinData(
                                    shiftdate,
                                    intime,
                                    indate,
                                    outtime,
                                    outdate,
                                    workrequesttypeid,
                                    workrequesttypename
                                )
                                // These casts require both dates to be JSON strings; only the part
                                // before the first space is formatted, so "A B" is passed on as
                                // "A".
                                val reqaddeddate = item.get("reqaddeddate") as String
                                val requpdateddate = item.get("requpdateddate") as String
                                val reqaddeddate1 = AppUtils
                                    .formatDateForDisplay(
                                        reqaddeddate.split(
                                            " "
                                        )[0]
                                    )
                                val requpdateddate1 = AppUtils
                                    .formatDateForDisplay(
                                        requpdateddate.split(
                                            " "
                                        )[0]
                                    )
                                // org.json turns a JSON null into the text "null" here, so a null
                                // or "null" button value gives an empty array. Any other value
                                // must be text that parses as a JSON array.
                                val buttonArray =
                                    if (item.getString("button") != "null") {
                                        JSONArray(item.getString("button"))
                                    } else {
                                        JSONArray()
                                    }
                                // A missing image is stored as the string "null", not a Kotlin
                                // null, and other paths get AppConfig.authKey prefixed.
                                val profileImage =
                                    if (item.getString("imagepath").isEmpty() || item.getString("imagepath") == "null") {
                                        "null"
                                    } else {
                                        AppConfig.authKey + item.getString(
                                            "imagepath"
                                        )
                                    }
                                // Apart from the two formatted dates, the image path and the
                                // trimmed comment, fields are copied as raw text, and the last
                                // argument is always false.
                                val proof = RequestResult(
                                    item.getString("totalcount"),
                                    reqaddeddate1,
                                    requpdateddate1,
                                    item.getString("requpdateddatetime"),
                                    item.getString("requestid"),
                                    item.getString("shiftdate"),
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
                                    profileImage,
                                    requestData,
                                    buttonArray, false
                                )
                                list.add(proof)

                            }
                            // The loader is hidden before the list is delivered, so the view
                            // receives the results with no loader showing.
                            if (progress) {
                                view.hideLoader()
                            }

                            val requestList = RequestListModel(list, "null")
                            view.showRequestAction(requestList)
                        } else {
                            if (progress) {
                                view.hideLoader()
                            }
                            // An empty "result" array is reported through showEmpty rather than as
                            // an error.
                            view.showEmpty()
                        }
                    } else {
                        val error = response.errorBody()!!.string()
                        // A non-successful reply must carry an "error" object with "message" and
                        // "number". Otherwise the parse throws, and the catch reports the
                        // exception text instead.
                        val jsonObject = JSONObject(error).getJSONObject("error")
                        if (progress) {
                            view.hideLoader()
                        }
                        view.showError(jsonObject.get("message").toString(), jsonObject.getString("number"))
                    }
                } catch (e: Exception) {
                    if (progress) {
                        view.hideLoader()
                    }
                    // e.message may be null, in which case toString yields the text "null".
                    view.showError(e.message.toString(), "-1")

                }
            }
        })
    }

    /**
     * Unlike in fetchRequests, the loader is shown regardless of progress; progress is only
     * forwarded to showMessage.
     */
    fun submitRequest(requestParams: JsonObject, actionId: Int, progress: Boolean) {

        view.showLoader()

        // A new requester per call keeps each submission's callback bound to its own actionId and
        // progress values.
        val requestUpdater = ButtonActionRequester()
        requestUpdater.setResultListener(object : ActionCallback {
            override fun onSuccess() {

                // The action id selects the confirmation message; any other id counts as a cancellation
                when (actionId) {

                    // Ids 2, 3 and 4 map to approved, revoked and rejected; for example, actionId
                    // 3 shows "ClockIn request revoked".
                    2 -> {
                        view.showMessage(
                            progress, "ClockIn request approved"
                        )
                    }

                    3 -> {
                        view.showMessage(
                            progress, "ClockIn request revoked"
                        )
                    }

                    4 -> {
                        view.showMessage(
                            progress, "ClockIn request rejected"
                        )
                    }

                    else -> {
                        view.showMessage(
                            progress, "ClockIn request Cancelled"
                        )
                    }
                }
                // On success the message is shown before the loader is hidden, whereas on error
                // the loader is hidden first.
                view.hideLoader()
            }

            override fun onError(message: String, errorNumber: String) {
                view.hideLoader()
                view.showError(message, errorNumber)
            }
        })
        requestUpdater.sendRequest(requestParams)
    }

}
