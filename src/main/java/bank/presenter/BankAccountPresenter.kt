/*
 * Sends bank account requests through HrmsApiService and reports each outcome to a
 * ProfileCallback. Every request passes AppConfig.contentTypeJson and FormState.source first and
 * runs asynchronously through enqueue. A successful body must be a JSON object holding a "result"
 * array. List requests turn each element's displayvalue and displayname into Result or
 * SpinnerModel items, while the mandate and save requests read a flag from the first element only.
 * validateInput makes no network call; it checks form values locally and reports the first one
 * that fails.
 */
package bank.presenter

import app.profile.ProfileCallback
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
import app.contact.model2.Result

/**
 * Runs bank account requests against a ProfileCallback. Network failure, error body and parse
 * exception each end in dismissProgress followed by showMessage with the error text.
 */
class BankAccountPresenter(private val view: ProfileCallback) {

    /**
     * Passes showLanguageDetails the server's account types behind one placeholder, so a result
     * array of N entries gives a list of N+1 items. An empty array gives only the placeholder.
     */
    fun loadAccountTypes(isProgress: Boolean) {
        if (isProgress)
            // With isProgress false, showProgress is skipped, but dismissProgress is still called when the
            // request ends.
            getView().showProgress()
        val loginService: HrmsApiService = ApiClient.createService(HrmsApiService::class.java)
        val responseCall = loginService.getAccountTypes(AppConfig.contentTypeJson, FormState.source)
        responseCall.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                getView().dismissProgress()
                getView().showMessage(t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // The body is asserted non-null, so a missing body throws and is reported
                        // through the catch block like any parse error.
                        val responseString: String = response.body()!!.string()
                        // getJSONArray throws when "result" is missing or is not an array, which
                        // also ends in the catch path.
                        val result: JSONArray = JSONObject(responseString).getJSONArray("result")
                        val languagesList: ArrayList<Result> = ArrayList()
                        // Placeholder entry listed before the server's account types
                        languagesList.add(Result("-1", "Select Account Type"))
                        var x = 0
                        val arraySize: Int = result.length()
                        while (x < arraySize) {
                            val resultObject: JSONObject = result.getJSONObject(x)
                            // Each element needs displayvalue and displayname, passed to Result in
                            // that order. For example, {"displayvalue":"3","displayname":"A"}
                            // becomes Result("3","A"), placed after the placeholder in server
                            // order.
                            languagesList.add(Result(resultObject.getString("displayvalue"), resultObject.getString("displayname")))
                            x++
                        }
                        getView().dismissProgress()
                        getView().showLanguageDetails(languagesList)
                    } else {
                        // A non-success status expects a body shaped as {"error":{"message":...}}.
                        // Any other shape throws inside this branch, and the exception text is
                        // shown instead of the server message.
                        val responseErrorString: String = response.errorBody()!!.string()
                        val errorObject: JSONObject = JSONObject(responseErrorString).getJSONObject("error")
                        getView().dismissProgress()
                        getView().showMessage(errorObject.get("message").toString())
                    }
                } catch (ex: Exception) {
                    getView().dismissProgress()
                    getView().showMessage(ex.message.toString())
                }
            }
        })
    }

    /**
     * Sends request_param to getAllBankMaster and gives showLanguageSummaries the entries as
     * SpinnerModel items, each built with false as its third argument. Unlike the two load
     * methods, it always calls showProgress first.
     */
    fun saveBankAccount(request_param: JsonObject, isFirst: Boolean) {
        getView().showProgress()
        val loginService: HrmsApiService = ApiClient.createService(HrmsApiService::class.java)
        val responseCall = loginService.getAllBankMaster(AppConfig.contentTypeJson, FormState.source, request_param)
        responseCall.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                getView().dismissProgress()
                getView().showMessage(t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val responseString: String = response.body()!!.string()
                        val result: JSONArray = JSONObject(responseString).getJSONArray("result")
                        val languagesList: ArrayList<SpinnerModel> = ArrayList()
                        var x = 0
                        val arraySize: Int = result.length()
                        while (x < arraySize) {
                            val resultObject: JSONObject = result.getJSONObject(x)
                            // With isFirst set, only the entries with values 88 and 16 are listed
                            if (isFirst) {
                                // Example: with isFirst true and displayvalues "16", "5", "88" in
                                // that order, the list holds two items, "16" then "88". With
                                // isFirst false it holds all three.
                                if (resultObject.getString("displayvalue") == "88" || resultObject.getString("displayvalue") == "16")
                                    languagesList.add(SpinnerModel(resultObject.getString("displayvalue"), resultObject.getString("displayname"), false))
                            } else
                                languagesList.add(SpinnerModel(resultObject.getString("displayvalue"), resultObject.getString("displayname"), false))

                            x++
                        }
                        getView().dismissProgress()
                        getView().showLanguageSummaries(languagesList)
                    } else {
                        val responseErrorString: String = response.errorBody()!!.string()
                        val errorObject: JSONObject = JSONObject(responseErrorString).getJSONObject("error")
                        getView().dismissProgress()
                        getView().showMessage(errorObject.get("message").toString())
                    }
                } catch (ex: Exception) {
                    getView().dismissProgress()
                    getView().showMessage(ex.message.toString())
                }
            }
        })
    }

    /**
     * Reports the mandate flag through setLoading. A success response whose body parses always
     * reaches setLoading, either with the first element's ismandate or with false.
     */
    fun loadMandateStatus(isProgress: Boolean) {
        if (isProgress)
            getView().showProgress()
        val loginService: HrmsApiService = ApiClient.createService(HrmsApiService::class.java)
        val responseCall = loginService.getJupiterMandate(AppConfig.contentTypeJson, FormState.source)
        responseCall.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                getView().dismissProgress()
                getView().showMessage(t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val responseString: String = response.body()!!.string()
                        val result: JSONArray = JSONObject(responseString).getJSONArray("result")
                        // An empty result counts as no mandate rather than an error, so no message
                        // is shown in that case.
                        if (result.length() > 0) {
                            val objectResult: JSONObject = result.getJSONObject(0)
                            getView().dismissProgress()
                            // getBoolean throws when ismandate is missing or not a boolean, which
                            // ends in the catch with the exception text.
                            getView().setLoading(objectResult.getBoolean("ismandate"))
                        } else {
                            getView().dismissProgress()
                            getView().setLoading(false)
                        }
                    } else {
                        val responseErrorString: String = response.errorBody()!!.string()
                        val errorObject: JSONObject = JSONObject(responseErrorString).getJSONObject("error")
                        getView().dismissProgress()
                        getView().showMessage(errorObject.get("message").toString())
                    }
                } catch (ex: Exception) {
                    getView().dismissProgress()
                    getView().showMessage(ex.message.toString())
                }
            }
        })
    }

    /**
     * Every response handler in this class reaches the callback through this accessor, which
     * returns the constructor's view.
     */
    fun getView(): ProfileCallback {
        return view
    }

    /**
     * Sends request_param to insertUpdateEmployeeBankDetail and always calls showProgress first. A
     * success is reported through onRetry, not a message, and a false flag shows a fixed text
     * instead of any server text.
     */
    fun confirmBankAccount(request_param: JsonObject) {
        getView().showProgress()
        val loginService: HrmsApiService = ApiClient.createService(HrmsApiService::class.java)
        val responseCall = loginService.insertUpdateEmployeeBankDetail(AppConfig.contentTypeJson, FormState.source, request_param)
        responseCall.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                getView().dismissProgress()
                getView().showMessage(t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val responseString: String = response.body()!!.string()
                        val result: JSONArray = JSONObject(responseString).getJSONArray("result")
                        // optBoolean accepts a JSON boolean true or the string "true"; anything else
                        // counts as not executed. An empty result array throws into the catch.
                        if (result.getJSONObject(0).optBoolean("isexecuted")) {
                            getView().dismissProgress()
                            getView().onRetry()
                        } else {
                            getView().dismissProgress()
                            getView().showMessage("Unable to save bank details")
                        }
                    } else {
                        val responseErrorString: String = response.errorBody()!!.string()
                        val errorObject: JSONObject = JSONObject(responseErrorString).getJSONObject("error")
                        getView().dismissProgress()
                        getView().showMessage(errorObject.get("message").toString())
                    }
                } catch (ex: Exception) {
                    getView().dismissProgress()
                    getView().showMessage(ex.message.toString())
                }
            }
        })
    }

    /**
     * Checks the fields in a fixed order and shows a message only for the first failure. For
     * example, bankName -1 with an empty branchName reports only the bank message. The bank
     * selector treats -1 as unselected, while the account type selector treats 0 as unselected.
     * The string checks use isEmpty, so a value made only of spaces passes.
     */
    fun validateInput(
        bankName: Int,
        branchName: String,
        accountHolderName: String,
        accountNumber: String,
        accounttype: Int,
        ifscCode: String
    ): Boolean {
        return if (bankName == -1) {
            getView().showMessage("Please select bank name")
            false
        } else if (branchName.isEmpty()) {
            getView().showMessage("Branch name is required")
            false
        } else if (accountHolderName.isEmpty()) {
            getView().showMessage("Account holder name is required")
            false
        } else if (accountNumber.isEmpty()) {
            getView().showMessage("Account number is required")
            false
        } else if (accounttype == 0) {
            getView().showMessage("Please select account type")
            false
        } else if (ifscCode.isEmpty() || ifscCode == "-1@1") {
            getView().showMessage("IFSC is required")
            false
        } else {
            true
        }
    }
}
