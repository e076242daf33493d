/*
 * Loads filter data (departments, existing shares, business units, locations and employees) and
 * submits a request built from the user's choices. Five loaders and submitRequest each enqueue one
 * asynchronous Retrofit call on HrmsApiService, passing the JSON content type and
 * FormState.source. Each response body is read as raw text and parsed with org.json, and the
 * "result" array is mapped into model objects that go to a matching CustomDataView method. Failed
 * responses are read as a JSON error body, and parse exceptions become messages. The presenter
 * keeps no state besides the view, so loaders can run in any order and their callbacks arrive
 * independently.
 */
package app.share

import android.util.Log
import app.hr.model.DepartmentModel
import app.view3.CustomDataView
import foldershare.FolderAndFileShareModel
import io.hrms.ixnodor.AppConfig
import model.SelectItemModel
import network.ApiClient
import network.HrmsApiService
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState
import spinner.SpinnerModel

/**
 * Holds only the view it reports to; every result, message and progress change leaves this class
 * through that view.
 */
class FilterPresenter(val view: CustomDataView) {

    /**
     * Builds a flat list of department rows grouped under headers. For example, the result
     * [{label:"Sales", options:[{value:"1",label:"A"},{value:"2",label:"B"}]}] gives two maps:
     * {value:"1", label:"A", header:"Sales"} and {value:"2", label:"B", header:""}.
     */
    fun loadDepartments(arg1: JsonObject) {
        val apiInterface = ApiClient.createService(HrmsApiService::class.java)
        val call = apiInterface.getDepartmentsByBu(
            AppConfig.contentTypeJson, FormState.source, arg1
        )
        call.enqueue(object : Callback<ResponseBody> {
            // A transport failure such as no network lands here; if the throwable has no message,
            // Kotlin's toString on null shows the text "null".
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showLoading()
                view.showMessage(t.message.toString())
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Any exception thrown inside this block, including a missing key, a bad JSON
                // string or a null body, ends in the catch below and is shown as a message.
                try {
                    if (response.isSuccessful) {
                        // string() consumes the body stream, so it is read once and the text is
                        // reused for parsing.
                        val str = response.body()!!.string()
                        val jObjResponse = JSONObject(str)
                        Log.d("dept-res", jObjResponse.toString())
                        val jArrayResponse = jObjResponse.getJSONArray("result")
                        val headersList: ArrayList<HashMap<String, String>> = ArrayList()

                        if (jArrayResponse.length() > 0) {
                            for (i in 0 until jArrayResponse.length()) {

                                val jObjOption = jArrayResponse.getJSONObject(i)
                                // getString returns text even when the field holds an array or
                                // JSON null, which becomes "null". The text is re-parsed below as
                                // an array.
                                val optionStr = jObjOption.getString("options")
                                // A group without options is skipped; later groups are still read
                                if (optionStr == "null") {
                                    continue;
                                }
                                // Each option in the group becomes one row in the shared list, so
                                // rows from all groups end up in one sequence in server order.
                                val jArrayOption = JSONArray(optionStr)
                                for (d in 0 until jArrayOption.length()) {
                                    val jOptionList = jArrayOption.getJSONObject(d)
                                    val map: HashMap<String, String> =
                                        HashMap()

                                    val value = jOptionList.getString("value")
                                    map["value"] = value
                                    val label = jOptionList.getString("label")
                                    map["label"] = label
                                    // Only the first option of a group carries the group label
                                    if (d == 0) {
                                        val header = jObjOption.getString("label")
                                        map["header"] = header
                                    } else {
                                        map["header"] = ""
                                    }
                                    headersList.add(map)
                                }
                            }
                        }
                        // A result array with no groups still reaches the view, as an empty list
                        // inside the model.
                        val response = DepartmentModel(headersList, "null")
                        view.showLoading()
                        view.showDetails(response)
                    } else {
                        // A non-2xx response must carry a JSON body with an "error" object. If it
                        // does not, the parse throws and the catch shows that exception's message
                        // instead.
                        val errorStr = response.errorBody()!!.string()
                        val jObjError = JSONObject(errorStr)
                        val errorResponse = jObjError.getJSONObject("error")
                        view.showLoading()
                        view.showMessage(
                            errorResponse!!["message"].toString()
                        )
                    }
                } catch (e: Exception) {
                    view.showLoading()
                    view.showMessage(e.message.toString())
                }
            }
        })
    }

    /**
     * The three integers are passed straight into getExplorerShareByEmpId in this order; their
     * meaning is set by that API call.
     */
    fun loadShares(arg1: Int, arg2: Int, arg3: Int) {

        val apiInterface = ApiClient.createService(HrmsApiService::class.java)
        val call = apiInterface.getExplorerShareByEmpId(
            AppConfig.contentTypeJson, FormState.source,
            arg1, arg2, arg3
        )

        call.enqueue(
            object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // For this and the other "No internet connection" handlers, the throwable's
                    // own text is not shown, so every transport failure gets the same fixed
                    // message.
                    view.showMessage("No internet connection")
                    view.showLoading()
                }

                override fun onResponse(
                    call: Call<ResponseBody>, response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val stringResponse = response.body()!!.string()
                            val resObj = JSONObject(stringResponse)
                            Log.d("res-sharelist", resObj.toString())
                            // An empty result array skips the block below entirely, so neither
                            // showFields nor showLoading is called and the view gets no callback
                            // for that case.
                            val resultJson = resObj.getJSONArray("result")
                            val ShareList = arrayListOf<FolderAndFileShareModel>()

                            if (resultJson.length() > 0) {

                                for (i in 0 until resultJson.length()) {
                                    val `object` = resultJson.getJSONObject(i)

                                    // Comma-separated id strings become trimmed lists. For
                                    // example, "4, 7,9" gives ["4","7","9"], while an empty string
                                    // gives a one-item list holding "", not an empty list.
                                    var sharedforids =
                                        `object`.getString("sharedforids")
                                    var splitSharedForIds =
                                        sharedforids.split(",")
                                    val shareForIds = splitSharedForIds.map { it.trim() }

                                    val locationids = `object`.getString("locationids")
                                    var splitLocationIds = locationids.split(",")
                                    val locationIds = splitLocationIds.map { it.trim() }

                                    val excludeempids = `object`.getString("excludeempids")
                                    var splitexcludeempIds = excludeempids.split(",")
                                    val excludeempIds = splitexcludeempIds.map { it.trim() }
                                    Log.d("resultexcludeempids", excludeempIds.toString())

                                    ShareList.add(
                                        FolderAndFileShareModel(
                                            `object`.getInt("explorerid"),
                                            `object`.getInt("explorertypeid"),
                                            `object`.getInt("sharedfortypeid"),
                                            shareForIds,
                                            locationIds,
                                            excludeempIds
                                        )
                                    )

                                }
                                // The list goes to the view only after every row has parsed; one
                                // bad row sends the whole response to the catch, and no partial
                                // list is shown.
                                view.showFields(ShareList)
                                view.showLoading()
                            }
                        } else {
                            // Same error-body rule as the other loaders: the text of error.message
                            // is shown, or a parse exception's message if the body is not in that
                            // form.
                            val errorStr = response.errorBody()!!.string()
                            val jObjError = JSONObject(errorStr)
                            val errorResponse = jObjError.getJSONObject("error")
                            view.showLoading()
                            view.showMessage(errorResponse.get("message").toString())
                        }
                    } catch (e: Exception) {
                        view.showMessage(e.message.toString())
                        view.showLoading()
                    }
                }

            }
        )

    }

    /**
     * Maps each result entry's displayvalue and displayname into an unselected SpinnerModel;
     * unlike loadEmployees, an empty result still sends an empty list to the view.
     */
    fun loadBusinessUnits(arg1: JsonObject) {
        val apiInterface = ApiClient.createService(HrmsApiService::class.java)
        val call = apiInterface.getAllBusinessUnits(
            AppConfig.contentTypeJson, FormState.source, arg1
        )

        call.enqueue(
            object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.showLoading()
                    view.showMessage(t.message.toString())
                }

                override fun onResponse(
                    call: Call<ResponseBody>, response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val stringResponse = response.body()!!.string()
                            val resObj = JSONObject(stringResponse)
                            val resultJson = resObj.getJSONArray("result")
                            Log.d("res-buisnesslist", resObj.toString())
                            val businessUnitList = arrayListOf<SpinnerModel>()

                            // No length guard is needed here: the loop simply runs zero times on
                            // an empty array.
                            for (i in 0 until resultJson.length()) {
                                val `object` = resultJson.getJSONObject(i)

                                var displayValue : String = `object`.getString("displayvalue")
                                var displayName: String = `object`.getString("displayname")

                                businessUnitList.add(
                                    SpinnerModel(
                                        displayValue,
                                        displayName,
                                        false
                                    )
                                )
                            }
                            // showLoading is called before the data is delivered, matching the
                            // order used in the other successful paths.
                            view.showLoading()
                            view.showDataList(businessUnitList)
                        } else {
                            val errorStr = response.errorBody()!!.string()
                            val jObjError = JSONObject(errorStr)
                            val errorResponse = jObjError.getJSONObject("error")
                            view.showLoading()
                            view.showMessage(errorResponse["message"].toString())
                        }
                    } catch (e: Exception) {
                        view.showLoading()
                        view.showMessage(e.message.toString())
                    }
                }

            }
        )

    }

    /**
     * Same flow as loadBusinessUnits, but the SpinnerModel list goes to showSections instead of
     * showDataList.
     */
    fun loadLocations(requestParams: JsonObject) {
        val apiInterface = ApiClient.createService(HrmsApiService::class.java)
        val call = apiInterface.getCompanyLocations(
            AppConfig.contentTypeJson, FormState.source, requestParams
        )

        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showLoading()
                view.showMessage(t!!.message.toString())
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if (response.isSuccessful) {
                        val str = response!!.body()!!.string()
                        val jObjResponse = JSONObject(str)
                        val jArrayResponse = jObjResponse.getJSONArray("result")
                        val sectionsList: ArrayList<SpinnerModel> =
                            ArrayList()
                        // Each entry needs both displayvalue and displayname; a missing key throws
                        // JSONException, and the catch reports it.
                        for (i in 0 until jArrayResponse.length()) {
                            val jobjection = jArrayResponse.getJSONObject(i)
                            val value : String = jobjection.getString("displayvalue")
                            val label : String = jobjection.getString("displayname")

                            sectionsList.add(
                                SpinnerModel(value, label, false)
                            )
                        }

                        view.showLoading()
                        view.showSections(sectionsList)
                    } else {
                        val errorStr = response.errorBody()!!.string()
                        val jObjError = JSONObject(errorStr)
                        val errorResponse = jObjError.getJSONObject("error")
                        view.showLoading()
                        view.showMessage(
                            errorResponse!!["message"].toString()
                        )
                    }
                } catch (e: Exception) {
                    view.showLoading()

                    view.showMessage(e!!.message.toString())
                }
            }
        })
    }

    /**
     * Fetches selectable employees and puts a synthetic entry with value "0" in front of the
     * server rows.
     */
    fun loadEmployees(arg1: JsonObject) {
        // hideLoading runs before the call is enqueued; every callback path below then calls
        // showLoading, including failures and errors.
        view.hideLoading()

        val apiInterface = ApiClient.createService(HrmsApiService::class.java)
        val call: Call<ResponseBody> = apiInterface.listEmployees(
            AppConfig.contentTypeJson, FormState.source, arg1
        )
        call!!.enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, error: Throwable) {
                view.showLoading()
                view.showMessage("No internet connection")
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                success: Response<ResponseBody>
            ) {
                try {
                    if (success.isSuccessful) {
                        val res = success.body()!!.string()
                        val jObjResponse = JSONObject(res)
                        val jArrayResponse = jObjResponse.getJSONArray("result")
                        // An empty result shows the "No Emp" message rather than a list, so the
                        // "All Employee" entry is only offered when at least one real employee
                        // came back.
                        if (jArrayResponse.length() > 0) {
                            val employeeList = arrayListOf<SelectItemModel>()
                            // Leading "all employees" entry with id 0
                            employeeList.add(SelectItemModel("0", "All Employee", false, false))
                            for (i in 0 until jArrayResponse.length()) {
                                val object2 = jArrayResponse.getJSONObject(i)

                                val displayvalue = object2.getString("displayvalue")
                                val displayname = object2.getString("displayname")

                                employeeList.add(
                                    SelectItemModel(
                                        displayvalue,
                                        displayname,
                                        false,
                                        false
                                    )
                                )
                            }
                            view.showLoading()
                            view.showItems(employeeList)
                        } else {
                            view.showLoading()
                            view.showMessage("No Emp")
                        }
                    } else {

                        // showLoading is called before the error body is parsed, so it still runs
                        // when that parse throws.
                        view.showLoading()
                        val errorStr = success.errorBody()!!.string()
                        val jObjError = JSONObject(errorStr)
                        val errorResponse = jObjError.getJSONObject("error")
                        view.showMessage(errorResponse["message"].toString())

                    }
                } catch (e: Exception) {
                    view.showLoading()
                    view.showMessage(e.message.toString())
                }
            }
        })
    }

    /**
     * Sends the filter JSON and treats the request as done only when the server reports it as
     * executed.
     */
    fun submitRequest(arg1: JsonObject) {
        view.hideLoading()
        val apiInterface: HrmsApiService = ApiClient.createService(HrmsApiService::class.java)
        val call: Call<ResponseBody> = apiInterface!!.getSharedExplorer(
            AppConfig.contentTypeJson,
            FormState.source, arg1
        )

        call.enqueue(
            object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val res = response.body()!!.string()
                            val jObjResponse = JSONObject(res)
                            Log.d("response", "" + jObjResponse)

                            // Only the first element's isexecuted flag is read; an empty result
                            // array makes getJSONObject(0) throw, and the catch shows that
                            // message.
                            val jArrayResponse: JSONArray = jObjResponse.getJSONArray("result")
                            val executed =
                                jArrayResponse.getJSONObject(0).getBoolean("isexecuted")
                            // onSubmitSuccess is reached only when isexecuted is true; a false
                            // flag shows "not executed" and leaves the view as it is.
                            if (executed) {
                                view.showLoading()
                                view.onSubmitSuccess()
                            } else {
                                view.showLoading()
                                view.showMessage("not executed")
                            }
                            // Runs after either branch above, so the successful path calls
                            // showLoading twice.
                            view.showLoading()
                        } else {
                            view.showLoading()
                            val error = response.errorBody()!!.string()
                            val jObjError = JSONObject(error)
                            val errorResponse = jObjError.getJSONObject("error")
                            view.showMessage(errorResponse["message"].toString())
                        }
                    } catch (e: java.lang.Exception) {
                        view.showLoading()
                        view.showMessage(e.message.toString())
                    }
                }

                // Same fixed-message transport failure as loadShares and loadEmployees; nothing is
                // retried.
                override fun onFailure(
                    call: Call<ResponseBody>,
                    throwable: Throwable
                ) {
                    view.showLoading()
                    view.showMessage("No internet connection")
                }
            }
        )
    }

    /**
     * Checks the selection locally without a network call. It returns false and shows a prompt
     * only when the employee, location, business-unit and department lists are all empty.
     */
    fun validateSelection(
        employeeList: ArrayList<String>, excludeEmployeeList: ArrayList<String>,
        locationList: ArrayList<String>, businessUnitList: ArrayList<String>,
        departments: ArrayList<String>
    ): Boolean {
        // One non-empty list is enough to pass. For example, with no employees, locations or
        // business units picked but one department chosen, the method returns true.
        if (employeeList.isEmpty() && locationList.isEmpty() && businessUnitList.isEmpty() && departments.isEmpty()) {
            view.showMessage("Please select employee")
            return false
        }
        return true
    }
}
