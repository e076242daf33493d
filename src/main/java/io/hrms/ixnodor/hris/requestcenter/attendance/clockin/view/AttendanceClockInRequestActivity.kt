/*
 * Shows the detail of one clock-in attendance request and lets the viewer act on it. onCreate
 * reads the request identifiers from the launching intent, hides the form section, sets up the
 * approver-log list and asks ClockInPresenter2 to load the request, which reports back through the
 * ResponseCallback methods. onResponse fills the header, request fields, log rows and whichever
 * action buttons the response lists. An action button opens a confirm dialog, and Yes sends that
 * action id through the presenter. onMessage then reports the outcome, sends a beacon and leaves
 * the screen, either to the dashboard or back to the caller with a result.
 */
package io.hrms.ixnodor.hris.requestcenter.attendance.clockin.view

import android.widget.Toast
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval2.ApproverListAdapter
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.callback4.ResponseCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso
import databinding.AttendanceClockInBinding
import app.binding.TitleLayoutBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.hris.fenvarix.FenvaRixActivity
import java.util.Locale
import app.attendance.request.ClockInRequestModel
import app.attendance.request.RequestLog
import org.json.JSONArray
import app.clockin.presenter.ClockInPresenter2
import app.text.AppUtils

class AttendanceClockInRequestActivity : AppCompatActivity(), ResponseCallback {

    private lateinit var binding: AttendanceClockInBinding
    private lateinit var binding1: TitleLayoutBinding

    private val viewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    /**
     * Created at construction with this activity as its callback. Its first use is the load at the
     * end of onCreate.
     */
    private val presenter = ClockInPresenter2(this)
    private lateinit var doLogout: SessionManager
    /**
     * Assigned in showLoader. Calling hideLoader before any showLoader would throw because the
     * property is still uninitialized.
     */
    private lateinit var materialDialog: MaterialDialog
    private lateinit var approverWorkFlowAdapter: ApproverListAdapter
    /**
     * The same list instance is handed to the adapter. showApproverLogs appends rows to it and
     * nothing in this class clears it.
     */
    private val approverLogs = ArrayList<HashMap<String, String>>()

    /**
     * Each id stays -1 when the launching intent lacks the matching extra.
     */
    private var requestId = -1
    private var requestTypeId = -1
    private var requestStatusId = -1
    private var displayName = ""
    private var employeeRequestTypeId = -1
    private var requestModuleId = -1
    /**
     * Chooses how the screen exits, both after a successful action and on back or up navigation.
     */
    private var isNotificationClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AttendanceClockInBinding.inflate(layoutInflater)
        binding1 = TitleLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // attendance_clock_in also holds the employee's missed clock-in form and its Submit, which
        // the request detail does not show.
        binding.scrollView.visibility = View.GONE
        binding.submitButton.visibility = View.GONE

        doLogout = SessionManager(this)
        // Must run before the title and buildStatusLabel below, which read displayName and
        // requestStatusId.
        readIntentExtras()

        with(supportActionBar!!) {
            setDisplayHomeAsUpEnabled(true)
            title = displayName
        }

        // For example, displayName "Clock In Request" with requestStatusId 1 sends the event
        // "request-load-pending-clock-in-request".
        viewModel.beacon("hris", "request-load-${buildStatusLabel()}")

        approverWorkFlowAdapter = ApproverListAdapter(this, approverLogs)
        val layoutManager = LinearLayoutManager(this)

        binding.approverLogsRecyclerView.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )
        binding.approverLogsRecyclerView.layoutManager = layoutManager
        binding.approverLogsRecyclerView.adapter = approverWorkFlowAdapter

        setupClickListeners()
        // Called after the click listeners are attached. The presenter's callbacks then drive the
        // rest of the screen.
        presenter.loadRequests(buildRequestParams())
    }

    override fun onResponse(model: ClockInRequestModel) {
        val result = model.result

        // The check compares against the text "null", not a Kotlin null. Any other value is handed
        // to Picasso as the image path.
        if (result.imagePath != "null") {
            Picasso.get().load(result.imagePath).into(binding.imageView)
        } else {
            binding.imageView.setImageResource(R.drawable.ic_account_circle_black_24dp)
        }

        binding.employeeNameView.text = result.employeeName

        // When the requester and the actioner are the same employee, the message names only the
        // employee. Otherwise it says the actioner filed the request for the employee.
        if (result.employeeId == result.actionerEmployeeId) {
            binding.requestMessageView.text = "${result.employeeName} has requested a ${result.request.requestTypeName}"
        } else {
            binding.requestMessageView.text = "${result.actionerName} has requested a ${result.request.requestTypeName} for ${result.employeeName}"
        }

        binding.dateView.text = AppUtils.formatDateForDisplay(result.request.date)
        binding.timeView.text = AppUtils.toTwelveHourTime(result.request.time)
        binding.typeView.text = result.request.requestTypeName
        binding.remarkView.text = result.remarks

        // Log rows are filled first, then the buttons the response allows for this viewer.
        showApproverLogs(result.logs)
        showActionButtons(result.buttons)
    }

    override fun onComplete() {
        // The content stays hidden until the presenter signals that loading has finished.
        binding.contentLayout.visibility = View.VISIBLE
        binding1.container.visibility = View.VISIBLE
    }

    override fun onMessage(message: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // The beacon uses the same status label as the load event, prefixed "request-action-"
        // instead.
        viewModel.beacon("hris", "request-action-${buildStatusLabel()}")

        if (isNotificationClicked) {
            navigateToDashboard()
        } else {
            finishWithResult()
        }
    }

    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Error number "15" logs the user out
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    override fun showLoader() {
        // The loader cannot be dismissed by the user. Only hideLoader closes it.
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.please_wait)
            .content(R.string.loading)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun hideLoader() {
        materialDialog.dismiss()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow goes through onBackPressed, so a notification launch returns to the
        // dashboard here too.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        if (isNotificationClicked) {
            navigateToDashboard()
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    fun setupClickListeners() {
        binding.approveButton.setOnClickListener { onApproveButtonClick(it) }
        binding.rejectButton.setOnClickListener { onRejectButtonClick(it) }
        binding.cancelButton.setOnClickListener { onCancelButtonClick(it) }
        binding.revokeButton.setOnClickListener { onRevokeButtonClick(it) }
        binding.recipientsButton.setOnClickListener { onRecipientButtonClick(it) }
    }

    /**
     * The ids match the button mapping in showActionButtons: 2 approve, 3 revoke, 4 reject, 5
     * cancel. Any other id gives a dialog with no message and only the No button.
     */
    fun showActionDialog(actionId: Int) {
        val dialogBuilder = AlertDialog.Builder(this)

        if (actionId == 2) {
            dialogBuilder.setMessage("Do you want to Approve?")
            dialogBuilder.setPositiveButton("Yes") { di, _ -> onApproveConfirmed(di) }
        }
        if (actionId == 4) {
            dialogBuilder.setMessage("Do you want to Reject?")
            dialogBuilder.setPositiveButton("Yes") { di, _ -> onRejectConfirmed(di) }
        }
        if (actionId == 5) {
            dialogBuilder.setMessage("Do you want to Cancel?")
            dialogBuilder.setPositiveButton("Yes") { di, _ -> onCancelConfirmed(di) }
        }
        if (actionId == 3) {
            dialogBuilder.setMessage("Do you want to Revoke?")
            dialogBuilder.setPositiveButton("Yes") { di, _ -> onRevokeConfirmed(di) }
        }
        // No runs an empty handler, so the dialog just closes and nothing is sent.
        dialogBuilder.setNegativeButton("No") { di, _ -> onNeutralDialogClick(di) }

        val alertDialog = dialogBuilder.create()
        // The buttons are tinted in the show listener because AlertDialog.getButton returns them
        // only once the dialog is shown.
        alertDialog.setOnShowListener { tintDialogButtons(alertDialog, it) }
        alertDialog.show()
    }

    fun showApproverLogs(requestlogs: ArrayList<RequestLog>) {
        if (requestlogs.isNotEmpty() && !requestlogs.equals("null")) {
            for (i in requestlogs.indices) {
                val log = requestlogs[i]
                // An empty remark or the text "null" leaves the row's remark blank. Otherwise it
                // is prefixed with "Remark: ".
                val remark = if (log.actionerMessage.isNotEmpty() && log.actionerMessage != "null") {
                    "Remark: ${log.actionerMessage}"
                } else ""

                // reqLogAddedDate holds "<date> <time>"
                val date = log.reqLogAddedDate.split(" ")[0]
                // A value without a space has no second element, and this index then throws.
                val time = log.reqLogAddedDate.split(" ")[1]

                val map = HashMap<String, String>()
                // Each map becomes one row, for example "Approved by <actioner name>".
                map["approvername"] = "${log.requestStatusTypeName} by ${log.actionerName}"
                map["data"] = "${AppUtils.formatDateForDisplay(date)} at ${AppUtils.toTwelveHourTime(time)}"
                map["remark"] = remark
                approverLogs.add(map)
            }
            // The adapter is notified once, after every row has been appended.
            approverWorkFlowAdapter.notifyDataSetChanged()
        } else {
            binding.approverLogsRecyclerView.visibility = View.GONE
        }
    }

    fun showActionButtons(buttonJSONArray: JSONArray) {
        // When the list is non-empty, the layout is shown. Each entry then reveals one button,
        // labelled with the server's actionname. Entries whose actionid is not 2, 3, 4 or 5 are
        // skipped. Buttons not listed keep the visibility they already had.
        if (buttonJSONArray.length() > 0 && !buttonJSONArray.equals("null")) {
            binding.buttonsLayout.visibility = View.VISIBLE

            for (i in 0 until buttonJSONArray.length()) {
                val jsonObject = buttonJSONArray.getJSONObject(i)
                when (jsonObject.getInt("actionid")) {
                    2 -> {
                        binding.approveButton.visibility = View.VISIBLE
                        binding.approveButton.text = jsonObject.getString("actionname")
                    }
                    3 -> {
                        binding.revokeButton.visibility = View.VISIBLE
                        binding.revokeButton.text = jsonObject.getString("actionname")
                    }
                    4 -> {
                        binding.rejectButton.visibility = View.VISIBLE
                        binding.rejectButton.text = jsonObject.getString("actionname")
                    }
                    5 -> {
                        binding.cancelButton.visibility = View.VISIBLE
                        binding.cancelButton.text = jsonObject.getString("actionname")
                    }
                }
            }
        } else {
            binding.buttonsLayout.visibility = View.GONE
        }
    }

    /**
     * Identifies the request to load. Both values are -1 when the intent did not supply them.
     */
    fun buildRequestParams(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("requestid", requestId)
        requestParams.addProperty("requesttypeid", requestTypeId)
        return requestParams
    }

    /**
     * Body for an approve, reject, cancel or revoke. The single request id is wrapped in a
     * one-element attendancerequestids array.
     */
    fun buildActionParams(actionId: Int): JsonObject {
        val requestParams = JsonObject()

        val requestIds = JsonArray()
        requestIds.add(requestId)

        requestParams.add("attendancerequestids", requestIds)
        requestParams.addProperty("actionid", actionId)
        requestParams.addProperty("requesttypeid", requestTypeId)
        // The comment is read when the user confirms, not when the dialog opens, and surrounding
        // whitespace is trimmed.
        requestParams.addProperty("comment", binding.commentEditText.text.toString().trim())
        return requestParams
    }

    private fun readIntentExtras() {
        // The extra keys differ in case, for example "requestId" against "requesttypeid". Callers
        // must use these exact spellings.
        requestStatusId = intent.getIntExtra("requeststatusid", -1)
        requestId = intent.getIntExtra("requestId", -1)
        requestTypeId = intent.getIntExtra("requesttypeid", -1)
        displayName = intent.getStringExtra("displayName") ?: ""
        employeeRequestTypeId = intent.getIntExtra("employeerequesttypeid", -1)
        requestModuleId = intent.getIntExtra("requestmoduleid", -1)
        isNotificationClicked = intent.getBooleanExtra("isNotificationClicked", false)
    }

    private fun onApproveButtonClick(v: View) {
        showActionDialog(2)
    }

    private fun onRejectButtonClick(v: View) {
        showActionDialog(4)
    }

    private fun onCancelButtonClick(v: View) {
        showActionDialog(5)
    }

    private fun onRevokeButtonClick(v: View) {
        showActionDialog(3)
    }

    private fun onRecipientButtonClick(v: View) {
        // Passes employeeRequestTypeId, not requestTypeId, under the key "requestTypeId".
        val intent = Intent(this, FenvaRixActivity::class.java)
        intent.putExtra("requestId", requestId)
        intent.putExtra("requestTypeId", employeeRequestTypeId)
        intent.putExtra("requestmoduleid", requestModuleId)
        startActivity(intent)
    }

    private fun onApproveConfirmed(di: DialogInterface) {
        // The action id goes both inside the body and as a separate argument to the presenter.
        presenter.submitAction(buildActionParams(2), 2)
    }

    private fun onRejectConfirmed(di: DialogInterface) {
        presenter.submitAction(buildActionParams(4), 4)
    }

    private fun onCancelConfirmed(di: DialogInterface) {
        presenter.submitAction(buildActionParams(5), 5)
    }

    private fun onRevokeConfirmed(di: DialogInterface) {
        presenter.submitAction(buildActionParams(3), 3)
    }

    private fun onNeutralDialogClick(di: DialogInterface) {}

    private fun tintDialogButtons(alertDialog: AlertDialog, di: DialogInterface) {
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
    }

    // Builds "<pending|processed>-<display-name>" for the beacon events
    private fun buildStatusLabel(): String {
        // For example, displayName "Clock In Request" with a requestStatusId other than 1 gives
        // "processed-clock-in-request".
        val modifiedName = displayName.replace(" ", "-")
        val status = if (requestStatusId == 1) "pending" else "processed"
        return "$status-${modifiedName.lowercase(Locale.getDefault())}"
    }

    /**
     * This activity is finished so that back from the dashboard does not return to the request.
     */
    private fun navigateToDashboard() {
        startActivity(Intent(this, NewDashboardActivity::class.java))
        finish()
    }

    /**
     * Returns RESULT_OK with the acted-on request id under "requestid" before closing with the
     * slide animation.
     */
    fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("requestid", requestId)
        setResult(Activity.RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
