/*
 * Loads an employee's exit policies and the list of exit reasons from the HRMS API, submits an
 * exit request, and checks the form inputs before submission, reporting results to the
 * ProfileListener passed in. Each network method builds a fresh service through ApiClient,
 * enqueues one Retrofit call with the JSON content type and the FormState source, and parses the
 * body with org.json inside a try block. Every failure, whether a transport error, a server error
 * body or a parse exception, ends with hideLoading and a single onMessage text. No error number is
 * passed on.
 */
package app.velnora

import android.util.Log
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
import app.privatia.PrivaTiaModel
import app.privatia.ExitReasonTypeModel
import app.listeners2.ProfileListener

/**
 * The view is the only field and receives every callback; getView returns the same object.
 */
class PrivaTiaPresenter(private val view: ProfileListener) {

    fun getView() : ProfileListener {
        return view
    }
    // Function used to load exit policies
    fun loadExitPolicies(requestParam: JsonObject) {
        // onFinish is called before the request, and every outcome path below ends by calling
        // hideLoading.
        getView().onFinish()
        val api: HrmsApiService = ApiClient.createService(HrmsApiService::class.java)
        val loadInfo: Call<ResponseBody> = api.getEmployeePrivaTia(AppConfig.contentTypeJson,FormState.source,requestParam)
        loadInfo.enqueue(object : Callback<ResponseBody> {
            // A transport failure discards the throwable and shows a fixed text.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view.hideLoading()
                view.onMessage("No internet connection")
            }
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.isSuccessful) {
                        val loadText: String = response.body()!!.string()
                        val jsonObject = JSONObject(loadText)
                        Log.d("res-exitreq",jsonObject.toString())
                        // Here "result" is read as an array, whereas submitExitRequest reads it as
                        // an object holding "rows".
                        val jsonArray = jsonObject.getJSONArray("result")


                        val count = jsonArray.length()
                        if(count>0){
                            // Each record must carry all six keys. A missing key throws, but
                            // records already sent to the view stay delivered, since the catch
                            // only hides loading and shows the message.
                            for(it in 0..(jsonArray.length() -1)){
                                val singleObjects = jsonArray.getJSONObject(it)
                                val  empexitpolicyid = singleObjects.getInt("empexitpolicyid")
                                val exitpolicyid = singleObjects.getInt("exitpolicyid")
                                val  isnoticechangeallowed = singleObjects.getBoolean("isnoticechangeallowed")
                                val employeeid = singleObjects.getInt("employeeid")
                                val noticeperioddays = singleObjects.getInt("noticeperioddays")
                                val policyname = singleObjects.getString("policyname")

                                val privaTiaModel = PrivaTiaModel(empexitpolicyid,exitpolicyid,isnoticechangeallowed,employeeid,noticeperioddays,policyname)
                                // Each policy goes to the view on its own through onSkillSelected,
                                // followed by hideLoading, so n records give n pairs of calls.
                                view.onSkillSelected(privaTiaModel)
                                view.hideLoading()
                            }

                        }else{
                            // No records from web service
                            view.onMessage("no data")
                            view.hideLoading()
                        }
                    } else {
                        // The server's error "number" is not read here; only the message reaches
                        // the view.
                        val errorMessage = response.errorBody()!!.string()
                        val mainObject = JSONObject(errorMessage)
                        val errorObject = mainObject.getJSONObject("error")
                        view.hideLoading()
                        view.onMessage(errorObject["message"].toString())
                    }
                } catch (e: Exception) {
                    view.hideLoading()
                    view.onMessage(e.message.toString())
                }
            }
        })
    }
    /**
     * Unlike loadExitPolicies and submitExitRequest, this method does not call onFinish before
     * enqueueing, yet every outcome path still calls hideLoading.
     */
    fun loadExitReasons(requestParam: JsonObject) {
        val api: HrmsApiService = ApiClient.createService(HrmsApiService::class.java)
        val loadInfo: Call<ResponseBody> = api.getExitReason(AppConfig.contentTypeJson,FormState.source,requestParam)
        loadInfo.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view.hideLoading()
                view.onMessage("No internet connection")
            }
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.isSuccessful) {
                        val loadText: String = response.body()!!.string()
                        val jsonObject = JSONObject(loadText)
                        Log.d("ExitReasonLis",jsonObject.toString())
                        val jsonArray = jsonObject.getJSONArray("result")
                        val exitReasonLst = ArrayList<ExitReasonTypeModel>()

                        for(it in 0..(jsonArray.length() -1)){
                            val singleObjects = jsonArray.getJSONObject(it)
                            val subscriptionexitreasonid = singleObjects.getInt("subscriptionexitreasonid")
                            val reason = singleObjects.getString("reason")
                            val reasontypeid = singleObjects.getInt("reasontypeid")
                            val timesused = singleObjects.getInt("timesused")
                            val isdefault = singleObjects.getBoolean("isdefault")
                            val isactive = singleObjects.getBoolean("isactive")
                            // Every reason is built with a final argument of false, whatever the
                            // server data says.
                            val exitReasonTypeModel = ExitReasonTypeModel(subscriptionexitreasonid,reason,reasontypeid,timesused,isdefault,isactive,false)
                            exitReasonLst.add(exitReasonTypeModel)
                        }
                        // hideLoading comes before onExperienceLoaded, and the list is delivered
                        // even when "result" is empty.
                        view.hideLoading()
                        view.onExperienceLoaded(exitReasonLst)
                    } else {
                        val errorMessage = response.errorBody()!!.string()
                        val mainObject = JSONObject(errorMessage)
                        val errorObject = mainObject.getJSONObject("error")
                        view.hideLoading()
                        view.onMessage(errorObject["message"].toString())
                    }
                } catch (e: Exception) {
                    view.hideLoading()
                    view.onMessage(e.message.toString())
                }
            }
        })
    }
    fun submitExitRequest(requestParam: JsonObject) {
        getView().onFinish()
        val api: HrmsApiService = ApiClient.createService(HrmsApiService::class.java)
        val loadInfo: Call<ResponseBody> = api.exitRequest(AppConfig.contentTypeJson,FormState.source,requestParam)
        loadInfo.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                view.hideLoading()
                view.onMessage("No internet connection")
            }
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.isSuccessful) {
                        val loadText: String = response.body()!!.string()
                        val jsonObject = JSONObject(loadText)
                        Log.d("response","$jsonObject")

                        // The response shape here is an object "result" holding a "rows" array; a
                        // missing key or an empty rows array throws and is reported through the
                        // catch.
                        val result = jsonObject.getJSONObject("result")
                        val rows = result.getJSONArray("rows")
                        // Only the first row is read; any further rows are ignored.
                        val n = 0

                        val rowDetails = rows.getJSONObject(n)
                        val isexecuted = rowDetails.getBoolean("isexecuted")
                        // A true flag leads to onRefresh, and a false one leads to the fixed text
                        // "not executed".
                        if(isexecuted){
                            view.hideLoading()
                            view.onRefresh()
                        }else{
                            view.hideLoading()
                            view.onMessage("not executed")
                        }

                        // This runs after either branch, so a successful response calls
                        // hideLoading twice.
                        view.hideLoading()
                    } else {
                        // hideLoading is called here before the error body is parsed, so it still
                        // runs if parsing throws, and the catch then calls it again.
                        view.hideLoading()
                        val errorMessage = response.errorBody()!!.string()
                        val mainObject = JSONObject(errorMessage)
                        val errorObject = mainObject.getJSONObject("error")
                        view.onMessage(errorObject["message"].toString())
                    }
                } catch (e: Exception) {
                    view.hideLoading()
                    view.onMessage(e.message.toString())
                }
            }
        })
    }
    /**
     * Checks the inputs in a fixed order and stops at the first problem, showing one message and
     * returning false.
     */
    fun validateExitRequest(reasonId:Int,message:String,isFutureDateRequired:Boolean,date:String): Boolean {

        when {
            // when takes the first matching branch, so a missing reason (-1) is reported even if
            // the message is also empty.
            reasonId == -1 -> {
                view.onMessage("Please select reason")
                return false
            }
            // isEmpty lets a message made only of spaces pass.
            message.isEmpty() -> {
                view.onMessage("Please enter message")
                return false
            }
            // The date is checked only when a future date is required; with isFutureDateRequired
            // false, an empty date passes.
            isFutureDateRequired -> {
                if (date.isEmpty()) {
                    view.onMessage("Please select date")
                    return false
                }
            }
        }
        // For example, reasonId 4, message "leaving", isFutureDateRequired true and date "" stops
        // at the date check with "Please select date"; the same input with any non-empty date
        // returns true.
        return true
    }
}
