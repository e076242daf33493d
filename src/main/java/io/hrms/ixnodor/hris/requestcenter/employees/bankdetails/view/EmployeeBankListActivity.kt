/*
 * Shows a list of bank-detail requests and lets the user search it, filter it, open a request's
 * details, or approve, reject, cancel or revoke a request. onCreate reads the list settings from
 * the launching intent, builds the query body and asks the presenter for the rows. Results come
 * back through the LeaveDataCallback methods: onFinish opens the loading dialog, hideProgress
 * closes it, onDetailResponse fills the list and onError reports failures. An action first records
 * the row's id in pendingRequestId through a param builder, and onMessage or onCancel later
 * removes that row. Results from the detail screen drop a row, and results from the filter screen
 * rebuild the query and fetch again.
 */
package io.hrms.ixnodor.hris.requestcenter.employees.bankdetails.view

import android.widget.Toast
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter6.BankRequestAdapter
import app.beacon2.BeaconViewModel
import leave.callback.LeaveDataCallback
import com.afollestad.materialdialogs.MaterialDialog
import app.binding.ShimmerListBinding2
import app.submission.FilterDataModel
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FilterAndSortActivity
import java.util.Locale
import request.detail.ResultItem
import request.detail.ResultItemsResponse
import com.google.gson.JsonObject
import request.presenter.RequestPresenter2 as RequestPresenter
import app.approval2.SessionManager
import app.text.AppUtils

class EmployeeBankListActivity : AppCompatActivity(), LeaveDataCallback {
    private lateinit var employeeList: ArrayList<ResultItem>
    private lateinit var loadingDialog: MaterialDialog
    private lateinit var presenter: RequestPresenter
    private lateinit var adapter: BankRequestAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var requestParams: JsonObject
    /**
     * These ids keep -1 when the launching intent lacks the matching extra, and they are sent in
     * every fetch body.
     */
    private var employeeRequestTypeId = -1
    private var requestModuleId = -1
    private var requestStatusId = -1
    private var requestSectionId = -1
    private lateinit var searchView: SearchView
    /**
     * Sent as the paging window of every fetch; offset is never changed here, so each fetch asks
     * for the first 100 rows.
     */
    private val pageLimit = 100
    private var offset = 0
    private var employeeCount = 0
    private var description = ""
    private var isMyRequest = true
    /**
     * Row id waiting on a status change; the param builders set it, and
     * removePendingRequestAndRefresh clears it back to -1 once the row is removed.
     */
    private var pendingRequestId = -1
    /**
     * Request codes that onActivityResult uses to tell a detail-screen result from a filter-screen
     * result.
     */
    private val REQUEST_DETAILS_CODE = 1
    private val REQUEST_FILTER_CODE = 2
    private var searchMenuItem: MenuItem? = null
    private var hiddenMenuItem: MenuItem? = null
    private var filterMenuItem: MenuItem? = null
    private var clearFilterMenuItem: MenuItem? = null
    /**
     * filterModel is only read while isFilterApplied is true, and both are updated together from
     * the filter screen's result.
     */
    private var filterModel: FilterDataModel? = null
    private var isFilterApplied = false
    private lateinit var logoutHandler: SessionManager
    /**
     * Created on first use; trackScreenView in onCreate is the only caller here.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }
    private var displayName = ""

    private lateinit var binding: ShimmerListBinding2

    /**
     * The current filter is passed only when one is active, so the filter screen can open with it
     * preset.
     */
    private fun openFilter() {
        val intent = Intent(this, FilterAndSortActivity::class.java)
        if (isFilterApplied) {
            intent.putExtra("filter", filterModel)
        }
        startActivityForResult(intent, this.REQUEST_FILTER_CODE)
    }

    /**
     * For example, displayName "Bank Details" with requestStatusId 1 gives the event
     * "request-pending-bank-details"; any status other than 1 is reported as "processed".
     */
    private fun trackScreenView() {
        val eventField = displayName.replace(" ", "-") // Replace blank space with "-" value
        val requestStatusName = if (requestStatusId == 1) "pending" else "processed"
        viewModel.beacon("hris", "request-" + requestStatusName + "-" + eventField.lowercase(Locale.getDefault())) // Report screen view
    }

    /**
     * A tapped row opens BankDetailsActivity with that row's ids, and its result returns to
     * onActivityResult under REQUEST_DETAILS_CODE. Action types 2 to 5 go to the confirmation
     * dialog, and any other type is ignored.
     */
    fun setAdapterListeners() {
        adapter.setOnItemClickListener(object : BankRequestAdapter.OnItemClickListener {
            override fun onItemClicked(data: ResultItem) {
                val intent = Intent(this@EmployeeBankListActivity, BankDetailsActivity::class.java)
                intent.putExtra("requestId", data.requestId.toInt())
                intent.putExtra("requeststatusId", data.requestStatusId.toInt())
                intent.putExtra("employeerequesttypeId", data.employeeRequestTypeId.toInt())
                intent.putExtra("displayName", displayName)
                intent.putExtra("requestmoduleid", requestModuleId)
                startActivityForResult(intent, REQUEST_DETAILS_CODE)
            }

            override fun onActionClicked(data: ResultItem, actionType: Int) {
                when (actionType) {
                    2 -> {
                        showActionConfirmation(data, 2)
                    }

                    3 -> {
                        showActionConfirmation(data, 3)
                    }

                    4 -> {
                        showActionConfirmation(data, 4)
                    }

                    5 -> {
                        showActionConfirmation(data, 5)
                    }
                }
            }

        })
    }

    /**
     * Removes the first row whose id matches pendingRequestId. The break is required because the
     * loop range is fixed at the start, so continuing after removeAt would index past the shrunken
     * list. If no row matches, the list is left as it is but the adapter is still refreshed. An
     * emptied list switches to the placeholder through onRetry.
     */
    fun removePendingRequestAndRefresh() {
        for (i in 0 until employeeList.size) {
            if (employeeList.get(i).requestId.toInt() == pendingRequestId) {
                employeeList.removeAt(i)
                if (employeeList.isEmpty()) {
                    onRetry()
                }
                pendingRequestId = -1
                break
            }
        }
        adapter.updateItems(employeeList)
        adapter.notifyDataSetChanged()
    }

    /**
     * Works like removePendingRequestAndRefresh, but the id comes from the detail screen and
     * pendingRequestId is not touched. The search view is collapsed before the refresh. The !!
     * assumes the options menu has already been created.
     */
    fun removeRequestById(requestId: Int) {
        for (i in 0 until employeeList.size) {
            if (employeeList.get(i).requestId.toInt() == requestId) {
                employeeList.removeAt(i)
                if (employeeList.isEmpty()) {
                    onRetry()
                }
                break
            }
        }
        searchMenuItem!!.collapseActionView()
        adapter.updateItems(employeeList)
        adapter.notifyDataSetChanged()
    }

    /**
     * Type 2 approves through sendRequest with the approve body, while types 3, 4 and 5 go through
     * showActionDialog with that number as the new status id. The builders run only inside the Yes
     * handlers, so pendingRequestId is set only when the user confirms. For any other type the
     * dialog has only the No button.
     */
    fun showActionConfirmation(data: ResultItem, actionType: Int) {
        val builder = AlertDialog.Builder(this)
        if (actionType == 2) {
            builder.setMessage("Do you want to Approve?")
            builder.setPositiveButton("Yes") { dialog, which ->
                presenter.sendRequest(buildApproveParams(data))
            }
        }

        if (actionType == 4) {
            builder.setMessage("Do you want to Reject?")
            builder.setPositiveButton("Yes") { dialog, which ->
                presenter.showActionDialog(buildStatusUpdateParams(data, 4), 4)
            }

        }
        if (actionType == 5) {
            builder.setMessage("Do you want to Cancel?")
            builder.setPositiveButton("Yes") { dialog, which ->
                presenter.showActionDialog(buildStatusUpdateParams(data, 5), 5)
            }
        }
        if (actionType == 3) {
            builder.setMessage("Do you want to Revoke?")
            builder.setPositiveButton("Yes") { dialog, which ->
                presenter.showActionDialog(buildStatusUpdateParams(data, 3), 3)
            }
        }
        builder.setNegativeButton("No") { dialog, which -> }

        // Create the alert dialog
        val alertDialog = builder.create()

        // Get the alert dialog buttons reference
        alertDialog.setOnShowListener {
            // getButton returns the buttons only once the dialog is shown, which is why the colors
            // are set in the show listener.
            val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(ContextCompat.getColor(this, R.color.darkBlue))

            // Change the alert dialog negative button text color
            val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.setTextColor(ContextCompat.getColor(this, R.color.darkBlue))

        }

        alertDialog.show()
    }

    override fun onDetailResponse(model: ResultItemsResponse) {
        // Replaces the rows already held with the returned rows, then refreshes the count and the
        // adapter.
        employeeList.clear()
        employeeList.addAll(model.result)
        adapter.updateItems(employeeList)
        // The count is taken from the full list, not from the rows left after a search filter.
        employeeCount = employeeList.size
        adapter.notifyDataSetChanged()
        showList()
    }

    override fun hideProgress() {
        // Relies on onFinish having created the dialog first, since the field is lateinit.
        loadingDialog.dismiss()
    }

    /**
     * The dialog cannot be dismissed by the user, so it stays until hideProgress is called.
     */
    override fun onFinish() {
        loadingDialog = MaterialDialog
            .Builder(this)
            .title(R.string.loading_dialog)
            .content(R.string.loading_dialog_message)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun onError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Besides the toast, error number "15" logs the user out and redirects through
        // SessionManager.
        if (errorNumber.equals("15")) {
            logoutHandler.logoutAndRedirect()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onMessage(message: String) {
        // The message follows a successful action, so the row recorded in pendingRequestId is
        // removed before the toast.
        removePendingRequestAndRefresh()
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
    }

    override fun onRetry() {
        // Hides every content view and shows the placeholder; showList reverses this for the list.
        binding.recyclerView.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.placeholder.container.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_DETAILS_CODE) {
                // A missing "requestid" extra yields -1, which is passed on to removeRequestById
                // as it is.
                val requestId = data!!.getIntExtra("requestid", -1)
                removeRequestById(requestId)
            } else if (requestCode == REQUEST_FILTER_CODE) {
                // The previous filter state is kept if the result lacks "isFilter". The filter and
                // clear items swap visibility, and the fetch then runs again with the new filter
                // in its body.
                isFilterApplied = data!!.getBooleanExtra("isFilter", isFilterApplied)
                if (filterMenuItem != null)
                    filterMenuItem!!.isVisible = !isFilterApplied
                if (clearFilterMenuItem != null)
                    clearFilterMenuItem!!.isVisible = isFilterApplied
                filterModel = data!!.getParcelableExtra("filterDataModel")
                presenter.fetchRequests(buildRequestParams(), description, employeeRequestTypeId)
            }
        }
    }

    /**
     * The intent extras must be read before trackScreenView and buildRequestParams, which use
     * them, and the adapter must exist before setAdapterListeners attaches to it. The !! on
     * supportActionBar assumes the theme provides an action bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShimmerListBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        description = intent.getStringExtra("description") ?: ""
        employeeList = ArrayList<ResultItem>()
        presenter = RequestPresenter(this)
        logoutHandler = SessionManager(this)
        adapter = BankRequestAdapter(this)
        linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        employeeRequestTypeId = intent.getIntExtra("employeerequesttypeid", this.employeeRequestTypeId)
        requestModuleId = intent.getIntExtra("requestmoduleid", this.requestModuleId)
        requestStatusId = intent.getIntExtra("requeststatusid", this.requestStatusId)
        requestSectionId = intent.getIntExtra("requestsectionid", this.requestSectionId)
        isMyRequest = intent.getBooleanExtra("ismyrequest", false)
        displayName = intent.getStringExtra("displayName") ?: ""
        this.supportActionBar!!.setTitle(displayName)
        trackScreenView()
        presenter.fetchRequests(buildRequestParams(), description, employeeRequestTypeId)
        setAdapterListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.request_menu, menu)
        searchMenuItem = menu.findItem(R.id.action_search)
        hiddenMenuItem = menu.findItem(R.id.action_hidden)
        filterMenuItem = menu.findItem(R.id.action_filter)
        clearFilterMenuItem = menu.findItem(R.id.action_clearFilter)
        hiddenMenuItem!!.isVisible = false
        // The filter items are shown only for other people's requests, and exactly one of them is
        // visible, depending on whether a filter is active.
        filterMenuItem!!.isVisible = !isMyRequest && !isFilterApplied
        clearFilterMenuItem!!.isVisible = !isMyRequest && isFilterApplied

        searchView = searchMenuItem!!.actionView as SearchView
        searchView.queryHint = "Search by employee names"
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Each change in the search text filters the adapter's rows; empty text passes "" so
            // the adapter filters with an empty query. The list held by the activity is not
            // changed.
            override fun onQueryTextChange(newText: String): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter.filter("")
                } else {
                    adapter.filter.filter(newText)
                }
                return true
            }

        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both items open the same filter screen; while a filter is applied the current one is
        // handed over, and the returned result decides whether it stays.
        when (item.itemId) {
            R.id.action_filter -> {
                openFilter()
            }

            R.id.action_clearFilter -> {
                openFilter()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCancel() {
        // Handled like onMessage, removing the pending row, but the toast is always "Request
        // Approved".
        removePendingRequestAndRefresh()
        AppUtils.showToast(this, "Request Approved", Toast.LENGTH_LONG)
    }

    /**
     * Unlike onRetry, this leaves contentLayout's visibility unchanged.
     */
    fun showList() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
        binding.placeholder.container.visibility = View.GONE
    }

    /**
     * A new body is built on each call and also stored in requestParams. With a filter applied,
     * each id list is joined with commas and the trailing comma is cut off; for example, ids [3,
     * 7] become "3,7". An empty list is sent as JSON null instead. The !! calls require
     * filterModel and all three of its id lists to be non-null while isFilterApplied is true.
     */
    fun buildRequestParams(): JsonObject {
        requestParams = JsonObject()
        requestParams.addProperty("employeerequesttypeid", employeeRequestTypeId);
        requestParams.addProperty("offset", offset)
        requestParams.addProperty("limit", pageLimit)
        requestParams.addProperty("requeststatusid", requestStatusId)
        requestParams.addProperty("requestsectionid", requestSectionId)
        requestParams.addProperty("issnooze", false)
        requestParams.addProperty("isarchive", false)
        requestParams.addProperty("ismyrequest", isMyRequest)

        if (isFilterApplied) {
            requestParams.addProperty("fromdate", filterModel!!.fromDate)
            requestParams.addProperty("todate", filterModel!!.toDate)

            var employeeString = StringBuffer()
            var locationString = StringBuffer()
            var departmentString = StringBuffer()
            for (s1 in filterModel!!.employeeIds!!) {
                employeeString.append(s1 + ",")
            }
            for (s1 in filterModel!!.locationIds!!) {
                locationString.append(s1 + ",")
            }
            for (s1 in filterModel!!.departmentIds!!) {
                departmentString.append(s1 + ",")
            }

            if (filterModel!!.employeeIds!!.isEmpty()) {
                requestParams.add("employeeids", null)
            } else {
                requestParams.addProperty("employeeids", employeeString.substring(0, employeeString.length - 1))
            }
            if (filterModel!!.locationIds!!.isEmpty()) {
                requestParams.add("officeaddressids", null)
            } else {
                requestParams.addProperty("officeaddressids", locationString.substring(0, locationString.length - 1))
            }
            if (filterModel!!.departmentIds!!.isEmpty()) {
                requestParams.add("departmentids", null)
            } else {
                requestParams.addProperty("departmentids", departmentString.substring(0, departmentString.length - 1))
            }
        }
        return requestParams
    }

    /**
     * The requestStatusId parameter hides the field of the same name, so the field keeps its
     * value. Recording the row id here is what lets onMessage or onCancel find the row to remove.
     */
    fun buildStatusUpdateParams(data: ResultItem, requestStatusId: Int): JsonObject {
        val statusUpdateParams = JsonObject()
        pendingRequestId = data.requestId.toInt()
        statusUpdateParams.addProperty("requestid", data.requestId)
        statusUpdateParams.addProperty("requeststatusid", requestStatusId)
        statusUpdateParams.add("actionermessage", null)
        statusUpdateParams.addProperty("employeerequesttypeid", data.employeeRequestTypeId)
        return statusUpdateParams
    }

    /**
     * Approval uses its own body with the key "employeebankrequestid" and a null comment, and it
     * also records the row in pendingRequestId.
     */
    fun buildApproveParams(data: ResultItem): JsonObject {
        val requestParams = JsonObject()
        pendingRequestId = data.requestId.toInt()
        requestParams.addProperty("employeebankrequestid", data.requestId)
        requestParams.add("comment", null)
        Log.d("approvebank", requestParams.toString())
        return requestParams
    }
}
