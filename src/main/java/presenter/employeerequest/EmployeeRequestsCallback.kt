/*
 * Turns a listEmpRequests response into a ResultListModel and hands it to the ApprovalView owned
 * by the presenter. Each element of the "result" array becomes one Result row; the remarks and
 * actionId given at construction are appended to every row. A filled array ends in a single
 * showApprovalLogs call. An empty array calls showEmpty, and HTTP errors, parse failures and
 * transport failures all end in showFailure. Every path calls hideProgress, matching the
 * showProgress in loadEmployeeRequests.
 */
package presenter.employeerequest

import android.util.Log
import app.requestresult.Result
import app.requestresult.ResultListModel
import app.text.AppUtils
import io.hrms.ixnodor.AppConfig
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the presenter only to reach presenter.view; it keeps no other state between calls.
 */
class EmployeeRequestsCallback(
    private val remarks: String,
    private val actionId: Int,
    private val presenter: EmployeeRequestPresenter
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, error: Throwable?) {
        presenter.view.hideProgress()
        presenter.view.showFailure(error!!.message.toString(),-1)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
        try {
            if (response!!.isSuccessful){
                val data = response.body()!!.string()
                val jsonObject = JSONObject(data)
                Log.d("NewEmployeesuccess",jsonObject.toString())
                val post_datas: JSONArray = jsonObject.getJSONArray("result")
                // An empty list shows the empty state, not a failure.
                if (post_datas.length() > 0) {
                    val orderlist = ArrayList<Result>()
                    // This is the last index used with an inclusive range: a length of 2 gives
                    // iterations 0 and 1.
                    val homelist_count = post_datas.length() - 1
                    for (i in 0..homelist_count) {
                        val adaptershdlarr = post_datas.getJSONObject(i)

                        // get(...) as String throws ClassCastException when the value is not a
                        // string, for example a JSON null. The catch then reports it with -1.
                        val reqaddeddate = adaptershdlarr.get("reqaddeddate") as String

                        val requpdateddate = adaptershdlarr.get("requpdateddate") as String

                        // Only the part before the first "T" is formatted, so "DTt" becomes "D".
                        // Text without a "T" is formatted whole.
                        val req_added_date = AppUtils.formatDateForDisplay(reqaddeddate.split("T")[0])
                        val req_updated_date =
                            AppUtils.formatDateForDisplay(requpdateddate.split("T")[0])

                        val buttonarr = adaptershdlarr.getString("button") as String

                        // "button" is JSON text. The text "null" yields an empty array, and
                        // anything else must parse as array text.
                        val button_array = if (buttonarr != "null") JSONArray(buttonarr) else JSONArray()

                        val imagepath: String = adaptershdlarr.getString("imagepath")
                        // An empty path or the text "null" stays as the string "null". Otherwise
                        // AppConfig.authKey is prefixed, for example authKey + "p.png".
                        val img_path =
                            if (imagepath == "" || adaptershdlarr.getString("imagepath") == "null") "null" else AppConfig.authKey + adaptershdlarr.getString(
                                "imagepath"
                            )
                        val totalcount: String = adaptershdlarr.getString("totalcount")
                        val sendername: String = adaptershdlarr.getString("sendername")
                        val employeerequesttypeid: String =
                            adaptershdlarr.getString("employeerequesttypeid")
                        val emailid: String = adaptershdlarr.getString("emailid")
                        val sendersourceid: String = adaptershdlarr.getString("sendersourceid")
                        val requeststatusid: String = adaptershdlarr.getString("requeststatusid")
                        val employeeid: String = adaptershdlarr.getString("employeeid")
                        val employeerequesttypename: String =
                            adaptershdlarr.getString("employeerequesttypename")
                        val requeststatustypename: String =
                            adaptershdlarr.getString("requeststatustypename")
                        val callingcode: String = adaptershdlarr.getString("callingcode")
                        val senderid: String = adaptershdlarr.getString("senderid")
                        val primarymobile: String = adaptershdlarr.getString("primarymobile")
                        val requestid: String = adaptershdlarr.getString("requestid")
                        val sendersourcename: String = adaptershdlarr.getString("sendersourcename")
                        // The comment is passed through as returned, so a JSON null reaches the
                        // row as the text "null".
                        val comment: String = adaptershdlarr.getString("comment")
                        val employeename: String = adaptershdlarr.getString("employeename")

                        // remarks and actionId are the same for every row, taken from the
                        // constructor.
                        orderlist.add(
                            Result(
                                totalcount, sendername, employeerequesttypeid, emailid,
                                sendersourceid, requeststatusid, req_added_date, employeeid,
                                employeerequesttypename, requeststatustypename, button_array,
                                callingcode, senderid, img_path, primarymobile, requestid,
                                sendersourcename, comment, req_updated_date, employeename, remarks, actionId
                            )
                        )
                    }
                    // All rows go to the view in one call, after the loop finishes.
                    val orderListModel = ResultListModel(orderlist, "null")
                    presenter.view.hideProgress()
                    presenter.view.showApprovalLogs(orderListModel)
                }else{
                    presenter.view.hideProgress()
                    presenter.view.showEmpty()
                }
            }else{
                // Expects {"error":{"message":…,"number":…}} in the error body, with number read
                // as an Int. Any other shape throws into the catch.
                val jObjError = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                presenter.view.hideProgress()
                presenter.view.showFailure(jObjError.get("message").toString(), jObjError.getInt("number"))
            }
        }catch (error: Exception) {
            var errorMessage = error.message
            presenter.view.hideProgress()
            presenter.view.showFailure(errorMessage.toString(),-1)
        }

    }

}
