/*
 * Loads education grade options and submits education records through HrmsApiService, reporting
 * outcomes to a RequestCallbacks view. Both network methods build a service from ApiClient and
 * enqueue an asynchronous call with AppConfig.contentTypeJson and FormState.source. They then
 * parse the raw ResponseBody with org.json. Each calls view.hideProgress before enqueuing and
 * calls view.showProgress first on every completion path. validateEducation runs synchronously and
 * reports only the first failing field.
 */
package education.presenter

import android.util.Log
import app.callbacks2.RequestCallbacks
import app.contact.model2.Result
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

class EducationPresenter(val view: RequestCallbacks) {
    /**
     * On success the grade list goes to view.setList; a non-2xx reply becomes showMessage, and any
     * parse or null-body exception becomes showError.
     */
    fun loadGrades() {
        view.hideProgress()

        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call = apiService.getEducationGrades(AppConfig.contentTypeJson, FormState.source)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if (response.isSuccessful) {
                        val jsonObject = JSONObject(response.body()!!.string())
                        Log.d("grade", jsonObject.toString())
                        val result: JSONArray = jsonObject.getJSONArray("result")
                        val grades = ArrayList<Result>()
                        // The placeholder takes index 0, so a reply with two grades yields three
                        // entries, with the server grades at indexes 1 and 2.
                        grades.add(Result("-1","Select Grade"))
                        for (i in 0 until result.length()) {
                            val mResult = result.getJSONObject(i)
                            // getString also converts numeric JSON values to text, so displayvalue
                            // may arrive as a number or a string; a missing key throws and ends in
                            // the catch block.
                            val displayValue = mResult.getString("displayvalue")
                            val displayName = mResult.getString("displayname")
                            grades.add(Result(displayValue,displayName))
                        }
                        view.showProgress()
                        view.setList(grades)
                    } else {
                        // An error reply must carry an error object with message and number;
                        // number is read as text, and a missing key throws JSONException into the
                        // catch block below.
                        val errorBody = response.errorBody()!!.string()
                        val jsonObject = JSONObject(errorBody)
                        val error = jsonObject.getJSONObject("error")
                        view.showProgress()
                        val message = error["message"].toString()
                        val number = error.getString("number")
                        view.showMessage(message, number)
                    }
                } catch (e: Exception) {
                    view.showProgress()
                    view.showError(e.message.toString())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showProgress()
                view.showError("No internet connection")
            }
        })
    }

    fun submitEducation(request_param: JsonObject) {
        view.hideProgress()

        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call = apiService.insertUpdateEmployeeEducation(
            AppConfig.contentTypeJson,
            FormState.source,
            request_param
        )

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val jsonObject = JSONObject(response.body()!!.string())
                        val result: JSONArray = jsonObject.getJSONArray("result")
                        // Only the first result element is read; an empty result array makes
                        // getJSONObject(0) throw, and the catch block reports that through
                        // showError.
                        val isExecuted = result.getJSONObject(0).get("isexecuted")
                        view.showProgress()
                        // The value is compared with the Boolean true, so view.refresh runs only
                        // for a JSON boolean; a string "true" or the number 1 gives no refresh and
                        // no message.
                        if (isExecuted == true) {
                            view.refresh()
                        }
                    } else {
                        val errorBody = response.errorBody()!!.string()
                        val jsonObject = JSONObject(errorBody)
                        val error = jsonObject.getJSONObject("error")
                        view.showProgress()
                        val message = error["message"].toString()
                        val number = error.getString("number")
                        view.showMessage(message, number)
                    }
                } catch (e: Exception) {
                    view.showProgress()
                    view.showError(e.message.toString())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showProgress()
                view.showError("No internet connection")
            }
        })
    }

    fun validateEducation(
        grade: Int,
        fromdate: String,
        todate: String,
        institutename: String,
        universityname: String,
        studylevel: String,
        studyfield: String,
        activities: String
    ): Boolean {
        // Checks run in a fixed order and stop at the first failure, so only one error shows at a
        // time; a grade of 0 counts as no selection.
        if (grade == 0) {
            view.showError("Please select grade")
            return false
        }
        if (institutename.isEmpty()) {
            view.showError("Institute name is required")
            return false
        }
        if (fromdate.isEmpty()) {
            view.showError("Please select from date")
            return false
        }
        if (universityname.isEmpty()) {
            view.showError("University name is required")
            return false
        }
        if (studylevel.isEmpty()) {
            view.showError("Level of study is required")
            return false
        }
        return true
    }

}
