/*
 * Fetches extra-payment lists, overall and by month, through an attendance repository and exposes
 * each request as a LiveData of Resource. Every call returns a new LiveData that starts in loading
 * and is later set once to success or error by a coroutine bound to the ViewModel's scope. On
 * failure the model is still built, holding the ApiError and an empty list.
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
import payroll2.ExtraPaymentDetailsModel
import payroll2.ExtraPaymentModel
import ixnodor.repository.AttendanceRepository
import retrofit2.HttpException

class ExtraPaymentViewModel: ViewModel() {
    private val repository: AttendanceRepository = AttendanceRepository(ApiClient.createService(HrmsApiService::class.java))


    fun getExtraPayment(jsonObject: JsonObject): MutableLiveData<Resource<ExtraPaymentModel>> {

        val dataObj = MutableLiveData<Resource<ExtraPaymentModel>>()

        dataObj.value = Resource.loading(null)
        // Running on Dispatchers.Main lets the coroutine assign value directly rather than posting
        // it.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                dataObj.value =  Resource.success(repository.fetchExtraPayments(jsonObject))

            } catch (e: HttpException) {
                // The error payload uses an empty list instead of null, so code reading the list
                // on error finds zero items.
                dataObj.value = Resource.error(ExtraPaymentModel(AppUtils.parseHttpError(e), arrayListOf()))

            } catch (e: Exception) {
                 // Non-HTTP failures use the exception message as the error text with code "-1"; a
                 // null message becomes the text "null" through toString().
                 var apiError = ApiError("",e.message.toString(),"-1", "")

                dataObj.value = Resource.error(ExtraPaymentModel(apiError, arrayListOf()))
            }
        }
        return dataObj
    }


    fun getExtraPaymentDetails(jsonObject: JsonObject): MutableLiveData<Resource<ExtraPaymentDetailsModel>> {

        val dataObj = MutableLiveData<Resource<ExtraPaymentDetailsModel>>()

        dataObj.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                dataObj.value =  Resource.success(repository.fetchExtraPaymentsByMonth(jsonObject))

            } catch (e: HttpException) {
                dataObj.value = Resource.error(ExtraPaymentDetailsModel(AppUtils.parseHttpError(e), arrayListOf()))

            } catch (e: Exception) {
                var apiError = ApiError("",e.message.toString(),"-1", "")

                dataObj.value = Resource.error(ExtraPaymentDetailsModel(apiError, arrayListOf()))
            }
        }
        return dataObj
    }
}
