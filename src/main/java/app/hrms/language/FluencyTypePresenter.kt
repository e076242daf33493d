/*
 * Fetches the language and fluency-type lists for a DocumentListView, saves an employee language,
 * and checks form input before a save. Each network method builds a service from ApiClient and
 * enqueues the call. On every outcome, success, HTTP error, transport failure or exception, it
 * calls hideLoader before showItems, showRequests, showEmptyState or showError. Successful bodies
 * are read from a top-level "result" array. Unsuccessful ones are read from "error.message" in the
 * error body. validateInput makes no network call and reports only the first failed check.
 */
package app.hrms.language

import android.util.Log
import app.contact.model2.Result
import app.listeners.DocumentListView
import network.ApiClient
import network.HrmsApiService
import io.hrms.ixnodor.AppConfig
import session.FormState
import com.google.gson.JsonObject
import spinner.SpinnerModel
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FluencyTypePresenter(val view: DocumentListView) {

    //loadLanguages fetches the master list of languages
    fun loadLanguages() {

        val apiService = ApiClient.createService(HrmsApiService::class.java)

        val call = apiService.getAllMasterLanguages(AppConfig.contentTypeJson, FormState.source)

        // This method never calls showLoader itself, yet each outcome below still calls
        // hideLoader.
        call.enqueue(object: Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.hideLoader()
                view?.showError(t?.message.toString())
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if(response.isSuccessful!!) {

                        val json = JSONObject(response.body()!!.string())
                        val jArray = json.getJSONArray("result")
                        val models = ArrayList<SpinnerModel>()

                        var jObj: JSONObject
                        // Each entry's displayvalue and displayname become a SpinnerModel whose
                        // third argument is false. A missing key throws, and the catch then shows
                        // the exception message instead of a partial list.
                        for (i in 0 until jArray.length() ) {
                            jObj = jArray.getJSONObject(i)
                            val displayvalue = jObj.getString("displayvalue")
                            val displayname = jObj.getString("displayname")

                            models.add(SpinnerModel(displayvalue, displayname, false))
                        }
                        view.hideLoader()
                        view.showItems(models)
                    } else {
                        // The error body is expected to look like {"error":{"message":...}}. Any
                        // other shape throws here and is shown through the catch.
                        val json = JSONObject(response.errorBody()!!.string())
                        val jsonError = json.getJSONObject("error")
                        view?.hideLoader()
                        view?.showError(jsonError.get("message").toString())
                    }
                } catch(e: Exception) {
                    view.hideLoader()
                    view.showError(e.message.toString())
                }
            }
        })
    }

    //loadFluencyTypes fetches the fluency types, led by a placeholder entry
    fun loadFluencyTypes() {

        view.showLoader()

        val apiService = ApiClient.createService(HrmsApiService::class.java)

        val call = apiService.getFluencyTypes(AppConfig.contentTypeJson, FormState.source)

        call.enqueue(object: Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.hideLoader()
                view?.showError(t?.message.toString())
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if(response.isSuccessful!!) {

                        val json = JSONObject(response.body()!!.string())

                        Log.d("fuencyType", json.toString())

                        val jArray = json.getJSONArray("result")
                        val models = ArrayList<Result>()
                        // A placeholder with value "-1" is put at index 0, ahead of the server
                        // entries. For example, two server rows give the view a list of three,
                        // with the real entries at positions 1 and 2.
                        models.add(0, Result("-1", "Select Fluency Type"))

                        var jObj: JSONObject
                        for (i in 0 until jArray.length() ) {
                            jObj = jArray.getJSONObject(i)
                            val displayvalue = jObj.getString("displayvalue")
                            val displayname = jObj.getString("displayname")

                            models.add(Result(displayvalue, displayname))
                        }
                        view.hideLoader()
                        view.showRequests(models)
                    } else {
                        val json = JSONObject(response.errorBody()!!.string())
                        val jsonError = json.getJSONObject("error")
                        view?.hideLoader()
                        view?.showError(jsonError.get("message").toString())
                    }
                } catch(e: Exception) {
                    view.hideLoader()
                    view.showError(e.message.toString())
                }
            }
        })
    }

    //saveFluencyType inserts or updates an employee language
    fun saveFluencyType(request_param: JsonObject) {

        view.showLoader()

        val apiService = ApiClient.createService(HrmsApiService::class.java)

        val call = apiService.insertUpdateEmployeeLanguage(AppConfig.contentTypeJson, FormState.source, request_param)

        call.enqueue(object: Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoader()
                view.showError(t.message.toString())
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try{
                    if (response.isSuccessful) {
                        val json = JSONObject(response.body()!!.string())
                        val jsonArray = json.getJSONArray("result")

                        // Only a JSON boolean true counts as success. A false value or the string
                        // "true" ends in "Unable to save language". A missing isexecuted key or an
                        // empty result array throws, and the catch shows that message instead.
                        if (jsonArray.getJSONObject(0).get("isexecuted") == true){
                            view.hideLoader()
                            // After a successful save the view is sent to its empty state rather
                            // than given a list.
                            view.showEmptyState()
                        } else {
                            view.hideLoader()
                            view.showError("Unable to save language")
                        }
                    } else {
                        val jsonObj = JSONObject(response.errorBody()!!.string())
                        view.hideLoader()
                        view.showError(jsonObj.getJSONObject("error").get("message").toString())
                    }
                }catch (e: Exception) {
                    view.hideLoader()
                    view.showError(e.message.toString())
                }
            }

        })
    }

    //validateInput checks the selected values before saving
    fun validateInput(languageId: Int, fluencyTypeId: Int, isRead: Boolean, isWrite: Boolean, isSpeak: Boolean): Boolean {

        // The ids are compared through their string form, and the checks run in order, stopping at
        // the first failure. For example, languageId 3 and fluencyTypeId 2 with all three flags
        // false pass the first two checks, then show the at-least-one-option message and return
        // false.
        if (languageId.toString() == "-1") {
            view?.showError("Please select language")
            return false
        } else if (fluencyTypeId.toString() == "0") {
            view?.showError("Please select fulency type ")
            return false
        } else if(isRead == false && isWrite == false && isSpeak == false) {
            view?.showError("Please select atleast one option")
            return false
        } else {
            return true
        }
    }
}
