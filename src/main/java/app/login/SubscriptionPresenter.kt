/*
 * Loads the subscriptions returned for a primary mobile login and validates email and
 * mobile-number input. loadSubscriptions sends one asynchronous Retrofit request and turns each
 * element of the result array into an EmployeeSubscription. It hands the list to the Listener view
 * wrapped in a SubscriptionListResponse. Transport failures, server errors, an empty list and
 * parse errors all reach view.onError as a text message. The validators report through
 * view.onError before they return false, so callers need only branch on the Boolean.
 */
package app.login

import android.util.Log
import app.model2.EmployeeSubscription
import app.model2.SubscriptionListResponse
import io.hrms.ixnodor.AppConfig
import listeners.Listener
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject

class SubscriptionPresenter(val view: Listener) {

    /**
     * view.showLoading() runs before the request. view.hideLoading() runs on every exit path (failure,
     * empty result, error response or exception), so the two always pair.
     */
    fun loadSubscriptions(requestPara: JsonObject) {
        view.showLoading()
        val apiClient = ApiClient.createService(HrmsApiService::class.java)
        val call = apiClient.verifyPrimaryMobileLogin(AppConfig.contentTypeJson,AppConfig.imageApiKey,"https://portal.example/",requestPara)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoading()
                view.onError(t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // A null body throws here, and the catch below reports the exception
                        // message.
                        val jsonObject = JSONObject(response.body()!!.string())
                        Log.d("res-jsonObjects", jsonObject.toString())
                        val jsonObject1 = jsonObject.getJSONArray("result")
                        var subscription: EmployeeSubscription
                        // The list is built fresh on each response, so results from earlier calls
                        // never mix in.
                        var subscriptionList: ArrayList<EmployeeSubscription>? = arrayListOf()
                        if (jsonObject1.length() > 0) {
                            subscriptionList?.clear()
                            // Visits indexes 0 to length-1. With three elements it builds three
                            // EmployeeSubscription objects in server order.
                            for (i in 0..jsonObject1.length() - 1) {
                                val featuresJsonObject = jsonObject1.getJSONObject(i)
                                // Every key is read with a throwing getter. One element that lacks
                                // a field, or holds a non-boolean flag, discards the whole list
                                // and reports through the catch.
                                val employeeid = featuresJsonObject.getString("employeeid")
                                val subscriptionid = featuresJsonObject.getString("subscriptionid")
                                val accountid = featuresJsonObject.getString("accountid")
                                val subscriptionname =
                                    featuresJsonObject.getString("subscriptionname")
                                val countrytimezoneid =
                                    featuresJsonObject.getString("countrytimezoneid")
                                val dateformat = featuresJsonObject.getString("dateformat")
                                // The logo string is plain concatenation with AppConfig.authKey as
                                // prefix. For example, a prefix "K" and a logo "a.png" give
                                // "Ka.png".
                                val logo =AppConfig.authKey + featuresJsonObject.getString("logo")
                                val isssoenable = featuresJsonObject.getBoolean("isssoenable")
                                val isotploginenable = featuresJsonObject.getBoolean("isotploginenable")
                                val isusernameloginenable = featuresJsonObject.getBoolean("isusernameloginenable")
                                val sso_url = featuresJsonObject.getString("sso_url")
                                val subdomain = featuresJsonObject.getString("subdomain")
                                val callingcode = featuresJsonObject.getString("callingcode")
                                val mobilenumber = featuresJsonObject.getString("mobilenumber")
                                val idptypeid = featuresJsonObject.getString("idptypeid")
                                val identityprovidername = featuresJsonObject.getString("identityprovidername")
                                // The first three arguments and those from logo through
                                // mobilenumber are positional, so their order must match the
                                // EmployeeSubscription constructor.
                                subscription = EmployeeSubscription(
                                    employeeid,
                                    subscriptionid,
                                    accountid,
                                    subscriptionName = subscriptionname,
                                    countryTimezoneId = countrytimezoneid,
                                    dateFormat = dateformat,
                                    logo,isssoenable,isotploginenable,isusernameloginenable,sso_url,subdomain,callingcode,mobilenumber,idpTypeId = idptypeid,identityProviderName = identityprovidername
                                )
                                subscriptionList!!.add(subscription)
                            }
                            // As in every other branch, hideLoading runs before the result is
                            // reported.
                            view.hideLoading()
                            val response = SubscriptionListResponse("null",subscriptionList!!)
                            view.onSuccess(response)
                        } else {
                            view.hideLoading()
                            // An empty array is treated as an error, not as an empty success.
                            view.onError("No Subscription Found")
                        }

                    }else{
                        view.hideLoading()
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        view.onError(jsonObject.getJSONObject("error")["message"].toString())
                    }
                } catch (e: Exception) {
                    view.hideLoading()
                    view.onError(e.message.toString())
                }
            }
        })
    }

    /**
     * Trimming makes an all-space entry count as empty. No format check is made, so any non-blank
     * text passes.
     */
    fun validateEmail(email: String): Boolean {
        if (email.trim().isEmpty()) {
            view.onError("Please Enter Email Id")
            return false
        }
        return true
    }

    fun validateMobileNumber(mobileNumber: String): Boolean {
        if (mobileNumber.trim().isEmpty()) {
            view.onError("Please Enter Mobile Number")
            return false
        }
        // Length is taken on the untrimmed string. "123" fails here and "98765" passes.
        if (mobileNumber.length < 4) {
            view.onError("Minimum mobile number is 4 digit")
            return false
        }
        return true
    }
}
