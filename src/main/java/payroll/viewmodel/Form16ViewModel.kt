/*
 * Requests Form 16 data on an IO coroutine and reports it through a new LiveData for each call.
 * That LiveData moves from loading to either success or error. The repository is built once per
 * ViewModel. The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is
 * cleared.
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
import payroll2.ErrorResultListModel
import ixnodor.repository.NotificationRepository
import retrofit2.HttpException
import com.google.gson.JsonObject

class Form16ViewModel : ViewModel() {

    private val service = NotificationRepository(
        ApiClient.createService(
            HrmsApiService::class.java
        )
    )

    fun getForm16(jsonObject: JsonObject): MutableLiveData<Resource<ErrorResultListModel>> {
        // A fresh LiveData per call means each call issues its own request, and callers must
        // observe the instance returned here.
        val serviceData = MutableLiveData<Resource<ErrorResultListModel>>()
        // postValue hands values to the main thread, so if the result is posted before that thread
        // runs, observers may only see the result and never loading.
        serviceData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                serviceData.postValue(Resource.success(service.fetchFormSixteenHtml(jsonObject)))
            } catch (e: HttpException) {
                // HTTP failures get an error body from AppUtils.parseHttpError and an empty list.
                // This catch must stay above the general Exception one, or it would never be
                // reached.
                serviceData.postValue(
                    Resource.error(ErrorResultListModel(AppUtils.parseHttpError(e), ArrayList()))
                )
            } catch (e: Exception) {
                // Any other failure carries the exception message. A null message becomes the text
                // "null" through toString.
                serviceData.postValue(
                    Resource.error(
                        ErrorResultListModel(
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
