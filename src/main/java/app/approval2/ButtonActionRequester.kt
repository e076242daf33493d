/*
 * Posts an attendance action request and reports the outcome to the ActionCallback stored by
 * setResultListener, which must be called before any reply arrives. Replies fall into three cases.
 * A 2xx body whose first result entry has isexecuted true gives onSuccess, and the same body with
 * false gives "Not executed". A non-2xx body is read as {"error":{"message","number"}}. Transport
 * failures and any parsing exception also end in onError with code "-1".
 */
package app.approval2

import android.util.Log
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

class ButtonActionRequester {

    private lateinit var onResultOfButtonAction: ActionCallback

    fun sendRequest(requestParams: JsonObject) {
        ApiClient.createService(HrmsApiService::class.java).actionAttendanceRequest(AppConfig.contentTypeJson,FormState.source,requestParams).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                onResultOfButtonAction.onError("No internet connection", "-1")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val responseJson = JSONObject(response.body()!!.string())
                        Log.d("success", responseJson.toString())
                        val resultArray = responseJson.getJSONArray("result")
                        // Example: {"result":[{"isexecuted":true}]} calls onSuccess. {"result":[]}
                        // throws at getJSONObject(0), and the catch reports it with the exception
                        // text.
                        if (resultArray.getJSONObject(0).getBoolean("isexecuted")) {
                            onResultOfButtonAction.onSuccess()
                        } else {
                            onResultOfButtonAction.onError("Not executed", "-1")
                        }
                    } else {
                        val errorResponse = JSONObject(response.errorBody()!!.string())
                        val jsonObject = errorResponse.getJSONObject("error")
                        Log.d("errormessageforreq", errorResponse.getJSONObject("error").toString())
                        onResultOfButtonAction.onError(jsonObject.get("message").toString(), jsonObject.getString("number"))
                    }
                } catch (e: Exception) {
                    // e.message can be null, and toString() then yields the text "null".
                    onResultOfButtonAction.onError(e.message.toString(), "-1")
                }
            }
        })
    }

    fun setResultListener(onResultOfButtonAction: ActionCallback) {
        this.onResultOfButtonAction = onResultOfButtonAction
    }
}
