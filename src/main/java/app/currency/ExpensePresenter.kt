/*
 * Drives a compensator's expense screens through a BankDetailsView. It checks whether the user is
 * a compensator and fetches a request count, an expense book with per-subcategory percentage
 * shares, a dashboard summary and a wallet balance. Each fetch builds a Retrofit call, queues it,
 * parses a JSON object whose "result" array carries the rows, and pushes models to the view from
 * the callback. Server errors come from an "error" object holding "message" and "number"; parse
 * exceptions, empty results and transport failures report the number "-1". A dashboard error
 * status chains into checkCompensator, so the two requests run one after the other.
 */
package app.currency

import android.util.Log
import bank.view.BankDetailsView
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import com.google.gson.JsonObject
import session.FormState
import ixnodor.expense.ExpenseBookModel
import ixnodor.expense.ExpenseDashboardModel
import ixnodor.expense.PercentageModel
import io.hrms.ixnodor.R

/**
 * Keeps no state besides the view, so its methods can be called in any order; each one builds a
 * fresh service and call.
 */
class ExpensePresenter(val view : BankDetailsView) {
    /**
     * Reads only the first result row's "iscompensator" flag. An empty result is reported as "no
     * request", and setMandate is not called then.
     */
    fun checkCompensator(){
        val service = ApiClient.createService(HrmsApiService::class.java)

        val call = service.checkIsCompensator(
            AppConfig.contentTypeJson ,
            FormState.source )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val rresponse = JSONObject(response.body()!!.string())
                        Log.d("res-count", rresponse.toString())
                        val result = rresponse.getJSONArray("result")
                        if (result.length() > 0){
                            val data = result.getJSONObject(0)
                            view.setMandate(data.getBoolean("iscompensator"))
                        }
                        else{
                            view.showMessage("no request","-1")
                            view.onDeleteSuccess()
                        }


                    } else {
                        // If the error body is not JSON with an "error" object holding both
                        // "message" and "number", this throws, and the catch reports the exception
                        // text with "-1".
                        val jObjError = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                        view.onDeleteSuccess()
                        view.showError()
                        view.showMessage(jObjError.get("message").toString(),jObjError.getString("number"))
                    }
                } catch (e: Exception) {
                    // This catch covers a null body, invalid JSON, missing keys and wrong value
                    // types anywhere in the success or error branch above.
                    view.showMessage(e.message.toString(),"-1")
                    view.onDeleteSuccess()
                    view.showError()
                }


            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showMessage("No internet connection", "-1")
                view.onDeleteSuccess()
                view.showError()
            }
        })
    }

    /**
     * Passes the status id through unchanged and hands the first row's "requestcount" to
     * showAccountTypeError; any later rows are ignored.
     */
    fun fetchRequestCount(requeststatusid:String){
        val service = ApiClient.createService(HrmsApiService::class.java)

        val call = service.getCompensatorRequestCount(
            AppConfig.contentTypeJson ,
            FormState.source ,
            requeststatusid)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val rresponse = JSONObject(response.body()!!.string())
                        Log.d("res-count", rresponse.toString())
                        val result = rresponse.getJSONArray("result")
                        if (result.length() > 0){
                            val data = result.getJSONObject(0)
                            view.showAccountTypeError(data.getInt("requestcount"))
                        }
                        else{
                            view.showMessage("no request","-1")
                            view.onDeleteSuccess()
                        }


                    } else {
                        val jObjError = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                        view.onDeleteSuccess()
                        view.showError()
                        view.showMessage(jObjError.get("message").toString(),jObjError.getString("number"))
                        Log.d("message", jObjError.get("message").toString())


                    }
                } catch (e: Exception) {
                    view.showMessage(e.message.toString(),"-1")
                    view.onDeleteSuccess()
                    view.showError()
                }


            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showMessage("No internet connection", "-1")
                view.onDeleteSuccess()
                view.showError()
            }
        })
    }

    /**
     * Unlike fetchExpenseDashboard, this does not call onSaveSuccess first. An empty result only
     * calls showEmpty, without onDeleteSuccess.
     */
    fun fetchExpenseBook(requestparam: JsonObject){

        val service = ApiClient.createService(HrmsApiService::class.java)

        val call = service.getExpenseBook(
            AppConfig.contentTypeJson ,
            FormState.source,
            requestparam )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val rresponse = JSONObject(response.body()!!.string())
                        Log.d("res-expenseBook", rresponse.toString())
                        val result = rresponse.getJSONArray("result")
                        val data = ArrayList<ExpenseBookModel>()
                        val data1 = ArrayList<PercentageModel>()
                        if(result.length()>0){

                            // Every row's amount must be in the total before any share can be
                            // computed, so percentages are derived after the loop rather than per
                            // row.
                            var total = 0.0
                            for (i in 0 until result.length()){
                                val obj = result.getJSONObject(i)
                                // Each amount is summed with its fractional part, so the total
                                // passed to toPercentages matches the exact sum.
                                total+=obj.getDouble("compensatamount")
                                val id = obj.getInt("expensesubcategoryid")


                                // icon resource for the expense subcategory
                                val icon =  when (id) {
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
                                    else -> R.drawable.ic_expense_other
                                }

                                // The two id fields are kept as strings, while the amount stays a
                                // Double for the percentage step. Rows keep the server's order,
                                // and the percentage list mirrors that order.
                                data.add(ExpenseBookModel(obj.getString("subexpensesubcategoryid"),
                                    obj.getString("subexpensecategoryid"),
                                    obj.getDouble("compensatamount"),
                                    obj.getString("subcategoryname"),
                                    obj.getInt("expensesubcategoryid"), icon))
                            }

                            // total is a Double, so this resolves to the private Double overload
                            // below, not the public Int one. Shares are rounded one by one, so
                            // they need not add up to 100: three rows of 100.0 give a total of
                            // 300.0 and 33.33 per row, each rounded to 33, which sums to 99.
                            data1.addAll(toPercentages(data,total))


                            // data and data1 have the same size and order, so index i of one
                            // belongs to index i of the other.
                            view.showBankAndBranchLists(data,data1)

                            view.showProgress()






                        }
                        else  view.showEmpty()

                    } else { val jObjError = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                        view.onDeleteSuccess()
                        view.showError()
                        view.showMessage(jObjError.get("message").toString(),jObjError.getString("number"))}
                } catch (e: Exception) {
                    view.showMessage(e.message.toString(),"-1")
                    view.onDeleteSuccess()
                    view.showError()
                }


            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showMessage("No internet connection", "-1")
                view.onDeleteSuccess()
                view.showError()
            }
        })
    }

    /**
     * Calls onSaveSuccess before queuing. The success branch with rows calls neither
     * onDeleteSuccess nor showError.
     */
    fun fetchExpenseDashboard(employeeId:String){
        view.onSaveSuccess()
        val service = ApiClient.createService(HrmsApiService::class.java)

        val call = service.getExpenseDashboardCount(
            AppConfig.contentTypeJson ,
            FormState.source,
            employeeId )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val rresponse = JSONObject(response.body()!!.string())
                        Log.d("res-expensedashboard", rresponse.toString())
                        val result = rresponse.getJSONArray("result")
                        if (result.length() > 0 ) {

                            for (i in 0 until result.length()){
                                val obj = result.getJSONObject(i)
                                // spendlimit must be an integer in the JSON, or getInt throws into
                                // the catch.
                                val spendLimit = obj.getInt("spendlimit")
                                // Math.round on a Double gives a Long. Multiplying by 100f makes
                                // the share Float math, and Math.round on a Float gives an Int.
                                // Example: a limit of 5000 and 1234.6 compensated rounds to 1235,
                                // then 1235*100/5000 = 24.7, shown as 25. A zero limit yields 0
                                // instead of dividing.
                                val compensatedAmount = Math.round(obj.getDouble("compensatedamount"))
                                // showDetails is called once per row, so a result with several
                                // rows updates the view several times in row order.
                                view.showDetails(ExpenseDashboardModel(spendLimit,
                                    compensatedAmount.toInt(),
                                    obj.getString("pendingclaimrequest"),
                                    if (spendLimit != 0) Math.round(compensatedAmount*100f/spendLimit) else 0

                                ))
                            }
                        }
                        else {    view.showMessage("no data","-1")
                            view.onDeleteSuccess()}



                    } else { val jObjError = JSONObject(response.errorBody()!!.string()).getJSONObject("error")

                        // An error status does not show the error state here. Instead it queues
                        // checkCompensator, whose own response later sets the mandate or reports
                        // its errors, and the message below is shown at once without waiting for
                        // it.
                        checkCompensator()
                        Log.d("eroorrcode", jObjError.toString())
                        view.showMessage(jObjError.get("message").toString(),jObjError.getString("number"))}
                } catch (e: Exception) {
                    view.showMessage(e.message.toString(),"-1")
                    view.onDeleteSuccess()
                    view.showError()
                }


            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showMessage("No internet connection", "-1")
                view.onDeleteSuccess()
                view.showError()

            }
        })
    }

    fun fetchWalletBalance(employeeid:String){
        val service = ApiClient.createService(HrmsApiService::class.java)

        val call = service.getWalletAmount(
            AppConfig.contentTypeJson ,
            FormState.source,
            employeeid )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val rresponse = JSONObject(response.body()!!.string())
                        Log.d("res-walletbal", rresponse.toString())
                        val result = rresponse.getJSONArray("result")
                        if (result.length() > 0 ) {

                            val obj = result.getJSONObject(0)
                            view.showAmount(obj.getString("balance").toDouble())
                            // Among these fetches, only this success path calls hideProgress.
                            view.onDeleteSuccess()
                            view.hideProgress()
                        }
                        else {    view.showMessage("no data","-1")
                            view.onDeleteSuccess()}



                    } else { val jObjError = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                        view.onDeleteSuccess()
                        view.showError()
                        view.showMessage(jObjError.get("message").toString(),jObjError.getString("number"))}
                } catch (e: Exception) {
                    view.showMessage(e.message.toString(),"-1")
                    view.onDeleteSuccess()
                    view.showError()
                }


            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showMessage("No internet connection", "-1")
                view.onDeleteSuccess()
                view.showError()

            }
        })
    }

    /**
     * This public Int-total variant is not the one chosen by fetchExpenseBook, because that call
     * passes a Double. A Double amount divided by an Int is still Double division, so 150.0 of a
     * total of 200 gives 75.0, rounded to 75. It also logs each unrounded share.
     */
    fun toPercentages(input: ArrayList<ExpenseBookModel>, total : Int): ArrayList<PercentageModel> {
        val result = arrayListOf<PercentageModel>()
        for (i in 0 until input.size) {
            val percentage = (input[i].compensatamount * 100) / (total)
            val percentageValue =  Math.round(percentage)
            Log.d("percentage", percentage.toString())
            result.add(PercentageModel(percentageValue))
        }

        return result
    }

    /**
     * Each share is rounded to the nearest whole percent with Math.round on a Double, giving a
     * Long. If every amount is 0.0, the total is 0.0, each 0.0/0.0 is NaN, and Math.round turns
     * NaN into 0.
     */
    private fun toPercentages(input: ArrayList<ExpenseBookModel>, total: Double): ArrayList<PercentageModel> {
        val result = arrayListOf<PercentageModel>()
        for (row in input) {
            result.add(PercentageModel(Math.round((row.compensatamount * 100) / total)))
        }
        return result
    }
}
