/*
 * Shows one attendance work request and lets the user act on it. onCreate reads the request
 * identifiers from the launching Intent, sets up the toolbar and the approver-history list, wires
 * the buttons and asks WorkRequestPresenter2 to load the request. The presenter answers through
 * the DeclarationFormView callbacks, and showDeclarations fills the header, the log list and the
 * action buttons. A button tap opens a confirmation dialog whose Yes sends the matching action id
 * and the typed comment back through the presenter. The fields set by readIntentExtras feed the
 * request payloads, analytics labels and exit paths, so they must be read before the toolbar,
 * analytics and load steps.
 */
package io.hrms.ixnodor.hris.requestcenter.attendance.workrequest.view

import android.widget.Toast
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
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso
import declaration.view.DeclarationFormView
import app.approval2.ApproverListAdapter
import app.approval2.SessionManager
import app.attendance.RequestLogs
import app.attendance.WorkRequestModel
import app.beacon2.BeaconViewModel
import app.text.AppUtils
import app.workrequest.WorkRequestPresenter2
import databinding.ActivityAttendanceWorkRequestBinding
import app.binding.TitleLayoutBinding
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.hris.fenvarix.FenvaRixActivity
import org.json.JSONArray
import java.util.Locale
import io.hrms.ixnodor.R

/**
 * Implements DeclarationFormView so the presenter, built with this activity, can call back into
 * it.
 */
class AttendanceWorkRequestActivity : AppCompatActivity(), DeclarationFormView {

    private lateinit var binding: ActivityAttendanceWorkRequestBinding
    private lateinit var binding1: TitleLayoutBinding
    private lateinit var materialDialog: MaterialDialog
    /**
     * Resolved on first use, which is the screen-view beacon in onCreate.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }
    private val presenter = WorkRequestPresenter2(this)
    /**
     * Shared by reference with the adapter, so showRequestLogs appends rows here and then notifies
     * the adapter. Each row uses the keys approvername, data and remark.
     */
    private var approverList = ArrayList<HashMap<String, String>>()
    private lateinit var approverWorkFlowAdapter: ApproverListAdapter
    /**
     * These ids stay at -1 when the matching Intent extra is missing.
     */
    private var requestId = -1
    private var requestTypeId = -1
    private var requestStatusId = -1
    private var displayName = ""
    private var employeeRequestTypeId = -1
    private var requestModuleId = -1
    /**
     * When true, both back navigation and the post-action exit open the dashboard instead of
     * returning to the caller.
     */
    private var isNotificationClicked = false
    private lateinit var doLogout: SessionManager

    /**
     * Order matters: the layout is set before views are touched, and the adapter exists before
     * loadWorkFlow can deliver logs, because approverWorkFlowAdapter is lateinit and notifying it
     * before setup would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttendanceWorkRequestBinding.inflate(layoutInflater)
        binding1 = TitleLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doLogout = SessionManager(this)
        readIntentExtras()
        setupToolbar()
        trackScreenView()
        setupRecyclerView()
        bindButtonListeners()
        loadWorkFlow()
    }

    private fun setupToolbar() {
        // Relies on the theme providing an action bar; the !! throws if it does not.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = displayName
    }

    private fun trackScreenView() {
        // Example: displayName "Work From Home" with status 1 sends
        // "request-load-pending-work-from-home".
        viewModel.beacon("hris", "request-load-${buildAnalyticsSuffix()}")
    }

    private fun setupRecyclerView() {
        approverWorkFlowAdapter = ApproverListAdapter(this, approverList)
        val linearLayoutManager = LinearLayoutManager(this)

        binding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(this@AttendanceWorkRequestActivity, DividerItemDecoration.VERTICAL))
            layoutManager = linearLayoutManager
            adapter = approverWorkFlowAdapter
        }
    }

    fun bindButtonListeners() {
        binding.approveButton.setOnClickListener { onApproveClicked(it) }
        binding.rejectButton.setOnClickListener { onRejectClicked(it) }
        binding.cancelButton.setOnClickListener { onCancelClicked(it) }
        binding.revokeButton.setOnClickListener { onRevokeClicked(it) }
        binding.recipientButton.setOnClickListener { openFenvaRix(it) }
    }

    private fun loadWorkFlow() {
        // Sends {"requestid": requestId, "requesttypeid": requestTypeId}; the presenter replies
        // through showDeclarations or the other view callbacks.
        presenter.loadRequests(buildDetailParams())
    }

    fun buildDetailParams(): JsonObject {
        return JsonObject().apply {
            addProperty("requestid", requestId)
            addProperty("requesttypeid", requestTypeId)
        }
    }

    private fun readIntentExtras() {
        // The keys must match the sender exactly: "requestId" is camel case, while the other keys
        // are lowercase.
        requestStatusId = intent.getIntExtra("requeststatusid", -1)
        requestId = intent.getIntExtra("requestId", -1)
        requestTypeId = intent.getIntExtra("requesttypeid", -1)
        // A missing name becomes "", which leaves the toolbar title and the analytics module part
        // empty.
        displayName = intent.getStringExtra("displayName").orEmpty()
        employeeRequestTypeId = intent.getIntExtra("employeerequesttypeid", -1)
        requestModuleId = intent.getIntExtra("requestmoduleid", -1)
        isNotificationClicked = intent.getBooleanExtra("isNotificationClicked", false)
    }

    override fun showDeclarations(model: WorkRequestModel) {
        val result = model.result
        // The literal string "null" means there is no photo, so the default profile drawable is
        // used.
        if (result.imagePath != "null") {
            Picasso.get().load(result.imagePath).into(binding.image)
        } else {
            binding.image.setImageResource(R.drawable.ic_default_profile)
        }

        binding.name.text = result.employeeName

        // When the requester also acted, the summary names only the employee; otherwise it reads,
        // for example, "B has requested a Leave for A".
        if (result.requesterId == result.actionerId) {
            binding.requestSummary.text = result.employeeName + " has requested a " + result.requestDetail.typeName
        } else {
            binding.requestSummary.text = result.actionerName + " has requested a " + result.requestDetail.typeName + " for " + result.employeeName
        }
        binding.dateRange.text = AppUtils.formatDateForDisplay(result.requestDetail.startDate) + " to " +
                AppUtils.formatDateForDisplay(result.requestDetail.endDate)
        binding.requestType.text = result.requestDetail.typeName
        binding.reason.text = result.remark

        showRequestLogs(result.requestLogs)
        showActionButtons(result.actionButtons)
    }

    /**
     * Turns each log into one list row. Empty input hides the list instead.
     */
    fun showRequestLogs(requestlogs: List<RequestLogs>) {
        var remarkText: String
        var data: String
        var date: String
        var time: String
        if (!requestlogs.isEmpty() && !requestlogs.equals("null")) {
            for (i in requestlogs.indices) {
                val row = HashMap<String, String>()
                // The "Remark: " prefix is added only when the message is non-empty and is not the
                // literal "null"; otherwise the remark is blank.
                if (requestlogs[i].actionerMessage.isNotEmpty() && !requestlogs[i].actionerMessage.equals("null")) {
                    remarkText = "Remark: ${requestlogs[i].actionerMessage}"
                } else {
                    remarkText = ""
                }
                // reqLogAddedDate is split on a space: the first part is formatted as a date and
                // the second is converted to 12-hour time. An input such as "2020-01-05 14:30:00"
                // becomes the formatted date, " at ", and the 12-hour time.
                date = requestlogs[i].reqLogAddedDate.split(" ")[0]
                time = requestlogs[i].reqLogAddedDate.split(" ")[1]

                // The status name and the actor give a line such as "Approved by X".
                row["approvername"] = "${requestlogs[i].requestStatusTypeName} by ${requestlogs[i].actionerName}"
                data = AppUtils.formatDateForDisplay(date) + " at " + AppUtils.toTwelveHourTime(time)
                row["data"] = data
                row["remark"] = remarkText

                approverList.add(row)
            }

            approverWorkFlowAdapter.notifyDataSetChanged()
        } else {
            binding.recyclerView.visibility = View.GONE
        }
    }


    /**
     * Each entry needs "actionid" and "actionname". Ids 2, 3, 4 and 5 reveal the approve, revoke,
     * reject and cancel buttons, each labelled with the server's actionname. Other ids are
     * ignored, and an empty array hides the whole action area.
     */
    fun showActionButtons(buttonJSONArray: JSONArray) {
        if (buttonJSONArray.length() > 0 && !buttonJSONArray.equals("null")) {
            binding.actionButtonsLayout.visibility = View.VISIBLE
            for (item in 0 until buttonJSONArray.length()) {
                val currentJSONObject = buttonJSONArray.getJSONObject(item)
                when (currentJSONObject.getInt("actionid")) {
                    2 -> {
                        binding.approveButton.visibility = View.VISIBLE
                        binding.approveButton.text = currentJSONObject.getString("actionname")
                    }

                    3 -> {
                        binding.revokeButton.visibility = View.VISIBLE
                        binding.revokeButton.text = currentJSONObject.getString("actionname")
                    }

                    4 -> {
                        binding.rejectButton.visibility = View.VISIBLE
                        binding.rejectButton.text = currentJSONObject.getString("actionname")
                    }

                    5 -> {
                        binding.cancelButton.visibility = View.VISIBLE
                        binding.cancelButton.text = currentJSONObject.getString("actionname")
                    }
                }
            }
        } else {
            binding.actionButtonsLayout.visibility = View.GONE
        }
    }


    private fun onApproveClicked(view: View) {
        showConfirmDialog(2)
    }

    private fun onRejectClicked(view: View) {
        showConfirmDialog(4)
    }

    private fun onCancelClicked(view: View) {
        showConfirmDialog(5)
    }

    private fun onRevokeClicked(view: View) {
        showConfirmDialog(3)
    }

    /**
     * The id selects the message and the Yes handler, using the same mapping as showActionButtons.
     * An id outside 2–5 gives a dialog with only the No button.
     */
    fun showConfirmDialog(id: Int) {
        val builder = AlertDialog.Builder(this)
        if (id == 2) {
            with(builder)
            {
                setMessage("Do you want to Approve?")
                setPositiveButton("Yes") { dialog, yes ->
                    submitApprove(dialog, yes)
                }
            }
        }
        if (id == 4) {
            with(builder)
            {
                setMessage("Do you want to Reject?")
                setPositiveButton("Yes") { dialog, yes ->
                    submitReject(dialog, yes)
                }
            }
        }
        if (id == 5) {
            with(builder)
            {
                setMessage("Do you want to Cancel?")
                setPositiveButton("Yes") { dialog, yes ->
                    submitCancel(dialog, yes)
                }
            }
        }
        if (id == 3) {
            with(builder)
            {
                setMessage("Do you want to Revoke?")
                setPositiveButton("Yes") { dialog, yes ->
                    submitRevoke(dialog, yes)
                }
            }
        }

        // No only closes the dialog, because AlertDialog dismisses itself after any button click.
        builder.setNegativeButton("No") { dialog, no -> ignoreDialogClick(dialog, no) }

        val alert = builder.create()
        // The colours are set in the show listener because getButton returns the buttons only once
        // the dialog has been shown.
        alert.setOnShowListener { dialog -> styleDialogButtons(alert, dialog) }
        alert.show()
    }

    /**
     * Intentionally empty; the dialog's own dismissal is the only effect.
     */
    private fun ignoreDialogClick(dialog: DialogInterface, which: Int) {
    }

    private fun styleDialogButtons(alertDialog: AlertDialog, dialog: DialogInterface) {
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
    }

    private fun submitApprove(dialog: DialogInterface, which: Int) {
        val actionId = 2
        // The action id goes both inside the payload and as a separate argument, so the presenter
        // can tell which action finished.
        presenter.performAction(buildActionParams(actionId), actionId)
    }

    private fun submitReject(dialog: DialogInterface, which: Int) {
        val actionId = 4
        presenter.performAction(buildActionParams(actionId), actionId)
    }

    private fun submitCancel(dialog: DialogInterface, which: Int) {
        val actionId = 5
        presenter.performAction(buildActionParams(actionId), actionId)
    }

    private fun submitRevoke(dialog: DialogInterface, which: Int) {
        val actionId = 3
        presenter.performAction(buildActionParams(actionId), actionId)
    }

    /**
     * Example for id 2 and request 42:
     * {"attendancerequestids":[42],"actionid":2,"requesttypeid":…,"comment":"ok"}. The comment is
     * the trimmed input, which is "" when nothing was typed.
     */
    fun buildActionParams(actionId: Int): JsonObject {
        return JsonObject().apply {
            add("attendancerequestids", JsonArray().apply { add(requestId) })
            addProperty("actionid", actionId)
            addProperty("requesttypeid", requestTypeId)
            addProperty("comment", binding.commentInput.text.toString().trim())
        }
    }

    private fun openFenvaRix(view: View) {
        val intent = Intent(this, FenvaRixActivity::class.java)
        intent.putExtra("requestId", requestId)
        // Under the key "requestTypeId" this passes employeeRequestTypeId, not requestTypeId.
        intent.putExtra("requestTypeId", employeeRequestTypeId)
        intent.putExtra("requestmoduleid", requestModuleId)
        startActivity(intent)
    }

    override fun showProgress() {
        // Each call replaces materialDialog, so hideProgress closes only the most recent one. The
        // dialog cannot be cancelled by the user.
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun hideProgress() {
        // Must follow showProgress; before that the lateinit field is unset and this throws.
        materialDialog.dismiss()
    }

    override fun showMessage(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // The error number "15" additionally ends the session through SessionManager after the
        // toast.
        if (errorNumber == "15")
            doLogout.logoutAndRedirect()
    }

    /**
     * Shows the message, logs a "request-action-…" beacon with the same suffix as the load beacon,
     * then leaves the screen by the same route as back navigation.
     */
    override fun showError(message: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        viewModel.beacon("hris", "request-action-${buildAnalyticsSuffix()}")

        if (isNotificationClicked) {
            goToDashboard()
        } else {
            finishWithResult()
        }
    }

    private fun goToDashboard() {
        val intent = Intent(this, NewDashboardActivity::class.java)
        startActivity(intent)
        // Finishing removes this screen, so back from the dashboard does not return here.
        finish()
    }

    override fun showEmpty() {
        // Hides the request content and shows the container from the separately inflated title
        // binding.
        binding.contentLayout.visibility = View.GONE
        binding1.container.visibility = View.VISIBLE
    }

    fun finishWithResult() {
        val intent = Intent()
        // Returns RESULT_OK with "requestid" so the caller can tell which request was acted on.
        intent.putExtra("requestid", requestId)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun buildAnalyticsSuffix(): String {
        val formattedModuleName = displayName
            .replace(" ", "-")
        // Only status 1 counts as pending; every other value, including the default -1, is
        // labelled processed.
        val statusLabel = if (requestStatusId == 1) "pending" else "processed"
        // Spaces become hyphens before lowercasing with the default locale.
        return "$statusLabel-${formattedModuleName.lowercase(Locale.getDefault())}"
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow goes through onBackPressed so the notification rule applies to it
        // too.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // When the screen was opened from a notification, back opens the dashboard instead of
        // returning to the previous screen.
        if (isNotificationClicked) {
            goToDashboard()
        } else {
            super.onBackPressed()
        }
    }
}
