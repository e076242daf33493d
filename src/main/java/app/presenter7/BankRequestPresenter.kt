/*
 * Loads request records over the network, turns each one into a GiftRequestLeaveModel for the
 * view, and forwards actions to LeaveActionPerformer. fetchRequests enqueues an asynchronous call
 * and parses the JSON body by hand with org.json. Failures end with hideLoading, onError and
 * onCancel, while success sends one parseResponse per entry of the result array. submitAction
 * hands the parameters to LeaveActionPerformer, and the nested ActionCallback turns the reported
 * status into a message or an error chosen by the action code.
 */
package app.presenter7

import android.util.Log
import app.approval2.LeaveActionPerformer
import app.approval2.UploadStatusCallback
import app.callback5.ResponseCallback
import app.leave.gift.GiftRequestLeaveModel
import app.leave.gift.RequestLogs
import app.leave.gift.RequestedData
import app.leave.gift.Result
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
 * view is public so ActionCallback can report through the same callback this presenter was built
 * with.
 */
class BankRequestPresenter(val view: ResponseCallback) {

    fun fetchRequests(requestparam: JsonObject) {

        // onComplete is sent before the call starts. Every outcome below sends hideLoading before its
        // own report.
        view.onComplete()
        val apiInterface =
            ApiClient.createService(HrmsApiService::class.java)
        // requestparam is passed to loadLeaveRequest unchanged, alongside the JSON content type
        // and FormState.source.
        val call = apiInterface.loadLeaveRequest(
            AppConfig.contentTypeJson,
            FormState.source,
            requestparam
        )
        // enqueue runs the call off the calling thread; on Android, Retrofit delivers onFailure
        // and onResponse back on the main thread.
        call.enqueue(object : Callback<ResponseBody> {
            // Every transport failure is reported as no connection with code "-1", whatever the
            // Throwable was.
            override fun onFailure(call: Call<ResponseBody>, error: Throwable) {

                view.hideLoading()
                view.onError("No internet connection", "-1")
                view.onCancel()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    // A non-2xx error body must be JSON shaped as {"error": {"message",
                    // "number"}}. Any other shape, or a null errorBody, throws and lands in the
                    // catch below with code "-1".
                    if (!response.isSuccessful) {
                        val errorResult = response.errorBody()!!.string()
                        val jObjError = JSONObject(errorResult).getJSONObject("error")

                        view.hideLoading()
                        view.onError(
                            jObjError.get("message").toString(),
                            jObjError.getString("number")
                        )
                        view.onCancel()
                    } else {

                        val result = response.body()!!
                        // string() reads the body once and closes it, so all later parsing works
                        // from resultValue.
                        val resultValue = result.string()
                        val jsonObj = JSONObject(resultValue)
                        Log.d("success", jsonObj.toString())
                        // getJSONArray throws if "result" is missing or is not an array, and the
                        // catch reports that.
                        val jsonResult = jsonObj.getJSONArray("result")

                        // An empty array reports "No Request" without onCancel, and the loop below
                        // then runs zero times.
                        if (jsonResult.length() <= 0) {
                            view.hideLoading()
                            view.onError("No Request", "-1")


                        }
                        // Each entry is delivered separately, each preceded by hideLoading. A parse
                        // error in one entry stops the rest, while entries already delivered stay
                        // delivered.
                        for (index in 0 until jsonResult.length()) {
                            val jsonObject = jsonResult.getJSONObject(index)

                            val requestResultObject = jsonObject.getJSONObject("requesteddata")
                            val civilDto: JSONArray
                            // button is read as text because getString returns "null" for a JSON
                            // null. That text becomes an empty array; any other text is an array
                            // serialised by getString and parses back.
                            val jsonString = jsonObject.getString("button")
                            civilDto = if (jsonString == "null") {
                                JSONArray()
                            } else {
                                JSONArray(jsonString )
                            }

                            // Every field is read with getString, so a missing key throws
                            // JSONException and stops parsing of this entry and all later ones.
                            val requestedData = RequestedData(
                                requestResultObject.getString("employeeid"),
                                requestResultObject.getString("giftedbyleaveid"),
                                requestResultObject.getString("giftedbyleavepolicyid"),
                                requestResultObject.getString("giftedbyleavetypeid"),
                                requestResultObject.getString("gifteddate"),
                                requestResultObject.getString("leavecount"),
                                requestResultObject.getString("leavename"),
                                requestResultObject.getString("leavetypename"),
                                requestResultObject.getString("monthid"),
                                requestResultObject.getString("seekername")
                            )
                            val requestLogs = ArrayList<RequestLogs>()
                            // isNull is true both when requestlogs is absent and when it is JSON
                            // null, so either case leaves requestLogs empty.
                            if(jsonObject.isNull("requestlogs")==false) {
                                val requestLogsArray = jsonObject.getJSONArray("requestlogs")


                                for (i in 0 until requestLogsArray.length()) {
                                    val requestLogObject = requestLogsArray.getJSONObject(i)
                                    requestLogs.add(
                                        RequestLogs(
                                            requestLogObject.getString("leaverequestlogid"),
                                            requestLogObject.getString("leavetypeid"),
                                            requestLogObject.getString("leavetypename"),
                                            requestLogObject.getString("leavecategoryid"),
                                            requestLogObject.getString("leavecategoryname"),
                                            requestLogObject.getString("leaverequestid"),
                                            requestLogObject.getString("leaverequesttypeid"),
                                            requestLogObject.getString("leaverequesttypename"),
                                            requestLogObject.getString("leaveid"),
                                            requestLogObject.getString("leavename"),
                                            requestLogObject.getString("requeststatusid"),
                                            requestLogObject.getString("requeststatustypename"),
                                            requestLogObject.getString("actioneremployeeid"),
                                            requestLogObject.getString("actionername"),
                                            requestLogObject.getString("actionermessage").trim(),
                                            requestLogObject.getString("imagepath"),
                                            requestLogObject.getString("reqlogaddeddate")

                                        )
                                    )
                                }
                            }
                            // The arguments are positional and must follow Result's constructor
                            // order.
                            val result = Result(



                                civilDto,
                                jsonObject.getString("callingcode"),
                                if (jsonObject.getString("comment")=="null") "-" else  jsonObject.getString("comment").trim(),
                                jsonObject.getString("controlls"),
                                jsonObject.getString("emailid"),
                                jsonObject.getString("employeeid"),
                                jsonObject.getString("employeename"),
                                if (jsonObject.getString("imagepath").isNullOrEmpty() || jsonObject.getString("imagepath") =="null") "null" else AppConfig.authKey + jsonObject.getString("imagepath"),
                                jsonObject.getString("previousdata"),
                                jsonObject.getString("primarymobile"),
                                jsonObject.getString("reqaddeddate"),


                                requestedData,
                                jsonObject.getString("requestid"),
                                requestLogs,
                                jsonObject.getString("requeststatusid"),
                                jsonObject.getString("requeststatustypename"),
                                jsonObject.getString("requesttypeid"),
                                jsonObject.getString("requesttypename"),
                                jsonObject.getString("requpdateddate"),

                                jsonObject.getString("senderid"),
                                jsonObject.getString("sendername"),
                                jsonObject.getString("sendersourceid"),
                                jsonObject.getString("sendersourcename")
                            )
                            // Each entry is wrapped on its own with the text "null" as the second
                            // argument, so the view receives one model per entry rather than a
                            // list.
                            val empRequestTypeModel = GiftRequestLeaveModel(
                                result, "null")
                            view.hideLoading()
                            view.parseResponse(empRequestTypeModel)
                        }
                    }
                }
                catch (e: Exception){
                    // Catches everything thrown in the block: NullPointerException from the !! on
                    // body or errorBody, and JSONException from parsing. The exception message
                    // becomes the error text with code "-1".
                    view.hideLoading()
                    view.onError(e.message.toString(), "-1")
                    view.onCancel()
                }

            }
        })
    }

    /**
     * onComplete is sent first, as in fetchRequests. The outcome arrives later through
     * ActionCallback, which gets this presenter so it can reach view.
     */
    fun submitAction(requestparam: JsonObject, action: Int){
        view.onComplete()

        val actionPerformer = LeaveActionPerformer()
        // callback is set before performLeaveAction so that any status the call reports has a
        // receiver.
        actionPerformer.callback = ActionCallback(action, this)
        actionPerformer.performLeaveAction(requestparam)
    }

    /**
     * Maps the action code to a message: 2 approved, 4 rejected, 3 revoked, any other code
     * cancelled. hideLoading follows the message.
     */
    class ActionCallback(private val action: Int, private val presenter: BankRequestPresenter) :
        UploadStatusCallback {
        /**
         * For example, submitAction(params, 4) ends here with "Gift leave request rejected" and
         * then hideLoading, while code 5 falls to the else branch and reads as cancelled.
         */
        override fun onStarted() {

            when (action) {
                2 -> {
                    presenter.view.onMessage("Gift leave request approved")
                }
                4 -> {
                    presenter.view.onMessage("Gift leave request rejected")
                }
                3 -> {
                    presenter.view.onMessage("Gift leave request revoked")
                }
                else -> {
                    presenter.view.onMessage("Gift leave request cancelled")
                }
            }
            presenter.view.hideLoading()
        }

        /**
         * hideLoading comes before onError here, the reverse of onStarted's order, and no onCancel
         * is sent, unlike the failures in fetchRequests.
         */
        override fun onFailed(message: String, errorNumber: String) {
            presenter.view.hideLoading()
            presenter.view.onError(message, errorNumber)
        }
    }

}
