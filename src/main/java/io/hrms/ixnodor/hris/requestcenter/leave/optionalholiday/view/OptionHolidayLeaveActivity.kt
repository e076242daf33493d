/*
 * Shows one optional-holiday change request and lets the user act on it. onCreate reads the
 * request ids from the launching Intent, sends a load beacon and asks HolidayRequestPresenter to
 * load the request. The presenter answers through the ResponseCallback methods: onResponseParsed
 * fills the header, the holiday lists, the approval log and the allowed action buttons. A button
 * opens a confirm dialog whose Yes sends the action through the presenter, and onMessage then
 * leaves the screen. dismissLoading relies on onFinish having run first, because materialDialog is
 * lateinit.
 */
package io.hrms.ixnodor.hris.requestcenter.leave.optionalholiday.view

import android.widget.Toast
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.ResponseCallback
import com.squareup.picasso.Picasso
import app.approval2.ApproverListAdapter
import app.approval2.SessionManager
import app.binding.ActivityOptionHolidayBinding
import app.binding.TitleLayoutBinding
import holiday.optional.adapter.HolidayListAdapter
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.hris.fenvarix.FenvaRixActivity
import java.util.Locale
import com.afollestad.materialdialogs.MaterialDialog
import app.holiday.model.HolidayData
import app.holiday.model.OptionHolidayModel
import app.holiday.model.ResultItem
import app.holiday.model.RequestLogs
import org.json.JSONArray
import app.holiday.HolidayRequestPresenter
import com.google.gson.JsonObject
import app.text.AppUtils
import app.beacon2.BeaconViewModel
import androidx.core.content.ContextCompat

class OptionHolidayLeaveActivity : AppCompatActivity(), ResponseCallback {

    /**
     * Each id stays -1 when its extra is missing, and is then sent as -1 in buildListParams and
     * buildActionParams.
     */
    private var requestStatusId = -1
    private var requestId = -1
    private var requestTypeId = -1
    private var displayName = ""
    private var requestModuleId = -1
    /**
     * When true, both back navigation and a successful action go to NewDashboardActivity instead
     * of returning to the previous screen.
     */
    private var fromNotification: Boolean = false
    private lateinit var materialDialog: MaterialDialog
    private lateinit var binding: ActivityOptionHolidayBinding
    private lateinit var doLogout: SessionManager
    private lateinit var binding1: TitleLayoutBinding
    /**
     * Created on first use, which is the load beacon in onCreate.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }
    /**
     * Built when the activity object is constructed, with this activity as the callback that
     * receives every result.
     */
    private val presenter: HolidayRequestPresenter = HolidayRequestPresenter(this)

    /**
     * Reassigned by bindApprovedItems, so when both lists are present it ends up holding the
     * adapter of the deleted list; each RecyclerView keeps its own adapter.
     */
    private lateinit var adapter: HolidayListAdapter

    private lateinit var arraylistAddeddata: ArrayList<HolidayData>

    private lateinit var arrayListDeleteddata: ArrayList<HolidayData>

    private lateinit var approverWorkFlowAdapter: ApproverListAdapter

    /**
     * Each entry holds the keys "approvername", "data" and "remark", filled in bindRequestLogs.
     */
    private val approverList = ArrayList<HashMap<String, String>>()

    /**
     * Extra keys are case-sensitive and differ from the keys this activity later sends, for
     * example "requeststatusId" here against "requestid" in finishWithResult.
     */
    private fun readIntentExtras() {
        requestStatusId = intent.getIntExtra("requeststatusId", -1)
        requestId = intent.getIntExtra("requestId", -1)
        requestTypeId = intent.getIntExtra("leaverequesttypeid", -1)
        displayName = intent.getStringExtra("displayName") ?: ""
        requestModuleId = intent.getIntExtra("requestmoduleid", -1)
        fromNotification = intent.getBooleanExtra("isNotificationClicked", false)
    }

    private fun goToDashboard() {
        val intent = Intent(this, NewDashboardActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * For example, displayName "Optional Holiday" with requestStatusId 1 gives
     * "pending-optional-holiday"; any other status, including the default -1, gives the
     * "processed" prefix; lowercasing uses the device locale.
     */
    private fun buildTrackingSuffix(): String {
        val cleanName = displayName.replace(" ", "-")
        val type = if (requestStatusId == 1) "pending" else "processed"
        return "$type-${cleanName.lowercase(Locale.getDefault())}"
    }

    /**
     * Action ids are 2 approve, 4 reject, 3 revoke and 5 cancel, the same ids that
     * bindActionButtons matches when it decides which buttons to show.
     */
    fun setListeners() {
        binding.btnApprove.setOnClickListener {
            showActionDialog(2)
        }
        binding.btnReject.setOnClickListener {
            showActionDialog(4)
        }
        binding.btnRevoke.setOnClickListener {
            showActionDialog(3)
        }
        binding.btnCancel.setOnClickListener {
            showActionDialog(5)
        }
        // Forwards the same three ids, but under the keys "requestId", "requestTypeId" and
        // "requestmoduleid".
        binding.btnRecipient.setOnClickListener {
            val intent = Intent(this, FenvaRixActivity::class.java)
            intent.putExtra("requestId", requestId)
            intent.putExtra("requestTypeId", requestTypeId)
            intent.putExtra("requestmoduleid", requestModuleId)
            startActivity(intent)
        }
    }

    /**
     * An empty approved or deleted list hides its whole section; each list that is shown gets its
     * own LinearLayoutManager and adapter.
     */
    fun bindApprovedItems(result: ResultItem) {
        if (!result.requestedData.approvedItems.isEmpty() && !result.requestedData.approvedItems.equals("null")) {
            arraylistAddeddata = result.requestedData.approvedItems
            adapter = HolidayListAdapter(this, arraylistAddeddata)
            val layout = LinearLayoutManager(this)
            binding.approvedRecycler.layoutManager = layout
            binding.approvedRecycler.adapter = adapter
        } else {
            binding.approvedSection.visibility = View.GONE
        }

        if (!result.requestedData.deletedItems.isEmpty() && !result.requestedData.deletedItems.equals("null")) {
            arrayListDeleteddata = result.requestedData.deletedItems
            adapter = HolidayListAdapter(this, arrayListDeleteddata)
            val layout = LinearLayoutManager(this)
            binding.deletedRecycler.layoutManager = layout
            binding.deletedRecycler.adapter = adapter
        } else {
            binding.deletedSection.visibility = View.GONE
        }
    }

    /**
     * Only the branch that matches the action sets a message and a Yes button; any other value
     * leaves a dialog with no message and only No.
     */
    fun showActionDialog(action: Int) {
        val builder = AlertDialog.Builder(this)
        if (action == 2) {
            builder.setMessage("Do you want to Approve?")
            // buildActionParams runs when Yes is pressed, so it reads the comment text as it is at
            // that moment.
            builder.setPositiveButton("Yes") { _, _ ->
                presenter.performAction(buildActionParams(2), 2)
            }
        }
        if (action == 4) {
            builder.setMessage("Do you want to Reject?")
            builder.setPositiveButton("Yes") { _, _ ->
                presenter.performAction(buildActionParams(4), 4)
            }
        }
        if (action == 5) {
            builder.setMessage("Do you want to Cancel?")
            builder.setPositiveButton("Yes") { _, _ ->
                presenter.performAction(buildActionParams(5), 5)
            }
        }
        if (action == 3) {
            builder.setMessage("Do you want to Revoke?")
            builder.setPositiveButton("Yes") { _, _ ->
                presenter.performAction(buildActionParams(3), 3)
            }
        }
        builder.setNegativeButton("No") { _, _ -> }
        val alertDialog = builder.create()
        // Colours are set in the show listener because getButton returns the buttons only once the
        // dialog has been shown.
        alertDialog.setOnShowListener {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    this,
                    io.hrms.ixnodor.R.color.colorPrimary
                )
            )
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    this,
                    io.hrms.ixnodor.R.color.colorPrimary
                )
            )
        }
        alertDialog.show()
    }

    /**
     * Appends one row per log to approverList and refreshes the adapter once; an empty list hides
     * the approver RecyclerView instead.
     */
    fun bindRequestLogs(requestlogs: List<RequestLogs>) {
        if (requestlogs.isNotEmpty() && !requestlogs.equals("null")) {
            for (i in requestlogs.indices) {
                val remark: String
                val logDate: String
                val logTime: String

                // The "Remark: " prefix is added only when there is a message, so log rows without
                // one get an empty remark.
                if (requestlogs[i].actionerMessage.isNotEmpty() && !requestlogs[i].actionerMessage.equals("null")) {
                    remark = "Remark: " + requestlogs[i].actionerMessage
                } else {
                    remark = ""
                }
                // reqLogAddedDate must hold a date and a time separated by a space; index 1 needs
                // at least one space, or the split throws.
                logDate = requestlogs[i].reqLogAddedDate.split(" ")[0]
                logTime = requestlogs[i].reqLogAddedDate.split(" ")[1]
                val item: HashMap<String, String> = HashMap<String, String>()
                // A status name "Approved" and an actioner "A" give "Approved by A".
                item.put(
                    "approvername",
                    requestlogs[i].requestStatusTypeName + " by " + requestlogs[i].actionerName
                )
                // The date and time parts are formatted separately by AppUtils and joined with "
                // at ".
                item.put(
                    "data",
                    AppUtils.formatDateForDisplay(logDate) + " at " + AppUtils.toTwelveHourTime(
                        logTime
                    )
                )
                item.put("remark", remark)
                // approverList is the list handed to approverWorkFlowAdapter in onCreate; entries
                // are appended here and notifyDataSetChanged runs once after the loop.
                approverList.add(item)
            }
            approverWorkFlowAdapter.notifyDataSetChanged()
        } else {
            binding.approverRecycler.visibility = View.GONE
        }
    }

    /**
     * Each array object must hold an int "actionid" and a string "actionname"; the name becomes
     * the button label, and unknown ids are skipped.
     */
    fun bindActionButtons(buttonJSONArray: JSONArray) {
        if (buttonJSONArray.length() > 0 && !buttonJSONArray.equals("null")) {
            binding.actionButtonsLayout.visibility = View.VISIBLE
            // The range 0..length-1 visits every index, and getJSONObject throws when an entry is
            // not an object.
            for (i in 0..(buttonJSONArray.length() - 1)) {
                if (buttonJSONArray.getJSONObject(i).getInt("actionid") == 2) {
                    binding.btnApprove.visibility = View.VISIBLE
                    binding.btnApprove.text = buttonJSONArray.getJSONObject(i).getString("actionname")

                } else if (buttonJSONArray.getJSONObject(i).getInt("actionid") == 4) {
                    binding.btnReject.visibility = View.VISIBLE
                    binding.btnReject.text = buttonJSONArray.getJSONObject(i).getString("actionname")
                } else if (buttonJSONArray.getJSONObject(i).getInt("actionid") == 3) {
                    binding.btnRevoke.visibility = View.VISIBLE
                    binding.btnRevoke.text = buttonJSONArray.getJSONObject(i).getString("actionname")
                } else if (buttonJSONArray.getJSONObject(i).getInt("actionid") == 5) {
                    binding.btnCancel.visibility = View.VISIBLE
                    binding.btnCancel.text = buttonJSONArray.getJSONObject(i).getString("actionname")
                }
            }
        } else {
            binding.actionButtonsLayout.visibility = View.GONE
        }
    }

    /**
     * Throws if onFinish has not assigned materialDialog yet.
     */
    override fun dismissLoading() {
        materialDialog.dismiss()
    }

    // Shows the blocking progress dialog
    override fun onFinish() {
        // cancelable(false) keeps the user from dismissing it, and progress(true, 0) makes the
        // progress indeterminate.
        materialDialog = MaterialDialog.Builder(this)
            .title(io.hrms.ixnodor.R.string.alert)
            .content(io.hrms.ixnodor.R.string.loading)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun onError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // The error number is compared as a string; "15" logs the session out after the toast is
        // shown.
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    /**
     * Routing the toolbar up arrow through onBackPressed makes it follow the notification rule
     * too.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The whole content view is replaced by the title layout's container, so the request screen is
     * no longer reachable in this activity.
     */
    override fun onCancel() {
        binding.contentLayout.visibility = View.GONE
        setContentView(binding1.container)
        binding1.container.visibility = View.VISIBLE
    }

    override fun onMessage(message: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Uses the same suffix as the load beacon, with the "request-action-" prefix.
        viewModel.beacon("hris", "request-action-" + buildTrackingSuffix())
        if(fromNotification){
            goToDashboard()
        } else {
            finishWithResult()
        }
    }

    /**
     * Binds the header first, then the holiday lists, the approval log and last the action
     * buttons.
     */
    override fun onResponseParsed(model: OptionHolidayModel) {

        // A path equal to the string "null" falls back to the bundled avatar drawable.
        if (!model.result.imagePath.equals("null")) {
            Picasso.get().load(model.result.imagePath).into(binding.imageView)
        } else {
            binding.imageView.setImageResource(io.hrms.ixnodor.R.drawable.avatar)
        }
        binding.nameText.text = model.result.employeeName
        binding.descriptionText.text =
            model.result.employeeName + " has requested to update their optional holidays"
        bindApprovedItems(model.result)

        bindRequestLogs(model.result.requestLogs)

        bindActionButtons(model.result.button)
    }

    /**
     * Returns the request id under "requestid" with RESULT_OK so the caller can tell which request
     * was handled.
     */
    fun finishWithResult() {
        val data = Intent()
        data.putExtra("requestid", requestId)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onBackPressed() {
        if (fromNotification) {
            goToDashboard()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * readIntentExtras must run before the title, the beacon and the presenter call, since all of
     * them use the ids; the log adapter is attached before loadRequests so bindRequestLogs has an
     * adapter to refresh.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOptionHolidayBinding.inflate(layoutInflater)
        binding1 = TitleLayoutBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        doLogout = SessionManager(this)
        readIntentExtras()
        // Throws if the theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(displayName)
        viewModel.beacon("hris", "request-load-" + buildTrackingSuffix())
        approverWorkFlowAdapter = ApproverListAdapter(this, approverList)
        val mLayout = LinearLayoutManager(this)
        binding.approverRecycler.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.approverRecycler.setLayoutManager(mLayout)
        binding.approverRecycler.setAdapter(approverWorkFlowAdapter)
        setListeners()
        presenter.loadRequests(buildListParams())
    }

    fun buildListParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("requestid", requestId)
        params.addProperty("leaverequesttypeid", requestTypeId)
        // Writes the outgoing parameters to the debug log.
        Log.d("optionalholiday", params.toString())
        return params
    }

    /**
     * With requestId 7, action 2 and comment "  ok ", this gives leaverequest
     * {optionalholidayrequestid 7}, actionid 2, comment "ok" and the leaverequesttypeid value.
     */
    fun buildActionParams(actionId: Int): JsonObject {
        val params = JsonObject()
        val leaveRequestData = JsonObject()
        leaveRequestData.addProperty("optionalholidayrequestid", requestId)
        params.add("leaverequest", leaveRequestData)
        params.addProperty("actionid", actionId)
        params.addProperty("comment", binding.commentInput.text.toString().trim())
        params.addProperty("leaverequesttypeid", requestTypeId)
        return params
    }
}
