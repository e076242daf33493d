/*
 * Fetches pay slip data over the network on a background coroutine and reports progress through a
 * new LiveData for each call. Both methods follow the same steps: post a loading state, send the
 * given JSON body through the repository, then post either the response as success or an error.
 * HTTP failures are turned into an ApiError by AppUtils.parseHttpError, and any other exception
 * becomes an ApiError built from its message. Each call starts a new request and returns a new
 * LiveData, so the caller must observe the returned instance.
 */
package payroll.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.text.AppUtils
import app.text.Resource
import network.ApiClient
import network.HrmsApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payroll2.ApiError
import payroll2.PaySlipDetailsModel
import payroll2.PaySlipViewDownloadDetails
import retrofit2.HttpException
import ixnodor.repository.TravelRepository
import com.google.gson.JsonObject

class PaySlipViewModel : ViewModel() {

    private val repository = TravelRepository(
        ApiClient.createService(
            HrmsApiService::class.java
        )
    )

    fun getPaySlip(jsonObject: JsonObject): MutableLiveData<Resource<PaySlipViewDownloadDetails>> {
        val liveData = MutableLiveData<Resource<PaySlipViewDownloadDetails>>()
        // postValue hands the value to the main thread later; if the request finishes before that
        // happens, LiveData delivers only the latest posted value, so observers may never see
        // loading.
        liveData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.fetchSalarySlipHtml(jsonObject)
                liveData.postValue(Resource.success(response))
            } catch (ex: HttpException) {
                // The error still carries a PaySlipViewDownloadDetails, with an empty list, so
                // observers read success and error from the same type.
                liveData.postValue(Resource.error(PaySlipViewDownloadDetails(AppUtils.parseHttpError(ex), arrayListOf())))
            } catch (ex: Exception) {
                // If the exception has no message, toString on the null gives the text "null".
                liveData.postValue(Resource.error(PaySlipViewDownloadDetails(ApiError("", ex.message.toString(), "-1", ""), arrayListOf())))
            }

        }
        return liveData
    }


    fun getPaySlipDetails(jsonObject: JsonObject): MutableLiveData<Resource<PaySlipDetailsModel>> {
        val liveData = MutableLiveData<Resource<PaySlipDetailsModel>>()
        liveData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.fetchPayslipDetails(jsonObject)
                liveData.postValue(Resource.success(response))
            } catch (ex: HttpException) {
                liveData.postValue(Resource.error(PaySlipDetailsModel(AppUtils.parseHttpError(ex), arrayListOf())))
            } catch (ex: Exception) {
                liveData.postValue(Resource.error(PaySlipDetailsModel(ApiError("", ex.message.toString(), "-1", ""), arrayListOf())))
            }

        }
        return liveData
    }

}
