/*
 * Sends skill requests through HrmsApiService and reports the outcome to an EducationView.
 * deleteSkill posts one employee-skill id, and loadSkills fetches all skills and turns each JSON
 * row into a SkillEditModel. Both methods show progress before the call is enqueued and hide it on
 * every callback path. Each response is read as a JSON object whose "result" array carries the
 * data. Any parse error, missing key or null body falls into the catch and is shown as an error
 * message.
 */
package app.skills2

import app.skilledit.SkillEditModel
import education.view.EducationView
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

class SkillPresenter (val view: EducationView) {

    /**
     * Only result[0].isexecuted decides the outcome. When it is true, the view gets the same id
     * and list position back through showApiError with "Deleted"; otherwise result[0].errormsg is
     * shown.
     */
    fun deleteSkill(empskillid: String, position: Int) {
        view.showProgress()
        val service = ApiClient.createService(HrmsApiService::class.java)
        service.updateEmployeeSkill(
            AppConfig.contentTypeJson,
            FormState.source,
            empskillid
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view.hideProgress()
                view.showError(t.message.toString())
            }

            override fun onResponse( call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    // Retrofit's body() is null for a non-2xx response, so the !! throws there and
                    // the catch reports that exception's message rather than the server's error
                    // body.
                    val res = JSONObject(response.body()!!.string())
                    if (res.getJSONArray("result").getJSONObject(0)
                            .getBoolean("isexecuted")
                    ) {
                        view.showApiError(
                            empskillid,
                            position,
                            "Deleted"
                        )
                    } else {
                        val errorBody = res.getJSONArray("result").getJSONObject(0)
                        view.showError(errorBody.get("errormsg").toString())
                    }
                    view.hideProgress()
                } catch (e: Exception) {
                    view.hideProgress()
                    view.showError(e.message.toString())
                }
            }
        })
    }




    /**
     * Sends an empty JSON object as the request body. All three fields of each row are read with
     * getString, so one row missing a key aborts the whole list instead of skipping that row.
     */
    fun loadSkills() {
        view.showProgress()
        val params = JsonObject()
        val service = ApiClient.createService(HrmsApiService::class.java)
        service.getAllSkills(
            AppConfig.contentTypeJson,
            FormState.source,
            params
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view.hideProgress()
                view.showError(t.message.toString())
            }

            override fun onResponse( call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    val res = JSONObject(response.body()!!.string())
                    val userDataArray = res.getJSONArray("result")
                    val listResult: ArrayList<SkillEditModel> = ArrayList()
                    for (i in 0 until userDataArray.length()) {
                        val jsonModel = userDataArray.getJSONObject(i)
                        val employeeskillid = jsonModel.getString("employeeskillid")
                        val skill = jsonModel.getString("skill")
                        val rating = jsonModel.getString("rating")

                        listResult.add(
                            SkillEditModel(
                                employeeskillid,
                                skill,
                                rating
                            )
                        )
                    }
                    // Progress is hidden before showGrades, and an empty result array still
                    // reaches showGrades as an empty list.
                    view.hideProgress()
                    view.showGrades(listResult)
                } catch (e: Exception) {
                    view.hideProgress()
                    view.showError(e.message.toString())
                }
            }
        })
    }
}
