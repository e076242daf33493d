/*
 * Fetches bank accounts asynchronously with Retrofit and reports the outcome through a
 * BankDetailsListener. fetchBankDetails enqueues the request. On a successful response, it parses
 * the "result" array into EmpBankDetailsModel entries, each tagged with the caller's isViewOnly
 * value. A non-empty list goes to onBankDetailsLoaded and an empty one to onBankDetailsEmpty. A
 * server error body, any exception while parsing, or a transport failure ends in onError with a
 * code. setListener has to run before the response arrives, because every branch reads the
 * lateinit listener.
 */
package app.bank.details

import employee.bank.EmpBankDetailsModel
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

class BankDetailsLoader {
    /**
     * Assigned only by setListener. Reading it before then throws
     * UninitializedPropertyAccessException. Since the callbacks run later, setting it right after
     * fetchBankDetails still works.
     */
    private lateinit var listener: BankDetailsListener
    /**
     * isViewOnly is not sent to the server; it is copied as the first argument of every model
     * built from the response.
     */
    fun fetchBankDetails(requestParams: JsonObject, isViewOnly: String) {
        var myApi = ApiClient.createService(HrmsApiService::class.java)
        var call = myApi.getAllBankDetails(AppConfig.contentTypeJson,
                FormState.source, requestParams)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful()) {
                        // A null body makes !! throw, which the catch below reports with code
                        // "-1".
                        val responseData = response.body()!!.string()

                        val jsonObject = JSONObject(responseData)
                        // A missing or non-array "result" throws a JSONException, which also lands
                        // in the catch.
                        val jsonArray = jsonObject.getJSONArray("result")

                        var list = ArrayList<EmpBankDetailsModel>()

                        if (jsonArray.length() > 0) {
                            // Visits every index; for example, three entries give i = 0, 1, 2.
                            for (i in 0..jsonArray.length() - 1) {
                                val jsonObject1 = jsonArray.getJSONObject(i)
                                // Any absent key makes getString throw, so one incomplete entry
                                // fails the whole response and no partial list is delivered.
                                val bankDetailsModel = EmpBankDetailsModel(
                                        isViewOnly, jsonObject1.getString("employeebankid"),
                                        jsonObject1.getString("bankid"),
                                        jsonObject1.getString("banknameid"),
                                        jsonObject1.getString("bankname"),
                                        jsonObject1.getString("branchname"),
                                        jsonObject1.getString("accountholdername"),
                                        jsonObject1.getString("accountnumber"),
                                        jsonObject1.getString("accounttype"),
                                        jsonObject1.getString("ifsccode"),
                                        jsonObject1.getString("micrcode"),
                                        jsonObject1.getString("isdefault")
                                )
                                list.add(bankDetailsModel)
                            }

                            listener.onBankDetailsLoaded(list)
                        } else listener.onBankDetailsEmpty(list)
                    } else {
                        // A non-2xx body must look like {"error":{"message":…,"number":…}};
                        // "number" becomes the error code, and any other shape falls to the catch.
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        val error = jsonObject.getJSONObject("error")
                        val message = error.get("message").toString()
                        val number = error.getString("number")

                        listener.onError(message, number)
                    }
                } catch (e: Exception) {
                    listener.onError(e.message.toString(), "-1")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Every transport failure gets the same text and code "2"; t is not inspected.
                listener.onError("No internet connection", "2")
            }
        })
    }

    fun setListener(listener: BankDetailsListener) {
        this.listener = listener
    }
}
