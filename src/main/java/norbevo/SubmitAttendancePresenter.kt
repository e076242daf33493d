/*
 * Sends an attendance log as JSON through the HRMS API and reports the outcome to a listener.
 * Retrofit's enqueue runs the request asynchronously, and the response is parsed by hand with
 * org.json. A success, an application-level failure, a server error status, a parse problem and a
 * transport failure each map to a listener call. setListener must be called before a response
 * arrives.
 */
package norbevo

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

class SubmitAttendancePresenter {
    /**
     * Because this is lateinit, reading it before setListener has run throws.
     */
    private lateinit var onResultOfSubmitAttendanceRequest: SubmitAttendanceListener

    fun setListener(onResultOfSubmitAttendanceRequest: SubmitAttendanceListener) {
        this.onResultOfSubmitAttendanceRequest = onResultOfSubmitAttendanceRequest
    }

    fun submitAttendance(requestParam: JsonObject) {
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.createAttendanceLog(
            AppConfig.contentTypeJson,
            FormState.source,
            requestParam
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // A success body is expected to look like
                        // {"result":[{"isexecuted":true}]}. Only the first element of result is
                        // read, and a false flag produces onError("not executed").
                        val responseString = response.body()!!.string()
                        val responseJson = JSONObject(responseString)
                        Log.d("response", "$responseJson")
                        val resultsArray = responseJson.getJSONArray("result")
                        val innerObject = resultsArray.getJSONObject(0)

                        if(innerObject.getBoolean("isexecuted"))
                            onResultOfSubmitAttendanceRequest.onSuccess()
                        else
                            onResultOfSubmitAttendanceRequest.onError("not executed")
                    } else {
                        // A failing status is expected to carry
                        // {"error":{"message":"...","number":"..."}}, and both values go to
                        // onServerError.
                        val errorString = response.errorBody()!!.string()
                        val jsonObject = JSONObject(errorString).getJSONObject("error")
                        val listener = onResultOfSubmitAttendanceRequest
                        val errorMessage = jsonObject["message"].toString()
                        val errorNumber = jsonObject.getString("number")
                        listener.onServerError(errorMessage, errorNumber)
                    }
                } catch (e: Exception) {
                    // A null body, malformed JSON or a missing key all end here and are reported
                    // with the exception's message.
                    onResultOfSubmitAttendanceRequest.onError(e.message.toString())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                // Every transport failure is reported with the same text, whatever the throwable.
                onResultOfSubmitAttendanceRequest.onError("No internet connection")
            }
        })
    }

}
