/*
 * Checks skill input and saves a skill through insertUpdateEmployeeSkill, reporting to an
 * ExperienceLoadView. validateSkill is meant to run before submitSkill, which sends the params as
 * they are. submitSkill calls hideLoading before the request, and every outcome calls showLoading
 * before it reports success or an error. A successful save ends with hideEmptyState; every failure
 * ends with showError.
 */
package app.skills.presenter

import app.skills.ExperienceLoadView
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

class SkillSubmitPresenter(val view: ExperienceLoadView) {
    /**
     * Checks run in order and stop at the first failure, so an empty name with zero rating shows
     * only the name message; a rating of 0.5 passes.
     */
    fun validateSkill(skillName: String, skillRating: Float):Boolean{
        if (skillName.isEmpty()) {
            view.showError("Skill name is required")
            return false
        }

        // Zero and negative ratings are both rejected.
        if (skillRating <= 0) {
            view.showError("Please add rating")
            return false
        }
        return true
    }

    fun submitSkill(params: JsonObject) {
        view.hideLoading()
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.insertUpdateEmployeeSkill(
            AppConfig.contentTypeJson,
            FormState.source,
            params,
        ).enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showLoading()
                view.showError(t.message.toString())
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if (response.isSuccessful) {
                        // A null body or a missing "result" array, or an empty one, throws and is
                        // reported through the catch block.
                        val body = response.body()!!.string()
                        val json = JSONObject(body.toString())
                        val jsonArray = json.getJSONArray("result")
                        val obj = jsonArray.getJSONObject(0)
                        val isExecuted = obj["isexecuted"]
                        // Matches only a JSON boolean true; for a string "true" or a false value
                        // the dialog is dismissed and an error is shown.
                        if (isExecuted == true) {
                            view.showLoading()
                            view.hideEmptyState()
                        } else {
                            view.showLoading()
                            view.showError("Unable to save skill")
                        }
                    } else {
                        // For non-2xx responses the message is read from error.message in
                        // errorBody; if that body is missing or has a different shape, it throws
                        // into the catch.
                        val json = JSONObject(response.errorBody()!!.string())
                        val obj = json.getJSONObject("error")
                        view.showLoading()
                        view.showError(obj["message"].toString())
                    }
                } catch (e: Exception) {
                    // Parsing and unwrapping failures report the exception message; a null message
                    // becomes the text "null".
                    view.showLoading()
                    view.showError(e.message.toString())
                }
            }
        })
    }

}
