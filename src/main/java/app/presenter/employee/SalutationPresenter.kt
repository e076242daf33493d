/*
 * Backs the about-me form. loadSalutations builds a spinner model of salutation types,
 * validateForm checks salutation and first name locally, and saveEmployee posts the form. Each
 * network method calls showRetry before enqueueing and hideLoading on every response path before
 * reporting. Transport failures always show the fixed text "No internet connection", while server
 * errors go to showFieldError with both the message and the error number.
 */
package app.presenter.employee

import app.aboutme2.AboutMeView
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

class SalutationPresenter(val view: AboutMeView) {

    fun loadSalutations() {
        view.showRetry()
        var result: app.contact.model2.Result
        ApiClient.createService(HrmsApiService::class.java).getSalutationTypes(AppConfig.contentTypeJson,
            FormState.source
        ).enqueue(
            object : Callback<ResponseBody> {
                // The throwable's message is not shown; the view always gets the same fixed text.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.hideLoading()
                    view.showMessage("No internet connection")
                }
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful()) {
                            val responseData = response.body()!!.string()
                            val jobj = JSONObject(responseData)
                            val jsonArray = jobj.getJSONArray("result")
                            val list = ArrayList<app.contact.model2.Result>()
                            // Index 0 holds this placeholder, so n salutation types give n+1
                            // entries, and an empty result array gives just the placeholder.
                            result = app.contact.model2.Result("-1", "Select Salutation Type")
                            list.add(result)
                            for (i in 0..jsonArray.length() - 1) {
                                val resultobj = jsonArray.getJSONObject(i)
                                val value = resultobj.getString("displayvalue")
                                val counsertdown = resultobj.getString("displayname")
                                val result = app.contact.model2.Result(value, counsertdown)
                                list.add(result)
                            }
                            // The first argument is the four-letter string "null", not a null
                            // reference.
                            val contactModel = app.contact.model2.SpinnerModel("null", list)
                            view.hideLoading()
                            view.showPrivacy(contactModel)
                        } else {
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            val obj = jsonObject.getJSONObject("error")
                            view.hideLoading()
                            // getString("number") throws if the error object has no number, which
                            // sends the case to the catch and showMessage instead of
                            // showFieldError.
                            view.showFieldError(obj.get("message").toString(), obj.getString("number") )
                        }
                    } catch (e: Exception) {
                        view.hideLoading()
                        view.showMessage(e.message.toString())
                    }
                }
            }
        )
    }

    /**
     * Stops at the first failing check with one showMessage. A salutationId of -1 passes, since
     * only 0 is rejected.
     */
    fun validateForm( salutationId: Int, firstname: String, lastname: String, preferedname: String, aboutyourself: String) : Boolean {
        if(salutationId  == 0 )  {
            view.showMessage("Please select your preferred salutation")
            return false
        }
        if(firstname.length <= 0)  {
            view.showMessage("First name is required")
            return false
        }
        return  true
    }

    /**
     * Returns right after enqueueing; the outcome reaches the view only through the callbacks
     * below.
     */
    fun saveEmployee(request: JsonObject) {
        view.showRetry()
        ApiClient.createService(HrmsApiService::class.java).insertUpdateEmployeeAboutMe(AppConfig.contentTypeJson,FormState.source,request).enqueue(
            object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.hideLoading()
                    view.showMessage("No internet connection")
                }
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful()) {
                            val responseData = response.body()!!.string()
                            val jobj = JSONObject(responseData)
                            val jsonArray = jobj.getJSONArray("result")
                            val resultobj = jsonArray.getJSONObject(0)
                            // get returns the raw value, so only a JSON boolean true equals true.
                            // A string "true" takes the else branch, and a missing key throws into
                            // the catch.
                            if(resultobj.get("isexecuted") == true ) {
                                view.hideLoading()
                                view.showLoading()
                            } else {
                                view.hideLoading()
                                view.showMessage("Unable to save your details")
                            }
                        } else {
                            // Non-2xx bodies are read as {"error":{"message","number"}}; any other
                            // shape is reported by the catch.
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            val obj = jsonObject.getJSONObject("error")
                            view.hideLoading()
                            view.showFieldError(obj.get("message").toString(), obj.getString("number") )

                        }
                    } catch (e: Exception) {
                        view.hideLoading()
                        view.showMessage(e.message.toString())
                    }
                }
            }
        )
    }
}
