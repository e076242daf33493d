/*
 * Fetches an employee's personal bio data from the network and reports the result through a
 * BioDataResultListener. setResultListener must be called before fetchBioData, because the network
 * callbacks read the lateinit listener. fetchBioData sends the request and returns at once. When
 * the response arrives, it parses the "result" array into EmpBioDataModel objects and calls
 * onSuccess, onNoData or onError.
 */
package app.hrms.biodata

import employee.bio.EmpBioDataModel
import network.ApiClient
import network.HrmsApiService
import io.hrms.ixnodor.AppConfig
import session.FormState
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BioDataLoader {
    /**
     * Assigned only by setResultListener. If it is read before that, Kotlin throws
     * UninitializedPropertyAccessException, and this would happen inside the network callback.
     */
    private lateinit var resultListener: BioDataResultListener

    fun fetchBioData(request_param: JsonObject, isViewOnly: String) {

        val apiService = ApiClient.createService(HrmsApiService::class.java)

        val call = apiService.getAllPersonal(AppConfig.contentTypeJson, FormState.source,request_param)

        // The call runs asynchronously, so fetchBioData returns before any listener method is
        // invoked.
        call.enqueue(object: Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
                // Every transport failure is reported with the same fixed message and error number
                // "2", whatever the Throwable says.
                resultListener.onError("No internet connection", "2");
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                try {
                    if (response.isSuccessful) {

                        // If the body is missing, !! throws, and the catch below reports it as
                        // onError with number "-1".
                        val responseString = response.body()!!.string()

                        // Get to the array called "result"
                        val rootJsonObject = JSONObject(responseString)
                        val outerJsonArray = rootJsonObject.getJSONArray("result")

                        val arrayListBio = ArrayList<EmpBioDataModel>()

                        // An empty array goes to onNoData with the still-empty list, not to
                        // onSuccess.
                        if (outerJsonArray.length() > 0) {

                            for (i in 0..outerJsonArray.length() - 1) {
                                val innerJsonObject = outerJsonArray.getJSONObject(i)

                                // getString throws if any of these keys is absent, so one
                                // incomplete record aborts the whole list and ends in onError
                                // "-1".
                                val employeeid = innerJsonObject.getString("employeeid")
                                val bloodgroupid = innerJsonObject.getString("bloodgroupid")
                                val bloodgroupname = innerJsonObject.getString("bloodgroupname")
                                val maritalstatusid = innerJsonObject.getString("maritalstatusid")
                                val maritalstatusname = innerJsonObject.getString("maritalstatusname")
                                val genderid = innerJsonObject.getString("genderid")
                                val gendername = innerJsonObject.getString("gendername")
                                val genderpronoun = innerJsonObject.getString("genderpronoun")
                                val partnername = innerJsonObject.getString("partnername")
                                val challenged = innerJsonObject.getString("challenged")

                                arrayListBio.add(EmpBioDataModel(employeeid, bloodgroupid, bloodgroupname, maritalstatusid, maritalstatusname, genderid, gendername, genderpronoun, partnername, challenged))

                            }

                            resultListener.onSuccess(arrayListBio)

                        } else {
                            resultListener.onNoData(arrayListBio)
                        }

                    } else {

                        // A non-2xx response is expected to carry a body like
                        // {"error":{"message":...,"number":...}}. A body of any other shape fails
                        // to parse and falls through to the catch.
                        val jObjError = JSONObject(response.errorBody()!!.string()).getJSONObject("error")

                        val errorMesage = jObjError.get("message").toString()
                        val errorNumber = jObjError.getString("number")

                        resultListener.onError(errorMesage, errorNumber);
                    }
                } catch (e: Exception) {
                    // Any exception during parsing, or thrown by the listener's own onSuccess or
                    // onNoData, is reported with number "-1". A null e.message becomes the text
                    // "null".
                    resultListener.onError(e.message.toString(), "-1");
                }
            }
        })
    }

    fun setResultListener(resultListener: BioDataResultListener) {
        this.resultListener = resultListener
    }
}
