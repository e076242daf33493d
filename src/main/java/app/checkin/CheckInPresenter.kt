/*
 * Drives the check-in screen by starting independent requests and routing each result or error
 * back to the view. Address lookup, punch loading and attendance submission each build a new
 * helper, register a callback on it and then start the request, because results come back only
 * through that callback. The current-shift call enqueues a Retrofit request directly and parses
 * the raw JSON body itself. loadCurrentShift never calls showProgress but still calls hideProgress
 * on its failure paths; the other three show progress first and hide it in both outcomes.
 */
package app.checkin

import app.approval2.AddressLookup
import app.approval2.ApprovalActionCallback
import app.approval2.ExpenseSubmitter
import app.approval2.StringListCallback
import app.network.punch.PunchCallback
import app.network.punch.PunchRepository
import views.CheckInView
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import punch.AllPunchModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

/**
 * Presenter for the CheckIn screen.
 *
 * 1. `loadAddress(latLng)` — looks up the address of lat/lng → drives [CheckInView.showAddress]
 * 2. `loadCurrentShift()`  — fetches the date of the employee's current shift
 * 3. `loadCheckIn(params)` — fetches check-in time AND check-out time from punch records
 * 4. `submitAttendance(params)` — marks attendance via [ExpenseSubmitter]
 */
class CheckInPresenter(val view: CheckInView) {

    /**
     * Shows progress and hands the lookup to AddressLookup; both outcomes hide progress before
     * passing the address list, or the message and API code, to the view.
     */
    fun loadAddress(latLng: String) {
        view.showProgress()
        val addressLookup = AddressLookup()
        addressLookup.setCallback(object : StringListCallback {
            override fun onSuccess(addresses: ArrayList<String>) {
                view.hideProgress()
                view.showAddress(addresses)
            }

            override fun onError(message: String, apicode: String) {
                view.hideProgress()
                view.showAddressError(message, apicode)
            }
        })
        addressLookup.lookupAddress(latLng)
    }

    /**
     * Fetches the employee's current shift and shows its date (the part of
     * `shiftdate` before "T").
     */
    fun loadCurrentShift() {
        // A new service instance is built on each call through ApiClient, and the request carries
        // the JSON content type and the current FormState.source.
        val responseCall = ApiClient.createService(HrmsApiService::class.java)
            .getEmployeeCurrentShift(
                AppConfig.contentTypeJson,
                FormState.source
            )

        // enqueue sends the request asynchronously, so loadCurrentShift returns before any result
        // and the view is updated later from onResponse or onFailure.
        responseCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // A null body makes the force-unwrap throw inside the try, which the catch
                        // below reports with code -1.
                        val jsonResponse = JSONObject(response.body()!!.string())
                        val jsonArray = jsonResponse.getJSONArray("result")
                        // Stays empty when no entry has a non-empty currentshift array, so the
                        // view then receives an empty label.
                        var shiftLabel = ""
                        // Each entry with a shift overwrites shiftLabel, so the last such entry in
                        // result wins; only the first currentshift item of each entry is read.
                        for (i in 0 until jsonArray.length()) {
                            val jsonArray1 = jsonArray.getJSONObject(i)
                                .getJSONArray("currentshift")
                            if (jsonArray1.length() > 0) {
                                val shiftDateTime = jsonArray1.getJSONObject(0)
                                    .getString("shiftdate")
                                // Keeps the text before the first "T", e.g. "abcTxyz" becomes
                                // "abc"; a value with no "T" is kept whole.
                                shiftLabel = shiftDateTime.split("T")[0]
                            }
                        }
                        view.showCurrentShift(shiftLabel)
                    } else {
                        // Non-success responses are read as an error object with message and
                        // number fields; a missing or differently shaped error body throws and
                        // falls to the catch.
                        val jsonObject =
                            JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                        view.showError(jsonObject.getString("message"), jsonObject.getString("number"))
                        view.hideProgress()
                    }
                } catch (e: Exception) {
                    view.hideProgress()
                    view.showError(e.message.toString(), "-1")
                }
            }

            // Transport failures, where no HTTP response arrived, are reported with code -1 as
            // well.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideProgress()
                view.showError(t.message.toString(), "-1")
            }
        })
    }

    /**
     * Fetches the punch records for the day and shows the check-in and check-out times.
     *
     * - 1 punch  → check-in only; check-out is null
     * - 2+ punches → check-in = [0], check-out = [last]
     * - 0 punches → [CheckInView.showNoPunches]
     */
    fun loadCheckIn(params: JsonObject) {
        view.showProgress()
        val repository = PunchRepository()
        repository.setCallback(object : PunchCallback {

            override fun onPunchesLoaded(punchModels: ArrayList<AllPunchModel>) {
                // With three punches, records 0 and 2 become check-in and check-out and the middle
                // one is not shown; each record used must have transactionDateTime set or the
                // unwrap throws.
                if (punchModels.size > 0) {
                    val checkInTime = punchModels[0].transactionDateTime!!
                    val checkOutTime = if (punchModels.size == 1) null
                    else punchModels[punchModels.size - 1].transactionDateTime!!

                    view.showCheckInTimes(checkInTime, checkOutTime)
                } else {
                    view.showNoPunches()
                }
                // On success progress is hidden after the view is updated, while on error it is
                // hidden before showError.
                view.hideProgress()
            }

            override fun onError(message: String, errorCode: String) {
                view.hideProgress()
                view.showError(message, errorCode)
            }
        })
        repository.fetchPunches(params)
    }

    /**
     * Sends the params through ExpenseSubmitter.markAttendance; success passes the returned string
     * to showCheckInSuccess and failure passes message and code to showError, both after hiding
     * progress.
     */
    fun submitAttendance(params: JsonObject) {
        view.showProgress()
        val markAttendanceRequester = ExpenseSubmitter()
        markAttendanceRequester.setResultListener(object : ApprovalActionCallback {
            override fun onSuccess(result: String) {
                view.hideProgress()
                view.showCheckInSuccess(result)
            }

            override fun onFailed(message: String, errorCode: String) {
                view.hideProgress()
                view.showError(message, errorCode)
            }
        })
        markAttendanceRequester.markAttendance(params)
    }
}
