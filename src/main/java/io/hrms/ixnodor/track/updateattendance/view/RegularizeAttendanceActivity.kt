/*
 * Runs a screen for picking a past date and one of its shifts, then hands that shift's attendance
 * data to UpdateAttendaceActivity. When ItemListState.loaded is set, onCreate builds the lists and
 * adapters in initData and fills the approver list, either from the local database or through the
 * presenter, which answers in showApprovers. Choosing a date makes the presenter fetch attendance;
 * the answer arrives in showAttendance and fills the shift spinner. The action button packs the
 * chosen record into an UpdateAttendanceModel. When started for a result, it passes the returned
 * details back to its own caller.
 */
package io.hrms.ixnodor.track.updateattendance.view

import android.widget.Toast
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.applyleave.adapters.ApproverAdapter
import model2.ApprovesModel
import attendancemodel.AttendanceRecord
import attendancemodel.ShiftLabel
import attendancemodel.UpdateAttendanceModel
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import attendanceview.AttendanceView
import app.database.DatabaseHelper
import app.binding.ProfileBinding2
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.applyleave.view.ApproverListActivity
import java.util.Calendar
import app.approval2.SessionManager
import com.google.gson.JsonObject
import app.attendance5.AttendanceDetailPresenter
import session.FlagState
import session.FormState
import session.ItemListState
import shiftadapters.ShiftNameAdapter
import app.text.AppUtils

/**
 * Implements AttendanceView, so the presenter calls back into showLoading, hideLoading, showError,
 * showMessage, showApprovers and showAttendance.
 */
class RegularizeAttendanceActivity : AppCompatActivity(), AttendanceView {
    private lateinit var binding: ProfileBinding2
    private lateinit var presenter: AttendanceDetailPresenter
    private lateinit var arrayListApprover: ArrayList<ApprovesModel>
    private lateinit var arrayListLimited: ArrayList<ApprovesModel>
    private lateinit var arrayListOfShiftDetails: ArrayList<AttendanceRecord>
    private lateinit var arrayListShiftName: ArrayList<ShiftLabel>
    /**
     * Created in initData, but no code here reads or writes it afterwards.
     */
    private lateinit var objectList: ArrayList<Any>
    private lateinit var adapterShiftName: ShiftNameAdapter
    private lateinit var adapter: ApproverAdapter
    private lateinit var dbHelper: DatabaseHelper
    /**
     * Sets how many whole years before the current one the default lower date bound reaches.
     */
    private var yearsBack = 1
    private var forActivityResult = false
    private val requestCode = 1
    /**
     * Set to -1 here, and no code here changes it.
     */
    private var selectedApproverIndex = -1
    private lateinit var calendar: Calendar
    /**
     * Holds the date last chosen in the picker, with a 0-based month as Calendar uses. The picker
     * opens on this date when the text view has no tag yet.
     */
    private var selectedYear = -1
    private var selectedMonth = -1
    private var selectedDay = -1
    private lateinit var doLogout: SessionManager
    /**
     * Sets the most approvers shown in the header list; any beyond this are reached through the
     * view-more link.
     */
    private val maxVisibleApprovers = 3
    private var todayDate = ""
    private var minDate = ""
    private lateinit var materialDialog: MaterialDialog

    /**
     * Hides the scroll view and shows only the empty state. onCreate calls it when
     * ItemListState.loaded is false.
     */
    fun showNoPolicyMessage() {
        binding.scrollView.visibility = View.GONE
        binding.footerInclude.emptyLayout.visibility = View.VISIBLE
        binding.footerInclude.iconImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_mark))
        binding.footerInclude.titleText.text = "There is no attendance policy assigned yet!"
        binding.footerInclude.subtitleText.text = "You can only view your attendance logs after a policy has been assigned"
    }

    /**
     * Refills the existing lists in place rather than replacing them, because adapterShiftName
     * holds arrayListShiftName by reference. The "Select Shift" entry added in initData is cleared
     * here too. Spinner positions later index arrayListOfShiftDetails, so both lists are expected
     * to keep the same order.
     */
    override fun showAttendance(arrayListOfShiftDetails: ArrayList<AttendanceRecord>, arrayListShiftName: ArrayList<ShiftLabel>) {
        this.arrayListOfShiftDetails.clear()
        this.arrayListShiftName.clear()
        this.arrayListOfShiftDetails.addAll(arrayListOfShiftDetails)
        this.arrayListShiftName.addAll(arrayListShiftName)
        adapterShiftName.notifyDataSetChanged()
    }

    /**
     * Needs binding already inflated, because it attaches the spinner adapter. It must run before
     * updateLimitedApprovers, which uses arrayListLimited.
     */
    fun initData() {
        calendar = Calendar.getInstance()
        selectedYear = calendar.get(Calendar.YEAR)
        selectedMonth = calendar.get(Calendar.MONTH)
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar months are 0-based, hence the +1, and no zero padding is added. Month index 2
        // and day 5 end the string in "-3-5".
        todayDate = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
        // With yearsBack at 1, this is January 1 of the previous year, in the same unpadded
        // year-month-day form.
        minDate = "${calendar.get(Calendar.YEAR) - yearsBack}-1-1"
        presenter = AttendanceDetailPresenter(this)
        doLogout = SessionManager(this)
        dbHelper = DatabaseHelper(this)
        arrayListShiftName = ArrayList()
        val shiftLabel = ShiftLabel("-1", "Select Shift")
        // A placeholder that the spinner shows until the first showAttendance replaces the list.
        arrayListShiftName.add(shiftLabel)
        arrayListApprover = ArrayList()
        arrayListOfShiftDetails = ArrayList()
        objectList = ArrayList()
        arrayListLimited = ArrayList()
        adapterShiftName = ShiftNameAdapter(this, R.layout.spinner_text_view, arrayListShiftName)
        binding.spinner.adapter = adapterShiftName
    }

    /**
     * Dismisses the dialog made by the latest showLoading. Calling it before any showLoading would
     * throw, since materialDialog is lateinit.
     */
    override fun hideLoading() {
        materialDialog.dismiss()
    }

    /**
     * Each call builds and shows a new non-cancelable progress dialog and overwrites
     * materialDialog. A second call without hideLoading leaves the earlier dialog without a
     * reference.
     */
    override fun showLoading() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.str_pleasewait)
            .content(R.string.str_loading)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Only error number "15" ends the session through SessionManager. Every other error just
        // shows the toast.
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    override fun showMessage(message: String) {
        AppUtils.showSnackbar(binding.root, message, Snackbar.LENGTH_SHORT, ContextCompat.getColor(this, R.color.red))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Updates the visible subset and then stores every approver through dbHelper. The next
     * onCreate then finds them cached and skips the fetch. Each field is force-unwrapped, so any
     * null field throws.
     */
    override fun showApprovers(list: ArrayList<ApprovesModel>) {
        arrayListApprover.clear()
        arrayListApprover.addAll(list)
        updateLimitedApprovers(list)
        for (i in list.indices) {
            dbHelper.saveApprover(
                arrayListApprover[i].employeeId!!, arrayListApprover[i].employeeName!!,
                arrayListApprover[i].employeeCode!!, arrayListApprover[i].imagePath!!,
                arrayListApprover[i].callingCode!!, arrayListApprover[i].primaryMobile!!,
                arrayListApprover[i].designationId!!, arrayListApprover[i].designationName!!,
                arrayListApprover[i].levelId!!, arrayListApprover[i].approverWorkflowType!!
            )
        }
    }

    override fun onActivityResult(resultRequestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only the request started by the action button with requestCode 1. On success it
        // returns the same "details" model to this activity's caller and closes.
        if (resultRequestCode == requestCode && resultCode == RESULT_OK) {
            // The typed getParcelableExtra overload exists only from API 33. Older versions use
            // the untyped call with a safe cast.
            val `object` = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data!!.getParcelableExtra("details", UpdateAttendanceModel::class.java)
            } else {
                data!!.getParcelableExtra<Parcelable>("details") as? UpdateAttendanceModel
            }
            val details = `object` as UpdateAttendanceModel
            val result = Intent()
            result.putExtra("details", details)
            setResult(RESULT_OK, result)
            finish()
        }
        super.onActivityResult(resultRequestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        // When ItemListState.loaded is false, initData never runs, so the lateinit fields stay
        // unset. Only the no-policy message is shown in that case.
        if (ItemListState.loaded) {
            // initData must come first, because later steps use presenter, dbHelper and the lists
            // it creates.
            initData()
            setClickListeners()
            // Created before loadApprovers or showApprovers can run, because
            // updateLimitedApprovers calls adapter.notifyDataSetChanged.
            adapter = ApproverAdapter(this, arrayListLimited)
            // Set by the caller when it wants the edited details returned; checked again when the
            // action button starts the next screen.
            forActivityResult = intent.getBooleanExtra("foractivityresult", false)
            val mLayoutManager = LinearLayoutManager(this)
            binding.headerInclude.approversList.setHasFixedSize(true)
            binding.headerInclude.approversList.layoutManager = mLayoutManager
            binding.headerInclude.approversList.adapter = adapter
            // Approvers are fetched from the server only when none are cached locally
            if (dbHelper.getApprovers(2).size <= 0) {
                presenter.fetchApprovers(buildApproverParams())
            } else {
                loadApprovers()
            }
        } else {
            showNoPolicyMessage()
        }
    }

    /**
     * The tag holds the last picked date as year-month-day with a 1-based month. The month is
     * lowered by one for the dialog, so a tag ending "-3-5" opens on month index 2, day 5.
     */
    fun showDatePicker(textView: TextView, isCompOff: Boolean, shiftDate: String) {
        val date = textView.tag.toString().trim()
        if (date.isEmpty()) {
            createDatePickerDialog(textView, selectedYear, selectedMonth, selectedDay, isCompOff, shiftDate)
        } else {
            val dateSplittedArray = date.split("-")
            createDatePickerDialog(textView, dateSplittedArray[0].toInt(), dateSplittedArray[1].toInt() - 1, dateSplittedArray[2].toInt(), isCompOff, shiftDate)
        }
    }

    fun buildApproverParams(): JsonObject {
        val requestParams = JsonObject()
        // Uses the same workflow type 2 that onCreate and loadApprovers pass to getApprovers.
        requestParams.addProperty("workflowfortypeid", 2)
        requestParams.addProperty("withadmin", true)
        requestParams.addProperty("employeeid", FormState.source)
        return requestParams
    }

    fun buildShiftDateParams(): JsonObject {
        val requestParams = JsonObject()
        // Sends the raw year-month-day tag, not the formatted text shown to the user.
        requestParams.addProperty("shiftdate", binding.textViewSelectDate.tag.toString())
        return requestParams
    }

    fun loadApprovers() {
        // Replaces the field with the list read from the database rather than filling it in place.
        // The view-more click reads the field when tapped, so it sees this list.
        arrayListApprover = dbHelper.getApprovers(2)
        updateLimitedApprovers(arrayListApprover)
    }

    fun updateLimitedApprovers(arrayListApprover: ArrayList<ApprovesModel>) {
        arrayListLimited.clear()
        // Five approvers give count 3: the link reads "View 2 more approvers" and the first three
        // are copied. Three or fewer copy all of them and leave the link as it was.
        val count = if (arrayListApprover.size <= maxVisibleApprovers) {
            arrayListApprover.size
        } else {
            binding.headerInclude.viewMoreText.text = "View ${arrayListApprover.size - maxVisibleApprovers} more approvers"
            binding.headerInclude.viewMoreText.visibility = View.VISIBLE
            binding.headerInclude.viewMoreDivider.visibility = View.VISIBLE
            maxVisibleApprovers
        }
        for (i in 0..count - 1) {
            arrayListLimited.add(arrayListApprover[i])
        }
        adapter.notifyDataSetChanged()
    }

    fun setClickListeners() {
        // Passes an empty shift date, so the picker uses the stored-start-date or minDate range up
        // to yesterday.
        binding.bodyLayout.setOnClickListener { showDatePicker(binding.textViewSelectDate, false, "") }
        binding.headerInclude.viewMoreText.setOnClickListener {
            val viewMoreApprovers = Intent(this@RegularizeAttendanceActivity, ApproverListActivity::class.java)
            viewMoreApprovers.putExtra("approverList", arrayListApprover)
            startActivity(viewMoreApprovers)
        }
        binding.actionButton.setOnClickListener {
            val date = binding.textViewSelectDate.text.toString().trim()
            // The presenter checks the displayed date text; nothing happens unless it accepts it.
            if (presenter.validateShiftDate(date)) {
                val updateAttendanceIntent = Intent(this@RegularizeAttendanceActivity, UpdateAttendaceActivity::class.java)
                // The spinner position picks the record. If no record sits at that index, for
                // example before any attendance has loaded, the click does nothing.
                val selectedShiftData = arrayListOfShiftDetails.getOrNull(binding.spinner.selectedItemPosition) ?: return@setOnClickListener
                val formattedShiftDate = AppUtils.formatDateForDisplay(selectedShiftData.shiftDate!!)
                // Missing clock-in or clock-out dates and times become empty strings instead of
                // being formatted.
                val formattedClockInDate = if (!selectedShiftData.inDate.isNullOrEmpty()) AppUtils.formatDateForDisplay(selectedShiftData.inDate) else ""
                val formattedClockOutDate = if (!selectedShiftData.outDate.isNullOrEmpty()) AppUtils.formatDateForDisplay(selectedShiftData.outDate) else ""
                val formattedClockInTime = if (!selectedShiftData.inTime.isNullOrEmpty()) AppUtils.toTwelveHourTime(selectedShiftData.inTime) else ""
                val formattedClockOutTime = if (!selectedShiftData.outTime.isNullOrEmpty()) AppUtils.toTwelveHourTime(selectedShiftData.outTime) else ""
                // Each field goes in both display-formatted and raw form. The shift date comes
                // from a force-unwrapped value, so a null shiftDate throws here.
                val `object` = UpdateAttendanceModel(selectedShiftData.shiftName, formattedShiftDate,
                    selectedShiftData.shiftDate, formattedClockInDate, selectedShiftData.inDate,
                    formattedClockOutDate, selectedShiftData.outDate, formattedClockInTime,
                    selectedShiftData.inTime, formattedClockOutTime, selectedShiftData.outTime,
                    "", "0", "", selectedShiftData.shiftId, selectedShiftData.startDateTime,
                    selectedShiftData.endDateTime, selectedShiftData.isOvernight)
                updateAttendanceIntent.putExtra("attendanceactiondata", `object`)
                updateAttendanceIntent.putExtra("shiftdetails", selectedShiftData)
                if (forActivityResult) {
                    updateAttendanceIntent.putExtra("foractivityresult", forActivityResult)
                    // The result comes back to onActivityResult under requestCode 1.
                    startActivityForResult(updateAttendanceIntent, requestCode)
                } else {
                    startActivity(updateAttendanceIntent)
                }
            }
        }
    }

    fun createDatePickerDialog(textView: TextView, year: Int, month: Int, dayOfMonth: Int, isCompOff: Boolean, shiftDate: String) {
        val mDatePickerDialog = DatePickerDialog(this@RegularizeAttendanceActivity, { view, year, monthOfYear, dayOfMonth ->
            textView.tag = (year.toString() + "-" + (monthOfYear + 1) + "-" + dayOfMonth)
            selectedYear = year
            selectedMonth = monthOfYear
            selectedDay = dayOfMonth
            textView.text = AppUtils.formatDateForDisplay(year.toString() + "-" + (monthOfYear + 1) + "-" + dayOfMonth)
            // Only the main date field triggers an attendance fetch; the fetched data comes back
            // through showAttendance.
            if (textView == binding.textViewSelectDate) {
                presenter.fetchAttendance(buildShiftDateParams())
            }
        }, year, month, dayOfMonth)
        // With a shift date the range is limited to that day (one more day when isCompOff is set);
        // otherwise it runs from the stored start date (or minDate) up to yesterday
        if (shiftDate.isNotEmpty()) {
            if (isCompOff) {
                mDatePickerDialog.datePicker.minDate = AppUtils.parseDateToMillis(shiftDate + " 00:00:00")
                mDatePickerDialog.datePicker.maxDate = AppUtils.parseDateToMillis(AppUtils.addDays(shiftDate, 1) + " 00:00:00")
            } else {
                mDatePickerDialog.datePicker.minDate = AppUtils.parseDateToMillis(shiftDate + " 00:00:00")
                mDatePickerDialog.datePicker.maxDate = AppUtils.parseDateToMillis(shiftDate + " 00:00:00")
            }
        } else {
            val minAllowedDate = FlagState.label
            // FlagState.label may hold the literal text "null", which is treated the same as
            // empty.
            if (!minAllowedDate.isEmpty() && minAllowedDate != "null") {
                mDatePickerDialog.datePicker.minDate = AppUtils.parseDateToMillis(minAllowedDate + " 00:00:00")
                // The upper bound is the day before today, so the current day cannot be picked.
                mDatePickerDialog.datePicker.maxDate = AppUtils.parseDateToMillis(AppUtils.addDaysTo(todayDate, -1) + " 00:00:00")
            } else {
                mDatePickerDialog.datePicker.minDate = AppUtils.parseDateToMillis(minDate + " 00:00:00")
                mDatePickerDialog.datePicker.maxDate = AppUtils.parseDateToMillis(AppUtils.addDaysTo(todayDate, -1) + " 00:00:00")
            }
        }
        mDatePickerDialog.show()
    }
}
