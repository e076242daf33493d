/*
 * Shows a list of attendance punch-log requests and lets the user approve, reject, revoke or
 * cancel them one at a time or in bulk. onCreate reads the intent extras, builds the query JSON
 * and asks DorraNixPresenter to load the rows. The presenter answers through the LeaveRequestView
 * callbacks, which fill attendanceList, show the content or the empty state, and report action
 * results. The list, selectedCount, pendingRequestId, the filter state and the toolbar menu items
 * are shared by all these paths. The menu items stay null until onCreateOptionsMenu runs.
 */
package io.hrms.ixnodor.hris.requestcenter.attendance.dorranix.view

import android.widget.Toast
import android.app.Activity
import app.beacon2.BeaconViewModel
import dorranix.adapter.DorraNixAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import databinding.ActivityPunchLogsListBinding
import app.submission.FilterDataModel
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FilterAndSortActivity
import app.attendance.model.AttendancePunchLogsListModel
import app.attendance.model.ResultItem
import attendance.presenter.DorraNixPresenter
import app.approval2.SessionManager
import session.FormState
import app.text.AppUtils
import app.leave.view.LeaveRequestView
import java.util.Locale

class AttendancePunchLogsListActivity : AppCompatActivity(), LeaveRequestView {

    private lateinit var binding: ActivityPunchLogsListBinding
    private lateinit var presenter: DorraNixPresenter
    private lateinit var adapter: DorraNixAdapter
    /**
     * Rows handed to the adapter. Selection lives on each item's isSelected flag, which the bulk
     * builder and the select and deselect handlers read or write.
     */
    private lateinit var attendanceList: ArrayList<ResultItem>
    private lateinit var progressDialog: MaterialDialog
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Recreated from scratch on every buildRequestParams call, so no filter keys carry over
     * between loads.
     */
    private lateinit var requestParam: JsonObject
    private lateinit var logoutHelper: SessionManager
    /**
     * Built on first use, which is the logScreenView call in onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }

    /**
     * These menu references are null until onCreateOptionsMenu runs. Methods that use !! on them
     * must only run after the menu is inflated.
     */
    private var approveItem: MenuItem? = null
    private var rejectItem: MenuItem? = null
    private var searchItem: MenuItem? = null
    private var filterItem: MenuItem? = null
    private var activeFilterItem: MenuItem? = null
    private var selectAllItem: MenuItem? = null
    private var deselectAllItem: MenuItem? = null
    private var searchView: SearchView? = null

    private var displayName = ""
    private var employeeRequestTypeId = -1
    private var requestModuleId = -1
    private var requestStatusId = -1
    private var requestSectionId = -1
    /**
     * onCreate overwrites this with the "ismyrequest" extra, which defaults to false there.
     */
    private var isMyRequest = true
    private var filterModel: FilterDataModel? = null
    private var isFilter = false
    /**
     * Sent as the page offset together with a limit of 100. Nothing in this class changes it, so
     * every load asks for rows from offset 0.
     */
    private var offset = 0
    /**
     * Set by buildSingleActionParams and cleared back to -1 by handleActionResult once the
     * matching row is removed.
     */
    private var pendingRequestId = -1
    private var totalCount = 0
    /**
     * Number of rows marked selected. The adapter callbacks raise and lower it. It is set to the
     * list size by select all and reset to 0 on reload, on deselect all and after a bulk action.
     */
    private var selectedCount = 0
    /**
     * Request codes that onActivityResult uses to tell a detail-screen result from a filter-screen
     * result.
     */
    private val detailRequestCode = 1
    private val filterRequestCode = 2

    /**
     * Builds the analytics event name. For example, displayName "Punch Logs" with requestStatusId
     * 1 gives "request-pending-punch-logs". Any other status, including the default -1, gives
     * "processed".
     */
    private fun logScreenView() {
        val formattedDisplayName = displayName.replace(" ", "-")
        val statusLabel = if (requestStatusId == 1) "pending" else "processed"
        viewModel.beacon("hris", "request-$statusLabel-${formattedDisplayName.lowercase(Locale.getDefault())}")
    }

    /**
     * The current filterModel is passed only while a filter is active, so the filter screen opens
     * pre-filled. Its result comes back under filterRequestCode.
     */
    private fun openFilter() {
        val intent = Intent(this, FilterAndSortActivity::class.java)
        if (isFilter) {
            filterModel?.let { intent.putExtra("filter", it) }
        }
        startActivityForResult(intent, filterRequestCode)
    }

    /**
     * The action id goes both into the JSON params and to processRequest. The false marks a single
     * action, so the result removes just this row locally.
     */
    private fun approveOne(activity: AttendancePunchLogsListActivity, data: ResultItem, dialog: DialogInterface, which: Int) {
        activity.presenter.processRequest(activity.buildSingleActionParams(data, 2), 2, false)
    }

    /**
     * Runs from the dialog's show listener because the positive and negative buttons can be
     * fetched only once the dialog is shown.
     */
    private fun tintConfirmButtons(alertDialog: AlertDialog, activity: AttendancePunchLogsListActivity, dialog: DialogInterface) {
        val color = ContextCompat.getColor(activity, R.color.colorApproveGreen)
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color)
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color)
    }

    private fun revokeOne(activity: AttendancePunchLogsListActivity, data: ResultItem, dialog: DialogInterface, which: Int) {
        activity.presenter.processRequest(activity.buildSingleActionParams(data, 3), 3, false)
    }

    /**
     * Same body as tintConfirmButtons. This one is attached to the bulk confirmation dialog.
     */
    private fun tintDialogButtons(alertDialog: AlertDialog, activity: AttendancePunchLogsListActivity, dialog: DialogInterface) {
        val color = ContextCompat.getColor(activity, R.color.colorApproveGreen)
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color)
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color)
    }

    private fun rejectOne(activity: AttendancePunchLogsListActivity, data: ResultItem, dialog: DialogInterface, which: Int) {
        activity.presenter.processRequest(activity.buildSingleActionParams(data, 4), 4, false)
    }

    private fun cancelOne(activity: AttendancePunchLogsListActivity, data: ResultItem, dialog: DialogInterface, which: Int) {
        activity.presenter.processRequest(activity.buildSingleActionParams(data, 5), 5, false)
    }

    private fun ignoreDialogClick(dialog: DialogInterface, which: Int) {
    }

    /**
     * The true marks a bulk action, so the result reloads the whole list instead of removing
     * single rows.
     */
    private fun rejectAll(activity: AttendancePunchLogsListActivity, dialog: DialogInterface, which: Int) {
        activity.presenter.processRequest(activity.buildBulkActionParams(4), 4, true)
    }

    private fun approveAll(activity: AttendancePunchLogsListActivity, dialog: DialogInterface, which: Int) {
        activity.presenter.processRequest(activity.buildBulkActionParams(2), 2, true)
    }

    private fun ignoreBulkDialogClick(dialog: DialogInterface, which: Int) {
    }

    fun showContent() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.progressView.visibility = View.GONE
        binding.emptyLayout.emptyView.visibility = View.GONE
    }

    /**
     * Builds the list query from the fields filled in onCreate and, when a filter is active, from
     * filterModel. While isFilter is true, filterModel and its three id lists must be non-null, or
     * the !! calls throw.
     */
    fun buildRequestParams(): JsonObject {
        requestParam = JsonObject()
        requestParam.addProperty("employeerequesttypeid", employeeRequestTypeId)
        requestParam.addProperty("offset", offset)
        requestParam.addProperty("limit", 100)
        requestParam.addProperty("requeststatusid", requestStatusId)
        requestParam.addProperty("requestsectionid", requestSectionId)
        requestParam.addProperty("issnooze", false)
        requestParam.addProperty("isarchive", false)
        requestParam.addProperty("ismyrequest", isMyRequest)
        if (isFilter) {
            requestParam.addProperty("fromdate", filterModel!!.fromDate)
            requestParam.addProperty("todate", filterModel!!.toDate)

            // Each id list is sent as a comma separated string
            val employeeIds = filterModel!!.employeeIds!!
            val empIdsBuilder = StringBuffer()
            for (i in employeeIds.indices) {
                empIdsBuilder.append("${employeeIds[i]},")
            }
            val locationIds = filterModel!!.locationIds!!
            val locationIdsBuilder = StringBuffer()
            for (i in locationIds.indices) {
                locationIdsBuilder.append("${locationIds[i]},")
            }
            val deptIds = filterModel!!.departmentIds!!
            val deptIdsBuilder = StringBuffer()
            for (i in deptIds.indices) {
                deptIdsBuilder.append("${deptIds[i]},")
            }

            // The empty case is sent as JSON null instead of going through substring. On an empty
            // builder, substring(0, -1) would throw. With ids [3, 7] the builder holds "3,7," and
            // the trailing comma is cut to give "3,7".
            if (employeeIds.isEmpty()) {
                requestParam.add("employeeids", null)
            } else {
                requestParam.addProperty("employeeids", empIdsBuilder.substring(0, empIdsBuilder.length - 1))
            }
            if (locationIds.isEmpty()) {
                requestParam.add("officeaddressids", null)
            } else {
                requestParam.addProperty("officeaddressids", locationIdsBuilder.substring(0, locationIdsBuilder.length - 1))
            }
            if (deptIds.isEmpty()) {
                requestParam.add("departmentids", null)
            } else {
                requestParam.addProperty("departmentids", deptIdsBuilder.substring(0, deptIdsBuilder.length - 1))
            }
        }
        return requestParam
    }

    /**
     * Collects the requestId of every selected row, in list order. requesttypeid is fixed to 1
     * here, while the single-row builder takes it from the item.
     */
    fun buildBulkActionParams(actionId: Int): JsonObject {
        val params = JsonObject()
        val selectedIds = JsonArray()
        for (item in attendanceList) {
            if (item.isSelected) selectedIds.add(item.requestId)
        }
        params.addProperty("requesttypeid", "1".toInt())
        params.add("attendancerequestids", selectedIds)
        params.addProperty("actionid", actionId)
        params.add("comment", null)
        return params
    }

    /**
     * Besides building the params, this records the row's id in pendingRequestId.
     * handleActionResult later uses that id to find and remove the row, so this must run right
     * before processRequest.
     */
    fun buildSingleActionParams(data: ResultItem, actionId: Int): JsonObject {
        val params = JsonObject()
        val selectedIds = JsonArray()
        pendingRequestId = data.requestId.toInt()
        selectedIds.add(data.requestId)
        params.add("attendancerequestids", selectedIds)
        params.addProperty("actionid", actionId)
        params.addProperty("requesttypeid", data.requestTypeId)
        params.add("comment", null)
        return params
    }

    fun setupAdapterListener() {
        adapter.setOnItemClickListener(object : DorraNixAdapter.OnActionClickListener {
            // Opens the detail screen for this row. On RESULT_OK, the "requestid" it returns is
            // removed from the list by removeRequestById.
            override fun onDetailsClick(model: ResultItem) {
                val intent = Intent(this@AttendancePunchLogsListActivity, AttendancePunchLogsActivity::class.java)
                intent.putExtra("requeststatusid", model.requestStatusId.toInt())
                intent.putExtra("requestId", model.requestId.toInt())
                intent.putExtra("requesttypeid", model.requestTypeId.toInt())
                intent.putExtra("displayName", displayName)
                intent.putExtra("employeerequesttypeid", employeeRequestTypeId)
                intent.putExtra("requestmoduleid", requestModuleId)
                startActivityForResult(intent, detailRequestCode)
            }

            // Action ids: 2 approve, 3 revoke, 4 reject, 5 cancel
            override fun onActionClick(data: ResultItem, actionId: Int) {
                when (actionId) {
                    4 -> showConfirmDialog(data, 4)
                    2 -> showConfirmDialog(data, 2)
                    3 -> showConfirmDialog(data, 3)
                    5 -> showConfirmDialog(data, 5)
                }
            }

            // Each selection shows the bulk approve and reject buttons. For example, with 3 rows,
            // selecting the third brings selectedCount to 3, which hides select all and shows
            // deselect all.
            override fun onItemSelected(position: Int) {
                selectedCount++
                if (!approveItem!!.isVisible) approveItem!!.isVisible = true
                if (!rejectItem!!.isVisible) rejectItem!!.isVisible = true
                if (selectedCount == attendanceList.size) {
                    selectAllItem!!.isVisible = false
                    if (!deselectAllItem!!.isVisible) deselectAllItem!!.isVisible = true
                }
            }

            // After any deselection not every row is selected, so select all comes back. The bulk
            // buttons hide only when the count reaches 0.
            override fun onItemDeselected(position: Int) {
                selectedCount--
                selectAllItem!!.isVisible = true
                deselectAllItem!!.isVisible = false
                if (selectedCount == 0) {
                    approveItem!!.isVisible = false
                    rejectItem!!.isVisible = false
                }
            }
        })
    }

    /**
     * Removes the first row whose id matches and stops at once, so removeAt never shifts an index
     * the loop still uses. A selected row also lowers selectedCount. With no match, such as the -1
     * default, the list is left as is but the search is still collapsed and the adapter refreshed.
     */
    fun removeRequestById(requestId: Int) {
        val size = attendanceList.size
        for (i in 0 until size) {
            if (attendanceList[i].requestId.toInt() == requestId) {
                if (attendanceList[i].isSelected) selectedCount--
                attendanceList.removeAt(i)
                if (attendanceList.isEmpty()) showEmpty()
                break
            }
        }
        searchItem!!.collapseActionView()
        adapter.replaceItems(attendanceList)
        adapter.notifyDataSetChanged()
    }

    /**
     * For a single action, removes the row recorded in pendingRequestId in the same way as
     * removeRequestById. If every remaining row is then selected, it switches the menu to deselect
     * all. For a bulk action, it reloads the list from the server, clears the selection and
     * restores the filter icon that matches isFilter.
     */
    fun handleActionResult(isBulk: Boolean) {
        if (!isBulk) {
            val size = attendanceList.size
            for (i in 0 until size) {
                if (attendanceList[i].requestId.toInt() == pendingRequestId) {
                    if (attendanceList[i].isSelected) selectedCount--
                    attendanceList.removeAt(i)
                    if (attendanceList.isEmpty()) showEmpty()
                    pendingRequestId = -1
                    break
                }
            }
            adapter.replaceItems(attendanceList)
            adapter.notifyDataSetChanged()
            if (attendanceList.isNotEmpty() && attendanceList.size == selectedCount) {
                deselectAllItem!!.isVisible = true
                selectAllItem!!.isVisible = false
            }
        } else {
            presenter.loadPunchLogs(buildRequestParams(), false)
            selectedCount = 0
            approveItem!!.isVisible = false
            rejectItem!!.isVisible = false
            filterItem?.isVisible = !isMyRequest && !isFilter
            activeFilterItem?.isVisible = !isMyRequest && isFilter
        }
    }

    /**
     * Only action ids 4 and 2 set a message and a Yes button. Any other id would show a dialog
     * with just "No".
     */
    fun showBulkConfirmDialog(actionId: Int) {
        val builder = AlertDialog.Builder(this)
        if (actionId == 4) {
            builder.setMessage("Do you want to Reject ${selectedCount} request(s)?")
            builder.setPositiveButton("Yes") { dialog, which -> rejectAll(this, dialog, which) }
        }
        if (actionId == 2) {
            builder.setMessage("Do you want to Approve ${selectedCount} request(s)?")
            builder.setPositiveButton("Yes") { dialog, which -> approveAll(this, dialog, which) }
        }
        builder.setNegativeButton("No") { dialog, which -> ignoreBulkDialogClick(dialog, which) }
        val alertDialog = builder.create()
        alertDialog.setOnShowListener { dialog -> tintDialogButtons(alertDialog, this, dialog) }
        alertDialog.show()
    }

    /**
     * Picks the message and the Yes handler by action id. The handlers capture data, so the
     * confirmed row is the one that was clicked even if the list changes meanwhile.
     */
    fun showConfirmDialog(data: ResultItem, actionId: Int) {
        val builder = AlertDialog.Builder(this)
        if (actionId == 4) {
            builder.setMessage("Do you want to Reject?")
            builder.setPositiveButton("Yes") { dialog, which -> rejectOne(this, data, dialog, which) }
        }
        if (actionId == 2) {
            builder.setMessage("Do you want to Approve?")
            builder.setPositiveButton("Yes") { dialog, which -> approveOne(this, data, dialog, which) }
        }
        if (actionId == 3) {
            builder.setMessage("Do you want to Revoke?")
            builder.setPositiveButton("Yes") { dialog, which -> revokeOne(this, data, dialog, which) }
        }
        if (actionId == 5) {
            builder.setMessage("Do you want to Cancel?")
            builder.setPositiveButton("Yes") { dialog, which -> cancelOne(this, data, dialog, which) }
        }
        builder.setNegativeButton("No") { dialog, which -> ignoreDialogClick(dialog, which) }
        val alertDialog = builder.create()
        alertDialog.setOnShowListener { dialog -> tintConfirmButtons(alertDialog, this, dialog) }
        alertDialog.show()
    }

    /**
     * Dismisses the dialog that showLoading created. showLoading must have run first, or the
     * lateinit progressDialog throws.
     */
    override fun hideLoading() {
        progressDialog.dismiss()
    }

    /**
     * Shows a progress dialog that cannot be dismissed by the user. Each call replaces the stored
     * reference.
     */
    override fun showLoading() {
        progressDialog = MaterialDialog.Builder(this)
            .title(R.string.dialog_action_done).content(R.string.just_loading)
            .cancelable(false).progress(true, 0).show()
    }

    /**
     * The message is always shown as a toast. Only error number "15" also triggers the session
     * helper's logout and redirect.
     */
    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        if (errorNumber == "15") logoutHelper.logoutAndRedirect()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Uses safe calls on the menu items because an empty result can arrive before the menu is
     * inflated.
     */
    override fun showEmpty() {
        binding.recyclerView.visibility = View.GONE
        binding.progressView.visibility = View.GONE
        binding.footerView.visibility = View.GONE
        binding.emptyLayout.emptyView.visibility = View.VISIBLE
        deselectAllItem?.isVisible = false
        selectAllItem?.isVisible = false
    }

    /**
     * The list and menu are updated before the toast so the screen already reflects the action
     * when the message appears.
     */
    override fun showActionResult(isBulk: Boolean, message: String) {
        handleActionResult(isBulk)
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
    }

    /**
     * Only RESULT_OK results are handled, and both branches assume the result intent is present.
     * For a filter result, isFilter keeps its previous value if the extra is missing, filterModel
     * is replaced by the returned extra, and the list is reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == detailRequestCode) {
                removeRequestById(data!!.getIntExtra("requestid", -1))
            } else if (requestCode == filterRequestCode) {
                isFilter = data!!.getBooleanExtra("isFilter", isFilter)
                filterItem?.isVisible = !isFilter
                activeFilterItem?.isVisible = isFilter
                filterModel = data.getParcelableExtra("filterDataModel")
                presenter.loadPunchLogs(buildRequestParams(), true)
            }
        }
    }

    /**
     * Order matters here. The adapter and list must exist before setupAdapterListener and the
     * first load, and the extras must be read before buildRequestParams and logScreenView use
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPunchLogsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        presenter = DorraNixPresenter(this)
        logoutHelper = SessionManager(this)
        adapter = DorraNixAdapter(this)
        attendanceList = ArrayList()
        linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        employeeRequestTypeId = intent.getIntExtra("employeerequesttypeid", employeeRequestTypeId)
        requestModuleId = intent.getIntExtra("requestmoduleid", requestModuleId)
        requestStatusId = intent.getIntExtra("requeststatusid", requestStatusId)
        requestSectionId = intent.getIntExtra("requestsectionid", requestSectionId)
        isMyRequest = intent.getBooleanExtra("ismyrequest", false)
        displayName = intent.getStringExtra("displayName") ?: ""
        supportActionBar!!.title = displayName
        logScreenView()
        setupAdapterListener()
        presenter.loadPunchLogs(buildRequestParams(), true)
    }

    /**
     * Stores the menu items that the rest of the class toggles. Both filter icons stay hidden for
     * the user's own requests. Otherwise exactly one shows, depending on isFilter.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_punch_logs, menu)
        approveItem = menu.findItem(R.id.action_approve)
        rejectItem = menu.findItem(R.id.action_reject)
        searchItem = menu.findItem(R.id.action_search)
        filterItem = menu.findItem(R.id.action_filter)
        activeFilterItem = menu.findItem(R.id.action_filter_ative)
        selectAllItem = menu.findItem(R.id.action_select_all)
        deselectAllItem = menu.findItem(R.id.deselect_all)
        // Bulk selection is only offered on pending requests for categories "9" and "8"
        val selectAllVisible = requestStatusId == 1 &&
            (FormState.category == "9" || FormState.category == "8")
        selectAllItem!!.isVisible = selectAllVisible
        filterItem!!.isVisible = !isMyRequest && !isFilter
        activeFilterItem!!.isVisible = !isMyRequest && isFilter

        searchView = searchItem!!.actionView as SearchView
        searchView!!.queryHint = "Search by employee names"
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Hands the current text to the adapter's filter on each change. Returning false from
            // submit leaves submit to the default SearchView handling.
            override fun onQueryTextChange(newText: String): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter.filter("")
                } else {
                    adapter.filter.filter(newText)
                }
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Select all marks every row, hides the filter icons for non-own requests while a selection
     * exists, and sets selectedCount to the row count. Deselect all reverses this and shows the
     * filter icon that matches isFilter. Every id, handled or not, also goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_select_all -> {
                for (requestItem in attendanceList) {
                    requestItem.isSelected = true
                }
                adapter.notifyDataSetChanged()
                filterItem?.let { if (!isMyRequest) it.isVisible = false }
                activeFilterItem?.let { if (!isMyRequest) it.isVisible = false }
                deselectAllItem!!.isVisible = true
                approveItem!!.isVisible = true
                rejectItem!!.isVisible = true
                selectAllItem!!.isVisible = false
                selectedCount = attendanceList.size
            }
            R.id.action_approve -> showBulkConfirmDialog(2)
            R.id.action_filter -> openFilter()
            R.id.action_filter_ative -> openFilter()
            R.id.action_reject -> showBulkConfirmDialog(4)
            R.id.deselect_all -> {
                for (requestItem in attendanceList) {
                    requestItem.isSelected = false
                }
                adapter.notifyDataSetChanged()
                if (isFilter) {
                    activeFilterItem?.let { if (!isMyRequest) it.isVisible = true }
                } else {
                    filterItem?.let { if (!isMyRequest) it.isVisible = true }
                }
                deselectAllItem!!.isVisible = false
                approveItem!!.isVisible = false
                rejectItem!!.isVisible = false
                selectAllItem!!.isVisible = true
                selectedCount = 0
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Replaces the rows with the loaded result and resets the selection. The menu null checks
     * cover a load that finishes before onCreateOptionsMenu. Select all visibility is recomputed
     * with the same status and category rule used when the menu is built.
     */
    override fun showLeaveDetails(model: AttendancePunchLogsListModel) {
        attendanceList.clear()
        attendanceList.addAll(model.result)
        adapter.replaceItems(attendanceList)
        totalCount = attendanceList.size
        adapter.notifyDataSetChanged()
        showContent()
        selectedCount = 0
        approveItem?.isVisible = false
        rejectItem?.isVisible = false
        if (deselectAllItem != null && selectAllItem != null) {
            deselectAllItem!!.isVisible = false
            selectAllItem!!.isVisible = requestStatusId == 1 &&
                (FormState.category == "9" || FormState.category == "8")
        }
    }
}
