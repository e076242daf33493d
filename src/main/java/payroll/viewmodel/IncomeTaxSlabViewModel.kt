/*
 * Loads income tax slab details for a JSON request on an IO coroutine and reports the outcome
 * through LiveData. getIncomTaxSlab posts loading first and then exactly one success or error
 * value. It uses the repository created once with this ViewModel, and the coroutine lives in
 * viewModelScope.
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
import payroll2.IncomeTaxSlab
import payroll2.IncomeTaxSlabDetailsModel
import ixnodor.repository.HolidayRepository
import retrofit2.HttpException
import com.google.gson.JsonObject

class IncomeTaxSlabViewModel : ViewModel() {
    private val service = HolidayRepository(
        ApiClient.createService(
            HrmsApiService::class.java
        )
    )

    fun getIncomTaxSlab(jsonObject: JsonObject): MutableLiveData<Resource<IncomeTaxSlabDetailsModel>> {
        // Each call builds its own LiveData, so two calls run two independent requests and do not
        // share results.
        val serviceData = MutableLiveData<Resource<IncomeTaxSlabDetailsModel>>()
        // Posted before the coroutine starts. Because postValue delivers on the main thread, a
        // fast result can replace loading before observers see it.
        serviceData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                serviceData.postValue(Resource.success(service.fetchIncomeTaxSlab(jsonObject)))
            } catch (e: HttpException) {
                // Error results still carry an IncomeTaxSlabDetailsModel, with an empty slab list.
                // Observers therefore read error details from the same type they get on success.
                serviceData.postValue(
                    Resource.error(
                        IncomeTaxSlabDetailsModel(
                            AppUtils.parseHttpError(e),
                            ArrayList<IncomeTaxSlab>()
                        )
                    )
                )
            } catch (e: Exception) {
                // Non-HTTP exceptions are wrapped with their message as text, where a null message
                // becomes "null", next to the fixed "-1" field.
                serviceData.postValue(
                    Resource.error(
                        IncomeTaxSlabDetailsModel(
                            ApiError(
                                "",
                                e.message.toString(),
                                "-1",
                                ""
                            ),
                            ArrayList<IncomeTaxSlab>()
                        )
                    )
                )
            }
        }
        return serviceData
    }
}
