/*
 * Wraps two repository calls as LiveData of Resource. Each method makes a new LiveData, posts
 * loading, and runs the call on the IO dispatcher in viewModelScope. It then posts success with
 * the repository result, or an error model holding an ApiError. HTTP failures are parsed by
 * AppUtils.parseHttpError, while any other exception becomes an ApiError carrying its message and
 * "-1". Callers must observe the instance each call returns, and work still running stops when the
 * ViewModel is cleared.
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
import com.google.gson.JsonObject
import payroll2.ApiError
import payroll2.ChooseTaxRegimeModel
import payroll2.ResponseModel
import retrofit2.HttpException
import ixnodor.repository.LeaveRepository

class PayrollTaxRegimeViewModel : ViewModel() {

    /**
     * Built once per ViewModel instance and shared by both methods.
     */
    private val repository: LeaveRepository =
        LeaveRepository(ApiClient.createService(HrmsApiService::class.java))

    fun createEmpSlabSelection(requestJson: JsonObject): MutableLiveData<Resource<ResponseModel?>> {
        val svgListAttendListing = MutableLiveData<Resource<ResponseModel?>>()
        // postValue works from any thread, but LiveData may merge queued posts, so a fast result
        // can replace loading before an observer sees it.
        svgListAttendListing.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                svgListAttendListing.postValue(
                    Resource.success(
                        repository.fetchLeaveDetails(
                            requestJson
                        )
                    )
                )
            } catch (e: HttpException) {
                // This catch must stay before the generic Exception catch, since HttpException is
                // itself an Exception.
                svgListAttendListing.postValue(
                    Resource.error(
                        ResponseModel(
                            AppUtils.parseHttpError(e),null
                        )
                    )
                )
            }
            catch (e: Exception) {
                // The string template turns a null message into the text "null" rather than
                // failing.
                svgListAttendListing.postValue(
                    Resource.error(
                        ResponseModel(ApiError("","${e.message}","-1",""),null)
                    )
                )
            }
        }
        // Returns at once, before the coroutine has posted any result.
        return svgListAttendListing
    }

    /**
     * Follows the same loading, success and error flow as createEmpSlabSelection, calling
     * fetchLeaveSummary and wrapping errors in ChooseTaxRegimeModel.
     */
    fun taxCalculator(jsonObject: JsonObject): MutableLiveData<Resource<ChooseTaxRegimeModel?>> {
        val svgListHolidayListing = MutableLiveData<Resource<ChooseTaxRegimeModel?>>()
        svgListHolidayListing.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                svgListHolidayListing.postValue(
                    Resource.success(
                        repository.fetchLeaveSummary(jsonObject)
                    )
                )
            } catch (e: HttpException) {
                svgListHolidayListing.postValue(
                    Resource.error(
                        ChooseTaxRegimeModel(
                            AppUtils.parseHttpError(e),null
                        )
                    )
                )
            }
            catch (e: Exception) {
                svgListHolidayListing.postValue(
                    Resource.error(
                        ChooseTaxRegimeModel(ApiError("","${e.message}","-1",""),null)
                    )
                )
            }
        }
        return svgListHolidayListing
    }
}
