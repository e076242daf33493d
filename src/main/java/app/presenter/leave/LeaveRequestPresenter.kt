/*
 * Drives a leave request form by loading approvers and the employee's shift attendance, checking
 * the requested times against a shift, and submitting the request. Each of the three network
 * operations calls showLoading on the ListView2 first, then hides it on every callback branch and
 * hands the result or error to the view. validateLeave runs locally and shows at most one message
 * per call. It takes the shift date, begin and end times and the day/night flag as plain values,
 * the same fields that loadEmpAttendance parses into each AttendanceRecord.
 */
package app.presenter.leave

import android.util.Log
import app.approval2.ApproverListRepository
import app.approval2.EntityListCallback
import app.enums.DateComparison
import app.enums.TimeComparison
import app.text.AppUtils
import app.view2.ListView2
import dn.LeaveRequestListener
import dn.LeaveRequestTask
import io.hrms.ixnodor.AppConfig
import attendancemodel.AttendanceRecord
import attendancemodel.ShiftLabel
import model2.ApprovesModel
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

/**
 * Holds nothing but the view, so each call builds its own task, repository or service and calls
 * are independent of one another.
 */
class LeaveRequestPresenter(private val view: ListView2)
{
    /**
     * The anonymous callbacks below reach the view through this getter.
     */
    fun getView():ListView2{
        return view
    }

    /**
     * A fresh LeaveRequestTask is made per call. Its listener hides loading first, then sends
     * onError results (message plus number) to view.onError, onFailure results (message only) to
     * showMessage, and the new request id to onLeaveSubmitted.
     */
    fun submitLeave(requestParam: JsonObject){
        view.showLoading()
        val task=LeaveRequestTask()
        task.setListener(object : LeaveRequestListener {
            override fun onError(message: String, errorNumber: String) {
                getView().hideLoading()
                getView().onError(message, errorNumber)
            }

            override fun onFailure(message: String) {
                getView().hideLoading()
                getView().showMessage(message)
            }

            override fun onSuccess(leaverequestid: String) {
                getView().hideLoading()
                getView().onLeaveSubmitted(leaverequestid)
            }
        })

        // The listener is attached before submit so it is in place when the task reports back.
        task.submit(requestParam)
    }

    /**
     * Checks run top to bottom. The first one that fails shows its message and returns false, and
     * true comes back only when every check passes. Dates and times are joined as "date time" text
     * before AppUtils compares them.
     */
    fun validateLeave(approverCount:Int, fromDate:String, toDate:String, fromTime:String, toTime:String, message:String, shiftDate:String, shiftStartTime:String, shiftEndTime:String, isdaynight:Boolean):Boolean{
        // The approver check comes first, so no form field is checked when the approver list is
        // empty.
        if(approverCount==0){
            view.showMessage("No approver found, please try again")
            return false
        }

        else if(shiftDate.isEmpty()){
            view.showMessage("Please select date")
            return false
        }

        else if(fromTime.isEmpty()){
            view.showMessage("Please select from time")
            return false
        }

        else if(toTime.isEmpty()){
            view.showMessage("Please select to time")
            return false
        }

        else if(message.isEmpty()){
            view.showMessage("Reason is required")
            return false
        }

        else if(fromTime.equals(toTime,true)){
            view.showMessage("From time cannot be same as To time")
            return false
        }

        else{

            // Only START_DATE_GREATER and DATE_EQUAL can stop here. Any other result goes straight
            // to the shift-boundary checks.
            when(AppUtils.compareDates(fromDate,toDate)){

                DateComparison.START_DATE_GREATER->{
                    view.showMessage("From date cannot be greater than To date")
                    return false
                }

                DateComparison.DATE_EQUAL->{
                    // With equal dates, the full "date time" strings decide. A same-day request
                    // from 14:00 to 10:00 gets the "greater" message.
                    when(AppUtils.compareTimes("$fromDate $fromTime","$toDate $toTime")){
                        TimeComparison.START_TIME_GREATER->{
                            view.showMessage("From time cannot be greater than To time")
                            return false
                        }

                        TimeComparison.TIME_EQUAL->{
                            view.showMessage("From time cannot be same as To time")
                            return false
                        }

                        else->{}
                    }
                }

                else->{}
            }


            // The requested period must lie within the shift's start and end
            when(AppUtils.compareTimes("$shiftDate $shiftStartTime","$fromDate $fromTime")){

                // The shift start is compared with the requested start. START_TIME_GREATER rejects
                // the request, and any other result moves on to the shift end.
                TimeComparison.START_TIME_GREATER->{
                    view.showMessage("You cannot start your shift beyond your shift's time boundaries")
                    return false
                }

                else->{

                    // A day/night shift ends on the following day
                    var shiftEndDate=shiftDate
                    // For a day/night shift running 22:00 to 06:00, the end becomes 06:00 on the
                    // day after shiftDate, so a request ending at 05:00 that next day stays inside
                    // the shift.
                    if(isdaynight){
                        shiftEndDate=AppUtils.addDays(shiftDate,1)
                    }

                    // The requested start is compared with the shift end, so a request that starts
                    // after the shift is over is rejected before its end is looked at.
                    when(AppUtils.compareTimes("$shiftEndDate $shiftEndTime","$fromDate $fromTime")){

                        TimeComparison.END_TIME_GREATER->{
                            view.showMessage("You cannot start your shift beyond your shift's time boundaries")
                            return false
                        }

                        else->{
                            // This is the last check: the requested end against the shift end.
                            // Passing it is the only path that returns true.
                            when(AppUtils.compareTimes("$shiftEndDate $shiftEndTime","$toDate $toTime")){
                                TimeComparison.END_TIME_GREATER->{
                                    view.showMessage("You cannot end your shift beyond your shift 's time boundaries")
                                    return false
                                }

                                else->{
                                    return true
                                }
                            }
                        }

                    }
                }

            }
        }

    }

    /**
     * A new repository is made per call. Success passes the approver list to onApproversLoaded and
     * errors go to onError, with loading hidden first on both paths.
     */
    fun loadApprovers(requestParam: JsonObject){
        view.showLoading()
        val repository=ApproverListRepository()
        repository.setOnResultOfApproverList(object : EntityListCallback {
            override fun onSuccess(arrayListofApprover: ArrayList<ApprovesModel>) {
                getView().hideLoading()
                getView().onApproversLoaded(arrayListofApprover)
            }

            override fun onError(message: String, errorNumber: String) {

                getView().hideLoading()
                getView().onError(message, errorNumber)
            }
        })
        repository.fetchApproverList(requestParam)
    }

    /**
     * Posts requestParam with the JSON content type and FormState.source. The result arrives later
     * in the Callback, not as a return value.
     */
    fun loadEmpAttendance(requestParam: JsonObject)
    {
        view.showLoading()
        val service= ApiClient.createService(HrmsApiService::class.java)
        service.getEmpAttendanceByShift(AppConfig.contentTypeJson,FormState.source,requestParam).enqueue(object: Callback<ResponseBody> {
            // Any transport failure is reported with the same fixed text and number "-1", whatever
            // the Throwable.
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                view.hideLoading()
                view.onError("No internet connection","-1")
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                try{
                    // A missing body, bad JSON or a missing key in either branch throws, and the
                    // catch below handles it.
                    if(response!!.isSuccessful){
                        val response_decoded= JSONObject(response.body()!!.string())
                        Log.d("getEmpAttendance",response_decoded.toString())
                        // The reply must hold a top-level "result" array, or getJSONArray throws.
                        val resultarr=response_decoded.getJSONArray("result")

                        var records=ArrayList<AttendanceRecord>()
                        var shiftDates= ArrayList<ShiftLabel>()

                        // Builds two lists in step: record i and label i share an index, and the
                        // label's id is i as text, so a chosen label's id points back to its
                        // record. An empty array gives two empty lists.
                        for(i in 0..resultarr.length()-1) {
                            val obj=resultarr.getJSONObject(i)
                            // org.json's getString returns the text "null" for a JSON null, so
                            // missing punch values become empty strings. Dates keep only the text
                            // before the first "T".
                            val indate=if(obj.getString("indate")!="null") {
                                obj.getString("indate").split("T")[0]
                            }else{""}
                            val outdate=if(obj.getString("outdate")!="null") {
                                obj.getString("outdate").split("T")[0]
                            }else{""}
                            val intime=if(obj.getString("intime")!="null") {
                                obj.getString("intime")
                            }else{""}
                            val outtime=if(obj.getString("outtime")!="null") {
                                obj.getString("outtime")
                            }else{""}
                            // The shift fields are read without the "null" handling used for the
                            // punch fields above.
                            val shiftdate= obj.getString("shiftdate").split("T")[0]
                            val shifttimingid=obj.getString("shifttimingid")
                            val shiftbegintime=obj.getString("shiftbegintime")
                            val shiftendtime=obj.getString("shiftendtime")
                            val isdaynight=obj.getBoolean("isdaynight")
                            val shiftname=obj.getString("shiftname")
                            val earlycutoff=obj.getString("earlycutoff")
                            val endcutoff=obj.getString("endcutoff")
                            records.add(AttendanceRecord(shiftdate,intime,indate,outtime,outdate,shifttimingid,shiftbegintime,shiftendtime,isdaynight,shiftname,earlycutoff,endcutoff))
                            // The label reads as the begin and end times, each passed through
                            // AppUtils.toTwelveHourTime, joined by "-".
                            shiftDates.add(ShiftLabel(i.toString(),AppUtils.toTwelveHourTime(obj.getString("shiftbegintime"))+"-"+AppUtils.toTwelveHourTime(obj.getString("shiftendtime"))))
                        }

                        view.onShiftsLoaded(records,shiftDates)
                        view.hideLoading()
                    }else{

                        // A non-success reply is expected to carry
                        // {"error":{"message":…,"number":…}} in its error body.
                        val error= JSONObject(response!!.errorBody()!!.string())
                        val err=error.getJSONObject("error")
                        view.hideLoading()
                        view.onError(err.get("message").toString(),err.getString("number"))
                    }
                }catch (e:Exception){
                    view.hideLoading()
                    // Parsing exceptions reach the user through showMessage with the exception
                    // text, not through onError.
                    view.showMessage(e.message.toString())
                }

            }

        })
    }

}
