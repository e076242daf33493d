/*
 * Shows one month of attendance logs in a sortable list and lets the user pick another month
 * between their joining date and today. onCreate works out the month range, builds three backing
 * lists and the adapter, then calls fetchAttendanceLogs, which sends a fromdate/todate request to
 * AttendanceLogPresenter. The presenter answers through the AttendanceLogView callbacks such as
 * showAttendanceLogs, showError and the show/hide methods. The month picker feeds
 * loadLogsForMonth, which recomputes fromDate and toDate before fetching again. Header clicks
 * refill the shown list from the other two lists, and an item click opens an options sheet only
 * for shift dates on or after joining.
 */
package io.hrms.ixnodor.track.attendancelogs.view

import adapter.AttendanceLogsAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approval2.SessionManager
import app.attendance6.AttendanceOptionsFragment
import app.beacon2.BeaconViewModel
import app.enums.DateComparison
import app.text.AppUtils
import attendance.AttendanceLogsModel
import attendance2.AttendanceLogPresenter
import attendancelist.AttendanceLogSorter
import com.google.android.material.snackbar.Snackbar
import com.whiteelephant.monthpicker.MonthPickerDialog
import request.detail.AttendanceLogView
import app.binding.DashboardBinding
import io.hrms.ixnodor.R
import java.util.Calendar
import com.google.gson.JsonObject
import session.FlagState
import session.FormState
import session.ItemListState

class AttendanceLogsActivity : AppCompatActivity(), AttendanceLogView {

    private lateinit var adapter: AttendanceLogsAdapter
    private lateinit var presenter: AttendanceLogPresenter
    /**
     * The adapter was built on this instance. Loads and sorts clear and refill it, then notify the
     * adapter, so assigning a new list here would leave the adapter showing the old one.
     */
    private lateinit var listModel: ArrayList<AttendanceLogsModel>
    /**
     * Holds the loaded logs that AttendanceLogSorter reads for the section1, section2 and section5
     * sorts.
     */
    private lateinit var listModelSort: ArrayList<AttendanceLogsModel>
    /**
     * Holds the loaded logs for the section3 toggle, which reverses this list in place on each
     * click.
     */
    private lateinit var listModelDate: ArrayList<AttendanceLogsModel>
    private lateinit var doLogout: SessionManager

    /**
     * Set once in onCreate. The month checks and the picker's max year treat that moment as today,
     * even if the activity stays open past midnight.
     */
    private lateinit var calendarToday: Calendar
    /**
     * This month number is 1-based (January is 1), unlike Calendar.MONTH.
     */
    private var currentMonth: Int = 0
    private var currentYear: Int = 0
    /**
     * Also 1-based. It is compared with the picker's 0-based month plus one.
     */
    private var joiningMonth: Int = 0
    private var joiningYear: Int = 0
    private var daysInMonth: Int = 0
    private lateinit var monthPickerMenuItem: MenuItem

    private lateinit var binding: DashboardBinding
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    /**
     * fromDate and toDate are sent as fromdate/todate in year-month-day form with an unpadded
     * month. For example, month 3 gives Y-3-01.
     */
    private var fromDate: String = ""
    private var toDate: String = ""
    private var joiningDate: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DashboardBinding.inflate(layoutInflater)
        val view: View = binding.getRoot()
        setContentView(view)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Without a policy, lateinit fields such as adapter, presenter and calendarToday are never
        // set, so every later path that reads them must also check ItemListState.loaded, as
        // onOptionsItemSelected does.
        if (ItemListState.loaded) {

            // Calendar.MONTH is 0-based, so one is added to store a 1-based currentMonth.
            calendarToday = Calendar.getInstance()
            currentMonth = calendarToday.get(Calendar.MONTH) + 1
            currentYear = calendarToday.get(Calendar.YEAR)
            daysInMonth = calendarToday.getActualMaximum(Calendar.DAY_OF_MONTH)

            // FlagState.label is read as a date whose first two dash-separated parts are year and
            // month. A blank label or the literal text "null" takes the fallback, and a
            // non-numeric part makes toInt throw.
            if(FlagState.label.isNotEmpty() && FlagState.label != "null") {
                joiningDate = FlagState.label
                joiningYear = joiningDate.split("-")[0].toInt()
                joiningMonth = joiningDate.split("-")[1].toInt()
            } else {
                // Without a joining date, the picker's earliest allowed year is five years before
                // the current one.
                joiningMonth = 1
                joiningYear = (currentYear - 5)
            }

            listModel = ArrayList<AttendanceLogsModel>()
            listModelSort = ArrayList<AttendanceLogsModel>()
            listModelDate = ArrayList<AttendanceLogsModel>()
            presenter = AttendanceLogPresenter(this)
            doLogout = SessionManager(this)
            // The adapter keeps listModel, which is why later updates mutate that list rather than
            // replacing it.
            adapter = AttendanceLogsAdapter(this, listModel)
            val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
            binding.recyclerView.setLayoutManager(mLayoutManager)
            binding.recyclerView.setAdapter(adapter)
            // The first load runs from the first of the current month to today.
            toDate = AppUtils.getCurrentDate()
            fromDate = "$currentYear-$currentMonth-01"
            fetchAttendanceLogs()
            setupListeners()

        } else {
            showNoPolicyMessage()
        }

        // The beacon is sent on every creation, whether or not a policy is loaded.
        viewModel.beacon("track", "attendance-logs")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater: MenuInflater = menuInflater
        menuInflater.inflate(R.menu.month_picker_menu, menu)
        // The first item of month_picker_menu is kept in monthPickerMenuItem.
        monthPickerMenuItem = menu!!.getItem(0)
        return super.onCreateOptionsMenu(menu)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.monthPicker) {
            // The picker reads calendarToday and joiningYear, which onCreate sets only when a
            // policy is loaded.
            if (ItemListState.loaded) {
                showMonthPicker()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Puts all four header columns back to their inactive icon pair. Every sort click calls this
     * first, so only the clicked column ends up marked.
     */
    fun resetSortIcons() {
        binding.imageView3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_sort))
        binding.imageView7.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_arrow_upward0))
        binding.imageView1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_sort))
        binding.imageView5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_arrow_upward0))
        binding.imageView2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_sort))
        binding.imageView6.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_arrow_upward0))
        binding.imageView4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_sort))
        binding.imageView8.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_arrow_upward0))
    }

    fun showMonthPicker() {
        // The dialog's month is 0-based, so it opens on currentMonth - 1 and the callback compares
        // selectedMonth + 1. For example, with joiningMonth 4, picking index 2 in the joining year
        // gives 3 < 4, so a toast shows instead of loading. Years run from joiningYear to today's
        // year; future months of the current year pass here and are rejected in loadLogsForMonth.
        val monthPicker = MonthPickerDialog.Builder(
            this,
            { selectedMonth, selectedYear ->
                // Years other than the joining year load directly
                if (selectedYear != joiningYear) {
                    loadLogsForMonth(selectedYear, selectedMonth)
                } else {
                    // For joining year -> allow ONLY months >= joining month
                    if (selectedMonth + 1 >= joiningMonth) {
                        loadLogsForMonth(selectedYear, selectedMonth)
                    } else {
                        AppUtils.showToast(
                            this,
                            "No logs found before your joining date",
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            },
            currentYear,
            currentMonth - 1
        ).setMinYear(joiningYear)
            .setMaxYear(calendarToday.get(Calendar.YEAR)).build()
        monthPicker.show()
    }

    /**
     * Reveals the status banner that clearLogs later hides once a load succeeds.
     */
    fun showNoInternetView() {
        binding.headerBinding.statusContainer.setVisibility(View.VISIBLE)
    }

    override fun showAttendanceLogs(listAttendanceModel: List<AttendanceLogsModel>, listAttendanceModelSort: List<AttendanceLogsModel>, listAttendanceModelDate: List<AttendanceLogsModel>) {
        resetSortIcons()
        // The date column's arrow is shown active because the new lists arrive in their loaded
        // order.
        binding.imageView7.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_arrow_upward))
        // listModelDate is refilled in its loaded order below, so the date sort tag starts over.
        binding.section3.tag = null
        // All three lists are replaced together, so the sorts and the date toggle work on the same
        // fresh data.
        listModel.clear()
        listModelSort.clear()
        listModelDate.clear()
        listModel.addAll(listAttendanceModel)
        listModelSort.addAll(listAttendanceModelSort)
        listModelDate.addAll(listAttendanceModelDate)
        adapter.notifyDataSetChanged()
        // A successful load hides the no-internet banner if an earlier offline fetch showed it.
        clearLogs()
    }

    fun showNoPolicyMessage() {
        // The log list is hidden and the footer explains why no logs can be loaded.
        binding.section6.setVisibility(View.GONE)
        binding.footerBinding.policyContainer.setVisibility(View.VISIBLE)
        binding.footerBinding.policyIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.frown))
        binding.footerBinding.policyTitle.setText("There is no attendance policy assigned yet!")
        binding.footerBinding.policyMessage.setText("You can only view your attendance logs after a policy has been assigned")
    }

    override fun clearLogs() {
        binding.headerBinding.statusContainer.setVisibility(View.GONE)
    }

    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Error number "15" also ends the session through SessionManager; any other number only
        // shows the toast.
        if ((errorNumber == "15")) {
            doLogout.logoutAndRedirect()
        }
    }

    override fun showLoading() {
        binding.scrollView.setVisibility(View.VISIBLE)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun hideLoading() {
        binding.scrollView.setVisibility(View.GONE)
        // Stops the pull-to-refresh spinner as well, since a refresh may have started this load.
        binding.refreshLayout.setRefreshing(false)
    }

    override fun showLogList() {
        binding.section6.setVisibility(View.VISIBLE)
        binding.refreshLayout.setRefreshing(false)
    }

    override fun hideLogList() {
        binding.section6.setVisibility(View.GONE)
        binding.refreshLayout.setRefreshing(false)
    }

    override fun hideErrorView() {
        binding.section4.setVisibility(View.GONE)
    }

    override fun showErrorView() {
        binding.section4.setVisibility(View.VISIBLE)
    }

    fun isOnOrAfterJoiningDate(shiftdate: String): Boolean {
        // FlagState.label is passed as the start date, so END_DATE_GREATER means the shift date is
        // later than joining; equal dates also count.
        val date = AppUtils.compareDates(FlagState.label, shiftdate)
        return date == DateComparison.END_DATE_GREATER || date == DateComparison.DATE_EQUAL
    }

    fun loadLogsForMonth(selectedYear: Int, selectedMonth: Int) {
        // Both dates use the unpadded year-month-day form for AppUtils.compareDates. For example,
        // month index 5 builds Y-6-1, the first day of June.
        val dateEvaluate = "$selectedYear-${selectedMonth+1}-1"
        val dateEvaluate2 = "${calendarToday.get(Calendar.YEAR)}-${calendarToday.get(Calendar.MONTH)+1}-${calendarToday.get(Calendar.DAY_OF_MONTH)}"

        val date = AppUtils.compareDates(dateEvaluate, dateEvaluate2)
        // START_DATE_GREATER means the chosen month's first day is after today. Nothing is
        // fetched, and currentMonth, currentYear and the date range stay as they were.
        if (date == DateComparison.START_DATE_GREATER) {
            AppUtils.showToast(this, "No logs for future month", Toast.LENGTH_SHORT)
        } else {
            // Update with selected values
            currentMonth = selectedMonth + 1
            currentYear = selectedYear
            // For the month that contains today, the range ends today rather than at month end.
            if((calendarToday.get(Calendar.YEAR) == selectedYear) && (calendarToday.get(Calendar.MONTH) == selectedMonth)) {
                toDate = AppUtils.getCurrentDate()
            } else {
                val c = Calendar.getInstance()
                // Day 1 keeps the calendar inside the chosen month, so getActualMaximum gives that
                // month's length, for example 29 for February in a leap year.
                c.set(selectedYear, selectedMonth, 1)
                // Relies on currentYear and currentMonth already holding the chosen month, as set
                // at the start of this branch.
                toDate = "$currentYear-$currentMonth-${c.getActualMaximum(Calendar.DAY_OF_MONTH)}"
            }
            fromDate = "$currentYear-$currentMonth-01"
            fetchAttendanceLogs()
        }
    }

    /**
     * fromdate and todate come from the current range fields, so loadLogsForMonth must set both
     * before calling fetchAttendanceLogs. employeeid is filled from FormState.employeeName.
     */
    fun buildRequestParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("accesstypeid", 1)
        params.addProperty("employeeid", FormState.employeeName)
        params.addProperty("fromdate", fromDate)
        params.addProperty("todate", toDate)
        return params
    }

    fun fetchAttendanceLogs() {
        // When offline the presenter is not called, so no callback will stop the spinner; this
        // branch shows the banner and stops it here.
        if (AppUtils.isNetworkAvailable(this)) {
            presenter.loadAttendanceLogs(buildRequestParams())
        } else {
            showNoInternetView()
            binding.refreshLayout.setRefreshing(false)
        }
    }

    fun setupListeners() {
        // A pull-to-refresh reloads the same fromDate/toDate range.
        binding.refreshLayout.setOnRefreshListener { fetchAttendanceLogs() }

        // listModelDate is reversed in place on every click, so the shown order flips each time
        // whichever branch runs. The tag only chooses the icons and what the next click does.
        binding.section3.setOnClickListener {
            resetSortIcons()
            listModel.clear()
            if (binding.section3.tag == "1") {
                binding.section3.tag = "2"
                binding.imageView3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_double_arrow_upward0))
                binding.imageView7.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_arrow_upward0))
                listModelDate.reverse()
                listModel.addAll(listModelDate)
            } else {
                binding.section3.tag = "1"
                binding.imageView3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_sort))
                binding.imageView7.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_arrow_upward))
                listModelDate.reverse()
                listModel.addAll(listModelDate)
            }
            adapter.notifyDataSetChanged()
        }

        // A sorter is built from listModelSort on each click. Tag "1" shows sortByOrder1 and sets
        // "2"; any other tag, including none, shows sortByOrder2 and sets "1", so clicks
        // alternate.
        binding.section1.setOnClickListener {
            resetSortIcons()
            val sorter = AttendanceLogSorter(listModelSort)
            listModel.clear()
            if (binding.section1.tag === "1") {
                listModel.addAll(sorter.sortByOrder1())
                binding.section1.tag = "2"
                binding.imageView1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_double_arrow_upward0))
                binding.imageView5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_arrow_upward0))
            } else {
                listModel.addAll(sorter.sortByOrder2())
                binding.section1.tag = "1"
                binding.imageView1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_sort))
                binding.imageView5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_arrow_upward))
            }
            adapter.notifyDataSetChanged()
        }

        // This uses the same alternation as section1, with sortByOrder3 and sortByOrder4.
        binding.section2.setOnClickListener {
            resetSortIcons()
            val sorter = AttendanceLogSorter(listModelSort)
            listModel.clear()
            if (binding.section2.tag === "1") {
                listModel.addAll(sorter.sortByOrder3())
                binding.section2.tag = "2"
                binding.imageView2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_double_arrow_upward0))
                binding.imageView6.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_arrow_upward0))
            } else {
                listModel.addAll(sorter.sortByOrder4())
                binding.section2.tag = "1"
                binding.imageView2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_sort))
                binding.imageView6.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_arrow_upward))
            }
            adapter.notifyDataSetChanged()
        }

        // This uses the same alternation as section1, with sortByOrder5 and sortByOrder6.
        binding.section5.setOnClickListener {
            resetSortIcons()
            val sorter = AttendanceLogSorter(listModelSort)
            listModel.clear()
            if (binding.section5.tag === "1") {
                listModel.addAll(sorter.sortByOrder5())
                binding.section5.tag = "2"
                binding.imageView4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_double_arrow_upward0))
                binding.imageView8.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_arrow_upward0))
            } else {
                listModel.addAll(sorter.sortByOrder6())
                binding.section5.tag = "1"
                binding.imageView4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_sort))
                binding.imageView8.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_arrow_upward))
            }
            adapter.notifyDataSetChanged()
        }

        adapter.setOnItemClickListener(object : AttendanceLogsAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // position indexes listModel, the adapter's own list, so it matches the order on
                // screen. shiftdate must be non-null or !! throws.
                val isShiftDateOnOrAfterJoiningDate = isOnOrAfterJoiningDate(listModel[position].shiftdate!!)
                if (isShiftDateOnOrAfterJoiningDate) {
                    // isToday compares against AppUtils.getCurrentDate at click time, not against
                    // calendarToday.
                    val isToday = AppUtils.compareDates(listModel[position].shiftdate!!, AppUtils.getCurrentDate()) == DateComparison.DATE_EQUAL
                    AttendanceOptionsFragment.newInstance(listModel[position], isToday)
                        .show(supportFragmentManager, "Attendance Menu")
                } else {
                    AppUtils.showSnackbar(
                        binding.container,
                        "You cannot clock-in/out or apply for leave before your Date of Joining",
                        Snackbar.LENGTH_SHORT,
                        ContextCompat.getColor(applicationContext, R.color.snackbar_error_1)
                    )
                }
            }
        })

        // Retry repeats the fetch for the current range, which shows the banner again if still
        // offline.
        binding.headerBinding.retryButton.setOnClickListener { fetchAttendanceLogs() }
    }
}
