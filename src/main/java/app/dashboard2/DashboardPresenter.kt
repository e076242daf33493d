/*
 * Fetches the dashboard's data sets (attendance statistics, upcoming events, holidays, upcoming
 * leaves, current shift, punch status and an address) and posts punches, then hands each parsed
 * result to a FeedbackContractView. Each public method starts its own asynchronous request. It
 * does this either through an HrmsApiService built per call, with AppConfig.contentTypeJson and
 * FormState.source as leading arguments, or through PunchRepository, AddressLookup or
 * ExpenseSubmitter with an anonymous callback. The presenter keeps no state beyond the view, so
 * the methods can be called in any order and results reach the view as responses arrive. The
 * direct API calls share one shape: a successful body is parsed from its "result" array, a failed
 * body is read as an "error" object carrying "message" and "number", and any exception while
 * parsing is reported with number "-1".
 */
package app.dashboard2

import android.util.Log
import app.approval2.AddressLookup
import app.approval2.ApprovalActionCallback
import app.approval2.ExpenseSubmitter
import app.approval2.StringListCallback
import app.contract.FeedbackContractView
import app.enums.PunchType
import app.model3.EmployeeEvent
import app.model3.Holiday
import app.model3.TrackDashboardModel
import app.model3.UpcomingHolidayListModel
import app.model3.UpcomingLeavesDashboardModel
import app.network.punch.PunchCallback
import app.network.punch.PunchRepository
import app.text.AppUtils
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import punch.AllPunchModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

/**
 * Holds the view as its only field; every callback below writes into it, so a request still in
 * flight calls back into this view whenever its response arrives.
 */
class DashboardPresenter(val view:FeedbackContractView){

    /**
     * Loads attendance statistics and turns four of the counters into emoji strings before handing
     * one TrackDashboardModel per result element to the view; isNetworkTrue decides whether the
     * blocking loader is shown and hidden.
     */
    fun loadDashboard(request: JsonObject, isNetworkTrue: Boolean) {
        if(isNetworkTrue)
        {
            // Every exit path below checks the same flag before hiding the loader, so show and
            // hide stay paired only while that flag is passed unchanged.
            view.showLoader()
        }
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.getEmployeeStat(AppConfig.contentTypeJson, FormState.source, request)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val body = response.body()
                            // The !! throws if Retrofit reports success without a body; that
                            // exception lands in the catch below and reaches the view as an error
                            // numbered "-1".
                            val data = body!!.string()
                            val jsonObject = JSONObject(data)
                            Log.d("trackDashboard", jsonObject.toString())

                            // A missing "result" key makes getJSONArray throw a JSONException,
                            // which also ends in the catch block.
                            val resultArray = jsonObject.getJSONArray("result")

                            // When the array is empty the range 0..-1 has no elements, so
                            // showDashboard is never called but the loader is still hidden.
                            for (i in 0..(resultArray.length() - 1)) {
                                val trackDashboardObject = resultArray.getJSONObject(i)

                                // getString turns a JSON number into text, and toInt throws
                                // NumberFormatException on anything that is not a whole number;
                                // one bad element aborts the loop, including every element after
                                // it.
                                val consistentStreak=trackDashboardObject.getString("consistentstreak").toInt()
                                var streakEmoji = ""
                                // Ranges are checked top to bottom: a streak of 7 falls in 6..10
                                // and gets the second string, 26 falls to the last branch, and a
                                // negative value matches nothing so the emoji stays empty.
                                if (consistentStreak in 0..5) {
                                    streakEmoji = "\uD83D\uDE4D\u200D"
                                } else if (consistentStreak in 6..10) {
                                    streakEmoji = "\uD83D\uDC4D"
                                } else if (consistentStreak in 11..25) {
                                    streakEmoji = "\uD83D\uDC4C"
                                } else if (consistentStreak > 25) {
                                    streakEmoji = "\uD83D\uDE4C"
                                }

                                val latemarkcount=trackDashboardObject.getString("latemarkcount").toInt()
                                var lateMarkEmoji = ""
                                // For example, 4 late marks fall in 3..5 and pick the middle
                                // string, while 6 or more pick the last one.
                                if (latemarkcount in 0..2) {
                                    lateMarkEmoji = "\uD83D\uDC07"
                                } else if (latemarkcount in 3..5) {
                                    lateMarkEmoji = "\uD83C\uDFC3\u200D\u2642"
                                } else if (latemarkcount > 5) {
                                    lateMarkEmoji = "\uD83D\uDC22"
                                }

                                val workingdayovertimeminute=trackDashboardObject.getString("workingdayovertimeminute").toInt()
                                var workingDayOvertimeEmoji = ""
                                // Minutes are bucketed as 0..60, 61..300 and above 300, so 300
                                // gets the second string and 301 the third.
                                if (workingdayovertimeminute in 0..60) {
                                    workingDayOvertimeEmoji = "\uD83D\uDE36"
                                } else if (workingdayovertimeminute in 61..300) {
                                    workingDayOvertimeEmoji = "\uD83D\uDE0A"
                                } else if (workingdayovertimeminute > 300) {
                                    workingDayOvertimeEmoji = "\uD83C\uDF1F"
                                }

                                val nonworkingdayovertimeminute=trackDashboardObject.getString("nonworkingdayovertimeminute").toInt()
                                var nonWorkingDayOvertimeEmoji = ""
                                // Uses the same thresholds and strings as the working-day block,
                                // so a value of 120 maps to the middle string in both.
                                if (nonworkingdayovertimeminute in 0..60) {
                                    nonWorkingDayOvertimeEmoji = "\uD83D\uDE36"
                                } else if (nonworkingdayovertimeminute in 61..300) {
                                    nonWorkingDayOvertimeEmoji = "\uD83D\uDE0A"
                                } else if (nonworkingdayovertimeminute > 300) {
                                    nonWorkingDayOvertimeEmoji = "\uD83C\uDF1F"
                                }


                                // All ten raw fields are passed as strings in positional order, so
                                // swapping two arguments would still compile; the four computed
                                // emoji strings go last.
                                val trackDashboardModel=TrackDashboardModel(
                                    trackDashboardObject.getString("employeeid"),
                                    trackDashboardObject.getString("consistentstreak"),
                                    trackDashboardObject.getString("latemarkcount"),
                                    trackDashboardObject.getString("latemarkminute"),
                                    trackDashboardObject.getString("workingdayovertimecount"),
                                    trackDashboardObject.getString("workingdayovertimeminute"),
                                    trackDashboardObject.getString("nonworkingdayovertimecount"),
                                    trackDashboardObject.getString("nonworkingdayovertimeminute"),
                                    trackDashboardObject.getString("pendingrequestcount"),
                                    trackDashboardObject.getString("lastupdatedat"),
                                    streakEmoji,lateMarkEmoji,workingDayOvertimeEmoji,nonWorkingDayOvertimeEmoji
                                )

                                // Called once per element, so a result with several entries makes
                                // the view receive several models in array order.
                                view.showDashboard(trackDashboardModel)
                            }
                            if(isNetworkTrue)
                            {
                                view.hideLoader()
                            }
                        } else {
                            // Assumes the error body is JSON with an "error" object holding
                            // "message" and "number"; any other shape throws and is reported
                            // through the catch block instead.
                            val errorBody = response.errorBody()
                            val data = errorBody!!.string()
                            val jsonObject = JSONObject(data)
                            val error = jsonObject.getJSONObject("error")
                            val message = error.getString("message")
                            val number = error.getString("number")
                            view.showError(message,number)
                            view.hideRefreshing()
                            if(isNetworkTrue)
                            {
                                view.hideLoader()
                            }

                        }
                    } catch (e: Exception) {
                        // If the exception has no message, Kotlin's toString on null yields the
                        // text "null", which is what the view receives.
                        view.showError(e.message.toString(),"-1")
                        view.hideRefreshing()
                        if(isNetworkTrue)
                        {
                            view.hideLoader()
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // The throwable is ignored here; every transport failure is shown with the
                    // same fixed text and number "-1".
                    view.showError("No internet connection","-1")
                    view.hideRefreshing()
                    if(isNetworkTrue)
                    {
                        view.hideLoader()
                    }
                }
            })
    }

    /**
     * Loads upcoming events and flattens the birthday, work-anniversary and marriage-anniversary
     * arrays of every result element into one list.
     */
    fun loadEvents(visibleRequest: JsonObject) {
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.getUpcomingEvents(AppConfig.contentTypeJson, FormState.source, visibleRequest)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val body = response.body()
                            val data = body!!.string()
                            val jsonObject = JSONObject(data)
                            Log.d("eventlist", jsonObject.toString())

                            val resultArray = jsonObject.getJSONArray("result")

                            // A single list collects entries from all result elements, so the view
                            // gets one combined list rather than one per element.
                            val employeeEventsList = ArrayList<EmployeeEvent>()
                            for (j in 0..(resultArray.length() - 1)) {
                                val eventObject = resultArray.getJSONObject(j)


                                // Each of the three arrays is required; if any key is missing the
                                // whole response goes to the catch block and no events are shown.
                                val birthday=eventObject.getJSONArray("birthday")

                                for(k in 0..(birthday.length()-1))
                                {
                                    // This inner eventObject shadows the outer one only inside the
                                    // loop body, so the code after the loop still reads the result
                                    // element.
                                    val eventObject = birthday.getJSONObject(k)

                                    // The three booleans mark the event kind; exactly one is true
                                    // per entry, here the first for a birthday.
                                    val employeeEvent=EmployeeEvent(
                                        eventObject.getString("employeeid"),
                                        eventObject.getString("fullname"),
                                        AppUtils.formatDateForDisplay(eventObject.getString("dob")),
                                        eventObject.getInt("count").toString()+ AppUtils.getOrdinalSuffix(eventObject.getInt("count")),
                                        true,
                                        false,
                                        false
                                    )
                                    employeeEventsList.add(employeeEvent)
                                }


                                // Reads the outer result element again, since the shadowing
                                // variable above has gone out of scope.
                                val workAnniversary=eventObject.getJSONArray("workanniversary")

                                for(k in 0..(workAnniversary.length()-1))
                                {
                                    val eventObject = workAnniversary.getJSONObject(k)

                                    // Work anniversaries read "doj" for the date and set only the
                                    // second flag.
                                    val employeeEvent=EmployeeEvent(
                                        eventObject.getString("employeeid"),
                                        eventObject.getString("fullname"),
                                        AppUtils.formatDateForDisplay(eventObject.getString("doj")),
                                        eventObject.getInt("count").toString()+ AppUtils.getOrdinalSuffix(eventObject.getInt("count")),
                                        false,
                                        true,
                                        false
                                    )
                                    employeeEventsList.add(employeeEvent)
                                }

                                val marriageAnniversary=eventObject.getJSONArray("marriageanniversary")

                                for(k in 0..(marriageAnniversary.length()-1))
                                {
                                    val eventObject = marriageAnniversary.getJSONObject(k)

                                    // Marriage anniversaries read "marriageanniversarydate" and
                                    // set only the third flag.
                                    val employeeEvent=EmployeeEvent(
                                        eventObject.getString("employeeid"),
                                        eventObject.getString("fullname"),
                                        AppUtils.formatDateForDisplay(eventObject.getString("marriageanniversarydate")),
                                        eventObject.getInt("count").toString()+ AppUtils.getOrdinalSuffix(eventObject.getInt("count")),
                                        false,
                                        false,
                                        true
                                    )
                                    employeeEventsList.add(employeeEvent)
                                }
                            }
                            // Shown once after all elements are parsed, so an empty "result" still
                            // delivers an empty list to the view.
                            view.showEvents(employeeEventsList)

                        } else {
                            val errorBody = response.errorBody()
                            val data = errorBody!!.string()
                            val jsonObject = JSONObject(data)
                            val error = jsonObject.getJSONObject("error")
                            val message = error.getString("message")
                            val number = error.getString("number")
                            view.showError(message,number)
                            view.hideRefreshing()

                        }
                    } catch (e: Exception) {
                        view.showError(e.message.toString(),"-1")
                        view.hideRefreshing()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.showError("No internet connection","-1")
                    view.hideRefreshing()
                }
            })
    }

    /**
     * Loads upcoming holidays and merges each result element's mandatory and optional arrays into
     * one list for the view.
     */
    fun loadHolidays(visibleRequest: JsonObject) {
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.getUpcomingHolidays(AppConfig.contentTypeJson, FormState.source, visibleRequest)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val body = response.body()
                            val data = body!!.string()
                            val jsonObject = JSONObject(data)
                            Log.d("holiday", jsonObject.toString())

                            val resultArray = jsonObject.getJSONArray("result")

                            val holidayList = ArrayList<Holiday>()

                            for (k in 0..(resultArray.length() - 1)) {
                                val resultObject = resultArray.getJSONObject(k)
                                var mandatoryArray = JSONArray()
                                var optionalArray = JSONArray()

                                // Fresh lists per element are filled by parseHolidays, which
                                // appends to the list it is given.
                                val mandatory = ArrayList<Holiday>()
                                val optional = ArrayList<Holiday>()
                                mandatoryArray = resultObject.getJSONArray("mandatory")
                                // Both "mandatory" and "optional" keys are required; a missing one
                                // throws and the whole response is reported as an error.
                                parseHolidays(mandatory, mandatoryArray)
                                optionalArray = resultObject.getJSONArray("optional")
                                parseHolidays(optional, optionalArray)


                                val holidayListModel = UpcomingHolidayListModel(mandatory, optional)

                                // Order in the final list is, per result element, all mandatory
                                // holidays followed by all optional ones.
                                holidayList.addAll(mandatory)
                                holidayList.addAll(optional)
                            }

                            // Called once, even when every array was empty.
                            view.showHolidays(holidayList)


                        } else {
                            val errorBody = response.errorBody()
                            val data = errorBody!!.string()
                            val jsonObject = JSONObject(data)
                            val error = jsonObject.getJSONObject("error")
                            val message = error.getString("message")
                            val number = error.getString("number")
                            view.showError(message,number)
                            view.hideRefreshing()

                        }
                    } catch (e: Exception) {
                        view.showError(e.message.toString(),"-1")
                        view.hideRefreshing()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.showError("No internet connection","-1")
                    view.hideRefreshing()
                }
            })
    }

    /**
     * Appends one Holiday per array entry to holidayList without clearing it first, so the caller
     * owns the list and decides what it already contains. The mandatory flag comes from each
     * entry's own "ismandatory" field, not from which array it was read from, and the date is
     * passed through AppUtils.formatDateForDisplay. Any missing field throws out of this method to
     * the caller's catch block.
     */
    fun parseHolidays(holidayList: ArrayList<Holiday>, requestedDataArray: JSONArray) {
        for (j in 0..(requestedDataArray.length() - 1)) {
            val dataObject = requestedDataArray.getJSONObject(j)
            holidayList.add(
                Holiday(
                    dataObject.getString("holidayid"),
                    dataObject.getString("holidayname"),
                    AppUtils.formatDateForDisplay(dataObject.getString("holidaydate")),
                    dataObject.getBoolean("ismandatory")
                )
            )
        }
    }

    /**
     * Loads upcoming leaves and attaches an emoji string chosen by leave type id to each entry.
     */
    fun loadUpcomingLeaves(visibleRequest: JsonObject) {
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.getUpcomingLeave(AppConfig.contentTypeJson, FormState.source, visibleRequest)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val body = response.body()
                            val data = body!!.string()
                            val jsonObject = JSONObject(data)
                            Log.d("upcomingleaves", jsonObject.toString())

                            val resultArray = jsonObject.getJSONArray("result")


                            val upcomingLeavesList = ArrayList<UpcomingLeavesDashboardModel>()

                            for (k in 0..(resultArray.length() - 1)) {
                                val resultObject = resultArray.getJSONObject(k)

                                // The id is read as text and converted; a non-numeric id throws
                                // and the whole list is dropped in favour of an error.
                                val leavetypeid = resultObject.getString("leavetypeid").toInt()

                                var leaveEmoji = ""
                                // Only ids 1 to 12 have a string; any other id, such as 13 or 0,
                                // leaves the emoji empty without failing.
                                when (leavetypeid) {
                                    1 -> leaveEmoji = "\uD83C\uDFC6"
                                    2 -> leaveEmoji = "\uD83E\uDD12"
                                    3 -> leaveEmoji = "\u23F1"
                                    4 -> leaveEmoji = "\uD83D\uDCB8"
                                    5 -> leaveEmoji = "\u270F\uFE0F"
                                    6 -> leaveEmoji = "\uD83E\uDD30" //Pregnancy Icon
                                    7 -> leaveEmoji = "\uD83D\uDC76"
                                    8 -> leaveEmoji = "\uD83C\uDF82"  //Birthday Icon
                                    9 -> leaveEmoji = "\uD83C\uDF70"
                                    10 -> leaveEmoji = "\uD83D\uDC8D"  // Ring Icon
                                    11 -> leaveEmoji = "\u26F1"
                                    12 -> leaveEmoji = "\u2708"
                                }


                                // The type id is passed again as its original string alongside the
                                // emoji, and dates are passed unformatted.
                                val upcomingLeave = UpcomingLeavesDashboardModel(
                                    resultObject.getString("leaverequestid"),
                                    resultObject.getString("leavetypeid"),
                                    resultObject.getString("leaveid"),
                                    resultObject.getString("leavepolicyid"),
                                    resultObject.getString("fromdatetime"),
                                    resultObject.getString("todatetime"),
                                    resultObject.getString("leavename"),
                                    leaveEmoji
                                )
                                upcomingLeavesList.add(upcomingLeave)

                            }

                            // Delivered once with all entries in response order, or empty if
                            // "result" had none.
                            view.showUpcomingLeaves(upcomingLeavesList)


                        } else {
                            val errorBody = response.errorBody()
                            val data = errorBody!!.string()
                            val jsonObject = JSONObject(data)
                            val error = jsonObject.getJSONObject("error")
                            val message = error.getString("message")
                            val number = error.getString("number")
                            view.showError(message,number)
                            view.hideRefreshing()

                        }
                    } catch (e: Exception) {
                        view.showError(e.message.toString(),"-1")
                        view.hideRefreshing()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view.showError("No internet connection","-1")
                    view.hideRefreshing()
                }
            })

    }

    /**
     * Loads the employee's current shift and reduces it to the date part of its shiftdate text, or
     * an empty string when there is none.
     */
    fun loadCurrentShift() {
        val apiService = ApiClient.createService(HrmsApiService::class.java)
        apiService.getEmployeeCurrentShift(
            AppConfig.contentTypeJson,
            FormState.source
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        val jsonString = body!!.string()
                        val currentshiftJsonObject = JSONObject(jsonString)
                        val currentshiftResult = currentshiftJsonObject.getJSONArray("result")

                        var shift = ""
                        // A later result element with a non-empty "currentshift" overwrites an
                        // earlier one, so the value shown comes from the last such element.
                        for (i in 0..(currentshiftResult.length() - 1)) {

                            val parentArray = currentshiftResult.getJSONObject(i)
                            val currentshift = parentArray.getJSONArray("currentshift")

                            // Only the first entry of each "currentshift" array is read; an empty
                            // array leaves shift unchanged.
                            if (currentshift.length() > 0) {
                                val childArray = currentshift.getJSONObject(0)
                                // Splitting at "T" keeps the text before it, so a value of the
                                // form dateT09:00:00 yields just the date part.
                                val shiftdate = childArray.getString("shiftdate").split("T")
                                shift = shiftdate[0]
                            }

                        }
                        // Called even when no shift was found, in which case the view receives an
                        // empty string.
                        view.showCurrentShift(shift)
                    } else {
                        val errorBody = response.errorBody()
                        val data = errorBody!!.string()
                        val jsonObject = JSONObject(data)
                        val error = jsonObject.getJSONObject("error")
                        val message = error.getString("message")
                        val number = error.getString("number")
                        view.showError(message,number)
                        view.hideRefreshing()
                        view.hideLoader()
                    }

                } catch (e: Exception) {
                    view.hideLoader()
                    view.showError(e.message.toString(),"-1")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view.hideLoader()
                // Unlike the other loaders, this passes the throwable's own message to the view,
                // which becomes "null" when it has none.
                view.showError(t.message.toString(),"-1")
            }
        })
    }

    /**
     * Reads today's punches through PunchRepository and tells the view whether the employee is
     * currently clocked in, clocked out or has not punched.
     */
    fun loadPunchStatus(punchRequest: JsonObject) {
        val punchRepository= PunchRepository()
        // The callback is registered before fetchPunches starts, so the repository already has a
        // listener when it reports.
        punchRepository.setCallback(object :PunchCallback{
            override fun onPunchesLoaded(punchlist: ArrayList<AllPunchModel>) {
                if(punchlist.size>0)
                {
                    // The last entry is taken as the latest punch; its transactionDateTime is
                    // split at the space and the second part is shown as the time, so text without
                    // a space throws.
                    val transactionDateTime=punchlist[punchlist.size-1].transactionDateTime!!
                    val splitter=transactionDateTime.split(" ")
                    // An even number of punches means the last one was a clock-out
                    if(punchlist.size%2==0)
                    {
                        // For example, three punches make the count odd and show clock-in with the
                        // third punch's time; four show clock-out.
                        view.showClockOut(splitter[1])
                    }
                    else
                    {
                        view.showClockIn(splitter[1])
                    }
                }
                else
                {
                    view.showNoPunch()
                }
            }
            override fun onError(message: String, errorNumber: String) {
                view.showError(message,errorNumber)
                view.hideRefreshing()
            }

        })
        punchRepository.fetchPunches(punchRequest)
    }

    /**
     * Resolves a latitude/longitude string into address lines through AddressLookup and passes the
     * whole list to the view.
     */
    fun lookupAddress(latlng:String){
        val addressLookup= AddressLookup()
        addressLookup.setCallback(object :StringListCallback{
            override fun onSuccess(address: ArrayList<String>) {
                view.showAddress(address)
            }
            override fun onError(message: String, errorNumber: String)
            {
                view.showError(message,errorNumber)
                // Failures are reported with the number given by AddressLookup rather than "-1".
                view.hideRefreshing()
            }
        })
        addressLookup.lookupAddress(latlng)
    }

    /**
     * Marks attendance through ExpenseSubmitter while the loader is shown, then updates the clock
     * state from the server's transaction time.
     */
    fun punch(punchRequest: JsonObject, punchType: PunchType) {
        // Mark Attendance
        view.showLoader()
        val markAttendanceRequester= ExpenseSubmitter()
        markAttendanceRequester.setResultListener(object :
            ApprovalActionCallback {
            override fun onSuccess(transactionDateTime: String) {
                view.hideLoader()
                // The text before the first dot is split at "T", so a value of the form
                // dateT10:15:30.500 shows 10:15:30; a value without "T" throws inside the
                // callback.
                val splitter = transactionDateTime.split(".")
                val date = splitter[0].split("T")

                // Only CLOCKOUT shows the clock-out state; every other PunchType is treated as a
                // clock-in.
                when (punchType) {
                    PunchType.CLOCKOUT -> {
                        view.showClockOut(date[1])
                    }
                    else -> {
                        view.showClockIn(date[1])
                    }
                }
                // Notified after the clock state is updated so the view can react to the new
                // punch.
                view.onPunchMarked()

            }
            override fun onFailed(message: String, errorNumber: String) {
                view.hideLoader()
                // The punch type is passed along so the view can tell which action failed.
                view.showPunchError(message,errorNumber,punchType)
                view.hideRefreshing()
            }
        })
        markAttendanceRequester.markAttendance(punchRequest)
    }

}
