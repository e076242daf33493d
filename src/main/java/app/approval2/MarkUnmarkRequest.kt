/*
 * Posts a JsonObject to HrmsApiService.markUnmarkDrive and reports to a UniqueDocNameListener.
 * Call setListener before markUnmark, because both callbacks read the lateinit listener. The reply
 * is handled asynchronously. onSuccess fires only for an HTTP success whose first result entry has
 * isexecuted true. Network failures, unexecuted results, server errors and parse exceptions each
 * end in onError with a single message.
 */
package app.approval2

import android.util.Log
import io.hrms.ixnodor.AppConfig
import com.google.gson.JsonObject
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

class MarkUnmarkRequest {
    private lateinit var onResultOfMarkUnMark: UniqueDocNameListener

    fun setListener(onResultOfMarkUnMark: UniqueDocNameListener) {
        this.onResultOfMarkUnMark = onResultOfMarkUnMark
    }

    fun markUnmark(requestparam: JsonObject) {
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call = apiService.markUnmarkDrive(AppConfig.contentTypeJson,
            FormState.source, requestparam)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                // The Throwable is ignored, so timeouts and other call failures show this text
                // too.
                onResultOfMarkUnMark.onError("No internet connection")
            }

            override fun onResponse(
                call: Call<ResponseBody>?,
                response: Response<ResponseBody>?
            ) {
                try {
                    if (response!!.isSuccessful) {
                        val responseData = response.body()!!.string()
                        val responsejson = JSONObject(responseData)
                        Log.d("response", responsejson.toString())
                        val resultarray = responsejson.getJSONArray("result")
                        // For {"result":[{"isexecuted":true}]} this calls onSuccess. A missing
                        // isexecuted key throws, and the catch reports it.
                        if ((resultarray.getJSONObject(0).getBoolean("isexecuted"))) {
                            onResultOfMarkUnMark.onSuccess()
                        } else {
                            onResultOfMarkUnMark.onError("not executed")
                        }
                    } else {
                        val errorData = response.errorBody()!!.string()
                        // Takes only error.message from the error body. error.number is not passed
                        // on here.
                        val message = JSONObject(errorData).getJSONObject("error").get("message")
                        onResultOfMarkUnMark.onError(message.toString())
                    }
                } catch (e: java.lang.Exception) {
                    // Also covers a null body, because body()!! and errorBody()!! throw inside
                    // this try.
                    onResultOfMarkUnMark.onError(e.message.toString())
                }
            }

        })
    }
}
