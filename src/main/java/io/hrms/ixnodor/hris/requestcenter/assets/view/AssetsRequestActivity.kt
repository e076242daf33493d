/*
 * Shows one asset request with its approval log and lets the user approve, reject, cancel or
 * revoke it. onCreate reads the request ids from the launching intent and attaches two LiveData
 * observers on AssetsViewModel before it starts the load. The load result fills the data binding,
 * the action buttons and the workflow list. Pressing a visible button opens a confirm dialog, and
 * its Yes submits the matching action id through actionAssetsRequest. The action result shows a
 * toast and sends a beacon, then goes to the dashboard or finishes with a result. Both flows share
 * progressDialog and showErrorAndMaybeLogout.
 */
package io.hrms.ixnodor.hris.requestcenter.assets.view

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
import app.approval2.ApproverListAdapter
import app.approval2.SessionManager
import app.assets.AssetsViewModel
import app.assetrequest.AssetRequestActionRequest
import app.assetrequest.AssetRequestParser
import app.assetrequest.AssetsLoadRequestParser
import app.assets.request.ActionAssetsRequestModel
import app.assets.request.AssetsRequestLoadModel
import app.beacon2.BeaconViewModel
import app.enums.RequestStatus
import app.text.AppUtils
import app.text.Resource
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import app.binding.ProfileEditBinding2
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import org.json.JSONArray
import payroll2.ApiError
import session.FormState
import java.util.Locale

class AssetsRequestActivity : AppCompatActivity() {

    private lateinit var binding: ProfileEditBinding2

    // ViewModel

    private val approverViewModel: AssetsViewModel by lazy {
        ViewModelProvider(this)[AssetsViewModel::class.java]
    }

    // Analytics ViewModel
    private val analyticsViewModel: BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }

    private var progressDialog: MaterialDialog? = null

    private lateinit var approverWorkFlowAdapter: ApproverListAdapter

    /**
     * This list is handed to ApproverListAdapter by reference, so appending to it and calling
     * notifyDataSetChanged is how log rows reach the screen.
     */
    private val workflowItems: ArrayList<HashMap<String, String>> = ArrayList()

    // Approver related variables
    private var requestStatusId = -1
    /**
     * Each id stays -1 when the intent lacks its extra. requestId and requestTypeId go into both
     * the load and the action requests, while assetDataId goes only into the action request.
     */
    private var requestId = -1
    private var assetDataId = -1
    private var displayName = ""
    private var requestTypeId=-1
    private var requestModuleId=-1
    private lateinit var doLogout: SessionManager

    /**
     * When true, both back navigation and a successful action open NewDashboardActivity instead of
     * returning to the previous screen.
     */
    private var fromNotification = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileEditBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        // Enable toolbar back button
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        doLogout=SessionManager(this)

        // readIntentExtras must run first because the analytics suffix and the load request read
        // its fields. The observers are attached before loadApproverData, so the first emission is
        // handled.
        readIntentExtras()
        setupAnalytics()
        setupAdapter()
        observeApproverFlow()
        observeActionResult()
        loadApproverData()

        bindClickListeners()
    }

    /* ---------------- Setup ---------------- */

    private fun setupAnalytics() {
        analyticsViewModel.beacon(
            "hris",
            "request-load-${buildAnalyticsEventSuffix()}"
        )
    }

    private fun setupAdapter() {
        approverWorkFlowAdapter = ApproverListAdapter(this, workflowItems)


        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )
        binding.recyclerView.adapter = approverWorkFlowAdapter
    }

    private fun readIntentExtras() {
        // Keys are matched exactly: "requeststatusId" has a capital I, but "requesttypeid" and
        // "requestmoduleid" are all lowercase.
        requestStatusId = intent.getIntExtra("requeststatusId", -1)
        requestId = intent.getIntExtra("requestId", -1)
        assetDataId = intent.getIntExtra("assetDataId", -1)
        displayName = intent.getStringExtra("displayName") ?: ""
        requestTypeId = intent.getIntExtra("requesttypeid", -1)
        requestModuleId = intent.getIntExtra("requestmoduleid", -1)

        fromNotification = intent.getBooleanExtra("isNotificationClicked", false)

    }

    private fun buildAnalyticsEventSuffix(): String {
        // For example, displayName "Laptop Bag" with requestStatusId 1 gives "pending-laptop-bag".
        // Any other status, including the -1 default, gives "processed-laptop-bag".
        val name = displayName.replace(" ", "-")
        val status = if (requestStatusId == 1) "pending" else "processed"
        return "$status-${name.lowercase(Locale.getDefault())}"
    }

    /* ---------------- API Loading ---------------- */

    private fun loadApproverData() {


        approverViewModel.getAssetsRequestLoad(
            AssetsLoadRequestParser(
                assetsRequestId = requestId,
                assetsRequestTypeId = requestTypeId
            )
        )
    }

    /* ---------------- Observers ---------------- */

    private fun observeApproverFlow() {
        approverViewModel.requestLoadLiveData.observe(this) { event ->
            handleApproverFlowState(event)
        }
    }

    /**
     * LOADING opens the progress dialog, and both other states close it. ERROR reports the API
     * error. SUCCESS binds the detail, shows its buttons and appends its log entries, but only if
     * the response carries a non-null result.
     */
    private fun handleApproverFlowState(resource: Resource<Any?>) {
        when (resource.status) {

            RequestStatus.LOADING -> showProgressDialog()

            RequestStatus.ERROR -> {
                dismissProgressDialog()

                // The ERROR payload is taken as an AssetsRequestLoadModel with a non-null error,
                // because both are force-unwrapped.
                val error = (resource.data!! as AssetsRequestLoadModel).error!!

                showErrorAndMaybeLogout(error)
            }

            RequestStatus.SUCCESS -> {
                dismissProgressDialog()

                val response = resource.data as AssetsRequestLoadModel?
                val detail = response?.result ?: return

                binding.setViewModel(detail)



                // This call comes before the log entries are added, so the action buttons are set
                // up before the list refreshes.
                renderActionButtons(detail.button)

                // Entries are appended without clearing the list first, and then the whole adapter
                // is refreshed.
                workflowItems.addAll(detail.requestLogs)
                approverWorkFlowAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun showErrorAndMaybeLogout(error: ApiError) {
        AppUtils.showSnackbar(
            binding.containerRoot,
            error.message!!,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.red)
        )

        // Only an error whose number is the string "15" also logs out and redirects through
        // SessionManager. Any other error only shows the red snackbar.
        if (error.number == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    /* ---------------- Actions ---------------- */

    fun bindClickListeners() {
        // Each button's name differs from its action. buttonEdit is approve (2), buttonCancel is
        // reject (4), buttonSave is cancel (5) and buttonDelete is revoke (3). renderActionButtons
        // uses the same ids to choose which button to reveal.
        binding.buttonEdit.setOnClickListener { handleApproveClick(it) }
        binding.buttonCancel.setOnClickListener { handleRejectClick(it) }
        binding.buttonSave.setOnClickListener { handleCancelClick(it) }
        binding.buttonDelete.setOnClickListener { handleRevokeClick(it) }
    }

    private fun handleApproveClick(view: View) = showActionConfirmDialog(2)
    private fun handleRejectClick(view: View) = showActionConfirmDialog(4)
    private fun handleCancelClick(view: View) = showActionConfirmDialog(5)
    private fun handleRevokeClick(view: View) = showActionConfirmDialog(3)

    /**
     * An id outside 2 to 5 matches no branch, so the dialog has no message and only the No button.
     */
    fun showActionConfirmDialog(actionId: Int) {
        AlertDialog.Builder(this).apply {

            when (actionId) {
                2 -> {
                    setMessage("Do you want to Approve?")
                    setPositiveButton("Yes") { d, w -> confirmApprove(d, w) }
                }
                4 -> {
                    setMessage("Do you want to Reject?")
                    setPositiveButton("Yes") { d, w -> confirmReject(d, w) }
                }
                5 -> {
                    setMessage("Do you want to Cancel?")
                    setPositiveButton("Yes") { d, w -> confirmCancel(d, w) }
                }
                3 -> {
                    setMessage("Do you want to Revoke?")
                    setPositiveButton("Yes") { d, w -> confirmRevoke(d, w) }
                }
            }

            setNegativeButton("No") { d, w -> ignoreDialogChoice(d, w) }

            val dialog = create()
            // The colors are set in the show listener, because the dialog's buttons can be fetched
            // only once it is being shown.
            dialog.setOnShowListener { applyDialogButtonColors(dialog, it) }
            dialog.show()
        }
    }

    /* ---------------- Dialog Confirmations ---------------- */

    private fun confirmApprove(dialog: DialogInterface, which: Int) = submitAction(2)
    private fun confirmReject(dialog: DialogInterface, which: Int) = submitAction(4)
    private fun confirmCancel(dialog: DialogInterface, which: Int) = submitAction(5)
    private fun confirmRevoke(dialog: DialogInterface, which: Int) = submitAction(3)
    /**
     * No only lets the dialog close, and nothing is submitted.
     */
    private fun ignoreDialogChoice(dialog: DialogInterface, which: Int) {}

    private fun applyDialogButtonColors(dialog: AlertDialog, source: DialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.blue_2))

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.blue_2))
    }

    /* ---------------- Submit ---------------- */

    private fun submitAction(actionId: Int) {
        // The request always carries one entry, the request shown on this screen.
        val approverData = mutableListOf<AssetRequestParser>()
        approverData.add(AssetRequestParser(assetRequestId=requestId,assetDataId = assetDataId))

        // FormState.employeeName must hold digits, because it is parsed with toInt. The comment is
        // the trimmed text of inputEditText and may be empty.
        approverViewModel.actionAssetsRequest(
            AssetRequestActionRequest(
                assetRequests = approverData,
                assetRequestTypeId = requestTypeId,
                actionId = actionId,
                approverEmployeeId = FormState.employeeName.toInt(),
                comment = "${binding.inputEditText.text}".trim()
            )
        )
    }

    /* ---------------- Action Result ---------------- */

    private fun observeActionResult() {
        approverViewModel.actionLiveData.observe(this) { resource ->
            handleActionResult(resource)
        }
    }

    /**
     * This handles the same states as the load observer. On SUCCESS with a non-null result, it
     * sends a "request-action-..." beacon, shows a toast, then leaves the screen.
     */
    private fun handleActionResult(resource: Resource<Any?>) {
        when (resource.status) {

            RequestStatus.LOADING -> showProgressDialog()

            RequestStatus.ERROR -> {
                dismissProgressDialog()
                // The ERROR payload is taken as an ActionAssetsRequestModel with a non-null error,
                // which is passed to the shared snackbar and logout handler.
                val error = (resource.data!! as ActionAssetsRequestModel).error!!

                showErrorAndMaybeLogout(error)
            }

            RequestStatus.SUCCESS -> {
                dismissProgressDialog()
                val response = resource.data as ActionAssetsRequestModel?
                val result = response?.result ?: return

                analyticsViewModel.beacon(
                    "hris",
                    "request-action-${buildAnalyticsEventSuffix()}"
                )

                // The toast follows the actionId the server returns, not the one that was sent.
                // Ids 4, 5 and 3 get their own text, and every other id, such as 2, shows "Request
                // Approved".
                if (result.actionId == 4) {
                    AppUtils.showToast(this, "Request Rejected", Toast.LENGTH_SHORT)
                } else if (result.actionId == 5) {
                    AppUtils.showToast(this, "Request Cancelled", Toast.LENGTH_SHORT)
                } else if (result.actionId == 3) {
                    AppUtils.showToast(this, "Request Revoked", Toast.LENGTH_SHORT)
                } else {
                    AppUtils.showToast(this, "Request Approved", Toast.LENGTH_SHORT)
                }

                // This uses the same notification rule as onBackPressed.
                if (fromNotification) navigateToDashboard() else finishWithResult()
            }
        }
    }

    /* ---------------- Render Action Buttons ---------------- */

    fun renderActionButtons(buttonJSONArray: JSONArray) {
        // A non-empty array shows the comment field and reveals the button for each listed
        // actionid, with the server's actionname as its label. Unknown ids are skipped. An empty
        // array hides the comment field.
        if (buttonJSONArray.length() > 0 && !buttonJSONArray.equals("null")) {

            binding.inputEditText.visibility = View.VISIBLE

            // Buttons are only made visible here, never hidden, so a button whose action is not
            // listed keeps its layout visibility.
            for (i in 0 until buttonJSONArray.length()) {
                val obj = buttonJSONArray.getJSONObject(i)

                when (obj.getInt("actionid")) {
                    2 -> {
                        binding.buttonEdit.visibility=View.VISIBLE
                        binding.buttonEdit.text = obj.getString("actionname")
                    }
                    3 -> {
                        binding.buttonDelete.visibility=View.VISIBLE
                        binding.buttonDelete.text = obj.getString("actionname")
                    }
                    4 -> {
                        binding.buttonCancel.visibility=View.VISIBLE
                        binding.buttonCancel.text = obj.getString("actionname")
                    }
                    5 -> {
                        binding.buttonSave.visibility=View.VISIBLE
                        binding.buttonSave.text = obj.getString("actionname")
                    }
                }
            }

        } else {
            binding.inputEditText.visibility =View.GONE
        }
    }

    /* ---------------- Progress ---------------- */

    private fun showProgressDialog() {
        // Each LOADING state builds a new indeterminate dialog and overwrites the reference. Only
        // the latest one is dismissed later.
        progressDialog = MaterialDialog.Builder(this)
            .title(R.string.dialog_please_wait_title)
            .content(R.string.dialog_please_wait_message)
            .progress(true, 0)
            .show()
    }

    private fun dismissProgressDialog() {
        // If no dialog was ever shown, the null-safe call does nothing.
        progressDialog?.dismiss()
    }

    /* ---------------- Navigation ---------------- */

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow goes through onBackPressed, so it follows the same fromNotification
        // rule.
        onBackPressed()
        return true
    }

    fun finishWithResult() {
        val result = Intent()
        // The result key is "requestid" in lowercase, unlike the "requestId" extra read at start.
        result.putExtra("requestid", requestId)
        setResult(RESULT_OK, result)
        finish()

        // The slide animation is set right after finish, so it plays as this screen closes.
        overridePendingTransition(
            R.anim.anim_exit_to_right1,
            R.anim.anim_enter_from_left1
        )
    }

    override fun onBackPressed() {
        // A screen opened from a notification may have no caller to return to, so back opens the
        // dashboard instead.
        if (fromNotification) navigateToDashboard()
        else super.onBackPressed()
    }

    private fun navigateToDashboard() {
        // The dashboard is started with no extra intent flags, and this screen is then finished.
        startActivity(Intent(this, NewDashboardActivity::class.java))
        finish()
    }
}
