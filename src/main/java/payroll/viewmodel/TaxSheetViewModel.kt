/*
 * Loads an employee's tax sheet and salary cycle into cached LiveData, and starts an income-tax
 * sync. The get methods create their LiveData and fetch only on the first call. Later calls return
 * that same object and ignore their argument. The FromServer methods refetch into the cached
 * object and must run after the matching get, or !! throws. Fetches run in viewModelScope on its
 * default main dispatcher; the sync runs on IO.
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
import payroll2.ResponseModel
import payroll2.SalaryCycleModel
import payroll2.TaxSheetDetailsModel
import ixnodor.repository.AssetRepository
import retrofit2.HttpException
import com.google.gson.JsonObject

class TaxSheetViewModel : ViewModel() {

  /**
   * Null until getEmployeeTaxSheet first runs; after that, all tax-sheet results go to this one
   * instance.
   */
  private var taxSheetLiveData: MutableLiveData<Resource<TaxSheetDetailsModel>>? = null
  private var salaryCycleLiveData: MutableLiveData<Resource<SalaryCycleModel>>? = null

  private val repository: AssetRepository

  init {
    val api = ApiClient.createService(HrmsApiService::class.java)
    repository = AssetRepository(api)
  }

  fun getEmployeeTaxSheet(requestParam: JsonObject): MutableLiveData<Resource<TaxSheetDetailsModel>> {

    // For example, getEmployeeTaxSheet(A) creates the LiveData and fetches A; a later
    // getEmployeeTaxSheet(B) returns the same LiveData with no fetch for B.
    if (taxSheetLiveData == null) {
      taxSheetLiveData = MutableLiveData()
      getEmployeeTaxSheetFromServer(requestParam)
    }
    return taxSheetLiveData!!
  }

  fun getEmployeeTaxSheetFromServer(requestParam: JsonObject): MutableLiveData<Resource<TaxSheetDetailsModel>> {
    // Posts the loading state on the shared LiveData, so current observers see the refetch begin.
    taxSheetLiveData!!.postValue(Resource.loading(null))

    // Without a dispatcher argument this starts on the main dispatcher; the repository call is
    // trusted not to block it.
    viewModelScope.launch {
      try {
        val response = repository.fetchTaxSheet(requestParam)
        taxSheetLiveData!!.postValue(Resource.success(response))
      } catch (httpException: HttpException) {
        taxSheetLiveData!!.postValue(Resource.error(
            TaxSheetDetailsModel(
                AppUtils.parseHttpError(httpException), null
            )
        ))
      } catch (exception: Exception) {
        taxSheetLiveData!!.postValue(Resource.error(
            TaxSheetDetailsModel(
                ApiError("", exception.message.toString(), "-1", ""), null
            )
        ))
      }
    }
    // Returns the cached instance, not a new one, so callers can keep observing a single object.
    return taxSheetLiveData!!
  }

  fun getSalaryCycle(employeeId: Int): MutableLiveData<Resource<SalaryCycleModel>> {

    // Same first-call-only rule as the tax sheet: a different employeeId on a later call is
    // ignored.
    if (salaryCycleLiveData == null) {
      salaryCycleLiveData = MutableLiveData()
      getSalaryCycleFromServer(employeeId)
    }
    return salaryCycleLiveData!!
  }

  fun getSalaryCycleFromServer(employeeId: Int): MutableLiveData<Resource<SalaryCycleModel>> {
    // Dereferences with !!, so getSalaryCycle must have created the LiveData before this runs.
    salaryCycleLiveData!!.postValue(Resource.loading(null))

    viewModelScope.launch {
      try {
        val response = repository.fetchSalaryCycle(employeeId)
        salaryCycleLiveData!!.postValue(Resource.success(response))
      } catch (httpException: HttpException) {
        // The HTTP error is parsed into the model, and its data slot is left null.
        salaryCycleLiveData!!.postValue(Resource.error(
            SalaryCycleModel(
                AppUtils.parseHttpError(httpException), null
            )
        ))
      } catch (exception: Exception) {
        salaryCycleLiveData!!.postValue(Resource.error(
            SalaryCycleModel(
                ApiError("", exception.message.toString(), "-1", ""), null
            )
        ))
      }
    }
    return salaryCycleLiveData!!
  }

  fun synchronousTaxsheet(jsonObject: JsonObject): MutableLiveData<Resource<ResponseModel>> {

    // New for each call and not cached; no loading state is posted, so observers get only success
    // or error.
    val taxData = MutableLiveData<Resource<ResponseModel>>()

    viewModelScope.launch(Dispatchers.IO) {
      try {
        val response = repository.syncIncomeTax(jsonObject)
        taxData.postValue(Resource.success(response))
      } catch (httpException: HttpException) {
        taxData.postValue(Resource.error(
            ResponseModel(
                AppUtils.parseHttpError(httpException), null
            )
        ))
      } catch (exception: Exception) {
        // Non-HTTP failures map to code "-1", with a null message shown as "null".
        taxData.postValue(Resource.error(
            ResponseModel(
                ApiError("", exception.message.toString(), "-1", ""), null
            )
        ))
      }
    }
    return taxData
  }

}
