/*
 * Drives an address screen through a SubmitView. It loads the employee's addresses through
 * AddressRepository and deletes one through HrmsApiService. The list load shows progress and hides
 * it in every callback. Deletion shows no progress: it ends either in onResult for the removed row
 * or in a message.
 */
package app.address

import address.AddressListCallback
import address.AddressRepository
import address2.AddressModel
import address3.SubmitView
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

/**
 * Loads the employee's addresses for AddressFragment through AddressRepository and deletes one.
 * Error number "-1" marks a local parse failure, "2" no connection.
 */
class AddressEditPresenter(val view: SubmitView) {

    // Reloads the address list; isViewOnly is handed to every AddressModel built.
    fun submitAddress(request_param: JsonObject, isViewOnly: String) {
        // Each of the three repository callbacks below hides this progress.
        view.showProgress()
        // A new repository is made on each call, and its callback is set before fetchAddresses so
        // that results have somewhere to go.
        val repository = AddressRepository()
        repository.setCallback(object : AddressListCallback {
            // This and onAddressesLoaded both hide progress and hand their list to showList, so
            // the view treats the two the same way.
            override fun onNoAddresses(noAddresses: ArrayList<AddressModel>) {
                view.hideProgress()
                view.showList(noAddresses)
            }

            // The error number is not used here. The view gets onFailure first and then the
            // message text.
            override fun onError(msg: String, no: String) {
                view.hideProgress()
                view.onFailure()
                view.showMessage(msg)
            }

            override fun onAddressesLoaded(List: ArrayList<AddressModel>) {
                view.hideProgress()
                view.showList(List)
            }
        })
        repository.fetchAddresses(request_param, isViewOnly)
    }

    // Deletes one address; onResult gets the row position so the view can drop that row.
    fun deleteAddress(employeeAddressId: String, addressId: String, position: Int) {
        ApiClient.createService(HrmsApiService::class.java).deleteEmployeeAddress(
            AppConfig.contentTypeJson,
            FormState.source,
            employeeAddressId,
            addressId
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showMessage("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // Success needs both HTTP 2xx and result[0].isexecuted being true. A
                        // missing or empty result array throws, and the catch turns that into a
                        // message.
                        val result = JSONObject(response.body()!!.string()).getJSONArray("result")
                        if (result.getJSONObject(0).getBoolean("isexecuted")) {
                            view.onResult(employeeAddressId, position, "Deleted")
                        } else {
                            view.showMessage("Address could not be deleted")
                        }
                    } else {
                        // Non-2xx bodies are read as {"error":{"message":...}}. Any other shape
                        // throws and is reported by the catch below.
                        val error = JSONObject(response.errorBody()!!.string())
                        val errorObj = error.getJSONObject("error")
                        view.showMessage(errorObj["message"].toString())
                    }
                } catch (e: Exception) {
                    // A null exception message shows as the text "null".
                    view.showMessage(e.message.toString())
                }
            }
        })
    }
}
