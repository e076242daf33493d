/*
 * Lists an employee's salary advances for one payroll cycle, with one tab per advance. On creation
 * it links the tab strip to the pager and observes the payroll cycles from
 * PayrollDashboardViewModel. A successful reply fills payrollCycles and picks a starting cycle,
 * which starts a SalaryAdvanceViewModel request built by buildRequestParams. The advances reply
 * either switches to an empty-state header or installs SalaryAdvancePagerAdapter. The toolbar menu
 * opens PayrollCycleDialogFragment over payrollCycles, and the chosen cycle returns through
 * onPayrollCycleSelected, which reloads only when the cycle id changes.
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
import app.approval2.SessionManager
import app.binding.TabbedPagerBinding3
import app.enums.RequestStatus
import app.payroll.ui.PayrollCycleDialogFragment
import app.payroll.ui.SalaryAdvanceFragment
import app.text.AppUtils
import app.text.Resource
import com.google.android.material.tabs.TabLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import io.hrms.ixnodor.R
import payroll.viewmodel.PayrollDashboardViewModel
import payroll.viewmodel.SalaryAdvanceViewModel
import payroll2.ApiError
import payroll2.ApiResponse
import payroll2.ResultPayrollCycleModel
import payroll2.SalaryAdvance
import payroll2.SalaryAdvanceModel
import session.FormState

class SalaryAdvanceActivity : AppCompatActivity() , PayrollCycleDialogFragment.OnPayrollCycleSelectedListener {

    private lateinit var binding: TabbedPagerBinding3

    /**
     * Only the most recently shown dialog is tracked, so hideProgress closes that one.
     */
    private var progressDialog: MaterialDialog? = null
    private fun hideProgress() {
        progressDialog?.dismiss()
    }
    private fun showProgress() {
        progressDialog = MaterialDialog.Builder(this)
            .title(R.string.app_progress_wait)
            .content(R.string.app_progress_load_message)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }
    /**
     * Swaps the tabs and pager for the empty header with the salary advance image and fixed texts;
     * showContent reverses this and restores the tabs and pager.
     */
    private fun showEmptyState() {
        binding.apply {
            tabs.visibility = View.GONE
            pager.visibility = View.GONE
            header.emptyLayout.visibility = View.VISIBLE
            header.emptyImage.setImageDrawable(
                ContextCompat.getDrawable(
                    this@SalaryAdvanceActivity,
                    R.drawable.vec_salary_advance
                )
            )
            header.emptyTitle.text = "No salary advances to show!"
            header.emptyMessage.text = "Once assigned, salary advances and details will be displayed here."
        }
    }



    private lateinit var doLogout: SessionManager
    private val salaryAdvanceViewModel: SalaryAdvanceViewModel by lazy {
        ViewModelProvider(this)[SalaryAdvanceViewModel::class.java]
    }
    private val payrollViewModel : PayrollDashboardViewModel by lazy {
        ViewModelProvider(this)[PayrollDashboardViewModel::class.java]
    }

    /**
     * Holds the cycles of type 1 and 2 from the cycle reply, together with their isSelected flags;
     * the menu passes this same list to the cycle dialog.
     */
    private var payrollCycles = ArrayList<ResultPayrollCycleModel>()

    /**
     * Duration id of the active cycle. The value -1 means none has been chosen yet, so the first
     * pick from the dialog triggers a load unless a cycle carries that id.
     */
    private var selectedCycleId = -1


    /**
     * Each call builds new params and observes the LiveData that getSalaryAdvance returns for
     * them, routing its states to handleAdvancesResult.
     */
    private fun loadSalaryAdvances(payrollCycleModel: ResultPayrollCycleModel){
        salaryAdvanceViewModel.getSalaryAdvance(buildRequestParams(payrollCycleModel)).observe(this){
            handleAdvancesResult(it)
        }
    }
    /**
     * The cycle's start and end dates become effectivefrom and effectiveto. disbursementmonthid is
     * sent as an explicit JSON null rather than left out, and employeeid is taken from
     * FormState.employeeName.
     */
    private fun buildRequestParams(payrollCycleModel: ResultPayrollCycleModel) : JsonObject{
        return JsonObject().apply {
            addProperty("effectivefrom" , payrollCycleModel.payrollCycleStartDate)
            addProperty("effectiveto" , payrollCycleModel .payrollCycleEndDate )
            add("disbursementmonthid",null)
            addProperty("employeeid" , FormState.employeeName)
        }
    }
    /**
     * ERROR takes the ApiError from data, so a reply body is expected even on failure. SUCCESS
     * with an empty result list shows the empty state instead of tabs.
     */
    private fun handleAdvancesResult(resource : Resource<SalaryAdvanceModel>){
        when(resource.status){
            RequestStatus.LOADING -> {
                showProgress()
            }
            RequestStatus.SUCCESS -> {
                hideProgress()
                if(resource.data!!.result.isEmpty()){
                    showEmptyState()
                }else{
                    showContent()
                    // Clears the previous pager views and builds a new adapter from this result,
                    // so switching cycles replaces every tab with the new cycle's advances.
                    binding.pager.apply {
                        removeAllViews()
                        invalidate()
                        val pagerAdapter = SalaryAdvancePagerAdapter(supportFragmentManager, resource.data!!.result)
                        adapter = pagerAdapter
                    }
                }
            }
            RequestStatus.ERROR -> {
                hideProgress()
                showError(resource.data!!.error)
            }
        }
    }
    private fun showContent() {
        binding.apply {
            tabs.visibility = View.VISIBLE
            pager.visibility = View.VISIBLE
            header.emptyLayout.visibility = View.GONE
        }
    }
    private fun observeViewModel(){
        payrollViewModel.loadPayrollCycle().observe(this){
            handleCyclesResult(it)
        }
    }
    /**
     * LOADING shows the dialog. On SUCCESS, an empty list only shows a toast and loads nothing;
     * otherwise the loop below picks the cycle to load.
     */
    private fun handleCyclesResult(resource : Resource<ApiResponse>){
        when(resource.status){
            RequestStatus.LOADING -> {
                showProgress()
            }
            RequestStatus.SUCCESS -> {
                hideProgress()
                val list = resource.data!!.result!!
                if(list.size == 0){
                    AppUtils.showToast(this,"Payroll cycle not assigned", Toast.LENGTH_SHORT)
                }else{
                    // Cycles of any type other than 1 or 2 are dropped. Only the last type-2
                    // cycle seen is selected, becomes selectedCycleId and triggers a load.
                    var selectedCycle: ResultPayrollCycleModel? = null
                    for(payrollCycleModel in list){
                        when(payrollCycleModel.payrollCycleTypeID){
                            1 -> {
                                payrollCycles.add(payrollCycleModel)
                            }
                            // Type 2 cycles start selected and load their advances
                            2 -> {
                                selectedCycle?.isSelected = false
                                payrollCycleModel.isSelected = true
                                selectedCycleId = payrollCycleModel.payrollCycleDurationID
                                selectedCycle = payrollCycleModel
                                payrollCycles.add(payrollCycleModel)
                            }
                            else -> {

                            }
                        }
                    }
                    // If the reply holds only type-1 cycles, nothing is selected and no advances
                    // load until a cycle is picked from the dialog. Example: types 1, 2 and 2 with
                    // duration ids 4, 5 and 6 keep all three, unflag 5, flag 6 and load 6.
                    selectedCycle?.let { loadSalaryAdvances(it) }
                }
            }
            RequestStatus.ERROR -> {
                hideProgress()
                showError(resource.data!!.error)
            }
        }
    }
    /**
     * Shows the message in a long, error-coloured snackbar and ends the session when the number
     * equals the string "15".
     */
    private fun showError(error : ApiError){
        AppUtils.showSnackbar(binding.container,error.message!!,Snackbar.LENGTH_LONG,backgroundColor = ContextCompat.getColor(this,R.color.erroColor))
        // Error number 15 logs the user out
        if(error.number.equals("15"))
        {
            doLogout.logoutAndRedirect()
        }
    }

    /**
     * Re-flags every stored cycle so that only the one with the chosen duration id is selected,
     * then loads it. Example: with selectedCycleId 6, picking id 4 clears 6, flags 4 and reloads,
     * while picking 6 again changes nothing.
     */
    override fun onPayrollCycleSelected(payrollCycleModel: ResultPayrollCycleModel) {
        if(selectedCycleId != payrollCycleModel.payrollCycleDurationID ){
            for(mySelectedCycle in payrollCycles){
                mySelectedCycle.isSelected =
                    mySelectedCycle.payrollCycleDurationID == payrollCycleModel.payrollCycleDurationID
            }
            selectedCycleId = payrollCycleModel.payrollCycleDurationID
            loadSalaryAdvances(payrollCycleModel)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabbedPagerBinding3.inflate(layoutInflater)
        setContentView(binding.root)
        doLogout= SessionManager(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        binding.tabs.apply {
            setupWithViewPager(binding.pager)
        }
        // Together with setupWithViewPager, these two listeners keep the tab and page positions in
        // step in both directions.
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        binding.tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.pager))
        // Observation starts only after the binding and doLogout exist, since the handlers use
        // both.
        observeViewModel()
        binding.pager.setPagingEnabled(false)
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.payroll_toolbar_menu, menu)
        return true
    }
    /**
     * Returns true for every item, including ones not matched here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> onBackPressed()
            R.id.menuPayrollCycle ->{
                 // The dialog receives the current payrollCycles, which is empty until a cycle
                 // reply succeeds.
                 PayrollCycleDialogFragment.newInstance(payrollCycles).show(supportFragmentManager,"Payroll Cycle")
            }
        }
        return true
    }
    /**
     * Builds one page per SalaryAdvance, titled with its advanceName. Under
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible fragment reaches the resumed state.
     */
    inner class SalaryAdvancePagerAdapter(
        private val fragmentManager: FragmentManager,
        private val tabItems : ArrayList<SalaryAdvance>
    ) : FragmentStatePagerAdapter(fragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return tabItems.size
        }
        override fun getPageTitle(position: Int): CharSequence? {
            return tabItems[position].advanceName
        }
        /**
         * Creates a new SalaryAdvanceFragment for the advance at that position whenever the pager
         * asks for one.
         */
        override fun getItem(p0: Int): Fragment {
           return SalaryAdvanceFragment.newInstance(tabItems[p0])
        }
    }


}
