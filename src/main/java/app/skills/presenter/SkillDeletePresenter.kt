/*
 * Deletes an employee skill and loads the skill list, reporting each outcome to an ExperienceView.
 * deleteSkill sends the skill id through updateEmployeeSkill and reads the first entry of the
 * response's "result" array to decide between success and error. loadSkills shows loading,
 * registers a SkillsResultListener on a new SkillFetcher and only then starts the fetch, so no
 * callback is sent before a listener exists. Callbacks from both calls go straight to the view.
 */
package app.skills.presenter

import app.skills.ExperienceView
import app.skills.model.SkillsModel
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
import skills.SkillFetcher
import skills.SkillsResultListener

class SkillDeletePresenter(val view: ExperienceView) {

    fun deleteSkill(empSkillId: String, pos: Int) {
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.updateEmployeeSkill(
            AppConfig.contentTypeJson,
            FormState.source,
            empSkillId
        ).enqueue(object : Callback<ResponseBody> {

            // Network failures close the delete state through onDeleteDone before showing the
            // throwable's message.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.onDeleteDone()
                view.showError(t.message.toString())
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    // A null body, non-JSON text, a missing "result" array or an empty array all
                    // throw here and fall into the catch below.
                    val body = response.body()!!.string()
                    val json = JSONObject(body.toString())
                    val jsonArray = json.getJSONArray("result")
                    val obj = jsonArray.getJSONObject(0)
                    // getBoolean accepts a JSON boolean or the strings "true"/"false"; a missing
                    // key throws and ends in the catch.
                    if (obj.getBoolean("isexecuted")) {
                        // empSkillId and pos are passed back unchanged so the view can find the
                        // deleted row.
                        view.showDeleteResult(empSkillId, pos, "Deleted")
                    } else {
                        val json = obj

                        // This branch only shows errormsg; it does not call onDeleteDone.
                        view.showError(json["errormsg"].toString())
                    }
                } catch (e: Exception) {
                    view.onDeleteDone()
                    view.showError(e.message.toString())
                }
            }
        })
    }

    fun loadSkills(params: JsonObject, isViewOnly: String) {
        view.showLoading()
        val fetcher = SkillFetcher()
        fetcher.setSkillsResultListener(object : SkillsResultListener {
            override fun onSkillsReceived(arrayListSkills: java.util.ArrayList<SkillsModel>) {
                view.showExperiences(arrayListSkills)
                view.hideEmptyState()
            }

            override fun onSkillsEmpty(arrayListSkills: java.util.ArrayList<SkillsModel>) {
                view.showEmptyState()
            }

            override fun onError(message: String, errorNumber: String) {
                view.showError(message)
                // Error code "2" ends with hideLoading; any other code ends with onDeleteDone.
                if (errorNumber == "2") {
                    view.hideLoading()
                } else {
                    view.onDeleteDone()
                }
            }
        })
        fetcher.fetchSkills(params, isViewOnly)
    }
}
