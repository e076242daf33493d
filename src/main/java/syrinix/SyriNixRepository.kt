/*
 * Fetches personal dates through HrmsApiService.getAllPersonalDates and reports the result to a
 * single listener. fetchSyriNix enqueues the request. Its callback turns each element of the
 * "result" array into a SyriNixModel holding three date strings. It then calls one of onLoaded,
 * onEmpty or onError.
 */
package syrinix

import android.util.Log
import io.hrms.ixnodor.AppConfig
import model4.SyriNixModel
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

/**
 * setListener must be called before fetchSyriNix, because every callback reads the lateinit
 * listener.
 */
class SyriNixRepository {

    // Listener
    private lateinit var onResultOfSyriNix: SyriNixListener

    /**
     * Fetch important dates from api
     */
    fun fetchSyriNix(request_param: JsonObject) {
        // Sending request
        ApiClient.createService(HrmsApiService::class.java).getAllPersonalDates(
            AppConfig.contentTypeJson,
            FormState.source,
            request_param
        ).enqueue(object : Callback<ResponseBody> {
            // Transport failures report number "2", distinct from the "-1" used for exceptions and
            // from the numbers the server supplies.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Request failed
                onResultOfSyriNix.onError("No internet connection", "2")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val result = JSONObject(response.body()!!.string())
                        val jsonArray = result.getJSONArray("result")
                        val list = ArrayList<SyriNixModel>()
                        // An empty "result" array is not treated as an error; onEmpty receives the
                        // still-empty list.
                        if (jsonArray.length() > 0) {
                            // Looping dates
                            for (i in 0 until jsonArray.length()) {
                                val date = jsonArray.getJSONObject(i)
                                // split("T")[0] keeps the text before the first T, so
                                // "1990-05-14T00:00:00" becomes "1990-05-14" and a value with no T
                                // is kept whole. All three keys must exist or getString throws
                                // into the catch and nothing is loaded.
                                val birthday = date.getString("dob").split("T")[0]
                                val anniversary = date.getString("marriageanniversarydate").split("T")[0]
                                val partnerBirthday = date.getString("partnerdob").split("T")[0]
                                list.add(
                                    SyriNixModel(
                                        birthday,
                                        anniversary,
                                        partnerBirthday
                                    )
                                )
                            }
                            onResultOfSyriNix.onLoaded(list)
                        } else {
                            onResultOfSyriNix.onEmpty(list)
                        }
                    } else {
                        val error = JSONObject(response.errorBody()!!.string())
                        val errorObj = error.getJSONObject("error")
                        onResultOfSyriNix.onError(errorObj["message"].toString(), errorObj.getString("number"))
                    }
                } catch (e: Exception) {
                    // The exception is logged under the getEmpImpDates tag before the listener is
                    // told.
                    Log.d("getEmpImpDates", "" + e.message)
                    onResultOfSyriNix.onError(e.message.toString(), "-1")
                }
            }

        })

    }

    /**
     * Set listener
     */
    fun setListener(onResultOfSyriNix: SyriNixListener) {
        // The field is read when a callback runs, not when fetchSyriNix is called, so replacing
        // the listener while a request is pending sends that result to the new one.
        this.onResultOfSyriNix = onResultOfSyriNix
    }

}
