/*
 * Drives an attendance screen through the AttendanceView interface. fetchApprovers asks
 * ApproverListRepository for approvers. fetchAttendance posts requestParam to
 * getEmpAttendanceByShift and turns the JSON result array into AttendanceRecord objects plus
 * matching ShiftLabel spinner entries. validateShiftDate rejects an empty shift date. Both fetches
 * are asynchronous, so results reach the view later through callbacks, and the presenter keeps no
 * state between calls beyond the view it was built with.
 */
package app.attendance5

import android.util.Log
import app.approval2.ApproverListRepository
import app.approval2.EntityListCallback
import app.text.AppUtils
import io.hrms.ixnodor.AppConfig
import attendancemodel.AttendanceRecord
import attendancemodel.ShiftLabel
import model2.ApprovesModel
import network.ApiClient
import network.HrmsApiService
import attendanceview.AttendanceView
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

class AttendanceDetailPresenter(val view: AttendanceView) {
    /**
     * A new ApproverListRepository is made per call, and its callback is registered before
     * fetchApproverList runs. No loading indicator is shown, so errors and results go straight to
     * the view.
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

    fun fetchAttendance(requestParam: JsonObject) {
        // The request below calls hideLoading on each exit path (failure, success, error body and
        // thrown exception), pairing with this showLoading.
        view.showLoading()
        val retrofitInterface =
            ApiClient.createService(HrmsApiService::class.java)
        val call = retrofitInterface.getEmpAttendanceByShift(
            AppConfig.contentTypeJson,
            FormState.source,
            requestParam
        )
        call.enqueue(object : Callback<ResponseBody> {
            // Any transport failure, whatever its cause, is reported with the same fixed message.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoading()
                view.showMessage("No internet connection")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A parsing error lands in the catch below and is shown as the exception message,
                // such as a body that is not JSON or a missing key read by getString or
                // getJSONArray.
                try {
                    if (response.isSuccessful) {
                        val jsonObject =
                            JSONObject(response.body()!!.string())
                        Log.d("getEmpAttendance", jsonObject.toString())
                        val data = jsonObject.getJSONArray("result")
                        val arrayListAttendance: ArrayList<AttendanceRecord> =
                            ArrayList()
                        val arrayShiftForSpinner: ArrayList<ShiftLabel> =
                            ArrayList()
                        // Once a day-night shift is seen, it stays set for the following records
                        var isDayNightWithinIndexes = false
                        var i = 0
                        while (i < data.length()) {
                            val `object` = data.getJSONObject(i)
                            // org.json returns the text "null" for a JSON null, so that case
                            // becomes an empty string. Otherwise only the part before the first T
                            // is kept, turning a <date>T<time> value into <date>.
                            val inDate = if (`object`.getString("indate") != "null") `object`.getString("indate").split("T")[0] else ""
                            val outDate = if (`object`.getString("outdate") != "null") `object`.getString("outdate").split("T")[0] else ""
                            // Times are kept whole; only the null case is turned into an empty
                            // string.
                            val inTime = if (`object`.getString("intime") != "null") `object`.getString("intime") else ""
                            val outTime = if (`object`.getString("outtime") != "null") `object`.getString("outtime") else ""
                            val isDayNight = `object`.getBoolean("isdaynight")
                            if (isDayNight) {
                                isDayNightWithinIndexes = isDayNight
                            }
                            // Records are added in the order of the result array, so record i and
                            // spinner label i describe the same shift.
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

                            val timeDisplay = (AppUtils.toTwelveHourTime(`object`.getString("shiftbegintime"))
                                    + "-" +
                                    AppUtils.toTwelveHourTime(`object`.getString("shiftendtime")))
                            // The label id is the record's index as text, e.g. the third record
                            // gets "2", which lets a spinner choice be mapped back to
                            // arrayListAttendance by position.
                            val shift =
                                ShiftLabel(i.toString(),
                                    timeDisplay
                                )
                            arrayShiftForSpinner.add(shift)
                            i++
                        }

                        view.showAttendance(arrayListAttendance, arrayShiftForSpinner)
                        view.hideLoading()
                    } else {
                        // A non-2xx response is read as an error object whose message and number
                        // are passed to showError.
                        val jObjError = JSONObject(response.errorBody()!!.string())
                            .getJSONObject("error")
                        view.hideLoading()
                        view.showError(jObjError.get("message").toString(),jObjError.getString("number"))
                    }
                } catch (e: Exception) {
                    view.hideLoading()
                    view.showMessage(e.message.toString())
                }
            }
        })
    }



    /**
     * Only emptiness is checked; any non-empty string passes and no message is shown.
     */
    fun validateShiftDate(shiftDate: String): Boolean {
        if (shiftDate.isEmpty()) {
            view.showMessage("Please select shift date")
            return false
        }
        return true
    }
}
