/*
 * Drives a LeaveListView for attendance requests. loadRequestLogs fetches requests through
 * HrmsApiService.loadAttendanceRequest and parses each into a ResultItem2 with nested
 * RequestedData and RequestLogs, and processRequest sends an action through ButtonActionRequester
 * and reports a fixed message. parseRequestedData is shared by the insert, deletedata and update
 * sections of one request. HTTP-error, parse-error and network-failure outcomes hide loading, call
 * showError and then showEmpty, while an empty result gets showError only.
 */
package attendance.presenter

import android.util.Log
import app.approval2.ActionCallback
import app.approval2.ButtonActionRequester
import app.attendance.model.InsertDeleteUpdate
import app.attendance.model.DorraNixModel
import app.attendance.model.RequestLogs
import app.attendance.model.RequestedData
import app.attendance.model.ResultItem2
import app.leave.view.LeaveListView
import app.text.AppUtils
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

class RequestLogPresenter(val view: LeaveListView) {

    /**
     * Shows loading and sends requestParam through a new ButtonActionRequester whose result goes
     * to a RequestLogActionCallback bound to this requestCode; that callback hides loading.
     */
    fun processRequest(requestParam: JsonObject, requestCode: Int) {
        view.showLoading()
        val actionRequester = ButtonActionRequester()
        actionRequester.setResultListener(RequestLogActionCallback(requestCode, this))
        actionRequester.sendRequest(requestParam)
    }


    /**
     * Picks a showMessage text by requestCode: 2, 3 and 4 give the approved, revoked and rejected
     * texts, and any other code, such as 1, gives the cancelled text. The message is shown before
     * loading is hidden.
     */
    private class RequestLogActionCallback(private val requestCode: Int, private val presenter: RequestLogPresenter) :
        ActionCallback {
        override fun onSuccess() {
            when (requestCode) {
                2 -> presenter.view.showMessage(
                    "Punch log request approved"
                )
                3 -> presenter.view.showMessage(
                    "Revoke log request revoked"
                )
                4 -> presenter.view.showMessage(
                    "Request log request rejected"
                )
                else -> presenter.view.showMessage(
                    "Request log request cancelled"
                )
            }
            presenter.view.hideLoading()
        }

        /**
         * On error loading is hidden first, then message and errorNumber are passed on as
         * received.
         */
        override fun onError(message: String, errorNumber: String) {
            presenter.view.hideLoading()
            presenter.view.showError(message, errorNumber)
        }
    }





    /**
     * Always shows loading, then queues the request with AppConfig.contentTypeJson and
     * FormState.source; the anonymous callback below runs when the response or failure arrives.
     */
    fun loadRequestLogs(requestParam: JsonObject) {
        view.showLoading()
        ApiClient.createService(HrmsApiService::class.java)
            .loadAttendanceRequest(AppConfig.contentTypeJson, FormState.source, requestParam)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    try {
                        if (response.isSuccessful) {
                            val newsResponse = response.body()!!.string()
                            val jsonObject = JSONObject(newsResponse)
                            Log.d("DorraNixResponse", jsonObject.toString())
                            // A body without a "result" array throws into the catch, which shows
                            // the exception message and then showEmpty.
                            val result = jsonObject.getJSONArray("result")
                            // Each result item is sent to the view on its own, through
                            // showLeaveList wrapped in a DorraNixModel. The view gets one call per
                            // item, not one list.
                            if(result.length() > 0) {
                                for (i in 0 until result.length()) {
                                    // Each request must carry a "requesteddata" object; a missing
                                    // one throws and ends the loop, but items already passed to
                                    // the view stay shown.
                                    val curObj = result.getJSONObject(i)

                                    //Requested data
                                    val requesteddata = curObj.getJSONObject("requesteddata")
                                    var deletedata = JSONArray()
                                    var update = JSONArray()
                                    var insertdata = JSONArray()

                                    // Each section fills its own list, and a section that is
                                    // missing or JSON null leaves its list empty.
                                    val arrInsert = ArrayList<InsertDeleteUpdate>()
                                    val arrUpdate = ArrayList<InsertDeleteUpdate>()
                                    val arrDelete = ArrayList<InsertDeleteUpdate>()

                                    if (!requesteddata.isNull("insert")) {

                                        insertdata = requesteddata.getJSONArray("insert")

                                        parseRequestedData(arrInsert, insertdata)

                                    }
                                    if (!requesteddata.isNull("deletedata")) {
                                        deletedata = requesteddata.getJSONArray("deletedata")
                                        parseRequestedData(arrDelete, deletedata)

                                    }
                                    if (!requesteddata.isNull("update")) {

                                        update = requesteddata.getJSONArray("update")

                                        parseRequestedData(arrUpdate, update)

                                    }


                                    // A button value read as the text "null" leaves an empty
                                    // array; any other text must be a JSON array.
                                    val buttonres = curObj.getString("button")
                                    var buttonresarry = JSONArray()

                                    if (buttonres != "null") {
                                        buttonresarry = JSONArray(buttonres)
                                    }


                                    val requestLogs = ArrayList<RequestLogs>()
                                    // The "requestlogs" array is optional; when present, each
                                    // entry needs every key read below or handling of the whole
                                    // response stops in the catch.
                                    if (!curObj.isNull("requestlogs")) {
                                        val requestdatalogs = curObj.getJSONArray("requestlogs")
                                        for (j in 0 until requestdatalogs.length()) {
                                            val requestdataLog = requestdatalogs.getJSONObject(j)
                                            val attendancerequestlogid = requestdataLog.getString("attendancerequestlogid")
                                            val requeststatusid = requestdataLog.getString("requeststatusid")
                                            val requeststatustypename = requestdataLog.getString("requeststatustypename")
                                            val requesttypeid = requestdataLog.getString("requesttypeid")
                                            val requesttypename = requestdataLog.getString("requesttypename")
                                            val actioneremployeeid = requestdataLog.getString("actioneremployeeid")
                                            val actionername = requestdataLog.getString("actionername")
                                            var actionermessage = requestdataLog.getString("actionermessage")
                                            // The actioner message is trimmed, while the log's
                                            // imagepath is kept as received, without the
                                            // AppConfig.authKey prefix the request's own imagepath
                                            // gets below.
                                            actionermessage = actionermessage.trim()
                                            val imageres = requestdataLog.getString("imagepath")
                                            val reqaddeddate = requestdataLog.getString("reqlogaddeddate")
                                            requestLogs.add(
                                                RequestLogs(
                                                    attendancerequestlogid,
                                                    requeststatusid,
                                                    requeststatustypename,
                                                    requesttypeid,
                                                    requesttypename,
                                                    actioneremployeeid,
                                                    actionername,
                                                    actionermessage,
                                                    imageres,
                                                    reqaddeddate
                                                )
                                            )
                                        }
                                    }

                                    // This comment is trimmed but not checked for "null", unlike
                                    // the request-level comment below.
                                    val comment = requesteddata.getString("comment")
                                    val requestedDataModel = RequestedData(
                                        delete = arrDelete,
                                        insert = arrInsert,
                                        update = arrUpdate,
                                        comment = comment.trim(),
                                        shiftdate = requesteddata.getString("shiftdate")
                                    )

                                    var imagePath = "null"

                                    var imageres: String
                                    // An empty or "null" path stays the literal "null". Any other
                                    // path gets the AppConfig.authKey prefix.
                                    if (curObj.getString("imagepath") != "") {
                                        imageres = curObj.getString("imagepath")
                                        if (curObj.getString("imagepath") != "null")
                                            imagePath = AppConfig.authKey+ imageres
                                    } else {
                                        imagePath = "null"
                                    }

                                    // All fields are read as text, including sendersourceid, which
                                    // the punch-log parser reads as an Int. The comment becomes
                                    // "-" when it reads as "null" and is trimmed otherwise;
                                    // previousdata is kept as the text getString returns.
                                    val resultItem2 = ResultItem2(
                                        reqaddeddate = curObj.getString("reqaddeddate"),
                                        requpdateddate = curObj.getString("requpdateddate"),
                                        requestid = curObj.getString("requestid"),
                                        employeeid = curObj.getString("employeeid"),
                                        employeename = curObj.getString("employeename"),
                                        callingcode = curObj.getString("callingcode"),
                                        primarymobile = curObj.getString("primarymobile"),
                                        emailid = curObj.getString("emailid"),
                                        senderid = curObj.getString("senderid"),
                                        sendername = curObj.getString("sendername"),
                                        sendersourceid = curObj.getString("sendersourceid"),
                                        sendersourcename = curObj.getString("sendersourcename"),
                                        requesttypeid = curObj.getString("requesttypeid"),
                                        requesttypename = curObj.getString("requesttypename"),
                                        requeststatusid = curObj.getString("requeststatusid"),
                                        requeststatustypename = curObj.getString("requeststatustypename"),
                                        comment = if (curObj.getString("comment") != "null") curObj.getString("comment").trim() else "-",
                                        imagepath = imagePath,
                                        button = buttonresarry,
                                        requesteddata = requestedDataModel,
                                        previousdata = curObj.getString("previousdata"),
                                        requestlogs = requestLogs
                                    )
                                    // Error is set to the text "null" on this success path.
                                    val leaveList = DorraNixModel(
                                        result = resultItem2,
                                        error = "null"
                                    )
                                    // hideLoading runs once per item, so the view receives it
                                    // repeatedly on a response with several items.
                                    view.hideLoading()
                                    view.showLeaveList(leaveList)

                                }
                            }else{
                                // An empty "result" array is reported as the error "No Request"
                                // with "-1", and showEmpty is not called here.
                                view.hideLoading()
                                view.showError("No Request","-1")

                            }
                        } else {
                            // A non-2xx body must be JSON with an "error" object holding "message"
                            // and "number"; otherwise parsing throws into the catch. After the
                            // error is shown, showEmpty is also called.
                            val erroeres = response.errorBody()!!.string()
                            val jsError = JSONObject(erroeres)
                            val jsnError = jsError.getJSONObject("error")
                            view.hideLoading()
                            view.showError(jsnError["message"].toString(), jsnError.getString("number"))
                            view.showEmpty()
                        }
                    } catch (e: java.lang.Exception) {
                        // Any exception, including one thrown partway through the item loop, hides
                        // loading and reports its message with "-1"; items already delivered are
                        // not withdrawn.
                        view.hideLoading()
                        view.showError(e.message.toString(), "-1")
                        view.showEmpty()
                    }
                }

                // Any transport failure is reported as "No internet connection" with "-1", then
                // showEmpty.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    view.hideLoading()
                    view.showError("No internet connection", "-1")
                    view.showEmpty()

                }
            })
    }

    /**
     * Appends one InsertDeleteUpdate per element to arrayList without clearing it. The time kept
     * is the second space-separated token of "transactiondatetime": for "X 14:30:00"
     * AppUtils.toTwelveHourTime gets "14:30:00", and for "A B C" it gets "B". A value without a
     * space throws IndexOutOfBoundsException, which the caller's catch handles like the JSON
     * errors.
     */
    @Throws(JSONException::class)
    fun parseRequestedData(
        arrayList: ArrayList<InsertDeleteUpdate>,
        requestedDataJsonArray: JSONArray
    ) {
        for (k in 0 until requestedDataJsonArray.length()) {
            val requestedDataObject = requestedDataJsonArray.getJSONObject(k)
            val transactionDate =
                AppUtils.toTwelveHourTime(requestedDataObject.getString("transactiondatetime").split(" ")[1])
            arrayList.add(
                InsertDeleteUpdate(
                    message = requestedDataObject.getString("message"),
                    transactionid = requestedDataObject.getString("transactionid"),
                    transactiondatetime = transactionDate,
                    transactionlocation = requestedDataObject.getString("transactionlocation")
                )
            )
        }
    }

}
