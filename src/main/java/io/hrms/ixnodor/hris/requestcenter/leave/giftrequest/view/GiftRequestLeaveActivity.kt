/*
 * Shows one gift-leave request and lets the user act on it. Intent extras fill the id fields, and
 * those ids feed the load request, the action request and the beacon event names. The presenter
 * sends results back through the ResponseCallback methods. parseResponse fills the header, the
 * approver log list and the action buttons. A button opens a confirm dialog whose "Yes" submits
 * that action, and onMessage then sends a beacon and either goes to the dashboard or finishes with
 * a result, depending on whether the screen was opened from a notification.
 */
package io.hrms.ixnodor.hris.requestcenter.leave.giftrequest.view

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
import androidx.recyclerview.widget.RecyclerView
import app.approval2.ApproverListAdapter
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.callback5.ResponseCallback
import com.squareup.picasso.Picasso
import databinding.ActivityGiftRequestLeaveBinding
import app.binding.TitleLayoutBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.hris.fenvarix.FenvaRixActivity
import java.util.Locale
import com.afollestad.materialdialogs.MaterialDialog
import app.leave.gift.GiftRequestLeaveModel
import app.leave.gift.RequestLogs
import org.json.JSONArray
import org.json.JSONObject
import app.presenter7.BankRequestPresenter
import com.google.gson.JsonObject
import app.text.AppUtils

class GiftRequestLeaveActivity : AppCompatActivity(),
    ResponseCallback{


    private lateinit var binding: ActivityGiftRequestLeaveBinding
    private lateinit var approverWorkFlowAdapter: ApproverListAdapter
    /**
     * Assigned only in onComplete; hideLoading dismisses it, so hideLoading must not run before
     * onComplete or the lateinit access throws.
     */
    private lateinit var materialDialog: MaterialDialog
    /**
     * Inflated alongside the main binding but only put on screen by onCancel.
     */
    private lateinit var binding1: TitleLayoutBinding
    private lateinit var doLogout: SessionManager

    /**
     * Lazy, so the provider is first reached by the beacon call in onCreate, after super.onCreate.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    /**
     * The presenter gets this activity as its callback at construction, and every reply arrives
     * through the overridden callback methods below.
     */
    private val presenter = BankRequestPresenter(this)

    /**
     * The adapter holds this same list; showApproverLogs appends to it and then notifies, and
     * nothing in this class clears it.
     */
    private val approverList = ArrayList<HashMap<String, String>>()


    /**
     * Every id defaults to -1 when its extra is missing; a status of 1 counts as pending in
     * buildEventSuffix.
     */
    private var requestStatusId: Int = -1
    private var requestId: Int = -1
    private  var leaveRequestTypeId: Int = -1
    private var leaveTypeId: Int = -1
    private var leaveId: Int = -1
    private var displayName: String = ""
    private var requestModuleId: Int = -1
    /**
     * Decides whether back and a completed action go to the dashboard or return to the caller.
     */
    private var notificationClicked = false

    /**
     * onCreate()
     * Initializes:
     * View binding
     * RecyclerView
     * Toolbar
     * Click listeners
     * Then asks presenter to load data.
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiftRequestLeaveBinding.inflate(layoutInflater)
        binding1 = TitleLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Used only by onError to log out on error number 15.
        doLogout = SessionManager(this)
        // Must run before the title and beacon lines, since both read displayName and
        // requestStatusId.
        readIntentExtras()

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(displayName)

        // For example, status 1 and name "Gift Leave" give the event
        // "request-load-pending-gift-leave".
        viewModel.beacon(
            "hris",
            "request-load-${buildEventSuffix()}"
        )

        approverWorkFlowAdapter = ApproverListAdapter(this, approverList)
        val layoutManager = LinearLayoutManager(this)
        binding.approverList.addItemDecoration(DividerItemDecoration(this, RecyclerView.VERTICAL))
        binding.approverList.layoutManager = layoutManager
        binding.approverList.adapter = approverWorkFlowAdapter

        bindClickListeners()

        // Called last, so the adapter and listeners exist before any callback fills them.
        presenter.fetchRequests(buildLoadParams())
    }

    fun bindClickListeners() {
        binding.approveBtn.setOnClickListener{onApproveClick(it)}
        binding.rejectBtn.setOnClickListener{onRejectClick(it)}
        binding.revokeBtn.setOnClickListener{onRevokeClick(it)}
        binding.cancelBtn.setOnClickListener{onCancelClick(it)}
        binding.recipientsBtn.setOnClickListener{openFenvaRix(it)}
    }

    // Action ids: 2 approve, 4 reject, 3 revoke, 5 cancel
    private fun onApproveClick(view: View) = showActionDialog(2)
    private fun onRejectClick(view: View) = showActionDialog(4)
    private fun onRevokeClick(view: View) = showActionDialog(3)
    private fun onCancelClick(view: View) = showActionDialog(5)

    private fun readIntentExtras() {
        // Keys must match the sender's spelling and case exactly; a missing string extra becomes
        // an empty string.
        requestStatusId = intent.getIntExtra("requeststatusId", -1)

        requestId = intent.getIntExtra("requestId", -1)

        leaveRequestTypeId = intent.getIntExtra(
            "leaverequesttypeid",
            -1
        )

        leaveTypeId =
            intent.getIntExtra("leavetypeid", -1)

        leaveId =
            intent.getIntExtra("leaveid", -1)

        displayName =
            intent.getStringExtra("displayName") ?: ""

        requestModuleId = intent.getIntExtra(
            "requestmoduleid",
            -1
        )
        notificationClicked = intent
            .getBooleanExtra("isNotificationClicked", false)
    }

    private fun goToDashboard() {
        startActivity(Intent(this, NewDashboardActivity::class.java))
        finish()
    }

    /**
     * The leave request type id is passed under the key "requestTypeId".
     */
    private fun openFenvaRix(view: View) {

        val intent =
            Intent(this, FenvaRixActivity::class.java)

        intent.putExtra("requestId", requestId)

        intent.putExtra(
            "requestTypeId",
            leaveRequestTypeId
        )

        intent.putExtra(
            "requestmoduleid",
            requestModuleId
        )

        startActivity(intent)
    }

    /**
     * Each branch sets the message and a positive action with the same id; an id outside 2, 3, 4
     * and 5 gives a dialog with only "No". The params are built when "Yes" is tapped, so the
     * comment box is read then.
     */
    fun showActionDialog(actiontype : Int) {
        val builder = AlertDialog.Builder(this)
        if (actiontype == 2){

            builder.setMessage("Do you want to Approve?")

            builder.setPositiveButton("Yes") { dialog, _ ->
                presenter.submitAction(
                    buildActionParams(2),
                    2
                )
            }
        }
        if (actiontype == 4){

            builder.setMessage("Do you want to Reject?")

            builder.setPositiveButton("Yes") { dialog, _ ->
                presenter.submitAction(
                    buildActionParams(4),
                    4
                )
            }
        }
        if (actiontype == 5){

            builder.setMessage("Do you want to Cancel?")

            builder.setPositiveButton("Yes") { dialog, _ ->
                presenter.submitAction(
                    buildActionParams(5),
                    5
                )
            }
        }
        if (actiontype == 3){

            builder.setMessage("Do you want to Revoke?")

            builder.setPositiveButton("Yes") { dialog, _ ->
                presenter.submitAction(
                    buildActionParams(3),
                    3
                )
            }
        }


        // The empty listener still gives the button; the dialog dismisses itself on tap.
        builder.setNegativeButton("No") { dialog, which -> }

        val alertDialog: AlertDialog = builder.create()
        // Colors are set in the show listener because the buttons do not exist until the dialog is
        // shown.
        alertDialog.setOnShowListener {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(
                    ContextCompat.getColor(
                        this, R.color.colorPrimary))
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(
                    ContextCompat.getColor(
                        this, R.color.colorPrimary))

        }
        alertDialog.show()
    }

    override fun parseResponse(model: GiftRequestLeaveModel) {
        // The server's literal text "null" means no image, so the placeholder drawable is used
        // instead.
        if (!model.result.profileImage.equals("null")) {
            Picasso
                .get()
                .load(model.result.profileImage)
                .into(binding.ourcrew)
        }
        else
        {
            binding.ourcrew.setImageResource(R.drawable.person_big)
        }
        binding.createdBy.text=model.result.employeeName

        // For example, "A has requested to gift their leave balance to B".
        binding.giftText.text =  model.result.employeeName + " has requested to gift their leave balance to "+ model.result.giftedTo.name
        binding.designationBody.text=model.result.giftedTo.designation
        binding.departmentBody.text=model.result.giftedTo.department
        binding.dateBody.text=model.result.requestedDate
        showApproverLogs(model.result.requestLogs)
        showActionButtons(model.result.actions)

    }

    /**
     * Builds one row per log, keyed approvername, data and remark, and hides the list when there
     * are no logs.
     */
    fun showApproverLogs(requestlogs : List<RequestLogs>) {

        if (requestlogs.isNotEmpty() && !requestlogs.equals("null")) {

            for (i in 0 until  requestlogs.size) {
                var actionname = ""
                // The remark stays empty unless the message is non-empty and not the text "null".
                if(requestlogs[i].actionerMessage.length > 0 && !requestlogs[i].actionerMessage.equals("null")){
                    actionname = "Remark: ${requestlogs[i].actionerMessage}"
                }
                // For example, status name "Approved" and actioner "X" give "Approved by X".
                val approverDisplayName = requestlogs[i].requestStatusTypeName+" by "+requestlogs[i].actionerName
                // The added date holds the date and the time separated by a space
                val reqLogDate = requestlogs[i].reqLogAddedDate.split(" ").get(0)
                val reqLogTime = requestlogs[i].reqLogAddedDate.split(" ").get(1)

                var facultyDetails = HashMap<String, String>()
                facultyDetails.put("approvername",approverDisplayName)
                // Shown as the formatted date, then " at ", then the time in twelve-hour form.
                facultyDetails.put("data",AppUtils.formatDateForDisplay(reqLogDate)+" at "+AppUtils.toTwelveHourTime(reqLogTime))
                facultyDetails.put("remark",actionname)
                approverList.add(facultyDetails)
            }
            approverWorkFlowAdapter.notifyDataSetChanged()
        }else{
            binding.approverList.setVisibility(View.GONE)
        }
    }


    /**
     * Shows the button matching each action id and labels it with the server's "actionname"; other
     * ids are ignored. The container is hidden when the array is empty.
     */
    fun showActionButtons(buttonJSONArray: JSONArray) {

        if (buttonJSONArray.length() > 0 && !buttonJSONArray.equals("null")) {

            binding.actionButtonContainer.setVisibility(View.VISIBLE)

            var i: JSONObject

            // getInt and getString throw JSONException if an entry lacks "actionid" or
            // "actionname".
            for (index in 0..buttonJSONArray.length() - 1) {

                i = buttonJSONArray.getJSONObject(index)

                if (i.getInt("actionid") == 2) {
                    binding.approveBtn.setVisibility(View.VISIBLE)
                    binding.approveBtn.setText(i.getString("actionname"))
                }
                else if (i.getInt("actionid") == 4) {
                    binding.rejectBtn.setVisibility(View.VISIBLE)
                    binding.rejectBtn.setText(i.getString("actionname"))
                }
                else if (i.getInt("actionid") == 3) {
                    binding.revokeBtn.setVisibility(View.VISIBLE)
                    binding.revokeBtn.setText(i.getString("actionname"))
                }
                else if (i.getInt("actionid") == 5)
                {
                    binding.cancelBtn.setVisibility(View.VISIBLE)
                    binding.cancelBtn.setText(i.getString("actionname"))

                }

            }
        } else {
            binding.actionButtonContainer.setVisibility(View.GONE)
        }
    }

    override fun hideLoading() {
        materialDialog.dismiss()
    }

    /**
     * Despite the name, this shows a non-cancelable, indeterminate loading dialog that hideLoading
     * later dismisses.
     */
    override fun onComplete() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.loading)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun onError(message: String, errorNumber: String) {

        AppUtils.showToast(this,message, Toast.LENGTH_LONG)
        // Error number 15 ends the session
        if (errorNumber.equals("15")) {
            doLogout.logoutAndRedirect()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Replaces the whole content view with the title layout, so the request views leave the
     * screen.
     */
    override fun onCancel() {
        binding.llReportContainer.setVisibility(View.GONE)
        setContentView(binding1.container)
        binding1.container.setVisibility(View.VISIBLE)
    }

    /**
     * Reached after an action succeeds: it toasts the message, sends the "request-action-" beacon
     * with the same suffix as the load event, then routes.
     */
    override fun onMessage(message: String) {
        AppUtils.showToast(this,message, Toast.LENGTH_LONG)

        viewModel.beacon(
            "hris",
            "request-action-${buildEventSuffix()}"
        )

        // A screen opened from a notification has no caller waiting for a result, so it goes to
        // the dashboard.
        if(notificationClicked){
            goToDashboard()
        }else{
            finishWithResult()
        }
    }

    /**
     * Spaces in the display name become hyphens and the name is lowercased; status 1 maps to
     * "pending" and any other value to "processed".
     */
    private fun buildEventSuffix(): String {
        val isPending =
            requestStatusId == 1

        val subject =
            displayName
                .replace(" ", "-")
                .lowercase(Locale.getDefault())

        return (if (isPending)
            "pending"
        else
            "processed") + "-" + subject
    }

    /**
     * The caller gets RESULT_OK with the request id under the lowercase key "requestid".
     */
    fun finishWithResult() {

        val intent = Intent()
        intent.putExtra("requestid",requestId)
        setResult(RESULT_OK,intent)
        finish()
    }

    /**
     * Uses the same routing as onMessage, so back from a notification opens the dashboard instead
     * of closing the app's task.
     */
    override fun onBackPressed() {

        if (notificationClicked) {
            goToDashboard()
        }
        else
        {
            super.onBackPressed()
        }
    }

    /**
     * Sends the four ids as read from the intent, including -1 for any missing extra.
     */
    fun buildLoadParams(): JsonObject {

        val params = JsonObject()

        params.addProperty(
            "requestid",
            requestId
        )

        params.addProperty(
            "leaverequesttypeid",
            leaveRequestTypeId
        )

        params.addProperty(
            "leavetypeid",
            leaveTypeId
        )

        params.addProperty(
            "leaveid",
            leaveId
        )

        Log.d(
            "gitfleave",
            params.toString()
        )

        return params
    }


    /**
     * Builds the params for an action on the request, including the trimmed comment.
     */
    fun buildActionParams(actionid:Int): JsonObject {

        val params = JsonObject()

        val leaveRequest = JsonObject()

        // The request id is nested under "leaverequest" as "empgiftedleaveids", while the action
        // id, comment and type id sit at the top level.
        leaveRequest.addProperty("empgiftedleaveids", requestId)

        params.add("leaverequest", leaveRequest)

        params.addProperty("actionid", actionid)

        params.addProperty("comment", binding.editTextUserInputAction.text.toString().trim())

        params.addProperty("leaverequesttypeid", leaveRequestTypeId)

        Log.d("approveoptional", params.toString())

        return params
    }

}
