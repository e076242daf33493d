/*
 * Shows attendance work requests loaded through WorkRequestPresenter and lets the user open,
 * approve, reject, revoke or cancel them, one at a time or in bulk. The activity is the
 * DeclarationView the presenter calls back: showDetails fills attendanceList, showResult reacts to
 * a finished action, and showProgress and hideProgress wrap each call. onCreate reads the query
 * settings from the launching intent and starts the first load. The adapter callbacks and
 * handleActionResult use the toolbar items with !!, so they rely on onCreateOptionsMenu having
 * already run. selectedCount follows each Result's isSelected flag and decides which toolbar items
 * are visible.
 */
package io.hrms.ixnodor.hris.requestcenter.attendance.workrequest.view

import android.widget.Toast
import android.app.Activity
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
import app.attendance.AttendanceWorkRequestListModel
import app.attendance.Result
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.binding.ShimmerListBinding
import declaration.view.DeclarationView
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FilterAndSortActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import ui.attendance.workrequest.AttendanceRequestAdapter
import app.submission.FilterDataModel
import session.FormState
import app.text.AppUtils
import app.workrequest.WorkRequestPresenter
import java.util.Locale

class AttendanceWorkRequestListActivity : AppCompatActivity(), DeclarationView {

    private lateinit var adapter: AttendanceRequestAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var presenter: WorkRequestPresenter
    private lateinit var materialDialog: LoadingDialog
    private lateinit var sessionManager: SessionManager
    private lateinit var binding: ShimmerListBinding
    /**
     * Rebuilt from scratch by each buildRequestParams call, so it only ever holds the most recent
     * query.
     */
    private lateinit var requestParam: JsonObject
    /**
     * Assigned in onCreateOptionsMenu from the search item's action view.
     */
    private var searchView: SearchView? = null
    /**
     * Backing list handed to the adapter through updateItems; rows are removed and selected here,
     * and each change is pushed with notifyDataSetChanged.
     */
    private lateinit var attendanceList: ArrayList<Result>


    /**
     * Toolbar items looked up in onCreateOptionsMenu; they stay null until the menu is inflated.
     */
    private var approveItem: MenuItem? = null
    private var rejectItem: MenuItem? = null
    private var searchItem: MenuItem? = null

    private var selectAllItem: MenuItem? = null
    private var deselectAllItem: MenuItem? = null

    private var filterItem: MenuItem? = null
    private var filterItemAlt: MenuItem? = null

    /**
     * offset stays 0 in this class, so with limit 100 each load asks for the first 100 rows.
     */
    private var offset: Int = 0
    /**
     * Set in showDetails to the size of the loaded list.
     */
    private var totalCount: Int = 0
    /**
     * Count of rows whose isSelected is true. Every select, deselect, select-all and removal path
     * adjusts it so the bulk dialog text and the select-all toggle match the list.
     */
    private var selectedCount: Int = 0

    /**
     * The -1 defaults are kept when the launching intent lacks the matching extra.
     */
    private var employeeRequestTypeId = -1
    private var requestStatusId = -1
    private var requestSectionId = -1
    private var requestModuleId = -1
    private val limit = 100
    /**
     * Id of the last request sent through buildSingleActionParams; the failure branch of
     * handleActionResult resets it to -1 once it finds the row.
     */
    private var pendingRequestId = -1
    /**
     * Overwritten in onCreate; while true, both filter items stay hidden.
     */
    private var isMyRequest = true

    /**
     * Request codes that tell the two kinds of result apart in onActivityResult.
     */
    private val detailRequestCode = 1
    private val filterRequestCode = 2
    private var displayName: String = ""

    /**
     * Filter choices returned by FilterAndSortActivity; read only while isFilter is true.
     */
    private var filterDataModel: FilterDataModel? = null
    private var isFilter: Boolean = false


    /**
     * Created on first use through ViewModelProvider, so it is scoped to this activity and reused
     * by every later call.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }

    /**
     * Turns spaces in displayName into hyphens and lowercases the result in the default locale.
     * Status 1 gets the pending prefix and any other status gets the processed prefix. For
     * example, "Work Request" with status 1 sends "request-pending-work-request".
     */
    private fun sendAnalytics() {
        val pageName = displayName.replace(" ", "-")

        when (requestStatusId) {
            1 -> {
                viewModel.beacon(
                    "hris",
                    "request-pending-" + pageName.lowercase(Locale.getDefault())
                )
            }
            else -> {
                viewModel.beacon(
                    "hris",
                    "request-processed-" + pageName.lowercase(Locale.getDefault())
                )
            }
        }
    }


    /**
     * Passes the current filter to the filter screen only while a filter is active, then waits for
     * its reply under filterRequestCode.
     */
    private fun openFilterScreen() {
        val intent = Intent(this, FilterAndSortActivity::class.java)
        if (isFilter)
            filterDataModel?.let { intent.putExtra("filter", it) }
        startActivityForResult(intent, filterRequestCode)
    }

    /**
     * Presenter callback for a fresh load. The list is replaced rather than appended, selection
     * state is reset, and approve and reject are hidden. Select-all is offered only for status 1
     * in categories "8" or "9", the same rule onCreateOptionsMenu applies.
     */
    override fun showDetails(model: AttendanceWorkRequestListModel) {
        attendanceList.clear()
        attendanceList.addAll(model.result)

        adapter.updateItems(attendanceList)
        totalCount = attendanceList.size
        adapter.notifyDataSetChanged()

        showContent()
        selectedCount = 0
        approveItem?.isVisible = false
        rejectItem?.isVisible = false
        // The first load can return before the menu exists, so these items are touched only once
        // they have been inflated.
        if (deselectAllItem != null && selectAllItem != null) {
            deselectAllItem!!.isVisible = false
            selectAllItem!!.isVisible = requestStatusId == 1 &&
                    (FormState.category == "9" || FormState.category == "8")
        }
    }

    fun showContent() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
        binding.progressInclude.container.visibility = View.GONE
    }

    /**
     * Builds the list query from the ids taken from the intent, and adds the date range and the
     * three id lists when a filter is active.
     */
    fun buildRequestParams(): JsonObject {
        // Each call starts from a fresh JsonObject. Filter keys from an earlier call never
        // linger once isFilter turns false.
        requestParam = JsonObject()
        requestParam.addProperty("employeerequesttypeid", employeeRequestTypeId)
        requestParam.addProperty("offset", offset)
        requestParam.addProperty("limit", limit)
        requestParam.addProperty("requeststatusid", requestStatusId)
        requestParam.addProperty("requestsectionid", requestSectionId)
        requestParam.addProperty("issnooze", false)
        requestParam.addProperty("isarchive", false)
        requestParam.addProperty("ismyrequest", isMyRequest)

        if (isFilter) {
            // Relies on filterDataModel and all three of its id lists being non-null whenever
            // isFilter is true.
            filterDataModel!!.let { model ->
                requestParam.addProperty("fromdate", model.fromDate)
                requestParam.addProperty("todate", model.toDate)

                // Each id is written with a trailing comma, and the last character is cut off
                // below, so ids 3, 7 and 9 become "3,7,9".
                val employeeIdsBuffer = StringBuffer()
                for (empId in model.employeeIds!!) {
                    employeeIdsBuffer.append("$empId,")
                }

                val locationIdsBuffer = StringBuffer()
                for (locId in model.locationIds!!) {
                    locationIdsBuffer.append("$locId,")
                }

                val departmentIdsBuffer = StringBuffer()
                for (depId in model.departmentIds!!) {
                    departmentIdsBuffer.append("$depId,")
                }

                // Empty selections are sent as null, otherwise as a comma separated list
                if (model.employeeIds!!.isEmpty()) {
                    requestParam.add("employeeids", null)
                } else {
                    requestParam.addProperty(
                        "employeeids",
                        employeeIdsBuffer.substring(0, employeeIdsBuffer.length - 1)
                    )
                }

                if (model.locationIds!!.isEmpty()) {
                    requestParam.add("officeaddressids", null)
                } else {
                    requestParam.addProperty(
                        "officeaddressids",
                        locationIdsBuffer.substring(0, locationIdsBuffer.length - 1)
                    )
                }

                if (model.departmentIds!!.isEmpty()) {
                    requestParam.add("departmentids", null)
                } else {
                    requestParam.addProperty(
                        "departmentids",
                        departmentIdsBuffer.substring(0, departmentIdsBuffer.length - 1)
                    )
                }
            }
        }
        Log.d("req-clockin", requestParam.toString())
        return requestParam
    }

    /**
     * Puts the requestId of every selected row into one array and sends the comment as JSON null.
     */
    fun buildBulkActionParams(actionId: Int): JsonObject {
        val params = JsonObject()

        val clockInIds = JsonArray()

        for (model in attendanceList) {
            if (model.isSelected) {
                clockInIds.add(model.requestId)
            }
        }
        // Bulk actions always send request type 4, while single actions send each row's own
        // requestTypeId.
        params.addProperty("requesttypeid", "4".toInt())

        params.add("attendancerequestids", clockInIds)
        params.addProperty("actionid", actionId)
        params.add("comment", null)

        Log.d("multipleclockin", params.toString())
        return params
    }

    /**
     * Stores the row's id in pendingRequestId before sending so that handleActionResult can find
     * the row afterwards.
     */
    fun buildSingleActionParams(data: Result, actionId: Int): JsonObject {
        val params = JsonObject()
        val clockInIds = JsonArray()
        pendingRequestId = data.requestId.toInt()

        clockInIds.add(data.requestId)

        params.add("attendancerequestids", clockInIds)
        params.addProperty("actionid", actionId)
        params.addProperty("requesttypeid", data.requestTypeId)
        params.add("comment", null)

        return params
    }

    /**
     * Connects the adapter's row events to the activity. Selection toggles update selectedCount
     * and the toolbar, row taps open the detail screen, and action buttons open a confirmation
     * dialog.
     */
    fun setupAdapterListener() {
        adapter.setListener(object : AttendanceRequestAdapter.OnRequestActionListener {

            override fun onItemDeselected(position: Int) {
                // After any deselection not every row is selected, so select-all comes back and
                // deselect-all goes away.
                selectedCount -= 1
                selectAllItem!!.isVisible = true
                deselectAllItem!!.isVisible = false
                if (selectedCount == 0) {
                    approveItem!!.isVisible = false
                    rejectItem!!.isVisible = false
                }
            }

            override fun onItemSelected(position: Int) {
                selectedCount += 1
                if (!approveItem!!.isVisible)
                    approveItem!!.isVisible = true
                if (!rejectItem!!.isVisible)
                    rejectItem!!.isVisible = true

                // When the count reaches the list size, for example the 5th selection in a 5-row
                // list, deselect-all replaces select-all.
                if (selectedCount == attendanceList.size) {
                    selectAllItem!!.isVisible = false
                    if (!deselectAllItem!!.isVisible)
                        deselectAllItem!!.isVisible = true
                }
            }

            override fun onDetailsClicked(data: Result) {
                // Sends the row's ids, converted to Int, along with the list's context to the
                // detail screen; a RESULT_OK reply removes the row in onActivityResult.
                val intent = Intent(
                    this@AttendanceWorkRequestListActivity,
                    AttendanceWorkRequestActivity::class.java
                )
                intent.putExtra("requeststatusid", data.requestStatusId.toInt())
                intent.putExtra("requestId", data.requestId.toInt())
                intent.putExtra("requesttypeid", data.requestTypeId.toInt())
                intent.putExtra("displayName", displayName)
                intent.putExtra("employeerequesttypeid", employeeRequestTypeId)
                intent.putExtra("requestmoduleid", requestModuleId)
                startActivityForResult(intent, detailRequestCode)
                overridePendingTransition(
                    R.anim.slide_from_right,
                    R.anim.slide_from_left_back
                )
            }

            override fun onActionClicked(data: Result, actionId: Int) {
                // Only action ids 2 to 5 open a dialog; any other id is ignored.
                when (actionId) {
                    2 -> {
                        showSingleConfirmDialog(data, 2)
                    }
                    3 -> {
                        showSingleConfirmDialog(data, 3)
                    }
                    4 -> {
                        showSingleConfirmDialog(data, 4)
                    }
                    5 -> {
                        showSingleConfirmDialog(data, 5)
                    }
                }
            }
        })
    }

    /**
     * Only ids 4 and 2 get a message and a Yes button; any other id gets a dialog with only No.
     * The params are built when Yes is pressed, so whatever is selected at that moment is what
     * gets sent, and true is passed as the third argument where single actions pass false.
     */
    fun showBulkConfirmDialog(actionId: Int) {
        val builder = AlertDialog.Builder(this)

        if (actionId == 4) {
            builder.setMessage("Do you want to Reject $selectedCount request(s)?")
            builder.setPositiveButton("Yes") { _, _ ->
                presenter.performAction(buildBulkActionParams(4), 4, true)
            }
        }

        if (actionId == 2) {
            builder.setMessage("Do you want to Approve $selectedCount request(s)?")
            builder.setPositiveButton("Yes") { _, _ ->
                presenter.performAction(buildBulkActionParams(2), 2, true)
            }
        }

        builder.setNegativeButton("No") { _, _ ->
        }

        val alertDialog = builder.create()
        // Button colours are set in the show listener because the dialog's buttons are available
        // only once it is shown.
        alertDialog.setOnShowListener {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }
        alertDialog.show()
    }

    /**
     * 2 maps to Approve, 3 to Revoke, 4 to Reject and 5 to Cancel. Each Yes sends one request
     * through buildSingleActionParams, which also sets pendingRequestId.
     */
    fun showSingleConfirmDialog(data: Result, actionId: Int) {
        val builder = AlertDialog.Builder(this)

        if (actionId == 2) {
            builder.setMessage("Do you want to Approve?")
            builder.setPositiveButton("Yes") { _, _ ->
                presenter.performAction(buildSingleActionParams(data, 2), 2, false)
            }
        }

        if (actionId == 3) {
            builder.setMessage("Do you want to Revoke?")
            builder.setPositiveButton("Yes") { _, _ ->
                presenter.performAction(buildSingleActionParams(data, 3), 3, false)
            }
        }


        if (actionId == 4) {
            builder.setMessage("Do you want to Reject?")
            builder.setPositiveButton("Yes") { _, _ ->
                presenter.performAction(buildSingleActionParams(data, 4), 4, false)
            }
        }


        if (actionId == 5) {
            builder.setMessage("Do you want to Cancel?")
            builder.setPositiveButton("Yes") { _, _ ->
                presenter.performAction(buildSingleActionParams(data, 5), 5, false)
            }
        }

        builder.setNegativeButton("No") { _, _ ->
        }

        val alertDialog = builder.create()
        alertDialog.setOnShowListener {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }
        alertDialog.show()


    }

    /**
     * Removes the first row whose requestId matches, lowers selectedCount if that row was
     * selected, and switches to the empty view when the list runs out. When no row matches, search
     * is still collapsed and the adapter is still refreshed.
     */
    fun removeRequest(requestId: Int) {
        for (i in 0 until attendanceList.size) {
            if (attendanceList[i].requestId.toInt() == requestId) {
                if (attendanceList[i].isSelected)
                    selectedCount -= 1
                attendanceList.removeAt(i)
                if (attendanceList.isEmpty()) {
                    showSuccess()
                }
                break
            }
        }
        // searchItem is asserted non-null here, so this needs the menu to have been created.
        searchItem!!.collapseActionView()
        adapter.updateItems(attendanceList)
        adapter.notifyDataSetChanged()
    }

    /**
     * On success, the list is reloaded from the server with the current query and the approve and
     * reject items are reset. On failure, the row matching pendingRequestId is dropped from the
     * local list without a reload.
     */
    fun handleActionResult(success: Boolean) {
        if (!success) {
            for (i in 0 until attendanceList.size) {
                if (attendanceList[i].requestId.toInt() == pendingRequestId) {
                    if (attendanceList[i].isSelected)
                        selectedCount -= 1
                    attendanceList.removeAt(i)
                    if (attendanceList.isEmpty()) {
                        showSuccess()
                    }
                    pendingRequestId = -1
                    break
                }
            }
            adapter.updateItems(attendanceList)
            adapter.notifyDataSetChanged()
            // Removing an unselected row can leave every remaining row selected, for example 2 of
            // 3 selected and the third removed, so deselect-all is shown.
            if (attendanceList.isNotEmpty() && attendanceList.size == selectedCount) {
                deselectAllItem!!.isVisible = true
                selectAllItem!!.isVisible = false
            }
            return
        }
        presenter.loadRequests(buildRequestParams(), false)
        selectedCount = 0
        approveItem!!.isVisible = false
        rejectItem!!.isVisible = false
        // Filter items appear only for lists that are not the user's own; the alternate item shows
        // while a filter is active.
        filterItem?.isVisible = !isMyRequest && !isFilter
        filterItemAlt?.isVisible = !isMyRequest && isFilter
    }

    override fun hideProgress() {
        materialDialog.dismiss()
    }

    /**
     * Each call builds and stores a new non-cancelable indeterminate dialog, so hideProgress
     * dismisses the most recent one.
     */
    override fun showProgress() {
        materialDialog = LoadingDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.loading)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun showMessage(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Error number "15" logs the user out after the toast.
        if (errorNumber == "15") {
            sessionManager.logoutAndRedirect()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Hides the list and content, shows the progressInclude container and hides both select items.
     * removeRequest and handleActionResult call this when the last row is removed.
     */
    override fun showSuccess() {
        binding.recyclerView.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.progressInclude.container.visibility = View.VISIBLE
        if (deselectAllItem != null) {
            deselectAllItem!!.isVisible = false
        }
        if (selectAllItem != null) {
            selectAllItem!!.isVisible = false
        }
    }

    /**
     * Updates the list state first, then shows the server's message.
     */
    override fun showResult(success: Boolean, message: String) {
        handleActionResult(success)
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
    }

    /**
     * Only RESULT_OK replies are handled. The detail screen returns the handled request's id under
     * "requestid", and that row is removed locally. The filter screen returns the new filter state
     * and model, and the list is reloaded with them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == detailRequestCode) {
                removeRequest(data!!.getIntExtra("requestid", -1))
            } else if (requestCode == filterRequestCode) {
                // When the reply has no "isFilter" extra, the current value is kept.
                isFilter = data!!.getBooleanExtra("isFilter", isFilter)
                filterItem?.isVisible = !isFilter
                filterItemAlt?.isVisible = isFilter

                filterDataModel = data.getParcelableExtra("filterDataModel")
                presenter.loadRequests(buildRequestParams(), true)
            }
        }
    }

    /**
     * The adapter and attendanceList must exist before the listener is attached and before the
     * first load, because showDetails writes into both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShimmerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        presenter = WorkRequestPresenter(this)
        sessionManager = SessionManager(this)
        adapter = AttendanceRequestAdapter(this)
        attendanceList = arrayListOf()
        linearLayoutManager = LinearLayoutManager(this)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter

        employeeRequestTypeId = intent.getIntExtra("employeerequesttypeid", employeeRequestTypeId)
        requestStatusId = intent.getIntExtra("requeststatusid", requestStatusId)
        requestSectionId = intent.getIntExtra("requestsectionid", requestSectionId)
        requestModuleId = intent.getIntExtra("requestmoduleid", requestModuleId)
        // A missing extra yields false here, replacing the field's initial true.
        isMyRequest = intent.getBooleanExtra("ismyrequest", false)

        displayName = intent.getStringExtra("displayName") ?: ""
        supportActionBar!!.title = displayName

        sendAnalytics()

        setupAdapterListener()
        presenter.loadRequests(buildRequestParams(), true)
    }

    /**
     * Caches the toolbar items the rest of the class toggles and connects the search box to the
     * adapter's filter.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.approval_action, menu)

        approveItem = menu!!.findItem(R.id.itemApprove)
        rejectItem = menu.findItem(R.id.itemReject)
        searchItem = menu.findItem(R.id.itemSearch)
        filterItem = menu.findItem(R.id.itemFilter)
        filterItemAlt = menu.findItem(R.id.itemFilterAlt)
        selectAllItem = menu.findItem(R.id.itemSelectAll)
        deselectAllItem = menu.findItem(R.id.itemDeselectAll)

        // Uses the same visibility rule as showDetails, so select-all looks the same whichever of
        // the two runs last.
        val selectAllVisibility = requestStatusId == 1 &&
                (FormState.category == "9" || FormState.category == "8")
        selectAllItem!!.isVisible = selectAllVisibility

        filterItem!!.isVisible = !isMyRequest && !isFilter
        filterItemAlt!!.isVisible = !isMyRequest && isFilter

        val searchManager = searchItem!!.actionView as SearchView

        searchView = searchManager
        searchView!!.queryHint = "Search by employee names"

        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false on submit leaves submit handling to the SearchView; filtering
            // happens as the text changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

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
            R.id.itemApprove -> {
                showBulkConfirmDialog(2)
            }
            R.id.itemFilterAlt -> {
                openFilterScreen()
            }
            R.id.itemFilter -> {
                openFilterScreen()
            }
            R.id.itemReject -> {
                showBulkConfirmDialog(4)
            }
            R.id.itemSelectAll -> {

                // Marks every row, hides the filter items on lists that are not the user's own,
                // and sets selectedCount to the list size so later deselections count down
                // correctly.
                for (a in attendanceList) {
                    a.isSelected = true
                }

                adapter.notifyDataSetChanged()
                if (filterItem != null && !isMyRequest)
                    filterItem!!.isVisible = false
                if (filterItemAlt != null && !isMyRequest)
                    filterItemAlt!!.isVisible = false

                deselectAllItem!!.isVisible = true
                approveItem!!.isVisible = true
                rejectItem!!.isVisible = true
                selectAllItem!!.isVisible = false
                selectedCount = attendanceList.size
            }
            R.id.itemDeselectAll -> {

                // Clears every row, brings back whichever filter item matches the current filter
                // state, and resets the count to 0.
                for (a in attendanceList) {
                    a.isSelected = false
                }

                adapter.notifyDataSetChanged()
                if (isFilter) {
                    if (filterItemAlt != null && !isMyRequest)
                        filterItemAlt!!.isVisible = true
                } else {
                    if (filterItem != null && !isMyRequest)
                        filterItem!!.isVisible = true
                }

                deselectAllItem!!.isVisible = false
                approveItem!!.isVisible = false
                rejectItem!!.isVisible = false
                selectAllItem!!.isVisible = true
                selectedCount = 0
            }
        }
        // Every branch falls through to the superclass, so the return value comes from its default
        // handling, not from whether a branch above matched.
        return super.onOptionsItemSelected(item)
    }
}
