/*
 * Loads three dropdown lists (blood groups, genders, marital statuses) and submits the
 * personal-details form, reporting to a ListContractView. Each method creates a Retrofit service,
 * enqueues one call and handles its result in the callback. Success bodies are parsed from raw
 * JSON, error bodies from an error.message field, and any exception while parsing becomes
 * showError. The list loaders share one shape: a placeholder entry with value "-1" first, then
 * each server item as a (displayvalue, displayname) Result, then hideLoader and the list-specific
 * view call. Every completion path calls hideLoader before reporting, whether or not a loader was
 * shown.
 */
package app.data.lookup

import app.biodata.view.ListContractView
import app.contact.model2.Result
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import io.hrms.ixnodor.AppConfig
import session.FormState

class LookupPresenter(val view: ListContractView) {
    
    /**
     * showLoader lets a caller fetch quietly, but the callbacks below still call hideLoader on
     * every outcome, so hideLoader can run without a prior showLoader.
     */
    fun loadBloodGroups(showLoader: Boolean) {
        if (showLoader) view.showLoader()
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call: Call<ResponseBody> = apiService.getBloodGroupTypes(
            AppConfig.contentTypeJson,
            FormState.source
        )
        
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoader()
                // t.message may be null, in which case the text "null" is shown.
                view.showError(t.message.toString())
            }
            
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val json = JSONObject(response.body()!!.string())
                        val result = json.getJSONArray("result")
                        val data = arrayListOf<Result>()
                        // The placeholder sits at index 0, so the server item at position i ends
                        // up at index i+1; for example, three blood groups give a list of four.
                        data.add(Result("-1", "Select Blood Group"))
                        
                        for (i in 0 until result.length()) {
                            val listItem = result.getJSONObject(i)
                            val dataValue = listItem.getString("displayvalue")
                            val dataText = listItem.getString("displayname")
                            data.add(Result(dataValue, dataText))
                        }
                        
                        view.hideLoader()
                        view.showBloodGroups(data)
                    } else {
                        val json = JSONObject(response.errorBody()!!.string())
                        val error = json.getJSONObject("error")
                        view.hideLoader()
                        // Only the message is used here, and no error number reaches the view.
                        view.showError(error.get("message").toString())
                    }
                } catch (e: Exception) {
                    view.hideLoader()
                    view.showError(e.message.toString())
                }
            }
        })
    }
    
    /**
     * Unlike the other two list loaders, this one always shows the loader.
     */
    fun loadGenders() {
        view.showLoader()
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call: Call<ResponseBody> = apiService.getGenders(
            AppConfig.contentTypeJson,
            FormState.source
        )
        
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoader()
                view.showError(t.message.toString())
            }
            
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val json = JSONObject(response.body()!!.string())
                        val result = json.getJSONArray("result")
                        val data = arrayListOf<Result>()
                        // The list has the same layout as the blood-group list: placeholder "-1"
                        // first, then each server item in server order.
                        data.add(Result("-1", "Select Gender"))
                        
                        for (i in 0 until result.length()) {
                            val listItem = result.getJSONObject(i)
                            val dataValue = listItem.getString("displayvalue")
                            val dataText = listItem.getString("displayname")
                            data.add(Result(dataValue, dataText))
                        }
                        
                        view.hideLoader()
                        view.showGenders(data)
                    } else {
                        val json = JSONObject(response.errorBody()!!.string())
                        val error = json.getJSONObject("error")
                        view.hideLoader()
                        view.showError(error.get("message").toString())
                    }
                } catch (e: Exception) {
                    view.hideLoader()
                    view.showError(e.message.toString())
                }
            }
        })
    }
    
    /**
     * The loader is optional here, as it is for blood groups.
     */
    fun loadMaritalStatuses(showLoader: Boolean) {
        if (showLoader) view.showLoader()
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call: Call<ResponseBody> = apiService.getMaritalStatuses(
            AppConfig.contentTypeJson,
            FormState.source
        )
        
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoader()
                view.showError(t.message.toString())
            }
            
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val json = JSONObject(response.body()!!.string())
                        val result = json.getJSONArray("result")
                        val data = arrayListOf<Result>()
                        data.add(Result("-1", "Select Marital Status"))
                        
                        for (i in 0 until result.length()) {
                            val listItem = result.getJSONObject(i)
                            val dataValue = listItem.getString("displayvalue")
                            val dataText = listItem.getString("displayname")
                            data.add(Result(dataValue, dataText))
                        }
                        
                        view.hideLoader()
                        view.showMaritalStatuses(data)
                    } else {
                        val json = JSONObject(response.errorBody()!!.string())
                        val error = json.getJSONObject("error")
                        view.hideLoader()
                        view.showError(error.get("message").toString())
                    }
                } catch (e: Exception) {
                    view.hideLoader()
                    view.showError(e.message.toString())
                }
            }
        })
    }
    
    /**
     * The request body comes from the caller unchanged, and this method does not call validateForm
     * itself.
     */
    fun submitRequest(requestParam: JsonObject) {
        view.showLoader()
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call: Call<ResponseBody> = apiService.insertUpdateEmployeePersonal(
            AppConfig.contentTypeJson,
            FormState.source,
            requestParam
        )
        
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoader()
                view.showError(t.message.toString())
            }
            
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val json = JSONObject(response.body()!!.string())
                        val results = json.getJSONArray("result")
                        
                        // Only the first result entry is checked, and only a JSON boolean true
                        // counts as success: a string "true" takes the failure branch, and a
                        // missing key or an empty result array throws into the catch.
                        if (results.getJSONObject(0).get("isexecuted") == true) {
                            view.hideLoader()
                            view.onSubmitSuccess()
                        } else {
                            view.hideLoader()
                            view.showError("Unable to save details, please try again")
                        }
                    } else {
                        val json = JSONObject(response.errorBody()!!.string())
                        val error = json.getJSONObject("error")
                        view.hideLoader()
                        view.showError(error.get("message").toString())
                    }
                } catch (e: Exception) {
                    view.hideLoader()
                    view.showError(e.message.toString())
                }
            }
        })
    }
    
    fun validateForm(
        genderId: Int,
        maritalStatusId: Int,
        gendrepronoun: String,
        challenge: String,
        bloodGroup: Int
    ): Boolean {
        // Only genderId is checked: 0 returns false after showing an error, and every other value
        // returns true.
        if (genderId == 0) {
            view.showError("Please select gender")
            return false
        }
        return true
    }
}
