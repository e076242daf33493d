/*
 * Shows a list of auto requests loaded through AutoRequestPresenter and lets the user search them,
 * filter them, open one for details, or confirm an action on one item or on every selected item.
 * Actions are sent as JSON with action id 2 (generate and approve), 3 (generate) or 4 (discard),
 * after a Yes/No dialog. Results come back through the SubscriptionCallbacks overrides, which
 * refresh or trim arrayListAutoRequest and the adapter. The list, selectedCount, pendingRequestId
 * and the menu item references are shared state that these steps keep in step with each other. The
 * menu items stay null until onCreateOptionsMenu runs, and several handlers dereference them with
 * !!.
 */
package io.hrms.ixnodor.hris.requestcenter.autorequest.view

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
import app.approval2.SessionManager
import app.autorequest.AutoRequestAdapter
import app.autorequest2.AutoRequestPresenter
import app.beacon2.BeaconViewModel
import app.login.callback.SubscriptionCallbacks
import app.model.request.AutoRequestListModel
import app.submission.FilterDataModel
import app.text.AppUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import databinding.ActivityAutoRequestListBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FilterAndSortActivity
import session.FormState
import java.util.Locale

/**
 * Receives load and action results through the SubscriptionCallbacks overrides below, and is
 * passed to AutoRequestPresenter as its callback target.
 */
class AutoRequestListActivity : AppCompatActivity(), SubscriptionCallbacks {

    private lateinit var binding: ActivityAutoRequestListBinding
    /**
     * Created on first access, which is the logScreenEvent call in onCreate.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }


    /**
     * Builds the event name from the screen title and status. For displayName "Leave Request" and
     * requestStatusId 1 it sends "request-pending-leave-request". Any other status, including the
     * default -1, gives "processed".
     */
    private fun logScreenEvent() {
        val screenName = displayName.replace(" ", "-").lowercase(Locale.getDefault())
        val action = if (requestStatusId == 1) "pending" else "processed"
        viewModel.beacon("hris", "request-$action-$screenName")
    }

    companion object {
        /**
         * A plain val rather than const, so it is public to other classes. onActivityResult uses
         * it to recognise results from the detail screen.
         */
        val REQUEST_CODE_DETAIL = 1
        private const val REQUEST_CODE_FILTER = 2

        /**
         * Used by the single-item dialog for all three actions, so generate and discard both get
         * red buttons.
         */
        private fun styleDiscardDialog(alertDialog: AlertDialog, activity: AutoRequestListActivity, dialog: DialogInterface) {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.redAlert))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.redAlert))
        }

        /**
         * The true flag marks the action as bulk. handleActionResult then reloads the list instead
         * of removing one row.
         */
        private fun onDiscardAllConfirmed(activity: AutoRequestListActivity, dialog: DialogInterface, which: Int) {
            activity.presenter.submitRequest(activity.buildBulkActionParams(4), 4, true)
        }

        private fun onGenerateApproveConfirmed(activity: AutoRequestListActivity, autoRequestData: AutoRequestListModel, dialog: DialogInterface, which: Int) {
            activity.presenter.submitRequest(activity.buildSingleActionParams(autoRequestData, 2), 2, false)
        }

        private fun onGenerateAllConfirmed(activity: AutoRequestListActivity, dialog: DialogInterface, which: Int) {
            activity.presenter.submitRequest(activity.buildBulkActionParams(2), 2, true)
        }

        private fun onGenerateConfirmed(activity: AutoRequestListActivity, autoRequestData: AutoRequestListModel, dialog: DialogInterface, which: Int) {
            activity.presenter.submitRequest(activity.buildSingleActionParams(autoRequestData, 3), 3, false)
        }


        private fun styleApproveDialog(alertDialog: AlertDialog, activity: AutoRequestListActivity, dialog: DialogInterface) {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.greenSelected))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.greenSelected))
        }


        /**
         * No-op handlers; an AlertDialog button still dismisses the dialog after its listener
         * runs.
         */
        private fun ignoreDialogClick(dialog: DialogInterface, which: Int) {}
        private fun ignoreDialogCancel(dialog: DialogInterface, which: Int) {}


        private fun onDiscardConfirmed(activity: AutoRequestListActivity, autoRequestData: AutoRequestListModel, dialog: DialogInterface, which: Int) {
            activity.presenter.submitRequest(activity.buildSingleActionParams(autoRequestData, 4), 4, false)
        }
    }

    private lateinit var presenter: AutoRequestPresenter
    private lateinit var doLogout: SessionManager
    private lateinit var adapter: AutoRequestAdapter
    private lateinit var materialDialog: MaterialDialog
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Sent as the page start together with pageLimit. Nothing here changes it, so every load asks
     * for rows starting at 0.
     */
    private var offset = 0
    private lateinit var requestParam: JsonObject
    /**
     * Holds the size of the last loaded list. It is only written, in showSubscriptions.
     */
    private var totalCount = 0
    private lateinit var arrayListAutoRequest: java.util.ArrayList<AutoRequestListModel>
    private val pageLimit = 100
    /**
     * Count of items marked selected. The adapter callbacks, select/unselect all and row removals
     * keep it current, and it decides whether the bulk action items and select-all/unselect-all
     * are shown.
     */
    private var selectedCount = 0
    /**
     * The menu references below are null until onCreateOptionsMenu inflates the menu.
     */
    private var searchView: SearchView? = null
    private var generateApproveItem: MenuItem? = null
    private var discardItem: MenuItem? = null
    private var searchItem: MenuItem? = null
    private var selectAllItem: MenuItem? = null
    private var unselectAllItem: MenuItem? = null
    private var filterItem: MenuItem? = null
    private var filterActiveItem: MenuItem? = null
    private var filterDataModel: FilterDataModel? = null
    private var isFilter = false
    /**
     * Id of the row targeted by the last single action. buildSingleActionParams sets it, and
     * handleActionResult reads it and resets it to -1.
     */
    private var pendingRequestId: Int = -1
    private var isMyRequest: Boolean = true
    private var employeeRequestTypeId = -1
    private var requestModuleId = -1
    /**
     * A value of 1 is treated as the pending view in logging and in whether select-all is offered.
     */
    private var requestStatusId = -1
    private var requestSectionId = -1
    private var displayName: String = ""

    /**
     * Passes the current filter only while one is active, so the filter screen opens with no
     * filter otherwise.
     */
    private fun openFilter() {
        val intent = Intent(this, FilterAndSortActivity::class.java)
        if (isFilter && filterDataModel != null) intent.putExtra("filter", filterDataModel)
        startActivityForResult(intent, REQUEST_CODE_FILTER)
    }

    fun showContent() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
        binding.emptyLayout.emptyView.visibility = View.GONE
    }

    /**
     * Rebuilds the request body and also stores it in requestParam. When isFilter is true,
     * filterDataModel and its three id lists must be non-null, or the !! operators throw.
     */
    fun buildListParams(): JsonObject {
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
            val filter = filterDataModel!!
            requestParam.addProperty("fromdate", filter.fromDate)
            requestParam.addProperty("todate", filter.toDate)
            // Each id is followed by a comma, and the last comma is cut off below. For employeeIds
            // [3, 7] the buffer holds "3,7," and "3,7" is sent.
            val stringBuffer = StringBuffer()
            for (ids in filter.employeeIds!!) {
                stringBuffer.append("$ids,")
            }
            val stringBuffer1 = StringBuffer()
            for (locationIds in filter.locationIds!!) {
                stringBuffer1.append("$locationIds,")
            }
            val stringBuffer2 = StringBuffer()
            for (departmentIds in filter.departmentIds!!) {
                stringBuffer2.append("$departmentIds,")
            }
            // An empty list is sent as JSON null. The check also prevents substring(0, -1) on an
            // empty buffer, which would throw.
            if (filter.employeeIds!!.isEmpty()) requestParam.add("employeeids", null)
            else requestParam.addProperty(
                "employeeids",
                stringBuffer.substring(0, stringBuffer.length - 1)
            )
            if (filter.locationIds!!.isEmpty()) requestParam.add("officeaddressids", null)
            else requestParam.addProperty(
                "officeaddressids",
                stringBuffer1.substring(0, stringBuffer1.length - 1)
            )
            if (filter.departmentIds!!.isEmpty()) requestParam.add("departmentids", null)
            else requestParam.addProperty(
                "departmentids",
                stringBuffer2.substring(0, stringBuffer2.length - 1)
            )
        }
        Log.d("AutorequestList", "" + requestParam)
        return requestParam
    }

    /**
     * Collects the ids of every selected item into one array. requesttypeid and subrequesttypeid
     * are overwritten for each selected item, so the last selected one wins. For example, selected
     * A (type 5) and B (type 6) give ids [A, B] with requesttypeid 6. With nothing selected the
     * array is empty and both type fields are left out.
     */
    fun buildBulkActionParams(actionId: Int) = JsonObject().apply {
        val autoRequestIds = JsonArray()
        arrayListAutoRequest.forEach { dataModel ->
            if (dataModel.isSelected) {
                autoRequestIds.add(dataModel.requestId)
                addProperty("requesttypeid", dataModel.requestTypeId)
                addProperty("subrequesttypeid", dataModel.subRequestTypeId)
            }
        }
        add("autorequestids", autoRequestIds)
        addProperty("actionid", actionId)
        add("comment", null)
        Log.d("AutoRequestListActivity", this.toString())
    }

    /**
     * Besides building the body, records the target id in pendingRequestId so the single-action
     * result can remove that row.
     */
    fun buildSingleActionParams(data: AutoRequestListModel, actionId: Int) = JsonObject().apply {
        val autoRequestIds = JsonArray()
        pendingRequestId = data.requestId.toInt()
        autoRequestIds.add(data.requestId)
        add("autorequestids", autoRequestIds)
        addProperty("actionid", actionId)
        addProperty("requesttypeid", data.requestTypeId)
        addProperty("subrequesttypeid", data.subRequestTypeId)
        add("comment", null)
        Log.d("AutoRequestListActivity", this.toString())
    }

    /**
     * Wires row events: details open AutoRequestAttendanceActivity for a result, actions 2, 3 and
     * 4 open a confirm dialog, and selection changes update selectedCount and the menu. These
     * handlers use !! on menu items, so they depend on the menu already being created.
     */
    fun setupAdapterListeners() {
        adapter.listener = (object : AutoRequestAdapter.ItemActionListener {
            override fun onDetailsClicked(model: AutoRequestListModel) {
                val intent = Intent(this@AutoRequestListActivity, AutoRequestAttendanceActivity::class.java)
                intent.putExtra("requeststatusid", model.requestStatusId.toInt())
                intent.putExtra("requestId", model.requestId.toInt())
                intent.putExtra("requesttypeid", model.requestTypeId.toInt())
                intent.putExtra("subrequesttypeid", model.subRequestTypeId.toInt())
                intent.putExtra("displayName", displayName)
                intent.putExtra("employeerequesttypeid", employeeRequestTypeId)
                intent.putExtra("requestmoduleid", requestModuleId)
                // The result comes back to onActivityResult, which removes the returned id from
                // the list.
                startActivityForResult(intent, REQUEST_CODE_DETAIL)
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }

            override fun onActionClicked(model: AutoRequestListModel, actionId: Int) {
                // Any action id other than 2, 3 or 4 is ignored.
                when (actionId) {
                    2 -> showSingleConfirmDialog(model, 2)
                    3 -> showSingleConfirmDialog(model, 3)
                    4 -> showSingleConfirmDialog(model, 4)
                }
            }

            override fun onCountIncreased(count: Int) {
                Log.d("count", count.toString())
                // The adapter's count argument is only logged; the activity keeps its own tally.
                // When the tally reaches the list size, select-all is swapped for unselect-all.
                selectedCount += 1
                Log.d("countselect", selectedCount.toString())
                generateApproveItem!!.setVisible(true)
                discardItem!!.setVisible(true)
                if (selectedCount == arrayListAutoRequest.size) {
                    selectAllItem!!.setVisible(false)
                    unselectAllItem!!.setVisible(true)
                }
            }

            override fun onCountDecreased(count: Int) {
                Log.d("count", count.toString())
                selectedCount -= 1
                // Any deselection means not everything is selected, so select-all comes back. The
                // bulk actions hide only when the tally drops to 0.
                selectAllItem!!.setVisible(true)
                unselectAllItem!!.setVisible(false)
                Log.d("countUnselect", selectedCount.toString())
                if (selectedCount == 0) {
                    generateApproveItem!!.setVisible(false)
                    discardItem!!.setVisible(false)
                }
            }
        })
    }

    /**
     * Removes the first row whose id matches, lowering selectedCount if that row was selected. An
     * id that matches nothing leaves the list unchanged, but the view is still refreshed. An
     * emptied list switches to the empty view.
     */
    fun removeRequestById(requestId: Int) {
        var foundAtIndex = -1
        for (index in arrayListAutoRequest.indices) {
            if (arrayListAutoRequest[index].requestId.toInt() == requestId) {
                foundAtIndex = index
                break
            }
        }
        if (foundAtIndex != -1) {
            if (arrayListAutoRequest.removeAt(foundAtIndex).isSelected) selectedCount--
            if (arrayListAutoRequest.isEmpty()) navigateNext()
        }
        // Collapsing the search view before pushing the list makes the adapter show the full data
        // set rather than a stale filtered view.
        searchItem!!.collapseActionView()
        adapter.setAllItems(arrayListAutoRequest)
        adapter.notifyDataSetChanged()
    }

    /**
     * For a bulk result, reloads the whole list from the server and resets the selection and menu.
     * showSubscriptions resets them again when the data arrives. Otherwise, drops the
     * pendingRequestId row locally.
     */
    fun handleActionResult(isBulk: Boolean) {
        if (isBulk) {
            presenter.loadAutoRequests(buildListParams(), false)
            selectedCount = 0
            generateApproveItem!!.setVisible(false)
            discardItem!!.setVisible(false)
            filterItem?.setVisible(!isMyRequest && !isFilter)
            filterActiveItem?.setVisible(!isMyRequest && isFilter)
            return
        }
        var foundAtIndex = -1
        for (index in arrayListAutoRequest.indices) {
            if (arrayListAutoRequest[index].requestId.toInt() == pendingRequestId) {
                foundAtIndex = index
                break
            }
        }
        if (foundAtIndex != -1) {
            if (arrayListAutoRequest.removeAt(foundAtIndex).isSelected) selectedCount--
            if (arrayListAutoRequest.isEmpty()) navigateNext()
            pendingRequestId = -1
        }
        adapter.setAllItems(arrayListAutoRequest)
        adapter.notifyDataSetChanged()
        // Restores the all-selected menu state when only selected rows remain. For example, with 3
        // rows of which 2 are selected, removing the unselected row leaves size 2 equal to
        // selectedCount 2, so unselect-all is shown.
        if (selectedCount > 0 && arrayListAutoRequest.size == selectedCount) {
            unselectAllItem!!.setVisible(true)
            selectAllItem!!.setVisible(false)
        }
    }

    /**
     * Only ids 4 and 2 set a message and a Yes button. Any other id gives a dialog with just No.
     * Both variants use green buttons.
     */
    fun showBulkConfirmDialog(actionId: Int) {
        val activity = this
        val alertDialogBuilder = AlertDialog.Builder(activity)
        if (actionId == 4) {
            alertDialogBuilder.setMessage("Do you want to Discard $selectedCount request(s)?")
            alertDialogBuilder.setPositiveButton("Yes") { di, which -> onDiscardAllConfirmed(activity, di, which) }
        }
        if (actionId == 2) {
            alertDialogBuilder.setMessage("Do you want to Generate And Approve $selectedCount request(s)?")
            alertDialogBuilder.setPositiveButton("Yes") { di, which -> onGenerateAllConfirmed(activity, di, which) }
        }
        alertDialogBuilder.setNegativeButton("No") { di, which -> ignoreDialogCancel(di, which) }
        val alertDialog = alertDialogBuilder.create()
        // Button views exist only once the dialog is shown, so colouring happens in the show
        // listener.
        alertDialog.setOnShowListener { dialogInterface -> styleApproveDialog(alertDialog, activity, dialogInterface) }
        alertDialog.show()
    }

    /**
     * Ids 2, 3 and 4 each bind Yes to the matching single-row handler. Any other id leaves only
     * No.
     */
    fun showSingleConfirmDialog(data: AutoRequestListModel, actionId: Int) {
        val activity = this
        val alertDialogBuilder = AlertDialog.Builder(activity)
        if (actionId == 2) {
            alertDialogBuilder.setMessage("Do you want to Generate and Approve?")
            alertDialogBuilder.setPositiveButton("Yes") { di, which -> onGenerateApproveConfirmed(activity, data, di, which) }
        }
        if (actionId == 3) {
            alertDialogBuilder.setMessage("Do you want to Generate?")
            alertDialogBuilder.setPositiveButton("Yes") { di, which -> onGenerateConfirmed(activity, data, di, which) }
        }
        if (actionId == 4) {
            alertDialogBuilder.setMessage("Do you want to Discard?")
            alertDialogBuilder.setPositiveButton("Yes") { di, which -> onDiscardConfirmed(activity, data, di, which) }
        }
        alertDialogBuilder.setNegativeButton("No") { di, which -> ignoreDialogClick(di, which) }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.setOnShowListener { dialogInterface -> styleDiscardDialog(alertDialog, activity, dialogInterface) }
        alertDialog.show()
    }

    /**
     * Replaces the list with the loaded data and clears the selection state. The menu items use
     * safe calls because the first load can finish before the menu exists. Select-all is offered
     * only for status 1 when FormState.category is "9" or "8".
     */
    override fun showSubscriptions(model: ArrayList<AutoRequestListModel>) {
        arrayListAutoRequest.clear()
        arrayListAutoRequest.addAll(model)
        adapter.setAllItems(arrayListAutoRequest)
        totalCount = arrayListAutoRequest.size
        adapter.notifyDataSetChanged()
        showContent()
        selectedCount = 0
        generateApproveItem?.setVisible(false)
        discardItem?.setVisible(false)
        if (unselectAllItem != null && selectAllItem != null) {
            unselectAllItem!!.setVisible(false)
            selectAllItem!!.setVisible(requestStatusId == 1 && (FormState.category == "9" || FormState.category == "8"))
        }
    }

    /**
     * materialDialog is lateinit, so this must follow a showProgress call or it throws
     * UninitializedPropertyAccessException.
     */
    override fun hideProgress() {
        materialDialog.dismiss()
    }

    /**
     * Each call builds a new non-cancelable indeterminate dialog and replaces the stored
     * reference, so hideProgress dismisses only the latest one.
     */
    override fun showProgress() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.fetching)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun showMessage(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Error number "15" additionally logs the user out through SessionManager.
        if (errorNumber == "15") doLogout.logoutAndRedirect()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Shows the empty state and hides the list, loading and content views. It also hides
     * select-all and unselect-all because there is nothing to select.
     */
    override fun navigateNext() {
        binding.recyclerView.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.emptyLayout.emptyView.visibility = View.VISIBLE
        if (unselectAllItem != null) unselectAllItem!!.setVisible(false)
        if (selectAllItem != null) selectAllItem!!.setVisible(false)
    }

    override fun showOtpResult(isSuccess: Boolean, message: String) {
        // The flag decides the path in handleActionResult: true reloads the list, false removes
        // the pending row.
        handleActionResult(isSuccess)
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
    }

    /**
     * Only RESULT_OK results are handled, and both branches require a non-null data intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_DETAIL) {
                // Reads "requestid" with -1 as default; a missing extra matches no row unless one
                // has id -1.
                val requestId = data!!.getIntExtra("requestid", -1)
                removeRequestById(requestId)
            } else if (requestCode == REQUEST_CODE_FILTER) {
                // Keeps the previous filter state if the extra is missing, then reloads the list
                // with the new filter.
                isFilter = data!!.getBooleanExtra("isFilter", isFilter)
                filterItem?.setVisible(!isFilter)
                filterActiveItem?.setVisible(isFilter)
                filterDataModel = data.getParcelableExtra("filterDataModel")
                presenter.loadAutoRequests(buildListParams(), true)
            }
        }
    }

    /**
     * Order matters: the intent extras must be read before buildListParams, and the adapter must
     * exist before setupAdapterListeners and the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAutoRequestListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        employeeRequestTypeId = intent.getIntExtra("employeerequesttypeid", employeeRequestTypeId)
        requestModuleId = intent.getIntExtra("requestmoduleid", requestModuleId)
        requestStatusId = intent.getIntExtra("requeststatusid", requestStatusId)
        requestSectionId = intent.getIntExtra("requestsectionid", requestSectionId)
        // Defaults to false here, even though the field starts as true.
        isMyRequest = intent.getBooleanExtra("ismyrequest", false)
        displayName = intent.getStringExtra("displayName") ?: ""
        supportActionBar!!.title = displayName
        arrayListAutoRequest = java.util.ArrayList()
        presenter = AutoRequestPresenter(this)
        doLogout = SessionManager(this)
        adapter = AutoRequestAdapter(this)
        linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        logScreenEvent()
        setupAdapterListeners()
        presenter.loadAutoRequests(buildListParams(), true)
    }

    /**
     * Captures the menu items used across the activity and sets their first visibility. Filter
     * items appear only when isMyRequest is false. Search text is passed straight to the adapter's
     * filter.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_subscription, menu)
        generateApproveItem = menu.findItem(R.id.generateAndApproveItem)
        discardItem = menu.findItem(R.id.discardItem)
        searchItem = menu.findItem(R.id.searchItem)
        selectAllItem = menu.findItem(R.id.selectAllItem)
        unselectAllItem = menu.findItem(R.id.unSelectAllItem)
        filterItem = menu.findItem(R.id.filterItem)
        filterActiveItem = menu.findItem(R.id.filterActiveItem)
        selectAllItem!!.setVisible(requestStatusId == 1 && (FormState.category == "9" || FormState.category == "8"))
        filterItem!!.setVisible(!isMyRequest && !isFilter)
        filterActiveItem!!.setVisible(!isMyRequest && isFilter)
        val searchView = searchItem!!.actionView as SearchView
        this.searchView = searchView
        searchView.queryHint = "Search by employee names"
        this.searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView; filtering already happens
            // as the text changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (TextUtils.isEmpty(newText)) adapter.filter.filter("")
                else adapter.filter.filter(newText)
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.generateAndApproveItem -> showBulkConfirmDialog(2)
            R.id.discardItem -> showBulkConfirmDialog(4)
            // Marks every row selected and sets selectedCount to the list size, so later adapter
            // callbacks count from there. It also hides the filter items when isMyRequest is
            // false.
            R.id.selectAllItem -> {
                arrayListAutoRequest.forEach { requestItem -> requestItem.isSelected = true }
                adapter.notifyDataSetChanged()
                if (filterItem != null && !isMyRequest) filterItem!!.setVisible(false)
                if (filterActiveItem != null && !isMyRequest) filterActiveItem!!.setVisible(false)
                unselectAllItem!!.setVisible(true)
                generateApproveItem!!.setVisible(true)
                discardItem!!.setVisible(true)
                selectAllItem!!.setVisible(false)
                selectedCount = arrayListAutoRequest.size
                Log.d("countSelectAllItem", selectedCount.toString())
            }
            // Clears every selection and shows whichever filter item matches isFilter, only when
            // isMyRequest is false.
            R.id.unSelectAllItem -> {
                arrayListAutoRequest.forEach { requestItem -> requestItem.isSelected = false }
                adapter.notifyDataSetChanged()
                if (isFilter) {
                    if (filterActiveItem != null && !isMyRequest) filterActiveItem!!.setVisible(true)
                } else {
                    if (filterItem != null && !isMyRequest) filterItem!!.setVisible(true)
                }
                unselectAllItem!!.setVisible(false)
                generateApproveItem!!.setVisible(false)
                discardItem!!.setVisible(false)
                selectAllItem!!.setVisible(true)
                selectedCount = 0
                Log.d("countunSelectAllItem", selectedCount.toString())
            }
            // Both the plain and the active filter item open the same filter screen.
            R.id.filterActiveItem, R.id.filterItem -> openFilter()
        }
        return super.onOptionsItemSelected(item)
    }
}
