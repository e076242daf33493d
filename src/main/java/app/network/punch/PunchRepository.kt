/*
 * Fetches an employee's punches asynchronously and hands them to a registered PunchCallback.
 * setCallback must be called before the request completes, because the callback is lateinit and is
 * read only then. On HTTP success the JSON result array is mapped to AllPunchModel objects. A
 * server error body, a parsing exception and a transport failure each end in onError, and the last
 * two use "-1" as the number.
 */
package app.network.punch

import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import punch.AllPunchModel
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState
import session.ItemListState
import java.util.ArrayList

class PunchRepository {

    private lateinit var onResultOfGetAllPunch: PunchCallback

    fun fetchPunches(requestParams: JsonObject) {

        val apiService = ApiClient.createService(HrmsApiService::class.java)
        // The request carries AppConfig's JSON content type, FormState.source and the caller's
        // parameters unchanged. enqueue returns immediately, and the outcome arrives in one of the
        // two methods below.
        val call = apiService.fetchAllDorraNixByEmpId(AppConfig.contentTypeJson, FormState.source, requestParams)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                try {
                    if (response!!.isSuccessful) {
                        val responseBody = response.body()!!.string()
                        val json = JSONObject(responseBody)
                        val result: JSONArray = json.getJSONArray("result")
                        val punches: ArrayList<AllPunchModel> = ArrayList()
                        for (i in 0 until result.length()) {
                            val punchObj = result.getJSONObject(i)
                            // The last argument comes from ItemListState, not from the punch JSON,
                            // so every punch in one response gets the same value. It is true only
                            // when the list is loaded and non-empty and its first item has GPS
                            // enabled.
                            punches.add(
                                AllPunchModel(
                                    punchObj.getString("transactionid"),
                                    punchObj.getString("employeeid"),
                                    punchObj.getString("deviceserialnumber"),
                                    punchObj.getString("latitude"),
                                    punchObj.getString("longitude"),
                                    punchObj.getString("transactionlocation"),
                                    punchObj.getString("transactiondatetime"),
                                    punchObj.getInt("sourceid"),
                                    punchObj.getString("sourcename"),
                                    ItemListState.loaded && ItemListState.items.isNotEmpty() &&
                                        ItemListState.items[0].isGpsEnabled
                                )
                            )
                        }

                        onResultOfGetAllPunch.onPunchesLoaded(punches)
                    } else {
                        // The error body is expected to hold an error object with message and
                        // number; for example, message "Invalid" and number "401" reach onError as
                        // ("Invalid", "401"). Any other shape throws and falls to the catch below,
                        // which also covers missing keys in a success body.
                        val error = response.errorBody()!!.string()
                        val err = JSONObject(error).getJSONObject("error")
                        val errorMessage = err["message"].toString()
                        val number = err.getString("number")
                        onResultOfGetAllPunch.onError(errorMessage, number)
                    }
                } catch (e: Exception) {
                    onResultOfGetAllPunch.onError(e.message.toString(),"-1")
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                // The throwable is not inspected, so every transport failure is reported with the
                // same message.
                onResultOfGetAllPunch.onError("No internet connection","-1")
            }
        })
    }

    fun setCallback(onResultOfGetAllPunch: PunchCallback) {
        this.onResultOfGetAllPunch = onResultOfGetAllPunch
    }
}
