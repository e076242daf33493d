/*
 * Loads a list of employee requests from the HR service and runs button actions on single
 * requests, reporting every outcome to the given RequestDetailView. fetchRequests shows progress
 * and enqueues the list call, and FetchCallback turns each JSON entry into a ResultItem before
 * handing them to the view inside an EmployeeListModel. performRequest passes the action to
 * EmployeeButtonActionRequest, which reports back through a RequestListener carrying the caller's
 * code. The view is the only shared state. Each FetchCallback path hides the progress that
 * fetchRequests showed.
 */
package app.employee.add

import android.util.Log
import app.approval2.DriveActionListener
import app.approval2.EmployeeButtonActionRequest
import app.clockin.view.RequestDetailView
import app.text.AppUtils
import io.hrms.ixnodor.AppConfig
import leave.model.EmployeeListModel
import request.detail.ResultItem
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

/**
 * Presenter that loads employee requests and performs actions on them.
 */
class EmployeeRequestPresenter(private val view: RequestDetailView) {

    /**
     * Performs an action on a request.
     */
    fun performRequest(requestparam: JsonObject, code: Int) {
        val request = EmployeeButtonActionRequest()
        // The listener is attached before the action starts, so its callbacks carry this call's
        // code.
        request.setListener(RequestListener(view, code))
        request.employeeButtonAction(requestparam)
    }

    /**
     * Fetches employee requests and shows them on the view.
     */
    fun fetchRequests(request_paramter: JsonObject, description: String, statusValue: Int) {
        // Progress is shown before the call is queued. Every branch of FetchCallback, including
        // failure and exceptions, hides it again.
        view.showProgress()
        val service = ApiClient.createService(HrmsApiService::class.java)
        // The call runs asynchronously. The description and statusValue given here are carried
        // into FetchCallback and copied unchanged into every parsed item.
        service.listEmpRequests(
            AppConfig.contentTypeJson,
            FormState.source,
            request_paramter
        ).enqueue(FetchCallback(view, description, statusValue))
    }

    /**
     * Request action listener.
     */
    private class RequestListener(
        private val view: RequestDetailView,
        private val code: Int
    ) : DriveActionListener {
        override fun onComplete() {
            // Only code 4 reaches the view on completion. Any other code leaves the view
            // untouched.
            if (code == 4) view.showEmptyState()
        }

        override fun onMessage(message: String, errorNumber: String) {
            // Progress is hidden before the error is shown, and the server's errorNumber is passed
            // through as text.
            view.hideProgress()
            view.showError(message, errorNumber)
        }
    }

    /**
     * Fetch response callback.
     */
    private class FetchCallback(
        private val view: RequestDetailView,
        private val description: String,
        private val statusValue: Int
    ) : Callback<ResponseBody> {

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            view.hideProgress()
            // Every transport failure gets this fixed text and "-1", whatever the throwable says.
            view.showError("No internet connection", "-1")
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            try {
                if (response.isSuccessful) {
                    // A null body makes !! throw. The catch below then reports it with "-1".
                    val obj = JSONObject(response.body()!!.string())
                    Log.d("NewEmployeesuccess", obj.toString())
                    val array = obj.getJSONArray("result")
                    // An empty "result" array goes to onSubmitted instead of showDetails.
                    if (array.length() > 0) {
                        val resultItems = ArrayList<ResultItem>()
                        var i = 0
                        val size = array.length()
                        while (i < size) {
                            val obj1 = array.getJSONObject(i)
                            // The cast throws if either date is not a JSON string. The exception
                            // is caught and reported like any other parse failure.
                            val addDate = obj1["reqaddeddate"] as String
                            val updateDate = obj1["requpdateddate"] as String
                            // Only the part before the first "T" is kept, so a timestamp becomes a
                            // bare date before formatting. A value with no "T" is kept whole.
                            val reqAddDate = addDate.split("T")[0]
                            val requpdatedDate = updateDate.split("T")[0]
                            val formattedReqAddDate = AppUtils.formatDateForDisplay(reqAddDate)
                            val formattedRequpdatedDate = AppUtils.formatDateForDisplay(requpdatedDate)

                            // getString returns the text form of the value. Either an embedded
                            // array or a string holding one will parse, and a JSON null comes back
                            // as the text "null", which gives an empty array.
                            val btnTemp = obj1.getString("button")
                            val btnArray: JSONArray
                            if (btnTemp != "null") {
                                btnArray = JSONArray(btnTemp)
                            } else {
                                btnArray = JSONArray()
                            }

                            // The field stays the literal text "null" when the server value is
                            // empty or null. Otherwise the server path is prefixed with
                            // AppConfig.authKey.
                            var imagepath = "null"
                            if (obj1.getString("imagepath").isNotEmpty() && obj1.getString("imagepath") != "null") {
                                imagepath = AppConfig.authKey + obj1.getString("imagepath")
                            }

                            // The arguments are positional, so this order must match the
                            // ResultItem constructor. A missing key makes getString throw, which
                            // drops the whole list.
                            resultItems.add(
                                ResultItem(
                                    obj1.getString("totalcount"),
                                    obj1.getString("sendername"),
                                    obj1.getString("employeerequesttypeid"),
                                    obj1.getString("emailid"),
                                    obj1.getString("sendersourceid"),
                                    obj1.getString("requeststatusid"),
                                    formattedReqAddDate,
                                    obj1.getString("employeeid"),
                                    obj1.getString("employeerequesttypename"),
                                    obj1.getString("requeststatustypename"),
                                    btnArray,
                                    obj1.getString("callingcode"),
                                    obj1.getString("senderid"),
                                    imagepath,
                                    obj1.getString("primarymobile"),
                                    obj1.getString("requestid"),
                                    obj1.getString("sendersourcename"),
                                    obj1.getString("comment"),
                                    formattedRequpdatedDate,
                                    obj1.getString("employeename"),
                                    description,
                                    statusValue
                                )
                            )
                            i++
                        }
                        val employeeListModel = EmployeeListModel(resultItems, "null")
                        view.hideProgress()
                        view.showDetails(employeeListModel)
                    } else {
                        view.hideProgress()
                        view.onSubmitted()
                    }
                } else {
                    // The error body is expected to hold an "error" object with "message" and
                    // "number". Any other shape throws and falls to the catch.
                    val error = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                    view.hideProgress()
                    view.showError(error["message"].toString(), error.getString("number"))
                }
            } catch (e: Exception) {
                // Any parse or cast failure ends here, with the exception message and "-1".
                view.hideProgress()
                view.showError(e.message.toString(), "-1")
            }
        }
    }

    /**
     * Returns the view reference.
     */
    fun getView(): RequestDetailView = view
}
