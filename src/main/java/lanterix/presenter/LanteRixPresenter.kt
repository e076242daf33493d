/*
 * Connects expense-claim network work to a JsonListener view through two independent entry points.
 * sendRequest hands a JSON payload to ExpenseButtonAction and turns a numeric status into a
 * message. loadExpenseClaims fetches one page of claims with Retrofit and parses each raw JSON
 * entry into a LanteRix with its ExpenseDetail, ExpenseField and RequestLog children. Both call
 * view.onFailure before starting and report outcomes through the same listener, with onSuccess
 * fired ahead of onError on every error path. The class keeps no state beyond the view, and each
 * call builds its own service and callback objects.
 */
package lanterix.presenter

import android.util.Log
import app.approval2.ActionResultListener
import app.approval2.ExpenseButtonAction
import app.text.AppUtils
import callback2.JsonListener
import expense.claim.LanteRix
import expense.claim.ExpenseDetail
import expense.claim.ExpenseField
import expense.claim.RequestLog
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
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

class LanteRixPresenter(val view: JsonListener) {

    /**
     * Submits params and reports by status. 2 gives "Request Approved", 3 gives "Request Revoked"
     * and 4 gives "Request Rejected", while any other value, such as 1 or 5, gives "Request
     * Cancelled". The status only picks the message and is not added to params.
     */
    fun sendRequest(params: JsonObject, status: Int) {
        // Called before the action is submitted. The outcome later arrives either as onMessage
        // then onSuccess, or as onSuccess then onError.
        view.onFailure()

        val expenseService = ExpenseButtonAction()
        val callback = object : ActionResultListener {
            override fun onSuccess() {
                val message = when (status) {
                    2 -> "Request Approved"
                    3 -> "Request Revoked"
                    4 -> "Request Rejected"
                    else -> "Request Cancelled"
                }
                // The text is delivered before onSuccess, so the view already holds the message
                // when the success callback runs.
                view.onMessage(message)
                view.onSuccess()
            }

            override fun onError(message: String, errorNumber: String) {
                // onSuccess comes before onError here too, matching the order used on each failure
                // path of loadExpenseClaims.
                view.onSuccess()
                view.onError(message, errorNumber)
            }
        }

        // The listener is set before submitExpense so it is in place when the action reports back.
        expenseService.setListener(callback)
        expenseService.submitExpense(params)
    }



    /**
     * Requests the given page of up to limitPerPage items for FormState.source, then parses the
     * reply in the Retrofit callback. Each claim is delivered separately as view.onJsonParsed
     * followed by view.onSuccess, so a page of three claims yields three such pairs. The method
     * returns as soon as the call is enqueued.
     */
    fun loadExpenseClaims(page: Int, limitPerPage: Int) {

        view.onFailure()
        val retroInterface = ApiClient.createService(HrmsApiService::class.java)
        val call: Call<ResponseBody> =
            retroInterface.loadExpenseRequest(AppConfig.contentTypeJson, FormState.source, page, limitPerPage)
        // enqueue runs the call asynchronously. All parsing below happens inside onResponse, and
        // any exception thrown there becomes an onError through the catch at the end.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // The body is forced non-null. A missing body throws and is reported by
                        // the catch with the exception's message and number "-1".
                        val resultJson = response.body()!!.string()
                        val obj = JSONObject(resultJson)
                        // Logs the full response JSON under the tag successLanteRix.
                        Log.d("successLanteRix", obj.toString())
                        // "result" must hold an array. A missing key or any other type throws
                        // JSONException into the catch.
                        val resultArray = obj.getJSONArray("result")
                        val length = resultArray.length()
                        // An empty array takes the else branch and reports "No Request" with
                        // number "-1" instead of delivering any claim.
                        if (length > 0) {
                            for (i in 0 until length) {
                                val expenseObj = resultArray.getJSONObject(i)
                                var requestLogArray: JSONArray

                                // New lists are made for each claim, so details and logs never
                                // carry over between entries.
                                val expenseDetailList = ArrayList<ExpenseDetail>()
                                val requestLogList = ArrayList<RequestLog>()

                                // requestLogArray holds the "detail" entries, which become
                                // ExpenseDetail objects below. "detail" is required, while
                                // "requestlogs" may be JSON null.
                                requestLogArray = expenseObj.getJSONArray("detail")
                                // A null "requestlogs" leaves requestLogList empty instead of
                                // failing.
                                if (!expenseObj.isNull("requestlogs")) {
                                    val requestLogs = expenseObj.getJSONArray("requestlogs")
                                    for (j in 0 until requestLogs.length()) {
                                        val logObj = requestLogs.getJSONObject(j)
                                        // A JSON null reads as the text "null". Empty or "null"
                                        // paths stay "null", and any other path gets
                                        // AppConfig.authKey prepended, e.g. "a.png"
                                        // becomes authKey + "a.png".
                                        val imagePath = if (logObj.getString("imagepath") != "" &&
                                            logObj.getString("imagepath") != "null"
                                        ) {
                                            AppConfig.authKey + logObj.getString("imagepath")
                                        } else {
                                            "null"
                                        }

                                        // Every log field is read with getString, so numeric ids
                                        // arrive in text form; for example, 7 becomes "7".
                                        requestLogList.add(
                                            RequestLog(
                                                logObj.getString("expenserequestlogid"),
                                                logObj.getString("requeststatusid"),
                                                logObj.getString("requeststatustypename"),
                                                logObj.getString("expenserequesttypeid"),
                                                logObj.getString("requesttypename"),
                                                logObj.getString("actioneremployeeid"),
                                                logObj.getString("actionername"),
                                                logObj.getString("actionermessage"),
                                                imagePath,
                                                logObj.getString("reqlogaddeddate")
                                            )
                                        )
                                    }
                                }

                                // Each detail entry yields one ExpenseDetail holding its
                                // attachment list, its formatted fields and an icon.
                                for (j in 0 until requestLogArray.length()) {
                                    var expenseDetail: ExpenseDetail
                                    val detailObj = requestLogArray.getJSONObject(j)
                                    val imageArray = detailObj.getJSONArray("attachment")
                                    val fieldArray = detailObj.getJSONArray("field")
                                    val imageList = ArrayList<String>()

                                    // Attachment entries are copied as plain strings with no
                                    // authKey prefix, unlike the image paths of the claim and its
                                    // logs.
                                    for (t in 0 until imageArray.length()) {
                                        val image = imageArray.getString(t)
                                        imageList.add(image)
                                    }

                                    val fieldList = ArrayList<ExpenseField>()
                                    for (d in 0 until fieldArray.length()) {
                                        val value: String
                                        val data = fieldArray.getJSONObject(d)
                                        // fielddatatypid decides how fieldvalue is formatted. Type
                                        // 2 goes through AppUtils.formatDateForDisplay, type 5
                                        // goes through AppUtils.toTwelveHourTime, and any other
                                        // type keeps the raw text.
                                        val type = data.getInt("fielddatatypid")

                                        when (type) {
                                            2 -> {
                                                val date = data.getString("fieldvalue")
                                                val converter = AppUtils.formatDateForDisplay(date)
                                                value = converter
                                            }

                                            5 -> {
                                                val time = data.getString("fieldvalue")
                                                value = AppUtils.toTwelveHourTime(time)
                                            }

                                            else -> {
                                                value = data.getString("fieldvalue")
                                            }
                                        }

                                        val expenseId = data.getInt("subexpensefieldid")
                                        val fieldName = data.getString("fieldname")
                                        // The type is read a second time so that ExpenseField
                                        // stores it alongside the value that has already been
                                        // formatted.
                                        val dataType = data.getInt("fielddatatypid")
                                        val fieldTypeId = data.getInt("defaultfieldtypeid")

                                        fieldList.add(
                                            ExpenseField(
                                                expenseId, value, fieldName,
                                                dataType, fieldTypeId
                                            )
                                        )
                                    }

                                    // Icon shown for the expense sub-category
                                    val icon: Int
                                    // Ids not listed here, such as 17 or 100, fall through to
                                    // vector_broadcast.
                                    when (detailObj.getInt("expensesubcategoryid")) {

                                        1 -> icon = R.drawable.vector_taxi
                                        2 -> icon = R.drawable.vector_airplane
                                        3 -> icon = R.drawable.vector_car
                                        4 -> icon = R.drawable.vector_hotel
                                        5 -> icon = R.drawable.vector_toll
                                        6 -> icon = R.drawable.vector_ticket
                                        7 -> icon = R.drawable.vector_invite
                                        8 -> icon = R.drawable.vector_lunch
                                        9 -> icon = R.drawable.vector_visa
                                        10 -> icon = R.drawable.vector_camera
                                        11 -> icon = R.drawable.vector_bus
                                        12 -> icon = R.drawable.vector_dinner
                                        13 -> icon = R.drawable.vector_train
                                        14 -> icon = R.drawable.vector_ferry
                                        15 -> icon = R.drawable.vector_motorcycle
                                        16 -> icon = R.drawable.vector_rent
                                        18 -> icon = R.drawable.vector_breakfast
                                        101 -> icon = R.drawable.vector_suitcase
                                        122 -> icon = R.drawable.vector_ship
                                        else -> icon = R.drawable.vector_broadcast
                                    }

                                    // expensesubcategoryid is passed both directly and through the
                                    // icon chosen from it, while subexpensesubcategoryid is a
                                    // separate key. The boolean argument is always false for
                                    // details built here.
                                    expenseDetail = ExpenseDetail(
                                        detailObj.getInt("expenserequestdetailid"),
                                        detailObj.getInt("requeststatusid"),
                                        detailObj.getInt("subexpensesubcategoryid"),
                                        detailObj.getString("subcategoryname"),
                                        detailObj.getDouble("compensatamount"),
                                        detailObj.getString("billdate"),
                                        detailObj.getString("actualcurrencycode"),
                                        imageList, fieldList, false,
                                        detailObj.getInt("expensesubcategoryid"), icon
                                    )

                                    expenseDetailList.add(expenseDetail)
                                }

                                // getString turns a JSON null into the text "null", which produces
                                // an empty button array. If "button" holds an array, getString
                                // returns its JSON text and JSONArray parses it again; any other
                                // non-array text throws into the catch.
                                val pathValue = expenseObj.getString("button")
                                val jsonArray: JSONArray
                                if (pathValue != "null") {
                                    jsonArray = JSONArray(pathValue)
                                } else {
                                    jsonArray = JSONArray()
                                }

                                // The casts require JSON strings, so a null or numeric date raises
                                // ClassCastException into the catch. Only the part before the
                                // first space is formatted; for example, "D 10:30" keeps "D".
                                val addedDate = expenseObj.get("reqaddeddate") as String
                                val updatedDate = expenseObj.get("requpdateddate") as String
                                val result = addedDate.split(" ")
                                var date = result[0]
                                date = AppUtils.formatDateForDisplay(date)
                                val result1 = updatedDate.split(" ")
                                var date1 = result1[0]
                                date1 = AppUtils.formatDateForDisplay(date1)
                                // Uses the same authKey rule as the log image paths above.
                                val imagePath =
                                    if (expenseObj.getString("imagepath") != "" &&
                                        expenseObj.getString("imagepath") != "null"
                                    ) {
                                        AppConfig.authKey + expenseObj.getString("imagepath")
                                    } else {
                                        "null"
                                    }
                                val requestId = expenseObj.getInt("expenserequestid")
                                val requestByEmployeeId = expenseObj.getInt("employeeid")
                                val requestByEmployeeName = expenseObj.getString("employeename")
                                val senderEmployeeId = expenseObj.getInt("senderid")
                                val senderEmployeeName = expenseObj.getString("sendername")
                                val senderSourceId = expenseObj.getInt("sendersourceid")
                                val senderSourceName = expenseObj.getString("sendersourcename")
                                val requestTypeId = expenseObj.getInt("expenserequesttypeid")
                                val requestTypeName = expenseObj.getString("requesttypename")
                                val currencyCode = expenseObj.getString("actualcurrencycode")
                                val totalAmount = expenseObj.getDouble("totalamount")
                                val compensationAmount = expenseObj.getDouble("compensateamount")
                                val requestStatusId = expenseObj.getInt("requeststatusid")
                                val lanteRix = LanteRix(
                                    date, date1, requestId, requestByEmployeeId,
                                    requestByEmployeeName, imagePath, senderEmployeeId,
                                    senderEmployeeName, senderSourceId, senderSourceName,
                                    requestTypeId, requestTypeName, currencyCode, totalAmount,
                                    compensationAmount, requestStatusId,
                                    jsonArray, expenseDetailList, requestLogList
                                )

                                // Each claim is delivered before later entries are parsed. If a
                                // later entry throws, claims already passed to the view stay
                                // delivered and the catch then reports the error.
                                view.onJsonParsed(lanteRix)
                                view.onSuccess()
                            }
                        } else {
                            view.onSuccess()
                            view.onError("No Request", "-1")
                        }
                    } else {
                        val errorBody = response.errorBody()
                        // The error body must be JSON with an "error" object that holds "message"
                        // and "number". Otherwise the parse throws into the catch.
                        val errorJson = JSONObject(errorBody!!.string()).getJSONObject("error")
                        view.onSuccess()
                        // Calling get(...).toString() also accepts a message that is not a string,
                        // such as a number.
                        val errorMessage = errorJson.get("message").toString()
                        val number = errorJson.getString("number")
                        view.onError(errorMessage, number)
                        view.onComplete()
                    }
                } catch (e: Exception) {
                    view.onSuccess()
                    // If e.message is null, the text "null" is sent as the message.
                    view.onError(e.message.toString(), "-1")
                    view.onComplete()
                }
            }

            // Every transport failure, whatever t holds, is reported with the same fixed message
            // and number "-1".
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.onSuccess()
                view.onError("No internet connection", "-1")
                view.onComplete()
            }
        })
    }
}
