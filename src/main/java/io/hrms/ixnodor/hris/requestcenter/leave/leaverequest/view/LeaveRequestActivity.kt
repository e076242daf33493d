/*
 * Shows one leave request for review and lets the viewer act on it. onCreate reads the request ids
 * from the launching intent, sets up the approver-log list and asks LeaveRequestPresenter2 to load
 * the request. onPolicyResponse then fills the header, adds one radio button per returned control,
 * lists the logs and shows only the action buttons named in the response. Tapping an action opens
 * a yes/no dialog, and Yes sends buildActionParams, carrying the checked radio id and the typed
 * comment, through the presenter. After onMessage the screen either hands the request id back to
 * its caller or, when opened from a notification, goes to the dashboard, and back navigation
 * follows the same split.
 */
package io.hrms.ixnodor.hris.requestcenter.leave.leaverequest.view

import android.widget.Toast
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.squareup.picasso.Picasso

import app.approval2.ApproverListAdapter
import app.approval2.SessionManager
import app.binding.RadioFormBinding
import app.binding.TitleLayoutBinding
import app.beacon2.BeaconViewModel
import app.leave.LeaveRequestPresenter2
import app.leave.callback.LeavePolicyCallback
import com.google.gson.JsonObject
import com.google.gson.JsonArray
import app.request2.LeaveRequestModel
import app.request2.RequestLogs
import app.request2.ResultItem
import app.text.AppUtils

import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.hris.fenvarix.FenvaRixActivity
import io.hrms.ixnodor.track.applyleave.view.ImagePreviewFragment
import io.hrms.ixnodor.track.leavebalance.view.LeaveBalanceActivity

import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog

import org.json.JSONArray

import java.util.Locale
import io.hrms.ixnodor.R

class LeaveRequestActivity : AppCompatActivity(), LeavePolicyCallback {

    /**
     * Holds the id of the radio option last checked in optionGroup and is sent as controllid by
     * buildActionParams. It stays 0 if no option is ever checked.
     */
    private var controllId = 0
    private var isNotificationClicked: Boolean = false

    private lateinit var binding : RadioFormBinding
    private lateinit var binding1 :  TitleLayoutBinding

    /**
     * Created on first use, which is the load beacon in onCreate.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    /**
     * Built while the activity is constructed, with the activity passed in as its
     * LeavePolicyCallback, so it exists before onCreate runs.
     */
    private val presenter = LeaveRequestPresenter2(this)
    /**
     * Backing list shared with approverWorkFlowAdapter. showRequestLogs appends to it in place, so
     * new rows show only after notifyDataSetChanged.
     */
    private val requestLogsData = ArrayList<HashMap<String, String>>()
    private lateinit var approverWorkFlowAdapter: ApproverListAdapter

    /**
     * These ids come from intent extras. Each stays -1 when its extra is absent, and
     * buildRequestParams sends that -1 unchanged.
     */
    private var requestStatusId = -1
    private var requestId = -1
    private var employeeId = -1
    private var leaveRequestTypeId = -1
    private var leaveTypeId = -1
    private var leaveCategoryId = -1
    private var leaveId = -1

    /**
     * Stays empty unless the response carries an attachment, and onAttachmentClicked previews
     * whatever it holds.
     */
    private var attachmentUrl = ""
    private var displayName = ""

    /**
     * Used only when forwarding to FenvaRixActivity.
     */
    private var employeeRequestTypeId = -1
    private var requestModuleId = -1

    /**
     * Assigned by showLoading. hideLoading dismisses whichever dialog was stored last.
     */
    private lateinit var materialDialog: LoadingDialog
    private lateinit var doLogout: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RadioFormBinding.inflate(layoutInflater)
        binding1 = TitleLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doLogout = SessionManager(this)

        // Extras must be read before the title and the tracking suffix below, because both use
        // displayName and requestStatusId.
        readIntentExtras()

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = displayName

        // Example: displayName "Annual Leave" with requestStatusId 1 sends
        // "request-load-pending-annual-leave".
        viewModel.beacon("hris","request-load-" + buildTrackingSuffix())

        // The adapter wraps requestLogsData before any response arrives, so later appends reach it
        // through the same list.
        approverWorkFlowAdapter = ApproverListAdapter(this, requestLogsData)
        binding.itemList.layoutManager = LinearLayoutManager(this)
        binding.itemList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.itemList.adapter = approverWorkFlowAdapter

        bindClickListeners()
        // Starts the load with the ids read from the intent.
        presenter.loadRequests(buildRequestParams())
    }

    override fun onPolicyResponse(model: LeaveRequestModel) {

        // A literal "null" string selects the default drawable, and any other value is passed to
        // Picasso as the image source.
        if (model.result.imagePath != "null") {
            Picasso.get()
                .load(model.result.imagePath)
                .into(binding.profileImage)
        } else {
            binding.profileImage.setImageResource(R.drawable.ic_default_profile)
        }

        // The bare url is kept for the preview dialog, while the thumbnail loads from
        // AppConfig.authKey joined to it. avatarImage is made visible only in this branch.
        if (model.result.requestedData[0].attachmenturl != "null") {
            attachmentUrl = model.result.requestedData[0].attachmenturl

            Picasso.get()
                .load(AppConfig.authKey + model.result.requestedData[0].attachmenturl)
                .into(binding.avatarImage)

            binding.avatarImage.visibility = View.VISIBLE
        }

        binding.statusText.text = model.result.employeeName
        binding.amountText.text = model.result.comment

        val controlls = model.result.controlls

        // The radio group is shown and filled only in this branch; otherwise it is hidden.
        if (!controlls.equals("null")) {

            binding.optionGroup.visibility = View.VISIBLE

            // Each control becomes a RadioButton whose view id is its controllid, so checking it
            // later stores that id in controllId.
            for (i in 0 until controlls.length()) {

                val controllsObjects = controlls.getJSONObject(i)

                val radioButton = RadioButton(this)
                radioButton.id = controllsObjects.getInt("controllid")
                radioButton.isChecked = controllsObjects.getBoolean("isselected")
                radioButton.text = controllsObjects.getString("controllname")

                binding.optionGroup.addView(radioButton)
            }

        } else binding.optionGroup.visibility = View.GONE

        // requestedData must hold at least one entry, because index 0 is read here and again in
        // showRequestDetails.
        binding.primaryText.text = model.result.requestedData[0].date

        // Details, logs and buttons are filled last, after the header fields.
        showRequestDetails(model.result)
        showRequestLogs(model.result.requestLogs)
        showActionButtons(model.result.button)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    // Hides the loading dialog
    override fun hideLoading() {
        // materialDialog is lateinit and is assigned only in showLoading. This call throws if it
        // runs before onSuccess.
        materialDialog.dismiss()
    }

    // Shows the loading dialog
    override fun showLoading() {
        // Each call builds a new non-cancelable, indeterminate progress dialog and replaces the
        // stored reference.
        materialDialog = LoadingDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun onError(
        message: String,
        errorNumber: String
    ) {

        AppUtils.showToast(this, message, Toast.LENGTH_LONG)

        // Error number "15" also ends the session through SessionManager after the toast.
        if (errorNumber == "15") doLogout.logoutAndRedirect()
    }

    override fun onRetry() {

        // Swaps the request header for binding1's container.
        binding.headerContainer.visibility = View.GONE
        binding1.container.visibility = View.VISIBLE
    }

    override fun onMessage(message: String) {

        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Reached after an action completes, so the beacon uses the action prefix instead of the
        // load prefix.
        viewModel.beacon("hris", "request-action-" + buildTrackingSuffix())

        if (isNotificationClicked) {
            goToDashboard()
        } else {
            returnResult()
        }
    }

    /**
     * Example: requestId 12 with every other extra missing gives
     * {"requestid":12,"leaverequesttypeid":-1,"leavetypeid":-1,"leavecategoryid":-1,"leaveid":-1,"employeeid":-1}.
     */
    fun buildRequestParams(): JsonObject {

        val params = JsonObject()

        params.addProperty("requestid", requestId)
        params.addProperty("leaverequesttypeid", leaveRequestTypeId)
        params.addProperty("leavetypeid", leaveTypeId)
        params.addProperty("leavecategoryid", leaveCategoryId)
        params.addProperty("leaveid", leaveId)
        params.addProperty("employeeid", employeeId)

        return params
    }

    /**
     * Example: requestId 12, controllId 7 and action 2 give
     * {"leaverequest":[{"leaverequestid":12,"controllid":7}],"actionid":2,"comment":"<trimmed
     * input>","leaverequesttypeid":...}. The request sits in a one-element array.
     */
    fun buildActionParams(action: Int): JsonObject {

        val params = JsonObject()
        val leaveRequestList = JsonArray()
        val leaveRequest = JsonObject()

        leaveRequest.addProperty("leaverequestid", requestId)
        leaveRequest.addProperty("controllid", controllId)

        leaveRequestList.add(leaveRequest)

        params.add("leaverequest", leaveRequestList)
        params.addProperty("actionid", action)
        params.addProperty(
            "comment",
            binding.inputField.text.toString().trim()
        )
        params.addProperty("leaverequesttypeid", leaveRequestTypeId)

        return params
    }

    fun bindClickListeners() {

        // Each button's handler passes a fixed action id to showActionConfirmation: first 2,
        // fourth 4, third 3, second 5. showActionButtons uses the same ids to choose which button
        // to reveal.
        binding.firstButton.setOnClickListener { onApproveClicked(it) }
        binding.fourthButton.setOnClickListener { onRevokeClicked(it) }
        binding.thirdButton.setOnClickListener { onRejectClicked(it) }
        binding.secondButton.setOnClickListener { onCancelClicked(it) }

        binding.optionGroup.setOnCheckedChangeListener { group, checkedId ->
            onControlChecked(group, checkedId)
        }

        binding.avatarImage.setOnClickListener { onAttachmentClicked(it) }
        binding.detailText.setOnClickListener { onLeaveBalanceClicked(it) }
        binding.dateText.setOnClickListener { onRecipientClicked(it) }
    }

    /**
     * Reads fromdatetime and todatetime as "<date> <time>" and keeps the part after the first
     * space. A value with no space makes index 1 throw.
     */
    fun showRequestDetails(result: ResultItem) {

        val dateFrom =
            result.requestedData[0].fromdatetime.split(" ")[1]

        val dateTo =
            result.requestedData[0].todatetime.split(" ")[1]

        // Leave type id 3 takes the timed branch, which uses "an", shows the from–to time range
        // and totaltime. Every other type uses "a" and shows the day count.
        if (result.requestedData[0].leavetypeid.toInt() == 3) {

            // When the sender is the employee, the "for <employee>" suffix is dropped.
            if (result.employeeId == result.senderId)
                binding.tagText.text =
                    result.senderName + " has requested an " + result.requestedData[0].leavename
            else
                binding.tagText.text =
                    result.senderName + " has requested an " + result.requestedData[0].leavename + " for " + result.employeeName

            binding.footerContainer.visibility = View.VISIBLE

            binding.valueText.text =
                AppUtils.toTwelveHourTime(dateFrom) + " - " + AppUtils.toTwelveHourTime(dateTo)

            // A literal "null" shows "-", and any other value is formatted by
            // AppUtils.formatDuration.
            if (result.requestedData[0].totaltime != "null")
                binding.secondaryText.text = AppUtils.formatDuration(result.requestedData[0].totaltime)
            else
                binding.secondaryText.text = "-"

        } else {

            if (result.employeeId == result.senderId)
                binding.tagText.text = result.senderName + " has requested a " + result.requestedData[0].leavename
            else
                binding.tagText.text = result.senderName + " has requested a " + result.requestedData[0].leavename + " for " + result.employeeName

            // Example: totaldaycount "2" shows "2 day(s)".
            if (result.requestedData[0].totaldaycount != "null")
                binding.secondaryText.text = result.requestedData[0].totaldaycount + " day(s)"
            else
                binding.secondaryText.text = "-"
        }
    }

    /**
     * Each click handler ignores its view and forwards one fixed id. The same id reaches
     * submitAction unchanged through showActionConfirmation and its confirm handler.
     */
    private fun onApproveClicked(view: View) {
        showActionConfirmation(2)
    }

    private fun onRevokeClicked(view: View) {
        showActionConfirmation(4)
    }

    private fun onRejectClicked(view: View) {
        showActionConfirmation(3)
    }

    private fun onCancelClicked(view: View) {
        showActionConfirmation(5)
    }

    /**
     * Receives the checked button's view id, which is the controllid given in onPolicyResponse. A
     * cleared group reports -1.
     */
    private fun onControlChecked(group: RadioGroup, checkedId: Int) {
        controllId = checkedId
    }

    private fun onAttachmentClicked(view: View) {

        ImagePreviewFragment.newInstance(attachmentUrl, true)
            .show(supportFragmentManager, "Attachment")
    }

    private fun onLeaveBalanceClicked(view: View) {

        // Passes only employeeId, which may be -1 if the launching intent omitted it.
        val intent = Intent(this, LeaveBalanceActivity::class.java)
        intent.putExtra("employeeId", employeeId)
        startActivity(intent)
    }

    private fun onRecipientClicked(view: View) {

        val intent = Intent(this, FenvaRixActivity::class.java)

        intent.putExtra("requestId", requestId)
        intent.putExtra("requestTypeId", employeeRequestTypeId)
        intent.putExtra("requestmoduleid", requestModuleId)

        startActivity(intent)
    }

    /**
     * Keys are matched exactly, with mixed casing such as "requeststatusId" and
     * "leaverequesttypeid". A key spelled differently by the sender falls back to -1, false or "".
     */
    private fun readIntentExtras() {

        val intent = intent

        requestStatusId = intent.getIntExtra("requeststatusId", -1)
        requestId = intent.getIntExtra("requestId", -1)
        employeeId = intent.getIntExtra("employeeId", -1)
        leaveRequestTypeId = intent.getIntExtra("leaverequesttypeid", -1)
        leaveTypeId = intent.getIntExtra("leavetypeid", -1)
        leaveCategoryId = intent.getIntExtra("leavecategoryid", -1)
        leaveId = intent.getIntExtra("leaveid", -1)
        displayName = intent.getStringExtra("displayName") ?: ""
        employeeRequestTypeId = intent.getIntExtra("employeerequesttypeid", -1)
        requestModuleId = intent.getIntExtra("requestmoduleid", -1)
        isNotificationClicked = intent.getBooleanExtra("isNotificationClicked", false)
    }

    /**
     * An empty list hides the log list. Otherwise each entry becomes a three-key row appended to
     * requestLogsData without clearing earlier rows.
     */
    fun showRequestLogs(requestlogs: List<RequestLogs>) {

        val isShowLogs = requestlogs.isNotEmpty()

        if (isShowLogs && !requestlogs.equals("null")) {

            for (i in requestlogs.indices) {

                val remark = when {
                    // The "Remark: " line is added only when actionermessage is non-empty and not
                    // the literal "null". Otherwise the remark is "".
                    requestlogs[i].actionermessage.isNotEmpty() && !requestlogs[i].actionermessage.equals("null") -> "Remark: ${requestlogs[i].actionermessage}"

                    else -> ""
                }

                // reqlogaddeddate must contain a space. The part before it is formatted as a date
                // and the part after it as twelve-hour time.
                val date = requestlogs[i].reqlogaddeddate.split(" ")[0]
                val time = requestlogs[i].reqlogaddeddate.split(" ")[1]

                val hm = HashMap<String, String>()

                // Row text is the status name, then " by ", then the actioner, for example
                // "<status> by <actioner>".
                hm["approvername"] = requestlogs[i].requeststatustypename + " by " + requestlogs[i].actionername
                hm["data"] = AppUtils.formatDateForDisplay(date) + " at " + AppUtils.toTwelveHourTime(time)
                hm["remark"] = remark

                requestLogsData.add(hm)
            }

            // This single refresh follows all the appends, so the adapter redraws once per
            // response.
            approverWorkFlowAdapter.notifyDataSetChanged()

        } else binding.itemList.visibility = View.GONE
    }

    /**
     * Only action ids 2, 3, 4 and 5 reveal a button, labelled with the returned actionname. Other
     * ids are skipped, and an empty array hides the whole button container.
     */
    fun showActionButtons(buttonJSONArray: JSONArray) {

        if (buttonJSONArray.length() > 0 && !buttonJSONArray.equals("null")) {

            binding.bodyContainer.visibility = View.VISIBLE

            for (i in 0 until buttonJSONArray.length()) {

                val buttonObject = buttonJSONArray.getJSONObject(i)

                if (buttonObject.getInt("actionid") == 2) {

                    binding.firstButton.visibility = View.VISIBLE
                    binding.firstButton.text = buttonObject.getString("actionname")

                } else if (buttonObject.getInt("actionid") == 4) {

                    binding.fourthButton.visibility = View.VISIBLE
                    binding.fourthButton.text = buttonObject.getString("actionname")

                } else if (buttonObject.getInt("actionid") == 3) {

                    binding.thirdButton.visibility = View.VISIBLE
                    binding.thirdButton.text = buttonObject.getString("actionname")

                } else if (buttonObject.getInt("actionid") == 5) {

                    binding.secondButton.visibility = View.VISIBLE
                    binding.secondButton.text = buttonObject.getString("actionname")
                }
            }

        } else binding.bodyContainer.visibility = View.GONE
    }

    /**
     * Only ids 2, 3, 4 and 5 set a message and a Yes button. Any other id gives a dialog with just
     * No.
     */
    fun showActionConfirmation(optionId: Int) {

        val builder = AlertDialog.Builder(this).apply {

            if (optionId == 2) {
                setMessage("Do you want to Approve?")
                setPositiveButton("Yes") { di, which -> onApproveConfirmed(di, which) }
            }
            if (optionId == 4) {
                setMessage("Do you want to Reject?")
                setPositiveButton("Yes") { di, which -> onRejectConfirmed(di, which) }
            }
            if (optionId == 5) {
                setMessage("Do you want to Cancel?")
                setPositiveButton("Yes") { di, which -> onCancelConfirmed(di, which) }
            }
            if (optionId == 3) {
                setMessage("Do you want to Revoke?")
                setPositiveButton("Yes") { di, which -> onRevokeConfirmed(di, which) }
            }

            setNegativeButton("No") { di, which -> onNoClicked(di, which) }
        }

        val dialog = builder.create()

        // Colors are applied in the show listener because AlertDialog.getButton returns the
        // buttons only once the dialog has been shown.
        dialog.setOnShowListener {
            applyDialogButtonColors(dialog, it)
        }

        dialog.show()
    }

    /**
     * Each confirm handler builds the action params and submits them with the same action id
     * twice, once inside the JSON and once as a separate argument.
     */
    private fun onApproveConfirmed(di: DialogInterface, i: Int) {
        presenter.submitAction(buildActionParams(2), 2)
    }

    private fun onRejectConfirmed(di: DialogInterface, i: Int) {
        presenter.submitAction(buildActionParams(4), 4)
    }

    private fun onCancelConfirmed(di: DialogInterface, i: Int) {
        presenter.submitAction(buildActionParams(5), 5)
    }

    private fun onRevokeConfirmed(di: DialogInterface, i: Int) {
        presenter.submitAction(buildActionParams(3), 3)
    }

    /**
     * Does nothing, so No only closes the dialog.
     */
    private fun onNoClicked(di: DialogInterface, i: Int) {
    }

    private fun applyDialogButtonColors(
        alertDialog: AlertDialog,
        di: DialogInterface
    ) {

        val buttonYes = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val buttonNo = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)

        buttonYes.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        buttonNo.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
    }

    /**
     * Spaces in displayName become dashes and the result is lowercased. Example: status 1 with
     * "Sick Leave" gives "pending-sick-leave", and any other status gives "processed-sick-leave".
     */
    private fun buildTrackingSuffix(): String {

        val name = displayName.replace(" ", "-")
        val status = if (requestStatusId == 1) "pending" else "processed"

        return status + "-" + name.lowercase(Locale.getDefault())
    }

    /**
     * The result is keyed "requestid" in lowercase, unlike the "requestId" extra read at launch.
     */
    fun returnResult() {

        val intent = Intent()
        intent.putExtra("requestid", requestId)

        setResult(RESULT_OK, intent)
        finish()
    }

    private fun goToDashboard() {

        // Starts the dashboard and finishes this screen instead of returning a result.
        val intent = Intent(this, NewDashboardActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {

        // A screen opened from a notification has no result to return, so back goes to the
        // dashboard. onSupportNavigateUp goes through here as well.
        if (isNotificationClicked) goToDashboard()
        else super.onBackPressed()
    }
}
