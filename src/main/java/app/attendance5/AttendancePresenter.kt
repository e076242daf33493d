/*
 * Runs the clock-in screen's server calls and its form check, handing every outcome to the view it
 * is built with. Approvers, work request types and submission go through a new repository object
 * per call. Each call registers an anonymous callback before starting the request, and every
 * callback path calls hideLoading before forwarding data or an error. fetchEmpAttendance instead
 * calls Retrofit directly and parses the JSON "result" array itself into two lists that share one
 * index. validateClockIn is synchronous and checks the fields before comparing the clock-in
 * against now and the shift window.
 */
package app.attendance5

import android.util.Log
import app.approval2.ApproverListRepository
import app.approval2.EntityListCallback
import norbevo.SubmitAttendanceListener
import norbevo.SubmitAttendancePresenter
import app.enums.TimeComparison
import app.text.AppUtils
import app.worktype.WorkTypeRequestModel
import io.hrms.ixnodor.AppConfig
import location.LocationCallback
import location.LocationRepository
import attendancemodel.AttendanceRecord
import attendancemodel.ShiftLabel
import model2.ApprovesModel
import network.ApiClient
import network.HrmsApiService
import contracts.AttendanceClockInView
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

/**
 * Holds no state besides the view, so concurrent calls do not interfere here; each one reports to
 * the same view independently.
 */
class AttendancePresenter(private val view: AttendanceClockInView) {

    /**
     * Triggers API call to fetch approver data.
     */
    fun fetchApprovers(request_param: JsonObject){
        // A fresh repository per call; the callback is registered before fetchApproverList starts,
        // so it is in place when the repository reports.
        val repository = ApproverListRepository()

        // Listen to responses from the repository
        repository.setOnResultOfApproverList(object : EntityListCallback {
            // Server errors pass their message and number through unchanged.
            override fun onError(message: String, errorNumber: String) {
                view.hideLoading()
                view.showServerError(message, errorNumber)
            }

            override fun onSuccess(arrayListofApprover: ArrayList<ApprovesModel>) {
                view.hideLoading()
                view.showApprovers(arrayListofApprover)
            }
        })

        repository.fetchApproverList(request_param)
    }

    /**
     * Work request types are loaded through LocationRepository, and its onLocationsLoaded callback
     * carries WorkTypeRequestModel items.
     */
    fun fetchWorkRequestTypes(requestparam: JsonObject){
        view.showLoading()
        val repository = LocationRepository()
        repository.setLocationCallback(object : LocationCallback {
            override fun onError(message: String, errorNumber: String) {
                view.hideLoading()
                view.showServerError(message, errorNumber)
            }

            override fun onLocationsLoaded(arrayListWorkRequestType: ArrayList<WorkTypeRequestModel>) {
                view.hideLoading()
                view.showWorkRequestTypes(arrayListWorkRequestType)
            }

        })
        repository.fetchLocations(requestparam)
    }

    /*Api calls*/
    fun fetchEmpAttendance(request_param: JsonObject) {
        // A new service instance per call; the JSON content type and FormState.source are sent
        // alongside the request body.
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.getEmpAttendanceByShift(AppConfig.contentTypeJson, FormState.source, request_param)
            .enqueue(object : Callback<ResponseBody> {

                // Every transport failure is shown as "No internet connection" with number "-1",
                // whatever the Throwable was.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.hideLoading()
                    view.showServerError("No internet connection","-1")
                }
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    try {
                        if (response.isSuccessful) {
                            // A null body throws here, and the catch block below turns it into a
                            // showError with the exception text.
                            val responseString = response.body()!!.string()
                            val jsonresponse = JSONObject(responseString)
                            Log.d("getEmpAttendance", jsonresponse.toString()) // Log response for debugging

                            // A missing "result" key throws JSONException, which also lands in the
                            // catch block.
                            val jsonArray =  jsonresponse.getJSONArray("result")
                            var attendanceRecords = ArrayList<AttendanceRecord>()
                            var arrayList_shifts=ArrayList<ShiftLabel>()

                            // Convert each result entry into an attendance record and a shift label
                            for (count in 0..jsonArray.length() - 1) {
                                // An empty array gives an empty range, so the view still receives
                                // two empty lists.
                                val jsonObject = jsonArray.getJSONObject(count)
                                // org.json returns the text "null" for a JSON null, which is
                                // mapped to an empty string; otherwise only the part before "T" is
                                // kept, so "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd".
                                val indate = if (jsonObject.getString("indate") != "null") {
                                    jsonObject.getString("indate").split("T")[0]
                                } else {
                                    ""
                                }

                                val outdate = if (jsonObject.getString("outdate") != "null") {
                                    jsonObject.getString("outdate").split("T")[0]
                                } else {
                                    ""
                                }

                                // Times are kept whole, not split at "T".
                                val intime = if (jsonObject.getString("intime") != "null") {
                                    jsonObject.getString("intime")
                                } else {
                                    ""
                                }

                                val outtime = if (jsonObject.getString("outtime") != "null") {
                                    jsonObject.getString("outtime")
                                } else {
                                    ""
                                }

                                // The shift fields get no "null" check; a missing key makes
                                // getString throw and sends the whole response to the catch block.
                                val shiftdate = jsonObject.getString("shiftdate").split("T")[0]
                                val shifttimingid = jsonObject.getString("shifttimingid")
                                val shiftbegintime = jsonObject.getString("shiftbegintime")
                                val shiftendtime = jsonObject.getString("shiftendtime")
                                // getBoolean accepts a boolean or the strings "true"/"false";
                                // anything else throws.
                                val isdaynight = jsonObject.getBoolean("isdaynight")
                                val shiftname = jsonObject.getString("shiftname")
                                val earlycutoff = jsonObject.getString("earlycutoff")
                                val endcutoff = jsonObject.getString("endcutoff")

                                // Add the processed record to the list
                                attendanceRecords.add(
                                    AttendanceRecord(
                                        shiftdate, intime, indate, outtime, outdate,
                                        shifttimingid, shiftbegintime, shiftendtime,
                                        isdaynight,shiftname,earlycutoff,endcutoff
                                    )
                                )

                                // The label id is the loop index, so label i matches record i; its
                                // text is begin and end in twelve-hour form joined by "-".
                                arrayList_shifts.add(ShiftLabel(count.toString(), AppUtils.toTwelveHourTime(jsonObject.getString("shiftbegintime")) + "-" + AppUtils.toTwelveHourTime(
                                    jsonObject.getString("shiftendtime")
                                )))
                            }

                            // Pass the processed attendance records to the view
                            view.showAttendanceRecords(attendanceRecords, shift = arrayList_shifts)
                            // Loading is hidden only after the view has received both lists.
                            view.hideLoading()
                        } else {
                            // Unsuccessful response: read the error from the error body
                            val errorresponseString = response.errorBody()!!.string()
                            // The error body must be JSON with an "error" object holding "message"
                            // and "number"; otherwise parsing throws and the catch block shows the
                            // exception text instead.
                            val jsonErrorObject = JSONObject(errorresponseString)
                            val erroreObject2 = jsonErrorObject.getJSONObject("error")
                            view.hideLoading()
                            // get(...).toString() accepts a message of any JSON type, while the
                            // number must be readable as a string.
                            val message = erroreObject2.get("message").toString()
                            val errorNumber = erroreObject2.getString("number")
                            view.showServerError(message,errorNumber)
                        }
                    } catch (e: Exception) {
                        view.hideLoading()
                        // An exception without a message shows the text "null", because Kotlin's
                        // toString on a null String? yields it.
                        view.showError(e.message.toString())
                    }
                }
            })
    }
    /**
     * The three listener outcomes map one-to-one to showServerError, showError and showSuccess.
     */
    fun submitRequest(request_param: JsonObject){
        view.showLoading()
        val repo =SubmitAttendancePresenter()
        repo.setListener(object : SubmitAttendanceListener {
            override fun onServerError(message: String, errorNumber: String) {
                view.hideLoading()
                view.showServerError(message, errorNumber)
            }

            override fun onError(message: String) {
                view.hideLoading()
                view.showError(message)
            }

            override fun onSuccess() {
                view.hideLoading()
                view.showSuccess()
            }

        })
        repo.submitAttendance(request_param)
    }

    /*Helpers*/
    fun validateClockIn(
        arrayListSize: Int,
        clockindate: String,
        clockintime: String,
        workLocationName: Int,
        message: String,
        shiftbegintime:String,
        shiftendtime:String,
        isdaynight:Boolean,
        currentTime: String,
        today_date: String
    ): Boolean {
        // The checks run in order and the first failure shows its message and returns false, so
        // only one error is shown. The first check is on arrayListSize, which holds the approver
        // count, and a workLocationName of 0 means no location is chosen.
        return when {
            arrayListSize == 0 -> {
                view.showError("No approvers found, please try again")
                false
            }
            clockindate.isEmpty() -> {
                view.showError("Please select clockin date")
                false
            }
            clockintime.isEmpty() -> {
                view.showError("Please select clockin time")
                false
            }
            workLocationName == 0 -> {
                view.showError("Please select location")
                false
            }
            message.isEmpty() -> {
                view.showError("Reason is required")
                false
            }
            else-> {
                // Date and time are joined with a space into the form AppUtils.compareTimes
                // compares; "now" is built the same way.
                val clockinDateTime = clockindate + " " + clockintime
                val currentDateTime=today_date+" "+currentTime
                val comparison=AppUtils.compareTimes(clockinDateTime,currentDateTime)
                when(comparison){
                    // START_TIME_GREATER for (clock-in, now) is treated as a future clock-in;
                    // equal times or any other result go on to the shift checks.
                    TimeComparison.START_TIME_GREATER->{
                        view.showError("You cannot select a future clockin time")
                        return false
                    }
                    else->{
                        // The shift start is anchored on today_date, not on the chosen clock-in
                        // date. For example, with a shift beginning at 09:00, a clock-in today at
                        // 08:30 makes the start greater and is rejected.
                        val shiftBeginDateTime = today_date + " " + shiftbegintime
                        val selectedDateTime=clockindate+" "+clockintime
                        when(AppUtils.compareTimes(shiftBeginDateTime,selectedDateTime)){
                            TimeComparison.START_TIME_GREATER->{
                                view.showError("You cannot start your shift beyond your shift's time boundaries")
                                return false
                            }
                            else->{
                                var todateshift=today_date
                                // A day-night shift ends on the next day, so its end date moves
                                // forward one day. With a 22:00 to 06:00 shift, a clock-in today
                                // at 23:00 is compared with tomorrow 06:00 and passes.
                                if (isdaynight){
                                    todateshift= AppUtils.addDays(todateshift,1)
                                }else{
                                    todateshift=today_date
                                }
                                // END_TIME_GREATER means the clock-in lies after the shift end,
                                // which rejects it.
                                when(AppUtils.compareTimes(todateshift+" "+shiftendtime,clockindate+" "+clockintime)){
                                    TimeComparison.END_TIME_GREATER->{
                                        view.showError("You cannot start your shift beyond your shift's time boundaries")
                                        return false
                                    }
                                    else->{
                                        // Reached only when all five field checks and all three
                                        // time comparisons pass.
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
