/*
 * Sends approval actions and loads the employee request list, reporting every outcome to an
 * ActionListener view. submitRequest hands the JSON payload to an ExpenseButtonAction and turns
 * its success into a title chosen by actionid, or its error into a message. fetchRequests enqueues
 * a Retrofit call, and RequestsCallback parses the raw JSON body into ExpenseResult objects with
 * nested DetailsData, which reach view.onItemSelected inside a ResultList. Network failures, HTTP
 * errors and parse exceptions all end in view.onMessage, with hideLoading called first whenever
 * loading was shown.
 */
package presenter.employeerequest2

import android.util.Log
import app.approval2.ActionResultListener
import app.approval2.ExpenseButtonAction
import app.events.ActionListener
import app.expense.data.DetailsData
import app.expense.data.ExpenseResult
import app.expense.data.ResultList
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
 * Submits actions on requests and loads the request list for an ActionListener. view.showLoading() is
 * called before work starts and view.hideLoading() on each outcome.
 */
class RequestPresenter(val view: ActionListener) {
        /**
         * The listener is attached before submitExpense runs, so whichever callback
         * ExpenseButtonAction fires reaches this presenter's view.
         */
        fun submitRequest(requestparam: JsonObject,actionid:Int) {
        view.showLoading()
        val expenseButtonAction = ExpenseButtonAction()
        expenseButtonAction.setListener(object :ActionResultListener {
            override fun onSuccess() {
                // Only 2, 3 and 4 have their own titles; any other actionid, for example 1 or 5,
                // falls through to "Request Cancelled". On success the title is set before
                // hideLoading, while onError hides loading first.
                if(actionid==2) {
                    view.onTitle("Request Approved")
                }
                else if(actionid==3) {
                    view.onTitle("Request Revoked")
                }
                else if(actionid==4) {
                    view.onTitle("Request Rejected")
                }
                else
                {
                    view.onTitle("Request Cancelled")
                }
                view.hideLoading()
            }
            // The message and error number from ExpenseButtonAction go to the view unchanged.
            override fun onError(message: String, errorNumber: String) {
                view.hideLoading()
                view.onMessage(message,errorNumber)
            }

        })
        expenseButtonAction.submitExpense(requestparam)
    }

    fun fetchRequests(request_paramter: JsonObject, isLoading: Boolean) {
        // isLoading gates both showLoading here and every hideLoading in the callback, so a background
        // refresh never toggles the loading state.
        if (isLoading) view.showLoading()
        // A service is built on each call. The body is the caller's JSON parameters, sent with
        // AppConfig.contentTypeJson and FormState.source. enqueue returns at once, and the result
        // arrives later in RequestsCallback.
        val logins = ApiClient.createService(HrmsApiService::class.java)
            .listEmpRequests(AppConfig.contentTypeJson, FormState.source,request_paramter)
        logins.enqueue(RequestsCallback(isLoading,this))
    }

    /**
     * ul carries fetchRequests' isLoading flag, and the presenter reference is kept only to reach
     * its view.
     */
    private class RequestsCallback(private val ul: Boolean,private val presenter: RequestPresenter) : Callback<ResponseBody> {


        /**
         * Every transport failure is reported as "No internet connection" with number "-1",
         * whatever the Throwable says.
         */
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            if (ul) presenter.view.hideLoading()
            presenter.view.onMessage("No internet connection","-1")
        }

        override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>
        ) {
            // The try spans both branches, so a missing key, a wrong type or a null body hit
            // through !! ends in the catch below rather than crashing.
            try {
                if (!response.isSuccessful) {
                    // The error body must be JSON shaped as
                    // {"error":{"message":...,"number":...}}; if it is not, the JSONException goes
                    // to the catch and the view gets that exception's message instead.
                    val errorBody = response.errorBody()!!.string()
                    val jsonError = JSONObject(errorBody).getJSONObject("error")
                    if (ul) presenter.view.hideLoading()
                    presenter.view.onMessage(jsonError.get("message").toString(),jsonError.getString("number"))
                } else {
                    // string() reads and closes the OkHttp body, so it is read once into a local
                    // and parsed from there.
                    val jsonItemSelected = response.body()!!.string()
                    val parentList = JSONObject(jsonItemSelected)
                    Log.d("successExpenselist", parentList.toString())
                    val resultJsonArray =
                        parentList.getJSONArray("result")
                    // An empty "result" array produces the "No Request" message instead of an
                    // empty list.
                    if (resultJsonArray.length() > 0) {
                        val result : ArrayList<ExpenseResult> = ArrayList()
                        for (i in 0 until resultJsonArray.length()) {
                            val jsonExpenseRequestObject =
                                resultJsonArray.getJSONObject(i)
                            val details : ArrayList<DetailsData> = ArrayList()
                            // Each request must carry a "detail" array; getString turns numeric
                            // detail fields into text, so DetailsData receives only strings.
                            val detailJsonArray =
                                jsonExpenseRequestObject.getJSONArray("detail")
                            for (j in 0 until detailJsonArray.length()) {
                                val jsonDetailObject =
                                    detailJsonArray.getJSONObject(j)
                                details.add(
                                    DetailsData(
                                        jsonDetailObject.getString("expenserequestdetailid"),
                                        jsonDetailObject.getString("requeststatusid"),
                                        jsonDetailObject.getString("subexpensesubcategoryid"),
                                        jsonDetailObject.getString("subcategoryname"),
                                        jsonDetailObject.getString("billdate"),
                                        jsonDetailObject.getString("compensatamount"),
                                        jsonDetailObject.getString("actualcurrencycode")
                                    )
                                )
                            }
                            // The cast demands a JSON string; a JSON null or a number throws
                            // ClassCastException, which drops the whole list through the catch.
                            val reqAddedDate =
                                jsonExpenseRequestObject.get("reqaddeddate") as String
                            val reqUpdatedDate =
                                jsonExpenseRequestObject.get("requpdateddate") as String
                            // Only the date part before the first space is formatted
                            val reqAddedDate2 =
                                reqAddedDate.split(" ")
                            // For a value such as "<date> <time>", split gives [date, time] and
                            // index 0 is formatted; a value with no space passes through whole.
                            val formattedReqAddedDate =
                                AppUtils.formatDateForDisplay(reqAddedDate2[0])
                            val reqUpdatedDate2 =
                                reqUpdatedDate.split(" ")
                            val formattedReqUpdatedDate =
                                AppUtils.formatDateForDisplay(reqUpdatedDate2[0])

                            // getString yields the text "null" for a JSON null, so that literal
                            // means no buttons and becomes an empty array; otherwise the text is
                            // parsed as a JSON array.
                            val buttonResponse =
                                jsonExpenseRequestObject.getString("button")
                            val buttons: JSONArray =
                                if (buttonResponse != "null") {
                                    JSONArray(buttonResponse)
                                } else {
                                    JSONArray()
                                }
                            val imagePath: String
                            // Only a non-empty path other than "null" gets AppConfig.authKey
                            // prefixed; anything else stores the literal "null", which marks a
                            // missing image.
                            imagePath =
                                if (jsonExpenseRequestObject.getString("imagepath")
                                        .isNotEmpty() && jsonExpenseRequestObject.getString(
                                        "imagepath"
                                    ) != "null"
                                ) {

                                    AppConfig.authKey + jsonExpenseRequestObject.getString(
                                        "imagepath"
                                    )
                                } else {
                                    "null"
                                }
                            Log.d(
                                "totalamount",
                                jsonExpenseRequestObject.getDouble("totalamount")
                                    .toString()
                            )

                            // The arguments are positional and must follow ExpenseResult's
                            // constructor order. getInt and getDouble throw on non-numeric text,
                            // which discards every item parsed so far.
                            result.add(
                                ExpenseResult(

                                    jsonExpenseRequestObject.getString("totalcount"),
                                    formattedReqAddedDate,
                                    formattedReqUpdatedDate,
                                    jsonExpenseRequestObject.getInt("expenserequestid"),
                                    jsonExpenseRequestObject.getInt("employeeid"),
                                    jsonExpenseRequestObject.getString("employeename"),
                                    imagePath,
                                    jsonExpenseRequestObject.getInt("senderid"),
                                    jsonExpenseRequestObject.getString("sendername"),
                                    jsonExpenseRequestObject.getInt("sendersourceid"),
                                    jsonExpenseRequestObject.getString("sendersourcename"),
                                    jsonExpenseRequestObject.getInt("expenserequesttypeid"),
                                    jsonExpenseRequestObject.getString("requesttypename"),
                                    jsonExpenseRequestObject.getString("actualcurrencycode"),
                                    jsonExpenseRequestObject.getDouble("totalamount"),
                                    jsonExpenseRequestObject.getDouble("compensateamount"),
                                    buttons,
                                    details
                                )
                            )
                        }
                        // The view is told loading ended before it receives the list; the
                        // ResultList's second argument is the literal "null".
                        if (ul) presenter.view.hideLoading()
                        presenter.view.onItemSelected(ResultList(result,"null"))
                        }
                        else
                        {
                            if (ul) presenter.view.hideLoading()
                            presenter.view.onMessage("No Request","-1")
                        }
                    }
            }
            catch (e: Exception) {
                // Any exception in parsing lands here; e.message can be null, in which case the
                // view receives the text "null".
                if (ul) presenter.view.hideLoading()
                presenter.view.onMessage(e.message.toString(),"-1")
            }

        }
    }
}
