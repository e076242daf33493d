/*
 * Shows one income-tax declaration request and lets the user act on it. onCreate reads the intent
 * extras, sets up two lists and observes the view model's details LiveData. On success, the rows
 * are grouped under synthetic tax-group header rows in allDetails and split into rejected and
 * other rows. The server's action list decides which buttons appear, and the approval log fills
 * the second list. Adapter clicks update selectedIds and the button labels. A confirmed action
 * posts parameters built from the selection state in allDetails, then either finishes with a
 * result or goes to the dashboard. readIntentExtras must run before setupRecyclerViews and
 * observeRequestDetails, and the adapters must exist before the observer calls
 * notifyDataSetChanged.
 */
package io.hrms.ixnodor.hris.requestcenter.payroll.view

import adapter2.DetailsAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval2.ApproverListAdapter as ApprovalWorkflowAdapter
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import com.google.android.material.snackbar.Snackbar
import app.binding.ItDeclarationRequestBinding
import app.enums.RequestStatus
import hris.payroll.filter.PayrollEmpReqListViewModel
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.hris.fenvarix.FenvaRixActivity
import java.util.Locale
import com.afollestad.materialdialogs.MaterialDialog
import org.json.JSONArray
import payroll2.ApiError
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.submission.ApprovalLog
import app.submission.DeclarationDetails
import app.text.AppUtils

class ITDeclarationRequestActivity : AppCompatActivity(), DetailsAdapter.OnDetailsClickListener {

    /**
     * Created on first access, which happens in onCreate. ViewModelProvider keeps returning the
     * same instance for this activity across configuration changes.
     */
    private val viewModel: PayrollEmpReqListViewModel by lazy {
        ViewModelProvider(this).get(PayrollEmpReqListViewModel::class.java)
    }
    private val beaconViewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }
    private lateinit var binding: ItDeclarationRequestBinding
    /**
     * Holds the most recently shown loading dialog. It is null before any LOADING state, so the ?.
     * call in hideProgressDialog does nothing then.
     */
    private var progressDialog: MaterialDialog? = null
    private lateinit var doLogout: SessionManager
    private lateinit var iTDeclarationRequestAdapter: DetailsAdapter
    private lateinit var approvalWorkFlowAdapter: ApprovalWorkflowAdapter

    private var isMyRequest = false
    /**
     * -1 and empty values stand for absent extras; readIntentExtras overwrites them before they
     * are read.
     */
    private var requestId = -1
    private var declarationTypeId = -1
    private var requestStatusId = -1

    private var displayName = ""
    private var isNotificationClicked = false
    private var employeeRequestTypeId = -1
    private var requestModuleId = -1

    // All details, including the group header rows.
    private val allDetails: ArrayList<DeclarationDetails> = ArrayList()
    // Non-rejected items shown in the list.
    private val items: ArrayList<DeclarationDetails> = ArrayList()
    // Rejected items.
    private val rejectedItems: ArrayList<DeclarationDetails> = ArrayList()

    // Ids of the selected items.
    private val selectedIds: ArrayList<Int> = ArrayList()
    /**
     * Each map uses the keys approvername, data and remark, filled by showApprovalLog for
     * ApprovalWorkflowAdapter.
     */
    private val approvalLogs: ArrayList<HashMap<String, String>> = ArrayList()

    /**
     * Server-supplied action names, kept so onDetailsClick can add and drop the " Selected"
     * suffix. They stay empty unless showActionButtons receives action ids 2 and 4.
     */
    private var approveLabel = ""
    private var rejectLabel = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout using the generated binding class.
        binding = ItDeclarationRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setRequestActivity(this)

        doLogout = SessionManager(this)

        // Must come first, because the title, the adapter's status value, both beacons and the
        // request bodies all read the fields it fills.
        readIntentExtras()

        // Set up the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(displayName)

        setupRecyclerViews()
        observeRequestDetails()

        // The name comes from requestTrackingName. For example, displayName "Tax Proof" with
        // requestStatusId 1 sends "request-load-pending-tax-proof".
        beaconViewModel.beacon("hris", "request-load-" + requestTrackingName())
    }

    private fun observeRequestDetails() {
        // LiveData calls this block on the main thread while the activity is active. A LOADING
        // emission shows the dialog, and the next SUCCESS or ERROR hides it.
        viewModel.getITDeclarationDetails(buildDetailsParams()).observe(this) { responseResource ->
            when (responseResource.status) {
                RequestStatus.LOADING -> showProgressDialog()
                RequestStatus.SUCCESS -> {
                    hideProgressDialog()
                    // Only the first result entry is used, both for the rows and for the request
                    // state.
                    if (responseResource.data!!.result!!.isNotEmpty()) {
                        val declarationDetails = responseResource.data!!.result!![0].declarationDetails
                        if (declarationDetails.isNotEmpty()) {
                            // A header is added whenever the group name differs from the previous
                            // row's, so groups stay together only if the rows arrive ordered by
                            // group. For example, groups A, A, B give headers before the first A
                            // and before B, five rows in all. A, B, A gives three headers.
                            var previousTaxGroup = ""
                            for (i in declarationDetails.indices) {
                                if (previousTaxGroup != declarationDetails[i].masterTaxGroupName) {
                                    // Synthetic header row carrying the group name and the status
                                    // of the row it precedes. buildActionParams skips rows whose
                                    // employeeDeclarationId is -1.
                                    allDetails.add(DeclarationDetails(
                                        -1,
                                        declarationDetails[i].requestStatusId,
                                        -1, -1.0, -1, "", -1,
                                        declarationDetails[i].masterTaxGroupName,
                                        "", "", true,
                                        isReceivedRequest = !isMyRequest
                                    ))
                                }
                                previousTaxGroup = declarationDetails[i].masterTaxGroupName!!
                                allDetails.add(declarationDetails[i])
                            }

                            iTDeclarationRequestAdapter.notifyDataSetChanged()
                            binding.historyList.visibility = View.VISIBLE
                        }

                        // Logic to populate items and rejectedItems lists.
                        val lastIndex = allDetails.size - 1
                        if (lastIndex >= 0) {
                            for (i in 0..lastIndex) {
                                // Status 4 sends a row to rejectedItems, and the cancel button
                                // appears as soon as any such row is found.
                                if (allDetails[i].requestStatusId == 4) { // 4 is REJECTED
                                    rejectedItems.add(allDetails[i])
                                    binding.cancelButton.visibility = View.VISIBLE
                                } else {
                                    // items is the list DetailsAdapter shows in historyList.
                                    items.add(allDetails[i])
                                }
                            }
                        }

                        val requestState = responseResource.data!!.result!![0]
                        binding.setRequestState(requestState)
                        // The button field is a JSON array in text form. Both a null field and the
                        // literal text "null" become an empty array, which hides the remarks
                        // input.
                        if (requestState.button == null || requestState.button == "null") {
                            showActionButtons(JSONArray())
                        } else {
                            // The JSONArray constructor throws JSONException if the text is not a
                            // valid array.
                            showActionButtons(JSONArray(requestState.button))
                        }
                        if (requestState.approvalLog != null) {
                            showApprovalLog(requestState.approvalLog!!)
                        }
                    }
                }
                RequestStatus.ERROR -> {
                    hideProgressDialog()
                    // The error path also reads data with !!, so the ApiError must arrive inside
                    // the resource data.
                    showError(responseResource.data!!.error)
                }
            }
        }
    }

    /**
     * Shows the server message as a long red snackbar. An error number of "15" also logs out and
     * redirects through SessionManager.
     */
    private fun showError(error: ApiError) {
        AppUtils.showSnackbar(binding.itDeclarationDetailsContainer, error.message!!, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.app_red))
        if (error.number == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    /**
     * The keys are case-sensitive and use mixed spellings. Any missing extra leaves -1, false or
     * an empty string.
     */
    private fun readIntentExtras() {
        isMyRequest = intent.getBooleanExtra("isMyRequest", false)
        requestId = intent.getIntExtra("requestID", -1)
        declarationTypeId = intent.getIntExtra("declarationTypeID", -1)
        requestStatusId = intent.getIntExtra("requeststatusid", -1)
        displayName = intent.getStringExtra("displayName") ?: ""
        employeeRequestTypeId = intent.getIntExtra("employeerequesttypeid", -1)
        requestModuleId = intent.getIntExtra("requestmoduleid", -1)
        isNotificationClicked = intent.getBooleanExtra("isNotificationClicked", false)
    }

    /**
     * Used instead of a plain finish when isNotificationClicked is true, both after an action and
     * on back.
     */
    private fun navigateToDashboard() {
        startActivity(Intent(this, NewDashboardActivity::class.java))
        finish()
    }

    /**
     * historyList shows items through DetailsAdapter, which also receives requestStatusId.
     * itemsList shows approvalLogs with vertical dividers.
     */
    private fun setupRecyclerViews() {
        val itemsLayoutManager = LinearLayoutManager(this)
        itemsLayoutManager.orientation = LinearLayoutManager.VERTICAL
        iTDeclarationRequestAdapter = DetailsAdapter(items, this, requestStatusId)
        binding.historyList.setLayoutManager(itemsLayoutManager)
        binding.historyList.setAdapter(iTDeclarationRequestAdapter)

        val logsLayoutManager = LinearLayoutManager(this)
        logsLayoutManager.orientation = LinearLayoutManager.VERTICAL
        approvalWorkFlowAdapter = ApprovalWorkflowAdapter(this, approvalLogs)
        binding.itemsList.setLayoutManager(logsLayoutManager)
        binding.itemsList.setAdapter(approvalWorkFlowAdapter)
        binding.itemsList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    /**
     * The label is the button's current text, so with a selection the prompt reads, for example,
     * "Do you want to Approve Selected?". Only Yes submits; No just closes the dialog.
     */
    private fun showConfirmDialog(action: Int, label: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to " + label + "?")
        builder.setPositiveButton("Yes") { _, _ -> submitRequestAction(action) }
        builder.setNegativeButton("No") { _, _ -> }
        val alertDialog = builder.create()
        // The color changes run in the show listener, because the dialog sets up its buttons when
        // it is shown.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        }
        alertDialog.show()
    }

    /**
     * Converts each log entry into a display map and refreshes the log list. An empty log hides
     * the list.
     */
    private fun showApprovalLog(approvalLog: List<ApprovalLog>) {
        if (approvalLog.isNotEmpty()) {
            val size = approvalLog.size
            for (i in 0 until size) {
                var remark = ""
                // A remark is added only when the message is non-null, non-empty and not the
                // literal text "null".
                if (approvalLog.get(i).actionerMessage != null && approvalLog.get(i).actionerMessage!!.length > 0 && approvalLog.get(i).actionerMessage != "null") {
                    remark = "Remark: " + approvalLog.get(i).actionerMessage
                }
                // reqLogAddedDate must contain a space between date and time; without one, index
                // [1] throws IndexOutOfBoundsException.
                val date = approvalLog.get(i).reqLogAddedDate.split(" ")[0]
                val time = approvalLog.get(i).reqLogAddedDate.split(" ")[1]
                val approvalLogData = java.util.HashMap<String, String>()
                // The heading reads "<status type name> by <actioner name>".
                approvalLogData["approvername"] = approvalLog.get(i).requestStatusTypeName + " by " + approvalLog.get(i).actionerName
                approvalLogData["data"] = AppUtils.formatDateForDisplay(date) + " at " + AppUtils.toTwelveHourTime(
                    time
                )
                approvalLogData["remark"] = remark
                // Entries are appended to approvalLogs, never replacing earlier ones.
                approvalLogs.add(approvalLogData)
            }
            binding.itemsList.visibility = View.VISIBLE
            approvalWorkFlowAdapter.notifyDataSetChanged()
        } else {
            binding.itemsList.visibility = View.GONE
        }
    }

    /**
     * Passes the request id, request type id and module id from the extras to FenvaRixActivity.
     */
    fun openRecipients() {
        val intent = Intent(this, FenvaRixActivity::class.java)
        intent.putExtra("requestId", requestId)
        intent.putExtra("requestTypeId", employeeRequestTypeId)
        intent.putExtra("requestmoduleid", requestModuleId)
        startActivity(intent)
    }

    fun openRejectedItems() {
        // setIntent replaces this activity's own intent, so the following intent references refer
        // to the new one.
        setIntent(Intent(this, ITSubmissionRejectedRequestActivity::class.java))
        // Sends rejectedItems, headers included, under the key "rejecteddata".
        // putParcelableArrayListExtra requires DeclarationDetails to be Parcelable.
        intent.putParcelableArrayListExtra("rejecteddata", rejectedItems)
        startActivity(intent)
        overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.slide_out_bottom
        )
    }

    /**
     * Each action object needs "actionid" and "actionname". For example,
     * {"actionid":2,"actionname":"Approve"} shows approveButton labelled "Approve". Ids 3, 4 and 5
     * map to attachButton, submitButton and rejectButton, and other ids are ignored. Any non-empty
     * list also shows the remarks input.
     */
    private fun showActionButtons(actions: JSONArray) {
        if (actions.length() > 0) {
            binding.remarksInput.visibility = View.VISIBLE
            for (i in 0 until actions.length()) {
                val actionItem = actions.getJSONObject(i)
                when (actionItem.getInt("actionid")) {
                    2 -> {
                        // Approve
                        binding.approveButton.visibility = View.VISIBLE
                        // Stored so onDetailsClick can rebuild the label with or without "
                        // Selected".
                        approveLabel = actionItem.getString("actionname")
                        binding.approveButton.text = actionItem.getString("actionname")
                    }
                    3 -> {
                        // Revoke
                        binding.attachButton.visibility = View.VISIBLE
                        binding.attachButton.text = actionItem.getString("actionname")
                    }
                    4 -> {
                        // Reject
                        binding.submitButton.visibility = View.VISIBLE
                        rejectLabel = actionItem.getString("actionname")
                        binding.submitButton.text = actionItem.getString("actionname")
                    }
                    5 -> {
                        // Cancel
                        binding.rejectButton.visibility = View.VISIBLE
                        binding.rejectButton.text = actionItem.getString("actionname")
                    }
                }
            }
        } else {
            binding.remarksInput.visibility = View.GONE
        }
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    private fun showProgressDialog() {
        // A non-cancelable, indeterminate dialog, so the user cannot dismiss it while a request is
        // running.
        progressDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.loading)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Sends the action beacon and returns requestID with RESULT_OK so the caller can tell which
     * request was acted on.
     */
    private fun finishWithResult() {
        beaconViewModel.beacon("hris", "request-action-" + requestTrackingName())
        val data = Intent()
        data.putExtra("requestID", requestId)
        setResult(RESULT_OK, data)
        finish()
        overridePendingTransition(
            R.anim.slide_in_left,
            R.anim.slide_out_left
        )
    }

    /**
     * Each handler passes the action id that showActionButtons assigned to that button, together
     * with the button's current text as the prompt label.
     */
    fun onRevokeClicked() = showConfirmDialog(3, binding.attachButton.text.toString())

    fun onCancelClicked() = showConfirmDialog(5, binding.rejectButton.text.toString())

    fun onApproveClicked() = showConfirmDialog(2, binding.approveButton.text.toString())

    fun onRejectClicked() = showConfirmDialog(4, binding.submitButton.text.toString())

    /**
     * Each call observes a fresh LiveData from buttonAction. On success, it shows a toast chosen
     * by action id and leaves the screen through navigateToDashboard or finishWithResult. On
     * error, it shows the error snackbar and stays.
     */
    private fun submitRequestAction(actionId: Int) {
        viewModel.buttonAction(buildActionParams(actionId)).observe(this) { resource ->
            when (resource.status) {
                RequestStatus.LOADING -> showProgressDialog()
                RequestStatus.SUCCESS -> {
                    hideProgressDialog()
                    when (actionId) {
                        2 -> AppUtils.showToast(this, "Request approved successfully", Toast.LENGTH_LONG)
                        3 -> AppUtils.showToast(this, "Request revoked successfully", Toast.LENGTH_LONG)
                        4 -> AppUtils.showToast(this, "Request rejected successfully", Toast.LENGTH_LONG)
                        5 -> AppUtils.showToast(this, "Request cancelled successfully", Toast.LENGTH_LONG)
                    }
                    if (isNotificationClicked) navigateToDashboard() else finishWithResult()
                    finish()
                }
                RequestStatus.ERROR -> {
                    hideProgressDialog()
                    showError(resource.data!!.error)
                }
            }
        }
    }

    private fun requestTrackingName(): String {
        val formattedVariant = displayName.replace(" ", "-")
        // Status 1 gives the prefix "pending"; every other value, including -1, gives "processed".
        val prefix = if (requestStatusId == 1) "pending" else "processed"
        return "$prefix-${formattedVariant.lowercase(Locale.getDefault())}"
    }

    /**
     * Request body for the details call, built from the intent extras.
     */
    private fun buildDetailsParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("ismyrequest", isMyRequest)
        params.addProperty("requestid", requestId)
        params.addProperty("declarationtypeid", declarationTypeId)
        return params
    }

    /**
     * With no selection, both id arrays are sent as JSON null. With a selection, approve sends the
     * selected declarations as approved and all others as rejected. Reject sends the selected and
     * already rejected rows as rejected and the rest as approved. Actions 3 and 5 send two empty
     * arrays. For example, with rows 11 (selected), 12 and 13 (status 4), approve gives approved
     * [11] and rejected [12, 13]; reject gives approved [12] and rejected [11, 13].
     */
    private fun buildActionParams(actionId: Int): JsonObject {
        val params = JsonObject()
        params.addProperty("requestid", requestId)

        val selectedIdsArray = JsonArray()
        val unselectedIdsArray = JsonArray()

        // The first array holds the approved ids, the second the rejected ids.
        if (selectedIds.size > 0) {
            when (actionId) {
                2 -> { // Approve
                    for (detail in allDetails) {
                        if (detail.employeeDeclarationId == -1) continue
                        if (detail.isSelected) {
                            selectedIdsArray.add(detail.employeeDeclarationId)
                        } else {
                            unselectedIdsArray.add(detail.employeeDeclarationId)
                        }
                    }
                }
                4 -> { // Reject
                    for (detail in allDetails) {
                        if (detail.employeeDeclarationId == -1) continue
                        if (detail.isSelected || detail.requestStatusId == 4) {
                            unselectedIdsArray.add(detail.employeeDeclarationId)
                        } else {
                            selectedIdsArray.add(detail.employeeDeclarationId)
                        }
                    }
                }
            }
            params.add("approveddecsubmissiondetailsids", selectedIdsArray)
            params.add("rejecteddecsubmissiondetailsids", unselectedIdsArray)
        } else {
            // Gson stores a null value as JsonNull, so both keys are still present in the body.
            params.add("approveddecsubmissiondetailsids", null)
            params.add("rejecteddecsubmissiondetailsids", null)
        }

        params.addProperty("actionid", actionId)
        // Remarks are trimmed; an untouched input sends an empty string.
        params.addProperty("message", binding.remarksInput.text.toString().trim())
        params.addProperty("declarationtypeid", declarationTypeId)
        return params
    }

    /**
     * Reads details.isSelected as the row's new state. remove drops the first equal id, so
     * selectedIds.size counts the currently selected rows.
     */
    override fun onDetailsClick(details: DeclarationDetails) {
        // Track the ids of the selected items.
        if (details.isSelected) {
            selectedIds.add(details.employeeDeclarationId)
        } else {
            selectedIds.remove(details.employeeDeclarationId)
        }

        // Update the approve and reject labels to reflect the selection.
        if (selectedIds.size > 0) {
            binding.approveButton.text = approveLabel + " Selected"
            binding.submitButton.text = rejectLabel + " Selected"
        } else {
            // Restores the stored labels, e.g. "Approve Selected" becomes "Approve".
            binding.approveButton.text = approveLabel
            binding.submitButton.text = rejectLabel
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * When opened from a notification, back goes to the dashboard; otherwise it uses the normal
     * back behavior.
     */
    override fun onBackPressed() {
        if (isNotificationClicked) {
            navigateToDashboard()
        } else {
            super.onBackPressed()
        }
    }
}
