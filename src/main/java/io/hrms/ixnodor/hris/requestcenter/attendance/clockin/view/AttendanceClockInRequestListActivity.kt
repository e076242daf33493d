/*
 * Shows a list of attendance clock-in requests and lets the user search, filter, select and act on
 * them one at a time or in bulk. onCreate reads the ids from the launching intent. buildListParams
 * turns those ids, the paging values and any applied filter into the JSON query passed to
 * presenter.fetchRequests. The PayrollRequestView overrides are where the loaded list, the empty
 * state, errors and action outcomes come in. selectedCount and the visibility of the menu items
 * are kept in step by the adapter listener, the select-all and deselect-all options, and the
 * result handlers. Single and bulk actions go through confirmation dialogs that call
 * presenter.submitRequest, and their outcome returns through showMessage.
 */
package io.hrms.ixnodor.hris.requestcenter.attendance.clockin.view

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
import app.attendance.request.RequestListModel
import app.attendance.request.RequestResult
import app.beacon2.BeaconViewModel
import app.callback4.PayrollRequestView
import app.clockin.presenter.ClockInPresenter
import app.binding.ShimmerRecyclerBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FilterAndSortActivity
import app.submission.FilterDataModel
import app.request.RequestListAdapter
import session.FormState
import app.text.AppUtils
import java.util.Locale
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import com.google.gson.JsonArray

/**
 * Passed as the PayrollRequestView to ClockInPresenter in onCreate, so the overrides below receive
 * loader, error, list and action results.
 */
class AttendanceClockInRequestListActivity : AppCompatActivity(), PayrollRequestView {

    private lateinit var presenter: ClockInPresenter
    private lateinit var logoutHandler: SessionManager
    private lateinit var adapter: RequestListAdapter
    /**
     * Backing list handed to the adapter. showRequestAction replaces it wholesale, and
     * removeRequestById and handleActionResult shrink it. Selection lives on each item's
     * isSelected flag.
     */
    private lateinit var attendanceItems: ArrayList<RequestResult>
    /**
     * Created on first use, which is trackScreen during onCreate. It is used only to send the
     * screen beacon.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }
    /**
     * Rebuilt on every buildListParams call, so it holds the last list query built.
     */
    private lateinit var requestParam: JsonObject
    /**
     * Assigned by showLoader. hideLoader dismisses the most recent one, so it must not run before
     * any showLoader.
     */
    private lateinit var materialDialog: MaterialDialog
    private var searchView: SearchView? = null
    /**
     * -1 stands for an absent extra. These ids are read from the intent in onCreate and sent
     * unchanged in the list query.
     */
    private var employeeRequestTypeId: Int = -1
    private var requestStatusId: Int = -1
    private var requestSectionId: Int = -1
    private var requestModuleId: Int = -1
    private val pageLimit: Int = 100
    /**
     * pageOffset is never changed in this class, so every list query asks for rows 0 to 99.
     */
    private var pageOffset: Int = 0
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set to the size of the loaded list in showRequestAction.
     */
    private var totalCount: Int = 0
    /**
     * Selected-item count, updated by the listener callbacks and menu actions. It decides when
     * approve and reject are shown and is the number quoted in the bulk dialog.
     */
    private var selectedCount: Int = 0
    /**
     * Id of the item last passed to buildSingleActionParams. handleActionResult looks it up when
     * success is false and then resets it to -1.
     */
    private var requestId = -1
    /**
     * When true, both filter menu items stay hidden. The value is also sent as ismyrequest.
     */
    private var isMyRequest = true
    /**
     * Tell returns apart in onActivityResult: 1 comes from the detail screen and 2 from the filter
     * screen.
     */
    private val detailRequestCode = 1
    private val filterRequestCode = 2
    /**
     * Null until onCreateOptionsMenu runs. The !! uses below need the menu to exist, while
     * showEmpty and showRequestAction use ?. or a null check instead.
     */
    private var approveMenuItem: MenuItem? = null
    private var rejectMenuItem: MenuItem? = null
    private var searchMenuItem: MenuItem? = null
    private var filterMenuItem: MenuItem? = null
    private var filterActiveMenuItem: MenuItem? = null
    private var selectAllMenuItem: MenuItem? = null
    private var deselectAllMenuItem: MenuItem? = null
    /**
     * Last filter returned by FilterAndSortActivity. buildListParams reads it only while
     * isFilterApplied is true, and then needs it and its three id lists to be non-null.
     */
    private var filterData: FilterDataModel? = null
    private var isFilterApplied = false
    private lateinit var binding: ShimmerRecyclerBinding
    private var displayName = ""

    /**
     * Builds the beacon screen name from status and title. For example, displayName "Clock In"
     * with requestStatusId 1 gives "request-pending-clock-in". Any status other than 1 is labelled
     * processed. Spaces become dashes before lowercasing with the default locale.
     */
    private fun trackScreen() {
        val replace = displayName.replace(" ", "-")
        val requestStatus = if (requestStatusId == 1) "pending" else "processed"
        val requestType = replace.lowercase(Locale.getDefault())
        val screenName = "request-$requestStatus-$requestType"
        viewModel.beacon("hris", screenName)
    }

    /**
     * Sends the current filter to the filter screen only when one is applied, so that screen can
     * start from it. The result comes back in onActivityResult under filterRequestCode.
     */
    private fun openFilter() {
        val intent = Intent(this, FilterAndSortActivity::class.java)
        if (isFilterApplied && filterData != null) {
            intent.putExtra("filter", filterData)
        }
        startActivityForResult(intent, filterRequestCode)
    }

    /**
     * Reverses the empty state: the list shows, and the header container that showEmpty reveals is
     * hidden again.
     */
    fun showRecyclerView() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE

        binding.includedHeader.container.visibility = View.GONE
    }


    /**
     * Builds a fresh query on each call from the intent-derived ids, fixed paging and, when a
     * filter is applied, its date range and id lists. issnooze and isarchive are always false.
     */
    fun buildListParams(): JsonObject {
        requestParam = JsonObject()

        requestParam.addProperty("employeerequesttypeid", employeeRequestTypeId)
        requestParam.addProperty("offset", pageOffset)
        requestParam.addProperty("limit", pageLimit)
        requestParam.addProperty("requeststatusid", requestStatusId)
        requestParam.addProperty("requestsectionid", requestSectionId)
        requestParam.addProperty("issnooze", false)
        requestParam.addProperty("isarchive", false)
        requestParam.addProperty("ismyrequest", isMyRequest)

        // Each id list is joined with commas, so employeeIds ["3","7"] becomes "3,7". An empty
        // list is sent as JSON null rather than as an empty string.
        if (isFilterApplied) {
            requestParam.addProperty("fromdate", filterData!!.fromDate)
            requestParam.addProperty("todate", filterData!!.toDate)


            // Comma-separated id lists; the trailing comma is cut off below
            val employeeBuffer = StringBuffer()
            for (str in filterData!!.employeeIds!!) {
                employeeBuffer.append(str + ",")
            }

            val locationBuffer = StringBuffer()
            for (str in filterData!!.locationIds!!) {
                locationBuffer.append(str + ",")
            }

            val departmentBuffer = StringBuffer()
            for (str in filterData!!.departmentIds!!) {
                departmentBuffer.append(str + ",")
            }

            // The isEmpty check also protects the substring call: an empty buffer would give an
            // end index of 0 - 1 = -1.
            if (filterData!!.employeeIds!!.isEmpty()) {
                requestParam.add("employeeids", null)
            } else {
                val employeeIds = employeeBuffer.substring(0, employeeBuffer.length - 1)
                requestParam.addProperty("employeeids", employeeIds)
            }

            if (filterData!!.locationIds!!.isEmpty()) {
                requestParam.add("officeaddressids", null)
            } else {
                val locationIds = locationBuffer.substring(0, locationBuffer.length - 1)
                requestParam.addProperty("officeaddressids", locationIds)
            }

            if (filterData!!.departmentIds!!.isEmpty()) {
                requestParam.add("departmentids", null)
            } else {
                val departmentIds = departmentBuffer.substring(0, departmentBuffer.length - 1)
                requestParam.addProperty("departmentids", departmentIds)
            }
        }

        Log.d("clockinlist", requestParam.toString())


        return requestParam
    }

    /**
     * Collects the ids of all items with isSelected true, in list order, converted to Int. The
     * payload is built when Yes is pressed, so it reflects the selection at that moment.
     */
    fun buildBulkActionParams(actionId: Int): JsonObject {
        val params = JsonObject()
        val requestIds = JsonArray()
        attendanceItems.forEach {
            if (it.isSelected) {
                requestIds.add(it.requestId.toInt())
            }
        }
        // Bulk actions always send requesttypeid 2, whereas the single-item builder copies
        // requesttypeid from the item.
        params.addProperty("requesttypeid", "2".toInt())
        params.add("attendancerequestids", requestIds)
        params.addProperty("actionid", actionId)
        params.add("comment", null)

        Log.d("multipleclockin", params.toString())

        return params
    }

    /**
     * Besides building the payload, it stores the item's id in requestId so handleActionResult can
     * find the item later. Here the id is added to the array without the toInt conversion that the
     * bulk builder uses.
     */
    fun buildSingleActionParams(data: RequestResult, actionId: Int): JsonObject {
        val params = JsonObject()
        val requestIds = JsonArray()
        requestId = data.requestId.toInt()
        requestIds.add(data.requestId)
        params.add("attendancerequestids", requestIds)
        params.addProperty("actionid", actionId)
        params.addProperty("requesttypeid", data.requestTypeId)
        params.add("comment", null)
        return params
    }


    /**
     * Connects the adapter's callbacks to selectedCount and the menu items. onCreate calls it
     * after the adapter exists and before the first fetch.
     */
    fun setupAdapterListener() {
        adapter.setListener(object : RequestListAdapter.RequestActionListener {

            // Any deselection means not everything is selected, so select-all comes back. Approve
            // and reject hide only at zero: with 3 selected, clearing one leaves 2 and the buttons
            // stay.
            override fun onSelectionCleared(position: Int) {
                selectedCount--
                selectAllMenuItem!!.isVisible = true
                deselectAllMenuItem!!.isVisible = false
                if (selectedCount == 0) {
                    approveMenuItem!!.isVisible = false
                    rejectMenuItem!!.isVisible = false
                }
            }

            // Only action ids 2, 3, 4 and 5 open a confirmation. Any other id is ignored.
            override fun onActionSelected(data: RequestResult, actionId: Int) {
                when (actionId) {
                    4 -> showConfirmDialog(data, 4)
                    3 -> showConfirmDialog(data, 3)
                    2 -> showConfirmDialog(data, 2)
                    5 -> showConfirmDialog(data, 5)
                }
            }

            // Once the count equals the list size, for example on the 5th of 5 items, select-all
            // is swapped for deselect-all.
            override fun onSelectionChanged(position: Int) {
                selectedCount++

                if (!approveMenuItem!!.isVisible) {
                    approveMenuItem!!.isVisible = true
                }

                if (!rejectMenuItem!!.isVisible) {
                    rejectMenuItem!!.isVisible = true
                }

                if (selectedCount == attendanceItems.size) {
                    selectAllMenuItem!!.isVisible = false
                    if (!deselectAllMenuItem!!.isVisible) {
                        deselectAllMenuItem!!.isVisible = true
                    }
                }


            }


            // Opens the detail screen with this item's ids plus this screen's type, module and
            // title. A RESULT_OK return is handled in onActivityResult under detailRequestCode.
            override fun onItemClicked(data: RequestResult) {

                val intent = Intent(
                    this@AttendanceClockInRequestListActivity,
                    AttendanceClockInRequestActivity::class.java
                )
                intent.putExtra("requeststatusid", data.requestStatusId.toInt())
                intent.putExtra("requestId", data.requestId.toInt())
                intent.putExtra("requesttypeid", data.requestTypeId.toInt())
                intent.putExtra("displayName", displayName)
                intent.putExtra("employeerequesttypeid", employeeRequestTypeId)
                intent.putExtra("requestmoduleid", requestModuleId)

                startActivityForResult(intent, detailRequestCode)
                overridePendingTransition(
                    R.anim.activity_transition_slide_right_open,
                    R.anim.activity_transition_slide_left_close
                )

            }

        })

    }


    /**
     * Removes the first item whose id matches the id returned by the detail screen. If no item
     * matches, for example with -1, nothing is removed, but the search view is still collapsed and
     * the adapter refreshed.
     */
    fun removeRequestById(id: Int) {
        for (i in attendanceItems.indices) {
            // Only the first matching item is removed. selectedCount drops when the removed match
            // was selected.
            if (attendanceItems[i].requestId.toInt() == id) {
                if (attendanceItems[i].isSelected) selectedCount--
                attendanceItems.removeAt(i)
                if (attendanceItems.isEmpty()) {
                    showEmpty()
                }
                break
            }
        }
        searchMenuItem!!.collapseActionView()
        adapter.updateItems(attendanceItems)
        adapter.notifyDataSetChanged()
    }


    /**
     * Called from showMessage with the outcome of a submitted action. On success it refetches the
     * list, which arrives through showRequestAction, and resets the selection and menu state.
     * Otherwise it removes the item matching requestId from the local list.
     */
    fun handleActionResult(success: Boolean) {
        if (!success) {
            for (i in attendanceItems.indices) {
                if (attendanceItems[i].requestId.toInt() == requestId) {
                    if (attendanceItems[i].isSelected) selectedCount--
                    attendanceItems.removeAt(i)
                    if (attendanceItems.isEmpty()) {
                        showEmpty()
                    }
                    requestId = -1
                    break
                }
            }
            adapter.updateItems(attendanceItems)
            adapter.notifyDataSetChanged()
            // When every remaining item is still selected, for example 4 items left with
            // selectedCount 4, deselect-all is shown in place of select-all.
            if (attendanceItems.isNotEmpty() && attendanceItems.size == selectedCount) {
                deselectAllMenuItem!!.isVisible = true
                selectAllMenuItem!!.isVisible = false
            }
        } else {
            presenter.fetchRequests(buildListParams(), false)
            selectedCount = 0
            approveMenuItem!!.isVisible = false
            rejectMenuItem!!.isVisible = false
            // The filter items appear only for requests that are not the user's own. Which of the
            // two shows depends on whether a filter is applied.
            filterMenuItem?.isVisible = !isMyRequest && !isFilterApplied
            filterActiveMenuItem?.isVisible = !isMyRequest && isFilterApplied
        }
    }


    /**
     * Only action 4 (reject) and action 2 (approve) set a message and a Yes button. Both pass true
     * as the third argument to submitRequest, where showConfirmDialog passes false.
     */
    fun showBulkConfirmDialog(actionId: Int) {
        val builder = AlertDialog.Builder(this)
        if (actionId == 4) {
            builder.setMessage("Do you want to Reject " + selectedCount + " request(s)?")
            builder.setPositiveButton(
                "Yes"
            ) { dialog, which ->
                presenter.submitRequest(
                    buildBulkActionParams(4),
                    4,
                    true
                )
            }
        }

        if (actionId == 2) {
            builder.setMessage("Do you want to Approve " + selectedCount + " request(s)?")
            builder.setPositiveButton(
                "Yes"
            ) { dialog, which ->
                presenter.submitRequest(
                    buildBulkActionParams(2),
                    2,
                    true
                )
            }
        }

        // The No button only closes the dialog, so no request is sent and the selection is left as
        // it was.
        builder.setNegativeButton(
            "No"
        ) { dialog, which -> }
        val alertDialog = builder.create()
        // Colours are applied in the show listener because the dialog's buttons exist only once it
        // is shown.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
        }
        alertDialog.show()
    }

    /**
     * Single-item confirmation whose messages map 2 to approve, 3 to revoke, 4 to reject and 5 to
     * cancel. Pressing Yes builds the payload from this item, which also records its id in
     * requestId.
     */
    fun showConfirmDialog(data: RequestResult, actionId: Int) {
        val builder = AlertDialog.Builder(this)
        if (actionId == 2) {
            builder.setMessage("Do you want to Approve?")
            builder.setPositiveButton(
                "Yes"
            ) { dialog, which ->
                presenter.submitRequest(
                    buildSingleActionParams(data, 2),
                    2,
                    false
                )
            }
        }
        if (actionId == 3) {
            builder.setMessage("Do you want to Revoke?")
            builder.setPositiveButton(
                "Yes"
            ) { dialog, which ->
                presenter.submitRequest(
                    buildSingleActionParams(data, 3),
                    3,
                    false
                )
            }
        }
        if (actionId == 4) {
            builder.setMessage("Do you want to Reject?")
            builder.setPositiveButton(
                "Yes"
            ) { dialog, which ->
                presenter.submitRequest(
                    buildSingleActionParams(data, 4),
                    4,
                    false
                )
            }
        }


        if (actionId == 5) {
            builder.setMessage("Do you want to Cancel?")
            builder.setPositiveButton(
                "Yes"
            ) { dialog, which ->
                presenter.submitRequest(
                    buildSingleActionParams(data, 5),
                    5,
                    false
                )
            }
        }

        builder.setNegativeButton(
            "No"
        ) { dialog, which -> }
        val alertDialog = builder.create()
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
        }
        alertDialog.show()
    }

    override fun hideLoader() {
        materialDialog.dismiss()
    }

    override fun showLoader() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.action_please_wait)
            .content(R.string.loading_body)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * The message is shown as a toast whatever the error number is.
     */
    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)

        // Error "15" makes the user log out
        if (errorNumber == "15") {
            logoutHandler.logoutAndRedirect()
        }
    }

    /**
     * Makes the action bar's up arrow behave like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Hides every list view and shows the header container as the empty state. The ?. calls let it
     * run before the menu is created.
     */
    override fun showEmpty() {
        binding.recyclerView.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.includedHeader.container.visibility = View.VISIBLE
        deselectAllMenuItem?.isVisible = false
        selectAllMenuItem?.isVisible = false
    }

    /**
     * The action result is applied to the list before the toast is shown, whether the action
     * succeeded or not.
     */
    override fun showMessage(success: Boolean, message: String) {
        handleActionResult(success)

        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
    }

    /**
     * With RESULT_OK, both branches read data through !!, so the returning screen must supply an
     * intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == detailRequestCode) {
                val requestId = data!!.getIntExtra("requestid", -1)
                removeRequestById(requestId)
            } else if (requestCode == filterRequestCode) {
                // A missing isFilter extra keeps the current flag. filterData is replaced by
                // whatever comes back under filterDataModel.
                isFilterApplied = data!!.getBooleanExtra("isFilter", isFilterApplied)
                filterMenuItem?.isVisible = !isFilterApplied
                filterActiveMenuItem?.isVisible = isFilterApplied
                filterData = data.getParcelableExtra("filterDataModel")
                // Refetches with true as the second argument, as onCreate does. The refetch after
                // a successful action passes false.
                presenter.fetchRequests(buildListParams(), true)
            }
        }
    }

    /**
     * The order of steps matters. The binding, presenter and adapter must exist before the
     * listener is set and the first fetch runs, and the intent extras must be read before
     * trackScreen and buildListParams use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShimmerRecyclerBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        presenter = ClockInPresenter(this)
        logoutHandler = SessionManager(this)
        adapter = RequestListAdapter(this)
        attendanceItems = ArrayList()
        linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter

        employeeRequestTypeId =
            intent.getIntExtra("employeerequesttypeid", employeeRequestTypeId)
        requestModuleId = intent.getIntExtra("requestmoduleid", requestModuleId)
        requestStatusId = intent.getIntExtra("requeststatusid", requestStatusId)
        requestSectionId = intent.getIntExtra("requestsectionid", requestSectionId)
        // A missing extra gives false here, even though the field starts as true.
        isMyRequest = intent.getBooleanExtra("ismyrequest", false)
        displayName = intent.getStringExtra("displayName") ?: ""
        supportActionBar!!.title = displayName
        trackScreen()
        setupAdapterListener()
        presenter.fetchRequests(buildListParams(), true)
    }

    /**
     * Looks up the menu items the rest of the class toggles, then sets their starting visibility
     * from the status, the category and the filter state.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.payroll_main_menu, menu)

        approveMenuItem = menu.findItem(R.id.approve_button)
        rejectMenuItem = menu.findItem(R.id.reject_button)
        searchMenuItem = menu.findItem(R.id.search_button)
        filterMenuItem = menu.findItem(R.id.filter_button)
        filterActiveMenuItem = menu.findItem(R.id.filter_active_button)
        selectAllMenuItem = menu.findItem(R.id.select_all_button)
        deselectAllMenuItem = menu.findItem(R.id.deselect_all_button)

        // Bulk selection only for pending requests of categories "9" and "8"
        selectAllMenuItem!!.isVisible =
            requestStatusId == 1 && (FormState.category == "9" || FormState.category == "8")

        filterMenuItem!!.isVisible = !isMyRequest && !isFilterApplied
        filterActiveMenuItem!!.isVisible = !isMyRequest && isFilterApplied

        // Each text change is passed to the adapter's filter, and cleared text resets it with an
        // empty query. Submit returns false so the default handling still runs.
        searchView = searchMenuItem!!.actionView as SearchView
        searchView!!.setQueryHint("Search by employee names")
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String): Boolean {
                return false
            }

            override fun onQueryTextChange(text: String): Boolean {
                if (TextUtils.isEmpty(text)) {
                    adapter.filter.filter("")
                } else {
                    adapter.filter.filter(text)
                }
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * All branches fall through to the superclass call, so the up arrow is still handled there.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.approve_button -> {
                showBulkConfirmDialog(2)
            }

            R.id.reject_button -> {
                showBulkConfirmDialog(4)
            }

            // Marks every item and sets the count straight to the list size rather than counting
            // through the listener. Both filter items are hidden while everything is selected.
            R.id.select_all_button -> {
                attendanceItems.forEach {
                    it.isSelected = true
                }
                adapter.notifyDataSetChanged()
                if (!isMyRequest) {
                    filterMenuItem?.isVisible = false
                }

                if (!isMyRequest) {
                    filterActiveMenuItem?.isVisible = false
                }


                deselectAllMenuItem!!.isVisible = true
                approveMenuItem!!.isVisible = true
                rejectMenuItem!!.isVisible = true
                selectAllMenuItem!!.isVisible = false
                selectedCount = attendanceItems.size
            }

            // Clears every item and the count. For requests that are not the user's own, it
            // restores whichever filter item matches isFilterApplied.
            R.id.deselect_all_button -> {
                attendanceItems.forEach {
                    it.isSelected = false
                }
                adapter.notifyDataSetChanged()
                if (isFilterApplied) {
                    if (!isMyRequest) {
                        filterActiveMenuItem?.isVisible = true
                    }
                } else {
                    if (!isMyRequest) {
                        filterMenuItem?.isVisible = true
                    }
                }

                deselectAllMenuItem!!.isVisible = false
                approveMenuItem!!.isVisible = false
                rejectMenuItem!!.isVisible = false
                selectAllMenuItem!!.isVisible = true
                selectedCount = 0
            }

            R.id.filter_button -> {
                openFilter()
            }
            R.id.filter_active_button -> {
                openFilter()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Replaces the whole list with the fetched result and resets the selection to zero. The null
     * check covers a result that arrives before the menu is created; in that case
     * onCreateOptionsMenu sets the same select-all rule itself.
     */
    override fun showRequestAction(model: RequestListModel) {
        attendanceItems.clear()
        attendanceItems.addAll(model.result)
        adapter.updateItems(attendanceItems)
        totalCount = attendanceItems.size
        adapter.notifyDataSetChanged()
        showRecyclerView()
        selectedCount = 0
        approveMenuItem?.isVisible = false
        rejectMenuItem?.isVisible = false
        if (deselectAllMenuItem != null && selectAllMenuItem != null) {
            deselectAllMenuItem!!.isVisible = false
            selectAllMenuItem!!.isVisible =
                requestStatusId == 1 && (FormState.category == "9" || FormState.category == "8")
        }
    }
}
