/*
 * Shows a two-column grid of leave balances as of a chosen date, for the signed-in user or, when
 * an employeeId extra is supplied, for that employee. onCreate builds the date strings and starts
 * loadLeaveBalance, which asks LeavePresenter for the leave cycles. The presenter answers through
 * showIntents, which picks the cycle holding today and requests balances via buildRequestParams;
 * the balances then arrive in showEntities. The calendar menu opens a date picker bounded by a
 * minimum date and today, and each picked date re-runs the cycle lookup and the balance fetch.
 * selectedDate, selectedLeaveCycleId, leaveCycles and the cycle dates are shared state that these
 * callbacks read and overwrite in turn.
 */
package io.hrms.ixnodor.track.leavebalance.view

import app.leave.adapters.LeaveAdapter
import app.beacon2.BeaconViewModel
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.approval2.SessionManager
import com.google.gson.JsonObject
import app.view.ChatView
import app.database.DatabaseHelper
import app.binding.ItemImageBinding
import app.binding.ListHeaderBinding
import app.binding.ShimmerListBinding7
import app.enums.DateComparison
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.applyleave.view.ApplyHourlyLeaveActivity
import io.hrms.ixnodor.track.applyleave.view.SelectDayActivity
import io.hrms.ixnodor.track.obravo.view.ObraVoActivity
import java.util.Calendar
import model.IntentItem
import model.LeaveModel
import app.model6.AccessPermissionModel
import leave.LeavePresenter
import session.FlagState
import app.text.AppUtils

/**
 * Implements ChatView so LeavePresenter, which receives this activity in onCreate, can drive the
 * screen through the overridden show and hide callbacks.
 */
class LeaveBalanceActivity : AppCompatActivity(), ChatView {

    /**
     * Returns the lazily created view model; the JvmName sets this function's JVM method name to
     * viewModelGetter.
     */
    @JvmName("viewModelGetter")
    private fun getViewModel() = viewModel

    /**
     * Created on first access, which is the beacon call at the end of onCreate;
     * ViewModelProvider(this) scopes the instance to this activity.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }


    /**
     * Subtracted from the current year to build previousYearStartDate, so a value of 1 in year Y
     * gives "(Y-1)-1-1".
     */
    private var yearsBack = 1
    /**
     * -1 means no employeeId extra was passed; it decides the permission lookup, whether the
     * calendar menu is shown, and whether employeeid is sent.
     */
    private var employeeId = -1
    /**
     * Kept as year, unpadded month and day joined by dashes; onOptionsItemSelected splits it on
     * "-" to seed the date picker, so the format must stay three dash-separated numbers.
     */
    private var selectedDate = ""
    /**
     * Appended to date strings before parseDateToMillis, so the picker bounds are taken at the
     * start of those days.
     */
    private var timeSuffix = " 00:00:00"
    /**
     * Compared with selectedDate in onDateSet to choose the "as on today" title, and used as the
     * picker's maximum date.
     */
    private var todayDate = ""
    private var endOfYearDate = ""
    private var previousYearStartDate = ""
    /**
     * Set only by selectCycleForDate; while it is null the request carries an explicit JSON null
     * for the cycle id.
     */
    private var selectedLeaveCycleId: String? = null
    /**
     * Both cycle dates come from the last matched cycle; showEmpty prints them and showDatePicker
     * compares cycleFromDate with the minimum date.
     */
    private var cycleFromDate = ""
    private var cycleToDate = ""

    /**
     * binding is the root layout; binding1 and binding2 wrap its no-internet and no-policy
     * sub-layouts, found by id inside that root.
     */
    private lateinit var binding: ShimmerListBinding7
    private lateinit var binding1: ListHeaderBinding
    private lateinit var binding2: ItemImageBinding

    private lateinit var adapter: LeaveAdapter
    private lateinit var presenter: LeavePresenter
    /**
     * The same list object is handed to the adapter, so showEntities refills it in place instead
     * of replacing it.
     */
    private lateinit var modelList: ArrayList<LeaveModel>

    /**
     * Read from the intent, then overwritten by the permission check when the user views their own
     * balance; the adapter gets its value once, at construction.
     */
    private var isApplyLeaveAvailable = false
    private var hideMultipleDayLeave = false
    /**
     * Null until onCreateOptionsMenu runs, which is why showNoPolicy and showError check it before
     * hiding it.
     */
    private var menuItem: MenuItem? = null

    private lateinit var dbHelper: DatabaseHelper
    private lateinit var doLogout: SessionManager
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var calendarToday: Calendar

    private val leaveCycles = ArrayList<IntentItem>()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding = ShimmerListBinding7.inflate(layoutInflater)
        binding1 = ListHeaderBinding.bind(binding.root.findViewById(R.id.layoutNoInternet))
        binding2 = ItemImageBinding.bind(binding.root.findViewById(R.id.layoutNoPolicy))

        setContentView(binding.root)
        // Requires a theme that provides an action bar, because !! throws when supportActionBar is
        // null.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        presenter = LeavePresenter(this)
        modelList = ArrayList<LeaveModel>()

        arrayListPermission = ArrayList<AccessPermissionModel>()

        dbHelper = DatabaseHelper(this)
        doLogout = SessionManager(this)

        employeeId = intent.getIntExtra("employeeId", -1)
        isApplyLeaveAvailable = intent.getBooleanExtra("isApplyLeaveAvailable", false)
        hideMultipleDayLeave = intent.getBooleanExtra("hideMultipleDayLeave", false)

        calendarToday = Calendar.getInstance()

        val year = calendarToday[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so one is added; the day is zero-padded but the month
        // is not.
        val month = calendarToday[Calendar.MONTH] + 1
        // datePart is reused below for the year, then for the year minus yearsBack.
        var datePart = calendarToday[Calendar.DAY_OF_MONTH]
        selectedDate = "$year-$month-${AppUtils.zeroPad(datePart)}"
        todayDate = selectedDate
        datePart = calendarToday[Calendar.YEAR]
        endOfYearDate = "$datePart-12-31"
        datePart = calendarToday[Calendar.YEAR] - yearsBack
        previousYearStartDate = "$datePart-1-1"

        // When viewing their own balance, apply access comes from local permission records for 225
        // instead of the intent, and any record at all enables it.
        if (employeeId == -1) {
            arrayListPermission = dbHelper.getAccessPermissions(225)
            isApplyLeaveAvailable = arrayListPermission.size > 0
        }

        // Must be created before setupListeners, which registers the click callbacks on it.
        adapter = LeaveAdapter(this, modelList, isApplyLeaveAvailable)

        val gridLayoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(gridLayoutManager)

        // Starts the chain loadLeaveBalance, then showIntents, then showEntities; the title is set
        // here and changed later only by onDateSet.
        loadLeaveBalance()
        binding.titleText.setText("Leave Balance as on today")
        setupListeners()


        getViewModel().beacon("track", "leave-balance")

    }

    /**
     * Only shows the panel; showLoading is what hides it again once data arrives.
     */
    fun showNoInternet() {
        binding1.container.setVisibility(View.VISIBLE)
    }

    /**
     * Stops the pull-to-refresh spinner as well as hiding the list, since no further callback will
     * stop it.
     */
    override fun showNoData() {
        binding.titleText.setVisibility(View.GONE)
        binding.refreshLayout.setVisibility(View.GONE)
        binding.refreshLayout.setRefreshing(false)
    }

    /**
     * Also hides the calendar menu item, if the menu exists yet, so no other date can be picked.
     */
    fun showNoPolicy() {
        binding2.linearLayout.setVisibility(View.VISIBLE)
        binding2.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_no_policy))
        binding2.txtValue.setText("There is no leave policy assigned yet!")
        binding2.txtTitle.setText("You can only view your leave balance after a policy has been assigned")
        val item = this.menuItem
        if (item != null) {
            item.setVisible(false)
        }
    }

    /**
     * The text uses cycleFromDate and cycleToDate from the last cycle match, so it shows empty
     * strings if no cycle has matched yet.
     */
    override fun showEmpty() {
        binding2.linearLayout.setVisibility(View.VISIBLE)
        binding2.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_no_policy))
        val subtitleText = binding2.txtValue
        subtitleText
            .setText(
                "Your leaves have not been transitioned & carry forwarded to the new cycle "
                        + AppUtils.formatMonthYear(cycleFromDate) + " to "
                        + AppUtils.formatMonthYear(cycleToDate)
            )
        binding2.txtTitle
            .setText("Please toggle the calendar above to view previous month's leaves.")
    }

    /**
     * Hides the shimmer scroll view that showContent made visible and ends any refresh in
     * progress.
     */
    override fun showRetry() {
        binding.scrollView.setVisibility(View.GONE)
        binding.refreshLayout.setRefreshing(false)
    }

    /**
     * listContainer is the error panel that showError fills, so hiding it clears an earlier error.
     */
    override fun hideLoading() {
        binding.listContainer.setVisibility(View.GONE)
    }

    override fun hideProgress() {
        binding.refreshLayout.setVisibility(View.VISIBLE)
        binding.titleText.setVisibility(View.VISIBLE)
    }

    override fun showLoading() {
        binding1.container.setVisibility(View.GONE)
        binding2.linearLayout.setVisibility(View.GONE)
    }

    override fun showContent() {
        binding.scrollView.setVisibility(View.VISIBLE)
        binding.shimmerLayout.startShimmer()
    }

    /**
     * notifyDataSetChanged rebinds every cell because the whole list is replaced.
     */
    override fun showEntities(model: List<LeaveModel>) {
        modelList.clear()
        modelList.addAll(model)
        adapter.notifyDataSetChanged()
        // This hides the no-internet and empty-cycle panels once entities arrive.
        showLoading()
        binding.refreshLayout.setRefreshing(false)
    }

    /**
     * Puts the presenter's message into the error panel and hides the calendar menu item when the
     * menu exists.
     */
    override fun showError(message: String) {
        binding.listContainer.setVisibility(View.VISIBLE)
        binding.subtitleText.setText(message)
        val item = this.menuItem
        if (item != null) {
            item.setVisible(false)
        }
    }

    /**
     * Offline, the no-internet panel is shown and the spinner stopped here; online, the result
     * comes back later through showIntents.
     */
    fun loadLeaveBalance() {
        if (AppUtils.isNetworkAvailable(this)) {
            this.presenter.loadLeaveCycles()
        } else {
            showNoInternet()
            binding.refreshLayout.setRefreshing(false)
        }
    }

    // Picks the leave cycle whose start and end dates enclose the given date.
    private fun selectCycleForDate(date: String) {
        // The first cycle in list order that passes both date checks wins; if none passes, the id
        // and the cycle dates keep whatever values they held before.
        for (i in leaveCycles.indices) {
            val currentCycle = leaveCycles[i]
            when (AppUtils.compareDates(currentCycle.startDate, date)) {
                DateComparison.DATE_EQUAL, DateComparison.END_DATE_GREATER -> {
                    when (AppUtils.compareDates(currentCycle.endDate, date)) {
                        DateComparison.START_DATE_GREATER, DateComparison.DATE_EQUAL -> {
                            cycleToDate = leaveCycles[i].endDate
                            cycleFromDate = leaveCycles[i].startDate
                            selectedLeaveCycleId = leaveCycles[i].id
                            return
                        }
                        else -> continue
                    }
                }
                else -> continue
            }
        }
    }


    override fun showIntents(arrayListLeaveCycle: List<IntentItem>) {
        // Cycles are replaced on each load, so the scan only meets the latest entries.
        this.leaveCycles.clear()
        this.leaveCycles.addAll(arrayListLeaveCycle)
        // When FlagState.enabled is set, the error panel gives way to the shimmer, today's cycle
        // is looked up and balances are fetched; otherwise the list and title are hidden and the
        // no-policy panel is shown.
        if (FlagState.enabled) {
            hideLoading()
            showContent()
            // Looks up today's cycle, not selectedDate's, so a refresh after picking another date
            // still matches the cycle holding today, while the request keeps the picked
            // selectedDate as tilldate.
            selectCycleForDate(todayDate)
            val params = buildRequestParams(selectedLeaveCycleId)
            presenter.fetchLeaveBalance(params)
        } else {
            showRetry()
            showNoData()
            showNoPolicy()
        }
    }

    /**
     * The toast is always shown first; only an errorNumber of exactly "15" then logs the user out.
     */
    override fun showMessage(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    private fun refreshData() {
        this.loadLeaveBalance()
    }

    fun setupListeners() {
        this.adapter.setOnApplyClickListener(object : LeaveAdapter.OnApplyClickListener {
            override fun onApplyClick(model: LeaveModel) {
                // Only the leaveType "3" opens the hourly screen.
                if (model.leaveTypeId == "3") {
                    startActivity(
                        Intent(this@LeaveBalanceActivity, ApplyHourlyLeaveActivity::class.java)
                            .putExtra("leave", model)
                    )
                    return
                }
                // Every other leave type goes to the day selection screen, which also receives the
                // hideMultipleDayLeave flag taken from the incoming intent.
                startActivity(
                    Intent(this@LeaveBalanceActivity, SelectDayActivity::class.java)
                        .putExtra("leave", model)
                        .putExtra("hideMultipleDayLeave", hideMultipleDayLeave)
                )
            }
        })
        this.adapter.setOnGiftClickListener(object : LeaveAdapter.OnGiftClickListener {
            override fun onGiftClick(model: LeaveModel) {
                startActivity(
                    Intent(
                        this@LeaveBalanceActivity, ObraVoActivity::class.java
                    ).putExtra("leave", model)
                )
            }
        })
        // Pull-to-refresh and the retry button both restart from loading the cycles, not just the
        // balances.
        this.binding.refreshLayout.setOnRefreshListener(
            OnRefreshListener { this.refreshData() })
        this.binding1.retryButton.setOnClickListener(
            View.OnClickListener { view: View? ->
                this@LeaveBalanceActivity.onRetryClicked()
                return@OnClickListener
            })
    }

    /**
     * The first menu item is taken as the calendar entry and hidden when viewing another employee,
     * so only one's own balance can be viewed by date.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.events, menu)
        this.menuItem = menu.getItem(0)
        if (this.employeeId != -1) {
            this.menuItem!!.setVisible(false)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id != R.id.menu_calendar) {
            return super.onOptionsItemSelected(item)
        }
        // With selectedDate "Y-3-07" the picker opens at month index 2 and day 7, because the
        // picker counts months from zero.
        val arr = this.selectedDate.split("-")
        showDatePicker(
            arr[0].toInt(), arr[1].toInt() - 1, arr[2].toInt()
        )
        return super.onOptionsItemSelected(item)
    }

    private fun onRetryClicked() {
        this.loadLeaveBalance()
    }

    private fun onDateSet(
        view: DatePicker,
        year: Int,
        month: Int,
        day: Int
    ) {
        // The picker's month is zero-based, so index 2 is stored as "3", matching the format built
        // in onCreate.
        this.selectedDate = "$year-${month + 1}-${AppUtils.zeroPad(day)}"
        if (this.todayDate == this.selectedDate) {
            this.binding.titleText.setText("Leave Balance as on today")
        } else {
            this.binding.titleText.setText(
                "Leave Balance as on " + AppUtils.formatDateForDisplay(this.selectedDate)
            )
        }
        // Cleared before the lookup so a date outside every cycle sends a null id rather than the
        // previous cycle's id.
        selectedLeaveCycleId = null
        selectCycleForDate(this.selectedDate)
        this.presenter.fetchLeaveBalance(buildRequestParams(selectedLeaveCycleId))
    }

    /**
     * tilldate always comes from selectedDate, not from the argument; for one's own balance with
     * no matching cycle the result is {"tilldate": selectedDate, "leavecycledurationid": null}.
     */
    fun buildRequestParams(
        leaveCycleDurationId: String?
    ): JsonObject {
        val params = JsonObject()
        params.addProperty("tilldate", this.selectedDate)
        if (leaveCycleDurationId != null) {
            params.addProperty("leavecycledurationid", leaveCycleDurationId)
        } else {
            // Gson stores a null element as JsonNull, so the key is still sent with a null value
            // instead of being left out.
            params.add("leavecycledurationid", null)
        }
        // employeeid is added only when another employee's balance is shown.
        if (this.employeeId != -1) {
            params.addProperty("employeeid", this.employeeId)
        }
        return params
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Opens the picker at the given date; the month argument must already be zero-based.
     */
    fun showDatePicker(year: Int, month: Int, day: Int) {
        val datePickerDialog = android.app.DatePickerDialog(
            this,
            android.app.DatePickerDialog.OnDateSetListener { datePicker, i, i2, i3 ->
                this@LeaveBalanceActivity.onDateSet(
                    datePicker,
                    i,
                    i2,
                    i3
                )
            },
            year, month, day
        )
        val joinDate = FlagState.label
        // A blank FlagState.label falls back to "1970-01-01" as the earliest selectable date.
        val minDate = if (joinDate.isBlank()) "1970-01-01" else joinDate
        val effectiveMinDate =
            if (AppUtils.compareDates(minDate, cycleFromDate) == DateComparison.START_DATE_GREATER)
                minDate else minDate
        datePickerDialog.datePicker.setMinDate(AppUtils.parseDateToMillis("$effectiveMinDate$timeSuffix"))
        // Capping at todayDate means no future date can be chosen.
        datePickerDialog.datePicker.setMaxDate(AppUtils.parseDateToMillis("$todayDate$timeSuffix"))
        datePickerDialog.show()
    }
}
