/*
 * Runs a screen where an employee files a clock-in attendance request by choosing a shift, work
 * type, clock-in date and time, and a comment. onCreate sets up state only when
 * ItemListState.loaded is true and then asks AttendancePresenter for work request types and
 * attendance records. The presenter answers through the AttendanceClockInView callbacks: work
 * types arrive first and then start approver loading, from the local database or the server, and
 * shift records fill the shift spinner. Choosing a shift stores a clock-in window, which the
 * submit handler passes to presenter.validateClockIn before buildSubmitParams reads the form. Each
 * date view keeps a "year-month-day" value in its tag and each time field keeps "HH:mm:ss" in its
 * tag, while the visible text holds only the display form.
 */
package io.hrms.ixnodor.track.updateattendance.view

import android.widget.Toast
import app.applyleave.adapters.ApproverAdapter
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import contracts.AttendanceClockInView
import app.database.DatabaseHelper
import databinding.AttendanceClockInBinding
import io.hrms.ixnodor.CustomSpinner
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.applyleave.view.ApproverListActivity
import app.approval2.SessionManager
import model2.ApprovesModel
import app.attendance5.AttendancePresenter
import session.ItemListState
import session.FormState
import attendancemodel.AttendanceRecord
import attendancemodel.ShiftLabel
import shiftadapters.ShiftNameAdapter
import adapter.WorkTypeAdapter
import app.text.AppUtils
import app.worktype.WorkTypeRequestModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AttendanceClockInActivity : AppCompatActivity(), AttendanceClockInView {

    /**
     * Backing list for workTypeAdapter; it is refilled in place so the adapter sees new items, and
     * it is indexed by the work type spinner position when submitting.
     */
    private lateinit var workRequestTypes: ArrayList<WorkTypeRequestModel>
    private lateinit var workTypeAdapter: WorkTypeAdapter
    /**
     * Full approver list; every entry is sent as a recipient on submit, while the adapter shows
     * only limitedApprovers.
     */
    private lateinit var approvers: ArrayList<ApprovesModel>
    private lateinit var shiftNames: ArrayList<ShiftLabel>
    /**
     * Indexed by the shift spinner position, which comes from shiftNames, so the two lists must
     * stay the same size and order.
     */
    private lateinit var shiftDetails: ArrayList<AttendanceRecord>
    private lateinit var shiftNameAdapter: ShiftNameAdapter
    private lateinit var presenter: AttendancePresenter
    private lateinit var limitedApprovers: ArrayList<ApprovesModel>
    private lateinit var approverAdapter: ApproverAdapter
    private lateinit var sessionManager: SessionManager
    private lateinit var dbHelper: DatabaseHelper
    /**
     * Holds the 12-hour display hour, not the 24-hour value; the submitted time is read from the
     * field's tag instead.
     */
    private var selectedHour = 0
    private var selectedMinute = 0
    /**
     * Zero-based month as in Calendar; -1 until onCreate seeds today, after which these values set
     * the date the picker opens on.
     */
    private var selectedYear = -1
    private var selectedMonth = -1
    private var selectedDay = -1
    private var isNightShift = false
    /**
     * Built as "year-month-day" with a one-based month; timeSuffix is appended so the value parses
     * as midnight for the picker bounds.
     */
    private var currentDate = ""
    private var nextDate = ""
    private var timeSuffix = " 00:00:00"
    private val maxVisibleApprovers = 3
    private var selectedShiftIndex = -1
    /**
     * Set by shift selection and stay empty until a shift is chosen; they are passed to
     * validateClockIn together with isNightShift.
     */
    private var earliestClockIn = ""
    private var latestClockOut = ""
    private var currentTime = ""
    private lateinit var calendar: Calendar
    private lateinit var loadingDialog: MaterialDialog
    private lateinit var binding: AttendanceClockInBinding

    /**
     * The tag is expected in "HH:mm" or "HH:mm:ss" form and only the first two parts are used; an
     * empty tag opens the picker at 00:00, and non-numeric parts throw NumberFormatException.
     */
    fun showTimePicker(inputField: EditText, shiftField: EditText?) {
        val timeString = inputField.tag.toString().trim()
        if (timeString.isEmpty()) {
            showTimePickerDialog(inputField, 0, 0, shiftField)
        } else {
            val timeParts = timeString.split(":")
            showTimePickerDialog(inputField, timeParts[0].toInt(), timeParts[1].toInt(), shiftField)
        }
    }

    /**
     * Opens in 12-hour mode and converts the chosen hour: 0 becomes 12 AM, 12 becomes 12 PM, 15
     * becomes 3 PM, 9 stays 9 AM. For 15:05 the text shows "03:05 PM" while the tag holds
     * "15:05:00", which is the value that gets submitted.
     */
    fun showTimePickerDialog(inputField: EditText, hour: Int, minute: Int, shiftField: EditText?) {
        TimePickerDialog(this, { _, selectedHourOfDay, selectedMinute ->
            val isAM: Boolean
            val displayHour: Int
            when {
                selectedHourOfDay > 12 -> {
                    isAM = false
                    displayHour = selectedHourOfDay - 12
                }
                selectedHourOfDay == 0 -> {
                    isAM = true
                    displayHour = selectedHourOfDay + 12
                }
                selectedHourOfDay == 12 -> {
                    isAM = false
                    displayHour = selectedHourOfDay
                }
                else -> {
                    isAM = true
                    displayHour = selectedHourOfDay
                }
            }
            selectedHour = displayHour
            this.selectedMinute = selectedMinute
            Log.d("hour", "" + displayHour)

            val formattedTime24 =
                AppUtils.padTwoDigits(selectedHourOfDay) + ":" + AppUtils.padTwoDigits(selectedMinute) + ":00"
            val formattedTime12 =
                AppUtils.padTwoDigits(displayHour) + ":" + AppUtils.padTwoDigits(selectedMinute) +
                        if (isAM) " AM" else " PM"
            inputField.setText(formattedTime12)
            inputField.tag = formattedTime24
        }, hour, minute, false).show()
    }

    /**
     * Only inDateView is changed here; the picker opens on the last selected day, and its allowed
     * range depends on the shift chosen in the spinner.
     */
    fun showDatePicker() {
        val datePickerDialog = DatePickerDialog(this, { _, year, month, dayOfMonth ->
            binding.inDateView.tag = "$year-${month + 1}-$dayOfMonth"
            selectedYear = year
            selectedMonth = month
            selectedDay = dayOfMonth

            binding.inDateView.setText(
                AppUtils.formatDateForDisplay("$year-${month + 1}-$dayOfMonth")
            )
        }, selectedYear, selectedMonth, selectedDay)

        // Reads the live spinner position so that the bounds match the shift currently shown, even
        // if no selection event has fired yet.
        selectedShiftIndex = binding.shiftSpinner.getSelectedItemPosition()
        // Overnight shifts may clock in up to the next day; others only on the current day
        if (shiftDetails.isNotEmpty() && shiftDetails[selectedShiftIndex].isOvernight) {
            datePickerDialog.datePicker.minDate = AppUtils.parseDateToMillis(currentDate + timeSuffix)
            datePickerDialog.datePicker.maxDate = AppUtils.parseDateToMillis(nextDate + timeSuffix)
        } else {
            // Setting min and max to the same midnight limits the choice to today only.
            datePickerDialog.datePicker.minDate = AppUtils.parseDateToMillis(currentDate + timeSuffix)
            datePickerDialog.datePicker.maxDate = AppUtils.parseDateToMillis(currentDate + timeSuffix)
        }
        datePickerDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AttendanceClockInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // attendance_clock_in also holds the approver's request detail, which this form does not show.
        binding.contentLayout.visibility = View.GONE
        // Throws if the activity's theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Every lateinit field is set only in this branch, so presenter callbacks that use them
        // rely on this path having run.
        if (ItemListState.loaded) {
            workRequestTypes = ArrayList<WorkTypeRequestModel>()
            approvers = ArrayList<ApprovesModel>()
            shiftNames = ArrayList<ShiftLabel>()
            shiftDetails = ArrayList<AttendanceRecord>()
            limitedApprovers = ArrayList<ApprovesModel>()

            dbHelper = DatabaseHelper(this)
            presenter = AttendancePresenter(this)

            sessionManager = SessionManager(this)

            // Bound to the preview list, so notifying it after updateApproverPreview refreshes at
            // most maxVisibleApprovers rows.
            approverAdapter = ApproverAdapter(
                this,
                limitedApprovers
            )
            val layoutManager = LinearLayoutManager(this)
            binding.approverSection.approverList.setHasFixedSize(true)
            binding.approverSection.approverList.setLayoutManager(layoutManager)
            binding.approverSection.approverList.setAdapter(approverAdapter)

            workTypeAdapter = WorkTypeAdapter(
                this,
                R.layout.spinner_item,
                workRequestTypes
            )
            binding.workTypeSpinner.setAdapter(workTypeAdapter)

            // Seeds the picker's starting date with today.
            calendar = Calendar.getInstance()
            selectedYear = calendar.get(Calendar.YEAR)
            selectedMonth = calendar.get(Calendar.MONTH)
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH)

            val todayCalendar = Calendar.getInstance()

            // Device-local current time; the tag gets the 24-hour form and the text the 12-hour
            // form, the same convention that showTimePickerDialog uses.
            val currentTimeNow: Date = Calendar.getInstance().getTime()
            val currentTimeLocal24 = SimpleDateFormat("HH:mm:ss").format(currentTimeNow)
            val currentTimeDisplay = AppUtils.toTwelveHourTime(currentTimeLocal24)

            currentTime = currentTimeLocal24.toString()

            binding.editTextClockIn.setText(currentTimeDisplay)
            binding.editTextClockIn.tag = currentTimeLocal24

            currentDate =
                "${todayCalendar.get(Calendar.YEAR)}-${todayCalendar.get(Calendar.MONTH) + 1}-${todayCalendar.get(Calendar.DAY_OF_MONTH)}"

            // Upper bound of the date picker for overnight shifts.
            nextDate = AppUtils.addDays(currentDate, 1)

            binding.shiftDateView.setText(
                AppUtils.formatDateForDisplay("$selectedYear-${selectedMonth + 1}-$selectedDay")
            )
            binding.shiftDateView.tag = "$selectedYear-${selectedMonth + 1}-$selectedDay"

            binding.inDateView.setText(
                AppUtils.formatDateForDisplay("$selectedYear-${selectedMonth + 1}-$selectedDay")
            )
            binding.inDateView.tag = "$selectedYear-${selectedMonth + 1}-$selectedDay"

            // Listeners are attached before any data arrives; the submit and shift handlers read
            // lists that the presenter callbacks fill later.
            setupListeners()

            // Both requests are keyed on today's date; the approver request is chained later from
            // showWorkRequestTypes.
            presenter.fetchWorkRequestTypes(buildWorkTypeParams())

            presenter.fetchEmpAttendance(buildEmpAttendanceParams())

            // showAttendanceRecords notifies this adapter, so it has to exist before that callback
            // runs.
            shiftNameAdapter = ShiftNameAdapter(
                this,
                R.layout.spinner_item,
                shiftNames
            )
            binding.shiftSpinner.setAdapter(shiftNameAdapter)
        } else {
            showNoPolicyState()
        }
    }

    fun buildApproverParams(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("workflowfortypeid", 2)
        requestParams.addProperty("withadmin", true)
        requestParams.addProperty("employeeid", FormState.employeeName)
        return requestParams
    }

    /**
     * Produces one top-level request whose "attendancerequest" array holds a single entry,
     * followed by one recipient per approver in the full list. "workrequesttypeid" is JSON null
     * when no types loaded, and "shifttimingid" indexes shiftDetails by the spinner position, so
     * at least one shift must be loaded.
     */
    fun buildSubmitParams(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("employeeid", FormState.employeeName)
        requestParams.addProperty("requesttypeid", "2")
        requestParams.addProperty("sendersourceid", "2")
        val attendanceRequestArray = JsonArray()
        val requestParamsInner = JsonObject()
        // Values come from the view tags, not the displayed text, so dates and times are sent in
        // their machine form.
        requestParamsInner.addProperty("shiftdate", binding.shiftDateView.tag.toString())
        requestParamsInner.addProperty("intime", binding.editTextClockIn.tag.toString())
        requestParamsInner.addProperty("indate", binding.inDateView.tag.toString())
        if (workRequestTypes.isEmpty()) {
            requestParamsInner.add("workrequesttypeid", null)
        } else {
            requestParamsInner.addProperty(
                "workrequesttypeid",
                workRequestTypes[binding.workTypeSpinner.getSelectedItemPosition()].displayvalue
            )
        }
        requestParamsInner.addProperty("comment", binding.commentInput.text.toString().trim())
        requestParamsInner.addProperty(
            "shifttimingid",
            shiftDetails[binding.shiftSpinner.getSelectedItemPosition()].shiftId
        )
        attendanceRequestArray.add(requestParamsInner)
        val recipientArray = JsonArray()
        for (i in 0..<approvers.size) {
            val recipientParam = JsonObject()
            recipientParam.addProperty("approveremployeeid", approvers[i].employeeId)
            recipientParam.addProperty("levelid", approvers[i].levelId)
            recipientArray.add(recipientParam)
        }
        requestParams.add("attendancerequest", attendanceRequestArray)
        requestParams.add("recipient", recipientArray)
        return requestParams
    }

    /**
     * Uses today's date rather than the chosen shift date.
     */
    fun buildWorkTypeParams(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("employeeid", FormState.employeeName)
        requestParams.addProperty("shiftdate", currentDate)
        return requestParams
    }

    fun buildEmpAttendanceParams(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("shiftdate", currentDate)
        return requestParams
    }

    fun loadApproversFromDb() {
        // Replaces the approvers reference with the database list instead of refilling the
        // existing list.
        approvers = dbHelper.getApprovers(2)
        updateApproverPreview(approvers)
    }

    /**
     * With 5 approvers, 3 are copied into the preview and the link reads "View 2 more approvers";
     * with 3 or fewer all are copied, and with none the loop does nothing.
     */
    fun updateApproverPreview(arrayListApprover: ArrayList<ApprovesModel>) {
        limitedApprovers.clear()
        val approverSize = arrayListApprover.size
        val visibleCount = if (approverSize > maxVisibleApprovers) {
            binding.approverSection.viewMoreText.text =
                "View " + (approverSize - maxVisibleApprovers) + " more approvers"
            binding.approverSection.viewMoreText.visibility = View.VISIBLE
            binding.approverSection.viewMoreContainer.visibility = View.VISIBLE
            maxVisibleApprovers
        } else {
            arrayListApprover.size
        }
        for (i in 0..visibleCount - 1) {
            limitedApprovers.add(arrayListApprover[i])
        }
        approverAdapter.notifyDataSetChanged()
    }

    fun setupListeners() {
        binding.editTextClockIn.setOnClickListener { showTimePicker(binding.editTextClockIn, null) }
        binding.datePickerButton.setOnClickListener { showDatePicker() }
        // Sends the full approver list, not the preview, to the list screen.
        binding.approverSection.viewMoreText.setOnClickListener {
            val intent = Intent(this, ApproverListActivity::class.java)
            intent.putExtra("approverList", approvers)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up, R.anim.no_anim)
        }
        binding.submitButton.setOnClickListener {
            // Disabled to block repeat taps; it is re-enabled here when validation fails, or by
            // hideLoading after the request finishes.
            binding.submitButton.isEnabled = false
            val approverCount = approvers.size
            val inDate = binding.inDateView.tag.toString()
            val inTime = binding.editTextClockIn.tag.toString()
            val workTypePosition = binding.workTypeSpinner.getSelectedItemPosition()
            val commentText = binding.commentInput.text.toString().trim()
            // If no shift was ever selected, the window arguments are still empty strings.
            if (presenter.validateClockIn(approverCount, inDate, inTime, workTypePosition, commentText, earliestClockIn, latestClockOut, isNightShift, currentTime, currentDate)) {
                presenter.submitRequest(buildSubmitParams())
            } else {
                binding.submitButton.isEnabled = true
            }
        }
        binding.shiftSpinner.setOnItemSelectedListener(object : CustomSpinner.CustomSpinnerListener {
            override fun onItemChosen(parent: AdapterView<*>, view: View, position: Int, id: Long, isFirst: Boolean) {
                selectedShiftIndex = position
                // Buffers must be "H:M" strings; a missing part throws IndexOutOfBoundsException
                // and non-numbers throw NumberFormatException.
                val parts = shiftDetails[position].bufferBeforeStart.split(":")
                val endparts = shiftDetails[position].bufferAfterEnd.split(":")

                // Widens the shift by its buffers: start 09:00 with buffer "00:30" gives 08:30,
                // end 18:00 with buffer "01:15" gives 19:15. The "30" in the names does not fix
                // the amount.
                val startDateMinus30 = AppUtils.addHoursMinutes(
                    shiftDetails[position].startDateTime,
                    -parts[0].toInt(),
                    -parts[1].toInt()
                )
                val endDatePlus30 = AppUtils.addHoursMinutes(
                    shiftDetails[position].endDateTime,
                    endparts[0].toInt(),
                    endparts[1].toInt()
                )
                earliestClockIn = startDateMinus30
                latestClockOut = endDatePlus30
                isNightShift = shiftDetails[position].isOvernight
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                TODO("not implemented")
            }
        })
        // Waits for the next layout pass after focus, such as the resize when the keyboard opens,
        // then scrolls to the bottom so the comment box stays visible.
        binding.commentInput.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                binding.scrollView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removed on the first call so the scroll runs once per focus gain.
                            binding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                            binding.scrollView.post {
                                binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                                binding.commentInput.requestFocus()
                            }
                        }
                    })
            }
        }
    }

    /**
     * Hides the whole form and shows a static empty state instead; no data is fetched on this
     * path.
     */
    fun showNoPolicyState() {
        binding.scrollView.visibility = View.GONE
        binding.emptyStateSection.emptyStateRoot.visibility = View.VISIBLE
        binding.emptyStateSection.emptyStateIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.empty_logo_icon))
        binding.emptyStateSection.emptyStateTitle.text = "There is no attendance policy assigned yet!"
        binding.emptyStateSection.emptyStateMessage.text = "You can only view your attendance logs after a policy has been assigned"
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Not cancelable and stored so hideLoading can dismiss it; hideLoading before the first
     * showLoading would hit an uninitialized loadingDialog.
     */
    override fun showLoading() {
        loadingDialog = MaterialDialog.Builder(this)
            .title(R.string.progress_title)
            .content(R.string.progress_content)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun hideLoading() {
        loadingDialog.dismiss()
        binding.submitButton.isEnabled = true
    }

    /**
     * The message is always shown; an errorNumber of "15" also ends the session through
     * sessionManager.logoutAndRedirect.
     */
    override fun showServerError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        if (errorNumber == "15") {
            sessionManager.logoutAndRedirect()
        }
    }

    override fun showError(message: String) {
        AppUtils.showSnackbar(binding.clockInContainer, message, Snackbar.LENGTH_SHORT, ContextCompat.getColor(this, R.color.colorPrimary))
    }

    /**
     * After work types arrive, approvers are fetched from the server only when the database holds
     * none for type 2; otherwise the cached rows are used.
     */
    override fun showWorkRequestTypes(arrayListWorkRequestType: ArrayList<WorkTypeRequestModel>) {
        workRequestTypes.clear()
        workRequestTypes.addAll(arrayListWorkRequestType)
        workTypeAdapter.notifyDataSetChanged()

        if (dbHelper.getApprovers(2).size <= 0) {
            presenter.fetchApprovers(buildApproverParams())
        } else {
            loadApproversFromDb()
        }
    }

    /**
     * Caches each approver so later openings load from the database; any null field throws at its
     * !! and stops the loop, which leaves earlier rows saved.
     */
    override fun showApprovers(list: ArrayList<ApprovesModel>) {
        approvers.clear()
        approvers.addAll(list)
        updateApproverPreview(list)
        for (approverModel in list) {
            dbHelper.saveApprover(
                approverModel.employeeId!!,
                approverModel.employeeName!!,
                approverModel.employeeCode!!,
                approverModel.imagePath!!,
                approverModel.callingCode!!,
                approverModel.primaryMobile!!,
                approverModel.designationId!!,
                approverModel.designationName!!,
                approverModel.levelId!!,
                approverModel.approverWorkflowType!!
            )
        }
    }

    /**
     * Both lists are cleared and refilled together so that spinner positions keep matching
     * shiftDetails entries.
     */
    override fun showAttendanceRecords(
        arrayListOfShiftDetails: ArrayList<AttendanceRecord>,
        arrayListShiftName: ArrayList<ShiftLabel>
    ) {
        shiftDetails.clear()
        shiftNames.clear()
        shiftDetails.addAll(arrayListOfShiftDetails)
        shiftNames.addAll(arrayListShiftName)
        shiftNameAdapter.notifyDataSetChanged()
    }

    /**
     * Closes the screen after a successful submission, with a slide animation for the exit.
     */
    override fun showSuccess() {
        AppUtils.showToast(this, "Your request is submitted", Toast.LENGTH_SHORT)
        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }
}
