/*
 * Supplies the payroll dashboard with menu entries filtered by locally stored access permissions,
 * plus payroll config and payroll cycle data fetched from the network. The menu is built
 * synchronously from DatabaseHelper lookups. The network calls run on Dispatchers.IO in
 * viewModelScope and report loading, success or error through Resource LiveData. Config uses one
 * LiveData field, and every call to it starts a new fetch. The cycle LiveData is created and
 * fetched only on the first call and is then reused for the ViewModel's lifetime.
 */
package payroll.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.database.DatabaseHelper
import app.enums.RequestStatus
import app.model6.AccessPermissionModel
import app.text.AppUtils
import app.text.Resource
import network.ApiClient
import network.HrmsApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payroll2.ApiError
import payroll2.ApiResponse
import payroll2.PayrollConfigModel
import payroll2.PayrollDashboardModel
import retrofit2.HttpException
import ixnodor.repository.ReimbursementRepository
import io.hrms.ixnodor.R

class PayrollDashboardViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = ReimbursementRepository(
        ApiClient.createService(HrmsApiService::class.java)
    )

    /**
     * Permission lookups by numeric id come from this DatabaseHelper, which is built on the
     * application context.
     */
    private val prefs = DatabaseHelper(application)

    /**
     * This stays null until the first loadPayrollCycle call; once it is non-null, the fetch counts
     * as started and later calls reuse it.
     */
    private var payrollCycleResult: MutableLiveData<Resource<ApiResponse>>? = null
    /**
     * The LiveData is created eagerly and shared by every loadPayrollConfig call, so observers
     * from an earlier call also receive later results.
     */
    private val payrollConfigResult = MutableLiveData<Resource<PayrollConfigModel>>()

    /**
     * It is assigned only in getMenuItems; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var menuItems: MutableLiveData<ArrayList<PayrollDashboardModel>>
    /**
     * A scratch list that is replaced on each permission lookup; only its size decides whether an
     * entry is added.
     */
    private var pendingItems = ArrayList<AccessPermissionModel>()

    // Each menu entry is added only when the user holds the matching access permission id.
    private fun buildMenuItems(): ArrayList<PayrollDashboardModel> {
        // Entries appear in the order of these checks, not in the order of their ids. For example,
        // if only permissions 323 and 331 return anything, the list is [2 Payslip, 9 Form 12B].
        pendingItems.clear()
        val items = ArrayList<PayrollDashboardModel>()
        pendingItems = prefs.getAccessPermissions(322)
        if (pendingItems.size > 0) {
            items.add(PayrollDashboardModel(1, "Pay package", R.drawable.ic_payroll_pay_package_24dp))
        }
        pendingItems.clear()
        pendingItems = prefs.getAccessPermissions(323)
        if (pendingItems.size > 0) {
            items.add(PayrollDashboardModel(2, "Payslip", R.drawable.ic_payroll_payslip_24dp))
        }
        pendingItems.clear()
        pendingItems = prefs.getAccessPermissions(321)
        if (pendingItems.size > 0) {
            items.add(PayrollDashboardModel(3, "Income tax", R.drawable.ic_payroll_incometax_24dp))
        }
        pendingItems.clear()
        pendingItems = prefs.getAccessPermissions(330)
        if (pendingItems.size > 0) {
            // Both entries depend on the single check above, so ids 10 and 11 are always added or
            // left out together.
            items.add(PayrollDashboardModel(10, "IT Declaration", R.drawable.ic_payroll_it_declaration))
            items.add(PayrollDashboardModel(11, "IT Submission", R.drawable.ic_payroll_it_submission))
        }
        pendingItems.clear()
        pendingItems = prefs.getAccessPermissions(324)
        if (pendingItems.size > 0) {
            items.add(PayrollDashboardModel(12, "Tax Sheet", R.drawable.ic_payroll_taxsheet))
        }
        pendingItems.clear()
        pendingItems = prefs.getAccessPermissions(325)
        if (pendingItems.size > 0) {
            items.add(PayrollDashboardModel(4, "Salary advance", R.drawable.ic_payroll_salary_advance_24dp))
        }
        pendingItems.clear()
        pendingItems = prefs.getAccessPermissions(326)
        if (pendingItems.size > 0) {
            items.add(PayrollDashboardModel(5, "Loan", R.drawable.ic_payroll_salary_advance_24dp))
        }
        pendingItems.clear()
        pendingItems = prefs.getAccessPermissions(327)
        if (pendingItems.size > 0) {
            items.add(PayrollDashboardModel(6, "Extra Payment", R.drawable.ic_payroll_pay_package_24dp))
        }
        pendingItems.clear()
        pendingItems = prefs.getAccessPermissions(328)
        if (pendingItems.size > 0) {
            items.add(PayrollDashboardModel(7, "Extra deduction", R.drawable.ic_payroll_incometax_24dp))
        }
        pendingItems.clear()
        pendingItems = prefs.getAccessPermissions(329)
        if (pendingItems.size > 0) {
            items.add(PayrollDashboardModel(8, "Flexible benefit", io.hrms.ixnodor.R.drawable.ic_payroll_request_center_24dp))
        }
        pendingItems.clear()
        pendingItems = prefs.getAccessPermissions(331)
        if (pendingItems.size > 0) {
            items.add(PayrollDashboardModel(9, "Form 12B", R.drawable.ic_payroll_form12b_24dp))
        }
        pendingItems.clear()
        pendingItems = prefs.getAccessPermissions(332)
        if (pendingItems.size > 0) {
            items.add(PayrollDashboardModel(13, "Form 16", R.drawable.ic_payroll_form12b_24dp))
        }
        // When no lookup returns anything, the result is an empty list, not null.
        return items
    }

    fun loadPayrollConfig(): MutableLiveData<Resource<PayrollConfigModel>> {
        // Loading is posted on every call, even while an earlier fetch is still running; both
        // fetches post to this same LiveData, so whichever finishes last sets the final value.
        payrollConfigResult.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.fetchPayrollConfig()
                payrollConfigResult.postValue(Resource.success(response))
            } catch (ex: HttpException) {
                // The error wraps a PayrollConfigModel whose second argument is null, so observers
                // read errors from the same type as successes.
                payrollConfigResult.postValue(Resource.error(PayrollConfigModel(AppUtils.parseHttpError(ex), null)))
            } catch (ex: Exception) {
                payrollConfigResult.postValue(Resource.error(PayrollConfigModel(ApiError("", ex.message.toString(), "-1", ""), null)))
            }
        }
        return payrollConfigResult
    }

    fun loadPayrollCycle(): MutableLiveData<Resource<ApiResponse>> {
        // On the first call, this creates the LiveData and launches the fetch. Later calls skip
        // this block and return the cached LiveData with its last result, whether that was success
        // or error.
        if (payrollCycleResult == null) {
            payrollCycleResult = MutableLiveData()
            payrollCycleResult!!.postValue(Resource.loading(null))
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response = repository.fetchPayrollCycle()
                    payrollCycleResult!!.postValue(Resource(RequestStatus.SUCCESS, response))
                } catch (ex: HttpException) {
                    payrollCycleResult!!.postValue(Resource.error(ApiResponse(AppUtils.parseHttpError(ex), null)))
                } catch (ex: Exception) {
                    payrollCycleResult!!.postValue(Resource.error(ApiResponse(ApiError("", ex.message.toString(), "-1", ""), null)))
                }
            }
        }
        // The assertion holds because the block above assigns the field whenever it was null.
        return payrollCycleResult!!
    }

    fun getMenuItems(): MutableLiveData<ArrayList<PayrollDashboardModel>> {
        // A new LiveData is created on each call, so observers of an earlier instance never see
        // the rebuilt menu.
        menuItems = MutableLiveData()
        // The value is set directly with setValue, so this must run on the main thread, and the
        // database lookups in buildMenuItems run on that thread too.
        menuItems.value = buildMenuItems()
        return menuItems
    }
}
