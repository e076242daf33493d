/*
 * Holds attendance screen state: each public method launches a coroutine on the IO dispatcher,
 * calls one repository method and publishes the outcome as a Resource in a LiveData field. Three
 * of the four methods post a loading state first, then exactly one success or error, so observers
 * can show progress and then the result. Values are set with postValue because the work runs off
 * the main thread; with postValue, a quickly following value can replace the loading state before
 * observers see it. The fourth method reports an address failure without publishing anything. All
 * coroutines belong to viewModelScope and are cancelled when the ViewModel is cleared.
 */
package app.attendance.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.text.AppUtils
import app.text.Resource
import attendance.TodaysLogsBundle
import attendance.TodaysLogsModel
import attendance3.MarkAttendanceRequest
import attendance3.NotifyNoAddressRequest
import attendance3.ReferenceData
import attendance3.TodaysLogsRequest
import employee.dashboard.ErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.HrmsRepository
import retrofit2.HttpException

class AttendanceViewModel : ViewModel() {
    /**
     * A single repository instance is created with the ViewModel and shared by all four methods.
     */
    val repository = HrmsRepository()

    val todaysLogs: MutableLiveData<Resource<TodaysLogsBundle>> = MutableLiveData()

    val locationAddress: MutableLiveData<Resource<String>> = MutableLiveData()
    private val notFoundResult: MutableLiveData<Resource<String>> = MutableLiveData()

    val markResult: MutableLiveData<Resource<String>> = MutableLiveData()

    fun getLocationAddresses(latLng: String) {
        // Posted before the coroutine starts, so the loading state is queued ahead of any result
        // the coroutine posts.
        locationAddress.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val responseParser = repository.getProfile(latLng)
                // A null results list is treated as a service-side failure, and the response's
                // status and errorMessage go into the error text. An empty list is reported
                // separately as no address found.
                if (responseParser.results != null) {
                    if (responseParser.results.isNotEmpty()) {
                        // Only the first result's formattedAddress is published; any further
                        // results are ignored.
                        val addressItem = responseParser.results[0]
                        locationAddress.postValue(Resource.success(addressItem.formattedAddress))
                    } else {
                        locationAddress.postValue(Resource.error("ZERO_RESULTS. ==> No address found"))
                    }
                } else {
                    val message =
                        "${responseParser.status}. ==> ${responseParser.errorMessage ?: "GPS error message is null"}"
                    locationAddress.postValue(Resource.error(message))
                }
            } catch (ex: HttpException) {
                val errorModel = AppUtils.parseApiError(ex)
                val message = "HttpException. ==> ${errorModel.message ?: "HttpException message is null"}"
                locationAddress.postValue(Resource.error(message))
            } catch (ex: Exception) {
                val exMsg = "Exception. ==> ${ex.message ?: "Exception message is null"}"
                locationAddress.postValue(Resource.error(exMsg))
            }
        }
    }

    fun getTodaysLogs(body: TodaysLogsRequest) {
        todaysLogs.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val responseParser = repository.getDetails(body)

                if (responseParser.result != null) {
                    var logsList: ArrayList<TodaysLogsModel> = ArrayList()
                    for (res in responseParser.result) {
                        // date and time are separated by a space
                        val dropDownItem = res.transactionDateTime.split(" ")
                        logsList.add(
                            TodaysLogsModel(
                                res.transactionDateTime,
                                AppUtils.formatDayMonthOrdinal(
                                    dropDownItem[0]
                                ),
                                AppUtils.toTwelveHourTime(
                                    dropDownItem[1]
                                ),
                                res.latitude,
                                res.longitude, res.sourceName, res.sourceID
                            )
                        )
                    }
                    // The bundle carries either logs or an ErrorModel source, never both, which is
                    // how observers tell success from failure beyond the Resource status.
                    val logsBundle =
                        TodaysLogsBundle(source = null, logs = logsList)
                    todaysLogs.postValue(Resource.success(logsBundle))

                } else {
                    // A null result list yields a generic ErrorModel with code "-1" rather than an
                    // empty success.
                    val errorModel = ErrorModel("", "Something went wrong", "-1", "")

                    val logsBundle =
                        TodaysLogsBundle(source = errorModel, logs = null)

                    todaysLogs.postValue(Resource.error(logsBundle))
                }
            } catch (ex: HttpException) {
                val errorModel = AppUtils.parseApiError(ex)
                val todaysLogsBundle = TodaysLogsBundle(source = errorModel, logs = null)
                todaysLogs.postValue(Resource.error(todaysLogsBundle))
            } catch (ex: Exception) {
                // When the exception has no message, toString() on the null message gives the text
                // "null".
                val errorModel = ErrorModel("", ex.message.toString(), "-1", "")
                val todaysLogsBundle = TodaysLogsBundle(source = errorModel, logs = null)
                todaysLogs.postValue(Resource.error(todaysLogsBundle))
            }
        }
    }

    fun markAttendance(body: MarkAttendanceRequest) {
        markResult.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Success publishes only the first returned item's transactionId; an empty list
                // becomes the "No punch logs" error.
                val markAttendanceResponseParser = repository.getHistory(body)

                if (markAttendanceResponseParser.result != null) {
                    if (markAttendanceResponseParser.result.isNotEmpty()) {
                        val transactionItem = markAttendanceResponseParser.result[0]
                        markResult.postValue(Resource.success(transactionItem.transactionId))
                    } else {
                        markResult.postValue(Resource.error("No punch logs"))
                    }
                } else {
                    markResult.postValue(Resource.error("Something went wrong"))
                }
            } catch (ex: HttpException) {
                val errorModel = AppUtils.parseApiError(ex)
                markResult.postValue(Resource.error(errorModel.message))
            } catch (ex: Exception) {
                markResult.postValue(Resource.error(ex.message.toString()))
            }
        }
    }

    /**
     * Fire-and-forget: no loading or result is posted, and failures are only written to the log
     * under this tag.
     */
    fun notifyAddressNotFound(errorMessage: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The request pairs a fixed code with the caller's error text wrapped in
                // ReferenceData.
                val notifyNoAddressRequest =
                    NotifyNoAddressRequest(
                        "T0158",
                        ReferenceData(errorMessage)
                    )
                repository.submitRequest(notifyNoAddressRequest)
            } catch (ex: HttpException) {
                val message = ex.message ?: "HttpException message is null"
                Log.e("notifyAddressNotFound", message)
            } catch (ex: Exception) {
                val message = ex.message ?: "Exception message is null"
                Log.e("notifyAddressNotFound", message)
            }
        }
    }
}
