/*
 * Collects a date range, a work location and a comment for an attendance work request, plus its
 * approvers, and sends them to LeavePresenter as JSON bodies. The presenter answers through the
 * AttendanceWorkView callbacks. onCreate fills the lists and adapters, attaches the listeners,
 * then either fetches approvers through the presenter or reads those already cached in
 * DatabaseHelper. Picking a From Date triggers a location fetch for that shift date, and the
 * result replaces the spinner's list. Dates travel in TextView tags as unpadded year-month-day
 * strings, while the text holds the display form.
 */
package io.hrms.ixnodor.track.updateattendance.view

import com.google.android.material.snackbar.Snackbar
import android.widget.Toast
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.applyleave.adapters.ApproverAdapter
import app.attendance5.LeavePresenter
import app.approval2.SessionManager
import app.database.DatabaseHelper
import app.enums.DateComparison
import app.text.AppUtils
import app.worktype.WorkTypeRequestModel
import app.binding.ProfileFormBinding4
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.applyleave.view.ApproverListActivity
import adapter.WorkTypeAdapter
import com.afollestad.materialdialogs.MaterialDialog
import model2.ApprovesModel
import no.AttendanceWorkView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import session.FormState
import session.ItemListState
import java.util.Calendar

/**
 * Form for an attendance work request. It is only built when ItemListState.loaded; otherwise the
 * lateinit fields stay unset, no listeners are attached and the empty state is shown.
 */
class AttendanceWorkActivity : AppCompatActivity(), AttendanceWorkView {


    // ── Date picker ──────────────────────────────────────────────────────
    private var year  = -1
    /**
     * year, month and day seed every DatePickerDialog, with month zero-based as the picker
     * expects. Each pick overwrites them, so the next picker opens on the last chosen date.
     */
    private var month = -1
    private var day   = -1
    /**
     * Today as unpadded year-month-day, set in onCreate. The From Date picker's minimum is the day
     * after this value.
     */
    private var fromDate = ""
    /**
     * Set to the next calendar year followed by -12-31. It is the From Date picker's maximum.
     */
    private var toDate = ""
    /**
     * Appended to date strings so AppUtils.parseDateToMillis receives a date with a midnight time
     * part.
     */
    private var timeSuffix = " 00:00:00"

    private lateinit var materialDialog: MaterialDialog
    /**
     * Backs the spinner, so a spinner position is used directly as an index into this list when
     * submitting.
     */
    private lateinit var arrayListWorkRequestType: ArrayList<WorkTypeRequestModel>
    private lateinit var adapterWorkTypeRequest: WorkTypeAdapter
    /**
     * Copy of the From Date tag, refreshed on every pick and sent as shiftdate by
     * buildLocationRequest.
     */
    private var shiftDate : String = ""

    private lateinit var presenter: LeavePresenter
    /**
     * Full approver list. It is sent as the recipients and passed to ApproverListActivity.
     */
    private lateinit var arrayListApprover: ArrayList<ApprovesModel>
    /**
     * At most MAX_VISIBLE_APPROVERS entries of arrayListApprover. It is shared with
     * ApproverAdapter and changed in place, followed by notifyDataSetChanged.
     */
    private lateinit var arrayListLimited: ArrayList<ApprovesModel>
    private lateinit var calendar: Calendar
    private lateinit var adapter: ApproverAdapter
    private lateinit var doLogout: SessionManager
    private lateinit var dbHelper: DatabaseHelper
    /**
     * Caps the recycler rows. The remaining approvers are summarised as "View N more approvers".
     */
    private  val MAX_VISIBLE_APPROVERS = 3



    // ── ViewBinding ──────────────────────────────────────────────────────

    private lateinit var binding: ProfileFormBinding4

    // ── Lifecycle ────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileFormBinding4.inflate(layoutInflater)
        setContentView(binding.root)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)



        // The form is only set up when an attendance policy is available
        if (ItemListState.loaded) {
            arrayListWorkRequestType = ArrayList()
            // The placeholder has id -1 and sits at position 0 until showWorkRequestTypes replaces
            // the whole list.
            arrayListWorkRequestType.add(WorkTypeRequestModel("-1", "Select Location"))
            arrayListApprover        = ArrayList()
            arrayListLimited         = ArrayList()
            doLogout = SessionManager(this)
            dbHelper = DatabaseHelper(this)

            adapterWorkTypeRequest = WorkTypeAdapter(this, R.layout.row_spinner_item_normal, arrayListWorkRequestType)

            binding.spinner.adapter = adapterWorkTypeRequest




            // The adapter is bound to the trimmed list, not the full one, so the recycler shows
            // only the first few approvers.
            adapter                  = ApproverAdapter(this, arrayListLimited)
            val linearLayoutManager  = LinearLayoutManager(this)
            binding.includeQa.recycler.setHasFixedSize(true)
            binding.includeQa.recycler.layoutManager = linearLayoutManager
            binding.includeQa.recycler.adapter       = adapter




            // ── Initialize presenter and calendar ─────────────────────────────────

            presenter = LeavePresenter(this)
            calendar  = Calendar.getInstance()
            year      = calendar[Calendar.YEAR]
            month     = calendar[Calendar.MONTH]
            day       = calendar[Calendar.DAY_OF_MONTH]
            // Calendar.MONTH is zero-based, hence the + 1 so this string matches the tag format
            // the picker writes.
            fromDate  = "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]}"
            toDate    = "${calendar[Calendar.YEAR] + 1}-12-31"

            // ── Listeners ─────────────────────────────────────────────────────────

            setListeners()

            // An empty cache for key 2 triggers a server fetch, and showApprovers then stores the
            // result. Otherwise the cached rows are used as they are, with no refetch.
            if (dbHelper.getApprovers(2).size <= 0) {
                presenter.fetchApprovers(buildApproverRequest())
            } else {
                loadApprovers()
            }
        }
        else {
            showEmptyState()
        }

    }

    /**
     * Serves both date fields. The callback writes the chosen date into the tag and the display
     * text, clears To Date if From now lies after it, and refetches locations when From changes.
     * Min and max limits are set before the dialog is shown.
     */
    fun showDatePicker(dateTextView: TextView) {
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                dateTextView.tag = "$year-${month + 1}-$dayOfMonth"
                // The outer fields are qualified because the lambda parameters shadow them. This
                // remembers the pick for the next dialog.
                this@AttendanceWorkActivity.year = year
                this@AttendanceWorkActivity.month = month
                this@AttendanceWorkActivity.day = dayOfMonth
                dateTextView.text = AppUtils.formatDateForDisplay("$year-${month + 1}-$dayOfMonth")
                val fromDateStr = binding.textViewfromDate.tag.toString()
                // Always reads the From tag, even when To was picked, so shiftDate keeps tracking
                // the From date.
                shiftDate = binding.textViewfromDate.tag.toString()
                val toDateStr = binding.textViewtoDate.tag.toString()

                if (fromDateStr.isNotEmpty() && toDateStr.isNotEmpty()) {
                    // Both tags are compared as the unpadded strings the picker wrote.
                    val fromDateObj = AppUtils.compareDates(fromDateStr, toDateStr)

                    // For example, if From is moved to day 20 while To is day 10 of the same
                    // month, To is blanked. Both its text and tag are cleared, so validation and
                    // submission see no To Date until it is picked again.
                    if (fromDateObj == DateComparison.START_DATE_GREATER) {
                        // ── Clear the "To Date" UI and tag ────────────────────────────────
                        binding.textViewtoDate.text = ""
                        binding.textViewtoDate.tag = ""
                    }
                }

                // Only From picks refetch locations, because the location request depends on
                // shiftDate. The answer arrives in showWorkRequestTypes.
                if (dateTextView == binding.textViewfromDate) {
                    presenter.fetchWorkRequestTypes(buildLocationRequest())
                }


            },
            year, month, day
        )

        // Getting the current "From Date" tag value to use in our date calculation
        val fromDateStr = binding.textViewfromDate.tag.toString()

        // ── Min date logic ───────────────────────────────────────────────────────────
        if (dateTextView == binding.textViewtoDate) {
            // When setting the "To Date", it should never be before the "From Date"
            datePickerDialog.datePicker.minDate = AppUtils.parseDateToMillis(fromDateStr + timeSuffix)
        } else {
            // When setting the "From Date":
            // 1. Minimum selectable date is the day after our system's "Current Date" (fromDate)
            datePickerDialog.datePicker.minDate = AppUtils.parseDateToMillis(AppUtils.addDaysTo(fromDate, 1) + timeSuffix)
            // 2. Maximum selectable date is Dec 31st of the next year (toDate)
            datePickerDialog.datePicker.maxDate = AppUtils.parseDateToMillis(toDate + timeSuffix)
        }
        // ───────────────────────────────────────────────────────────────────────────────────

        datePickerDialog.show()
    }
    // — Listeners ───────────────────────────────────────────────────────────

    fun setListeners() {
        // formLayout opens the From picker, buttonLayout opens the To picker, and the approvers
        // link opens the full list.
        binding.formLayout.setOnClickListener { onFromDateClick(it) }
        binding.buttonLayout.setOnClickListener { onToDateClick(it) }
        binding.includeQa.emptyText.setOnClickListener { onApproversClick(it) }
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
        binding.inputText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Each gain of focus adds a one-shot global-layout listener; after the next layout
                // pass it posts a scroll to the bottom and re-requests focus, so the comment field
                // stays in view once the layout changes.
                binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed on the first call, so each focus gain scrolls exactly once.
                        binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.scrollView.post {
                            binding.scrollView.fullScroll(android.view.View.FOCUS_DOWN)
                            binding.inputText.requestFocus()
                        }
                    }
                })
            }
        }
    }


    private fun onFromDateClick(v: android.view.View) {

        showDatePicker(binding.textViewfromDate)

    }

    private fun onToDateClick(v: android.view.View) {
        // To Date needs a From tag, because the To picker's minimum date is parsed from it.
        if (binding.textViewfromDate.tag.toString().isEmpty()){

            AppUtils.showToast(this,"Please select from date first", Toast.LENGTH_SHORT)
        }else {
            showDatePicker(binding.textViewtoDate)
        }
    }


    private fun onApproversClick(v: android.view.View) {
        val intent = Intent(this, ApproverListActivity::class.java)
        // Passes the full list, not the trimmed one. The ArrayList goes through the Serializable
        // overload of putExtra, so its elements must be serializable as well.
        intent.putExtra("approverList", arrayListApprover)
        startActivity(intent)
    }

    private fun onSubmitClick(v: android.view.View) {
        // Disabled to block repeated taps. It is re-enabled below when validation fails, or by
        // hideLoading after the request.
        binding.submitButton.isEnabled = false
        // Validation sees the approver count, the display text of both dates (empty when unset or
        // cleared), the spinner position and the trimmed comment.
        val valid = presenter.validateLeave(
            arrayListApprover.size,
            binding.textViewfromDate.getText().toString(),
            binding.textViewtoDate.getText().toString(),
            binding.spinner.selectedItemPosition,
            binding.inputText.getText().toString().trim()
        )
        if (valid) presenter.submitRequest(buildSubmitRequest())
        else binding.submitButton.isEnabled = true
    }



     fun showEmptyState() {

         // Hides the whole form and shows the includeAb panel with a fixed message.
         binding.scrollView.visibility      = View.GONE
         binding.includeAb.linearLayout.visibility = View.VISIBLE
         binding.includeAb.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ess_leave_type))
         binding.includeAb.txtTitle.text      = "There is no attendance policy assigned yet!"
         binding.includeAb.txtValue.text   = "You can only view your attendance logs after a policy has been assigned"
     }

    /**
     * Dismisses the dialog that showLoading stored, so showLoading must have run first because
     * materialDialog is lateinit. It also re-enables submit after any request.
     */
    override fun hideLoading() { materialDialog.dismiss(); binding.submitButton.isEnabled = true }

    override fun showLoading() {
        // Builds a new non-cancelable, indeterminate progress dialog on each call.
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.please_wait_caps).content(R.string.m_loading).cancelable(false).progress(true, 0).show()
    }

    override fun showServerError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Error number "15" additionally logs the user out through SessionManager after the toast.
        if (errorNumber.equals("15")) doLogout.logoutAndRedirect()
    }

    override fun showError(message: String) {
        AppUtils.showSnackbar(binding.attendanceworkContainer, message, Snackbar.LENGTH_SHORT, ContextCompat.getColor(this, R.color.snackbar_actionColor))
    }

    override fun onSupportNavigateUp(): Boolean { onBackPressed(); return true }

    override fun showApprovers(arayList: ArrayList<ApprovesModel>) {
        // Refills the existing list in place rather than replacing the reference, then trims it
        // for display.
        arrayListApprover.clear()
        arrayListApprover.addAll(arayList)
        updateLimitedApprovers(arayList)
        for (approver in arayList) {
            // Caches each approver. Every listed field must be non-null, because !! throws
            // otherwise.
            dbHelper.saveApprover(
                approver.employeeId!!,
                approver.employeeName!!,
                approver.employeeCode!!,
                approver.imagePath!!,
                approver.callingCode!!,
                approver.primaryMobile!!,
                approver.designationId!!,
                approver.designationName!!,
                approver.levelId!!,
                approver.approverWorkflowType!!
            )
        }
    }

    override fun showWorkRequestTypes(workTypes: ArrayList<WorkTypeRequestModel>) {
        arrayListWorkRequestType.clear()
        arrayListWorkRequestType.addAll(workTypes)
        adapterWorkTypeRequest.notifyDataSetChanged()
    }

    override fun showSuccess() {
        AppUtils.showToast(this, "Your request is submitted", Toast.LENGTH_SHORT)
        // Closes the form once the request has succeeded.
        finish()
    }

    fun buildApproverRequest(): JsonObject {
        val requestParams = JsonObject()
        // Uses the same workflow key 2 that onCreate passes to dbHelper.getApprovers.
        requestParams.addProperty("workflowfortypeid", 2)
        requestParams.addProperty("withadmin", true)
        requestParams.addProperty("employeeid", FormState.employeeName)
        return requestParams
    }

    fun buildSubmitRequest(): JsonObject {
        val requestParams = JsonObject()
        // Here employeeid is sent as a number, and parseInt throws NumberFormatException if
        // FormState.employeeName is not numeric. The other requests send the raw string.
        requestParams.addProperty("employeeid", Integer.parseInt(FormState.employeeName))
        requestParams.addProperty("requesttypeid", "4")
        requestParams.addProperty("sendersourceid", "2")

        val leaveRequestArray = JsonArray()
        val leaveParams = JsonObject()
        // The tags hold the unpadded year-month-day strings set by the picker, not the display
        // text.
        leaveParams.addProperty("fromshiftdate", binding.textViewfromDate.tag.toString())
        leaveParams.addProperty("toshiftdate", binding.textViewtoDate.tag.toString())
        // Sends the displayvalue of the entry at the spinner's position. While the list still
        // holds only the placeholder, that entry's value would be sent.
        leaveParams.addProperty("workrequesttypeid", arrayListWorkRequestType[binding.spinner.selectedItemPosition].displayvalue)
        leaveParams.addProperty("comment", binding.inputText.getText().toString().trim())
        leaveRequestArray.add(leaveParams)

        val recipientArray = JsonArray()
        // Adds one recipient per approver in the full list, each paired with its level id.
        for (i in 0 until arrayListApprover.size) {
            val approverParams = JsonObject()
            approverParams.addProperty("approveremployeeid", arrayListApprover[i].employeeId)
            approverParams.addProperty("levelid",            arrayListApprover[i].levelId)
            recipientArray.add(approverParams)
        }

        requestParams.add("attendancerequest", leaveRequestArray)
        requestParams.add("recipient",         recipientArray)

        Log.d("workrequestjson" ,requestParams.toString())

        return requestParams
    }


    fun buildLocationRequest(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("employeeid",                 FormState.employeeName)
        // shiftDate is the From tag captured in the picker callback just before this is built.
        requestParams.addProperty("shiftdate" , shiftDate)

        Log.d("req-worklocation" ,requestParams.toString())

        return requestParams
    }

    fun loadApprovers() {
        // Swaps in a new list from the database. Later showApprovers calls refill this new object.
        arrayListApprover = dbHelper.getApprovers(2)
        updateLimitedApprovers(arrayListApprover)
    }

    fun updateLimitedApprovers(approvers: ArrayList<ApprovesModel>) {
        arrayListLimited.clear()

        // For example, with 5 approvers, 3 are shown and the link reads "View 2 more approvers".
        // With 3 or fewer, the link and placeholder visibility are left as they were.
        val approversToShow = if (approvers.size <= MAX_VISIBLE_APPROVERS) {
            approvers.size
        } else {
            // Show message and link
            binding.includeQa.emptyText.text =
                "View ${approvers.size - MAX_VISIBLE_APPROVERS} more approvers"
            binding.includeQa.emptyText.visibility = android.view.View.VISIBLE
            binding.includeQa.placeholder.visibility = android.view.View.VISIBLE
            MAX_VISIBLE_APPROVERS
        }

        for (i in 0 until approversToShow) {
            arrayListLimited.add(approvers[i])
        }

        // A full refresh is needed because the shared list was cleared and refilled.
        adapter.notifyDataSetChanged()
    }



}
