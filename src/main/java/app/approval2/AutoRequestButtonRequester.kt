/*
 * Sends one JSON request to the auto-request action endpoint and turns the reply into exactly one
 * call on the ResultCallback. setResultListener must run first, because every outcome reads the
 * lateinit field, and Kotlin throws UninitializedPropertyAccessException if the field is unset.
 * The call is enqueued asynchronously with FormState.source. RefreshTokenRequester overwrites that
 * value, so each send reads whatever is current.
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

class AutoRequestButtonRequester {

    /**
     * Set only through setResultListener. A later call replaces it, so a reply goes to whichever
     * listener is set when the reply arrives.
     */
    private lateinit var onResultOfAutoRequestButtonAction : ResultCallback

    fun sendRequest(requestParams: JsonObject){
        ApiClient.createService(HrmsApiService::class.java).actionAutoRequest(AppConfig.contentTypeJson,FormState.source,requestParams).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Any transport failure is reported with this fixed text and code "-1", whatever
                // the Throwable says.
                onResultOfAutoRequestButtonAction.onError("No internet connection", "-1")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try{
                    if(response.isSuccessful) {
                        val response = JSONObject(response.body()!!.string())
                        Log.d("success",response.toString())
                        // Only the first result entry decides the outcome. An empty array makes
                        // getJSONObject(0) throw, and the catch below reports that.
                        if(response.getJSONArray("result").getJSONObject(0).getBoolean("isexecuted")){
                            onResultOfAutoRequestButtonAction.onSuccess()
                        }
                        else {
                            onResultOfAutoRequestButtonAction.onError("Not executed", "-1")
                        }
                    }
                    else {
                        val error = response.errorBody()!!.string()
                        val jsonObject= JSONObject(error).getJSONObject("error")
                        onResultOfAutoRequestButtonAction.onError(jsonObject.get("message").toString(), jsonObject.getString("number"))
                    }
                }catch (e : Exception){
                    onResultOfAutoRequestButtonAction.onError(e.message.toString(),"-1")
                }
            }
        })
    }

    fun setResultListener(onResultOfAutoRequestButtonAction: ResultCallback) {
        this.onResultOfAutoRequestButtonAction = onResultOfAutoRequestButtonAction
    }
}
