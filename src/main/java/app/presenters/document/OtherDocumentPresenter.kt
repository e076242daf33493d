/*
 * Deletes an employee file through the API and loads the list of other documents, reporting both
 * to a LeaveListView. deleteDocument enqueues an asynchronous call and parses the same response
 * shapes as the submit flow: a result array whose first element holds isexecuted and errormsg, or
 * an error object with message and number on an HTTP error. loadOtherDocuments hands the request
 * to a new OtherDocumentFetcher and passes its loaded list or its error message and number
 * straight to the view.
 */
package app.presenters.document

import app.approval2.OtherDocumentFetcher
import app.approval2.OtherDocumentListener
import app.callback3.LeaveListView
import app.document.OtherDocumentModel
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
import java.util.ArrayList

class OtherDocumentPresenter(val view: LeaveListView) {


    fun deleteDocument(requestParams: JsonObject, previousSize: Int) {
        // hideLoading is called before the request, and showLoading on every completion path:
        // success, rejection, HTTP error, exception and failure.
        view.hideLoading()
        val apiService: HrmsApiService = ApiClient.createService(HrmsApiService::class.java)
        val call: Call<ResponseBody> = apiService.deleteEmployeeFile(
            AppConfig.contentTypeJson, FormState.source, requestParams
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val jsonObject = JSONObject(response.body()!!.string())
                        val objresult = jsonObject.getJSONArray("result")
                        val objstring = objresult.getJSONObject(0)
                        if (objstring.getBoolean("isexecuted")) {
                            // previousSize goes back unchanged on success; this presenter computes
                            // no new count.
                            view.showCount(previousSize)
                            view.showLoading()
                        } else {
                            view.showLoading()
                            // A rejection reported by the server gets the fixed number -1, and
                            // parse errors in the catch block below get the same.
                            view.showError(objstring["errormsg"].toString(),"-1")
                        }
                    } else {
                        val jsonObject1 = JSONObject(response.errorBody()!!.string())
                        val jsonObject = jsonObject1.getJSONObject("error")
                        view.showLoading()
                        val message = jsonObject["message"].toString()
                        val number = jsonObject.getString("number")
                        view.showError(message,number)
                    }
                } catch (e: Exception) {
                    view.showLoading()
                    view.showError(e.message.toString(),"-1")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showLoading()
                view.showError("No internet connection","-1")
            }
        })
    }

    fun loadOtherDocuments(requestParams: JsonObject, callingType: String) {
        // refreshList is called before the fetch starts, and the listener is set before
        // fetchOtherDocumentData so that its result reaches the view.
        view.refreshList()
        val othersDocumentFetchData = OtherDocumentFetcher()
        othersDocumentFetchData.setListener(object : OtherDocumentListener {
            override fun onLoaded(arrayListOtherDocumentData: ArrayList<OtherDocumentModel>) {
                view.showItems(arrayListOtherDocumentData)
            }

            override fun onError(errorMsg: String,errorNumber: String) {
                view.showError(errorMsg,errorNumber)
            }
        })
        // callingType is passed to the fetcher unchanged.
        othersDocumentFetchData.fetchOtherDocumentData(requestParams, callingType)
    }
}
