/*
 * Manages an employee's language list for an OtherDocumentView. deleteLanguage asks the server to
 * remove one entry. loadLanguages delegates fetching to LanguageListLoader and turns its three
 * listener outcomes into view calls. The position passed to deleteLanguage is not sent to the
 * server. It is only handed back through showResult together with the id.
 */
package app.hrms.language

import app.listeners.OtherDocumentView
import app.model5.LanguageModel
import languages.LanguageListLoader
import languages.LanguageResultListener
import network.ApiClient
import network.HrmsApiService
import io.hrms.ixnodor.AppConfig
import session.FormState
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LanguagePresenter(val view: OtherDocumentView) {

    fun deleteLanguage(employeeLanguageId: String, position: Int) {

        val apiService = ApiClient.createService(HrmsApiService::class.java)
        // The request carries only the employee language id, and success is judged from the body's
        // isexecuted flag, not just from the HTTP status.
        val call = apiService.updateEmployeeLanguage(AppConfig.contentTypeJson, FormState.source, employeeLanguageId)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideDialog()
                view.showMessage(t.message.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val json = JSONObject(response.body()!!.string())
                        val outerJsonArray = json.getJSONArray("result")

                        val jsonObject: JSONObject = outerJsonArray.getJSONObject(0)
                        // A missing isexecuted key or an empty result array throws here and is
                        // reported through the catch.
                        val isexecuted: Boolean = jsonObject.getBoolean("isexecuted")

                        if (isexecuted == true) {
                            view.showResult(employeeLanguageId, position, "Deleted")
                        } else {
                            // The message comes from the first result object's errormsg. If that
                            // object has none, the top-level errormsg is used.
                            val errorMsg = jsonObject.optString("errormsg", json.optString("errormsg"))

                            view.showMessage(errorMsg)
                        }
                    } else {
                        val error =
                            response.errorBody()!!.string().toString()
                        val json = JSONObject(error)
                        val jObjError = json.getJSONObject("error")

                        view.hideDialog()
                        view.showMessage(jObjError.get("message").toString())
                    }
                } catch (e: Exception) {
                    view.hideDialog()
                    view.showMessage(e.message.toString())
                }
            }

        })
    }

    /**
     * Shows the loader, then requests the employee's languages with an empty JsonObject.
     */
    fun loadLanguages(isViewOnly: String) {

        view.showLoader()

        val request_param = JsonObject()

        val loader = LanguageListLoader()

        loader.setResultListener(object: LanguageResultListener {
            override fun onLanguagesLoaded(arrayListLanguage: ArrayList<LanguageModel>) {
                // The list is handed over before showItemsView is called.
                view?.showOtherDocuments(arrayListLanguage)
                view.showItemsView()
            }
            override fun onEmptyLanguages(arrayListLanguage: ArrayList<LanguageModel>) {
                view.showEmptyState()
            }
            override fun onError(errorMsg: String, errorNumber: String) {
                view?.showMessage(errorMsg)

                // Error number "2" hides the loader. Every other number dismisses the dialog
                // instead.
                if (errorNumber == "2"){
                    view.hideLoader()
                } else {
                    view.hideDialog()
                }

            }
        })

        loader.loadEmployeeLanguages(request_param, isViewOnly)
    }
}
