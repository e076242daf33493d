/*
 * Fetches an employee's attendance log from the HRMS API and drives an AttendanceLogView through
 * its loading, list and error states. loadAttendanceLogs first resets the view, then enqueues a
 * Retrofit call. On success the callback parses the JSON body, turns every log entry into three
 * parallel lists of AttendanceLogsModel, and hands them to the view after a short delay. An empty
 * log, a non-2xx response, a parse exception or a transport failure each end in hideLoading,
 * showErrorView and showError with a message and an error number.
 */
package attendance2

import android.os.Handler
import app.text.AppUtils
import attendance.AttendanceLogsModel
import io.hrms.ixnodor.AppConfig
import java.util.Calendar
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormState
import request.detail.AttendanceLogView

class AttendanceLogPresenter(val view: AttendanceLogView) {
    /**
     * Resetting the view before the request keeps a previous list or error out of sight while this
     * load is in flight; the list is shown again only from the delayed success block.
     */
    fun loadAttendanceLogs(request_paramter : JsonObject) {
        view.clearLogs()
        view.hideErrorView()
        view.showLoading()
        view.hideLogList()
        val api = ApiClient.createService(HrmsApiService::class.java)
        api.getAttendanceLog(AppConfig.contentTypeJson, FormState.source, request_paramter).enqueue(object :
            Callback<ResponseBody>{
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if(response.isSuccessful){
                        val body = response.body()!!.string()
                        val responseJson = JSONObject(body)
                        // The expected body is {"result":[{"employeeattendancelog":[...]}]} and
                        // only the first element of result is read; a missing key or an empty
                        // result array throws JSONException, which the catch block reports.
                        val result = responseJson.getJSONArray("result").getJSONObject(0)
                        val jsonArray =  result.getJSONArray("employeeattendancelog")
                        val jsonArrayLength = jsonArray.length()
                        if(jsonArrayLength > 0) {
                            val card1List : ArrayList<AttendanceLogsModel> = ArrayList<AttendanceLogsModel> ()
                            val card2List : ArrayList<AttendanceLogsModel> = ArrayList<AttendanceLogsModel> ()
                            val card3List : ArrayList<AttendanceLogsModel> = ArrayList<AttendanceLogsModel> ()
                            val jArrayLength = jsonArray.length()
                            for (i in 0 until jArrayLength) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                val attendance_status = jsonObject.getString("statusstring")
                                val shift_date = jsonObject.getString("shiftdate")
                                val formattedDate = AppUtils.formatDateWeekdayShort(shift_date)
                                // shiftid and shifttimingid are optional and become empty strings
                                // when absent, while statusstring, shiftdate and attendancelogid
                                // are required.
                                val shift_id = if(jsonObject.has("shiftid"))jsonObject.getString("shiftid") else ""
                                val shift_timing_id = if(jsonObject.has("shifttimingid")) jsonObject.getString("shifttimingid") else ""
                                // Both calendars start at the current date and time, so each
                                // timestamp pairs today's date with the log's clock time rather
                                // than with shiftdate, and the milliseconds keep their current
                                // value.
                                val startCal = Calendar.getInstance()
                                val endCal = Calendar.getInstance()
                                val inTimeStamp : Long
                                val inTimeStr: String
                                if (jsonObject.has("intime")){
                                    // Fractional seconds are cut off first: "09:15:30.250" becomes
                                    // "09:15:30", giving hour 9, minute 15 and second 30. A value
                                    // without three colon-separated numbers throws, and the catch
                                    // block reports it.
                                    inTimeStr = jsonObject.getString("intime").split(".")[0]
                                    val list = inTimeStr.split(":")
                                    startCal[Calendar.HOUR_OF_DAY] = list[0].toInt()
                                    startCal[Calendar.MINUTE] = list[1].toInt()
                                    startCal[Calendar.SECOND] = list[2].toInt()
                                    inTimeStamp = startCal.time.time
                                }else{
                                    // A missing punch gets timestamp 0 and the display string "-".
                                    inTimeStamp = 0
                                    inTimeStr = "-"
                                }
                                val outTimeStamp : Long
                                val outTimeStr: String
                                if (jsonObject.has("outtime")){
                                    outTimeStr = jsonObject.getString("outtime").split(".")[0]
                                    val list = outTimeStr.split(":")
                                    endCal[Calendar.HOUR_OF_DAY] = list[0].toInt()
                                    endCal[Calendar.MINUTE] = list[1].toInt()
                                    endCal[Calendar.SECOND] = list[2].toInt()
                                    outTimeStamp = endCal.time.time
                                }else{
                                    outTimeStamp = 0
                                    outTimeStr = "-"
                                }

                                // Each list gets its own model instance built from identical
                                // values with the last flag false, so the three lists share no
                                // objects.
                                val item1 = AttendanceLogsModel(
                                    jsonObject.getString("attendancelogid"),
                                    formattedDate,
                                    shift_date,
                                    inTimeStr,
                                    outTimeStr,
                                    attendance_status,
                                    inTimeStamp,
                                    outTimeStamp,
                                    shift_id,
                                    shift_timing_id,
                                    false)
                                card1List.add(item1)
                                val item2 = AttendanceLogsModel(
                                    jsonObject.getString("attendancelogid"),
                                    formattedDate,
                                    shift_date,
                                    inTimeStr,
                                    outTimeStr,
                                    attendance_status,
                                    inTimeStamp,
                                    outTimeStamp,
                                    shift_id,
                                    shift_timing_id,
                                    false)
                                card2List.add(item2)
                                val item3 =  AttendanceLogsModel(
                                    jsonObject.getString("attendancelogid"),
                                    formattedDate,
                                    shift_date,
                                    inTimeStr,
                                    outTimeStr,
                                    attendance_status,
                                    inTimeStamp,
                                    outTimeStamp,
                                    shift_id,
                                    shift_timing_id,
                                    false)
                                card3List.add(item3)
                            } // end of foreach loop

                            // Handler() binds to the looper of the thread running this callback.
                            // The view switches from loading to the list 500 ms later, and
                            // hideLoading runs only inside this delayed block.
                            val handler = Handler()
                            handler.postDelayed({
                                view.hideErrorView()
                                view.hideLoading()
                                view.showLogList()
                                view.showAttendanceLogs(card1List,card2List,card3List)
                            }, 500)

                        }else{
                            // An empty log array is reported as an error with code "-1". The list
                            // stays hidden because it was hidden before the request.
                            view.clearLogs()
                            view.hideLoading()
                            view.showErrorView()
                            view.showError("No data", "-1")
                        }
                    }else{
                        // A non-2xx response must carry {"error":{"message":...,"number":...}}. A
                        // null error body or another shape throws instead, and the catch block
                        // reports it with code "-1".
                        val errorBody = response.errorBody()!!.string()
                        val responseJson = JSONObject(errorBody)
                        val errorJson = responseJson.getJSONObject("error")
                        view.hideLoading()
                        view.showErrorView()
                        val message = errorJson.get("message").toString()
                        val number = errorJson.getString("number")
                        view.showError(message, number)
                    }
                }catch (e: Exception){
                    view.hideLoading()
                    view.showErrorView()
                    view.showError(e.message.toString(), "-1")
                }
            } // end of on Response method

            // Every transport failure is reported as a lost connection, whatever the Throwable
            // actually was.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoading()
                view.showErrorView()
                view.showError("No internet connection","-1",)
            }
        })
    }
}
