/*
 * Fetches lookup lists and request details for the add-employee screen from the HR web service,
 * turns the JSON replies into models and list rows, and hands them to the RequestListView it
 * holds. Each loader builds a service with ApiClient and sends the call with Retrofit's enqueue.
 * In the callback it parses the body with org.json, then calls hideProgress and one view method.
 * Two methods pass a request to EmployeeButtonActionRequest and differ only in what the view is
 * told on completion. validateForm checks entered values, treating "-1" as the unselected entry
 * that initNewEmployee puts first in its pick lists.
 */
package app.employee.add

import android.util.Log
import android.util.Patterns
import app.approval2.DriveActionListener
import app.approval2.EmployeeButtonActionRequest
import app.clockin.view.RequestListView
import app.hr.model.DepartmentModel
import app.hr.model.EmpProfileRequestModel
import app.hr.model.InitNewEmpModel
import app.hr.model.Result as NewEmpFormData
import app.hr.model.ResultItem as RequestItem
import app.hr.model.RequestLogs
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState
import spinner.SpinnerModel

/**
 * Holds no state besides the view, and every result, error and progress change is reported through
 * it. Only initNewEmployee shows progress itself; the other loaders only hide it.
 */
class AddEmployeePresenter(val view: RequestListView) {
    /**
     * Sends requestparam through EmployeeButtonActionRequest. Completion ends in showRetry, while
     * a message reported by the request goes to showError with its number after the progress is
     * hidden.
     */
    fun verifySession(requestparam: JsonObject) {
        val actionRequest = EmployeeButtonActionRequest()
        actionRequest.setListener(object : DriveActionListener {
            override fun onComplete() {
                // Completion only asks the view for its retry state; the progress is not hidden on
                // this path.
                view.showRetry()
            }

            override fun onMessage(message: String, errorNumber: String) {
                view.hideProgress()
                view.showError(message, errorNumber)
            }
        })
        actionRequest.employeeButtonAction(requestparam)
    }

    /**
     * Loads departments for the business unit described in request_paramter and shows them with
     * showRequestDetails. Rows come from flattening grouped options:
     * {"result":[{"label":"Sales","options":[{"value":"3","label":"North"},{"value":"4","label":"South"}]}]}
     * gives two rows, North with header Sales and South with an empty header, so a group title
     * sits on the first row of each group only.
     */
    fun loadDepartments(request_paramter: JsonObject) {
        val getRequestList = ApiClient.createService(HrmsApiService::class.java)
        val call = getRequestList.getDepartmentsByBu(AppConfig.contentTypeJson,FormState.source,request_paramter)
        call.enqueue(object : Callback<ResponseBody> {
            // A transport failure, such as no connection or a timeout, shows the throwable's
            // message, and the view gets no list.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view.hideProgress()
                view.showMessage(t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.isSuccessful) {
                        // The body stream can be read only once, so it is kept as a string. A null
                        // body makes the !! throw, which the catch below turns into a message.
                        val sResponse = response.body()!!.string()
                        val json = JSONObject(sResponse)
                        Log.d("dept-res", json.toString())
                        // getJSONArray throws when result is missing or not an array, which ends
                        // in the catch rather than in an empty list.
                        val result = json.getJSONArray("result")
                        val departmentList: ArrayList<HashMap<String, String>> = ArrayList()
                        if(result.length() > 0) {
                            for (i in 0..result.length() - 1){
                                val jsonObject = result.getJSONObject(i)
                                // getString turns a JSON null into the text "null", which is why
                                // the check below compares against that string instead of using
                                // isNull.
                                val dataArray = jsonObject.getString("options")
                                if (dataArray == "null") {
                                    // A group without options is skipped, and later groups are
                                    // still read.
                                    continue
                                }
                                // options is parsed again from its string form, so it must be a
                                // JSON array; an object or other text throws and aborts the whole
                                // list.
                                val options = JSONArray(dataArray)
                                if (options.length() > 0) {
                                    for (j in 0..options.length() - 1) {
                                        val optionObj = options.getJSONObject(j)
                                        val data: HashMap<String, String> = HashMap()
                                        data["value"] = optionObj.getString("value")
                                        data["label"] = optionObj.getString("label")
                                        // only the first option of a group carries the group label
                                        if (j == 0) data["header"] = jsonObject.getString("label").toString() else data["header"] = ""
                                        departmentList.add(data)
                                    }
                                }
                            }
                        }
                        // An empty result still produces a model with an empty list, so the view
                        // is shown nothing rather than an error.
                        val model = DepartmentModel(departmentList,"null")
                        view.hideProgress()
                        view.showRequestDetails(model)
                    } else {
                        // The error body is expected to hold an error object with a message. If it
                        // is absent or not JSON, the parse throws and the catch shows the
                        // exception text instead.
                        var jsonObject = JSONObject(response.errorBody()!!.string())
                        jsonObject = jsonObject.getJSONObject("error")
                        view.hideProgress()
                        view.showMessage(jsonObject.get("message").toString())
                    }
                } catch (e: Exception) {
                    // Any exception while parsing, such as a null body or a missing key, hides the
                    // progress and shows the exception's message, so the screen does not keep its
                    // progress after a bad reply.
                    view.hideProgress()
                    view.showMessage(e.message.toString())
                }
            }
        })
    }

    /**
     * Same parsing as loadDepartments, including the skip of a group whose options are null. Here
     * the rows are designations for one department.
     */
    fun loadDesignations(departmentid: String) {
        val getRequestList = ApiClient.createService(HrmsApiService::class.java)
        // departmentid is passed to getDesignationsByDeptId as a String rather than in a JSON
        // object.
        val call = getRequestList.getDesignationsByDeptId(AppConfig.contentTypeJson,FormState.source,departmentid)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view.hideProgress()
                view.showMessage(t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.isSuccessful) {
                        val sResponse = response.body()!!.string()
                        val json = JSONObject(sResponse)
                        Log.d("desig-res", json.toString())
                        val result = json.getJSONArray("result")
                        // The list keeps the name departmentList but holds designation rows with
                        // the same keys as department rows: value, label and header.
                        val departmentList: ArrayList<HashMap<String, String>> = ArrayList()
                        if(result.length() > 0) {
                            for (i in 0..result.length() - 1){
                                val jsonObject = result.getJSONObject(i)
                                val dataArray = jsonObject.getString("options")
                                if (dataArray == "null") {
                                    continue
                                }
                                val options = JSONArray(dataArray)
                                if (options.length() > 0) {
                                    for (j in 0..options.length() - 1) {
                                        val optionObj = options.getJSONObject(j)
                                        val data: HashMap<String, String> = HashMap()
                                        data["value"] = optionObj.getString("value")
                                        data["label"] = optionObj.getString("label")
                                        if (j == 0) data["header"] = jsonObject.getString("label").toString() else data["header"] = ""
                                        departmentList.add(data)
                                    }
                                }
                            }
                        }
                        val model = DepartmentModel(departmentList,"null")
                        view.hideProgress()
                        // Designations go to showRequestList while departments go to
                        // showRequestDetails, so the view receives the two lists through different
                        // methods.
                        view.showRequestList(model)
                    } else {
                        var jsonObject = JSONObject(response.errorBody()!!.string())
                        jsonObject = jsonObject.getJSONObject("error")
                        view.hideProgress()
                        view.showMessage(jsonObject.get("message").toString())
                    }
                } catch (e: Exception) {
                    view.hideProgress()
                    view.showMessage(e.message.toString())
                }
            }
        })
    }

    /**
     * Fetches one employee profile request by requestId and shows it through showParsedData as an
     * EmpProfileRequestModel holding at most one item. Server errors go to showError with both
     * message and error number. A transport failure shows a fixed no-connection text whatever the
     * cause.
     */
    fun loadRequestDetail(requestId: String) {
        val getRequestList = ApiClient.createService(HrmsApiService::class.java)
        val call = getRequestList.getEmployeeProfileRequest(AppConfig.contentTypeJson,FormState.source,requestId)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view.hideProgress()
                view.showMessage("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.isSuccessful) {
                        val sResponse = response.body()!!.string()
                        val json = JSONObject(sResponse)
                        Log.d("success", json.toString())
                        val result = json.getJSONArray("result")
                        val requestItemList: ArrayList<RequestItem> = ArrayList()
                        if (result.length() > 0) {
                            // Only index 0 is read and further elements of result are ignored. An
                            // empty result yields a model with an empty list.
                            val item = result.getJSONObject(0)
                            // A button value of JSON null, read by getString as "null", becomes an
                            // empty array. Any other string must parse as a JSON array or the
                            // whole load fails in the catch.
                            val buttonaction = if (item.getString("button") == "null") JSONArray() else JSONArray(item.getString("button"))
                            val reqLogs: ArrayList<RequestLogs>  = ArrayList()
                            val logs: JSONArray
                            // isNull covers both a missing key and JSON null, leaving reqLogs
                            // empty; a present array with zero entries also leaves it empty.
                            if(!item.isNull("requestlogs")) {
                                logs = item.getJSONArray("requestlogs")
                                if (logs.length() > 0) {
                                    for (i in 0..logs.length() - 1) {
                                        val obj = logs.getJSONObject(i)
                                        // Each log entry must carry all seven keys. getString
                                        // throws on any missing one, which drops the whole detail
                                        // into the catch, not just that entry.
                                        reqLogs.add(
                                            RequestLogs(
                                                obj.getString("requeststatusid"),
                                                obj.getString("requeststatustypename"),
                                                obj.getString("employeeid"),
                                                obj.getString("actionername"),
                                                obj.getString("actionermessage"),
                                                obj.getString("imagepath"),
                                                obj.getString("reqlogaddeddate")
                                            )
                                        )
                                    }
                                }
                            }
                            // An empty or "null" image path stays the text "null". Any other value
                            // is prefixed with AppConfig.authKey, so a path img/1.png becomes
                            // AppConfig.authKey followed by img/1.png.
                            val imgPath = if (item.getString("imagepath").isEmpty() || item.getString("imagepath") == "null") "null" else AppConfig.authKey + item.getString("imagepath")
                            // The arguments follow RequestItem's constructor order, not the JSON
                            // order, so reordering them would silently swap string fields of the
                            // same type. ismanualcode must be a JSON boolean, or getBoolean throws
                            // into the catch.
                            requestItemList.add(
                                RequestItem(
                                    item.getString("sendername"),
                                    item.getString("employeerequesttypeid"),
                                    reqLogs,
                                    item.getString("emailid"),
                                    item.getString("sendersourceid"),
                                    item.getString("requeststatusid"),
                                    item.getString("employeeid"),
                                    item.getString("employeerequesttypename"),
                                    item.getString("requeststatustypename"),
                                    buttonaction,
                                    item.getString("callingcode"),
                                    item.getString("senderid"),
                                    item.getString("addeddate"),
                                    imgPath,
                                    item.getString("primarymobile"),
                                    item.getString("requestid"),
                                    item.getString("sendersourcename"),
                                    item.getString("comment"),
                                    item.getString("employeename"),
                                    item.getBoolean("ismanualcode")
                                )
                            )
                        }
                        val model = EmpProfileRequestModel(requestItemList,"null")
                        // Here the data is shown before the progress is hidden, the reverse of the
                        // other loaders.
                        view.showParsedData(model)
                        view.hideProgress()
                    } else {
                        var jsonObject = JSONObject(response.errorBody()!!.string())
                        jsonObject = jsonObject.getJSONObject("error")
                        view.hideProgress()
                        // Unlike the department loaders, this branch also reads the error's number
                        // and passes it to showError. A missing number throws and falls into the
                        // catch.
                        view.showError(jsonObject.get("message").toString(),jsonObject.getString("number"))
                    }
                } catch (e: Exception) {
                    view.hideProgress()
                    view.showMessage(e.message.toString())
                }
            }
        })
    }

    /**
     * Shows progress, then fetches every pick list for the new-employee form in one call and hands
     * them to showResult as an InitNewEmpModel. The result object must hold all eight arrays read
     * below. getJSONArray throws on a missing one, so one absent list fails the whole form load
     * with an exception message.
     */
    fun initNewEmployee(request_paramter: JsonObject) {
        view.showProgress()
        val getRequestList = ApiClient.createService(HrmsApiService::class.java)
        val call = getRequestList.initNewEmployee(AppConfig.contentTypeJson,FormState.source,request_paramter)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view.hideProgress()
                view.showMessage("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.isSuccessful) {
                        val sResponse = response.body()!!.string()
                        val json = JSONObject(sResponse)
                        Log.d("init_success", json.toString())
                        val result = json.getJSONObject("result")
                        // Each simple list gets a leading placeholder row whose displayvalue is
                        // "-1", which validateForm treats as nothing chosen. For two business
                        // units the list has three rows: the placeholder, then the two units in
                        // reply order. An empty array adds no placeholder, so the list stays
                        // empty.
                        val business = ArrayList<HashMap<String,String>>()
                        val businessList = result.getJSONArray("AllBusinessUnit")
                        if(businessList.length() > 0) {
                            val data = HashMap<String, String>()
                            data["displayname"] = "Select Business Unit"
                            data["displayvalue"] = "-1"
                            business.add(data)
                            // The data inside the loop shadows the placeholder's map, so each pass
                            // fills a fresh map instead of overwriting the placeholder.
                            for (i in 0..businessList.length() - 1){
                                val obj = businessList.getJSONObject(i)
                                val data = HashMap<String, String>()
                                data["displayname"] = obj.getString("displayname")
                                data["displayvalue"] = obj.getString("displayvalue")
                                business.add(data)
                            }
                        }
                        // Probation plans, office addresses, genders and employment types below
                        // follow the same placeholder-then-items pattern, each with its own prompt
                        // text.
                        val probationlist = ArrayList<HashMap<String,String>>()
                        val pros = result.getJSONArray("AllProbationPeriod")
                        if(pros.length() > 0) {
                            val data = HashMap<String, String>()
                            data["displayname"] = "Select Probation Plan"
                            data["displayvalue"] = "-1"
                            probationlist.add(data)
                            for (i in 0..pros.length() - 1){
                                val obj = pros.getJSONObject(i)
                                val data = HashMap<String, String>()
                                data["displayname"] = obj.getString("displayname")
                                data["displayvalue"] = obj.getString("displayvalue")
                                probationlist.add(data)
                            }
                        }
                        val office = ArrayList<HashMap<String,String>>()
                        val offices = result.getJSONArray("AllOfficeAddresses")
                        if(offices.length() > 0) {
                            val data = HashMap<String, String>()
                            data["displayname"] = "Select Office Address"
                            data["displayvalue"] = "-1"
                            office.add(data)
                            for (i in 0..offices.length() - 1){
                                val obj = offices.getJSONObject(i)
                                val data = HashMap<String, String>()
                                data["displayname"] = obj.getString("displayname")
                                data["displayvalue"] = obj.getString("displayvalue")
                                office.add(data)
                            }
                        }
                        val gender = ArrayList<HashMap<String,String>>()
                        val genders = result.getJSONArray("AllGender")
                        if(genders.length() > 0) {
                            val data = HashMap<String, String>()
                            data["displayname"] = "Select Gender"
                            data["displayvalue"] = "-1"
                            gender.add(data)
                            for (i in 0..genders.length() - 1){
                                val obj = genders.getJSONObject(i)
                                val data = HashMap<String, String>()
                                data["displayname"] = obj.getString("displayname")
                                data["displayvalue"] = obj.getString("displayvalue")
                                gender.add(data)
                            }
                        }
                        val emptype = ArrayList<HashMap<String,String>>()
                        val emptypes = result.getJSONArray("AllEmploymentType")
                        if(emptypes.length() > 0) {
                            val data = HashMap<String, String>()
                            data["displayname"] = "Select Employment Type"
                            data["displayvalue"] = "-1"
                            emptype.add(data)
                            for (i in 0..emptypes.length() - 1){
                                val obj = emptypes.getJSONObject(i)
                                val data = HashMap<String, String>()
                                data["displayname"] = obj.getString("displayname")
                                data["displayvalue"] = obj.getString("displayvalue")
                                emptype.add(data)
                            }
                        }
                        val desgarr = ArrayList<HashMap<String,String>>()
                        val desgs = result.getJSONArray("AllDesignation")
                        // The designation placeholder stores its prompt under label and "-1" under
                        // options, not under value and header like the rows that follow, so code
                        // reading this list meets different keys in its first row.
                        if(desgs.length() > 0) {
                            val data = HashMap<String, String>()
                            data["label"] = "Select Designation"
                            data["options"] = "-1"
                            desgarr.add(data)
                            for (i in 0..desgs.length() - 1){
                                val jsonObject = desgs.getJSONObject(i)
                                // Options arrive as a string that is parsed again. Each
                                // designation row also carries the department name and id taken
                                // from its option.
                                val dataArray = jsonObject.getString("options")
                                val options = JSONArray(dataArray)
                                if (options.length() > 0) {
                                    for (j in 0..options.length() - 1) {
                                        val optionObj = options.getJSONObject(j)
                                        val data: HashMap<String, String> = HashMap()
                                        data["value"] = optionObj.getString("value")
                                        data["label"] = optionObj.getString("label")
                                        data["departmentname"] = optionObj.getString("departmentname")
                                        data["departmentid"] = optionObj.getString("departmentid")
                                        if (j == 0) data["header"] = jsonObject.getString("label").toString() else data["header"] = ""
                                        desgarr.add(data)
                                    }
                                }
                            }
                        }
                        // Departments use the same grouped layout and placeholder as designations
                        // but without the department name and id keys.
                        val deparr = ArrayList<HashMap<String,String>>()
                        val deps = result.getJSONArray("AllDepartment")
                        if(deps.length() > 0) {
                            val data = HashMap<String, String>()
                            data["label"] = "Select Department"
                            data["options"] = "-1"
                            deparr.add(data)
                            for (i in 0..deps.length() - 1){
                                val jsonObject = deps.getJSONObject(i)
                                val dataArray = jsonObject.getString("options")
                                val options = JSONArray(dataArray)
                                if (options.length() > 0) {
                                    for (j in 0..options.length() - 1) {
                                        val optionObj = options.getJSONObject(j)
                                        val data: HashMap<String, String> = HashMap()
                                        data["value"] = optionObj.getString("value")
                                        data["label"] = optionObj.getString("label")
                                        if (j == 0) data["header"] = jsonObject.getString("label").toString() else data["header"] = ""
                                        deparr.add(data)
                                    }
                                }
                            }
                        }
                        // Managers become SpinnerModel items with the value first, then the name,
                        // and false as the third argument. No placeholder row is added, so an
                        // empty reply gives an empty list.
                        val managerarr = ArrayList<SpinnerModel>()
                        val managers = result.getJSONArray("AllManager")
                        if (managers.length() > 0) {
                            for (i in 0..managers.length() - 1) {
                                val managerObj = managers.getJSONObject(i)
                                managerarr.add(
                                    SpinnerModel(
                                        managerObj.getString("displayvalue"),
                                        managerObj.getString("displayname"),
                                        false
                                    )
                                )
                            }
                        }
                        // The lists are passed in constructor order: employment types, business
                        // units, genders, managers, offices, probation plans, designations,
                        // departments. Swapping two lists of the same type would still compile and
                        // silently mislabel fields.
                        val formData = NewEmpFormData(emptype,business,gender,managerarr,office,probationlist,desgarr,deparr)
                        val model = InitNewEmpModel(formData,"null")
                        view.hideProgress()
                        view.showResult(model)
                    } else {
                        var jsonObject = JSONObject(response.errorBody()!!.string())
                        jsonObject = jsonObject.getJSONObject("error")
                        view.hideProgress()
                        view.showError(jsonObject.get("message").toString(),jsonObject.getString("number"))
                    }
                } catch (e: Exception) {
                    view.hideProgress()
                    view.showMessage(e.message.toString())
                }
            }
        })
    }

    /**
     * Runs the same EmployeeButtonActionRequest flow as verifySession, but completion ends in
     * showNoData instead of showRetry. Errors are handled the same way.
     */
    fun checkAccess(requestparam: JsonObject) {
        val actionRequest = EmployeeButtonActionRequest()
        actionRequest.setListener(object : DriveActionListener {
            override fun onComplete() {
                view.showNoData()
            }

            override fun onMessage(message: String, errorNumber: String) {
                view.hideProgress()
                view.showError(message, errorNumber)
            }
        })
        actionRequest.employeeButtonAction(requestparam)
    }

    /**
     * Checks the form in a fixed order and stops at the first problem, showing one message and
     * returning false; true means every check passed. Text fields fail when empty after trimming.
     * Pick-list ids fail when they equal "-1", the placeholder value.
     */
    fun validateForm(
        doj: String,
        employeementId: String,
        officeaddressId: String,
        departmentId: String,
        designationId: String,
        probationId: String,
        managerId: String,
        genderId: String,
        emailid: String,
        phonenumber: String
    ): Boolean {
       // A doj of only spaces counts as empty because it is trimmed first; its date format is not
       // checked here.
       if(doj.trim().isEmpty()) {
           view.showMessage("Please enter date of joining")
           return false
       } else if(employeementId == "-1") {
           view.showMessage("Please select employment type")
           return false
       } else if(officeaddressId == "-1") {
           view.showMessage("Please select office address")
           return false
       } else if(departmentId == "-1") {
           view.showMessage("Please select department")
           return false
       } else if(designationId == "-1") {
           view.showMessage("Please select designation")
           return false
       } else if(probationId == "-1") {
           view.showMessage("Please select probation period")
           return false
       } else if(genderId == "-1") {
           view.showMessage("Please select gender")
           return false
       } else if(emailid.trim().isEmpty()) {
           view.showMessage("Please enter email id")
           return false
       } else if(!Patterns.EMAIL_ADDRESS.matcher(emailid.trim()).matches()) {
           view.showMessage("Please entre valid email id")
           return false
       } else if(phonenumber.trim().isEmpty()) {
           view.showMessage("Please enter phone number")
           return false
       }
      return true
    }
}
