/*
 * Runs five network requests through one shared repository and hands each result to the caller as
 * LiveData. Every public method follows the same path. It creates a fresh MutableLiveData and
 * posts a loading Resource. It then launches a coroutine on the IO dispatcher inside
 * viewModelScope and posts either the repository result as success or an error Resource. The error
 * Resource wraps an ApiError in an otherwise empty model of the same type. HTTP failures are
 * parsed by AppUtils.parseHttpError, and every other exception becomes an ApiError with number
 * "-1" and the exception message.
 */
package hris.payroll.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.submission.FBPDetailsModel
import app.submission.ITDeclarationRequestModel
import app.submission.PayrollEmpRequestListModel
import app.submission.SubmissionRequestModel
import app.text.AppUtils
import app.text.Resource
import expense.repository.RequestRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiClient
import network.HrmsApiService
import payroll2.ApiError
import payroll2.ResponseModel
import retrofit2.HttpException
import com.google.gson.JsonObject

class PayrollEmpReqListViewModel : ViewModel() {

    /**
     * Built once when the view model is created and reused by every request method, so all calls
     * go through the same HrmsApiService instance from ApiClient.
     */
    private val repository = RequestRepository(
        ApiClient.createService(HrmsApiService::class.java)
    )

    /**
     * Each request posts loading, then the repository's success
     * or error result to the returned LiveData.
     */

    fun getPayrollEmpRequest(jsonObject: JsonObject):
            MutableLiveData<Resource<PayrollEmpRequestListModel>> {

        // A new LiveData is made on each call, so repeated calls never share state and the caller
        // must observe the instance this method returns.
        val liveData = MutableLiveData<Resource<PayrollEmpRequestListModel>>()
        // postValue only schedules delivery on the main thread. If the result is posted before
        // that pending loading value is dispatched, LiveData keeps only the latest value and
        // observers may skip loading.
        liveData.postValue(Resource.loading(null))
        // Work runs off the main thread and is cancelled with viewModelScope when the view model
        // is cleared. That is also why every update uses postValue instead of setValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.fetchSummary(jsonObject)
                liveData.postValue(Resource.success(result))
            } catch (e: HttpException) {
                // The error keeps the PayrollEmpRequestListModel type with an empty list, so
                // observers read one model type for both outcomes and find the ApiError inside it.
                liveData.postValue(
                    Resource.error(
                        PayrollEmpRequestListModel(
                            AppUtils.parseHttpError(e),
                            arrayListOf()
                        )
                    )
                )
            } catch (e: Exception) {

                // e.message is nullable, and toString on null yields the text "null", so a message
                // is always present. Name and dbError stay empty strings.
                liveData.postValue(
                    Resource.error(
                        PayrollEmpRequestListModel(
                            ApiError(
                                name = "",
                                message = e.message.toString(),
                                number = "-1",
                                dbError = ""
                            ), arrayListOf()
                        )
                    )
                )
            }

        }
        // Returned at once, while the request may still be running; results arrive later through
        // the posted values.
        return liveData
    }



    /**
     * Same flow as above, but backed by fetchDetails. Its error model carries null instead of an
     * empty list, so observers must null-check the payload.
     */
    fun getITSubmissionDetails(jsonObject: JsonObject):
            MutableLiveData<Resource<SubmissionRequestModel>> {

        val liveData = MutableLiveData<Resource<SubmissionRequestModel>>()
        liveData.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {

            try {
                val result = repository.fetchDetails(jsonObject)
                liveData.postValue(Resource.success(result))
            } catch (e: HttpException) {
                // Error model with a null payload, unlike the list-based models that use an empty
                // list.
                liveData.postValue(
                    Resource.error(
                        SubmissionRequestModel(
                            AppUtils.parseHttpError(e),
                            null
                        )
                    )
                )
            } catch (e: Exception) {

                liveData.postValue(
                    Resource.error(
                        SubmissionRequestModel(
                            ApiError(
                                name = "",
                                message = e.message.toString(),
                                number = "-1",
                                dbError = ""
                            ), null
                        )
                    )
                )
            }

        }
        return liveData
    }

    /**
     * Same flow, backed by fetchHistory, with a null payload on either error branch.
     */
    fun getITDeclarationDetails(jsonObject: JsonObject):
            MutableLiveData<Resource<ITDeclarationRequestModel>> {

        val liveData = MutableLiveData<Resource<ITDeclarationRequestModel>>()
        liveData.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {

            try {
                val result = repository.fetchHistory(jsonObject)
                liveData.postValue(Resource.success(result))
            } catch (e: HttpException) {
                liveData.postValue(
                    Resource.error(
                        ITDeclarationRequestModel(
                            AppUtils.parseHttpError(e),
                            null
                        )
                    )
                )
            } catch (e: Exception) {

                liveData.postValue(
                    Resource.error(
                        ITDeclarationRequestModel(
                            ApiError(
                                name = "",
                                message = e.message.toString(),
                                number = "-1",
                                dbError = ""
                            ), null
                        )
                    )
                )
            }

        }
        return liveData
    }

    /**
     * Same flow, backed by fetchBalance. Like the first method, its error model holds an empty
     * list rather than null.
     */
    fun getFBPDetails(jsonObject: JsonObject):
            MutableLiveData<Resource<FBPDetailsModel>> {

        val liveData = MutableLiveData<Resource<FBPDetailsModel>>()
        liveData.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {

            try {
                val result = repository.fetchBalance(jsonObject)
                liveData.postValue(Resource.success(result))
            } catch (e: HttpException) {
                liveData.postValue(
                    Resource.error(
                        FBPDetailsModel(
                            AppUtils.parseHttpError(e),
                            arrayListOf()
                        )
                    )
                )
            } catch (e: Exception) {

                liveData.postValue(
                    Resource.error(
                        FBPDetailsModel(
                            ApiError(
                                name = "",
                                message = e.message.toString(),
                                number = "-1",
                                dbError = ""
                            ), arrayListOf()
                        )
                    )
                )
            }

        }
        return liveData
    }

    /**
     * Same flow, backed by fetchOptions, and posts a ResponseModel whose second field is null on
     * failure.
     */
    fun buttonAction(requestJson: JsonObject): MutableLiveData<Resource<ResponseModel>> {

        val liveData = MutableLiveData<Resource<ResponseModel>>()
        liveData.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {

            try {
                val result = repository.fetchOptions(requestJson)
                liveData.postValue(Resource.success(result))
            } catch (e: HttpException) {
                liveData.postValue(
                    Resource.error(
                        ResponseModel(
                            AppUtils.parseHttpError(e),
                            null
                        )
                    )
                )
            } catch (e: Exception) {

                // Non-HTTP failures, including parsing or I/O errors thrown by the repository, end
                // up here with number "-1".
                liveData.postValue(
                    Resource.error(
                        ResponseModel(
                            ApiError(
                                name = "",
                                message = e.message.toString(),
                                number = "-1",
                                dbError = ""
                            ), null
                        )
                    )
                )
            }

        }
        return liveData
    }

}
