/*
 * Asks HrmsApiService.verifySubscription about a subdomain, sending AppConfig.imageApiKey rather
 * than FormState.source, and reports to a JsonResultListener. setListener must be called before
 * verifySubscription, because the listener is lateinit. The call is asynchronous. Unlike the other
 * requests, this one does not read isexecuted. Any non-empty result array passes its first
 * JSONObject to onSuccess. Failures call onError with a message and a code.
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

class VerifySubscriptionRequest {
    private lateinit var onResultOfVerifySubscription: JsonResultListener

    fun setListener(onResultOfVerifySubscription: JsonResultListener) {
        this.onResultOfVerifySubscription = onResultOfVerifySubscription
    }

    fun verifySubscription(subdomain: String) {
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call = apiService.verifySubscription(AppConfig.contentTypeJson,
            AppConfig.imageApiKey, subdomain)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                // Code "-1" marks failures found on the client side, as opposed to server error
                // numbers.
                onResultOfVerifySubscription.onError("No internet connection", "-1")
            }

            override fun onResponse(
                call: Call<ResponseBody>?,
                response: Response<ResponseBody>?
            ) {
                try {
                    if (response!!.isSuccessful) {
                        val responseData = response.body()!!.string()
                        val responsejson = JSONObject(responseData)
                        Log.d("userdetailsdata", responsejson.toString())
                        val resultarray = responsejson.getJSONArray("result")
                        // The length check means an empty array gives "Company data not found"
                        // instead of an exception. With two entries, only entry 0 is delivered.
                        if (resultarray.length() > 0) {
                            onResultOfVerifySubscription.onSuccess(resultarray.getJSONObject(0))
                        } else {
                            onResultOfVerifySubscription.onError("Company data not found", "-1")
                        }
                    } else {
                        val errorData = response.errorBody()!!.string()
                        val errorobject = JSONObject(errorData).getJSONObject("error")
                        // Both fields use getString, so
                        // {"error":{"message":"Unknown","number":404}} yields onError("Unknown",
                        // "404"). A missing key throws into the catch.
                        val msg = errorobject.getString("message")
                        val number = errorobject.getString("number")
                        onResultOfVerifySubscription.onError(msg, number)
                    }
                } catch (e: java.lang.Exception) {
                    // A null body, invalid JSON or a missing result key end here with code "-1".
                    onResultOfVerifySubscription.onError(e.message.toString(), "-1")
                }
            }

        })

    }
}
