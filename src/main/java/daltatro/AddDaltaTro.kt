/*
 * Loads location and work-role choice lists and saves an employee experience record through
 * HrmsApiService, reporting every outcome to the WorkProfileView it holds. Each fetch method
 * enqueues a Retrofit call. Its callback parses the body's "result" array into SpinnerModel items
 * and passes them to one view method: cities go to showWorkList, countries to showRequestList,
 * states to showAddressList and work roles to showRequestLogList. Failures take three routes. A
 * transport failure shows a fixed message. A non-success HTTP status shows the server's error
 * message and number. Any exception while parsing shows its message with number "-1".
 * validateExperience runs synchronously and stops at the first missing field.
 */
package daltatro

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
import spinner.SpinnerModel
import app.workprofile.view.WorkProfileView

/**
 * Holds no state beyond view and keeps no reference to the calls it starts, so two overlapping
 * fetches both report to the view in whatever order their responses arrive.
 */
class AddDaltaTro(val view: WorkProfileView) {

    // Get cities
    fun getCities(state: String, loading: Boolean) {
        // The flag only governs showing the indicator; hideLoading runs on every completion path
        // regardless, so a call made with loading=false still hides an indicator another request
        // showed.
        if (loading) view.showLoading()
        // A fresh service is built for each request, and enqueue returns at once, so getCities
        // returns before any result reaches the view; the callbacks below run later.
        ApiClient.createService(HrmsApiService::class.java).getCityByStateId(
            AppConfig.contentTypeJson,
            FormState.source,
            state
        ).enqueue(object : Callback<ResponseBody> {
            // Runs when no HTTP response arrives at all; every such failure is shown as the same
            // fixed text, and t is not read.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoading()
                view.showMessage("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Everything below sits inside one try, so a null body (the !! throws), malformed
                // JSON, a missing "result" array or a missing key all end in the catch with number
                // "-1".
                try {
                    if (response.isSuccessful) {
                        val models = ArrayList<SpinnerModel>()
                        // Response
                        val result = JSONObject(response.body()!!.string())
                        // getting jsonArray
                        val jsonArray = result.getJSONArray("result")
                        // Loop
                        for (k in 0 until jsonArray.length()) {
                            // Each element must carry both "displayvalue" and "displayname"; if
                            // any element lacks one, getString throws and no list is shown, not
                            // even the elements already parsed.
                            val `object` = jsonArray.getJSONObject(k)
                            models.add(
                                SpinnerModel(
                                    `object`.getString("displayvalue"),
                                    `object`.getString("displayname"),
                                    false
                                )
                            )
                        }
                        // Setting data
                        view.hideLoading()
                        // Example: a result of [{"displayvalue":"7","displayname":"City A"}]
                        // yields one SpinnerModel("7", "City A", false); an empty array yields an
                        // empty list here, not an error.
                        view.showWorkList(models)

                    } else {
                        view.hideLoading()
                        // Getting error response
                        val error = JSONObject(response.errorBody()!!.string())
                        // The error body must have the shape
                        // {"error":{"message":...,"number":...}}; if it does not, the
                        // JSONException lands in the catch, which calls hideLoading a second time.
                        val errorObj = error.getJSONObject("error")
                        // message is read with get().toString(), so a non-string value still
                        // converts, while number must be present or getString throws into the
                        // catch.
                        view.showError(errorObj["message"].toString(), errorObj.getString("number"))
                    }
                } catch (e: Exception) {
                    view.hideLoading()
                    // When e.message is null, toString() yields the text "null"; "-1" marks errors
                    // raised while handling the response rather than numbers sent by the server.
                    view.showError(e.message.toString(), "-1")
                }
            }
        })
    }

    // Get countries
    fun getCountries(loading: Boolean) {
        if (loading) view.showLoading()
        // Same flow as getCities, but the request carries no filter argument and the parsed list
        // goes to showRequestList.
        ApiClient.createService(HrmsApiService::class.java).getAllCountries(
            AppConfig.contentTypeJson,
            FormState.source
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoading()
                view.showMessage("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val models = ArrayList<SpinnerModel>()
                        // Response
                        val result = JSONObject(response.body()!!.string())
                        // getting jsonArray
                        val jsonArray = result.getJSONArray("result")
                        // Loop
                        for (k in 0 until jsonArray.length()) {
                            val `object` = jsonArray.getJSONObject(k)
                            models.add(
                                SpinnerModel(
                                    `object`.getString("displayvalue"),
                                    `object`.getString("displayname"),
                                    false
                                )
                            )
                        }
                        // Setting data
                        view.hideLoading()
                        view.showRequestList(models)

                    } else {
                        view.hideLoading()
                        // Getting error response
                        val error = JSONObject(response.errorBody()!!.string())
                        val errorObj = error.getJSONObject("error")
                        view.showError(errorObj["message"].toString(), errorObj.getString("number"))
                    }
                } catch (e: Exception) {
                    view.hideLoading()
                    view.showError(e.message.toString(), "-1")
                }
            }
        })
    }

    // Get states
    fun getStates(country: String, loading: Boolean) {
        if (loading) view.showLoading()
        // Same parsing as getCities with country as the filter value; only the request and the
        // receiving view method differ, and results go to showAddressList.
        ApiClient.createService(HrmsApiService::class.java).getStatesByCountryId(
            AppConfig.contentTypeJson,
            FormState.source,
            country
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoading()
                view.showMessage("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val models = ArrayList<SpinnerModel>()
                        // Response
                        val result = JSONObject(response.body()!!.string())
                        // getting jsonArray
                        val jsonArray = result.getJSONArray("result")
                        // Loop
                        for (k in 0 until jsonArray.length()) {
                            val `object` = jsonArray.getJSONObject(k)
                            models.add(
                                SpinnerModel(
                                    `object`.getString("displayvalue"),
                                    `object`.getString("displayname"),
                                    false
                                )
                            )
                        }
                        // Setting data
                        view.hideLoading()
                        view.showAddressList(models)

                    } else {
                        view.hideLoading()
                        // Getting error response
                        val error = JSONObject(response.errorBody()!!.string())
                        val errorObj = error.getJSONObject("error")
                        view.showError(errorObj["message"].toString(), errorObj.getString("number"))
                    }
                } catch (e: Exception) {
                    view.hideLoading()
                    view.showError(e.message.toString(), "-1")
                }
            }
        })
    }

    // Get summary
    fun getSummary() {
        // Unlike the three location fetches, this one always shows the loading indicator and has
        // no flag to suppress it.
        view.showLoading()
        ApiClient.createService(HrmsApiService::class.java).getWorkRoles(
            AppConfig.contentTypeJson,
            FormState.source
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoading()
                view.showMessage("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // Response
                        val result = JSONObject(response.body()!!.string())
                        // getting jsonArray
                        val jsonArray = result.getJSONArray("result")
                        val workList = ArrayList<SpinnerModel>()
                        // Loop
                        for (i in 0 until jsonArray.length()) {
                            // Parses the same two keys into the same three-argument SpinnerModel
                            // as the location fetches.
                            val object1 = jsonArray.getJSONObject(i)
                            workList.add(
                                SpinnerModel(
                                    object1.getString("displayvalue"),
                                    object1.getString("displayname"),
                                    false
                                )
                            )
                        }
                        view.hideLoading()
                        view.showRequestLogList(workList)
                    } else {
                        // Getting error response
                        val error = JSONObject(response.errorBody()!!.string())
                        val errorObj = error.getJSONObject("error")
                        // Here the error body is parsed before hideLoading, so when parsing
                        // throws, only the catch hides the indicator.
                        view.hideLoading()
                        view.showError(errorObj["message"].toString(), errorObj.getString("number"))
                    }
                } catch (e: Exception) {
                    view.hideLoading()
                    view.showError(e.message.toString(), "-1")
                }
            }
        })
    }

    // Save experience
    fun saveExperience(request_param: JsonObject) {
        // request_param is passed on as the request body without any check here;
        // validateExperience is a separate call and is not invoked by this method.
        view.showLoading()
        ApiClient.createService(HrmsApiService::class.java).insertUpdateEmployeeExperience(
            AppConfig.contentTypeJson,
            FormState.source,
            request_param
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoading()
                view.showMessage("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // Response
                        val result = JSONObject(response.body()!!.string())
                        // getting jsonArray
                        val jsonArray = result.getJSONArray("result")
                        // Only the first result item is checked
                        val isExecuted = jsonArray.getJSONObject(0)["isexecuted"]
                        // An empty "result" array makes getJSONObject(0) throw, which the catch
                        // reports with number "-1".
                        view.hideLoading()
                        // isExecuted is typed Any, so this holds only when the JSON value is the
                        // boolean true; a string "true" or the number 1 falls to the else branch.
                        if (isExecuted == true) {
                            // Success is signalled through showEmptyState alone; no list or
                            // success message is shown.
                            view.showEmptyState()
                        } else {
                            view.showMessage("Unable to save experience")
                        }
                    } else {
                        // Getting error response
                        val error = JSONObject(response.errorBody()!!.string())
                        val errorObj = error.getJSONObject("error")
                        view.hideLoading()
                        view.showError(errorObj["message"].toString(), errorObj.getString("number"))
                    }
                } catch (e: Exception) {
                    view.hideLoading()
                    view.showError(e.message.toString(), "-1")
                }
            }
        })
    }

    // Validate experience fields
    fun validateExperience(
        fromdate: String,
        todate: String,
        companyname: String,
        companyadd: String,
        sydeza: String,
        country: Int,
        state: Int,
        cityId: Int
    ): Boolean {
        // Checks run in this fixed order and stop at the first failure, so one call shows at most
        // one message. With companyname and fromdate both empty, only "Company name is required"
        // appears. isEmpty tests zero length, so a value of spaces passes.
        if (companyname.isEmpty()) {
            view.showMessage("Company name is required")
            return false
        } else if (fromdate.isEmpty()) {
            view.showMessage("Please select from date")
            return false
        } else if (sydeza.isEmpty()) {
            view.showMessage("Please select work role")
            return false
        } else if (companyadd.isEmpty()) {
            view.showMessage("Company address is required")
            return false
        } else if (country == -1) {
            view.showMessage("Please select country")
            return false
        } else if (state == -1) {
            view.showMessage("Please select state")
            return false
        } else if (cityId == -1) {
            view.showMessage("Please select city")
            return false
        }
        // Reached only when every check above passed, and nothing is shown to the view in that
        // case.
        return true
    }
}
