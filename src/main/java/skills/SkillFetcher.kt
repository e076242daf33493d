/*
 * Posts a skills request through the shared Retrofit service and turns the JSON reply into
 * SkillsModel rows for the registered listener. setSkillsResultListener must be called before
 * fetchSkills. Every outcome, network failure included, reports through a lateinit field, and
 * reading that field before it is set throws. A successful reply goes to onSkillsReceived, or to
 * onSkillsEmpty when the result array is empty. HTTP errors and parse failures both go to onError
 * with a message and a code string.
 */
package skills

import app.skills.model.SkillsModel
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

class SkillFetcher {

    private lateinit var onResultOfSkills: SkillsResultListener

    /**
     * isViewOnly is copied unchanged into every SkillsModel built from this reply.
     */
    fun fetchSkills(request_param: JsonObject, isViewOnly: String) {

        ApiClient.createService(HrmsApiService::class.java)
            .getAllSkills(AppConfig.contentTypeJson, FormState.source, request_param).
            enqueue(object : Callback<ResponseBody> {
                // Every transport failure is reported with the fixed code "2", whatever the actual
                // cause.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    onResultOfSkills.onError("No internet connection","2")
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful) {
                            // body() is forced non-null. A null body throws inside the try, so it
                            // ends in the catch below with code "-1".
                            val result = JSONObject(response.body()!!.string())
                            val objArr = result.getJSONArray("result")
                            val skills: ArrayList<SkillsModel> = arrayListOf()
                            if (objArr.length() > 0) {

                                // Each entry must carry employeeskillid, skill and rating.
                                // getString throws on a missing key, which abandons the whole list
                                // through the catch.
                                for (i in 0..objArr.length() - 1) {
                                    val obj = objArr.getJSONObject(i)

                                    val skillId = obj.getString("employeeskillid")
                                    val skill = obj.getString("skill")
                                    val rating = obj.getString("rating")

                                    skills.add(SkillsModel(isViewOnly, skillId, skill, rating))
                                }
                                onResultOfSkills.onSkillsReceived(skills)
                            }
                            else{
                                // The empty list is still passed, so the listener always receives
                                // a non-null collection.
                                onResultOfSkills.onSkillsEmpty(skills)
                            }
                        } else {
                            // The error body is read as an object whose "error" member holds
                            // "message" and "number"; number becomes the forwarded code.
                            val result = JSONObject(response.errorBody()!!.string())
                            val error = result.getJSONObject("error")

                            val msg = error.get("message").toString()
                            val code = error.getString("number")

                            onResultOfSkills.onError(msg, code)
                        }
                    }
                    catch (e: Exception){
                        // Code "-1" covers any exception raised while reading or parsing either
                        // body. It also covers an exception thrown by a listener callback made
                        // inside the try.
                        onResultOfSkills.onError(e.message.toString(), "-1")
                    }
                }
            })

    }

    fun setSkillsResultListener(onResultOfSkills: SkillsResultListener) {
        this.onResultOfSkills = onResultOfSkills
    }

}
