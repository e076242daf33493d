/*
 * Fetches expense compensator requests for one request status and delivers them as a flat list
 * with date header rows interleaved among request rows. A header row goes in before a request
 * whenever that request's formatted date differs from the previous request's, so the list reads as
 * groups by date. setListener must be called first because the listener is lateinit. An empty
 * result is reported as a successful empty list, while HTTP errors and parse exceptions go to
 * onError.
 */
package app.approval2

import android.util.Log
import app.text.AppUtils
import io.hrms.ixnodor.AppConfig
import model.expense.ExpenseCompensatorModel
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

class CompensatorListFetcher{
    private lateinit var onResultOfCompansatorRequest: CompensatorListListener

    fun fetchCompensators(requeststatusid: String){
        ApiClient.createService(HrmsApiService::class.java).getCompensatorRequests(
            contentType = AppConfig.contentTypeJson,
            authorization = FormState.source,
            requestStatusId=requeststatusid).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                onResultOfCompansatorRequest.onError("No internet connection", "-1")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val responseJson = response.body()!!.string()
                        val jObject = JSONObject(responseJson)
                        Log.d("res-compansatorlist",jObject.toString())
                        val messageArrayObject = jObject.getJSONArray("result")
                        val lst: ArrayList<ExpenseCompensatorModel> = ArrayList()
                        // Holds the previous request's formatted date and starts empty, so the
                        // first request gets a header unless its formatted date is also empty.
                        var dd: String?=""
                        if(messageArrayObject.length()>0){
                            for (groupIndex in 0 until messageArrayObject.length()) {
                                val anyGroup = messageArrayObject.getJSONObject(groupIndex)
                                val updateddate=anyGroup.getString("updateddate").split(" ")[0]
                                val udddate =AppUtils.formatDateWithPattern(updateddate)
                                // Insert a date header whenever the date changes
                                if(dd!=udddate){
                                    // Header rows have "-1" as the first argument and true as the
                                    // last, and carry the formatted date.
                                    lst.add(ExpenseCompensatorModel("-1","","","",udddate,"","","",false,"",false,true))
                                }
                                // Empty or null paths become the text "null"; others are prefixed
                                // with AppConfig.authKey.
                                val imagepath=if(anyGroup.getString("imagepath").isEmpty() || anyGroup.getString("imagepath")=="null") "null" else AppConfig.authKey+anyGroup.getString("imagepath")
                                // Recomputed the same way as udddate, so the next iteration
                                // compares like with like.
                                dd=AppUtils.formatDateWithPattern(anyGroup.getString("updateddate").split(" ")[0])
                                lst.add(ExpenseCompensatorModel(
                                    expenseRequestId = anyGroup.getString("expenserequestid"),
                                    fullName = anyGroup.getString("fullname"),
                                    imagePath = imagepath,
                                    employeeId = anyGroup.getString("employeeid"),
                                    updatedDate = anyGroup.getString("updateddate") ,
                                    transactionAmount = anyGroup.getString("transactionamount"),
                                    expenseRequestTypeId = anyGroup.getString("expenserequesttypeid"),
                                    expenseCompensateId = anyGroup.getString("expensecompensateid"),
                                    isCompensated = anyGroup.getBoolean("iscompensated"),
                                    compensatorName=anyGroup.getString("compensatorname"),
                                    showButton = anyGroup.getBoolean("showbutton") ,
                                    isDateDisplay = false
                                  ))
                            }
                        }
                        // Also reached for an empty result, so the listener gets an empty list
                        // rather than an error.
                        onResultOfCompansatorRequest.onSuccess(lst)
                    }
                    else{
                        // Error bodies are read as an error object with message and number; any
                        // other shape ends in the catch with "-1".
                        val errorMessage = response.errorBody()!!
                        val responseJson = errorMessage.string()
                        val jobjectError = JSONObject(responseJson).getJSONObject("error")
                        val errormessage = jobjectError.get("message").toString()
                        val errorNumber = jobjectError.getString("number").toString()
                        onResultOfCompansatorRequest.onError(errormessage, errorNumber)
                    }
                }catch (e: Exception) {
                    onResultOfCompansatorRequest.onError(e.message.toString(), "-1")
                }
            }
        })
    }

    fun setListener(onResultOfCompansatorRequest: CompensatorListListener) {
        this.onResultOfCompansatorRequest = onResultOfCompansatorRequest
    }
}
