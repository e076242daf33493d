/*
 * Fetches a list of exit requests through HrmsApiService.loadExitRequest and hands each parsed row
 * to a HolidayLoadCallback. It also relays the outcome of an exit button action run by
 * ExitButtonActionRequest. The list call is queued with Retrofit, so parsing and every view
 * callback happen in the Callback after loadExitEmployees has returned. Each JSON row becomes an
 * EmployeeExitRequestListModel, with its three timestamps cut to the date and formatted by
 * AppUtils. Failures reach view.onError with a message and a code, which is "-1" for errors raised
 * on the device.
 */
package exitrequest

import android.util.Log
import app.approval2.DriveSelectionListener
import app.approval2.ExitButtonActionRequest
import app.holiday.callback.HolidayLoadCallback
import app.text.AppUtils
import employee.exit.EmployeeExitRequestListModel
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

class ExitEmployeeLoader(val view: HolidayLoadCallback) {

    /**
     * A completed action reaches the view through onRetry only when value is 2; for any other
     * value it produces no callback. A failure always calls onLoadStart and then onError.
     */
    fun runRequest(requestparam: JsonObject, value:Int) {
        ExitButtonActionRequest().also { request ->
            request.setListener(object : DriveSelectionListener {
                override fun onComplete() {
                    if(value==2)
                        view.onRetry()
                }

                override fun onMessage(message: String, code: String) {
                    view.onLoadStart()
                    view.onError(message,code)
                }
            })
            request.exitButtonAction(requestparam)
        }
    }
    /**
     * onLoadFinish is called before the call is queued. Every outcome path below calls
     * onLoadStart, and on success it runs once per row, so a list of three rows gives three
     * onLoadStart calls.
     */
    fun loadExitEmployees(request_paramter: JsonObject) {
        view.onLoadFinish()
        ApiClient.createService(HrmsApiService::class.java)
            .loadExitRequest(AppConfig.contentTypeJson, FormState.source, request_paramter)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try {
                        if (response.isSuccessful) {
                            // A missing body throws on the !! and is reported by the catch with
                            // code "-1"; a body without a "result" array fails the same way.
                            val jsonObject = JSONObject(response.body()!!.string())
                            Log.d("exitEmployeesuccess", jsonObject.toString())
                            val resultJson = jsonObject.getJSONArray("result")
                            if (resultJson.length() > 0) {
                                for (i in 0 until resultJson.length()) {
                                    val info = resultJson.getJSONObject(i)
                                    // A value that is not a string, including JSON null, fails
                                    // this cast. Rows already delivered stay with the view, and
                                    // the rest of the list is reported as an error.
                                    val reqAddedDate =
                                        info.get("reqaddeddate") as String
                                    val reqUpdatedDate = info.get("requpdateddate") as String
                                    val exitDate = info.get("expectedexitdate") as String
                                    // Only the date part before the "T" of the timestamp is shown
                                    val addedDate =
                                        AppUtils.formatDateForDisplay(reqAddedDate.split("T")[0])
                                    val updatedDate = AppUtils.formatDateForDisplay(reqUpdatedDate.split("T")[0])
                                    // A value without "T" is passed whole; "YYYY-MM-DDThh:mm:ss"
                                    // becomes "YYYY-MM-DD" before formatting.
                                    val expectedExitDate = AppUtils.formatDateForDisplay(exitDate.split("T")[0])
                                    // getString gives the text "null" for a JSON null and the text
                                    // of an array otherwise, and JSONArray reparses that text; a
                                    // missing key throws before this test.
                                    val buttonJson = if(info.getString("button")!="null")
                                        JSONArray(info.getString("button"))
                                    else JSONArray()

                                    // A missing, empty or null image is passed on as the literal
                                    // string "null"; otherwise the path is prefixed with
                                    // AppConfig.authKey.
                                    val imagePath = if(info.getString("imagepath").isNullOrEmpty() or (info.getString("imagepath")=="null"))
                                        "null"
                                    else
                                        AppConfig.authKey+info.getString("imagepath")
                                    // A getInt or getString on a missing or non-numeric field
                                    // throws and ends the loop through the catch.
                                    val employeeResult = EmployeeExitRequestListModel(
                                        fullCount = info.getString("fullcount"),
                                        employeeCode = info.getString("employeecode"),
                                        emailId = info.getString("emailid"),
                                        employeeId = info.getInt("employeeid"),
                                        employeeName = info.getString("employeename"),
                                        imagePath = imagePath,
                                        reqaddeddate = addedDate,
                                        requeststatusid = info.getInt("requeststatusid"),
                                        subscriptionExitReasonId = info.getInt("subscriptionexitreasonid"),
                                        exitRequestId = info.getInt("exitrequestid"),
                                        reasonTypeId = info.getInt("reasontypeid"),
                                        reason = info.getString("reason"),
                                        requestId = info.getInt("requestid"),
                                        requestUpdatedDate = updatedDate,
                                        requestReviseDate = info.getString("requestrevisedate"),
                                        expectedExitDate = expectedExitDate,
                                        senderId = info.getInt("senderid"),
                                        addedByName = info.getString("addedbyname"),
                                        button = buttonJson
                                        )
                                    view.onHolidayData(employeeResult)
                                    view.onLoadStart()
                                }
                            } else {
                                // An empty result array is not treated as an error: it ends with
                                // onLoadStart and then onNoData.
                                view.onLoadStart()
                                view.onNoData()
                            }
                        } else {
                            // The error body must hold an "error" object with "message" and
                            // "number"; any other shape throws here and is reported by the catch
                            // instead.
                            val errorObject = JSONObject(response.errorBody()!!.string())
                            val error = errorObject.getJSONObject("error")
                            view.onLoadStart()
                            view.onError(error["message"].toString(),error.getString("number"))
                        }
                    } catch (e: Exception) {
                        view.onLoadStart()
                        // When the exception has no message, toString turns the null into the text
                        // "null".
                        view.onError(e.message.toString(),"-1")
                    }
                }

                // Every transport failure, whatever t holds, is shown as the same no-connection
                // message with code "-1".
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    view.onLoadStart()
                    view.onError("No internet connection","-1")
                }
            })
    }
}
