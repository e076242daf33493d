/*
 * Shows a list of expense requests for one request category, loaded through RequestPresenter,
 * which calls back into this activity through its ActionListener overrides (showLoading,
 * hideLoading, onItemSelected, onTitle, onMessage). onCreate reads the category ids from the
 * launching intent, builds the query with buildRequestParams and asks the presenter for rows,
 * which are appended to expenseRequests and handed to ExpenseAdapter. A row action goes through a
 * confirmation dialog, and buildActionParams records selectedRequestId before the presenter
 * submits it, so a later onTitle can remove that row. Detail screens and the filter screen are
 * started for a result: a detail result removes the returned request id, and a filter result
 * rebuilds the query and reloads. The search field filters the adapter's rows in place without a
 * new query.
 */
package io.hrms.ixnodor.hris.requestcenter.expense.view

import app.beacon2.BeaconViewModel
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
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.events.ActionListener
import app.binding.ShimmerListAltBinding
import app.submission.FilterDataModel
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.expense.advance.view.ExpenseAdvanceRequestActivity
import io.hrms.ixnodor.hris.requestcenter.expense.claim.view.LanteRixRequestActivity
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FilterAndSortActivity
import java.util.Locale
import app.expense.data.ExpenseResult
import app.expense.data.ResultList
import presenter.employeerequest2.RequestPresenter
import app.approval2.SessionManager
import expense.ui.ExpenseAdapter
import app.text.AppUtils

class ExpenseRequestListActivity : AppCompatActivity(), ActionListener {

    /**
     * Created lazily, so the ViewModel is first obtained when logScreenEvent runs in onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this)[BeaconViewModel::class.java] }
    private lateinit var binding: ShimmerListAltBinding
    private lateinit var presenter: RequestPresenter
    private lateinit var adapter: ExpenseAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var requestParam: JsonObject
    /**
     * Backing list for the adapter; onItemSelected appends to it, and it is cleared only before a
     * filter reload.
     */
    private lateinit var expenseRequests: ArrayList<ExpenseResult>
    private lateinit var logoutHandler: SessionManager
    /**
     * Assigned only in showLoading, so hideLoading depends on showLoading having run first.
     */
    private lateinit var loadingDialog: MaterialDialog
    /**
     * Offset is not changed anywhere in this class, so every query asks for the first page of up
     * to limit rows.
     */
    private var offset: Int = 0
    private val limit: Int = 100
    /**
     * Set to the number of rows held after each page arrives.
     */
    private var totalRequests: Int = 0
    /**
     * Read from the intent; when true, both the filter and clear-filter menu items are hidden.
     */
    private var isMyRequest: Boolean = true
    private var searchView: SearchView? = null
    private var searchMenuItem: MenuItem? = null
    private var hiddenMenuItem: MenuItem? = null
    private var filterMenuItem: MenuItem? = null
    private var clearFilterMenuItem: MenuItem? = null
    /**
     * These ids keep -1 when the launching intent lacks the extra, and are sent to the server as
     * they are.
     */
    private var employeeRequestTypeId: Int = -1
    private var requestModuleId: Int = -1
    private var requestStatusId: Int = -1
    private var requestSectionId: Int = -1
    /**
     * Set by buildActionParams and used by removeExpenseRequest and as the fallback id for a
     * detail result; reset to -1 once its row is removed.
     */
    private var selectedRequestId: Int = -1
    /**
     * Read by buildRequestParams only while isFiltered is true, and dereferenced there without a
     * null check.
     */
    private var filterModel: FilterDataModel? = null
    private var isFiltered: Boolean = false
    /**
     * Request codes that let onActivityResult tell a detail result from a filter result.
     */
    private val requestCodeDetail: Int = 1
    private val requestCodeFilter: Int = 2
    private var displayName: String = ""


    /**
     * The current filter goes with the intent only while a filter is active, so the filter screen
     * can start from it; both menu items open this screen.
     */
    private fun openFilter() {
        val intentFilter = Intent(this, FilterAndSortActivity::class.java)
        if (isFiltered) {
            if (filterModel != null) {
                intentFilter.putExtra("filter", filterModel)
            }
        }
        startActivityForResult(intentFilter, requestCodeFilter)
    }

    private fun logScreenEvent() {
        // Example: displayName "Expense Claims" with requestStatusId 1 gives
        // "request-pending-expense-claims"; any other status, including the default -1, gives
        // "processed".
        val title: String = displayName.replace(" ", "-")
        val status: String = if (requestStatusId == 1) "pending" else "processed"
        viewModel?.beacon("hris", "request-" + status + "-" + title.lowercase(Locale.getDefault()))
    }

    /**
     * Besides returning the payload, this stores the request id in selectedRequestId, which
     * removeExpenseRequest relies on after the presenter reports success through onTitle.
     */
    fun buildActionParams(request: ExpenseResult, actionId: Int): JsonObject {
        val requestParam = JsonObject()
        val requestDetailArray = JsonArray()
        selectedRequestId = request.expenseRequestId
        requestParam.addProperty("expenserequesttypeid", request.expenseRequestTypeId)
        requestParam.addProperty("expenserequestid", request.expenseRequestId)
        requestParam.addProperty("actionid", actionId)
        // Gson stores the null as a JSON null, so the key is still sent.
        requestParam.add("comment", null)
        // Type 1 sends one detail entry per bill, each carrying the action id as its status; with
        // two details and action 4 the array holds two objects with requeststatusid 4. An empty
        // detail list gives an empty range and an empty array.
        if (request.expenseRequestTypeId == 1) {
            requestParam.addProperty("compensatamount", request.compensateAmount)
            for (i in 0..request.detail.size - 1) {
                val requestDetailItem = JsonObject()
                requestDetailItem.addProperty("expenserequestdetailid", request.detail[i].expenseRequestDetailId)
                requestDetailItem.addProperty("requeststatusid", actionId)
                requestDetailItem.addProperty("billdate", request.detail[i].billDate)
                requestDetailArray.add(requestDetailItem)
            }
            requestParam.add("requestdetail", requestDetailArray)
        } else {
            // Other types send no detail rows and use totalAmount instead of compensateAmount.
            requestParam.add("requestdetail", null)
            requestParam.addProperty("compensatamount", request.totalAmount)
        }
        Log.d("expenseaction", "" + requestParam)
        return requestParam
    }

    fun setupAdapterListeners() {
        // Action ids 2 to 5 open the confirmation dialog with the same id; any other id is
        // ignored.
        adapter.setListener(object : ExpenseAdapter.ActionListener {
            override fun onActionClick(data: ExpenseResult, actionId: Int, position: Int) {
                when (actionId) {
                    2 -> {
                        showActionConfirmDialog(data, 2)
                    }
                    3 -> {
                        showActionConfirmDialog(data, 3)
                    }
                    4 -> {
                        showActionConfirmDialog(data, 4)
                    }
                    5 -> {
                        showActionConfirmDialog(data, 5)
                    }
                }
            }

            override fun onDetailClick(data: ExpenseResult) {
                // Type 1 opens the claim screen and type 2 the advance screen, which also gets
                // totalAmount; other types open nothing. Both use requestCodeDetail so the result
                // removes the row.
                if (data.expenseRequestTypeId == 1) {
                    val intent = Intent(this@ExpenseRequestListActivity, LanteRixRequestActivity::class.java)
                    intent.putExtra("expenseRequestId", data.expenseRequestId)
                    intent.putExtra("expensRequestTypeId", data.expenseRequestTypeId)
                    intent.putExtra("requeststatusid", requestStatusId)
                    intent.putExtra("displayName", displayName)
                    intent.putExtra("employeerequesttypeid", employeeRequestTypeId)
                    intent.putExtra("requestmoduleid", requestModuleId)
                    startActivityForResult(intent, requestCodeDetail)
                } else if (data.expenseRequestTypeId == 2) {
                    val intent = Intent(this@ExpenseRequestListActivity, ExpenseAdvanceRequestActivity::class.java)
                    intent.putExtra("expenseRequestId", data.expenseRequestId)
                    intent.putExtra("expensRequestTypeId", data.expenseRequestTypeId)
                    intent.putExtra("compensateamount", data.totalAmount)
                    intent.putExtra("requeststatusid", requestStatusId)
                    intent.putExtra("displayName", displayName)
                    intent.putExtra("employeerequesttypeid", employeeRequestTypeId)
                    intent.putExtra("requestmoduleid", requestModuleId)
                    startActivityForResult(intent, requestCodeDetail)
                }
            }
        })
    }

    fun removeExpenseRequest() {
        // At most one row is removed because of the break, so removing inside the index loop skips
        // nothing. If no id matches, for instance when selectedRequestId is -1, the list is
        // unchanged but the adapter is still refreshed.
        for (i: Int in 0..expenseRequests.size - 1) {
            if (expenseRequests.get(i).expenseRequestId == selectedRequestId) {
                expenseRequests.removeAt(i)
                if (expenseRequests.isEmpty()) {
                    showEmptyState()
                }
                selectedRequestId = -1
                break
            }
        }
        adapter.updateItems(expenseRequests)
        adapter.notifyDataSetChanged()
    }

    fun removeRequestById(requestId: Int) {
        // Same removal keyed by the id returned from a detail screen; the search view is collapsed
        // afterwards, which needs the options menu to have been created.
        for (i: Int in 0..expenseRequests.size - 1) {
            if (expenseRequests.get(i).expenseRequestId == requestId) {
                expenseRequests.removeAt(i)
                if (expenseRequests.isEmpty()) {
                    showEmptyState()
                }
                break
            }
        }
        searchMenuItem!!.collapseActionView()
        adapter.updateItems(expenseRequests)
        adapter.notifyDataSetChanged()
    }

    /**
     * Only one branch matches, setting the message and a Yes button that submits that action; No
     * only dismisses, so nothing is sent unless the user confirms.
     */
    fun showActionConfirmDialog(request: ExpenseResult, actionId: Int) {
        val builder = AlertDialog.Builder(this)
        if (actionId == 2) {
            builder.setMessage("Do you want to Approve?")
            builder.setPositiveButton("Yes") { dialog: DialogInterface?, which: Int ->
                presenter.submitRequest(buildActionParams(request, 2), 2)
            }
        }
        if (actionId == 3) {
            builder.setMessage("Do you want to Revoke?")
            builder.setPositiveButton("Yes") { dialog: DialogInterface?, which: Int ->
                presenter.submitRequest(buildActionParams(request, 3), 3)
            }
        }
        if (actionId == 4) {
            builder.setMessage("Do you want to Reject?")
            builder.setPositiveButton("Yes") { dialog: DialogInterface?, which: Int ->
                presenter.submitRequest(buildActionParams(request, 4), 4)
            }
        }
        if (actionId == 5) {
            builder.setMessage("Do you want to Cancel?")
            builder.setPositiveButton("Yes") { dialog: DialogInterface?, which: Int ->
                presenter.submitRequest(buildActionParams(request, 5), 5)
            }
        }

        builder.setNegativeButton("No") { dialog: DialogInterface?, which: Int -> }
        val alertDialog = builder.create()
        // The button colours are set in the show listener because the dialog's buttons are only
        // fetched once it is shown.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this@ExpenseRequestListActivity, R.color.colorPrimaryDark))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this@ExpenseRequestListActivity, R.color.colorPrimaryDark))
        }
        alertDialog.show()
    }

    override fun hideLoading() {
        loadingDialog.dismiss()
    }

    override fun showLoading() {
        loadingDialog = MaterialDialog.Builder(this)
                .title(R.string.default_title)
                .content(R.string.updating_status)
                .cancelable(false)
                .progress(true, 0)
                .show()
    }

    override fun onMessage(message: String, code: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Code "15" logs the user out after the toast has been queued.
        if (code == "15") {
            logoutHandler.logoutAndRedirect()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Treated as the success reply to a submitted action: the row in selectedRequestId is removed
     * before the message is shown.
     */
    override fun onTitle(title: String) {
        removeExpenseRequest()
        AppUtils.showToast(this, title, Toast.LENGTH_LONG)
    }

    /**
     * Hides every content view and shows the placeholder; called when the last row has been
     * removed.
     */
    fun showEmptyState() {
        binding?.recyclerView?.visibility = View.GONE
        binding?.scrollView?.visibility = View.GONE
        binding?.contentLayout?.visibility = View.GONE
        binding?.placeholder?.container?.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancelled detail or filter screen leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeDetail) {
                // The returned id wins; selectedRequestId is used only when the result lacks
                // "requestid".
                removeRequestById(data!!.getIntExtra("requestid", selectedRequestId))
            } else if (requestCode == requestCodeFilter) {
                // The flag keeps its old value if the result lacks it, and the two menu items swap
                // so only one of them is visible.
                isFiltered = data!!.getBooleanExtra("isFilter", isFiltered)
                filterMenuItem?.isVisible = !isFiltered
                clearFilterMenuItem?.isVisible = isFiltered
                filterModel = data.getParcelableExtra("filterDataModel")
                // The rows held are cleared first, so the new page passed to onItemSelected
                // replaces them.
                expenseRequests.clear()
                presenter.fetchRequests(buildRequestParams(), true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShimmerListAltBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Ids are read from the intent before buildRequestParams is called, because the first
        // query is built from them.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        expenseRequests = ArrayList()
        presenter = RequestPresenter(this)
        logoutHandler = SessionManager(this)
        adapter = ExpenseAdapter(this)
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
        logScreenEvent()
        // The adapter is attached before any rows arrive, so onItemSelected can refresh it
        // directly.
        presenter.fetchRequests(buildRequestParams(), true)
        setupAdapterListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        searchMenuItem = menu.findItem(R.id.action_search)
        hiddenMenuItem = menu.findItem(R.id.action_no)
        filterMenuItem = menu.findItem(R.id.action_filter)
        clearFilterMenuItem = menu.findItem(R.id.action_clear_filter)
        hiddenMenuItem!!.isVisible = false
        // Filtering is offered only when viewing others' requests; isFiltered picks which of the
        // two items is visible.
        filterMenuItem!!.isVisible = !isMyRequest && !isFiltered
        clearFilterMenuItem!!.isVisible = !isMyRequest && isFiltered
        searchView = searchMenuItem!!.actionView as SearchView
        searchView!!.queryHint = "Search by employee names"
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // An empty query resets the adapter's filter so every held row shows again; no
                // server call is made.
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
        // Both items open the filter screen; clearing happens there and comes back through
        // onActivityResult.
        when (item.itemId) {
            R.id.action_filter -> {
                openFilter()
            }
            R.id.action_clear_filter -> {
                openFilter()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onItemSelected(result: ResultList) {
        // Rows are appended, not replaced; a filter reload clears the list first, so up to 100 new
        // rows then make up the whole list.
        expenseRequests.addAll(result.result)
        adapter.updateItems(expenseRequests)
        totalRequests = expenseRequests.size
        adapter.notifyDataSetChanged()
        showContent()
    }

    /**
     * Shows the list and hides the loading and placeholder views.
     */
    fun showContent() {
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.scrollView?.visibility = View.GONE
        binding?.placeholder?.container?.visibility = View.GONE
    }

    fun buildRequestParams(): JsonObject {
        // Also replaces the requestParam field, so it always holds the most recent query.
        requestParam = JsonObject()
        requestParam.addProperty("employeerequesttypeid", employeeRequestTypeId)
        requestParam.addProperty("offset", offset)
        requestParam.addProperty("limit", limit)
        requestParam.addProperty("requeststatusid", requestStatusId)
        requestParam.addProperty("requestsectionid", requestSectionId)
        requestParam.addProperty("issnooze", false)
        requestParam.addProperty("isarchive", false)
        requestParam.addProperty("ismyrequest", isMyRequest)
        // While a filter is active, filterModel and its three id lists must be non-null. Each list
        // becomes a comma-joined string, so ids 3 and 7 give "3,7", and an empty list is sent as a
        // JSON null instead of an empty string.
        if (isFiltered) {
            lateinit var employeeFilter: StringBuffer
            lateinit var locationFilter: StringBuffer
            lateinit var departmentFilter: StringBuffer
            requestParam.addProperty("fromdate", filterModel!!.fromDate)
            requestParam.addProperty("todate", filterModel!!.toDate)
            // Each id is followed by a comma; the trailing one is cut off below
            employeeFilter = StringBuffer()
            for (employeeId in filterModel!!.employeeIds!!) {
                employeeFilter.append("$employeeId,")
            }
            locationFilter = StringBuffer()
            for (locationId in filterModel!!.locationIds!!) {
                locationFilter.append("$locationId,")
            }
            departmentFilter = StringBuffer()
            for (departmentId in filterModel!!.departmentIds!!) {
                departmentFilter.append("$departmentId,")
            }
            if (filterModel!!.employeeIds!!.isEmpty()) {
                requestParam.add("employeeids", null);
            } else {
                requestParam.addProperty("employeeids", employeeFilter.substring(0, employeeFilter.length - 1));
            }
            if (filterModel!!.locationIds!!.isEmpty()) {
                requestParam.add("officeaddressids", null)
            } else {
                requestParam.addProperty("officeaddressids", locationFilter.substring(0, locationFilter.length - 1))
            }
            if (filterModel!!.departmentIds!!.isEmpty()) {
                requestParam.add("departmentids", null)
            } else {
                requestParam.addProperty("departmentids", departmentFilter.substring(0, departmentFilter.length - 1))
            }
        }
        Log.d("expenserequestList", "" + requestParam)
        return requestParam
    }
}
