/*
 * Validates registration form fields and sends a new employee to the server, reporting the outcome
 * through a ProgressListener. validateInput checks the fields in a fixed order and reports only
 * the first failure. submitRegistration calls onFinished, then posts the JSON body asynchronously
 * through Retrofit. On success it stores the first result's employee id and token in FormState
 * before signalling progress, and every other path reports a message through onError2. Each
 * completion path calls onStarted.
 */
package app.presenter5

import android.util.Log
import android.util.Patterns
import callbacks.ProgressListener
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

class RegistrationPresenter(val view: ProgressListener) {

    fun submitRegistration(
        requestPara: JsonObject) {
        view.onFinished()
        val apiService = ApiClient.createService(HrmsApiService::class.java)

        // The content type and API key from AppConfig go as the first two arguments, and
        // requestPara is sent as the body.
        val call = apiService.insertBasicEmployee(AppConfig.contentTypeJson, AppConfig.imageApiKey, requestPara)
        // enqueue returns at once; Retrofit runs these callbacks later, on the Android main thread
        // by default.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.onStarted()
                // A null message becomes the text "null" through toString.
                view.onError2(t.message.toString())
            }

            override fun onResponse(
                call: Call<ResponseBody>, response: Response<ResponseBody>
            ) {
                try {
                    if (response.isSuccessful) {
                        // A null body throws here, and the catch below reports it. string() reads
                        // the whole body, so it can be read only once.
                        val jsonResult = JSONObject(response.body()!!.string())
                        Log.d("response - new emp", jsonResult.toString())
                        // A missing "result" key throws JSONException, which the catch handles.
                        val jsonResponse = jsonResult.getJSONArray("result")
                        if (jsonResponse.length() > 0) {
                            // Only the first element is read; any further elements are ignored.
                            val model = jsonResponse.getJSONObject(0)
                            // The "employeeid" field goes to FormState.employeeName and the
                            // "token" field to FormState.source. getString throws if either key is
                            // missing, before any progress is signalled.
                            FormState.employeeName = model.getString("employeeid")
                            FormState.source = model.getString("token")
                            view.onStarted()
                            // Called only after both FormState values are set, so whatever reacts
                            // to it can read them.
                            view.onProgressStart()

                        } else {
                            view.onStarted()
                            view.onError2("No Subscription Found")

                        }
                    } else {
                        view.onStarted()

                        // The error body must be an object with "error" holding "message"; for
                        // example {"error":{"message":"x"}} reports "x". Any other shape throws,
                        // and the catch then reports the exception message after onStarted was
                        // already called once here.
                        val jarray = JSONObject(response.errorBody()!!.string())
                        val jobj = jarray.getJSONObject("error")
                        view.onError2(jobj["message"].toString())
                        Log.d("sdsad", jobj["message"].toString())
                    }
                } catch (e: Exception) {
                    // Any exception from parsing or from the view calls above ends here.
                    view.onStarted()
                    view.onError2(e.message.toString())
                    Log.d("exception", e.message.toString())
                }
            }
        })
    }

    /**
     * The checks run in this order and stop at the first failure, so only one message is shown.
     * For example, an empty first name plus a bad email reports only the first name.
     */
    fun validateInput(
        firstname: String,
        dob: String,
        email: String,
        phoneNumber: String,
        checkTnC: Boolean
    ): Boolean {
        if (firstname.isEmpty()) {
            view.onError2("First name is required")
            return false
        }
        if (dob.isEmpty()) {
            view.onError2("Please select date of birth")
            return false
        }
        if (email.isEmpty()) {
            view.onError2("Emailid is required")
            return false
        }
        // matches() requires the whole string to fit the Android email pattern, so leading or
        // trailing spaces make it fail.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.onError2("Please enter valid email-id")
            return false
        }
        if (phoneNumber.isEmpty()) {
            view.onError2("Phone number is required")
            return false
        }
        // Only the length is checked here: "123" fails and "1234" passes.
        if (phoneNumber.length < 4) {
            view.onError2("Minimum mobile number is 4 digit")
            return false
        }
        // Reached only when every check passed, and then nothing is reported to the view.
        return true
    }

}
