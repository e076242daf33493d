/*
 * Lists the employee's income tax groups for one payroll cycle and reports whether the declaration
 * or submission window is open, locked or expired. The "isDeclaration" intent extra picks which of
 * the two modes is shown. onCreate loads the payroll cycles, and the selected cycle drives
 * loadDeclarations, which reads the window dates. validateTaxRegime then either shows a message or
 * runs updateStatusUi followed by loadDeclarationGroups. updateStatusUi writes the header title
 * and subtitle plus the isExpired, isDeclarationOpen and isDeclarationEditable flags, which the
 * group list and the form screen read. Tapping a group opens the declaration or submission form
 * with those flags and the shared lists, and picking another cycle from the menu repeats the chain
 * from loadDeclarations.
 */
package io.hrms.ixnodor.payroll.view

import com.google.android.material.snackbar.Snackbar
import android.widget.Toast
import app.adapter5.PayrollSelectAdapter
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import app.binding.ITDeclarationBinding
import app.payroll.ui.PayrollCycleDialogFragment
import app.enums.DateComparison
import app.enums.RequestStatus.ERROR
import app.enums.RequestStatus.LOADING
import app.enums.RequestStatus.SUCCESS
import io.hrms.ixnodor.R
import payroll2.ApiError
import payroll2.DeclarationDate
import payroll2.ResultEmployeeITDeclaration
import payroll2.ResultPayrollCycleModel
import payroll2.SubmissionDate
import payroll2.TaxGroupHead
import session.FormState
import app.text.AppUtils
import payroll.viewmodel.ITDeclarationViewModel
import payroll.viewmodel.PayrollDashboardViewModel

/**
 * Receives group taps from PayrollSelectAdapter and cycle picks from PayrollCycleDialogFragment.
 * Both callbacks work on the same fields that the load chain fills.
 */
class ITDeclarationActivity : AppCompatActivity(),
    PayrollSelectAdapter.PayrollSelectListener,
    PayrollCycleDialogFragment.OnPayrollCycleSelectedListener {

    /**
     * Inflated in onCreate, and every other method reaches the views through it, so none of them
     * may run before onCreate.
     */
    private lateinit var binding: ITDeclarationBinding

    // ViewModels
    private val declarationViewModel: ITDeclarationViewModel by lazy {
        // ViewModelProvider(this) scopes each view model to this activity, and lazy delays
        // creating it until its first use.
        ViewModelProvider(this).get(ITDeclarationViewModel::class.java)
    }
    private val submissionViewModel: PayrollDashboardViewModel by lazy {
        // Only its loadPayrollCycle call is used here.
        ViewModelProvider(this).get(PayrollDashboardViewModel::class.java)
    }
    private val analytics: BeaconViewModel by lazy {
        // Sends one beacon per onCreate, naming the current mode.
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    // Adapter & List -------------------------------------------------------
    private lateinit var groupNameAdapter: PayrollSelectAdapter
    /**
     * Backing list given to the adapter in onCreate. It is cleared and refilled in place, so the
     * adapter keeps seeing the same list instance.
     */
    private var groupList = ArrayList<ResultEmployeeITDeclaration>()

    // Data lists from API --------------------------------------------------
    private var declarationItems = ArrayList<TaxGroupHead>()
    /**
     * Each head goes into declarationItems and a copy of it into submissionItems, so the two lists
     * hold equal values in separate objects.
     */
    private var submissionItems = ArrayList<TaxGroupHead>()
    /**
     * Receives only the cycles of type 1 and 2, in the order the API returned them.
     */
    private var payrollCycles = ArrayList<ResultPayrollCycleModel>()

    // State flags ----------------------------------------------------------
    private var isExpired = false
    /**
     * isExpired is set by every window branch and copied into each TaxGroupHead and into the form
     * bundle. isDeclarationEditable is set true only by updateDeclarationDateStatus when the
     * middle window is open. isDeclarationOpen is set true only by updateDeclarationWindow when
     * the main window is open. onItemSelected reads the last two to pick the approval flag.
     */
    private var isDeclarationEditable = false
    private var isDeclarationOpen = false
    private var isDeclaration = false // Distinguishes between Declaration and Submission modes

    // Date models & current selection --------------------------------------
    private var declarationDate: DeclarationDate? = null
    /**
     * Taken from the first entry of the declaration init result, and null when that entry's list
     * is empty. For declarations updateStatusUi treats null as the full year being open; for
     * submissions it treats null as expired.
     */
    private var submissionDate: SubmissionDate? = null
    /**
     * Holds -1 until a cycle is selected. It is sent in the group request and matched against
     * payrollCycles to find the financial years.
     */
    private var payrollCycleDurationId = -1
    private var effectiveFrom = ""

    /**
     * Read once when the activity is created; every window comparison in this class uses this
     * value.
     */
    private val currentDate = AppUtils.getCurrentDate()

    // Misc helpers ---------------------------------------------------------
    private lateinit var doLogout: SessionManager
    /**
     * Holds the single progress dialog; showProgressDialog dismisses it before replacing it.
     */
    private var progressDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ITDeclarationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.activity = this
        // supportActionBar is asserted non-null, so the activity theme must supply an action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        doLogout = SessionManager(this)

        // RecyclerView setup -------------------------------------------------
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        binding.slidingPanel.panelHeight = displayMetrics.heightPixels - 1000

        // The adapter gets the same groupList instance that loadDeclarationGroups later fills.
        groupNameAdapter = PayrollSelectAdapter(groupList, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.adapter = groupNameAdapter

        // Determine mode -----------------------------------------------------
        isDeclaration = intent.getBooleanExtra("isDeclaration", false)
        if (isDeclaration) {
            supportActionBar!!.title = "IT Declaration"
            analytics.beacon("pay", "payroll-declaration-main")
        } else {
            supportActionBar!!.title = "IT Submission"
            analytics.beacon("pay", "payroll-submission-main")
        }
        binding.flag = isDeclaration

        // Starts the load chain; everything shown on screen follows from its result.
        loadPayrollCycles()
    }

    // ------------------------------------------------------------------------
    // Data loading helpers
    // ------------------------------------------------------------------------
    private fun loadPayrollCycles() {
        // Each call observes a new LiveData. LOADING shows the blocking dialog, and SUCCESS or
        // ERROR hides it.
        submissionViewModel.loadPayrollCycle().observe(this, Observer { state ->
            when (state.status) {
                LOADING -> showProgressDialog()
                SUCCESS -> {
                    hideProgressDialog()
                    // Both data and result are asserted non-null on success.
                    val cycleResult = state.data!!.result!!
                    if (cycleResult.isEmpty()) {
                        AppUtils.showToast(this, "Payroll cycle not assigned", Toast.LENGTH_SHORT)
                    } else {
                        var selectedCycle: ResultPayrollCycleModel? = null
                        cycleResult.forEach {
                            // Only cycle types 1 and 2 are kept. The last type 2 cycle seen is
                            // marked selected, sets payrollCycleDurationId and effectiveFrom, and
                            // starts the load.
                            when (it.payrollCycleTypeID) {
                                1 -> payrollCycles.add(it)
                                2 -> {
                                    selectedCycle?.isSelected = false
                                    it.isSelected = true
                                    payrollCycleDurationId = it.payrollCycleDurationID
                                    effectiveFrom = it.payrollCycleStartDate!!
                                    payrollCycles.add(it)
                                    selectedCycle = it
                                }
                            }
                        }
                        // Only a type 2 cycle starts the next load. If the result holds only type
                        // 1 cycles, the list is filled for the menu, but nothing further loads
                        // until the user picks a cycle there.
                        selectedCycle?.let { loadDeclarations(it) }
                    }
                }
                ERROR -> {
                    hideProgressDialog()
                    // showError shows the API message and may also log the user out.
                    showError(state.data!!.error)
                }
            }
        })
    }

    private fun loadDeclarations(model: ResultPayrollCycleModel) {
        // The request is built from the passed cycle rather than from the fields, so it carries
        // that cycle's own id and start and end dates.
        declarationViewModel.getDeclarationInit(createDeclarationRequest(model))
            .observe(this, Observer { state ->
                when (state.status) {
                    LOADING -> showProgressDialog()
                    SUCCESS -> {
                        hideProgressDialog()
                        val result = state.data!!.result
                        if (!result.isNullOrEmpty()) {
                            // Only the first result entry and its first date rows are read. Below,
                            // payrollCycleEndDate is asserted non-null, and a missing
                            // isPreviousSlab counts as false.
                            declarationDate = result[0].declarationDate.firstOrNull()
                            submissionDate = result[0].submissionDate.firstOrNull()
                            // After fetching dates, do slab / tax-regime validation
                            validateTaxRegime(model.payrollCycleEndDate!!, result[0].isPreviousSlab ?: false)
                        } else {
                            // An empty or null result replaces the panel with the empty-state
                            // message.
                            showMessage("Not assign")
                        }
                    }
                    ERROR -> {
                        hideProgressDialog()
                        showError(state.data!!.error)
                    }
                }
            })
    }

    private fun loadDeclarationGroups() {
        // The request reads payrollCycleDurationId, so that field must already hold the cycle
        // being shown.
        declarationViewModel.getEmployeeItDeclaration(createPayrollCycleRequest())
            .observe(this, Observer { state ->
                when (state.status) {
                    LOADING -> showProgressDialog()
                    SUCCESS -> {
                        // Another year picked lists only its own groups and heads, not the last year's as well.
                        groupList.clear(); declarationItems.clear(); submissionItems.clear()
                        // data, result and each group's taxGroupHead are asserted non-null. Each
                        // head is rebuilt with the current isExpired and a new empty list as its
                        // last argument.
                        state.data!!.result!!.forEach { group ->
                            group.taxGroupHead!!.forEach { head ->
                                TaxGroupHead(
                                    head.headName,
                                    head.salaryComponentID,
                                    head.description,
                                    head.maxLimit,
                                    head.masterTaxGroupID,
                                    head.employeeDeclarationID,
                                    head.taxGroupHeadID,
                                    head.declaredValue,
                                    head.requestStatusID,
                                    head.subTaxGroupID,
                                    isExpired,
                                    ArrayList()
                                ).also {
                                    submissionItems.add(it.copy()) // the forms compare edits against these copies
                                    declarationItems.add(it)
                                }
                            }
                            // Every group is built with the same declarationItems list, which
                            // after the loop holds the heads of all groups. onItemSelected sends
                            // the tapped group's masterTaxGroupID alongside these lists.
                            groupList.add(
                                ResultEmployeeITDeclaration(
                                    group.masterTaxGroupID,
                                    group.masterTaxGroupName,
                                    group.maxLimit,
                                    group.sectionTypeID,
                                    group.taxPercentage,
                                    declarationItems
                                )
                            )
                        }
                        // Full refresh, because the list was cleared and rebuilt from scratch.
                        groupNameAdapter.notifyDataSetChanged()
                        hideProgressDialog()
                    }
                    ERROR -> {
                        hideProgressDialog()
                        // The API error itself is not shown here; any failure produces this fixed
                        // text in the empty state.
                        showMessage("IT Declarations & Submissions are not applicable to you as salary structure is not configured")
                    }
                }
            })
    }

    // ------------------------------------------------------------------------
    // Validation & status logic
    // ------------------------------------------------------------------------

    /**
     * Entry point for determining which windows are open.
     */
    private fun validateTaxRegime(selectedCycleEndDate: String, isPreviousSlab: Boolean) {
        // Cycles whose end date compareDates reports as later than or equal to the fixed cutoff
        // continue only when isPreviousSlab is true. Earlier cycles always continue.
        val difference = AppUtils.compareDates(selectedCycleEndDate, "2020-04-01")
        if (difference == DateComparison.START_DATE_GREATER || difference == DateComparison.DATE_EQUAL) {
            if (isPreviousSlab) {
                // Order matters here: updateStatusUi sets isExpired before loadDeclarationGroups
                // copies it into each head.
                showContent()
                updateStatusUi()
                loadDeclarationGroups()
            } else {
                // The year is the first dash-separated part of the end date, so an end date in
                // year Y yields the text "FY (Y-1)-Y", with Y-1 computed as a number.
                val startYear = selectedCycleEndDate.split("-")[0].toInt()
                val financialYear = "IT Declarations & Submissions are not applicable to you as your selected Tax Regime is FY ${startYear - 1}-$startYear"
                showMessage(financialYear)
            }
        } else {
            showContent()
            updateStatusUi()
            loadDeclarationGroups()
        }
    }

    /**
     * Handles UI (panel) decisions depending on updating/current/deadline windows.
     */
    private fun updateStatusUi() {
        // FY values helpful for multiple branches
        var startFyYear = ""
        var endFyYear = ""
        // Both flags are cleared first so that a previous cycle's open window does not carry over;
        // only the window helpers set them again.
        isDeclarationEditable = false
        isDeclarationOpen = false
        // The years come from the cycle matching payrollCycleDurationId, as the first
        // dash-separated part of its start and end dates. A cycle from Y-04-01 to (Y+1)-03-31
        // gives startFyYear "Y" and endFyYear "Y+1".
        for (cycle in payrollCycles) {
            if (payrollCycleDurationId == cycle.payrollCycleDurationID) {
                startFyYear = cycle.payrollCycleStartDate!!.split("-")[0]
                endFyYear = cycle.payrollCycleEndDate!!.split("-")[0]
                break
            }
        }

        if (isDeclaration) {
            // Declarations
            val dDate = declarationDate
            if (dDate != null) {
                // Compute deadlines that we may use multiple times
                val doj = dDate.doj
                // The joining deadline is doj plus newEmpDeclarationDay days, with zero used when
                // that value is unset, so with no extra days the deadline is doj itself.
                val deadlineStr = AppUtils.addDays(doj, dDate.newEmpDeclarationDay ?: 0)
                val differenceState = AppUtils.compareDates(currentDate, doj)
                // Throughout this class, START_DATE_GREATER or DATE_EQUAL with currentDate as the
                // first argument is treated as today being on or after the other date.
                // END_DATE_GREATER or DATE_EQUAL is treated as today being on or before it.
                if (differenceState == DateComparison.START_DATE_GREATER || differenceState == DateComparison.DATE_EQUAL) {
                    val deadlineState = AppUtils.compareDates(currentDate, deadlineStr)
                    val splitDoj = doj.split("-")
                    val splitDeadline = deadlineStr.split("-")
                    // Inside the joining period the title shows the range from doj to the
                    // deadline, which formatPeriodRange turns into day and month-name text.
                    if (deadlineState == DateComparison.END_DATE_GREATER || deadlineState == DateComparison.DATE_EQUAL) {
                        // Declaration window open with DOJ range
                        binding.title = formatPeriodRange(splitDoj, splitDeadline)
                        binding.subtitle = "OPEN"
                        isExpired = false
                    } else {
                        // Joining deadline passed, check the declaration window
                        updateDeclarationWindow(startFyYear, endFyYear, deadlineStr, splitDoj, splitDeadline)
                    }
                }
            } else {
                // No declarationDate – allow full FY to be editable
                binding.title = "April $startFyYear - March $endFyYear"
                binding.subtitle = "OPEN"
                isExpired = false
            }
        } else {
            // Submissions
            val sDate = submissionDate
            if (sDate != null) {
                // All four main submission fields must be present. If any one is missing, the
                // submission is marked expired instead of using partial data.
                if (sDate.submissionStartDay == null ||
                    sDate.submissionStartMonthID == null ||
                    sDate.submissionEndDay == null ||
                    sDate.submissionEndMonthID == null) {
                    // Fallback to showing full FY but expired
                    binding.title = "April $startFyYear - March $endFyYear"
                    binding.subtitle = "Expired"
                    isExpired = true
                } else {
                    // updateSubmissionWindow asserts these four fields non-null, which the check
                    // above guarantees.
                    updateSubmissionWindow(startFyYear, endFyYear)
                }
            } else {
                // Having no submission dates at all also counts as expired.
                binding.title = "April $startFyYear - March $endFyYear"
                binding.subtitle = "Expired"
                isExpired = true
            }
        }
    }

    // Window helpers ----------------------------------------------------------

    private fun updateDeclarationWindow(
        startFyYear: String,
        endFyYear: String,
        deadlineStr: String,
        splitDoj: List<String>,
        splitDeadline: List<String>
    ) {
        // When declarationDate is null nothing changes; updateStatusUi only calls this method when
        // it is set.
        declarationDate?.let { dDate ->
            val startMonth = AppUtils.zeroPad(dDate.declarationStartMonthID)
            // The start date always uses startFyYear, with its month and day zero-padded by
            // AppUtils.zeroPad.
            val updateFrom = "$startFyYear-$startMonth-${AppUtils.zeroPad(dDate.declarationStartDay)}"
            // A missing end day or month defaults to 31 and 3. Month IDs below 4 take endFyYear as
            // their year, so the defaults give "endFyYear-03-31", while end month 12 gives
            // "startFyYear-12-day".
            val (endDay, endMonthInt) = Pair(dDate.declarationEndDay ?: 31, dDate.declarationEndMonthID ?: 3)
            val endMonth = if (endMonthInt < 4) endFyYear else startFyYear
            val updateTo = "$endMonth-${AppUtils.zeroPad(endMonthInt)}-${AppUtils.zeroPad(endDay)}"

            val updatingState = AppUtils.compareDates(currentDate, updateFrom)
            if (updatingState == DateComparison.START_DATE_GREATER || updatingState == DateComparison.DATE_EQUAL) {
                val expiredState = AppUtils.compareDates(currentDate, updateTo)
                if (expiredState == DateComparison.END_DATE_GREATER || expiredState == DateComparison.DATE_EQUAL) {
                    // While this window is open, isDeclarationOpen makes onItemSelected send
                    // isDeclarationApproval.
                    binding.title = formatDeclarationPeriod()
                    binding.subtitle = "OPEN"
                    isExpired = false
                    isDeclarationOpen = true
                } else {
                    // Check middle declaration window
                    if (dDate.isAllowMiddle && dDate.middleStartDay != null && dDate.middleStartMonthID != null && dDate.middleEndDay != null && dDate.middleEndMonthID != null) {
                        updateDeclarationDateStatus(startFyYear, endFyYear)
                        return
                    }
                    // Completely Expired
                    binding.subtitle = "EXPIRED"
                    isExpired = true
                    isDeclarationOpen = false
                    // When compareDates reports the window end as later than the joining deadline,
                    // the title shows the configured window; otherwise it shows the whole
                    // financial year.
                    val endCompare = AppUtils.compareDates(deadlineStr, updateTo)
                    binding.title = if (endCompare == DateComparison.END_DATE_GREATER) {
                        formatDeclarationPeriod()
                    } else {
                        "April $startFyYear - March $endFyYear"
                    }
                }
            }
        }
    }

    private fun updateSubmissionWindow(startFyYear: String, endFyYear: String) {
        submissionDate?.let { sDate ->
            val startMonth = if (sDate.submissionStartMonthID!! < 4) endFyYear else startFyYear
            val updateFrom = "$startMonth-${sDate.submissionStartMonthID}-${sDate.submissionStartDay}"
            val endMonth = if (sDate.submissionEndMonthID!! < 4) endFyYear else startFyYear
            val updateTo = "$endMonth-${sDate.submissionEndMonthID}-${sDate.submissionEndDay}"

            // Before the start date the window is LOCKED, and between start and end it is OPEN.
            // After the end, the F window is tried when all four of its fields are set; otherwise
            // the status is EXPIRED, with the main window's dates in the title.
            val lockedState = AppUtils.compareDates(currentDate, updateFrom)
            if (lockedState == DateComparison.START_DATE_GREATER || lockedState == DateComparison.DATE_EQUAL) {
                val expiredState = AppUtils.compareDates(currentDate, updateTo)
                if (expiredState == DateComparison.END_DATE_GREATER || expiredState == DateComparison.DATE_EQUAL) {
                    binding.title = formatSubmissionDeadline()
                    binding.subtitle = "OPEN"
                    isExpired = false
                } else {
                    // Fall back to the second submission window when it is configured
                    if (sDate.submissionFStartDay == null || sDate.submissionFStartMonthID == null || sDate.submissionFEndDay == null || sDate.submissionFEndMonthID == null) {
                        binding.title = formatSubmissionDeadline()
                        binding.subtitle = "EXPIRED"
                        isExpired = true
                    } else {
                        updateSubmissionStatus(startFyYear, endFyYear)
                    }
                }
            } else {
                binding.title = formatSubmissionDeadline()
                binding.subtitle = "LOCKED"
                isExpired = true
            }
        }
    }

    /**
     * The title always shows the middle window's dates. The subtitle checks LOCKED first, then
     * EXPIRED, and otherwise OPEN. Only OPEN sets isDeclarationEditable, which makes
     * onItemSelected send isMiddleApproval.
     */
    private fun updateDeclarationDateStatus(startFyYear: String, endFyYear: String) {
        declarationDate?.let { dDate ->
            val startMonth = if (dDate.middleStartMonthID!! < 4) endFyYear else startFyYear
            val updateFrom = "$startMonth-${dDate.middleStartMonthID}-${dDate.middleStartDay}"
            val endMonth = if (dDate.middleEndMonthID!! < 4) endFyYear else startFyYear
            val updateTo = "$endMonth-${dDate.middleEndMonthID}-${dDate.middleEndDay}"

            binding.title = formatDeclarationDeadline()
            val lockedCheck = AppUtils.compareDates(currentDate, updateFrom)
            val statusSubtitle = when {
                lockedCheck != DateComparison.START_DATE_GREATER && lockedCheck != DateComparison.DATE_EQUAL -> {
                    // Locked – not yet opened
                    isExpired = true
                    isDeclarationEditable = false
                    "LOCKED"
                }
                // This check is strictly after the end date, so the end day itself still counts as
                // open.
                AppUtils.compareDates(currentDate, updateTo) == DateComparison.START_DATE_GREATER -> {
                    // Expired – deadline passed
                    isExpired = true
                    isDeclarationEditable = false
                    "EXPIRED"
                }
                else -> {
                    // Open – within window
                    isExpired = false
                    isDeclarationEditable = true
                    "OPEN"
                }
            }
            binding.subtitle = statusSubtitle
        }
    }

    /**
     * Entered only from updateSubmissionWindow, after the main window has ended and all four F
     * fields are non-null. Every outcome titles the header with those F dates, and only OPEN
     * clears isExpired.
     */
    private fun updateSubmissionStatus(startFyYear: String, endFyYear: String) {
        submissionDate?.let { sDate ->
            val startMonth = if (sDate.submissionFStartMonthID!! < 4) endFyYear else startFyYear
            val updateFrom = "$startMonth-${sDate.submissionFStartMonthID}-${sDate.submissionFStartDay}"
            val endMonth = if (sDate.submissionFEndMonthID!! < 4) endFyYear else startFyYear
            val updateTo = "$endMonth-${sDate.submissionFEndMonthID}-${sDate.submissionFEndDay}"

            val lockedCheck = AppUtils.compareDates(currentDate, updateFrom)
            if (lockedCheck == DateComparison.START_DATE_GREATER || lockedCheck == DateComparison.DATE_EQUAL) {
                val expiredCheck = AppUtils.compareDates(currentDate, updateTo)
                if (expiredCheck == DateComparison.END_DATE_GREATER || expiredCheck == DateComparison.DATE_EQUAL) {
                    // Submission window open
                    binding.title = formatSubmissionPeriod()
                    binding.subtitle = "OPEN"
                    isExpired = false
                } else {
                    // Deadline passed; treat as expired
                    binding.title = formatSubmissionPeriod()
                    binding.subtitle = "EXPIRED"
                    isExpired = true
                }
            } else {
                // Window not yet open
                binding.title = formatSubmissionPeriod()
                binding.subtitle = "LOCKED"
                isExpired = true
            }
        }
    }

    // ------------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------------

    private fun showContent() {
        // showMessage does the reverse, so after either call only the panel or only the empty
        // state is visible.
        binding.slidingPanel.visibility = View.VISIBLE
        binding.header.emptyStateLayout.visibility = View.GONE
    }

    private fun showMessage(msg: String) {
        binding.slidingPanel.visibility = View.GONE
        binding.header.emptyStateLayout.visibility = View.VISIBLE
        // The image and title are fixed; only the message text varies between calls.
        binding.header.image.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_undraw_empty_xct9)
        )
        binding.header.title.text = "IT Declarations & Submissions!"
        binding.header.message.text = msg
    }

    private fun showError(error: ApiError) {
        // error.message is asserted non-null. The snackbar is anchored to containerBottom and
        // drawn in red.
        AppUtils.showSnackbar(binding.containerBottom, error.message!!, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.red_400))
        // The error number is compared as a string. On "15", the session is ended through
        // SessionManager after the snackbar is shown.
        if (error.number == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    private fun showProgressDialog() {
        // Dismissing first keeps at most one tracked dialog when several loads report LOADING in a
        // row. The dialog cannot be cancelled, so it stays until a SUCCESS or ERROR hides it.
        progressDialog?.dismiss()
        progressDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.message_loading)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    // Request builders -------------------------------------------------------

    private fun createPayrollCycleRequest(): JsonObject {
        return JsonObject().apply {
            // Both request builders take employeeid from FormState.employeeName.
            addProperty("employeeid", FormState.employeeName)
            // Reads the field, so -1 is sent if no cycle has been selected yet.
            addProperty("payrollcycledurationid", payrollCycleDurationId)
        }
    }

    private fun createDeclarationRequest(model: ResultPayrollCycleModel): JsonObject {
        return JsonObject().apply {
            addProperty("employeeid", FormState.employeeName)
            addProperty("payrollcycledurationid", model.payrollCycleDurationID)
            addProperty("effectivefrom", model.payrollCycleStartDate)
            addProperty("effectiveto", model.payrollCycleEndDate)
        }
    }

    // Formatting helpers ------------------------------------------------------

    private fun formatDeclarationPeriod(): String {
        // declarationDate is asserted non-null. Month IDs are 1-based, so ID 4 reads index 3 of
        // monthNamesList. A missing end month shows day 31 with the third list entry, and the else
        // branch still defaults a missing end day to 31. Every formatted title starts with a
        // space.
        declarationDate!!.let {
            return if (it.declarationEndMonthID == null) {
                " ${it.declarationStartDay} ${AppUtils.monthNamesList()[it.declarationStartMonthID - 1]} - 31 ${AppUtils.monthNamesList()[2]}"
            } else {
                val endDay = it.declarationEndDay ?: 31
                val endMonth = it.declarationEndMonthID ?: 3
                " ${it.declarationStartDay} ${AppUtils.monthNamesList()[it.declarationStartMonthID - 1]} - $endDay ${AppUtils.monthNamesList()[endMonth - 1]}"
            }
        }
    }

    private fun formatSubmissionPeriod(): String {
        submissionDate!!.let {
            // Formats the F submission window, with all its fields asserted non-null;
            // updateSubmissionWindow checks them before reaching updateSubmissionStatus.
            return " ${it.submissionFStartDay} ${AppUtils.monthNamesList()[it.submissionFStartMonthID!! -1]} - ${it.submissionFEndDay} ${AppUtils.monthNamesList()[it.submissionFEndMonthID!! -1]}"
        }
    }

    private fun formatDeclarationDeadline(): String {
        declarationDate!!.let {
            // Formats the middle declaration window, whose four fields updateDeclarationWindow
            // checks before calling updateDeclarationDateStatus.
            return " ${it.middleStartDay} ${AppUtils.monthNamesList()[it.middleStartMonthID!! -1]} - ${it.middleEndDay} ${AppUtils.monthNamesList()[it.middleEndMonthID!! -1]}"
        }
    }

    private fun formatSubmissionDeadline(): String {
        submissionDate!!.let {
            // Formats the main submission window, reached only after updateStatusUi has found all
            // four fields set.
            return " ${it.submissionStartDay} ${AppUtils.monthNamesList()[it.submissionStartMonthID!! -1]} - ${it.submissionEndDay} ${AppUtils.monthNamesList()[it.submissionEndMonthID!! -1]}"
        }
    }

    private fun formatPeriodRange(split1: List<String>, split2: List<String>): String {
        // Expects "year-month-day" parts: index 2 is the day text as given and index 1 is the
        // month number. "Y-06-15" gives "15" and the month name at index 5.
        val startDay = split1[2]
        val startMonth = AppUtils.monthNamesList()[split1[1].toInt() - 1]
        val endDay = split2[2]
        val endMonth = AppUtils.monthNamesList()[split2[1].toInt() - 1]
        return " $startDay $startMonth - $endDay $endMonth"
    }

    // ------------------------------------------------------------------------
    // Adapter callbacks & other helpers
    // ------------------------------------------------------------------------

    override fun onItemSelected(resultEmployeeITDeclaration: ResultEmployeeITDeclaration) {
        // Clearing first leaves only the tapped group marked selected.
        clearSelections()
        resultEmployeeITDeclaration.isSelected = true

        val bundle = Bundle().apply {
            submissionDate?.let {
                // The submission flags are added only when submissionDate is set, with missing
                // values sent as false.
                putBoolean("isSubmissionRequire", it.isSubmissionRequire ?: false)
                putBoolean("isInvestmentCompulsory", it.isInvestmentCompulsory ?: false)
            }
            // The approval flag follows the open window: the middle window sends isMiddleApproval,
            // the main window sends isDeclarationApproval, and otherwise false is sent. If
            // declarationDate is null in either of the first two cases, the key is left out.
            if (isDeclarationEditable) {
                declarationDate?.let { putBoolean("isDeclarationApproval", it.isMiddleApproval) }
            } else if (isDeclarationOpen) {
                declarationDate?.let { putBoolean("isDeclarationApproval", it.isDeclarationApproval) }
            } else {
                putBoolean("isDeclarationApproval", false)
            }
            // A null group id is sent as "-1".
            putString("masterTaxGroupID", resultEmployeeITDeclaration.masterTaxGroupID ?: "-1")
            putInt("payrollCycleDurationID", payrollCycleDurationId)
            // Carries the status from the last updateStatusUi run.
            putBoolean("isExpired", isExpired)
        }

        if (isDeclaration) {
            // Both screens get the same bundle and the three shared lists; only the mode decides
            // which screen opens.
            ITDeclarationFormActivity.start(this, bundle, groupList, declarationItems, submissionItems)
        } else {
            ITSubmissionActivity.start(this, bundle, groupList, declarationItems, submissionItems)
        }
    }

    override fun onPayrollCycleSelected(payrollCycleModel: ResultPayrollCycleModel) {
        // Picking the cycle already shown does nothing, so no reload starts.
        if (payrollCycleDurationId == payrollCycleModel.payrollCycleDurationID) return
        payrollCycles.forEach {
            // Only cycles whose id equals the picked one end up marked selected.
            it.isSelected = it.payrollCycleDurationID == payrollCycleModel.payrollCycleDurationID
        }
        // Set before loading, because the chain from loadDeclarations reaches updateStatusUi and
        // createPayrollCycleRequest, and both read this field.
        payrollCycleDurationId = payrollCycleModel.payrollCycleDurationID
        loadDeclarations(payrollCycleModel)
    }

    private fun clearSelections() {
        groupList.forEach { it.isSelected = false }
    }

    fun openDeclSubmViewLogs() {
        val intent = Intent(this, ITDeclSubmViewLogsActivity::class.java).apply {
            // Passes the current mode and cycle so the log screen matches what this screen shows.
            putExtra("isDeclaration", isDeclaration)
            putExtra("payrollCycleDurationID", payrollCycleDurationId)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.right_in, R.anim.left_out)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_payroll, menu)
        // ExtraDeductionActivity's payroll-cycle item; this screen's own is action_payroll_cycle.
        menu.findItem(R.id.action_menu).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow enabled in onCreate acts like back.
            android.R.id.home -> onBackPressed()
            R.id.action_payroll_cycle -> {
                // The dialog gets payrollCycles with their current isSelected flags, and a pick
                // comes back through onPayrollCycleSelected.
                PayrollCycleDialogFragment.newInstance(payrollCycles).show(supportFragmentManager, "Payroll Cycle")
            }
        }
        // Returns true for every item, whether or not it was handled above.
        return true
    }
}
