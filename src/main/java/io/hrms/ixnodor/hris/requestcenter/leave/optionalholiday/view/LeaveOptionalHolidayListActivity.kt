/*
 * Lists optional-holiday leave requests in a RecyclerView and lets the user approve, reject,
 * revoke or cancel them, one at a time or in bulk. onCreate reads the request type, module, status
 * and section ids from the launching intent. It builds a JSON query with buildListRequestParams
 * and hands it to OptionalHolidayPresenter, which answers through the ResultListener callbacks.
 * arraylistLeave is the list the adapter shows, and selectedCount tracks how many rows are ticked
 * so the toolbar items can be toggled. Results from the detail and filter screens return through
 * onActivityResult, which either removes one row or reloads the list with new filter values.
 */
package io.hrms.ixnodor.hris.requestcenter.leave.optionalholiday.view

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
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.callback.ResultListener
import app.binding.ShimmerScrollBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.profile.ProfileActivity
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FilterAndSortActivity
import java.util.Locale
import holiday.optional.adapter.OptionalHolidayAdapter
import app.holiday.model.RequestListResult
import app.holiday.model.ResultData
import app.holiday.OptionalHolidayPresenter
import com.afollestad.materialdialogs.MaterialDialog
import app.submission.FilterDataModel
import com.google.gson.JsonObject
import session.FormState
import app.text.AppUtils

class LeaveOptionalHolidayListActivity : AppCompatActivity(), ResultListener {

    private lateinit var binding: ShimmerScrollBinding
    /**
     * Created lazily on first use; it is used only by logScreenView to send the screen-view
     * beacon.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    private lateinit var adapter: OptionalHolidayAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var presenter: OptionalHolidayPresenter
    /**
     * Backing list for the adapter. onDataReceived replaces its contents, removeRequestById and
     * handleActionResult remove rows from it, and buildBulkActionParams reads the isSelected flags
     * of its items.
     */
    private lateinit var arraylistLeave: ArrayList<ResultData>
    private lateinit var materialDialog: MaterialDialog
    /**
     * These four ids stay at -1 when the launching intent lacks the matching extra, and are then
     * sent to the server as -1.
     */
    private var employeeRequestTypeId = -1
    private var requestModuleId = -1
    private var requestStatusId = -1
    private var requestSectionId = -1
    /**
     * Rebuilt from scratch on every call to buildListRequestParams, so no filter keys carry over
     * from an earlier query.
     */
    private var requestParam: JsonObject? = null
    private val pageLimit = 100
    private var displayName = ""
    private var searchView: SearchView? = null
    /**
     * offset is never changed in this class, so every list request asks for the first pageLimit
     * (100) rows.
     */
    private var offset = 0
    private var itemCount = 0
    /**
     * Must equal the number of items with isSelected set. The adapter callbacks, select all,
     * unselect all and row removal update it, and bulk actions and new filters reset it to 0.
     */
    private var selectedCount = 0
    private var isMyRequest = true
    /**
     * Set by buildSingleActionParams so that handleActionResult(false) knows which row to drop
     * once the single action succeeds; it is reset to -1 after that row is removed.
     */
    private var singleRequestId = -1

    /**
     * These menu items stay null until onCreateOptionsMenu runs, and several handlers below use
     * them with !!.
     */
    private var approveItem: MenuItem? = null
    private var rejectItem: MenuItem? = null
    private var searchItem: MenuItem? = null
    private var selectAllItem: MenuItem? = null
    private var unselectAllItem: MenuItem? = null
    private var filterItem: MenuItem? = null
    private var clearFilterItem: MenuItem? = null

    private var filterData: FilterDataModel? = null
    private var isFiltered = false

    /**
     * These request codes tell the detail-screen result apart from the filter-screen result in
     * onActivityResult.
     */
    private val detailRequestCode = 1
    private val filterRequestCode = 2

    private lateinit var doLogout: SessionManager

    /**
     * Builds the beacon name from the title and status. For example, displayName "Optional
     * Holiday" with requestStatusId 1 becomes "request-pending-optional-holiday"; any other status
     * gives "processed" in place of "pending".
     */
    private fun logScreenView() {
        val viewName =
            displayName.replace(" ", "-")
        val ss = if (requestStatusId == 1) "pending"
        else "processed"
        viewModel.beacon("hris", "request-$ss-${viewName.lowercase(Locale.getDefault())}")
    }

    private fun openFilter() {
        val intent = Intent(this, FilterAndSortActivity::class.java)
        // The current filter is passed only while a filter is active, so the filter screen
        // receives the existing selection.
        if (isFiltered && filterData != null)
            intent.putExtra("filter", filterData)
        startActivityForResult(intent, filterRequestCode)
    }

    /**
     * Replaces the whole list with the server result and hands it to the adapter. itemCount
     * records the new size.
     */
    override fun onDataReceived(model: RequestListResult) {
        arraylistLeave.clear()
        arraylistLeave.addAll(model.result)
        adapter.replaceItems(arraylistLeave)
        itemCount = arraylistLeave.size
        adapter.notifyDataSetChanged()
        showList()
        // Null check because the list can arrive before onCreateOptionsMenu has created the items;
        // a fresh list starts with nothing selected, so select-all is offered.
        if (unselectAllItem != null && selectAllItem != null) {
            unselectAllItem!!.isVisible = false
            selectAllItem!!.isVisible = true
        }
    }

    /**
     * Shows the list and hides scrollView and the header container that onRetry displays.
     */
    fun showList() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
        binding.includedHeader.container.visibility = View.GONE
    }

    /**
     * Builds the list query from the intent ids, offset and limit. issnooze and isarchive are
     * always false, and the filter keys are added only when isFiltered is true.
     */
    fun buildListRequestParams(): JsonObject {
        requestParam = JsonObject()
        requestParam!!.addProperty("employeerequesttypeid", employeeRequestTypeId)
        requestParam!!.addProperty("offset", offset)
        requestParam!!.addProperty("limit", pageLimit)
        requestParam!!.addProperty("requeststatusid", requestStatusId)
        requestParam!!.addProperty("requestsectionid", requestSectionId)
        requestParam!!.addProperty("issnooze", false)
        requestParam!!.addProperty("isarchive", false)
        requestParam!!.addProperty("ismyrequest", isMyRequest)

        // filterData and its three id lists are dereferenced with !!, so they must be non-null
        // whenever isFiltered is true.
        if (isFiltered) {
            requestParam!!.addProperty("fromdate", filterData!!.fromDate)
            requestParam!!.addProperty("todate", filterData!!.toDate)

            // Each id list is joined with a trailing comma, which the substring calls below
            // remove; for example, ids [3, 7] become "3,7," and then "3,7".
            var employeeIds = StringBuffer()
            for (i in filterData!!.employeeIds!!)
                employeeIds.append("$i,")

            var locationIds = StringBuffer()
            for (i in filterData!!.locationIds!!)
                locationIds.append("$i,")

            var departmentIds = StringBuffer()
            for (i in filterData!!.departmentIds!!)
                departmentIds.append("$i,")

            // An empty id list is sent as an explicit JSON null under its key instead of leaving
            // the key out.
            if (filterData!!.employeeIds!!.isEmpty())
                requestParam!!.add("employeeids", null)
            else
                requestParam!!.addProperty("employeeids",
                    employeeIds.substring(0, employeeIds.length - 1))

            if (filterData!!.locationIds!!.isEmpty())
                requestParam!!.add("officeaddressids", null)
            else
                requestParam!!.addProperty("officeaddressids",
                    locationIds.substring(0, locationIds.length - 1))

            if (filterData!!.departmentIds!!.isEmpty())
                requestParam!!.add("departmentids", null)
            else
                requestParam!!.addProperty("departmentids",
                    departmentIds.substring(0, departmentIds.length - 1))
        }

        Log.d("Leave", requestParam.toString())
        return requestParam!!
    }

    /**
     * Builds one payload for every ticked row. The request ids are converted to Int and joined
     * with commas, so selected ids 12.0 and 15.0 give "12,15". leaverequesttypeid is fixed at 2
     * here, while the single-row version takes it from the row.
     */
    fun buildBulkActionParams(actionId: Int): JsonObject {

        val params = JsonObject()
        val leaveRequest = JsonObject()
        var ids = ""

        for (leave in arraylistLeave) {
            if (leave.isSelected) {
                ids += leave.requestId.toInt().toString() + ","
            }
        }
        // Drops the trailing comma left by the loop above.
        ids = ids.substring(0, ids.length - 1)
        leaveRequest.addProperty("optionalholidayrequestid", ids)

        params.add("leaverequest", leaveRequest)
        params.addProperty("leaverequesttypeid", 2)
        params.addProperty("actionid", actionId)
        params.add("comment", null)
        Log.d("multilpleoptionalleave", params.toString())
        return params

    }

    /**
     * Besides building the payload, this records the row id in singleRequestId. The confirm dialog
     * calls it before sending the action, so handleActionResult(false) can later find and remove
     * that row.
     */
    fun buildSingleActionParams(data: ResultData, actionId: Int): JsonObject {
        val params = JsonObject()
        val leaveRequest = JsonObject()
        singleRequestId = data.requestId.toInt()
        leaveRequest.addProperty("optionalholidayrequestid", data.requestId)
        params.add("leaverequest", leaveRequest)
        params.addProperty("actionid", actionId)
        params.add("comment", null)
        params.addProperty("leaverequesttypeid", data.leaveRequestTypeId)
        Log.d("optionalleavesingle", params.toString())
        return params
    }

    fun setupAdapterListeners() {
        adapter.setOnItemClickListener(object : OptionalHolidayAdapter.OnItemActionListener {
            // The first tick shows approve and reject. Once every row is ticked, select-all is
            // swapped for unselect-all.
            override fun onSelectionIncreased(position: Int) {
                selectedCount += 1
                if (!approveItem!!.isVisible) approveItem!!.isVisible = true
                if (!rejectItem!!.isVisible) rejectItem!!.isVisible = true
                if (selectedCount == arraylistLeave.size) {
                    selectAllItem!!.isVisible = false
                    if (!unselectAllItem!!.isVisible)
                        unselectAllItem!!.isVisible = true
                }
            }

            // Any untick brings back select-all, and approve and reject disappear once nothing is
            // ticked.
            override fun onSelectionDecreased(position: Int) {
                selectedCount -= 1
                selectAllItem!!.isVisible = true
                unselectAllItem!!.isVisible = false
                if (selectedCount == 0) {
                    approveItem!!.isVisible = false
                    rejectItem!!.isVisible = false
                }
            }

            // Opens the detail screen for a result under detailRequestCode, which
            // removeRequestById later handles. actionId is sent as the string "2".
            override fun onItemClick(model: ResultData) {
                val intent = Intent(this@LeaveOptionalHolidayListActivity, OptionHolidayLeaveActivity::class.java)
                intent.putExtra("requestId", model.requestId.toInt())
                intent.putExtra("employeeId", model.employeeId.toInt())
                intent.putExtra("requeststatusId", model.requestStatusId.toInt())
                intent.putExtra("leaverequesttypeid", model.leaveRequestTypeId.toInt())
                intent.putExtra("actionId", "2")
                intent.putExtra("displayName", displayName)
                intent.putExtra("employeerequesttypeid", employeeRequestTypeId)
                intent.putExtra("requestmoduleid", requestModuleId)
                startActivityForResult(intent, detailRequestCode)
            }

            // Only action ids 2, 3, 4 and 5 open a confirmation dialog; any other id is ignored.
            override fun onActionSelected(data: ResultData, actionId: Int) {
                when (actionId) {
                    2 -> showSingleConfirmDialog(data, 2)
                    3 -> showSingleConfirmDialog(data, 3)
                    4 -> showSingleConfirmDialog(data, 4)
                    5 -> showSingleConfirmDialog(data, 5)
                }
            }

            override fun onDetailsClick(data: ResultData) {
                val intent = Intent(this@LeaveOptionalHolidayListActivity, ProfileActivity::class.java)
                // When the row's employeeId equals FormState.employeeName, -1 is passed
                // instead of the id.
                if (data.employeeId != FormState.employeeName)
                    intent.putExtra("employeeid", data.employeeId.toInt())
                else
                    intent.putExtra("employeeid", -1)
                startActivity(intent)
            }

        })

    }

    /**
     * Handles the id returned by the detail screen, where -1 is the default when the extra is
     * missing. The first matching row is removed, a ticked row also lowers selectedCount, and an
     * emptied list switches to the onRetry view. The break stops the loop right after removeAt,
     * before the iterator can step over the changed list.
     */
    fun removeRequestById(id: Int) {
        for ((index, request) in arraylistLeave.withIndex()) {
            if (request.requestId.toInt() == id) {
                arraylistLeave.removeAt(index)
                if (request.isSelected)
                    selectedCount -= 1
                if (arraylistLeave.isEmpty())
                    onRetry()
                break
            }
        }
        // The search action view is collapsed before the updated list is pushed to the adapter.
        searchItem!!.collapseActionView()
        adapter.replaceItems(arraylistLeave)
        adapter.notifyDataSetChanged()
    }

    /**
     * A bulk success reloads the whole list from the server, clears the selection and restores
     * whichever filter icon fits isFiltered on non-own lists. A single success removes the row
     * stored in singleRequestId from the local list without a reload.
     */
    fun handleActionResult(isBulk: Boolean) {
        if (isBulk) {
            presenter.sendRequest(buildListRequestParams(), false)
            selectedCount = 0
            approveItem!!.isVisible = false
            rejectItem!!.isVisible = false
            filterItem?.isVisible = !isMyRequest && !isFiltered
            clearFilterItem?.isVisible = !isMyRequest && isFiltered
        } else {
            for ((index, request) in arraylistLeave.withIndex()) {
                if (request.requestId.toInt() == singleRequestId) {
                    arraylistLeave.removeAt(index)
                    if (request.isSelected)
                        selectedCount -= 1
                    if (arraylistLeave.isEmpty())
                        onRetry()
                    singleRequestId = -1
                    break
                }
            }
            adapter.replaceItems(arraylistLeave)
            adapter.notifyDataSetChanged()
            // If every remaining row is still ticked, unselect-all is offered instead of
            // select-all.
            if (arraylistLeave.isNotEmpty() && arraylistLeave.size == selectedCount) {
                unselectAllItem!!.isVisible = true
                selectAllItem!!.isVisible = false
            }
        }
    }

    /**
     * Only action ids 4 (reject) and 2 (approve) get a message and a "Yes" button; the count shown
     * is selectedCount. The presenter receives true as the bulk flag.
     */
    fun showBulkConfirmDialog(actionId: Int) {
        val alert = AlertDialog.Builder(this)
        if (actionId == 4) {
            alert.setMessage("Do you want to Reject $selectedCount request(s)?")
            alert.setPositiveButton("Yes") { dialog, which ->
                presenter.sendActionRequest(buildBulkActionParams(4), 4, true)
            }
        }
        if (actionId == 2) {
            alert.setMessage("Do you want to Approve $selectedCount request(s)?")
            alert.setPositiveButton("Yes") { dialog, which ->
                presenter.sendActionRequest(buildBulkActionParams(2), 2, true)
            }
        }
        alert.setNegativeButton("No") { _, _ -> }
        val dialog = alert.create()

        // Buttons are recoloured in the show listener because AlertDialog creates its buttons only
        // when the dialog is shown.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(this,
                    R.color.colorPrimary))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(this,
                    R.color.colorPrimary))
        }

        dialog.show()
    }

    /**
     * Maps 2, 3, 4 and 5 to approve, revoke, reject and cancel. Each "Yes" builds the single-row
     * payload and sends it with the bulk flag set to false.
     */
    fun showSingleConfirmDialog(data: ResultData, actionId: Int) {
        val alert = AlertDialog.Builder(this)
        if (actionId == 2) {
            alert.setMessage("Do you want to Approve?")
            alert.setPositiveButton("Yes") { dialog, which ->
                presenter.sendActionRequest(buildSingleActionParams(data, 2), 2, false)
            }
        }
        if (actionId == 3) {
            alert.setMessage("Do you want to Revoke?")
            alert.setPositiveButton("Yes") { dialog, which ->
                presenter.sendActionRequest(buildSingleActionParams(data, 3), 3, false)
            }
        }
        if (actionId == 4) {
            alert.setMessage("Do you want to Reject?")
            alert.setPositiveButton("Yes") { dialog, which ->
                presenter.sendActionRequest(buildSingleActionParams(data, 4), 4, false)
            }
        }
        if (actionId == 5) {
            alert.setMessage("Do you want to Cancel?")
            alert.setPositiveButton("Yes") { dialog, which ->
                presenter.sendActionRequest(buildSingleActionParams(data, 5), 5, false)
            }
        }
        alert.setNegativeButton("No") { _, _ -> }
        val dialog = alert.create()

        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(this,
                    R.color.colorPrimary))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(this,
                    R.color.colorPrimary))
        }

        dialog.show()
    }

    /**
     * Dismisses the dialog that onFinish stored. materialDialog is lateinit, so onFinish must have
     * run before this is called.
     */
    override fun hideLoading() {
        materialDialog.dismiss()
    }

    /**
     * Creates, shows and stores a progress dialog that cannot be cancelled, for hideLoading to
     * dismiss later.
     */
    override fun onFinish() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.please_wait)
            .content(R.string.progress_loading_content)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun onError(message: String, errorNumber: String) {
        AppUtils.showToast(
            this,
            message,
            Toast.LENGTH_LONG
        )

        // Error number 15 ends the session
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Switches to the header view shown when there is nothing to list. Safe calls are used because
     * this can run before the menu exists.
     */
    override fun onRetry() {
        binding.run {
            recyclerView.visibility = View.GONE
            scrollView.visibility = View.GONE
            contentLayout.visibility = View.GONE
            includedHeader.container.visibility = View.VISIBLE
            unselectAllItem?.isVisible = false
            selectAllItem?.isVisible = false
        }
    }

    /**
     * Updates the list first through handleActionResult, then shows the server's message.
     */
    override fun onStatusChanged(isBulk: Boolean, message: String) {
        handleActionResult(isBulk)
        AppUtils.showToast(
            this,
            message,
            Toast.LENGTH_LONG
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled. The detail screen's id is read from the lowercase
        // "requestid" extra.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                detailRequestCode -> removeRequestById(data!!.getIntExtra("requestid", -1))
                filterRequestCode -> {
                    // The "isFilter" extra falls back to the current isFiltered when it is absent.
                    // Its value picks between the filter and clear-filter icons, and any selection
                    // is discarded.
                    filterItem?.isVisible = !data!!.getBooleanExtra("isFilter", isFiltered)
                    clearFilterItem?.isVisible = data!!.getBooleanExtra("isFilter", isFiltered)
                    isFiltered = data!!.getBooleanExtra("isFilter", isFiltered)
                    selectedCount = 0
                    approveItem?.isVisible = false
                    rejectItem?.isVisible = false
                    // filterData must be replaced before buildListRequestParams runs, because that
                    // method reads it when isFiltered is true.
                    filterData = data!!.getParcelableExtra("filterDataModel")
                    presenter.sendRequest(buildListRequestParams(), true)
                }
            }
        }
    }

    /**
     * Order matters here. The binding, presenter, adapter and list must exist before the first
     * request, and the intent extras must be read before logScreenView and buildListRequestParams,
     * which both use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShimmerScrollBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        presenter = OptionalHolidayPresenter(this)
        doLogout = SessionManager(this)
        adapter = OptionalHolidayAdapter(this)
        arraylistLeave = arrayListOf()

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

        supportActionBar!!.setTitle(displayName)
        logScreenView()
        presenter.sendRequest(buildListRequestParams(), true)

        // Listeners are attached after the request is sent. They use the menu items with !!, so
        // they rely on the menu already being created when a row is ticked.
        setupAdapterListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_actions, menu)

        approveItem = menu.findItem(R.id.accept)
        rejectItem = menu.findItem(R.id.reject)
        searchItem = menu.findItem(R.id.search)
        filterItem = menu.findItem(R.id.filter)
        clearFilterItem = menu.findItem(R.id.filter_clear)
        selectAllItem = menu.findItem(R.id.select_all)
        unselectAllItem = menu.findItem(R.id.unselect_all)

        // Select-all starts visible only for pending lists (status 1) when FormState.category is
        // "8" or "9".
        selectAllItem!!.isVisible =
            if (requestStatusId == 1)
                if (FormState.category == "9" || FormState.category == "8")
                    true
                else false
            else
                false
        // Filter icons appear only on lists that are not the user's own. Exactly one of them is
        // shown, depending on isFiltered.
        filterItem!!.isVisible = if (!isMyRequest) !isFiltered
        else false
        clearFilterItem!!.isVisible = if (!isMyRequest) isFiltered
        else false

        searchView = searchItem!!.actionView as SearchView
        searchView?.let {
            it.queryHint = "Search by employee names"
            it.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                // Every change in the search text reruns the adapter's filter; submit is left
                // unhandled by returning false.
                override fun onQueryTextChange(newText: String): Boolean {
                    if (TextUtils.isEmpty(newText)) {
                        adapter.filter.filter("")
                    } else {
                        adapter.filter.filter(newText)
                    }
                    return true
                }
            })
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.accept -> {
                showBulkConfirmDialog(2)
            }

            R.id.select_all -> {
                // Ticks every row, shows approve, reject and unselect-all, and sets selectedCount
                // to the list size. Filter icons are hidden on non-own lists while rows are
                // selected.
                arraylistLeave.map { it.isSelected = true }
                adapter.notifyDataSetChanged()

                if (!isMyRequest) filterItem?.isVisible = false
                if (!isMyRequest) clearFilterItem?.isVisible = false
                unselectAllItem!!.isVisible = true
                approveItem!!.isVisible = true
                rejectItem!!.isVisible = true
                selectAllItem!!.isVisible = false
                selectedCount = arraylistLeave.size
                Log.d("countSelectAllItem", selectedCount.toString())
            }

            R.id.reject -> {
                showBulkConfirmDialog(4)
            }

            R.id.unselect_all -> {
                // Clears every tick and restores whichever filter icon matches isFiltered on
                // non-own lists.
                arraylistLeave.map { it.isSelected = false }
                adapter.notifyDataSetChanged()

                if (isFiltered) {
                    if (!isMyRequest) clearFilterItem?.isVisible = true
                } else {
                    if (!isMyRequest) filterItem?.isVisible = true
                }

                unselectAllItem!!.isVisible = false
                approveItem!!.isVisible = false
                rejectItem!!.isVisible = false
                selectAllItem!!.isVisible = true
                selectedCount = 0
                Log.d("countunSelectAllItem", selectedCount.toString())
            }

            R.id.filter -> openFilter()

            // Clear-filter also opens the filter screen, which receives the current filter; the
            // list only changes once that screen returns a result.
            R.id.filter_clear -> openFilter()
        }
        return super.onOptionsItemSelected(item)
    }

}
