/*
 * Shows one bank account change request and lets the viewer act on it. onCreate reads the request
 * identifiers from the launching intent, sets up the log list and the buttons, then asks
 * RequestPresenter for the request detail. The presenter answers through the LeaveRequestCallback
 * methods: onListResponse fills the old and new bank fields, the request log rows and the action
 * buttons. Each button opens a yes/no dialog. Confirming approve sends a comment payload, while
 * reject, cancel and revoke send a status payload. onMessage and onCancel then either go to the
 * dashboard, when the screen was opened from a notification, or finish with the request id as the
 * result.
 */
package io.hrms.ixnodor.hris.requestcenter.employees.bankdetails.view

import app.beacon2.BeaconViewModel
import android.content.DialogInterface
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
import leave.callback.LeaveRequestCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.picasso.Picasso
import app.approval2.ApproverListAdapter
import app.approval2.SessionManager
import app.binding.FormLayoutBinding
import app.binding.TitleLayoutBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.hris.fenvarix.FenvaRixActivity
import request.detail.BankDetailsResponse
import request.detail.RequestLog
import com.google.gson.JsonObject
import org.json.JSONArray
import request.presenter.RequestPresenter
import app.text.AppUtils
import java.util.Locale

class BankDetailsActivity : AppCompatActivity(), LeaveRequestCallback {
    /**
     * Stays -1 when the intent lacks the extra, and onCreate then loads the detail for the string
     * "-1".
     */
    private var requestId = -1

    /**
     * A value of 2 hides the new bank detail fields in onListResponse, and 1 makes the analytics
     * suffix "pending".
     */
    private var requestStatusId = -1

    private var requestTypeId = -1

    /**
     * Only forwarded to FenvaRixActivity; requestTypeId is also sent in every status payload.
     */
    private var requestModuleId = -1

    /**
     * Used as the action bar title and, hyphenated and lowercased, in the analytics event names.
     */
    private var displayName = ""

    private lateinit var binding: FormLayoutBinding
    private lateinit var approverWorkFlowAdapter: ApproverListAdapter
    /**
     * Shared with approverWorkFlowAdapter; showRequestLogs only appends rows to it and then
     * notifies the adapter.
     */
    private val approverList = ArrayList<HashMap<String, String>>()
    /**
     * Assigned only in onFinish, so hideProgress called before onFinish would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var materialDialog: MaterialDialog
    private lateinit var doLogout: SessionManager
    private lateinit var binding1: TitleLayoutBinding
    /**
     * Built when the activity is constructed, with this activity as its callback for every
     * presenter result.
     */
    private val presenter = RequestPresenter(this)

    /**
     * Chooses the exit path: true goes to the dashboard, false uses normal back navigation or a
     * result.
     */
    private var notificationClicked = false
    /**
     * Created on first use, which is the load beacon in onCreate.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }

    /**
     * Maps buttons to action codes: first is 2 (approve), third is 4 (reject), fourth is 3
     * (revoke) and second is 5 (cancel). These are the same ids that showActionButtons matches. It
     * needs binding to be inflated first.
     */
    fun setupClickListeners() {
        binding.firstButton.setOnClickListener { onApproveClicked(it) }
        binding.thirdButton.setOnClickListener { onRejectClicked(it) }
        binding.fourthButton.setOnClickListener { onRevokeClicked(it) }
        binding.secondButton.setOnClickListener { onCancelClicked(it) }
        binding.labelSixteen.setOnClickListener { openRequestRecipients(it) }
    }

    private fun onApproveClicked(v: View) = showActionDialog(2)
    private fun onRejectClicked(v: View) = showActionDialog(4)
    private fun onRevokeClicked(v: View) = showActionDialog(3)
    private fun onCancelClicked(v: View) = showActionDialog(5)
    /**
     * Passes the three identifiers on, with "requestmoduleid" spelled the same as the key read in
     * readIntentExtras.
     */
    private fun openRequestRecipients(v: View) {
        val i = Intent(this, FenvaRixActivity::class.java)
        i.putExtra("requestId", requestId)
        i.putExtra("requestTypeId", requestTypeId)
        i.putExtra("requestmoduleid", requestModuleId)
        startActivity(i)
    }

    /**
     * Each missing extra leaves its default: -1, an empty name, or false.
     */
    private fun readIntentExtras() {
        requestId = intent.getIntExtra("requestId", -1)
        requestStatusId = intent.getIntExtra("requeststatusId", -1)
        requestTypeId = intent.getIntExtra("employeerequesttypeId", -1)
        displayName = intent.getStringExtra("displayName") ?: ""
        requestModuleId = intent.getIntExtra("requestmoduleid", -1)
        notificationClicked = intent.getBooleanExtra("isNotificationClicked", false)
    }

    /**
     * finish() removes this screen, so back from the dashboard does not return to it.
     */
    private fun goToDashboard() {
        val dashboardIntent = Intent(this, NewDashboardActivity::class.java)
        startActivity(dashboardIntent)
        finish()
    }

    /**
     * Only the codes 2, 3, 4 and 5 get a message and a Yes button. Any other code shows a dialog
     * with only No. Approve is sent through submitAction, and the other three through applyAction
     * with their code.
     */
    fun showActionDialog(action: Int) {
        val dialog = AlertDialog.Builder(this)
        if (action == 2) {
            dialog.setMessage("Do you want to Approve?")
            dialog.setPositiveButton("Yes") { _, _ -> onApproveConfirmed() }
        }
        if (action == 4) {
            dialog.setMessage("Do you want to Reject?")
            dialog.setPositiveButton("Yes") { _, _ -> onRejectConfirmed() }
        }
        if (action == 5) {
            dialog.setMessage("Do you want to Cancel?")
            dialog.setPositiveButton("Yes") { _, _ -> onCancelConfirmed() }
        }
        if (action == 3) {
            dialog.setMessage("Do you want to Revoke?")
            dialog.setPositiveButton("Yes") { _, _ -> onRevokeConfirmed() }
        }
        dialog.setNegativeButton("No") { di, which -> onDialogNoClicked(di, which) }
        val actualDialog = dialog.create()
        // The buttons are coloured in the show listener because getButton returns them only once
        // the dialog has been shown.
        actualDialog.setOnShowListener { onConfirmDialogShown(actualDialog) }
        actualDialog.show()
    }

    /**
     * Approve sends employeebankrequestid with the trimmed comment, not a status number.
     */
    private fun onApproveConfirmed() =
        presenter.submitAction(buildCommentRequest())

    private fun onRejectConfirmed() =
        presenter.applyAction(buildActionRequest(4), 4)

    private fun onCancelConfirmed() =
        presenter.applyAction(buildActionRequest(5), 5)

    private fun onRevokeConfirmed() =
        presenter.applyAction(buildActionRequest(3), 3)

    override fun onListResponse(model: BankDetailsResponse) {
        // The image field is compared with the literal text "null". Any other value, including an
        // empty string, is handed to Picasso.
        if (model.result.profileImage != "null") {
            Picasso.get().load(model.result.profileImage).into(binding.avatar)
        } else {
            binding.avatar.setImageResource(R.drawable.ic_profile_placeholder)
        }
        // When the requester id equals the employee id, the self-request wording is used.
        // Otherwise both names appear, for example "A has requested an update to payroll linked
        // bank account for B".
        if (model.result.requestedById == model.result.employeeId) {
            binding.labelOne.text =
                model.result.employeeName + " has requested an update to their payroll linked bank account"
        } else {
            binding.labelOne.text =
                model.result.requestedByName + " has requested an update to payroll linked bank account for " + model.result.employeeName
        }
        binding.labelTwo.text = model.result.employeeName

        // Only the first entry of newBankDetails is shown. With status 2 these fields and
        // labelThirteen are hidden rather than filled.
        if (requestStatusId != 2) {
            if (model.result.newBankDetails.isNotEmpty()) {
                binding.labelEleven.text = model.result.newBankDetails[0].bankName
                binding.labelTwelve.text = model.result.newBankDetails[0].branchName
                binding.labelNine.text = model.result.newBankDetails[0].accountHolderName
                binding.labelTen.text = model.result.newBankDetails[0].accountNumber
                binding.labelFourteen.text = model.result.newBankDetails[0].ifscCode
                binding.labelFifteen.text = model.result.newBankDetails[0].micrCode
            } else {
                binding.labelEleven.text = "-"
                binding.labelTwelve.text = "-"
                binding.labelNine.text = "-"
                binding.labelTen.text = "-"
                binding.labelFourteen.text = "-"
                binding.labelFifteen.text = "-"
            }
        } else {
            binding.labelThirteen.visibility = View.GONE
            binding.labelEleven.visibility = View.GONE
            binding.labelTwelve.visibility = View.GONE
            binding.labelNine.visibility = View.GONE
            binding.labelTen.visibility = View.GONE
            binding.labelFourteen.visibility = View.GONE
            binding.labelFifteen.visibility = View.GONE
        }
        // oldBankDetails is read at index 0 and, like the new details above, an empty list
        // shows "-" in every field.
        val oldBankDetail = model.result.oldBankDetails.getOrNull(0)
        binding.labelFive.text = oldBankDetail?.bankName ?: "-"
        binding.labelSix.text = oldBankDetail?.branchName ?: "-"
        binding.labelThree.text = oldBankDetail?.accountHolderName ?: "-"
        binding.labelFour.text = oldBankDetail?.accountNumber ?: "-"
        binding.labelSeven.text = oldBankDetail?.ifscCode ?: "-"
        binding.labelEight.text = oldBankDetail?.micrCode ?: "-"

        showRequestLogs(model.result.requestLogs)
        showActionButtons(model.result.actionButtons)
    }

    /** Renders request log items */
    fun showRequestLogs(requestlogs: List<RequestLog>) {
        if (requestlogs.isNotEmpty() && !requestlogs.equals("null")) {
            // Each log becomes one row whose keys are approvername, data and remark; remark is
            // empty when the message is blank or "null".
            for (i in requestlogs.indices) {
                val remark = if (requestlogs[i].actionerMessage.isNotEmpty() && requestlogs[i].actionerMessage != "null")
                    "Remark: ${requestlogs[i].actionerMessage}"
                else ""
                // Date and time parts of the log timestamp
                val date = requestlogs[i].reqLogAddedDate.split(" ").let {
                    // Expects "date time" separated by a space. A value with no space has no
                    // second element, so it[1] throws.
                    Pair(it[0], it[1])
                }
                val map: HashMap<String, String> = HashMap()
                map["approvername"] = "${requestlogs[i].requestStatusTypeName} by ${requestlogs[i].actionerName}"
                map["data"] =
                    "${AppUtils.formatDateForDisplay(date.first)} at ${AppUtils.toTwelveHourTime(date.second)}"
                map["remark"] = remark
                approverList.add(map)
            }
            // Notifies once after all rows are added, not once per row.
            approverWorkFlowAdapter.notifyDataSetChanged()
        } else {
            // With no logs, the list is hidden instead of shown empty.
            binding.recyclerView.visibility = View.GONE
        }
    }

    /** Shows/hides action buttons based on allowed actions */
    fun showActionButtons(buttonJSONArray: JSONArray) {
        // Buttons start hidden in the layout and are only ever made visible here, so only the
        // actions the server offers show. actionid is compared as a string.
        if (buttonJSONArray.length() > 0 && !buttonJSONArray.equals("null")) {
            // The input area appears whenever at least one action is offered. An actionid outside
            // 2, 3, 4 and 5 adds no button.
            binding.inputLayout.visibility = View.VISIBLE
            for (i in 0 until buttonJSONArray.length()) {
                val jsonObj = buttonJSONArray.getJSONObject(i)
                if (jsonObj.getString("actionid") == "2") {
                    binding.firstButton.text = jsonObj.getString("actionname")
                    binding.firstButton.visibility = View.VISIBLE
                } else if (jsonObj.getString("actionid") == "4") {
                    binding.thirdButton.text = jsonObj.getString("actionname")
                    binding.thirdButton.visibility = View.VISIBLE
                } else if (jsonObj.getString("actionid") == "5") {
                    binding.secondButton.text = jsonObj.getString("actionname")
                    binding.secondButton.visibility = View.VISIBLE
                } else if (jsonObj.getString("actionid") == "3") {
                    binding.fourthButton.text = jsonObj.getString("actionname")
                    binding.fourthButton.visibility = View.VISIBLE
                }
            }
        } else {
            binding.inputLayout.visibility = View.GONE
        }
    }

    override fun hideProgress() {
        materialDialog.dismiss()
    }

    /**
     * Opens a non-cancelable spinner. The user waits until hideProgress dismisses this instance.
     */
    override fun onFinish() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.title_please_wait)
            .content(R.string.content_loading)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun onError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // The error text is always toasted first. Only errorNumber "15" also triggers
        // logoutAndRedirect.
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onRetry() {
        // Swaps the form content out for the container of the separately inflated title layout.
        binding.contentLayout.visibility = View.GONE
        binding1.container.visibility = View.VISIBLE
    }

    override fun onMessage(message: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // After a successful action, leaves the screen in the same way as onCancel does.
        if (notificationClicked) goToDashboard() else finishWithResult()
    }

    fun finishWithResult() {
        // Logs the action beacon, then returns RESULT_OK with the id under "requestid" for the
        // launching screen.
        viewModel.beacon("hris", "request-action-${buildAnalyticsSuffix()}")
        val intent = Intent()
        intent.putExtra("requestid", requestId)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        // A notification launch has no detail-list screen under it, so back opens the dashboard
        // instead.
        if (notificationClicked) goToDashboard() else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormLayoutBinding.inflate(layoutInflater)
        binding1 = TitleLayoutBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        doLogout = SessionManager(this)
        readIntentExtras()
        // The !! throws if the theme gives this activity no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = displayName
        // For example, status 1 and the name "Bank Details" give
        // "request-load-pending-bank-details".
        viewModel.beacon("hris", "request-load-${buildAnalyticsSuffix()}")
        approverWorkFlowAdapter = ApproverListAdapter(this, approverList)
        val linearLayoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(
            this,
            linearLayoutManager.orientation
        )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = approverWorkFlowAdapter
        setupClickListeners()

        // Runs last because the presenter's callbacks write into the binding, the adapter and the
        // button listeners set up above.
        presenter.loadRequestDetail(requestId.toString())
    }

    override fun onCancel() {
        // Toasts "Request Approved" regardless of which action led here, then exits as onMessage
        // does.
        AppUtils.showToast(this, "Request Approved", Toast.LENGTH_LONG)
        if (notificationClicked) goToDashboard() else finishWithResult()
    }

    /**
     * No has no action of its own; the dialog simply closes.
     */
    private fun onDialogNoClicked(dialog: DialogInterface, which: Int) {}

    private fun onConfirmDialogShown(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
    }

    /** Builds analytics suffix from request status and display name */
    private fun buildAnalyticsSuffix(): String {
        // Every status other than 1, including the missing-extra value -1, counts as processed.
        val status = if (requestStatusId == 1) "pending" else "processed"
        return "$status-${displayName.replace(" ", "-", false).lowercase(Locale.getDefault())}"
    }

    /**
     * Status payload for reject (4), cancel (5) and revoke (3), carrying the trimmed text of
     * inputField as the message.
     */
    fun buildActionRequest(status: Int): JsonObject = JsonObject().apply {
        addProperty("requestid", requestId)
        addProperty("requeststatusid", status)
        addProperty("actionermessage", "${binding.inputField.text}".trim())
        addProperty("employeerequesttypeid", requestTypeId)
    }


    /**
     * Approve payload: the request id under employeebankrequestid plus the trimmed text of
     * inputField.
     */
    fun buildCommentRequest() = JsonObject().apply {
        addProperty("employeebankrequestid", requestId)
        addProperty("comment", "${binding.inputField.text}".trim())
    }

}
