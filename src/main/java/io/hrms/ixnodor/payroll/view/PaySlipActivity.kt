/*
 * Shows the user's salary slips for one payroll cycle as tabs, one per slip. onCreate links tabs
 * and pager, then observes the payroll cycle list; handlePayrollCyclesState keeps cycles of type 1
 * and 2, marks the last type-2 cycle selected and loads its slips. loadPaySlips posts a JSON
 * request and hands each result to handlePaySlipsState, which shows an empty state or rebuilds the
 * pager. The menu opens PayrollCycleDialogFragment on payrollCycles, and the user's pick returns
 * through onPayrollCycleSelected, which moves the isSelected flag and reloads. selectedCycleId is
 * the shared state that stops a repeat pick of the current cycle from reloading.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.approval2.SessionManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener
import com.google.android.material.tabs.TabLayout.ViewPagerOnTabSelectedListener
import app.binding.TabbedPagerBinding4
import app.enums.RequestStatus
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import payroll2.ApiError
import payroll2.PaySlipDetails
import payroll2.PaySlipDetailsModel
import payroll2.ApiResponse as PayrollCycleModel
import payroll2.ResultPayrollCycleModel
import com.google.gson.JsonObject
import session.FormState
import app.payroll.ui.PaySlipFragment
import app.payroll.ui.PayrollCycleDialogFragment
import app.text.AppUtils
import app.text.Resource
import payroll.viewmodel.PaySlipViewModel
import payroll.viewmodel.PayrollDashboardViewModel
import java.util.ArrayList

class PaySlipActivity : AppCompatActivity(), PayrollCycleDialogFragment.OnPayrollCycleSelectedListener {

    private lateinit var binding: TabbedPagerBinding4
    private val paySlipViewModel: PaySlipViewModel by lazy { ViewModelProvider(this).get(PaySlipViewModel::class.java) }
    private val payrollCycleViewModel: PayrollDashboardViewModel by lazy { ViewModelProvider(this).get(PayrollDashboardViewModel::class.java) }
    /**
     * Holds only type-1 and type-2 cycles; it is the list given to the dialog, and its isSelected
     * flags follow selectedCycleId.
     */
    private var payrollCycles = arrayListOf<ResultPayrollCycleModel>()
    /**
     * -1 until a cycle is chosen; afterwards the payrollCycleDurationID of the cycle whose slips
     * are loaded or loading.
     */
    private var selectedCycleId = -1
    private var loadingDialog: MaterialDialog? = null
    private lateinit var doLogout: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabbedPagerBinding4.inflate(layoutInflater)
        setContentView(binding.root)

        doLogout = SessionManager(this)

        setSupportActionBar(binding.toolbar)
        // Non-null right after setSupportActionBar; the up arrow then arrives as android.R.id.home
        // in onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(ViewPagerOnTabSelectedListener(binding.viewPager))

        observePayrollCycles()
        binding.viewPager.setPagingEnabled(false)
    }

    private fun showEmptyState() {
        binding.tabLayout.visibility = View.GONE
        binding.viewPager.visibility = View.GONE

        binding.includeHeader.emptyStateView.visibility = View.VISIBLE
        binding.includeHeader.emptyStateImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.group44))

        binding.includeHeader.emptyStateTitle.text = "No salary slips generated yet!"
        binding.includeHeader.emptyStateMessage.text = "We will inform you once your first salary slip is generated"
    }

    private fun showContent() {
        binding.tabLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE

        binding.includeHeader.emptyStateView.visibility = View.GONE
    }

    /**
     * For pcdId 12 the body has employeeid from FormState.employeeName, payrollcycledurationid 12,
     * and nextpayrollcycledurationid present as JSON null, since Gson's add stores a null value as
     * JsonNull.
     */
    private fun buildSlipRequest(pcdId: Int) : JsonObject {
        val params = JsonObject()
        params.addProperty("employeeid", FormState.employeeName)
        params.addProperty("payrollcycledurationid", pcdId)
        params.add("nextpayrollcycledurationid", null)
        return params
    }

    private fun observePayrollCycles() {
        payrollCycleViewModel.loadPayrollCycle().observe(this, Observer {
            handlePayrollCyclesState(it)
        })
    }

    /**
     * FragmentStatePagerAdapter destroys fragments that leave the window and saves their state;
     * each page gets its position, its slip and the cycle id.
     */
    inner class PaySlipPagerAdapter(
        private val fragmentManager: FragmentManager,
        private val data: ArrayList<PaySlipDetails>,
        private val payrollCycleId: Int
    ) :
        FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return data.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // The title is built from the string "Y-M-01" for year Y and monthId M, with monthId
            // inserted unpadded, then passed to AppUtils.formatMonthYear.
            return AppUtils.formatMonthYear("${data[position].year}-${data[position].monthId}-01")
        }

        override fun getItem(position: Int): Fragment {
            return PaySlipFragment.newInstance(position, data[position], payrollCycleId)
        }
    }

    private fun handlePayrollCyclesState(payrollCycleList: Resource<PayrollCycleModel>) {
        when (payrollCycleList.status) {
            RequestStatus.LOADING -> {
                showLoadingDialog()
            }

            RequestStatus.SUCCESS -> {
                dismissLoadingDialog()
                // Both data and result must be non-null on SUCCESS, or the assertions throw.
                val cycles = payrollCycleList.data!!.result!!
                if(cycles.isEmpty()) {
                    // With no cycles only a toast appears; no slips are requested and the pager
                    // keeps no adapter.
                    AppUtils.showToast(
                        this@PaySlipActivity, "Payroll cycle not assigned",
                        Toast.LENGTH_SHORT
                    )
                    return
                } else {
                    var selectedCycle: ResultPayrollCycleModel? = null
                    // Cycles of any other type are skipped: neither listed nor selectable. Types
                    // 1, 2, 3, 2 keep the first three but the 3, and select the second type-2
                    // cycle.
                    for (cycle: ResultPayrollCycleModel in cycles) {
                        when (cycle.payrollCycleTypeID) {
                            1 -> {
                                payrollCycles.add(cycle)
                            }
                            // Type 2 is the cycle whose slips are shown first
                            2 -> {
                                // Clears the flag on the previously chosen type-2 cycle, so at
                                // most one cycle from this pass stays flagged.
                                selectedCycle?.isSelected = false
                                cycle.isSelected = true
                                // If several type-2 cycles arrive, only the last is selected and
                                // loaded.
                                selectedCycleId = cycle.payrollCycleDurationID
                                selectedCycle = cycle
                                payrollCycles.add(cycle)
                            }
                        }
                    }
                    // Slips load only when a type-2 cycle was found; with only type-1 cycles
                    // nothing loads until the user picks a cycle from the menu.
                    selectedCycle?.let { loadPaySlips(selectedCycleId) }
                }
            }

            RequestStatus.ERROR -> {
                dismissLoadingDialog()
                showError(payrollCycleList.data!!.error)
            }

            else -> {

            }
        }
    }

    /**
     * Each call observes the LiveData returned for a new request; the cycle id is captured so the
     * adapter receives the cycle the slips belong to.
     */
    private fun loadPaySlips(payrollCycleId: Int) {
        paySlipViewModel.getPaySlipDetails(buildSlipRequest(payrollCycleId))
            .observe(this, Observer {
                handlePaySlipsState(payrollCycleId, it)
            })
    }

    private fun handlePaySlipsState(payrollCycleId: Int, paySlips: Resource<PaySlipDetailsModel>) {
        when (paySlips.status) {
            RequestStatus.LOADING -> {
                showLoadingDialog()
            }

            RequestStatus.SUCCESS -> {
                dismissLoadingDialog()
                if (paySlips.data!!.result.isEmpty()) {
                    //Show empty state
                    showEmptyState()
                } else {
                    showContent()
                    // Clears the pager's current child views before the new adapter is attached,
                    // so pages from an earlier cycle are not left in the view.
                    binding.viewPager.removeAllViews()
                    binding.viewPager.invalidate()
                    val pagerAdapter =
                        PaySlipPagerAdapter(supportFragmentManager, paySlips.data.result, payrollCycleId)
                    binding.viewPager.adapter = pagerAdapter
                }
            }


            RequestStatus.ERROR -> {
                dismissLoadingDialog()
                showError(paySlips.data!!.error)
            }

            else -> {

            }
        }
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.let { loadingDialog?.dismiss() }
    }

    private fun showLoadingDialog() {
        // Dismisses any dialog still showing before replacing the reference, so the cycle load and
        // the slip load in a row leave no dialog without a reference.
        loadingDialog?.dismiss()
        loadingDialog = MaterialDialog.Builder(this)
            .title(R.string.toolbar_title_leave)
            .content(R.string.message_loading)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Long red snackbar with the API message (a null message throws); the string number "15" makes
     * SessionManager log out and redirect.
     */
    private fun showError(error: ApiError) {
        AppUtils.showSnackbar(binding.parentLayout, error.message!!, Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.colorBadgeRed))

        if (error.number == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    /**
     * Picking the cycle already shown does nothing; otherwise exactly the cycles whose duration id
     * matches the pick are flagged and its slips are requested, so picking id 7 while 5 is shown
     * flags 7 and loads it.
     */
    override fun onPayrollCycleSelected(payrollCycleModel: ResultPayrollCycleModel) {
        if (selectedCycleId == payrollCycleModel.payrollCycleDurationID) {
            return
        }

        for (cycle: ResultPayrollCycleModel in payrollCycles) {
            cycle.isSelected = cycle.payrollCycleDurationID == payrollCycleModel.payrollCycleDurationID
        }

        selectedCycleId = payrollCycleModel.payrollCycleDurationID
        loadPaySlips(selectedCycleId)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pay_slip_menu, menu)
        // Returning true makes the inflated menu visible.
        return true

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.action_choose_payroll_cycle -> {
                // Shows the dialog over payrollCycles, whose isSelected flags mark the current
                // cycle; the activity implements its listener, so the choice comes back to
                // onPayrollCycleSelected.
                PayrollCycleDialogFragment.newInstance(payrollCycles)
                    .show(
                        supportFragmentManager,
                        "Payroll Cycle"
                    )
            }
        }
        // Returns true for every item, unknown ids included, so no item selection is passed on to
        // the superclass.
        return true
    }
}
