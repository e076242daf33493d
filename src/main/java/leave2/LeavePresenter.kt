/*
 * Drives a leave form's network calls and input checks, and reports every result back to the view
 * it was built with. Each fetch or submit method first shows progress and then starts an
 * asynchronous call. In each callback path it hides progress, then hands the view either data, an
 * error message with its number, or a plain message. Successful bodies are read as JSON holding a
 * "result" array, and error bodies as an "error" object with "message" and "number". Approvers
 * come through ApproverListRepository's callback instead of the API service.
 */
package leave2

import android.util.Log
import app.approval2.ApproverListRepository
import app.approval2.EntityListCallback
import app.obravo.model.Employee
import io.hrms.ixnodor.AppConfig
import model2.ApprovesModel
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState
import views.LeaveView

class LeavePresenter(val view: LeaveView) {


    /**
     * Posts to applyObraVo with the JSON content type and FormState.source. The view hears of
     * submission only when the first "result" entry has isexecuted true; otherwise progress is
     * just hidden.
     */
    fun submitObraVo(request_param:JsonObject){

        view.showProgress()
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.applyObraVo(AppConfig.contentTypeJson,FormState.source,request_param).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideProgress()
                view.showMessage("No internet connection")
                Log.d("GiftLraveFailure",t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try{
                    if(response.isSuccessful){
                        // The !! throws if the body is null. That, like malformed JSON or a
                        // missing "result" key, ends in the catch, which hides progress and shows
                        // the exception text.
                        val resultObject = JSONObject(response.body()!!.string())
                        Log.d("responsegiftleave","" + resultObject)
                        val jarray = resultObject.getJSONArray("result")
                        // Only index 0 is read, so an empty "result" array makes getJSONObject
                        // throw into the catch.
                        val entity = jarray.getJSONObject(0)
                        if(entity.getBoolean("isexecuted")){
                            view.onLeaveSubmitted()
                        }

                        view.hideProgress()
                    }else{
                        view.hideProgress()
                        // Error bodies are read as {"error":{"message":..,"number":..}}. Any other
                        // shape throws, and the catch shows the exception message instead.
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        val error = jObjError.getJSONObject("error")
                        val errorMessage = error.get("message").toString()
                        val errorNumber = error.getString("number")
                        view.showError(errorMessage,errorNumber)
                    }

                }catch (ef: Exception) {
                    view.hideProgress()
                    view.showMessage(ef.message.toString())
                }
            }
        })
    }

    /**
     * Registers the callback before starting the fetch. Each outcome hides progress and forwards
     * either the approver list or the error message and number.
     */
    fun fetchApprovers(request_param: JsonObject) {
        view.showProgress()
        val approverListRepository = ApproverListRepository()
        approverListRepository.setOnResultOfApproverList(object : EntityListCallback{

            override fun onError(message: String, errorNumber: String) {
                view.hideProgress()
                view.showError(message, errorNumber)
            }

            override fun onSuccess(arrayListofApprover: ArrayList<ApprovesModel>) {
                view.hideProgress()
                view.onApproversLoaded(arrayListofApprover)
            }
        })

        approverListRepository.fetchApproverList(request_param)

    }

    /**
     * Maps each "result" entry to Employee(displayvalue, displayname, false). An empty array is
     * reported as the "No Emp" message rather than as an empty list.
     */
    fun fetchEmployees(request_param: JsonObject) {

        view.showProgress()
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.listEmployees(AppConfig.contentTypeJson,FormState.source,request_param).enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideProgress()
                view.showMessage("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                try{
                    if(response.isSuccessful){
                        val resultObject = JSONObject(response.body()!!.string())
                        val jarray = resultObject.getJSONArray("result")

                        if(jarray.length()>0){
                            var employees = ArrayList<Employee>()
                            (0..(jarray.length()-1)).mapTo(employees) {
                                val person: JSONObject = jarray.getJSONObject(it)
                                val value = person.getString("displayvalue")
                                val name = person.getString("displayname")
                                Employee(value, name,false)

                            }
                            view.hideProgress()
                            view.onEmployeesLoaded(employees)

                        }else{
                            view.hideProgress()
                            view.showMessage("No Emp")
                        }
                    }else{

                        view.hideProgress()
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        val error = jObjError.getJSONObject("error")
                        val errorMessage = error.get("message").toString()
                        val errorNumber = error.getString("number")
                        view.showError(errorMessage,errorNumber)

                    }
                }catch (ef: Exception) {
                    view.hideProgress()
                    view.showMessage(ef.message.toString())
                }

            }
        })
    }

    /**
     * Checks the employee, then the count, then the comment, and shows only the first failing
     * message. Here -1 means no employee. Only empty strings fail, so (2, "", "x") returns false
     * with the leave-count message.
     */
    fun validateLeaveInput(currntSelectedEmpIndex:Int ,leaveCount: String, comment: String) : Boolean{

        if(currntSelectedEmpIndex==-1){
            view.showMessage("Please select employee")
            return false
        }else{
            if(leaveCount.length==0){
                view.showMessage("Please enter leave count")
                return false
            }else{
                if(comment.length==0){
                    view.showMessage("Please enter comment")
                    return false
                }
            }
        }

        return true
    }
}
