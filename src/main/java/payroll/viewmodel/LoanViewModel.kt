/*
 * Fetches an employee's loans and the logs of one loan, each on an IO coroutine, and publishes
 * loading, then success or error, through a LiveData made per call. Both methods share one
 * repository built with the ViewModel. Neither depends on the other, so they can be called in any
 * order or at the same time. Failures are turned into the response types with an empty list rather
 * than rethrown, so observers never see an exception directly.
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
import payroll2.LoanLogsDetails
import payroll2.LoanLogsDetailsModel
import payroll2.LoanResponse
import ixnodor.repository.ShiftRepository
import retrofit2.HttpException
import com.google.gson.JsonObject

class LoanViewModel : ViewModel() {

    private val service = ShiftRepository(
        ApiClient.createService(
            HrmsApiService::class.java
        )
    )

    /**
     * Passes the JSON body straight to the repository's loan fetch. HttpException is caught before
     * Exception because it is the narrower type.
     */
    fun getLoan(jsonObject: JsonObject): MutableLiveData<Resource<LoanResponse>> {
        val serviceData = MutableLiveData<Resource<LoanResponse>>()
        serviceData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                serviceData.postValue(Resource.success(service.fetchEmployeeLoans(jsonObject)))
            } catch (e: HttpException) {
                // The parsed HTTP error is paired with an empty list, so a consumer checking only
                // the list would see no loans.
                serviceData.postValue(
                    Resource.error(LoanResponse(AppUtils.parseHttpError(e), ArrayList()))
                )
            } catch (e: Exception) {
                // Any other exception keeps only its message text, with the constant "-1" in the
                // third ApiError field.
                serviceData.postValue(
                    Resource.error(
                        LoanResponse(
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

    /**
     * Looks up logs by loanId alone. The id is passed through without checks, so zero or negative
     * values reach the repository as given.
     */
    fun getLoanLogsDetails(loanId: Int): MutableLiveData<Resource<LoanLogsDetailsModel>> {
        val serviceData = MutableLiveData<Resource<LoanLogsDetailsModel>>()
        serviceData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                serviceData.postValue(Resource.success(service.fetchLoanLogs(loanId)))
            } catch (e: HttpException) {
                serviceData.postValue(
                    Resource.error(
                        LoanLogsDetailsModel(
                            AppUtils.parseHttpError(e),
                            ArrayList<LoanLogsDetails>()
                        )
                    )
                )
            } catch (e: Exception) {
                // Calling toString on the nullable message turns a missing message into the string
                // "null".
                serviceData.postValue(
                    Resource.error(
                        LoanLogsDetailsModel(
                            ApiError(
                                "",
                                e.message.toString(),
                                "-1",
                                ""
                            ),
                            ArrayList<LoanLogsDetails>()
                        )
                    )
                )
            }
        }
        return serviceData
    }
}
