/*
 * Loads the subscriptions linked to a mobile number and turns them into EmployeeSubscription
 * objects for the ResultListener passed in. fetchSubscriptions enqueues a Retrofit call, calls
 * view.onFinished() first and view.onStarted() before each outcome, then delivers either one
 * SubscriptionListResponse or one error string. validateMobileNumber is a local check that reports
 * through the same onError callback. Every failure path, from a network error to a malformed
 * entry, reaches the view as onError text.
 */
package app.presenter5

import app.model2.EmployeeSubscription
import app.model2.SubscriptionListResponse
import callbacks.ResultListener
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject

class SubscriptionPresenter(val view : ResultListener) {

    fun fetchSubscriptions(requestPara: JsonObject){
        view.onFinished()
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        // Uses the endpoint that OtpPresenter.resendOtp also calls, but here the whole result
        // array is read.
        val call = apiService.verifyPrimaryMobileLogin(AppConfig.contentTypeJson, AppConfig.imageApiKey, "https://portal.example/", requestPara)
        call.enqueue(object : Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.onStarted()
                // The Throwable's message is passed on as it is; a null message becomes the text
                // "null".
                view.onError(t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful)
                    {
                        val json = JSONObject(response.body()!!.string())
                        val resultArray = json.getJSONArray("result")
                        val subscriptions: MutableList<EmployeeSubscription> = ArrayList()
                        // An empty array is reported as an error instead of an empty list, so
                        // onResult never receives zero items.
                        if (resultArray.length() > 0) {
                            subscriptions.clear()
                            // Covers indices 0 to length-1, so with three entries it reads 0, 1
                            // and 2. An entry missing any key, or holding a flag that is not a
                            // boolean, throws, and the whole list is dropped in favour of onError.
                            for (index in 0..resultArray.length() - 1) {
                                val subscriptionJSONObject = resultArray.getJSONObject(index)
                                val employeeId = subscriptionJSONObject.getString("employeeid")
                                val subscriptionId = subscriptionJSONObject.getString("subscriptionid")
                                val accountId = subscriptionJSONObject.getString("accountid")
                                val subscriptionName =
                                    subscriptionJSONObject.getString("subscriptionname")
                                val countryTimezoneId =
                                    subscriptionJSONObject.getString("countrytimezoneid")
                                val dateFormat =
                                    subscriptionJSONObject.getString("dateformat")
                                val logo =
                                    AppConfig.authKey + subscriptionJSONObject.getString("logo")
                                val ssoEnabled =
                                    subscriptionJSONObject.getBoolean("isssoenable")
                                val otpLoginEnabled =
                                    subscriptionJSONObject.getBoolean("isotploginenable")
                                val usernameLoginEnabled =
                                    subscriptionJSONObject.getBoolean("isusernameloginenable")
                                val ssoUrl = subscriptionJSONObject.getString("sso_url")
                                val subdomain = subscriptionJSONObject.getString("subdomain")
                                val callingCode = subscriptionJSONObject.getString("callingcode")
                                val mobileNumber =
                                    subscriptionJSONObject.getString("mobilenumber")
                                val idptypeid = subscriptionJSONObject.getString("idptypeid")
                                val identityprovidername =
                                    subscriptionJSONObject.getString("identityprovidername")
                                val newSubscription = EmployeeSubscription(
                                    employeeId,
                                    subscriptionId,
                                    accountId,
                                    subscriptionName,
                                    countryTimezoneId,
                                    dateFormat,
                                    logo,
                                    ssoEnabled,
                                    otpLoginEnabled,
                                    usernameLoginEnabled,
                                    ssoUrl,
                                    subdomain,
                                    callingCode,
                                    mobileNumber,
                                    idptypeid,
                                    identityprovidername
                                )
                                subscriptions.add(newSubscription)
                            }
                            view.onStarted()
                            // All entries go to the view in one call after the loop, never one at
                            // a time.
                            view.onResult(SubscriptionListResponse("null", subscriptions))
                        } else {
                            view.onStarted()
                            view.onError("No Subscription Found")
                        }
                    }
                    else {
                        view.onStarted()
                        val errorBody = JSONObject(response.errorBody()!!.string())
                        val error = errorBody.getJSONObject("error")
                        // Only the error message is passed on here; the error number is not read.
                        view.onError(error["message"].toString())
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
     * A blank or whitespace-only value fails first; otherwise the length must be at least 4, so
     * "123" is rejected and "1234" passes.
     */
    fun validateMobileNumber(mobileNumber: String): Boolean {
        return if(mobileNumber.trim().isEmpty()){
            view.onError("Please Enter Mobile Number")
            false
        }
        else if(mobileNumber.length<4){
            view.onError("Minimum mobile number is 4 digit")
            false
        }
        else{
            true
        }
    }
}
