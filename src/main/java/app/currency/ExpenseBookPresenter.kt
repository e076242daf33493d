/*
 * Loads an expense passbook for the filter in a caller-built JSON body and turns each returned row
 * into an ExpensePassBookModel with its parsed attachment list, its attachment count and a
 * subcategory icon. It then hands the list to the BankSelectView. The view is told onSaveSuccess
 * before the request is queued, and onDeleteSuccess on every outcome after it: a filled list, an
 * empty result, an error status, a parse exception or a transport failure. Server errors are read
 * from the "message" field of an "error" object in the error body.
 */
package app.currency

import android.util.Log
import bank.view.BankSelectView
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import com.google.gson.JsonObject
import session.FormState
import ixnodor.expense.ExpensePassBookModel
import io.hrms.ixnodor.R

/**
 * Keeps no state besides the view, and each call builds its own service and call, so nothing is
 * shared between requests.
 */
class ExpenseBookPresenter(val view : BankSelectView) {
    /**
     * Runs asynchronously: the method returns right after enqueue, and every view update happens
     * later in the callback below.
     */
    fun fetchExpenseBookWithAttachments(requestparam: JsonObject){
        view.onSaveSuccess()
        val service = ApiClient.createService(HrmsApiService::class.java)

        val call = service.getExpensePassbook(
            AppConfig.contentTypeJson ,
            FormState.source,
            requestparam )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // The body must be a JSON object with a "result" array. A missing body,
                        // invalid JSON or a missing key throws, and the catch below reports the
                        // exception's message.
                        val rresponse = JSONObject(response.body()!!.string())
                        Log.d("res-expenseBook", rresponse.toString())
                        val result = rresponse.getJSONArray("result")
                        val data = ArrayList<ExpensePassBookModel>()
                        if(result.length()>0){

                            for (i in 0 until result.length()){

                                val obj = result.getJSONObject(i)
                                // The attachment field holds the array as JSON text rather than as
                                // a nested array, so it is parsed separately. Text that is not a
                                // JSON array throws and drops the whole list.
                                val attachment = obj.getString("attachment")
                                // a "null" attachment field means no attachments
                                val attachments = if (attachment != "null") JSONArray(attachment) else JSONArray()
                                val id = obj.getInt("expensesubcategoryid")


                                // icon resource for the expense subcategory
                                val icon =   when (id) {
                                    // Ids not listed here, such as 17 or 100, fall through to
                                    // ic_expense_other.
                                    1 -> R.drawable.ic_expense_airfare
                                    2 -> R.drawable.ic_expense_train
                                    3 -> R.drawable.ic_expense_bus
                                    4 -> R.drawable.ic_expense_taxi
                                    5 -> R.drawable.ic_expense_self_driven
                                    6 -> R.drawable.ic_expense_vehicle_repair
                                    7 -> R.drawable.ic_expense_fuel
                                    8 -> R.drawable.ic_expense_parking
                                    9 -> R.drawable.ic_expense_hotel_accomodation
                                    10 -> R.drawable.ic_expense_education_traning
                                    11 -> R.drawable.ic_expense_conference
                                    12 -> R.drawable.ic_expense_entertainment
                                    13 -> R.drawable.ic_expense_restaurant
                                    14 -> R.drawable.ic_expense_cooking_gas
                                    15 -> R.drawable.ic_expense_electricity
                                    16 -> R.drawable.ic_expense_phone_bill
                                    18 -> R.drawable.ic_expense_internet
                                    101 -> R.drawable.ic_expense_stationary
                                    122 -> R.drawable.ic_expense_health
                                    else -> R.drawable.ic_expense_other}


                                // The count is passed as text: a row whose attachment array has
                                // two entries yields "2", and a "null" attachment yields "0".
                                data.add(ExpensePassBookModel(obj.getString("subcategoryname"),
                                    obj.getString("billdate"),
                                    obj.getString("compensatamount"),
                                    attachments,
                                    attachments.length().toString(),
                                    id, icon))

                            }
                            // The list reaches the view only after every row has parsed, so a bad
                            // row leaves no partial list on screen.
                            view.onDeleteSuccess()
                            view.showBranchList(data)
                            view.showProgress()

                        }
                        else {
                            // An empty result array is not treated as an error: the view shows its
                            // empty state and no message.
                            view.onDeleteSuccess()
                            view.showEmpty()
                        }

                    } else { val jObjError = JSONObject(response.errorBody()!!.string()).getJSONObject("error")

                        // If the error body is not JSON with an "error" object, the constructor
                        // above throws, and the catch shows that exception's text instead.
                        view.showError()
                        view.onDeleteSuccess()

                        view.showMessage(jObjError.get("message").toString())}
                } catch (e: Exception) {

                    view.showError()
                    view.onDeleteSuccess()

                    view.showMessage(e.message.toString())
                }


            }
            // Any transport failure, whatever its cause, shows the same fixed message; the
            // Throwable is not read.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showError()
                view.onDeleteSuccess()
                view.showMessage("No internet connection")
            }
        })



    }
}
