/*
 * Shows one payroll IT declaration request, lets the user approve, reject, revoke or cancel it,
 * and returns to the caller or the dashboard afterwards. onCreate reads the intent extras into
 * state fields, wires two lists and loads the request through the payroll view model. The loaded
 * rows are grouped under tax-group headers in details and split into pendingDetails, which the
 * list adapter shows, and rejectedDetails, which another screen shows. The server's button list
 * decides which action buttons appear and what they say. A confirmed action posts the row
 * selection, the message and the ids, then closes this screen.
 */
package io.hrms.ixnodor.hris.requestcenter.payroll.view

import com.google.android.material.snackbar.Snackbar
import android.widget.Toast
import adapter2.SectionedAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beacon2.BeaconViewModel
import app.enums.RequestStatus
import app.submission.ApprovalLog
import app.submission.SubmissionDetails
import app.submission.SubmissionRequestResult as SubmissionRequestModelItem
import app.text.AppUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.approval2.ApproverListAdapter as ApprovalWorkflowAdapter
import app.approval2.SessionManager as LogoutHelper
import app.binding.ITSubmissionRequestBindingBase
import hris.payroll.filter.PayrollEmpReqListViewModel
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.hris.fenvarix.FenvaRixActivity
import java.util.Locale
import org.json.JSONArray
import payroll2.ApiError

/**
 * Also acts as the section adapter's listener, so taps on a row's checkbox or attachment come back
 * through onItemAction.
 */
class ITSubmissionRequestActivity : AppCompatActivity(), SectionedAdapter.OnSectionItemActionListener {

    private lateinit var binding: ITSubmissionRequestBindingBase
    /**
     * Used only by showError to log the user out when the server returns error number 15.
     */
    private lateinit var doLogout: LogoutHelper
    /**
     * Holds only the latest progress dialog; hideProgress dismisses that one.
     */
    private var loadingDialog: MaterialDialog? = null

    private val submissionViewModel: PayrollEmpReqListViewModel by lazy {
        ViewModelProvider(this).get(PayrollEmpReqListViewModel::class.java)
    }
    private val analyticsViewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    // Adapters
    private lateinit var iTSubmissionRequestAdapter: SectionedAdapter
    /**
     * Renders approvalFlowItems, one map of display strings per approval log entry.
     */
    private lateinit var approvalWorkFlowAdapter: ApprovalWorkflowAdapter

    // State
    private var myRequest: Boolean = false
    /**
     * These ids default to -1 when the intent lacks the extra, and that -1 is sent to the server
     * as is.
     */
    private var requestId: Int = -1
    private var declarationTypeId: Int = -1
    /**
     * Also given to the section adapter; buildEventSuffix treats 1 as pending and any other value
     * as processed.
     */
    private var requestStatusId: Int = -1
    private var displayName: String = ""
    private var requestTypeId: Int = -1
    private var requestModuleId: Int = -1
    /**
     * When true, back and a successful action open the dashboard instead of returning to the
     * caller.
     */
    private var openedFromNotification = false

    // Submission data
    private val details = ArrayList<SubmissionDetails>()
    /**
     * pendingDetails and rejectedDetails are filled from details by the status split; the adapter
     * holds pendingDetails itself, so the adapter shows whatever goes into that list.
     */
    private val pendingDetails = ArrayList<SubmissionDetails>()
    private val rejectedDetails = ArrayList<SubmissionDetails>()
    /**
     * Ids of the rows the user has checked; empty means the action applies to the whole request.
     */
    private val selectedIds = ArrayList<Int>()
    /**
     * Cleared and refilled on each attachment tap before it is passed to the viewer.
     */
    private val attachmentNames = ArrayList<String>()

    // Approval flow
    private val approvalFlowItems = ArrayList<HashMap<String, String>>()

    // Dynamic action labels
    private var approveLabel: String = ""
    /**
     * These keep the server's action names so the buttons can switch between "X" and "X Selected"
     * without losing the text.
     */
    private var rejectLabel: String = ""

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ITSubmissionRequestBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding gets this activity as its click listener before any data arrives.
        binding.statusClickListener = this
        doLogout = LogoutHelper(this)

        // Must run first: the title uses displayName, the adapter uses requestStatusId and the
        // load uses the ids.
        readIntentExtras()
        setSupportActionBar()
        setupRecyclerViews()
        loadSubmissionDetails()

        // For example, status 1 with the name "IT Declaration" sends
        // "request-load-pending-it-declaration".
        analyticsViewModel.beacon("hris", "request-load-${buildEventSuffix()}")
    }

    override fun onBackPressed() {
        // A screen opened from a notification goes to the dashboard and finishes instead of
        // popping back.
        if (openedFromNotification) goToDashboard() else super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    // ─── Action click handlers ────────────────────────────────────────────────

    fun onRevokeClick()         = showConfirmDialog(3, binding.revokeButton.text.toString())
    fun onCancelRequestClick()  = showConfirmDialog(5, binding.cancelButton.text.toString())
    fun onApproveClick()        = showConfirmDialog(2, binding.approveButton.text.toString())
    fun onRejectClick()         = showConfirmDialog(4, binding.rejectButton.text.toString())

    fun openRequestRecipients() {
        startActivity(Intent(this, FenvaRixActivity::class.java).apply {
            putExtra("requestId", requestId)
            putExtra("requestTypeId", requestTypeId)
            putExtra("requestmoduleid", requestModuleId)
        })
    }

    fun openRejectedRequests() {
        // This assigns the activity's own intent property, so later reads of intent see this one;
        // the extras were already read in onCreate.
        intent = Intent(this, ITSubmissionRejectedRequestActivity::class.java)
        // Passes only the rows whose status is 4, header rows included.
        intent.putParcelableArrayListExtra("rejecteddata", rejectedDetails)
        startActivity(intent)
    }

    // ─── RecyclerView item selection callback ─────────────────────────────────

    override fun onItemAction(item: SubmissionDetails, openAttachment: Boolean) {
        // The flag from the adapter picks between opening the row's documents and updating the
        // selection.
        if (openAttachment) openAttachments(item) else onDetailSelectionChanged(item)
    }

    // ─── Private: setup ───────────────────────────────────────────────────────

    private fun readIntentExtras() {
        myRequest         = intent.getBooleanExtra("isMyRequest", false)
        requestId         = intent.getIntExtra("requestID", -1)
        declarationTypeId = intent.getIntExtra("declarationTypeID", -1)
        requestStatusId   = intent.getIntExtra("requeststatusid", -1)
        displayName       = intent.getStringExtra("displayName") ?: ""
        requestTypeId     = intent.getIntExtra("employeerequesttypeid", -1)
        requestModuleId   = intent.getIntExtra("requestmoduleid", -1)
        openedFromNotification = intent.getBooleanExtra("isNotificationClicked", false)
    }

    private fun setSupportActionBar() {
        // This assumes the theme supplies an action bar; with none, the !! throws here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = displayName
    }

    private fun setupRecyclerViews() {
        val submissionLayoutManager = LinearLayoutManager(this)
        submissionLayoutManager.orientation = RecyclerView.VERTICAL
        iTSubmissionRequestAdapter = SectionedAdapter(pendingDetails, this, requestStatusId)
        binding.submissionDetailsRecyclerView.apply {
            layoutManager = submissionLayoutManager
            adapter = iTSubmissionRequestAdapter
        }

        val flowLayoutManager = LinearLayoutManager(this)
        flowLayoutManager.orientation = RecyclerView.VERTICAL
        // The divider goes between the approval log entries.
        approvalWorkFlowAdapter = ApprovalWorkflowAdapter(this, approvalFlowItems)
        binding.approvalWorkflowRecyclerView.apply {
            layoutManager = flowLayoutManager
            adapter = approvalWorkFlowAdapter
            addItemDecoration(
                androidx.recyclerview.widget.DividerItemDecoration(
                    this@ITSubmissionRequestActivity,
                    androidx.recyclerview.widget.OrientationHelper.VERTICAL
                )
            )
        }
    }

    private fun goToDashboard() {
        startActivity(Intent(this, NewDashboardActivity::class.java))
        finish()
    }

    // ─── Private: data loading ────────────────────────────────────────────────

    private fun loadSubmissionDetails() {
        // The observer shows a progress dialog while loading and unpacks only the first result on
        // success; an empty result list leaves the screen blank apart from hiding the dialog.
        submissionViewModel.getITSubmissionDetails(buildLoadParams()).observe(this) { resource ->
            when (resource.status) {
                RequestStatus.LOADING -> showProgress()
                RequestStatus.SUCCESS -> {
                    hideProgress()
                    // On success data and result are assumed non-null; either being null throws.
                    val model = resource.data!!
                    if (model.result!!.isNotEmpty()) {
                        val item = model.result!![0]
                        processSubmissionDetails(item.submissionDetails)
                        bindSubmissionData(item)
                        bindActionButtons(
                            if (item.button == null || item.button == "null") JSONArray()
                            else JSONArray(item.button)
                        )
                        item.approvalLog?.let { populateApprovalFlow(it) }
                    }
                }
                RequestStatus.ERROR -> {
                    hideProgress()
                    // The error path also reads resource.data, so the error must arrive inside the
                    // data.
                    showError(resource.data!!.error)
                }
            }
        }
    }

    /**
     * Builds details by putting a synthetic header row before each run of equal masterTaxGroupName
     * values, then splits it. For groups A, A, B the result is header A, a1, a2, header B, b1.
     * Only adjacent runs are grouped, so A, B, A yields three headers.
     */
    private fun processSubmissionDetails(submissionDetails: List<SubmissionDetails>) {
        if (submissionDetails.isEmpty()) return

        var lastGroupName = ""
        // A null group name throws at the !! below, after any header for it is added.
        submissionDetails.forEach { item ->
            if (lastGroupName != item.masterTaxGroupName) {
                // Header row for a new tax group
                details.add(
                    SubmissionDetails(
                        decSubmissionDetailsId = -1,
                        requestStatusId = item.requestStatusId,
                        declarationSubmissionID = -1,
                        employeeDeclarationID = -1,
                        declareValue = -1.0,
                        taxGroupHeadID = -1,
                        headName = "",
                        masterTaxGroupID = -1,
                        masterTaxGroupName = item.masterTaxGroupName,
                        componentName = "",
                        submissionDocs = null,
                        isDisplayGroup = true,
                        isReceivedRequest = !myRequest
                    )
                )
            }
            // The header takes its requestStatusId from the first item of its group, so the split
            // below files it by that item's status.
            lastGroupName = item.masterTaxGroupName!!
            details.add(item)
        }
        iTSubmissionRequestAdapter.notifyDataSetChanged()
        binding.submissionDetailsRecyclerView.visibility = View.VISIBLE

        // Split into pending vs rejected
        for (i in details.indices) {
            if (details[i].requestStatusId == 4) {
                rejectedDetails.add(details[i])
                binding.rejectedRequestsView.visibility = View.VISIBLE
            } else {
                pendingDetails.add(details[i])
            }
        }
    }

    private fun bindSubmissionData(item: SubmissionRequestModelItem) {
        binding.submission = item
    }

    /**
     * Each entry needs integer "actionid" and string "actionname"; ids other than 2 to 5 are
     * ignored. Only the approve and reject names are stored, since only those buttons get the
     * "Selected" suffix.
     */
    private fun bindActionButtons(buttons: JSONArray) {
        if (buttons.length() > 0) {
            // The message input is shown whenever any action exists, and its text is sent with the
            // action.
            binding.messageInput.visibility = View.VISIBLE
            for (i in 0 until buttons.length()) {
                val obj = buttons.getJSONObject(i)
                when (obj.getInt("actionid")) {
                    2 -> { // Approve
                        binding.approveButton.visibility = View.VISIBLE
                        approveLabel = obj.getString("actionname")
                        binding.approveButton.text = obj.getString("actionname")
                    }
                    3 -> { // Revoke
                        binding.revokeButton.visibility = View.VISIBLE
                        binding.revokeButton.text = obj.getString("actionname")
                    }
                    4 -> { // Reject
                        binding.rejectButton.visibility = View.VISIBLE
                        rejectLabel = obj.getString("actionname")
                        binding.rejectButton.text = obj.getString("actionname")
                    }
                    5 -> { // Cancel
                        binding.cancelButton.visibility = View.VISIBLE
                        binding.cancelButton.text = obj.getString("actionname")
                    }
                }
            }
        } else {
            binding.messageInput.visibility = View.GONE
        }
    }

    /**
     * Turns each log entry into three display strings for the workflow adapter; an empty log hides
     * the list.
     */
    private fun populateApprovalFlow(approvalLog: List<ApprovalLog>) {
        if (approvalLog.isNotEmpty()) {
            for (i in approvalLog.indices) {
                val remark = approvalLog[i].actionerMessage
                val remarkText = "Remark: $remark"

                // reqLogAddedDate must hold a date and a time separated by a space; with no space,
                // reading index 1 throws.
                val dateTimeParts = approvalLog[i].reqLogAddedDate.split(" ")
                val date = dateTimeParts[0]
                val time = dateTimeParts[1]

                val item = HashMap<String, String>().apply {
                    // For example, status name "Approved" and actioner "R" give "Approved by R".
                    put("approvername", "${approvalLog[i].requestStatusTypeName} by ${approvalLog[i].actionerName}")
                    put("data", "${AppUtils.formatDateForDisplay(date)} at ${AppUtils.toTwelveHourTime(time)}")
                    // The remark line is blank when the message is null, empty or the text "null".
                    put("remark", if (remark != null && remark.isNotEmpty() && remark != "null") remarkText else "")
                }
                approvalFlowItems.add(item)
            }
            binding.approvalWorkflowRecyclerView.visibility = View.VISIBLE
            approvalWorkFlowAdapter.notifyDataSetChanged()
        } else {
            binding.approvalWorkflowRecyclerView.visibility = View.GONE
        }
    }

    // ─── Private: selection & actions ─────────────────────────────────────────

    private fun onDetailSelectionChanged(item: SubmissionDetails) {
        // Reads item.isSelected as the row's state after the tap, and keys the selection by
        // decSubmissionDetailsId.
        if (item.isSelected) selectedIds.add(item.decSubmissionDetailsId)
        else selectedIds.remove(item.decSubmissionDetailsId)

        // Any checked row switches both buttons to the selection wording.
        if (selectedIds.isNotEmpty()) {
            binding.approveButton.text = "$approveLabel Selected"
            binding.rejectButton.text = "$rejectLabel Selected"
        } else {
            // Restores each label to the stored action name, so "Approve
            // Selected" becomes "Approve".
            binding.approveButton.text = approveLabel
            binding.rejectButton.text = rejectLabel
        }
    }

    private fun showConfirmDialog(action: Int, actionName: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to $actionName?")
        // Only "Yes" submits; "No" just closes the dialog.
        builder.setPositiveButton("Yes") { _, _ -> submitAction(action) }
        builder.setNegativeButton("No") { _, _ -> }
            .create()
            .apply {
                // The button colours can only be set once the dialog is showing, because getButton
                // has no buttons before then.
                setOnShowListener {
                    this.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(this@ITSubmissionRequestActivity, R.color.AppPrimaryColor))
                    this.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(ContextCompat.getColor(this@ITSubmissionRequestActivity, R.color.AppPrimaryColor))
                }
                show()
            }
    }

    private fun submitAction(action: Int) {
        // Every confirmed action adds a new observer and a new request; success closes the screen,
        // so there is at most one per visit in normal use.
        submissionViewModel.buttonAction(buildActionParams(action)).observe(this) { resource ->
            when (resource.status) {
                RequestStatus.LOADING -> showProgress()
                RequestStatus.SUCCESS -> {
                    hideProgress()
                    when (action) {
                        2 -> AppUtils.showToast(this, "Request approved successfully", Toast.LENGTH_LONG)
                        3 -> AppUtils.showToast(this, "Request revoked successfully", Toast.LENGTH_LONG)
                        4 -> AppUtils.showToast(this, "Request rejected successfully", Toast.LENGTH_LONG)
                        5 -> AppUtils.showToast(this, "Request cancelled successfully", Toast.LENGTH_LONG)
                    }
                    // Either branch finishes, and finishWithResult also sets the result and beacon
                    // that the caller sees.
                    if (openedFromNotification) goToDashboard() else finishWithResult()
                    finish()
                }
                RequestStatus.ERROR -> {
                    hideProgress()
                    showError(resource.data!!.error)
                }
            }
        }
    }

    /**
     * With rows checked, every non-header row in details goes into one of the two arrays. For rows
     * 10, 11, 12 with 11 checked, reject sends rejected [11], approved [10, 12]; approve sends the
     * reverse. Revoke and cancel with rows checked send two empty arrays.
     */
    private fun buildActionParams(action: Int): JsonObject {
        val params = JsonObject().apply {
            addProperty("requestid", requestId)
            if (selectedIds.isNotEmpty()) {
                val approved = JsonArray()
                val rejected = JsonArray()
                when (action) {
                    // For reject, selected rows become rejected and the rest approved. Approve is
                    // the reverse. These loops walk details and skip its header rows with id
                    // -1.
                    4 -> details.filter { !it.isDisplayGroup }.forEach { d ->
                        if (d.isSelected) rejected.add(d.decSubmissionDetailsId)
                        else              approved.add(d.decSubmissionDetailsId)
                    }
                    2 -> details.filter { !it.isDisplayGroup }.forEach { d ->
                        if (d.isSelected) approved.add(d.decSubmissionDetailsId)
                        else              rejected.add(d.decSubmissionDetailsId)
                    }
                    else -> {}
                }
                add("approveddecsubmissiondetailsids", approved)
                add("rejecteddecsubmissiondetailsids", rejected)
            } else {
                // With no selection Gson stores both keys as JSON null, which marks the action as
                // applying to the whole request.
                add("approveddecsubmissiondetailsids", null)
                add("rejecteddecsubmissiondetailsids", null)
            }
            addProperty("actionid", action)
            // The trimmed message is sent even when blank.
            addProperty("message", binding.messageInput.text.toString().trim())
            addProperty("declarationtypeid", declarationTypeId)
        }
        return params
    }

    private fun openAttachments(item: SubmissionDetails) {
        attachmentNames.clear()
        // A null path throws. A null or empty docs list falls through to the snackbar.
        item.submissionDocs?.forEach { attachmentNames.add(it.submissionPath!!) }

        if (attachmentNames.isNotEmpty()) {
            // Like openRejectedRequests, this replaces the activity's intent property.
            intent = Intent(this, ViewAttachmentsActivity::class.java)
            intent.putStringArrayListExtra("attachment", attachmentNames)
            intent.putExtra("isRemoveAttachment", false)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_down, R.anim.slide_disappear_down)
        } else {
            AppUtils.showSnackbar(
                binding.itSubmissionDetailsContainer,
                "No Attachment available",
                Snackbar.LENGTH_LONG,
                ContextCompat.getColor(this, R.color.colorRed)
            )
        }
    }

    // ─── Private: error, progress, navigation ────────────────────────────────

    private fun showError(error: ApiError) {
        AppUtils.showSnackbar(
            binding.itSubmissionDetailsContainer,
            error.message!!,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.colorRed)
        )
        // Error number "15" also logs the user out after the snackbar; message must be non-null or
        // the !! throws.
        if (error.number == "15") doLogout.logout()
    }

    private fun showProgress() {
        // Not cancelable, so only hideProgress closes it; a second call replaces the stored
        // reference.
        loadingDialog = MaterialDialog.Builder(this)
            .title(R.string.dialog_message)
            .content(R.string.dialog_submitting)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    private fun hideProgress() {
        if (loadingDialog != null) loadingDialog!!.dismiss()
    }

    private fun finishWithResult() {
        // Uses the same suffix as the load beacon, so load and action events for one request line
        // up.
        analyticsViewModel.beacon("hris", "request-action-${buildEventSuffix()}")
        val intent = Intent()
        // The caller receives the request id with RESULT_OK.
        intent.putExtra("requestID", requestId)
        setResult(Activity.RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_disappear_up)
    }

    // ─── Private: builders ────────────────────────────────────────────────────

    private fun buildLoadParams(): JsonObject {
        // The same three values from the intent identify the request for the details call.
        return JsonObject().apply {
            addProperty("ismyrequest", myRequest)
            addProperty("requestid", requestId)
            addProperty("declarationtypeid", declarationTypeId)
        }
    }

    /**
     * Spaces in displayName become hyphens and the whole suffix is lowercased with the device
     * locale.
     */
    private fun buildEventSuffix(): String {
        val module = if (requestStatusId == 1) "pending" else "processed"
        val screen = displayName.replace(" ", "-")
        return "$module-${screen.lowercase(Locale.getDefault())}"
    }
}
