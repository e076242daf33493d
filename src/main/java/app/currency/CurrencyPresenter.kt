/*
 * Drives a SkillsView for an expense-advance form: it loads approvers through
 * ApproverListRepository, fetches the currency conversion list, posts the advance request through
 * HrmsApiService, and checks form input before submission. Each request method calls
 * view.hideLoading before it starts and view.showLoading on each completion path, then passes a
 * list, a change signal or an error message to the view. The currency and submit calls are
 * enqueued with Retrofit, so their callbacks run later. Their JSON is parsed by hand with
 * org.json, and both send FormState.source.
 */
package app.currency

import android.util.Log
import app.approval2.ApproverListRepository
import app.approval2.EntityListCallback
import app.category.model.ExpenseCurrencyModel
import app.skills.view.SkillsView
import io.hrms.ixnodor.AppConfig
import model2.ApprovesModel
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

class CurrencyPresenter(val view: SkillsView) {
    /**
     * The callback is registered before fetchApproverList so the repository has a listener when it
     * reports. On success the whole approver list goes to showSkills. On error only the message is
     * shown and errorNumber is ignored.
     */
    fun loadApprovers(request_param: JsonObject) {
        view.hideLoading()
        var skillsFetcher: ApproverListRepository
        skillsFetcher= ApproverListRepository()
        skillsFetcher.setOnResultOfApproverList(object : EntityListCallback {

            override fun onSuccess(arrayListofApprover: java.util.ArrayList<ApprovesModel>) {
                view.showLoading()
                view.showSkills(arrayListofApprover)
            }
            override fun onError(message: String,errorNumber:String) {
                view.showLoading()
                view.showError(message)
            }
        })
        skillsFetcher.fetchApproverList(request_param)

    }
    /**
     * Builds a list whose index 0 is always the placeholder, so picker position n maps to server
     * entry n-1. For example, two server entries give a list of three.
     */
    fun getCurrencyList() {
        view.hideLoading()
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.getCurrencyConversionList(AppConfig.contentTypeJson, FormState.source ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showLoading()
                // t.message can be null, and then toString shows the text "null".
                view.showError(t.message.toString())
            }
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if (response.isSuccessful) {
                        // body() is asserted non-null, so a null body throws and is reported
                        // through the catch below.
                        val responseobj = response.body()!!.string()

                        var jsonresponse =
                            JSONObject(responseobj)
                        Log.d("res-currencycode",
                            jsonresponse.toString()
                        )

                        // getJSONArray throws when "result" is missing or is not an array, and the
                        // catch turns that into a view error.
                        val jsonarray = jsonresponse.getJSONArray("result")
                        var listofSkills: java.util.ArrayList<ExpenseCurrencyModel>
                        listofSkills= java.util.ArrayList()
                        // placeholder entry shown first in the currency picker
                        val skillsObj = ExpenseCurrencyModel("-1","-1","Select Currency", "",-1.0)
                        listofSkills.add(skillsObj)
                        // An empty result array is reported as "no data", and the list holding
                        // only the placeholder is never shown.
                        if (jsonarray.length() > 0) {
                            for (i in 0 until jsonarray.length()) {
                                // Each entry must carry all five keys. A missing key or a
                                // non-numeric conversionrate throws, which drops the whole list
                                // rather than skipping that entry.
                                val jsonobject = jsonarray.getJSONObject(i)
                                val currencyconversionlogid=jsonobject.getString("currencyconversionlogid")
                                val currencyconversionid=jsonobject.getString("currencyconversionid")
                                val currencyacronym=jsonobject.getString("currencyacronym")
                                val currencycode=jsonobject.getString("currencycode")
                                val conversionrate=jsonobject.getDouble("conversionrate")

                                val skillsObj =
                                    ExpenseCurrencyModel(currencyconversionlogid,
                                        currencyconversionid,
                                        currencyacronym,
                                        currencycode,
                                        conversionrate)
                                listofSkills.add(skillsObj)
                            }
                            view.showLoading()
                           view.showItems(listofSkills)
                        } else {
                            view.showLoading()
                            view.showError("no data")
                        }

                    } else {
                        // Error bodies are read as {"error":{"message":...}}. Any other shape
                        // throws, and the exception text is shown instead.
                        var error = response.errorBody()!!.string()
                        val jsonresponse = JSONObject(error)
                        var jsonerror = jsonresponse.getJSONObject("error")

                       view.showLoading()
                        view.showError(jsonerror.get("message").toString())
                    }

                } catch (ex: java.lang.Exception) {
                    view.showLoading()
                    view.showError(ex.message.toString())
                }
            }
        })

    }

    /**
     * Success needs both HTTP success and result[0].isexecuted set to true, which triggers
     * onSkillsChanged. A false flag shows "not executed".
     */
    fun submitRequest(requestparam: JsonObject) {
        view.hideLoading()
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.createExpenseAdvanceRequest(AppConfig.contentTypeJson, FormState.source, requestparam ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showLoading()
                // Every transport failure, whatever its cause, is reported with this fixed text.
                view.showError("No internet connection")
            }
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if (response.isSuccessful) {
                        val responseobj = response.body()!!.string()
                        val jsonresponse = JSONObject(responseobj)

                        val result = jsonresponse.getJSONArray("result")
                        // getJSONObject(0) throws if result is empty, and the catch reports it.
                        val outputcontext = result.getJSONObject(0)
                        val isexecuted = outputcontext.getBoolean("isexecuted")
                        if (isexecuted) {
                            view.showLoading()
                            view.onSkillsChanged() }
                            else { view.showLoading()
                                view.showError("not executed") }

                        // This showLoading runs after either branch, so on the successful-HTTP
                        // path the view receives it twice.
                        view.showLoading() } else {
                             view.showLoading()
                        val error = response.errorBody()!!.string()
                        val jsonresponse = JSONObject(error)
                        val jsonerror = jsonresponse.getJSONObject("error")
                            view.showError(jsonerror.get("message").toString())
                    }

                } catch (ex: java.lang.Exception) {
                      view. showLoading()
                         view. showError(ex.message.toString())
                }
            }
        })

    }
    /**
     * Checks the fields in order and reports only the first failure. Position 0 is the placeholder
     * added by getCurrencyList, so it counts as no currency. Amount and comment are checked only
     * for emptiness, so whitespace-only text passes.
     */
    fun validateInput(
        selectedCurrencyPosition: Int,
        amount: String,
        comment: String
    ): Boolean {
        if (selectedCurrencyPosition == 0) {
            view. showError("Please select currency")
            return false
        } else if (amount.isEmpty()) {
            view.showError("Please enter amount")
            return false
        } else if (comment.isEmpty()) {
            view.showError("Please enter reason")
            return false
        }
        return true
    }
}
