/*
 * Runs the OTP steps of a mobile login: asking for a code again, checking the four entry boxes
 * locally, and verifying the entered code with the server. Both network methods enqueue a Retrofit
 * call and answer on the ActionListener from the constructor: onWarning when the call starts, then
 * onStarted together with one of onOtpSent, onCancelled, onSubmitted or onError. A successful
 * verifyOtp copies the first result's fields into the shared FormState object, so later code reads
 * them from there rather than from a return value. Parse errors and missing keys are turned into
 * onError with the exception's message.
 */
package app.presenter5

import callbacks.ActionListener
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

class OtpPresenter(val view : ActionListener) {

    /**
     * A successful reply counts as a sent OTP as long as its result array has a first element.
     */
    fun resendOtp(requestParam: JsonObject){
        view.onWarning("Sending Otp Again")
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.verifyPrimaryMobileLogin(AppConfig.contentTypeJson, AppConfig.imageApiKey, "https://portal.example/", requestParam).enqueue(object : Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.onError("No internet connection")
                view.onStarted()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try
                {
                    if (response.isSuccessful) {
                        val responseBody = JSONObject(response.body()!!.string())
                        // throws when the result array is empty
                        responseBody.getJSONArray("result").getJSONObject(0)
                        view.onStarted()
                        view.onOtpSent()
                    }
                    else {
                        view.onStarted()
                        val responseBody = JSONObject(response.errorBody()!!.string())
                        val error = responseBody.getJSONObject("error")
                        // Both keys must exist in the error object; a missing one throws, and the
                        // catch reports it through onError.
                        view.onSubmitted(error["message"].toString(), error.getString("number"))
                    }
                }
                catch (e : Exception){
                    view.onStarted()
                    view.onError(e.message.toString())
                }
            }

        })
    }

    /**
     * Boxes are checked in order and the first empty one ends the check, so the view gets a single
     * message even when all four are blank; a box holding a space counts as filled.
     */
    fun validateOtp(
        otp1: String,
        otp2: String,
        otp3: String,
        otp4: String
    ): Boolean {
        return if (otp1.isEmpty()) {
            view.onError("Please enter your otp")
            false
        } else if (otp2.isEmpty()) {
            view.onError("Please enter your otp")
            false
        } else if (otp3.isEmpty()) {
            view.onError("Please enter your otp")
            false
        } else if (otp4.isEmpty()) {
            view.onError("Please enter your otp")
            false
        } else {
            true
        }
    }

    fun verifyOtp(requestParam: JsonObject){
        view.onWarning("Please wait")
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.verifyOtp(AppConfig.contentTypeJson, AppConfig.imageApiKey, requestParam).enqueue(object : Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.onStarted()
                view.onError("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try
                {
                    if (response.isSuccessful) {
                        val responseBody = JSONObject(response.body()!!.string())
                        // Only the first result is used; an empty array throws here and reaches
                        // the catch before FormState is touched.
                        val result = responseBody.getJSONArray("result").getJSONObject(0)
                        val formState = FormState
                        // Values are stored as accountid in approver, subscriptionid in code,
                        // employeeid in employeeName, timezoneid in priority, dateformat in title
                        // and token in source; a missing key throws partway, leaving the earlier
                        // assignments in place.
                        formState.approver = result.getString("accountid")
                        formState.code = result.getString("subscriptionid")
                        formState.employeeName = result.getString("employeeid")
                        formState.priority = result.getString("timezoneid")
                        formState.title = result.getString("dateformat")
                        formState.source = result.getString("token")
                        view.onStarted()
                        // onCancelled signals a verified OTP and is sent only after all six values
                        // are stored.
                        view.onCancelled()
                    }
                    else {
                        view.onStarted()
                        val responseBody = JSONObject(response.errorBody()!!.string())
                        val error = responseBody.getJSONObject("error")
                        view.onSubmitted(error["message"].toString(), error.getString("number"))
                    }
                }
                catch (e : Exception){
                    view.onStarted()
                    view.onError(e.message.toString())
                }
            }
        })
    }
}
