/*
 * Runs two asynchronous Retrofit calls and reports their outcomes to the view: one deletes a
 * record by id, the other loads book entries into BooksEditModel objects. Each call shows progress
 * first, and every path (transport failure, success, error body, or a parse exception) calls
 * hideProgress and then reports a result or an error. Responses are parsed with org.json. Success
 * bodies carry a "result" array, and error bodies carry an "error" object with a "message".
 */
package soldemex

import books.model.BooksEditModel
import experienceview.AddExperienceView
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

class SoldeMexPresenter(val view: AddExperienceView) {



    /**
     * code is never sent to the server; it is only handed back to the view together with the
     * success text.
     */
    fun deleteSoldeMex(soldeMexId:String, code: Int){
        view.showProgress()
        ApiClient.createService(HrmsApiService::class.java)
            .deleteSoldeMex(AppConfig.contentTypeJson, FormState.source,soldeMexId)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.hideProgress()
                    // A Throwable with no message shows the text "null", since toString on a null
                    // String returns that.
                    view.showError(t.message.toString())
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful) {
                            // string() reads the whole body and closes it, so it can be called
                            // only once. A null body makes !! throw, and the catch below reports
                            // that through showError.
                            val jobj = JSONObject(response.body()!!.string())
                            // Only the first element of "result" is inspected; an empty array
                            // throws JSONException, which the catch turns into showError.
                            val obj = jobj.getJSONArray("result").getJSONObject(0)
                            val isExecuted = obj.getBoolean("isexecuted")
                            // When the server reports isexecuted true, the view gets "Deleted"
                            // with the caller's code; otherwise the server's errormsg is shown. In
                            // this branch progress is hidden after the message, not before.
                            if (isExecuted){
                                view.showErrorWithCode("Deleted",code)
                            }else{
                                view.showError(obj.get("errormsg").toString())
                            }
                            view.hideProgress()
                        } else {
                            // Expects an error body shaped like {"error":{"message":...}}; any
                            // other shape throws and lands in the catch.
                            val jobj = JSONObject(response.errorBody()!!.string())
                            val obj = jobj.getJSONObject("error")
                            view!!.hideProgress()
                            view.showError(obj.get("message").toString())
                        }
                    } catch (e: Exception) {

                        // Catches JSON errors, null bodies and IO failures while reading the body,
                        // so progress is still hidden.
                        view.hideProgress()
                        view.showError(e.message.toString())
                    }
                }
            })
    }

    /**
     * Sends an empty JSON object as the request body and passes the full parsed list to showItems,
     * with no paging.
     */
    fun loadEmployeeBooks(){
        view.showProgress()
        val param = JsonObject()
        val service = ApiClient.createService(HrmsApiService::class.java)

        service.getAllBook(AppConfig.contentTypeJson,FormState.source, param).enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                view.hideProgress()
                view.showError(t.message.toString())
            }


            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {

                    if (response.isSuccessful) {
                        val jobj: JSONObject = JSONObject(response.body()!!.string())
                        val jarr = jobj.getJSONArray("result")

                        val result = ArrayList<BooksEditModel>()
                        // Iterates 0 to length-1 inclusive; an empty "result" array still reaches
                        // showItems as an empty list.
                        for (i in 0..jarr.length() - 1) {
                            val obj = jarr.getJSONObject(i)
                            // getString throws when a key is missing, so one malformed entry
                            // aborts the whole load and shows an error instead of a partial list;
                            // employeebookid becomes the first constructor argument.
                            val soldeMexId: String = obj.getString("employeebookid")
                            val book: String = obj.getString("book")
                            val bookGenreId: String = obj.getString("bookgenreid")
                            val bookGenreName: String = obj.getString("bookgenrename")

                                result.add(BooksEditModel(soldeMexId,book,bookGenreId,bookGenreName))
                        }

                        // Progress is hidden before the items are shown.
                        view.hideProgress()
                        view.showItems(result)
                    } else {
                        // Same error shape as in deleteSoldeMex.
                        val jobj = JSONObject(response.errorBody()!!.string())
                        val obj = jobj.getJSONObject("error")

                        view.hideProgress()
                        view.showError(obj.get("message").toString())
                    }
                } catch (e: Exception) {

                    // Same fallback as in deleteSoldeMex, so a failed parse never leaves the
                    // progress indicator visible.
                    view.hideProgress()
                    view.showError(e.message.toString())
                }
            }
        })
    }




}
