/*
 * Fetches the selectable work locations from the HRMS API through Retrofit and reports them to a
 * LocationCallback. setLocationCallback must be called before fetchLocations, since every outcome
 * goes to the lateinit callback. A success turns the JSON result array into WorkTypeRequestModel
 * entries after a leading placeholder; HTTP errors, network failures and parse errors each reach
 * onError.
 */
package location

import app.worktype.WorkTypeRequestModel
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
import java.util.ArrayList

class LocationRepository {
    private lateinit var onResultOfWorkTypeRequest: LocationCallback

    fun setLocationCallback(callback: LocationCallback) {
        this.onResultOfWorkTypeRequest = callback
    }

    fun fetchLocations(params:JsonObject) {
        ApiClient.createService(HrmsApiService::class.java).getWorkRequest(AppConfig.contentTypeJson, FormState.source, params).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Every transport failure is reported as "No internet connection" with code -1,
                // whatever the throwable was.
                onResultOfWorkTypeRequest.onError("No internet connection", "-1")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val body = response.body()!!.string()
                        val jsonObject = JSONObject(body)
                        val jsonArray = jsonObject.getJSONArray("result")
                        val list = ArrayList<WorkTypeRequestModel>()
                        // Index 0 is a placeholder with value -1, so a response with three
                        // locations yields four entries.
                        list.add(WorkTypeRequestModel("-1", "Select Location"))
                        for (i in 0 until jsonArray.length()) {
                            val workObject = jsonArray.getJSONObject(i)
                            val displayValue = workObject.getString("displayvalue")
                            val displayName = workObject.getString("displayname")
                            list.add(WorkTypeRequestModel(displayValue, displayName))
                        }
                        onResultOfWorkTypeRequest.onLocationsLoaded(list)
                    } else {
                        // A non-success body is read as an object holding error.message and
                        // error.number; the number becomes the error code.
                        val errorBody = response.errorBody()!!.string()
                        val error = JSONObject(errorBody).getJSONObject("error")
                        val message = error.get("message").toString()
                        val msgNum = error.getString("number")
                        onResultOfWorkTypeRequest.onError(message, msgNum)
                    }
                } catch (e: Exception) {
                    // A null body, malformed JSON or a missing key lands here and reports the
                    // exception text with code -1.
                    onResultOfWorkTypeRequest.onError(e.message.toString(), "-1")
                }
            }
        })

    }
}
