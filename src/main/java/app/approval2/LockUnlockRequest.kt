/*
 * Sends a JsonObject to HrmsApiService.lockUnlockDrive and reports through an
 * UploadProgressCallback. setListener must run before lockUnlock, since each reply path reads the
 * lateinit listener. The call is asynchronous. An HTTP-successful reply whose first result entry
 * has isexecuted true calls onCancelled with no arguments. Every failure instead calls onProgress
 * with a message string.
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

class LockUnlockRequest {
    private lateinit var onResultOfLockUnLock: UploadProgressCallback

    fun setListener(onResultOfLockUnLock: UploadProgressCallback) {
        this.onResultOfLockUnLock = onResultOfLockUnLock
    }

    fun lockUnlock(requestparam: JsonObject) {
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call = apiService.lockUnlockDrive(AppConfig.contentTypeJson,
            FormState.source, requestparam)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                // Failures are passed as a message string through onProgress, the same channel
                // used for server errors below.
                onResultOfLockUnLock.onProgress("No internet connection")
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
                        // Success is reported as onCancelled(). A reply of
                        // {"result":[{"isexecuted":false}]} gives onProgress("not executed").
                        if ((resultarray.getJSONObject(0).getBoolean("isexecuted"))) {
                            onResultOfLockUnLock.onCancelled()
                        } else {
                            onResultOfLockUnLock.onProgress("not executed")
                        }
                    } else {
                        val errorData = response.errorBody()!!.string()
                        // Only error.message is forwarded. A body that is not JSON, or lacks the
                        // error object, throws into the catch.
                        val message = JSONObject(errorData).getJSONObject("error").get("message")
                        onResultOfLockUnLock.onProgress(message.toString())
                    }
                } catch (e: java.lang.Exception) {
                    // Parsing exceptions, including an empty result array, arrive at onProgress
                    // with the exception's message, or "null" when it has none.
                    onResultOfLockUnLock.onProgress(e.message.toString())
                }
            }

        })
    }
}
