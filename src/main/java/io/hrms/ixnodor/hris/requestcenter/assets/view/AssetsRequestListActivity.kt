/*
 * Shows a list of asset requests fetched through AssetsViewModel and lets the user open, approve
 * or reject each one. onCreate reads the launch extras, attaches ApprovalAdapter to the shared
 * items list, registers observers on the list and action LiveData, then starts the list fetch.
 * Approve and reject go through a confirmation dialog and then submitAction; a successful action
 * removes that row. A detail screen that returns RESULT_OK also removes the row it names. Both
 * observers share one loading dialog and one error path.
 */
package io.hrms.ixnodor.hris.requestcenter.assets.view

import com.google.android.material.snackbar.Snackbar
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.approval.ApprovalAdapter
import app.approval2.SessionManager
import app.assets.AssetsViewModel
import app.assets.request.ActionAssetsRequestModel
import app.assets.request.AssetsRequestListModel
import app.assets.request.DataAssetsRequestListModel
import app.assetrequest.AssetRequestActionRequest
import app.assetrequest.AssetRequestParser
import app.assetrequest.AssetsRequestListRequestParser
import app.beacon2.BeaconViewModel
import app.binding.RelativeRecyclerBinding
import app.enums.RequestStatus
import app.text.AppUtils
import app.text.Resource
import com.afollestad.materialdialogs.MaterialDialog
import io.hrms.ixnodor.R
import payroll2.ApiError
import session.FormState

/**
 * Serves as the adapter's ActionListener, so row taps arrive at onItemSelected and row action
 * buttons arrive at onItemAction.
 */
class AssetsRequestListActivity : AppCompatActivity(), ApprovalAdapter.ActionListener {

    private lateinit var binding: RelativeRecyclerBinding
    private lateinit var doLogout: SessionManager
    /**
     * Created in onCreate; every call through it uses ?., so a call made before onCreate does
     * nothing.
     */
    private var adapter: ApprovalAdapter? = null

    private val requestViewModel: AssetsViewModel by lazy {
        ViewModelProvider(this)[AssetsViewModel::class.java]
    }
    private val tracker: BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }

    /**
     * The same list instance is handed to the adapter, so it is changed in place and the adapter
     * is notified rather than the list being replaced.
     */
    private val items = ArrayList<DataAssetsRequestListModel>()

    /**
     * Each id stays at -1 when its extra is missing; trackScreenView and buildRequestFilter read
     * requestStatusId and requestSectionId.
     */
    private var requestModuleId = -1
    private var requestStatusId = -1
    private var requestSectionId = -1
    private var employeeRequestTypeId = -1
    private var isMyRequest = false
    private var displayName = ""
    /**
     * Holds only the most recently shown dialog, because each showLoading call overwrites it.
     */
    private var loadingDialog: MaterialDialog? = null

    companion object


    /**
     * Used by both handleActionState and handleListState, so list and action failures look the
     * same to the user.
     */
    private fun showError(error: ApiError) {
        AppUtils.showSnackbar(
            binding.container,
            error.message!!,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.error)
        )

        // Error number "15" logs the user out
        if (error.number.equals("15")) {
            doLogout.logout()
        }
    }


    /**
     * Needs the action bar to exist, so onCreate calls it after setContentView.
     */
    private fun readIntentExtras() {
        employeeRequestTypeId = intent.getIntExtra("employeerequesttypeid", -1)
        requestModuleId = intent.getIntExtra("requestmoduleid", -1)
        requestStatusId = intent.getIntExtra("requeststatusid", -1)
        requestSectionId = intent.getIntExtra("requestsectionid", -1)
        isMyRequest = intent.getBooleanExtra("ismyrequest", false)
        displayName = intent.getStringExtra("displayName") ?: ""
        supportActionBar!!.title = displayName
    }

    /**
     * Removes only the first row whose requestId matches. The break matters because items.size is
     * read once and removeAt shifts later rows down. Example: ids [7, 9] with 9 removed leaves [7]
     * and refreshes the adapter, and removing 7 after that switches to the empty state. An id that
     * matches nothing, such as -1, changes nothing.
     */
    private fun removeItemById(requestId: Int) {
        for (i in 0 until items.size) {
            if (items[i].requestId == requestId) {
                items.removeAt(i)
                if (items.isEmpty()) {
                    showEmptyState()
                } else {
                    adapter?.notifyDataSetChanged()
                }
                break
            }
        }
    }

    private fun hideLoading() {
        loadingDialog?.let {
            it.dismiss()
        }
    }

    /**
     * Shows an indeterminate progress dialog that stays up until hideLoading runs on the matching
     * ERROR or SUCCESS state.
     */
    private fun showLoading() {
        loadingDialog = MaterialDialog.Builder(this)
            .title("Processing")
            .content("Please wait")
            .progress(true, 0)
            .show()
    }


    /**
     * Nothing in this class makes the list visible again after this runs.
     */
    private fun showEmptyState() {
        binding.recyclerView.setVisibility(View.GONE)
        binding.emptyState.container.setVisibility(View.VISIBLE)
    }

    /**
     * Wraps the single row in a one-element list. FormState.employeeName must hold a whole number,
     * since toInt() throws otherwise. The outcome arrives through actionLiveData, not as a return
     * value.
     */
    private fun submitAction(item: DataAssetsRequestListModel, action: Int) {
        val assetItems = ArrayList<AssetRequestParser>()
        assetItems.add(AssetRequestParser(item.requestId, item.assetDataId))

        val requestBody = AssetRequestActionRequest(
            assetRequests = assetItems,
            assetRequestTypeId = item.requestTypeId,
            actionId = action,
            approverEmployeeId = FormState.employeeName.toInt(),
            comment = null
        )

        requestViewModel.actionAssetsRequest(requestBody)
    }


    private fun observeActionState() {
        requestViewModel.actionLiveData.observe(this) { resource ->
            handleActionState(resource)
        }
    }

    /**
     * On SUCCESS, removes the request id named in the server's result rather than the id of the
     * tapped row. Action 4 shows "Request Rejected", and any other value, such as 2, shows
     * "Request Approved".
     */
    private fun handleActionState(resource: Resource<*>) {
        when (resource.status) {
            RequestStatus.LOADING -> showLoading()

            RequestStatus.ERROR -> {
                hideLoading()
                val error = (resource.data as ActionAssetsRequestModel).error!!
                showError(error)
            }

            RequestStatus.SUCCESS -> {
                hideLoading()
                val response = resource.data as ActionAssetsRequestModel?
                response?.result?.let { result ->
                    removeItemById(result.requestId)
                    if (result.actionId == 4) {
                        AppUtils.showToast(this, "Request Rejected", Toast.LENGTH_SHORT)
                    } else {
                        AppUtils.showToast(this, "Request Approved", Toast.LENGTH_SHORT)
                    }
                }
            }
            else ->{}
        }
    }


    /**
     * A requestStatusId of 1 sends "request-pending-assets"; any other value, including the
     * default -1, sends "request-processed-assets".
     */
    private fun trackScreenView() {
        val type = if (requestStatusId == 1) "pending" else "processed"
        tracker.beacon("hris", "request-$type-assets")
    }


    private fun observeListState() {
        requestViewModel.requestListLiveData.observe(this) { resource ->
            handleListState(resource)
        }
    }


    /**
     * SUCCESS appends the returned rows to items without clearing it first. A null response or a
     * null list leaves the screen unchanged.
     */
    private fun handleListState(resource: Resource<*>) {
        when (resource.status) {
            RequestStatus.LOADING -> showLoading()

            RequestStatus.ERROR -> {
                hideLoading()
                val error = (resource.data as AssetsRequestListModel).error!!
                showError(error)
            }

            RequestStatus.SUCCESS -> {
                hideLoading()
                val response = resource.data as AssetsRequestListModel?
                response?.assetsRequestListModel?.let { list ->
                    items.addAll(list)
                    adapter?.notifyDataSetChanged()
                }
            }
            else -> {

            }

        }
    }


    /**
     * Built from the intent extras plus fixed constants. requestModuleId and isMyRequest are not
     * part of the filter.
     */
    private fun buildRequestFilter(): AssetsRequestListRequestParser {
        return AssetsRequestListRequestParser(
            employeeRequestTypeId,
            0,
            50,
            requestStatusId,
            requestSectionId,
            false,
            false,
            false
        )
    }

    /**
     * Only actions 2 and 4 set a message and a "Yes" button. Any other value gives a dialog with
     * just "No".
     */
    fun showActionConfirmation(item: DataAssetsRequestListModel, action: Int) {
        val builder = AlertDialog.Builder(this)

        if (action == 2) {
            builder.setMessage("Do you want to Approve?")
            builder.setPositiveButton("Yes"){_,_-> submitAction(item,2)}
        }
        if (action == 4) {
            builder.setMessage("Do you want to Reject?")
            builder.setPositiveButton("Yes"){_,_-> submitAction(item,4)}
        }
        builder.setNegativeButton("No"){_,_-> }

        val alertDialog = builder.create()
        // Buttons can only be fetched once the dialog is shown, so the colours are set in the show
        // listener.
        alertDialog.setOnShowListener { _: DialogInterface? ->
            val btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            btnPositive.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))

            val btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            btnNegative.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        }
        alertDialog.show()
    }

    override fun onItemAction(item: DataAssetsRequestListModel, action: Int) {
        showActionConfirmation(item, action)
    }



    /**
     * Makes the toolbar up arrow behave like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Code 10793 ties this result to the detail screen opened in onItemSelected. A missing
     * "requestid" extra becomes -1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 10793 && data != null) {
            val id = data.getIntExtra("requestid", -1)
            removeItemById(id)
        }
    }



    override fun onBackPressed() {
        super.onBackPressed()
    }


    /**
     * The observers are attached before getAssetsRequestList runs, so every state of that fetch
     * reaches handleListState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RelativeRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        doLogout = SessionManager(this)

        adapter = ApprovalAdapter(items, this)
        binding.recyclerView.setAdapter(adapter)

        readIntentExtras()
        trackScreenView()
        observeListState()
        observeActionState()

        requestViewModel.getAssetsRequestList(buildRequestFilter())
    }


    /**
     * Passes the row's ids along with this screen's display name and module id, and waits for a
     * result under code 10793.
     */
    override fun onItemSelected(item: DataAssetsRequestListModel) {
        val intent = Intent(this, AssetsRequestActivity::class.java)
        intent.putExtra("requeststatusid", item.requestStatusId)
        intent.putExtra("requestId", item.requestId)
        intent.putExtra("requesttypeid", item.requestTypeId)
        intent.putExtra("assetDataId", item.assetDataId)
        intent.putExtra("displayName", displayName)
        intent.putExtra("requestmoduleid", requestModuleId)
        startActivityForResult(intent, 10793)
        overridePendingTransition(
            R.anim.activity_in_slide_top, R.anim.activity_out_slide_top
        )
    }
}
