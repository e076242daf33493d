/*
 * Sends a folder creation request and reports the outcome to an ActionListener whose onError takes
 * only a message, so the server's error number is dropped. setResultListener has to be called
 * first, since each reply path reads the lateinit listener field. A 2xx reply succeeds only when
 * the first entry of its result array has isexecuted true. Otherwise it reports "Not executed".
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

class CreateRenameRequester {

    private lateinit var onResultOfCreateRenameAction : ActionListener

    fun sendRequest(requestParams: JsonObject){
        ApiClient.createService(HrmsApiService::class.java).createFolder(AppConfig.contentTypeJson,FormState.source,requestParams).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Every transport failure is reported with the same fixed text, whatever its
                // cause.
                onResultOfCreateRenameAction.onError("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try{
                    if(response.isSuccessful) {
                        val response = JSONObject(response.body()!!.string())
                        Log.d("success",response.toString())
                        if(response.getJSONArray("result").getJSONObject(0).getBoolean("isexecuted")){
                            onResultOfCreateRenameAction.onSuccess()
                        }
                        else onResultOfCreateRenameAction.onError("Not executed")
                    }
                    else {
                        val error = response.errorBody()!!.string()
                        // Non-2xx bodies must hold an "error" object with "message". If the body
                        // is missing or not JSON, the exception goes to the catch instead.
                        val jsonObject= JSONObject(error).getJSONObject("error")
                        onResultOfCreateRenameAction.onError(jsonObject.get("message").toString())
                    }
                }catch (e : Exception){
                    onResultOfCreateRenameAction.onError(e.message.toString())
                }
            }
        })
    }

    fun setResultListener(onResultOfCreateRenameAction: ActionListener) {
        this.onResultOfCreateRenameAction = onResultOfCreateRenameAction
    }
}
