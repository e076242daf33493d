/*
 * Drives a ShareCheckListPresenterView: it loads entries through DalnevanFetcher and posts an
 * update through HrmsApiService.updateSharedActivity. Both methods call showProgress at the start
 * and hideProgress on every completion path. They hand the view entries, an error message or a
 * no-data state. The update call is enqueued with Retrofit, and its JSON response is parsed with
 * org.json.
 */
package app.dalnevan

import android.util.Log
import app.approval2.DalnevanFetcher
import app.approval2.NotificationListCallback
import app.checklist.view.ShareCheckListPresenterView
import app.checklist4.DalnevanModel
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

class DalnevanPresenter(val view: ShareCheckListPresenterView) {
    /**
     * The callback is registered before loadCodependants so the fetcher has a listener when it
     * reports. isRefresh and limit pass through unchanged. On success the entries are shown before
     * progress is hidden.
     */
    fun loadCodependants(isRefresh:Boolean,limit:Int) {
        view.showProgress()
      var dalnevanFetcher:DalnevanFetcher
        dalnevanFetcher= DalnevanFetcher()
        dalnevanFetcher.setOnResultOfDalnevan(object : NotificationListCallback {
            override fun onSuccess(listofDalnevan: ArrayList<DalnevanModel>) {
                view.showEntries(listofDalnevan)
                view.hideProgress()
            }
            override fun onError(message: String) {
                view.hideProgress()
                view.showError(message)
            }
        })
        dalnevanFetcher.loadCodependants(isRefresh,limit)
    }

    /**
     * Success needs HTTP success and a true flag on result[0]. The view is then told showNoData
     * rather than given updated data.
     */
    fun submitRequest(request_param: JsonObject) {
        view.showProgress()

        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.updateSharedActivity(AppConfig.contentTypeJson, FormState.source, request_param ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideProgress()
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
                        Log.d("response", "" + jsonresponse)

                        val result = jsonresponse.getJSONArray("result")
                        val outputcontext = result.getJSONObject(0)
                        // The key read here is spelled isexcuted. getBoolean throws if that key is
                        // absent or not boolean, and the catch reports it as an error.
                        val isexecuted = outputcontext.getBoolean("isexcuted")
                        if (isexecuted) {
                            view.hideProgress()
                            view.showNoData()
                        } else {
                            view.hideProgress()
                            view.showError("not executed")
                        }
                        view.hideProgress()
                    } else {
                        view.hideProgress()
                        // The error body must hold an "error" object with a "message"; otherwise
                        // parsing throws and the exception text is shown.
                        val error = response.errorBody()!!.string()
                        val jsonresponse = JSONObject(error)
                        val jsonerror = jsonresponse.getJSONObject("error")
                       val message=jsonerror.get("message").toString()
                        view.showError(message)
                    }

                } catch (ex: java.lang.Exception) {
                    view.hideProgress()
                    view.showError(ex.message.toString())
                }
            }
        })

    }

}
