/*
 * Shows leave requests loaded through LeaveRequestPresenter and lets the user approve, reject,
 * revoke or cancel them, one at a time or in bulk. onCreate reads the query ids from the launching
 * intent, builds the request body with buildRequestParams and asks the presenter for the list. The
 * presenter reports back through the LeaveInitCallback methods (onInitResponse, onStatusChanged,
 * onComplete, onError). arraylistLeave is the list the adapter draws, and countSelectedItem plus
 * the nullable menu items carry selection state across adapter callbacks, menu actions and action
 * results. Menu items are assigned only in onCreateOptionsMenu, so every !! on them depends on the
 * menu having been created first.
 */
package io.hrms.ixnodor.hris.requestcenter.leave.leaverequest.view

import request.adapter.RequestAdapter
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
import app.leave.callback.LeaveInitCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.binding.ShimmerListBinding8
import app.submission.FilterDataModel
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FilterAndSortActivity
import app.approval2.SessionManager
import app.request2.LeaveRequestListModel
import app.request2.ResultData
import app.leave.LeaveRequestPresenter
import session.FormState
import app.text.AppUtils
import java.util.Locale

class LeaveRequestListActivity : AppCompatActivity(), LeaveInitCallback {

    /**
     * Rows the adapter shows. onInitResponse replaces its whole content, while switches and
     * otherswitches remove single rows so the list shrinks after an action without a reload.
     */
    private lateinit var arraylistLeave: ArrayList<ResultData>
    /**
     * The two request codes tell onActivityResult whether a result came from the detail screen or
     * from the filter screen.
     */
    private val detailRequestCode = 1
    private val filterRequestCode = 2
    private var loadedCount = 0
    private val viewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }

    /**
     * Builds the analytics id from the title and status. For example, displayName "Annual Leave"
     * with requestStatusId 1 becomes "request-pending-annual-leave", and any other status id gives
     * "processed" in place of "pending".
     */
    private fun trackScreenView() {
        val screenName: String = displayName.replace(" ", "-")
        val status = if (requestStatusId == 1) "pending" else "processed"
        viewModel.beacon("hris", "request-$status-${screenName.lowercase(Locale.getDefault())}")
    }

    /**
     * Id of the row last passed to buildSingleLeaveAction. switches looks it up to remove that row
     * after an action result, then sets it back to -1.
     */
    private var tempRequestId = -1
    private var isMyRequest = true


    /**
     * Hands the current filter to the filter screen only when one is applied, so that screen can
     * show it. Both the filter and clear-filter menu items lead here.
     */
    private fun openFilterScreen() {
        val intent = Intent(this@LeaveRequestListActivity, FilterAndSortActivity::class.java)
        if (isFilterApplied) {
            filterData?.let { intent.putExtra("filter", it) }
        }
        startActivityForResult(intent, filterRequestCode)
    }

    /**
     * Turns on the list and hides the placeholder and message views. onComplete does the reverse
     * for the empty state.
     */
    fun showListState(){
        this.binding.contentLayout.visibility = View.VISIBLE
        this.binding.recyclerView.visibility = View.VISIBLE
        this.binding.scrollView.visibility = View.GONE
        this.binding.messageLayout.container.visibility = View.GONE
    }
    // Presenter associated with the current view
    private lateinit var presenter: LeaveRequestPresenter

    private lateinit var materialDialog: MaterialDialog
    private lateinit var adapter: RequestAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var doLogout: SessionManager
    private lateinit var requestParam : JsonObject

    /**
     * Makes a fresh JsonObject on each call, so filter keys from an earlier call do not carry
     * over. offset stays 0 and limit is pageLimit (100), so each load asks for at most the first
     * 100 records. When a filter is applied, each id list is joined with commas: ["3","7"] builds
     * "3,7," and the substring cuts it to "3,7". An empty list is sent as JSON null instead,
     * because substring(0, -1) on an empty buffer would throw. filterData and all three of its
     * lists must be non-null whenever isFilterApplied is true.
     */
    fun buildRequestParams(): JsonObject {
        requestParam = JsonObject()
        requestParam.addProperty("employeerequesttypeid", employeeId)
        requestParam.addProperty("offset", offset)
        requestParam.addProperty("limit", pageLimit)
        requestParam.addProperty("requeststatusid", requestStatusId)
        requestParam.addProperty("requestsectionid", requestSectionId)
        requestParam.addProperty("issnooze", false)
        requestParam.addProperty("isarchive", false)
        requestParam.addProperty("ismyrequest", isMyRequest)

        if (isFilterApplied) {
            requestParam.addProperty("fromdate", filterData!!.fromDate)
            requestParam.addProperty("todate", filterData!!.toDate)

            val empBuff: StringBuffer = StringBuffer()
            filterData!!.employeeIds!!.forEach {
                empBuff.append(it + ",")
            }

            val offBuff: StringBuffer = StringBuffer()
            filterData!!.locationIds!!.forEach {
                offBuff.append(it + ",")
            }

            val depBuff: StringBuffer = StringBuffer()
            filterData!!.departmentIds!!.forEach {
                depBuff.append(it + ",")
            }

            if (filterData!!.employeeIds!!.isEmpty())
                requestParam.add("employeeids",null)
            else
                requestParam.addProperty("employeeids", empBuff.substring(0, empBuff.length - 1))

            if (filterData!!.locationIds!!.isEmpty())
                requestParam.add("officeaddressids",null)
            else
                requestParam.addProperty("officeaddressids", offBuff.substring(0, offBuff.length - 1))

            if (filterData!!.departmentIds!!.isEmpty())
                requestParam.add("departmentids",null)
            else
                requestParam.addProperty("departmentids", depBuff.substring(0, depBuff.length - 1))
        }

        Log.d("Leave",requestParam.toString())
        return requestParam
    }

    /**
     * Replaces all rows with the server result, so selection flags on the old items go with them.
     * The select-all and unselect-all items are reset only if the menu already exists.
     */
    override fun onInitResponse(model: LeaveRequestListModel) {

        arraylistLeave.clear()
        arraylistLeave.addAll(model.result)
        adapter.updateItems(arraylistLeave)

        loadedCount = arraylistLeave.size
        adapter.notifyDataSetChanged()
        showListState()

        if (unselectAllItem != null && selectAllItem != null) {
            unselectAllItem!!.isVisible = false
            selectAllItem!!.isVisible = true

        }
    }


    /**
     * Puts the id of every row whose isSelected is true into the "leaverequest" array. A null
     * isSelected counts as not selected. For example, rows 10 (selected), 11 and 12 (selected)
     * give [{leaverequestid:10},{leaverequestid:12}]. Any selected row with a null requestId makes
     * the !! throw. The type id is always 1 and comment is JSON null.
     */
    fun buildMultipleLeaveAction(btnTag : Int): JsonObject {


        val params = JsonObject()
        val leaveRequest = JsonArray()

        for (item in arraylistLeave)
        {
            if(item.isSelected == true) {
                val param = JsonObject()
                param.addProperty("leaverequestid", item.requestId!!)
                leaveRequest.add(param)
            }
        }
        params.addProperty("leaverequesttypeid", 1)
        params.add("leaverequest", leaveRequest)
        params.addProperty("actionid", btnTag)
        params.add("comment", null)
        Log.d("multipleleavereq",params.toString())

        return params
    }


    /**
     * Records tempRequestId before building the body, so switches can find and drop this row when
     * the presenter reports the result. Unlike the bulk body, it adds controllid "1" and uses the
     * row's own leaveRequestTypeId. Both requestId and leaveRequestTypeId must be non-null.
     */
    fun buildSingleLeaveAction(item: ResultData,btnTag: Int): JsonObject {
        tempRequestId = item.requestId?.toInt()!!
        val params = JsonObject()
        val leaveRequest = JsonArray()

        val param1 = JsonObject()
        param1.addProperty("leaverequestid",item.requestId!!)
        param1.addProperty("controllid","1")
        leaveRequest.add(param1)

        params.add("leaverequest",leaveRequest)
        params.addProperty("actionid", btnTag)
        params.add("comment", null)
        params.addProperty("leaverequesttypeid",item.leaveRequestTypeId!!)
        Log.d("req-leaverequestsingle",params.toString())
        return params
    }

    /**
     * Connects the adapter callbacks. Selection changes update countSelectedItem and the toolbar
     * items, tapping a row opens the detail screen, and an action button opens a confirmation
     * dialog.
     */
    fun setupAdapterListener() {

        adapter.setOnItemClickListener(object : RequestAdapter.ItemClickListener {

            override fun onItemSelected(position: Int) {
                // Once the count reaches the list size, select-all is swapped for unselect-all.
                // For example, with 3 rows the third selection brings the count to 3 and hides
                // select-all.
                countSelectedItem = countSelectedItem + 1

                if (!approveItem!!.isVisible) {
                    approveItem!!.setVisible(true)
                }
                if (!rejectItem!!.isVisible) {
                    rejectItem!!.setVisible(true)
                }
                if (countSelectedItem == arraylistLeave.size) {
                    selectAllItem!!.isVisible = false

                    if (!unselectAllItem!!.isVisible) {
                        unselectAllItem!!.setVisible(true)
                    }

                }
            }

            // Any unselect means not every row is selected, so select-all comes back at once.
            // Approve and reject are hidden only when the count drops to 0.
            override fun onItemUnselected(position: Int) {
                countSelectedItem = countSelectedItem - 1
                selectAllItem!!.isVisible = true
                unselectAllItem!!.isVisible = false

                if (countSelectedItem == 0) {
                    approveItem!!.isVisible = false
                    rejectItem!!.isVisible = false
                }
            }

            // Opens the detail screen for a result under detailRequestCode. On RESULT_OK,
            // onActivityResult reads "requestid" from that result and removes the matching row.
            override fun onItemClicked(model: ResultData) {
                val intent = Intent(this@LeaveRequestListActivity, LeaveRequestActivity::class.java)
                intent.putExtra("requestId", model.requestId?.toInt())
                intent.putExtra("employeeId", model.employeeId?.toInt())
                intent.putExtra("employeerequesttypeid", employeeId)
                intent.putExtra("requestmoduleid", requestModuleId)
                intent.putExtra("requeststatusId", model.requestStatusId?.toInt())
                intent.putExtra("leaverequesttypeid",model.leaveRequestTypeId?.toInt())
                intent.putExtra("leavetypeid",model.leaveTypeId?.toInt())
                intent.putExtra("leavecategoryid",model.leaveCategoryId?.toInt())
                intent.putExtra("leaveid",model.leaveId?.toInt())
                intent.putExtra("actionId","2")
                intent.putExtra("displayName", displayName)
                intent.putExtra("ismyrequest",isMyRequest)
                startActivityForResult(intent, detailRequestCode)
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)

            }

            // The action code goes unchanged to the dialog as its type. Codes other than 2 to 5 do
            // nothing.
            override fun onActionClicked(data: ResultData, action: Int) {

                // 2 approve, 3 revoke, 4 reject, 5 cancel
                when (action) {
                    2 -> {
                        ShowLeaveBottomDialog(data, 2)
                    }
                    3 -> {
                        ShowLeaveBottomDialog(data, 3)
                    }
                    4 -> {
                        ShowLeaveBottomDialog(data, 4)
                    }
                    5 -> {
                        ShowLeaveBottomDialog(data, 5)
                    }
                }

            }
        })

    }

    /**
     * Removes the first row whose requestId equals the given id. The break right after remove
     * stops the for-loop before its iterator steps over the changed list. An id with no match,
     * such as -1, leaves the list as it is, but the search view is still collapsed and the adapter
     * refreshed. searchItem!! needs the menu to exist.
     */
    fun otherswitches(requestId: Int){

        for (item in arraylistLeave)
        {
            if(item.requestId!!.toInt()==requestId) {
                arraylistLeave.remove(item)
                if (item.isSelected == true) countSelectedItem = countSelectedItem - 1
                if(arraylistLeave.size==0) {
                    onComplete()
                }
                break
            }
        }

        searchItem!!.collapseActionView()
        adapter.updateItems(arraylistLeave)
        adapter.notifyDataSetChanged()

    }

    /**
     * Called from onStatusChanged. false removes only the row recorded in tempRequestId and keeps
     * the selection state. true reloads the whole list and clears the selection.
     */
    fun switches(isFlagBtn: Boolean) {
        if(!isFlagBtn) {
            for (item in arraylistLeave)
            {
                if(item.requestId!!.toInt()==tempRequestId) {
                    arraylistLeave.remove(item)
                    if (item.isSelected == true) countSelectedItem = countSelectedItem - 1
                    if(arraylistLeave.size==0) {
                        onComplete()
                    }
                    tempRequestId = -1
                    break
                }
            }
            adapter.updateItems(arraylistLeave)
            adapter.notifyDataSetChanged()

            // After a removal, if every remaining row is selected, unselect-all is shown. For
            // example, with 3 rows and 2 selected, removing the unselected row leaves size 2,
            // which equals the count of 2.
            if (arraylistLeave.isNotEmpty() && arraylistLeave.size == countSelectedItem) {
                unselectAllItem!!.setVisible(true)
                selectAllItem!!.setVisible(false)
            }

        } else {
            // reload the list from the server
            presenter.submitLeaveRequest(buildRequestParams(),false)
            // The reload replaces all rows, so the count and the bulk action items are reset. The
            // filter items are shown again to match isMyRequest and isFilterApplied.
            countSelectedItem = 0
            approveItem!!.setVisible(false)
            rejectItem!!.setVisible(false)
            filterItem?.setVisible(!isMyRequest && !isFilterApplied)
            clearFilterItem?.setVisible(!isMyRequest && isFilterApplied)
        }
    }

    /**
     * Only types 2 and 4 set a message and a Yes button. The message uses countSelectedItem, and
     * the body is built when Yes is tapped, so it holds the selection at that moment. The true
     * argument marks the submission as bulk.
     */
    fun ShowMultipleLeaveBottomDialog(type: Int) {

        val builder = AlertDialog.Builder(this@LeaveRequestListActivity)

        if (type == 4) {
            builder.setMessage("Do you want to Reject ${countSelectedItem} request(s)?")
            builder.setPositiveButton("Yes") { dialog, id ->
                presenter.submitLeaveAction(
                    buildMultipleLeaveAction(4),
                    4,
                    true
                )
            }
        }

        if (type == 2) {
            builder.setMessage("Do you want to Approve ${countSelectedItem} request(s)?")
            builder.setPositiveButton("Yes") { dialog, id ->
                presenter.submitLeaveAction(
                    buildMultipleLeaveAction(2),
                    2,
                    true
                )
            }
        }

        builder.setNegativeButton("No") { dialog, which ->
        }
        val dialog = builder.create()
        // The button colours are set in the show listener because getButton returns the buttons
        // only once the dialog is shown.
        dialog.setOnShowListener { dialogs ->
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this@LeaveRequestListActivity, R.color.colorPrimary))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this@LeaveRequestListActivity, R.color.colorPrimary))
        }
        dialog.show()
    }

    /**
     * Per-row confirmation. The type chooses both the wording and the action id sent.
     * buildSingleLeaveAction runs only on Yes, so tempRequestId changes only when the user
     * confirms.
     */
    fun ShowLeaveBottomDialog(
        data: ResultData,
        type: Int
    ) {
        val builder = AlertDialog.Builder(this@LeaveRequestListActivity)

        if (type == 2) {
            builder.setMessage("Do you want to Approve?")
            builder.setPositiveButton("Yes") { dialog, id ->
                presenter.submitLeaveAction(
                    buildSingleLeaveAction(data, 2),
                    2,
                    false
                )
            }
        }

        if (type == 3) {
            builder.setMessage("Do you want to Revoke?")
            builder.setPositiveButton("Yes") { dialog, id ->
                presenter.submitLeaveAction(
                    buildSingleLeaveAction(data, 3),
                    3,
                    false
                )
            }
        }

        if (type == 4) {
            builder.setMessage("Do you want to Reject?")
            builder.setPositiveButton("Yes") { dialog, id ->
                presenter.submitLeaveAction(
                    buildSingleLeaveAction(data, 4),
                    4,
                    false
                )
            }
        }

        if (type == 5) {
            builder.setMessage("Do you want to Cancel?")
            builder.setPositiveButton("Yes") { dialog, id ->
                presenter.submitLeaveAction(
                    buildSingleLeaveAction(data, 5),
                    5,
                    false
                )
            }
        }

        builder.setNegativeButton("No")
        { dialog, which ->
        }
        val dialog = builder.create()
        dialog.setOnShowListener { dialogs ->
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this@LeaveRequestListActivity, R.color.colorPrimary))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this@LeaveRequestListActivity, R.color.colorPrimary))
        }
        dialog.show()

    }

    override fun onLoading() {
        materialDialog.dismiss()
    }

    /**
     * Shows an indeterminate progress dialog that cannot be cancelled and keeps it in
     * materialDialog, which onLoading dismisses. Because the field is lateinit, this has to run
     * before onLoading.
     */
    override fun onSuccess() {
        materialDialog = MaterialDialog.Builder(this@LeaveRequestListActivity)
            .title(R.string.loading)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Always shows the message as a toast. Error number "15" also logs the user out through
     * SessionManager.logoutAndRedirect.
     */
    override fun onError(errorMessage: String, errorNumber: String) {
        AppUtils.showToast(this@LeaveRequestListActivity, errorMessage,Toast.LENGTH_LONG)
        if(errorNumber == "15"){
            doLogout.logoutAndRedirect()
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Empty state: hides the list, shows the message layout and hides the select-all items. It
     * uses ?. because it can run before the menu exists.
     */
    override fun onComplete() {
        binding.recyclerView.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.messageLayout.container.visibility = View.VISIBLE
        unselectAllItem?.setVisible(false)
        selectAllItem?.setVisible(false)
    }

    /**
     * Updates the list first, then shows the server message.
     */
    override fun onStatusChanged(isFlag: Boolean, message: String) {
        switches(isFlag)
        AppUtils.showToast(this@LeaveRequestListActivity, message, Toast.LENGTH_LONG)
    }

    private var isFilterApplied = false

    /**
     * Only RESULT_OK results are handled. A detail result without "requestid" gives -1, which
     * otherswitches matches against no row. A filter result keeps the current isFilterApplied if
     * "isFilter" is missing, replaces filterData, clears the selection and reloads with the new
     * parameters.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == detailRequestCode) {
                val varId = data?.getIntExtra("requestid", -1)
                otherswitches(varId!!)
            } else if (requestCode == filterRequestCode) {
                isFilterApplied = data!!.getBooleanExtra("isFilter", isFilterApplied)
                filterItem?.setVisible(!isFilterApplied)
                clearFilterItem?.setVisible(isFilterApplied)
                countSelectedItem = 0
                approveItem?.setVisible(false)
                rejectItem?.setVisible(false)
                filterData =
                    data.getParcelableExtra("filterDataModel")
                presenter.submitLeaveRequest(buildRequestParams(), true)
            }
        }

    }
    private lateinit var binding: ShimmerListBinding8
    /**
     * Order matters: the list, adapter and presenter are created before the intent is read, and
     * the intent ids are read before buildRequestParams, because they go into the first query. The
     * adapter listener is attached before the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShimmerListBinding8.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        presenter = LeaveRequestPresenter(this)
        doLogout = SessionManager(this@LeaveRequestListActivity)
        adapter = RequestAdapter(this)
        arraylistLeave = ArrayList()
        linearLayoutManager = LinearLayoutManager(this)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter

        employeeId = intent.getIntExtra("employeerequesttypeid", employeeId)
        requestModuleId = intent.getIntExtra("requestmoduleid", requestModuleId)
        requestStatusId = intent.getIntExtra("requeststatusid", requestStatusId)
        requestSectionId=intent.getIntExtra("requestsectionid",requestSectionId)
        // Defaults to false when the extra is missing, although the field starts as true.
        isMyRequest = intent.getBooleanExtra("ismyrequest",false)
        displayName = intent.getStringExtra("displayName") ?: ""
        supportActionBar!!.title = displayName
        trackScreenView()
        setupAdapterListener()

        presenter.submitLeaveRequest(buildRequestParams(), true)
    }

    private var employeeId = -1
    private var requestModuleId = -1
    private var requestStatusId = -1
    private var requestSectionId = -1
    private var displayName = ""
    /**
     * Fixed page size sent as "limit". offset is never changed, so only one page is requested.
     */
    private val pageLimit = 100
    private var offset = 0

    private var approveItem: MenuItem? = null
    private var rejectItem: MenuItem? = null
    private var searchItem: MenuItem? = null
    private var searchView: SearchView? = null
    private var selectAllItem: MenuItem? = null
    private var unselectAllItem: MenuItem? = null
    /**
     * Number of rows with isSelected true. It is kept by hand in the adapter callbacks, the menu
     * actions and the removals, not recounted from the list.
     */
    private var countSelectedItem = 0
    private var filterItem: MenuItem? = null
    private var clearFilterItem: MenuItem? = null
    private var filterData: FilterDataModel? = null

    /**
     * Select-all is shown only for requestStatusId 1 when FormState.category is "9" or "8". The
     * filter items stay hidden for the user's own requests. An empty search text passes "" to the
     * adapter filter, which clears it. Submit returns false so the SearchView keeps its default
     * submit behaviour.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_requests_item, menu)
        approveItem = menu!!.findItem(R.id.item_approve)
        rejectItem = menu.findItem(R.id.item_reject)
        searchItem = menu.findItem(R.id.item_search)
        filterItem = menu.findItem(R.id.filter)
        clearFilterItem = menu.findItem(R.id.clearFilter)
        selectAllItem = menu.findItem(R.id.selectAll)
        unselectAllItem = menu.findItem(R.id.unselectAll)
        selectAllItem!!.isVisible = requestStatusId == 1 && (( FormState.category == "9") || ( FormState.category == "8"))

        filterItem!!.isVisible = !isMyRequest && !isFilterApplied
        clearFilterItem!!.isVisible = !isMyRequest && isFilterApplied

        searchView = searchItem!!.actionView as SearchView
        searchView!!.queryHint = "Search by employee names"
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                val txt = TextUtils.isEmpty(newText)
                if (txt) {
                    adapter.getFilter().filter("")
                } else {
                    adapter.getFilter().filter(newText)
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
     * Select-all marks every row, sets the count to the list size and hides the filter items for
     * non-own lists while the selection is active. Unselect-all clears every row and shows again
     * whichever filter item matches isFilterApplied. Both the filter and clear-filter items open
     * the same filter screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_approve -> ShowMultipleLeaveBottomDialog(2)
            R.id.filter -> openFilterScreen()
            R.id.clearFilter -> openFilterScreen()
            R.id.item_reject -> ShowMultipleLeaveBottomDialog(4)
            R.id.selectAll -> {
                for (item in arraylistLeave) {
                    item.isSelected = true
                }
                adapter.notifyDataSetChanged()
                if(filterItem != null && !isMyRequest)
                    filterItem!!.isVisible = false
                if(clearFilterItem != null && !isMyRequest)
                    clearFilterItem!!.isVisible = false

                unselectAllItem!!.isVisible = true
                approveItem!!.setVisible(true)
                rejectItem!!.setVisible(true)
                selectAllItem!!.setVisible(false)
                countSelectedItem = arraylistLeave.size
                Log.d("countSelectAllItem", countSelectedItem.toString())
            }
            R.id.unselectAll -> {
                for (item in arraylistLeave) {
                    item.isSelected = false
                }
                adapter.notifyDataSetChanged()
                if(isFilterApplied)
                {
                    if(clearFilterItem != null && !isMyRequest)
                        clearFilterItem!!.isVisible = true
                } else{
                    if(filterItem != null && !isMyRequest)
                        filterItem!!.isVisible = true
                }

                unselectAllItem!!.isVisible = false
                approveItem!!.setVisible(false)
                rejectItem!!.setVisible(false)
                selectAllItem!!.setVisible(true)
                countSelectedItem = 0

                Log.d("countunSelectAllItem", countSelectedItem.toString())
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
