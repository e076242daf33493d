/*
 * Loads gift leave requests and carries out actions on them, reporting every result to the
 * SessionCallback view passed in. loadLeaveList posts the given JsonObject through HrmsApiService
 * and reads the raw JSON body by hand. Each entry of "result" becomes a RequestResultData holding
 * a nested ObraVoRequestedData, and the finished list goes to the view inside a
 * LeaveGiftRequestListModel. updateLeaveStatus hands its JsonObject to a LeaveActionPerformer and
 * turns the performer's callback into a fixed message or an error. The view is the only state
 * kept; each call builds its own service or performer.
 */
package app.presenter7

import android.util.Log
import app.approval2.LeaveActionPerformer
import app.approval2.UploadStatusCallback
import app.callback5.SessionCallback
import app.leave.gift.ObraVoRequestedData
import app.leave.gift.LeaveGiftRequestListModel
import app.leave.gift.RequestResultData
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
import java.util.ArrayList

/**
 * Reports gift leave list loads and leave actions to the view. The onComplete and hideLoading calls
 * bracket each network call, with hideLoading made before the outcome is reported.
 */
class ObraVoPresenter(val view: SessionCallback) {

    /**
     * When progress is true, view.onComplete is called before the request and view.hideLoading before
     * each outcome. Every path then ends in onSuccess, onRetry or onError.
     */
    fun loadLeaveList(request_paramter: JsonObject, progress: Boolean) {
        if (progress) view.onComplete()
        // A new service instance is created on every call, and nothing is cached between loads.
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        // The request carries the JSON content type from AppConfig, FormState.source and the
        // caller's object. enqueue returns at once, and the result arrives in one of the two
        // callbacks below.
        apiService.listEmpRequests(AppConfig.contentTypeJson,FormState.source, request_paramter).enqueue(object :
            Callback<ResponseBody> {
            // Any transport failure is reported with the same fixed message and the code "-1",
            // whatever the Throwable holds.
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                if (progress) view.hideLoading()
                view.onError("No internet connection", "-1")
            }
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                try {
                    // A null response throws here and is reported through the catch below, as is
                    // every parse error in this block.
                    if (response!!.isSuccessful) {
                        // The body is read into one string a single time, and every step below
                        // works on the object parsed from that string.
                        val body = response.body()!!.string()
                        val jsonResponse = JSONObject(body)
                        Log.d("successLeavelist",jsonResponse.toString())
                        // A missing "result" key or a non-array value throws JSONException and
                        // ends in the catch, not in onRetry.
                        val jsonArray = jsonResponse.getJSONArray("result")
                        // An empty array goes to onRetry, so onSuccess is never called with an
                        // empty list.
                        if (jsonArray.length()>0) {
                            val resultData =
                                ArrayList<RequestResultData>()
                            for (i in 0 until jsonArray.length()) {
                                val resultObject = jsonArray.getJSONObject(i)
                                // Each entry must hold a "requesteddata" object with all ten keys
                                // read below. getString throws for any missing key, which fails
                                // the whole load.
                                val requestedArray = resultObject.getJSONObject("requesteddata")
                                val requestedGiftData =
                                    ObraVoRequestedData(
                                        requestedArray.getString("employeeid"),
                                        requestedArray.getString("giftedbyleaveid"),
                                        requestedArray.getString("giftedbyleavepolicyid"),
                                        requestedArray.getString("giftedbyleavetypeid"),
                                        requestedArray.getString("gifteddate"),
                                        requestedArray.getString("leavecount"),
                                        requestedArray.getString("leavename"),
                                        requestedArray.getString("leavetypename"),
                                        requestedArray.getString("monthid"),
                                        requestedArray.getString("seekername"),
                                    )

                                // These two values are cast directly, so a value that is not a
                                // string throws ClassCastException instead of being converted as
                                // getString would.
                                val reqAddedDate: String = resultObject["reqaddeddate"] as String
                                val reqUpdatedDate: String = resultObject["requpdateddate"] as String
                                // Only the text before the first space is formatted. A value with
                                // one space splits into two parts, and index 0 is the part before
                                // the space. A value with no space yields one part, which is the
                                // whole string.
                                val dates: List<String> = reqAddedDate.split(" ")
                                val dates1: List<String> = reqUpdatedDate.split(" ")
                                val reformattedStr: String = AppUtils.formatDateForDisplay(dates[0])
                                val reformattedStr11: String = AppUtils.formatDateForDisplay(dates1[0])
                                val button = resultObject.getString("button")
                                var jsonButton: JSONArray? = null
                                // The text "null" gives an empty array. Any other text must be
                                // valid JSON array text, or the JSONArray constructor throws and
                                // the load fails.
                                if (!button.equals("null")) {
                                    jsonButton = JSONArray(button)
                                } else {
                                    jsonButton = JSONArray()
                                }
                                var imagePath: String? = null
                                // An empty or "null" image path is stored as the string "null",
                                // not as a Kotlin null, so readers of RequestResultData must test
                                // for that text.
                                if (resultObject.getString("imagepath").isEmpty() || resultObject.getString(
                                        "imagepath"
                                    )
                                        .equals("null")
                                ) {
                                    imagePath = "null"
                                } else {
                                    // Otherwise AppConfig.authKey is put directly in front of the
                                    // path, with no separator added.
                                    imagePath = AppConfig.authKey + resultObject.getString("imagepath")
                                }
                                // Arguments are positional, so their order must match the
                                // RequestResultData constructor. Only "comment" is trimmed.
                                val requestData = RequestResultData(
                                    resultObject.getString("totalcount"),
                                    reformattedStr,
                                    reformattedStr11,
                                    resultObject.getString("requpdateddatetime"),
                                    resultObject.getString("requestid"),
                                    resultObject.getString("employeeid"),
                                    resultObject.getString("employeename"),
                                    resultObject.getString("callingcode"),
                                    resultObject.getString("primarymobile"),
                                    resultObject.getString("emailid"),
                                    resultObject.getString("senderid"),
                                    resultObject.getString("sendername"),
                                    resultObject.getString("sendersourceid"),
                                    resultObject.getString("sendersourcename"),
                                    resultObject.getString("requesttypeid"),
                                    resultObject.getString("requesttypename"),
                                    resultObject.getString("requeststatusid"),
                                    resultObject.getString("requeststatustypename"),
                                    resultObject.getString("comment").trim(),
                                    imagePath,
                                    jsonButton,
                                    resultObject.getString("leaverequesttypeid"),
                                    resultObject.getString("leavetypeid"),
                                    resultObject.getString("leavecategoryid"),
                                    resultObject.getString("leaveid"),
                                    requestedGiftData,
                                    false
                                )
                                resultData.add(requestData)
                            }
                            // hideLoading and onSuccess run only after every entry has parsed. If
                            // one entry throws, none of the earlier entries reach the view.
                            if (progress) view.hideLoading()
                            // The second argument is the fixed string "null" on every successful
                            // load.
                            val list = LeaveGiftRequestListModel(resultData, "null")
                            view.onSuccess(list)
                        } else {
                            if (progress) view.hideLoading()
                            view.onRetry()
                        }
                    } else {
                        // A non-success status expects a JSON error body containing an "error"
                        // object. A missing body or any other format throws and is reported
                        // through the catch with the exception's message.
                        val error = response.errorBody()!!.string()
                        val errorObjData = JSONObject(error).getJSONObject("error")
                        if (progress) view.hideLoading()
                        // message is read with get and toString, so a value that is not a string
                        // is passed on as its text. number must be present for getString to
                        // succeed.
                        val message = errorObjData["message"].toString()
                        val number = errorObjData.getString("number")
                        view.onError(message, number)
                    }
                } catch (e: Exception) {
                    // This catches exceptions from anywhere in the block, including ones thrown
                    // after view.hideLoading was already called.
                    if (progress) view.hideLoading()
                    // When the exception has no message, calling toString on the null gives the
                    // text "null" as the error message.
                    view.onError(e.message.toString(), "-1")
                }
            }
        })
    }

    /**
     * Unlike loadLeaveList, this calls onComplete whether or not progress is true. progress is
     * only forwarded to onResult.
     */
    fun updateLeaveStatus(requestparam: JsonObject, type: Int, progress: Boolean) {
        view.onComplete()
        // A new performer is made for each call. Its callback is set before performLeaveAction, so
        // the callback is already in place when the performer reports.
        val performer = LeaveActionPerformer()
        performer.callback = object : UploadStatusCallback {
            override fun onStarted() {
                // type picks the message: 2 is approved, 3 is revoked and 4 is rejected. Any other
                // value, such as 1 or 5, is reported as cancelled.
                when (type) {
                    2 -> view.onResult(progress, "Gift leave request approved")
                    3 -> view.onResult(progress, "Gift leave request revoked")
                    4 -> view.onResult(progress, "Gift leave request rejected")
                    else -> view.onResult(progress, "Gift leave request cancelled")
                }
                // Here hideLoading comes after onResult, whereas onFailed below calls hideLoading
                // before onError.
                view.hideLoading()
            }

            override fun onFailed(message: String, errorNumber: String) {
                view.hideLoading()
                view.onError(message, errorNumber)
            }
        }
        performer.performLeaveAction(requestparam)
    }

}
