/*
 * Handles the work-request list response for WorkRequestPresenter. Each element of the "result"
 * array is flattened into a Result, with its nested requesteddata turned into a WorkRequestData.
 * The list is then handed to the view inside an AttendanceWorkRequestListModel. An empty array
 * calls showSuccess instead, and an HTTP error shows the server's message and number. A transport
 * failure or any parsing exception shows a message with number "-1". Progress is hidden only when
 * showLoader is true, matching whether loadRequests showed it, and always before the view gets the
 * outcome.
 */
package app.workrequest

import android.util.Log
import app.attendance.AttendanceWorkRequestListModel
import app.attendance.Result
import app.attendance.WorkRequestData
import io.hrms.ixnodor.AppConfig
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.text.AppUtils

class WorkRequestListCallback(
    private val showLoader: Boolean,
    private val presenter: WorkRequestPresenter
) : Callback<ResponseBody> {

    /**
     * Every transport failure, whatever its cause, is reported with the same fixed text and number
     * "-1".
     */
    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        if (showLoader) {
            presenter.view.hideProgress()
        }
        presenter.view.showMessage("No internet connection", "-1")
    }

    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        try {
            if (response.isSuccessful) {
                val res = JSONObject(response.body()!!.string())
                Log.d("successAttendencelist", res.toString())

                val userDataArray = res.getJSONArray("result")
                // An empty result array is not shown as data; it goes to showSuccess.
                if (userDataArray.length() > 0) {
                    val listResult: ArrayList<Result> = ArrayList()

                    for (i in 0 until userDataArray.length()) {
                        val jsonModel = userDataArray.getJSONObject(i)
                        // requesteddata must be a JSON object holding all four keys, or the whole
                        // response falls into the catch.
                        val requesteddata = jsonModel.getJSONObject("requesteddata")
                        val fromshiftdate = requesteddata.getString("fromshiftdate")
                        val toshiftdate = requesteddata.getString("toshiftdate")
                        val torkrequesttypeid = requesteddata.getString("workrequesttypeid")
                        val toworkrequesttypename = requesteddata.getString("workrequesttypename")
                        val workRequestData = WorkRequestData(fromshiftdate, toshiftdate, torkrequesttypeid, toworkrequesttypename)

                        // Both values are cast to String, so a non-string value throws. Only the
                        // text before the first space is passed to formatDateForDisplay.
                        val msqdatetime = jsonModel.get("reqaddeddate") as String
                        val postdatetime = jsonModel.get("requpdateddate") as String
                        val sDate1: String = msqdatetime.split(" ")[0]
                        val sDate2: String = postdatetime.split(" ")[0]
                        val reqaddeddate: String = AppUtils.formatDateForDisplay(sDate1)
                        val requpdateddate: String = AppUtils.formatDateForDisplay(sDate2)

                        val button = jsonModel.getString("button")
                        // The button field arrives as a string. The literal "null" gives an empty
                        // array; any other string is parsed as a JSON array, and a malformed one
                        // aborts the whole response.
                        val bj: JSONArray = if (button != "null") JSONArray(button) else JSONArray()
                        // getString returns the text "null" for a JSON null, so an empty or null
                        // imagepath is normalised to that same text. Any other path gets
                        // AppConfig.authKey prefixed to it.
                        val imagepath: String =
                            if (jsonModel.getString("imagepath").isEmpty() || jsonModel.getString("imagepath").equals("null")) "null"
                            else AppConfig.authKey + jsonModel.getString("imagepath")
                        val totalcount = jsonModel.getString("totalcount")
                        val requpdateddatetime = jsonModel.getString("requpdateddatetime")
                        val requestid = jsonModel.getString("requestid")
                        val shiftdate = jsonModel.getString("shiftdate")
                        val employeeid = jsonModel.getString("employeeid")
                        val employeename = jsonModel.getString("employeename")
                        val callingcode = jsonModel.getString("callingcode")
                        val primarymobile = jsonModel.getString("primarymobile")
                        val emailid = jsonModel.getString("emailid")
                        val senderid = jsonModel.getString("senderid")
                        val sendername = jsonModel.getString("sendername")
                        val sendersourceid = jsonModel.getString("sendersourceid")
                        val sendersourcename = jsonModel.getString("sendersourcename")
                        val requesttypeid = jsonModel.getString("requesttypeid")
                        val requesttypename = jsonModel.getString("requesttypename")
                        val requeststatusid = jsonModel.getString("requeststatusid")
                        val requeststatustypename = jsonModel.getString("requeststatustypename")
                        val comment = jsonModel.getString("comment")
                        // Only the comment is trimmed; every other field is passed on exactly as
                        // read.
                        val commentc = comment.trim()

                        // The last constructor argument is always false for freshly parsed rows.
                        listResult.add(
                            Result(
                                totalcount, reqaddeddate, requpdateddate, requpdateddatetime, requestid, shiftdate,
                                employeeid, employeename, callingcode, primarymobile, emailid, senderid, sendername,
                                sendersourceid, sendersourcename, requesttypeid, requesttypename, requeststatusid,
                                requeststatustypename, commentc.toString(), imagepath, workRequestData, bj, false
                            )
                        )
                    }

                    if (showLoader) {
                        presenter.view.hideProgress()
                    }

                    // The second field of the list model is set to the text "null".
                    val listModel = AttendanceWorkRequestListModel(listResult, "null")
                    presenter.view.showDetails(listModel)
                } else {
                    if (showLoader) {
                        presenter.view.hideProgress()
                    }
                    presenter.view.showSuccess()
                }
            } else {
                // For a non-2xx response, the error body must hold an "error" object with
                // "message" and "number". If it doesn't, the catch below reports the parse
                // exception instead.
                val errorBody = JSONObject(response.errorBody()!!.string())
                val json = errorBody.getJSONObject("error")
                if (showLoader) {
                    presenter.view.hideProgress()
                }
                presenter.view.showMessage(json.get("message").toString(), json.getString("number"))
            }
        } catch (e: Exception) {
            if (showLoader) {
                presenter.view.hideProgress()
            }
            // Any parse or cast failure, including a null body on a successful response, ends here
            // with number "-1".
            presenter.view.showMessage(e.message.toString(), "-1")
        }
    }
}
