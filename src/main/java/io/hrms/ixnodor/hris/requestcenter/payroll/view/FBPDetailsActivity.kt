/*
 * Shows one FBP declaration request and lets the user act on it: the request id, declaration type,
 * status and flags come from the launching intent, the details come from
 * PayrollEmpReqListViewModel, and the result fills an item list, an approval log and the action
 * buttons the server sends. Items with status 4 are held apart for FBPRejectedRequestActivity, and
 * the rest feed the main list adapter. An item tap either opens its attachments or changes
 * selectedIds, which renames the approve and reject buttons and decides how buildActionParams
 * splits item ids. Every action goes through a yes/no dialog, and success ends the screen.
 * LiveData observers fire only once the activity is started, so the lateinit adapters set in
 * setupRecyclerViews already exist when results arrive.
 */
package io.hrms.ixnodor.hris.requestcenter.payroll.view

import com.google.android.material.snackbar.Snackbar
import adapter2.FbpRequestAdapter
import adapter2.OnRequestItemListener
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
import app.approval2.ApproverListAdapter
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.binding.ActivityFbpDetailsBinding
import app.enums.RequestStatus
import app.text.AppUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import hris.payroll.filter.PayrollEmpReqListViewModel
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import app.submission.ApprovalLog
import app.submission.FbpSubmissionDetails as FBPSubmissionDetails
import com.afollestad.materialdialogs.MaterialDialog
import org.json.JSONArray
import payroll2.ApiError

class FBPDetailsActivity : AppCompatActivity(), OnRequestItemListener {

   private lateinit var binding: ActivityFbpDetailsBinding
   private var progressDialog: MaterialDialog? = null
   private lateinit var fbpRequestComponentAdapter: FbpRequestAdapter
   private lateinit var approvalWorkFlowAdapter: ApproverListAdapter
   /**
    * Used only by showError, to log the user out when an error's number is "15".
    */
   private lateinit var doLogout: SessionManager


   /**
    * Sent as "ismyrequest" with the details query.
    */
   private var isMyRequest = false
   /**
    * When true, both Back and a successful action go to NewDashboardActivity instead of the
    * previous screen.
    */
   private var isNotificationClicked = false

   private val detailsViewModel: PayrollEmpReqListViewModel by lazy {
      ViewModelProvider(this).get(PayrollEmpReqListViewModel::class.java)
   }
   private val analyticsViewModel: BeaconViewModel by lazy {
      ViewModelProvider(this).get(BeaconViewModel::class.java)
   }

   private var allRequestItems = ArrayList<FBPSubmissionDetails>()
   private var rejectedItems = ArrayList<FBPSubmissionDetails>()
   /**
    * This exact list instance is handed to the main adapter, so it is filled in place and followed
    * by notifyDataSetChanged rather than replaced.
    */
   private var pendingItems = ArrayList<FBPSubmissionDetails>()
   private var attachmentPaths = ArrayList<String>()
   private var approvalWorkFlowData = ArrayList<HashMap<String, String>>()
   /**
    * Only its size is read when building an action; which ids are approved or rejected comes from
    * each item's isSelected flag.
    */
   private var selectedIds = ArrayList<Int>()

   /**
    * -1 stays when the launching intent lacks the extra.
    */
   private var requestId: Int = -1
   private var declarationTypeId: Int = -1
   private var requestStatusId: Int = -1
   private var displayName: String = ""
   /**
    * Kept so updateSelection can add and drop the " Selected" suffix on the approve and reject
    * buttons.
    */
   private var approveActionName: String = ""
   private var rejectActionName: String = ""

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      binding = ActivityFbpDetailsBinding.inflate(layoutInflater)
      setContentView(binding.getRoot())

      binding.setActivity(this)
      doLogout = SessionManager(this)

      // Must run before the title and analytics calls, which read displayName and requestStatusId.
      readIntentExtras()
      supportActionBar!!.setDisplayHomeAsUpEnabled(true)
      supportActionBar!!.setTitle(displayName)
      // For displayName "Fuel Allowance" with status 1 this sends
      // "request-load-pending-fuel-allowance".
      analyticsViewModel.beacon("hris", "request-load-" + buildAnalyticsLabel())
      loadRequestDetails()
      setupRecyclerViews()
   }

   /**
    * Each click passes the action id that setActionLabels bound to that button: approveButton 2,
    * submitButton 4, rejectButton 5, saveButton 3; the button's current text becomes the dialog
    * verb.
    */
   fun approveClick() {
      showConfirmDialog(2, binding.approveButton.getText().toString())
   }

   fun rejectClick() {
      showConfirmDialog(4, binding.submitButton.getText().toString())
   }

   fun cancelClick() {
      showConfirmDialog(5, binding.rejectButton.getText().toString())
   }

   fun revokeClick() {
      showConfirmDialog(3, binding.saveButton.getText().toString())
   }

   fun openRejectedRequests() {
      intent = Intent(this@FBPDetailsActivity, FBPRejectedRequestActivity::class.java)
      // uploadButton, the only visible route here, is shown only once a status-4 item has been
      // found.
      intent.putParcelableArrayListExtra("rejecteddata", rejectedItems)
      startActivity(intent)
   }

   override fun onSupportNavigateUp(): Boolean {
      onBackPressed()
      return true
   }

   override fun onRequestItemClick(data: FBPSubmissionDetails, openAttachments: Boolean) {
      if (openAttachments) openAttachmentList(data) else updateSelection(data)
   }

   /**
    * A screen opened from a notification may have no caller to return to, so Back opens the
    * dashboard.
    */
   override fun onBackPressed() {
      if (isNotificationClicked) navigateToDashboard() else super.onBackPressed()
   }

   private fun readIntentExtras() {
      isMyRequest = intent.getBooleanExtra("isMyRequest", false)
      requestId = intent.getIntExtra("requestID", -1)
      declarationTypeId = intent.getIntExtra("declarationTypeID", -1)
      requestStatusId = intent.getIntExtra("requeststatusid", -1)
      displayName = intent.getStringExtra("displayName") ?: ""
      isNotificationClicked = intent.getBooleanExtra("isNotificationClicked", false)
   }

   private fun navigateToDashboard() {
      startActivity(Intent(this@FBPDetailsActivity, NewDashboardActivity::class.java))
      finish()
   }

   private fun buildDetailsParams(): JsonObject {
      return JsonObject().apply {
         addProperty("ismyrequest", isMyRequest)
         addProperty("requestid", requestId)
         addProperty("declarationtypeid", declarationTypeId)
      }
   }

   /**
    * Example with items A (selected) and B: action 2 gives approved [A] and rejected [B], action 4
    * gives rejected [A] and approved [B]. Actions 3 and 5 add both arrays empty, and with nothing
    * selected both keys are added as JSON null.
    */
   private fun buildActionParams(action: Int): JsonObject {
      return JsonObject().apply {
         addProperty("requestid", requestId)

         if (selectedIds.size > 0) {
            val approved = JsonArray()
            val rejected = JsonArray()
            when (action) {
               2 -> allRequestItems.forEach {
                  if (it.isSelected) approved.add(it.empFbpDeclaredValueId)
                  else rejected.add(it.empFbpDeclaredValueId)
               }

               4 -> allRequestItems.forEach {
                  if (it.isSelected) rejected.add(it.empFbpDeclaredValueId)
                  else approved.add(it.empFbpDeclaredValueId)
               }
            }
            add("approveddecsubmissiondetailsids", approved)
            add("rejecteddecsubmissiondetailsids", rejected)
         } else {
            add("approveddecsubmissiondetailsids", null)
            add("rejecteddecsubmissiondetailsids", null)
         }
         addProperty("actionid", action)
         // The remark typed in amountInput is sent as the action message.
         addProperty("message", binding.amountInput.text.toString().trim())
         addProperty("declarationtypeid", declarationTypeId)
      }
   }

   private fun loadRequestDetails() {
      detailsViewModel.getFBPDetails(buildDetailsParams()).observe(this) { resource ->
         @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT")
         when (resource.status) {
            RequestStatus.LOADING -> showProgress()
            RequestStatus.SUCCESS -> {
               // Only the first entry of result is used.
               val data = resource.data!!.result[0]
               allRequestItems.addAll(data.submissionDetails)
               binding.setPresenter(data)

               // The server may send the button list as the string "null"; both that and a real
               // null become an empty array, which hides the button row.
               if (data.button == null || data.button == "null") setActionLabels(JSONArray())
               else setActionLabels(JSONArray(data.button))

               if (data.approvalLog != null) populateApprovalWorkflow(data.approvalLog)

               // Status 4 items go to the rejected list and show uploadButton; every other item
               // goes to the visible pending list.
               for (i in 0..allRequestItems.size - 1) {
                  if (allRequestItems[i].requestStatusId == 4) {
                     rejectedItems.add(allRequestItems[i])
                     binding.uploadButton.visibility = View.VISIBLE
                  } else pendingItems.add(allRequestItems[i])
               }
               fbpRequestComponentAdapter.notifyDataSetChanged()
               hideProgress()
            }

            RequestStatus.ERROR -> {
               hideProgress()
               // The error payload is read from resource.data, not from a separate field.
               showError(resource.data!!.error)
            }
         }
      }
   }

   private fun setupRecyclerViews() {
      val attachmentLayoutManager = LinearLayoutManager(this)
      // requestStatusId is handed to the adapter along with pendingItems.
      fbpRequestComponentAdapter = FbpRequestAdapter(pendingItems, requestStatusId, this)
      binding.attachmentsList.apply {
         layoutManager = attachmentLayoutManager
         adapter = fbpRequestComponentAdapter
      }

      val workflowLayoutManager = LinearLayoutManager(this)
      workflowLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
      approvalWorkFlowAdapter = ApproverListAdapter(this, approvalWorkFlowData)
      binding.itemsList.apply {
         layoutManager = workflowLayoutManager
         adapter = approvalWorkFlowAdapter
         // The 1 is DividerItemDecoration.VERTICAL.
         addItemDecoration(DividerItemDecoration(this@FBPDetailsActivity, 1))
      }
   }

   /**
    * With label "Approve" the message reads "Do you want to Approve?"; only "Yes" posts the
    * action.
    */
   private fun showConfirmDialog(actionId: Int, label: String) {
      val builder = AlertDialog.Builder(this)
      builder.setMessage("Do you want to $label?")
      builder.setPositiveButton("Yes") { _, _ -> submitAction(actionId) }
      builder.setNegativeButton("No") { _, _ -> }

      val dialog = builder.create()
      // Buttons are recoloured in the show listener because the dialog only builds them when
      // shown.
      dialog.setOnShowListener {
         dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.bg_form_heading))
         dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.bg_form_heading))
      }
      dialog.show()
   }

   /**
    * reqLogAddedDate must hold a date and a time separated by a space, since index 1 of the split
    * is read. A null, empty or "null" actionerMessage gives an empty remark, and each entry
    * becomes a map under the keys approvername, data and remark.
    */
   private fun populateApprovalWorkflow(items: List<ApprovalLog>) {
      if (items.isNotEmpty()) {
         for (i in 0 until items.size) {
            val remark = if (items[i].actionerMessage != null && items[i].actionerMessage!!.length > 0 && items[i].actionerMessage != "null")
               ("Remark: " + items[i].actionerMessage) else ""

            val date = items[i].reqLogAddedDate.split(" ")[0]
            val time = items[i].reqLogAddedDate.split(" ")[1]

            val itemData = hashMapOf(
               "approvername" to items[i].requestStatusTypeName + " by " + items[i].actionerName,
               "data" to AppUtils.formatDateForDisplay(date) + " at " + AppUtils.toTwelveHourTime(time),
               "remark" to remark
            )
            approvalWorkFlowData.add(itemData)
         }
         // An empty log hides the workflow list instead.
         binding.itemsList.visibility = View.VISIBLE
         approvalWorkFlowAdapter.notifyDataSetChanged()
      } else binding.itemsList.visibility = View.GONE
   }

   /**
    * Each entry needs an integer "actionid" and a string "actionname". Only ids 2 to 5 reveal a
    * button and unknown ids are skipped. Names are stored for 2 and 4 only, because those two
    * buttons take the " Selected" suffix.
    */
   private fun setActionLabels(buttons: JSONArray) {
      if (buttons.length() > 0) {
         binding.actionButtonsLayout.visibility = View.VISIBLE
         for (i in 0..buttons.length() - 1) {
            val button = buttons.getJSONObject(i)
            @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT")
            when (button.getInt("actionid")) {
               2 -> { //Approve
                  binding.approveButton.visibility = View.VISIBLE
                  approveActionName = button.getString("actionname")
                  binding.approveButton.setText(button.getString("actionname"))
               }
               3 -> { //Revoke
                  binding.saveButton.visibility = View.VISIBLE
                  binding.saveButton.setText(button.getString("actionname"))
               }
               4 -> { //Reject
                  binding.submitButton.visibility = View.VISIBLE
                  rejectActionName = button.getString("actionname")
                  binding.submitButton.setText(button.getString("actionname"))
               }
               5 -> { //Cancel
                  binding.rejectButton.visibility = View.VISIBLE
                  binding.rejectButton.setText(button.getString("actionname"))
               }
            }
         }
      } else binding.actionButtonsLayout.visibility = View.GONE
   }

   private fun openAttachmentList(data: FBPSubmissionDetails) {
      attachmentPaths.clear()
      if (data.submissionDocs != null && !data.submissionDocs.isEmpty()) {
         // A document whose submissionPath is null throws here.
         for (attachment in data.submissionDocs) attachmentPaths.add(attachment.submissionPath!!)
      }

      // Assigning intent replaces the activity's own intent, which is safe because
      // readIntentExtras already copied its extras in onCreate.
      intent = Intent(this, ViewAttachmentsActivity::class.java)
      intent.putStringArrayListExtra("attachment", attachmentPaths)
      intent.putExtra("isRemoveAttachment", false)
      startActivity(intent)
   }

   private fun updateSelection(data: FBPSubmissionDetails) {
      // The item's isSelected is read as it stands when the adapter calls back, and its id is
      // added or removed to match.
      if (data.isSelected) selectedIds.add(data.empFbpDeclaredValueId)
      else selectedIds.remove(data.empFbpDeclaredValueId)

      if (selectedIds.size > 0) {
         binding.approveButton.setText(approveActionName + " Selected")
         binding.submitButton.setText(rejectActionName + " Selected")
      } else {
         // Restores the stored action names: "Approve Selected" becomes "Approve".
         binding.approveButton.setText(approveActionName)
         binding.submitButton.setText(rejectActionName)
      }
   }

   /**
    * The action id picks the success toast. Afterwards the screen either opens the dashboard or
    * returns RESULT_OK to its caller.
    */
   private fun submitAction(action: Int) {
      detailsViewModel.buttonAction(buildActionParams(action)).observe(this) { resource ->
         @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT")
         when (resource.status) {
            RequestStatus.LOADING -> showProgress()
            RequestStatus.SUCCESS -> {
               hideProgress()
               when (action) {
                  5 -> AppUtils.showToast(
                     this@FBPDetailsActivity,
                     "Request cancelled successfully",
                     Toast.LENGTH_LONG
                  )

                  4 -> AppUtils.showToast(
                     this@FBPDetailsActivity,
                     "Request rejected successfully",
                     Toast.LENGTH_LONG
                  )

                  3 -> AppUtils.showToast(
                     this@FBPDetailsActivity,
                     "Request revoked successfully",
                     Toast.LENGTH_LONG
                  )

                  2 -> AppUtils.showToast(
                     this@FBPDetailsActivity,
                     "Request approved successfully",
                     Toast.LENGTH_LONG
                  )
               }
               if (isNotificationClicked) navigateToDashboard() else finishWithResult()
               finish()
            }

            RequestStatus.ERROR -> {
               hideProgress()
               showError(resource.data!!.error)
            }
         }
      }
   }

   private fun buildAnalyticsLabel(): String {
      val label = displayName.replace(" ", "-")
      // Any status other than 1, including the -1 default, counts as "processed".
      val status = if (requestStatusId == 1) "pending" else "processed"
      return "$status-${label.lowercase()}"
   }

   private fun finishWithResult() {
      analyticsViewModel.beacon("hris", "request-action-" + buildAnalyticsLabel())
      val resultIntent = Intent()
      // The request id is returned so the caller can tell which request was acted on.
      resultIntent.putExtra("requestID", requestId)
      setResult(RESULT_OK, resultIntent)
      finish()
      overridePendingTransition(R.anim.hold, R.anim.right_to_left_1)
   }

   // utils
   private fun showError(error: ApiError) {
      // The message is shown on a red snackbar. Error number "15" also clears the session through
      // SessionManager.
      AppUtils.showSnackbar(binding.containerFBPDetails, error.message!!, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.red_screen))
      if (error.number == "15") doLogout.logoutAndRedirect()
   }

   private fun showProgress() {
      // A new non-cancelable dialog is built on each LOADING, and progressDialog keeps only the
      // latest one for hideProgress to dismiss.
      progressDialog = MaterialDialog.Builder(this)
         .title(R.string.app_name).content(R.string.fetching).cancelable(false).progress(true, 0).show()
   }

   private fun hideProgress() {
      progressDialog?.dismiss()
   }
}
