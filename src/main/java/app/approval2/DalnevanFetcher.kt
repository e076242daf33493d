/*
 * Builds a shared-employees request from FormState's source plus the caller's view flag and
 * offset, and sends it asynchronously. The JSON reply is turned into a list of DalnevanModel for
 * the registered NotificationListCallback. A non-empty "result" array goes to onSuccess. An empty
 * array, an HTTP error, a network failure or any parse exception goes to onError with a text
 * message.
 */
package app.approval2

import app.checklist4.DalnevanModel
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

/**
 * Fetches one page of shared employees and reports the outcome through the listener set with
 * setOnResultOfDalnevan. Each response produces exactly one listener call.
 */
class DalnevanFetcher {
    private lateinit var onResultOfDalnevan: NotificationListCallback
    /**
     * Call setOnResultOfDalnevan first. The listener is lateinit, so reaching a callback
     * without it throws.
     */
    fun loadCodependants(sharedByView: Boolean, offset: Int) {
        val call = ApiClient.createService(HrmsApiService::class.java)
            .getSharedEmployees(AppConfig.contentTypeJson, FormState.source, sharedByView, offset)

        // enqueue returns at once, and the outcome arrives later through one of the two overrides
        // below.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Every transport failure gets this fixed text, and t itself is not passed on.
                onResultOfDalnevan.onError("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // string() consumes the body stream, so it is read only once; a null body
                        // throws and ends in the catch block.
                        val _stringRes = response.body()!!.string()
                        val _obj = JSONObject(_stringRes)
                        val jsonArray = _obj.getJSONArray("result")
                        if (jsonArray.length() > 0) {

                            val notificationitems: ArrayList<DalnevanModel> = ArrayList()
                            for (i in 0..jsonArray.length() - 1) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                    // Each entry must carry all five string keys, and they go to
                                    // DalnevanModel in this order. One missing key throws and
                                    // fails the whole page, so no partial list is delivered.
                                    val id = jsonObject.getString("empchecklistactivityid")
                                    val text = jsonObject.getString("empchecklistid")
                                    val date = jsonObject.getString("employeeid")
                                    val name = jsonObject.getString("fullname")
                                    val img = jsonObject.getString("imagepath")
                                notificationitems.add(
                                    DalnevanModel(
                                        id,
                                        text,
                                        date,
                                        name,
                                        img
                                    )
                                )
                            }
                            onResultOfDalnevan.onSuccess(notificationitems)

                        } else {
                            // An empty page is reported as an error, so a caller paging by offset
                            // gets onError, not an empty onSuccess, once it runs past the last
                            // item.
                            onResultOfDalnevan.onError("no dalnevan")
                        }
                    } else {
                        // The error body is expected as {"error":{"message":...}}. Any other shape
                        // throws inside this try, and the catch then reports the parser's message
                        // instead.
                        val _jsonError = JSONObject(response.errorBody()!!.string())
                        val obj = _jsonError.getJSONObject("error")
                        onResultOfDalnevan.onError(obj.get("message").toString())
                    }
                } catch (e: Exception) {
                    // If the exception has no message, toString() on null sends the text "null".
                    onResultOfDalnevan.onError(e.message.toString())
                }
            }
        })
    }

    fun setOnResultOfDalnevan(onResultOfDalnevan: NotificationListCallback) {
        this.onResultOfDalnevan = onResultOfDalnevan
    }
}
