/*
 * Sends a punch request through the Retrofit HRMS service, authorized with FormState.source, and
 * reports the outcome to one registered ApprovalActionCallback. setResultListener has to run
 * before markAttendance, because the lateinit listener is read when the asynchronous response
 * arrives. A successful body yields the transactiondatetime of the first result entry. An error
 * body yields its error message and number. Transport failures and any exception while reading or
 * parsing report code "-1".
 */
package app.approval2

import android.util.Log
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

class ExpenseSubmitter{

    /**
     * Holds the last listener passed to setResultListener; each submission reports to whichever
     * listener is set when its response arrives.
     */
    private lateinit var onResultOfMarkAttendance: ApprovalActionCallback

    fun markAttendance(request_param: JsonObject) {


        ApiClient.createService(HrmsApiService::class.java)
            .submitMobilePunch(
                contentType = AppConfig.contentTypeJson,
                authorization = FormState.source,
                requestParams = request_param
            )
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                    try {
                        if (response!!.isSuccessful) {
                            val responseBody = response.body()!!.string()
                            val obj = JSONObject(responseBody)

                            Log.d("res-markAttendance", obj.toString())


                            // Only the first result entry is read; an empty or missing array
                            // throws JSONException, which the catch reports with code -1.
                            var result = obj.getJSONArray("result")
                            val resObj = result.getJSONObject(0)
                            var transactiondatetime = resObj.getString("transactiondatetime")

                            onResultOfMarkAttendance.onSuccess(transactiondatetime)

                        } else {
                            val error = response.errorBody()!!.string()
                            val obj = JSONObject(error)
                            // Expects an error body shaped like
                            // {"error":{"message":...,"number":...}}; any other shape lands in the
                            // catch.
                            val error_obj = obj.getJSONObject("error")
                            val error_msg = error_obj.get("message")
                            val error_code = error_obj.getString("number")


                            onResultOfMarkAttendance.onFailed(error_msg.toString(),error_code)
                        }
                    } catch (e: Exception) {
                        onResultOfMarkAttendance.onFailed(e.message.toString(), "-1")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {

                    onResultOfMarkAttendance.onFailed(t!!.message.toString(), "-1")
                }
            })
    }

    fun setResultListener(onResultOfMarkAttendance: ApprovalActionCallback) {
        this.onResultOfMarkAttendance = onResultOfMarkAttendance
    }
}
