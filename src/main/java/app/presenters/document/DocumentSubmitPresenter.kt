/*
 * Sends a document insert or update to the server and reports the result to a LeaveApprovalView;
 * validateInput checks the name and file choice beforehand. submitDocument enqueues an
 * asynchronous Retrofit call with the JSON content type and FormState.source, then parses either a
 * result array whose first object holds isexecuted and errormsg or, on an HTTP error, an error
 * object with message and number. On success showProgress is called every time, while hideProgress
 * and the initial showEmptyState are called only when isProgressEnable is true.
 */
package app.presenters.document

import android.util.Log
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
import app.callback3.LeaveApprovalView

class DocumentSubmitPresenter(val view: LeaveApprovalView) {

    fun submitDocument(requestParams: JsonObject, isProgressEnable: Boolean) {
        if (isProgressEnable) {
            view.showEmptyState()
        }
        val apiService: HrmsApiService = ApiClient.createService(HrmsApiService::class.java)
        val call: Call<ResponseBody> = apiService.insertUpdateEmployeeFile(
            AppConfig.contentTypeJson, FormState.source, requestParams
        )

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // A missing body, bad JSON, an empty result array or a missing isexecuted
                        // key all throw and land in the catch block, which reports the exception
                        // message with number -1.
                        val jsonObject = JSONObject(response.body()!!.string())
                        Log.d("res_otherdocsubmit", jsonObject.toString())

                        val objresult = jsonObject.getJSONArray("result")
                        val objstring = objresult.getJSONObject(0)

                        if (objstring.getBoolean("isexecuted")) {
                            view.showProgress()
                            if (isProgressEnable) {
                                view.hideProgress()
                            }
                        } else {
                            if (isProgressEnable) {
                                view.hideProgress()
                            }
                            // A rejection reported by the server gets the fixed number -1; only
                            // HTTP error responses pass on a number sent by the server.
                            view.showMessage(objstring["errormsg"].toString(),"-1")
                        }
                    } else {
                        val jsonObject1 = JSONObject(response.errorBody()!!.string())
                        Log.d("res_createExpenseReq", jsonObject1.toString())
                        val jsonObject = jsonObject1.getJSONObject("error")
                        if (isProgressEnable) {
                            view.hideProgress()
                        }
                        val message = jsonObject["message"].toString()
                        val number = jsonObject.getString("number")
                        view.showMessage(message,number)
                    }
                } catch (e: Exception) {
                    if (isProgressEnable) {
                        view.hideProgress()
                    }
                    view.showMessage(e.message.toString(),"-1")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isProgressEnable) {
                    view.hideProgress()
                }
                // Every transport failure, whatever the Throwable, is shown with this same fixed
                // text.
                view.showMessage("No internet connection","-1")
            }
        })
    }

    /**
     * The name is checked first, so an empty name with no file selected shows only the name
     * message; returns true only when both checks pass.
     */
    fun validateInput(documentName: String, isFileSelected: Boolean): Boolean {
        if (documentName.isEmpty()) {
            view.showMessage("Please enter document name","-1")
            return false
        }
        if (!isFileSelected) {
            view.showMessage("Please select document first","-1")
            return false
        }
        return true
    }
}
