/*
 * Fetches shift data through HrmsRepository on IO coroutines in viewModelScope and publishes the
 * outcome to LiveData as Resource states. Each load first posts a loading state, then exactly one
 * success or error. loadActualNorriRix turns every raw shift record into a display model with
 * formatted dates and twelve-hour times, and publishes the whole list at once. loadCurrentShift
 * reads the first shift of the first result, publishes only its date part, and also writes that
 * shift's norriRixId into the shared FormState.badgeCount.
 */
package app.attendance.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.norririx.ActualNorriRixBaseModel
import app.norririx.ActualNorriRixModel
import app.text.AppUtils
import app.text.Resource
import attendance3.ActualNorriRixRequest
import employee.dashboard.ErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.HrmsRepository
import retrofit2.HttpException
import session.FormState

class AttShiftDetailsViewModel : ViewModel() {

    /**
     * Created once per ViewModel and shared by both loads.
     */
    val repository = HrmsRepository()

    // For loading current shift date
    val currentShift = MutableLiveData<Resource<String?>>()

    private val messages = MutableLiveData<Resource<String>>()

    // For loading actual shift list
    val shiftDetails = MutableLiveData<Resource<ActualNorriRixBaseModel>>()

    /**
     * Results land in shiftDetails: success carries the converted list, while a null result, an
     * empty list, an HTTP failure or any other exception each post an error wrapping an
     * ErrorModel.
     */
    fun loadActualNorriRix(jsonObject: ActualNorriRixRequest) {
        // postValue is used because the later updates come from the IO thread; observers see
        // loading before the result.
        shiftDetails.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getSummary(jsonObject)
                val list = response.result
                if (list != null) {
                    if (list.isNotEmpty()) {
                        var uiList = ArrayList<ActualNorriRixModel>()
                        for (obj in list) {
                            var isClockInRequired: String

                            // A clockInModeId of 1 means both clock-in and clock-out are required;
                            // any other value, such as 0 or 2, means only clock-in is required.
                            if (obj.clockInModeId == 1) {
                                isClockInRequired = "Clock-in and Clock-out both are required"
                            }
                            else{
                                isClockInRequired = "Only Clock-in required"
                            }
                            // Split the date and time components
                            val fromDate = obj.fromDate.split(" ")
                            // A value like "<date> <time>" splits into [date, time]. Index 0 is
                            // formatted as a date and index 1 as a twelve-hour time. A value with
                            // no space yields one element, so index 1 throws, and the generic
                            // catch turns that into an error for the whole load.
                            val toDate = obj.toDate.split(" ")
                            var beginTime = obj.shiftBeginTime.split(" ")
                            var endTime = obj.shiftEndTime.split(" ")
                            // Arguments are positional. For begin and end the times come before
                            // the dates, while for from and to the dates come first, so the order
                            // must match the constructor.
                            val uiObj = ActualNorriRixModel(
                                obj.empShiftPlannerId,
                                obj.shiftId,
                                obj.shiftName,
                                obj.fromDate,
                                obj.toDate,
                                AppUtils.formatDateForDisplay(fromDate[0]),
                                AppUtils.formatDateForDisplay(toDate[0]),
                                AppUtils.toTwelveHourTime(fromDate[1]),
                                AppUtils.toTwelveHourTime(toDate[1]),
                                obj.shiftBeginTime,
                                obj.shiftEndTime,
                                AppUtils.toTwelveHourTime(beginTime[1]),
                                AppUtils.toTwelveHourTime(endTime[1]),
                                AppUtils.formatDateForDisplay(beginTime[0]),
                                AppUtils.formatDateForDisplay(endTime[0]),
                                obj.devicePolicyId,
                                obj.devicePolicyName,
                                obj.attendancePolicyId,
                                obj.attendancePolicyName,
                                obj.weekOffPolicyId,
                                obj.weekOffPolicyName,
                                obj.isWebDevice,
                                obj.isBiometricDevice,
                                obj.isMobileDevice,
                                isClockInRequired,
                            )
                            uiList.add(uiObj)
                        }
                        // Posted only after every record has converted; a failure on any record
                        // posts an error and no partial list.
                        shiftDetails.postValue(Resource.success(
                            ActualNorriRixBaseModel(
                                error = null, result = uiList
                            )
                        ))

                    } else {
                        // An empty list is reported as an error with the message "No shift
                        // details" and number "-1", not as an empty success.
                        val errorModel = ErrorModel("", "No shift details", "-1", "")
                        shiftDetails.postValue(
                            Resource.error(ActualNorriRixBaseModel(error = errorModel, result = null)))
                    }
                } else {
                    val errorModel = ErrorModel("", "Something went wrong", "-1", "")
                    shiftDetails.postValue(
                        Resource.error(ActualNorriRixBaseModel(error = errorModel, result = null)))
                }
            } catch (e: HttpException) {
                // Error model built from the HTTP error response
                val errorModel = AppUtils.parseApiError(e)
                shiftDetails.postValue(Resource.error(
                    ActualNorriRixBaseModel(
                        error = errorModel,
                        result = null
                    )
                ))
            } catch (e: Exception) {
                // General (non-API) errors like network issues, parsing, etc.
                val errorModel = ErrorModel(
                    name = "",
                    message = e.message.toString(),
                    number = "-1",
                    dbError = ""
                )
                // If the exception has no message, toString on null yields the text "null".
                shiftDetails.postValue(Resource.error(
                    ActualNorriRixBaseModel(
                        error = errorModel,
                        result = null
                    )
                ))
            }
        }
    }

    /**
     * Results land in currentShift as a plain String: either the date part on success or an error
     * message.
     */
    fun loadCurrentShift() {
        currentShift.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getCount()
                val list = response.result
                if (list != null) {
                    if (list.isNotEmpty()) {
                        // Only the first result entry and its first shift are used; any later
                        // entries are ignored.
                        val shiftData = list[0]
                        if(shiftData.shifts.isNotEmpty()){
                            val actualShift = (shiftData.shifts[0])
                            // Keeps the text before "T", so "<date>T<time>" becomes "<date>"; a
                            // value with no "T" is kept whole.
                            var date = actualShift.shiftDate.split("T")[0]
                            // Sets the shared badge count before the success is posted, so it is
                            // updated even if nobody observes currentShift.
                            FormState.badgeCount = actualShift.norriRixId
                            currentShift.postValue(Resource.success(date))
                        }
                        else{
                            currentShift.postValue(Resource.error("No current shift"))
                        }
                    } else {
                        currentShift.postValue(Resource.error("No current shift"))
                    }
                } else {
                    currentShift.postValue(Resource.error("Something went wrong"))
                }
            } catch (e: HttpException) {
                // Error model built from the HTTP error response
                val errorModel = AppUtils.parseApiError(e)
                // Only the message of the parsed error is kept.
                currentShift.postValue(Resource.error( errorModel.message ))
            } catch (e: Exception) {
                currentShift.postValue(Resource.error( e.message.toString() ))
            }
        }
    }

}
