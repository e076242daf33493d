/*
 * Edits one attendance regularization entry for a shift. onCreate reads two required parcelable
 * extras, a shift record and an attendance item, and asks the presenter for work types. The form
 * is filled only when showWorkRequestTypes delivers that list, because populateFields selects the
 * spinner entry and reads the result flags. Date and time fields show friendly text but keep
 * machine values in their tags ("y-M-d" and "HH:mm:ss"), and both validation and the returned item
 * read those tags. A valid submit builds a new AttendanceItem and either hands it back to the
 * caller with setResult or opens RegularizeListActivity with it.
 */
package io.hrms.ixnodor.track.updateattendance.view

import adapter.WorkTypeAdapter
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import attendanceview.ClockRequestView
import app.binding.ScrollFormBinding4
import io.hrms.ixnodor.R
import app.approval2.SessionManager
import com.afollestad.materialdialogs.MaterialDialog
import attendancemodel.UpdateAttendanceModel as AttendanceItem
import attendancemodel.AttendanceRecord
import app.attendance5.ClockRequestPresenter
import com.google.gson.JsonObject
import session.FlagState
import session.FormState
import app.text.AppUtils
import app.worktype.WorkTypeRequestModel
import java.util.Calendar

/**
 * ClockRequestView is the callback surface for the presenter: loading, work type results, messages
 * and errors all arrive through the overrides at the bottom.
 */
class UpdateAttendaceActivity : AppCompatActivity(), ClockRequestView {

    private lateinit var adapterWorkTypeRequest: WorkTypeAdapter
    private lateinit var arrayListWorkRequestType: ArrayList<WorkTypeRequestModel>
    private lateinit var presenter: ClockRequestPresenter
    private lateinit var doLogout: SessionManager
    /**
     * Number of years subtracted from the current year to form defaultMinDate, so 1 gives January
     * 1 of last year.
     */
    private var yearsBack = 1
    private var forResult: Boolean = false
    private var listPosition: Int = -1
    private var hasPositionExtra: Boolean = false
    /**
     * pickYear, pickMonth and pickDay seed a date picker whose view has an empty tag, and each
     * picked date overwrites them; pickMonth is zero-based as in Calendar.
     */
    private var pickYear = -1
    private var pickMonth = -1
    private var pickDay = -1
    /**
     * hour12 and minute are written by the time picker callback but not read anywhere in this
     * class.
     */
    private var hour12: Int = 0
    private var minute: Int = 0
    private lateinit var calendar: Calendar
    private var todayDate = ""
    /**
     * Appended to a "y-M-d" date so it can be parsed as a datetime at midnight for picker bounds.
     */
    private var timeSuffix = " 00:00:00"
    private var defaultMinDate = ""
    /**
     * Taken from the attendance item in onCreate before the work type request is built, because
     * buildRequestParams sends it.
     */
    private var shiftDate = ""
    private var isManual: Boolean = false
    private var clockInDate = ""
    private var clockOutDate = ""
    private var clockInTime = ""
    private var clockOutTime = ""
    /**
     * allowedStart and allowedEnd are computed in populateFields and passed to
     * validateClockRequest; they stay empty until work types have loaded.
     */
    private var allowedStart = ""
    private var allowedEnd = ""
    private lateinit var materialDialog: MaterialDialog

    private lateinit var updateAttendanceModel: AttendanceItem
    private lateinit var shiftdetails: AttendanceRecord

    private lateinit var binding: ScrollFormBinding4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScrollFormBinding4.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        presenter = ClockRequestPresenter(this)
        doLogout = SessionManager(this)
        arrayListWorkRequestType = arrayListOf()
        calendar = Calendar.getInstance()
        pickYear = calendar.get(Calendar.YEAR)
        pickMonth = calendar[Calendar.MONTH]
        pickDay = calendar[Calendar.DAY_OF_MONTH]
        val today = Calendar.getInstance()
        // MONTH is zero-based, hence the +1; parts are not zero-padded, so the fifth of March
        // gives "Y-3-5", the same shape the date picker writes into tags.
        todayDate = "${today.get(Calendar.YEAR)}-${today.get(Calendar.MONTH) + 1}-${today[Calendar.DAY_OF_MONTH]}"
        val currentYear = calendar.get(Calendar.YEAR)
        defaultMinDate = "${currentYear - yearsBack}-1-1"
        adapterWorkTypeRequest = WorkTypeAdapter(this, R.layout.item_spinner_role, arrayListWorkRequestType)
        binding.spinner.adapter = adapterWorkTypeRequest

        // On API 33 and above the typed getParcelableExtra is used; older versions use the untyped
        // call with a safe cast. In both cases the !! below throws if the extra is missing or of
        // another type, so callers must always supply "shiftdetails" and "attendanceactiondata".
        val model: AttendanceRecord?
        val intent = intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            model = intent.getParcelableExtra("shiftdetails", AttendanceRecord::class.java)
        } else {
            @Suppress("DEPRECATION") model = intent.getParcelableExtra("shiftdetails") as? AttendanceRecord
        }
        shiftdetails = model!!
        val attModel: AttendanceItem?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            attModel = intent.getParcelableExtra("attendanceactiondata", AttendanceItem::class.java)
        } else {
            @Suppress("DEPRECATION") attModel = intent.getParcelableExtra("attendanceactiondata") as? AttendanceItem
        }
        updateAttendanceModel = attModel!!
        shiftDate = updateAttendanceModel.shiftDate!!

        // Listeners are attached before data arrives, so a tap before populateFields runs reads
        // tags that are still unset.
        setClickListeners()
        //------------------for loading list ----results arrive in onWorkTypesLoaded
        presenter.loadWorkRequestTypes(buildRequestParams())
    }

    fun setClickListeners() {

        //------------------submit  ----validateClockRequest
        binding.submitButton.setOnClickListener {
            // Validation works on the tag values, not the display text, together with the spinner
            // position, trimmed reason, shift date, allowed window and manual flag; nothing is
            // built or returned unless it returns true.
            if (presenter.validateClockRequest(
                    binding.textViewclockinSelectDate.tag.toString(),
                    binding.textViewclockoutSelectDate.tag.toString(),
                    binding.editTextClockInTime.tag.toString(),
                    binding.editTextClockOut.tag.toString(),
                    binding.spinner.selectedItemPosition,
                    binding.inputEditText.text.toString().trim(),
                    shiftDate,
                    allowedStart,
                    allowedEnd,
                    isManual
                )
            ) {
                // Arguments are positional and must stay in the order of the AttendanceItem
                // constructor. Record id, status, remark and manual flag are copied from the
                // incoming item so the edited entry keeps its identity. The spinner position
                // indexes arrayListWorkRequestType, which is the same list the adapter displays.
                val details = AttendanceItem(
                    binding.labelFifth.text.toString(),
                    binding.labelFourth.text.toString(),
                    binding.labelFourth.tag.toString(),
                    binding.textViewclockinSelectDate.text.toString(),
                    binding.textViewclockinSelectDate.tag.toString(),
                    binding.textViewclockoutSelectDate.text.toString(),
                    binding.textViewclockoutSelectDate.tag.toString(),
                    binding.editTextClockInTime.text.toString(),
                    binding.editTextClockInTime.tag.toString(),
                    binding.editTextClockOut.text.toString(),
                    binding.editTextClockOut.tag.toString(),
                    arrayListWorkRequestType[binding.spinner.selectedItemPosition].displayname,
                    arrayListWorkRequestType[binding.spinner.selectedItemPosition].displayvalue,
                    binding.inputEditText.text.toString().trim(),
                    updateAttendanceModel.recordId,
                    updateAttendanceModel.recordStatus,
                    updateAttendanceModel.recordRemark,
                    updateAttendanceModel.isManual
                )
                // A "position" extra returns the edited row index with
                // RegularizeListActivity.RESULT_UPDATED. "foractivityresult" returns RESULT_OK.
                // Otherwise RegularizeListActivity is opened directly. Both flags are read in
                // populateFields, so both are false until work types load.
                if (hasPositionExtra) {
                    // Result for a list row edit: the caller gets the new item, the unchanged
                    // shift record and the row index it passed in.
                    val intent = Intent()
                    intent.putExtra("details", details)
                    intent.putExtra("shiftdetails", shiftdetails)
                    intent.putExtra("position", listPosition)
                    setResult(RegularizeListActivity.RESULT_UPDATED, intent)
                } else if (forResult) {
                    val intent = Intent()
                    intent.putExtra("details", details)
                    intent.putExtra("shiftdetails", shiftdetails)
                    setResult(RESULT_OK, intent)
                } else {
                    // When no caller waits for a result, the list screen is started with the new
                    // item instead.
                    val intent = Intent(this, RegularizeListActivity::class.java)
                    intent.putExtra("details", details)
                    intent.putExtra("shiftdetails", shiftdetails)
                    startActivity(intent)
                    finish()
                }
                // In the setResult branches this finish is what delivers the result to the caller.
                finish()
                overridePendingTransition(2130772008, 2130772011)
            }
        }

        //------------------openDatePicker
        binding.containerFirst.setOnClickListener {
            // Both date pickers are bounded by the item's shift date and its own manual flag, not
            // the isManual field.
            openDatePicker(
                binding.textViewclockinSelectDate,
                updateAttendanceModel.isManual,
                updateAttendanceModel.shiftDate!!
            )
        }

        //------------------openDatePicker
        binding.containerSecond.setOnClickListener {
            openDatePicker(
                binding.textViewclockoutSelectDate,
                updateAttendanceModel.isManual,
                updateAttendanceModel.shiftDate!!
            )
        }

        //------------------openTimePicker
        binding.editTextClockInTime.setOnClickListener { openTimePicker(binding.editTextClockInTime, null) }

        //------------------openTimePicker
        binding.editTextClockOut.setOnClickListener {
            // The clock-out picker also receives the clock-in field as its other argument.
            openTimePicker(binding.editTextClockOut, binding.editTextClockInTime)
        }

        //------------------scrollToBottom
        binding.inputEditText.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                // Waiting for the next layout pass lets the keyboard resize the container first;
                // the listener removes itself so it runs once per focus gain, and the post scrolls
                // after layout completes so the reason field ends up visible.
                binding.updateAttendanceContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.updateAttendanceContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.updateAttendanceContainer.post {
                            binding.updateAttendanceContainer.fullScroll(View.FOCUS_DOWN)
                        }
                    }
                })
            }
        }

    }

    /**
     * Request body for the work type list: "employeeid" is filled from FormState.employeeName and
     * "shiftdate" from shiftDate, which must already be set.
     */
    fun buildRequestParams(): JsonObject = JsonObject().apply {
        addProperty("employeeid", FormState.employeeName)
        addProperty("shiftdate", shiftDate)
        Log.d("req-worklocation", this.toString())
    }

    //-Show date picker
    fun openDatePicker(dateView: TextView, isManual: Boolean, shiftDate: String) {
        // An empty tag opens the picker on the last picked date; otherwise the tag must be "y-M-d"
        // with numeric parts, and "Y-3-5" opens on month index 2, day 5. A tag in any other shape
        // makes the split or toInt fail.
        val tagValue = dateView.tag.toString().trim()
        if (tagValue.isEmpty()) {
            showDatePickerDialog(dateView, pickYear, pickMonth, pickDay, isManual, shiftDate)
        } else {
            val parts = tagValue.split("-")
            showDatePickerDialog(dateView, parts[0].toInt(), parts[1].toInt() - 1, parts[2].toInt(), isManual, shiftDate)
        }
    }

    //-Show time picker
    fun openTimePicker(timeView: EditText, other: EditText?) {
        // The tag is read as "HH:mm:ss" and only the first two parts are used, so "09:30:00" opens
        // at 9:30; an empty tag opens at midnight.
        val tagValue = timeView.tag.toString().trim()
        if (tagValue.isEmpty()) {
            showTimePickerDialog(timeView, 0, 0, other)
        } else {
            val parts = tagValue.split(":")
            showTimePickerDialog(timeView, parts[0].toInt(), parts[1].toInt(), other)
        }
    }

    fun showDatePickerDialog(dateView: TextView, year: Int, month: Int, day: Int, isManual: Boolean, shiftDate: String) {
        // The chosen date is stored in the tag without padding and also copied into pickYear,
        // pickMonth and pickDay, so a later picker with an empty tag starts on it.
        val datePicker = DatePickerDialog(this, { _, year2, monthOfYear, dayOfMonth ->
            val displayMonth = monthOfYear + 1
            dateView.tag = "$year2-$displayMonth-$dayOfMonth"
            pickYear = year2
            pickMonth = monthOfYear
            pickDay = dayOfMonth
            dateView.text = AppUtils.formatDateForDisplay("$year2-$displayMonth-$dayOfMonth")
        }, year, month, day)
        // Bounds depend on the shift date: a manual entry for shift "Y-3-5" may pick the 5th or
        // 6th, covering a shift that ends after midnight, while a non-manual entry is pinned to
        // the 5th.
        if (shiftDate.isNotEmpty()) {
            //shift date known
            if (isManual) {
                //shift date or the day after
                datePicker.datePicker.minDate = (AppUtils.parseDateToMillis(shiftDate + timeSuffix))
                datePicker.datePicker.maxDate = (AppUtils.parseDateToMillis(AppUtils.addDays(shiftDate, 1) + timeSuffix))
            } else {
                //shift date only
                datePicker.datePicker.minDate = (AppUtils.parseDateToMillis(shiftDate + timeSuffix))
                datePicker.datePicker.maxDate = (AppUtils.parseDateToMillis(shiftDate + timeSuffix))
            }
        } else {
            //no shift date: up to yesterday
            val lateEntryAllowedDate = FlagState.label
            // FlagState.label supplies the earliest late-entry date; an empty value or the literal
            // string "null" falls back to defaultMinDate. In both cases the latest selectable day
            // is the day before todayDate.
            if (lateEntryAllowedDate.isNotEmpty() && lateEntryAllowedDate != "null") {
                datePicker.datePicker.minDate = (AppUtils.parseDateToMillis(lateEntryAllowedDate + timeSuffix))
                datePicker.datePicker.maxDate = (AppUtils.parseDateToMillis(AppUtils.addDaysTo(todayDate, -1) + timeSuffix))
            } else {
                datePicker.datePicker.minDate = (AppUtils.parseDateToMillis(defaultMinDate + timeSuffix))
                datePicker.datePicker.maxDate = (AppUtils.parseDateToMillis(AppUtils.addDaysTo(todayDate, -1) + timeSuffix))
            }
        }
        datePicker.show()
    }

    fun showTimePickerDialog(timeView: EditText, hour: Int, minute: Int, other: EditText?) {
        // Worked cases: hour 13 shows "01:05 PM", hour 0 shows "12:05 AM", hour 12 stays "12:05
        // PM" and hour 9 shows "09:05 AM"; for hour 13 the tag becomes "13:05:00". The final false
        // argument opens the picker in 12-hour mode.
        val timePicker = TimePickerDialog(this, { _, hour2, minute2 ->
            // Convert to 12-hour display; the tag keeps the 24-hour value
            var suffix = "PM"
            val displayHour: Int
            if (hour2 > 12) {
                displayHour = hour2 - 12
            } else if (hour2 == 0) {
                displayHour = hour2 + 12
                suffix = "AM"
            } else if (hour2 == 12) {
                displayHour = hour2
            } else {
                displayHour = hour2
                suffix = "AM"
            }
            hour12 = displayHour
            this.minute = minute2
            val tagTime = AppUtils.padTwoDigits(hour2) + ":" + AppUtils.padTwoDigits(minute2) + ":00"
            timeView.setText(AppUtils.padTwoDigits(displayHour) + ":" + AppUtils.padTwoDigits(minute2) + " " + suffix)
            timeView.tag = tagTime
        }, hour, minute, false)
        timePicker.show()
    }

    /**
     * Runs only from showWorkRequestTypes, so the spinner list is filled before it looks for the
     * saved work type, and the two result flags are set only from this point on.
     */
    fun populateFields() {
        forResult = intent.getBooleanExtra("foractivityresult", false)
        binding.labelFifth.text = updateAttendanceModel.title
        isManual = updateAttendanceModel.isManual
        binding.labelFourth.text = updateAttendanceModel.shiftDateText
        binding.labelFourth.tag = updateAttendanceModel.shiftDate

        // Both buffers are "H:M" strings; a start at 09:00 with a buffer of "00:30" gives an
        // allowed start of 08:30. A missing buffer or shift time throws on !!.
        val st = shiftdetails.bufferBeforeStart!!.split(":").toTypedArray()
        val et = shiftdetails.bufferAfterEnd!!.split(":").toTypedArray()

        // Allowed clock window: shift start minus the in-buffer, shift end plus the out-buffer
        allowedStart = AppUtils.addHoursMinutes(shiftdetails.startDateTime!!, -(st[0].toInt()), -(st[1].toInt()))
        allowedEnd = AppUtils.addHoursMinutes(shiftdetails.endDateTime!!, et[0].toInt(), et[1].toInt())
        binding.labelSixth.text = AppUtils.toTwelveHourTime(shiftdetails.startDateTime!!) + "-" + AppUtils.toTwelveHourTime(shiftdetails.endDateTime!!)

        // With no saved clock-in date the shift date is used for text, tag and clockInDate; the
        // clock-out block below applies the same rule.
        if (updateAttendanceModel.clockInDateText.isNullOrEmpty()) {
            binding.textViewclockinSelectDate.text = updateAttendanceModel.shiftDateText
            binding.textViewclockinSelectDate.tag = updateAttendanceModel.shiftDate
            clockInDate = updateAttendanceModel.shiftDate!!
        } else {
            binding.textViewclockinSelectDate.text = updateAttendanceModel.clockInDateText
            binding.textViewclockinSelectDate.tag = updateAttendanceModel.clockInDate
            clockInDate = updateAttendanceModel.clockInDate!!
        }

        if (updateAttendanceModel.clockOutDateText.isNullOrEmpty()) {
            binding.textViewclockoutSelectDate.text = updateAttendanceModel.shiftDateText
            binding.textViewclockoutSelectDate.tag = updateAttendanceModel.shiftDate
            clockOutDate = updateAttendanceModel.shiftDate!!
        } else {
            binding.textViewclockoutSelectDate.text = updateAttendanceModel.clockOutDateText
            binding.textViewclockoutSelectDate.tag = updateAttendanceModel.clockOutDate
            clockOutDate = updateAttendanceModel.clockOutDate!!
        }

        // When neither time has saved text, both fields default to the shift start and end, and
        // the tags hold the full startDateTime and endDateTime values.
        if (updateAttendanceModel.clockInTimeText.isNullOrEmpty() && updateAttendanceModel.clockOutTimeText.isNullOrEmpty()) {
            binding.editTextClockInTime.setText(AppUtils.toTwelveHourTime(shiftdetails.startDateTime!!))
            binding.editTextClockInTime.tag = shiftdetails.startDateTime
            clockInTime = shiftdetails.startDateTime!!
            binding.editTextClockOut.setText(AppUtils.toTwelveHourTime(shiftdetails.endDateTime!!))
            binding.editTextClockOut.tag = shiftdetails.endDateTime
            clockOutTime = shiftdetails.endDateTime!!
        } else {
            val clockInValue = updateAttendanceModel.clockInTimeText
            // A saved time whose text is the literal string "null" counts as missing and falls
            // back to the shift start.
            if (!clockInValue.isNullOrEmpty() && !clockInValue.equals("null")) {
                binding.editTextClockInTime.setText(updateAttendanceModel.clockInTimeText)
                binding.editTextClockInTime.tag = updateAttendanceModel.clockInTime
                clockInTime = updateAttendanceModel.clockInTime!!
            } else {
                binding.editTextClockInTime.setText(AppUtils.toTwelveHourTime(shiftdetails.startDateTime!!))
                binding.editTextClockInTime.tag = shiftdetails.startDateTime
                clockInTime = shiftdetails.startDateTime!!
            }
            val clockOutValue = updateAttendanceModel.clockOutTimeText
            if (!clockOutValue.isNullOrEmpty() && !clockOutValue.equals("null")) {
                binding.editTextClockOut.setText(updateAttendanceModel.clockOutTimeText)
                binding.editTextClockOut.tag = updateAttendanceModel.clockOutTime
                clockOutTime = updateAttendanceModel.clockOutTime!!
            } else {
                // Only the text is cleared here; the tag and clockOutTime keep whatever value they
                // already had.
                binding.editTextClockOut.setText("")
            }
        }
        // Selects the first work type whose displayvalue equals the saved workTypeId; with no
        // match the spinner keeps its current selection.
        for (i in arrayListWorkRequestType.indices) {
            if ((updateAttendanceModel.workTypeId != arrayListWorkRequestType[i].displayvalue)) {
                continue
            }
            binding.spinner.selectWithoutCallback(i, false)
            break
        }
        binding.inputEditText.setText(updateAttendanceModel.reason)
        // Reading the extra here is what enables the row-index result in the submit handler.
        if (this@UpdateAttendaceActivity.intent.hasExtra("position")) {
            listPosition = this@UpdateAttendaceActivity.intent.getIntExtra("position", -1)
            hasPositionExtra = true
        }
    }

    override fun showLoading() {
        // Progress dialog that cannot be cancelled; hideLoading dismisses this instance, so the
        // presenter must call showLoading first or the lateinit access throws.
        materialDialog = MaterialDialog.Builder(this).title(R.string.title).content(R.string.please_wait)
            .cancelable(false).progress(true, 0).show()
    }

    override fun hideLoading() {
        materialDialog.dismiss()
    }

    /**
     * The incoming list is copied into the same list instance the adapter holds, so
     * notifyDataSetChanged shows the new entries; populateFields then fills the form against them.
     */
    override fun showWorkRequestTypes(arrayListWorkRequestType: ArrayList<WorkTypeRequestModel>) {
        this.arrayListWorkRequestType.clear()
        this.arrayListWorkRequestType.addAll(arrayListWorkRequestType)
        adapterWorkTypeRequest.notifyDataSetChanged()
        populateFields()
    }

    override fun showMessage(message: String) {
        AppUtils.showSnackbar(
            binding.updateAttendanceContainer, message, Snackbar.LENGTH_SHORT, ContextCompat.getColor(this, R.color.colorPrimary)
        )
    }

    /**
     * Every error is shown as a long toast, and error number "15" additionally logs out through
     * SessionManager.
     */
    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        if (errorNumber == "15") doLogout.logoutAndRedirect()
    }

    /**
     * The toolbar up arrow behaves like the back button and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
