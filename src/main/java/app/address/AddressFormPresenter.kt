/*
 * Backs an address form through a ListView2. It loads address types, chains the country, state and
 * city lookups, checks the fields locally and saves. Every server call sends the JSON content type
 * and FormState.source. Each response body is a "result" array of displayvalue/displayname pairs,
 * or for the save an isexecuted flag. The caller passes the chosen country's value to loadStates
 * and the chosen state's value to loadCities. saveAddress does not repeat the checks in
 * validateAddress.
 */
package app.address

import address3.ListView2
import app.contact.model2.Result
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState
import spinner.SpinnerModel

/**
 * Backs AddressEditActivity: address types, then the country, state and city lookups that chain
 * through ids, the field checks and the save.
 */
class AddressFormPresenter(val view: ListView2) {

    /**
     * Address type "1" (primary) and "2" (secondary) are offered only while the employee has none
     * of that type yet, or when the address being edited is of that type.
     */
    fun loadAddressTypes(isPrimaryAvailable: Boolean, isSecondaryAvailable: Boolean, addressTypeId: Int) {
        // Every branch below, including failure and parse errors, hides this again.
        view.showLoading()
        ApiClient.createService(HrmsApiService::class.java).getHomeAddressTypes(
            AppConfig.contentTypeJson,
            FormState.source
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoading()
                view.showError("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val jsonArray = JSONObject(response.body()!!.string()).getJSONArray("result")
                        val types = ArrayList<Result>()
                        for (k in 0 until jsonArray.length()) {
                            val item = jsonArray.getJSONObject(k)
                            // Type ids are compared as strings, and any id other than "1" or "2"
                            // is always kept.
                            val typeId = item.getString("displayvalue")
                            // Example: with isPrimaryAvailable true and addressTypeId 2, type 1 is
                            // skipped. With addressTypeId 1, type 1 stays so the edited address
                            // can keep its own type.
                            if (typeId == "1" && isPrimaryAvailable && addressTypeId != 1) continue
                            if (typeId == "2" && isSecondaryAvailable && addressTypeId != 2) continue
                            // The Result is built as (id, name), in the same order as the JSON
                            // keys were read.
                            types.add(Result(typeId, item.getString("displayname")))
                        }
                        // Loading is hidden before the list is handed over, so the view is idle
                        // when it fills the picker.
                        view.hideLoading()
                        view.showRecords(types)
                    } else {
                        view.hideLoading()
                        val errorObj = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                        view.showError(errorObj["message"].toString())
                    }
                } catch (e: Exception) {
                    view.hideLoading()
                    view.showError(e.message.toString())
                }
            }
        })
    }

    // Countries go to showHistory, states to showItems, cities to showPendingItems.
    fun loadCountries(loading: Boolean) {
        // With loading false the call runs silently. Each hide in spinnerCallback checks the same
        // flag, so a show is always paired with a hide.
        if (loading) view.showLoading()
        ApiClient.createService(HrmsApiService::class.java)
            .getAllCountries(AppConfig.contentTypeJson, FormState.source)
            .enqueue(spinnerCallback(loading) { view.showHistory(it) })
    }

    fun loadStates(countryId: String, loading: Boolean) {
        if (loading) view.showLoading()
        // countryId is the displayvalue that loadCountries delivered for the chosen country.
        ApiClient.createService(HrmsApiService::class.java)
            .getStatesByCountryId(AppConfig.contentTypeJson, FormState.source, countryId)
            .enqueue(spinnerCallback(loading) { view.showItems(it) })
    }

    fun loadCities(stateId: String, loading: Boolean) {
        if (loading) view.showLoading()
        // stateId is the displayvalue that loadStates delivered for the chosen state.
        ApiClient.createService(HrmsApiService::class.java)
            .getCityByStateId(AppConfig.contentTypeJson, FormState.source, stateId)
            .enqueue(spinnerCallback(loading) { view.showPendingItems(it) })
    }

    /**
     * One callback shape serves all three lookups. It parses displayvalue/displayname pairs into
     * SpinnerModel and passes the list to deliver, which chooses the view method.
     */
    private fun spinnerCallback(loading: Boolean, deliver: (ArrayList<SpinnerModel>) -> Unit) =
        object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (loading) view.hideLoading()
                view.showError("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val jsonArray = JSONObject(response.body()!!.string()).getJSONArray("result")
                        val models = ArrayList<SpinnerModel>()
                        for (k in 0 until jsonArray.length()) {
                            val item = jsonArray.getJSONObject(k)
                            // The third argument, false, builds each model as not selected.
                            models.add(SpinnerModel(item.getString("displayvalue"), item.getString("displayname"), false))
                        }
                        // Loading is hidden before deliver, so the view is no longer loading when
                        // it receives the list.
                        if (loading) view.hideLoading()
                        deliver(models)
                    } else {
                        if (loading) view.hideLoading()
                        // Error bodies are expected as {"error":{"message":...}}. Any other shape
                        // falls to the catch.
                        val errorObj = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                        view.showError(errorObj["message"].toString())
                    }
                } catch (e: Exception) {
                    if (loading) view.hideLoading()
                    view.showError(e.message.toString())
                }
            }
        }

    // Checks stop at the first failure, so one message is shown per call.
    fun validateAddress(
        addressTypePosition: Int,
        addressLine1: String,
        countryId: Int,
        stateId: Int,
        cityId: Int,
        pincode: String
    ): Boolean {
        // A negative type position means no type was picked; -1 marks an unpicked country, state
        // or city. Example: type 0, a non-empty line, country 5 and state -1 gives "Please select
        // state" and false, and the city and pincode are never checked.
        if (addressTypePosition < 0) {
            view.showError("Please select address type")
            return false
        } else if (addressLine1.isEmpty()) {
            // isEmpty only rejects "". A line made only of spaces passes.
            view.showError("Address line 1 is required")
            return false
        } else if (countryId == -1) {
            view.showError("Please select country")
            return false
        } else if (stateId == -1) {
            view.showError("Please select state")
            return false
        } else if (cityId == -1) {
            view.showError("Please select city")
            return false
        } else if (pincode.isEmpty()) {
            view.showError("Pincode is required")
            return false
        }
        return true
    }

    // A saved address ends the screen through onRefresh.
    fun saveAddress(request_param: JsonObject) {
        // Every branch of the callback hides this again.
        view.showLoading()
        ApiClient.createService(HrmsApiService::class.java).insertUpdateEmployeeAddress(
            AppConfig.contentTypeJson,
            FormState.source,
            request_param
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoading()
                view.showError("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val jsonArray = JSONObject(response.body()!!.string()).getJSONArray("result")
                        view.hideLoading()
                        // Only result[0] is read. If isexecuted is false the user sees a message
                        // and the form stays open.
                        if (jsonArray.getJSONObject(0).getBoolean("isexecuted")) {
                            view.onRefresh()
                        } else {
                            view.showError("Address could not be saved")
                        }
                    } else {
                        view.hideLoading()
                        val errorObj = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                        view.showError(errorObj["message"].toString())
                    }
                } catch (e: Exception) {
                    // A null exception message shows as the text "null".
                    view.hideLoading()
                    view.showError(e.message.toString())
                }
            }
        })
    }
}
