/*
 * Wraps four flexible-benefit HR calls in LiveData so a screen can observe a loading state, then
 * either the parsed result or an error model. Every method follows the same sequence: it makes a
 * fresh MutableLiveData and posts a loading resource. It then runs the repository call on an IO
 * coroutine in viewModelScope, posts the outcome, and returns the LiveData at once. The only
 * shared state is the repository in api, and callers must observe each returned instance.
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
import payroll2.EmployeeFlexibleBenefitModel
import payroll2.FbpViewLogsModel
import payroll2.FlexibleBenefitModel
import payroll2.ResponseModel
import retrofit2.HttpException
import com.google.gson.JsonObject
import ixnodor.repository.ExpenseRepository

class FlexibleBenefitViewModel : ViewModel() {
    /**
     * Built once per ViewModel instance from an HrmsApiService client, and reused by all four
     * requests.
     */
    private val api = ExpenseRepository(ApiClient.createService(HrmsApiService::class.java))

    fun getEmployeeFbpInit(jsonObject: JsonObject): MutableLiveData<Resource<FlexibleBenefitModel>> {
        val liveData = MutableLiveData<Resource<FlexibleBenefitModel>>()
        // postValue hands the value to the main thread later, so a very fast request can replace
        // this loading state before observers ever receive it.
        liveData.postValue(Resource.loading(null))

        // viewModelScope cancels this coroutine when the ViewModel is cleared, and no result is
        // posted after that.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                liveData.postValue(Resource.success(api.fetchFbpInit(jsonObject)))
            } catch (ex: HttpException) {
                // HttpException is caught before the general Exception so that HTTP error
                // responses carry the error parsed from the response rather than the generic
                // fallback.
                val retModel = FlexibleBenefitModel(AppUtils.parseHttpError(ex), ArrayList())
                liveData.postValue(Resource.error(retModel))
            } catch (ex: Exception) {
                // If the exception has no message, the template produces the text "null" rather
                // than an empty string.
                val error = ApiError("", "${ex.message}", "-1", "")
                val retModel = FlexibleBenefitModel(error, ArrayList())
                liveData.postValue(Resource.error(retModel))
            }
        }
        // Returned before the network call finishes, and each call starts a separate request with
        // its own LiveData.
        return liveData
    }

    fun getEmployeeFbp(jsonObject: JsonObject): MutableLiveData<Resource<EmployeeFlexibleBenefitModel>> {
        val liveData = MutableLiveData<Resource<EmployeeFlexibleBenefitModel>>()
        liveData.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                liveData.postValue(Resource.success(api.fetchEmployeeFbp(jsonObject)))
            } catch (ex: HttpException) {
                // Here the error model carries null as its second argument, whereas the init and
                // log calls pass an empty list.
                val retModel = EmployeeFlexibleBenefitModel(AppUtils.parseHttpError(ex), null)
                liveData.postValue(Resource.error(retModel))
            } catch (ex: Exception) {
                val error = ApiError("", "${ex.message}", "-1", "")
                val retModel = EmployeeFlexibleBenefitModel(error, null)
                liveData.postValue(Resource.error(retModel))
            }
        }
        return liveData
    }
    fun createDeclarationSubmission(requestJson: JsonObject): MutableLiveData<Resource<ResponseModel>> {
        val liveData = MutableLiveData<Resource<ResponseModel>>()
        liveData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                liveData.postValue(Resource.success(api.submit(requestJson)))
            } catch (ex: HttpException) {
                val retModel = ResponseModel(AppUtils.parseHttpError(ex), null)
                liveData.postValue(Resource.error(retModel))
            } catch (ex: Exception) {
                val error = ApiError("", "${ex.message}", "-1", "")
                val retModel = ResponseModel(error, null)
                liveData.postValue(Resource.error(retModel))
            }
        }
        return liveData
    }
    fun getFBPLogs(id: Int): MutableLiveData<Resource<FbpViewLogsModel>> {
        val liveData = MutableLiveData<Resource<FbpViewLogsModel>>()
        liveData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The type argument is fixed at 3 and only the id comes from the caller.
                liveData.postValue(Resource.success(api.fetchDeclarationLogByType(3,id)))
            } catch (ex: HttpException) {
                val retModel = FbpViewLogsModel(AppUtils.parseHttpError(ex), ArrayList())
                liveData.postValue(Resource.error(retModel))
            } catch (ex: Exception) {
                val error = ApiError("", "${ex.message}", "-1", "")
                val retModel = FbpViewLogsModel(error, ArrayList())
                liveData.postValue(Resource.error(retModel))
            }
        }
        return liveData
    }

}
