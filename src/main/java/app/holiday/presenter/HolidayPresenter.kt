/*
 * Drives a HolidayView through three flows: loading the holiday list through a separate loader,
 * loading the initial holiday plan settings, and submitting a request. Each flow first puts the
 * view into a busy state. It then ends in callbacks that either show content or call showError
 * with a message and an error number, where "-1" marks errors produced locally. loadInitData
 * stores the first result record's fields in DetailState before it calls view.setInitData, so the
 * view can read them from there. Server errors are read from the error body as error.message and
 * error.number, and any exception thrown while reading a response becomes a showError call.
 */
package app.holiday.presenter

import android.util.Log
import io.hrms.ixnodor.AppConfig
import app.holiday.model2.HolidayListModel
import contract.HolidayView
import app.hrms.holiday.HolidayPresenter as HolidayListLoader
import app.hrms.holiday.HolidayResultListener
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState
import session.DetailState

class HolidayPresenter(val view: HolidayView) {
    fun loadHolidays(status: String){
        view.showLoader()
        view.hideEmptyState()
        view.clearHolidays()
        // A new loader is created on each call, and its anonymous listener keeps a reference to
        // the view until the loader reports back.
        val loader = HolidayListLoader()
        loader.setResultListener(object : HolidayResultListener {

            override fun onHolidaysLoaded(arrayListOfHoliday: ArrayList<HolidayListModel>) {
                view.hideEmptyState()
                view.hideLoader()
                view.showHolidayList()
                view.showHolidays(arrayListOfHoliday)
            }
            // The error number arrives as a String, so the check below compares against the text
            // "2", not a number.
            override fun onError(message: String, errorNumber: String) {
                // Error number 2 is reported to the user as an empty result
                if (errorNumber == "2") {
                    view.showLoader()
                    view.hideLoader()
                    view.hideContent()
                    view.showError("No data","-1")
                } else {
                    view.hideLoader()
                    view.hideContent()
                    view.showError(message, errorNumber)
                }
            }

            // The message text is not passed to the view; this callback only hides the loader.
            override fun showMessage(message: String) {
                view.hideLoader()
            }
        })
        loader.fetchHolidays(status)
    }
    fun loadInitData(){
        view.showLoader()
        view.hideEmptyState()
        view.clearHolidays()
        val apis = ApiClient.createService(HrmsApiService::class.java)
        apis.initEmployeeOptionalHoliday(AppConfig.contentTypeJson,FormState.source).enqueue(object : Callback<ResponseBody?> {
            // Every transport failure, whatever its cause, is shown with the same no-connection
            // text.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view.hideLoader()
                view.hideContent()
                view.showError("No internet connection","-1")
            }
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>,
            ) {
                try {
                    if (response.isSuccessful) {
                        // A null body throws at the !! and ends in the catch block below; string()
                        // reads the body stream once.
                        val apiResult = response.body()!!.string()
                        val w = JSONObject(apiResult)
                        Log.d("optionalinit", "$w")
                        // A missing "result" key throws a JSONException, which the catch block
                        // turns into showError.
                        val results = w.getJSONArray("result")
                        if(results.length() > 0) {
                            // Keep the holiday plan settings for the rest of the flow
                            results.getJSONObject(0).run {
                                // Only this field has a default (-1 when absent or not numeric).
                                // The getString calls below throw on a missing key, and any
                                // DetailState fields already assigned keep their new values when
                                // that happens.
                                DetailState.position = optInt("dayfornewemp",-1)
                                DetailState.description = getString("doj")
                                DetailState.note = getString("maxoptlimit")
                                DetailState.category =
                                    getString("holidayyear")
                                DetailState.recordKey =
                                    getString("holidayplanid")
                                DetailState.reference =
                                    getString("lastdateexistingemp")
                            }
                            // Called only after all DetailState fields are set, so the view sees a
                            // complete set of values.
                            view.setInitData()
                            view.hideLoader()
                            view.showHolidayList()
                        }else{
                            view.hideLoader()
                            view.hideContent()
                            view.showError("Holiday Plan is not assigned","-1")
                        }
                    } else {
                        view.hideLoader()
                        view.hideContent()
                        // The expected error shape is {"error":{"message":..., "number":...}}.
                        // getString converts a numeric number, so
                        // {"error":{"message":"Invalid","number":5}} gives
                        // showError("Invalid","5").
                        val errResponse = response.errorBody()!!.string()
                        val errObj = JSONObject(errResponse)
                        val errOb = errObj.getJSONObject("error")
                        val res = errOb.get("message").toString()
                        val errNo = errOb.getString("number")
                        view.showError(res,errNo)
                    }
                }catch (ex : Exception){
                    view.hideLoader()
                    view.hideContent()
                    view.showError(ex.message.toString(),"-1")
                }
            }
        })
    }
    fun submitRequest(requestParam: JsonObject, type: Int) {
        view.showSubmitting()
        val apis = ApiClient.createService(HrmsApiService::class.java)
        // type 1 selects createEmployeeOptionalHoliday, and any other value selects
        // createOptionalHolidayRequest; the same callback handles both.
        val call = if(type == 1){
            apis.createEmployeeOptionalHoliday(AppConfig.contentTypeJson,FormState.source,requestParam)
        }else{
            apis.createOptionalHolidayRequest(AppConfig.contentTypeJson,FormState.source,requestParam)
        }
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view.hideSubmitting()
                view.hideContent()
                view.showError("No internet connection","-1")
            }

            override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>,
            ) {
                try {
                    if (response.isSuccessful) {
                        val apiResult = response.body()!!.string()
                        val w = JSONObject(apiResult)
                        val objArray0 = w.getJSONArray("result")
                        // Only the first result element is checked. An empty array makes
                        // getJSONObject(0) throw, which the catch block shows as an error, while
                        // isexecuted false shows the generic message.
                        if(objArray0.getJSONObject(0).getBoolean("isexecuted")){
                            view.hideSubmitting()
                            view.showSuccess()
                        }else{
                            view.hideContent()
                            view.hideSubmitting()
                            view.showError("Something went wrong","-1")
                        }
                    } else {
                        // Unlike the other failure branches in this method, this one does not call
                        // hideContent, so the content stays visible while the server error is
                        // shown.
                        val errResponse = response.errorBody()!!.string()
                        val errObj = JSONObject(errResponse)
                        val errOb = errObj.getJSONObject("error")
                        view.hideSubmitting()
                        val res = errOb.get("message").toString()
                        val errNo = errOb.getString("number")
                        view.showError(res,errNo)
                    }
                }catch (ex : Exception){
                    view.hideSubmitting()
                    view.hideContent()
                    view.showError(ex.message.toString(),"-1")
                }
            }
        })
    }
}
