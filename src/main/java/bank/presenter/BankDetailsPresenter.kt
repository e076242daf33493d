/*
 * Ties bank detail loading and deletion to a ProfileNavigator. loadBankDetails registers a
 * BankDetailsListener on a new BankDetailsLoader, calls fetchBankDetails, and turns each listener
 * outcome into navigator calls. deleteBankDetail sends its own HrmsApiService request and reports
 * through onLanguageSelected or showMessage. The navigator methods onNext, onCancel, onSubmit,
 * onPrevious and onBack are driven purely by these outcomes.
 */
package bank.presenter

import app.bank.details.BankDetailsListener
import app.bank.details.BankDetailsLoader
import app.profile.ProfileNavigator
import employee.bank.EmpBankDetailsModel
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

class BankDetailsPresenter(private val view: ProfileNavigator) {

    fun loadBankDetails(request_param: JsonObject, isViewOnly: String) {
        // onNext runs before the loader starts. Then exactly one listener outcome follows:
        // onCancel after the data is shown, onSubmit when the result is empty, or
        // onPrevious/onBack on error.
        getView().onNext()
        val loader = BankDetailsLoader()
        // The listener is set before fetchBankDetails runs, so that results from the fetch find a
        // handler already registered.
        loader.setListener(object : BankDetailsListener {
            override fun onBankDetailsLoaded(arrayListofBankDetails: ArrayList<EmpBankDetailsModel>) {
                getView().showLanguageEntries(arrayListofBankDetails)
                getView().onCancel()
            }

            // The list passed here is ignored. Only onSubmit runs, and no message is shown.
            override fun onBankDetailsEmpty(arrayListofBankDetails: ArrayList<EmpBankDetailsModel>) {
                getView().onSubmit()
            }

            override fun onError(message: String, errorNumber: String) {
                // Error number "2" goes to onPrevious and any other value goes to onBack. In both
                // cases the message is shown afterwards.
                if (errorNumber == "2")
                    getView().onPrevious()
                else
                    getView().onBack()
                getView().showMessage(message)
            }
        })
        loader.fetchBankDetails(request_param, isViewOnly)
    }

    fun getView(): ProfileNavigator {
        return view
    }

    /**
     * Deletes one record by employeebankid. On success, onLanguageSelected receives that same id,
     * the caller's position and the text "Deleted". Unlike loadBankDetails, no navigator call
     * comes before the request.
     */
    fun deleteBankDetail(employeebankid: String, position: Int) {
        val loginService: HrmsApiService = ApiClient.createService(HrmsApiService::class.java)
        val responseCall = loginService.deleteEmployeeBankDetail(AppConfig.contentTypeJson, FormState.source, employeebankid)
        responseCall.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                getView().onBack()
                getView().showMessage(t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val responseString: String = response.body()!!.string()
                        val result: JSONArray = JSONObject(responseString).getJSONArray("result")
                        // getBoolean throws if isexecuted is missing or not a boolean, and an
                        // empty result array also throws. Both cases end in the catch with onBack.
                        // A false value shows errormsg from the same first element.
                        if (result.getJSONObject(0).getBoolean("isexecuted"))
                            getView().onLanguageSelected(employeebankid, position, "Deleted")
                        else {
                            val errorObject: JSONObject = result.getJSONObject(0)
                            getView().showMessage(errorObject.get("errormsg").toString())
                        }
                    } else {
                        // An error status only shows the server message. onBack is called on
                        // network failure and on exceptions, but not here.
                        val responseErrorString: String = response.errorBody()!!.string()
                        val errorObject: JSONObject = JSONObject(responseErrorString).getJSONObject("error")
                        getView().showMessage(errorObject.get("message").toString())
                    }
                } catch (ex: Exception) {
                    getView().onBack()
                    getView().showMessage(ex.message.toString())
                }
            }
        })
    }
}
