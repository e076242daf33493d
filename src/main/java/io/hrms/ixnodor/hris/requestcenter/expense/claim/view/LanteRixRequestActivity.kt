/*
 * Displays one expense-claim request and lets the user approve, reject, revoke or cancel it.
 * onCreate reads the intent extras, attaches adapters to the shared lists claimDetails and
 * workFlowItems, and asks LanteRixPresenter to load the claim. The presenter answers through the
 * JsonListener callbacks: onJsonParsed fills the lists and the buttons, and onMessage or
 * onActivityResult close the screen. An action goes either straight to presenter.sendRequest after
 * a yes/no dialog, or, while details are selected, to LanteRixRequestConfirmationActivity.
 * onFailure must run before onSuccess, because onSuccess dismisses the lateinit materialDialog
 * that only onFailure creates.
 */
package io.hrms.ixnodor.hris.requestcenter.expense.claim.view

import app.beacon2.BeaconViewModel
import android.app.Activity
import android.content.DialogInterface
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
import com.squareup.picasso.Picasso
import app.approval2.ApproverListAdapter
import app.approval2.SessionManager
import databinding.ActivityExpenseClaimRequestBinding
import app.binding.TitleLayoutBinding
import app.workflow.AttachmentAdapter
import expense.claim.LanteRix
import expense.claim.ExpenseDetail
import expense.claim.RequestLog
import lanterix.presenter.LanteRixPresenter
import callback2.JsonListener
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.hris.fenvarix.FenvaRixActivity
import io.hrms.ixnodor.track.applyleave.view.ImagePreviewFragment
import com.afollestad.materialdialogs.MaterialDialog
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.text.AppUtils
import java.util.Locale

/**
 * Also serves as the presenter's JsonListener, so the presenter calls back into this instance for
 * loading, errors, messages and parsed data.
 */
class LanteRixRequestActivity : AppCompatActivity(), JsonListener {
    private lateinit var binding: ActivityExpenseClaimRequestBinding
    private lateinit var binding1: TitleLayoutBinding
    /**
     * Built at field initialisation with this activity as its listener, before onCreate runs.
     */
    private val presenter = LanteRixPresenter(this)

    /**
     * claimModels collects every parsed model; claimDetails is the list the AttachmentAdapter
     * shows; rejectedDetails holds the details whose requestStatusId is 4.
     */
    private val claimModels = ArrayList<LanteRix>()
    private val claimDetails = ArrayList<ExpenseDetail>()
    private val rejectedDetails = ArrayList<ExpenseDetail>()

    /**
     * Each map holds the keys approvername, data and remark, which ApproverListAdapter renders.
     */
    private val workFlowItems = ArrayList<HashMap<String, String>>()

    private lateinit var adapter: AttachmentAdapter
    private lateinit var approverWorkFlowAdapter: ApproverListAdapter

    /**
     * True while no detail is selected. It decides whether approve or reject opens a dialog for
     * the whole request or the confirmation screen.
     */
    private var readOnly = true
    private var expenseRequestId = -1
    private var requestModuleId = -1
    private var expenseRequestTypeId = -1
    /**
     * Request code for the confirmation activity, checked again in onActivityResult.
     */
    private val requestCode = 1

    private lateinit var materialDialog: MaterialDialog

    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    private var requestStatusId = -1
    private var displayName = ""
    private var cancelAllowed = false
    private var notificationClicked = false
    private lateinit var doLogout: SessionManager

    private fun readIntentExtras() {
        expenseRequestId = intent.getIntExtra("expenseRequestId", expenseRequestId)
        // The key is read as "expensRequestTypeId", the same spelling put on the intents for
        // LanteRixRequestConfirmationActivity, so renaming it on one side alone breaks the
        // hand-off.
        expenseRequestTypeId = intent.getIntExtra("expensRequestTypeId", expenseRequestTypeId)
        requestStatusId = intent.getIntExtra("requeststatusid", requestStatusId)
        displayName = intent.getStringExtra("displayName") ?: ""
        // An absent extra leaves requestModuleId at -1, which is still passed on to
        // FenvaRixActivity.
        requestModuleId = intent.getIntExtra("requestmoduleid", -1)
        notificationClicked = intent.getBooleanExtra("isNotificationClicked", false)
    }

    private fun openDashboard() {
        startActivity(Intent(this, NewDashboardActivity::class.java))
        finish()
    }

    /**
     * Builds the beacon label from the status and the display name. For example, displayName
     * "Expense Claim" with requestStatusId 1 gives "pending-expense-claim", and any other status
     * gives "processed-expense-claim"; lowercasing uses the device's default locale.
     */
    private fun buildStatusLabel(): String {
        val name = displayName.replace(" ", "-")
        val statusPrefix = if (requestStatusId == 1) "pending" else "processed"
        return "$statusPrefix-${name.lowercase(Locale.getDefault())}"
    }

    /**
     * Builds the action payload from the current comment text and every entry in claimDetails,
     * each marked with actionId as its new status.
     */
    fun buildActionRequest(actionId: Int): JsonObject {
        val request = JsonObject()
        request.addProperty("expenserequesttypeid", expenseRequestTypeId)
        request.addProperty("expenserequestid", expenseRequestId)
        request.addProperty("actionid", actionId)
        request.addProperty("comment", binding.commentInput.text.toString().trim())

        val details = JsonArray()
        var total = 0.0

        // compensatamount is set again on each pass with the running total, so the final value is
        // the sum of all amounts, e.g. 100.0 and 50.5 give 150.5. An empty claimDetails leaves the
        // property out.
        claimDetails.forEach { item ->
            total += item.compensateAmount
            request.addProperty("compensatamount", total)
            details.add(JsonObject().apply {
                addProperty("expenserequestdetailid", item.expenseRequestDetailId)
                addProperty("requeststatusid", actionId)
                addProperty("billdate", item.billDate)
            })
        }

        request.add("requestdetail", details)
        Log.d("req-claim", request.toString())
        return request
    }

    /**
     * Requires adapter to be assigned already, since it sets adapter.listener; onCreate creates
     * the adapters first.
     */
    fun setupListeners() {
        adapter.listener = object : AttachmentAdapter.AttachmentListener {
            // sizeOfSelectedItem is the count of selected details. Zero restores the whole-request
            // labels and shows cancel again only if the server offered it; any selection hides
            // cancel.
            override fun onSelectionChanged(data: ExpenseDetail, sizeOfSelectedItem: Int) {
                setReadOnly(sizeOfSelectedItem == 0)
                Log.d("selected", data.isSelected.toString())
                if (sizeOfSelectedItem == 0) {
                    binding.approveButton.text = "Approve"
                    binding.rejectButton.text = "Reject"
                    if (cancelAllowed) {
                        binding.cancelButton.visibility = View.VISIBLE
                    }
                } else {
                    binding.approveButton.text = "Approve Selected"
                    binding.rejectButton.text = "Reject Selected"
                    binding.cancelButton.visibility = View.GONE
                }
            }

            override fun onAttachmentClicked(attachment: String) {
                ImagePreviewFragment.newInstance(attachment, true)
                    .show(supportFragmentManager, "Attachment")
            }

        }

        binding.approveButton.setOnClickListener {
            // readOnly is false while any detail is selected. When it is false, the full
            // claimDetails list goes to the confirmation screen, and its answer returns through
            // onActivityResult under requestCode.
            if (!readOnly) {
                startActivityForResult(
                    Intent(this, LanteRixRequestConfirmationActivity::class.java).apply {
                        putExtra("details", claimDetails)
                        putExtra("actionId", 2)
                        putExtra("expenseRequestId", expenseRequestId)
                        putExtra("expensRequestTypeId", expenseRequestTypeId)
                        putExtra("comment", binding.commentInput.text.toString().trim())
                    }, requestCode
                )
            } else showConfirmDialog(2)
        }

        // Same flow as approve, with action 4 in place of 2.
        binding.rejectButton.setOnClickListener {
            if (!readOnly) {
                startActivityForResult(
                    Intent(this, LanteRixRequestConfirmationActivity::class.java).apply {
                        putExtra("details", claimDetails)
                        putExtra("actionId", 4)
                        putExtra("expenseRequestId", expenseRequestId)
                        putExtra("expensRequestTypeId", expenseRequestTypeId)
                        putExtra("comment", binding.commentInput.text.toString().trim())
                    }, requestCode
                )
            } else showConfirmDialog(4)
        }

        // Opens the list of details with status 4 built in onJsonParsed.
        binding.rejectedRequestsButton.setOnClickListener {
            Intent(this, LanteRixRejectedReqActivity::class.java).also {
                it.putExtra("rejecteddetails", rejectedDetails)
                startActivity(it)
            }
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        // Revoke (3) and cancel (5) always act on the whole request through the dialog, whatever
        // the selection.
        binding.revokeButton.setOnClickListener { showConfirmDialog(3) }
        binding.cancelButton.setOnClickListener { showConfirmDialog(5) }

        // Passes the request identifiers on to FenvaRixActivity, including requestmoduleid as read
        // from the intent.
        binding.recipientsButton.setOnClickListener {
            Intent(this, FenvaRixActivity::class.java).also {
                it.putExtra("requestId", expenseRequestId)
                it.putExtra("requestTypeId", expenseRequestTypeId)
                it.putExtra("requestmoduleid", requestModuleId)
                startActivity(it)
            }
        }
    }

    /**
     * Each call adds the model, then appends the details of every model held so far onto
     * claimDetails, which is not cleared here. rejectedDetails is cleared and rebuilt from the
     * result.
     */
    override fun onJsonParsed(model: LanteRix) {
        claimModels.add(model)
        rejectedDetails.clear()

        claimModels.forEach { claimDetails.addAll(it.detail) }
        claimDetails.forEach {
            // Shows the rejected-requests button once any detail has status 4; nothing here hides
            // it again.
            if (it.requestStatusId == 4) {
                rejectedDetails.add(it)
                binding.rejectedRequestsButton.visibility = View.VISIBLE
            }
        }

        adapter.notifyDataSetChanged()

        // A missing image arrives as the text "null" and falls back to the bundled profile
        // drawable.
        if (model.imagePath != "null") {
            Picasso.get().load(model.imagePath).into(binding.profileImage)
        } else binding.profileImage.setImageResource(R.drawable.ic_profile_image)

        binding.apply {
            employeeNameText.text = model.employeeName
            // When sender and employee are the same person, the text reads as a self-application;
            // otherwise it names the sender as applying on the employee's behalf.
            requestDescriptionText.text = if (model.senderId == model.employeeId) {
                "${model.employeeName} has applied for an ${model.requestTypeName}"
            } else {
                "${model.senderName} has applied an ${model.requestTypeName} for ${model.employeeName}"
            }
            amountText.text = "${model.actualCurrencyCode} ${model.compensateAmount}"
        }

        bindActionButtons(model.button)
        bindApproverWorkflow(model.requestLogs)
    }

    fun setReadOnly(value: Boolean) {
        readOnly = value
    }

    /**
     * The positive button builds the request when it is clicked, so the comment text at that
     * moment is used. An actionId outside 2, 3, 4 and 5 yields a dialog with no message and only
     * "No".
     */
    fun showConfirmDialog(actionId: Int) {
        val builder = AlertDialog.Builder(this)

        if (actionId == 2) {
            builder.setMessage("Do you want to Approve?")
            builder.setPositiveButton("Yes") { _, _ -> presenter.sendRequest(buildActionRequest(actionId), actionId) }
        }

        if (actionId == 4) {
            builder.setMessage("Do you want to Reject?")
            builder.setPositiveButton("Yes") { _, _ -> presenter.sendRequest(buildActionRequest(actionId), actionId) }
        }

        if (actionId == 5) {
            builder.setMessage("Do you want to Cancel?")
            builder.setPositiveButton("Yes") { _, _ -> presenter.sendRequest(buildActionRequest(actionId), actionId) }
        }

        if (actionId == 3) {
            builder.setMessage("Do you want to Revoke?")
            builder.setPositiveButton("Yes") { _, _ -> presenter.sendRequest(buildActionRequest(actionId), actionId) }
        }

        builder.setNegativeButton("No") { _, _ -> }

        builder.create().apply {
            setOnShowListener {
                getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this@LanteRixRequestActivity,R.color.colorPrimaryDark))
                getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this@LanteRixRequestActivity,R.color.colorPrimaryDark))
            }
            show()
        }
    }

    /**
     * Turns each request log into one row map for the approver list; an empty list hides the list
     * instead.
     */
    fun bindApproverWorkflow(requestlogs: ArrayList<RequestLog>) {
        if (requestlogs.isNotEmpty() && !requestlogs.equals("null")) {
            for (i in requestlogs.indices) {
                // A message that is empty or the text "null" gives an empty remark.
                val remark = if (requestlogs[i].actionerMessage.isNotEmpty() && !requestlogs[i].actionerMessage.equals("null"))
                    "Remark: ${requestlogs[i].actionerMessage}" else ""

                // reqLogAddedDate must hold a date and a time separated by a space; a value with
                // no space throws IndexOutOfBoundsException at index 1.
                val actionDate = requestlogs[i].reqLogAddedDate.split(" ")[0]
                val actionTime = requestlogs[i].reqLogAddedDate.split(" ")[1]

                val map = hashMapOf(
                    "approvername" to "${requestlogs[i].requestStatusTypeName} by ${requestlogs[i].actionerName}",
                    "data" to "${AppUtils.formatDateForDisplay(actionDate)} at ${AppUtils.toTwelveHourTime(actionTime)}",
                    "remark" to remark
                )

                workFlowItems.add(map)
            }

            approverWorkFlowAdapter.notifyDataSetChanged()
        } else {
            binding.approverWorkflowList.visibility = View.GONE
        }
    }


    /**
     * Only the actions the server lists become visible, labelled with the server's actionname: 2
     * approve, 4 reject, 3 revoke, 5 cancel; other ids are ignored. getInt and getString throw
     * JSONException if a key is absent.
     */
    fun bindActionButtons(buttonJSONArray: JSONArray) {
        if (buttonJSONArray.length() > 0 && !buttonJSONArray.equals("null")) {
            binding.actionButtonsLayout.visibility = View.VISIBLE
            for (i in 0 until buttonJSONArray.length()) {
                val jsonObj: JSONObject = buttonJSONArray.getJSONObject(i)

                when {
                    jsonObj.getInt("actionid") == 2 -> {
                        binding.approveButton.visibility = View.VISIBLE
                        binding.approveButton.text = jsonObj.getString("actionname")
                    }
                    jsonObj.getInt("actionid") == 4 -> {
                        binding.rejectButton.visibility = View.VISIBLE
                        binding.rejectButton.text = jsonObj.getString("actionname")
                    }
                    jsonObj.getInt("actionid") == 3 -> {
                        binding.revokeButton.visibility = View.VISIBLE
                        binding.revokeButton.text = jsonObj.getString("actionname")
                    }
                    jsonObj.getInt("actionid") == 5 -> {
                        binding.cancelButton.visibility = View.VISIBLE
                        // Remembered so the selection listener can bring cancel back after every
                        // item is deselected.
                        cancelAllowed = true
                        binding.cancelButton.text = jsonObj.getString("actionname")
                    }
                }
            }
        } else {
            binding.actionButtonsLayout.visibility = View.GONE
        }
    }

    // Hides the loading dialog
    override fun onSuccess() {
        materialDialog.dismiss()
    }

    // Shows the loading dialog
    override fun onFailure() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.label_just_a_second)
            .content(R.string.label_loading)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * After the toast, an errorNumber of exactly "15" logs the session out and redirects.
     */
    override fun onError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Hides the claim content and shows the container of the separately inflated title layout.
     */
    override fun onComplete() {
        binding.contentLayout.visibility = View.GONE
        binding1.container.visibility = View.VISIBLE
    }

    /**
     * A server message ends the screen: back to the dashboard when it was opened from a
     * notification, otherwise a result is returned to the caller.
     */
    override fun onMessage(message: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        when {
            notificationClicked -> openDashboard()
            else -> finishWithResult()
        }
    }

    /**
     * Records the action beacon, returns RESULT_OK with the request id, and plays the reverse
     * slide animation.
     */
    fun finishWithResult() {
        viewModel.beacon("hris", "request-action-${buildStatusLabel()}")
        setResult(Activity.RESULT_OK, Intent().apply { putExtra("requestid", expenseRequestId) })
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * data must be non-null whenever the confirmation screen returns RESULT_OK, because it is
     * dereferenced with !!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            expenseRequestId = data!!.getIntExtra("requestid", expenseRequestId)
            when {
                notificationClicked -> openDashboard()
                else -> finishWithResult()
            }
        }
    }

    /**
     * When opened from a notification there may be no caller to return to, so back goes to the
     * dashboard and this activity finishes.
     */
    override fun onBackPressed() {
        when {
            notificationClicked -> openDashboard()
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityExpenseClaimRequestBinding.inflate(layoutInflater)
        binding1 = TitleLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doLogout = SessionManager(this)

        // Must come before the title and beacon below, which use displayName and requestStatusId.
        readIntentExtras()

        // Requires a theme with an action bar; otherwise the !! throws.
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            title = displayName
        }

        viewModel.beacon("hris", "request-load-${buildStatusLabel()}")

        // RecyclerViews setup
        approverWorkFlowAdapter = ApproverListAdapter(this, workFlowItems)
        binding.approverWorkflowList.apply {
            addItemDecoration(DividerItemDecoration(this@LanteRixRequestActivity, DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(this@LanteRixRequestActivity)
            adapter = approverWorkFlowAdapter
        }

        // Given claimDetails itself, so additions in onJsonParsed appear after
        // notifyDataSetChanged.
        adapter = AttachmentAdapter(this, claimDetails, requestStatusId)
        binding.claimDetailsList.layoutManager = LinearLayoutManager(this)
        binding.claimDetailsList.adapter = adapter

        setupListeners()
        // Called last, so the adapters and listeners are ready before the presenter's callbacks
        // arrive.
        presenter.loadExpenseClaims(expenseRequestId, expenseRequestTypeId)
    }
}
