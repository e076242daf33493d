/*
 * Drives a LeaveRequestView for punch-log requests. loadPunchLogs fetches a list through
 * HrmsApiService.listEmpRequests, and processRequest sends an action through
 * ButtonActionRequester. Both run asynchronously, and their private callback classes hold the
 * presenter so they can reach its view when the result arrives. The fetch callback turns each JSON
 * result into a ResultItem, collects them into one AttendancePunchLogsListModel for
 * showLeaveDetails, and reports empty, HTTP-error, parse-error and network-failure cases through
 * showEmpty or showError.
 */
package attendance.presenter

import android.util.Log
import app.approval2.ActionCallback
import app.approval2.ButtonActionRequester
import app.attendance.model.AttendancePunchLogsListModel
import app.attendance.model.ResultItem
import app.leave.view.LeaveRequestView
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

class DorraNixPresenter(val view: LeaveRequestView) {

    /**
     * Maps a finished action to a user message by requestCode and passes flag to showActionResult
     * unchanged; it does not read flag itself.
     */
    private class DorraNixActionCallback(private val requestCode: Int, private val presenter: DorraNixPresenter, private val flag: Boolean) :
        ActionCallback {
        override fun onSuccess() {
            // Codes 2, 3 and 4 select the approved, revoked and rejected texts; every other code,
            // such as 1 or 5, falls to the cancelled text.
            when (requestCode) {
                2 -> presenter.view.showActionResult(
                    flag,
                   "Punch log request approved"
                )
                3 -> presenter.view.showActionResult(
                    flag,
                    "Punch log request revoked"
                )
                4 -> presenter.view.showActionResult(
                    flag,
                    "Punch log request rejected"
                )
                else -> presenter.view.showActionResult(
                    flag,
                    "Punch log request cancelled"
                )
            }
            // On success the indicator is hidden after the result is shown; onError hides it
            // first.
            presenter.view.hideLoading()
        }

        override fun onError(message: String, errorNumber: String) {
            presenter.view.hideLoading()
            presenter.view.showError(message, errorNumber)
        }
    }

    /**
     * Each call builds its own requester and callback, so one call's requestCode and flag are
     * bound to that call's result only. Loading is cleared by the callback, not here.
     */
    fun processRequest(requestParam: JsonObject, requestCode: Int, flag: Boolean) {
        view.showLoading()
        val actionRequester = ButtonActionRequester()
        actionRequester.setResultListener(DorraNixActionCallback(requestCode, this, flag))
        actionRequester.sendRequest(requestParam)
    }


    /**
     * Passes AppConfig.contentTypeJson and FormState.source as the first two arguments and returns
     * at once. With flag false the loading indicator is neither shown here nor hidden by
     * DorraNixFetchCallback, but the request is still sent.
     */
    fun loadPunchLogs(requestParam: JsonObject, flag: Boolean) {
        if (flag)
            view.showLoading()
        ApiClient.createService(HrmsApiService::class.java)
            .listEmpRequests(AppConfig.contentTypeJson, FormState.source, requestParam).enqueue(DorraNixFetchCallback(flag,this))
    }

    /**
     * Any exception thrown while parsing, such as a missing key or a value of the wrong type,
     * lands in the catch below. Items are collected before the view is called, so one bad item
     * means no item is shown.
     */
    private class DorraNixFetchCallback(private val flag: Boolean, private val presenter: DorraNixPresenter) : Callback<ResponseBody?> {
        override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
            try {
                if (response.isSuccessful) {
                    val newsResponse = response.body()!!.string()
                    val jsonObject = JSONObject(newsResponse)
                    Log.d("successAttendencelist", jsonObject.toString())
                    val result = jsonObject.getJSONArray("result")
                    if (result.length() > 0) {
                        val resultItemList: ArrayList<ResultItem> = ArrayList<ResultItem>()
                        for (i in 0 until result.length()) {
                            val curObj = result.getJSONObject(i)
                            // The as String cast needs a JSON string here; a JSON null or number
                            // throws ClassCastException, which the catch reports.
                            val reqAddedDate: String = curObj["reqaddeddate"] as String
                            val reqUpdateDate: String = curObj["requpdateddate"] as String
                            val reqAddedDateSplit = reqAddedDate.split(" ")
                            val reqUpdateDateSplit = reqUpdateDate.split(" ")
                            // Only the text before the first space is formatted: for "A B" the
                            // formatter gets "A", and a value without a space is passed whole.
                            val date = AppUtils.formatDateForDisplay(reqAddedDateSplit[0])
                            val date1 = AppUtils.formatDateForDisplay(reqUpdateDateSplit[0])
                            val buttonres = curObj.getString("button")
                            var buttonresarry = JSONArray()

                            // A JSON null reaches getString as the text "null" and keeps the empty
                            // array; any other text must parse as a JSON array or the whole
                            // response fails.
                            if (buttonres != "null") {
                                buttonresarry = JSONArray(buttonres)
                            }

                            // An empty or "null" path leaves the literal string "null". Only other
                            // values get the AppConfig.authKey prefix.
                            var imagePath = "null"

                            var imageres: String

                            if (curObj.getString("imagepath") != "") {
                                imageres = curObj.getString("imagepath")
                                if (curObj.getString("imagepath") != "null")
                                    imagePath = AppConfig.authKey+ imageres
                            } else {
                                imagePath = "null"
                            }

                            val totalcount = curObj.getString("totalcount")
                            val requpdateddate = curObj.getString("requpdateddatetime")
                            val requestid = curObj.getString("requestid")
                            val shiftdate = curObj.getString("shiftdate")
                            val employeeid = curObj.getString("employeeid")
                            val employeename = curObj.getString("employeename")
                            val callingcode = curObj.getString("callingcode")
                            val primarymobile = curObj.getString("primarymobile")
                            val emailid = curObj.getString("emailid")
                            val senderid = curObj.getString("senderid")
                            val sendername = curObj.getString("sendername")
                            // Unlike the other fields this one is read as an Int, so non-numeric
                            // text throws into the catch.
                            val sendersourceid = curObj.getInt("sendersourceid")
                            val sendersourcename = curObj.getString("sendersourcename")
                            val requesttypeid = curObj.getString("requesttypeid")
                            val requesttypename = curObj.getString("requesttypename")
                            val requeststatusid = curObj.getString("requeststatusid")
                            val requeststatustypename = curObj.getString("requeststatustypename")
                            var commentres = curObj.getString("comment")
                            commentres = commentres.trim()


                            resultItemList.add(
                                ResultItem(
                                    totalcount, date, date1, requpdateddate, requestid,
                                    shiftdate, employeeid, employeename, callingcode, primarymobile,
                                    emailid, senderid, sendername, sendersourceid, sendersourcename,
                                    requesttypeid, requesttypename,
                                    requeststatusid, requeststatustypename, commentres,
                                    imagePath,buttonresarry,false
                                )
                            )
                        }

                        // The indicator is hidden before the list is shown, and only when
                        // loadPunchLogs showed it.
                        if (flag)
                            presenter.view.hideLoading()

                        val leaveList = AttendancePunchLogsListModel(
                            result = resultItemList,
                            error = "null"
                        )

                        presenter.view.showLeaveDetails(leaveList)

                    } else {
                        // An empty "result" array goes to showEmpty, not showError.
                        if (flag)
                            presenter.view.hideLoading()
                        presenter.view.showEmpty()
                    }
                } else {
                    // A non-2xx body must be JSON with an "error" object holding "message" and
                    // "number"; any other body throws into the catch, which reports the parse
                    // exception instead.
                    val erroeres = response.errorBody()!!.string()
                    val jsError = JSONObject(erroeres)
                    val jsnError = jsError.getJSONObject("error")
                    if (flag)
                        presenter.view.hideLoading()
                    presenter.view.showError(jsnError["message"].toString(), jsnError.getString("number"))
                }
            } catch (e: Exception) {
                // Parse failures are reported with the exception message and the number "-1".
                if (flag)
                    presenter.view.hideLoading()
                presenter.view.showError(e.message.toString(), "-1")
            }
        }

        /**
         * Every transport failure, whatever its cause, is reported as "No internet connection"
         * with "-1".
         */
        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            if (flag)
                presenter.view.hideLoading()
            presenter.view.showError("No internet connection", "-1")
        }
    }

}
