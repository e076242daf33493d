/*
 * Sends two salary-advance requests and reports each one to the UI as LiveData of Resource states.
 * Each call makes a new LiveData, posts a loading state, then runs the repository call on the IO
 * dispatcher in viewModelScope, so the work is cancelled when the ViewModel is cleared. Success
 * posts the response, and failures post an error model. Nothing is cached, so each call makes a
 * new request.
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
import payroll2.SalaryAdvanceDetailsModel
import payroll2.SalaryAdvanceModel
import ixnodor.repository.LoanRepository
import retrofit2.HttpException
import com.google.gson.JsonObject

class SalaryAdvanceViewModel : ViewModel() {

  /**
   * Set in init from an HrmsApiService built by ApiClient, and shared by both request methods.
   */
  private val repository: LoanRepository

  init {
    val api = ApiClient.createService(HrmsApiService::class.java)
    repository = LoanRepository(api)
  }

  fun getSalaryAdvance(jsonObject: JsonObject): MutableLiveData<Resource<SalaryAdvanceModel>> {

    // New for each call, so observers of an earlier LiveData never see this result.
    val taxData = MutableLiveData<Resource<SalaryAdvanceModel>>()
    taxData.postValue(Resource.loading(null))

    viewModelScope.launch(Dispatchers.IO) {
      try {
        val response = repository.fetchAdvanceSalary(jsonObject)
        // postValue is used rather than setValue because this runs on an IO thread.
        taxData.postValue(Resource.success(response))
      } catch (httpException: HttpException) {
        // An HTTP failure becomes an error whose model holds the parsed error and an empty list.
        taxData.postValue(Resource.error(
            SalaryAdvanceModel(
                AppUtils.parseHttpError(httpException), arrayListOf()
            )
        ))
      } catch (exception: Exception) {
        // Any other exception maps to code "-1"; a null message turns into the text "null" through
        // toString.
        taxData.postValue(Resource.error(
            SalaryAdvanceModel(
                ApiError("", exception.message.toString(), "-1", ""), arrayListOf()
            )
        ))
      }
    }
    return taxData
  }

  fun getSalaryAdvanceDetails(advanceId: Int): MutableLiveData<Resource<SalaryAdvanceDetailsModel>> {

    val taxData = MutableLiveData<Resource<SalaryAdvanceDetailsModel>>()
    taxData.postValue(Resource.loading(null))

    viewModelScope.launch(Dispatchers.IO) {
      try {
        val response = repository.fetchAdvanceLogs(advanceId)
        taxData.postValue(Resource.success(response))
      } catch (httpException: HttpException) {
        // Same mapping as getSalaryAdvance, except the details slot is null.
        taxData.postValue(Resource.error(
            SalaryAdvanceDetailsModel(
                AppUtils.parseHttpError(httpException), null
            )
        ))
      } catch (exception: Exception) {
        taxData.postValue(Resource.error(
            SalaryAdvanceDetailsModel(
                ApiError("", exception.message.toString(), "-1", ""), null
            )
        ))
      }
    }
    return taxData
  }

}
