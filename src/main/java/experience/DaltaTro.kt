/*
 * Drives a DependentView through three server operations: deleting an experience entry, and
 * loading current and past experience lists through their loaders. deleteExperience and
 * loadCurrentExperience call hideLoading before starting. Every outcome of all three calls
 * showLoading, and failures go to showDialog with an error number.
 */
package experience

import app.experience.CurrentExperienceCallback
import app.experience.CurrentExperienceLoader
import app.experience.PastExperienceCallback
import app.experience.PastExperienceLoader
import app.experience.model.EmploymentEditModel
import dependentview.DependentView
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

class DaltaTro(val view: DependentView) {

    /**
     * position is not sent; it is only handed back to showStatus on success so the view receives
     * which row was deleted.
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
                // Failures with no reply report -1, the same number used for parse errors.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.showLoading()
                    view.showDialog("No internet connection", "-1")
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {

                    try {

                        // A successful reply must hold a result array whose first object carries
                        // isexecuted; an empty array makes getJSONObject(0) throw, which the catch
                        // reports.
                        if (response.isSuccessful) {
                            val responseStr = response.body()!!.string()

                            val json = JSONObject(responseStr)
                            val jsonResult = json.getJSONArray("result")
                            val jsonArray: JSONObject = jsonResult.getJSONObject(0)
                            val deletestatus = jsonArray.getBoolean("isexecuted")

                            // isexecuted true gives showStatus with Deleted and the position;
                            // false shows the server's errormsg with -1. Either way showLoading
                            // follows the view call.
                            if (deletestatus)
                                view.showStatus("Deleted", position)
                            else
                                view.showDialog(jsonArray.get("errormsg").toString(), "-1")

                            view.showLoading()
                        } else {
                            // Error bodies must hold error.message and error.number, else parsing
                            // throws into the catch; here showLoading comes before the dialog.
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
                        // Every path, including a null body or bad JSON, reaches a showLoading
                        // call after the hideLoading made before the request.
                        view.showLoading()
                        view.showDialog(e.message.toString(), "-1")
                    }

                }
            }
        )


    }

    /**
     * The anonymous callback is assigned before the load starts; a loaded list goes to
     * showRelations and then showLoading.
     */
    fun loadCurrentExperience(jsonObject: JsonObject) {

        view.hideLoading()

        val empexperienceModel = CurrentExperienceLoader()
        empexperienceModel.callback = object : CurrentExperienceCallback {
            override fun onError(message: String, errorNumber: String) {
                view.showLoading()
                view.showDialog(message, errorNumber)
            }

            override fun onCurrentExperienceLoaded(
                arrayListofEmpCurrentExperience: ArrayList<EmploymentEditModel>
            ) {

                view.showRelations(arrayListofEmpCurrentExperience)

                view.showLoading()
            }
        }

        empexperienceModel.loadCurrentExperience(jsonObject)

    }

    /**
     * Unlike loadCurrentExperience this makes no hideLoading call first, yet both outcomes still
     * call showLoading; the list goes to showDependents.
     */
    fun loadPastExperience(jsonObject: JsonObject) {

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
