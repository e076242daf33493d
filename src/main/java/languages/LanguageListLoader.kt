/*
 * Fetches an employee's language list with Retrofit and turns the JSON reply into LanguageModel
 * rows for a listener. setResultListener stores a LanguageResultListener. loadEmployeeLanguages
 * then builds the request from AppConfig.contentTypeJson, FormState.source and the caller's JSON,
 * and enqueues it. The reply is handled in a callback that reports to the listener in one of five
 * cases: rows found, an empty result array, an error body, a parsing exception, or a transport
 * failure.
 */
package languages

import android.util.Log
import io.hrms.ixnodor.AppConfig
import app.model5.LanguageModel
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

public class LanguageListLoader {
   /**
    * Read in every callback path and declared lateinit, so setResultListener has to run before any
    * reply can arrive; in practice that means before loadEmployeeLanguages.
    */
   private lateinit var onResultOfEmployeeLanguages:LanguageResultListener


    /**
     * Loads the employee's languages from the server and reports them to the result listener
     * **/
    public fun loadEmployeeLanguages(requestParams: JsonObject, isViewOnly: String){

        // This only builds the Call. Nothing is sent until enqueue, which returns at once and
        // delivers the reply later through the callback.
        val emp_call = ApiClient
            .createService(HrmsApiService::class.java)
            .getAllLanguages(
                AppConfig.contentTypeJson,
                FormState.source,
                requestParams!!
            )

        //async call
        emp_call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {

                    if (response.isSuccessful) {
                        // The body can be read only once, and string() consumes it. A null body
                        // throws here and ends in onError with code "-1".
                        val s = response.body()!!.string()
                        val all_json_res = JSONObject(s)
                        Log.d("res_language",all_json_res.toString())
                        // The reply must hold a "result" array. A missing key throws and is
                        // reported through the catch with code "-1".
                        val jsonArray = all_json_res.getJSONArray("result")
                        var lang_model: ArrayList<LanguageModel> = ArrayList<LanguageModel>()
                        if(jsonArray.length()>0){
                            for (i in 0..jsonArray.length() - 1) {
                                val jObjectLang: JSONObject =
                                    jsonArray.getJSONObject(i)
                                var fluency_read = ""
                                var fluency_write = ""
                                var fluency_speak = ""
                                var fluency = ""
                                // Each flag is matched against the exact text "true". getString
                                // turns a JSON boolean into that text, and any other value counts
                                // as false.
                                if (jObjectLang.getString("isread").equals("true")) {
                                    fluency_read = "Read,"
                                    fluency = fluency_read
                                }
                                if (jObjectLang.getString("iswrite").equals("true")) {
                                    fluency_write = " Write,"
                                    // Builds on fluency_read, which is still empty when the read
                                    // flag is false, so the label keeps the order Read, Write,
                                    // Speak.
                                    fluency = fluency_read + fluency_write
                                }
                                if (jObjectLang.getString("isspeak").equals("true")) {
                                    fluency_speak = " Speak,"
                                    fluency =
                                        fluency_read + fluency_write + fluency_speak
                                }

                                // drop the trailing comma
                                if (fluency.isNotEmpty()) {
                                    // With all three flags true, "Read, Write, Speak," becomes
                                    // "Read, Write, Speak". With only write set, " Write," becomes
                                    // " Write", and trim below removes the leading space.
                                    fluency = fluency.substring(0, fluency.length - 1)
                                }

                                // This shadowing local carries the caller's flag into each row
                                // unchanged.
                                var isViewOnly = isViewOnly
                                var employeelanguage_id =
                                    jObjectLang.getString("employeelanguageid")
                                var language_id = jObjectLang.getString("languageid")
                                var language_name = jObjectLang.getString("language")
                                var fluency_id = jObjectLang.getString("fluencyid")
                                var fluency_type = jObjectLang.getString("fluencytype")
                                var isLanguageRead = jObjectLang.getString("isread")
                                var isLanguageWrite = jObjectLang.getString("iswrite")
                                var isLanguageSpeak = jObjectLang.getString("isspeak")
                                var fluencyLangString = fluency.trim().toString()
                                // Argument order must match LanguageModel's constructor. The three
                                // flags are kept as raw text next to the joined fluency label.
                                val lang_model_obj = LanguageModel(
                                    isViewOnly,
                                    employeelanguage_id,
                                    language_id,
                                    language_name,
                                    fluency_id,
                                    fluency_type,
                                    isLanguageRead,
                                    isLanguageWrite,
                                    isLanguageSpeak,
                                    fluencyLangString

                                )
                                lang_model!!.add(lang_model_obj)
                            }

                            // Called once, after all rows are built. If the listener throws, the
                            // catch below also calls onError.
                            onResultOfEmployeeLanguages.onLanguagesLoaded(lang_model)
                        }else{
                            // Reached when "result" is present but has no entries, so the list
                            // handed over is always empty.
                            onResultOfEmployeeLanguages.onEmptyLanguages(lang_model)
                        }


                    } else {
                        // Non-2xx replies are expected to carry an "error" object with "message"
                        // and "number". A missing or non-JSON error body throws and falls to the
                        // catch.
                        val s = response.errorBody()!!.string()
                        val error = JSONObject(s)
                        val errorObj = error.getJSONObject("error")
                        val message = errorObj.get("message").toString()
                        val err_code = errorObj.getString("number")

                        onResultOfEmployeeLanguages.onError(message,err_code)


                    }
                } catch (e: Exception) {
                    // Any exception from parsing or from the listener maps to code "-1", and the
                    // exception message, possibly the text "null", becomes the message.
                    onResultOfEmployeeLanguages.onError(e.message.toString(),"-1")
                }

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
               // Every transport failure reports this fixed message with code "2", and the
               // Throwable itself is not passed on.
               onResultOfEmployeeLanguages.onError("No internet connection","2")
            }
        })



    }

    /**
     * Replaces any earlier listener. A call already in flight reports to whichever listener is set
     * when its reply arrives.
     */
    public fun setResultListener(onResultOfEmployeeLanguages: LanguageResultListener) {
        this.onResultOfEmployeeLanguages = onResultOfEmployeeLanguages
    }
}
