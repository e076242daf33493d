/*
 * Sends one leave application through the HRMS API service and maps the reply to a
 * LeaveRequestListener callback. setListener must run before submit, because the lateinit listener
 * is read inside the callbacks. submit posts requestParams with the JSON content type and
 * FormState.source, then queues the call, so the result arrives later through Callback.
 */
package dn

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

/**
 * Submits a leave application (leave, on duty or permission) and reports the new leave request id
 * to the listener set with setListener.
 */
class LeaveRequestTask {
    private lateinit var listener: LeaveRequestListener

    fun setListener(listener: LeaveRequestListener) {
        this.listener = listener
    }

    fun submit(requestParams: JsonObject) {
        ApiClient.createService(HrmsApiService::class.java)
            .applyLeave(AppConfig.contentTypeJson, FormState.source, requestParams)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Every transport failure gives the same fixed text, whatever t holds.
                    listener.onFailure("No internet connection")
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful) {
                            // Only the first result row is read; it carries the new request's id.
                            val result = JSONObject(response.body()!!.string()).getJSONArray("result")
                            listener.onSuccess(result.getJSONObject(0).getString("leaverequestid"))
                        } else {
                            // An error reply must hold an error object with message and number. A
                            // missing key or a null body throws and lands in the catch below.
                            val error = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                            listener.onError(error.get("message").toString(), error.getString("number"))
                        }
                    } catch (e: Exception) {
                        listener.onError(e.message.toString(), "-1")
                    }
                }
            })
    }
}
