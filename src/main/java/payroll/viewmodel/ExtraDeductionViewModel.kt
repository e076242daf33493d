/*
 * Fetches extra-deduction data through a payslip repository and reports each request as a Resource
 * stream. Each method creates its own LiveData, sets it to loading before returning, then launches
 * a coroutine in the ViewModel's scope that replaces that value with success or error. Both HTTP
 * errors and other exceptions become the response type carrying an ApiError and a null body, so
 * observers get a typed object on failure.
 */
package payroll.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.text.AppUtils
import app.text.Resource
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiClient
import network.HrmsApiService
import payroll2.ApiError
import payroll2.ExtraDeductionLogDetailsModel
import payroll2.ExtraDeductionResponse
import ixnodor.repository.PayslipRepository
import retrofit2.HttpException

class ExtraDeductionViewModel: ViewModel() {
    private val repository: PayslipRepository = PayslipRepository(ApiClient.createService(HrmsApiService::class.java))


    fun getExtraDeduction(jsonObject: JsonObject): MutableLiveData<Resource<ExtraDeductionResponse>> {

        val dataObj = MutableLiveData<Resource<ExtraDeductionResponse>>()

        // The loading value is set synchronously before the coroutine runs, so an observer of the
        // returned object sees it first; assigning value here requires the caller to be on the
        // main thread.
        dataObj.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                dataObj.value =  Resource.success(repository.fetchDeductions(jsonObject))

            } catch (e: HttpException) {
                // HttpException is listed before the general Exception branch so it is matched
                // first and keeps the server error parsed by AppUtils.
                dataObj.value = Resource.error(ExtraDeductionResponse(AppUtils.parseHttpError(e), null))

            } catch (e: Exception) {
                 var  apiError = ApiError("",e.message.toString(),"-1", "")

                dataObj.value = Resource.error(ExtraDeductionResponse(apiError, null))
            }
        }
        return dataObj
    }


    fun getExtraDeductionDetails(logId: Int): MutableLiveData<Resource<ExtraDeductionLogDetailsModel>> {

        val dataObj = MutableLiveData<Resource<ExtraDeductionLogDetailsModel>>()

        dataObj.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Each call is a separate request with a new LiveData, so repeated calls for the
                // same logId are not merged.
                dataObj.value =  Resource.success(repository.fetchDeductionLogs(logId))

            } catch (e: HttpException) {
                dataObj.value = Resource.error(ExtraDeductionLogDetailsModel(AppUtils.parseHttpError(e), null))

            } catch (e: Exception) {
                var  apiError = ApiError("",e.message.toString(),"-1", "")

                dataObj.value = Resource.error(ExtraDeductionLogDetailsModel(apiError, null))
            }
        }
        return dataObj
    }
}
