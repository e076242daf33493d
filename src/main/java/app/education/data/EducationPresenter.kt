/*
 * Fetches an employee's education records over the network and hands them to a registered
 * EducationCallback. The caller first registers the callback with setOnResultOfGetEmpEducation and
 * then calls fetchEducation, which runs asynchronously. Each entry of the response's "result"
 * array becomes one EducationEditModel, with its dates split apart and a drawable chosen from the
 * grade id. Server errors, network failures and parsing exceptions all end in onError, with "-1"
 * used whenever no server error number exists.
 */
package app.education.data

import app.education.EducationEditModel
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
import java.util.ArrayList
import io.hrms.ixnodor.R

public class EducationPresenter {

    /**
     * Must be set through setOnResultOfGetEmpEducation before a response arrives, since both
     * callbacks read it and a lateinit property throws if read while unset.
     */
    private lateinit var onResultOfGetEmpEducation: EducationCallback

    public  fun fetchEducation(request_param:JsonObject) {
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call = apiService.getAllEducation(AppConfig.contentTypeJson,
                FormState.source,request_param )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // The Throwable is not inspected, so every transport failure, whatever its cause,
                // is reported with the same message and number "-1".
                onResultOfGetEmpEducation.onError("No internet connection", "-1")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val jsonObject = JSONObject(response.body()!!.string())
                        val resultJSONArray = jsonObject.getJSONArray("result")
                        val educationList = ArrayList<EducationEditModel>()
                        for (i in 0 until resultJSONArray.length()) {
                            val `object` = resultJSONArray.getJSONObject(i)
                            val fromDate = `object`.getString("fromdate")
                            // For a fromdate of "2015-06-01T08:00:00" the first token is
                            // "2015-06-01", and splitting that on "-" makes "2015" the first
                            // sub-token; a date with no "T" stays whole as token 0.
                            val sFromDateTokens = fromDate.split("T")
                            val sFromDatesubTokens = sFromDateTokens[0].split("-")
                            val toDate = `object`.getString("todate")
                            val sToDateTokens = toDate.split("T")
                            val sToDateSubTokens = sToDateTokens[0].split("-")
                            val level = `object`.getInt("educationgradeid")
                            // Drawable resource for the education grade
                            var icon = -1
                            // Grade ids 1 through 5 each get their own drawable; any other id
                            // leaves icon at -1.
                            when (level) {
                                1 -> icon = R.drawable.ic_school_black_24dp
                                2 -> icon = R.drawable.ic_undergarduate_black_24dp
                                3 -> icon = R.drawable.ic_graduate_black_24dp
                                4 -> icon = R.drawable.ic_post_graducte
                                5 -> icon = R.drawable.ic_doctorate_black_24dp
                            }
                            // A missing key makes getString throw, which abandons the whole list:
                            // onEducationLoaded is not called, and the exception message goes to
                            // onError instead.
                            educationList.add(EducationEditModel(`object`.getString("employeeeducationid"),
                                    `object`.getString("educationgradeid"),
                                    `object`.getString("educationgradename"),
                                    `object`.getString("institutename"),
                                    `object`.getString("universityname"),
                                    `object`.getString("fromdate"),

                                    `object`.getString("todate"),

                                    sFromDateTokens[0],
                                    sToDateTokens[0],
                                    sFromDatesubTokens[0],
                                    sToDateSubTokens[0],
                                    `object`.getString("studylevel"),

                                    `object`.getString("studyfield"),

                                    `object`.getString("activities"), icon))
                        }
                        onResultOfGetEmpEducation.onEducationLoaded(educationList)

                    } else {
                        // Error responses are read as {"error": {"message", "number"}}; any other
                        // shape throws and ends in the catch below.
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        val errorObject = jsonObject.getJSONObject("error")
                        val message = errorObject.get("message").toString()
                        val number = errorObject.getString("number")
                        onResultOfGetEmpEducation.onError(message, number)
                    }
                } catch (e: Exception) {
                    // e.message may be null, and toString then turns it into the text "null".
                    onResultOfGetEmpEducation.onError(e.message.toString(), "-1")

                }
            }

        })
    }

    public fun setOnResultOfGetEmpEducation(onResultOfGetEmpEducation: EducationCallback) {
        this.onResultOfGetEmpEducation = onResultOfGetEmpEducation
    }
}
