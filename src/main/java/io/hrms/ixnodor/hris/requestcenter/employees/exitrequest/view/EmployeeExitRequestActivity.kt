/*
 * Shows one employee exit request (resignation or termination) and lets the user act on it.
 * onCreate reads the request id and flags from the launching Intent, sets up the approver list,
 * and asks ExitRequestDetailLoader for the details. The loader reports back through this
 * activity's ResponseCallback methods. onResultParsed fills the profile, dates, remaining days,
 * title, reason, action buttons and approver log. Each action button opens a confirm dialog whose
 * Yes sends buildActionRequest through runRequest. onMessage then leaves either for the dashboard
 * or for the previous screen, returning the request id.
 */
package io.hrms.ixnodor.hris.requestcenter.employees.exitrequest.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.beacon2.BeaconViewModel
import app.holiday.callback.ResponseCallback
import com.squareup.picasso.Picasso
import app.approval2.ApproverListAdapter
import app.approval2.SessionManager
import app.binding.LayoutRefreshBinding
import app.binding.ListItemBinding2
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.hris.fenvarix.FenvaRixActivity
import com.afollestad.materialdialogs.MaterialDialog
import employee.exit.EmployeeExitRequestModel
import employee.exit.RequestLogs
import org.json.JSONArray
import exitrequest.ExitRequestDetailLoader
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.text.AppUtils
import java.util.Calendar
import java.util.Locale

class EmployeeExitRequestActivity : AppCompatActivity(), ResponseCallback {

    /**
     * Main layout; every view this screen fills belongs to it.
     */
    private lateinit var binding: ListItemBinding2
    /**
     * Inflated up front but only put on screen by onEmpty.
     */
    private lateinit var binding1: LayoutRefreshBinding
    /**
     * Assigned only in showProgress, so hideProgress needs showProgress to have run first or the
     * lateinit access throws.
     */
    private lateinit var materialDialog: MaterialDialog
    private val viewModel: BeaconViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }
    /**
     * Built at field init with this activity as its callback, so results arrive in onResultParsed,
     * onEmpty, onError and onMessage.
     */
    private var presenter = ExitRequestDetailLoader(this)
    private lateinit var approverWorkFlowAdapter: ApproverListAdapter
    /**
     * The same list object is handed to the adapter, so showApproverLogs only appends here and
     * then notifies.
     */
    private var approverList = ArrayList<HashMap<String, String>>()
    /**
     * Today's date as year-month-day without zero padding; daysBetween uses it as the start date
     * for the remaining days.
     */
    private var currentDate = ""

    /**
     * These -1 defaults stay when the Intent lacks the matching extra.
     */
    private var exitRequestId = -1
    private var isMyRequest = false
    private var requestStatusId = -1
    private var displayName = ""
    private var requestTypeId = -1
    private var requestModuleId = -1

    private var isNotificationClicked = false
    /**
     * Appended to bare dates so AppUtils.parseDateToMillis always gets a midnight time part.
     */
    private var timeSuffix = " 00:00:00"

    private lateinit var doLogout : SessionManager

    /**
     * 1. Life-Cycle Callbacks
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize ViewBinding
        binding = ListItemBinding2.inflate(layoutInflater)
        // Inflated now so onEmpty can switch to it without inflating later.
        binding1 = LayoutRefreshBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doLogout = SessionManager(this)

        // Read all Intent Extras
        readIntentExtras()

        // Initialize the toolbar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The !! throws if the theme provides no action bar.
        supportActionBar!!.setTitle(displayName)
        // With status 1 and displayName "Exit Request", the event is
        // "request-load-pending-exit-request".
        viewModel.beacon("hris", "request-load-" + buildEventSuffix())
        // Prepare “currentDate” for days‐between calculations
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1.
        currentDate = "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]}"

        // Initialize ApproverAdapter and RecyclerView
        approverWorkFlowAdapter = ApproverListAdapter(this, approverList)
        val layoutManager = LinearLayoutManager(this)
        // Draws a divider line between approver log rows.
        binding.approverRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.approverRecyclerView.layoutManager = layoutManager
        binding.approverRecyclerView.adapter = approverWorkFlowAdapter

        // Setup click‐listeners for buttons
        setupButtonListeners()

        // Kick off loading of the Exit Request details
        presenter.loadExitRequestDetails(buildDetailRequest())
    }

    /**
     * 4. Object Listeners / Click Listeners
     */

    fun setupButtonListeners() {
        // “Approve” button
        binding.approveButton.setOnClickListener {
            // Action ids 2 approve, 4 reject, 5 cancel and 3 revoke match those in
            // showActionButtons and are sent as actionid.
            showActionDialog(2)
        }
        // “Reject” button
        binding.rejectButton.setOnClickListener {
            showActionDialog(4)
        }
        // “Cancel” button
        binding.cancelButton.setOnClickListener {
            showActionDialog(5)
        }
        // “Revoke” button
        binding.revokeButton.setOnClickListener {
            showActionDialog(3)
        }
        // Opens the request recipients screen
        binding.recipientsButton.setOnClickListener {
            val intent = Intent(this, FenvaRixActivity::class.java).apply {
                // These keys differ from those readIntentExtras reads, so they follow the
                // receiving screen's names.
                putExtra("requestId", exitRequestId)
                putExtra("requestTypeId", requestTypeId)
                putExtra("requestmoduleid", requestModuleId)
            }
            startActivity(intent)
        }
    }

    /**
     * 5. Helper Methods (Business Logic, Conversions, etc.)
     */

    /** Show Approve / Reject / Cancel / Revoke dialog */
    fun showActionDialog(actionId: Int) {
        // Only the block matching actionId sets a message and a Yes button; any other id gives a
        // dialog with just No.
        val builder = AlertDialog.Builder(this)
        if (actionId == 2) {
            builder.setMessage("Do you want to Approve?")
            // Yes builds the request only when tapped, so the comment box text at that moment is
            // what is sent.
            builder.setPositiveButton("Yes") { _: DialogInterface?, _: Int ->
                presenter.runRequest(buildActionRequest(2), 2)
            }
        }
        if (actionId == 4) {
            builder.setMessage("Do you want to Reject?")
            builder.setPositiveButton("Yes") { _: DialogInterface?, _: Int ->
                presenter.runRequest(buildActionRequest(4), 4)
            }
        }
        if (actionId == 5) {
            builder.setMessage("Do you want to Cancel?")
            builder.setPositiveButton("Yes") { _: DialogInterface?, _: Int ->
                presenter.runRequest(buildActionRequest(5), 5)
            }
        }
        if (actionId == 3) {
            builder.setMessage("Do you want to Revoke?")
            builder.setPositiveButton("Yes") { _: DialogInterface?, _: Int ->
                presenter.runRequest(buildActionRequest(3), 3)
            }
        }
        // No only dismisses the dialog; nothing is sent.
        builder.setNegativeButton("No") { _: DialogInterface?, _: Int -> }
        val alertDialog = builder.create()
        // The colors are set in the show listener because the dialog's buttons are only available
        // once it is shown.
        alertDialog.setOnShowListener { dialog: DialogInterface? ->
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.black))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.black))
        }
        alertDialog.show()
    }

    /** Build the “eventSuffix” string for ViewModel calls */
    private fun buildEventSuffix(): String {
        // Spaces become dashes and the result is lowercased, so "Exit Request" becomes
        // "exit-request".
        val nameWithDashes = displayName.replace(" ", "-")
        // Status 1 gives "pending"; every other status, including the -1 default, gives
        // "processed".
        val prefix = if (requestStatusId == 1) "pending" else "processed"
        return "$prefix-${nameWithDashes.lowercase(Locale.getDefault())}"
    }

    /** Calculate difference between two date strings in days */
    fun daysBetween(date1: String, date2: String): String {
        // Both dates must parse once timeSuffix is added; the count comes from their millisecond
        // difference.
        val millis1 = AppUtils.parseDateToMillis(date1 + timeSuffix)
        val millis2 = AppUtils.parseDateToMillis(date2 + timeSuffix)
        val differenceMillis = millis2 - millis1
        val millisPerDay = 24L * 60 * 60 * 1000
        // Rounded to whole days, so a day shortened by a daylight-saving change still counts as
        // one, and a date2 earlier than date1 gives a negative count.
        val daysDiff = Math.round(differenceMillis.toDouble() / millisPerDay)
        // Returned as text so callers can put it straight into a TextView or a sentence.
        return daysDiff.toString()
    }

    /** Build approver logs from the request logs and add to adapter */
    fun showApproverLogs(requestlogs: ArrayList<RequestLogs>) {
        // An empty log list hides the approver list rather than showing it empty.
        if (requestlogs.isNotEmpty() && !requestlogs.equals("null")) {
            for (i in requestlogs.indices) {
                // Remarks that are empty or hold the text "null" produce no remark line.
                val remark = if (requestlogs[i].remark.length > 0
                    && !requestlogs[i].remark.equals("null")) {
                    "Remark: ${requestlogs[i].remark}"
                } else {
                    ""
                }
                // dateTime must contain a "T": the part before it is the date and the part after
                // it the time, and without a "T" index 1 throws.
                val datetimearray = requestlogs[i].dateTime.split("T")
                val date = datetimearray[0]
                val time = datetimearray[1]

                // One map per log entry: the title line, the formatted date and time, and the
                // optional remark.
                val map = HashMap<String, String>()
                map["approvername"] =
                    "${requestlogs[i].status} by ${requestlogs[i].actionBy}"

                map["data"] =
                    "${AppUtils.formatDateForDisplay(date)} at ${AppUtils.toTwelveHourTime(time)}"
                map["remark"] = remark
                approverList.add(map)
            }
            // One notify after all rows are added; a second call appends the same rows again
            // because the list is never cleared.
            approverWorkFlowAdapter.notifyDataSetChanged()
        } else {
            binding.approverRecyclerView.visibility = View.GONE
        }
    }

    /** Show/hide the four action buttons based on JSONArray entries */
    fun showActionButtons(buttonJSONArray: JSONArray) {
        // An empty array hides the whole button row; otherwise only the listed buttons are made
        // visible.
        if (buttonJSONArray.length() > 0 && !buttonJSONArray.equals("null")) {
            binding.actionButtonsLayout.visibility = View.VISIBLE
            // Entries with an actionid other than 2, 4, 5 or 3 are skipped; buttons not listed
            // keep the visibility set in the layout.
            for (i in 0 until buttonJSONArray.length()) {
                // getJSONObject, getInt and getString throw JSONException when an entry or key is
                // missing.
                val buttonData = buttonJSONArray.getJSONObject(i)
                if (buttonData.getInt("actionid") == 2) {
                    binding.approveButton.visibility = View.VISIBLE
                    // The label comes from the server's "action" text, not from a fixed string.
                    binding.approveButton.text = buttonData.getString("action")
                } else if (buttonData.getInt("actionid") == 4) {
                    binding.rejectButton.visibility = View.VISIBLE
                    binding.rejectButton.text = buttonData.getString("action")
                } else if (buttonData.getInt("actionid") == 5) {
                    binding.cancelButton.visibility = View.VISIBLE
                    binding.cancelButton.text = buttonData.getString("action")
                } else if (buttonData.getInt("actionid") == 3) {
                    binding.revokeButton.visibility = View.VISIBLE
                    binding.revokeButton.text = buttonData.getString("action")
                }
            }
        } else {
            binding.actionButtonsLayout.visibility = View.GONE
        }
    }

    /**
     * 8. CallBack Methods / Interface Overrides
     */

    override fun onResultParsed(model: EmployeeExitRequestModel) {
        // A missing image arrives as the string "null", which selects the default user icon.
        if (!model.exitRequest.profileImage.equals("null")) {
            Picasso.get().load(model.exitRequest.profileImage).into(binding.profileImage)
        } else {
            binding.profileImage.setImageResource(R.drawable.ic_current_user_2)
        }

        // Only the date part before "T" is kept for report and exit dates.
        val datetimearrayreportdate = model.exitRequest.reportDate.split("T")
        val reportDateStr = datetimearrayreportdate[0]
        val datetimearraycurrentdate = model.exitRequest.exitDate.split("T")
        val currentDateStr = datetimearraycurrentdate[0]
        binding.reportDateText.text = AppUtils.formatDateForDisplay(reportDateStr)
        binding.employeeNameText.text = model.exitRequest.employeeName
        binding.noticePeriodText.text = model.exitRequest.noticePeriodDays
        Log.d("noticeperioddays",model.exitRequest.noticePeriodDays.toString())

        binding.exitDateText.text = AppUtils.formatDateForDisplay(currentDateStr)

        // With no revised date, remaining days run from today to the exit date.
        var remainingDays: String
        if (!model.exitRequest.revisedExitDate.equals("null")) {
            val datetimearrayrevisedate = model.exitRequest.revisedExitDate.split("T")
            val revisedDateStr = datetimearrayrevisedate[0]
            // Remaining days run to the revised date only when revisionType is 2; otherwise the
            // else branch resets them to run to the exit date.
            remainingDays = daysBetween(currentDate, revisedDateStr)
            binding.revisedDateLayout.visibility = View.VISIBLE
            binding.revisedNoticeText.visibility = View.VISIBLE
            binding.revisedNoticeText.text =
                "${model.exitRequest.requesterName} has requested for a revised notice period of ${daysBetween(reportDateStr, revisedDateStr)} days."
            binding.revisedDateText.text = AppUtils.formatDateForDisplay(revisedDateStr)
            if (model.exitRequest.revisionType == 2) {
                // Revision type 2 relabels the original date as the policy date and the revised
                // date as the actual exit date.
                binding.exitDateLabel.text = "Date Of Exit As Per Policy: "
                binding.revisedDateLabel.text =  "Date Of Exit: "
            } else {
                remainingDays = daysBetween(currentDate, currentDateStr)
            }
        } else {
            remainingDays = daysBetween(currentDate, currentDateStr)
        }

        Log.d("remainingWorkingDays",remainingDays)
        binding.remainingDaysText.text = remainingDays
        // When requester and employee are the same person, the title omits the employee's name;
        // otherwise exitTypeId 1 gives resignation and any other value termination.
        if (model.exitRequest.requesterId == model.exitRequest.employeeId) {
            // Request raised by the employee themselves
            binding.requestTitleText.text =
                "${model.exitRequest.requesterName} has initiated a Resignation request"
        } else {
            if (model.exitRequest.exitTypeId == 1) {
                binding.requestTitleText.text ="${model.exitRequest.requesterName} has initiated a resignation request for ${model.exitRequest.employeeName}"
            } else {
                binding.requestTitleText.text = "${model.exitRequest.requesterName} has initiated a termination request for ${model.exitRequest.employeeName}"
            }
        }
        binding.reasonText.text = model.exitRequest.reason
        // Buttons are set up before the logs, so a failing log entry still leaves the buttons in
        // place.
        showActionButtons(model.exitRequest.buttons)
        showApproverLogs(model.exitRequest.requestLogs)
    }

    override fun hideProgress() {
        // Dismisses whichever dialog the latest showProgress created.
        materialDialog.dismiss()
    }

    override fun showProgress() {
        // Not cancelable, so the user can't dismiss it while a call is running.
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.dl_RetrievingData)
            .content(R.string.dl_PleaseWait)
            .cancelable(false)
            .progress(true, 0)
            .show() // shows the dialog
    }

    override fun onError(message: String, errorNumber: String) {
        AppUtils.showToast(this,message,1)
        // Error number "15" also logs the user out after the toast.
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar Up arrow follows the same route as Back, including the dashboard redirect.
        onBackPressed()
        return true
    }

    override fun onEmpty() {
        // The whole content view is replaced by the refresh layout, so views in binding are no
        // longer on screen.
        binding.contentLayout.visibility = View.GONE
        binding1.thirdLayout.visibility = View.VISIBLE
        setContentView(binding1.root)
    }

    override fun onMessage(message: String) {
        AppUtils.showToast(this,message,1)
        // Opened from a notification, the screen has no caller to return to, so it goes to the
        // dashboard.
        if (isNotificationClicked) {
            goToDashboard()
        } else {
            returnToPreviousScreen()
        }
    }

    fun returnToPreviousScreen() {
        // Sends the action event before finishing, with the same suffix as the load event.
        viewModel.beacon("hris", "request-action-" + buildEventSuffix())

        val resultIntent = Intent()
        // Returns the request id under "requestid" with RESULT_OK.
        resultIntent.putExtra("requestid", exitRequestId)
        setResult(AppCompatActivity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * 9. Misc UI Interactions / Navigation
     */

    private fun readIntentExtras() {
        // Each field keeps its -1 or false default when the extra is absent.
        exitRequestId = intent.getIntExtra("exitrequestid", exitRequestId)
        isMyRequest = intent.getBooleanExtra("ismyrequest", isMyRequest)
        requestStatusId = intent.getIntExtra("requeststatusid", requestStatusId)
        // A missing displayName becomes empty, so the title is blank and the event suffix ends in
        // a bare dash.
        displayName = intent.getStringExtra("displayName") ?: ""
        requestTypeId = intent.getIntExtra("employeerequesttypeid", -1)
        requestModuleId = intent.getIntExtra("requestmoduleid", -1)
        isNotificationClicked = intent.getBooleanExtra("isNotificationClicked", false)
    }

    override fun onBackPressed() {
        // Opened from a notification, Back goes to the dashboard; otherwise it uses the normal
        // back behavior.
        if (isNotificationClicked) {
            goToDashboard()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Redirect user to NewDashboard and finish this Activity
     */
    private fun goToDashboard() {
        val homeIntent = Intent(this, NewDashboardActivity::class.java)
        startActivity(homeIntent)
        finish()
    }

    fun buildDetailRequest(): JsonObject {
        val requestParams = JsonObject()
        // Carries the id and the ismyrequest flag as read from the Intent.
        requestParams.addProperty("exitrequestid", exitRequestId)
        requestParams.addProperty("ismyrequest", isMyRequest)
        Log.d("req-ExitRequest", requestParams.toString())
        return requestParams
    }

    /**
     * For id 12 and Reject this gives {"exitrequestids":[12],"actionid":4,"comment":"..."}; the id
     * always goes in a one-element array.
     */
    fun buildActionRequest(actionId: Int): JsonObject {
        val requestParams = JsonObject()
        val exitRequestIdsArray = JsonArray()
        exitRequestIdsArray.add(exitRequestId)
        requestParams.add("exitrequestids", exitRequestIdsArray)
        requestParams.addProperty("actionid", actionId)
        // The comment is trimmed, so a blank box sends an empty string.
        requestParams.addProperty("comment", binding.commentEditText.text.toString().trim().toString())
        Log.d("req-actionexit", requestParams.toString())
        return requestParams
    }
}
