/*
 * Loads a request by request code on a background coroutine and publishes the outcome through the
 * shared result LiveData. loadRequestByRequestCode posts a loading state and calls
 * LoginRepository.login. It then flattens the first returned item and its optional requestedData
 * into a RequestCodeModel and posts success. An empty list, a null list, an HTTP failure or any
 * other exception each post an error RequestCodeBaseModel with a null result. Every call writes
 * into the same result object.
 */
package requestcenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.LoginRepository
import app.text.AppUtils
import app.text.Resource
import requestcode.RequestCodeBaseModel
import requestcode.RequestCodeModel
import employee.dashboard.ErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import request.LoginRequest
import retrofit2.HttpException

class MasterRequestCenterViewModel : ViewModel() {

    private val repository: LoginRepository = LoginRepository()

    /**
     * Shared output for every load; the method returns this same object rather than a new one per
     * call.
     */
    val result = MutableLiveData<Resource<RequestCodeBaseModel>>()

    fun loadRequestByRequestCode(
        requestParser: LoginRequest
    ): MutableLiveData<Resource<RequestCodeBaseModel>> {
        // Posted before the coroutine starts. Values not yet delivered to the main thread can be
        // replaced by later posts, so a fast response may show observers only the final state.
        result.postValue(Resource.loading(null))

        // Runs on the IO dispatcher to keep the network call off the main thread, which is why
        // every update uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.login(requestParser)
                // Only a null result list reaches the elvis branch below. This let block ends in
                // postValue, which returns Unit, so the block never yields null.
                response.result?.let {
                    if (it.isNotEmpty()) {
                        // Only the first returned request is used
                        val resultItem = it[0]
                        // These defaults remain when requestedData or one of its fields is null.
                        // For example, a response without requestedData gives shiftDate "" and -1
                        // for leaveTypeId, leaveCategoryId and leaveId.
                        var shiftDate = ""
                        var leaveTypeId = -1
                        var leaveCategoryId = -1
                        var leaveId = -1
                        resultItem.requestedData?.let { requestedData ->
                            shiftDate = requestedData.shiftDate ?: ""
                            leaveTypeId = requestedData.leaveTypeId ?: -1
                            leaveCategoryId = requestedData.leaveCategoryId ?: -1
                            leaveId = requestedData.leaveId ?: -1
                        }
                        // Nullable server fields are normalised here: missing ids become -1,
                        // missing strings become "", and a null totalAmount becomes 0.0.
                        val requestCodeModel = RequestCodeModel(
                            reqAddedDate = resultItem.reqAddedDate,
                            reqUpdatedDate = resultItem.reqUpdatedDate,
                            requestId = resultItem.requestId,
                            employeeId = resultItem.employeeId,
                            employeeName = resultItem.employeeName,
                            callingCode = resultItem.callingCode,
                            primaryMobile = resultItem.primaryMobile,
                            emailId = resultItem.emailId.orEmpty(),
                            senderId = resultItem.senderId,
                            senderName = resultItem.senderName,
                            senderSourceId = resultItem.senderSourceId,
                            senderSourceName = resultItem.senderSourceName,
                            requestTypeId = resultItem.requestTypeId,
                            subRequestTypeId = resultItem.subRequestTypeId ?: -1,
                            requestTypeName = resultItem.requestTypeName,
                            requestStatusId = resultItem.requestStatusId,
                            requestStatusTypeName = resultItem.requestStatusTypeName.orEmpty(),
                            comment = resultItem.comment.orEmpty(),
                            imagePath = resultItem.imagePath.orEmpty(),
                            requestModuleId = resultItem.requestModuleId,
                            shiftDate = shiftDate,
                            leaveTypeId = leaveTypeId,
                            leaveCategoryId = leaveCategoryId,
                            leaveId = leaveId,
                            expenseRequestId = resultItem.expenseRequestId ?: -1,
                            expenseRequestTypeId = resultItem.expenseRequestTypeId ?: -1,
                            totalAmount = resultItem.totalAmount ?: 0.0,
                            declarationTypeId = resultItem.declarationTypeId ?: -1
                        )
                        result.postValue(Resource.success(RequestCodeBaseModel(error = null, result = requestCodeModel)))
                    } else {
                        // An empty list is reported as an error with message "No result" and code
                        // "-1". A null list is reported separately as "Something went wrong".
                        result.postValue(
                            Resource.error(
                                RequestCodeBaseModel(
                                    error = ErrorModel(
                                        "",
                                        "No result",
                                        "-1",
                                        ""
                                    ),
                                    result = null
                                )
                            )
                        )
                    }
                }
                    ?: result.postValue(
                        Resource.error(
                            RequestCodeBaseModel(
                                error = ErrorModel(
                                    "",
                                    "Something went wrong",
                                    "-1",
                                    ""
                                ),
                                result = null
                            )
                        )
                    )
            } catch (ex: HttpException) {
                // HTTP failures are turned into an ErrorModel by AppUtils.parseApiError.
                result.postValue(
                    Resource.error(
                        RequestCodeBaseModel(
                            error = AppUtils.parseApiError(ex),
                            result = null
                        )
                    )
                )
            } catch (ex: Exception) {
                // This clause must stay after the HttpException clause, or that clause would never
                // be reached. A null exception message becomes the text "null" through toString.
                result.postValue(
                    Resource.error(
                        RequestCodeBaseModel(
                            error = ErrorModel(
                                "",
                                ex.message.toString(),
                                "-1",
                                ""
                            ),
                            result = null
                        )
                    )
                )
            }
        }
        // Returned at once, before the coroutine finishes; callers observe it to receive the
        // loading, success or error values.
        return result
    }
}
