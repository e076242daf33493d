/*
 * Lists attendance regularization requests from RegularizePresenter and lets the user approve,
 * reject, revoke or cancel them one at a time or in bulk, and filter or search them. onCreate
 * reads the launch extras, builds the query with buildRequestParams and asks the presenter to
 * load; the presenter answers through the LeaveListView callbacks (showList, showEmpty,
 * showMessage, showError, showProgress, hideProgress). selectedCount and the visibility of the
 * toolbar menu items are shared state: the adapter's selection callbacks and the menu handlers
 * must keep them in step. The detail and filter screens return to this one through
 * onActivityResult, which either drops one row or reloads the list.
 */
package io.hrms.ixnodor.hris.requestcenter.attendance.regularize.view

import android.widget.Toast
import android.content.DialogInterface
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
import app.approval2.SessionManager
import app.attendance.presenter.RegularizePresenter
import app.beacon2.BeaconViewModel
import app.binding.AttendanceRegularizeListBinding
import app.request3.AttendanceRegularizeListModel
import app.request3.RequestResult
import app.requests.ApprovalRequestAdapter
import app.submission.FilterDataModel
import app.text.AppUtils
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FilterAndSortActivity
import leave.view.LeaveListView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import session.FormState
import java.util.Locale
import com.afollestad.materialdialogs.MaterialDialog

class AttendanceRegularizeListActivity : AppCompatActivity(), LeaveListView {

    /**
     * Request codes that tell onActivityResult whether a result came from the detail screen or the
     * filter screen.
     */
    private val requestDetailCode = 1
    private val filterRequestCode = 2
    /**
     * offset is never changed here, so every load asks for the first page of up to pageLimit (100)
     * rows.
     */
    private var offset = 0
    private val pageLimit = 100
    private var employeeRequestTypeId = -1
    private var requestModuleId = -1
    private var requestStatusId = -1
    private var requestSectionId = -1
    /**
     * Id of the row last sent for a single action; handleActionResult reads it, and -1 means no
     * row is waiting.
     */
    private var pendingRequestId = -1
    private var isMyRequest = true
    private var displayName = ""
    /**
     * Number of rows currently ticked; approve and reject are shown only while it is above zero.
     */
    private var selectedCount = 0
    private var totalCount = 0
    private lateinit var attendanceList: ArrayList<RequestResult>
    private lateinit var presenter: RegularizePresenter
    private lateinit var adapter: ApprovalRequestAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var doLogout: SessionManager
    private lateinit var requestParam: JsonObject
    private var approveMenuItem: MenuItem? = null
    private var rejectMenuItem: MenuItem? = null
    private var searchMenuItem: MenuItem? = null
    private var filterMenuItem: MenuItem? = null
    private var clearFilterMenuItem: MenuItem? = null
    private var selectAllMenuItem: MenuItem? = null
    private var deselectAllMenuItem: MenuItem? = null
    private var searchView: SearchView? = null
    private var filterModel: FilterDataModel? = null
    private var filterApplied = false
    private lateinit var binding: AttendanceRegularizeListBinding
    private lateinit var materialDialog: MaterialDialog
    private val viewModelLazy: BeaconViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }

    /**
     * Sends a beacon key built from the screen title and status, e.g. displayName "Attendance
     * Regularize" with requestStatusId 1 gives "request-pending-attendance-regularize"; any other
     * status id gives "processed".
     */
    private fun logRequestEvent() {
        var temp = displayName.replace(" ", "-")
        val status = if (requestStatusId == 1) {"pending"} else {"processed"}
        temp = temp.lowercase(Locale.getDefault())
        viewModelLazy.beacon("hris", "request-$status-$temp")
    }

    /**
     * Passes the current filter on only when one is applied, so the filter screen opens prefilled
     * for clear-filter and empty for a first filter.
     */
    private fun openFilterScreen() {
        val filterIntent = Intent(this, FilterAndSortActivity::class.java)
        if (filterApplied) filterModel?.let {
            filterIntent.putExtra("filter", it)
        }
        startActivityForResult(filterIntent, filterRequestCode)
    }

    fun showList() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.progressView.visibility = View.GONE
        binding.emptyState.emptyLayout.visibility = View.GONE
    }

    /**
     * Rebuilds the query from scratch on every call and also stores it in requestParam. When a
     * filter is applied, filterModel and its three id lists must be non-null, or the !! calls
     * throw.
     */
    fun buildRequestParams(): JsonObject {
        requestParam = JsonObject()
        requestParam.addProperty("employeerequesttypeid", employeeRequestTypeId)
        requestParam.addProperty("offset", offset)
        requestParam.addProperty("limit", pageLimit)
        requestParam.addProperty("requeststatusid", requestStatusId)
        requestParam.addProperty("requestsectionid", requestSectionId)
        requestParam.addProperty("issnooze", false)
        requestParam.addProperty("isarchive", false)
        requestParam.addProperty("ismyrequest", isMyRequest)
        if (filterApplied) {
            filterModel!!.let { model ->
                requestParam.addProperty("fromdate", model.fromDate)
                requestParam.addProperty("todate", model.toDate)
                // Each list is joined with a trailing comma which the substring below strips, e.g.
                // ids [4, 7] become "4,7," then "4,7"; an empty list is sent as JSON null instead,
                // since substring(0, -1) on an empty buffer would throw.
                val commaSeparatedOfEmployees = StringBuffer()
                model.employeeIds!!.forEach { commaSeparatedOfEmployees.append("$it,") }
                val commaSeparatedOfLocations = StringBuffer()
                model.locationIds!!.forEach { commaSeparatedOfLocations.append("$it,") }
                val commaSeparatedOfDepartments = StringBuffer()
                model.departmentIds!!.forEach { commaSeparatedOfDepartments.append("$it,") }
                if (model.employeeIds!!.isEmpty()) {
                    requestParam.add("employeeids", null)
                } else {
                    requestParam.addProperty("employeeids", commaSeparatedOfEmployees.substring(0, commaSeparatedOfEmployees.length - 1))
                }
                if (model.locationIds!!.isEmpty()) {
                    requestParam.add("officeaddressids", null)
                } else {
                    requestParam.addProperty("officeaddressids", commaSeparatedOfLocations.substring(0, commaSeparatedOfLocations.length - 1))
                }
                if (model.departmentIds!!.isEmpty()) {
                    requestParam.add("departmentids", null)
                } else {
                    requestParam.addProperty("departmentids", commaSeparatedOfDepartments.substring(0, commaSeparatedOfDepartments.length - 1))
                }
            }
        }
        Log.d("req-regularize", requestParam.toString())
        return requestParam
    }

    /**
     * Collects the ids of every ticked row across the whole list, not just rows shown by the
     * search filter. If nothing is ticked the array is sent empty.
     */
    fun buildBulkActionParams(actionId: Int): JsonObject {
        val actionParam = JsonObject()
        val payrollRequestIds = JsonArray()
        attendanceList.forEach { item ->
            if (item.isSelected) payrollRequestIds.add(item.requestId.toInt())
        }
        // Bulk actions are always sent with request type 3
        actionParam.addProperty("requesttypeid", "3".toInt())
        actionParam.add("attendancerequestids", payrollRequestIds)
        actionParam.addProperty("actionid", actionId)
        actionParam.add("comment", null)
        Log.d("reqM-regularize", actionParam.toString())
        return actionParam
    }

    /**
     * Records the row id in pendingRequestId before sending, so handleActionResult can find that
     * row once the presenter replies.
     */
    fun buildSingleActionParams(data: RequestResult, actionId: Int): JsonObject {
        val actionParam = JsonObject()
        val payrollRequestIds = JsonArray()
        pendingRequestId = data.requestId.toInt()
        payrollRequestIds.add(data.requestId.toInt())
        actionParam.add("attendancerequestids", payrollRequestIds)
        actionParam.addProperty("actionid", actionId)
        actionParam.addProperty("requesttypeid", data.requestTypeId.toInt())
        actionParam.add("comment", null)
        Log.d("reqS-regularize", actionParam.toString())
        return actionParam
    }

    /**
     * Keeps the menu in step with ticking in the adapter: the first tick shows approve and reject,
     * ticking every row swaps select-all for deselect-all, and unticking the last one hides
     * approve and reject again.
     */
    fun setupAdapterListeners() {
        adapter.setOnItemClickListener(object : ApprovalRequestAdapter.ItemActionListener {

            // Any untick means not every row is ticked, so select-all is always offered again
            // here.
            override fun onDeselected(pos: Int) {
                selectedCount -= 1
                selectAllMenuItem!!.setVisible(true)
                deselectAllMenuItem!!.setVisible(false)
                if (selectedCount == 0) {
                    approveMenuItem!!.setVisible(false)
                    rejectMenuItem!!.setVisible(false)
                }
            }

            override fun onItemClick(model: RequestResult) {
                val interviewIntent = Intent(this@AttendanceRegularizeListActivity, AttendanceRegularizeActivity::class.java)
                interviewIntent.putExtra("requestId", model.requestId.toInt())
                interviewIntent.putExtra("requesttypeid", model.requestTypeId.toInt())
                interviewIntent.putExtra("shiftdate", model.shiftDate)
                interviewIntent.putExtra("requeststatusid", model.requestStatusId.toInt())
                interviewIntent.putExtra("displayName", displayName)
                interviewIntent.putExtra("employeerequesttypeid", employeeRequestTypeId)
                interviewIntent.putExtra("requestmoduleid", requestModuleId)
                startActivityForResult(interviewIntent, requestDetailCode)
                overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_right)
            }

            // Only action ids 2 (approve), 3 (revoke), 4 (reject) and 5 (cancel) open a
            // confirmation; any other id is ignored.
            override fun onActionClick(data:RequestResult, actionId: Int) {
                when (actionId) {
                    2, 3, 4, 5 -> {
                        confirmSingleAction(data, actionId)
                    }
                }
            }

            override fun onSelected(pos: Int) {
                selectedCount += 1
                if (!approveMenuItem!!.isVisible()) {
                    approveMenuItem!!.setVisible(true)
                }
                if (!rejectMenuItem!!.isVisible()) {
                    rejectMenuItem!!.setVisible(true)
                }
                // Compared with the full list size, so ticking every row while a search hides some
                // never reaches this branch.
                if (selectedCount == attendanceList.size) {
                    selectAllMenuItem!!.setVisible(false)
                    if (!deselectAllMenuItem!!.isVisible()) {
                        deselectAllMenuItem!!.setVisible(true)
                    }
                }
            }
        })
    }

    /**
     * Drops the row the detail screen handled. Breaking right after removeAt keeps the shifting
     * indices from mattering; on an empty list the range 0..-1 runs no iterations. The search view
     * is collapsed so the adapter shows the full updated list.
     */
    fun removeAttendanceById(requestId: Int) {
        for (i in 0..attendanceList.size - 1) {
            if(attendanceList[i].requestId.toInt() == requestId) {
                // A removed ticked row also lowers selectedCount so the count still matches the
                // ticked rows.
                if (attendanceList.removeAt(i).isSelected) selectedCount--
                if (attendanceList.isEmpty()) showEmpty()
                break
            }
        }
        searchMenuItem!!.collapseActionView()
        adapter.setData(attendanceList)
        adapter.notifyDataSetChanged()
    }

    /**
     * On false, removes the row whose id is in pendingRequestId and redraws; a bulk action leaves
     * pendingRequestId untouched, so this removes a row only when one matches. On true, reloads
     * the list from the server and resets selection and the menu.
     */
    fun handleActionResult(success: Boolean) {
        if (!success) {
            for (i in 0..attendanceList.size - 1) {
                if (attendanceList[i].requestId.toInt() == pendingRequestId) {
                    if (attendanceList.removeAt(i).isSelected) selectedCount--
                    if (attendanceList.isEmpty()) showEmpty()
                    pendingRequestId = -1
                    break
                }
            }
            adapter.setData(attendanceList)
            adapter.notifyDataSetChanged()
            // If every remaining row is still ticked after the removal, deselect-all replaces
            // select-all.
            if (attendanceList.isNotEmpty() && attendanceList.size == selectedCount) {
                deselectAllMenuItem!!.setVisible(true)
                selectAllMenuItem!!.setVisible(false)
            }
        } else {
            presenter.loadRegularizeList(buildRequestParams(), false)
            selectedCount = 0
            approveMenuItem!!.setVisible(false)
            rejectMenuItem!!.setVisible(false)
            // While nothing is selected, exactly one of filter or clear-filter is shown outside the
            // user's own requests, depending on whether a filter is applied.
            filterMenuItem?.setVisible(!isMyRequest && !filterApplied)
            clearFilterMenuItem?.setVisible(!isMyRequest && filterApplied)
        }
    }

    /**
     * Only ids 4 (reject) and 2 (approve) get a Yes button; the message quotes selectedCount at
     * the moment the dialog is built.
     */
    fun confirmBulkAction(actionId:Int) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        if (actionId == 4) {
            alertDialogBuilder.setMessage("Do you want to Reject ${selectedCount} request(s)?")
            // The bulk parameters are built only when Yes is tapped, so they reflect the ticks at
            // that time.
            alertDialogBuilder.setPositiveButton("Yes") { dialog, _ -> presenter.submitRegularizeRequest(buildBulkActionParams(4), 4, true) }
        }
        if (actionId == 2) {
            alertDialogBuilder.setMessage("Do you want to Approve ${selectedCount} request(s)?")
            alertDialogBuilder.setPositiveButton("Yes") { dialog, _ -> presenter.submitRegularizeRequest(buildBulkActionParams(2), 2, true) }
        }
        alertDialogBuilder.setNegativeButton("No") { dialog, _ ->
        }
        val alertDialog = alertDialogBuilder.create()
        // Button colours are set in the show listener because getButton returns the buttons only
        // once the dialog is shown.
        alertDialog.setOnShowListener {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }
        alertDialog.show()
    }

    /**
     * Each id from 2 to 5 sets its own message and Yes action; the final argument false marks a
     * single-row submission, where confirmBulkAction passes true.
     */
    fun confirmSingleAction(data: RequestResult, actionId: Int) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        if (actionId == 2) {
            alertDialogBuilder.setMessage("Do you want to Approve?")
            alertDialogBuilder.setPositiveButton("Yes") { dialog, _ -> presenter.submitRegularizeRequest(buildSingleActionParams(data, 2), 2, false) }
        }

        if (actionId == 3) {
            alertDialogBuilder.setMessage("Do you want to Revoke?")
            alertDialogBuilder.setPositiveButton("Yes") { dialog, _ ->
                presenter.submitRegularizeRequest(buildSingleActionParams(data, 3), 3, false)
            }
        }

        if (actionId == 4) {
            alertDialogBuilder.setMessage("Do you want to Reject?")
            alertDialogBuilder.setPositiveButton("Yes") { dialog, _ ->
                presenter.submitRegularizeRequest(buildSingleActionParams(data, 4), 4, false)
            }
        }

        if (actionId == 5) {
            alertDialogBuilder.setMessage("Do you want to Cancel?")
            alertDialogBuilder.setPositiveButton("Yes") { dialog, _ ->
                presenter.submitRegularizeRequest(buildSingleActionParams(data, 5), 5, false)
            }
        }

        alertDialogBuilder.setNegativeButton("No") { dialog, _ ->
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.setOnShowListener {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }
        alertDialog.show()
    }

    /**
     * Relies on showProgress having assigned materialDialog first; being lateinit, it throws if
     * dismissed before any show.
     */
    override fun hideProgress() {
        materialDialog.dismiss()
    }

    /**
     * Builds a new non-cancelable indeterminate progress dialog on each call, replacing the stored
     * reference.
     */
    override fun showProgress() {
        materialDialog = MaterialDialog.Builder(this).title(R.string.loading)
            .content(R.string.loading_animation).cancelable(false).progress(true, 0).show()
    }

    /**
     * Error number "15" additionally logs the user out through SessionManager after the toast.
     */
    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        if (errorNumber.equals("15")) {
            doLogout.logoutAndRedirect()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Replaces the list contents in place, so the adapter and this activity keep sharing the same
     * ArrayList. Selection is reset to zero and approve and reject hidden, matching the freshly
     * loaded rows.
     */
    override fun showList(model: AttendanceRegularizeListModel) {
        attendanceList.clear()
        attendanceList.addAll(model.result)
        adapter.setData(attendanceList)
        totalCount = attendanceList.size
        adapter.notifyDataSetChanged()
        showList()
        selectedCount = 0
        approveMenuItem?.setVisible(false)
        rejectMenuItem?.setVisible(false)
        // Menu items exist only after onCreateOptionsMenu, so the menu is adjusted only when both
        // are present.
        deselectAllMenuItem?.let { deselectAll ->
            selectAllMenuItem?.let { selectAll ->
                deselectAll.setVisible(false)
                // Same rule as in onCreateOptionsMenu: select-all only for pending requests
                // (status 1) and category "8" or "9".
                selectAll.setVisible((requestStatusId == 1) && ((FormState.category == "9") || (FormState.category == "8")))
            }
        }
    }

    /**
     * Hides both select-all and deselect-all because there is nothing left to tick.
     */
    override fun showEmpty() {
        binding.recyclerView.visibility = View.GONE
        binding.progressView.visibility = View.GONE
        binding.contentView.visibility = View.GONE
        binding.emptyState.emptyLayout.visibility = View.VISIBLE
        deselectAllMenuItem?.setVisible(false)
        selectAllMenuItem?.setVisible(false)
    }

    /**
     * Menu and list updates happen before the toast.
     */
    override fun showMessage(success:Boolean, message: String) {
        handleActionResult(success)
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
    }

    /**
     * Both branches assume a non-null result Intent whenever the result is RESULT_OK, because of
     * the !! calls.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_OK) {
            if (requestCode == requestDetailCode) {
                // The detail screen reports the handled row under "requestid"; a missing value
                // gives -1, which matches no row.
                removeAttendanceById(intent!!.getIntExtra("requestid", -1))
            } else if (requestCode == filterRequestCode) {
                // If the filter screen omits "isFilter", the current filterApplied is kept; the
                // list is then reloaded with the returned model.
                filterApplied = intent!!.getBooleanExtra("isFilter", filterApplied)
                filterMenuItem?.setVisible(!filterApplied)
                clearFilterMenuItem?.setVisible(filterApplied)
                filterModel = intent.getParcelableExtra<FilterDataModel>("filterDataModel")
                presenter.loadRegularizeList(buildRequestParams(), true)
            }
        }
    }

    /**
     * Order matters: the adapter must exist before setupAdapterListeners, and the extras must be
     * read before buildRequestParams so the first query carries them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AttendanceRegularizeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        attendanceList = ArrayList()
        presenter = RegularizePresenter(this)
        doLogout = SessionManager(this)
        adapter = ApprovalRequestAdapter(this)
        linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        employeeRequestTypeId = intent.getIntExtra("employeerequesttypeid", employeeRequestTypeId)
        requestModuleId = intent.getIntExtra("requestmoduleid", requestModuleId)
        requestStatusId = intent.getIntExtra("requeststatusid", requestStatusId)
        requestSectionId = intent.getIntExtra("requestsectionid", requestSectionId)
        // Defaults to false when the extra is missing, unlike the field's initial value of true.
        isMyRequest = intent.getBooleanExtra("ismyrequest", false)
        displayName = intent.getStringExtra("displayName") ?: ""
        supportActionBar!!.title = displayName
        logRequestEvent()
        setupAdapterListeners()
        presenter.loadRegularizeList(buildRequestParams(), true)
    }

    /**
     * Keeps every item reference for later visibility changes; filter and clear-filter appear only
     * outside the user's own requests, and only one of them, depending on filterApplied.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_request_approval, menu)
        approveMenuItem = menu.findItem(R.id.menu_approve_selected)
        rejectMenuItem = menu.findItem(R.id.menu_reject_selected)
        searchMenuItem = menu.findItem(R.id.request_search)
        filterMenuItem = menu.findItem(R.id.filter)
        clearFilterMenuItem = menu.findItem(R.id.clear_filter)
        selectAllMenuItem = menu.findItem(R.id.select_all)
        deselectAllMenuItem = menu.findItem(R.id.deselect_all)
        // Select all is offered only on pending requests for user categories 8 and 9
        selectAllMenuItem!!.setVisible(((requestStatusId == 1)&&((FormState.category == "9")||(FormState.category == "8"))))
        filterMenuItem!!.setVisible(!isMyRequest && !filterApplied)
        clearFilterMenuItem!!.setVisible(!isMyRequest && filterApplied)
        searchView = searchMenuItem!!.actionView as SearchView
        searchView!!.queryHint = "Search by employee names"
        searchView!!.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
            // Any text change, including clearing the box, re-runs the adapter's filter; an empty
            // query passes "" so all rows come back.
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
        when (item.itemId) {
            R.id.menu_approve_selected -> {
                confirmBulkAction(2)
            }
            R.id.menu_reject_selected -> {
                confirmBulkAction(4)
            }
            R.id.filter -> {
                openFilterScreen()
            }
            // Ticks every row, including ones hidden by a search, and sets selectedCount to the
            // full size. Filter items are hidden while rows are ticked.
            R.id.select_all -> {
                attendanceList.forEach { item -> item.isSelected = true }
                adapter.notifyDataSetChanged()
                filterMenuItem?.let {
                    if(!isMyRequest) {
                        it.setVisible(false)
                    }
                }
                clearFilterMenuItem?.let {
                    if(!isMyRequest) {
                        it.setVisible(false)
                    }
                }
                deselectAllMenuItem!!.setVisible(true)
                approveMenuItem!!.setVisible(true)
                rejectMenuItem!!.setVisible(true)
                selectAllMenuItem!!.setVisible(false)
                selectedCount = attendanceList.size
            }
            // Unticks every row and brings back whichever of filter or clear-filter matches
            // filterApplied, outside the user's own requests.
            R.id.deselect_all -> {
                attendanceList.forEach { item -> item.isSelected = false }
                adapter.notifyDataSetChanged()
                if (filterApplied) {
                    clearFilterMenuItem?.let {
                        if(!isMyRequest) {
                            it.setVisible(true)
                        }
                    }
                } else {
                    filterMenuItem?.let {
                        if(!isMyRequest) {
                            it.setVisible(true)
                        }
                    }
                }
                deselectAllMenuItem!!.setVisible(false)
                approveMenuItem!!.setVisible(false)
                rejectMenuItem!!.setVisible(false)
                selectAllMenuItem!!.setVisible(true)
                selectedCount = 0
            }
            // Clear-filter reopens the filter screen with the current filter passed in, rather
            // than dropping the filter here.
            R.id.clear_filter -> {
                openFilterScreen()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
