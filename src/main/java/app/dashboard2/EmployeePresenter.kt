/*
 * Presenter that loads dashboard data for a DocumentContractView and hands each outcome back to
 * it. Each public method starts one asynchronous job, either a Retrofit call on HrmsApiService or
 * a helper loader with a listener, and answers with either a specific view callback or
 * showError(message, number). Retrofit failures report "No internet connection" with code "-1".
 * Non-success responses report the message and number from the body's "error" object. Parse
 * exceptions report their message with "-1". fetchProfile and fetchEmployeeShift also write into
 * the shared AppSettings and ItemListState objects, which readers see only after those callbacks
 * run.
 */
package app.dashboard2

import android.util.Log
import app.approval2.JsonResultListener
import app.approval2.VerifySubscriptionRequest
import app.contract.DocumentContractView
import app.leave.init.LeaveInitCallback
import app.leave.init.LeaveInitLoader
import app.model6.AccessPermissionModel
import app.evreren.MobilePunchCallback
import app.evreren.MobileEvreRen
import data.permission.MenuCallback
import data.permission.MenuPermissionLoader
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.AppSettings
import session.FormState
import session.ItemListState

class EmployeePresenter(val view: DocumentContractView) {

    /**
     * Shows loading, posts requestParams together with FormState.source, and reads only the first
     * element of the "result" array. Loading is not hidden on any path of this method.
     */
    fun fetchProfile(requestParams: JsonObject) {
        view.showLoading()
        val api = ApiClient.createService(HrmsApiService::class.java)
        api.getEmpAboutMe(AppConfig.contentTypeJson, FormState.source, requestParams)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.showError("No internet connection", "-1")
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful) {
                            // A null body makes the !! throw, and the catch below reports that as
                            // an error with "-1".
                            val json = JSONObject(response.body()!!.string())
                            Log.d("aboutme", json.toString())

                            val result = json.getJSONArray("result")
                            // An empty "result" array counts as a missing employee rather than as
                            // a failure.
                            if (result.length() > 0) {
                                val obj = result.getJSONObject(0)
                                // An empty or "null" image path is stored as the literal "null"
                                val imagePath = if (obj.getString("imagepath").isNullOrEmpty() || obj.getString("imagepath") == "null") {
                                    "null"
                                } else {
                                    // The path is appended with no separator, so "/img/a.png"
                                    // becomes AppConfig.authKey followed directly by "/img/a.png".
                                    AppConfig.authKey + obj.getString("imagepath")
                                }

                                // Copies fifteen string fields into AppSettings in the order
                                // shown. Any missing key throws JSONException midway, so earlier
                                // fields stay written while onProfileLoaded is skipped.
                                val settings = AppSettings
                                settings.authToken = obj.getString("firstname")
                                settings.refreshToken = obj.getString("middlename")
                                settings.baseUrl = obj.getString("lastname")
                                settings.username = obj.getString("preferredname")
                                settings.appVersion = obj.getString("aboutyourself")
                                settings.email = obj.getString("salutationid")
                                settings.tenantId = obj.getString("mythought")
                                settings.timezone = obj.getString("hobbies")
                                settings.locale = imagePath
                                settings.orgCode = obj.getString("employeeid")
                                settings.employeeId = obj.getString("designationname")
                                settings.languageCode = obj.getString("departmentid")
                                settings.sessionKey = obj.getString("departmentname")
                                settings.theme = obj.getString("callingcode")
                                settings.deviceId = obj.getString("primarymobile")
                                view.onProfileLoaded()
                            } else {
                                view.showError("Employee data not found", "-1")
                            }
                        } else {
                            // Expects an error body shaped like
                            // {"error":{"message":...,"number":...}}. A missing or non-JSON body
                            // throws and falls through to the catch.
                            val error = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                            view.showError(error.getString("message"), error.getString("number"))
                        }
                    } catch (e: Exception) {
                        // A null exception message becomes the text "null" through toString.
                        view.showError(e.message.toString(), "-1")
                    }
                }
            })
    }

    /**
     * Unlike fetchProfile, this method shows no loading indicator.
     */
    fun fetchEmployeeShift(employeeId: Int) {
        val api = ApiClient.createService(HrmsApiService::class.java)
        api.getDefaultShiftEmployee(AppConfig.contentTypeJson, FormState.source, employeeId)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.showError("No internet connection", "-1")
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful) {
                            val json = JSONObject(response.body()!!.string())
                            Log.d("res-EmployeeShift", json.toString())

                            val result = json.getJSONArray("result")
                            // Sets loaded to true when at least one shift row comes back. The view
                            // is notified whether or not any rows exist.
                            ItemListState.loaded = result.length() > 0
                            view.onEmployeeShiftLoaded()
                        } else {
                            val error = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                            view.showError(error["message"].toString(), error.getString("number"))
                        }
                    } catch (e: Exception) {
                        view.showError(e.message.toString(), "-1")
                    }
                }
            })
    }

    /**
     * The listener is registered before loadLeaveInit so that the loader's result reaches the
     * view. The joining date is forwarded as the loader supplies it.
     */
    fun fetchDateOfJoining() {
        val loader = LeaveInitLoader()
        loader.setListener(object : LeaveInitCallback {
            override fun onSuccess(doj: String) {
                view.onDateOfJoiningLoaded(doj)
            }

            override fun onError(message: String, errorNumber: String) {
                view.showError(message, errorNumber)
            }
        })
        loader.loadLeaveInit()
    }

    /**
     * Follows the same register-then-start order as fetchDateOfJoining, but with the MobileEvreRen
     * helper.
     */
    fun fetchStatus() {
        val init = MobileEvreRen()
        init.registerCallback(object : MobilePunchCallback {
            override fun onInitSuccess() {
                view.onMobileEvreRenLoaded()
            }

            override fun onInitError(message: String, errorNumber: String) {
                view.showError(message, errorNumber)
            }
        })
        init.fetchMobileInitData()
    }

    /**
     * Both outcomes only hide loading. On error no message reaches the view, so a failed
     * permission load ends silently.
     */
    fun fetchAccessPermissions() {
        val menuLoader = MenuPermissionLoader()
        menuLoader.setMenuCallback(object : MenuCallback {
            override fun onSuccess(aceessPesmissionList: ArrayList<AccessPermissionModel>) {
                view.hideLoading()
                view.onAccessPermissionsLoaded(aceessPesmissionList)
            }

            override fun onError(message: String, errorNumber: String) {
                view.hideLoading()
            }
        })
        menuLoader.fetchPermissionMenu()
    }

    /**
     * Shows loading and treats the call as done only when the first result element's "isexecuted"
     * flag is true. An empty "result" array throws at getJSONObject(0) and is reported through the
     * catch.
     */
    fun submitRequest(requestParams: JsonObject) {
        view.showLoading()
        val api = ApiClient.createService(HrmsApiService::class.java)
        // This call sends AppConfig.imageApiKey where the other calls send
        // FormState.source.
        api.logout(AppConfig.contentTypeJson, AppConfig.imageApiKey, requestParams)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.showError("No internet connection", "-1")
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful) {
                            val result = JSONObject(response.body()!!.string()).getJSONArray("result")
                            if (result.getJSONObject(0).getBoolean("isexecuted")) {
                                // Loading is hidden only on this success path. The error paths
                                // leave it to the view's showError.
                                view.hideLoading()
                                view.onRequestSubmitted()
                            } else {
                                // A successful response with isexecuted false is still an error,
                                // reported with code "-1".
                                view.showError("Not executed", "-1")
                            }
                        } else {
                            val error = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                            view.showError(error["message"].toString(), error.getString("number"))
                        }
                    } catch (e: Exception) {
                        view.showError(e.message.toString(), "-1")
                    }
                }
            })
    }

    /**
     * Verifies the subdomain and passes the name, the logo URL and the currency code to the view.
     * The logo is prefixed with AppConfig.authKey in the same way as the profile image.
     */
    fun loadCompanyLogo(subdomain: String) {
        val request = VerifySubscriptionRequest()
        request.setListener(object : JsonResultListener {
            override fun onSuccess(jsonData: JSONObject) {
                Log.d("logo", jsonData.toString())
                // getString throws if any of the three keys is missing. This listener has no try
                // block of its own.
                view.onCompanyDetailsLoaded(
                    jsonData.getString("subscriptionname"),
                    AppConfig.authKey + jsonData.getString("logo"),
                    jsonData.getString("currencycode")
                )
            }

            override fun onError(message: String, errorNumber: String) {
                view.showError(message, errorNumber)
            }
        })
        request.verifySubscription(subdomain)
    }
}
