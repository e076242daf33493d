/*
 * Shows a list of employee requests loaded through a presenter, and lets the user search, filter,
 * open and resubmit them. onCreate reads the type, module, status, section and my-request flag
 * from the launching intent, builds the JSON body with buildRequestParams and asks the presenter
 * to fetch. The presenter answers through the RequestDetailView callbacks, and showDetails appends
 * the results to arraylistEmployee, the list the adapter shows. A filter result clears that list
 * and refetches, while a detail result or the showEmptyState callback removes one entry from it.
 */
package io.hrms.ixnodor.hris.requestcenter.employees.addemployees.view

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
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.binding.ShimmerListBinding6
import app.clockin.view.RequestDetailView
import app.employee.add.EmployeeRequestPresenter
import com.google.gson.JsonObject
import app.submission.FilterDataModel
import app.text.AppUtils
import leave.model.EmployeeListModel
import request.detail.ResultItem
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FilterAndSortActivity
import com.afollestad.materialdialogs.MaterialDialog
import ui.employeerequest.adapter.RequestListAdapter
import java.util.Locale

class EmployeesRequestListActivity : AppCompatActivity(), RequestDetailView {

    private lateinit var binding: ShimmerListBinding6
    /**
     * The ViewModel is created from the provider on first access of viewModel, in trackScreenView,
     * not when the activity is constructed.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this)[BeaconViewModel::class.java] }
    private val viewModel by viewModelLazy

    /**
     * Backing list for the adapter: showDetails appends to it, removeRequest and
     * removeResubmittedRequest delete from it, and it is cleared before a filtered refetch.
     */
    private lateinit var arraylistEmployee: ArrayList<ResultItem>
    private lateinit var requestParam: JsonObject
    /**
     * The -1 defaults are what the fields keep when the launching intent lacks the matching extra.
     */
    private var requestTypeId: Int = -1
    private var moduleId: Int = -1
    private var statusId: Int = -1
    private var sectionId: Int = -1
    /**
     * Sent as "limit"; showDetails adds it to offset after each response, so offset goes from 0 to
     * 100 after the first page.
     */
    private val pageLimit = 100
    private var offset = 0
    private var totalCount = 0
    private var description: String = ""

    /**
     * When true, both filter icons stay hidden in onCreateOptionsMenu; onCreate overwrites it from
     * the intent, defaulting to false.
     */
    private var isMyRequest = true

    private lateinit var materialDialog: MaterialDialog
    private lateinit var presenter: EmployeeRequestPresenter
    private lateinit var adapter: RequestListAdapter
    private lateinit var doLogout: SessionManager

    private lateinit var linearLayoutManager: LinearLayoutManager
    private var searchView: SearchView? = null
    private var searchMenuItem: MenuItem? = null
    private var clearFilterMenuItem: MenuItem? = null
    private var filterMenuItem: MenuItem? = null
    private var filterActiveMenuItem: MenuItem? = null
    /**
     * Together with filterModel, it decides whether buildRequestParams adds date and id filters
     * and which filter icon is visible.
     */
    private var filterApplied: Boolean = false
    private var filterModel: FilterDataModel? = null
    /**
     * -1 means no resubmit is pending; buildRejectParams sets it and removeResubmittedRequest
     * resets it after removing the matching row.
     */
    private var rejectedRequestId = -1

    /**
     * These codes let onActivityResult tell a return from the detail screen from a return from the
     * filter screen.
     */
    private val detailsRequestCode = 1
    private val filterRequestCode = 2

    private var displayName = ""

    // analytics event
    private fun trackScreenView() {
        // For example, displayName "New Hire" with statusId 1 sends "request-pending-new-hire";
        // any other status gives "processed".
        val name = displayName.replace(" ","-",false)
        val pendingOrPrcoessed = if (statusId == 1) "pending" else "processed"
        viewModel.beacon("hris","request-$pendingOrPrcoessed-${name.lowercase(Locale.getDefault())}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShimmerListBinding6.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
        }
        description = intent.getStringExtra("description") ?: ""
        arraylistEmployee = ArrayList<ResultItem>()
        presenter = EmployeeRequestPresenter(this)
        adapter = RequestListAdapter(this)
        doLogout = SessionManager(this)
        linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter

        // Each extra falls back to the field's current value, so a missing one stays -1.
        requestTypeId = intent.getIntExtra("employeerequesttypeid", requestTypeId)
        moduleId = intent.getIntExtra("requestmoduleid", moduleId)
        statusId = intent.getIntExtra("requeststatusid", statusId)
        sectionId = intent.getIntExtra("requestsectionid", sectionId)
        isMyRequest = intent.getBooleanExtra("ismyrequest",false)
        displayName = intent.getStringExtra("displayName") ?: ""
        supportActionBar!!.run { title = displayName }
        // Tracking reads displayName and statusId, so it must run after both are taken from the
        // intent.
        trackScreenView()
        // The first fetch goes out with offset 0 and no filter.
        presenter.fetchRequests(buildRequestParams(), description, requestTypeId)
        setAdapterListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.request_list_menu, menu)
        searchMenuItem = menu!!.findItem(R.id.action_search)
        clearFilterMenuItem = menu.findItem(R.id.action_clear_filter)
        filterMenuItem = menu.findItem(R.id.action_filter)
        filterActiveMenuItem = menu.findItem(R.id.action_filter_active)
        // The clear-filter item is hidden every time the menu is built.
        clearFilterMenuItem!!.isVisible = false
        // The plain and "active" filter icons are mutually exclusive, and both are hidden for the
        // user's own requests.
        filterMenuItem!!.isVisible = !isMyRequest && !filterApplied
        filterActiveMenuItem!!.isVisible = !isMyRequest && filterApplied
        searchView = searchMenuItem!!.actionView as SearchView
        searchView!!.queryHint = "Search by employee names"

        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling; filtering is
            // driven by text changes instead.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Filtering runs through the adapter's Filter over the items already loaded, with no
            // new fetch.
            override fun onQueryTextChange(newText: String): Boolean {
                val isEmptyText = TextUtils.isEmpty(newText)
                if(isEmptyText){
                    adapter.filter.filter("")
                }else{
                    adapter.filter.filter(newText)
                }
                return true
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both filter icons open the same screen; every item, including home, still reaches the
        // superclass.
        when (item.itemId) {
            R.id.action_filter -> {
                openFilter()
            }
            R.id.action_filter_active -> {
                openFilter()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openFilter() {
        val intent = Intent(this, FilterAndSortActivity::class.java)
        // The current filter is passed only while one is applied, so the filter screen receives
        // the previous selection.
        if (filterApplied) {
            filterModel?.let { intent.putExtra("filter", it) }
        }
        startActivityForResult(intent, filterRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == detailsRequestCode) {
                data!!.run {
                    // A missing id gives -1, which matches no row, so the list is only refreshed.
                    val requestId = getIntExtra("requestid",-1)
                    removeRequest(requestId)
                }
            } else if (requestCode == filterRequestCode) {
                // If the extra is absent, the current flag is kept.
                filterApplied = data!!.getBooleanExtra("isFilter", filterApplied)
                filterModel = data.getParcelableExtra("filterDataModel")
                // Clearing the list and offset makes the filtered fetch start from the first page
                // and replace the list, since showDetails only appends.
                arraylistEmployee.clear()
                offset = 0

                presenter.fetchRequests(
                    buildRequestParams(),
                    description,
                    requestTypeId
                )
            }
        }
    }

    /**
     * Removes the first row whose requestId equals the given id, and shows the empty state if that
     * leaves the list empty.
     */
    fun removeRequest(requestId: Int) {
        var i = 0
        while (i < arraylistEmployee.size) {
            if (arraylistEmployee[i].requestId.toInt() == requestId) {
                arraylistEmployee.removeAt(i)
                if (arraylistEmployee.isEmpty()) {
                    onSubmitted()
                }
                break
            }
            i++
        }
        // The search action view is collapsed before the adapter is reset with the updated list.
        searchMenuItem!!.collapseActionView()
        adapter.setItems(arraylistEmployee)
        adapter.notifyDataSetChanged()
    }

    fun showResubmitDialog(data: ResultItem, action: Int) {
        val builder = AlertDialog.Builder(this)
        // Only action 4 gets a message and a positive button; any other action shows a dialog with
        // just "No".
        when (action) {
            4 -> {
                builder.setMessage("Do you want to Resubmit?")
                builder.setPositiveButton("Yes") { _, _ ->
                    presenter.performRequest(buildRejectParams(data), 4)
                }
            }
        }
        builder.setNegativeButton("No") { _, _ ->
        }

        val alertDialog = builder.create()
        // Button colours are set in the show listener, because AlertDialog buttons are only
        // available once the dialog is shown.
        alertDialog.setOnShowListener {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.default_text_color))
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.default_text_color))
        }

        alertDialog.show()
    }

    override fun showEmptyState() {
        // Drops the row recorded in rejectedRequestId before showing the toast.
        removeResubmittedRequest()
        AppUtils.showToast(this, "Request resubmit", Toast.LENGTH_LONG)
    }

    override fun hideProgress() {
        // Relies on showProgress having assigned materialDialog first.
        materialDialog.dismiss()
    }

    override fun showProgress() {
        // Each call builds and shows a new indeterminate dialog and replaces the stored reference.
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.loading)
            .progress(true, 0)
            .show()
    }

    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Error code "15" also logs the user out and redirects through SessionManager.
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    override fun showDetails(model: EmployeeListModel) {
        // Results are appended, not replaced, so callers that need a fresh list clear it first, as
        // the filter branch does.
        arraylistEmployee.addAll(model.result)
        adapter.setItems(arraylistEmployee)
        // This counts rows held locally, not a total reported by the server.
        totalCount = arraylistEmployee.size
        offset += pageLimit
        adapter.notifyDataSetChanged()
        showList()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onSubmitted() {
        // Hides the list, scroll view and header and shows the empty-state layout; it is called
        // when removals empty the list.
        binding.recyclerView.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.headerLayout.visibility = View.GONE
        binding.emptyState.root.visibility = View.VISIBLE
    }

    /**
     * Unlike onSubmitted, this leaves headerLayout's visibility unchanged.
     */
    fun showList() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
        binding.emptyState.root.visibility = View.GONE
    }

    fun buildRequestParams(): JsonObject {
        // A fresh JsonObject is built each call, so values from an earlier filter do not carry
        // over.
        requestParam = JsonObject()
        requestParam.addProperty("employeerequesttypeid", requestTypeId)
        requestParam.addProperty("offset", offset)
        requestParam.addProperty("limit", pageLimit)
        requestParam.addProperty("requeststatusid", statusId)
        requestParam.addProperty("requestsectionid", sectionId)
        // Snoozed and archived requests are always requested as false.
        requestParam.addProperty("issnooze", false)
        requestParam.addProperty("isarchive", false)
        requestParam.addProperty("ismyrequest",isMyRequest)
        // With a filter applied, filterModel and all three of its id lists must be non-null.
        if (filterApplied) {
            requestParam.addProperty("fromdate", filterModel!!.fromDate)
            requestParam.addProperty("todate", filterModel!!.toDate)

            val employeeIds = filterModel!!.employeeIds!!
            // Each id is followed by a comma, which the substring below strips, so ids 3 and 7
            // become "3,7".
            val sb = StringBuffer()
            employeeIds.forEach { item ->
                sb.append(item + ",")
            }
            val locationIds = filterModel!!.locationIds!!
            val locIds = StringBuffer()
            locationIds.forEach { item ->
                locIds.append(item + ",")
            }
            val departmentIds = filterModel!!.departmentIds!!
            val sbDept = StringBuffer()
            departmentIds.forEach { item ->
                sbDept.append(item + ",")
            }

            // An empty list is sent as an explicit JSON null for the key instead of omitting it.
            if (filterModel!!.employeeIds!!.isEmpty()) {
                requestParam.add("employeeids",null)
            } else {
                requestParam.addProperty("employeeids", sb.substring(0, sb.length - 1))
            }

            if (filterModel!!.locationIds!!.isEmpty()) {
                requestParam.add("officeaddressids",null)
            } else {
                requestParam.addProperty("officeaddressids", locIds.substring(0, locIds.length - 1))
            }

            if (filterModel!!.departmentIds!!.isEmpty()) {
                requestParam.add("departmentids",null)
            } else {
                requestParam.addProperty("departmentids", sbDept.substring(0, sbDept.length - 1))
            }
        }
        return requestParam
    }

    fun buildRejectParams(data: ResultItem): JsonObject {
        val requestParam = JsonObject()
        // The id is stored as a side effect so removeResubmittedRequest can find the row once the
        // presenter reports back.
        rejectedRequestId = data.requestId.toInt()
        requestParam.addProperty("requestid", data.requestId)
        // Status 4 and the message "Rejected" are fixed for every call.
        requestParam.addProperty("requeststatusid", 4)
        requestParam.addProperty("actionermessage", "Rejected")
        requestParam.addProperty("employeerequesttypeid", data.employeeRequestTypeId)
        Log.d("req-department", requestParam.toString())
        return requestParam
    }

    fun setAdapterListeners() {
        adapter.setItemClickListener(object : RequestListAdapter.OnItemClickListener {
            override fun onItemClick(data: ResultItem) {
                // Opened with detailsRequestCode, so a RESULT_OK carrying "requestid" removes that
                // row in onActivityResult.
                val intent = Intent(this@EmployeesRequestListActivity, AddEmployeeActivity::class.java)
                intent.putExtra("requestId",data.requestId.toInt())
                intent.putExtra("employeeId",data.employeeId.toInt())
                intent.putExtra("requeststatusId",data.requestStatusId.toInt())
                intent.putExtra("employeerequesttypeId",data.employeeRequestTypeId.toInt())
                intent.putExtra("displayName",displayName)
                intent.putExtra("requestmoduleid",moduleId)
                startActivityForResult(intent,detailsRequestCode)
                overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }

            override fun onActionClick(data: ResultItem, action: Int) {
                // Only action 4 is handled; other action codes from the adapter do nothing.
                when (action) {
                    4 -> {
                        showResubmitDialog(data, 4)
                    }
                }
            }
        })
    }

    /**
     * Works like removeRequest but matches rejectedRequestId, resets it only on a match, and
     * leaves the search view as it is.
     */
    fun removeResubmittedRequest() {
        var i = 0
        while (i < arraylistEmployee.size) {
            if (arraylistEmployee[i].requestId.toInt() == rejectedRequestId) {
                arraylistEmployee.removeAt(i)
                if (arraylistEmployee.isEmpty()) {
                    onSubmitted()
                }
                rejectedRequestId = -1
                break
            }
            i++
        }
        adapter.setItems(arraylistEmployee)
        adapter.notifyDataSetChanged()
    }
}
