/*
 * Fetches the current user's menu permissions over the network and turns the JSON "result" array
 * into AccessPermissionModel objects. The request runs asynchronously through Retrofit's enqueue,
 * and every outcome goes to the single stored MenuCallback. Success with items goes to onSuccess.
 * Transport failure, an empty array, an error body or any parsing exception goes to onError.
 * setMenuCallback must be called before fetchPermissionMenu, because the response handlers read
 * the lateinit callback and would throw if it were never assigned.
 */
package data.permission

import io.hrms.ixnodor.AppConfig
import app.model6.AccessPermissionModel
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState
import java.util.UUID

class MenuPermissionLoader {
    /**
     * Holds only one receiver at a time; a later setMenuCallback call replaces the earlier one for
     * any response still pending.
     */
    private lateinit var callback: MenuCallback

    fun fetchPermissionMenu() {
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.getUserPermission(
            AppConfig.contentTypeJson,
            FormState.source
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                // Every transport-level failure is reported with the same fixed message and code
                // "-1", whatever the throwable was.
                callback.onError("No internet connection", "-1")
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                try {
                    // A non-2xx status skips parsing and goes to the error-body branch below; a
                    // null response throws here and ends in the catch block.
                    if (response!!.isSuccessful) {
                        val responseData = response.body()!!.string()
                        val json = JSONObject(responseData)
                        val jsonArray = json.getJSONArray("result")

                        // A response with an empty "result" array is reported as an error rather
                        // than as an empty list.
                        if (jsonArray.length() > 0) {
                            val parsedData = ArrayList<AccessPermissionModel>()
                            // The range runs from 0 to length - 1, so every element is parsed; for
                            // 3 elements j takes 0, 1 and 2.
                            for (j in 0..jsonArray.length() - 1) {
                                val jsonObject = jsonArray.getJSONObject(j)

                                // The id is generated locally rather than read from the JSON, so
                                // the same permission gets a different id on each fetch.
                                val id = UUID.randomUUID().toString()
                                // getString and getInt throw when a key is missing, so one
                                // malformed element makes the catch block report an error for the
                                // whole list.
                                val profileMenuActionId = jsonObject.getString("profilemenuactionid")
                                val featureId = jsonObject.getString("featureid")
                                val featureName = jsonObject.getString("featurename")
                                val parentMenuId = jsonObject.getString("parentmenuid")
                                val actionName = jsonObject.getString("actionname")
                                val actionId = jsonObject.getInt("actionid")
                                val iconCode = jsonObject.getString("iconcode")
                                val routing = jsonObject.getString("routing")
                                val sequenceNo = jsonObject.getString("sequenceno")
                                
                                parsedData.add(AccessPermissionModel(id, profileMenuActionId,
                                    featureId, featureName, parentMenuId,
                                    actionName, actionId, iconCode, routing, sequenceNo))
                            }
                            callback.onSuccess(parsedData)
                        }
                        else
                            callback.onError("No Feature Found", "-1")
                    }
                    else {
                        // The error body must have the shape {"error": {"message": ..., "number":
                        // ...}}; any other shape throws and is reported through the catch block
                        // instead.
                        val jsonData = response.errorBody()!!.string()
                        val jsonMessage = JSONObject(jsonData)
                        val errorObj = jsonMessage.getJSONObject("error")
                        val message = errorObj["message"].toString()
                        val number = errorObj.getString("number")
                        callback.onError(message, number)
                    }
                }
                catch (e: java.lang.Exception) {
                    // Exceptions from any step, including the null assertions, reach the callback
                    // with code "-1" and the exception's message as text.
                    callback.onError(e.message.toString(), "-1")
                }
            }
        })
    }

    fun setMenuCallback(onResultOfAccessPermissionList: MenuCallback) {
        callback = onResultOfAccessPermissionList
    }
}
