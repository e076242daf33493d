/*
 * Sends a log entry as a JsonObject to HrmsApiService.insertDriveLog and reports to an
 * AttendanceListener. The listener is lateinit, so setListener must precede insertLogs. The reply
 * is parsed asynchronously. An HTTP success with the first result entry's isexecuted true calls
 * onSuccess. Transport errors, server error bodies and parsing exceptions all call onError with a
 * single message string, and no code.
 */
package app.approval2

import android.util.Log
import io.hrms.ixnodor.AppConfig
import com.google.gson.JsonObject
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

class InsertLogsRequest {
    private lateinit var onResultOfInsertLogs: AttendanceListener

    fun setListener(onResultOfInsertLogs: AttendanceListener) {
        this.onResultOfInsertLogs = onResultOfInsertLogs
    }

    fun insertLogs(requestparam: JsonObject) {
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call = apiService.insertDriveLog(AppConfig.contentTypeJson,
            FormState.source, requestparam)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                // Any failure of the call gets this text, whatever the underlying Throwable was.
                onResultOfInsertLogs.onError("No internet connection")
            }

            override fun onResponse(
                call: Call<ResponseBody>?,
                response: Response<ResponseBody>?
            ) {
                try {
                    if (response!!.isSuccessful) {
                        val responseData = response.body()!!.string()
                        val responsejson = JSONObject(responseData)
                        Log.d("response", responsejson.toString())
                        // Throws if result is absent, and the catch below then reports the JSON
                        // exception's message.
                        val resultarray = responsejson.getJSONArray("result")
                        // When isexecuted is false, the listener gets onError.
                        if ((resultarray.getJSONObject(0).getBoolean("isexecuted"))) {
                            onResultOfInsertLogs.onSuccess()
                        } else {
                            onResultOfInsertLogs.onError("Log was not stored")
                        }
                    } else {
                        val errorData = response.errorBody()!!.string()
                        // For {"error":{"message":"Duplicate"}} the listener receives
                        // onError("Duplicate"). The error number is not read.
                        val message = JSONObject(errorData).getJSONObject("error").get("message")
                        onResultOfInsertLogs.onError(message.toString())
                    }
                } catch (e: java.lang.Exception) {
                    // This also receives an empty result array, since getJSONObject(0) throws
                    // before isexecuted is checked.
                    onResultOfInsertLogs.onError(e.message.toString())
                }
            }

        })
    }
}
