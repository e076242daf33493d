/*
 * Sends a JsonObject to HrmsApiService.updateEmployeeRequest and reports the result to a
 * DriveActionListener. setListener has to be called first, since every reply path reads the
 * lateinit listener. The call runs asynchronously. Success is onComplete only when the first
 * result entry has isexecuted true. Every other outcome goes to onMessage with a text and a code.
 * The code comes from the server's error.number, or is "-1" for failures found on the client side.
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

class EmployeeButtonActionRequest {
    private lateinit var onResultOfEmployeeButtonAction: DriveActionListener

    fun setListener(onResultOfEmployeeButtonAction: DriveActionListener) {
        this.onResultOfEmployeeButtonAction = onResultOfEmployeeButtonAction
    }

    fun employeeButtonAction(requestparam: JsonObject) {
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call = apiService.updateEmployeeRequest(AppConfig.contentTypeJson,
            FormState.source, requestparam)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                // "-1" marks an error found on the client side, as opposed to a server error
                // number, so callers can tell them apart.
                onResultOfEmployeeButtonAction.onMessage("No internet connection", "-1")
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                try {
                    if (response!!.isSuccessful) {
                        val responseData = response.body()!!.string()
                        val responsejson = JSONObject(responseData)
                        Log.d("success", responsejson.toString())
                        val resultarray = responsejson.getJSONArray("result")
                        // An empty result array throws here instead of taking the else branch, so
                        // it arrives as an exception message with code "-1".
                        if ((resultarray.getJSONObject(0).getBoolean("isexecuted"))) {
                            onResultOfEmployeeButtonAction.onComplete()
                        } else {
                            onResultOfEmployeeButtonAction.onMessage("Not executed", "-1")
                        }
                    } else {
                        val errorData = response.errorBody()!!.string()
                        val errorobject = JSONObject(errorData).getJSONObject("error")
                        val errormsg = errorobject.get("message")
                        val msg = errormsg.toString()
                        // getString coerces a numeric value, so
                        // {"error":{"message":"Denied","number":403}} reaches onMessage("Denied",
                        // "403").
                        val code = errorobject.getString("number")
                        onResultOfEmployeeButtonAction.onMessage(msg, code)
                    }
                } catch (e: java.lang.Exception) {
                    // Catches a null body or error body, parse errors and missing keys. The
                    // exception message is used as the text, or "null" when the exception has
                    // none.
                    onResultOfEmployeeButtonAction.onMessage(e.message.toString(), "-1")
                }
            }

        })
    }
}
