/*
 * Sends employee personal dates as a JSON body through HrmsApiService.updateEmpPersonalDates, with
 * the JSON content type and FormState.source, and turns the reply into view calls. A successful
 * reply is read as result[0].isexecuted, which leads to either showEmpty or a "Submit failed"
 * error. A non-2xx reply shows error.message from the error body, and network failures or parse
 * exceptions show the exception's message. validateBirthdate is a separate check that sends
 * nothing.
 */
package app.presenter3

import app.expense.view.ExpenseViewCallback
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

class SubmitPresenter(
    val view: ExpenseViewCallback
) {

    fun submitRequest(requestParams: JsonObject) {
        // This runs before the enqueue; every completion path below calls showProgress before
        // showEmpty or showError.
        view.hideProgress()
        val service = ApiClient.createService(HrmsApiService::class.java)
        service.updateEmpPersonalDates(AppConfig.contentTypeJson, FormState.source, requestParams)
            .enqueue(object : Callback<ResponseBody> {

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.showProgress()
                    // A Throwable without a message shows the text "null".
                    view.showError(t.message.toString())
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful) {
                            // An empty body, a missing "result" key or an empty array each throw
                            // here or just below and land in the catch; for example, {"result":[]}
                            // fails at getJSONObject(0).
                            val responseBodyString = response?.body()!!.string()
                            val resultArray =
                                JSONObject(responseBodyString).getJSONArray("result")
                            val resultObj = resultArray.getJSONObject(0)
                            val isExecuted = resultObj.get("isexecuted")
                            // Matches only a JSON boolean true. A string "true" or 1 does not
                            // count, and then an error is shown.
                            if (isExecuted == true) {
                                view.showProgress()
                                view.showEmpty()
                            } else {
                                view.showProgress()
                                view.showError("Submit failed")
                            }
                        } else {
                            val errorBodyString = response.errorBody()!!.string()
                            // Expects an error body such as {"error":{"message":"X"}}, which shows
                            // X; a body that is not JSON throws and goes to the catch.
                            val errorJson = JSONObject(errorBodyString).getJSONObject("error")
                            view.showProgress()
                            view.showError(errorJson.get("message").toString())
                        }
                    } catch (e: Exception) {
                        view.showProgress()
                        view.showError(e.message.toString())
                    }
                }
            })
    }
    fun validateBirthdate(birthdate: String): Boolean {
        // Only emptiness is checked, so a single space passes.
        if (birthdate.isNotEmpty()) {

            return true
        }else{
            view.showError("Please select date of birth")
            return false
        }

    }
}
