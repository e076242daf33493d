/*
 * Requests past employment records asynchronously and maps each JSON row into an
 * EmploymentEditModel. Each model carries the row's id, role, company, address, country/state/city
 * ids and names, months, dates and a years/months duration. Timestamps are cut at the T, so only
 * the date part is kept. A row whose separation date is the text null is treated as still running,
 * so its end date, end month and duration all use today's date. The list, or any error, goes to
 * the PastExperienceCallback stored in the loader.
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
     * Fetches past employment and maps each row with its location fields. callback must be set
     * before loadPastExperience, since the lateinit callback is used in every outcome.
     */
    internal class PastExperienceLoader  {

        /**
         * This is lateinit, so a response arriving before the callback property is assigned throws
         * when reporting.
         */
        private lateinit var onResultOfPastExperience: PastExperienceCallback

        /**
         * request_param goes to getAllExperience with the JSON content type and FormState.source;
         * enqueue returns immediately.
         */
        fun loadPastExperience(request_param: JsonObject) {
            ApiClient.createService(HrmsApiService::class.java)
                .getAllExperience(AppConfig.contentTypeJson, FormState.source, request_param)
                .enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                        try {
                            if (response.isSuccessful) {
                                // A null body throws here, and the catch reports it with code -1.
                                val body = response.body()!!.string()
                                val res_root = JSONObject(body)
                                Log.d("res-pastexp", res_root.toString())
                                // A missing result array or a missing key in any row throws, so no
                                // partial list is delivered; an empty array yields an empty list.
                                val result: JSONArray = res_root.getJSONArray("result")
                                val past: ArrayList<EmploymentEditModel> = ArrayList<EmploymentEditModel>()
                                for (k in 0..result.length() - 1) {
                                    val obj = result.getJSONObject(k)
                                    // companydoj is treated as a timestamp, so 2019-04-01T00:00:00
                                    // splits to [2019-04-01, 00:00:00] and doj[0] is the date; a
                                    // value without a T stays whole in doj[0].
                                    val date_of_joining = obj.getString("companydoj")
                                    val doj = date_of_joining.split("T")
                                    val separationdate = obj.getString("separationdate")
                                    val relieved_on = separationdate.split("T")
                                    // no separation date yet: use today
                                    val relieved_date: String
                                    // The test compares against the text null; any other date part
                                    // is used as the end date exactly as given.
                                    if (relieved_on.get(0).equals("null")) {
                                        relieved_date = AppUtils.getCurrentDate()
                                    } else {
                                        relieved_date = relieved_on[0]
                                    }
                                    val joined_month = AppUtils.formatMonthYear(doj[0])
                                    // Unlike the current-experience loader, an open row gets
                                    // today's month here, never a Present label.
                                    val relieved_month = AppUtils.formatMonthYear(relieved_date)
                                    // This repeats the choice made for relieved_date, so the
                                    // duration of an open row ends today.
                                    val finalDate =
                                        if (relieved_on.get(0).equals("null")) AppUtils.getCurrentDate() else relieved_on[0]
                                    val year_month = AppUtils.getYearsMonthsBetween(doj[0], finalDate)
                                    // The duration string is split on spaces into years and
                                    // months; a result with no space throws and ends in onError
                                    // with -1.
                                    val years = year_month.split(" ")[0]
                                    val months = year_month.split(" ")[1]
                                    val employeeexperienceid = obj.getString("employeeexperienceid")
                                    // The designation slot is filled from workrolename.
                                    val designationname = obj.getString("workrolename")
                                    val companyname = obj.getString("companyname")
                                    val companyaddress = obj.getString("companyaddress")
                                    val countryid = obj.getString("countryid")
                                    val country = obj.getString("countryname")
                                    val stateid = obj.getString("stateid")
                                    val state = obj.getString("statename")
                                    val cityid = obj.getString("cityid")
                                    val city = obj.getString("cityname")
                                    // The display dates are the raw date parts, not formatted
                                    // ones; the final argument is false where the current loader
                                    // passes true.
                                    val working_item = EmploymentEditModel(
                                        employeeexperienceid,
                                        designationname,
                                        companyname,
                                        companyaddress,
                                        countryid,
                                        country,
                                        stateid,
                                        state,
                                        cityid,
                                        city,
                                        joined_month,
                                        relieved_month,
                                        doj[0],
                                        relieved_date,
                                        years,
                                        months,
                                        false
                                    )
                                    past.add(working_item)
                                }
                                onResultOfPastExperience.onPastExperienceLoaded(past)
                            } else {
                                // The error body is read as an error object with message and
                                // number; if either is missing, it throws and falls to the catch.
                                val errorJson = response.errorBody()!!.string()
                                val body = JSONObject(errorJson).getJSONObject("error")
                                val message = body["message"].toString()
                                val code = body.getString("number")
                                onResultOfPastExperience.onError(message, code)
                            }
                        } catch (e: Exception) {
                            // Any exception is reported with code -1, and a missing exception
                            // message becomes the text null.
                            onResultOfPastExperience.onError(e.message.toString(),"-1")
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        // Every transport failure gets the same message and code -1, regardless of
                        // the Throwable.
                        onResultOfPastExperience.onError("No internet connection", "-1")
                    }
                })
        }

        /**
         * Reading this before any assignment throws, because it forwards to the lateinit field.
         */
        var callback: PastExperienceCallback
            get() = onResultOfPastExperience
            set(value) { onResultOfPastExperience = value }
    }
