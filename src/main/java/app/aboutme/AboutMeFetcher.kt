/*
 * Fetches one employee's profile over Retrofit and hands the outcome to an AboutMeCallback.
 * setCallback must run before fetchAboutMe, because the lateinit callback is read inside the
 * asynchronous handlers and throws if it was never set. A successful body is parsed with org.json:
 * the first element of "result" becomes an AboutMeModel, and an empty array becomes an all-empty
 * model. HTTP errors and parse exceptions both end in onError with a message and a number string.
 */
package app.aboutme

import android.util.Log
import aboutme.AboutMeModel
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState
import okhttp3.ResponseBody
import org.json.JSONObject

class AboutMeFetcher {
    private lateinit var onResultOfAboutMe: AboutMeCallback

    fun setCallback(onResultOfAboutMe: AboutMeCallback){
        this.onResultOfAboutMe = onResultOfAboutMe
    }

    fun fetchAboutMe(request_param: JsonObject){
        // A new service is created on each fetch, and the request carries the JSON content type,
        // FormState.source and the caller's parameters unchanged.
        val apiInterface = ApiClient.createService(HrmsApiService::class.java)
        val call = apiInterface.getEmpAboutMe(AppConfig.contentTypeJson, FormState.source, request_param)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Every transport failure is reported as "No internet connection" with number "2",
                // whatever the Throwable says.
                onResultOfAboutMe.onError("No internet connection", "2")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // The !! throws on a null body, and the catch block below reports that as
                        // onError with "-1".
                        val s = response.body()!!.string()
                        val object_main = JSONObject(s)

                        Log.d("res_abouteme", object_main.toString())
                        val jsonArray = object_main.getJSONArray("result")
                        // Only element 0 is read, so any further rows are ignored.
                        if (jsonArray.length() > 0) {
                            val obj1 = jsonArray.getJSONObject(0)
                            // getString throws when a key is missing, so one absent field sends
                            // the whole response to the catch block instead of yielding a partial
                            // model.
                            val firstName = obj1.getString("firstname")
                            val middleName = obj1.getString("middlename")
                            val lastName = obj1.getString("lastname")
                            val preferredName = obj1.getString("preferredname")

                            val aboutYourself = obj1.getString("aboutyourself")
                            val salutationId = obj1.getString("salutationid")
                            val mythought = obj1.getString("mythought")

                            val hobbies = obj1.getString("hobbies")
                            // The stored image path is AppConfig.authKey with the server's
                            // "imagepath" value appended directly, with no separator added.
                            val imagePath = AppConfig.authKey+obj1.getString("imagepath")

                            val employeeId = obj1.getString("employeeid")
                            val designationName = obj1.getString("designationname")
                            val departmentId = obj1.getString("departmentid")

                            val departmentName = obj1.getString("departmentname")
                            val callingCode = obj1.getString("callingcode")
                            val phoneNumber = obj1.getString("primarymobile")
                            val email = obj1.getString("email")
                            val salutationName = obj1.getString("salutationname")

                            val aboutMe = AboutMeModel(firstName, middleName, lastName, preferredName, aboutYourself, salutationId, mythought, hobbies, imagePath, employeeId, designationName, departmentId, departmentName, callingCode, phoneNumber, email, salutationName)
                            onResultOfAboutMe.onAboutMeLoaded(aboutMe)
                        } else {

                            // Seventeen empty strings, one per constructor argument, give
                            // listeners a non-null model even when nothing was found.
                            val aboutMe = AboutMeModel("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")
                            onResultOfAboutMe.onEmptyResult(aboutMe)
                        }
                    } else {
                        // The error body must look like {"error": {"message": ..., "number":
                        // ...}}; any other shape throws and is reported through the catch block.
                        val error_obj = JSONObject(response.errorBody()!!.string())
                        val obj = error_obj.getJSONObject("error")
                        val message = obj.get("message").toString()
                        val number = obj.getString("number")
                        onResultOfAboutMe.onError(message, number)
                    }
                } catch (exception: Exception) {
                    Log.d("getAboutMe", "" + exception.message)
                    // Exceptions are reported with number "-1", and the message becomes the text
                    // "null" when the exception carries none.
                    onResultOfAboutMe.onError(exception.message.toString(), "-1")
                }
            }
        })
    }
}
