/*
 * Loads an employee's language entries and deletes one, reporting to a RequestListView. Both
 * methods enqueue an asynchronous Retrofit call that sends AppConfig.contentTypeJson and
 * FormState.source with its payload. The raw body is parsed with org.json. Every outcome,
 * including failures and parse exceptions, calls the view's showLoading and then passes either
 * data, an action result or a message.
 */
package app.language2

import app.language.LanguageEditModel
import app.requests.view.RequestListView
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

class LanguagePresenter(val mRequestView: RequestListView) {

    fun loadLanguages() {
        mRequestView.hideLoading()
        // The payload for the language list is an empty JSON object.
        val mRequestParams = JsonObject()
        ApiClient.createService(HrmsApiService::class.java).getAllLanguages(
            AppConfig.contentTypeJson, FormState.source, mRequestParams
        )
            .enqueue(object : Callback<ResponseBody> {
                // A failure without a message reaches the view as the text "null", because calling
                // toString on a null String gives that text.
                override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                    mRequestView.showLoading()
                    mRequestView.showMessage(throwable.message.toString())
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {
                            // A successful body must be an object whose result key holds an array.
                            // Any other shape throws and lands in the catch below.
                            val tResultsObj = JSONObject(response.body()!!.string())
                            val arr = tResultsObj.getJSONArray("result")
                            val results = ArrayList<LanguageEditModel>()
                            // An empty array makes the range 0..-1 empty, so an empty list still
                            // goes to showRequests.
                            for (i in 0..(arr.length() - 1)) {
                                val `object` = arr.getJSONObject(i)
                                // Every key read here must be present in each row. One missing key
                                // throws and discards the whole list, not just that row.
                                val item = LanguageEditModel(
                                    `object`.getString("employeelanguageid"),
                                    `object`.getString("languageid"),
                                    `object`.getString("language")
                                    , `object`.getString("fluencyid"), `object`.getString("fluencytype"),
                                    `object`.getString("isread"), `object`.getString("iswrite"),
                                    `object`.getString("isspeak")
                                )
                                results.add(item)
                            }
                            mRequestView.showLoading()
                            mRequestView.showRequests(results)
                        } else {
                            // Non-2xx replies are expected as an object whose error object has a
                            // message. Another shape throws into the catch.
                            var data = JSONObject(response.errorBody()!!.string())
                            data = data.getJSONObject("error")
                            mRequestView.showLoading()
                            val message = data.get("message").toString()

                            mRequestView.showMessage(message)
                        }

                    } catch (e: Exception) {
                        // This also covers a null body or error body, since the !! operators above
                        // throw.
                        mRequestView.showLoading()
                        mRequestView.showMessage(e.message.toString())
                    }

                }
            })
    }

    /**
     * Sends mId through updateEmployeeLanguage. mPosition is only handed back to the view with the
     * result so it can find the row.
     */
    fun deleteLanguage(mId: String, mPosition: Int) {
        mRequestView.hideLoading()
        ApiClient.createService(HrmsApiService::class.java).updateEmployeeLanguage(
            AppConfig.contentTypeJson, FormState.source, mId
        )
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                    mRequestView.showLoading()
                    mRequestView.showMessage(throwable.message.toString())
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val json = JSONObject(response.body()!!.string())
                            val arr = json.getJSONArray("result")
                            // Only the first result element is read. Its isexecuted flag decides
                            // between reporting the action and showing that element's errormsg.
                            val executed =
                                arr.getJSONObject(0).getBoolean("isexecuted")
                            if (executed) {
                                // The literal "Deleted" is passed as the action label together
                                // with the id and position.
                                mRequestView.onActionResult(mId, mPosition, "Deleted")
                            } else {
                                val message = arr.getJSONObject(0).get("errormsg").toString()
                                mRequestView.showMessage(message)
                            }
                            // This runs after either branch, whether the server executed the
                            // delete or refused it.
                            mRequestView.showLoading()
                        } else {
                            var data: JSONObject = response.errorBody()!!.string().let {
                                JSONObject(it)
                            }
                            data = data.getJSONObject("error")
                            mRequestView.showLoading()
                            val message = data.get("message").toString()
                            mRequestView.showMessage(message)
                        }

                    } catch (e: Exception) {
                        mRequestView.showLoading()
                        mRequestView.showMessage(e.message.toString())
                    }

                }
            })
    }
}
