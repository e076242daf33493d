/*
 * Runs three repository fetches on the IO dispatcher and reports each through LiveData of Resource
 * states: loading first, then either success with the fetched EmployeeListModel or error with an
 * EmployeeListModel that wraps an ApiError and an empty list. Each call builds its own LiveData,
 * so callers must observe the returned object rather than a shared field. All three methods share
 * the one repository built in init, and their coroutines run in viewModelScope, so they are
 * cancelled when the ViewModel is cleared.
 */
package hris.payroll.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.submission.EmployeeListModel
import app.text.AppUtils
import app.text.Resource
import expense.repository.ExpenseRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiClient
import network.HrmsApiService
import payroll2.ApiError
import retrofit2.HttpException

class FilterViewModel : ViewModel(){

    /**
     * Assigned once in init from the ApiClient-created HrmsApiService and used by every fetch
     * method.
     */
    private val repository: ExpenseRepository

    init {
        val expenseService = ApiClient.createService(HrmsApiService::class.java)
        repository = ExpenseRepository(expenseService)
    }

    fun getDepList(jsonObject: JsonObject): MutableLiveData<Resource<EmployeeListModel>> {
        val loginLiveData = MutableLiveData<Resource<EmployeeListModel>>()
        // postValue lets this run from any thread, but if the result is posted before the main
        // thread handles this loading value, LiveData keeps only the later value and observers may
        // never see loading.
        loginLiveData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result =
                    repository.fetchExpenses(jsonObject)
                loginLiveData.postValue(Resource.success(result))
            } catch (httpException: HttpException) {
                // HttpException is caught before the general Exception catch, so HTTP failures
                // keep the details produced by parseHttpError.
                val error = EmployeeListModel(
                    AppUtils.parseHttpError(httpException), arrayListOf()
                )
                loginLiveData.postValue(Resource.error(error))
            } catch (exception: Exception) {
                // Non-HTTP failures get the code "-1"; a null exception message becomes the text
                // "null" through toString().
                val error = EmployeeListModel(
                    ApiError("", exception.message.toString(), "-1", ""), arrayListOf()
                )
                loginLiveData.postValue(Resource.error(error))
            }
        }
        // Returns at once, before the fetch finishes; results arrive later through the posted
        // values.
        return loginLiveData
    }

    /**
     * Same flow as getDepList, but the data comes from repository.fetchExpenseDetail.
     */
    fun getEmpList(jsonObject:  JsonObject): MutableLiveData<Resource<EmployeeListModel>> {
        val loginLiveData = MutableLiveData<Resource<EmployeeListModel>>()
        loginLiveData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result =
                    repository.fetchExpenseDetail(jsonObject)
                loginLiveData.postValue(Resource.success(result))
            } catch (httpException: HttpException) {
                val error = EmployeeListModel(
                    AppUtils.parseHttpError(httpException), arrayListOf()
                )
                loginLiveData.postValue(Resource.error(error))
            } catch (exception: Exception) {
                val error = EmployeeListModel(
                    ApiError("", exception.message.toString(), "-1", ""), arrayListOf()
                )
                loginLiveData.postValue(Resource.error(error))
            }
        }
        return loginLiveData
    }

    /**
     * Same flow as getDepList, but the data comes from repository.fetchExpenseSummary.
     */
    fun getLocationList(jsonObject:  JsonObject): MutableLiveData<Resource<EmployeeListModel>> {
        val loginLiveData = MutableLiveData<Resource<EmployeeListModel>>()
        loginLiveData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result =
                    repository.fetchExpenseSummary(jsonObject)
                loginLiveData.postValue(Resource.success(result))
            } catch (httpException: HttpException) {
                val error = EmployeeListModel(
                    AppUtils.parseHttpError(httpException), arrayListOf()
                )
                loginLiveData.postValue(Resource.error(error))
            } catch (exception: Exception) {
                val error = EmployeeListModel(
                    ApiError("", exception.message.toString(), "-1", ""), arrayListOf()
                )
                loginLiveData.postValue(Resource.error(error))
            }
        }
        return loginLiveData
    }
}
