/*
 * Drives the company-code screen: it checks that a code was typed, looks up the subscription
 * behind that code over Retrofit, and reports back through the JsonResultListener given at
 * construction. Each request calls view.onFinished() before it is sent and view.onStarted() just
 * before its outcome callback. fetchSubdomain turns a company code into a subdomain.
 * fetchCompanyDetails hands a subdomain to VerifySubscriptionRequest and forwards its two outcomes
 * unchanged as onJsonResult or onSubmitted. Both calls run asynchronously, so results arrive after
 * these methods return.
 */
package app.presenter5

import android.util.Log
import app.approval2.VerifySubscriptionRequest
import callbacks.JsonResultListener
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompanyCodePresenter(val view : JsonResultListener) {

    fun fetchCompanyDetails(subdomain: String){
        view.onFinished()
        val companyDetailRequest = VerifySubscriptionRequest()
        // Adapts the request object's own listener type to the view's callbacks, keeping both the
        // message and the error number on failure.
        companyDetailRequest.setListener(object : app.approval2.JsonResultListener{
            override fun onSuccess(jsonDetails: JSONObject) {
                view.onStarted()
                view.onJsonResult(jsonDetails)
            }

            override fun onError(message: String, errorNumber: String) {
                view.onStarted()
                view.onSubmitted(message, errorNumber)
            }

        })
        companyDetailRequest.verifySubscription(subdomain)
    }

    /**
     * Only an empty string fails; a code made only of spaces passes because no trim is applied.
     */
    fun validateCompanyCode(companyCode : String) : Boolean{
        return if(companyCode.isEmpty()){
            view.onMessage("Please add company code")
            false
        }
        else
        {
            true
        }
    }

    fun fetchSubdomain(companyCode: String){
        view.onFinished()
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.verifySubscriptionOtpForMobile(AppConfig.contentTypeJson, AppConfig.imageApiKey, companyCode).enqueue(object : Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.onStarted()
                view.onMessage("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try
                {
                    if (response.isSuccessful)
                    {
                        val jsonElement = JSONObject(response.body()!!.string())
                        Log.d("response - companycode", jsonElement.toString())
                        // Only the first entry of the result array is read, and any further
                        // entries are ignored.
                        val jsonArray = jsonElement.getJSONArray("result")
                        if (jsonArray.length() > 0)
                        {
                            view.onStarted()
                            // On a match, the first entry's subdomain string is handed to the view
                            // through onError.
                            view.onError(jsonArray.getJSONObject(0).getString("subdomain"))
                        }
                        else
                        {
                            view.onStarted()
                            view.onMessage("No Subscription Found")
                        }
                    }
                    else {
                        view.onStarted()
                        // Non-2xx replies are expected to carry an error object with message and
                        // number keys; any other shape throws and ends in the catch below.
                        val responseBody = JSONObject(response.errorBody()!!.string())
                        val error = responseBody.getJSONObject("error")
                        view.onSubmitted(error["message"].toString(), error["number"].toString())
                    }
                }
                catch (e : Exception){
                    view.onStarted()
                    view.onMessage(e.message.toString())
                }
            }
        })
    }
}
