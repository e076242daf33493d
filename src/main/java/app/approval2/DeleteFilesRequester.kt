/*
 * Sends a request to delete drive items and reports the outcome to the ReportActionListener stored
 * by setResultListener, which must be set before any reply arrives. A transport failure passes on
 * the Throwable's own message. An unexecuted delete takes its text from the top-level "errormsg"
 * field of the reply.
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

class DeleteFilesRequester {

    private lateinit var onResultOfDeleteFilesAndFolder: ReportActionListener

    fun sendRequest(requestParams: JsonObject) {
        ApiClient.createService(HrmsApiService::class.java).deleteDriveItem(AppConfig.contentTypeJson,FormState.source, requestParams).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                onResultOfDeleteFilesAndFolder.onError(t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val result = JSONObject(response.body()!!.string())

                        Log.d("res-deleted",result.toString())
                        // Only the first result entry is checked, so the isexecuted values of any
                        // later entries are ignored.
                        if (result.getJSONArray("result").getJSONObject(0).getBoolean("isexecuted"))
                            onResultOfDeleteFilesAndFolder.onSuccess()
                        else {
                            val errResponse = result
                            // If "errormsg" is absent, JSONObject.get throws and the catch reports
                            // the exception text instead.
                            onResultOfDeleteFilesAndFolder.onError(errResponse.get("errormsg").toString())
                        }
                    }
                    else {
                        val error = response.errorBody()!!.string()
                        val jsonObject=JSONObject(error).getJSONObject("error")
                        // Error bodies are expected as {"error":{"message":...}}. Only the message
                        // is passed on.
                        onResultOfDeleteFilesAndFolder.onError(jsonObject.get("message").toString())
                    }
                } catch (s: Exception) {
                    onResultOfDeleteFilesAndFolder.onError(s.message.toString())
                }

            }
        })
    }

    fun setResultListener(onResultOfDeleteFilesAndFolder: ReportActionListener) {
        this.onResultOfDeleteFilesAndFolder = onResultOfDeleteFilesAndFolder
    }
}
