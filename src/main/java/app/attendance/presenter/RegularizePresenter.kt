/*
 * Drives a LeaveListView for attendance regularize requests by sending request actions and loading
 * the request list. Actions go through ButtonActionRequester with a RegularizeActionCallback,
 * which turns the numeric action type into a confirmation text. The list is fetched through
 * HrmsApiService.listEmpRequests, and RegularizeListCallback parses it into RequestResult entries.
 * Both callbacks reach the screen only through the presenter's view field.
 */
package app.attendance.presenter

import android.util.Log
import app.approval2.ActionCallback
import app.approval2.ButtonActionRequester
import app.request3.AttendanceRegularizeListModel
import app.request3.RegularizeRequestedData
import app.request3.RequestResult
import app.text.AppUtils
import io.hrms.ixnodor.AppConfig
import leave.view.LeaveListView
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

class RegularizePresenter(val view: LeaveListView) {

    /**
     * Progress is shown whatever showProgress says; the flag is only forwarded to the callback,
     * which passes it on to showMessage. The listener is set before sendRequest is called.
     */
    fun submitRegularizeRequest(
        request: JsonObject,
        actionType: Int,
        showProgress: Boolean
    ) {
        view.showProgress()
        val requester = ButtonActionRequester()
        requester.setResultListener(RegularizeActionCallback(actionType, this, showProgress))
        requester.sendRequest(request)
    }

    /**
     * Keeps the action type and flag until the requester reports back, then picks the text. For
     * example, actionType 2 gives the approved text, while 0, 1 or any value above 4 falls to the
     * cancelled branch.
     */
    class RegularizeActionCallback(
        private val actionType: Int,
        private val presenter: RegularizePresenter,
        private val showProgress: Boolean
    ) : ActionCallback {

        override fun onSuccess() {
            // 2 = approve, 3 = revoke, 4 = reject, anything else = cancel
            when (actionType) {
                4 ->
                    presenter.view.showMessage(showProgress, "Regularize attendance request rejected")

                2 ->
                    presenter.view.showMessage(showProgress, "Regularize attendance request approved")

                3 ->
                    presenter.view.showMessage(showProgress, "Regularize attendance request revoked")

                else ->
                    presenter.view.showMessage(showProgress, "Regularize attendance request cancelled")
            }

            // On success the message is shown before progress is hidden; on error progress is
            // hidden first. Both paths call hideProgress without checking the flag, matching the
            // unconditional showProgress in submitRegularizeRequest.
            presenter.view.hideProgress()
        }

        override fun onError(msg: String, errorNumber: String) {
            presenter.view.hideProgress()
            presenter.view.showError(msg, errorNumber)
        }
    }

    /**
     * Progress is shown only when showProgress is true, and RegularizeListCallback hides it under
     * the same flag, so the two stay paired. createService is called again on each load.
     */
    fun loadRegularizeList(params: JsonObject, showProgress: Boolean) {
        if (showProgress) view.showProgress()

        ApiClient.createService(HrmsApiService::class.java)
            .listEmpRequests(
                AppConfig.contentTypeJson,
                FormState.source,
                params
            ).enqueue(RegularizeListCallback(showProgress, this))
    }

    class RegularizeListCallback(
        private val showProgress: Boolean,
        private val presenter: RegularizePresenter
    ) : Callback<ResponseBody> {

        /**
         * Any exception while reading or parsing lands in the catch and is reported with error
         * number "-1". This includes a null body hitting !!, a missing key or a failed cast. One
         * bad item therefore fails the whole list and nothing is shown.
         */
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            try {
                if (response.isSuccessful) {
                    val json = JSONObject(response.body()!!.string())
                    Log.d("successAttendencelist", json.toString())

                    // A missing "result" array throws and is reported through the catch; an empty
                    // one leads to showEmpty.
                    val results = json.getJSONArray("result")
                    if (results.length() > 0) {
                        val list = ArrayList<RequestResult>()

                        for (i in 0 until results.length()) {
                            val item = results.getJSONObject(i)
                            // requesteddata must be a JSON object holding all seven keys, since
                            // getString throws if any is absent.
                            val req = item.getJSONObject("requesteddata")

                            val reqDetails = RegularizeRequestedData(
                                req.getString("shiftdate"),
                                req.getString("intime"),
                                req.getString("indate"),
                                req.getString("outtime"),
                                req.getString("outdate"),
                                req.getString("workrequesttypeid"),
                                req.getString("workrequesttypename")
                            )

                            // Only the text before the first space is kept, so a value shaped
                            // "DATE TIME" is formatted from "DATE". A non-string value fails the
                            // cast and aborts the list.
                            val reqDate = (item.get("reqaddeddate") as String).split(" ")
                            val updateDate = (item.get("requpdateddate") as String).split(" ")

                            val reqAddedDate = AppUtils.formatDateForDisplay(reqDate[0])
                            val reqUpdatedDate = AppUtils.formatDateForDisplay(updateDate[0])

                            val buttonStr = item.getString("button")
                            // For a JSON null, getString returns the text "null", which is mapped
                            // to an empty array. Any other value must itself parse as a JSON
                            // array.
                            val buttonArr = if (buttonStr == "null") JSONArray() else JSONArray(buttonStr)

                            // Empty or "null" paths become the literal text "null"; any other path
                            // gets AppConfig.authKey in front.
                            val imagePath = if (item.getString("imagepath").isEmpty() || item.getString("imagepath") == "null") "null"
                            else AppConfig.authKey + item.getString("imagepath")

                            list.add(
                                RequestResult(
                                    item.getString("totalcount"),
                                    reqAddedDate,
                                    reqUpdatedDate,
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
                                    imagePath,
                                    reqDetails,
                                    buttonArr,
                                    false
                                )
                            )
                        }

                        if (showProgress) presenter.view.hideProgress()
                        presenter.view.showList(AttendanceRegularizeListModel(list, "null"))

                    } else {
                        if (showProgress) presenter.view.hideProgress()
                        presenter.view.showEmpty()
                    }

                } else {
                    // The error body must hold an "error" object with "message" and "number". If
                    // it does not, the exception is reported by the catch instead.
                    val errJson = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                    if (showProgress) presenter.view.hideProgress()
                    presenter.view.showError(errJson["message"].toString(), errJson.getString("number"))
                }

            } catch (e: Exception) {
                if (showProgress) presenter.view.hideProgress()
                presenter.view.showError(e.message.toString(), "-1")
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            if (showProgress) presenter.view.hideProgress()
            // Every transport failure is reported as no connection, whatever t holds.
            presenter.view.showError("No internet connection", "-1")
        }
    }
}
