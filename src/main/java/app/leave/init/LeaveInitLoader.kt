/*
 * Fetches leave-apply initialization data over Retrofit, stores three fields of the first result
 * entry into FlagState and then reports back. setListener must be called before a response or
 * failure arrives, because every path calls the lateinit callback. Errors use "-1" as the status
 * code, except when the server's error body supplies its own number.
 */
package app.leave.init

import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FlagState
import session.FormState

class LeaveInitLoader {
    private lateinit var onResultOfLeaveInit: LeaveInitCallback

    fun loadLeaveInit() {
        ApiClient.createService(HrmsApiService::class.java).initLeaveApplyCall(
            AppConfig.contentTypeJson, FormState.source
        )
            .enqueue(object : Callback<ResponseBody> {

                // Any transport failure is reported with the same fixed message, whatever the
                // throwable was.
                override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                    onResultOfLeaveInit.onError("No internet connection", "-1")
                }


                override fun onResponse(
                    call: Call<ResponseBody>?, response: Response<ResponseBody>?
                ) {
                    try {
                        if (response!!.isSuccessful) {
                            val `object` = JSONObject(response.body()!!.string())
                            val mainObject = `object`.getJSONArray("result")
                            // Only the first element of the result array is read, and an empty
                            // array gives onError with an empty message.
                            if (mainObject.length() > 0) {
                                val jsonObject: JSONObject = mainObject.getJSONObject(0)

                                val state = FlagState
                                state.label = jsonObject.getString("doj")
                                state.enabled = jsonObject.getBoolean("isleavepolicyassigned")
                                state.active = jsonObject.getBoolean("istransitiondone")
                                onResultOfLeaveInit.onSuccess(state.label)
                            } else onResultOfLeaveInit.onError("", "-1")

                        } else {
                            // For unsuccessful responses the error body must be JSON with an error
                            // object that holds message and number. Otherwise the parse throws and
                            // the catch reports the exception message.
                            val errorObject = JSONObject(
                                response.errorBody()!!.string()
                            ).getJSONObject("error")
                            onResultOfLeaveInit.onError(
                                errorObject["message"].toString(),
                                errorObject.getString("number")
                            )

                        }
                    } catch (e: Exception) {
                        onResultOfLeaveInit.onError(e.message.toString(), "-1")
                    }
                }
            })
    }

    fun setListener(onResultOfLeaveInit: LeaveInitCallback) {
        this.onResultOfLeaveInit = onResultOfLeaveInit
    }
}
