/*
 * Connects a ResultListener view to two network operations: sending an action on an optional
 * holiday request through LeaveActionPerformer, and fetching a page of employee requests through
 * HrmsApiService. Both run asynchronously and report back only through view callbacks. Fetched
 * rows are parsed one by one into ResultData, wrapped in a RequestListResult and handed to
 * onDataReceived. Failures reach onError with a message and a code, where "-1" marks errors raised
 * on the device rather than by the server.
 */
package app.holiday

import android.util.Log
import app.approval2.LeaveActionPerformer
import app.approval2.UploadStatusCallback
import app.callback.ResultListener
import app.holiday.model.RequestListResult
import app.holiday.model.ResultData
import com.google.gson.JsonObject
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
import session.FormState

/**
 * Holds no state besides the view, so every result of these calls reaches the caller only through
 * the listener.
 */
class OptionalHolidayPresenter(val view: ResultListener) {
    /**
     * Only the status text depends on requestType. showLoader is passed through to onStatusChanged
     * and does not decide whether the loader is shown here.
     */
    fun sendActionRequest(requestparam: JsonObject, requestType: Int, showLoader: Boolean) {
        // Runs before the action is sent, whatever showLoader is. hideLoading later closes it on both
        // success and failure.
        view.onFinish()
        val actionPerformer = LeaveActionPerformer().apply {
            callback = object : UploadStatusCallback {
                override fun onStarted() {
                    // Maps the code to text: 2 gives approved, 4 rejected and 3 revoked. Any other
                    // value, for example 1 or 5, falls to cancelled.
                    when(requestType){
                        2 ->view.onStatusChanged(showLoader, "Optional holiday request approved")
                        4 ->view.onStatusChanged(showLoader, "Optional holiday request rejected")
                        3 ->view.onStatusChanged(showLoader, "Optional holiday request revoked")
                        else -> view.onStatusChanged(showLoader, "Optional holiday request cancelled")
                    }
                    view.hideLoading()
                }
                // The loader is hidden before the error is shown, so the view is never left
                // loading after a failure.
                override fun onFailed(message: String, error: String) {
                    view.hideLoading()
                    view.onError(message, error)
                }
            }
        }
        // The callback is assigned inside apply before this call, so it is already in place when
        // the performer reports back.
        actionPerformer.performLeaveAction(requestparam) }

    /**
     * Ends in exactly one of three calls: onDataReceived when the result array has rows, onRetry
     * when it is empty, or onError for an HTTP error, a parse error or a transport failure.
     */
    fun sendRequest(request_paramter: JsonObject, showLoader: Boolean) {
        // Every exit path below calls hideLoading when showLoader is true, so this call is always
        // paired with one.
        if (showLoader){ view.onFinish() }
        ApiClient.createService(HrmsApiService::class.java).listEmpRequests(
            AppConfig.contentTypeJson,
            FormState.source,
            request_paramter
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.isSuccessful) {
                        // A null body throws here and is reported by the catch block with code
                        // "-1". string() consumes the body, so it is read only once.
                        val jsonObj = JSONObject(response.body()!!.string())
                        Log.d("successLeavelist", jsonObj.toString())
                        // A missing or non-array "result" throws JSONException, which leads to
                        // onError rather than onRetry.
                        val result = jsonObj.getJSONArray("result")
                        if (result.length() > 0) {
                            val resultDataList = ArrayList<ResultData>()
                            // The range is inclusive, so it visits indices 0 to length-1 and
                            // covers every row.
                            for (i in 0..result.length() - 1) {
                                val jsonObject = result.getJSONObject(i)
                                // The cast fails for any value that is not a JSON string. The
                                // exception aborts the whole list, not just this row.
                                val fromDate = jsonObject.get("reqaddeddate") as String
                                val toDate = jsonObject.get("requpdateddate") as String
                                // keep only the date part before the first space
                                val reqFDate = fromDate.split(" ")[0]
                                val reqToDate = toDate.split(" ")[0]
                                // Only the date part taken above is formatted. The time part is
                                // dropped.
                                val reqFDates = AppUtils.formatDateForDisplay(reqFDate)
                                val reqToDates = AppUtils.formatDateForDisplay(reqToDate)
                                // "button" holds a JSON array encoded as text. The literal "null"
                                // becomes an empty array, and any other text that does not parse
                                // as an array aborts the list.
                                val s= jsonObject.getString("button").let {
                                    if (!it.equals("null"))
                                        JSONArray(it)
                                    else
                                        JSONArray()
                                }
                                // An empty or "null" imagepath becomes the text "null". Otherwise
                                // the path is prefixed, so "x.jpg" becomes AppConfig.authKey +
                                // "x.jpg".
                                val imagePath = if(jsonObject.getString("imagepath").isEmpty() ||
                                    jsonObject.getString("imagepath").equals("null")){
                                    "null"
                                }else{
                                    AppConfig.authKey+jsonObject.getString("imagepath")
                                }
                                // The arguments are positional, so their order carries meaning.
                                // comment is trimmed, and the last flag is always false for parsed
                                // rows.
                                val ss = ResultData(
                                    jsonObject.getString("totalcount"),
                                    reqFDates,
                                    reqToDates,
                                    jsonObject.getString("requpdateddatetime"),
                                    jsonObject.getString("requestid"),
                                    jsonObject.getString("employeeid"),
                                    jsonObject.getString("employeename"),
                                    jsonObject.getString("callingcode"),
                                    jsonObject.getString("primarymobile"),
                                    jsonObject.getString("emailid"),
                                    jsonObject.getString("senderid"),
                                    jsonObject.getString("sendername"),
                                    jsonObject.getString("sendersourceid"),
                                    jsonObject.getString("sendersourcename"),
                                    jsonObject.getString("requesttypeid"),
                                    jsonObject.getString("requesttypename"),
                                    jsonObject.getString("requeststatusid"),
                                    jsonObject.getString("requeststatustypename"),
                                    jsonObject.getString("comment").trim(),
                                    imagePath,
                                    s,
                                    jsonObject.getString("leaverequesttypeid"),
                                    jsonObject.getString("leavetypeid"),
                                    jsonObject.getString("leavecategoryid"),
                                    jsonObject.getString("leaveid"),
                                    jsonObject.getString("requesteddata"),
                                    false
                                )

                                resultDataList.add(ss)
                            }
                            // The loader is hidden before the data is delivered.
                            if (showLoader){ view.hideLoading() }
                            val notificationCountModel =
                                RequestListResult(resultDataList, "null")
                            view.onDataReceived(notificationCountModel)
                        } else {
                            if (showLoader) {
                                view.hideLoading()
                            }
                            // An empty array hands no list to the view. It gets onRetry instead.
                            view.onRetry()
                        }
                    } else {
                        // The error body must be JSON with an "error" object holding "message" and
                        // "number". Any other shape throws and is reported by the catch block.
                        val jsonError = JSONObject(response.errorBody()!!.string())
                        val err = jsonError.getJSONObject("error")
                        if (showLoader) {
                            view.hideLoading()
                        }
                        view.onError(err.get("message").toString(), err.getString("number"))
                    }
                } catch (e: Exception) {
                    if (showLoader){
                        view.hideLoading() }
                    // When the exception has no message, toString on null yields the text "null".
                    view.onError(e.message.toString(), "-1")
                }
            }

            // Any transport Throwable is shown as "No internet connection" with code "-1". The
            // throwable's own detail is not passed on.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (showLoader){
                    view.hideLoading() }
                view.onError("No internet connection", "-1")
            }
        })
    }
}
