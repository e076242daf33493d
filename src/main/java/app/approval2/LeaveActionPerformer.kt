/*
 * Sends a leave action request and reports the outcome through an UploadStatusCallback, which must
 * be set with setListener before the reply arrives. Success depends on the isexecuted flag of the
 * first entry in the reply's result array: true calls onStarted, and false calls onFailed with
 * "Not executed". Network failures, server error bodies and parse exceptions all go to onFailed.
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
import com.google.gson.JsonObject
import session.FormState

class LeaveActionPerformer {

    /**
     * Public, so it can be assigned directly as well as through setListener. If it is left unset,
     * the first callback throws.
     */
    lateinit var callback: UploadStatusCallback

    fun performLeaveAction(requestparam: JsonObject) {
        val service = ApiClient.createService(HrmsApiService::class.java)

        val call = service.actionLeaveRequest(
            AppConfig.contentTypeJson,
            FormState.source,
            requestparam)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                callback.onFailed("No internet connection", "-1")
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                try {
                    if (response!!.isSuccessful) {
                        val res = JSONObject(response.body()!!.string())
                        Log.d("success", res.toString())
                        val arrRes = res.getJSONArray("result")

                        // Only the first entry is checked. An empty result array throws here and
                        // ends in onFailed with the exception text and "-1".
                        if(arrRes.getJSONObject(0).getBoolean("isexecuted")){
                            callback.onStarted()
                        }
                        else{
                            callback.onFailed("Not executed", "-1")
                        }
                    }
                    else{
                        // The error body's error.message becomes the message and error.number the
                        // code. A body of any other shape falls to the exception branch.
                        val obj = JSONObject(response.errorBody()!!.string())
                        val error = obj.getJSONObject("error")
                        val message = error.get("message").toString()
                        val number = error.getString("number")

                        callback.onFailed(message, number)
                    }
                }
                catch (e:Exception){
                    callback.onFailed(e.message.toString(), "-1")
                }
            }
        })
    }

    fun setListener(onResultOfLeaveButtonAction: UploadStatusCallback) {
        this.callback = onResultOfLeaveButtonAction
    }
}
