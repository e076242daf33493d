/*
 * Drives the shift attendance request screen through AttendanceView2, combining four asynchronous
 * calls and one validator. fetchApprovers and loadWorkRequestTypes fill pickers.
 * fetchShiftAttendance loads attendance from getEmpAttendanceByShift and keeps only the records
 * for one shift. loadAttendanceOptions submits the request through SubmitAttendancePresenter.
 * validateAttendanceRequest checks the form values, including how many approvers were loaded, and
 * reports only the first failed rule; the presenter holds nothing but the view.
 */
package app.attendance5

import android.util.Log
import app.approval2.ApproverListRepository
import app.approval2.EntityListCallback
import app.enums.DateComparison
import app.enums.TimeComparison
import app.text.AppUtils
import app.worktype.WorkTypeRequestModel
import norbevo.SubmitAttendanceListener
import norbevo.SubmitAttendancePresenter
import io.hrms.ixnodor.AppConfig
import location.LocationCallback
import location.LocationRepository
import attendancemodel.AttendanceRecord
import attendancemodel.ShiftLabel
import model2.ApprovesModel
import network.ApiClient
import network.HrmsApiService
import attendanceview.AttendanceView2
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

class ShiftAttendancePresenter(val view: AttendanceView2) {
    /**
     * No loading indicator is used for approvers; errors and results go straight to the view.
     */
    fun fetchApprovers(requestParam: JsonObject) {
        val presenter = ApproverListRepository()
        presenter.setOnResultOfApproverList(object : EntityListCallback {
            override fun onError(message: String,errorNumber: String) {
                view.showError(message,errorNumber)
            }
            override fun onSuccess(arrayListofApprover: ArrayList<ApprovesModel>) {
                view.showApprovers(arrayListofApprover)
            }
        })
        presenter.fetchApproverList(requestParam)
    }

    /**
     * Only records whose shift timing id equals norriRixID reach the view.
     */
    fun fetchShiftAttendance(requestParam: JsonObject, norriRixID: String) {
        // Each exit path of the request below calls hideLoading, including the catch for parse
        // errors.
        view.showLoading()
        val retrofitInterface =
            ApiClient.createService(HrmsApiService::class.java)
        val call = retrofitInterface.getEmpAttendanceByShift(
            AppConfig.contentTypeJson,
            FormState.source,
            requestParam
        )
        call.enqueue(object : Callback<ResponseBody> {
            // Every transport failure maps to one fixed message, whatever the throwable.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoading()
                view.showMessage("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // The following all throw and end in the catch, which shows the exception
                        // message: a null body, a non-JSON body, or a missing key read by
                        // getString, getJSONArray or getBoolean.
                        val jsonObject =
                            JSONObject(response.body()!!.string())
                        Log.d("getEmpAttendance", jsonObject.toString())
                        val data = jsonObject.getJSONArray("result")
                        val arrayListAttendance: MutableList<AttendanceRecord> =
                            mutableListOf()
                        val arrayShiftForSpinner: MutableList<ShiftLabel> =
                            mutableListOf()
                        // Once a day-night shift is seen, it stays set for the following records
                        var isDayNightWithinIndexes = false
                        var i = 0
                        while (i < data.length()) {
                            val `object` = data.getJSONObject(i)
                            // getString returns a JSON null as the text "null", which is stored as
                            // an empty string; dates keep only the part before the first T.
                            val inDate = if (`object`.getString("indate") != "null") `object`.getString("indate").split("T")[0] else ""
                            val outDate = if (`object`.getString("outdate") != "null") `object`.getString("outdate").split("T")[0] else ""
                            val inTime = if (`object`.getString("intime") != "null") `object`.getString("intime") else ""
                            val outTime = if (`object`.getString("outtime") != "null") `object`.getString("outtime") else ""
                            val isDayNight = `object`.getBoolean("isdaynight")
                            if (isDayNight)
                                isDayNightWithinIndexes = isDayNight
                            // Unlike fetchAttendance in AttendanceDetailPresenter, no spinner
                            // labels are built here; every record is collected first and filtered
                            // afterwards.
                            val attendance = AttendanceRecord(
                                `object`.getString("shiftdate").split("T")[0],
                                inTime, inDate, outTime, outDate,
                                `object`.getString("shifttimingid"),
                                `object`.getString("shiftbegintime"),
                                `object`.getString("shiftendtime"),
                                isDayNight,
                                `object`.getString("shiftname"),
                                `object`.getString("earlycutoff"),
                                `object`.getString("endcutoff")
                            )
                            arrayListAttendance.add(attendance)
                            i++
                        }
                        // filter keeps the original order and may yield an empty list, which is
                        // still passed to the view. The result is copied into an ArrayList for
                        // showShiftDetails.
                        var arrayListFilteredAttendance = arrayListAttendance.filter {
                            it.shiftId == norriRixID
                        }
                        view.showShiftDetails(ArrayList(arrayListFilteredAttendance))
                        view.hideLoading()
                    } else {
                        // For a non-2xx response the error object's message and number go to
                        // showError, and the message is also logged.
                        val jObjError = JSONObject(response.errorBody()!!.string())
                            .getJSONObject("error")
                        view.hideLoading()
                        view.showError(jObjError.get("message").toString(),jObjError.getString("number"))
                        Log.d("messagemessage", jObjError.get("message").toString())
                    }
                } catch (e: Exception) {
                    view.hideLoading()
                    view.showMessage(e.message.toString())
                }
            }
        })
    }

    fun loadWorkRequestTypes(requestparam: JsonObject) {
        // Makes the same LocationRepository call as ClockRequestPresenter; both callbacks hide the
        // loading indicator before updating the view.
        view.showLoading()
        val repository = LocationRepository()
        repository.setLocationCallback(object : LocationCallback {
            override fun onError(message: String, errorNumber: String) {
                view.hideLoading()
                view.showError(message, errorNumber)
            }
            override fun onLocationsLoaded(arrayListWorkRequestType: ArrayList<WorkTypeRequestModel>) {
                view.hideLoading()
                view.showWorkRequestTypes(arrayListWorkRequestType)
            }
        })
        repository.fetchLocations(requestparam)
    }

    fun loadAttendanceOptions(requestParam: JsonObject) {
        view.showLoading()
        // A fresh SubmitAttendancePresenter is built per submission, with its listener set before
        // submitAttendance is called.
        val presenter = SubmitAttendancePresenter()
        presenter.setListener(object : SubmitAttendanceListener {
            override fun onServerError(message: String,errorNumber: String) {
                view.hideLoading()
                view.showError(message, errorNumber)
            }
            // Errors without a server number use showMessage here, while server errors keep their
            // number through showError.
            override fun onError(message: String) {
                view.hideLoading()
                view.showMessage(message)
            }
            override fun onSuccess() {
                view.hideLoading()
                // Success gives the view no data, only the onRequestSubmitted signal.
                view.onRequestSubmitted()
            }
        })
        presenter.submitAttendance(requestParam)
    }

    fun validateAttendanceRequest(
        approverCount: Int,
        clockindate: String,
        clockoutdate: String,
        clockintime: String,
        clockouttime: String,
        locationId: Int,
        message: String,
        shiftDate: String,
        shiftstarttime: String,
        shiftendtime: String,
        isDayNight: Boolean
    ): Boolean {
        // The approver count is checked before any field, so a form with no loaded approvers is
        // rejected even when every field is filled.
        if (approverCount == 0) {
            view.showMessage("No approvers found, please try again")
            return false
        }
        // Field checks run in a fixed order and stop at the first empty value; a locationId of 0
        // triggers the location prompt.
        if (clockindate.isEmpty()) {
            view.showMessage("Please select clockin date")
            return false
        } else if (clockoutdate.isEmpty()) {
            view.showMessage("Please select clockOut date")
            return false
        } else if (clockintime.isEmpty()) {
            view.showMessage("Please select clockin time")
            return false
        } else if (clockouttime.isEmpty()) {
            view.showMessage("Please select clockout time")
            return false
        } else if (locationId == 0) {
            view.showMessage("Please select location")
            return false
        } else if (message.isEmpty()) {
            view.showMessage("Reason is required")
            return false
        } else {
            // Times are compared only when both dates are the same day; an earlier clock-in date
            // lets any times pass. Each time carries its date so compareTimes gets full date-time
            // strings.
            when(AppUtils.compareDates(clockindate, clockoutdate)) {
                DateComparison.START_DATE_GREATER -> {
                    view.showMessage("clockin date cannot be greater than clockout date")
                    return false
                }
                DateComparison.DATE_EQUAL -> {
                    when (AppUtils.compareTimes("$clockindate $clockintime", "$clockoutdate $clockouttime")) {
                        TimeComparison.START_TIME_GREATER -> {
                            view.showMessage("clockin time cannot be greater than clockout time")
                            return false
                        }
                        TimeComparison.TIME_EQUAL -> {
                            view.showMessage("clockin time cannot be same as clockout time")
                            return false
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }

        // The shift start is always taken on shiftDate. A clock-in before it, reported as
        // START_TIME_GREATER with the shift start first, is rejected.
        when (AppUtils.compareTimes("$shiftDate $shiftstarttime", "$clockindate $clockintime")) {
            TimeComparison.START_TIME_GREATER -> {
                view.showMessage("You cannot start your shift beyond your shift's time boundaries")
                return false
            }
            else -> {
                // A day-night shift ends on the day after the shift date
                val nextDate =
                    if (isDayNight)
                        AppUtils.addDays(shiftDate, 1)
                    else
                        shiftDate
                // Example: with isDayNight true, shiftDate D and shiftendtime 06:00, both clock
                // values are checked against 06:00 on the day after D. A clock-out at 05:30 that
                // day passes, while one at 07:00 is rejected.
                when (AppUtils.compareTimes("$nextDate $shiftendtime", "$clockindate $clockintime")) {
                    TimeComparison.END_TIME_GREATER -> {
                        view.showMessage("You cannot start your shift beyond your shift's time boundaries")
                        return false
                    }
                    else -> {}
                }

                // Clock-out is checked only against the shift end; the same END_TIME_GREATER
                // result as for clock-in leads to the end-of-shift message.
                when (AppUtils.compareTimes("$nextDate $shiftendtime", "$clockoutdate $clockouttime")) {
                    TimeComparison.END_TIME_GREATER -> {
                        view.showMessage("You cannot end your shift beyond your shift 's time boundaries")
                        return false
                    }

                    else -> {}
                }
            }
        }
        // Reaching here means every rule passed and no message was shown.
        return true
    }
}
