/*
 * Shows a form for correcting one day's clock-in and clock-out for a shift and sends the
 * correction to approvers. onCreate loads approvers from the local database, or from the presenter
 * when none are cached. It then asks for work request types, and once they arrive, fetches the
 * shift record that pre-fills the form. Every date and time view keeps two values: the text shown
 * to the user and a tag holding the machine format (unpadded "y-M-d" dates, 24-hour "HH:mm:ss"
 * times). Validation and the submitted JSON read those tags.
 */
package io.hrms.ixnodor.track.updateattendance.view

import adapter.WorkTypeAdapter
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.applyleave.adapters.ApproverAdapter
import app.attendance5.ShiftAttendancePresenter
import com.google.android.material.snackbar.Snackbar
import attendanceview.AttendanceView2
import app.database.DatabaseHelper
import app.binding.EditFormBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.applyleave.view.ApproverListActivity
import app.approval2.SessionManager
import com.afollestad.materialdialogs.MaterialDialog
import model2.ApprovesModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import session.FlagState
import session.FormState
import attendancemodel.AttendanceRecord
import app.text.AppUtils
import app.worktype.WorkTypeRequestModel
import java.util.Calendar

class UpdateAttendanceSingleDayActivity : AppCompatActivity(), AttendanceView2 {

    /**
     * Number of years before the current year used for the earliest selectable date when no shift
     * date or FlagState.label bounds the date picker.
     */
    private var yearsBack = 1
    /**
     * Last date chosen in any date picker, with a 0-based month as Calendar uses. It starts as
     * today and seeds a picker whose field has no tag yet.
     */
    private var selectedYear = -1
    private var selectedMonth = -1
    private var selectedDay = -1

    /**
     * Appended to "y-M-d" dates so AppUtils.parseDateToMillis receives a full date-time at
     * midnight.
     */
    private var timeSuffix = " 00:00:00"
    private var today = ""
    private var minDate = ""
    private var shiftDate = ""
    private var displayShiftDate = ""
    /**
     * Shift timing id from the launching intent. It is passed to fetchShiftAttendance and sent as
     * "shifttimingid" on submit.
     */
    private var norriRixId = ""

    private val maxVisibleApprovers = 3

    private var selectedHour = 0
    private var selectedMinute = 0
    private var isOvernightShift = false

    private lateinit var calendar: Calendar
    private lateinit var materialDialog: MaterialDialog
    private lateinit var dbHelper: DatabaseHelper
    private lateinit var arrayListLimitedApprovers: ArrayList<ApprovesModel>
    private lateinit var arrayListApprover: ArrayList<ApprovesModel>
    private lateinit var arrayListWorkRequestType: ArrayList<WorkTypeRequestModel>
    private lateinit var doLogout: SessionManager
    private lateinit var presenter: ShiftAttendancePresenter
    private lateinit var adapterWorkTypeRequest: WorkTypeAdapter
    private lateinit var adapter: ApproverAdapter
    private lateinit var binding: EditFormBinding

    private var clockInDate = ""
    private var clockOutDate = ""
    private var clockInTime = ""
    private var clockOutTime = ""
    /**
     * Bounds of the allowed clock window, set only in bindShiftDetails. They stay empty until
     * shift details arrive and are passed to the presenter's validation.
     */
    private var earliestClockIn = ""
    private var latestClockOut = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)

        arrayListApprover = ArrayList()
        arrayListLimitedApprovers = ArrayList()
        arrayListWorkRequestType = ArrayList()
        dbHelper = DatabaseHelper(this)
        doLogout = SessionManager(this)
        presenter = ShiftAttendancePresenter(this)

        shiftDate = intent.getStringExtra("shiftdate") ?: ""
        displayShiftDate = AppUtils.formatDateForDisplay(shiftDate)
        norriRixId = intent.getStringExtra("shifttimingid") ?: ""

        calendar = Calendar.getInstance()
        selectedYear = calendar.get(Calendar.YEAR)
        selectedMonth = calendar.get(Calendar.MONTH)
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH)

        val c = Calendar.getInstance()
        // Unpadded "y-M-d" with a 1-based month; addDaysTo(today, -1) gives the latest date
        // selectable when no shift date is known.
        today = "${c.get(Calendar.YEAR)}-${c.get(Calendar.MONTH) + 1}-${c.get(Calendar.DAY_OF_MONTH)}"
        // Earliest selectable date: January 1st, yearsBack years ago
        minDate = "${calendar.get(Calendar.YEAR) - yearsBack}-1-1"

        adapter = ApproverAdapter(this, arrayListLimitedApprovers)
        val layoutManager = LinearLayoutManager(this)
        binding.headerBinding.recycler.setHasFixedSize(true)
        binding.headerBinding.recycler.layoutManager = layoutManager
        binding.headerBinding.recycler.adapter = adapter

        adapterWorkTypeRequest = WorkTypeAdapter(this, R.layout.spinner_item, arrayListWorkRequestType)
        binding.spinner.adapter = adapterWorkTypeRequest

        // Workflow type 2 matches "workflowfortypeid" in buildApproverParams. A non-empty cache
        // skips the network call, and showApprovers fills that cache after a fetch.
        val localCount = dbHelper.getApprovers(2).size
        if (localCount <= 0) {
            presenter.fetchApprovers(buildApproverParams())
        } else {
            loadApproversFromDb()
        }

        setupClickListeners()
        presenter.loadWorkRequestTypes(buildWorkLocationParams())
    }

    /**
     * Replaces the approver list with the cached rows; submit sends every entry as a recipient.
     */
    fun loadApproversFromDb() {
        arrayListApprover = dbHelper.getApprovers(2)
        showLimitedApprovers(arrayListApprover)
    }

    /**
     * Copies at most maxVisibleApprovers entries into the list the RecyclerView shows. For
     * example, 5 approvers show the first 3 and the link "View 2 more approvers"; 2 approvers show
     * both and leave the link as it is.
     */
    fun showLimitedApprovers(arrayListApprover: ArrayList<ApprovesModel>) {
        arrayListLimitedApprovers.clear()
        var limit = maxVisibleApprovers
        if (arrayListApprover.size <= maxVisibleApprovers) {
            limit = arrayListApprover.size
        } else {
            binding.headerBinding.emptyText.text = "View ${arrayListApprover.size - maxVisibleApprovers} more approvers"
            binding.headerBinding.emptyText.visibility = View.VISIBLE
            binding.headerBinding.placeholder.visibility = View.VISIBLE
        }
        arrayListLimitedApprovers.addAll(arrayListApprover.take(limit))
        adapter.notifyDataSetChanged()
    }

    fun setupClickListeners() {
        binding.saveButton.setOnClickListener {
            // Disabled so the form can't be sent twice. It is re-enabled here when validation
            // fails, or by hideLoading after the request.
            binding.saveButton.isEnabled = false
            val approverCount = arrayListApprover.size
            // Reads the tags, not the display text, so the presenter gets "y-M-d" dates and
            // "HH:mm:ss" times.
            val clockInDate = binding.textViewclockinSelectDate.tag.toString()
            val clockOutDate = binding.textViewclockoutSelectDate.tag.toString()
            val clockInTime = binding.editTextClockInTime.tag.toString()
            val clockOutTime = binding.editTextClockOut.tag.toString()
            val workLocationIndex = binding.spinner.selectedItemPosition
            val comment = binding.textInput.text.toString().trim()

            // The presenter decides validity using the approver count, the chosen fields and the
            // shift window from bindShiftDetails.
            val isValid = presenter.validateAttendanceRequest(
                approverCount, clockInDate, clockOutDate, clockInTime, clockOutTime,
                workLocationIndex, comment, shiftDate, earliestClockIn,
                latestClockOut, isOvernightShift
            )

            if (isValid) {
                // Submission goes through the presenter; success comes back through
                // onRequestSubmitted.
                presenter.loadAttendanceOptions(buildSubmitParams())
            } else {
                binding.saveButton.isEnabled = true
            }
        }

        binding.leftLayout.setOnClickListener {
            pickDateForField(binding.textViewclockinSelectDate, isOvernightShift, shiftDate)
        }

        binding.rightLayout.setOnClickListener {
            pickDateForField(binding.textViewclockoutSelectDate, isOvernightShift, shiftDate)
        }

        binding.editTextClockInTime.setOnClickListener {
            pickTimeForField(binding.editTextClockInTime, null)
        }

        binding.editTextClockOut.setOnClickListener {
            pickTimeForField(binding.editTextClockOut, binding.editTextClockInTime)
        }

        binding.headerBinding.emptyText.setOnClickListener {
            // The full approver list goes to the other screen, not the shortened one shown here.
            val intent = Intent(this, ApproverListActivity::class.java)
            intent.putExtra("approverList", arrayListApprover)
            startActivity(intent)
        }
    }

    fun pickDateForField(textView: TextView, isOvernight: Boolean, shiftDate: String) {
        // An empty tag opens the picker at the last chosen date. Otherwise the "y-M-d" tag is
        // split, and its 1-based month drops by 1 for the picker; "2-3-7" opens at month index 2.
        val dateText = textView.tag.toString().trim()
        if (dateText.isEmpty()) {
            showDatePicker(textView, selectedYear, selectedMonth, selectedDay, isOvernight, shiftDate)
        } else {
            val date = dateText.split("-")
            showDatePicker(
                textView, date[0].toInt(), date[1].toInt() - 1, date[2].toInt(),
                isOvernight, shiftDate
            )
        }
    }

    fun showDatePicker(textView: TextView, year: Int, month: Int, day: Int, isOvernight: Boolean, shiftDate: String) {
        val picker = DatePickerDialog(this, { _, y, m, d ->
            textView.tag = "$y-${m + 1}-$d"
            selectedYear = y
            selectedMonth = m
            selectedDay = d
            textView.text = AppUtils.formatDateForDisplay("$y-${m + 1}-$d")
        }, year, month, day)

        // With a shift date, a normal shift limits the picker to that single day. An overnight
        // shift allows that day or the next. Without a shift date, the range runs from
        // FlagState.label, or minDate when the label is empty or the text "null", up to yesterday.
        if (shiftDate.isNotEmpty()) {
            // Overnight shifts may end on the day after the shift date
            if (isOvernight) {
                picker.datePicker.minDate = AppUtils.parseDateToMillis(shiftDate + timeSuffix)
                picker.datePicker.maxDate = AppUtils.parseDateToMillis(AppUtils.addDays(shiftDate, 1) + timeSuffix)
            } else {
                picker.datePicker.minDate = AppUtils.parseDateToMillis(shiftDate + timeSuffix)
                picker.datePicker.maxDate = AppUtils.parseDateToMillis(shiftDate + timeSuffix)
            }
        } else {
            val startDate = FlagState.label
            if (startDate.isNotEmpty() && startDate != "null") {
                picker.datePicker.minDate = AppUtils.parseDateToMillis(startDate + timeSuffix)
                picker.datePicker.maxDate = AppUtils.parseDateToMillis(AppUtils.addDaysTo(today, -1) + timeSuffix)
            } else {
                picker.datePicker.minDate = AppUtils.parseDateToMillis(minDate + timeSuffix)
                picker.datePicker.maxDate = AppUtils.parseDateToMillis(AppUtils.addDaysTo(today, -1) + timeSuffix)
            }
        }
        picker.show()
    }

    fun pickTimeForField(editText: EditText, earlierField: EditText?) {
        // An empty tag opens the clock at 00:00. Otherwise hour and minute come from the first two
        // parts of the "HH:mm:ss" tag.
        val timeText = editText.tag.toString().trim()
        if (timeText.isEmpty()) {
            showTimePicker(editText, 0, 0, earlierField)
        } else {
            val time = timeText.split(":")
            showTimePicker(editText, time[0].toInt(), time[1].toInt(), earlierField)
        }
    }

    fun showTimePicker(editText: EditText, hour: Int, minute: Int, earlierField: EditText?) {
        TimePickerDialog(this, { _, h, min ->
            // Convert the 24-hour value to a 12-hour display value
            var hr = 0
            var amPm = "PM"
            // Hour 0 becomes 12 AM, 1–11 stay AM, 12 stays 12 PM, and 13–23 drop by 12 to PM. Hour
            // 13, minute 5 displays "01:05 PM" and tags "13:05:00".
            when {
                h > 12 -> hr = h - 12
                h == 0 -> { hr = h + 12; amPm = "AM" }
                h == 12 -> hr = h
                else -> { hr = h; amPm = "AM" }
            }
            selectedHour = hr
            selectedMinute = min
            // The tag keeps the 24-hour value, which validation and submit read; the 12-hour form
            // is for display only.
            val timeValue = "${AppUtils.padTwoDigits(h)}:${AppUtils.padTwoDigits(min)}:00"
            val displayTime = "${AppUtils.padTwoDigits(hr)}:${AppUtils.padTwoDigits(min)} $amPm"
            editText.setText(displayTime)
            editText.tag = timeValue
        }, hour, minute, false).show()
    }

    override fun showShiftDetails(arrayListOfShiftDetails: ArrayList<AttendanceRecord>) {
        // Only the first shift entry is shown
        val iterator = arrayListOfShiftDetails.iterator()
        if (iterator.hasNext()) {
            bindShiftDetails(iterator.next())
        }
    }

    /**
     * Fills every form field from one attendance record and sets isOvernightShift and the clock
     * window used by validation. The buffers are "h:m" strings. A start buffer of "01:30" moves
     * earliestClockIn 1 hour 30 minutes before startDateTime, and the end buffer moves
     * latestClockOut forward by the same rule. The !! calls mean a record missing either buffer,
     * startDateTime or endDateTime throws.
     */
    fun bindShiftDetails(it: AttendanceRecord) {
        isOvernightShift = it.isOvernight
        val startTime = it.bufferBeforeStart!!.split(":")
        val endTime = it.bufferAfterEnd!!.split(":")
        // Allowed clock-in/out window around the shift timings
        earliestClockIn = AppUtils.addHoursMinutes(
            it.startDateTime!!,
            -startTime[0].toInt(),
            -startTime[1].toInt()
        )
        latestClockOut = AppUtils.addHoursMinutes(
            it.endDateTime!!,
            endTime[0].toInt(),
            endTime[1].toInt()
        )

        binding.label6.text = "${AppUtils.toTwelveHourTime(it.startDateTime)}-${AppUtils.toTwelveHourTime(it.endDateTime)}"
        val date1 = if (!it.inDate.isNullOrEmpty()) AppUtils.formatDateForDisplay(it.inDate) else ""
        val date2 = if (!it.outDate.isNullOrEmpty()) AppUtils.formatDateForDisplay(it.outDate) else ""
        val time1 = if (!it.inTime.isNullOrEmpty()) AppUtils.toTwelveHourTime(it.inTime) else ""
        val time2 = if (!it.outTime.isNullOrEmpty()) AppUtils.toTwelveHourTime(it.outTime) else ""
        val shiftInfo = "${it.shiftName} (${AppUtils.toTwelveHourTime(it.startDateTime)} - ${AppUtils.toTwelveHourTime(it.endDateTime)})"

        binding.label5.text = shiftInfo
        // The tag holds the raw shift date from the intent; the text holds its display form.
        binding.label4.text = displayShiftDate
        binding.label4.tag = shiftDate

        // With no recorded in-date, clock-in falls back to the record's own shiftDate. Clock-out
        // falls back to the intent's shiftDate instead.
        if (date1.isEmpty()) {
            binding.textViewclockinSelectDate.text = displayShiftDate
            binding.textViewclockinSelectDate.tag = it.shiftDate
            clockInDate = it.shiftDate!!
        } else {
            binding.textViewclockinSelectDate.text = date1
            binding.textViewclockinSelectDate.tag = it.inDate
            clockInDate = it.inDate!!
        }
        if (date2.isEmpty()) {
            binding.textViewclockoutSelectDate.text = displayShiftDate
            binding.textViewclockoutSelectDate.tag = shiftDate
            clockOutDate = shiftDate
        } else {
            binding.textViewclockoutSelectDate.text = date2
            binding.textViewclockoutSelectDate.tag = it.outDate
            clockOutDate = it.outDate!!
        }

        // With neither time recorded, both fields take the shift's start and end. Otherwise a
        // recorded in-time is used, or the shift start. A recorded out-time is used, or the
        // clock-out text is cleared while its tag stays unchanged. The literal "null" counts as no
        // time.
        if (time1.isBlank() && time2.isBlank()) {
            binding.editTextClockInTime.setText(AppUtils.toTwelveHourTime(it.startDateTime))
            binding.editTextClockInTime.tag = it.startDateTime
            clockInTime = it.startDateTime
            binding.editTextClockOut.setText(AppUtils.toTwelveHourTime(it.endDateTime))
            binding.editTextClockOut.tag = it.endDateTime
            clockOutTime = it.endDateTime
        } else {
            if (time1.isNotBlank() && time1 != "null") {
                binding.editTextClockInTime.setText(time1)
                binding.editTextClockInTime.tag = it.inTime
                clockInTime = it.inTime!!
            } else {
                binding.editTextClockInTime.setText(AppUtils.toTwelveHourTime(it.startDateTime))
                binding.editTextClockInTime.tag = it.startDateTime
                clockInTime = it.startDateTime
            }
            if (time2.isNotBlank() && time2 != "null") {
                binding.editTextClockOut.setText(time2)
                binding.editTextClockOut.tag = it.outTime
                clockOutTime = it.outTime!!
            } else {
                binding.editTextClockOut.setText("")
            }
        }
    }

    override fun hideLoading() {
        // Assumes showLoading ran first, since materialDialog is only assigned there. Re-enables
        // save for the next attempt.
        materialDialog.dismiss()
        binding.saveButton.isEnabled = true
    }

    override fun showLoading() {
        // Non-cancelable and indeterminate, so the user waits until hideLoading dismisses it.
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.str_processing)
            .content(R.string.str_please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun showWorkRequestTypes(arrayListWorkRequestType: ArrayList<WorkTypeRequestModel>) {
        this.arrayListWorkRequestType.clear()
        this.arrayListWorkRequestType.addAll(arrayListWorkRequestType)
        adapterWorkTypeRequest.notifyDataSetChanged()
        // Shift details load only after work request types arrive, so the spinner is already
        // filled when the form is bound.
        presenter.fetchShiftAttendance(buildWorkTypeParams(), norriRixId)
    }

    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Error number "15" also signs the user out through SessionManager after the toast.
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    override fun onRequestSubmitted() {
        AppUtils.showToast(this, "Your request is submitted", Toast.LENGTH_SHORT)
        // Closes the form once the presenter reports success.
        finish()
        overridePendingTransition(R.anim.pull_in_left, R.anim.pull_out_right)
    }

    override fun showMessage(message: String) {
        AppUtils.showSnackbar(
            binding.updateAttendanceContainer, message, Snackbar.LENGTH_SHORT,
            ContextCompat.getColor(this, R.color.snackbar_text)
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Replaces the stored list, shows up to maxVisibleApprovers, and saves each approver to the
     * database so later launches take the cached path in onCreate. The !! calls throw if any
     * approver field is null, which can stop saving part way through the list.
     */
    override fun showApprovers(arrayListofApprover: ArrayList<ApprovesModel>) {
        arrayListApprover.clear()
        arrayListApprover.addAll(arrayListofApprover)
        showLimitedApprovers(arrayListofApprover)
        for (approver in arrayListofApprover) {
            dbHelper.saveApprover(
                approver.employeeId!!, approver.employeeName!!, approver.employeeCode!!,
                approver.imagePath!!, approver.callingCode!!, approver.primaryMobile!!,
                approver.designationId!!, approver.designationName!!, approver.levelId!!,
                approver.approverWorkflowType!!
            )
        }
    }

    fun buildApproverParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("workflowfortypeid", 2)
        params.addProperty("withadmin", true)
        // FormState.employeeName is what each request sends as "employeeid".
        params.addProperty("employeeid", FormState.employeeName)
        return params
    }

    fun buildWorkTypeParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("shiftdate", shiftDate)
        return params
    }

    fun buildWorkLocationParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("employeeid", FormState.employeeName)
        params.addProperty("shiftdate", shiftDate)
        Log.d("req-worklocation", params.toString())
        return params
    }

    /**
     * Builds the submit body from the view tags, not the display text. It holds one attendance
     * entry and one recipient per approver in arrayListApprover, with each approver's level.
     * "workrequesttypeid" takes the spinner's selected position.
     */
    fun buildSubmitParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("employeeid", FormState.employeeName)
        params.addProperty("requesttypeid", "3")
        params.addProperty("sendersourceid", "2")

        val attendanceArray = JsonArray()
        val attendance = JsonObject()
        attendance.addProperty("shiftdate", shiftDate)
        attendance.addProperty("intime", binding.editTextClockInTime.tag.toString())
        attendance.addProperty("indate", binding.textViewclockinSelectDate.tag.toString())
        attendance.addProperty("outtime", binding.editTextClockOut.tag.toString())
        attendance.addProperty("outdate", binding.textViewclockoutSelectDate.tag.toString())
        attendance.addProperty("workrequesttypeid", binding.spinner.selectedItemPosition)
        attendance.addProperty("comment", binding.textInput.text.toString().trim())
        attendance.addProperty("shifttimingid", norriRixId)
        attendanceArray.add(attendance)

        val recipientArray = JsonArray()
        for (approver in arrayListApprover) {
            val rec = JsonObject()
            rec.addProperty("approveremployeeid", approver.employeeId)
            rec.addProperty("levelid", approver.levelId)
            recipientArray.add(rec)
        }

        params.add("attendancerequest", attendanceArray)
        params.add("recipient", recipientArray)
        Log.d("jsonresult", params.toString())
        return params
    }
}
