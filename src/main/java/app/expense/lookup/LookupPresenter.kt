/*
 * Sends lookup requests for a BankRecordView and routes each outcome back to it. Unique-name
 * checks go through UniqueDocNameChecker, tag listing and tag insertion go through HrmsApiService,
 * and item removal goes through DocumentOperationRequest. Every method except removeItem calls
 * view.hideProgress before starting, and each outcome calls view.showProgress. Tag-list responses
 * are parsed by TagListCallback, which reaches the view through this presenter. Results arrive
 * asynchronously, so no method returns anything to its caller.
 */
package app.expense.lookup

import android.util.Log
import app.approval2.DataListCallback
import app.approval2.DocumentOperationRequest
import app.approval2.SimpleActionListener
import app.approval2.UniqueDocNameChecker
import model.BankDetailDto
import bank.view.list.BankRecordView
import document.CheckUniqueDocumentNameRequest
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import session.FormState

class LookupPresenter(val view: BankRecordView) {

    fun loadUniqueNames(requestParam: ArrayList<CheckUniqueDocumentNameRequest>) {
        view.hideProgress()
        val uniqueDocNameChecker = UniqueDocNameChecker()
        uniqueDocNameChecker.setResultListener(object : DataListCallback {
            override fun onSuccess(uniqueNameList: ArrayList<BankDetailDto>) {
                view.showProgress()
                view.showDetailList(uniqueNameList)


            }

            override fun onError(message: String) {
                view.showProgress()
                view.showMessage(message)
                view.onSaveSuccess()
            }
        })

        uniqueDocNameChecker.sendRequest(requestParam)
    }

    fun loadTags(requestParams: JsonObject, showLoading: Boolean, replaceRecords: Boolean) {
        // showLoading only gates this hideProgress call; TagListCallback still calls showProgress
        // on every outcome.
        if (showLoading) {
            view.hideProgress()
        }

        val call = ApiClient.createService(HrmsApiService::class.java).getDriveTags(AppConfig.contentTypeJson, FormState.source, requestParams)
        // In TagListCallback, replaceRecords decides whether the parsed tags go to showRecords
        // (true) or showFilteredRecords (false).
        call.enqueue(TagListCallback(replaceRecords, this))
    }


    fun checkExecuted(requestParams: JsonObject) {
        view.hideProgress()

        val service = ApiClient.createService(HrmsApiService::class.java)
        val call = service.insertDriveTag(AppConfig.contentTypeJson, FormState.source, requestParams)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showProgress()
                view.showMessage("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // A null body throws at !! and malformed JSON throws in the parser; both
                        // go to the catch below, which shows the exception message.
                        val data = response.body()!!.string()
                        val json = JSONObject(data)
                        Log.d("response", "" + json)
                        val jsonArray = json.getJSONArray("result")
                        // Only the first element of result is read. If isexecuted is true,
                        // onDeleteSuccess is called; if false, "not executed" is shown. An empty
                        // result array throws and is reported by the catch.
                        if (jsonArray.getJSONObject(0).getBoolean("isexecuted")) {
                            view.showProgress()
                            view.onDeleteSuccess()
                        } else {
                            view.showProgress()
                            view.showMessage("not executed")
                        }

                        view.showProgress()
                    } else {
                        view.showProgress()


                        // The error body is expected as an object holding error.message; a missing
                        // body or another shape throws, and the exception text is shown instead.
                        val jsonObj = JSONObject(response.errorBody()!!.string())

                        val error = jsonObj.getJSONObject("error")

                        view.showMessage(error.get("message").toString())
                    }
                } catch (e: Exception) {
                    view.showProgress()
                    view.showMessage(e.message.toString())
                }

            }
        })
    }

    /**
     * No hideProgress runs first; on success the view is told to showEmpty.
     */
    fun removeItem(requestParam: JsonArray) {
        val api = DocumentOperationRequest()
        api.setListener(object : SimpleActionListener {
            override fun onSuccess() {
                view.showProgress()
                view.showEmpty()
            }

            override fun onError(message: String) {
                view.showProgress()
                view.showMessage(message)
            }
        })

        api.documentOperation(requestParam)
    }
}
