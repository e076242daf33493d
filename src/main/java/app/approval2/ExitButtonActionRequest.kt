/*
 * Posts a JsonObject to HrmsApiService.exitApproval and hands the outcome to a
 * DriveSelectionListener. The lateinit listener must be set through setListener before
 * exitButtonAction runs, because both Retrofit callbacks use it. onComplete fires only when the
 * reply is HTTP-successful and its first result entry has isexecuted true. All other cases call
 * onMessage with a message and a code. The code is "-1" for failures detected in the app, or
 * error.number taken from a server error body.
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

class ExitButtonActionRequest {
    private lateinit var onResultOfExitButtonAction: DriveSelectionListener

    fun setListener(onResultOfExitButtonAction: DriveSelectionListener) {
        this.onResultOfExitButtonAction = onResultOfExitButtonAction
    }

    fun exitButtonAction(requestparam: JsonObject) {
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call = apiService.exitApproval(AppConfig.contentTypeJson,
            FormState.source, requestparam!!)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                // The failure cause is not inspected, so any network or conversion failure shows
                // this same text with code "-1".
                onResultOfExitButtonAction.onMessage("No internet connection", "-1")
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                try {
                    if (response!!.isSuccessful) {
                        val responseData = response.body()!!.string()
                        val responsejson = JSONObject(responseData)
                        Log.d("success", responsejson.toString())

                        val resultarray = responsejson.getJSONArray("result")
                        // Only the first entry decides the outcome.
                        // {"result":[{"isexecuted":false}]} leads to onMessage("Not executed",
                        // "-1").
                        if ((resultarray.getJSONObject(0).getBoolean("isexecuted"))) {
                            onResultOfExitButtonAction.onComplete()
                        } else {
                            onResultOfExitButtonAction.onMessage("Not executed", "-1")
                        }
                    } else {
                        val errorData = response.errorBody()!!.string()
                        val errorobject = JSONObject(errorData).getJSONObject("error")
                        val errormsg = errorobject.get("message")
                        val msg = errormsg.toString()
                        // A numeric number such as 500 is returned as the string "500". A missing
                        // number key throws and falls to the catch with code "-1".
                        val code = errorobject.getString("number")
                        onResultOfExitButtonAction.onMessage(msg, code)
                    }
                } catch (e: java.lang.Exception) {
                    // The body streams are read with !!, so a missing body surfaces here as an
                    // exception rather than as a distinct message.
                    onResultOfExitButtonAction.onMessage(e.message.toString(), "-1")
                }
            }

        })
    }
}
