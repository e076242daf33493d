/*
 * Shows one probation-confirmation request and lets the approver either confirm it or extend it to
 * a chosen date. onCreate reads the request ids from the intent, wires the approver-log list to
 * the shared approverLogs list, and asks the RequestApi presenter to load the details. The
 * presenter reports back through the ApprovalDetailView callbacks: showProgress and hideProgress,
 * then showButtons, showMessage or showEmpty. After the approver answers the Yes/No dialog, a
 * JsonObject is built from the comment field and, when extending, the picked date, and is then
 * submitted. On success the screen goes to the dashboard if it was opened from a notification;
 * otherwise it returns RESULT_OK to its caller.
 */
package io.hrms.ixnodor.hris.requestcenter.employees.probationconfirmation.view

import android.widget.Toast
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval2.ApproverListAdapter
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.requestresult.ProbationRequestModel
import app.requestresult.RequestLogs
import app.text.AppUtils
import approval.view.ApprovalDetailView
import com.squareup.picasso.Picasso
import app.binding.ProfileBinding
import app.binding.TitleLayoutBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.hris.fenvarix.FenvaRixActivity
import java.util.Calendar
import java.util.Locale
import com.afollestad.materialdialogs.MaterialDialog
import presenter.employeerequest.RequestApi
import com.google.gson.JsonObject

class ProbationConfirmationActivity : AppCompatActivity(), ApprovalDetailView {
    /**
     * Set to true once the extend checkbox is ticked.
     */
    private var extendEnabled = false
    /**
     * Decides where success and back navigation go: to the dashboard when true, otherwise back to
     * the calling screen.
     */
    private var fromNotification = false
    private lateinit var approverWorkFlowAdapter: ApproverListAdapter
    /**
     * The same list instance is handed to ApproverListAdapter in onCreate, so rows added here
     * appear after notifyDataSetChanged.
     */
    private val approverLogs = ArrayList<HashMap<String, String>>()
    private var requestId = -1
    private var employeeId = -1
    /**
     * A status id of 1 means pending in buildRequestActionTag; the default -1 is treated as
     * processed.
     */
    private var requestStatusId = -1
    private var requestModuleId = -1
    private var requestTypeId = -1
    /**
     * Filled in onCreate as year-month-day without zero padding, so the fifth of March is written
     * with month 3 and day 5.
     */
    private var today = ""
    private var displayName = ""
    /**
     * Appended to today so that the date picker's minimum falls at midnight of the current day.
     */
    private var timeSuffix = " 00:00:00"
    private lateinit var materialDialog: MaterialDialog
    private lateinit var doLogout: SessionManager
    private lateinit var binding: ProfileBinding
    private lateinit var binding1: TitleLayoutBinding
    /**
     * The view model is created on first use, after the activity exists, rather than when the
     * field is initialised.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }

    /**
     * The presenter receives this activity as its view and calls the ApprovalDetailView overrides
     * below.
     */
    private var presenter = RequestApi(this)

    private fun getViewModel(): BeaconViewModel = viewModelLazy.value

    /**
     * Builds the analytics tag from the status and the display name. For example, status 1 with
     * the name "Probation Confirmation" gives "pending-probation-confirmation".
     */
    private fun buildRequestActionTag(): String {
        val normalizedDisplayName = displayName.replace(" ", "-", false)
        val requestStatus = if (requestStatusId == 1) "pending" else "processed"
        return "$requestStatus-${normalizedDisplayName.lowercase(Locale.getDefault())}"
    }

    /**
     * Missing int extras default to -1, and a missing name becomes an empty string.
     */
    private fun readIntentExtras() {
        requestId = intent.getIntExtra("requestId", -1)
        employeeId = intent.getIntExtra("employeeId", -1)
        requestStatusId = intent.getIntExtra("requeststatusId", -1)
        requestTypeId = intent.getIntExtra("employeerequesttypeId", -1)
        requestModuleId = intent.getIntExtra("requestmoduleid", -1)
        displayName = intent.getStringExtra("displayName") ?: ""
        fromNotification = intent.getBooleanExtra("isNotificationClicked", false)
    }

    private fun navigateToDashboard() {
        startActivity(Intent(this, NewDashboardActivity::class.java))
        finish()
    }

    /**
     * cancelButton starts the extend flow, saveButton starts the confirm flow, and tapping
     * labelTwo opens the recipients screen.
     */
    fun bindClickListeners() {
        binding.apply {
            saveButton.setOnClickListener { onConfirmClicked(it) }
            cancelButton.setOnClickListener { onExtendClicked(it) }
            checkBox.setOnClickListener { onExtendToggled(it) }
            firstLayout.setOnClickListener { showDatePicker(it) }
            labelTwo.setOnClickListener { openRequestRecipients(it) }
        }
    }

    /**
     * Fills the header from the first result entry and shows the action controls only when its
     * status id parses to 1.
     */
    override fun showButtons(model: ProbationRequestModel) {
        // The image path can arrive as the literal text "null", in which case the default drawable
        // is shown.
        if (model.result[0].imagepath != "null") {
            Picasso.get().load(model.result[0].imagepath).into(binding.avatar)
        } else {
            binding.avatar.setImageResource(R.drawable.defaultmale)
        }
        binding.labelOne.text = model.result[0].startdate + " to " + model.result[0].enddate
        binding.titleText.text = model.result[0].employeename + " has completed the assigned probation period"
        binding.subtitleText.text = model.result[0].employeename
        if (Integer.parseInt(model.result[0].requeststatusid) == 1) {
            binding.checkBox.visibility = View.VISIBLE
            binding.saveButton.visibility = View.VISIBLE
            binding.inputLayout.visibility = View.VISIBLE
        } else {
            binding.checkBox.visibility = View.GONE
            binding.inputLayout.visibility = View.GONE
            binding.saveButton.visibility = View.GONE
        }
        showApproverLogs(model.result.get(0).requestlogs)
    }

    /**
     * The positive button goes to submitConfirm or submitExtend depending on forExtension, and No
     * does nothing.
     */
    fun showConfirmDialog(forExtension: Boolean) {
        val builder = AlertDialog.Builder(this)
        if (!forExtension) {
            builder.setMessage("Do you want to Confirmed?")
            builder.setPositiveButton("Yes") { di, i -> submitConfirm(di, i) }
        }
        if (forExtension) {
            builder.setMessage("Do you want to Extend?")
            builder.setPositiveButton("Yes") { di, i -> submitExtend(di, i) }
        }
        builder.setNegativeButton("No") { di, i -> ignoreDialogClick(di, i) }
        val dialog = builder.create()
        // The buttons exist only once the dialog is shown, so the colouring is applied in the show
        // listener.
        dialog.setOnShowListener { styleDialogButtons(dialog, it) }
        dialog.show()
    }

    private fun styleDialogButtons(alertDialog: AlertDialog, di: DialogInterface) {
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
    }

    /**
     * Each log becomes a row map with "approvername", "data" and "remark" keys. The remark stays
     * empty when the message is empty or is the text "null". An empty log list hides the list
     * view.
     */
    fun showApproverLogs(requestlogs: List<RequestLogs>) {
        val hasLogs = requestlogs.isNotEmpty()
        if (hasLogs && !requestlogs.equals("null")) {
            for (i in 0 until requestlogs.size) {
                val remarkText = if (requestlogs[i].actionermessage.isNotEmpty() && requestlogs[i].actionermessage != "null") {
                    "Remark: ${requestlogs[i].actionermessage}"
                } else {
                    ""
                }

                // added date is "date time", separated by a space
                val dateTimeParts = requestlogs[i].reqlogaddeddate.split(" ")
                val date = dateTimeParts[0]
                val time = dateTimeParts[1]

                val map = HashMap<String, String>()
                map["approvername"] = "${requestlogs[i].requeststatustypename} by ${requestlogs[i].actionername}"
                map["data"] = "${AppUtils.formatDateForDisplay(date)} at ${AppUtils.toTwelveHourTime(time)}"
                map["remark"] = remarkText

                this.approverLogs.add(map)
            }
            approverWorkFlowAdapter.notifyDataSetChanged()
        } else {
            binding.list.visibility = View.GONE
        }
    }

    /**
     * Dismisses the dialog created by showProgress, so showProgress must run first or the lateinit
     * field is still unset.
     */
    override fun hideProgress() {
        materialDialog.dismiss()
    }

    override fun showProgress() {
        materialDialog = MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .content(R.string.please_wait)
                .cancelable(false)
                .progress(true, 0)
                .show()
    }

    /**
     * Handles a successful confirmation.
     */
    override fun showSaving() {
        AppUtils.showToast(this, "Probation Confirmed", Toast.LENGTH_LONG)
        if (fromNotification) {
            navigateToDashboard()
        } else {
            finishWithResult()
        }
    }

    /**
     * Handles a successful extension and leaves the screen the same way as showSaving.
     */
    override fun showDismissed() {
        AppUtils.showToast(this, "Probation Extended", Toast.LENGTH_LONG)
        if (fromNotification) {
            navigateToDashboard()
        } else {
            finishWithResult()
        }
    }

    /**
     * The error number "15" also logs the user out through SessionManager after the toast.
     */
    override fun showMessage(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    override fun showEmpty() {
        binding.secondLayout.visibility = View.GONE
        binding1.container.visibility = View.VISIBLE
    }

    /**
     * Sends a beacon event, returns the request id under the key "requestid", and then plays the
     * slide-down exit animation.
     */
    fun finishWithResult() {
        getViewModel().beacon("hris" , "request-action-${buildRequestActionTag()}")
        val returnIntent = Intent()
        returnIntent.putExtra("requestid", requestId)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
        overridePendingTransition(io.hrms.ixnodor.R.anim.no_animation_short, io.hrms.ixnodor.R.anim.slide_down_out_activity)
    }

    private fun onExtendClicked(view: View) {
        showConfirmDialog(true)
    }

    private fun onConfirmClicked(view: View) {
        showConfirmDialog(false)
    }

    /**
     * Ticking the box swaps the confirm button for the date row and the extend button; unticking
     * swaps them back.
     */
    private fun onExtendToggled(view: View) {
        if ((view as CompoundButton).isChecked) {
            binding.firstLayout.visibility = View.VISIBLE
            binding.cancelButton.visibility = View.VISIBLE
            binding.saveButton.visibility = View.GONE
            extendEnabled = true
        } else {
            binding.firstLayout.visibility = View.GONE
            binding.cancelButton.visibility = View.GONE
            binding.saveButton.visibility = View.VISIBLE
        }
    }

    private fun showDatePicker(view: View) {
        var provYear: Int
        var provMonth: Int
        var provDay: Int
        // Reads the year-month-day that onDateSet keeps in the tag (the label shows the display
        // format), split on "-". The month is converted to the picker's 0-based index, so month 3
        // becomes 2.
        if (binding.labelFour.tag.toString() != "null" && binding.labelFour.tag.toString().trim().isNotEmpty()) {
            // A picked date kept in the tag looks like this: a tag whose month part is 3 becomes
            // picker month 2.
            val parts = binding.labelFour.tag.toString().trim().split("-")
            provYear = parts[0].toInt()
            provMonth = parts[1].toInt() - 1
            provDay = parts[2].toInt()
        } else {
            // With no date picked yet, the picker opens at the current day.
            val calendar = Calendar.getInstance()
            provYear = calendar.get(Calendar.YEAR)
            provMonth = calendar.get(Calendar.MONTH)
            provDay = calendar.get(Calendar.DAY_OF_MONTH)
        }
        val dialog = DatePickerDialog(this, { picker, startDate, startMonth, startDay -> onDateSet(picker, startDate, startMonth, startDay) }, provYear, provMonth, provDay)
        // The minimum is today at midnight, so past days cannot be chosen.
        dialog.datePicker.minDate = AppUtils.parseDateToMillis(today + timeSuffix)
        dialog.show()
    }

    /**
     * The picker's month is 0-based, so picking index 2 shows and stores month 3. The tag keeps
     * the unpadded year-month-day value that the extend request sends.
     */
    private fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        binding.labelFour.text = AppUtils.formatDateForDisplay(year.toString() + "-" + (monthOfYear + 1) + "-" + dayOfMonth)
        binding.labelFour.tag = "$year-${monthOfYear + 1}-$dayOfMonth"
    }

    /**
     * The second argument to submitRequest is false for a confirmation and true for an extension.
     */
    private fun submitConfirm(dialogInterface: DialogInterface, id: Int) {
        presenter.submitRequest(buildConfirmRequest(), false)
    }

    private fun submitExtend(dialogInterface: DialogInterface, id: Int) {
        presenter.submitRequest(buildExtendRequest(), true)
    }

    private fun ignoreDialogClick(dialogInterface: DialogInterface, id: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileBinding.inflate(layoutInflater)
        // binding1 is inflated but never set as the content view, so showEmpty toggles a view that
        // is not attached to this screen.
        binding1 = TitleLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doLogout = SessionManager(this)

        readIntentExtras()

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = displayName

        // The beacon is sent after readIntentExtras because the tag depends on displayName and
        // requestStatusId.
        getViewModel().beacon("hris" , "request-load-${buildRequestActionTag()}")

        // The adapter is created before loadRequestDetails, because showApproverLogs calls
        // notifyDataSetChanged on it.
        approverWorkFlowAdapter = ApproverListAdapter(this, approverLogs)
        val layoutManager = LinearLayoutManager(this)
        binding.list.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.list.layoutManager = layoutManager
        binding.list.adapter = approverWorkFlowAdapter
        val calendar = Calendar.getInstance()
        today = "${calendar[Calendar.YEAR]}-${(calendar[Calendar.MONTH] + 1)}-${calendar[Calendar.DAY_OF_MONTH]}"
        bindClickListeners()
        presenter.loadRequestDetails(requestId.toString())
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * When opened from a notification, back goes to the dashboard instead of the previous screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (fromNotification) {
            navigateToDashboard()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Sends the request id, the fixed action id 2, and the trimmed comment.
     */
    fun buildConfirmRequest(): JsonObject {
        return JsonObject().apply {
            addProperty("empprobationrequestid", requestId)
            addProperty("actionid", 2)
            addProperty("comment", binding.input.text.toString().trim())
        }
    }

    /**
     * If no date was picked the tag is null, and Kotlin's toString on null sends the text "null"
     * as confirmationdate.
     */
    fun buildExtendRequest(): JsonObject {
        return JsonObject().apply {
            addProperty("empprobationrequestid", requestId)
            addProperty("comment", binding.input.text.toString().trim())
            addProperty("confirmationdate", binding.labelFour.tag.toString().trim())
        }
    }


    /**
     * Passes the request, type and module ids on to FenvaRixActivity.
     */
    private fun openRequestRecipients(view: View) {
        val intent = Intent(this, FenvaRixActivity::class.java)
        intent.putExtra("requestId", requestId)
        intent.putExtra("requestTypeId", requestTypeId)
        intent.putExtra("requestmoduleid", requestModuleId)
        startActivity(intent)
    }
}
