/*
 * Sends two requests to HrmsApiService for employee interests, listing them and deleting one, and
 * reports each outcome to the ExpenseView passed in. Both calls show loading, enqueue a Retrofit
 * call, then parse the raw ResponseBody with org.json before calling showItems, showSuccess or
 * showError. Every path, including transport failure and parse errors caught by the try block,
 * also calls hideLoading.
 */
package app.interest.presenter

import app.expense.view2.ExpenseView
import app.interest.InterestEditModel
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

class InterestPresenter(val view: ExpenseView) {

    /**
     * employeeinterestid goes into the request; position is never sent and only reaches
     * showSuccess unchanged.
     */
    fun deleteInterest(employeeinterestid: String, position: Int) {

        view.showLoading()
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        // Both requests pass the JSON content type together with FormState.source.
        apiService.deleteEmployeeInterest(AppConfig.contentTypeJson, FormState.source, employeeinterestid)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    view.hideLoading()
                    view.showError(t.message.toString())
                }

                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    try {
                        if (response.isSuccessful) {
                            // isSuccessful means an HTTP 2xx status; the body must also hold a
                            // non-empty result array whose first item has isexecuted, otherwise a
                            // get call throws and the catch shows the exception message.
                            val jsonResponse = JSONObject(response.body()!!.string())
                            val resultArray = jsonResponse.getJSONArray("result")
                            val resultItemObject = resultArray.getJSONObject(0)
                            val execute = resultItemObject.getBoolean("isexecuted")
                            if (execute) {
                                view.showSuccess(
                                    employeeinterestid,
                                    position,
                                    "Deleted"
                                )
                            } else {
                                // errormsg is read from the first result item when it has one,
                                // otherwise from the top-level object; if neither has it, get
                                // throws and the catch shows that message instead.
                                val errorBody =
                                    if (resultItemObject.has("errormsg")) resultItemObject else jsonResponse
                                view.showError(errorBody.get("errormsg").toString())
                            }

                            view.hideLoading()
                        } else {
                            // A non-2xx response must carry an error object with a message field;
                            // any other error body, or a null one, ends in the catch.
                            val errorBody =
                                JSONObject(response.errorBody()!!.string())
                            val errorBodyObject = errorBody.getJSONObject("error")
                            view.hideLoading()
                            view.showError(errorBodyObject.get("message").toString())
                        }
                    } catch (e: Exception) {
                        view.hideLoading()
                        view.showError(e.message.toString())
                    }
                }
            })
    }

    /**
     * Loads the employee's interests and passes them to the view.
     */

    fun loadInterests() {
        view.showLoading()
        // The request body is an empty Gson JsonObject, so no filter values are sent.
        val requestParams = JsonObject()
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.getAllInterest(AppConfig.contentTypeJson, FormState.source, requestParams)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    view.hideLoading()
                    view.showError(t.message.toString())
                }

                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    try {
                        if (response.isSuccessful) {
                            val jsonResponse = JSONObject(response.body()!!.string())
                            val resultArray = jsonResponse.getJSONArray("result")
                            val data = ArrayList<InterestEditModel>()
                            // Each result entry needs all four string fields, or getString throws
                            // and no items are shown; an empty array still calls showItems with an
                            // empty list.
                            for (i in 0 until resultArray.length()) {
                                val jsonObject = resultArray.getJSONObject(i)
                                val employeeinterestid = jsonObject.getString("employeeinterestid")
                                val interest = jsonObject.getString("interest")
                                val interesttypeid = jsonObject.getString("interesttypeid")
                                val interesttypename = jsonObject.getString("interesttypename")
                                data.add(
                                    InterestEditModel(
                                        employeeinterestid, interest,
                                        interesttypeid, interesttypename
                                    )
                                )
                            }
                            // Items are handed over before hideLoading, whereas the error paths
                            // hide loading first.
                            view.showItems(data)
                            view.hideLoading()
                        } else {
                            val errorBody =
                                JSONObject(response.errorBody()!!.string())
                            val errorBodyObject = errorBody.getJSONObject("error")
                            view.hideLoading()
                            view.showError(errorBodyObject.get("message").toString())
                        }
                    } catch (e: Exception) {
                        view.hideLoading()
                        view.showError(e.message.toString())
                    }
                }
            })
    }
}
