/*
 * Shows loans for a payroll cycle as one tab per loan. On create it observes the payroll cycle
 * list. A successful load keeps type 1 and 2 cycles, marks the last type 2 cycle selected and
 * requests its loans. The loan result either shows an empty state or rebuilds the pager adapter.
 * The toolbar menu opens a cycle picker built from the kept list, and its callback refetches loans
 * only when a different cycle is picked. Both requests share one loading dialog and one error
 * path, where error number "15" logs the user out.
 */
package io.hrms.ixnodor.payroll.view

import com.google.android.material.snackbar.Snackbar
import android.widget.Toast
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import app.approval2.SessionManager
import app.text.AppUtils
import app.text.Resource
import databinding.ActivityLoanBinding
import app.enums.RequestStatus
import io.hrms.ixnodor.R
import payroll2.ApiError
import payroll2.ApiResponse
import payroll2.Loan
import payroll2.LoanResponse
import payroll2.ResultPayrollCycleModel
import com.google.gson.JsonObject
import session.FormState
import app.payroll.ui.LoanFragment
import app.payroll.ui.PayrollCycleDialogFragment
import payroll.viewmodel.LoanViewModel
import payroll.viewmodel.PayrollDashboardViewModel

class LoanActivity : AppCompatActivity(), PayrollCycleDialogFragment.OnPayrollCycleSelectedListener {
    /**
     * Created in onCreate and used only to log out and redirect when an error reports number "15".
     */
    private lateinit var doLogout: SessionManager
    private lateinit var binding: ActivityLoanBinding
    /**
     * Holds the LoanViewModel, whose getLoan is called from fetchLoans.
     */
    private val payrollCycleViewModel by lazy { ViewModelProvider(this).get(LoanViewModel::class.java) }
    /**
     * Holds the PayrollDashboardViewModel, whose loadPayrollCycle feeds onPayrollCyclesResult.
     */
    private val loanViewModel by lazy {
        ViewModelProvider(this).get(PayrollDashboardViewModel::class.java)
    }
    /**
     * At most one dialog is kept here: showLoading replaces it and hideLoading dismisses it, and
     * both accept null.
     */
    private var loadingDialog: MaterialDialog? = null
    /**
     * Filled by onPayrollCyclesResult with type 1 and 2 cycles and handed to the cycle picker; the
     * isSelected flags on these objects mark the current cycle.
     */
    private var payrollCycles = arrayListOf<ResultPayrollCycleModel>()
    /**
     * The payrollCycleDurationID of the cycle whose loans were last requested; it stays -1 until a
     * type 2 cycle arrives or the user picks a cycle.
     */
    private var selectedPayrollCycleId: Int = -1

    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    private fun showLoading() {
        // Dismissing first keeps back-to-back LOADING states from stacking dialogs. The new dialog
        // cannot be cancelled by the user, so only hideLoading closes it.
        loadingDialog?.dismiss()
        loadingDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.loading)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Hides the tabs and pager and fills the shared empty-state view with the loan icon and fixed
     * texts; showContent reverses the visibility.
     */
    private fun showEmptyState() {
        binding.apply {
            tabLayout.visibility = View.GONE
            viewPager.visibility = View.GONE
            emptyState.emptyContainer.visibility = View.VISIBLE
        }
        binding.emptyState.emptyIcon.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_loan_empty_state)
        )
        binding.emptyState.emptyTitle.text = "No loans have been assigned to you!"
        binding.emptyState.emptySubtitle.text = "Once assigned, loans and their repayment timelines will be displayed here."
    }

    private fun buildLoanRequestParams(payrollCycle: ResultPayrollCycleModel): JsonObject {
        // The body carries the cycle's start and end dates as effectivefrom and effectiveto,
        // employeeid from FormState.employeeName, and disbursementmonthid as an explicit JSON
        // null, since Gson adds JsonNull when the number is null.
        val params = JsonObject()
        params.addProperty("effectivefrom", payrollCycle.payrollCycleStartDate)
        params.addProperty("effectiveto", payrollCycle.payrollCycleEndDate)
        params.addProperty("disbursementmonthid", null as Number?)
        params.addProperty("employeeid", FormState.employeeName)
        return  params
    }

    private fun showContent() {
        binding.apply {
            tabLayout.visibility = View.VISIBLE
            viewPager.visibility = View.VISIBLE
            emptyState.emptyContainer.visibility = View.GONE
        }
    }

    private fun fetchLoans(payrollCycle: ResultPayrollCycleModel) {
        // Each call registers a new lifecycle-bound observer on the LiveData returned by getLoan,
        // so results reach onLoanTabsResult while the activity is active.
        payrollCycleViewModel.getLoan(buildLoanRequestParams(payrollCycle))
            .observe(this, { resource: Resource<LoanResponse> ->
                onLoanTabsResult(resource)
            })
    }

    /**
     * LOADING shows the dialog, and SUCCESS and ERROR both close it first. A successful response
     * must carry data, and an error response must carry data holding its error, or the !! throws.
     */
    private fun onLoanTabsResult(resource: Resource<LoanResponse>) {
        when (resource.status) {
            RequestStatus.LOADING -> showLoading()
            RequestStatus.SUCCESS -> {
                hideLoading()
                val response = resource.data!!

                if (response.result.isEmpty()) {
                    showEmptyState()
                } else {
                    showContent()
                    // A fresh adapter is set for every non-empty result, so the tabs match the
                    // latest loan list; clearing views first drops the pages of the previous
                    // adapter.
                    binding.viewPager.removeAllViews()
                    binding.viewPager.invalidate()
                    val fragmentManager = supportFragmentManager
                    val adapter = LoanPagerAdapter(fragmentManager, response.result)
                    binding.viewPager.adapter = adapter
                }
            }
            RequestStatus.ERROR -> {
                hideLoading()
                showErrorMessage(resource.data!!.error)
            }
            else -> {
            }
        }
    }

    private fun observePayrollCycles() {
        loanViewModel.loadPayrollCycle().observe(this, { resource: Resource<ApiResponse> ->
            onPayrollCyclesResult(
                    resource
            )
        })
    }

    /**
     * A successful result must have non-null data and result. An empty list only shows a toast and
     * leaves the tabs, pager and empty state untouched.
     */
    private fun onPayrollCyclesResult(resource: Resource<ApiResponse>) {
        when (resource.status) {
            RequestStatus.LOADING -> showLoading()
            RequestStatus.SUCCESS -> {
                hideLoading()
                val cycles = resource.data!!.result!!
                if (cycles.size == 0) {
                    AppUtils.showToast(this, "Payroll cycle not assigned", Toast.LENGTH_SHORT)
                } else {
                    // Only type 1 and type 2 cycles reach the dialog list; other type ids are
                    // dropped. The last type-2 cycle is marked selected and its loans are fetched,
                    // so with types [1, 2, 1] all three are listed and one fetch runs. With several
                    // type-2 cycles, only the last one is selected and fetched.
                    var selectedCycle: ResultPayrollCycleModel? = null
                    for (it in cycles) {
                        when (it.payrollCycleTypeID) {
                            1 -> payrollCycles.add(it)
                            2 -> {
                                selectedCycle?.isSelected = false
                                it.isSelected = true
                                selectedPayrollCycleId = it.payrollCycleDurationID
                                selectedCycle = it
                                payrollCycles.add(it)
                            }
                        }
                    }
                    // If no type 2 cycle came back, no loans are fetched until the user picks a
                    // cycle from the menu.
                    selectedCycle?.let { fetchLoans(it) }

                }
            }
            RequestStatus.ERROR -> {
                hideLoading()
                showErrorMessage(resource.data!!.error)
            }
            else -> {
            }
        }
    }

    private fun showErrorMessage(error: ApiError) {
        // Shows the server message in a long snackbar coloured with colorError on the main
        // container; the message must be non-null.
        AppUtils.showSnackbar(
                binding.loanMainContainer,
                error.message!!,
                Snackbar.LENGTH_LONG,
                ContextCompat.getColor(this, R.color.colorError)
        )

        // error 15 ends the session
        if (error.number == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    /**
     * Picking the cycle already shown does nothing. With 7 selected, picking 9 moves the
     * isSelected flag to cycle 9, stores 9 and fetches its loans, while picking 7 again sends no
     * request.
     */
    override fun onPayrollCycleSelected(payrollCycleModel: ResultPayrollCycleModel) {
        if (selectedPayrollCycleId != payrollCycleModel.payrollCycleDurationID) {
            for (cycle in payrollCycles) {
                cycle.isSelected =
                    cycle.payrollCycleDurationID == payrollCycleModel.payrollCycleDurationID
            }
            selectedPayrollCycleId = payrollCycleModel.payrollCycleDurationID
            fetchLoans(payrollCycleModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doLogout = SessionManager(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Tab and pager are linked in both directions, so selecting a tab moves the pager and
        // paging moves the tab indicator.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                        binding.tabLayout
                )
        )
        binding.tabLayout.addOnTabSelectedListener(
                TabLayout.ViewPagerOnTabSelectedListener(
                        binding.viewPager
                )
        )

        // Starts the chain: cycles load first, then the loans for the default cycle.
        observePayrollCycles()
        //disable swiping
        binding.viewPager.setPagingEnabled(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.loan_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // The dialog gets the current payrollCycles list, which is empty before cycles load.
            // Choosing a cycle calls back into onPayrollCycleSelected.
            R.id.loanPayrollCycle -> PayrollCycleDialogFragment.newInstance(payrollCycles)
                .show(supportFragmentManager, "Payroll Cycle")
        }
        // Returns true for every item, including unknown ids.
        return true
    }

    /**
     * One page per Loan: titles come from loanName and each page is a LoanFragment for that loan.
     * Only the visible fragment is resumed.
     */
    internal inner class LoanPagerAdapter(
            private val fragmentManager: FragmentManager,
            private val tabs: ArrayList<Loan>
    ) :
            FragmentStatePagerAdapter(
                    fragmentManager,
                    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
        override fun getCount(): Int {
            return tabs.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabs[position].loanName
        }

        override fun getItem(position: Int): Fragment {
            return LoanFragment.newInstance(tabs[position])
        }
    }
}
