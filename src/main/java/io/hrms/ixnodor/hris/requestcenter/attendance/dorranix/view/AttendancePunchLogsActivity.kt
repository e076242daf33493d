/*
 * Shows one punch-log update request and lets the user act on it. onCreate reads the request
 * identity from intent extras, sets up the approver list and action buttons, then asks
 * RequestLogPresenter to load details with buildDetailParams. The LeaveListView overrides render
 * what comes back: showLeaveList fills the header, the approver history, the visible action
 * buttons and the insert, delete and update log sections. An action button goes through a yes/no
 * dialog to presenter.processRequest with buildActionParams. showMessage shows a toast, sends a
 * tracker event and closes the screen, either back to the caller with the request id or to the
 * dashboard when opened from a notification.
 */
package io.hrms.ixnodor.hris.requestcenter.attendance.dorranix.view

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
import androidx.recyclerview.widget.RecyclerView
import app.approval2.ApproverListAdapter
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import com.squareup.picasso.Picasso
import app.leave.view.LeaveListView
import app.binding.PanelBinding2
import app.binding.TitleLayoutBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.hris.fenvarix.FenvaRixActivity
import com.afollestad.materialdialogs.MaterialDialog
import org.json.JSONArray
import app.attendance.model.InsertDeleteUpdate
import app.attendance.model.DorraNixModel
import app.attendance.model.RequestLogs
import attendance.presenter.RequestLogPresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dorranix.adapter.LogSummaryAdapter
import app.text.AppUtils
import java.util.Locale

/**
 * Serves as the LeaveListView of its own RequestLogPresenter, so the presenter's callbacks land in
 * the overrides below. The request fields hold real values only after readIntentExtras has run in
 * onCreate.
 */
class AttendancePunchLogsActivity : AppCompatActivity(), LeaveListView{
    private lateinit var materialDialog: MaterialDialog
    private var fromNotification = false
    private lateinit var binding: PanelBinding2
    private lateinit var binding1: TitleLayoutBinding
    private lateinit var approverWorkFlowAdapter:ApproverListAdapter        //approvers
    private lateinit var adapter: LogSummaryAdapter                 //log-summary
    private lateinit var doLogout: SessionManager
    /**
     * Created on first use through ViewModelProvider, so it is scoped to this activity and
     * survives configuration changes.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }
    //APPLY VARIABLES
    private val presenter = RequestLogPresenter(this)
    /**
     * Each of these three lists is replaced by the list passed to its show method when that list
     * is non-empty.
     */
    private var insertList = ArrayList<InsertDeleteUpdate>()
    private var deleteList = ArrayList<InsertDeleteUpdate>()
    private var updateList = ArrayList<InsertDeleteUpdate>()
    /**
     * Backing list shared with approverWorkFlowAdapter. showApproverWorkflow appends to it and
     * never clears it, so every call adds rows after any already present.
     */
    private var approverMaps = ArrayList<HashMap<String, String>>()
    /**
     * All ids default to -1 and displayName to empty until readIntentExtras copies the extras in.
     */
    private var requestStatusId = -1
    private var requestId = -1
    private var requestTypeId = -1
    private var displayName = ""
    private var employeeRequestTypeId = -1
    private var requestModuleId = -1

    /**
     * Key spelling differs per extra (requestId vs requeststatusid), so callers must use these
     * exact strings. A missing int extra leaves -1, and a missing name leaves an empty title and
     * tag segment.
     */
    private fun readIntentExtras() {
        requestStatusId = intent.getIntExtra("requeststatusid", -1)
        requestId = intent.getIntExtra("requestId", -1)
        requestTypeId = intent.getIntExtra("requesttypeid", -1)
        displayName = intent.getStringExtra("displayName") ?: ""
        employeeRequestTypeId = intent.getIntExtra("employeerequesttypeid", -1)
        requestModuleId = intent.getIntExtra("requestmoduleid", -1)
        fromNotification = intent.getBooleanExtra("isNotificationClicked", false)
    }

    private fun goToDashboard() {
        startActivity(Intent(this, NewDashboardActivity::class.java))
        finish()
    }

    /**
     * Builds the tracker suffix from the status and display name. With requestStatusId 1 and
     * displayName "Punch Logs" it gives "pending-punch-logs"; any other status, including -1,
     * gives "processed-punch-logs".
     */
    private fun buildRequestTag(): String {
        val moduleName = displayName.replace(" ", "-")

        val statusTag = if (requestStatusId == 1) {
            "pending"
        } else {
            "processed"
        }

        return "$statusTag-${moduleName.lowercase(Locale.getDefault())}"
    }

    /**
     * Each button submits a fixed action id: primary 2, cancel 4, secondary 5, confirm 3, matching
     * the ids setupActionButtons uses to show them. label4 opens FenvaRixActivity for this request
     * and passes employeeRequestTypeId under the key requestTypeId.
     */
    fun setupButtons(){
        binding.primaryButton.setOnClickListener { showActionConfirmDialog(2) }
        binding.cancelButton.setOnClickListener { showActionConfirmDialog(4) }
        binding.secondaryButton.setOnClickListener { showActionConfirmDialog(5) }
        binding.confirmButton.setOnClickListener { showActionConfirmDialog(3)}
        binding.label4.setOnClickListener {
            val intent = Intent(this, FenvaRixActivity::class.java)
            intent.putExtra("requestId", requestId)
            intent.putExtra("requestTypeId", employeeRequestTypeId)
            intent.putExtra("requestmoduleid", requestModuleId)
            startActivity(intent)
        }
    }

    fun showDeleteList(delete:ArrayList<InsertDeleteUpdate>){
        if(delete.isNotEmpty() && !equals("null")){
            deleteList = delete
            // adapter ends up holding whichever of the three lists was bound last, since each show
            // method overwrites it.
            adapter = LogSummaryAdapter(this, deleteList)
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
            binding.list2.layoutManager = layoutManager
            binding.list2.adapter = adapter
        }else{
            // An empty list hides its whole section rather than showing an empty RecyclerView.
            // Delete, insert and update each use their own list and section views.
            binding.section2.visibility = View.GONE
        }
    }

    fun showInsertList(insert:ArrayList<InsertDeleteUpdate>){
        if(insert.isNotEmpty() && !insert.equals("null")){
            insertList = insert
            adapter = LogSummaryAdapter(this, insertList)
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
            binding.list3.layoutManager = layoutManager
            binding.list3.adapter = adapter
        }else{
            binding.section3.visibility = View.GONE
        }
    }

    fun showUpdateList(update:ArrayList<InsertDeleteUpdate>){
        if(update.isNotEmpty() && !update.equals("null")){
            updateList = update
            adapter = LogSummaryAdapter(this, updateList)
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
            binding.list4.layoutManager = layoutManager
            binding.list4.adapter = adapter
        }else{
            binding.section4.visibility = View.GONE
        }
    }

    /**
     * Only the branch matching actionTypeId sets a message and a Yes handler, so an id outside 2,
     * 3, 4 and 5 yields a dialog with just No. Yes builds the request body at click time, so the
     * comment typed into binding.input is read then, not when the dialog opens.
     */
    fun showActionConfirmDialog(actionTypeId:Int){
        val builder = AlertDialog.Builder(this)
        if (actionTypeId == 2) {
            builder.setMessage("Do you want to Approve?")
            builder.setPositiveButton("Yes") { dialog, which ->
                presenter.processRequest(buildActionParams(actionTypeId), 2)
            }
        }
        if (actionTypeId == 4) {
            builder.setMessage("Do you want to Reject?")
            builder.setPositiveButton("Yes") { dialog, which ->
                presenter.processRequest(buildActionParams(actionTypeId), 4)
            }
        }
        if (actionTypeId == 5) {
            builder.setMessage("Do you want to Cancel?")
            builder.setPositiveButton("Yes") { dialog, which ->
                presenter.processRequest(buildActionParams(actionTypeId), 5)
            }
        }
        if (actionTypeId == 3) {
            builder.setMessage("Do you want to Revoke?")
            builder.setPositiveButton("Yes") { dialog, which ->
                presenter.processRequest(buildActionParams(actionTypeId), 3)
            }
        }
        // No needs no handler, because AlertDialog dismisses itself on any button press.
        builder.setNegativeButton("No") { dialog, which ->
        }
        val dialog = builder.create()
        // The buttons exist only once the dialog is shown, so the accent tint is applied in the
        // show listener; getButton called before show returns null.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        }
        dialog.show()
    }

    /**
     * Turns each log into a map with the keys approvername, data and remark, appends it to
     * approverMaps, then tells the adapter to redraw. An empty list hides list1 instead.
     */
    fun showApproverWorkflow(requestlogs:List<RequestLogs>){
        if(requestlogs.isNotEmpty() && !requestlogs.equals("null")){
            for (i in requestlogs.indices) {
                var remark = ""
                // A remark is shown only when the message is non-empty and is not the literal text
                // null, compared case-sensitively.
                if(requestlogs[i].actionerMessage.length > 0 && !requestlogs[i].actionerMessage.equals("null", false)){
                    remark = "Remark: ${requestlogs[i].actionerMessage}"
                }
                // reqLogAddedDate must hold a date and a time separated by a space. The first
                // piece is formatted as the date and the second as twelve-hour time; a value with
                // no space makes the [1] lookup throw.
                val formattedDate = requestlogs[i].reqLogAddedDate.split(" ")[0]
                val formattedTime = requestlogs[i].reqLogAddedDate.split(" ")[1]
                val maps = HashMap<String, String>()
                maps["approvername"] = "${requestlogs[i].requestStatusTypeName} by ${requestlogs[i].actionerName}"
                maps["data"] = "${AppUtils.formatDateForDisplay(formattedDate)} at ${AppUtils.toTwelveHourTime(formattedTime)}"
                maps["remark"] = remark
                approverMaps.add(maps)
            }
            approverWorkFlowAdapter.notifyDataSetChanged()
        }else{
            binding.list1.visibility = View.GONE
        }
    }

    /**
     * Only buttons whose actionid appears in the array are made visible here, and each takes its
     * label from actionname. Unknown ids are skipped, and the remaining buttons keep the
     * visibility the layout gives them. getJSONObject and getInt throw JSONException if an entry
     * or its actionid is missing.
     */
    fun setupActionButtons(buttonJSONArray: JSONArray){
        if (buttonJSONArray.length() > 0 && !buttonJSONArray.equals("null")) {
            binding.inputLayout.visibility = View.VISIBLE
            for (x in 0..buttonJSONArray.length() - 1) {
                val obj = buttonJSONArray.getJSONObject(x)
                val actionId = obj.getInt("actionid")
                // actionid: 2 approve, 3 revoke, 4 reject, 5 cancel
                when (actionId) {
                    4 -> {
                        binding.cancelButton.visibility = View.VISIBLE
                        binding.cancelButton.text = obj.getString("actionname")
                    }

                    2 -> {
                        binding.primaryButton.visibility = View.VISIBLE
                        binding.primaryButton.text = obj.getString("actionname")
                    }

                    3 -> {
                        binding.confirmButton.visibility = View.VISIBLE
                        binding.confirmButton.text = obj.getString("actionname")
                    }

                    5 -> {
                        binding.secondaryButton.visibility = View.VISIBLE
                        binding.secondaryButton.text = obj.getString("actionname")
                    }
                }
            }
        } else binding.inputLayout.visibility = View.GONE
    }

    /* @VIEWS */
    override fun hideLoading() {
        // Requires showLoading to have run first, because materialDialog is lateinit and reading
        // it earlier throws.
        materialDialog.dismiss()
    }

    override fun showLoading() {
        // Builds a non-cancelable indeterminate progress dialog. Each call creates a new dialog
        // and replaces the reference, so hideLoading dismisses only the latest one.
        materialDialog = MaterialDialog
            .Builder(this)
            .title(R.string.loading)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Every error shows the toast, and only the exact error number 15 also logs the session
        // out through SessionManager.
        if(errorNumber.equals("15", false)){
            doLogout.logoutAndRedirect()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes the toolbar up arrow through onBackPressed so it gets the same notification
        // handling.
        onBackPressed()
        return true
    }

    override fun showEmpty() {
        binding.section1.visibility = View.GONE
        binding1.container.visibility = View.VISIBLE
    }

    override fun showMessage(message: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Sends the request-action event with the same tag suffix that onCreate uses for
        // request-load, e.g. request-action-pending-punch-logs.
        viewModel.beacon("hris", "request-action-${buildRequestTag()}")
        if(fromNotification){
            goToDashboard()
            return
        }
        finishWithResult()
    }

    /**
     * Returns the request id under the lowercase key requestid with RESULT_OK, so the caller can
     * tell which request was acted on. The slide-down transition is set after finish so that it
     * applies to this exit.
     */
    fun finishWithResult() {
        val returnIntent = Intent()
        returnIntent.putExtra("requestid", requestId)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    override fun onBackPressed() {
        // When opened from a notification, back skips the normal pop, opens NewDashboardActivity
        // and finishes this screen, matching showMessage.
        if(fromNotification){
            goToDashboard()
            return
        }
        super.onBackPressed()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    /**@ONCREATE*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //SET-UP CONTENTVIEW
        binding = PanelBinding2.inflate(layoutInflater)
        binding1 = TitleLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /**@TOOLBAR_CONFIGS*/
        doLogout = SessionManager(this)
        // Must run before setTitle and buildRequestTag below, since both read fields it fills.
        readIntentExtras()
        // The activity theme must provide an action bar, because checkNotNull throws
        // IllegalStateException otherwise.
        checkNotNull(supportActionBar).setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(displayName)
        /**@TRACKER*/
        viewModel.beacon("hris", "request-load-${buildRequestTag()}")

        // The adapter is attached before loading starts, so showApproverWorkflow can append to
        // approverMaps and call notifyDataSetChanged on it.
        approverWorkFlowAdapter = ApproverListAdapter(this, approverMaps)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding.list1.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.list1.layoutManager = layoutManager
        binding.list1.adapter = approverWorkFlowAdapter

        /**@REQUESTS*/
        setupButtons()
        // Loading starts last, after the views and buttons it will fill are set up.
        presenter.loadRequestLogs(buildDetailParams())
    }

    /**
     * With requestId 42 and requestTypeId 7 the body is {"requestid":42,"requesttypeid":7}.
     * Missing extras send -1.
     */
    fun buildDetailParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("requestid", requestId)
        params.addProperty("requesttypeid", requestTypeId)
        return params
    }

    override fun showLeaveList(model: DorraNixModel) {
        /**@INITIALIZE_VIEWS*/
        if (!model.result.imagepath.equals("null", false)) {
            Picasso.get().load(model.result.imagepath).into(binding.avatar)
        } else {
            binding.avatar.setImageResource(R.drawable.ic_profile)
        }
        binding.label3.setText(model.result.employeename)
        // The wording depends on whether the sender is the same employee whose logs change.
        if(model.result.employeeid.equals(model.result.senderid)){
            binding.label6.setText("${model.result.employeename} has requested to update their punch logs")
        }else{
            binding.label6.setText("${model.result.sendername} has requested to update a punch logs for ${model.result.employeename}")
        }

        val formattedString = model.result.requesteddata.shiftdate
        binding.label1.setText(AppUtils.formatDateForDisplay(formattedString))
        binding.label2.setText(model.result.comment)

        /**@TIMELOG_RESULTS*/
        showApproverWorkflow(model.result.requestlogs)
        /**@ACTIONABLE_BUTTONS*/
        setupActionButtons(model.result.button)
        // Each of these hides its own section when its list is empty, so a request that only
        // inserts logs shows just the insert section.
        showInsertList(model.result.requesteddata.insert)
        showDeleteList(model.result.requesteddata.delete)
        showUpdateList(model.result.requesteddata.update)
    }

    /**
     * With requestId 42, actionId 2, requestTypeId 7 and input text "  ok " the body is
     * {"attendancerequestids":[42],"actionid":2,"requesttypeid":7,"comment":"ok"}. The id travels
     * as a one-element array, and the comment is trimmed.
     */
    fun buildActionParams(actionId: Int): JsonObject {
        val params = JsonObject()
        val requestIds = JsonArray()
        requestIds.add(requestId)
        params.add("attendancerequestids", requestIds)
        params.addProperty("actionid", actionId)
        params.addProperty("requesttypeid", requestTypeId)
        params.addProperty("comment", binding.input.text.toString().trim())
        return params
    }
}
