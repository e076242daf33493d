/*
 * Fetches an employee's medical conditions and hands the outcome to one registered
 * MedicalDetailsListener. setResultListener has to run before requestMedicalDetails completes,
 * because the callbacks read a lateinit field. Each response row becomes a MedicalModel. Its start
 * and end dates are cut to the date part or replaced by "-", and the caller's isViewOnly is copied
 * onto every row. Each outcome goes to exactly one of the listener's loaded, empty or error
 * methods.
 */
package app.medical

import android.util.Log
import app.medical.model.MedicalModel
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

class MedicalDetailsRepository {
    /**
     * Assigned only by setResultListener. Reading it before then throws
     * UninitializedPropertyAccessException, which would escape the callbacks.
     */
    private lateinit var onResultOfMedicalDetails: MedicalDetailsListener

    fun requestMedicalDetails(requestParams: JsonObject, isViewOnly: String) {
        ApiClient.createService(HrmsApiService::class.java).getAllMedical(
            AppConfig.contentTypeJson, FormState.source, requestParams
        )
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                    // Every transport failure reports this fixed message with code "2", whatever
                    // the throwable says.
                    onResultOfMedicalDetails.onMedicalDetailsError("No internet connection", "2")
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val tResultsObj = JSONObject(response.body()!!.string())
                            Log.d("res_medical", tResultsObj.toString())
                            val arr = tResultsObj.getJSONArray("result")
                            val results = ArrayList<MedicalModel>()
                            // An empty result array goes to onMedicalDetailsEmpty with the
                            // still-empty list instead of onMedicalDetailsLoaded.
                            if (arr.length() > 0) {
                                for (i in 0 until arr.length()) {
                                    val obj = arr.getJSONObject(i)
                                    val sDateF: String
                                    val sDateT: String
                                    // getString returns a JSON null as the text "null", which is
                                    // shown as "-".
                                    if (obj.getString("conditionstartdate") == "null") {
                                        sDateF = "-"
                                    } else {
                                        val dateF = obj.getString("conditionstartdate")
                                        // Keeps the text before the first T, so
                                        // yyyy-MM-ddThh:mm:ss becomes yyyy-MM-dd. A value without
                                        // T is kept whole.
                                        sDateF = dateF.split("T")[0]
                                    }
                                    if (obj.getString("conditionenddate") == "null") {
                                        sDateT = "-"
                                    } else {
                                        val dateT = obj.getString("conditionenddate")
                                        sDateT = dateT.split("T")[0]
                                    }
                                    // isViewOnly is copied unchanged from the caller onto each
                                    // row.
                                    val item = MedicalModel(
                                        isViewOnly = isViewOnly, employeemedicalconditionid = obj.getString("employeemedicalconditionid"),
                                        condition = obj.getString("condition"),
                                        conditionname = obj.getString("conditionname"),
                                        conditionstartdate = sDateF,
                                        conditionenddate = sDateT

                                    )
                                    results.add(item)
                                }
                                onResultOfMedicalDetails.onMedicalDetailsLoaded(results)
                            } else {
                                onResultOfMedicalDetails.onMedicalDetailsEmpty(results)
                            }
                        } else {
                            // Error replies must hold an error object with message and number
                            // keys. The number becomes the code given to the listener.
                            var data = JSONObject(response.errorBody()!!.string())
                            data = data.getJSONObject("error")
                            val sMsg = data.get("message").toString()
                            val sCode = data.getString("number")


                            onResultOfMedicalDetails.onMedicalDetailsError(sMsg, sCode)
                        }

                    } catch (e: Exception) {
                        Log.d("getEmpMedical", "" + e.message)
                        // Parse failures, missing keys and null bodies all end here with code "-1"
                        // and the exception's text.
                        onResultOfMedicalDetails.onMedicalDetailsError(e.message.toString(), "-1")
                    }

                }
            })
    }

    /**
     * Replaces any earlier listener. Only the latest one receives results, including those of
     * requests already in flight.
     */
    fun setResultListener(onResultOfMedicalDetails: MedicalDetailsListener) {
        this.onResultOfMedicalDetails = onResultOfMedicalDetails
    }
}
