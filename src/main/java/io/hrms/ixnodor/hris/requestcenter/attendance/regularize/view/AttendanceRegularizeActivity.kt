/*
 * Shows one attendance regularization request and lets the viewer approve, reject, cancel or
 * revoke it. onCreate reads the intent extras into fields, sets up the approver list and asks the
 * presenter to load the request. The presenter then calls back into showLoading, hideLoading,
 * showLeaveItem, showEmptyList, showError or showMessageText. showLeaveItem fills the screen, the
 * workflow list and the action buttons. A button tap opens a confirmation dialog whose Yes sends
 * buildActionParams to the presenter. On success the screen sends a beacon and either returns a
 * result to its caller or opens the dashboard.
 */
package io.hrms.ixnodor.hris.requestcenter.attendance.regularize.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval2.ApproverListAdapter
import app.approval2.SessionManager
import app.attendance.presenter.RequestAttendancePresenter
import app.beacon2.BeaconViewModel
import app.request3.RegularizeRequestModel
import app.request3.RequestLogs
import app.text.AppUtils
import com.squareup.picasso.Picasso
import databinding.AttendanceRegularizeBinding
import app.binding.TitleLayoutBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.hris.fenvarix.FenvaRixActivity
import leave.view.HolidayRequestView
import com.afollestad.materialdialogs.MaterialDialog
import org.json.JSONArray
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Locale

/**
 * Acts as the view that RequestAttendancePresenter reports back to.
 */
class AttendanceRegularizeActivity : AppCompatActivity(), HolidayRequestView {

    private lateinit var binding: AttendanceRegularizeBinding
    private lateinit var secondaryBinding: TitleLayoutBinding
    private lateinit var approverWorkFlowAdapter: ApproverListAdapter
    /**
     * Lazy, so the ViewModelProvider lookup waits until first use in onCreate, when the activity
     * exists.
     */
    private val viewModel: BeaconViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }
    private val requestPresenter = RequestAttendancePresenter(this)
    /**
     * Assigned on each showLoading call; hideLoading dismisses whichever dialog was created last.
     */
    private lateinit var materialDialog: MaterialDialog
    /**
     * The ApproverListAdapter shares this list. showApproverWorkflow appends maps keyed
     * "approvername", "data" and "remark" and then notifies the adapter.
     */
    private val approverLogs = ArrayList<HashMap<String, String>>()
    /**
     * These fields keep their -1 or empty defaults until readIntentExtras runs in onCreate.
     */
    private var requestId = -1
    private var requestTypeId = -1
    private var shiftDate = ""
    private var requestStatusId = -1
    private var displayName = ""
    private var employeeRequestTypeId = -1
    private var requestModuleId = -1
    /**
     * When true, both back navigation and a finished action go to the dashboard instead of back to
     * the caller.
     */
    private var isNotificationClicked = false
    /**
     * Used only by showError, which logs out on error number "15".
     */
    private lateinit var doLogout: SessionManager

    /**
     * The action ids 2 approve, 4 reject, 5 cancel and 3 revoke match the ids checked in
     * showActionButtons. The recipients screen gets employeeRequestTypeId under the
     * "requestTypeId" key, not requestTypeId.
     */
    fun bindClickListeners() {
        binding.btnApprove.setOnClickListener { showActionDialog(2) }
        binding.btnReject.setOnClickListener { showActionDialog(4) }
        binding.btnCancel.setOnClickListener { showActionDialog(5) }
        binding.btnRevoke.setOnClickListener { showActionDialog(3) }
        binding.viewRecipients.setOnClickListener {
            val intent = Intent(this@AttendanceRegularizeActivity, FenvaRixActivity::class.java)
            intent.putExtra("requestId", requestId)
            intent.putExtra("requestTypeId", employeeRequestTypeId)
            intent.putExtra("requestmoduleid", requestModuleId)
            startActivity(intent)
        }
    }

    /**
     * The extra keys differ in case ("requestId" versus "requesttypeid"), and a missing int extra
     * becomes -1. shiftDate keeps only the text before the first space, so "D T" becomes "D" and a
     * missing extra becomes "".
     */
    private fun readIntentExtras() {
        requestId = intent.getIntExtra("requestId", -1)
        requestTypeId = intent.getIntExtra("requesttypeid", -1)
        requestStatusId = intent.getIntExtra("requeststatusid", -1)
        shiftDate = intent.getStringExtra("shiftdate").orEmpty().split(" ")[0]
        displayName = intent.getStringExtra("displayName") ?: ""
        employeeRequestTypeId = intent.getIntExtra("employeerequesttypeid", -1)
        requestModuleId = intent.getIntExtra("requestmoduleid", -1)
        isNotificationClicked = intent.getBooleanExtra("isNotificationClicked", false)
    }

    /**
     * finish() removes this screen so it does not stay beneath the dashboard.
     */
    private fun navigateToDashboard() {
        startActivity(Intent(this, NewDashboardActivity::class.java))
        finish()
    }

    /**
     * Example: requestStatusId 1 and displayName "Attendance Regularize" give
     * "pending-attendance-regularize". Any other status, including the -1 default, gives the
     * "processed" prefix.
     */
    private fun buildTrackingLabel() = "${if (requestStatusId == 1) "pending" else "processed"}-${displayName.replace(" ", "-").lowercase(Locale.getDefault())}"

    /**
     * Only the matching id sets a message and a Yes button, so an id outside 2–5 shows a dialog
     * with only "No". The comment field is read when Yes is tapped, not when the dialog opens.
     */
    fun showActionDialog(actionId: Int) {
        val builder = AlertDialog.Builder(this)
        if (actionId == 2) { builder.setMessage("Do you want to Approve?"); builder.setPositiveButton("Yes") { _, _ -> requestPresenter.submitRequestAction(buildActionParams(2), 2) } }
        if (actionId == 4) { builder.setMessage("Do you want to Reject?"); builder.setPositiveButton("Yes") { _, _ -> requestPresenter.submitRequestAction(buildActionParams(4), 4) } }
        if (actionId == 5) { builder.setMessage("Do you want to Cancel?"); builder.setPositiveButton("Yes") { _, _ -> requestPresenter.submitRequestAction(buildActionParams(5), 5) } }
        if (actionId == 3) { builder.setMessage("Do you want to Revoke?"); builder.setPositiveButton("Yes") { _, _ -> requestPresenter.submitRequestAction(buildActionParams(3), 3) } }
        builder.setNegativeButton("No") { _, _ -> }
        val dialog = builder.create()
        // The buttons are recolored in the show listener because getButton has buttons to return
        // only once the dialog is showing.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this@AttendanceRegularizeActivity, R.color.colorPrimary))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this@AttendanceRegularizeActivity, R.color.colorPrimary))
        }
        dialog.show()
    }

    fun showApproverWorkflow(requestLogs: List<RequestLogs>) {
        // An empty log list hides the recycler instead of showing an empty list.
        if (requestLogs.isNotEmpty() && requestLogs.toString() != "null") {
            for (log in requestLogs) {
                // The remark stays blank when the actioner message is empty or is the literal text
                // "null".
                val remark = if (log.actionerMessage.isNotEmpty() && log.actionerMessage != "null") "Remark: ${log.actionerMessage}" else ""
                // reqLogAddedDate is split on a space: the first part is the date and the second
                // is the time.
                val date = log.reqLogAddedDate.split(" ")[0]
                val time = log.reqLogAddedDate.split(" ")[1]
                // Entries are appended in the order the logs arrive, and the list is not cleared
                // first.
                approverLogs.add(hashMapOf("approvername" to "${log.requestStatusTypeName} by ${log.actionerName}", "data" to "${AppUtils.formatDateForDisplay(date)} at ${AppUtils.toTwelveHourTime(time)}", "remark" to remark))
            }
            approverWorkFlowAdapter.notifyDataSetChanged()
        } else binding.rvApproverWorkflow.visibility = View.GONE
    }

    /**
     * The button row appears only for a non-empty array. Each object's "actionid" picks a button
     * and its "actionname" becomes that button's label. Ids outside 2–5 are ignored, and buttons
     * not named keep the visibility set in the layout.
     */
    fun showActionButtons(buttonJSONArray: JSONArray) {
        if (buttonJSONArray.length() > 0 && buttonJSONArray.toString() != "null") {
            binding.layoutActionButtons.visibility = View.VISIBLE
            for (i in 0 until buttonJSONArray.length()) {
                val action = buttonJSONArray.getJSONObject(i)
                when (action.getInt("actionid")) {
                    2 -> { binding.btnApprove.visibility = View.VISIBLE; binding.btnApprove.text = action.getString("actionname") }
                    3 -> { binding.btnRevoke.visibility = View.VISIBLE; binding.btnRevoke.text = action.getString("actionname") }
                    4 -> { binding.btnReject.visibility = View.VISIBLE; binding.btnReject.text = action.getString("actionname") }
                    5 -> { binding.btnCancel.visibility = View.VISIBLE; binding.btnCancel.text = action.getString("actionname") }
                }
            }
        } else binding.layoutActionButtons.visibility = View.GONE
    }

    override fun hideLoading() = materialDialog.dismiss()

    /**
     * Not cancelable, so the user cannot dismiss the indeterminate progress while a call runs.
     */
    override fun showLoading() {
        materialDialog = MaterialDialog.Builder(this)
                .title(R.string.txt_please_wait)
                .content(R.string.txt_loading)
                .cancelable(false)
                .progress(true, 0).show()
    }

    /**
     * Reads everything from model.result and expects requestedData to have at least one entry at
     * index 0.
     */
    override fun showLeaveItem(model: RegularizeRequestModel) {
        val data = model.result
        if (data.imagePath != "null") Picasso.get().load(data.imagePath).into(binding.imgEmployee) else binding.imgEmployee.setImageResource(R.drawable.app_icon)
        val requestDate = data.requestedData[0].shiftDate
        binding.txtEmployeeName.text = data.employeeName
        // The wording depends on whether the request's employee is the logged-in user or someone
        // who requested on their behalf.
        if (data.employeeId == data.loggedInUserId) binding.txtRequestDescription.text = "${data.employeeName} has requested to update her/his  ${data.requestedFieldName}"
        else binding.txtRequestDescription.text = "${data.requesterName} has requested to update ${data.requestedFieldName} for ${data.employeeName}"
        binding.txtRequestDate.text = AppUtils.formatDateForDisplay(requestDate)
        // Status 2 hides the whole previous-data section. Other statuses show the previous values,
        // and "-" is shown as-is rather than being formatted. When previousData is empty, every
        // field shows "-".
        if (requestStatusId != 2) {
            if (data.previousData.isNotEmpty()) {
                val prev = data.previousData[0]
                binding.txtPreviousInTime.text = if (prev.inTime != "-") AppUtils.toTwelveHourTime(prev.inTime) else "-"
                binding.txtPreviousOutTime.text = if (prev.outTime != "-") AppUtils.toTwelveHourTime(prev.outTime) else "-"
                binding.txtPreviousInDate.text = if (prev.inDate != "-") AppUtils.formatDateForDisplay(prev.inDate) else "-"
                binding.txtPreviousOutDate.text = if (prev.outDate != "-") AppUtils.formatDateForDisplay(prev.outDate) else "-"
                binding.txtPreviousWorkType.text = prev.workRequestTypeName
            } else { binding.txtPreviousInDate.text = "-"; binding.txtPreviousOutDate.text = "-"; binding.txtPreviousInTime.text = "-"; binding.txtPreviousOutTime.text = "-"; binding.txtPreviousWorkType.text = "-" }
        } else {
            binding.layoutPreviousData.visibility = View.GONE; binding.txtPreviousInDate.visibility = View.GONE; binding.txtPreviousInTime.visibility = View.GONE
            binding.txtPreviousOutDate.visibility = View.GONE; binding.txtPreviousOutTime.visibility = View.GONE; binding.txtPreviousWorkType.visibility = View.GONE
        }
        binding.txtReason.text = data.reason
        binding.txtRequestedInTime.text = AppUtils.toTwelveHourTime(data.requestedData[0].inTime)
        binding.txtRequestedOutTime.text = AppUtils.toTwelveHourTime(data.requestedData[0].outTime)
        binding.txtRequestedInDate.text = AppUtils.formatDateForDisplay(data.requestedData[0].inDate)
        binding.txtRequestedOutDate.text = AppUtils.formatDateForDisplay(data.requestedData[0].outDate)
        binding.txtRequestedWorkType.text = data.requestedData[0].workRequestTypeName
        // The workflow and buttons are filled last, after the request details.
        showApproverWorkflow(data.requestLogs)
        showActionButtons(data.buttons)
    }

    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Error number "15" shows the toast first and then logs out and redirects.
        if (errorNumber == "15") doLogout.logoutAndRedirect()
    }

    /**
     * The up arrow is routed through onBackPressed, so the notification case also goes to the
     * dashboard.
     */
    override fun onSupportNavigateUp(): Boolean { onBackPressed(); return true }

    /**
     * Hides the request content and shows the container from the secondary title binding.
     */
    override fun showEmptyList() { binding.layoutContent.visibility = View.GONE; secondaryBinding.container.visibility = View.VISIBLE }

    /**
     * Runs after an action succeeds and sends a "request-action-" beacon with the same label as
     * the load beacon.
     */
    override fun showMessageText(message: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        viewModel.beacon("hris", "request-action-${buildTrackingLabel()}")
        if (isNotificationClicked) navigateToDashboard() else returnToCaller()
    }

    /**
     * The caller receives RESULT_OK with the id under the lowercase key "requestid". The slide
     * animation is applied right after finish().
     */
    fun returnToCaller() {
        val resultIntent = Intent()
        resultIntent.putExtra("requestid", requestId)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.act_slide_in_from_left, R.anim.act_slide_out_from_right)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // When opened from a notification, back goes to the dashboard instead of the previous
        // screen.
        if (isNotificationClicked) navigateToDashboard() else super.onBackPressed()
    }

    /**
     * The order matters. The binding is inflated before setContentView. readIntentExtras runs
     * before the title, the beacon label and the load params, which all read those fields. The
     * adapter is set before loading, because showApproverWorkflow notifies it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AttendanceRegularizeBinding.inflate(layoutInflater)
        secondaryBinding = TitleLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doLogout = SessionManager(this)
        readIntentExtras()
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(displayName)
        viewModel.beacon("hris", "request-load-${buildTrackingLabel()}")
        approverWorkFlowAdapter = ApproverListAdapter(this, approverLogs)
        val layoutManager = LinearLayoutManager(this)
        binding.rvApproverWorkflow.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvApproverWorkflow.layoutManager = layoutManager
        binding.rvApproverWorkflow.adapter = approverWorkFlowAdapter
        bindClickListeners()
        requestPresenter.loadRequestList(buildRequestParams())
    }

    /**
     * Example body: {"requestid":requestId,"requesttypeid":requestTypeId,"shiftdate":shiftDate},
     * using values taken from the intent.
     */
    fun buildRequestParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("requestid", requestId)
        params.addProperty("requesttypeid", requestTypeId)
        params.addProperty("shiftdate", shiftDate)
        Log.d("req-regularize", params.toString())
        return params
    }

    /**
     * The single request id is wrapped in a one-element array under "attendancerequestids". The
     * comment is trimmed, so actionId 4 with "  late  " sends actionid 4 and comment "late".
     */
    fun buildActionParams(actionId: Int): JsonObject {
        val params = JsonObject()
        val requestIds = JsonArray()
        requestIds.add(requestId)
        params.add("attendancerequestids", requestIds)
        params.addProperty("actionid", actionId)
        params.addProperty("requesttypeid", requestTypeId)
        params.addProperty("comment", binding.edtComment.text.toString().trim())
        return params
    }
}
