/*
 * Loads an employee's medical conditions through MedicalDetailsRepository and deletes single
 * conditions through the API, mapping each outcome onto ListScreenCallback methods.
 * loadMedicalConditions shows loading, registers a listener on a fresh repository and only then
 * asks it for data, so each call uses its own repository. deleteMedicalCondition sends the id
 * directly and, when the server confirms execution, calls showSelection with the id, the list
 * position and the label "Deleted".
 */
package app.medical2

import app.callbacks4.ListScreenCallback
import app.medical.MedicalDetailsListener
import app.medical.MedicalDetailsRepository
import app.medical.model.MedicalModel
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
import java.util.ArrayList

public class MedicalConditionListPresenter(val view: ListScreenCallback) {

    public fun loadMedicalConditions(request_param: JsonObject, isViewOnly: String) {
        view.showLoading()
        val repository = MedicalDetailsRepository()
        // The listener is set before requestMedicalDetails is called, so it is in place before any
        // result can be delivered.
        repository.setResultListener(object : MedicalDetailsListener {
            override fun onMedicalDetailsLoaded(arrayListMedical: ArrayList<MedicalModel>) {
                view.showItems(arrayListMedical)
                view.onEmpty()
            }

            override fun onMedicalDetailsEmpty(arrayListMedical: ArrayList<MedicalModel>) {
                view.onSaved()
            }

            override fun onMedicalDetailsError(message: String, errorNumber: String) {
                view.showError(message)
                // Error number "2" only hides loading; any other number goes to onDeleted after
                // the message is shown.
                if (errorNumber == "2") {
                    view.hideLoading()
                } else {
                    view.onDeleted()
                }
            }
        })
        repository.requestMedicalDetails(request_param, isViewOnly)
    }

    public fun deleteMedicalCondition(employeemedicalconditionid: String, position: Int) {
        val callService = network.ApiClient.createService(HrmsApiService::class.java)
        callService.deleteEmployeeMedical(AppConfig.contentTypeJson,
                FormState.source, employeemedicalconditionid)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        view.onDeleted()
                        view.showError(t.message.toString())
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        try {
                            if (response.isSuccessful) {
                                val body = JSONObject(response.body()!!.string())
                                val result = body.getJSONArray("result")
                                val resultObj = result.getJSONObject(0)
                                // getBoolean also accepts the strings "true" and "false"; any
                                // other value throws and is handled by the catch.
                                if (resultObj.getBoolean("isexecuted")) {
                                    // position is the index the caller passed in, returned
                                    // unchanged together with the id.
                                    view.showSelection(employeemedicalconditionid, position, "Deleted")
                                } else {
                                    // A successful response has no error body; the message is in the body itself
                                    view.showError(body.get("errormsg").toString())
                                }
                            } else {
                                // Error-body failures and exceptions both call onDeleted before
                                // showing the message.
                                val body = JSONObject(response.errorBody()!!.string())
                                val error = body.getJSONObject("error")
                                view.onDeleted()
                                view.showError(error.get("message").toString())
                            }
                        } catch (e: Exception) {
                            view.onDeleted()
                            view.showError(e.message.toString())
                        }
                    }
                })
    }
}
