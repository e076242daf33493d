/*
 * Sends a compensator request and loads the list of transaction modes through Retrofit calls to
 * HrmsApiService, reporting the outcome to a HolidayDataView. It also checks form input. Each
 * network method calls view.hideLoading before enqueuing the call, and view.showLoading on every
 * completion path. Responses are read as raw JSON: a successful body carries a result array, and
 * an error body carries error.message. Any parse failure or null body is caught and shown as the
 * exception's message.
 */
package expense2

import android.util.Log
import app.worktype.WorkTypeRequestModel
import io.hrms.ixnodor.AppConfig
import ui.HolidayDataView
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

class ExpenseRequestPresenter(val view: HolidayDataView) {

    fun submitRequest(request_param: JsonObject) {
        view.hideLoading()
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call =
            apiService.actionCompensatorRequest(AppConfig.contentTypeJson, FormState.source, request_param)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showLoading()
                view.showMessage("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // body()!! throws on a null body, and the catch below turns that into a
                        // message.
                        val data = JSONObject(response.body()!!.string())
                        Log.d("response", "" + data)
                        val holder = data.getJSONArray("result")
                        // Only the first element of result is read. An empty array throws and ends
                        // up in the catch.
                        val `object` = holder.getJSONObject(0)
                        val result = `object`.getBoolean("isexecuted")
                        // When isexecuted is true, the view's onError is called; when it is false,
                        // the view shows "not executed". In either case showLoading runs again
                        // after the branch.
                        if (result) {
                            view.showLoading()
                            view.onError()
                        } else {
                            view.showLoading()
                            view.showMessage("not executed")
                        }
                        view.showLoading()
                    } else {
                        view.showLoading()
                        val apiError = response.errorBody()
                        // errorBody()!! and getJSONObject("error") both throw if the body is
                        // missing or has no error key, which leads to the catch.
                        val data = JSONObject(apiError!!.string())
                        val jObject = data.getJSONObject("error")
                        view.showMessage(jObject["message"].toString())
                    }
                } catch (e: Exception) {
                    view.showLoading()
                    view.showMessage(e.message.toString())
                }
            }
        })
    }

    fun loadTransactionModes() {
        view.hideLoading()
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val call =
            apiService.getMasterCode(
                AppConfig.contentTypeJson,
                FormState.source,
                "ExpenseTransactionMode"
            )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showLoading()
                view.showMessage("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val data = JSONObject(response.body()!!.string())
                        val cities = data.getJSONArray("result")
                        val codeCategoryModels: ArrayList<WorkTypeRequestModel> = ArrayList()
                        // A placeholder with id "-1" always comes first, so the list is never
                        // empty and the real modes start at index 1.
                        codeCategoryModels.add(WorkTypeRequestModel("-1", "Select Transaction Mode"))
                        for (i in 0 until cities.length()) {
                            val cityObject = cities.getJSONObject(i)
                            // displayvalue becomes the model's first argument and displayname its
                            // second.
                            val city: String = cityObject.getString("displayvalue")
                            val cityName: String = cityObject.getString("displayname")
                            codeCategoryModels.add(WorkTypeRequestModel(city, cityName))
                        }
                        view.showHolidays(codeCategoryModels)
                        view.showLoading()
                    } else {
                        val apiError = response.errorBody()
                        val data = JSONObject(apiError!!.string())
                        val jObject = data.getJSONObject("error")
                        view.showLoading()
                        view.showMessage(jObject["message"].toString())
                    }
                } catch (e: Exception) {
                    view.showLoading()
                    view.showMessage(e.message.toString())
                }
            }
        })
    }

    /**
     * Checks the fields in order and stops at the first failure, so only one message is shown.
     * paymentModeId 0 counts as not selected: for example, (0, "X", "d", "r") fails on payment
     * mode before the other fields are checked.
     */
    fun validateInput(paymentModeId: Int, preferenceId: String, date: String, comment: String): Boolean {
        if (paymentModeId == 0) {
            view.showMessage("Please select payment mode")
            return false
        }
        if (preferenceId.isEmpty()) {
            view.showMessage("Transfer id / reference no. is required")
            return false
        }
        if (date.isEmpty()) {
            view.showMessage("Please select date")
            return false
        }

        if (comment.isEmpty()) {
            view.showMessage("Remark is required")
            return false
        }
        return true
    }
}
