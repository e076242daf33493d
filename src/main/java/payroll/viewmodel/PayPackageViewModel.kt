/*
 * Loads the dates of salary changes and the salary details for one id. Each load runs in its own
 * IO coroutine and reports through a new LiveData per call. Both methods share one repository
 * created with the ViewModel. Results arrive as loading, then success or error. Each error is
 * built from the parsed HTTP error or from the exception message, paired with an empty list.
 */
package payroll.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.text.AppUtils
import app.text.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiClient
import network.HrmsApiService
import payroll2.ApiError
import payroll2.SalaryChangesDateModel
import payroll2.SalaryDetailsResponse
import ixnodor.repository.SalaryRepository
import retrofit2.HttpException

class PayPackageViewModel : ViewModel() {
    private val service = SalaryRepository(
        ApiClient.createService(
            HrmsApiService::class.java
        )
    )

    fun getSalaryChangesDate() : MutableLiveData<Resource<SalaryChangesDateModel>>{
        // No input is needed: the request depends only on the repository call.
        val serviceData = MutableLiveData<Resource<SalaryChangesDateModel>>()
        viewModelScope.launch(Dispatchers.IO) {
            // Here loading is posted from inside the coroutine, so it is queued only once the IO
            // dispatcher runs the block, just before the request.
            serviceData.postValue(Resource.loading(null))
            try {
                serviceData.postValue(Resource.success(service.fetchSalaryChangesDate()))
            } catch (e: HttpException) {
                // HTTP errors are parsed by AppUtils.parseHttpError and wrapped with an empty list
                // of dates.
                serviceData.postValue(
                    Resource.error(SalaryChangesDateModel(AppUtils.parseHttpError(e), ArrayList()))
                )
            } catch (e: Exception) {
                // Other exceptions keep only their message text, and a null message becomes
                // "null".
                serviceData.postValue(
                    Resource.error(
                        SalaryChangesDateModel(
                            ApiError(
                                "",
                                e.message.toString(),
                                "-1",
                                ""
                            ),
                            ArrayList()
                        )
                    )
                )
            }
        }
        return serviceData
    }

    fun getSalaryDetails(id: Int): MutableLiveData<Resource<SalaryDetailsResponse>> {
        val serviceData = MutableLiveData<Resource<SalaryDetailsResponse>>()
        // In this method, loading is queued on the calling thread before launch, so it is always
        // posted ahead of the result.
        serviceData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The id reaches the repository unchanged, with no range check made here.
                serviceData.postValue(Resource.success(service.fetchSalaryDetails(id)))
            } catch (e: HttpException) {
                serviceData.postValue(
                    Resource.error(SalaryDetailsResponse(AppUtils.parseHttpError(e), ArrayList()))
                )
            } catch (e: Exception) {
                // Non-HTTP failures produce the same error shape as HTTP ones, so observers handle
                // both through one error branch.
                serviceData.postValue(
                    Resource.error(
                        SalaryDetailsResponse(
                            ApiError(
                                "",
                                e.message.toString(),
                                "-1",
                                ""
                            ),
                            ArrayList()
                        )
                    )
                )
            }
        }
        return serviceData
    }
}
