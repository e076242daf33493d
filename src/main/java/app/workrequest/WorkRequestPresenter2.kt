/*
 * Loads work requests for a DeclarationFormView and sends button actions on them. loadRequests
 * posts the filter JSON to loadAttendanceRequest and parses each element of the response's
 * "result" array, with its nested "requesteddata" and "requestlogs", into a WorkRequestModel. Each
 * model goes to view.showDeclarations on its own. performAction hands the action payload to a
 * ButtonActionRequester whose listener is a WorkRequestActionCallback holding the id and this
 * presenter. Both methods call showProgress first, so the async result path must call hideProgress
 * on every outcome.
 */
package app.workrequest

import android.util.Log
import app.approval2.ButtonActionRequester
import app.attendance.RequestLogs
import app.attendance.RequestedData
import app.attendance.ResultItem
import app.attendance.WorkRequestModel
import app.text.AppUtils
import declaration.view.DeclarationFormView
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

class WorkRequestPresenter2(val view: DeclarationFormView) {

    /**
     * Shows progress and then sends requestParams. The outcome arrives in
     * WorkRequestActionCallback, which gets the request id and this presenter so it can reach the
     * same view.
     */
    fun performAction(requestParams: JsonObject, id :Int) {
        view.showProgress()

        val requester = ButtonActionRequester()
        requester.setResultListener(WorkRequestActionCallback(id!!,this))
        requester.sendRequest(requestParams!!)

    }

    /**
     * Fetches work requests asynchronously. The request carries the JSON content type from
     * AppConfig and the current FormState.source alongside requestParams, and the response is
     * parsed in the anonymous callback below.
     */
    fun loadRequests(requestParams: JsonObject){
        view.showProgress()

        val apiClient = ApiClient.createService(HrmsApiService::class.java)
        val call = apiClient.loadAttendanceRequest(
            AppConfig.contentTypeJson,FormState.source,requestParams)
        call.enqueue(object : Callback<ResponseBody> {
           override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {

                // Every getString/getJSONObject here throws on a missing key, and the catch then
                // reports that exception's message with code "-1" and shows the empty state. So
                // one malformed element stops the loop, and elements after it are not shown.
                try{
                    if (response!!.isSuccessful()){
                        val data = response.body()!!.string()
                        val jsonObject = JSONObject(data)
                        Log.d("success",jsonObject.toString())
                        val jArray = jsonObject.getJSONArray("result")
                        // An empty "result" array is not an error: it shows "No Request" with code
                        // "-1" and, unlike the error paths, does not call showEmpty.
                        if(jArray.length() > 0 ) {
                            for (i in 0 until jArray.length()) {
                                val result = jArray.getJSONObject(i)

                                val requesteddata = result.getJSONObject("requesteddata")

                                val button = result.getString("button") as String
                                // "button" arrives as JSON text, not as a nested array. getString
                                // returns the text "null" for a JSON null, and that maps to an
                                // empty JSONArray; any other value must parse as array text or the
                                // catch runs.
                                val button_array = if (button == "null") JSONArray() else JSONArray(button)

                                val requestlogs_array =  ArrayList<RequestLogs>()
                                // isNull is true for both an absent key and a JSON null, so either
                                // case leaves requestlogs_array empty instead of throwing.
                                if (!result.isNull("requestlogs")) {
                                    val requestlogs = result.getJSONArray("requestlogs")
                                    // This is the last index and the range below is inclusive: a
                                    // length of 3 gives 0..2, and a length of 0 gives 0..-1, which
                                    // does not run.
                                    val requestlogs_count = requestlogs.length() - 1
                                    for (j in 0 ..requestlogs_count) {
                                        val requestlog = requestlogs.getJSONObject(j)
                                        val attendancerequestlogid = requestlog.getString("attendancerequestlogid")
                                        val requeststatusid = requestlog.getString("requeststatusid")
                                        val requeststatustypename = requestlog.getString("requeststatustypename")
                                        val requesttypeid = requestlog.getString("requesttypeid")
                                        val requesttypename = requestlog.getString("requesttypename")
                                        val actioneremployeeid = requestlog.getString("actioneremployeeid")
                                        val actionername = requestlog.getString("actionername")
                                        val actionermessage = requestlog.getString("actionermessage").trim()
                                        val imagepath = requestlog.getString("imagepath")
                                        val reqlogaddeddate = requestlog.getString("reqlogaddeddate")

                                        val rqstlogs = RequestLogs(attendancerequestlogid, requeststatusid,
                                            requeststatustypename, requesttypeid, requesttypename,
                                            actioneremployeeid, actionername, actionermessage, imagepath,reqlogaddeddate)
                                        requestlogs_array.add(rqstlogs)
                                    }
                                }




                                val fromshiftdate = requesteddata.getString("fromshiftdate")
                                val toshiftdate = requesteddata.getString("toshiftdate")
                                val workrequesttypeid = requesteddata.getString("workrequesttypeid")
                                val workrequesttypename = requesteddata.getString("workrequesttypename")

                                val workrequesteddata = RequestedData(fromshiftdate,toshiftdate,
                                workrequesttypeid,workrequesttypename)

                                val imagepath = result.getString("imagepath")
                                // An empty path or the text "null" becomes the string "null",
                                // which later code can test for. Any other value is prefixed with
                                // AppConfig.authKey, so "p.png" becomes authKey + "p.png".
                                val img_path = if (imagepath == "" || result.getString("imagepath") == "null") "null" else AppConfig.authKey + result.getString("imagepath")


                                val date = result.getString("reqaddeddate")
                                // Keeps only the text before the first space of reqaddeddate, so
                                // "X Y" yields "X" for formatting. A value with no space passes
                                // through whole as arr[0].
                                val arr=date.split(" ")
                                val reqaddeddate = arr[0]
                                val req_added_date = AppUtils.formatDateForDisplay(reqaddeddate)
                                val requpdateddate = result.getString("requpdateddate")
                                val requestid = result.getString("requestid")
                                val employeeid = result.getString("employeeid")
                                val employeename = result.getString("employeename")
                                val callingcode = result.getString("callingcode")
                                val primarymobile = result.getString("primarymobile")
                                val emailid = result.getString("emailid")
                                val senderid = result.getString("senderid")
                                val sendername = result.getString("sendername")
                                val sendersourceid = result.getString("sendersourceid")
                                val sendersourcename = result.getString("sendersourcename")
                                val requesttypeid = result.getString("requesttypeid")
                                val requesttypename = result.getString("requesttypename")
                                val requeststatusid = result.getString("requeststatusid")
                                val requeststatustypename =
                                    result.getString("requeststatustypename")
                                // A JSON null comment shows as "-"; any other comment is trimmed
                                // of surrounding whitespace.
                                val comment =
                                    if (result.getString("comment") == "null") "-" else result.getString(
                                        "comment"
                                    ).trim()
                                val previousdata = result.getString("previousdata")

                                val res = ResultItem(req_added_date, requpdateddate, requestid, employeeid, employeename, callingcode,
                                primarymobile, emailid, senderid, sendername, sendersourceid, sendersourcename,
                                requesttypeid, requesttypename, requeststatusid, requeststatustypename, comment, img_path,
                                button_array, workrequesteddata, previousdata, requestlogs_array)

                                // The second constructor argument is the literal string "null", as
                                // in the list model of the employee request callback.
                                val req_model = WorkRequestModel(res,"null")


                                // Runs inside the loop, so the view receives one showDeclarations
                                // call per result element, and hideProgress is repeated for each.
                                view.hideProgress()
                                view.showDeclarations(req_model)

                            }
                        }else{
                            view.hideProgress()
                            view.showMessage("No Request","-1")
                        }
                    }else{
                        // A non-2xx body is expected to be {"error":{"message":…,"number":…}}. The
                        // number is passed on as a string here. If the body does not match, the
                        // exception goes to the catch below.
                        val jObjError = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                        view.hideProgress()
                        view.showMessage(jObjError.get("message").toString(), jObjError.getString("number"))
                        view.showEmpty()
                    }
                }catch (error: Exception) {
                    var errorMessage = error.message
                    view.hideProgress()
                    view.showMessage(errorMessage.toString(),"-1")
                    view.showEmpty()
                }

            }

            // Transport-level failures such as no connection or a timeout end here. They always
            // show the fixed text with code "-1" and the empty state.
            override fun onFailure(call: Call<ResponseBody>, error: Throwable) {
                view.hideProgress()
                view.showMessage("No internet connection","-1")
                view.showEmpty()

            }
        })
    }


}
