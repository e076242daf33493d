/*
 * Requests current employment records asynchronously and turns each JSON row into an
 * EmploymentEditModel. Each model holds formatted start and end months, display dates and a
 * years/months duration. The request goes out through a Retrofit service, and its response handler
 * parses the body. It then hands the whole list, or an error, to the single
 * CurrentExperienceCallback stored in the loader. An end date of Present is kept as a label, while
 * the duration runs up to today. Network failures, error responses and parse exceptions all end in
 * a call to that callback.
 */
package app.experience

import android.util.Log
import app.experience.model.EmploymentEditModel
import app.text.AppUtils
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

    /**
     * Fetches current employment and maps each row for display. callback must be set before
     * loadCurrentExperience, because the lateinit callback is read in every outcome.
     */
    internal class CurrentExperienceLoader  {
        /**
         * This is the only reference to the consumer; because it is lateinit, reading it before
         * the callback property is assigned throws UninitializedPropertyAccessException.
         */
        private lateinit var onResultOfEmpCurrentExperience: CurrentExperienceCallback

        /**
         * request_param is passed to getAllCurrentExperience together with the JSON content type
         * and FormState.source; enqueue returns at once, and results arrive later through the
         * callback.
         */
        fun loadCurrentExperience(request_param: JsonObject) {
            ApiClient.createService(HrmsApiService::class.java)
                .getAllCurrentExperience(AppConfig.contentTypeJson, FormState.source, request_param)
                .enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                        try {
                            // Responses outside the 2xx range go to the else branch, which reads
                            // the error body instead.
                            if (response.isSuccessful) {
                                // A null body throws here, and the catch reports it with code -1.
                                val body = response.body()!!.string()
                                val res_root = JSONObject(body)
                                Log.d("res-current", res_root.toString())
                                // A missing result array throws JSONException, so no partial list
                                // is delivered; an empty array gives the range 0..-1, and the
                                // callback receives an empty list.
                                val result: JSONArray = res_root.getJSONArray("result")
                                val working: ArrayList<EmploymentEditModel> = ArrayList<EmploymentEditModel>()
                                for (k in 0..result.length() - 1) {
                                    val obj = result.getJSONObject(k)
                                    val date_of_joining = obj.getString("fromdate")
                                    val joined_month = AppUtils.formatMonthYear(date_of_joining)
                                    val joined_on = AppUtils.formatDateForDisplay(date_of_joining)
                                    val relieved_on: String
                                    val relieved_month: String
                                    var separationdate = obj.getString("todate")
                                    // This must run before the block below reassigns
                                    // separationdate; afterwards the value is no longer Present
                                    // and would be formatted as a date.
                                    relieved_on =
                                        if (separationdate.equals("Present", ignoreCase = true)) "Present" else AppUtils.formatDateForDisplay(
                                            separationdate
                                        )
                                    relieved_month =
                                        if (separationdate.equals("Present", ignoreCase = true)) {
                                            // a current job is counted up to today
                                            separationdate = AppUtils.getCurrentDate()
                                            "Present"
                                        } else AppUtils.formatMonthYear(separationdate)
                                    // For a current job, separationdate now holds today's date.
                                    // The result is split on spaces, with the first token taken as
                                    // years and the second as months, so "3 7" gives years 3 and
                                    // months 7. A result without a space throws, which ends in
                                    // onError with -1.
                                    val year_month = AppUtils.getYearsMonthsBetween(date_of_joining, separationdate)
                                    val years = year_month.split(" ")[0]
                                    val months = year_month.split(" ")[1]
                                    val designationname = obj.getString("designationname")
                                    val companyname = obj.getString("companyname")
                                    // Fields this response does not carry are filled with "-"; the
                                    // final argument is true here and false in
                                    // PastExperienceLoader.
                                    val working_item = EmploymentEditModel(
                                        "-",
                                        designationname,
                                        companyname,
                                        "-",
                                        "-",
                                        "-",
                                        "-",
                                        "-",
                                        "-",
                                        "-",
                                        joined_month,
                                        relieved_month,
                                        joined_on,
                                        relieved_on,
                                        years,
                                        months,
                                        true
                                    )
                                    working.add(working_item)
                                }
                                onResultOfEmpCurrentExperience.onCurrentExperienceLoaded(working)
                            } else {
                                // The error body is read as an object with an error member holding
                                // message and number; if either the error object or number is
                                // missing, it throws and falls to the catch.
                                val errorJson = response.errorBody()!!.string()
                                val body = JSONObject(errorJson).getJSONObject("error")
                                val message = body["message"].toString()
                                val code = body.getString("number")
                                onResultOfEmpCurrentExperience.onError(message, code)
                            }
                        } catch (e: Exception) {
                            // Any exception, whether from a null body, a missing key or the date
                            // helpers, is reported with code -1; e.message.toString() yields the
                            // text null when the exception has no message.
                            onResultOfEmpCurrentExperience.onError(e.message.toString(), "-1")
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        // Every transport failure is reported with the same message and code -1,
                        // whatever the Throwable holds.
                        onResultOfEmpCurrentExperience.onError("No internet connection", "-1")
                    }
                })
        }

        /**
         * Reading this before any assignment throws, because it forwards to the lateinit field.
         */
        var callback: CurrentExperienceCallback
            get() = onResultOfEmpCurrentExperience
            set(value) { onResultOfEmpCurrentExperience = value }


    }
