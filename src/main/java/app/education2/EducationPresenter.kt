/*
 * Drives a RequestLogView for employee education records. deleteEducation sends an asynchronous
 * delete through HrmsApiService and reports the outcome, while saveEducation hands a JSON object
 * to the education repository and shows the list it returns. Each method shows progress first and
 * hides it on every outcome. Errors reach the view as a message plus an error number, and the
 * number is "-1" whenever the server supplied none.
 */
package app.education2

import app.education.EducationEditModel
import app.education.data.EducationCallback
import app.education.data.EducationPresenter as EducationRepository
import attendance.view.request.RequestLogView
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

class EducationPresenter(val view: RequestLogView) {

    fun deleteEducation(employeeEducationId:String, pos: Int) {
        view.showProgress()
        val callApi = ApiClient.createService(HrmsApiService::class.java)
        val call: Call<ResponseBody> =
            callApi.deleteEmployeeEducation(AppConfig.contentTypeJson, FormState.source,employeeEducationId)
        // enqueue returns at once. All view updates for the delete then happen inside these
        // callbacks.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(p0: Call<ResponseBody>, p1: Throwable) {
                view.hideProgress()
                // Any transport failure is reported as no connection with number -1, whatever the
                // Throwable says.
                view.showError("No internet connection","-1")
            }

            override fun onResponse(p0: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {

                        val response1 = response.body()!!.string()

                        val res = JSONObject(response1)
                        // Expects a body shaped like
                        // {"result":[{"isexecuted":...,"errormsg":...}]} and reads only the first
                        // element. An empty array or a missing key throws into the catch below.
                        val respons = res.getJSONArray("result")
                        val obj = respons.getJSONObject(0)
                        val isexecuted = obj.getBoolean("isexecuted")
                        if (isexecuted) {
                            // The id and list position are passed back unchanged with the label
                            // Deleted.
                            view.showRequestResult(employeeEducationId,pos,"Deleted")
                        } else {
                            view.showError(obj.get("errormsg").toString(),"-1")
                        }
                        // Progress is hidden after either branch, once the view has been told the
                        // result.
                        view.hideProgress()
                    } else {
                        // A non-2xx reply must carry {"error":{"message":...,"number":...}}. A
                        // null error body or any other shape throws into the catch.
                        val errorResponse = response.errorBody()!!.string()
                        val res = JSONObject(errorResponse)
                        val error = res.getJSONObject("error")
                        view.hideProgress()
                        view.showError(error.get("message").toString(),error.getString("number"))
                    }

                } catch (e: Exception) {
                    view.hideProgress()
                    // Parse and null failures show the exception text with number -1.
                    view.showError(e.message.toString(),"-1")

                }
            }
        })


    }



    fun saveEducation(jsonObject: JsonObject) {
        view.showProgress()
        // A new repository is created on each call, and its callback is set before fetchEducation
        // is started.
        val presenter = EducationRepository()
        presenter.setOnResultOfGetEmpEducation(object : EducationCallback{
            override fun onEducationLoaded(arrayListofGetEmpEducation: ArrayList<EducationEditModel>) {
                view.hideProgress()
                // The loaded EducationEditModel list is passed to the view unchanged.
                view.showRequestList(arrayListofGetEmpEducation)


            }

            override fun onError(message: String, errorNumber: String) {
                view.hideProgress()
                view.showError(message,errorNumber)
            }
        })
        presenter.fetchEducation(jsonObject)
    }
}
