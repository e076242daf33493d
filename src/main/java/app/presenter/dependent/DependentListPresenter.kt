/*
 * Connects the dependents screen to its data. loadDependents hands a request to a DependentsLoader
 * and maps that loader's three listener outcomes onto view calls. deleteDependent calls the delete
 * endpoint directly and reads an isexecuted flag from the first element of the JSON result array.
 * Both methods return at once and report to the view later, asynchronously.
 */
package app.presenter.dependent

import app.assets.callback.AssetsViewCallback
import dependent.DependentModel
import dependents.DependentsLoader
import dependents.DependentsListener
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

class DependentListPresenter(val view: AssetsViewCallback) {

    fun loadDependents(request: JsonObject, isViewOnly: String) {
        view.onRefresh()
        val loader = DependentsLoader()
        // The listener is attached before loader.loadDependents runs, so every outcome of the load
        // reaches the view. An errorNumber of exactly "2" closes the view after the failure
        // message, and any other value cancels instead.
        loader.callback = object : DependentsListener {
            override fun showNoDependents(arrayListDependents: ArrayList<DependentModel>) {
                view?.onNext()
            }
            override fun showDependents(arrayListDependents: ArrayList<DependentModel>) {
                view?.onItemsLoaded(arrayListDependents)
                view?.onRetry()
            }
            override fun showError(message: String, errorNumber: String) {
                view?.onFailure(message)
                if(errorNumber == "2") {
                    view?.onClose()
                }  else { view?.onCancel() }
            }
        }
        loader.loadDependents(request,isViewOnly)
    }

    fun deleteDependent(employeeDependentId: String,position: Int) {
        ApiClient.createService(HrmsApiService::class.java).deleteEmployeeDependent(AppConfig.contentTypeJson,FormState.source,employeeDependentId
        ).enqueue(
            object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.onCancel()
                    view.onFailure(t.message.toString())
                }
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful()) {
                            // A null body throws here and lands in the catch, as does any
                            // JSONException from parsing; e.message.toString() gives the text
                            // "null" when the exception carries no message.
                            val responseData = response.body()!!.string()
                            val jobj = JSONObject(responseData)
                            val jsonArray = jobj.getJSONArray("result")
                            val resultobj = jsonArray.getJSONObject(0)
                            // getBoolean throws if isexecuted is missing or cannot be read as a
                            // boolean, and the catch reports that too. On false only onFailure is
                            // called, with the server's errormsg.
                            val isexecuted = resultobj.getBoolean("isexecuted")
                            if(isexecuted == true) {
                                view.onSelected(employeeDependentId,position,"Deleted")
                            } else {
                                val jsonObject = resultobj
                                view.onFailure(jsonObject.get("errormsg").toString())
                            }
                        }  else  {
                            // Error bodies are expected as {"error":{"message":...}}; any other
                            // shape throws and is reported through the catch.
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            val obj = jsonObject.getJSONObject("error")
                            view.onCancel()
                            view.onFailure(obj.get("message").toString())
                        }
                    } catch (e: Exception) {
                        view.onCancel()
                        view.onFailure(e.message.toString())
                    }
                }
            }
        )
    }
}
