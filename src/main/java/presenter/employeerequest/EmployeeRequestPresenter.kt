/*
 * Drives an ApprovalView for employee requests through two async calls that share only the view.
 * checkExecution posts an action to actionEmpProbationRequest and shows saving or a failure
 * depending on the first result's "isexecuted" flag. loadEmployeeRequests fetches the list through
 * listEmpRequests and leaves parsing to EmployeeRequestsCallback, which reaches the view through
 * this presenter. Each call shows progress first, and every callback branch hides it.
 */
package presenter.employeerequest

import android.util.Log
import approval.view.ApprovalView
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

class EmployeeRequestPresenter(val view: ApprovalView) {


    fun checkExecution(requestParams: JsonObject){
        view.showProgress()

        val apiClient = ApiClient.createService(HrmsApiService::class.java)
        val call = apiClient.actionEmpProbationRequest(
            AppConfig.contentTypeJson,
            FormState.source,requestParams)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {

                try{
                    if (response!!.isSuccessful()){
                        val data = response.body()!!.string()
                        val jsonObject = JSONObject(data)
                        Log.d("success",jsonObject.toString())
                        val jArray = jsonObject.getJSONArray("result")
                        // Only the first result element is read. An empty array makes
                        // getJSONObject(0) throw, which ends in showFailure with -1.
                        val status = jArray.getJSONObject(0)
                        if (status.getBoolean("isexecuted")){


                            view.showSaving()

                        }else{

                            view.showFailure("Not executed",-1)
                        }
                        // Runs after either branch, so progress is hidden whether or not the
                        // action executed.
                        view.hideProgress()
                    }else{
                        val jObjError = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                        view.hideProgress()
                        // Unlike the work request presenter, the error number is read as an Int
                        // here. A non-numeric "number" throws and is reported by the catch.
                        view.showFailure(jObjError.get("message").toString(), jObjError.getInt("number"))
                    }
                }catch (error: Exception) {
                    var errorMessage = error.message
                    view.hideProgress()
                    view.showFailure(errorMessage.toString(),-1)

                }

            }

            override fun onFailure(call: Call<ResponseBody>, error: Throwable?) {
                view.hideProgress()
                // The throwable's own message is shown here, rather than a fixed text.
                view.showFailure(error!!.message.toString(),-1)
            }
        })
    }

    /**
     * remarks and action_id are not part of the request. They travel to EmployeeRequestsCallback
     * and are copied into every parsed Result.
     */
    fun loadEmployeeRequests(requestParams: JsonObject,remarks : String,action_id : Int){
        view.showProgress()

        val apiClient = ApiClient.createService(HrmsApiService::class.java)
        val call = apiClient.listEmpRequests(
            AppConfig.contentTypeJson,
            FormState.source,
            requestParams
        )
        call.enqueue(EmployeeRequestsCallback(remarks,action_id,this))

    }

}
