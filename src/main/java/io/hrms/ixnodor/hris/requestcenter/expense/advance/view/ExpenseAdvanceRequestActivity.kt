/*
 * Shows one expense advance request, fills it from a model the presenter delivers, and lets the
 * user approve, reject, revoke or cancel it. onCreate reads the launch extras, sets up the
 * approver list and button listeners, then asks ExpenseAdvancePresenter to load the request by id
 * and type. The presenter is built with this activity, and the ForgotPasswordCallbacks overrides
 * below are where progress, errors and the loaded model are handled. A button click opens a yes/no
 * dialog, and only "Yes" builds the JSON parameters and submits them with the same action id.
 */
package io.hrms.ixnodor.hris.requestcenter.expense.advance.view

import android.widget.Toast
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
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
import expense.ExpenseAdvanceModel
import expense.RequestLog
import app.expense.ExpenseAdvancePresenter
import app.forgotpassword.callback.ForgotPasswordCallbacks
import app.text.AppUtils
import com.squareup.picasso.Picasso
import app.binding.FormLayoutBinding3
import app.binding.TitleLayoutBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.hris.fenvarix.FenvaRixActivity
import com.afollestad.materialdialogs.MaterialDialog
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.JsonObject

class ExpenseAdvanceRequestActivity : AppCompatActivity(), ForgotPasswordCallbacks {
    private lateinit var binding: FormLayoutBinding3
    private lateinit var binding1: TitleLayoutBinding
    private lateinit var doLogout: SessionManager
    private lateinit var approverWorkFlowAdapter: ApproverListAdapter
    private lateinit var materialDialog: MaterialDialog
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }
    /**
     * Created during field initialisation with this activity, so it already exists when onCreate
     * calls loadExpenseAdvances.
     */
    private var expenseRequestPresenter = ExpenseAdvancePresenter(this)
    /**
     * ApproverListAdapter is built over this same list object, so showApprovers appends rows here
     * and then notifies the adapter instead of handing it a new list. Each row has the keys
     * approvername, data and remark.
     */
    private var approverList: ArrayList<HashMap<String, String>> = ArrayList()
    private var notificationClicked = false
    /**
     * The -1 values remain when the matching extra is absent, because readIntentExtras passes the
     * current field value as the default.
     */
    private var requestId = -1
    private var requestStatusId = -1
    private var requestTypeId = -1
    private var requestModuleId = -1
    private var compensateAmount = -1.0
    private var display_name = ""

    /**
     * Each click handler passes a fixed action id to showActionConfirmation: 2 approve, 4 reject,
     * 3 revoke, 5 cancel. showActionButtons matches the same ids against actionid, and
     * buildActionParams sends them back.
     */
    private fun onApproveClick(v: View) {
        showActionConfirmation(2)
    }

    private fun onRejectClick(v: View) {
        showActionConfirmation(4)
    }

    private fun onRevokeClick(v: View) {
        showActionConfirmation(3)
    }

    private fun onCancelClick(v: View) {
        showActionConfirmation(5)
    }

    /**
     * Bound to thirdText in bindActionButtons; passes this request's id, type and module id to
     * FenvaRixActivity.
     */
    private fun onRecipientClick(v: View) {
        val intent = Intent(this, FenvaRixActivity::class.java)
        intent.putExtra("requestId", requestId)
        intent.putExtra("requestTypeId", requestTypeId)
        intent.putExtra("requestmoduleid", requestModuleId)
        startActivity(intent)
    }

    /**
     * Keys are matched exactly as written. requestId, requestTypeId, requestStatusId and
     * compensateAmount keep their current values when absent, requestModuleId falls back to -1,
     * notificationClicked to false and display_name to an empty string.
     */
    private fun readIntentExtras() {
        requestId = getIntent().getIntExtra("expenseRequestId", requestId)
        requestTypeId = getIntent().getIntExtra("expensRequestTypeId", requestTypeId)
        compensateAmount = getIntent().getDoubleExtra("compensateamount", compensateAmount)
        display_name = getIntent().getStringExtra("displayName") ?: ""
        requestStatusId = getIntent().getIntExtra("requeststatusid", requestStatusId)
        requestModuleId = getIntent().getIntExtra("requestmoduleid", -1)
        notificationClicked = getIntent().getBooleanExtra("isNotificationClicked", false)
    }

    /**
     * Finishing after starting the dashboard removes this screen, so going back from the dashboard
     * does not return here.
     */
    private fun goToDashboard() {
        startActivity(Intent(this, NewDashboardActivity::class.java))
        finish()
    }

    private fun onNoClicked(dialog: DialogInterface, which: Int) {}

    /**
     * Called from the show listener in showActionConfirmation because the dialog's buttons are
     * only available once it is shown. Both buttons are tinted colorPrimary.
     */
    private fun styleDialogButtons(dialog: AlertDialog, dialogInterface: DialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
    }

    /**
     * Runs only after the user picks "Yes". The action id is sent both inside the params and as
     * the second argument.
     */
    private fun onApproveConfirmed(dialogInterface: DialogInterface, i: Int) {
        expenseRequestPresenter.submitRequest(buildActionParams(2), 2)
    }

    private fun onRejectConfirmed(dialogInterface: DialogInterface, i: Int) {
        expenseRequestPresenter.submitRequest(buildActionParams(4), 4)
    }

    private fun onCancelConfirmed(dialogInterface: DialogInterface, i: Int) {
        expenseRequestPresenter.submitRequest(buildActionParams(5), 5)
    }

    private fun onRevokeConfirmed(dialogInterface: DialogInterface, i: Int) {
        expenseRequestPresenter.submitRequest(buildActionParams(3), 3)
    }

    /**
     * Example: display_name "Expense Advance" with requestStatusId 1 gives
     * "pending-expense-advance". Any other status, including the default -1, gives
     * "processed-expense-advance".
     */
    private fun buildAnalyticsKey(): String {
        val type = display_name.replace(" ", "-")
        val status = if (requestStatusId == 1) "pending" else "processed"
        return status + "-" + type.lowercase()
    }

    /**
     * An id other than 2, 3, 4 or 5 sets no message and no positive button, which leaves a dialog
     * with only "No". That button's handler does nothing beyond the dialog's own dismissal.
     */
    fun showActionConfirmation(i: Int) {
        val builder = AlertDialog.Builder(this)
        if (i == 2) {
            builder.setMessage("Do you want to Approve?")
            builder.setPositiveButton("Yes") { dialog, w -> onApproveConfirmed(dialog, w) }
        }
        if (i == 4) {
            builder.setMessage("Do you want to Reject?")
            builder.setPositiveButton("Yes") { dialog, w -> onRejectConfirmed(dialog, w) }
        }
        if (i == 5) {
            builder.setMessage("Do you want to Cancel?")
            builder.setPositiveButton("Yes") { dialog, w -> onCancelConfirmed(dialog, w) }
        }
        if (i == 3) {
            builder.setMessage("Do you want to Revoke?")
            builder.setPositiveButton("Yes") { dialog, w -> onRevokeConfirmed(dialog, w) }
        }
        builder.setNegativeButton("No") { dialog, w -> onNoClicked(dialog, w) }
        val alertDialog = builder.create()
        alertDialog.setOnShowListener { dialogInterface -> styleDialogButtons(alertDialog, dialogInterface) }
        alertDialog.show()
    }

    fun showApprovers(requestlogs: ArrayList<RequestLog>) {
        var actionerMessage: String
        if (requestlogs.isNotEmpty() && !requestlogs.equals("null")) {
            for (i in requestlogs.indices) {
                // The remark stays empty when actionerMessage is empty or is the literal text
                // "null".
                actionerMessage = if (requestlogs[i].actionerMessage.isNotEmpty() &&
                    requestlogs[i].actionerMessage != "null"
                ) {
                    "Remark: " + requestlogs[i].actionerMessage
                } else ""
                // reqLogAddedDate is expected to hold a date and a time separated by a space.
                // Without a space, split returns one element and index 1 throws.
                val date = requestlogs[i].reqLogAddedDate.split(" ")[0]
                val time = requestlogs[i].reqLogAddedDate.split(" ")[1]
                val map = HashMap<String, String>()
                map["approvername"] = requestlogs[i].requestStatusTypeName + " by " + requestlogs[i].fullName
                map["data"] = AppUtils.formatDateForDisplay(date) + " at " + AppUtils.toTwelveHourTime(time)
                map["remark"] = actionerMessage
                approverList.add(map)
            }
            // Rows are added to whatever approverList already holds, and then the whole data set
            // is refreshed.
            approverWorkFlowAdapter.notifyDataSetChanged()
        } else {
            // With no logs, the approver list is hidden entirely.
            binding.recyclerView.setVisibility(View.GONE)
        }
    }

    fun showActionButtons(buttonJSONArray: JSONArray) {
        // An empty array hides textInputLayout, the comment field whose text buildActionParams
        // sends. Any actionid other than 2, 3, 4 or 5 is ignored, and getInt throws JSONException
        // if actionid is missing.
        if (buttonJSONArray.length() > 0 && !buttonJSONArray.equals("null")) {
            binding.textInputLayout.setVisibility(View.VISIBLE)
            for (i in 0 until buttonJSONArray.length()) {
                val actionButtonsObject: JSONObject = buttonJSONArray.getJSONObject(i)
                when {
                    actionButtonsObject.getInt("actionid") == 2 -> {
                        binding.firstButton.setVisibility(View.VISIBLE)
                        binding.firstButton.setText(actionButtonsObject.getString("actionname"))
                    }
                    actionButtonsObject.getInt("actionid") == 4 -> {
                        binding.thirdButton.setVisibility(View.VISIBLE)
                        binding.thirdButton.setText(actionButtonsObject.getString("actionname"))
                    }
                    actionButtonsObject.getInt("actionid") == 3 -> {
                        binding.fourthButton.setVisibility(View.VISIBLE)
                        binding.fourthButton.setText(actionButtonsObject.getString("actionname"))
                    }
                    actionButtonsObject.getInt("actionid") == 5 -> {
                        binding.secondButton.setVisibility(View.VISIBLE)
                        binding.secondButton.setText(actionButtonsObject.getString("actionname"))
                    }
                }
            }
        } else {
            binding.textInputLayout.setVisibility(View.GONE)
        }
    }

    /* Callbacks Override */
    override fun hideProgress() { materialDialog.dismiss() }
    /**
     * Each call builds a new non-cancelable dialog and replaces the stored one, so hideProgress
     * dismisses only the latest. Calling hideProgress before any showProgress throws, because
     * materialDialog is lateinit.
     */
    override fun showProgress() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.empty)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }
    /**
     * An errorNumber of "15" logs out and redirects after the toast.
     */
    override fun showMessage(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        if (errorNumber == "15") doLogout.logoutAndRedirect()
    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    /**
     * Hides the request content and shows the container from binding1.
     */
    override fun navigateNext() {
        binding.contentLayout.setVisibility(View.GONE)
        binding1.container.setVisibility(View.VISIBLE)
    }
    /**
     * A screen opened from a notification goes to the dashboard. Otherwise it returns a result to
     * its caller.
     */
    override fun showError(message: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        if (notificationClicked) goToDashboard() else finishWithResult()
    }
    /**
     * Example beacon: "request-action-pending-expense-advance". The request id is returned under
     * the lowercase key "requestid" with RESULT_OK.
     */
    fun finishWithResult() {
        viewModel.beacon("hris", "request-action-${buildAnalyticsKey()}")
        val intent = Intent()
        intent.putExtra("requestid", requestId)
        setResult(RESULT_OK, intent)
        finish()
    }
    /**
     * Fills the screen from the loaded model. An imagePath of the literal text "null" shows the
     * built-in avatar instead of loading through Picasso.
     */
    override fun onPasswordReset(model: ExpenseAdvanceModel) {
        if (model.imagePath != "null") {
            Picasso.get().load(model.imagePath).into(binding.profileImage)
        } else {
            binding.profileImage.setImageResource(R.drawable.ic_launcher_avatar_foreground)
        }
        binding.firstText.setText(model.employeeName)
        binding.secondText.setText(model.comment)
        binding.fifthText.setText(model.employeeName + " has applied for an  " + model.requestTypeName)
        // Currency code and amount are joined by one space, e.g. a code of USD and an amount of
        // 250.0 show "USD 250.0".
        binding.sixthText.setText(model.actualCurrencyCode + " " + model.totalAmount)
        showApprovers(model.requestLogs)
        showActionButtons(model.button)
    }

    /**
     * A screen opened from a notification has nothing behind it to return to, so back goes to the
     * dashboard instead.
     */
    override fun onBackPressed() {
        if (notificationClicked) goToDashboard() else super.onBackPressed()
    }

    /**
     * The order matters here: extras are read before the title and the beacon, which use
     * display_name and requestStatusId. The adapter is set before the presenter loads, because
     * showApprovers notifies that lateinit adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormLayoutBinding3.inflate(layoutInflater)
        binding1 = TitleLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doLogout = SessionManager(this)
        readIntentExtras()
        // ActionBar Setup
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(display_name)

        viewModel.beacon("hris", "request-load-${buildAnalyticsKey()}")
        approverWorkFlowAdapter = ApproverListAdapter(this, approverList)
        val manager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        binding.recyclerView.setLayoutManager(manager)
        binding.recyclerView.setAdapter(approverWorkFlowAdapter)
        bindActionButtons()
        expenseRequestPresenter.loadExpenseAdvances(requestId, requestTypeId)
    }

    /**
     * Example: i = 4 or 5 sends compensatamount 0. i = 2 with a compensateamount extra of 1500.0
     * sends 1500.0, and without that extra it sends -1.0. The comment is the trimmed text of
     * textInputEditText, and requestdetail is always the string "null".
     */
    fun buildActionParams(i: Int): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("expenserequesttypeid", requestTypeId)
        requestParams.addProperty("expenserequestid", requestId)
        requestParams.addProperty("actionid", i)
        requestParams.addProperty("comment", binding.textInputEditText.text.toString().trim())
        requestParams.addProperty("requestdetail", "null")
        if (i == 4 || i == 5) {
            requestParams.addProperty("compensatamount", 0)
        } else {
            requestParams.addProperty("compensatamount", compensateAmount)
        }
        Log.d("expenseAdv", requestParams.toString())
        return requestParams
    }

    /**
     * firstButton approves (2), secondButton cancels (5), thirdButton rejects (4), fourthButton
     * revokes (3), matching the button assignment in showActionButtons.
     */
    fun bindActionButtons() {
        binding.firstButton.setOnClickListener { v: View -> onApproveClick(v) }
        binding.thirdButton.setOnClickListener { v: View -> onRejectClick(v) }
        binding.fourthButton.setOnClickListener { v: View -> onRevokeClick(v) }
        binding.secondButton.setOnClickListener { v: View -> onCancelClick(v) }
        binding.thirdText.setOnClickListener { v: View -> onRecipientClick(v) }
    }
}
