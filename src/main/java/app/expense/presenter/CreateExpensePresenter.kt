/*
 * Submits a new expense request by posting the JSON body through the HrmsApiService client, with
 * the JSON content type and FormState.source. The asynchronous Retrofit callback turns the reply
 * into either view.onExpenseCreated or a view.showError message. No progress indicator is shown or
 * hidden here.
 */
package app.expense.presenter

import android.util.Log
import db.CreateExpenseView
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

class CreateExpensePresenter(val view: CreateExpenseView) {

    fun createExpense(request_param: JsonObject) {
        val api = ApiClient.createService(HrmsApiService::class.java)
        api.createExpenseRequest(
            AppConfig.contentTypeJson,
            FormState.source,
            request_param
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // A 2xx reply still counts as a failure unless the first entry of the result
                    // array has isexecuted set to true; otherwise the server's errormsg text is
                    // shown.
                    if (response.isSuccessful) {
                        val result = response.body()!!.string()
                        val json = JSONObject(result)
                        Log.d("res_createExpenseReq", json.toString())
                        val jsonObject = json.getJSONArray("result").getJSONObject(0)
                        val isExecuted = jsonObject.getBoolean("isexecuted")
                        if(isExecuted) {
                            view.onExpenseCreated()
                        } else {
                            view.showError(jsonObject["errormsg"].toString())
                        }
                    } else {
                        // Non-2xx replies are expected to carry an error object with a message; a
                        // missing body or any other shape throws and lands in the catch below.
                        val error = response.errorBody()!!.string()
                        val json = JSONObject(error)
                        Log.d("res_createExpenseReq", json.toString())
                        val jsonObject = json.getJSONObject("error")
                        view.showError(jsonObject["message"].toString())
                    }
                } catch (exception: Exception) {
                    view.showError(exception.message.toString())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showError(t.message.toString())
            }
        })
    }
}
