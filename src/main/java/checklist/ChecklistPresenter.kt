/*
 * Drives ChecklistTypeView for checklist templates and activity updates. loadChecklist hands the
 * loading to a DalnevanFetcher and passes its success or error on to the view. submitRequest and
 * updateRequest each post a JSON body through Retrofit and read the isexcuted flag from the first
 * result row. Every operation shows progress first and hides it on every outcome. The two posts
 * differ only in the endpoint they call and in whether success calls showEmptyState or
 * hideEmptyState.
 */
package checklist

import app.approval2.DalnevanFetcher
import app.approval2.NotificationListCallback
import app.checklist4.DalnevanModel
import com.google.gson.JsonObject
import checklist2.ChecklistTypeView
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import session.FormState

class ChecklistPresenter(private val view: ChecklistTypeView) {

    /**
     * A new fetcher and listener are made on every call. The listener is attached before
     * loadCodependants is called, and refresh and employeeid are passed through unchanged.
     */
    fun loadChecklist(refresh: Boolean, employeeid:Int) {
        getView().showProgress()

        val dalnevanFetcher = DalnevanFetcher()
        dalnevanFetcher.setOnResultOfDalnevan(object : NotificationListCallback {
            // On success the templates are shown before progress is hidden, and on error progress
            // is hidden first.
            override fun onSuccess(listofDalnevan: ArrayList<DalnevanModel>) {
                getView().showChecklistTemplates(listofDalnevan)
                getView().hideProgress()
            }

            override fun onError(message: String) {
                getView().hideProgress()
                getView().showMessage(message)
            }
        })
        dalnevanFetcher.loadCodependants(refresh, employeeid)
    }

    fun getView(): ChecklistTypeView {
        return this.view
    }

    /**
     * Posts requestParams unchanged to updateActivity with the JSON content type and
     * FormState.source. The outcome arrives on the Retrofit callback, not as a return value.
     */
    fun submitRequest(requestParams: JsonObject) {
        getView().showProgress()

        val responseBodyCall = ApiClient.createService(HrmsApiService::class.java)
            .updateActivity(
                AppConfig.contentTypeJson,
                FormState.source,
                requestParams
            )

        responseBodyCall.enqueue(object : Callback<ResponseBody> {
            // Every transport failure shows the same fixed message, whatever t holds.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                getView().hideProgress()
                getView().showMessage("No internet connection")
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: retrofit2.Response<ResponseBody?>
            ) {
                try {
                    if (response.isSuccessful) {
                        val jsonResult = response.body()!!.string()
                        val resultObj = JSONObject(jsonResult)
                        // Only result[0].isexcuted is read. A missing key or an empty array throws
                        // and is shown through the catch.
                        val result = resultObj.getJSONArray("result").getJSONObject(0)
                        val isExecuted = result.getBoolean("isexcuted")
                        // A true flag switches the view to its empty state, and false shows a
                        // fixed message.
                        if (isExecuted == true) {
                            getView().hideProgress()
                            getView().showEmptyState()
                        } else {
                            getView().hideProgress()
                            getView().showMessage("not executed")
                        }
                        getView().hideProgress()
                    } else {
                        getView().hideProgress()
                        // Server errors are read as error.message. Unlike ActivityPresenter, no
                        // error number is passed on.
                        val error = JSONObject(response.errorBody()!!.string())
                            .getJSONObject("error")
                        getView().showMessage(error.get("message").toString())
                    }

                } catch (e: Exception) {
                    getView().hideProgress()
                    getView().showMessage(e.message.toString())
                }
            }

        })
    }

    /**
     * Follows the same flow as submitRequest but posts to uploadChecklistActivity, and on success
     * it calls hideEmptyState instead of showEmptyState.
     */
    fun updateRequest(requestParams: JsonObject) {

        getView().showProgress()

        val responseBodyCall = ApiClient.createService(HrmsApiService::class.java)
            .uploadChecklistActivity(
                AppConfig.contentTypeJson,
                FormState.source,
                requestParams
            )

        responseBodyCall.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                getView().hideProgress()
                getView().showMessage("No internet connection")
            }


            override fun onResponse(
                call: Call<ResponseBody?>,
                response: retrofit2.Response<ResponseBody?>
            ) {
                try {
                    if (response.isSuccessful) {
                        val jsonResult = response.body()!!.string()
                        val resultObj = JSONObject(jsonResult)
                        val result = resultObj.getJSONArray("result").getJSONObject(0)
                        val isExecuted = result.getBoolean("isexcuted")
                        if (isExecuted == true) {
                            getView().hideProgress()
                            getView().hideEmptyState()
                        } else {
                            getView().hideProgress()
                            getView().showMessage("not executed")
                        }
                        getView().hideProgress()
                    } else {
                        getView().hideProgress()
                        val error = JSONObject(response.errorBody()!!.string())
                            .getJSONObject("error")
                        getView().showMessage(error.get("message").toString())
                    }

                } catch (e: Exception) {
                    // Null-body, parse and missing-key exceptions are all shown by their message.
                    getView().hideProgress()
                    getView().showMessage(e.message.toString())
                }
            }

        })
    }


}
