/*
 * Sends a punch request through submitMobilePunchCall and reports the result to one registered
 * AutoRequestListener. setResultListener has to run before checkAttendance, because the lateinit
 * listener is read only when the asynchronous response arrives. Success passes the first result
 * entry's transactiondatetime to onMessage. An error body's message, a transport failure or any
 * parsing exception goes to onError as plain text, without an error code.
 */
package app.approval2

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

class OfflineExpenseSubmitter {



    /**
     * Replaced on each setResultListener call; responses still in flight report to the listener
     * that is current when they arrive.
     */
    private lateinit var onResultOfMarkAttendance: AutoRequestListener


    fun checkAttendance(request_param: JsonObject) {

        ApiClient.createService(HrmsApiService::class.java).submitMobilePunchCall(
            contentType = AppConfig.contentTypeJson,
            authorization = FormState.source,
            requestParams = request_param
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                try {
                    if (response!!.isSuccessful) {
                        val responseBody = response.body()!!.string()
                        val obj = JSONObject(responseBody)

                        var result = obj.getJSONArray("result")
                        // An empty result array throws here and is reported through onError with
                        // the JSONException message.
                        val resObj = result.getJSONObject(0)
                        var transactiondatetime = resObj.getString("transactiondatetime")

                        onResultOfMarkAttendance.onMessage(transactiondatetime)

                    } else {
                        val error = response.errorBody()!!.string()
                        val obj = JSONObject(error)
                        val error_obj = obj.getJSONObject("error")
                        // Only error.message is used; the number field read by ExpenseSubmitter is
                        // ignored here.
                        val error_msg = error_obj.get("message")

                        onResultOfMarkAttendance.onError(error_msg.toString())

                    }
                } catch (e: Exception) {
                    onResultOfMarkAttendance.onError(e.message.toString())
                }

            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {

                onResultOfMarkAttendance.onError(t!!.message.toString())
            }
        })

    }

    fun setResultListener(onResultOfMarkAttendance: AutoRequestListener) {
        this.onResultOfMarkAttendance = onResultOfMarkAttendance
    }
}
