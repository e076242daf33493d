/*
 * Shows an HTML form for one payroll cycle in a WebView, with the payroll cycle picked either
 * automatically or by the user. onCreate requests the payroll cycles. Their SUCCESS branch fills
 * payrollCycles and loads the form for the last type 2 cycle. The options menu opens a picker
 * dialog over that list, and the chosen cycle returns through onPayrollCycleSelected, which
 * reloads only when the duration ID changes. Both requests share one progress dialog and one
 * empty-state panel, which takes the WebView's place on an empty cycle list or an error.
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
import androidx.lifecycle.ViewModelProvider
import app.beacon2.BeaconViewModel
import app.binding.WebContainerBinding
import app.payroll.ui.PayrollCycleDialogFragment
import app.enums.RequestStatus
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import payroll2.ApiError
import payroll2.ResultPayrollCycleModel
import com.google.gson.JsonObject
import session.FormState
import app.text.AppUtils
import payroll.viewmodel.Form16ViewModel
import payroll.viewmodel.PayrollDashboardViewModel

/**
 * @Form16Activity
 * Description: Activity to display to the form16 for the selected payroll cycle & employee.
 */
class Form16Activity : AppCompatActivity(), PayrollCycleDialogFragment.OnPayrollCycleSelectedListener {
    private lateinit var binding: WebContainerBinding
    /**
     * Scoped to this activity through ViewModelProvider, so the instance survives configuration
     * changes, and lazy, so it is looked up only on first use.
     */
    private val form16ViewModel: Form16ViewModel by lazy {
        ViewModelProvider(this).get(Form16ViewModel::class.java) }
    private val payrollCycleViewModel: PayrollDashboardViewModel by lazy {
        ViewModelProvider(
            this
        ).get(PayrollDashboardViewModel::class.java) }
    private val eventTracker: BeaconViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }
    /**
     * -1 means nothing is selected yet, so the first pick of any other duration ID passes the
     * check in onPayrollCycleSelected.
     */
    private var selectedCycleId = -1
    /**
     * Filled once from the cycle response and given to the picker dialog; each item's isSelected
     * flag marks the cycle whose form is shown.
     */
    private var payrollCycles = ArrayList<ResultPayrollCycleModel>()
    /**
     * One dialog is shared by both requests, so a LOADING from one can be closed by the other's
     * result.
     */
    private var progressDialog : MaterialDialog? = null

    private fun dismissProgress() {
        progressDialog?.dismiss()
    }

    private fun showProgress() {
        // Closing any open dialog first keeps the old one from being orphaned on screen when the
        // reference is overwritten.
        dismissProgress()
        progressDialog = MaterialDialog.Builder(this)
            .title(R.string.loading)
            .content(R.string.progress_message)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Swaps the WebView for the empty-state panel with the fixed text "No Details" and no action
     * button.
     */
    private fun showNoDetails() {
        binding.webView.visibility = View.GONE
        binding.toolbar.emptyStateView.visibility = View.VISIBLE
        binding.toolbar.emptyStateAction.visibility = View.GONE
        binding.toolbar.emptyStateIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_no_details))
        binding.toolbar.emptyStateText.text = "No Details"
    }

    /**
     * Same swap as showNoDetails, but the panel shows the given error text.
     */
    private fun showMessage(error : String) {
        binding.webView.visibility = View.GONE
        binding.toolbar.emptyStateView.visibility = View.VISIBLE
        binding.toolbar.emptyStateAction.visibility = View.GONE
        binding.toolbar.emptyStateIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_no_details))
        binding.toolbar.emptyStateText.text = error
    }

    /**
     * employeeid is parsed from FormState.employeeName with toInt(), which throws
     * NumberFormatException if that value is not a whole number.
     */
    private fun buildParams(payrollCycleModel: ResultPayrollCycleModel) : JsonObject {
        return JsonObject().apply {
            addProperty("employeeid", FormState.employeeName.toInt())
            addProperty("payrollcyclestartdate", payrollCycleModel.payrollCycleStartDate)
            addProperty("payrollcycleenddate", payrollCycleModel.payrollCycleEndDate)
            addProperty("isview", true)
        }
    }

    private fun showWebView() {
        binding.webView.visibility = View.VISIBLE
        binding.toolbar.emptyStateView.visibility = View.GONE
    }

    private fun loadForm16(payrollCycleModel: ResultPayrollCycleModel) {
        form16ViewModel.getForm16(buildParams(payrollCycleModel)).observe(this) {
            when(it.status) {
                RequestStatus.LOADING -> {
                    showProgress()
                }
                RequestStatus.SUCCESS -> {
                    // Only the first result's html is rendered, loaded as UTF-8 text/html with a
                    // null base URL.
                    binding.webView.loadDataWithBaseURL(
                        null, it.data!!.result[0].html,
                        "text/html", "utf-8", null
                    )
                    // A year picked after another year's refusal: the form shows in place of the message.
                    showWebView()
                    dismissProgress()
                } RequestStatus.ERROR -> {
                    // An error is shown twice: briefly as a red snackbar, and lastingly as the
                    // empty-state text.
                    dismissProgress()
                    showError(it.data!!.error)
                    showMessage(it.data.error.message!!)
                } else -> {}
            }
        }
    }

    /**
     * Long red snackbar anchored on the WebView; error.message must be non-null.
     */
    private fun showError(error: ApiError) {
        AppUtils.showSnackbar(
            binding.webView, error.message!!, Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.color_red_500)
        )
    }
    private fun observePayrollCycles() {
        payrollCycleViewModel.loadPayrollCycle().observe(this) {
            when(it.status) {
                RequestStatus.LOADING -> {
                    showProgress()
                }
                RequestStatus.SUCCESS -> {
                    dismissProgress()
                    // With no cycles, the user gets a toast and the empty state, no form is
                    // requested and the picker list stays empty.
                    if(it.data!!.result!!.isEmpty()) {
                        AppUtils.showToast(this, "Payroll cycle not assigned", Toast.LENGTH_SHORT)
                        showNoDetails()
                    } else {
                        // Holds the latest type 2 cycle seen so far, so that a later one can clear
                        // its flag.
                        var selectedCycle: ResultPayrollCycleModel? = null
                        for (cycle in it.data.result!!) {
                            // Type 1 cycles are only listed. The last type 2 cycle is marked
                            // selected, becomes selectedCycleId and is loaded. Other types are
                            // dropped from the list.
                            when (cycle.payrollCycleTypeID) {
                                1 -> {
                                    payrollCycles.add(cycle)
                                } 2 -> {
                                    // Example: types 2 (id 5), 1 (id 6), 2 (id 7) leave all three
                                    // listed, only id 7 flagged, selectedCycleId 7, and the form
                                    // for id 7 loaded.
                                    selectedCycle?.isSelected = false
                                    cycle.isSelected = true
                                    selectedCycleId = cycle.payrollCycleDurationID
                                    payrollCycles.add(cycle)
                                    selectedCycle = cycle
                                } else -> {}
                            }
                        }
                        // Without any type 2 cycle no form is requested, and the WebView below
                        // stays blank until the user picks one.
                        selectedCycle?.let { loadForm16(it) }
                        // Runs before the form request finishes; the form's SUCCESS or ERROR
                        // branch sets the final view.
                        showWebView()
                    }
                } RequestStatus.ERROR -> {
                    dismissProgress()
                    showError(it.data!!.error)
                    showMessage(it.data.error.message!!)
                } else -> {}
            }
        }
    }

    override fun onPayrollCycleSelected(payrollCycleModel: ResultPayrollCycleModel) {
        // Picking the cycle already shown sends no request.
        if(selectedCycleId != payrollCycleModel.payrollCycleDurationID) {
            // Flags are recomputed over the whole list, so only entries with the picked duration
            // ID stay marked.
            payrollCycles.forEach { it.isSelected = it.payrollCycleDurationID == payrollCycleModel.payrollCycleDurationID }
            selectedCycleId = payrollCycleModel.payrollCycleDurationID
            loadForm16(payrollCycleModel)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves like the back button.
        onBackPressed()
        return true
    }

// ----------------------------------------------------------------------------------
//                              create menu options
// ----------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! requires a theme that supplies an action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Starts the chain: cycles load first, then the form for the chosen cycle.
        observePayrollCycles()

        eventTracker.beacon("pay","payroll-form16")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        menu!!.findItem(R.id.action_search).isVisible = false // the directory's and compensator list's; nothing here filters
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            } R.id.payrollCycleFilter -> {
                // Until the cycle response succeeds, payrollCycles is empty, so the dialog has
                // nothing to list.
                PayrollCycleDialogFragment.newInstance(payrollCycles).show(supportFragmentManager, "Payroll Cycle")
            }
        }
        // Returns true for every item, handled or not, so no selection reaches the superclass.
        return true
    }

}
