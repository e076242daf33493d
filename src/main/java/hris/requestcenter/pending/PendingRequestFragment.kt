/*
 * Shows the user's pending requests as one card per section (attendance, employees, auto request,
 * leave, expense, payroll, assets), each with a count and a list of request types, and opens a
 * per-type list activity when a type is tapped. Loading happens in two stages through
 * DashboardPresenter: loadRequests asks for commodities, onRecipientsLoaded caches them and asks
 * for the summary, and onDetailsLoaded fills the seven lists, adapters and cards. The spinner,
 * retry button and resume all restart the first stage, while swipe-to-refresh goes straight to the
 * summary with the cached commodities. The lifecycle order matters: onAttach stores the context
 * and host activity, onCreate creates the lists, and onViewCreated builds the adapters, views and
 * presenter. The remaining presenter callbacks only toggle the skeleton, shimmer, error and
 * no-internet panels.
 */
package hris.requestcenter.pending

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.approval2.SessionManager
import app.assets.model.CommodityModel
import app.assets.model.DataItem
import app.assets.model.RequestCenterModel
import app.beacon2.BeaconViewModel
import app.dashboard.DashboardPresenter
import app.listing.ItemAdapter
import app.text.AppUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import io.hrms.ixnodor.CustomSpinner
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.assets.view.AssetsRequestListActivity
import io.hrms.ixnodor.hris.requestcenter.attendance.clockin.view.AttendanceClockInRequestListActivity
import io.hrms.ixnodor.hris.requestcenter.attendance.dorranix.view.AttendancePunchLogsListActivity
import io.hrms.ixnodor.hris.requestcenter.attendance.regularize.view.AttendanceRegularizeListActivity
import io.hrms.ixnodor.hris.requestcenter.attendance.workrequest.view.AttendanceWorkRequestListActivity
import io.hrms.ixnodor.hris.requestcenter.autorequest.view.AutoRequestListActivity
import io.hrms.ixnodor.hris.requestcenter.dashboard.view.RequestCenterDashboardActivity
import io.hrms.ixnodor.hris.requestcenter.employees.addemployees.view.EmployeesRequestListActivity
import io.hrms.ixnodor.hris.requestcenter.employees.bankdetails.view.EmployeeBankListActivity
import io.hrms.ixnodor.hris.requestcenter.employees.exitrequest.view.EmployeeExitRequestListActivity
import io.hrms.ixnodor.hris.requestcenter.employees.probationconfirmation.view.EmployeeProbationListActivity
import io.hrms.ixnodor.hris.requestcenter.expense.view.ExpenseRequestListActivity
import io.hrms.ixnodor.hris.requestcenter.leave.giftrequest.view.LeaveGiftRequestListActivity
import io.hrms.ixnodor.hris.requestcenter.leave.leaverequest.view.LeaveRequestListActivity
import io.hrms.ixnodor.hris.requestcenter.leave.optionalholiday.view.LeaveOptionalHolidayListActivity
import io.hrms.ixnodor.hris.requestcenter.payroll.view.PayrollEmpRequestListActivity
import listener2.RecipientListener
import com.google.gson.JsonObject

/**
 * The override methods below are RecipientListener callbacks. The fragment passes itself to
 * DashboardPresenter in onViewCreated, so the load results and status changes from the presenter
 * arrive here.
 */
class PendingRequestFragment : Fragment(), RecipientListener {


    /**
     * The section cards are only ever made visible, in onDetailsLoaded, when that section's count
     * is above -1.
     */
    private lateinit var cardViewLeave: MaterialCardView
    private lateinit var cardViewExpense: MaterialCardView
    private lateinit var cardViewPayroll: MaterialCardView
    private lateinit var cardViewAssets: MaterialCardView
    /**
     * These lists back each section's RecyclerView. They are created in onCreate, before
     * onViewCreated passes them to the adapters. On each summary load they are cleared and
     * refilled in place rather than replaced.
     */
    private lateinit var arrayListAutoRequest       : ArrayList<DataItem>
    private lateinit var arrayListAttendance        : ArrayList<DataItem>
    private lateinit var arrayListLeave             : ArrayList<DataItem>
    private lateinit var arrayListEmployee          : ArrayList<DataItem>
    private lateinit var arrayListExpense           : ArrayList<DataItem>
    private lateinit var arrayListPayroll           : ArrayList<DataItem>
    private lateinit var arrayListAssets            : ArrayList<DataItem>
    /**
     * Holds the commodities from the last onRecipientsLoaded. Swipe-to-refresh reuses it so that a
     * pull skips the commodity request. It stays empty until the first load finishes.
     */
    private lateinit var listCommodity              : ArrayList<CommodityModel>
    private lateinit var recyclerViewAttendance     : RecyclerView
    private lateinit var recyclerViewAutoRequest    : RecyclerView
    private lateinit var recyclerViewLeave          : RecyclerView
    private lateinit var recyclerViewEmployee       : RecyclerView
    private lateinit var recyclerViewExpense        : RecyclerView
    private lateinit var recyclerViewPayroll        : RecyclerView
    private lateinit var recyclerViewAssets         : RecyclerView
    private lateinit var textViewAttendanceName     : TextView
    private lateinit var textViewEmployeesName      : TextView
    private lateinit var textViewAutoRequestName    : TextView
    private lateinit var textViewLeaveName          : TextView
    private lateinit var textViewExpenseName        : TextView
    private lateinit var textViewPayrollName        : TextView
    private lateinit var textViewAssetsName         : TextView
    private lateinit var textViewAttendanceValue    : TextView
    private lateinit var textViewEmployeesValue     : TextView
    private lateinit var textViewAutoRequestValue   : TextView
    private lateinit var textViewLeaveValue         : TextView
    private lateinit var textViewExpenseValue       : TextView
    private lateinit var textViewPayrollValue       : TextView
    private lateinit var textViewAssetsValue        : TextView
    private lateinit var myView                     : View
    /**
     * The last summary passed to onDetailsLoaded. The click listeners read the section ids from
     * it. The lists stay empty until it is set, so no item can be tapped before then.
     */
    private lateinit var model                      : RequestCenterModel
    /**
     * The session helper that onError uses to log the user out.
     */
    private lateinit var doLogout                   : SessionManager
    private lateinit var requestCenterPresenter     : DashboardPresenter
    private lateinit var adapterAutoRequest         : ItemAdapter
    private lateinit var adapterAttendance          : ItemAdapter
    private lateinit var adapterLeaves              : ItemAdapter
    private lateinit var adapterEmployees           : ItemAdapter
    private lateinit var adapterExpense             : ItemAdapter
    private lateinit var adapterPayroll             : ItemAdapter
    private lateinit var adapterAssets              : ItemAdapter
    private lateinit var linearLayoutManagerAutoEmployee  : LinearLayoutManager
    private lateinit var linearLayoutManagerAttendance    : LinearLayoutManager
    private lateinit var linearLayoutManagerLeaves        : LinearLayoutManager
    private lateinit var linearLayoutManagerEmployees     : LinearLayoutManager
    private lateinit var linearLayoutManagerExpense       : LinearLayoutManager
    private lateinit var linearLayoutManagerPayroll       : LinearLayoutManager
    private lateinit var linearLayoutManagerAssets       : LinearLayoutManager
    private lateinit var linearLayoutNoInterneteMessage   : LinearLayout
    private lateinit var linearLayoutSkeleton       : LinearLayout
    private lateinit var linearLayoutErrorMessage   : LinearLayout
    private lateinit var cardViewAutoRequest        : MaterialCardView
    private lateinit var cardViewEmployee           : MaterialCardView
    private lateinit var cardViewAttendance         : MaterialCardView
    private lateinit var linearLayoutMain           : LinearLayout
    private lateinit var swipeToRefresh             : SwipeRefreshLayout
    /**
     * The host activity, captured in onAttach, which throws for any other host type.
     */
    private lateinit var requestcentredashboard     : RequestCenterDashboardActivity
    private lateinit var requestParam               : JsonObject
    private lateinit var spinnerRequestType         : CustomSpinner
    private lateinit var shimmer_view_container     : ShimmerFrameLayout
    private lateinit var buttonRetry                : Button
    /**
     * Assigned in onAttach. Every context!! in this class assumes onAttach has already run.
     */
    private var context: Context? = null
    /**
     * True selects spinner position 0 and false selects position 1. The value is sent as
     * "ismyrequest" both in the summary query and in the extras of every launched list activity.
     */
    private var isMyRequest: Boolean = true
    companion object {
        /**
         * Gives the fragment an empty arguments Bundle. No values are passed in.
         */
        fun newInstance() : PendingRequestFragment {
            val pendingRequestFragment = PendingRequestFragment().apply {

                arguments = Bundle().apply {

                }
            }

            return pendingRequestFragment
        }
    }
    /**
     * Created lazily on first access, which happens in onCreate. ViewModelProvider(this) scopes it
     * to this fragment rather than to the host activity.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(
            BeaconViewModel::class.java)
    }

    /**
     * onDetailsLoaded calls this before refilling. Without it, each reload would append a second
     * copy of every section's items.
     */
    fun clearLists(){
        arrayListAttendance.clear()
        arrayListAutoRequest.clear()
        arrayListLeave.clear()
        arrayListEmployee.clear()
        arrayListExpense.clear()
        arrayListPayroll.clear()
        arrayListAssets.clear()
    }

    /**
     * Builds a fresh JsonObject on each call, so it always picks up the current spinner state. For
     * example, with the spinner at position 1 it produces
     * {"requeststatusid":1,"issnooze":false,"isarchive":false,"ismyrequest":false}. A
     * requeststatusid of 1 matches the "requeststatusid" extra that every list activity receives.
     */
    fun buildRequestParams(): JsonObject {
        requestParam = JsonObject()
        requestParam.addProperty("requeststatusid", 1)
        requestParam.addProperty("issnooze", false)
        requestParam.addProperty("isarchive", false)
        requestParam.addProperty("ismyrequest", isMyRequest)

        Log.d("pendingdata",requestParam.toString())

        return requestParam
    }
    /**
     * This is the first loading stage. The presenter's commodity result comes back in
     * onRecipientsLoaded, which starts the summary load. Without a network, only the no-internet
     * panel is shown, and the cards and lists from any earlier load stay as they were.
     */
    fun loadRequests(){

        if (AppUtils.isNetworkAvailable(context!!)){
            requestCenterPresenter.loadCommodities(
                0,
                1,
                1)
        }else{
            showNoInternet()
        }

    }
    /**
     * Stores the context and requires the host to be RequestCenterDashboardActivity, because
     * setAdapterListeners registers with it. Any other host gets a ClassCastException whose
     * message is the context's toString followed by "No Class ".
     */
    override fun onAttach(context: Context){
        super.onAttach(context)
        this.context = context
        if (context is RequestCenterDashboardActivity){
            requestcentredashboard = context
        }else{
            throw ClassCastException(context.toString() + "No Class ")
        }
    }
    /**
     * Wires the item clicks of all seven adapters plus the spinner, swipe and retry listeners. It
     * must run after onViewCreated assigns the adapters and views. requestCenterPresenter is
     * assigned after this call, which works because the lambdas only read it when they fire. Every
     * launched Intent carries the tapped item's displayValue as "employeerequesttypeid", a
     * requeststatusid of 1, "ismyrequest" and "displayName".
     */
    fun setAdapterListeners(){
        // Opens AutoRequestListActivity with section and module 1 for every item, without
        // branching on the type id.
        adapterAutoRequest.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(data: DataItem) {
                model.result!!.autoRequest!!.displayValue
                val employeeRequestTypeId = data.displayValue

                val i = Intent(context, AutoRequestListActivity::class.java)
                i.putExtra("employeerequesttypeid", employeeRequestTypeId)
                i.putExtra("requeststatusid", 1)
                i.putExtra("requestsectionid", 1)
                i.putExtra("requestmoduleid", 1)
                i.putExtra("ismyrequest", isMyRequest)
                i.putExtra("displayName", data.displayName)
                startActivity(i)
                // overridePendingTransition is called right after startActivity so that its pair
                // of animation resources applies to this launch.
                requireActivity().overridePendingTransition(2130772009, 2130772010)

            }

        })
        // Routing requires the leave section's displayValue to be 4, then picks an activity by the
        // item's displayValue: 1 opens the leave request list, 2 the optional holiday list and 3
        // the gift request list. For example, item 2 opens LeaveOptionalHolidayListActivity with
        // requestsectionid 4 and requestmoduleid 4. Any other combination starts nothing, but the
        // transition call below still runs.
        adapterLeaves.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(data: DataItem) {
                val sectionId = model.result!!.leaves!!.displayValue
                val employeeRequestTypeId = data.displayValue

                if (sectionId == 4 &&
                    employeeRequestTypeId == 1) {
                    val i = Intent(context, LeaveRequestListActivity::class.java)
                    i.putExtra("employeerequesttypeid", employeeRequestTypeId)
                    i.putExtra("requeststatusid", 1)
                    i.putExtra("requestsectionid", 4)
                    i.putExtra("requestmoduleid", 4)
                    i.putExtra("displayName", data.displayName)
                    i.putExtra("ismyrequest", isMyRequest)
                    startActivity(i)

                }else{
                    if (sectionId == 4 &&
                        employeeRequestTypeId == 2){
                        val i = Intent(context, LeaveOptionalHolidayListActivity::class.java)
                        i.putExtra("employeerequesttypeid", employeeRequestTypeId)
                        i.putExtra("requeststatusid", 1)
                        i.putExtra("requestsectionid", 4)
                        i.putExtra("requestmoduleid", 4)
                        i.putExtra("displayName", data.displayName)
                        i.putExtra("ismyrequest", isMyRequest)
                        startActivity(i)

                    }else{
                        if (sectionId == 4 &&
                            employeeRequestTypeId == 3){
                            val i = Intent(context, LeaveGiftRequestListActivity::class.java)
                            i.putExtra("employeerequesttypeid", employeeRequestTypeId)
                            i.putExtra("requeststatusid", 1)
                            i.putExtra("requestsectionid", 4)
                            i.putExtra("requestmoduleid", 4)
                            i.putExtra("displayName", data.displayName)
                            i.putExtra("ismyrequest", isMyRequest)
                            startActivity(i)

                        }
                    }
                }
                requireActivity().overridePendingTransition(2130772009, 2130772010)
            }

        })
        // Requires the attendance section's displayValue to be 3 and compares the item's
        // displayValue through toString against "3", "1", "2" and "4". Every branch sends
        // requestsectionid 3 and requestmoduleid 2. For example, type 1 opens
        // AttendancePunchLogsListActivity with "which" set to "1".
        adapterAttendance.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(data: DataItem) {
                val sectionId = model.result!!.attendance!!.displayValue
                val employeeRequestTypeId = data.displayValue

                // The regularize branch is the only attendance branch that sends no "which" extra.
                if (sectionId == 3 && employeeRequestTypeId.toString() == "3"){

                    val i = Intent(context, AttendanceRegularizeListActivity::class.java)
                    i.putExtra("employeerequesttypeid", employeeRequestTypeId)
                    i.putExtra("requeststatusid", 1)
                    i.putExtra("requestsectionid", 3)
                    i.putExtra("requestmoduleid", 2)
                    i.putExtra("ismyrequest", isMyRequest)
                    i.putExtra("displayName", data.displayName)
                    startActivity(i)
                }else{
                    if (sectionId == 3 && employeeRequestTypeId.toString() == "1"){
                        val i = Intent(context, AttendancePunchLogsListActivity::class.java)
                        i.putExtra("employeerequesttypeid", employeeRequestTypeId)
                        i.putExtra("requeststatusid", 1)
                        i.putExtra("requestsectionid", 3)
                        i.putExtra("requestmoduleid", 2)
                        i.putExtra("ismyrequest", isMyRequest)
                        i.putExtra("displayName", data.displayName)
                        // In the attendance branches "which" is put as a String, while the
                        // employee branches put it as an Int. The receiving activity must read it
                        // with the matching getter.
                        i.putExtra("which","1")
                        startActivity(i)

                    }else{
                        if (sectionId == 3 && employeeRequestTypeId.toString() == "2"){
                            val i = Intent(context, AttendanceClockInRequestListActivity::class.java)
                            i.putExtra("employeerequesttypeid", employeeRequestTypeId)
                            i.putExtra("requeststatusid", 1)
                            i.putExtra("requestsectionid", 3)
                            i.putExtra("requestmoduleid", 2)
                            i.putExtra("ismyrequest", isMyRequest)
                            i.putExtra("displayName", data.displayName)
                            i.putExtra("which","2")
                            startActivity(i)
                        }else{
                            if (sectionId == 3 && employeeRequestTypeId.toString() == "4"){
                                val i = Intent(context, AttendanceWorkRequestListActivity::class.java)
                                i.putExtra("employeerequesttypeid", employeeRequestTypeId)
                                i.putExtra("requeststatusid", 1)
                                i.putExtra("requestsectionid", 3)
                                i.putExtra("requestmoduleid", 2)
                                i.putExtra("ismyrequest", isMyRequest)
                                i.putExtra("displayName", data.displayName)
                                i.putExtra("which","4")
                                startActivity(i)
                            }
                        }
                    }
                }
                requireActivity().overridePendingTransition(2130772009,2130772010)

            }
        })

        // Requires the employee section's displayValue to be 2. Every branch sends requestmoduleid
        // 3. Types 1 to 3 also send a "description" sentence and an Int "which" equal to the type
        // id, while type 4 (exit request) sends neither. Any other combination starts nothing.
        adapterEmployees.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(data: DataItem) {
                val sectionId = model.result!!.employees!!.displayValue
                val employeeRequestTypeId = data.displayValue

                if (sectionId == 2 && employeeRequestTypeId == 1){
                    val i = Intent(context, EmployeesRequestListActivity::class.java)
                    i.putExtra("description","just added themselves as an employee")
                    i.putExtra("which",1)
                    i.putExtra("employeerequesttypeid", employeeRequestTypeId)
                    i.putExtra("requeststatusid", 1)
                    i.putExtra("requestsectionid", 2)
                    i.putExtra("requestmoduleid", 3)
                    i.putExtra("ismyrequest", isMyRequest)
                    i.putExtra("displayName", data.displayName)
                    startActivity(i)
                }else{
                    if (sectionId == 2 && employeeRequestTypeId == 2){
                        val i = Intent(context, EmployeeBankListActivity::class.java)
                        i.putExtra("description","has requested an update to their payroll linked bank account")
                        i.putExtra("which",2)
                        i.putExtra("employeerequesttypeid", employeeRequestTypeId)
                        i.putExtra("requeststatusid", 1)
                        i.putExtra("requestsectionid", 2)
                        i.putExtra("requestmoduleid", 3)
                        i.putExtra("ismyrequest", isMyRequest)
                        i.putExtra("displayName", data.displayName)
                        startActivity(i)
                    }else{
                        if (sectionId == 2 && employeeRequestTypeId == 3){
                            val i = Intent(context, EmployeeProbationListActivity::class.java)
                            i.putExtra("description","has completed the assigned probation period")
                            i.putExtra("which",3)
                            i.putExtra("employeerequesttypeid", employeeRequestTypeId)
                            i.putExtra("requeststatusid", 1)
                            i.putExtra("requestsectionid", 2)
                            i.putExtra("requestmoduleid", 3)
                            i.putExtra("ismyrequest", isMyRequest)
                            i.putExtra("displayName", data.displayName)
                            startActivity(i)
                        }else{
                            if (sectionId == 2 && employeeRequestTypeId == 4){
                                val i = Intent(context, EmployeeExitRequestListActivity::class.java)
                                i.putExtra("employeerequesttypeid", employeeRequestTypeId)
                                i.putExtra("requeststatusid", 1)
                                i.putExtra("requestsectionid", 2)
                                i.putExtra("requestmoduleid", 3)
                                i.putExtra("ismyrequest", isMyRequest)
                                i.putExtra("displayName", data.displayName)
                                startActivity(i)
                            }
                        }
                    }
                }
                requireActivity().overridePendingTransition(2130772009,2130772010)


            }

        })


        // Opens ExpenseRequestListActivity for every item, with section and module 5. The item's
        // displayValue is passed through unchanged.
        adapterExpense.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(data: DataItem) {
                model.result!!.expense!!.displayValue
                val employeeRequestTypeId = data.displayValue

                val i = Intent(context, ExpenseRequestListActivity::class.java)
                i.putExtra("employeerequesttypeid", employeeRequestTypeId)
                i.putExtra("requeststatusid", 1)
                i.putExtra("requestsectionid", 5)
                i.putExtra("requestmoduleid", 5)
                i.putExtra("ismyrequest", isMyRequest)
                i.putExtra("displayName", data.displayName)
                startActivity(i)
                requireActivity().overridePendingTransition(2130772009, 2130772010)

            }

        })

        // Opens PayrollEmpRequestListActivity for every item, with section and module 7.
        adapterPayroll.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(data: DataItem) {
                model.result!!.payroll!!.displayValue
                val employeeRequestTypeId = data.displayValue

                val i = Intent(context, PayrollEmpRequestListActivity::class.java)
                i.putExtra("employeerequesttypeid", employeeRequestTypeId)
                i.putExtra("requeststatusid", 1)
                i.putExtra("requestsectionid", 7)
                i.putExtra("requestmoduleid", 7)
                i.putExtra("ismyrequest", isMyRequest)
                i.putExtra("displayName", data.displayName)
                startActivity(i)
                requireActivity().overridePendingTransition(2130772009, 2130772010)

            }

        })

        // Opens AssetsRequestListActivity with requestsectionid 9. This is the only launch that
        // sends no "requestmoduleid" extra.
        adapterAssets.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(data: DataItem) {
                model.result!!.payroll!!.displayValue
                val employeeRequestTypeId = data.displayValue

                val i = Intent(context, AssetsRequestListActivity::class.java)
                i.putExtra("employeerequesttypeid",employeeRequestTypeId)
                i.putExtra("requeststatusid", 1)
                i.putExtra("requestsectionid", 9)
                i.putExtra("ismyrequest", isMyRequest)
                i.putExtra("displayName", data.displayName)
                startActivity(i)
                requireActivity().overridePendingTransition(2130772009, 2130772010)

            }

        })




        requestcentredashboard.setNotifyPending(object : RequestCenterDashboardActivity.NotifyPending {
        })

        // Reacts only when userSelected is true, so the programmatic selectWithoutCallback in
        // onViewCreated does not trigger a reload. A user's pick then restarts the full two-stage
        // load with the new isMyRequest value.
        spinnerRequestType.setOnItemSelectedListener(object : CustomSpinner.CustomSpinnerListener{
            override fun onItemChosen(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long,
                userSelected: Boolean
            ) {
                if (userSelected) {
                    // Only positions 0 and 1 change the flag. Any other position keeps the
                    // previous value but still reloads.
                    when (position) {
                        0 -> isMyRequest = true
                        1 -> isMyRequest = false
                    }
                    loadRequests()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        })
        // Skips both the network check and the commodity request. It reuses the cached
        // listCommodity and rebuilds the params, so the current spinner choice applies. onSuccess
        // turns the refresh indicator off.
        swipeToRefresh.setOnRefreshListener {
            requestCenterPresenter.loadSummary("1", buildRequestParams(), listCommodity)
        }
        // Hides nothing itself. It restarts loading, and the presenter's onRetry callback is what
        // hides the no-internet panel.
        buttonRetry.setOnClickListener {
            loadRequests()
        }
    }


    /**
     * This is the second loading stage. The commodities are copied into the field with clear and
     * addAll so that swipe-to-refresh can reuse them later. The summary is then requested with "1"
     * and the current params, and its result arrives in onDetailsLoaded.
     */
    override fun onRecipientsLoaded(listCommodity: ArrayList<CommodityModel>) {
        this.listCommodity.clear()
        this.listCommodity.addAll(listCommodity)
        requestCenterPresenter.loadSummary(
            "1",
            buildRequestParams(),
            listCommodity
        )
    }
    /**
     * The lists must exist before onViewCreated builds the adapters from them. The beacon call
     * here is also the first access to the lazy viewModel, so it creates it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("PendingFragment","onCreate")
        arrayListAutoRequest = ArrayList()
        arrayListLeave       = ArrayList()
        arrayListAttendance  = ArrayList()
        arrayListEmployee    = ArrayList()
        arrayListExpense     = ArrayList()
        arrayListPayroll     = ArrayList()
        arrayListAssets      = ArrayList()
        listCommodity        = ArrayList()
        viewModel.beacon("hris","request-pending-main")
    }
    /**
     * Hides the skeleton and stops the shimmer. onCancel is its reverse and restores both.
     */
    override fun onLoadStarted() {
        shimmer_view_container.stopShimmer()
        shimmer_view_container.visibility = View.GONE
        linearLayoutSkeleton.visibility = View.GONE
    }
    /**
     * Only shows the panel. onRetry and onComplete are the callbacks that hide it again.
     */
    fun showNoInternet(){
        linearLayoutNoInterneteMessage.visibility = View.VISIBLE
    }
    /**
     * The inflated root is kept in myView as well as being returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        myView = inflater.inflate(R.layout.fragment_pending_request, container, false)
        return myView

    }
    /**
     * Stops the pull-to-refresh spinner started by the swipe listener.
     */
    override fun onSuccess() {
        swipeToRefresh.isRefreshing = false

    }
    override fun onRetry() {
        linearLayoutNoInterneteMessage.visibility = View.GONE
    }
    override fun onCancel() {
        shimmer_view_container.startShimmer()
        shimmer_view_container.visibility = View.VISIBLE
        linearLayoutSkeleton.visibility = View.VISIBLE
    }
    /**
     * The toast is always shown first. The error number is compared as a String, and only "15"
     * goes on to log out through SessionManager.
     */
    override fun onError(message: String, errorNumber: String) {
        AppUtils.showToast(context!!, message, Toast.LENGTH_LONG)

        if(errorNumber == "15"){
            doLogout.logoutAndRedirect()
        }
    }
    /**
     * Hides the no-internet and skeleton panels, stops the shimmer and shows the error panel.
     * Unlike onLoadStarted, it leaves the shimmer container's visibility unchanged.
     */
    override fun onComplete() {
        linearLayoutNoInterneteMessage.visibility = View.GONE
        shimmer_view_container.stopShimmer()
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.VISIBLE
    }
    /**
     * Hides the swipe layout. onDismiss shows it again, so the two are expected to come in pairs.
     */
    override fun onRefresh() {
        swipeToRefresh.visibility = View.GONE
    }
    /**
     * Reloads on every resume, including when the user returns from a launched list activity, so
     * the counts are fetched again each time.
     */
    override fun onResume() {
        super.onResume()
        loadRequests()
    }
    override fun onDismiss() {
        swipeToRefresh.visibility = View.VISIBLE
    }
    /**
     * The steps run in a fixed order. The adapters are built from the lists made in onCreate, the
     * views are looked up, the layout managers and adapters are attached, and the listeners are
     * wired. After that come the presenter and session helper, and finally the spinner is synced
     * to isMyRequest.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //adapter initializing
        adapterAutoRequest = ItemAdapter(context!!, arrayListAutoRequest)
        adapterAttendance = ItemAdapter(context!!, arrayListAttendance)
        adapterLeaves = ItemAdapter(context!!, arrayListLeave)
        adapterEmployees = ItemAdapter(context!!, arrayListEmployee)
        adapterExpense = ItemAdapter(context!!, arrayListExpense)
        adapterPayroll = ItemAdapter(context!!, arrayListPayroll)
        adapterAssets = ItemAdapter(context!!, arrayListAssets)
        recyclerViewAttendance  = view.findViewById(R.id.recycler_view_list_attendance)
        recyclerViewAutoRequest = view.findViewById(R.id.recycler_view_list_auto_request)
        recyclerViewLeave       = view.findViewById(R.id.recycler_view_list_leave)
        recyclerViewEmployee    = view.findViewById(R.id.recycler_view_list_employee)
        recyclerViewExpense     = view.findViewById(R.id.recycler_view_list_expense)
        recyclerViewPayroll     = view.findViewById(R.id.recycler_view_list_payroll)
        recyclerViewAssets     = view.findViewById(R.id.recycler_view_list_assets)
        cardViewAutoRequest     = view.findViewById(R.id.xml_auto_request_card_view)
        cardViewEmployee        = view.findViewById(R.id.xml_employee_card_view)
        cardViewAttendance      = view.findViewById(R.id.xml_attendance_card_view)
        cardViewLeave           = view.findViewById(R.id.xml_leave_card_view)
        cardViewExpense         = view.findViewById(R.id.xml_expense_card_view)
        cardViewPayroll         = view.findViewById(R.id.xml_payroll_card_view)
        cardViewAssets          = view.findViewById(R.id.xml_assets_card_view)

        textViewAttendanceName  = view.findViewById(R.id.xml_attendance_name)
        textViewEmployeesName   = view.findViewById(R.id.xml_employee_name)
        textViewAutoRequestName = view.findViewById(R.id.xml_autorequest_name)
        textViewLeaveName       = view.findViewById(R.id.xml_leave_name)
        textViewExpenseName     = view.findViewById(R.id.xml_expense_name)
        textViewPayrollName     = view.findViewById(R.id.xml_payroll_name)
        textViewAssetsName      = view.findViewById(R.id.xml_assets_name)

        textViewAttendanceValue  = view.findViewById(R.id.xml_attendance_value)
        textViewAutoRequestValue = view.findViewById(R.id.xml_autorequest_value)
        textViewLeaveValue       = view.findViewById(R.id.xml_leave_value)
        textViewEmployeesValue   = view.findViewById(R.id.xml_employee_value)
        textViewExpenseValue     = view.findViewById(R.id.xml_expense_value)
        textViewPayrollValue     = view.findViewById(R.id.xml_payroll_value)
        textViewAssetsValue      = view.findViewById(R.id.xml_assets_value)

        linearLayoutMain        = view.findViewById(R.id.linear_layout_pending_main)
        spinnerRequestType      = view.findViewById(R.id.xml_spinner_view)
        swipeToRefresh          = view.findViewById(R.id.xml_swipe_refresh_pending)
        shimmer_view_container  = view.findViewById(R.id.xml_shimmer_view_container)
        linearLayoutNoInterneteMessage = view.findViewById(R.id.xml_no_internet_message)
        linearLayoutErrorMessage = view.findViewById(R.id.xml_error_message)
        linearLayoutSkeleton     = view.findViewById(R.id.xml_skeleton_ui)
        buttonRetry              = view.findViewById(R.id.xml_button_retry)

        //for layout manager
        linearLayoutManagerAutoEmployee = LinearLayoutManager(context)
        // setHasFixedSize(true) tells RecyclerView that changes to the adapter's contents do not
        // change the RecyclerView's own size.
        recyclerViewAutoRequest.setHasFixedSize(true)
        recyclerViewAutoRequest.layoutManager = linearLayoutManagerAutoEmployee
        //for layout manager
        linearLayoutManagerAttendance = LinearLayoutManager(context)
        recyclerViewAttendance.setHasFixedSize(true)
        recyclerViewAttendance.layoutManager = linearLayoutManagerAttendance
        //for layout manager
        linearLayoutManagerLeaves = LinearLayoutManager(context)
        recyclerViewLeave.setHasFixedSize(true)
        recyclerViewLeave.layoutManager = linearLayoutManagerLeaves
        //for layout manager
        linearLayoutManagerEmployees = LinearLayoutManager(context)
        recyclerViewEmployee.setHasFixedSize(true)
        recyclerViewEmployee.layoutManager = linearLayoutManagerEmployees
        //for layout manager
        linearLayoutManagerExpense = LinearLayoutManager(context)
        recyclerViewExpense.setHasFixedSize(true)
        recyclerViewExpense.layoutManager = linearLayoutManagerExpense
        //for layout manager
        linearLayoutManagerPayroll = LinearLayoutManager(context)
        recyclerViewPayroll.setHasFixedSize(true)
        recyclerViewPayroll.layoutManager = linearLayoutManagerPayroll

        linearLayoutManagerAssets = LinearLayoutManager(context)
        recyclerViewAssets.setHasFixedSize(true)
        recyclerViewAssets.layoutManager = linearLayoutManagerAssets
        //for recycler view
        recyclerViewAutoRequest.adapter  = adapterAutoRequest
        recyclerViewAttendance.adapter   = adapterAttendance
        recyclerViewLeave.adapter        = adapterLeaves
        recyclerViewEmployee.adapter     = adapterEmployees
        recyclerViewExpense.adapter      = adapterExpense
        recyclerViewPayroll.adapter      = adapterPayroll
        recyclerViewAssets.adapter      = adapterAssets
        setAdapterListeners()
        //initialize presenter
        requestCenterPresenter = DashboardPresenter(this)
        doLogout = SessionManager(context!!)
        //spinner
        spinnerRequestType.selectWithoutCallback(if (isMyRequest) 0 else 1, false)
    }
    /**
     * Each section follows the same steps. If its count is above -1, the list is refilled, the
     * adapter notified, the name and count set and the card shown. A count of 0 still shows the
     * card, labelled "0", with an empty list. A count of -1 leaves the list cleared and the card's
     * visibility unchanged. Cards are never hidden here, so a card shown once stays visible.
     */
    override fun onDetailsLoaded(model: RequestCenterModel) {

        this.model = model //hold data to get employeeRequestTypeId and request section Id
        clearLists()
        // result and each section are asserted non-null once with !!. Later reads of model.result
        // and the same section rely on Kotlin smart casts. Whenever the count passes the check,
        // data must be non-null, or the !! throws.
        if (model.result!!.attendance!!.count > -1){
            arrayListAttendance.addAll(model.result.attendance!!.data!!)
            adapterAttendance.notifyDataSetChanged()
            textViewAttendanceName.text = model.result.attendance.displayName
            textViewAttendanceValue.text = model.result.attendance.count.toString()
            cardViewAttendance.visibility = View.VISIBLE
        }

        if (model.result.employees!!.count > -1){
            arrayListEmployee.addAll(model.result.employees.data!!)
            adapterEmployees.notifyDataSetChanged()
            textViewEmployeesName.text = model.result.employees.displayName
            textViewEmployeesValue.text = model.result.employees.count.toString()
            cardViewEmployee.visibility = View.VISIBLE
        }
        if (model.result.autoRequest!!.count > -1){
            arrayListAutoRequest.addAll(model.result.autoRequest.data!!)
            adapterAutoRequest.notifyDataSetChanged()
            textViewAutoRequestName.text = model.result.autoRequest.displayName
            textViewAutoRequestValue.text = model.result.autoRequest.count.toString()
            cardViewAutoRequest.visibility = View.VISIBLE

        }
        if (model.result.leaves!!.count > -1) {
            arrayListLeave.addAll(model.result.leaves.data!!)
            adapterLeaves.notifyDataSetChanged()
            textViewLeaveName.text = model.result.leaves.displayName
            textViewLeaveValue.text = model.result.leaves.count.toString()
            cardViewLeave.visibility = View.VISIBLE
        }
        if (model.result.expense!!.count > -1){
            arrayListExpense.addAll(model.result.expense.data!!)
            adapterExpense.notifyDataSetChanged()
            textViewExpenseName.text = model.result.expense.displayName
            textViewExpenseValue.text = model.result.expense.count.toString()
            cardViewExpense.visibility = View.VISIBLE
        }
        if (model.result.payroll!!.count > -1){
            arrayListPayroll.addAll(model.result.payroll.data!!)
            adapterPayroll.notifyDataSetChanged()
            textViewPayrollName.text = model.result.payroll.displayName
            textViewPayrollValue.text = model.result.payroll.count.toString()
            cardViewPayroll.visibility = View.VISIBLE
        }
        if (model.result.assets!!.count > -1){
            arrayListAssets.addAll(model.result.assets.data!!)
            adapterAssets.notifyDataSetChanged()
            textViewAssetsName.text = model.result.assets.displayName
            textViewAssetsValue.text = model.result.assets.count.toString()
            cardViewAssets.visibility = View.VISIBLE
        }
    }


}
