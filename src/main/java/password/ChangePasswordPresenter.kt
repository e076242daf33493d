/*
 * Checks a password-change form and sends the change request to the HRMS service, reporting back
 * through an ActionCallback. validatePasswords runs synchronously and reports at most one error.
 * changePassword enqueues an asynchronous Retrofit call, calling view.onHide() first and
 * view.onShow() on every completion path before onLoad or onError. changePassword itself does no
 * checking of requestParam.
 */
package password

import callback.ActionCallback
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

class ChangePasswordPresenter(val view: ActionCallback) {

    /**
     * requestParam is passed to the service unchanged, after AppConfig.contentTypeJson and
     * FormState.source.
     */
    fun changePassword(requestParam: JsonObject) {
        view.onHide()
        ApiClient.createService(HrmsApiService::class.java)
            .changePassword(
                AppConfig.contentTypeJson,
                FormState.source,
                requestParam
            )
            .enqueue(object : Callback<ResponseBody?> {
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    view.onShow()
                    view.onError(t.message.toString())
                }

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // A null body, non-JSON text, a missing "result" array or an empty array all
                    // throw here and end in onShow plus onError with the exception message.
                    try {
                        if (response.isSuccessful) {
                            val responseString = response.body()!!.string()
                            val jsonObject = JSONObject(responseString)
                            val result = jsonObject.getJSONArray("result")
                            val isExecuted = result.getJSONObject(0)["isexecuted"]
                            // Only a JSON boolean true counts as success; a string "true" or the
                            // number 1 takes the error branch.
                            if (isExecuted == true) {
                                view.onShow()
                                view.onLoad()
                            } else {
                                view.onShow()
                                view.onError("Password could not be changed")
                            }
                        } else {
                            // If the error body lacks an "error" object or that object lacks
                            // "message", the lookup throws and the catch block reports that
                            // exception instead.
                            val responseErroBody = response.errorBody()!!.string()
                            val jsonObject = JSONObject(responseErroBody)
                            val error = jsonObject.getJSONObject("error")
                            view.onShow()
                            view.onError("${error["message"]}")
                        }
                    } catch (e: Exception) {
                        view.onShow()
                        view.onError(e.message.toString())
                    }
                }
            })
    }

    /**
     * Checks run in order and stop at the first failure, so at most one message is sent; for
     * example, existing "abc123" reports the 8-character minimum for the existing password,
     * whatever the new one is.
     */
    fun validatePasswords(existingPassword: String, newPassword: String): Boolean {
        if (existingPassword.isEmpty()) {
            view.onError("Existing password is required")
            return false
        }

        if (existingPassword.length < 8) {
            view.onError("Minimum 8 characters for existing password")
            return false
        }

        if (newPassword.isEmpty()) {
            view.onError("New password is required")
            return false
        }

        if (newPassword.length < 8) {
            view.onError("Minimum 8 characters for new password")
            return false
        }

        if (existingPassword == newPassword) {
            view.onError("Existing and new password cannot be same")
            return false
        }

        return true
    }
}
