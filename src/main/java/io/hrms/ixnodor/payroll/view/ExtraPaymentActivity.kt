/*
 * Shows the extra payments of one payroll cycle, one tab per ExtraPayment entry, each tab titled
 * by its disbursement month. On start, observeCycles fetches the cycles and keeps the type 1 and
 * type 2 ones in payrollCycles. It then loads payments for the type 2 cycle through
 * loadExtraPayments, which rebuilds the pager with a fresh PayrollPagerAdapter. The calendar menu
 * opens a picker over payrollCycles, and the picker calls back onPayrollCycleSelected, which
 * reloads only when the cycle id changes. Both requests share the blocking loading dialog and the
 * error handling in showError.
 */
package io.hrms.ixnodor.payroll.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.approval2.SessionManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import app.text.AppUtils
import app.binding.TabbedPagerBinding2
import app.enums.RequestStatus
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import payroll2.ApiError
import payroll2.ExtraPayment
import payroll2.ResultPayrollCycleModel
import session.FormState
import app.payroll.ui.ExtraPaymentFragment
import app.payroll.ui.PayrollCycleDialogFragment
import payroll.viewmodel.ExtraPaymentViewModel
import payroll.viewmodel.PayrollDashboardViewModel
import com.google.gson.JsonObject

/**
 * Implements the picker's listener so PayrollCycleDialogFragment can hand the chosen cycle back
 * through onPayrollCycleSelected.
 */
class ExtraPaymentActivity : AppCompatActivity(),
    PayrollCycleDialogFragment.OnPayrollCycleSelectedListener {
    private lateinit var binding: TabbedPagerBinding2
    private var loadingDialog: MaterialDialog? = null
    /**
     * Supplies the extra payments for a cycle through getExtraPayment, while the cycle list comes
     * from the PayrollDashboardViewModel below.
     */
    private val cycleViewModel: ExtraPaymentViewModel by lazy {
        ViewModelProvider(this).get(ExtraPaymentViewModel::class.java)
    }
    /**
     * Supplies the payroll cycle list through loadPayrollCycle.
     */
    private val extraPaymentViewModel: PayrollDashboardViewModel by lazy {
        ViewModelProvider(this).get(PayrollDashboardViewModel::class.java)
    }
    /**
     * Only type 1 and type 2 cycles end up here. The same objects have their isSelected flags
     * toggled in place, and the list is handed to the picker dialog.
     */
    private var payrollCycles = ArrayList<ResultPayrollCycleModel>()
    /**
     * Holds a payrollCycleDurationID, or -1 until a cycle is chosen, and lets
     * onPayrollCycleSelected skip reloading the cycle already shown.
     */
    private var selectedCycleId = -1
    private lateinit var logoutHelper: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabbedPagerBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        logoutHelper = SessionManager(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Once an adapter is set on the pager, the tabs are filled from its getPageTitle values.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))

        // The cycle request starts here, and all later loading follows from its result.
        observeCycles()

        binding.viewPager.setPagingEnabled(false)
    }

    private fun showContent() {
        binding.apply {
            tabLayout.visibility = View.VISIBLE
            viewPager.visibility = View.VISIBLE
            includedBinding.container.visibility = View.GONE
        }
    }

    private fun showEmptyState() {
        binding.apply {
            tabLayout.visibility = View.GONE
            viewPager.visibility = View.GONE
            includedBinding.image.setImageDrawable(
                ContextCompat.getDrawable(
                    this@ExtraPaymentActivity, R.drawable.ic_no_record
                )
            )
            includedBinding.container.visibility = View.VISIBLE
            includedBinding.title.text = "No extra payments to show!"
            includedBinding.description.text =
                "Once assigned, extra payments and details will be displayed here."
        }
    }

    private fun observeCycles() {
        extraPaymentViewModel.loadPayrollCycle().observe(this) { result ->
            when (result.status) {
                RequestStatus.LOADING -> showLoading()
                RequestStatus.SUCCESS -> {
                    dismissLoading()
                    // A SUCCESS result must carry non-null data and a non-null result list, or
                    // these non-null assertions throw.
                    val response = result.data!!
                    // An empty cycle list only raises a toast: nothing is loaded, the empty state
                    // is not shown and the picker list stays empty.
                    if (response.result!!.size == 0)
                        AppUtils.showToast(this, "Payroll cycle not assigned", Toast.LENGTH_SHORT)
                    else {
                        val cycles = response.result!!

                        // Type 1 cycles are only listed, and type 2 cycles are also marked
                        // selected and loaded. Any other type id is dropped from the picker. If
                        // several type 2 cycles arrive, only the last is selected, loaded and kept
                        // in selectedCycleId.
                        var selectedCycle: ResultPayrollCycleModel? = null
                        for (i in 0 until cycles.size) {
                            when (cycles[i].payrollCycleTypeID) {
                                1 -> payrollCycles.add(cycles[i])
                                2 -> {
                                    selectedCycle?.isSelected = false
                                    cycles[i].isSelected = true
                                    selectedCycleId = cycles[i].payrollCycleDurationID
                                    selectedCycle = cycles[i]
                                    payrollCycles.add(cycles[i])
                                }
                            }
                        }
                        // With no type 2 cycle, nothing loads here, and payments appear only after
                        // a cycle is picked from the calendar menu.
                        selectedCycle?.let { loadExtraPayments(it) }
                    }
                }
                RequestStatus.ERROR -> {
                    dismissLoading()
                    // Errors carry their ApiError inside result.data, so data must be non-null on
                    // ERROR too.
                    showError(result.data!!.error)
                }
            }
        }
    }

    /**
     * Each call observes a getExtraPayment request built for the given cycle, and on success the
     * pager is rebuilt from scratch rather than updated.
     */
    private fun loadExtraPayments(payrollCycleModel: ResultPayrollCycleModel) {
        cycleViewModel.getExtraPayment(
            buildPayrollCycleRequest(payrollCycleModel)
        ).observe(this) { result ->
            when (result.status) {
                RequestStatus.LOADING -> showLoading()
                RequestStatus.SUCCESS -> {
                    dismissLoading()
                    val response = result.data!!
                    // An empty result hides the tabs and pager and shows the no-record image and
                    // message instead.
                    if (response.result.isEmpty()) showEmptyState()
                    else {
                        showContent()

                        // The old pages are cleared before a new adapter, built from this cycle's
                        // entries, replaces the previous one.
                        binding.viewPager.removeAllViews()
                        binding.viewPager.invalidate()

                        val adapter = PayrollPagerAdapter(
                            supportFragmentManager,
                            response.result, payrollCycleModel
                        )
                        binding.viewPager.adapter = adapter
                    }
                }
                RequestStatus.ERROR -> {
                    dismissLoading()
                    val response = result.data!!
                    showError(response.error)
                }
            }
        }
    }

    /**
     * Asks for the cycle's whole date range. disbursementmonthid and disbursementyear go out as
     * JSON null, because Gson's add with null stores JsonNull, and the employeeid value is taken
     * from FormState.employeeName.
     */
    private fun buildPayrollCycleRequest(payrollCycleModel: ResultPayrollCycleModel): JsonObject {
        val payrollRequest = JsonObject()
        payrollRequest.addProperty("effectivefrom", payrollCycleModel.payrollCycleStartDate)
        payrollRequest.addProperty("effectiveto", payrollCycleModel.payrollCycleEndDate)
        payrollRequest.add("disbursementmonthid", null)
        payrollRequest.add("disbursementyear", null)
        payrollRequest.addProperty("employeeid", FormState.employeeName)
        return payrollRequest
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Back presses cannot close this indeterminate progress dialog, so it stays until
     * dismissLoading runs on SUCCESS or ERROR.
     */
    private fun showLoading() {
        loadingDialog =
            MaterialDialog.Builder(this)
                .title(R.string.please_wait)
                .content(R.string.fetching_data)
                .cancelable(false)
                .progress(true, 0)
                .show()
    }

    /**
     * Shows the server message in an error-colored snackbar, so message must be non-null. An error
     * number of "15" additionally ends the session through logoutAndRedirect.
     */
    private fun showError(error: ApiError) {
        AppUtils.showSnackbar(
            binding.contentLayout, error.message!!, Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.colorErrortext)
        )

        if (error.number == "15") {
            logoutHelper.logoutAndRedirect()
        }
    }

    /**
     * Returns true for every item, including ones not matched below.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The picker gets the current payrollCycles with their isSelected flags, and its
            // choice comes back through onPayrollCycleSelected.
            R.id.action_calendar -> {
                PayrollCycleDialogFragment.newInstance(payrollCycles)
                    .show(supportFragmentManager, "Payroll Cycle")
            }
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.payroll_cycle_menu, menu)
        return true
    }

    /**
     * Re-picking the cycle already shown does nothing. Otherwise the flags are reset so only
     * cycles with the chosen payrollCycleDurationID are marked, then the id is stored and payments
     * reload.
     */
    override fun onPayrollCycleSelected(payrollCycleModel: ResultPayrollCycleModel) {
        if (selectedCycleId != payrollCycleModel.payrollCycleDurationID) {
            payrollCycles.forEach {
                it.isSelected = it.payrollCycleDurationID == payrollCycleModel.payrollCycleDurationID
            }
            selectedCycleId = payrollCycleModel.payrollCycleDurationID
            loadExtraPayments(payrollCycleModel)
        }
    }

    /**
     * Creates one page per ExtraPayment, each getting that entry plus the cycle it belongs to.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
     */
    inner class PayrollPagerAdapter(
        private val fragmentManager: FragmentManager,
        private val months: ArrayList<ExtraPayment>,
        private val payrollCycle: ResultPayrollCycleModel
    ) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return months.size
        }

        override fun getItem(position: Int): Fragment {
            val model = months[position]

            return ExtraPaymentFragment.newInstance(model, payrollCycle)
        }

        /**
         * Builds a year-month-01 string for AppUtils.formatMonthYear. The month id is inserted
         * unpadded, so month 4 of year Y becomes "Y-4-01".
         */
        override fun getPageTitle(position: Int): CharSequence {
            return AppUtils.formatMonthYear(
                "${months[position].disbursementYear}" +
                        "-${months[position].disbursementMonthId}" +
                        "-01"
            )
        }
    }
}
