/*
 * Sends a password login through Retrofit and, on success, copies fields from the first entry of
 * the response's "result" array into the shared FormState object. The view's callbacks frame the
 * call: onReject runs before the request, onAccept runs on every outcome, onDismiss runs only
 * after a full parse, and onComment carries any error text. validatePassword is a separate check
 * that reports blank input through onComment.
 */
package login

import io.hrms.ixnodor.AppConfig
import listener.ActionListener
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

class PasswordLoginPresenter(val view: ActionListener) {

    fun login(requestPara: JsonObject){
        // Runs before the request is queued; each completion path below calls onAccept, so the two
        // always pair up.
        view.onReject()
        val apiService: HrmsApiService = ApiClient.createService(HrmsApiService::class.java)
        val loginApiService = apiService.passwordLogin( AppConfig.contentTypeJson,AppConfig.imageApiKey, requestPara)
        loginApiService.enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view.onAccept()
                view.onComment(t.message.toString())
            }
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.isSuccessful) {

                        // A null body throws here, and the catch below reports it through
                        // onComment.
                        val rs1 = response.body()!!.string()
                        val jsonObject1 = JSONObject(rs1)
                        // Only the first element of "result" is read; a missing array or an empty
                        // one throws and goes to the catch.
                        val loginJsonObject = jsonObject1.getJSONArray("result").getJSONObject(0)

                        // Each getString throws if its key is absent, so a partial response stops
                        // midway with the earlier FormState fields already overwritten and
                        // onDismiss never called.
                        FormState.label = loginJsonObject.getString("userid")
                        FormState.approver = loginJsonObject.getString("accountid")
                        FormState.code = loginJsonObject.getString("subscriptionid")
                        FormState.employeeName = loginJsonObject.getString("employeeid")
                        FormState.department = loginJsonObject.getString("lastloginattempt")
                        FormState.priority = loginJsonObject.getString("timezoneid")

                        FormState.title = loginJsonObject.getString("dateformat")
                        FormState.dueDate = loginJsonObject.getString("roleid")
                        FormState.leaveType2 = loginJsonObject.getString("imagepath")
                        FormState.category = loginJsonObject.getString("masterprofileid")
                        FormState.source = loginJsonObject.getString("token")

                        FormState.subject = loginJsonObject.getString("refreshtoken")
                        FormState.attachment = loginJsonObject.getString("logininfoid")
                        FormState.leaveType = loginJsonObject.getString("formatted_expired_at")
                        //session time
                        val session =  FormState
                        // For example, an expire_in of 3600 gives an endTime of 3300.
                        session.startTime = loginJsonObject.getLong("expire_in")

                        // end the session slightly before it expires
                        session.endTime = session.startTime - 300

                     // Runs only after every field above was read without error.
                     view.onDismiss()
                        view.onAccept()
                    }
                    else {
                        view.onAccept()
                        // Expects an error body shaped like {"error":{"message":...}}; any other
                        // shape throws, and the catch shows the exception message instead.
                        val rs1 = response.errorBody()!!.string()
                        val jsonObject = JSONObject(rs1)
                        val errorJsonObject = jsonObject.getJSONObject("error")
                        view.onComment(errorJsonObject["message"].toString())
                    }
                } catch (e: Exception) {
                    view.onAccept()
                    view.onComment(e.message.toString())
                }
            }
        })
    }

    fun validatePassword(password: String): Boolean {
        if(password.trim().isEmpty()){
            // Because of the trim, a password of only spaces such as "   " fails here.
            view.onComment( "Please Enter Password")
            return false
        }
        return true
    }


}
