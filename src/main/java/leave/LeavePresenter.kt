/*
 * Fetches leave data through Retrofit and pushes the results to a ChatView. fetchLeaveBalance
 * sends the given JSON request, builds a LeaveModel from each active entry of the response's
 * result array and shows the list after a delay. loadLeaveCycles first resets the view, then
 * builds an IntentItem from every result entry and shows them at once. Both requests are queued
 * with enqueue, so each method returns before any view update. HTTP errors, parse exceptions and
 * transport failures all end in showRetry, showError and showMessage, carrying the server's error
 * number or -1.
 */
package leave

import android.os.Handler
import android.util.Log
import app.text.AppUtils
import app.view.ChatView
import io.hrms.ixnodor.AppConfig
import model.IntentItem
import model.LeaveModel
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState

class LeavePresenter(val view: ChatView)
{
    fun fetchLeaveBalance(request_paramter: JsonObject) {
        // The request object is passed through unchanged, together with AppConfig.contentTypeJson
        // and FormState.source; enqueue below only queues the call.
        val mCallLeave = ApiClient.createService(HrmsApiService::class.java).getLeaveBalance(AppConfig.contentTypeJson, FormState.source, request_paramter)
        mCallLeave.enqueue(object : Callback<ResponseBody> {


            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // body() is asserted non-null, so a missing body, unparsable JSON or an
                        // absent result key throws and lands in the catch, which reports code -1.
                        val responseJson = JSONObject(response.body()!!.string())
                        Log.d("success", responseJson.toString())
                        val jsonArray = responseJson.getJSONArray("result")



                        // An empty result array takes the no-data branch, while a non-empty array
                        // whose entries are all inactive still reaches the delayed task, with an
                        // empty list.
                        if (jsonArray.length() > 0) {
                            val leaves = ArrayList<LeaveModel>()



                            for (i in 0..jsonArray.length() - 1) {
                                val leavesJson = jsonArray.getJSONObject(i)
                                // inactive leaves are skipped
                                if (leavesJson.get("active") != 0) {

                                    var displayCount: String
                                    if ((leavesJson.getString("leavetypeid") == "3")) {
                                        // leave type 3 shows its formatted leave count
                                        displayCount = AppUtils.formatMinutes(leavesJson.getInt("leavecount"))
                                    } else {
                                        displayCount = leavesJson.getString("displaycount")
                                    }
                                    // Every field read here is required: a missing key, or a flag
                                    // that is not a boolean, makes getString or getBoolean throw,
                                    // and that aborts the whole list, not just this entry.
                                    val expectedCount = leavesJson.getString("expectedcount")
                                    val leaveCount = leavesJson.getString("leavecount")
                                    val leaveId = leavesJson.getString("leaveid")
                                    val leavePolicyId = leavesJson.getString("leavepolicyid")
                                    val leaveCycleDurationId = leavesJson.getString("leavecycledurationid")
                                    val leaveName = leavesJson.getString("leavename")
                                    val leaveTypeId = leavesJson.getString("leavetypeid")
                                    val leaveCategoryId = leavesJson.getString("leavecategoryid")
                                    val isGiftAllowed = leavesJson.getBoolean("isgiftallowed")
                                    val isDisabled = leavesJson.getBoolean("isdisable")
                                    val isRestrictInProbation = leavesJson.getBoolean("isrestrictinprobation")
                                    val isInsufficientExperience = leavesJson.getBoolean("isinsufficientexperience")
                                    // LeaveModel receives these thirteen values by position, so
                                    // their order here must match its constructor.
                                    val leave = LeaveModel(expectedCount, leaveCount, displayCount, leaveId, leavePolicyId, leaveCycleDurationId, leaveName, leaveTypeId, leaveCategoryId, isGiftAllowed, isDisabled, isRestrictInProbation, isInsufficientExperience)


                                    leaves.add(leave)
                                }
                            }


                            // Initialize a new Runnable
                            val task = Runnable {


                                view.showEntities(leaves)
                                view.hideLoading()
                                view.showRetry()
                                view.hideProgress()

                            }
                            // the list is shown after a short delay
                            val handler = Handler()
                            handler.postDelayed(task, 500)
                        } else {
                            view.showNoData()
                            view.showRetry()
                            view.showEmpty()

                        }

                    } else {
                        // The error body is expected to hold an error object with message and
                        // number. If the body is absent or shaped otherwise, the exception goes to
                        // the catch and the generic message is shown instead.
                        val jsonobj = JSONObject(response.errorBody()!!
                                .string()!!).getJSONObject("error")
                        view.showRetry()
                        view.showError(jsonobj.get("message").toString())
                        view.showMessage(jsonobj.get("message").toString(), jsonobj.getString("number"))

                    }
                } catch (e: Exception) {
                    // Exceptions from parsing or from the view calls all end here. The exception's
                    // message is shown with code -1, and a null message appears as the text null.
                    view.showRetry()
                    view.showError("Something went wrong")
                    view.showMessage(e.message.toString(), "-1")

                }

            }

            // Whatever t holds, every failure Retrofit reports here is shown as no internet
            // connection, with code -1.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showRetry()
                view.showError("No internet connection")
                view.showMessage("No internet connection", "-1")

            }
        })

    }

    fun loadLeaveCycles() {
        // The view is reset synchronously before the request is queued. hideLoading follows
        // showLoading directly, so no loading state remains while the call is in flight.
        view.showContent()
        view.showLoading()
        view.showNoData()
        view.hideLoading()

        // This request has no body: only the content type and FormState.source are sent.
        val mCallLeaveCycles = ApiClient.createService(HrmsApiService::class.java).getSubscriptionLeaveCycle(AppConfig.contentTypeJson, FormState.source)
        mCallLeaveCycles.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {

                    if (response.isSuccessful()) {
                        val responseJson = JSONObject(response.body()!!.string())
                        Log.d("leavecycle", responseJson.toString())
                        val jsonArray = responseJson.getJSONArray("result")


                        // Unlike in fetchLeaveBalance, every entry is kept, with no active filter,
                        // and the list is shown at once without a Handler delay.
                        val leavecycle = ArrayList<IntentItem>()
                        if (jsonArray.length() > 0) {
                            for (i in 0 until jsonArray.length()) {

                                val leavesJson = jsonArray.getJSONObject(i)
                                val leavecycledurationid = leavesJson.getString("leavecycledurationid")
                                val leavecycleid = leavesJson.getString("leavecycleid")
                                val leavecyclestartdate = leavesJson.getString("leavecyclestartdate")
                                val leavecycleenddate = leavesJson.getString("leavecycleenddate")
                                val year = leavesJson.getString("year")
                                val leavecycletypeid = leavesJson.getString("leavecycletypeid")
                                val displayname = leavesJson.getString("displayname")

                                val cycle = IntentItem(leavecycledurationid, leavecycleid, leavecyclestartdate, leavecycleenddate, year, leavecycletypeid, displayname)
                                leavecycle.add(cycle)
                            }


                            view.showIntents(leavecycle)



                        } else {
                            // An empty array only shows a message with code -1; no other view
                            // state is changed in this branch.
                            view.showMessage("No Init Data Found", "-1")
                        }

                    } else {

                        // This uses the same error-body shape as fetchLeaveBalance, with
                        // showNoData called before the retry and error calls.
                        val jsonobj = JSONObject(response.errorBody()!!
                                .string()!!).getJSONObject("error")
                        view.showNoData()
                        view.showRetry()
                        view.showError(jsonobj.get("message").toString())
                        view.showMessage(jsonobj.get("message").toString(), jsonobj.getString("number"))

                    }
                } catch (e: Exception) {
                    view.showNoData()
                    view.showRetry()
                    view.showError("Something went wrong")
                    view.showMessage(e.message.toString(), "-1")
                }

            }

            // Transport failures are reported as in fetchLeaveBalance, with showNoData added
            // first.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.showNoData()
                view.showRetry()
                view.showError("No internet connection")
                view.showMessage("No internet connection", "-1")
            }
        })
    }

}
