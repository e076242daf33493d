/*
 * Fetches an employee's dependents from the HRMS API and turns the JSON reply into DependentModel
 * objects. loadDependents starts the request asynchronously and hands the reply to the nested
 * DependentsCallback. That callback reports back through the loader's callback field, which is the
 * only state the two share.
 */
package dependents

import android.util.Log
import dependent.DependentModel
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

class DependentsLoader {
    /**
     * Must be assigned before loadDependents runs, since both callback methods read it and a
     * lateinit property throws when read unset.
     */
    lateinit var callback: DependentsListener

    /**
     * request_param goes to getAllDependents with the JSON content type and FormState.source;
     * isViewOnly is not sent but copied into every DependentModel built from the reply.
     */
    fun loadDependents(request_param: JsonObject, isViewOnly: String)
    {
        val apiClient = ApiClient.createService(HrmsApiService::class.java)
        val responseBodyCall = apiClient
            .getAllDependents(
                AppConfig.contentTypeJson,
                FormState.source, request_param)
        responseBodyCall.enqueue(
            DependentsCallback(
                isViewOnly,
                this
            )
        )
    }


    class DependentsCallback(private var isViewOnly: String, var loader: DependentsLoader) : Callback<ResponseBody> {



        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

            // Failures with no reply report a fixed message and error number 2, unlike the -1 used
            // for parse errors.
            loader.callback.showError("No internet connection","2")
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

            try
            {
                // Non-2xx replies take the else branch; any exception in either branch, such as a
                // null body, a missing key or malformed JSON, is caught and reported with -1.
                if (response.isSuccessful)
                {
                    val responseStr = response.body()!!.string()

                    val json = JSONObject(responseStr)
                    Log.d("json", json.toString())
                    val jsonArray = json.getJSONArray("result")


                    var arrayofDependents = ArrayList<DependentModel>()

                    // An empty result array goes to showNoDependents with the empty list; any
                    // entries go to showDependents, but one bad entry aborts the whole list
                    // through the catch.
                    if(jsonArray.length()>0) {
                        for (i in 0..(jsonArray.length() - 1)) {


                            val dependentJson: JSONObject = jsonArray.getJSONObject(i)
                            var dob = ""
                            // A dob that reads as the text null is shown as -; otherwise a value
                            // without T is kept whole by the split below.
                            if (dependentJson.getString("dob").equals("null"))
                                dob = "-"
                            else
                                // keep only the date part before "T"
                                dob = dependentJson.getString("dob").split("T")[0]


                            val employeedependentid = dependentJson.getString("employeedependentid")
                            val relationshipid = dependentJson.getString("relationshipid")
                            val relationship = dependentJson.getString("relationship")
                            val firstname = dependentJson.getString("firstname")
                            val lastname = dependentJson.getString("lastname")
                            val contactnumber = dependentJson.getString("contactnumber")

                            val isemergency = dependentJson.getString("isemergency")




                            var dependentModel = DependentModel(
                                isViewOnly,
                                employeedependentid,
                                relationshipid,
                                relationship,
                                firstname,
                                lastname,
                                contactnumber,
                                dob,
                                isemergency)

                            arrayofDependents.add(dependentModel)

                        }

                        loader.callback.showDependents(arrayofDependents)

                    }
                    else loader.callback.showNoDependents(arrayofDependents)


                }
                else
                {
                    // The error body must hold an error object with message and number; any other
                    // shape throws and the catch reports it as -1.
                    val responseStr = response.errorBody()!!.string()

                    val json = JSONObject(responseStr)
                    val jsonerror = json.getJSONObject("error")
                    loader.callback.showError(jsonerror.get("message").toString(),jsonerror.getString("number"))

                }
            }
            catch (e:Exception)
            {
                // e.message may be null, in which case the text null is logged and passed to
                // showError.
                Log.d("getEmpDependents", "" + e.message)
                loader.callback.showError(e.message.toString(),"-1")
            }

        }
    }

}
