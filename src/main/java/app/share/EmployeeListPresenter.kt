/*
 * Loads employees for a shared drive and pushes them to an OptionsView. loadEmployees sends the
 * caller's JSON body through getSharedDriveEmployees and then returns at once. The callback parses
 * the body's "result" array into Shared objects, or parses the error body on an HTTP failure.
 * Every outcome, including thrown exceptions, ends with view.showLoading being called after the
 * message or list is delivered. hideLoading is called only at the start of a request.
 */
package app.share

import android.util.Log
import app.model.Shared
import app.view3.OptionsView
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState
import java.util.ArrayList

class EmployeeListPresenter(val view: OptionsView) {

    /**
     * A new service is created on every call, and requestparam is sent unchanged as the request
     * body.
     */
    fun loadEmployees(requestparam: JsonObject) {
        view.hideLoading()

        val apiService = ApiClient.createService(HrmsApiService::class.java)
        val statusObserve = apiService.getSharedDriveEmployees(AppConfig.contentTypeJson,
                FormState.source, requestparam)
        // enqueue runs the call asynchronously, so the view methods below are called later from
        // Retrofit's callback rather than from loadEmployees itself.
        statusObserve.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
                // Every transport failure gets this same text, whatever the Throwable was.
                view.showMessage("No internet connection")
                view.showLoading()

            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // The body is read fully as a string. A null body or malformed JSON throws
                        // here and is handled by the catch below, which shows the exception
                        // message.
                        val res = response.body()!!.string()
                        val jsonObject = JSONObject(res)
                        Log.d("res-employee", jsonObject.toString())
                        val json: JSONArray = jsonObject.getJSONArray("result")
                        val optlist: ArrayList<Shared> = ArrayList()

                        if (json.length() > 0) {
                            // getString and getInt throw if any of these keys is missing or has
                            // the wrong type. One bad element therefore aborts the whole list, and
                            // nothing is shown but the catch's message.
                            for (i in 0..json.length() - 1) {
                                val jsonObject1 = json.getJSONObject(i)

                                val fullcount = jsonObject1.getString("fullcount")
                                val employeeid = jsonObject1.getInt("employeeid")
                                val employeecode = jsonObject1.getString("employeecode")
                                val empfullname = jsonObject1.getString("empfullname")
                                val designationid = jsonObject1.getInt("designationid")
                                val designation = jsonObject1.getString("designation")
                                val emailid = jsonObject1.getString("emailid")
                                val primarymobile = jsonObject1.getString("primarymobile")
                                var imagepath = jsonObject1.getString("imagepath")
                                // org.json's getString returns the text "null" for a JSON null.
                                // Such images become "-", and all others get
                                // AppConfig.authKey prepended.
                                imagepath = if (imagepath == "null") "-"
                                else AppConfig.authKey + jsonObject1.getString("imagepath")

                                optlist.add(Shared(fullcount, employeeid, employeecode, empfullname,
                                        designationid, designation, emailid, primarymobile, imagepath))

                            }
                        } else {
                            // An empty "result" array shows "no data" and returns early, so
                            // showOptions is never called with an empty list.
                            view.showMessage("no data")
                            view.showLoading()

                            return
                        }

                        view.showOptions(optlist)
                        view.showLoading()


                    } else {
                        // The error body is expected to have the form {"error":{"message":...}}.
                        // Any other shape throws JSONException and falls through to the catch.
                        val errorBody = response.errorBody()!!.string()
                        val jObjError = JSONObject(errorBody)
                        val error = jObjError.getJSONObject("error")
                        view.showLoading()
                        view.showMessage(error["message"].toString())

                    }
                } catch (e: Exception) {
                    // If the exception has no message, toString on the null gives the text "null",
                    // which is shown as-is.
                    view.showMessage(e.message.toString())

                    view.showLoading()

                }
            }
        })
    }
}
