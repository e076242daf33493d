/*
 * Deletes an experience entry and loads past experience for a DependentActionView. Both methods
 * call hideLoading before starting and showLoading when the outcome arrives. Errors reach
 * showDialog with a number: for delete, the server's number, or -1 for network and parse failures.
 */
package experience

import app.experience.PastExperienceCallback
import app.experience.PastExperienceLoader
import app.experience.model.EmploymentEditModel
import dependentview.DependentActionView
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

/**
 * Shares the delete and past-experience flow of DaltaTro, reporting to a
 * DependentActionView instead.
 */
class ExperienceEditPresenter(val view: DependentActionView) {
    /**
     * The id is passed to deleteEmployeeExperience; position is kept only for showStatus.
     */
    fun deleteExperience(employeeexperienceid: String, position: Int) {
        view.hideLoading()
        val apiClient = ApiClient.createService(HrmsApiService::class.java)
        val responseBodyCall = apiClient
            .deleteEmployeeExperience(
                AppConfig.contentTypeJson,
                FormState.source,
                employeeexperienceid
            )
        responseBodyCall.enqueue(
            object : Callback<ResponseBody> {
                // No reply at all is shown as a connection message with number -1.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.showLoading()
                    view.showDialog("No internet connection", "-1")
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {

                    try {

                        if (response.isSuccessful) {
                            val responseStr = response.body()!!.string()

                            val json = JSONObject(responseStr)
                            // Only the first entry of result is read; an empty array or a missing
                            // isexecuted key throws, and the catch reports it with -1.
                            val jsonResult = json.getJSONArray("result")
                            val jsonArray: JSONObject = jsonResult.getJSONObject(0)
                            val deletestatus = jsonArray.getBoolean("isexecuted")

                            // For example, isexecuted true calls showStatus(Deleted, position)
                            // then showLoading; false shows errormsg with -1, then showLoading.
                            if (deletestatus)
                                view.showStatus("Deleted", position)
                            else
                                view.showDialog(jsonArray.get("errormsg").toString(), "-1")

                            view.showLoading()
                        } else {
                            // A non-2xx reply is read from errorBody, which must hold
                            // error.message and error.number; here showLoading runs before the
                            // dialog.
                            val responseStr = response.errorBody()!!.string()

                            val json = JSONObject(responseStr)
                            val jsonerror = json.getJSONObject("error")

                            view.showLoading()
                            view.showDialog(
                                jsonerror.get("message").toString(),
                                jsonerror.getString("number")
                            )

                        }
                    } catch (e: Exception) {
                        // e.message can be null, giving the text null in the dialog.
                        view.showLoading()
                        view.showDialog(e.message.toString(), "-1")
                    }

                }
            }
        )


    }

    fun loadPastExperience(jsonObject: JsonObject) {

        // Paired with the showLoading in both callback outcomes; the loaded list goes to
        // showDependents.
        view.hideLoading()
        val empdependentModel = PastExperienceLoader()
        empdependentModel.callback = object : PastExperienceCallback {
            override fun onPastExperienceLoaded(arrayListofPastExperience: ArrayList<EmploymentEditModel>) {

                view.showDependents(arrayListofPastExperience)

                view.showLoading()
            }

            override fun onError(message: String, errorNumber: String) {
                view.showLoading()
                view.showDialog(message, errorNumber)
            }
        }

        empdependentModel.loadPastExperience(jsonObject)
    }

}
