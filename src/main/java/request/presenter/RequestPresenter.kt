/*
 * Runs the network work for bank-detail change requests and reports every outcome through a
 * LeaveRequestCallback view. loadRequestDetail fetches one request with getBankRequest, parses the
 * raw JSON by hand into a BankDetailsResponse and hands it over with onListResponse. submitAction
 * posts a new bank request with createEmpBankRequest and calls onCancel when the server reports it
 * executed. applyAction passes the work to an EmployeeButtonActionRequest and turns its completion
 * into a message chosen by action id. The two Retrofit methods call onFinish before sending and
 * hideProgress on every result. Errors arrive as onError(message, number), with "-1" for failures
 * found on the device.
 */
package request.presenter

import android.annotation.SuppressLint
import android.util.Log
import app.approval2.DriveActionListener
import app.approval2.EmployeeButtonActionRequest
import io.hrms.ixnodor.AppConfig
import leave.callback.LeaveRequestCallback
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.JsonObject
import request.detail.BankDetailsResponse
import request.detail.NewBankDetailItem
import request.detail.OldBankDetailItem
import request.detail.RequestLog
import request.detail.RequestResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState
import java.util.ArrayList

/**
 * The view is the only state kept. Each method calls ApiClient.createService again, so separate
 * calls share no request objects.
 */
class RequestPresenter(val view: LeaveRequestCallback)
{
    /**
     * Fetches one bank-detail change request by id and hands the old and new details, logs and
     * available actions to the view. The view's onFinish is called before the call goes out, and
     * hideProgress is called before every result or error is delivered.
     */
    @SuppressLint("LogNotTimber")
    fun loadRequestDetail(requestId:String) {

        view.onFinish()

        // The request carries the JSON content type, FormState.source and the request id. enqueue
        // runs it asynchronously, and one of the two callbacks below receives the outcome.
        val request = ApiClient.createService(
            HrmsApiService::class.java

        ).getBankRequest(
            AppConfig.contentTypeJson,
            FormState.source,
            requestId
        )

                request.enqueue(object : Callback<ResponseBody> {

                    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                        try {
                            // If the response or its body is null, the !! throws here and control
                            // goes to the catch. The catch reports the exception message with "-1"
                            // and offers a retry.
                            if (response!!.isSuccessful) {

                                val jsonobject = JSONObject(response.body()!!
                                    .string())
                                Log.d("success", jsonobject.toString())


                                // A missing or non-array "result" throws a JSONException, which
                                // the catch reports with a retry.
                                val resultArray = jsonobject.getJSONArray("result")

                                // An empty result array is reported as "No Request" with code
                                // "-1". Unlike the other error paths, this one never calls
                                // onRetry.
                                if (resultArray.length() > 0) {

                                    val resultObj = resultArray.getJSONObject(0)
                                    // The button value is read as text. The code treats the text
                                    // "null" as no buttons. Any other text is parsed again below
                                    // as a JSON array, and text that is not an array makes the
                                    // load fail through the catch.
                                    val button = resultObj.getString("button")

                                    // Starts as an empty array, so the view gets a non-null button
                                    // array even when the server sends no buttons.
                                    var jsonArrayButton = JSONArray()


                                    if(button!="null") {
                                        jsonArrayButton = JSONArray(button)
                                    }

                                    // Both keys must be present and must hold arrays, or
                                    // getJSONArray throws and the whole load fails with a retry.
                                    val newbankdetails = resultObj.getJSONArray("newbankdetail")
                                    val oldbankdetails = resultObj.getJSONArray("oldbankdetail")


                                    // Each list ends up with at most one entry, because only index
                                    // 0 of each detail array is copied.
                                    val newDetailList = ArrayList<NewBankDetailItem>()
                                    val oldDetailList = ArrayList<OldBankDetailItem>()



                                    // Only the first entry of newbankdetail and oldbankdetail is
                                    // read. An empty newbankdetail throws, and the catch below
                                    // reports that with code "-1" and a retry. An empty
                                    // oldbankdetail (no previous account) leaves the old list empty.
                                    newDetailList.add(

                                        NewBankDetailItem(

                                            newbankdetails.getJSONObject(0).getString("accountholdername"),
                                            newbankdetails.getJSONObject(0).getString("accountnumber"),
                                            newbankdetails.getJSONObject(0).getString("banknameid"),
                                            newbankdetails.getJSONObject(0).getString("codename"),
                                            newbankdetails.getJSONObject(0).getString("accounttype"),
                                            newbankdetails.getJSONObject(0).getString("bankname"),
                                            if(newbankdetails.getJSONObject(0).getString("micrcode")=="null"){"-"} else{ newbankdetails.getJSONObject(0).getString("micrcode")},
                                            newbankdetails.getJSONObject(0).getString("ifsccode"),
                                            newbankdetails.getJSONObject(0).getString("branchname"))
                                    )


                                    // For both the new and old details, a micrcode of "null" is
                                    // shown as "-". The other fields pass through as they are,
                                    // even when they read "null".
                                    if (oldbankdetails.length() > 0) oldDetailList.add(

                                        OldBankDetailItem(

                                            oldbankdetails.getJSONObject(0).getString("accountholdername"),
                                            oldbankdetails.getJSONObject(0).getString("accountnumber"),
                                            oldbankdetails.getJSONObject(0).getString("banknameid"),
                                            oldbankdetails.getJSONObject(0).getString("codename"),
                                            oldbankdetails.getJSONObject(0).getString("accounttype"),
                                            oldbankdetails.getJSONObject(0).getString("bankname"),
                                            if(oldbankdetails.getJSONObject(0).getString("micrcode")=="null"){"-"} else{ oldbankdetails.getJSONObject(0).getString("micrcode")},
                                            oldbankdetails.getJSONObject(0).getString("ifsccode"),
                                            oldbankdetails.getJSONObject(0).getString("branchname"))
                                    )

                                    val logList = ArrayList<RequestLog>()

                                    // isNull is true when requestlogs is absent or JSON null, and
                                    // in both cases logList stays empty.
                                    if(!resultObj.isNull("requestlogs")) {


                                        val requestlogs = resultObj.getJSONArray("requestlogs")


                                        // Copies the logs in server order. With 3 logs, i takes
                                        // the values 0, 1 and 2. Any log missing one of the seven
                                        // keys throws, and then no partial list is delivered.
                                        var i = 0

                                        while (i < requestlogs.length()) {


                                            logList.add(
                                                RequestLog(
                                                    requestlogs.getJSONObject(i)
                                                        .getString("requeststatusid"),
                                                    requestlogs.getJSONObject(i)
                                                        .getString("requeststatustypename"),
                                                    requestlogs.getJSONObject(i)
                                                        .getString("employeeid"),
                                                    requestlogs.getJSONObject(i)
                                                        .getString("actionername"),
                                                    requestlogs.getJSONObject(i)
                                                        .getString("actionermessage"),
                                                    requestlogs.getJSONObject(i)
                                                        .getString("imagepath"),
                                                    requestlogs.getJSONObject(i)
                                                        .getString("reqlogaddeddate")
                                                )
                                            )

                                            i++
                                        }
                                    }

                                    var imagePath = resultObj.getString("imagepath")

                                    // A usable path gets AppConfig.authKey put in front. For
                                    // example, "a.jpg" becomes authKey followed by "a.jpg". An
                                    // empty or "null" path is stored as the literal text "null",
                                    // so the view only has to check for one value.
                                    if(!imagePath.isNullOrEmpty() && imagePath!="null" ) {
                                         imagePath =  AppConfig.authKey+resultObj.getString("imagepath")
                                    }else{
                                         imagePath = "null"
                                    }
                                    // The arguments are positional, so they must follow the order
                                    // of RequestResult's constructor. Only comment is named. A
                                    // comment of "null" becomes "-", and any other comment is
                                    // trimmed.
                                    val resp = BankDetailsResponse(

                                        RequestResult(

                                            resultObj.getString("sendername"),
                                            resultObj.getString("employeerequesttypeid"),
                                            logList,
                                            resultObj.getString("sendersourceid"),
                                            resultObj.getString("requeststatusid"),
                                            resultObj.getString("employeeid"),
                                            resultObj.getString("employeerequesttypename"),
                                            resultObj.getString("requeststatustypename"),
                                            resultObj.getString("reqaddeddate"),
                                            newDetailList,
                                            jsonArrayButton,
                                            resultObj.getString("senderid"),
                                                imagePath,
                                            resultObj.getString("requestid"),
                                            resultObj.getString("sendersourcename"),
                                            comment=if(resultObj.getString("comment") == "null" )
                                            {"-"}
                                            else { resultObj.getString("comment").trim() },

                                           oldDetailList,
                                            resultObj.getString("employeename")
                                        )
                                    ,"null")

                                    // The progress indicator is hidden before the parsed result is
                                    // handed to the view.
                                    view.hideProgress()
                                    view.onListResponse(resp)
                                }else
                                {
                                    view.hideProgress()
                                    view.onError("No Request", "-1")

                                }

                            } else {

                                // The error body is expected to be JSON with an "error" object.
                                // For example, {"error":{"message":"Denied","number":"403"}} gives
                                // onError("Denied", "403"). A body that is not JSON throws, and
                                // the catch then reports the parse message with "-1".
                                val jObjError = JSONObject(response.errorBody()!!
                                    .string())

                                val jObj = jObjError.getJSONObject("error")

                                view.hideProgress()

                                // get("message").toString() accepts a message of any JSON type.
                                // getString("number") returns a numeric code as text.
                                view.onError(jObj.get("message").toString(), jObj.getString("number"))
                                view.onRetry()
                            }
                        }catch (e:Exception){

                            // If the exception has no message, the template turns it into the text
                            // "null".
                            view.hideProgress()
                            view.onError("${e.message}", "-1")
                            view.onRetry()
                        }
                    }

                    // Every transport failure is reported as "No internet connection", whatever
                    // the throwable was. t is not inspected.
                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                        view.hideProgress()
                        view.onError("No internet connection", "-1")
                        view.onRetry()
                    }
                }
                )
    }

    /**
     * The outcome arrives through the listener, not from this method. onComplete only posts a
     * message and never calls the view's hideProgress.
     */
    fun applyAction(params: JsonObject, actionId: Int) {

        // A new action request object is made for each call, so listeners from earlier calls are
        // not reused.
        val requestauths = EmployeeButtonActionRequest()

        // The listener is attached before employeeButtonAction is called at the end of this
        // method.
        requestauths.setListener(object : DriveActionListener {
            override fun onComplete() {


                // Action id 3 shows "Request Revoked" and 4 shows "Request Rejected". Any other id
                // shows "Request Cancelled", so actionId 5 or 0 also gives that message.
                when (actionId) {

                    3 -> {
                        view.onMessage("Request Revoked")

                    }

                    4 -> {
                        view.onMessage("Request Rejected")


                    }

                    else->{
                        view.onMessage("Request Cancelled")
                    }
                }
            }

            @SuppressLint("LogNotTimber")
            override fun onMessage(message: String, errorNumber: String) {
                // The error path hides progress and then reports the error. No retry is offered.
                view.hideProgress()
                view.onError(message, errorNumber)

            }
        })
        // Unlike the other two methods, this one does not call view.onFinish before starting.
        requestauths.employeeButtonAction(params)

    }

    /**
     * Sends a new bank-detail request built from params. The first result entry's isexecuted
     * decides the outcome: true calls onCancel and false reports "Not executed". None of its error
     * paths call onRetry.
     */
    @SuppressLint("LogNotTimber")
    fun submitAction(params:JsonObject){

        view.onFinish()

        // Uses the same content type and FormState.source as the detail fetch, but sends the
        // caller's JsonObject as the body.
        val request = ApiClient.createService(
            HrmsApiService::class.java

        ).createEmpBankRequest(
                AppConfig.contentTypeJson,
                FormState.source,
                params
            )

        request.enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                try {
                    if (response!!.isSuccessful) {

                        val jsonobject = JSONObject(response.body()!!
                            .string())
                        Log.d("success",jsonobject.toString())

                        val resultArray = jsonobject.getJSONArray("result")
                        // Only the first result entry is checked. An empty result array or a
                        // missing isexecuted key throws, and the catch reports that with "-1".
                        val isexecuted = resultArray.getJSONObject(0).getBoolean("isexecuted")

                        if(isexecuted){

                            view.onCancel()
                        }
                        else{
                            view.onError("Not executed", "-1")
                        }
                        // On this path hideProgress runs after onCancel or onError. Everywhere else it
                        // runs before the error is reported.
                        view.hideProgress()

                    } else {

                        // This has the same error-body layout as loadRequestDetail. A body that is
                        // not JSON fails through the catch with the parse message.
                        val jObjError = JSONObject(response.errorBody()!!
                            .string())

                        val jObj = jObjError.getJSONObject("error")

                        view.hideProgress()

                        view.onError(jObj.get("message").toString(), jObj.getString("number"))
                    }
                }catch (e:Exception){

                    view.hideProgress()
                    view.onError("${e.message}", "-1")
                }
            }

            // Here too, any transport failure becomes "No internet connection" with "-1".
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                view.hideProgress()
                view.onError("No internet connection", "-1")
            }
        }
        )

    }


}
