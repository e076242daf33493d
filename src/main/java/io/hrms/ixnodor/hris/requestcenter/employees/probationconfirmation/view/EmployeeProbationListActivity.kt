/*
 * Shows a list of employee probation requests fetched through EmployeeRequestPresenter, which
 * reports back through the ApprovalView callbacks this activity implements. The request body is
 * rebuilt by buildRequestParams from the intent extras and the current filter state on every load:
 * once on creation, and again each time the filter screen returns. Approving a row goes through a
 * confirmation dialog, where buildApproveParams stores the row in pendingRequestId, and showSaving
 * later removes that row from the shared arraylistEmployee. A row is also removed when the detail
 * screen returns RESULT_OK with its request id, and the search box filters the adapter's rows in
 * place.
 */
package io.hrms.ixnodor.hris.requestcenter.employees.probationconfirmation.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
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
import app.binding.ShimmerListBinding
import app.requestresult.Result
import app.requestresult.ResultListModel
import app.submission.FilterDataModel
import app.text.AppUtils
import approval.view.ApprovalView
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FilterAndSortActivity
import java.util.Locale
import com.afollestad.materialdialogs.MaterialDialog
import presenter.employeerequest.EmployeeRequestPresenter
import com.google.gson.JsonObject
import ui.employees.probation.ProbationAdapter

class EmployeeProbationListActivity : AppCompatActivity(), ApprovalView {

    private lateinit var binding: ShimmerListBinding
    private val viewModel by lazy { ViewModelProvider(this)[BeaconViewModel::class.java] }
    /**
     * Sends a screen beacon built from the status and the title. For example, displayName
     * "Probation Confirmation" with requestStatusId 1 gives
     * "request-pending-probation-confirmation", and any other status gives "processed". It reads
     * both fields, so it must run after onCreate has taken them from the intent.
     */
    private fun trackScreen() {
        val safeName = displayName.replace(" ", "-")
        val actionId = if (requestStatusId == 1) "pending" else "processed"

        viewModel.beacon(
            "hris",
            "request-$actionId-${safeName.lowercase(Locale.getDefault())}"
        )
    }

    /**
     * showProgress creates a new dialog on each call and hideProgress dismisses it, so
     * showProgress must run first; if it runs twice, only the latest dialog is kept here.
     */
    private lateinit var materialDialog: MaterialDialog

    private lateinit var requestParam: JsonObject
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var doLogout: SessionManager

    private var employeeRequestTypeId: Int = -1
    private var requestModuleId: Int = -1
    /**
     * trackScreen treats a value of 1 as pending; the field stays -1 when the intent has no such
     * extra.
     */
    private var requestStatusId = -1
    private var requestSectionId = -1
    private val pageLimit = 100
    /**
     * Nothing in this class changes offset, so every load asks for the first pageLimit (100) rows.
     */
    private var offset = 0
    private var totalCount = 0
    private var description = ""
    /**
     * Becomes true once the filter screen reports an active filter; from then on,
     * buildRequestParams requires filterData to be non-null.
     */
    private var isFilter = false
    /**
     * onCreate overwrites this with the intent extra, which defaults to false; while it is true,
     * both filter menu items stay hidden.
     */
    private var isMyRequest = true
    private var searchMenuItem: MenuItem? = null
    private var hiddenMenuItem: MenuItem? = null
    private var filterMenuItem: MenuItem? = null
    private var clearFilterMenuItem: MenuItem? = null
    private var filterData: FilterDataModel? = null
    private var searchView: SearchView? = null
    private lateinit var presenter: EmployeeRequestPresenter
    private lateinit var adapter: ProbationAdapter
    /**
     * buildApproveParams sets this to the row being approved, and removeApprovedEmployee resets it
     * to -1 once that row is found and removed.
     */
    private var pendingRequestId = -1
    /**
     * This activity owns the list; every change is pushed to the adapter with updateItems and then
     * notifyDataSetChanged.
     */
    private lateinit var arraylistEmployee: ArrayList<Result>
    private val detailRequestCode = 1
    private val filterRequestCode = 2
    private var displayName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShimmerListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        description = intent.getStringExtra("description") ?: ""
        arraylistEmployee = ArrayList()
        presenter = EmployeeRequestPresenter(this)
        doLogout = SessionManager(this)
        adapter = ProbationAdapter(this)

        linearLayoutManager = LinearLayoutManager(this)
            binding.recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = this@EmployeeProbationListActivity.linearLayoutManager
                adapter = this@EmployeeProbationListActivity.adapter
            }

        employeeRequestTypeId = intent.getIntExtra("employeerequesttypeid", employeeRequestTypeId)
        requestModuleId = intent.getIntExtra("requestmoduleid", requestModuleId)
        requestStatusId = intent.getIntExtra("requeststatusid", requestStatusId)
        requestSectionId = intent.getIntExtra("requestsectionid", requestSectionId)
        isMyRequest = intent.getBooleanExtra("ismyrequest", false)
        displayName = intent.getStringExtra("displayName") ?: ""

        supportActionBar!!.title = displayName
        trackScreen()
        // isFilter is still false at this point, so the first load sends only the base fields.
        presenter.loadEmployeeRequests(
            buildRequestParams(),
            description,
            employeeRequestTypeId
        )

        setupAdapterListeners()

    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_employeeleavereport, menu)
        searchMenuItem = menu!!.findItem(R.id.nav_search)
        hiddenMenuItem = menu.findItem(R.id.nav_hidden_search)
        filterMenuItem = menu.findItem(R.id.nav_filter)
        clearFilterMenuItem = menu.findItem(R.id.nav_filter_clear)
        // The hidden search item is never shown. The filter and clear-filter items appear only for
        // requests that are not the user's own, and only one of them at a time, depending on
        // isFilter.
        hiddenMenuItem!!.isVisible = false
        filterMenuItem!!.isVisible = !isMyRequest && !isFilter
        clearFilterMenuItem!!.isVisible = !isMyRequest && isFilter

        // Get the SearchView
        val searchView = searchMenuItem!!.actionView as SearchView
        this.searchView = searchView

        searchView.queryHint = "Search by employee names"

        // Typing filters the adapter's rows without a new server request, and an empty query
        // passes "". onQueryTextSubmit returns false, so the SearchView handles a submit in its
        // default way.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {

                val isEmpty = TextUtils.isEmpty(newText)

                if (isEmpty) {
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
        // Both the filter and clear-filter items open the same filter screen; its result comes
        // back through onActivityResult.
        when (item.itemId) {
            R.id.nav_filter, R.id.nav_filter_clear -> openFilter()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    private fun openFilter() {
        val activity = FilterAndSortActivity::class.java
        val intent = Intent(this, activity)

        // The current filter is passed only while one is active, so the filter screen can start
        // from it.
        if (isFilter && filterData != null) {
            intent.putExtra("filter", filterData)
        }
        startActivityForResult(intent, filterRequestCode)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK are ignored. For RESULT_OK, data must be non-null, or the
        // !! below throws.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                detailRequestCode -> {
                    // A missing extra gives -1, and the loop then removes nothing unless some row
                    // has that id.
                    val requestId = data!!.getIntExtra("requestid", -1)
                    removeEmployeeById(requestId)
                }
                filterRequestCode -> {
                    // If the result omits the flag, it keeps its previous value. The menu then
                    // toggles so that only one of filter and clear-filter is visible.
                    isFilter = data!!.getBooleanExtra("isFilter", isFilter)
                    filterMenuItem?.isVisible = !isFilter
                    clearFilterMenuItem?.isVisible = isFilter
                    // This is read before the reload because buildRequestParams dereferences
                    // filterData whenever isFilter is true.
                    filterData = data.getParcelableExtra("filterDataModel")
                    presenter.loadEmployeeRequests(
                        buildRequestParams(),
                        description,
                        employeeRequestTypeId
                    )
                }
            }
        }
    }
    /**
     * showSaving calls this after an approval succeeds. It removes the first row matching
     * pendingRequestId and stops, so removeAt never shifts an index the loop still visits. If no
     * row matches, pendingRequestId keeps its value and only the adapter refresh runs.
     */
    public fun removeApprovedEmployee() {

        for (i in arraylistEmployee.indices) {
            if (arraylistEmployee[i].requestid.toInt() == this.pendingRequestId) {
                arraylistEmployee.removeAt(i)

                if (arraylistEmployee.isEmpty()) {
                    showEmpty()
                }

                pendingRequestId = -1
                break
            }
        }

        adapter.updateItems(arraylistEmployee)
        adapter.notifyDataSetChanged()
    }

    /**
     * "Yes" builds the approval body, which also records pendingRequestId, and passes it to
     * presenter.checkExecution; "No" only closes the dialog.
     */
    public fun showApproveDialog(data: Result) {

        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage("Do you want to Approve?")

        dialogBuilder.setPositiveButton(
            "Yes"

        ) { _, _ ->
            val requestParam = buildApproveParams(data)
            presenter.checkExecution(requestParam)
        }

        dialogBuilder.setNegativeButton("No") { dialogInterface, which -> }

        val alertDialog = dialogBuilder.create()

        // The tint is applied in the show listener because AlertDialog creates its buttons only
        // when shown; both buttons use red_500.
        alertDialog.setOnShowListener {
            val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.setTextColor(ContextCompat.getColor(this, R.color.red_500))

            val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(ContextCompat.getColor(this, R.color.red_500))
        }

        alertDialog.show()

    }
    /**
     * Removes a row by an explicit id from the detail screen. It also collapses the search view,
     * so the options menu must already exist and searchMenuItem must be non-null.
     */
    public fun removeEmployeeById(requestId: Int) {

        for (i in arraylistEmployee.indices) {
            if (arraylistEmployee[i].requestid.toInt() == requestId) {
                arraylistEmployee.removeAt(i)

                if (arraylistEmployee.isEmpty()) {
                    showEmpty()
                }
                break
            }
        }

        searchMenuItem!!.collapseActionView()
        adapter.updateItems(arraylistEmployee)
        adapter.notifyDataSetChanged()
    }

    /**
     * This is the presenter's success callback for an approval, and it relies on
     * buildApproveParams having set pendingRequestId.
     */
    override fun showSaving() {
        removeApprovedEmployee()
        AppUtils
            .showToast(this@EmployeeProbationListActivity, "Request approved", Toast.LENGTH_LONG)
    }

    /**
     * Results replace the list already held, and totalCount follows the new size.
     */
    override fun showApprovalLogs(model: ResultListModel) {
        arraylistEmployee.clear()
        arraylistEmployee.addAll(model.result)
        adapter.updateItems(arraylistEmployee)
        totalCount = arraylistEmployee.size
        adapter.notifyDataSetChanged()
        // The list is made visible even when the result is empty; showEmpty is not called from
        // here.
        showList()
    }

    /**
     * Called when the last row is removed: it hides the list and content views and shows the
     * included container.
     */
    override fun showEmpty() {
            binding.recyclerView.visibility = View.GONE
            binding.scrollView.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            binding.progressInclude.container.visibility = View.VISIBLE
    }

    override fun showFailure(message: String, code: Int) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // A failure with code 15 also ends the session and redirects, after the toast.
        if (code == 15) {
            doLogout.logoutAndRedirect()
        }
    }

    override fun hideProgress() {
        materialDialog.dismiss()
    }

    override fun showProgress() {
        materialDialog =
            MaterialDialog.Builder(this)
                .title(R.string.progress_dialog_title)
                .content(R.string.progress_dialog_content)
                .cancelable(false)
                .progress(true, 0)
                .show()
    }

    public fun showList() {
            binding.recyclerView.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
            binding.progressInclude.container.visibility = View.GONE
    }

    /**
     * requestParam is rebuilt from scratch on each call, so filter fields from an earlier filter
     * never carry over. The base fields are always added; the date range and id lists are added
     * only while isFilter is true.
     */
    public fun buildRequestParams(): JsonObject {
        requestParam = JsonObject()
        requestParam.addProperty("employeerequesttypeid", employeeRequestTypeId)
        requestParam.addProperty("offset", offset)
        requestParam.addProperty("limit", pageLimit)
        requestParam.addProperty("requeststatusid", requestStatusId)
        requestParam.addProperty("requestsectionid", requestSectionId)
        requestParam.addProperty("issnooze", false)
        requestParam.addProperty("isarchive", false)
        requestParam.addProperty("ismyrequest", isMyRequest)

        if (isFilter) {
            val filter = filterData!!
            requestParam.addProperty("fromdate", filter.fromDate)
            requestParam.addProperty("todate", filter.toDate)
            val employeeBuffer = StringBuffer()
            val employeeIds = filter.employeeIds!!

            // Each id gets a trailing comma: ids 3 and 7 build "3,7,", and the substring below
            // drops the last character to send "3,7". All three id lists must be non-null when
            // filtering, or the !! throws.
            for (id in employeeIds) {
                employeeBuffer.append(id.toString() + ",")
            }

            val officeAddressBuffer = StringBuffer()
            val officeAddressIds = filter.locationIds!!

            for (id in officeAddressIds) {
                officeAddressBuffer.append(id.toString() + ",")
            }

            val departmentBuffer = StringBuffer()
            val departmentIds = filter.departmentIds!!

            for (id in departmentIds) {
                departmentBuffer.append(id.toString() + ",")
            }

            // An empty list is sent as JSON null, so substring is never called on an empty buffer,
            // where the end index would be -1.
            if (employeeIds.isEmpty()) {
                requestParam.add("employeeids", null)
            } else {
                requestParam.addProperty("employeeids", employeeBuffer.substring(0, employeeBuffer.length - 1))
            }

            if (officeAddressIds.isEmpty()) {
                requestParam.add("officeaddressids", null)
            } else {
                requestParam.addProperty("officeaddressids", officeAddressBuffer.substring(0, officeAddressBuffer.length - 1))
            }

            if (departmentIds.isEmpty()) {
                requestParam.add("departmentids", null)
            } else {
                requestParam.addProperty("departmentids", departmentBuffer.substring(0, departmentBuffer.length - 1))
            }
        }
        return requestParam
    }

    /**
     * As a side effect, this records the row in pendingRequestId, so it must run just before
     * checkExecution for showSaving to remove the right row.
     */
    public fun buildApproveParams(data: Result): JsonObject {
        val params = JsonObject()
        pendingRequestId = data.requestid.toInt()
        params.addProperty("empprobationrequestid", data.requestid)
        // Action 2 is the same id that onActionClicked accepts, and the comment is always sent as
        // JSON null.
        params.addProperty("actionid", 2)
        params.add("comment", null)
        return params
    }

    public fun setupAdapterListeners() {
        adapter.setListener(object : ProbationAdapter.OnProbationActionListener {
            override fun onActionClicked(
                data: Result,
                actionId: Int
            ) {
                // Only action 2 opens the approve dialog; any other action id is ignored.
                if (actionId == 2) showApproveDialog(data)
            }
            override fun onDetailsClicked(data: Result) {
                val intent = Intent(this@EmployeeProbationListActivity, ProbationConfirmationActivity::class.java)
                // The row's ids go under keys such as "employeerequesttypeId", while the
                // activity's own type and module ids go under lower-case keys, so the intent
                // carries both "employeerequesttypeId" and "employeerequesttypeid".
                intent.putExtra("requestId", data.requestid.toInt())
                intent.putExtra("employeeId", data.employeeid.toInt())
                intent.putExtra("requeststatusId", data.requeststatusid.toInt())
                intent.putExtra("employeerequesttypeId", data.employeerequesttypeid.toInt())
                intent.putExtra("displayName", displayName)
                intent.putExtra("employeerequesttypeid",employeeRequestTypeId)
                intent.putExtra("requestmoduleid",requestModuleId)
                startActivityForResult(intent, detailRequestCode)
                overridePendingTransition(R.anim.open_next, R.anim.close_main)
            }

        })
    }

}
