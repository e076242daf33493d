/*
 * Posts a JSON array through HrmsApiService.uploadFiles and turns the server's reply into a call
 * on a SimpleActionListener. setListener must run before documentOperation, because the lateinit
 * listener is read on every reply path. The request is enqueued asynchronously. A successful HTTP
 * reply whose first result entry has isexecuted true becomes onSuccess. Every other outcome
 * becomes onError with a message.
 */
package app.approval2

import android.util.Log
import io.hrms.ixnodor.AppConfig
import com.google.gson.JsonArray
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

class DocumentOperationRequest {
    private lateinit var onResultOfDocumentOperation: SimpleActionListener

    fun setListener(onResultOfDocumentOperation: SimpleActionListener) {
        this.onResultOfDocumentOperation = onResultOfDocumentOperation
    }

    fun documentOperation(requestparam: JsonArray) {
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call = apiService.uploadFiles(AppConfig.contentTypeJson,
            FormState.source, requestparam)
        call.enqueue(object : Callback<ResponseBody> {
            // Any transport failure gets this fixed text, not only lost connectivity, and the
            // Throwable itself is dropped.
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                onResultOfDocumentOperation.onError("No internet connection")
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
                        // Only element 0 is checked, so {"result":[{"isexecuted":true}]} gives
                        // onSuccess. An empty result array makes getJSONObject(0) throw, and that
                        // is reported by the catch below.
                        if ((resultarray.getJSONObject(0).getBoolean("isexecuted"))) {
                            onResultOfDocumentOperation.onSuccess()
                        } else {
                            onResultOfDocumentOperation.onError("not executed")
                        }
                    } else {
                        val errorData = response.errorBody()!!.string()
                        // Expects an error body like {"error":{"message":"Denied"}}, which yields
                        // onError("Denied"). A body that is not JSON, or lacks these keys, throws
                        // instead.
                        val message = JSONObject(errorData).getJSONObject("error").get("message")
                        onResultOfDocumentOperation.onError(message.toString())
                    }
                } catch (e: java.lang.Exception) {
                    // This reports a null body, malformed JSON or a missing key. An exception
                    // without a message is passed on as the text "null".
                    onResultOfDocumentOperation.onError(e.message.toString())
                }
            }

        })
    }
}
