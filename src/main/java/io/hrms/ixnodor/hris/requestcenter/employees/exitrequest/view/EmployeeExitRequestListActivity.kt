/*
 * Shows a searchable, filterable list of exit requests and lets the user approve one from the list
 * or open it in a detail screen. onCreate reads the list's ids from the launching intent and asks
 * ExitEmployeeLoader for rows. The rows arrive one at a time through the HolidayLoadCallback
 * methods, which append them to arraylistEmployee and push them to LeaveRequestAdapter. Approving
 * goes through showActionDialog and buildActionParams, which records the row's id in
 * pendingRemoveId so that onRetry can drop that row once the loader reports back. Results from the
 * detail and filter screens come back in onActivityResult, which either removes one row or clears
 * the list and reloads it with the new filter.
 */
package io.hrms.ixnodor.hris.requestcenter.employees.exitrequest.view

import app.leave.adapter.LeaveRequestAdapter
import android.app.Activity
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
import app.holiday.callback.HolidayLoadCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.binding.EmployeeExitRequestListBinding
import app.submission.FilterDataModel
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FilterAndSortActivity
import java.util.Locale
import employee.exit.EmployeeExitRequestListModel
import exitrequest.ExitEmployeeLoader
import app.approval2.SessionManager
import app.text.AppUtils

/**
 * Serves as the loader's callback, so the loader drives the progress dialog, row delivery, the
 * empty state, errors and approval success through the overrides below.
 */
class EmployeeExitRequestListActivity : AppCompatActivity(), HolidayLoadCallback {


    private lateinit var materialDialog: MaterialDialog
    private lateinit var arraylistEmployee: ArrayList<EmployeeExitRequestListModel>
    private lateinit var presenter: ExitEmployeeLoader
    private lateinit var adapter: LeaveRequestAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var doLogout: SessionManager
    private lateinit var requestParam: JsonObject
    private var searchView: SearchView? = null
    /**
     * Grows by one for each row delivered to onHolidayData and is sent as the "offset" request
     * field; it is reset to 0 only before a filtered reload.
     */
    private var offset = 0
    /**
     * Mirrors the list size after each delivered row.
     */
    private var totalCount = 0
    private var searchMenuItem: MenuItem? = null
    private var clearMenuItem: MenuItem? = null
    private var filterMenuItem: MenuItem? = null
    private var filterActiveMenuItem: MenuItem? = null
    private var filterModel: FilterDataModel? = null
    private var isFilterApplied = false
    private lateinit var binding: EmployeeExitRequestListBinding
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    /**
     * These four ids come from the launching intent; when an extra is absent, -1 stays and is sent
     * as is in the request body.
     */
    private var employeeRequestTypeId: Int = -1
    private var requestModuleId: Int = -1
    private var requestStatusId: Int = -1
    private var requestSectionId: Int = -1
    /**
     * Page size sent as "limit" with every list request.
     */
    private val limit = 100
    private var isMyRequest: Boolean = true
    /**
     * Id of the row awaiting approval; -1 means none is pending.
     */
    private var pendingRemoveId = -1
    /**
     * These codes tell onActivityResult whether a result came from the detail screen or the filter
     * screen.
     */
    private val detailRequestCode = 1
    private val filterRequestCode = 2
    private var displayName = ""

    /**
     * The current filter is handed over only when one is applied, so otherwise the filter screen
     * gets no "filter" extra; its result arrives under filterRequestCode.
     */
    private fun openFilter() {
        val intent = Intent(this, FilterAndSortActivity::class.java)
        if (isFilterApplied && filterModel != null) {
            intent.putExtra("filter", filterModel)
        }
        startActivityForResult(intent, filterRequestCode)
    }


    // Reports which request list screen is shown
    private fun trackScreen() {

        // For example, displayName "Exit Request" with requestStatusId 1 yields the event name
        // "request-pending-exit-request"; any status other than 1 becomes "processed".
        val workflowText = displayName.replace(" ", "-")
        val screenText: String = when (requestStatusId) {
            1 -> "pending"
            else -> "processed"
        }

        viewModel.beacon("hris", "request-$screenText-${workflowText.lowercase(Locale.getDefault())}")
    }

    /**
     * Wires row taps to the detail screen and the row action to the approval dialog; only action
     * position 2 does anything, and other positions are ignored.
     */
    fun setAdapterListener() {
        adapter.setOnItemClickListener(object : LeaveRequestAdapter.OnItemClickListener {
            override fun onItemSelected(data: EmployeeExitRequestListModel) {
                val intent = Intent(this@EmployeeExitRequestListActivity, EmployeeExitRequestActivity::class.java)
                intent.putExtra("requeststatusid", requestStatusId)
                intent.putExtra("exitrequestid", data.exitRequestId )
                intent.putExtra("ismyrequest", isMyRequest)
                intent.putExtra("displayName", displayName)
                intent.putExtra("employeerequesttypeid", employeeRequestTypeId)
                intent.putExtra("requestmoduleid", requestModuleId)
                // Started for a result, so a RESULT_OK carrying a "requestid" extra makes
                // onActivityResult remove the handled row.
                startActivityForResult(intent, detailRequestCode)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

            }

            override fun onActionSelected(
                data: EmployeeExitRequestListModel,
                position: Int
            ) {
                if (position == 2) {
                    showActionDialog(data, 2)
                }
            }
        })
    }


    /**
     * Runs after the loader reports a successful approval through onRetry and looks for the id
     * saved by buildActionParams, so that call must come first. If no row matches, the list is
     * left unchanged, but the adapter is still refreshed.
     */
    fun removeApprovedEmployee() {
        for (index in 0 until arraylistEmployee.size) {
            if (arraylistEmployee[index].exitRequestId == pendingRemoveId) {
                // Removing inside the index loop works only because the loop breaks right after.
                arraylistEmployee.removeAt(index)
                if (arraylistEmployee.isEmpty()) {
                    onNoData()
                }
                // Reset so that a later success callback cannot remove another row with the same
                // id.
                pendingRemoveId = -1
                break
            }
        }
        adapter.replaceItems(arraylistEmployee)
        adapter.notifyDataSetChanged()
    }

    /**
     * Removes the row a detail screen reported as handled; an id of -1, or one not in the list,
     * changes nothing.
     */
    fun removeEmployeeById(id: Int) {
        for (index in 0 until arraylistEmployee.size) {
            if (arraylistEmployee[index].exitRequestId == id) {
                arraylistEmployee.removeAt(index)
                if (arraylistEmployee.isEmpty()) {
                    onNoData()
                }
                break
            }
        }
        // Needs onCreateOptionsMenu to have set searchMenuItem first, since it is asserted
        // non-null here.
        searchMenuItem!!.collapseActionView()
        adapter.replaceItems(arraylistEmployee)
        adapter.notifyDataSetChanged()
    }

    /**
     * Only position 2 gets a message and a Yes button; any other position shows a dialog with just
     * No.
     */
    fun showActionDialog(data: EmployeeExitRequestListModel, position: Int) {
        val builder = AlertDialog.Builder(this)
        if (position == 2) {
            builder.setMessage("Do you want to Approve?")
            // Approval is sent with action id 2; building the params also stores the row id that
            // onRetry later removes.
            builder.setPositiveButton("Yes") { dialog, which ->
                presenter.runRequest(buildActionParams(data, 2), 2)
            }
        }
        builder.setNegativeButton("No") { dialog, which -> }

        val alertDialog = builder.create()

        alertDialog.setOnShowListener { dialog ->
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this@EmployeeExitRequestListActivity, R.color.colorPrimary))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this@EmployeeExitRequestListActivity, R.color.colorPrimary))
        }

        // Show the alert dialog
        alertDialog.show()
    }

    // add a loaded exit request to the list
    override fun onHolidayData(model: EmployeeExitRequestListModel) {
        // After each single row, the whole list is handed to the adapter again and the list view
        // is shown.
        arraylistEmployee.add(model)
        adapter.replaceItems(arraylistEmployee)
        totalCount = arraylistEmployee.size
        offset += 1
        adapter.notifyDataSetChanged()
        showList()
    }

    /**
     * onLoadStart dismisses the progress dialog and onLoadFinish creates and shows it; because
     * materialDialog is lateinit, onLoadFinish must have run before this dismiss.
     */
    override fun onLoadStart() {
        materialDialog.dismiss()
    }

    /**
     * The dialog is indeterminate and cannot be cancelled, so it stays up until onLoadStart
     * dismisses it.
     */
    override fun onLoadFinish() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.drawable.progress_animation)
                .content(R.string.loading_content)
                .cancelable(false)
                .progress(true, 0)
                .show()
    }

    override fun onError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Every error is shown as a toast; only error number "15" also logs the user out and
        // redirects.
        if (errorNumber.equals("15")) {
            doLogout.logoutAndRedirect()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Hides the list, loading and header areas and shows the empty view; it is called by the
     * loader and also when the last row is removed locally.
     */
    override fun onNoData() {
        binding.recyclerView.visibility = View.GONE
        binding.loadingLayout.visibility = View.GONE
        binding.headerLayout.visibility = View.GONE
        binding.noDataLayout.noDataView.visibility = View.VISIBLE
    }

    /**
     * Only RESULT_OK results are handled, and data is asserted non-null for both request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == detailRequestCode) {
                removeEmployeeById(data!!.getIntExtra("requestid", -1))
            } else if (requestCode == filterRequestCode) {
                // A missing "isFilter" extra keeps the current state; the two filter icons are
                // then swapped to match it.
                isFilterApplied = data!!.getBooleanExtra("isFilter", isFilterApplied)
                filterMenuItem?.setVisible(!isFilterApplied)
                filterActiveMenuItem?.setVisible(isFilterApplied)
                filterModel = data.getParcelableExtra<FilterDataModel>("filterDataModel")
                // The list is cleared and the offset reset before reloading, so filtered rows
                // start from offset 0 instead of being added to the old ones.
                arraylistEmployee.clear()
                offset = 0
                presenter.loadExitEmployees(buildRequestParams())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmployeeExitRequestListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        arraylistEmployee = ArrayList()
        // The loader gets this activity as its callback, so its results come back through the
        // overrides here.
        presenter = ExitEmployeeLoader(this)
        adapter = LeaveRequestAdapter(this)
        doLogout = SessionManager(this)

        linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        binding.recyclerView.setAdapter(adapter)

        employeeRequestTypeId = intent.getIntExtra("employeerequesttypeid", employeeRequestTypeId)
        requestModuleId = intent.getIntExtra("requestmoduleid", requestModuleId)
        requestStatusId = intent.getIntExtra("requeststatusid", requestStatusId)
        requestSectionId = intent.getIntExtra("requestsectionid", requestSectionId)
        // Unlike the ids, a missing "ismyrequest" extra means false, which lets the filter icons
        // show in the menu.
        isMyRequest = intent.getBooleanExtra("ismyrequest", false)
        displayName = intent.getStringExtra("displayName") ?: ""

        supportActionBar!!.setTitle(displayName)
        trackScreen()
        // The first load uses offset 0 and no filter.
        presenter.loadExitEmployees(buildRequestParams())
        setAdapterListener()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.upcoming_requests_filter, menu)
        searchMenuItem = menu.findItem(R.id.menu_search)
        clearMenuItem = menu.findItem(R.id.menu_clear)
        filterMenuItem = menu.findItem(R.id.menu_filter)
        filterActiveMenuItem = menu.findItem(R.id.menu_filter_active)

        clearMenuItem!!.setVisible(false)
        // Filter icons appear only for lists that are not the user's own requests; which of the
        // two shows depends on whether a filter is applied.
        filterMenuItem!!.setVisible(!isMyRequest && !isFilterApplied)
        filterActiveMenuItem!!.setVisible(!isMyRequest && isFilterApplied)
        searchView = searchMenuItem!!.actionView as SearchView

        searchView!!.setQueryHint("Search by employee names")
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit to the default SearchView handling.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Both branches pass the text to the adapter's filter, and an empty query is
                // passed as ""; returning true marks the change as handled.
                if (TextUtils.isEmpty(newText)) {
                    adapter.getFilter().filter("")
                } else {
                    adapter.getFilter().filter(newText)
                }
                return true
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        /// Handle presses on the action bar items
        when (item.getItemId()) {
            R.id.menu_filter -> openFilter()
            R.id.menu_filter_active -> openFilter()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called by the loader after an approval succeeds; it removes the row saved in pendingRemoveId
     * and confirms with a toast.
     */
    override fun onRetry() {
        removeApprovedEmployee()
        AppUtils.showToast(this, "Exit request approved", Toast.LENGTH_LONG)
    }

    /**
     * Leaves headerLayout as it is, so a header hidden by onNoData stays hidden.
     */
    fun showList() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.GONE
        binding.noDataLayout.noDataView.visibility = View.GONE
    }

    /**
     * Builds a new body on each call from the current fields; snooze and archive are always sent
     * as false.
     */
    fun buildRequestParams(): JsonObject {
        requestParam = JsonObject()
        requestParam.addProperty("employeerequesttypeid", employeeRequestTypeId)
        requestParam.addProperty("offset", offset)
        requestParam.addProperty("limit", limit)
        requestParam.addProperty("requeststatusid", requestStatusId)
        requestParam.addProperty("requestsectionid", requestSectionId)
        requestParam.addProperty("issnooze", false)
        requestParam.addProperty("isarchive", false)
        requestParam.addProperty("ismyrequest", isMyRequest)
        // filterModel and its three id lists must be non-null whenever a filter is applied,
        // because all of them are asserted.
        if (isFilterApplied) {
            requestParam.addProperty("fromdate", filterModel!!.fromDate)
            requestParam.addProperty("todate", filterModel!!.toDate)

            // Each id is appended with a trailing comma, which the substring calls below strip:
            // ids 4 and 9 give "4,9," and then "4,9".
            val employeeIds = StringBuffer()
            filterModel!!.employeeIds!!.forEach { employeeIds.append(it + ",") }

            val locationIds = StringBuffer()
            filterModel!!.locationIds!!.forEach { locationIds.append(it + ",") }

            val departmentIds = StringBuffer()
            filterModel!!.departmentIds!!.forEach { departmentIds.append(it + ",") }

            // An empty list is sent as JSON null rather than an empty string, because Gson stores
            // a null element as JsonNull.
            if (filterModel!!.employeeIds!!.isEmpty()) {
                requestParam.add("employeeids", null)
            } else {
                requestParam.addProperty(
                    "employeeids", employeeIds.substring(
                        0,
                        employeeIds.length - 1
                    )
                )
            }

            if (filterModel!!.locationIds!!.isEmpty()) {
                requestParam.add("officeaddressids", null)
            } else {
                requestParam.addProperty(
                    "officeaddressids", locationIds.substring(
                        0,
                        locationIds.length - 1
                    )
                )
            }

            if (filterModel!!.departmentIds!!.isEmpty()) {
                requestParam.add("departmentids", null)
            } else {
                requestParam.addProperty(
                    "departmentids", departmentIds.substring(
                        0,
                        departmentIds.length - 1
                    )
                )
            }
        }

        Log.d("req_Exit_list", requestParam.toString())
        return requestParam
    }

    /**
     * Builds the approval body for a single request: its id in a one-element "exitrequestids"
     * array, the action id, and a null comment.
     */
    fun buildActionParams(data: EmployeeExitRequestListModel, actionId: Int): JsonObject {
        val params = JsonObject()
        val jsonArray = JsonArray()
        // Saved here so onRetry knows which row to drop when the loader reports success.
        pendingRemoveId = data.exitRequestId
        jsonArray.add(data.exitRequestId)

        params.add("exitrequestids", jsonArray)
        params.addProperty("actionid", actionId)
        params.add("comment", null)
        Log.d("req-actionexit", params.toString())

        return params
    }
}
