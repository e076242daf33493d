/*
 * Posts requestParam to two HrmsApiService calls, updateReportingOffice and updateEmpWorkDetail,
 * and converts each entry of the returned JSON "result" array into ReportingOfficeModel or
 * WorkDetailsModel lists for WorkProfileView. Both methods enqueue their call with
 * AppConfig.contentTypeJson and FormState.source, read the body as a JSONObject, map each item
 * field by field, and hand the whole list to the view after the loop. Text fields equal to "null"
 * become "" for addresses and "-" for work details. Network failures, HTTP errors and parse errors
 * all end in showError with a code and in hideProgress, and an empty result array shows nothing
 * but still hides progress.
 */
package app.workprofile.presenter

import android.util.Log
import app.model.employee.ReportingOfficeModel
import app.model.employee.WorkDetailsModel
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.hris.profile.workprofile.view.WorkProfileView
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

/**
 * Keeps only the view reference, so the two loads run independently and may finish in either
 * order.
 */
class WorkProfilePresenter(val view: WorkProfileView) {
    /**
     * Unlike loadWorkDetails, this method does not call showProgress itself, but every branch
     * hides progress, so any progress shown by the caller ends when the call finishes.
     */
    fun loadAddresses(requestParam: JsonObject) {
        ApiClient.createService(HrmsApiService::class.java)
            .updateReportingOffice(
                AppConfig.contentTypeJson, FormState.source, requestParam
            )
            .enqueue(object : Callback<ResponseBody> {
                // Reports "No internet connection" with code "-1" and then hides progress, the
                // reverse of the order in the HTTP error branch.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.showError("No internet connection", "-1")
                    view.hideProgress()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {
                            // The !! turns a missing body into an exception that the catch below
                            // reports with code "-1".
                            val re = response.body()!!.string()
                            val res = JSONObject(re)
                            Log.d("res-reportinofc", res.toString())
                            val resultArray = res.getJSONArray("result")
                            val addressList: ArrayList<ReportingOfficeModel> = ArrayList()
                            if (resultArray.length() > 0) {
                                for (i in 0..(resultArray.length() - 1)) {
                                    val addressJson = resultArray.getJSONObject(i)
                                    // Arguments are positional (locationname, iscurrent,
                                    // addressline1, addressline2, countryname, statename,
                                    // cityname, pincode), so their order must follow
                                    // ReportingOfficeModel's parameters; text equal to "null"
                                    // becomes "", and a getBoolean failure on iscurrent throws and
                                    // drops the whole list.
                                    val AddressModel = ReportingOfficeModel(
                                        if (addressJson.getString("locationname") == "null") "" else addressJson.getString(
                                            "locationname"
                                        ),
                                        addressJson.getBoolean("iscurrent"),
                                        if (addressJson.getString("addressline1") == "null") "" else addressJson.getString(
                                            "addressline1"
                                        ),
                                        if (addressJson.getString("addressline2") == "null") "" else addressJson.getString(
                                            "addressline2"
                                        ),
                                        if (addressJson.getString("countryname") == "null") "" else addressJson.getString(
                                            "countryname"
                                        ),
                                        if (addressJson.getString("statename") == "null") "" else addressJson.getString(
                                            "statename"
                                        ),
                                        if (addressJson.getString("cityname") == "null") "" else addressJson.getString(
                                            "cityname"
                                        ),
                                        if (addressJson.getString("pincode") == "null") "" else addressJson.getString(
                                            "pincode"
                                        )
                                    )
                                    addressList.add(AddressModel)
                                    // Runs once per address and again after the loop, so with 3
                                    // addresses hideProgress is called 4 times.
                                    view.hideProgress()
                                }
                                // Reached only when the array has items; with an empty array
                                // showReportingOfc is not called at all.
                                view.showReportingOfc(addressList)
                            }
                            view.hideProgress()

                        } else {

                            // Error responses are read as {"error": {"message", "number"}}, and
                            // any other shape throws and is reported with "-1" by the catch.
                            val errorBody = response.errorBody()!!

                            val error = errorBody.string()

                            val jsonObject = JSONObject(error)

                            val errorObject = jsonObject.getJSONObject("error")
                            view.hideProgress()

                            val message = errorObject["message"].toString()

                            val number = errorObject.getString("number")

                            // The server's number is forwarded as the error code.
                            view.showError(message, number)
                        }
                    } catch (e: Exception) {
                        // Catches parsing and !! failures from both branches and reports the
                        // exception text with code "-1".
                        view.showError(e.message.toString(), "-1")
                        view.hideProgress()
                    }
                }
            })
    }

    /**
     * Unlike loadAddresses, this method shows progress before the request starts.
     */
    fun loadWorkDetails(requestParam: JsonObject) {
        view.showProgress()
        ApiClient.createService(HrmsApiService::class.java)
            .updateEmpWorkDetail(
                AppConfig.contentTypeJson, FormState.source, requestParam
            )
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.showError("No internet connection", "-1")
                    view.hideProgress()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val re = response.body()!!.string()
                            val res = JSONObject(re)
                            Log.d("res-workdetails", res.toString())
                            val resultArray = res.getJSONArray("result")
                            val workList: ArrayList<WorkDetailsModel> = ArrayList()
                            if (resultArray.length() > 0) {
                                for (i in 0..(resultArray.length() - 1)) {
                                    val workDetailsJson = resultArray.getJSONObject(i)
                                    // Positional arguments follow the keys doj, stage,
                                    // employmenttype, grade, selfservice, dateofprobation,
                                    // dateofconfirmation, resigneddate and
                                    // expectedresignationdate; a value equal to "null" becomes
                                    // "-", e.g. a null resigneddate shows as "-", and a missing
                                    // key makes getString throw so no list is shown.
                                    val workModel = WorkDetailsModel(
                                        if (workDetailsJson.getString("doj") == "null") "-" else workDetailsJson.getString(
                                            "doj"
                                        ),
                                        if (workDetailsJson.getString("stage") == "null") "-" else workDetailsJson.getString(
                                            "stage"
                                        ),
                                        if (workDetailsJson.getString("employmenttype") == "null") "-" else workDetailsJson.getString(
                                            "employmenttype"
                                        ),
                                        if (workDetailsJson.getString("grade") == "null") "-" else workDetailsJson.getString(
                                            "grade"
                                        ),
                                        if (workDetailsJson.getString("selfservice") == "null") "-" else workDetailsJson.getString(
                                            "selfservice"
                                        ),
                                        if (workDetailsJson.getString("dateofprobation") == "null") "-" else workDetailsJson.getString(
                                            "dateofprobation"
                                        ),
                                        if (workDetailsJson.getString("dateofconfirmation") == "null") "-" else workDetailsJson.getString(
                                            "dateofconfirmation"
                                        ),
                                        if (workDetailsJson.getString("resigneddate") == "null") "-" else workDetailsJson.getString(
                                            "resigneddate"
                                        ),
                                        if (workDetailsJson.getString("expectedresignationdate") == "null") "-" else workDetailsJson.getString(
                                            "expectedresignationdate"
                                        ),
                                    )
                                    workList.add(workModel)
                                }
                                // The list is shown once with all items; an empty array skips this
                                // and only hides progress at the next step.
                                view.showWorkDetails(workList)
                                view.hideProgress()
                            }
                            view.hideProgress()
                        } else {

                            val errorBody = response.errorBody()!!

                            val error = errorBody.string()

                            val jsonObject = JSONObject(error)

                            val errorObject = jsonObject.getJSONObject("error")
                            view.hideProgress()

                            val message = errorObject["message"].toString()

                            val number = errorObject.getString("number")

                            // Same error shape as loadAddresses: the message and the server's
                            // number go to showError.
                            view.showError(message, number)
                        }
                    } catch (e: Exception) {
                        // Shows the exception text with "-1", then hides progress as the other
                        // branches do.
                        view.showError(e.message.toString(), "-1")
                        view.hideProgress()
                    }
                }
            })
    }
}
