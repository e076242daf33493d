/*
 * Shows a list of payroll declaration requests, either the user's own or requests awaiting their
 * action, and lets the user open, approve, reject, search and filter them. onCreate reads the list
 * criteria from the launching intent, and loadRequests sends them through
 * PayrollEmpReqListViewModel. handleListResult then fills dataList and ApprovesAdapter. An approve
 * or reject goes through a confirm dialog, then buildActionParams records the row id in
 * removedRequestId, and handleActionResult drops that row once the call succeeds. Results from the
 * detail and filter screens come back through onActivityResult, which either removes a row or
 * rebuilds the query and reloads.
 */
package io.hrms.ixnodor.hris.requestcenter.payroll.view

import com.google.android.material.snackbar.Snackbar
import adapter2.ApprovesAdapter
import adapter2.RequestActionListener
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.beacon2.BeaconViewModel
import app.binding.ShimmerListBinding9
import app.approval2.SessionManager
import app.enums.RequestStatus
import app.submission.FilterDataModel
import app.submission.PayrollEmpRequestListData
import app.submission.PayrollEmpRequestListModel
import app.text.AppUtils
import app.text.Resource
import hris.payroll.filter.PayrollEmpReqListViewModel
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import payroll2.ApiError
import payroll2.ResponseModel
import com.google.gson.JsonObject
import session.FormState

class PayrollEmpRequestListActivity : AppCompatActivity(), RequestActionListener {

    private lateinit var binding: ShimmerListBinding9
    private lateinit var adapter: ApprovesAdapter
    private lateinit var doLogout: SessionManager

    private val requestViewModel: PayrollEmpReqListViewModel by lazy {
        ViewModelProvider(this).get(PayrollEmpReqListViewModel::class.java)
    }
    private val analyticsViewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    private var filterMenuItem: MenuItem? = null
    private var clearFilterMenuItem: MenuItem? = null
    private var searchView: SearchView? = null
    private var searchMenuItem: MenuItem? = null
    private var sortMenuItem: MenuItem? = null
    /**
     * Criteria returned by FilterAndSortActivity, read by buildListParams only while
     * isFilterApplied is true.
     */
    private var filterData: FilterDataModel? = null
    private var employeeRequestTypeId: Int = -1
    private var requestModuleId: Int = -1
    private var requestStatusId: Int = -1
    private var requestSectionId: Int = -1
    /**
     * Id of the row whose approve or reject call is in flight, or -1 when none; set in
     * buildActionParams and cleared in removeRequestAndRefresh.
     */
    private var removedRequestId: Int = -1
    private var isMyRequest = true
    private var isFilterApplied = false
    private var progressDialog: MaterialDialog? = null
    private var dataList = ArrayList<PayrollEmpRequestListData>()
    private val pageLimit = 100
    /**
     * Never changed in this class, so every load asks for the first pageLimit rows (offset 0,
     * limit 100).
     */
    private var offset = 0
    private val detailsRequestCode = 1
    private val filterRequestCode = 2
    private var displayName = ""

    /**
     * Called by the adapter for a row's action; actionType is passed unchanged as the server
     * action id, where 2 means approve.
     */
    override fun onRequestAction(
            dataModel: PayrollEmpRequestListData,
            actionType: Int
    ) {
        showActionConfirmDialog(dataModel, actionType)
    }

    override fun onRequestSelected(
            dataModel: PayrollEmpRequestListData
    ) {
        val intent: Intent
        // declarationTypeId picks the detail screen: 3 opens FBPDetailsActivity, 1 opens
        // ITDeclarationRequestActivity, and any other value opens ITSubmissionRequestActivity.
        if (dataModel.declarationTypeId == 3) {
            intent = Intent(this,
                    FBPDetailsActivity::class.java)
        } else {
            if (dataModel.declarationTypeId == 1) {
                intent = Intent(this,
                        ITDeclarationRequestActivity::class.java)
            } else {
                intent = Intent(this,
                        ITSubmissionRequestActivity::class.java)
            }
        }
        // The outgoing key here is "isMyRequest", while onCreate reads the incoming flag under
        // "ismyrequest".
        intent.putExtra("isMyRequest", isMyRequest)
        intent.putExtra("requestID", dataModel.requestId)
        intent.putExtra("declarationTypeID", dataModel.declarationTypeId)
        intent.putExtra("requeststatusid", requestStatusId)
        intent.putExtra("displayName", displayName)
        intent.putExtra("employeerequesttypeid", employeeRequestTypeId)
        intent.putExtra("requestmoduleid", requestModuleId)
        // A RESULT_OK reply under detailsRequestCode carries "requestID", and onActivityResult
        // uses it to drop that row.
        startActivityForResult(intent, detailsRequestCode)
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed returns are ignored, and on RESULT_OK the result intent is assumed
        // non-null.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == detailsRequestCode) {
                removeRequestById(data!!.getIntExtra("requestID", -1))
            } else if (requestCode == filterRequestCode) {
                isFilterApplied = data!!.getBooleanExtra("isFilter", isFilterApplied)
                // Only one of filter and clear-filter is visible, so the menu shows whether a
                // filter is active.
                filterMenuItem?.setVisible(!isFilterApplied)
                clearFilterMenuItem?.setVisible(isFilterApplied)
                filterData = data.getParcelableExtra("filterDataModel")
                loadRequests()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ShimmerListBinding9.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        doLogout = SessionManager(this)

        // Each id keeps its -1 default when the launching intent omits it, and all of them are
        // sent as-is in buildListParams.
        employeeRequestTypeId = getIntent().getIntExtra("employeerequesttypeid",
                employeeRequestTypeId)
        requestModuleId = getIntent().getIntExtra("requestmoduleid", requestModuleId)
        requestStatusId = getIntent().getIntExtra("requeststatusid", requestStatusId)
        requestSectionId = getIntent().getIntExtra("requestsectionid", requestSectionId)
        isMyRequest = getIntent().getBooleanExtra("ismyrequest", false)
        displayName = getIntent().getStringExtra("displayName") ?: ""
        supportActionBar!!.setTitle(displayName)
        // Runs after displayName and requestStatusId are read, because the screen-view name is
        // built from both.
        trackScreenView()

        dataList = ArrayList()
        adapter = ApprovesAdapter(this)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(adapter)

        // Call to API
        loadRequests()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.form_main_menu_new, menu)
        searchMenuItem = menu.findItem(R.id.menu_search)
        sortMenuItem = menu.findItem(R.id.menu_sort_form)
        filterMenuItem = menu.findItem(R.id.menu_filter_form)
        clearFilterMenuItem = menu.findItem(R.id.menu_clear_filter)
        sortMenuItem!!.setVisible(false)
        // Filtering exists only when viewing others' requests; on the user's own list both filter
        // items stay hidden.
        filterMenuItem!!.setVisible(!isMyRequest && !isFilterApplied)
        clearFilterMenuItem!!.setVisible(!isMyRequest && isFilterApplied)
        searchView = searchMenuItem!!.actionView as SearchView
        searchView!!.setQueryHint("Search by employee names")
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextChange(newText: String): Boolean {

                // Empty or null text is passed as "" so the adapter filter resets to the full
                // list.
                val isTextEmpty = TextUtils.isEmpty(newText)
                if (isTextEmpty)
                    adapter.getFilter().filter("")
                else
                    adapter.getFilter().filter(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit to the SearchView default; filtering already
                // happens on each keystroke.
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item!!.getItemId()) {
            R.id.menu_filter_form -> openFilter()
            // Clearing also opens the filter screen instead of resetting here; the returned
            // "isFilter" extra decides the new state.
            R.id.menu_clear_filter -> openFilter()
            else -> {//nothing todo
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openFilter() {

        val i = Intent(this@PayrollEmpRequestListActivity, FilterAndSortActivity::class.java)
        if (isFilterApplied)
            // The previous criteria are passed in only when a filter is active, so the screen can
            // prefill them.
            if (filterData != null)
                i.putExtra("filter", filterData)
        startActivityForResult(i, filterRequestCode)
    }

    private fun removeRequestById(requestId: Int) {

        // Removes only the first matching row. The break is needed because removeAt shifts indices
        // and shrinks the list, so the range fixed at loop start would run past the end. With no
        // match, for example id -1, the list is just rebound unchanged.
        for (i in 0 until dataList.size) {
            if (dataList.get(i).requestId == requestId) {
                dataList.removeAt(i)
                if (dataList.isEmpty()) {
                    showEmptyState()
                }
                break
            }
        }
        adapter.setData(dataList, this)
        adapter.notifyDataSetChanged()
    }

    private fun removeRequestAndRefresh() {

        // Same scan as removeRequestById, but keyed on removedRequestId; resetting it to -1 after
        // a match keeps a later success from removing a different row.
        for (i in 0 until dataList.size) {
            if (dataList[i].requestId == removedRequestId) {
                dataList.removeAt(i)
                if (dataList.isEmpty()) {
                    showEmptyState()
                }
                removedRequestId = -1
                break
            }
        }
        adapter.setData(dataList, this)
        adapter.notifyDataSetChanged()
    }

    private fun showActionConfirmDialog(dataModel: PayrollEmpRequestListData, actionType: Int) {

        val mBuilder = AlertDialog.Builder(this)
        // Only the message text depends on actionType; "Yes" forwards actionType unchanged to
        // submitRequestAction.
        if (actionType == 2)
            mBuilder.setMessage("Do you want to Approve?")
        else
            mBuilder.setMessage("Do you want to Reject?")
        mBuilder.setPositiveButton("Yes") { dialog, i -> submitRequestAction(dataModel, actionType) }
        mBuilder.setNegativeButton("No") { dialog, i -> }
        val mAlertDialog = mBuilder.create()
        // Button colours are set in the show listener because getButton returns the buttons only
        // once the dialog has been shown.
        mAlertDialog.setOnShowListener(DialogInterface.OnShowListener {
            mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this@PayrollEmpRequestListActivity,
                            R.color.tooltipTextColor))
            mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(this@PayrollEmpRequestListActivity,
                            R.color.tooltipTextColor))
        })
        mAlertDialog.show()
    }

    private fun loadRequests() {

        // The observer is tied to this activity's lifecycle, and each status it emits goes to
        // handleListResult.
        requestViewModel.getPayrollEmpRequest(buildListParams()).observe(this) { resource ->
            handleListResult(resource)
        }
    }

    private fun submitRequestAction(
            requestData: PayrollEmpRequestListData,
            requestStatus: Int
    ) {
        requestViewModel.buttonAction(buildActionParams(requestData, requestStatus)).observe(this) { resource ->
            handleActionResult(requestStatus, resource)
        }
    }

    private fun handleListResult(resource: Resource<PayrollEmpRequestListModel?>) {

        when (resource.status) {
            RequestStatus.LOADING -> showProgress()
            RequestStatus.SUCCESS -> {
                dismissProgress()
                // An empty result switches to the empty state without clearing dataList, so the
                // adapter keeps its old rows while the list view is hidden.
                if (resource.data!!.result.isEmpty()) {
                    showEmptyState()
                } else {
                    showListState()
                    dataList.clear()
                    dataList.addAll(resource.data!!.result)
                    adapter.setData(dataList, this)
                    adapter.notifyDataSetChanged()
                }
            }
            RequestStatus.ERROR -> {
                dismissProgress()
                showErrorState()
                // The error text comes from resource.data, so an ERROR resource is expected to
                // still carry a model with its error filled.
                showErrorMessage(resource.data!!.error)
            }
        }
    }

    private fun handleActionResult(
            requestStatus: Int,
            resource: Resource<ResponseModel?>
    ) {
        when (resource.status) {
            RequestStatus.LOADING -> showProgress()
            RequestStatus.SUCCESS -> {
                if (requestStatus == 2)
                    AppUtils.showToast(this, "Request approved successfully",
                            Toast.LENGTH_LONG)
                else AppUtils.showToast(this, "Request rejected successfully",
                        Toast.LENGTH_LONG)
                // Relies on buildActionParams having stored removedRequestId before the call
                // started.
                removeRequestAndRefresh()
                dismissProgress()
            }
            // On failure the row stays in the list and removedRequestId keeps its value until a
            // later success.
            RequestStatus.ERROR -> {
                dismissProgress()
                showErrorMessage(resource.data!!.error)
            }
        }
    }

    private fun buildListParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("employeerequesttypeid", employeeRequestTypeId)
        params.addProperty("offset", offset)
        params.addProperty("limit", pageLimit)
        params.addProperty("requeststatusid", requestStatusId)
        params.addProperty("requestsectionid", requestSectionId)
        params.addProperty("issnooze", false)
        params.addProperty("isarchive", false)
        params.addProperty("ismyrequest", isMyRequest)
        // Filter fields are sent only when a filter is active; otherwise the request has no date,
        // employee, office or department keys.
        if (isFilterApplied) {
            params.addProperty("fromdate", filterData!!.fromDate)
            params.addProperty("todate", filterData!!.toDate)
            // Each id is appended with a trailing comma, and that comma is cut off below. For
            // example ids "4" and "7" become "4,7," and then "4,7".
            val employeeIds = StringBuffer()
            for (id in filterData!!.employeeIds!!) {
                employeeIds.append(id + ",")
            }
            val officeAddressids = StringBuffer()
            for (id in filterData!!.locationIds!!) {
                officeAddressids.append(id + ",")
            }
            val departmentids = StringBuffer()
            for (id in filterData!!.departmentIds!!) {
                departmentids.append(id + ",")
            }
            // An empty id list is sent as an explicit JSON null, not an empty string, because
            // substring(0, -1) on an empty buffer would throw.
            if (filterData!!.employeeIds!!.isEmpty()) {
                params.add("employeeids", null)
            } else {
                params.addProperty("employeeids", employeeIds.substring(0, employeeIds.length - 1))
            }
            if (filterData!!.locationIds!!.isEmpty()) {
                params.add("officeaddressids", null)
            } else {
                params.addProperty("officeaddressids",
                        officeAddressids.substring(0, officeAddressids.length - 1))
            }
            if (filterData!!.departmentIds!!.isEmpty()) {
                params.add("departmentids", null)
            } else {
                params.addProperty("departmentids", departmentids.substring(0, departmentids.length - 1))
            }
        }
        Log.d("req-declarationList", params.toString())
        return params
    }

    private fun buildActionParams(
            requestData: PayrollEmpRequestListData,
            requestStatus: Int
    ): JsonObject {
        val params = JsonObject()
        // The id is stored here, before the call is made, so handleActionResult knows which row to
        // remove on success.
        removedRequestId = requestData.requestId
        params.addProperty("requestid", requestData.requestId)
        // No per-line approve or reject ids and no message are sent; the action applies to the
        // whole request.
        params.add("approveddecsubmissiondetailsids", null)
        params.add("rejecteddecsubmissiondetailsids", null)
        params.addProperty("actionid", requestStatus)
        params.add("message", null)
        params.addProperty("declarationtypeid", requestData.declarationTypeId)
        Log.d("req-submission", params.toString())
        return params
    }

    private fun dismissProgress() {
        // Only the most recently shown dialog is referenced, because showProgress replaces
        // progressDialog on each LOADING.
        if (progressDialog != null)
            progressDialog!!.dismiss()

    }

    // Blocking loading dialog shown while a request is running
    private fun showProgress() {
        // Not cancelable, so it stays until dismissProgress runs on SUCCESS or ERROR.
        progressDialog = MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .content(R.string.please_wait)
                .cancelable(false)
                .progress(true, 0)
                .show()
    }

    /**
     * The header layout is visible only in this error state; the empty state hides it, and the
     * list state leaves it unchanged.
     */
    private fun showErrorState() {
        binding.recyclerView.setVisibility(View.GONE)
        binding.scrollView.setVisibility(View.GONE)
        binding.headerLayout.setVisibility(View.VISIBLE)
        binding.contentBinding.container.setVisibility(View.GONE)
    }

    private fun showEmptyState() {
        // The label is replaced only for others' requests with requestStatusId 1 when
        // FormState.category is the string "9" or "8"; otherwise the layout's existing text is
        // shown.
        if (!isMyRequest && requestStatusId == 1) {
            val formState = FormState
            if (formState.category == "9" || formState.category == "8") {
                binding.contentBinding.labelText.setText("No requests are pending")
            }
        }
        binding.recyclerView.setVisibility(View.GONE)
        binding.scrollView.setVisibility(View.GONE)
        binding.headerLayout.setVisibility(View.GONE)
        binding.contentBinding.container.setVisibility(View.VISIBLE)
    }

    private fun showListState() {
        binding.recyclerView.setVisibility(View.VISIBLE)
        binding.scrollView.setVisibility(View.GONE)
        binding.contentBinding.container.setVisibility(View.GONE)
    }

    private fun showErrorMessage(error: ApiError) {

        // message must be non-null here, or the !! throws.
        AppUtils.showSnackbar(binding.root, error.message!!, Snackbar.LENGTH_LONG,
                ContextCompat.getColor(this, R.color.errorSnack))
        // An error number of exactly "15" also logs the user out through SessionManager, right
        // after the snackbar.
        if (error.number == "15") {
            doLogout.logout()
        }
    }

    private fun trackScreenView() {

        // Spaces are replaced before lowercasing. For example displayName "Tax Proof" with
        // requestStatusId 1 gives "request-pending-tax-proof", and any other status id gives
        // "processed" in its place.
        val displayNameI = displayName.replace(" ", "-")
        val requestStatusViewable = if (requestStatusId == 1)
            "pending"
        else
            "processed"
        analyticsViewModel.beacon(
                "hris",
                "request-" + requestStatusViewable + "-" + displayNameI.lowercase()
        )
    }
}
