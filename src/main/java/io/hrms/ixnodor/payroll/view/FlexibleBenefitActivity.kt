/*
 * Shows flexible benefit data for one payroll cycle as a tabbed pager with one page per month, or
 * an empty-state panel when nothing applies. onCreate wires the views, then observes the cycle
 * list from PayrollDashboardViewModel. From the successful result it collects type 1 and type 2
 * cycles, marks type 2 as selected, and requests its details from FlexibleBenefitViewModel. The
 * details response decides between the empty state and a pager of months trimmed by the
 * effective-from date. The toolbar action opens a cycle picker whose callback runs the same detail
 * path, and payrollCycles and selectedCycleId are the state shared between these steps.
 */
package io.hrms.ixnodor.payroll.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.approval2.SessionManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import app.binding.TabbedPagerBinding5
import app.enums.DateComparison
import app.enums.RequestStatus
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import payroll2.ApiError
import payroll2.ApiResponse
import payroll2.FlexibleBenefitData
import payroll2.FlexibleBenefitModel
import payroll2.PayrollCycle
import payroll2.ResultPayrollCycleModel
import com.google.gson.JsonObject
import session.FormState
import session.ToggleState
import app.payroll.ui.FlexibleBenefitFragment
import app.payroll.ui.PayrollCycleDialogFragment
import app.text.AppUtils
import app.text.Resource
import payroll.viewmodel.FlexibleBenefitViewModel
import payroll.viewmodel.PayrollDashboardViewModel

class FlexibleBenefitActivity : AppCompatActivity(), PayrollCycleDialogFragment.OnPayrollCycleSelectedListener {
    
    private lateinit var binding: TabbedPagerBinding5
    
    /**
     * Holds the dialog from the latest showProgress call, so hideProgress dismisses only that one;
     * it stays null until the first LOADING status.
     */
    private var progressDialog: MaterialDialog? = null

    // ViewModels using lazy initialization
    private val payrollViewModel by lazy { ViewModelProvider(this).get(FlexibleBenefitViewModel::class.java) }

    /**
     * Both view models are created on first access, which happens in observeCycles or a detail
     * load. Because they are scoped to this activity, they survive configuration changes.
     */
    private val benefitViewModel by lazy { ViewModelProvider(this).get(PayrollDashboardViewModel::class.java) } 

    // Data
    private val payrollCycles = ArrayList<ResultPayrollCycleModel>()
    /**
     * -1 means no cycle is selected yet. It is set by a type 2 cycle while loading, or by a pick
     * from the dialog.
     */
    private var selectedCycleId = -1

    


    /**
     * Used only by showError, to end the session for one specific error number.
     */
    private lateinit var doLogout: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabbedPagerBinding5.inflate(layoutInflater)
        setContentView(binding.root)
        doLogout = SessionManager(this)

        setupToolbar()
        setupTabsAndViewPager()
        // Must run after the binding is set, because every result handler writes to binding views.
        observeCycles()

        binding.viewPager.setPagingEnabled(false)
    }
    
    /**
     * Setup toolbar and action bar.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // setSupportActionBar on the previous line guarantees an action bar, so the !! cannot fail
        // here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }
    
    /**
     * Setup tabs and view pager.
     */
    private fun setupTabsAndViewPager() {
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
    }

     private fun hideProgress() {
        progressDialog?.dismiss()
     }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_tax_declaration, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // Makes the toolbar's up arrow behave like the back button.
            android.R.id.home -> onBackPressed()
            R.id.action_tax_toolbar -> {
                // The dialog is built from the current list, which is still empty if the cycle
                // request has not succeeded yet.
                val dialog = PayrollCycleDialogFragment.newInstance(payrollCycles)
                dialog.show(supportFragmentManager,"Payroll Cycle")
            }
        }
        // Returns true for every item, so unmatched menu items are consumed too.
        return true
    }

    override fun onPayrollCycleSelected(payrollCycleModel: ResultPayrollCycleModel) {
        
        val selectedId = payrollCycleModel.payrollCycleDurationID
        
        // Choosing the cycle that is already selected does nothing. For example, with
        // selectedCycleId 7, picking 7 sends no new request.
        if (selectedCycleId != selectedId) {
            updateSelectedCycle(selectedId)
            handleCycleSelection(payrollCycleModel)
        }
    }
    
    /**
     * Update selected cycle in list.
     */
    private fun updateSelectedCycle(selectedId: Int) {
        for (item in payrollCycles) {
            // Clears every flag except on items whose ID matches. If the ID is not in the list,
            // all flags end up false.
            item.isSelected = item.payrollCycleDurationID == selectedId
        }
        selectedCycleId = selectedId
    }
    
    /**
     * Handle cycle selection based on toggle state.
     */
    private fun handleCycleSelection(cycleModel: ResultPayrollCycleModel) {
        // ToggleState.visible is global state read at the moment of selection; when it is false,
        // no request is made.
        if (ToggleState.visible) {
            loadCycleDetails(cycleModel)
        } else {
            showEmptyState()
        }
    }
    
    /**
     * Build request params from payroll cycle model.
     */
    private fun buildPayrollCycleRequest(cycleModel: ResultPayrollCycleModel): JsonObject {
        return JsonObject().apply {
            addProperty("effectivefrom", cycleModel.payrollCycleStartDate)
            addProperty("effectiveto", cycleModel.payrollCycleEndDate)
            addProperty("payrollcycledurationid", cycleModel.payrollCycleDurationID)
            // The employeeid key is filled from FormState.employeeName.
            addProperty("employeeid", FormState.employeeName)
        }
    }
    
    /**
     * Hide empty state and show normal content.
     */
    private fun hideEmptyState() {
        binding.tabLayout.setVisibility(View.VISIBLE)
        binding.viewPager.setVisibility(View.VISIBLE)
        binding.includedToolbarBinding.emptyStateLayout.setVisibility(View.GONE)
    }
    
    /**
     * Observe payroll cycle load.
     */
    private fun observeCycles() {
        // Observing with this activity as owner delivers results only while it is started and
        // drops the observer on destroy.
        benefitViewModel.loadPayrollCycle().observe(this) { resource ->
            handleCyclesResult(resource)
        }
    }
    
    /**
     * Handle cycles load result.
     */
    private fun handleCyclesResult(resource: Resource<ApiResponse>) {
        when (resource.status) {
            // LOADING opens the progress dialog, and both SUCCESS and ERROR close it before
            // handling the data.
            RequestStatus.LOADING -> showProgress()
            RequestStatus.SUCCESS -> {
                hideProgress()
                processPayrollCycles(resource.data!!)
            }
            RequestStatus.ERROR -> {
                hideProgress()
                // The error is read from data, so this expects a body even on failure; a null body
                // throws at the !!.
                showError(resource.data!!.error)
            }
            else -> {}
        }
    }
    
    /**
     * Process payroll cycles.
     */
    private fun processPayrollCycles(response: ApiResponse) {
        val resultArr = response.result
        
        // A null or empty result shows a toast and leaves payrollCycles empty, so the picker will
        // have nothing to offer.
        if (resultArr != null && resultArr.isNotEmpty()) {
            for (model in resultArr) {
                processPayrollCycleModel(model)
            }
        } else {
            AppUtils.showToast(this, "Payroll cycle not assigned", Toast.LENGTH_SHORT)
        }
    }
    
    /**
     * Process single payroll cycle model.
     */
    private fun processPayrollCycleModel(model: ResultPayrollCycleModel) {
        // Type 1 cycles are kept unselected and type 2 cycles are kept, selected and loaded. Any
        // other type is dropped. If several type 2 cycles arrive, each starts a load and the last
        // one sets selectedCycleId.
        when (model.payrollCycleTypeID) {
            1 -> payrollCycles.add(model)
            2 -> {
                model.isSelected = true
                selectedCycleId = model.payrollCycleDurationID
                payrollCycles.add(model)
                
                // Load details if toggle is visible
                if (ToggleState.visible) {
                    loadCycleDetails(model)
                } else {
                    showEmptyState()
                }
            }
        }
    }
    
    /**
     * Load cycle details.
     */
    private fun loadCycleDetails(cycleModel: ResultPayrollCycleModel) {
        payrollViewModel.getEmployeeFbpInit(buildPayrollCycleRequest(cycleModel))
            .observe(this) { resource ->
                handleDetailsResult(cycleModel, resource)
            }
    }
    
    /**
     * Handle cycle details result.
     */
    private fun handleDetailsResult(cycleModel: ResultPayrollCycleModel, resource: Resource<FlexibleBenefitModel>) {
        when (resource.status) {
            RequestStatus.LOADING -> showProgress()
            RequestStatus.SUCCESS -> {
                hideProgress()
                processCycleDetails(cycleModel, resource.data!!)
            }
            RequestStatus.ERROR -> {
                hideProgress()
                showError(resource.data!!.error)
            }
            else -> {}
        }
    }
    
    /**
     * Process cycle details.
     */
    private fun processCycleDetails(cycleModel: ResultPayrollCycleModel, response: FlexibleBenefitModel) {
        val resultArr = response.result
        
        // Only the first entry of the result is used.
        if (resultArr.size > 0) {
            val fbpData = resultArr[0]
            val cycleArr = fbpData.fbpCycle
            
            if (cycleArr == null || cycleArr.isEmpty()) {
                showEmptyState()
            } else {
                // The cycle's end date must be non-null here, or the !! throws.
                handleCycleDetails(cycleModel.payrollCycleEndDate!!, fbpData)
            }
        } else {
            showEmptyState()
        }
    }
    
    /**
     * Handle cycle details based on end date.
     */
    private fun handleCycleDetails(endDate: String, fbpData: FlexibleBenefitData) {
        val compare = AppUtils.compareDates(endDate, "2020-04-01")
        
        // By the enum names, this branch covers end dates on or after the fixed cutoff; such
        // cycles show data only when previousSlab is true. Earlier cycles always go straight to
        // filtering.
        if (compare == DateComparison.START_DATE_GREATER || compare == DateComparison.DATE_EQUAL) {
            if (fbpData.previousSlab) {
                // This path skips hideEmptyState, relying on filterCyclesByDate to show the pager
                // when months remain.
                filterCyclesByDate(fbpData.fbpCycle!!, fbpData.fbpEffectiveFrom!!)
            } else {
                showEmptyState()
            }
        } else {
            hideEmptyState()
            filterCyclesByDate(fbpData.fbpCycle!!, fbpData.fbpEffectiveFrom!!)
        }
    }
    
    /**
     * Show empty state.
     */
    private fun showEmptyState() {
        binding.tabLayout.setVisibility(View.GONE)
        binding.viewPager.setVisibility(View.GONE)
        binding.includedToolbarBinding.emptyStateLayout.setVisibility(View.VISIBLE)
        binding.includedToolbarBinding.emptyStateImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_empty_state_payroll))
        binding.includedToolbarBinding.emptyStateTitle.setText("No FBP have been assigned!")
        binding.includedToolbarBinding.emptyStateMessage.setText("Once assigned, FBP will be displayed here.")
    }

    /**
     * Show progress dialog.
     */
    private fun showProgress() {
        progressDialog = MaterialDialog.Builder(this)
            .title(R.string.page_title)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Filter cycles by date.
     */
    private fun filterCyclesByDate(cycles: ArrayList<PayrollCycle>, effectiveFrom: String) {
        // Only the first two dash-separated parts are read, as year and month. A non-numeric part
        // throws NumberFormatException, and a string with no dash throws on index 1.
        val dateSplit = effectiveFrom.split("-".toRegex()).toTypedArray()
        val year = dateSplit[0].toInt()
        val month = dateSplit[1].toInt()
        
        // Filter cycles from end to start
        for (i in cycles.indices.reversed()) {
            // Month numbers are not zero-padded on either side, so month 3 gives "-3-01" both here
            // and in the effective-from string.
            val cycleDate = "${cycles[i].getPayrollYear()}-${cycles[i].getPayrollMonthId()}-01"
            val compare = AppUtils.compareDates("$year-$month-01", cycleDate)
            
            // Months before the effective month are removed, while equal and later months stay.
            // The list from fbpData is changed in place.
            if (compare == DateComparison.START_DATE_GREATER) {
                cycles.removeAt(i)
            }
        }
        
        // Setup pager or show empty state
        if (cycles.isNotEmpty()) {
            hideEmptyState()
            setupPager(cycles)
        } else {
            showEmptyState()
        }
    }
    
    /**
     * Setup pager with cycles.
     */
    private fun setupPager(cycles: ArrayList<PayrollCycle>) {
        // Clears pages left from an earlier cycle before a new adapter is attached.
        binding.viewPager.removeAllViews()
        binding.viewPager.invalidate()
        val fm = supportFragmentManager
        val pyCyclePager = PayrollCyclePagerAdapter(fm, cycles)
        binding.viewPager.setAdapter(pyCyclePager)
    }
    
    /**
     * Show error message.
     */
    private fun showError(error: ApiError) {
        // The error must carry a message, or the !! throws before the snackbar is shown.
        AppUtils.showSnackbar(
            binding.mainLayout,
            error.message!!,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.log_err)
        )
        // The number is compared as a string; a match logs the user out after the snackbar has
        // been queued.
        if (error.number == "15") doLogout.logoutAndRedirect()
    }

    /**
     * Builds one page per remaining month. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
     * visible page is resumed, and the state adapter lets off-screen fragments be destroyed with
     * their state saved.
     */
    class PayrollCyclePagerAdapter(
        private val fragmentManager: FragmentManager,
        private val cycles: ArrayList<PayrollCycle>
    ) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = cycles.size
        override fun getItem(position: Int) = FlexibleBenefitFragment.newInstance(cycles[position], position)
        /**
         * Tab titles come from each cycle's end value, and a null value throws at the !!.
         */
        override fun getPageTitle(position: Int) = AppUtils.formatMonthYear(cycles[position].getCycleTo()!!)
    }
}
