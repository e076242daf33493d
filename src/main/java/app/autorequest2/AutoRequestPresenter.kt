/*
 * Drives two server interactions for the auto-request screen and reports every outcome to the
 * SubscriptionCallbacks view, which is the only state the presenter keeps. submitRequest hands a
 * JSON body to AutoRequestButtonRequester, and AutoRequestCallback turns the result into a message
 * chosen by the action code. loadAutoRequests enqueues a list call on HrmsApiService, and
 * AutoRequestListCallback parses the "result" array into AutoRequestListModel rows, then either
 * shows them or calls navigateNext when the array is empty. Whenever the progress indicator is
 * shown, a later callback path hides it; for the list call both showing and hiding depend on the
 * same isShowalert flag.
 */
package app.autorequest2

import android.util.Log
import app.approval2.AutoRequestButtonRequester
import app.approval2.ResultCallback
import app.login.callback.SubscriptionCallbacks
import app.model.request.AutoRequestListModel
import app.model.request.DataRequested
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

class AutoRequestPresenter(val view: SubscriptionCallbacks) {

    // ✅ Public submit request method (calls ButtonRequester)
    fun submitRequest(requestParams: JsonObject, actionRequested: Int, isShowalert: Boolean) {
        // Shown unconditionally here because AutoRequestCallback hides it in both onSuccess and
        // onError.
        view.showProgress()
        val buttonRequester = AutoRequestButtonRequester()
        // The listener is attached before sendRequest so the callback is already in place when the
        // result is reported.
        buttonRequester.setResultListener(AutoRequestCallback(actionRequested, this, isShowalert))
        buttonRequester.sendRequest(requestParams)
    }

    // ✅ Fetches list of requests from API
    fun loadAutoRequests(requestParams: JsonObject, isShowalert: Boolean) {

        // With isShowalert false no indicator appears, and every path in AutoRequestListCallback
        // checks the same flag before hideProgress, so show and hide stay paired.
        if (isShowalert) {
            view.showProgress()
        }

        val apiService: HrmsApiService = ApiClient.createService(HrmsApiService::class.java)

        // The call is asynchronous; this method returns at once, and all results, errors and
        // exceptions arrive in AutoRequestListCallback.
        apiService.listEmpRequests(
            AppConfig.contentTypeJson,FormState.source,
            requestParams
        ).enqueue(AutoRequestListCallback(isShowalert, this))
    }

    // ✅ Inner callback for request action (generate, discard)
    class AutoRequestCallback(
        private val actionRequested: Int,
        private val presenter: AutoRequestPresenter,
        private val isShowalert: Boolean
    ) : ResultCallback {

        override fun onSuccess() {
            // Code 2 gives "Request generated and approved" and 3 gives "Request generated"; every
            // other value, such as 0 or 1, falls to "Request discarded".
            val message = when (actionRequested) {
                2 -> "Request generated and approved"
                3 -> "Request generated"
                else -> "Request discarded"
            }

            // isShowalert is passed through so the view can decide how to present the message;
            // progress is hidden only after the result is handed over.
            presenter.view.showOtpResult(isShowalert, message)
            presenter.view.hideProgress()
        }

        override fun onError(message: String, errorNumber: String) {
            presenter.view.hideProgress()
            presenter.view.showMessage(message, errorNumber)
        }
    }

    // ✅ Inner callback for list API
    class AutoRequestListCallback(
        private val isShowalert: Boolean,
        private val presenter: AutoRequestPresenter
    ) : Callback<ResponseBody> {

        /**
         * Transport failures report error number "-1", the same number the parsing catch block
         * uses.
         */
        override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
            if (isShowalert) {
                presenter.view.hideProgress()
            }
            presenter.view.showMessage("No internet connection", "-1")
        }

        override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
            try {
                // A null response or body makes the !! operator throw, which the catch block below
                // reports like any parse error.
                if (response!!.isSuccessful) {
                    val json = JSONObject(response.body()!!.string())
                    Log.d("successAutoreqeustList", json.toString())

                    // A missing or non-array "result" throws JSONException and ends in the catch
                    // block, so no rows are shown.
                    val resultArray = json.getJSONArray("result")
                    // An empty array leads to navigateNext instead of showing an empty list.
                    if (resultArray.length() > 0) {
                        val list = ArrayList<AutoRequestListModel>()

                        for (i in 0 until resultArray.length()) {
                            val jsonObject = resultArray.getJSONObject(i)
                            val requestedDataObj = jsonObject.getJSONObject("requesteddata")

                            // The cast throws if the value is JSON null or a number, and that
                            // single bad row aborts the whole list through the catch block.
                            val addedDateRaw = jsonObject.get("reqaddeddate") as String
                            val updatedDateRaw = jsonObject.get("requpdateddate") as String

                            // Only the text before the first space is formatted, so a "<date>
                            // <time>" value loses its time part; a value with no space is passed
                            // whole.
                            val addedDate =
                                AppUtils.formatDateForDisplay(addedDateRaw.split(" ")[0])
                            val updatedDate =
                                AppUtils.formatDateForDisplay(updatedDateRaw.split(" ")[0])

                            // getString returns the text "null" for JSON null; anything else is
                            // parsed as JSON array text, and both a string holding an array and an
                            // actual array parse here.
                            val buttonArray = if (jsonObject.getString("button") != "null") {
                                JSONArray(jsonObject.getString("button"))
                            } else {
                                JSONArray()
                            }

                            // intime and outtime become "-" when null and otherwise go through
                            // toTwelveHourTime; every other field is copied as a string, and any
                            // missing key throws.
                            val dataRequested = DataRequested(
                                fromdate = requestedDataObj.getString("fromdate"),
                                todate = requestedDataObj.getString("todate"),
                                intime = if (requestedDataObj.getString("intime") == "null") "-"
                                else AppUtils.toTwelveHourTime(requestedDataObj.getString("intime")),
                                outtime = if (requestedDataObj.getString("outtime") == "null") "-"
                                else AppUtils.toTwelveHourTime(requestedDataObj.getString("outtime")),
                                indate = requestedDataObj.getString("indate"),
                                outdate = requestedDataObj.getString("outdate"),
                                shiftdate = requestedDataObj.getString("shiftdate"),
                                rawvalue = requestedDataObj.getString("rawvalue"),
                                leaveid = requestedDataObj.getString("leaveid"),
                                leavename = requestedDataObj.getString("leavename"),
                                leavetypeid = requestedDataObj.getString("leavetypeid"),
                                leavetypename = requestedDataObj.getString("leavetypename"),
                                leavecategoryid = requestedDataObj.getString("leavecategoryid"),
                                leavecategoryname = requestedDataObj.getString("leavecategoryname"),
                                etcreditcompoffid = requestedDataObj.getString("etcreditcompoffid"),
                                compoffrequestdata = requestedDataObj.getString("compoffrequestdata")
                            )

                            val imagePathRaw = jsonObject.getString("imagepath")
                            // An empty or null path is stored as the literal text "null"; any
                            // other path gets AppConfig.authKey prefixed to it.
                            val imagePath = if (imagePathRaw.isEmpty() || imagePathRaw == "null")
                                "null"
                            else
                                AppConfig.authKey + imagePathRaw

                            // Each row starts with isSelected false, and the comment is trimmed of
                            // surrounding whitespace.
                            val model = AutoRequestListModel(
                                totalCount = jsonObject.getString("totalcount"),
                                reqAddedDate = addedDate,
                                reqUpdatedDate = updatedDate,
                                reqUpdatedDateTime = jsonObject.getString("requpdateddatetime"),
                                requestId = jsonObject.getString("requestid"),
                                employeeId = jsonObject.getString("employeeid"),
                                employeeName = jsonObject.getString("employeename"),
                                callingCode = jsonObject.getString("callingcode"),
                                primaryMobile = jsonObject.getString("primarymobile"),
                                emailId = jsonObject.getString("emailid"),
                                senderId = jsonObject.getString("senderid"),
                                senderName = jsonObject.getString("sendername"),
                                requestTypeId = jsonObject.getString("requesttypeid"),
                                requestTypeName = jsonObject.getString("requesttypename"),
                                subRequestTypeId = jsonObject.getString("subrequesttypeid"),
                                subRequestTypeName = jsonObject.getString("subrequesttypename"),
                                requestStatusId = jsonObject.getString("requeststatusid"),
                                requestStatusTypeName = jsonObject.getString("requeststatustypename"),
                                comment = jsonObject.getString("comment").trim(),
                                leaveid = jsonObject.getString("leaveid"),
                                leavetypeid = jsonObject.getString("leavetypeid"),
                                leavecategoryid = jsonObject.getString("leavecategoryid"),
                                requestedData = dataRequested,
                                imagePath = imagePath,
                                button = buttonArray,
                                isSelected = false
                            )

                            list.add(model)
                        }

                        if (isShowalert) presenter.view.hideProgress()
                        presenter.view.showSubscriptions(list)

                    } else {
                        if (isShowalert) presenter.view.hideProgress()
                        presenter.view.navigateNext()
                    }

                } else {
                    // The error body must look like {"error":{"message":..., "number":...}}; any
                    // other shape throws, and the catch block reports it instead.
                    val errorObj =
                        JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                    if (isShowalert) presenter.view.hideProgress()
                    val message = errorObj.get("message").toString()
                    val errorNumber = errorObj.getString("number")
                    presenter.view.showMessage(message, errorNumber)
                }

            } catch (e: Exception) {
                // Any exception in parsing is shown with number "-1"; a null exception message
                // reaches the view as the text "null".
                if (isShowalert) presenter.view.hideProgress()
                presenter.view.showMessage(e.message.toString(), "-1")
            }
        }
    }
}
