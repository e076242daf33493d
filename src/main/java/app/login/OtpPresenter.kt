/*
 * Drives the OTP login screen through a Callback2 view. It checks the four OTP fields locally,
 * asks the server to send an OTP, and exchanges an OTP login request for session data. Both
 * network methods call view.onMessage("Please wait") first, then send an asynchronous Retrofit
 * request through HrmsApiService and parse the raw body with org.json in the callback. Each exit
 * path calls view.onStart2() before it reports, and every failure ends in view.onError with a text
 * message. fetchLoginDetails writes the first result into the shared FormState object before it
 * signals view.onCancel().
 */
package app.login

import android.util.Log
import io.hrms.ixnodor.AppConfig
import listeners.Callback2
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

class OtpPresenter(val view: Callback2) {

    /**
     * Only the first element of result is read. fromLogin picks the success callback: onOtpSent()
     * when true, onRetry() otherwise.
     */
    fun verifyOtp(requestPara: JsonObject,fromLogin:Boolean) {
        view.onMessage("Please wait")
        val apiClient = ApiClient.createService(HrmsApiService::class.java)
        val call = apiClient.sendOtp(AppConfig.contentTypeJson,AppConfig.imageApiKey,"https://portal.example/",requestPara)
        // enqueue returns at once, and Retrofit later runs exactly one of onFailure or onResponse.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.onStart2()
                // t.message may be null, and toString() then sends the text "null".
                view.onError(t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // A null body throws here and is reported by the catch below. string()
                        // consumes the body, so it is read only once.
                        val jsonObject = JSONObject(response.body()!!.string())
                        Log.d("response", jsonObject.toString())
                        // An empty result array makes getJSONObject(0) throw, which ends in the
                        // catch.
                        val jsonObject1 = jsonObject.getJSONArray("result").getJSONObject(0)
                        // getBoolean throws if isexecuted is missing or not a boolean, and only
                        // true counts as success.
                        val isexecuted = jsonObject1.getBoolean("isexecuted")
                        if (isexecuted) {
                            view.onStart2()
                            if (fromLogin) {
                                view.onOtpSent()
                            }else{
                                view.onRetry()
                            }
                        }else{
                            view.onStart2()
                            view.onError("not executed")
                        }
                    }else{
                        view.onStart2()
                        // The error body is expected as {"error":{"message":...}}. Any other shape
                        // throws into the catch, which calls onStart2() again before onError.
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        view.onError(jsonObject.getJSONObject("error")["message"].toString())
                    }
                } catch (e: Exception) {
                    view.onStart2()
                    view.onError(e.message.toString())
                }
            }
        })
    }

    /**
     * Checks the fields in order and stops at the first empty one, so at most one error is shown.
     * Nothing is trimmed, so a space counts as entered. Example: ("1","","","") reports once and
     * returns false.
     */
    fun validateOtp(otp1: String, otp2: String, otp3: String, otp4: String): Boolean {
        if (otp1.isEmpty()) {
            view.onError("Please enter your otp")
            return false
        }
        if (otp2.isEmpty()) {
            view.onError("Please enter your otp")
            return false
        }
        if (otp3.isEmpty()) {
            view.onError("Please enter your otp")
            return false
        }
        if (otp4.isEmpty()) {
            view.onError("Please enter your otp")
            return false
        }
        return true
    }

    /**
     * Handles errors as verifyOtp does, but it calls otpLogin without the extra URL argument and
     * signals success with view.onCancel().
     */
    fun fetchLoginDetails(requestParam: JsonObject) {
        view.onMessage("Please wait")
        val apiClient = ApiClient.createService(HrmsApiService::class.java)
        val call = apiClient.otpLogin(AppConfig.contentTypeJson,AppConfig.imageApiKey,requestParam)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.onStart2()
                view.onError(t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val jsonObject = JSONObject(response.body()!!.string())

                        // Every getter throws on a missing key, so a partial result stops the copy
                        // midway and reports through the catch. Fields already assigned keep their
                        // new values.
                        val jsonObject1 = jsonObject.getJSONArray("result").getJSONObject(0)
                        FormState.label = jsonObject1.getString("userid")
                        FormState.approver = jsonObject1.getString("accountid")
                        FormState.code = jsonObject1.getString("subscriptionid")
                        FormState.department = jsonObject1.getString("lastloginattempt")
                        FormState.employeeName = jsonObject1.getString("employeeid")
                        FormState.priority = jsonObject1.getString("timezoneid")
                        FormState.title = jsonObject1.getString("dateformat")
                        FormState.dueDate = jsonObject1.getString("roleid")
                        FormState.leaveType2 = jsonObject1.getString("imagepath")
                        FormState.category = jsonObject1.getString("masterprofileid")
                        FormState.source = jsonObject1.getString("token")
                        FormState.comments = jsonObject1.getString("subdomain")
                        FormState.subject = jsonObject1.getString("refreshtoken")
                        FormState.attachment = jsonObject1.getString("logininfoid")
                        FormState.leaveType = jsonObject1.getString("formatted_expired_at")
                        FormState.startTime = jsonObject1.getLong("expire_in")
                        // For example, expire_in 3600 gives startTime 3600 and endTime 3300.
                        FormState.endTime = FormState.startTime - 300L
                        // FormState is fully written before these callbacks run, so their handlers
                        // can read it.
                        view.onStart2()
                        view.onCancel()
                    }else{
                        view.onStart2()
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        view.onError(jsonObject.getJSONObject("error")["message"].toString())
                    }
                } catch (e: Exception) {
                    view.onStart2()
                    view.onError(e.message.toString())
                }
            }
        })
    }
}
