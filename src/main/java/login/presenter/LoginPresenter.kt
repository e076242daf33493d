/*
 * Signs in with a token through loginByToken and, on success, copies fields of the first result
 * entry into FormState, which the repositories read later. The view gets onReject before the
 * request is enqueued, and every completion path calls onAccept. Failures and errors send a
 * message through onComment, and only a fully parsed success also calls onDismiss.
 */
package login.presenter

import android.util.Log
import listener.ActionListener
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

class LoginPresenter(val view: ActionListener) {
    fun login(requestPara: JsonObject,token:String) {
        view.onReject()

        ApiClient.createService(HrmsApiService::class.java)
                .loginByToken(AppConfig.contentTypeJson,token, requestPara)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        view.onAccept()
                        // A Throwable without a message reports the text "null".
                        view.onComment(t.message.toString());
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        try {
                            if (response.isSuccessful) {
                                // A null body makes !! throw, and the catch below turns that into
                                // an onComment message.
                                val jsonObject = JSONObject(response.body()!!.string())
                                // The body carries the session and refresh tokens, so only the status is logged
                                Log.d("res-ssoLogin",response.code().toString())
                                // Only the first entry of the result array is read, and an empty
                                // array throws before any field is set.
                                val jsonArray = jsonObject.getJSONArray("result").getJSONObject(0)
                                // getString and getLong throw on a missing key. Fields already
                                // assigned stay set, and onDismiss is skipped.
                                FormState.label=jsonArray.getString("userid")
                                FormState.approver=jsonArray.getString("accountid")
                                FormState.code=jsonArray.getString("subscriptionid")
                                FormState.employeeName=jsonArray.getString("employeeid")
                                FormState.department=jsonArray.getString("lastloginattempt")
                                FormState.priority=jsonArray.getString("timezoneid")
                                FormState.title=jsonArray.getString("dateformat")
                                FormState.dueDate=jsonArray.getString("roleid")
                                FormState.leaveType2=jsonArray.getString("imagepath")
                                FormState.category=jsonArray.getString("masterprofileid")

                                // The token is stored in FormState.source, which every repository
                                // call sends with its request.
                                FormState.source=jsonArray.getString("token")
                                FormState.subject=jsonArray.getString("refreshtoken")
                                FormState.attachment=jsonArray.getString("logininfoid")


                                FormState.leaveType=jsonArray.getString("formatted_expired_at")

                                FormState.startTime=jsonArray.getLong("expire_in")
                                // endTime is expire_in minus 300, so an expire_in of 3600 gives
                                // 3300.
                                FormState.endTime=FormState.startTime-300;


                                view.onDismiss()
                                view.onAccept()
                            }else{
                                view.onAccept()
                                // The error body must be JSON with error.message. Any other shape
                                // throws, and the catch then reports that exception's message
                                // after a second onAccept.
                                val jsonObject = JSONObject(response.errorBody()!!.string())
                                 val errorObj = jsonObject.getJSONObject("error")
                                view.onComment(errorObj.get("message").toString());

                            }
                        } catch (e: Exception) {
                            view.onAccept()
                            view.onComment(e.message.toString());
                        }
                    }
                })
    }
}
