/*
 * Asks the server for a new token and stores it in the shared FormState object. Every other
 * requester here reads that object as FormState.source when it sends its own call. On success it
 * writes the token and expiry fields before calling onSuccess, so FormState is already updated
 * when the listener runs. The listener must be set through setResultListener before a reply
 * arrives.
 */
package app.approval2

import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

class RefreshTokenRequester {

    private lateinit var onResultOfRefreshToken: RefreshTokenListener

    fun sendRequest(requestParams: JsonObject) {
        ApiClient.createService(HrmsApiService::class.java).refreshToken(AppConfig.contentTypeJson,
            FormState.source,requestParams)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    onResultOfRefreshToken.onError("No internet connection", "-1")
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful) {
                            val resultArray = JSONObject(response.body()!!.string()).getJSONArray("result")
                            // If the result array is empty, onError fires and FormState is
                            // left unchanged.
                            if (resultArray.length() > 0) {
                                val jsonObject = resultArray.getJSONObject(0)
                                val formState = FormState
                                formState.source = jsonObject.getString("token")
                                // The formatted expiry string is stored in FormState.leaveType as
                                // received.
                                formState.leaveType = jsonObject.getString("formatted_expired_at")
                                formState.startTime = jsonObject.getLong("expire_in")
                                // endTime is set 5 * 60 = 300 below expire_in. For expire_in 3600
                                // it becomes 3300.
                                formState.endTime = formState.startTime - 5 * 60
                                onResultOfRefreshToken.onSuccess()
                            } else {
                                onResultOfRefreshToken.onError("Empty result", "-1")
                            }
                        } else {
                            val errorJson=JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                            // Non-2xx replies keep the server's own error number, unlike the "-1"
                            // used for local failures.
                            onResultOfRefreshToken.onError(errorJson.get("message").toString(), errorJson.getString("number"))
                        }
                    } catch (e: Exception) {
                        // A missing body, non-JSON text, or a missing token, formatted_expired_at
                        // or expire_in field all end here with code "-1".
                        onResultOfRefreshToken.onError(e.message.toString(), "-1")
                    }
                }
            })
    }

    fun setResultListener(onResultOfRefreshToken: RefreshTokenListener) {
        this.onResultOfRefreshToken = onResultOfRefreshToken
    }
}
