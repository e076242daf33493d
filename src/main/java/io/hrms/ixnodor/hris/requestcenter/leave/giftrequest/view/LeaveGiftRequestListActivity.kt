/*
 * Shows a list of gift-leave requests loaded through ObraVoPresenter and lets the user search it,
 * filter it, open a request, and approve, reject, revoke or cancel one request or approve or
 * reject a selected group. Data flows from intent extras in onCreate into buildLoadParams and then
 * presenter.loadLeaveList, and results come back through the SessionCallback methods (onSuccess,
 * onRetry, onError, onResult, onComplete, hideLoading). Shared state is arraylistLeave, whose
 * items carry isSelected flags, plus selectedCount and the visibility of the menu items. Menu item
 * fields stay null until onCreateOptionsMenu runs, and many handlers dereference them with !!.
 */
package io.hrms.ixnodor.hris.requestcenter.leave.giftrequest.view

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
import app.callback5.SessionCallback
import app.binding.ActivityLeaveGiftRequestListBinding
import app.leave.gift.LeaveGiftRequestListModel
import app.leave.gift.RequestResultData
import app.presenter7.ObraVoPresenter
import app.text.AppUtils

import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject

import giftrequest.GiftRequestAdapter

import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FilterAndSortActivity

import app.submission.FilterDataModel

import session.FormState

import java.util.Locale

/**
 * The activity passes itself to the presenter it creates, so that presenter's loading, result and
 * error callbacks land on the overrides below.
 */
class LeaveGiftRequestListActivity : AppCompatActivity(), SessionCallback {
    private lateinit var binding: ActivityLeaveGiftRequestListBinding
    private lateinit var materialDialog: MaterialDialog
    private lateinit var doLogout: SessionManager
    private lateinit var presenter: ObraVoPresenter
    private lateinit var adapter: GiftRequestAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var requestParam: JsonObject
    /**
     * Rows as last loaded and then edited locally; the adapter gets this list through updateItems,
     * and selectedCount is kept in step with how many of its items have isSelected set.
     */
    private lateinit var arraylistLeave: ArrayList<RequestResultData>
    private val viewModel: BeaconViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }

    /**
     * The two request codes tell onActivityResult whether the detail screen or the filter screen
     * is returning.
     */
    private val detailRequestCode = 1
    private val filterRequestCode = 2
    /**
     * In the shown code offset stays 0 and limit stays 100, so every load asks for the first 100
     * rows.
     */
    private var offset: Int = 0
    private val limit: Int = 100
    private var itemCount: Int = 0
    /**
     * Drives the visibility of approve and reject and the number shown in the bulk confirmation
     * dialog.
     */
    private var selectedCount: Int = 0
    /**
     * The -1 defaults are what gets sent when the launching intent lacks the matching extra.
     */
    private var employeeRequestTypeId: Int = -1
    private var requestModuleId: Int = -1
    private var requestStatusId2: Int = -1
    private var requestSectionId: Int = -1

    private var isMyRequest: Boolean = true
    /**
     * Set by buildSingleActionParams so handleActionResult can find the row after a single action;
     * set back to -1 once that row is removed.
     */
    private var pendingRequestId: Int = -1
    private var displayName2: String = ""
    /**
     * All of these stay null until onCreateOptionsMenu assigns them.
     */
    private var approveItem: MenuItem? = null
    private var rejectItem: MenuItem? = null
    private var searchItem: MenuItem? = null
    private var filterItem: MenuItem? = null
    private var filterItemAlt: MenuItem? = null
    private var selectAllItem: MenuItem? = null
    private var deselectAllItem: MenuItem? = null
    private var searchView: SearchView? = null

    /**
     * buildLoadParams reads filterModel only when isFiltered is true, and then dereferences it and
     * its three id lists with !!.
     */
    private var filterModel: FilterDataModel? = null
    private var isFiltered: Boolean = false

    /**
     * Example: displayName2 "Gift Leave" with status 1 gives the event
     * "request-pending-gift-leave". Any status other than 1, including the default -1, is reported
     * as processed.
     */
    private fun sendBeaconEvent() {
        val pageName = displayName2.replace(" ", "-", false)
        val status: String = if (requestStatusId2 == 1) {
            "pending"
        } else {
            "processed"
        }
        viewModel.beacon("hris", "request-$status-${pageName.lowercase(Locale.getDefault())}")
    }

    /**
     * The current filter is passed to the filter screen only when one is applied; both branches
     * use filterRequestCode so the result returns to onActivityResult.
     */
    private fun openFilter() {
        val intent = Intent(this, FilterAndSortActivity::class.java)

        if (isFiltered && filterModel != null) {
            intent.putExtra("filter", filterModel)
            startActivityForResult(intent, filterRequestCode)

        } else {
            startActivityForResult(intent, filterRequestCode)
        }
    }

    /**
     * Dismisses the dialog that onComplete stored, so onComplete must have run first or the
     * lateinit access throws.
     */
    override fun hideLoading() {
        materialDialog.dismiss()
    }

    /**
     * Builds a non-cancelable indeterminate progress dialog and keeps it so hideLoading can
     * dismiss it; each call replaces the stored reference.
     */
    override fun onComplete() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.message_reject)
            .content(R.string.label_please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * The toast is shown first, and only the error number "15" (compared as a string) also logs
     * the user out and redirects.
     */
    override fun onError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    /**
     * Replaces the list contents as a whole, resets selectedCount and hides approve and reject.
     * Deselect-all is swapped back to select-all only if deselect-all was showing.
     */
    override fun onSuccess(model: LeaveGiftRequestListModel) {
        arraylistLeave.clear()
        arraylistLeave.addAll(model.result)
        adapter.updateItems(arraylistLeave)
        itemCount = arraylistLeave.size
        adapter.notifyDataSetChanged()
        showContent()
        selectedCount = 0
        approveItem?.isVisible = false
        rejectItem?.isVisible = false
        // The null checks cover a load that finishes before the options menu has been created.
        if (deselectAllItem != null && selectAllItem != null) {
            if (deselectAllItem!!.isVisible) {
                deselectAllItem?.isVisible = false
                selectAllItem?.isVisible = true
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun showContent() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
        binding.placeholderBinding.noDataView.visibility = View.GONE
    }

    /**
     * Serves as the empty state: it hides the list, loader and footer, shows the placeholder, and
     * hides both selection toggles because there is nothing to select. removeRequestById and
     * handleActionResult call it when the last row goes.
     */
    override fun onRetry() {
        binding.recyclerView.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
        binding.footerView.visibility = View.GONE
        binding.placeholderBinding.noDataView.visibility = View.VISIBLE
        deselectAllItem?.isVisible = false
        selectAllItem?.isVisible = false
    }

    /**
     * Updates the list before the toast; isBulk selects between local removal and a full reload in
     * handleActionResult.
     */
    override fun onResult(isBulk: Boolean, message: String) {
        handleActionResult(isBulk)
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
    }

    /**
     * Only RESULT_OK is handled, and data!! expects such results to carry an intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == detailRequestCode) {
                // The detail screen sends back the handled request's id, and that row is removed
                // locally without a reload.
                removeRequestById(data!!.getIntExtra("requestid", -1))
            } else if (requestCode == filterRequestCode) {
                // If the filter screen leaves out "isFilter", the current value is kept. The two
                // filter icons are swapped to match, and the list is reloaded with the new model.
                isFiltered = data!!.getBooleanExtra("isFilter", isFiltered)
                filterItem?.isVisible = !isFiltered
                filterItemAlt?.isVisible = isFiltered
                filterModel = data.getParcelableExtra("filterDataModel")
                presenter.loadLeaveList(buildLoadParams(), true)
            }

        }
    }

    /**
     * The adapter and list are created before the listener is attached and the first load starts.
     * Intent extras are read before sendBeaconEvent and buildLoadParams because both use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeaveGiftRequestListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        presenter = ObraVoPresenter(this)
        doLogout = SessionManager(this)
        adapter = GiftRequestAdapter(this)
        arraylistLeave = ArrayList()
        linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        // Each getIntExtra falls back to the field's current -1 default.
        employeeRequestTypeId = intent.getIntExtra("employeerequesttypeid", employeeRequestTypeId)
        requestModuleId = intent.getIntExtra("requestmoduleid", requestModuleId)
        requestStatusId2 = intent.getIntExtra("requeststatusid", requestStatusId2)
        requestSectionId = intent.getIntExtra("requestsectionid", requestSectionId)
        isMyRequest = intent.getBooleanExtra("ismyrequest", false)
        displayName2 = intent.getStringExtra("displayName") ?: ""
        supportActionBar!!.title = displayName2
        sendBeaconEvent()
        setupAdapterListener()
        presenter.loadLeaveList(buildLoadParams(), true)
    }

    /**
     * Select-all appears only for status 1 when FormState.category is "8" or "9". The filter icons
     * stay hidden for the user's own requests, and isFiltered picks which of the two is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.list_menu, menu)
        approveItem = menu.findItem(R.id.action_approve)
        rejectItem = menu.findItem(R.id.action_reject)
        searchItem = menu.findItem(R.id.action_search)
        filterItem = menu.findItem(R.id.action_filter)
        filterItemAlt = menu.findItem(R.id.action_filter_alt)
        selectAllItem = menu.findItem(R.id.action_select_all)
        deselectAllItem = menu.findItem(R.id.action_deselectall)
        selectAllItem!!.isVisible =
            requestStatusId2 == 1 && (FormState.category == "9" || FormState.category == "8")
        filterItem!!.isVisible = !isMyRequest && !isFiltered
        filterItemAlt!!.isVisible = !isMyRequest && isFiltered
        searchView = searchItem!!.actionView as SearchView
        searchView!!.queryHint = "Search by employee names"
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Filtering is live on each change, and empty text passes "" to the adapter filter.
            // onQueryTextSubmit returns false, so submit keeps the default SearchView handling.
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

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                openFilter()
            }

            R.id.action_filter_alt -> {
                openFilter()
            }

            // Approve and reject map to action ids 2 and 4 in the bulk dialog.
            R.id.action_approve -> {
                showBulkActionDialog(2)
            }

            R.id.action_reject -> {
                showBulkActionDialog(4)
            }

            // Example: with 7 loaded rows every item is marked, selectedCount becomes 7, and the
            // bulk dialog reads "Approve 7 request(s)". The filter icons are hidden while
            // everything is selected, unless the list shows the user's own requests.
            R.id.action_select_all -> {
                arraylistLeave.forEach { it.isSelected = true }
                adapter.notifyDataSetChanged()
                if (filterItem != null) {
                    if (!isMyRequest)
                        filterItem?.isVisible = false
                }
                if (filterItemAlt != null) {
                    if (!isMyRequest)
                        filterItemAlt?.isVisible = false

                }
                deselectAllItem!!.isVisible = true
                approveItem!!.isVisible = true
                rejectItem!!.isVisible = true
                selectAllItem!!.isVisible = false
                selectedCount = arraylistLeave.size
            }

            // Clears every flag and brings back whichever filter icon matches isFiltered, again
            // only when the list is not the user's own requests.
            R.id.action_deselectall -> {
                arraylistLeave.forEach { it.isSelected = false }
                adapter.notifyDataSetChanged()
                if (isFiltered) {
                    if (filterItemAlt != null) {
                        if (!isMyRequest)
                            filterItemAlt?.isVisible = true
                    }
                } else {
                    if (filterItem != null) {
                        if (!isMyRequest)
                            filterItem?.isVisible = true
                    }
                }
                deselectAllItem!!.isVisible = false
                approveItem!!.isVisible = false
                rejectItem!!.isVisible = false
                selectAllItem!!.isVisible = true
                selectedCount = 0
            }
        }
        // Returning the super result leaves other items, such as home, to the default handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The adapter reports per-row selection changes here, and the menu is adjusted from
     * selectedCount rather than by recounting the flags.
     */
    fun setupAdapterListener() {
        adapter.setOnItemClickListener(object : GiftRequestAdapter.OnItemActionListener {
            // At least one row is now unselected, so select-all comes back and deselect-all goes
            // away; approve and reject are hidden only once the count reaches 0.
            override fun onDeselected(position: Int) {
                selectedCount -= 1
                selectAllItem!!.isVisible = true
                deselectAllItem!!.isVisible = false
                if (selectedCount == 0) {
                    approveItem!!.isVisible = false
                    rejectItem!!.isVisible = false
                }
            }

            // Example: selecting the third of 3 rows makes selectedCount equal the list size, so
            // select-all is replaced by deselect-all.
            override fun onSelected(position: Int) {
                selectedCount += 1
                if (!approveItem!!.isVisible)
                    approveItem!!.isVisible = true
                if (!rejectItem!!.isVisible)
                    rejectItem!!.isVisible = true
                if (selectedCount == arraylistLeave.size) {
                    selectAllItem!!.isVisible = false
                    if (!deselectAllItem!!.isVisible)
                        deselectAllItem!!.isVisible = true

                }
            }

            // Ids are converted with toInt() before being put in the intent, and actionId is
            // passed as the string "2". The detail screen is started with detailRequestCode so
            // that a RESULT_OK returns the request id to removeRequestById.
            override fun onItemClick(model: RequestResultData) {
                val intent = Intent(this@LeaveGiftRequestListActivity, GiftRequestLeaveActivity::class.java)
                intent.putExtra("requestId", model.requestId.toInt())
                intent.putExtra("employeeId", model.employeeId.toInt())
                intent.putExtra("requeststatusId", model.requestStatusId.toInt())
                intent.putExtra("leaverequesttypeid", model.leaveRequestTypeId.toInt())
                intent.putExtra("leavetypeid", model.leaveTypeId.toInt())
                intent.putExtra("leaveid", model.leaveId.toInt())
                intent.putExtra("displayName", displayName2)
                intent.putExtra("actionId", "2")
                intent.putExtra("employeerequesttypeid", employeeRequestTypeId)
                intent.putExtra("requestmoduleid", requestModuleId)
                startActivityForResult(intent, detailRequestCode)
            }

            // Only action ids 2 to 5 open a confirmation; any other id is ignored.
            override fun onActionClick(model: RequestResultData, actionId: Int) {
                when (actionId) {
                    2 -> {
                        showActionDialog(model, 2)
                    }

                    3 -> {
                        showActionDialog(model, 3)
                    }

                    4 -> {
                        showActionDialog(model, 4)
                    }

                    5 -> {
                        showActionDialog(model, 5)
                    }
                }
            }
        })
    }

    /**
     * Removes the first row with a matching id, decrements selectedCount if that row was selected
     * (hiding approve and reject once none is left) and shows the empty state when no rows remain.
     */
    fun removeRequestById(requestId: Int) {
        // The loop breaks right after removeAt, so the iterator is never advanced over the
        // modified list.
        for ((index, item) in arraylistLeave.withIndex()) {
            if (item.requestId.toInt() == requestId) {
                arraylistLeave.removeAt(index)
                if (item.isSelected) {
                    selectedCount -= 1
                    if (selectedCount == 0) {
                        approveItem!!.isVisible = false
                        rejectItem!!.isVisible = false
                    }
                }
                if (arraylistLeave.isEmpty()) {
                    onRetry()
                }
                break
            }
        }
        // Collapses the search action view, then hands the adapter the remaining rows.
        searchItem!!.collapseActionView()
        adapter.updateItems(arraylistLeave)
        adapter.notifyDataSetChanged()
    }

    // A single action drops the handled row; a bulk action reloads the list.
    fun handleActionResult(isBulk: Boolean) {
        if (!isBulk) {
            // As in removeRequestById, the break follows removeAt at once. pendingRequestId is
            // cleared only when a matching row is found.
            for ((index, item) in arraylistLeave.withIndex()) {
                if (item.requestId.toInt() == pendingRequestId) {
                    arraylistLeave.removeAt(index)
                    if (item.isSelected) {
                        selectedCount -= 1
                    }
                    if (arraylistLeave.isEmpty()) {
                        onRetry()
                    }
                    pendingRequestId = -1
                    break
                }
            }
            adapter.updateItems(arraylistLeave)
            adapter.notifyDataSetChanged()
            // Example: if 2 rows remain and both are selected, the toggle switches to
            // deselect-all.
            if (arraylistLeave.isNotEmpty() && arraylistLeave.size == selectedCount) {
                deselectAllItem!!.isVisible = true
                selectAllItem!!.isVisible = false
            }
        } else {
            // The bulk reload passes false as the second argument, where onCreate and a filter
            // change pass true. Filter icons hidden by select-all are restored to match
            // isFiltered.
            presenter.loadLeaveList(buildLoadParams(), false)
            selectedCount = 0
            approveItem!!.isVisible = false
            rejectItem!!.isVisible = false
            filterItem?.isVisible = !isMyRequest && !isFiltered
            filterItemAlt?.isVisible = !isMyRequest && isFiltered
        }
    }

    /**
     * Builds a fresh object on each call and also stores it in requestParam. Filter fields are
     * added only when isFiltered is true.
     */
    fun buildLoadParams(): JsonObject {
        requestParam = JsonObject()
        requestParam.addProperty("employeerequesttypeid", employeeRequestTypeId)
        requestParam.addProperty("offset", offset)
        requestParam.addProperty("limit", limit)
        requestParam.addProperty("requeststatusid", requestStatusId2)
        requestParam.addProperty("requestsectionid", requestSectionId)
        requestParam.addProperty("issnooze", false)
        requestParam.addProperty("isarchive", false)
        requestParam.addProperty("ismyrequest", isMyRequest)

        if (isFiltered) {

            requestParam.addProperty("fromdate", filterModel!!.fromDate)
            requestParam.addProperty("todate", filterModel!!.toDate)

            // Each id list is joined with a trailing comma, which the substring below drops.
            // Example: employeeIds [4, 9] gives "4,9," and then "4,9".
            val ids = StringBuffer()
            filterModel!!.employeeIds!!.forEach {
                ids.append("$it,")
            }
            val locId = StringBuffer()
            filterModel!!.locationIds!!.forEach {
                locId.append("$it,")
            }
            val depId = StringBuffer()
            filterModel!!.departmentIds!!.forEach {
                depId.append("$it,")
            }

            // An empty id list is sent as JSON null instead of an empty string.
            if (filterModel!!.employeeIds!!.isEmpty()) {
                requestParam.add("employeeids", null)
            } else {
                requestParam.addProperty("employeeids", ids.substring(0, ids.length - 1))
            }

            if (filterModel!!.locationIds!!.isEmpty()) {
                requestParam.add("officeaddressids", null)
            } else {
                requestParam.addProperty("officeaddressids", locId.substring(0, locId.length - 1))
            }

            if (filterModel!!.departmentIds!!.isEmpty()) {
                requestParam.add("departmentids", null)
            } else {
                requestParam.addProperty("departmentids", depId.substring(0, depId.length - 1))
            }

        }
        Log.d("Leave", requestParam.toString())

        return requestParam
    }

    /**
     * Joins the ids of every selected row. Example: rows 12 and 15 selected gives "12,15". This
     * needs at least one selected row; approve and reject are shown only while selectedCount is
     * above 0.
     */
    fun buildActionParams(actionId: Int): JsonObject {
        val bulkParams = JsonObject()
        val obraVoRequest = JsonObject()
        var selectedRequestId = ""
        arraylistLeave.forEach {
            if (it.isSelected) {
                selectedRequestId += "${it.requestId.toInt()},"
            }
        }
        selectedRequestId = selectedRequestId.substring(0, (selectedRequestId.length - 1))
        obraVoRequest.addProperty("empgiftedleaveids", selectedRequestId)
        bulkParams.add("leaverequest", obraVoRequest)
        // Bulk requests always send leaverequesttypeid 3 and a null comment.
        bulkParams.addProperty("leaverequesttypeid", 3)
        bulkParams.addProperty("actionid", actionId)
        bulkParams.add("comment", null)

        Log.d("multilplegiftleave", bulkParams.toString())
        return bulkParams
    }

    /**
     * Besides building the body, this records pendingRequestId, which handleActionResult needs
     * after a single action. It is called only when Yes is pressed, so a dismissed dialog leaves
     * the pending id unchanged.
     */
    fun buildSingleActionParams(model: RequestResultData, actionId: Int): JsonObject {
        pendingRequestId = model.requestId.toInt()
        val actionParams = JsonObject()
        val obraVoRequest = JsonObject()

        // The id is sent as model.requestId as it stands, with the row's own leaveRequestTypeId,
        // unlike the bulk body.
        obraVoRequest.addProperty("empgiftedleaveids", model.requestId)
        actionParams.add("leaverequest", obraVoRequest)

        actionParams.addProperty("actionid", actionId)
        actionParams.add("comment", null)
        actionParams.addProperty("leaverequesttypeid", model.leaveRequestTypeId)
        Log.d("giftleavesingle", actionParams.toString())
        return actionParams

    }

    /**
     * Only ids 4 and 2 set a message and a Yes button; for any other id the dialog has only No.
     * The count in the message is selectedCount at the moment the dialog is built.
     */
    fun showBulkActionDialog(actionId: Int) {
        val builder = AlertDialog.Builder(this)

        if (actionId == 4) {
            builder.setMessage("Do you want to Reject $selectedCount request(s)?")
            builder.setPositiveButton("Yes") { _, _ ->
                presenter.updateLeaveStatus(
                    buildActionParams(4),
                    4,
                    true
                )
            }
        }

        if (actionId == 2) {
            builder.setMessage("Do you want to Approve $selectedCount request(s)?")
            builder.setPositiveButton("Yes") { _, _ ->
                presenter.updateLeaveStatus(
                    buildActionParams(2),
                    2,
                    true
                )
            }
        }
        builder.setNegativeButton("No") { _, _ -> }
        val dialog = builder.create()
        // The buttons can only be reached once the dialog is shown, so their colors are set in the
        // show listener.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
        }
        dialog.show()
    }

    /**
     * Ids 2, 3, 4 and 5 mean approve, revoke, reject and cancel. Each call passes isBulk false, so
     * onResult removes just this row.
     */
    fun showActionDialog(model: RequestResultData, actionId: Int) {
        val builder = AlertDialog.Builder(this)

        if (actionId == 2) {
            builder.setMessage("Do you want to Approve?")
            builder.setPositiveButton("Yes") { _, _ ->
                presenter.updateLeaveStatus(
                    buildSingleActionParams(model, 2),
                    2,
                    false
                )
            }
        }

        if (actionId == 3) {
            builder.setMessage("Do you want to Revoke?")
            builder.setPositiveButton("Yes") { _, _ ->
                presenter.updateLeaveStatus(
                    buildSingleActionParams(model, 3),
                    3,
                    false
                )
            }
        }

        if (actionId == 4) {
            builder.setMessage("Do you want to Reject?")
            builder.setPositiveButton("Yes") { _, _ ->
                presenter.updateLeaveStatus(
                    buildSingleActionParams(model, 4),
                    4,
                    false
                )
            }
        }

        if (actionId == 5) {
            builder.setMessage("Do you want to Cancel?")
            builder.setPositiveButton("Yes") { _, _ ->
                presenter.updateLeaveStatus(
                    buildSingleActionParams(model, 5),
                    5,
                    false
                )
            }
        }
        builder.setNegativeButton("No") { _, _ -> }
        val dialog = builder.create()
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
        }
        dialog.show()
    }
}
