/*
 * Exposes creation and lookup of a Form 12B record as observable LiveData. Each method posts a
 * loading resource, then calls ProfileRepository on an IO coroutine in viewModelScope and returns
 * the LiveData immediately. Success posts the repository result, while HTTP failures and all other
 * exceptions post an error model whose second argument is null.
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
import payroll2.Form12BModel
import payroll2.ResponseModel
import retrofit2.HttpException
import com.google.gson.JsonObject
import ixnodor.repository.ProfileRepository

class Form12BViewModel : ViewModel() {

    /**
     * Built once per ViewModel and shared by both methods.
     */
    private val api = ProfileRepository(ApiClient.createService(HrmsApiService::class.java))

    fun createForm12B(requestJson: JsonObject): MutableLiveData<Resource<ResponseModel>> {
        val liveData = MutableLiveData<Resource<ResponseModel>>()
        liveData.postValue(Resource.loading(null))

        // If the ViewModel is cleared first, the coroutine is cancelled and the LiveData keeps
        // only its loading value.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                liveData.postValue(Resource.success(api.createFormTwelveB(requestJson)))
            } catch (ex: HttpException) {
                val retModel = ResponseModel(AppUtils.parseHttpError(ex), null)
                liveData.postValue(Resource.error(retModel))
            } catch (ex: Exception) {
                // ApiError is written with its full package name because it is not among this
                // file's imports.
                val error = payroll2.ApiError("", "${ex.message}", "-1", "")
                val retModel = ResponseModel(error, null)
                liveData.postValue(Resource.error(retModel))
            }
        }
        return liveData
    }
    fun getForm12B(employeeId: String): MutableLiveData<Resource<Form12BModel>> {
        val liveData = MutableLiveData<Resource<Form12BModel>>()
        liveData.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // employeeId is passed through unchanged, with no blank or format check here.
                liveData.postValue(Resource.success(api.fetchFormTwelveB(employeeId)))
            } catch (ex: HttpException) {
                val retModel = Form12BModel(AppUtils.parseHttpError(ex), null)
                liveData.postValue(Resource.error(retModel))
            } catch (ex: Exception) {
                val error = payroll2.ApiError("", "${ex.message}", "-1", "")
                val retModel = Form12BModel(error, null)
                liveData.postValue(Resource.error(retModel))
            }
        }
        return liveData
    }
}
