/*
 * Fetches profile-screen data for a ProfileContractView and passes every outcome to it.
 * fetchProfile calls the about-me endpoint through Retrofit and parses the raw body itself. The
 * other three methods each build a fresh helper object, attach a listener that maps success to a
 * view call and errors to view.showError, and then start that helper. Errors reach the view as a
 * (message, number) pair, and locally produced errors use the number "-1". The class holds no
 * state besides view, so each result reaches the view only through its own callback.
 */
package app.dashboard.presenter

import app.contract.rc.ProfileContractView
import app.dashboard.model.DashboardModel
import io.hrms.ixnodor.AppConfig
import app.leave.init.LeaveInitCallback
import app.leave.init.LeaveInitLoader
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import com.google.gson.JsonObject
import app.evreren.MobilePunchCallback
import app.evreren.MobileEvreRen
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState
import app.approval2.JsonResultListener
import app.approval2.VerifySubscriptionRequest

class ProfileRepository(val view: ProfileContractView) {
    
    fun fetchProfile(requestParam: JsonObject) {
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call: Call<ResponseBody> = apiService.getEmpAboutMe(
            AppConfig.contentTypeJson,
            FormState.source,
            requestParam
        )
        
        call.enqueue(object : Callback<ResponseBody> {
            // Every transport failure is reported with the same fixed text and number "-1",
            // whatever the Throwable was.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showError("No internet connection", "-1")
            }
            
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // A null body, non-JSON text or a missing key below all throw, and all of
                        // them land in the catch at the end, which reports with number "-1".
                        val json = JSONObject(response.body()!!.string())
                        val results = json.getJSONArray("result")
                        
                        if (results.length() > 0) {
                            // Only the first record is used, and any further entries in result are
                            // ignored.
                            val result = results.getJSONObject(0)
                            val preferredName = result.getString("preferredname")
                            val firstName = result.getString("firstname")
                            val lastName = result.getString("lastname")
                            val designationName = result.getString("designationname")
                            val myThought = result.getString("mythought")
                            // The server path is appended to AppConfig.authKey by plain string
                            // concatenation, so "x.png" becomes the authKey text followed directly
                            // by "x.png".
                            val imagePath = AppConfig.authKey + result.getString("imagepath")
                            
                            val dashboardModel = DashboardModel(
                                preferredName, firstName, lastName,
                                designationName, myThought, imagePath
                            )
                            view.showProfile(dashboardModel)
                        } else {
                            view.showError("Employee data not found", "-1")
                        }
                    } else {
                        // Non-2xx replies are parsed as {"error":{"message":...,"number":...}},
                        // and the server's number is passed through unchanged instead of "-1".
                        val json = JSONObject(response.errorBody()!!.string())
                        val error = json.getJSONObject("error")
                        val message = error.getString("message")
                        val number = error.getString("number")
                        view.showError(message, number)
                    }
                } catch (e: Exception) {
                    // If the exception carries no message, toString on null gives the text "null".
                    view.showError(e.message.toString(), "-1")
                }
            }
        })
    }
    
    fun loadDateOfJoining() {
        val loader = LeaveInitLoader()
        // The listener is attached before loadLeaveInit starts the work, so it is registered when
        // a result arrives.
        loader.setListener(object : LeaveInitCallback {
            override fun onSuccess(doj: String) {
                view.showDateOfJoining(doj)
            }
            
            override fun onError(message: String, errorNumber: String) {
                view.showError(message, errorNumber)
            }
        })
        loader.loadLeaveInit()
    }
    
    fun loadPendingStatus() {
        val mobileEvreRen = MobileEvreRen()
        // Success here opens the geofence popup rather than handing data to the view, and errors
        // use the shared showError path.
        mobileEvreRen.callback = object : MobilePunchCallback {
            override fun onInitSuccess() {
                view.showGeofencePopup()
            }
            
            override fun onInitError(message: String, errorNumber: String) {
                view.showError(message, errorNumber)
            }
        }
        mobileEvreRen.fetchMobileInitData()
    }
    
    fun loadCompanyDetails(subdomain: String) {
        // Both listener branches call hideLoading before anything else, so the indicator shown
        // here is cleared on success and on error.
        view.showLoading()
        val request = VerifySubscriptionRequest()
        request.setListener(object : JsonResultListener {
            override fun onSuccess(jsonDetails: JSONObject) {
                view.hideLoading()
                val subscriptionName = jsonDetails.getString("subscriptionname")
                val logo = jsonDetails.getString("logo")
                view.showCompanyDetails(subscriptionName, logo)
            }
            
            override fun onError(message: String, errorNumber: String) {
                view.hideLoading()
                view.showError(message, errorNumber)
            }
        })
        request.verifySubscription(subdomain)
    }
}
