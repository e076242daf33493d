/*
 * Checks the fields of a health issue form and submits it to the server, reporting every outcome
 * through the BaseCallback view. validateInput stops at the first empty field and shows its
 * message; submitHealthIssue does no validation of its own, so it relies on validateInput having
 * returned true. submitHealthIssue dismisses the view before the request starts, and every later
 * path calls onRefresh first, then either onComplete or onError.
 */
package app.medical2

import app.callbacks4.BaseCallback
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

public class HealthIssuePresenter(val view: BaseCallback) {

    /**
     * Checks run in the order ailment name, condition, date, so when all three are empty only the
     * ailment-name error is shown.
     */
    public fun validateInput(healthissue: String, conditionname: String, startDate: String): Boolean {
        if (healthissue.isEmpty()) {
            view.onError("Health ailment name is required")
            return false
        }
        if (conditionname.isEmpty()) {
            view.onError("Condition name is required")
            return false
        }
        if (startDate.isEmpty()) {
            view.onError("Please select diagnosis date")
            return false
        }

        return true
    }

    public fun submitHealthIssue(request_param: JsonObject) {
        // onDismiss runs before the request is sent, so it happens even when the call later fails.
        view.onDismiss()
        val api = ApiClient.createService(HrmsApiService::class.java)
        api.insertUpdateEmployeeMedical(AppConfig.contentTypeJson,
                FormState.source, request_param)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        view.onRefresh()
                        view.onError(t.message.toString())
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        try {
                            if (response.isSuccessful) {
                                val body = JSONObject(response.body()!!.string())
                                val result = body.getJSONArray("result")
                                // Only the first result element is read; an empty array throws and
                                // goes to the catch.
                                val resultObject = result.getJSONObject(0)
                                // Compares with Boolean true, so "true" as a string never matches.
                                // Otherwise the dialog is dismissed and an error is shown.
                                if (resultObject.get("isexecuted") == true) {
                                    view.onRefresh()
                                    view.onComplete()
                                } else {
                                    view.onRefresh()
                                    view.onError("Unable to save medical condition")
                                }
                            } else {
                                // Only the error message is shown; no error number is read here.
                                val body = JSONObject(response.errorBody()!!.string())
                                val error = body.getJSONObject("error")
                                view.onRefresh()
                                view.onError(error.get("message").toString())
                            }
                        } catch (e: Exception) {
                            view.onRefresh()
                            view.onError(e.message.toString())
                        }
                    }
                })
    }
}
