/*
 * Fetches an employee's HRA rows for a financial year through the repository, maps them into
 * DateRangeModel entries off the main thread, and publishes one Resource holding either the
 * entries or an ApiError. On a separate path, each value set on hraInput goes through validate via
 * switchMap. That emits a (valid, message) pair from checks on the dates, overlap with
 * existingRanges, city, amount and landlord fields. The overlap check reads whatever
 * existingRanges holds at validation time and is skipped while it is null, so callers fill it
 * before submitting input.
 */
package app.payroll.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.enums.DateComparison
import app.leave.model.CityType
import app.leave.model.DateRangeModel
import app.leave.model.HRAMonthsModel
import app.leave.model.SHRADetailsModel
import app.response.DataEmpHRADetailsResponseParser as EmpHraDetail
import app.text.AppUtils
import app.text.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient
import network.HrmsApiService
import payroll.repository.HRADetailsRepository
import payroll2.ApiError
import retrofit2.HttpException

class HraDetailsViewModel : ViewModel() {

    /**
     * One repository per ViewModel, built on the HrmsApiService created by ApiClient.
     */
    private val repository =
        HRADetailsRepository(ApiClient.createService(HrmsApiService::class.java))

    /** Existing HRA rows */
    val existingRanges = MutableLiveData<ArrayList<HRAMonthsModel>>()

    /** Latest HRA API response (success / error) */
    private val _hraDetailResult = MutableLiveData<Resource<SHRADetailsModel>>()
    /**
     * Read-only view; only loadEmpHraDetail writes the backing value.
     */
    val hraDetailResultLiveData: LiveData<Resource<SHRADetailsModel>> get() = _hraDetailResult

    /** User input model */
    val hraInput = MutableLiveData<DateRangeModel>()

    /** Validation result for the latest user input */
    val validationResult: LiveData<Pair<Boolean, String>> = hraInput.switchMap { range ->
        validate(range)
    }

    fun loadEmpHraDetail(employeeId: Int, financialYear: Int) {
        // viewModelScope cancels the request when the ViewModel is cleared, and its Main
        // dispatcher lets the results be set with value rather than postValue.
        viewModelScope.launch {
            try {
                val result = repository.getEmpHRADetail(employeeId, financialYear)
                val raw = result.result
                // A null result and an empty one are both reported as an error with code "-1".
                if (raw.isNullOrEmpty()) {
                    val error = ApiError("", "No Details Found", "-1", "")
                    _hraDetailResult.value = Resource.error(SHRADetailsModel(error, null))
                } else {
                    // Suspends while the mapping runs on Dispatchers.Default, then resumes on the
                    // main thread before the result is set.
                    val mapped = mapToHraDetails(raw)
                    _hraDetailResult.value = Resource.success(SHRADetailsModel(null, mapped))
                }
            } catch (e: HttpException) {
                val error = AppUtils.parseHttpError(e)
                _hraDetailResult.value = Resource.error(SHRADetailsModel(error, null))
            } catch (e: Exception) {
                // A null exception message becomes the text "null".
                val error = ApiError("", e.message.toString(), "-1", "")
                _hraDetailResult.value = Resource.error(SHRADetailsModel(error, null))
            }
        }
    }

    /**
     * Builds one DateRangeModel per row, keeping the input order.
     */
    private suspend fun mapToHraDetails(list: List<EmpHraDetail>) = withContext(Dispatchers.Default) {
        val result = mutableListOf<DateRangeModel>()
        for (it in list) {
            // city (the month) is left empty. payrollTagId 1 maps to METRO and any other value to NON_METRO.
            // Landlord name and PAN are stored in stateName and countryName, which validate reads
            // back as landlord fields.
            val mapped = DateRangeModel(
                id = it.empHRADetailId,
                startDate = it.startDate,
                endDate = it.endDate,
                startDateFormat = AppUtils.formatMonthYear(it.startDate),
                endDateFormat = AppUtils.formatMonthYear(it.endDate),
                city = "",
                cityCode = it.cityId,
                cityType = if (it.payrollTagId == 1) CityType.METRO else CityType.NON_METRO,
                stateCode = it.monthAmount,
                stateName = it.landLordName,
                countryName = it.landLordPan
            )
            result.add(mapped)
        }
        result
    }

    /**
     * Overlap check of the new range against the existing ones.
     */
    private fun hasOverlap(
        list: ArrayList<HRAMonthsModel>,
        startDate: String,
        endDate: String
    ): Boolean {
        // Returns on the first existing row that clashes, and returns false for an empty list.
        for (old in list) {
            val newStartVsOldStart = AppUtils.compareDates(startDate, old.startDate)
            val newEndVsOldEnd  = AppUtils.compareDates(endDate, old.endDate)

            // Matching either the start date or the end date of an existing row counts as an
            // overlap.
            if (newStartVsOldStart == DateComparison.DATE_EQUAL) {
                return true
            }

            if (newEndVsOldEnd == DateComparison.DATE_EQUAL) {
                return true
            }

            if (newStartVsOldStart == DateComparison.END_DATE_GREATER &&
                newEndVsOldEnd == DateComparison.START_DATE_GREATER
            ) {
                return true
            }

            // Depending on how the two starts compare, the new start is checked against the old
            // end, or the new end against the old start. An equal result there also counts, so
            // ranges that only share a boundary date are rejected.
            if (newStartVsOldStart == DateComparison.START_DATE_GREATER) {
                val newStartVsOldend = AppUtils.compareDates(startDate, old.endDate)
                if (newStartVsOldend == DateComparison.END_DATE_GREATER || newStartVsOldend == DateComparison.DATE_EQUAL) {
                    return true
                }
            }
            if (newStartVsOldStart == DateComparison.END_DATE_GREATER) {
                val newEndVsOldStart = (AppUtils.compareDates(endDate, old.startDate));
                if (newEndVsOldStart == DateComparison.START_DATE_GREATER || newEndVsOldStart == DateComparison.DATE_EQUAL) {
                    return true
                }
            }
        }
        // Reached only after every existing row passed all the checks.
        return false
    }

    /** Full validation: empty → overlap → city → amount → landlord */
    private fun validate(dateRange: DateRangeModel): LiveData<Pair<Boolean, String>> {
        // A fresh LiveData holding its value at once, so switchMap emits the pair straight away.
        // The checks stop at the first failure, so only one message is reported.
        val result = MutableLiveData<Pair<Boolean, String>>()

        if (dateRange.startDate.isEmpty()) {
            result.value = Pair(false, "Start date is required")
            return result
        }
        if (dateRange.endDate.isEmpty()) {
            result.value = Pair(false, "End date is required")
            return result
        }

        // Overlap validation
        val list = existingRanges.value
        if (list != null && hasOverlap(list,
                dateRange.startDate, dateRange.endDate)
        ) {            result.value = Pair(false, "Dates are overlapping")
            return result
        }

        // The placeholder is matched case-insensitively. Entries from mapToHraDetails have an
        // empty city, so they pass this check.
        if (dateRange.city.equals("Select City", true)) {
            result.value = Pair(false, "City is required")
            return result
        }
        if (dateRange.cityType == CityType.OPTION) {
            result.value = Pair(false, "City type is required")
            return result
        }

        // stateCode holds the monthly amount, so zero or a negative amount is rejected.
        if (dateRange.stateCode <= 0) {
            result.value = Pair(false, "Invalid amount")
            return result
        }

        // Landlord name and PAN are required only above 8333. An amount of 8334 needs both, while
        // 8333 needs neither.
        if (dateRange.stateCode > 8333) {
            if (dateRange.stateName!!.isEmpty()) {
                result.value = Pair(false, "Landlord Name is required")
                return result
            }
            if(dateRange.countryName!!.isEmpty()) {
                result.value = Pair(false, "Landlord Pan is required")
                return result
            }
        }
        // Every check passed.
        result.value = Pair(true, "OK")
        return result
    }
}
