/*
 * Fetches dashboard data through one ApiRepository on viewModelScope with the IO dispatcher, and
 * publishes each outcome into a MutableLiveData wrapped in Resource: a loading value first, then
 * success or error. Each public fetch method posts loading, launches a coroutine and checks
 * response.result. A null or empty result becomes an error, and otherwise only the first element
 * is mapped into the app's models. HTTP failures go through AppUtils error parsers, and any other
 * exception becomes an error model carrying its message. The floor-desk load splits one response
 * into four group LiveData, events and holidays are merged and ordered by ascending date, and the
 * manager check stores its flag in the shared FormState.
 */
package app.brireria

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.client.ApiRepository
import app.question.CommonConfigModel
import app.question.CommonConfigResultModel
import app.text.AppUtils
import app.text.Resource
import employee.dashboard.EmployeeCardInfoBaseModel
import employee.dashboard.EmployeeCardInfoModel
import employee.dashboard.ErrorModel
import employee.dashboard.MyFloorDeskBaseModel
import employee.dashboard.MyFloorDeskModel
import employee.dashboard.UpcomingEventBaseModel
import employee.dashboard.UpcomingEventModel
import employee.dashboard.UpcomingHolidayBaseModel
import employee.dashboard.UpcomingHolidayModel
import app.hr.response.HolidayRecord
import soltenex.SolteNexRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payroll2.ApiError
import retrofit2.HttpException
import session.FormState

/**
 * Coroutines started here run on viewModelScope, so they are cancelled when the ViewModel is
 * cleared.
 */
class BrireRiaViewModel : ViewModel() {
    /**
     * One repository instance serves every fetch method of this ViewModel.
     */
    private val repository = ApiRepository()
    /**
     * These holders are private and handed out by their getters, which return the same instance on
     * every call. An observer attached once therefore also receives the results of later calls.
     */
    private val upcomingEventState = MutableLiveData<Resource<UpcomingEventBaseModel>>()
    private val upcomingHolidayState = MutableLiveData<Resource<UpcomingHolidayBaseModel>>()
    private val empCardInfoState = MutableLiveData<Resource<EmployeeCardInfoBaseModel>>()
    /**
     * Carries status only: success always holds null and error holds a plain message string, while
     * the manager flag itself goes to FormState.confirmed.
     */
    private val managerState = MutableLiveData<Resource<String?>>()
    /**
     * Public and also returned by getCommonConfig, so it can be observed either directly or
     * through that return value.
     */
    val commonConfigState = MutableLiveData<Resource<CommonConfigModel>>()
    private val emptyState = MutableLiveData<Resource<Any>>()

    // Floor desk items in four groups:
    // A: members without a punch.
    // B: members who punched in.
    // C: members who punched out.
    // D: members on leave or on an optional holiday, labelled "Today" or "Till <date>".

    val deskGroupA = MutableLiveData<Resource<MyFloorDeskBaseModel>>()
    /**
     * Only loadSolteNex writes these four groups. Success posts all four together, and every
     * failure posts the same ErrorModel to all four through postError.
     */
    val deskGroupB = MutableLiveData<Resource<MyFloorDeskBaseModel>>()
    val deskGroupC = MutableLiveData<Resource<MyFloorDeskBaseModel>>()
    val deskGroupD = MutableLiveData<Resource<MyFloorDeskBaseModel>>()

    /**
     * Every failure path of loadSolteNex ends here, so all four groups leave their pending state
     * with the same error. Each group gets its own MyFloorDeskBaseModel wrapper, but they all
     * share one ErrorModel.
     */
    private fun postError(error: ErrorModel) {
        deskGroupA.postValue(Resource.error(MyFloorDeskBaseModel(error, null)))
        deskGroupB.postValue(Resource.error(MyFloorDeskBaseModel(error, null)))
        deskGroupC.postValue(Resource.error(MyFloorDeskBaseModel(error, null)))
        deskGroupD.postValue(Resource.error(MyFloorDeskBaseModel(error, null)))
    }

    /**
     * The raw holidayDate feeds two fields: a parsed date that getUpcomingHoliday uses as its sort
     * key, and a display string with the weekday. The mandatory flag is copied as is.
     */
    private fun parseHoliday(holiday: HolidayRecord): UpcomingHolidayModel {
        return UpcomingHolidayModel(
            holidayId = holiday.holidayId,
            holidayName = holiday.holidayName,
            holidayDate = AppUtils.parseDate(holiday.holidayDate),
            holidayDisplayDate = AppUtils.formatDateWithWeekday(holiday.holidayDate),
            isMandatory = holiday.mandatory
        )
    }

    /**
     * The name is uppercased and split on single spaces, and empty pieces are dropped so that
     * repeated spaces do not count as words.
     */
    private fun toInitials(name: String): String {
        val parts = name.uppercase().split(" ").filter { it.isNotEmpty() }
        // One word gives its first letter and two words give both first letters. Three words give
        // the first and third, so "ab cd ef" becomes "AE". Zero words, or four or more, give an
        // empty string.
        val initials = when (parts.size) {
            1 -> parts[0][0].toString()
            2 -> parts[0][0].toString() + parts[1][0].toString()
            3 -> parts[0][0].toString() + parts[2][0].toString()
            else -> ""
        }
        return initials
    }

    /**
     * Only the first result element is read, and its six department and organization flags are
     * copied into CommonConfigResultModel. The LiveData is returned at once, before the coroutine
     * has produced anything.
     */
    fun getCommonConfig(): MutableLiveData<Resource<CommonConfigModel>> {
        // postValue schedules delivery on the main thread. If the final result is posted before
        // that delivery runs, observers see only the final value and never the loading one.
        commonConfigState.postValue(Resource.loading(null))
        // Dispatchers.IO keeps the network call off the main thread. For that reason every update
        // inside uses postValue, since setting value directly is allowed only on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.fetchUserDetails()
                val result = response.result
                if (result != null) {
                    if (result.isNotEmpty()) {
                        val data = result[0]
                        val config = CommonConfigResultModel(
                            isInDepartment = data.isInDepartment,
                            isDeptShowTime = data.isDeptShowTime,
                            isInOrganization = data.isInOrganization,
                            isOrgShowTime = data.isOrgShowTime,
                            isCalDepartment = data.isCalDepartment,
                            isCalOrganization = data.isCalOrganization
                        )
                        commonConfigState.postValue(
                            Resource.success(CommonConfigModel(null, config)))
                    } else {
                        val error = ErrorModel("", "CommonConfig: result is empty", "-1", "")
                        commonConfigState.postValue(
                            Resource.success(CommonConfigModel(error, null)))
                    }
                } else {
                    // A null result list is reported as Resource.error with code "-1".
                    val error =
                        ErrorModel("", "CommonConfig: Something went wrong", "-1", "")
                    commonConfigState.postValue(
                        Resource.error(CommonConfigModel(error, null)))
                }
            } catch (e: HttpException) {
                val errorResponse = AppUtils.parseApiError(e)
                commonConfigState.postValue(
                    Resource.error(CommonConfigModel(errorResponse, null)))
            } catch (e: Exception) {
                // e.message.toString() turns a null message into the text "null", so the message
                // passed to ErrorModel here is never null.
                val error = ErrorModel("", e.message.toString(), "-1", "")
                commonConfigState.postValue(
                    Resource.error(CommonConfigModel(error, null)))
            }
        }
        return commonConfigState
    }

    /**
     * Looks up one employee by the given id and maps the first result to EmployeeCardInfoModel. A
     * null result and an empty result both give Resource.error with code "-1", differing only in
     * their messages.
     */
    fun getEmpCardInfo(employeeId: String): MutableLiveData<Resource<EmployeeCardInfoBaseModel>> {
        empCardInfoState.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.fetchByKey(key = employeeId)
                val result = response.result
                if (result != null) {
                    if (result.isNotEmpty()) {
                        val data = result[0]
                        val cardInfo = EmployeeCardInfoModel(
                            employeeId = data.employeeId,
                            fullName = data.fullName,
                            designationName = data.designationName,
                            callingCode = data.callingCode,
                            primaryMobile = data.primaryMobile,
                            emailID = data.emailId,
                            departmentName = data.departmentName,
                            imagePath = data.imagePath
                        )
                        empCardInfoState.postValue(
                            Resource.success(EmployeeCardInfoBaseModel(null, cardInfo)))
                    } else {
                        val error = ErrorModel("", "No result", "-1", "")
                        empCardInfoState.postValue(
                            Resource.error(EmployeeCardInfoBaseModel(error, null)))
                    }
                } else {
                    val error = ErrorModel("", "Something went wrong", "-1", "")
                    empCardInfoState.postValue(Resource.error(EmployeeCardInfoBaseModel(error, null)))
                }
            } catch (e: HttpException) {
                // The HTTP error body is turned into an ErrorModel by AppUtils.parseApiError, as
                // in the other methods except getUpcomingEvent.
                val errorResponse = AppUtils.parseApiError(e)
                empCardInfoState.postValue(Resource.error(EmployeeCardInfoBaseModel(errorResponse, null)))
            } catch (e: Exception) {
                val error = ErrorModel("", e.message.toString(), "-1", "")
                empCardInfoState.postValue(Resource.error(EmployeeCardInfoBaseModel(error, null)))
            }
        }
        return empCardInfoState
    }

    /**
     * Returns nothing, so callers observe deskGroupA to deskGroupD. Only group A is set to loading
     * here. showTime becomes isEnabled for punch-in and punch-out rows, while no-punch rows are
     * always disabled. All four lists are built before anything is posted, so an exception while
     * mapping any record discards every group and sends the error to all four.
     */
    fun loadSolteNex(requestParser: SolteNexRequest, showTime: Boolean) {
        deskGroupA.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.fetchWithRequest(request = requestParser)
                val result = response.result
                // A null result gives "Something went wrong" and an empty one gives "No result".
                // Only result[0] is read, and any further elements are ignored.
                if (result != null) {
                    val dataA = mutableListOf<MyFloorDeskModel>()
                    val dataB = mutableListOf<MyFloorDeskModel>()
                    val dataC = mutableListOf<MyFloorDeskModel>()
                    val dataD = mutableListOf<MyFloorDeskModel>()

                    if (result.isNotEmpty()) {
                        val noPunchList = result[0].noPunch
                        val punchInList = result[0].punchIn
                        val punchOutList = result[0].punchOut
                        val leaveList = result[0].onLeave
                        val optionalHolidayList = result[0].onOptionalHoliday

                        // Process No Punch List
                        if (noPunchList.isNotEmpty()) {
                            noPunchList.forEach { record ->
                                dataA.add(
                                    MyFloorDeskModel(
                                        employeeId = record.employeeId,
                                        fullName = record.fullName,
                                        displayValue = null,
                                        imagePath = record.imagePath,
                                        initials = toInitials(record.fullName),
                                        timeValue = null,
                                        isEnabled = false
                                    )
                                )
                            }
                        }

                        // Process Punch In List
                        if (punchInList.isNotEmpty()) {
                            punchInList.forEach { record ->
                                val item = MyFloorDeskModel(
                                    employeeId = record.employeeId,
                                    fullName = record.fullName,
                                    displayValue = AppUtils.toTwelveHourTime(record.inTime),
                                    imagePath = record.imagePath,
                                    initials = toInitials(record.fullName),
                                    timeValue = null,
                                    isEnabled = showTime
                                )
                                dataB.add(item)
                            }
                        }

                        // Process Punch Out List
                        if (punchOutList.isNotEmpty()) {
                            punchOutList.forEach { record ->
                                val item = MyFloorDeskModel(
                                    employeeId = record.employeeId,
                                    fullName = record.fullName,
                                    displayValue = AppUtils.toTwelveHourTime(record.outTime),
                                    imagePath = record.imagePath,
                                    initials = toInitials(record.fullName),
                                    timeValue = null,
                                    isEnabled = showTime
                                )
                                dataC.add(item)
                            }
                        }

                        // Process On Leave List
                        if (leaveList.isNotEmpty()) {
                            // Leave rows store the raw toDate in displayValue. It is the sort key
                            // below and is later compared with AppUtils.getCurrentDate(), so it
                            // only becomes "Today" if it matches that string exactly.
                            leaveList.forEach { record ->
                                dataD.add(
                                    MyFloorDeskModel(
                                        employeeId = record.employeeId,
                                        fullName = record.fullName,
                                        imagePath = record.imagePath,
                                        initials = toInitials(record.fullName),
                                        displayValue = record.toDate,
                                        timeValue = null
                                    )
                                )
                            }
                        }

                        // Process On Optional Holiday List
                        if (optionalHolidayList.isNotEmpty()) {
                            optionalHolidayList.forEach { record ->
                                // Reverse the order of the date parts
                                val dateParts = record.holidayDate.split("-")
                                // Parts X-Y-Z become Z-Y-X, and parts after the third are dropped.
                                // A value with fewer than three parts throws
                                // IndexOutOfBoundsException, which the general catch reports
                                // through postError, so every group gets the error.
                                val reverseDate = dateParts[2] + "-" + dateParts[1] + "-" + dateParts[0]

                                // Holiday rows put the holiday name in timeValue. Leave rows in
                                // the same group D keep timeValue null.
                                dataD.add(
                                    MyFloorDeskModel(
                                        employeeId = record.employeeId,
                                        fullName = record.fullName,
                                        imagePath = record.imagePath,
                                        initials = toInitials(record.fullName),
                                        displayValue = reverseDate,
                                        timeValue = record.holidayName
                                    )
                                )
                            }
                        }

                        if (dataD.isNotEmpty()) {
                            // Sorting in descending order and then reversing gives ascending
                            // dates: keys 5, 2, 9 sort to 9, 5, 2 and reverse to 2, 5, 9. sortWith
                            // is stable, so rows with equal dates keep their insertion order
                            // (leave before holiday) until the reverse flips them. A null
                            // displayValue is parsed from "".
                            if (dataD.size > 1) {
                                dataD.sortWith(compareByDescending<MyFloorDeskModel> {
                                    AppUtils.parseDate(it.displayValue ?: "")
                                })
                            }
                            // The reverse also runs for a single row, where it changes nothing.
                            dataD.reverse()

                            // Update the dataD list to show "Till [date]" and "Today"
                            dataD.forEach { item ->
                                if (AppUtils.getCurrentDate() == item.displayValue) { // Case: Value is Today
                                    item.displayValue = "Today"
                                } else {
                                    val dateString = item.displayValue ?: ""
                                    item.displayValue = "Till ${AppUtils.formatDayMonthOrdinal(dateString)}"
                                }
                            }
                        }
                        // Empty groups are still posted as success with empty lists, so an
                        // observer can tell an empty group apart from a failed load.
                        deskGroupA.postValue(Resource.success(MyFloorDeskBaseModel(null, dataA)))
                        deskGroupB.postValue(Resource.success(MyFloorDeskBaseModel(null, dataB)))
                        deskGroupC.postValue(Resource.success(MyFloorDeskBaseModel(null, dataC)))
                        deskGroupD.postValue(Resource.success(MyFloorDeskBaseModel(null, dataD)))
                    } else {
                        val error = ErrorModel("", "No result", "-1", "")
                        postError(error)
                    }
                } else {
                    val error = ErrorModel("", "Something went wrong", "-1", "")
                    postError(error)
                }
            } catch (e: HttpException) {
                val errorResponse = AppUtils.parseApiError(e)
                postError(errorResponse)
            } catch (e: Exception) {
                // Here e.message is passed without toString, so a null exception message reaches
                // ErrorModel as null rather than as the text "null".
                val error = ErrorModel("", e.message, "-1", "")
                postError(error)
            }
        }
    }

    /**
     * Merges birthdays, work anniversaries and marriage anniversaries from result[0] into one
     * list, in that order, and then orders it by parsedDate ascending. Each entry gets a
     * description sentence built with AppUtils.formatDayWithOrdinal and a fixed symbol string for
     * its kind, and daysLeft is copied from the record's count. Failures here use ApiError, and an
     * HttpException goes through AppUtils.parseHttpError.
     */
    fun getUpcomingEvent(): MutableLiveData<Resource<UpcomingEventBaseModel>> {
        upcomingEventState.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.fetchConfig()
                val result = response.result
                if (result != null) {
                    val list = mutableListOf<UpcomingEventModel>()
                    if (result.isNotEmpty()) {
                        val dataA = result[0].birthday
                        val dataB = result[0].workAnniversary
                        val dataC = result[0].marriageAnniversary
                        if (dataA.isNotEmpty()) {
                            dataA.forEach {
                                val item = UpcomingEventModel(
                                    employeeId = it.employeeId,
                                    fullName = it.fullName,
                                    parsedDate = AppUtils.parseDate(it.dob),
                                    daysLeft = it.count,
                                    description = "${it.fullName}'s birthday on ${
                                        AppUtils.formatDayWithOrdinal(
                                            it.dob
                                        )
                                    }",
                                    symbol = "\uD83C\uDF81"
                                )
                                list.add(item)
                            }
                        }

                        if (dataB.isNotEmpty()) {
                            dataB.forEach {
                                // Work anniversary records expose their id as employeeID, while
                                // birthday and marriage records use employeeId.
                                val item = UpcomingEventModel(
                                    employeeId = it.employeeID,
                                    fullName = it.fullName,
                                    parsedDate = AppUtils.parseDate(it.doj),
                                    daysLeft = it.count,
                                    description = "${it.fullName}'s work anniversary on ${
                                        AppUtils.formatDayWithOrdinal(
                                            it.doj
                                        )
                                    }",
                                    symbol = "\uD83C\uDFC5"
                                )
                                list.add(item)
                            }
                        }

                        if (dataC.isNotEmpty()) {
                            dataC.forEach {
                                val item = UpcomingEventModel(
                                    employeeId = it.employeeId,
                                    fullName = it.fullName,
                                    parsedDate = AppUtils.parseDate(it.marriageAnniversaryDate),
                                    daysLeft = it.count,
                                    description = "${it.fullName}'s anniversary on ${
                                        AppUtils.formatDayWithOrdinal(
                                            it.marriageAnniversaryDate
                                        )
                                    }",
                                    symbol = "\u2764\uFE0F"
                                )
                                list.add(item)
                            }
                        }

                        // An empty merged list is still posted as success. Only a null or empty
                        // result counts as an error, and this branch only decides whether sorting
                        // is needed.
                        if (list.isNotEmpty()) {
                            if (list.size > 1) {
                                // The same sort-then-reverse pattern gives ascending parsedDate.
                                // Entries on the same date end up in reverse insertion order:
                                // marriage anniversary, then work anniversary, then birthday.
                                list.sortWith(compareByDescending<UpcomingEventModel> { it.parsedDate })
                            }
                            list.reverse()
                            upcomingEventState.postValue(
                                Resource.success(UpcomingEventBaseModel(null, list)))

                        } else {
                            upcomingEventState.postValue(
                                Resource.success(UpcomingEventBaseModel(null, list)))
                        }

                    } else {
                        val error = ApiError("", "No result", "-1", "")
                        upcomingEventState.postValue(
                            Resource.error(UpcomingEventBaseModel(error, null)))
                    }
                } else {
                    val error = ApiError("", "Something went wrong", "-1", "")
                    upcomingEventState.postValue(Resource.error(UpcomingEventBaseModel(error, null)))
                }
            } catch (e: HttpException) {
                // This method builds its error with parseHttpError and ApiError, unlike the
                // ErrorModel used by the other methods.
                val errorResponse = AppUtils.parseHttpError(e)
                upcomingEventState.postValue(Resource.error(UpcomingEventBaseModel(errorResponse, null)))
            } catch (e: Exception) {
                val error = ApiError("", e.message.toString(), "-1", "")
                upcomingEventState.postValue(Resource.error(UpcomingEventBaseModel(error, null)))
            }
        }
        return upcomingEventState
    }

    /**
     * Adds mandatory holidays and then optional ones, each through parseHoliday, and orders the
     * merged list by its parsed holidayDate ascending. An empty merged list is posted as success,
     * and only a null or empty result is an error.
     */
    fun getUpcomingHoliday(): MutableLiveData<Resource<UpcomingHolidayBaseModel>> {
        upcomingHolidayState.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.fetchList()
                val result = response.result
                if (result != null) {
                    val list = mutableListOf<UpcomingHolidayModel>()
                    if (result.isNotEmpty()) {
                        val mandatoryHolidays = result[0].mandatory
                        val optionalHolidays = result[0].optional
                        // Process Mandatory Holidays
                        if (mandatoryHolidays.isNotEmpty()) {
                            mandatoryHolidays.forEach { holiday ->
                                list.add(parseHoliday(holiday))
                            }
                        }
                        // Process Optional Holidays
                        if (optionalHolidays.isNotEmpty()) {
                            optionalHolidays.forEach { holiday ->
                                list.add(parseHoliday(holiday))
                            }
                        }

                        if (list.isNotEmpty()) {
                            if (list.size > 1) {
                                // After the reverse at the next step, the order is ascending. On a
                                // shared date the optional holiday comes before the mandatory one,
                                // because stable sorting keeps insertion order and the reverse
                                // flips it.
                                list.sortWith(compareByDescending<UpcomingHolidayModel> { it.holidayDate })
                            }
                            list.reverse()

                            upcomingHolidayState.postValue(
                                Resource.success(UpcomingHolidayBaseModel(null, list)))
                        } else {
                            upcomingHolidayState.postValue(
                                Resource.success(UpcomingHolidayBaseModel(null, list)))
                        }
                    } else {
                        val error = ErrorModel("", "No result", "-1", "")
                        upcomingHolidayState.postValue(
                            Resource.error(UpcomingHolidayBaseModel(error, null)))
                    }
                } else {
                    val error = ErrorModel("", "Something went wrong", "-1", "")
                    upcomingHolidayState.postValue(Resource.error(UpcomingHolidayBaseModel(error, null)))
                }
            } catch (e: HttpException) {
                val errorResponse = AppUtils.parseApiError(e)
                upcomingHolidayState.postValue(Resource.error(UpcomingHolidayBaseModel(errorResponse, null)))
            } catch (e: Exception) {
                val error = ErrorModel("", e.message.toString(), "-1", "")
                upcomingHolidayState.postValue(Resource.error(UpcomingHolidayBaseModel(error, null)))
            }
        }
        return upcomingHolidayState
    }

    /**
     * The manager flag from result[0] is written to the shared FormState.confirmed before success
     * is posted, so an observer reacting to success reads the new value. Until then the field
     * keeps whatever it held before, and the value is not changed on any error path.
     */
    fun isEmployeeManager(): MutableLiveData<Resource<String?>> {
        managerState.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.fetchPagedList()
                val result = response.result
                if (result != null) {
                    if (result.isNotEmpty()) {
                        FormState.confirmed = result[0].manager
                        managerState.postValue(Resource.success(null))
                    } else {
                        managerState.postValue(
                            Resource.error("isEmployeeManager: result is empty"))
                    }
                } else {
                    managerState.postValue(
                        Resource.error("isEmployeeManager: Something went wrong"))
                }
            } catch (e: HttpException) {
                val errorResponse = AppUtils.parseApiError(e)
                // Only the message of the parsed error reaches observers, and its code and other
                // fields are dropped.
                managerState.postValue(Resource.error(errorResponse.message))
            } catch (e: Exception) {
                managerState.postValue(Resource.error(e.message.toString()))
            }
        }
        return managerState
    }
}
