/*
 * Shows the request center's processed-requests summary as seven sections: attendance, employees,
 * auto requests, leave, expense, payroll and assets. Each section is a card with a title, a count
 * and a list of request types. On resume, fetchRequests checks the network and asks
 * DashboardPresenter to load commodities. onRecipientsLoaded caches them and requests the summary
 * with the parameters from buildRequestParams, and onDetailsLoaded refills the seven lists and
 * reveals each card whose count is zero or more. The two spinners change requestStatusId and
 * isMyRequest and refetch, and a tapped item opens its section's list activity with those values
 * as extras.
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
 * Implements RecipientListener so that onViewCreated can pass this fragment to DashboardPresenter.
 * The overridden callbacks update the section lists, the shimmer skeleton, the error and
 * no-internet layouts and the swipe refresh layout.
 */
class ProcessedRequestFragment : Fragment(), RecipientListener {

    private lateinit var textViewAttendanceName: TextView
    private lateinit var textViewEmployeesName: TextView
    private lateinit var textViewAutoRequestName: TextView

    private lateinit var textViewLeaveName: TextView
    private lateinit var textViewExpenseName: TextView
    private lateinit var textViewPayrollName: TextView
    private lateinit var textViewAssetsName: TextView

    /**
     * Backing lists for the section adapters. They are created once in onCreate and handed to the
     * adapters in onViewCreated as these same instances. After that they are only cleared and
     * refilled, followed by an adapter notification, so reassigning a field would leave its
     * adapter on the old list.
     */
    private  lateinit var arrayListEmployee: ArrayList<DataItem>
    private  lateinit var arrayListAttendance: ArrayList<DataItem>
    private  lateinit var arrayListLeave: ArrayList<DataItem>
    private  lateinit var arrayListAutoRequest: ArrayList<DataItem>
    /**
     * Root view returned from onCreateView; the rest of the setup uses the view passed to
     * onViewCreated instead.
     */
    private  lateinit var myView: View

    /**
     * Copy of the list last given to onRecipientsLoaded. refreshData reuses it so a swipe refresh
     * does not load commodities again. It stays empty until the first onRecipientsLoaded.
     */
    private  lateinit var commodityList: ArrayList<CommodityModel>


    /**
     * Latest summary, assigned at the start of onDetailsLoaded before any list is filled. The
     * click listeners read each section's displayValue from it. Before the first onDetailsLoaded
     * the backing lists are empty, so no item exists whose click could read it.
     */
    private lateinit var model: RequestCenterModel

    private lateinit var requestCenterPresenter: DashboardPresenter
    private lateinit var adapterEmployees: ItemAdapter
    private lateinit var adapterAttendance: ItemAdapter
    private lateinit var adapterLeaves: ItemAdapter

    private lateinit var adapterAutoRequest: ItemAdapter
    private lateinit var recyclerViewEmployee: RecyclerView
    private lateinit var recyclerViewAttendance: RecyclerView
    private lateinit var recyclerViewLeave: RecyclerView
    private lateinit var recyclerViewAutoRequest: RecyclerView

    private lateinit var textViewAttendanceValue: TextView
    private lateinit var textViewAutoRequestValue: TextView
    private lateinit var textViewLeaveValue: TextView
    private lateinit var textViewEmployeesValue: TextView
    private lateinit var linearLayoutFilters : LinearLayout

    /**
     * One LinearLayoutManager per RecyclerView, because a layout manager already attached to one
     * RecyclerView cannot be set on another. linearLayoutManagerAutoEmployee serves the auto
     * request list.
     */
    private lateinit var linearLayoutManagerAutoEmployee: LinearLayoutManager
    private lateinit var linearLayoutManagerAttendance: LinearLayoutManager
    private lateinit var linearLayoutManagerLeaves: LinearLayoutManager
    private lateinit var linearLayoutManagerEmployees: LinearLayoutManager

    private lateinit var linearLayoutManagerExpense: LinearLayoutManager
    private lateinit var linearLayoutManagerPayroll: LinearLayoutManager
    private lateinit var linearLayoutManagerAssets: LinearLayoutManager

    /**
     * BeaconViewModel scoped to this fragment and created on first access, which happens in
     * onCreate.
     */
    private val requestViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    /**
     * Sent as requeststatusid and passed to every detail activity. The default 2 matches
     * spinnerProcessedType position 0, which onViewCreated selects at start.
     */
    private var requestStatusId  = 2
    /**
     * Sent as ismyrequest and passed to every detail activity. The default true matches
     * spinnerRequestType position 0, which onViewCreated selects at start.
     */
    private var isMyRequest  = true

    companion object {
        /**
         * The empty Bundle is the only argument state; nothing in this fragment reads from it.
         */
        fun newInstance(): ProcessedRequestFragment = ProcessedRequestFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Set in onAttach; the context!! reads in onViewCreated, onError and fetchRequests throw if
     * they run before the first attach.
     */
    private var context: Context? = null
    /**
     * Host activity, checked and stored by onAttach; setAdapterListeners registers a NotifyProcess
     * on it.
     */
    private lateinit var requestCenterDashboard: RequestCenterDashboardActivity

    /**
     * Holds the object from the last buildRequestParams call; each call replaces it with a new
     * one.
     */
    private lateinit var requestParam: JsonObject
    private lateinit var spinnerRequestType: CustomSpinner
    private lateinit var shimmerViewContainer : ShimmerFrameLayout

    private lateinit var buttonRetry: Button

    /**
     * Created in onViewCreated; onError uses it to log out when the error number is "15".
     */
    private lateinit var doLogout : SessionManager
    private lateinit var swipeToRefreshProcessed : SwipeRefreshLayout
    private lateinit var spinnerProcessedType: CustomSpinner

    private lateinit var linearLayoutNoInternetMessage: LinearLayout
    private lateinit var linearLayoutSkeleton: LinearLayout
    private lateinit var linearLayoutErrorMessage: LinearLayout

    /**
     * Section cards. onDetailsLoaded only ever sets them visible, when their section's count is
     * zero or more.
     */
    private lateinit var cardViewAutoRequest: MaterialCardView

    private lateinit var cardViewEmployee: MaterialCardView
    private lateinit var cardViewAttendance: MaterialCardView
    private lateinit var cardViewLeave: MaterialCardView
    private lateinit var cardViewExpense: MaterialCardView
    private lateinit var cardViewPayroll: MaterialCardView
    private lateinit var cardViewAssets: MaterialCardView

    private lateinit var recyclerViewExpense: RecyclerView
    private lateinit var recyclerViewPayroll: RecyclerView
    private lateinit var recyclerViewAssets: RecyclerView

    private lateinit var adapterExpense: ItemAdapter
    private lateinit var adapterPayroll: ItemAdapter
    private lateinit var adapterAssets: ItemAdapter

    /**
     * Count text for expense, payroll and assets, written from each section's count in
     * onDetailsLoaded.
     */
    private lateinit var textViewExpenseValue: TextView
    private lateinit var textViewPayrollValue: TextView
    private lateinit var textViewAssetsValue: TextView

    private lateinit var expenseItems: ArrayList<DataItem>
    private lateinit var payrollItems: ArrayList<DataItem>
    private lateinit var assetItems: ArrayList<DataItem>


    /**
     * Empties all seven backing lists without notifying any adapter. onDetailsLoaded calls it
     * first and then notifies the adapter of each section it refills.
     */
    fun clearLists(){
        arrayListAttendance.clear()
        arrayListAutoRequest.clear()
        arrayListLeave.clear()
        arrayListEmployee.clear()
        expenseItems.clear()
        payrollItems.clear()
        assetItems.clear()
    }

    /**
     * A new `JsonObject` is built on every call, so `requestStatusId` and `isMyRequest` are read at call
     * time. The result is also kept in `requestParam`.
     */
    fun buildRequestParams(): JsonObject {
        requestParam = JsonObject()
        requestParam.addProperty("requeststatusid", requestStatusId)
        // Snooze and archive are sent as false on every call; only the status and ownership
        // filters vary.
        requestParam.addProperty("issnooze",false)
        requestParam.addProperty("isarchive", false)
        requestParam.addProperty("ismyrequest",isMyRequest)
        Log.d("Process",requestParam.toString())
        return requestParam
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // Only a RequestCenterDashboardActivity host is accepted. Any other context throws
        // ClassCastException with the context's string in the message, so attaching this fragment
        // to another activity fails immediately.
        if (context is RequestCenterDashboardActivity) {
            this.requestCenterDashboard = context
        } else {
            throw ClassCastException("${context}No Class ")
        }
    }

    /**
     * Stops the shimmer and hides both the shimmer container and the skeleton; onCancel reverses
     * these three steps.
     */
    override fun onLoadStarted() {
        shimmerViewContainer.stopShimmer()
        shimmerViewContainer.setVisibility(View.GONE)
        linearLayoutSkeleton.setVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lists are created here, before any view exists, so onViewCreated can give them to
        // the adapters and clearLists never sees an uninitialized field.
        arrayListAutoRequest = ArrayList()
        arrayListLeave = ArrayList()
        arrayListAttendance = ArrayList()
        arrayListEmployee = ArrayList()
        expenseItems = ArrayList()
        payrollItems = ArrayList()
        assetItems = ArrayList()

        commodityList = ArrayList()

        // First access to requestViewModel, which creates it, then passes the "hris" and
        // "request-processed-main" labels to beacon once per fragment creation.
        requestViewModel.beacon("hris" , "request-processed-main")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to container, because the fragment manager adds the returned
        // view itself.
        myView = inflater.inflate(R.layout.fragment_pending_request, container, false)
        return myView
    }

    /**
     * Replaces the shown data with model. It clears all seven lists, then handles each section in
     * a fixed order: copy its data, notify its adapter, set its title and count, and show its
     * card.
     */
    override fun onDetailsLoaded(model: RequestCenterModel) {
        this.model = model
        clearLists()

        // Every section and its data list must be non-null. A null at any !! throws
        // NullPointerException and leaves the later sections empty after clearLists, while the
        // earlier ones stay filled.
        val result = model.result!!

        val attendance = result.attendance!!
        // count > -1 accepts zero and above. For example, count 0 shows the card with "0" and an
        // empty list, while count -1 skips the section, so its list stays empty and its card keeps
        // its previous visibility.
        if (attendance.count > -1) {
            arrayListAttendance.addAll(attendance.data!!)
            adapterAttendance.notifyDataSetChanged()
            textViewAttendanceName.setText(attendance.displayName)
            textViewAttendanceValue.setText("${attendance.count}")
            cardViewAttendance.setVisibility(View.VISIBLE)
        }

        val employees = result.employees!!
        if (employees.count > -1) {
            arrayListEmployee.addAll(employees.data!!)
            adapterEmployees.notifyDataSetChanged()
            textViewEmployeesName.setText(employees.displayName)
            textViewEmployeesValue.setText("${employees.count}")
            cardViewEmployee.setVisibility(View.VISIBLE)
        }

        val autoRequest = result.autoRequest!!
        if (autoRequest.count > -1) {
            arrayListAutoRequest.addAll(autoRequest.data!!)
            adapterAutoRequest.notifyDataSetChanged()
            textViewAutoRequestName.setText(autoRequest.displayName)
            textViewAutoRequestValue.setText("${autoRequest.count}")
            cardViewAutoRequest.setVisibility(View.VISIBLE)
        }

        val leaves = result.leaves!!
        if (leaves.count > -1) {
            arrayListLeave.addAll(leaves.data!!)
            adapterLeaves.notifyDataSetChanged()
            textViewLeaveName.setText(leaves.displayName)
            textViewLeaveValue.setText("${leaves.count}")
            cardViewLeave.setVisibility(View.VISIBLE)
        }

        val expense = result.expense!!
        if (expense.count > -1) {
            expenseItems.addAll(expense.data!!)
            adapterExpense.notifyDataSetChanged()
            textViewExpenseName.setText(expense.displayName)
            textViewExpenseValue.setText("${expense.count}")
            cardViewExpense.setVisibility(View.VISIBLE)
        }

        val payroll = result.payroll!!
        if (payroll.count > -1) {
            payrollItems.addAll(payroll.data!!)
            adapterPayroll.notifyDataSetChanged()
            textViewPayrollName.setText(payroll.displayName)
            textViewPayrollValue.setText("${payroll.count}")
            cardViewPayroll.setVisibility(View.VISIBLE)
        }

        val assets = result.assets!!
        if (assets.count > -1) {
            assetItems.addAll(assets.data!!)
            adapterAssets.notifyDataSetChanged()
            textViewAssetsName.setText(assets.displayName)
            textViewAssetsValue.setText("${assets.count}")
            cardViewAssets.setVisibility(View.VISIBLE)
        }
    }


    /**
     * Shows message as a long toast. Error number "15", compared as a string, also calls
     * logoutAndRedirect; every other number only shows the toast.
     */
    override fun onError(message: String, errorNumber: String) {
        AppUtils.showToast(context!!, message, Toast.LENGTH_LONG)
        when(errorNumber){
            "15" ->  doLogout.logoutAndRedirect()
        }

    }

    /**
     * Restarts the placeholder animation and shows the skeleton, the reverse of `onLoadStarted`.
     */
    override fun onCancel() {
        shimmerViewContainer.startShimmer()
        shimmerViewContainer.setVisibility(View.VISIBLE)
        linearLayoutSkeleton.setVisibility(View.VISIBLE)
    }

    /**
     * Hides the no-internet message and the skeleton, stops the shimmer, then shows the error
     * message layout. Unlike onLoadStarted, it leaves the shimmer container's visibility
     * unchanged.
     */
    override fun onComplete() {
        linearLayoutNoInternetMessage.setVisibility(View.GONE)
        shimmerViewContainer.stopShimmer()
        linearLayoutSkeleton.setVisibility(View.GONE)
        linearLayoutErrorMessage.setVisibility(View.VISIBLE)
    }

    /**
     * Caches a copy of the received commodities for refreshData; clearing first keeps the cache
     * from growing across repeated loads. It then calls loadSummary with "1" as the first
     * argument, fresh parameters and the received list, whereas refreshData passes requestStatusId
     * as a string in that position.
     */
    override fun onRecipientsLoaded(listCommodity: ArrayList<CommodityModel>) {
        commodityList.clear()
        commodityList.addAll(listCommodity)
        requestCenterPresenter.loadSummary("1", buildRequestParams(), listCommodity)
    }

    /**
     * onDismiss and onRefresh toggle the whole swipe layout's visibility, VISIBLE here and GONE in
     * onRefresh.
     */
    override fun onDismiss() {
        swipeToRefreshProcessed.setVisibility(View.VISIBLE)
    }

    override fun onRefresh() {
        swipeToRefreshProcessed.setVisibility(View.GONE)
    }

    /**
     * Stops only the swipe refresh indicator and leaves the layout's visibility as it is.
     */
    override fun onSuccess() {
        swipeToRefreshProcessed.setRefreshing(false)
    }

    /**
     * Order matters here. The adapters wrap the lists from onCreate before setAdapterListeners
     * registers their click handlers, and the views are found before the swipe, spinner and retry
     * listeners are set. The presenter and session manager exist before onResume, whose
     * fetchRequests uses the presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each adapter receives the same list instance that onDetailsLoaded later clears and
        // refills.
        adapterAutoRequest = ItemAdapter(context!!, arrayListAutoRequest)
        adapterAttendance = ItemAdapter(context!!, arrayListAttendance)
        adapterLeaves = ItemAdapter(context!!, arrayListLeave)
        adapterEmployees = ItemAdapter(context!!, arrayListEmployee)
        adapterExpense = ItemAdapter(context!!, expenseItems)
        adapterPayroll = ItemAdapter(context!!, payrollItems)
        adapterAssets = ItemAdapter(context!!, assetItems)

        recyclerViewAttendance = view.findViewById(R.id.recyclerviewattendance)
        recyclerViewAutoRequest = view.findViewById(R.id.recyclerviewautorequest)
        recyclerViewLeave = view.findViewById(R.id.recyclerviewleave)
        recyclerViewEmployee = view.findViewById(R.id.recyclerviewemployee)
        recyclerViewExpense = view.findViewById(R.id.recyclerviewexpense)
        recyclerViewPayroll = view.findViewById(R.id.recyclerviewpayroll)
        recyclerViewAssets = view.findViewById(R.id.recyclerviewassets)


        cardViewAutoRequest  = view.findViewById(R.id.cardviewautorequest)
        cardViewEmployee  = view.findViewById(R.id.cardviewemployee)
        cardViewAttendance  = view.findViewById(R.id.cardviewattendance)
        cardViewLeave  = view.findViewById(R.id.cardviewleave)
        cardViewExpense  = view.findViewById(R.id.cardviewexpense)
        cardViewPayroll  = view.findViewById(R.id.cardviewpayroll)
        cardViewAssets  = view.findViewById(R.id.cardviewassets)

        textViewAttendanceName = view.findViewById(R.id.textviewattendancename)
        textViewEmployeesName = view.findViewById(R.id.textviewemployeename)
        textViewAutoRequestName = view.findViewById(R.id.textviewautorequestname)

        textViewLeaveName = view.findViewById(R.id.textviewleavename)
        textViewExpenseName = view.findViewById(R.id.textviewexpensename)
        textViewPayrollName = view.findViewById(R.id.textviewpayrollname)
        textViewAssetsName = view.findViewById(R.id.textviewassetsname)

        textViewAttendanceValue = view.findViewById(R.id.textviewattendancevalue)
        textViewAutoRequestValue = view.findViewById(R.id.textviewautorequestvalue)

        textViewLeaveValue = view.findViewById(R.id.textviewleavevalue)
        textViewEmployeesValue = view.findViewById(R.id.textviewemployeevalue)
        textViewExpenseValue = view.findViewById(R.id.textviewexpensevalue)
        textViewPayrollValue = view.findViewById(R.id.textviewpayrollvalue)
        textViewAssetsValue = view.findViewById(R.id.textviewassetsvalue)

        linearLayoutFilters = view.findViewById(R.id.linearlayout_filters)

        swipeToRefreshProcessed = view.findViewById(R.id.swiperefreshprocessed)
        spinnerProcessedType = view.findViewById(R.id.spinner_pendingtype)
        spinnerRequestType = view.findViewById(R.id.spinner_requesttype)

        shimmerViewContainer = view.findViewById(R.id.shimmer_viewcontainer)
        linearLayoutManagerAutoEmployee = LinearLayoutManager(context)
        linearLayoutManagerAttendance = LinearLayoutManager(context)
        linearLayoutManagerLeaves = LinearLayoutManager(context)
        linearLayoutManagerEmployees = LinearLayoutManager(context)
        linearLayoutNoInternetMessage = view.findViewById(R.id.linearlayoutnointernetmessage)
        linearLayoutSkeleton = view.findViewById(R.id.linearlayout_skeleton)
        linearLayoutErrorMessage  = view.findViewById(R.id.linearlayouterrormessage)
        buttonRetry = view.findViewById(R.id.button_retry)

        // setHasFixedSize(true) tells each RecyclerView that adapter changes do not change its own
        // size, so content updates do not request a relayout of the RecyclerView itself.
        recyclerViewAutoRequest.setHasFixedSize(true)
        recyclerViewAutoRequest.setLayoutManager(linearLayoutManagerAutoEmployee)

        recyclerViewAttendance.setHasFixedSize(true)
        recyclerViewAttendance.setLayoutManager(linearLayoutManagerAttendance)

        recyclerViewLeave.setHasFixedSize(true)
        recyclerViewLeave.setLayoutManager(linearLayoutManagerLeaves)

        recyclerViewEmployee.setHasFixedSize(true)
        recyclerViewEmployee.setLayoutManager(linearLayoutManagerEmployees)


        linearLayoutManagerExpense = LinearLayoutManager(context)
        recyclerViewExpense.setHasFixedSize(true)
        recyclerViewExpense.setLayoutManager(linearLayoutManagerExpense)

        linearLayoutManagerPayroll = LinearLayoutManager(context)
        recyclerViewPayroll.setHasFixedSize(true)
        recyclerViewPayroll.setLayoutManager(linearLayoutManagerPayroll)

        linearLayoutManagerAssets = LinearLayoutManager(context)
        recyclerViewAssets.setHasFixedSize(true)
        recyclerViewAssets.setLayoutManager(linearLayoutManagerAssets)

        recyclerViewAutoRequest.setAdapter(adapterAutoRequest)
        recyclerViewAttendance.setAdapter(adapterAttendance)
        recyclerViewLeave.setAdapter(adapterLeaves)
        recyclerViewEmployee.setAdapter(adapterEmployees)
        recyclerViewExpense.setAdapter(adapterExpense)
        recyclerViewPayroll.setAdapter(adapterPayroll)
        recyclerViewAssets.setAdapter(adapterAssets)

        setAdapterListeners()
        // The presenter is built with this fragment as its listener, which is why the class
        // implements RecipientListener.
        requestCenterPresenter = DashboardPresenter(this)
        doLogout = SessionManager(context!!)
        // Position 0 on both spinners matches the defaults, requestStatusId 2 and isMyRequest
        // true. The listeners set in setAdapterListeners act only when fromUser is true.
        spinnerRequestType.selectWithoutCallback(0,false)
        spinnerProcessedType.selectWithoutCallback(0,false)

    }

    /**
     * Wires a click handler for each section, plus the swipe refresh, both spinners and the retry
     * button. Every item handler builds its intent extras from the item's displayValue and
     * displayName, the current requestStatusId and isMyRequest, and fixed section and module ids.
     * Each handler ends with the slide-in-top and slide-out-bottom transition.
     */
    fun setAdapterListeners() {
        adapterAutoRequest.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            // Auto requests open the same activity for every item, with section and module id 1.
            override fun onItemClick(item1: DataItem) {
                val requestModuleId = model.result!!.autoRequest!!.displayValue
                val requestTypeId = item1.displayValue

                val intent = Intent(context, AutoRequestListActivity::class.java)
                intent.putExtra("employeerequesttypeid", requestTypeId)
                intent.putExtra("requeststatusid", requestStatusId)
                intent.putExtra("ismyrequest", isMyRequest)
                intent.putExtra("requestsectionid", 1)
                intent.putExtra("requestmoduleid", 1)
                intent.putExtra("displayName", item1.displayName)
                startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.anim_slide_in_top, R.anim.anim_slide_out_bottom)
            }
        })


        adapterAttendance.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(item1: DataItem) {

                // Routing needs the attendance section's displayValue to be 3, and the item's
                // displayValue is compared as a string. Type 3 opens regularize, 1 punch logs, 2
                // clock-in and 4 work requests, and all four send section 3 and module 2.
                var requestModuleId = model.result!!.attendance!!.displayValue
                val requestTypeId = item1.displayValue

                if (requestModuleId == 3 && requestTypeId.toString() == "3") {
                    val intent = Intent(context, AttendanceRegularizeListActivity::class.java)
                    intent.putExtra("employeerequesttypeid", requestTypeId)
                    intent.putExtra("requeststatusid", requestStatusId)
                    intent.putExtra("ismyrequest", isMyRequest)
                    intent.putExtra("requestsectionid", 3)
                    intent.putExtra("requestmoduleid", 2)
                    intent.putExtra("displayName", item1.displayName)
                    startActivity(intent)
                }else if (requestModuleId == 3 && requestTypeId.toString() == "1") {
                    val intent = Intent(context, AttendancePunchLogsListActivity::class.java)
                    intent.putExtra("employeerequesttypeid", requestTypeId)
                    intent.putExtra("requeststatusid", requestStatusId)
                    intent.putExtra("ismyrequest", isMyRequest)
                    intent.putExtra("requestsectionid", 3)
                    intent.putExtra("requestmoduleid", 2)
                    intent.putExtra("displayName", item1.displayName)
                    startActivity(intent)
                }  else if (requestModuleId == 3 && requestTypeId.toString() == "2") {
                    val intent = Intent(context, AttendanceClockInRequestListActivity::class.java)
                    intent.putExtra("employeerequesttypeid", requestTypeId)
                    intent.putExtra("requeststatusid", requestStatusId)
                    intent.putExtra("ismyrequest", isMyRequest)
                    intent.putExtra("requestsectionid", 3)
                    intent.putExtra("requestmoduleid", 2)
                    intent.putExtra("displayName", item1.displayName)
                    startActivity(intent)
                }else if (requestModuleId == 3 && requestTypeId.toString() == "4") {
                    val intent = Intent(context, AttendanceWorkRequestListActivity::class.java)
                    intent.putExtra("employeerequesttypeid", requestTypeId)
                    intent.putExtra("requeststatusid", requestStatusId)
                    intent.putExtra("ismyrequest", isMyRequest)
                    intent.putExtra("requestsectionid", 3)
                    intent.putExtra("requestmoduleid", 2)
                    intent.putExtra("displayName", item1.displayName)
                    startActivity(intent)
                }
                    // The transition runs even when no branch matched and nothing was started, for
                    // example section value 3 with item type 5.
                    requireActivity().overridePendingTransition(R.anim.anim_slide_in_top, R.anim.anim_slide_out_bottom)


            }
        })


        adapterLeaves.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(item1: DataItem) {
                // Requires the leave section's displayValue to be 4. Item type 1 opens leave
                // requests, 2 optional holidays and 3 gift requests, each with section and module
                // 4. Any other pair starts nothing but still applies the transition.
                var requestModuleId = model.result!!.leaves!!.displayValue
                val requestTypeId = item1.displayValue
                if (requestModuleId == 4 && requestTypeId == 1) {
                    val intent = Intent(context, LeaveRequestListActivity::class.java)
                    intent.putExtra("employeerequesttypeid", requestTypeId)
                    intent.putExtra("requeststatusid", requestStatusId)
                    intent.putExtra("ismyrequest", isMyRequest)
                    intent.putExtra("requestsectionid", 4)
                    intent.putExtra("requestmoduleid", 4)
                    intent.putExtra("displayName", item1.displayName)
                    startActivity(intent)

                }else if (requestModuleId == 4 && requestTypeId == 2) {
                    val intent = Intent(context,     LeaveOptionalHolidayListActivity::class.java)
                    intent.putExtra("employeerequesttypeid", requestTypeId)
                    intent.putExtra("requeststatusid", requestStatusId)
                    intent.putExtra("ismyrequest", isMyRequest)
                    intent.putExtra("requestsectionid", 4)
                    intent.putExtra("requestmoduleid", 4)
                    intent.putExtra("displayName", item1.displayName)
                    startActivity(intent)
                }else if (requestModuleId == 4 && requestTypeId == 3) {
                    val intent = Intent(context, LeaveGiftRequestListActivity::class.java)
                    intent.putExtra("employeerequesttypeid", requestTypeId)
                    intent.putExtra("requeststatusid", requestStatusId)
                    intent.putExtra("ismyrequest", isMyRequest)
                    intent.putExtra("requestsectionid", 4)
                    intent.putExtra("requestmoduleid", 4)
                    intent.putExtra("displayName", item1.displayName)
                    startActivity(intent)

                }
                requireActivity().overridePendingTransition(R.anim.anim_slide_in_top, R.anim.anim_slide_out_bottom)

            }
        })


        adapterEmployees.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(item1: DataItem) {

                // Requires the employees section's displayValue to be 2. Item types 1 to 4 open
                // the new employee, bank details, probation and exit request lists. Each sends
                // section 2, module 3 and "which" equal to the type, so type 3 sends which 3.
                // Types 1 to 3 also send a description; type 4 sends none.
                var requestModuleId = model.result!!.employees!!.displayValue
                val requestTypeId = item1.displayValue


                if (requestModuleId == 2 && requestTypeId == 1) {
                    val intent = Intent(context, EmployeesRequestListActivity::class.java)
                    intent.putExtra("employeerequesttypeid", requestTypeId)
                    intent.putExtra("requeststatusid", requestStatusId)
                    intent.putExtra("ismyrequest", isMyRequest)
                    intent.putExtra("requestsectionid", 2)
                    intent.putExtra("description", "just added themselves as an employee")
                    intent.putExtra("which", 1)
                    intent.putExtra("requestmoduleid", 3)
                    intent.putExtra("displayName", item1.displayName)
                    startActivity(intent)
                } else if (requestModuleId == 2 && requestTypeId == 2) {
                    val intent = Intent(context, EmployeeBankListActivity::class.java)
                    intent.putExtra("employeerequesttypeid", requestTypeId)
                    intent.putExtra("requeststatusid", requestStatusId)
                    intent.putExtra("ismyrequest", isMyRequest)
                    intent.putExtra("requestsectionid", 2)
                    intent.putExtra("description",
                        "has requested an update to their payroll linked bank account")
                    intent.putExtra("which", 2)
                    intent.putExtra("requestmoduleid", 3)
                    intent.putExtra("displayName", item1.displayName)
                    startActivity(intent)

                } else if (requestModuleId == 2 && requestTypeId == 3) {
                    val intent = Intent(context, EmployeeProbationListActivity::class.java)
                    intent.putExtra("employeerequesttypeid", requestTypeId)
                    intent.putExtra("requeststatusid", requestStatusId)
                    intent.putExtra("ismyrequest", isMyRequest)
                    intent.putExtra("requestsectionid", 2)
                    intent.putExtra("description", "has completed the assigned probation period")
                    intent.putExtra("which", 3)
                    intent.putExtra("requestmoduleid", 3)
                    intent.putExtra("displayName", item1.displayName)
                    startActivity(intent)
                }else if (requestModuleId == 2 && requestTypeId == 4) {
                    val intent = Intent(context, EmployeeExitRequestListActivity::class.java)
                    intent.putExtra("employeerequesttypeid", requestTypeId)
                    intent.putExtra("requeststatusid", requestStatusId)
                    intent.putExtra("ismyrequest", isMyRequest)
                    intent.putExtra("requestsectionid", 2)
                    intent.putExtra("which", 4)
                    intent.putExtra("requestmoduleid", 3)
                    intent.putExtra("displayName", item1.displayName)
                    startActivity(intent)
                }
                requireActivity().overridePendingTransition(R.anim.anim_slide_in_top, R.anim.anim_slide_out_bottom)

            }
        })


        adapterExpense.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(item1: DataItem) {
                val requestModuleId = model.result!!.expense!!.displayValue
                val requestTypeId = item1.displayValue
                // Every expense item opens the expense list with section and module id 5, with no
                // branching on type.
                val intent = Intent(context, ExpenseRequestListActivity::class.java)
                intent.putExtra("employeerequesttypeid", requestTypeId)
                intent.putExtra("requeststatusid", requestStatusId)
                intent.putExtra("requestsectionid", 5)
                intent.putExtra("requestmoduleid",  5)
                intent.putExtra("ismyrequest", isMyRequest)
                intent.putExtra("displayName", item1.displayName)
                startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.anim_slide_in_top, R.anim.anim_slide_out_bottom)

            }
        })

        adapterPayroll.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(item1: DataItem) {
                val requestModuleId = model.result!!.payroll!!.displayValue
                val requestTypeId = item1.displayValue
                // Every payroll item opens the payroll list with section and module id 7.
                val intent = Intent(context, PayrollEmpRequestListActivity::class.java)
                intent.putExtra("employeerequesttypeid", requestTypeId)
                intent.putExtra("requeststatusid", requestStatusId)
                intent.putExtra("requestsectionid", 7)
                intent.putExtra("requestmoduleid",  7)
                intent.putExtra("ismyrequest", isMyRequest)
                intent.putExtra("displayName", item1.displayName)

                startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.anim_slide_in_top, R.anim.anim_slide_out_bottom)
            }
        })



        adapterAssets.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(item1: DataItem) {
                val requestModuleId = model.result!!.payroll!!.displayValue
                val requestTypeId = item1.displayValue
                // Every asset item opens the assets list with section and module id 9.
                val intent = Intent(context, AssetsRequestListActivity::class.java)
                intent.putExtra("employeerequesttypeid", requestTypeId)
                intent.putExtra("requeststatusid", requestStatusId)
                intent.putExtra("requestsectionid", 9)
                intent.putExtra("requestmoduleid",  9)
                intent.putExtra("ismyrequest", isMyRequest)
                intent.putExtra("displayName", item1.displayName)
                startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.anim_slide_in_top, R.anim.anim_slide_out_bottom)
            }
        })


        // Registers an empty NotifyProcess implementation on the host activity.
        requestCenterDashboard.setNotifyProcess(object : RequestCenterDashboardActivity.NotifyProcess {})

        // A swipe calls refreshData, which reloads the summary with the cached commodities and
        // skips both the network check and the commodity load.
        swipeToRefreshProcessed.setOnRefreshListener {
            refreshData()
        }

        spinnerProcessedType.setOnItemSelectedListener(object : CustomSpinner.CustomSpinnerListener {
            override fun onItemChosen(parent: AdapterView<*>, view: View, position: Int, id: Long, fromUser: Boolean) {
                // Only user selections change the filter. Positions 0 to 3 map to status ids 2 to
                // 5, so id = position + 2 and position 1 gives 3. Any other position keeps the
                // current id but still refetches.
                if (fromUser) {
                    when (position) {
                        0 -> {
                            requestStatusId = 2
                        }
                        1 -> {
                            requestStatusId = 3
                        }
                        2 -> {
                            requestStatusId = 4
                        }
                        3 -> {
                            requestStatusId = 5
                        }
                    }
                    fetchRequests()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        })

        spinnerRequestType.setOnItemSelectedListener(object : CustomSpinner.CustomSpinnerListener {
            override fun onItemChosen(parent: AdapterView<*>, view: View, position: Int, id: Long, fromUser: Boolean) {
                // Position 0 sets isMyRequest true and position 1 sets it false. Any other
                // position keeps the current value, and every user selection refetches.
                if (fromUser) {
                    when (position) {
                        0 -> {

                            isMyRequest = true
                        }
                        1 -> {
                            isMyRequest = false

                        }
                    }
                    fetchRequests()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        })
        // Retry goes through fetchRequests, so it repeats the network check before loading again.
        buttonRetry.setOnClickListener { view ->
            onRetryClicked(view)
        }
    }

    /**
     * Passes requestStatusId as a string, for example "3" after choosing spinner position 1. It
     * adds fresh parameters and the cached commodityList, which is still empty if
     * onRecipientsLoaded has not run yet.
     */
    private fun refreshData() {
        requestCenterPresenter.loadSummary(requestStatusId.toString(), buildRequestParams(),commodityList)
    }

    /**
     * Full reload path. With a network it asks the presenter to load commodities with arguments 0,
     * 1, 1, and the summary request itself is built in onRecipientsLoaded. Without a network it
     * only shows the no-internet layout and leaves the current lists unchanged.
     */
    fun fetchRequests(){
        if (AppUtils.isNetworkAvailable(context!!)){
            requestCenterPresenter.loadCommodities(0,1,1)
        }else{
            showNoInternet()
        }
    }

    /**
     * Runs on every resume, including a return from a detail activity, so the summary is refetched
     * each time the fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        fetchRequests()
    }

    /**
     * Hides the no-internet layout that showNoInternet revealed; onComplete hides it too.
     */
    override fun onRetry() {
        linearLayoutNoInternetMessage.setVisibility(View.GONE)
    }

     fun showNoInternet(){
        linearLayoutNoInternetMessage.setVisibility(View.VISIBLE)
    }

    /**
     * The clicked view is ignored; a retry is the same as a normal fetch.
     */
    private fun onRetryClicked(view:View) {
        fetchRequests()
    }

}
