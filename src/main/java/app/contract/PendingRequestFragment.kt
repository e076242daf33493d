/*
 * Shows seven request sections (auto request, attendance, employee, expense, leave, payroll,
 * assets), each as a card holding a count, a title and a RecyclerView of request types, all filled
 * from one RequestCenterModel. Loading runs in two steps: loadRequests checks the network and
 * calls loadCommodities on the presenter, then onRecipientsLoaded caches the commodity list and
 * calls loadSummary with parameters from buildRequestParams. onDetailsLoaded stores the model,
 * empties the seven lists and refills them. A row click reads the stored model and the row's
 * displayValue to choose a list activity, and passes isMyRequest and fixed ids as extras. The
 * spinner, the retry button and onResume all reload through loadRequests, while swipe-to-refresh
 * calls loadSummary directly with the cached commodity list.
 */
package app.contract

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

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView

import app.approval2.SessionManager
import app.assets.model.CommodityModel
import app.assets.model.DataItem
import app.assets.model.RequestCenterModel
import app.beacon2.BeaconViewModel
import app.dashboard.DashboardPresenter
import app.listing.ItemAdapter
import app.text.AppUtils

import io.hrms.ixnodor.CustomSpinner
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.assets.view.AssetsRequestListActivity
import io.hrms.ixnodor.hris.requestcenter.attendance.clockin.view.AttendanceClockInRequestListActivity
import io.hrms.ixnodor.hris.requestcenter.attendance.dorranix.view.AttendancePunchLogsListActivity
import io.hrms.ixnodor.hris.requestcenter.attendance.regularize.view.AttendanceRegularizeListActivity
import io.hrms.ixnodor.hris.requestcenter.attendance.workrequest.view.AttendanceWorkRequestListActivity
import io.hrms.ixnodor.hris.requestcenter.autorequest.view.AutoRequestListActivity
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
 * Acts as the RecipientListener that DashboardPresenter is built with, so the presenter's
 * callbacks (onRecipientsLoaded, onDetailsLoaded, onError and the visibility callbacks) land in
 * this fragment and change its views and lists.
 */
class PendingRequestFragment : Fragment(), RecipientListener {

    /**
     * Its position decides isMyRequest. It is set to position 0 in onViewCreated, before its
     * listener is registered in setupAdapterListeners.
     */
    private lateinit var spinnerRequestType: CustomSpinner

    /**
     * The seven sections each have a matching recycler, card, name text, value text, adapter,
     * layout manager and data list. The layout ids ending in 1 to 7 map in order to auto request,
     * attendance, employee, expense, leave, payroll and assets.
     */
    private lateinit var recyclerViewAutoRequest: RecyclerView
    private lateinit var recyclerViewAttendance: RecyclerView
    private lateinit var recyclerViewEmployee: RecyclerView
    private lateinit var recyclerViewExpense: RecyclerView
    private lateinit var recyclerViewLeave: RecyclerView
    private lateinit var recyclerViewPayroll: RecyclerView
    private lateinit var recyclerViewAssets: RecyclerView

    private lateinit var cardViewAutoRequest: MaterialCardView
    private lateinit var cardViewAttendance: MaterialCardView
    private lateinit var cardViewEmployee: MaterialCardView
    private lateinit var cardViewExpense: MaterialCardView
    private lateinit var cardViewLeave: MaterialCardView
    private lateinit var cardViewPayroll: MaterialCardView
    private lateinit var cardViewAssets: MaterialCardView

    private lateinit var textViewAutoRequestName: TextView
    private lateinit var textViewAttendanceName: TextView
    private lateinit var textViewEmployeesName: TextView
    private lateinit var textViewExpenseName: TextView
    private lateinit var textViewLeaveName: TextView
    private lateinit var textViewPayrollName: TextView
    private lateinit var textViewAssetsName: TextView

    private lateinit var textViewAutoRequestValue: TextView
    private lateinit var textViewAttendanceValue: TextView
    private lateinit var textViewEmployeesValue: TextView
    private lateinit var textViewExpenseValue: TextView
    private lateinit var textViewLeaveValue: TextView
    private lateinit var textViewPayrollValue: TextView
    private lateinit var textViewAssetsValue: TextView

    private lateinit var swipeToRefresh: SwipeRefreshLayout
    private lateinit var shimmerViewContainer: ShimmerFrameLayout
    private lateinit var requestCenterPresenter: DashboardPresenter
    private lateinit var doLogout: SessionManager
    private lateinit var buttonRetry: Button

    private lateinit var autoRequestAdapter: ItemAdapter
    private lateinit var attendanceAdapter: ItemAdapter
    private lateinit var employeeAdapter: ItemAdapter
    private lateinit var expenseAdapter: ItemAdapter
    private lateinit var leaveAdapter: ItemAdapter
    private lateinit var payrollAdapter: ItemAdapter
    private lateinit var assetsAdapter: ItemAdapter

    private lateinit var autoRequestLayoutManager: LinearLayoutManager
    private lateinit var attendanceLayoutManager: LinearLayoutManager
    private lateinit var employeeLayoutManager: LinearLayoutManager
    private lateinit var expenseLayoutManager: LinearLayoutManager
    private lateinit var leaveLayoutManager: LinearLayoutManager
    private lateinit var payrollLayoutManager: LinearLayoutManager
    private lateinit var assetsLayoutManager: LinearLayoutManager

    /**
     * Each list is created once in onCreate and handed to its adapter in onViewCreated. After that
     * the lists are only changed in place with clear and addAll, and each change is followed by
     * notifyDataSetChanged on the matching adapter. Assigning a new list to one of these fields
     * would leave its adapter holding the old list.
     */
    private lateinit var autoRequestList: ArrayList<DataItem>
    private lateinit var attendanceList: ArrayList<DataItem>
    private lateinit var employeeList: ArrayList<DataItem>
    private lateinit var expenseList: ArrayList<DataItem>
    private lateinit var leaveList: ArrayList<DataItem>
    private lateinit var payrollList: ArrayList<DataItem>
    private lateinit var assetsList: ArrayList<DataItem>
    /**
     * Keeps the last commodity list from onRecipientsLoaded, so that swipe-to-refresh can call
     * loadSummary again without reloading commodities.
     */
    private lateinit var commodityList: ArrayList<CommodityModel>

    /**
     * Assigned only in onDetailsLoaded. The click handlers read it, which is safe because the
     * lists stay empty until that same method has assigned the model, so no row exists to click
     * before then.
     */
    private lateinit var model: RequestCenterModel
    /**
     * Starts as true to match spinner position 0. It is sent both in the summary request
     * parameters and as the "ismyrequest" extra of every click handler.
     */
    private var isMyRequest = true

    private lateinit var linearLayoutTop: LinearLayout
    private lateinit var linearLayoutContent: LinearLayout
    private lateinit var linearLayoutSkeleton: LinearLayout
    private lateinit var linearLayoutNoInternetMessage: LinearLayout
    /**
     * Holds the most recent object returned by buildRequestParams, which replaces it on each call.
     */
    private lateinit var requestParam: JsonObject
    /**
     * Set in onAttach. The non-null assertions in onViewCreated, loadRequests and onError depend
     * on the fragment being attached when those run.
     */
    private var context: Context? = null

    /**
     * Created lazily on first access, which happens in onCreate, and scoped to this fragment
     * through ViewModelProvider(this).
     */
    private val viewModel: BeaconViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Fragment lifecycle calls onAttach before onCreate and onCreateView, so the context!!
        // uses that follow in onViewCreated find this value already set.
        this.context = context;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("PendingFragment", "onCreate")

        // The lists are created here rather than in onViewCreated so the same instances last
        // across view recreation. If the view is recreated, the new adapters wrap these same
        // lists.
        autoRequestList = arrayListOf()
        leaveList = arrayListOf()
        attendanceList = arrayListOf()
        employeeList = arrayListOf()
        expenseList = arrayListOf()
        payrollList = arrayListOf()
        commodityList = arrayListOf()
        assetsList = arrayListOf()

        // Called once per onCreate with fixed arguments, so it runs again only when the fragment
        // itself is recreated, not on each resume or reload.
        viewModel.beacon("hris", "request-pending-main")
    }

    override fun onCreateView(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        return layoutInflater.inflate(R.layout.recycler_view_layout4_v2, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each adapter gets the list instance built in onCreate, and onDetailsLoaded and
        // clearLists later fill and empty that instance. This needs onCreate to have run first,
        // which the Fragment lifecycle guarantees.
        autoRequestAdapter = ItemAdapter(context!!, autoRequestList)
        attendanceAdapter = ItemAdapter(context!!, attendanceList)
        employeeAdapter = ItemAdapter(context!!, employeeList)
        expenseAdapter = ItemAdapter(context!!, expenseList)
        leaveAdapter = ItemAdapter(context!!, leaveList)
        payrollAdapter = ItemAdapter(context!!, payrollList)
        assetsAdapter = ItemAdapter(context!!, assetsList)

        //Initializing Recycler Views
        recyclerViewAutoRequest = view.findViewById(R.id.fragmentRequestRecyclerView1)
        // The numbered ids give the section order shown in the field comment above: 2 is
        // attendance, 3 employee, 4 expense, 5 leave, 6 payroll, 7 assets.
        recyclerViewAttendance = view.findViewById(R.id.fragmentRequestRecyclerView2)
        recyclerViewEmployee = view.findViewById(R.id.fragmentRequestRecyclerView3)
        recyclerViewExpense = view.findViewById(R.id.fragmentRequestRecyclerView4)
        recyclerViewLeave = view.findViewById(R.id.fragmentRequestRecyclerView5)
        recyclerViewPayroll = view.findViewById(R.id.fragmentRequestRecyclerView6)
        recyclerViewAssets = view.findViewById(R.id.fragmentRequestRecyclerView7)

        //Initializing Cardviews
        cardViewAutoRequest = view.findViewById(R.id.constraintCardView1)
        cardViewAttendance = view.findViewById(R.id.constraintCardView2)
        cardViewEmployee = view.findViewById(R.id.constraintCardView3)
        cardViewExpense = view.findViewById(R.id.constraintCardView4)
        cardViewLeave = view.findViewById(R.id.constraintCardView5)
        cardViewPayroll = view.findViewById(R.id.constraintCardView6)
        cardViewAssets = view.findViewById(R.id.constraintCardView7)

        //Initializing Request Names
        textViewAutoRequestName = view.findViewById(R.id.textViewRequestName1)
        textViewAttendanceName = view.findViewById(R.id.textViewRequestName2)
        textViewEmployeesName = view.findViewById(R.id.textViewRequestName3)
        textViewExpenseName = view.findViewById(R.id.textViewRequestName4)
        textViewLeaveName = view.findViewById(R.id.textViewRequestName5)
        textViewPayrollName = view.findViewById(R.id.textViewRequestName6)
        textViewAssetsName = view.findViewById(R.id.textViewRequestName7)

        //Initializing Request Values
        textViewAutoRequestValue = view.findViewById(R.id.textViewRequestValue1)
        textViewAttendanceValue = view.findViewById(R.id.textViewRequestValue2)
        textViewEmployeesValue = view.findViewById(R.id.textViewRequestValue3)
        textViewExpenseValue = view.findViewById(R.id.textViewRequestValue4)
        textViewLeaveValue = view.findViewById(R.id.textViewRequestValue5)
        textViewPayrollValue = view.findViewById(R.id.textViewRequestValue6)
        textViewAssetsValue = view.findViewById(R.id.textViewRequestValue7)

        // These views carry the suffix 5 in their ids. They cover the loading skeleton, the
        // no-internet message, the content area and the retry button that the listener callbacks
        // show and hide.
        linearLayoutTop = view.findViewById(R.id.linearLayoutRequestTop5)
        spinnerRequestType = view.findViewById(R.id.spinnerRequestNumberType5)
        swipeToRefresh = view.findViewById(R.id.fragmentSwipeToRefresh5)
        shimmerViewContainer = view.findViewById(R.id.shimmerViewFragmentRequestCenter5)
        linearLayoutNoInternetMessage = view.findViewById(R.id.linearLayoutNoInternetMessage5)
        linearLayoutContent = view.findViewById(R.id.linearLayoutRequestStatusTypeContent5)
        linearLayoutSkeleton = view.findViewById(R.id.linearLayoutFragmentRequestLoadingSkeleton5)

        buttonRetry = view.findViewById(R.id.buttonRetry5)

        // Each RecyclerView gets its own LinearLayoutManager, because a LayoutManager instance can
        // only be attached to one RecyclerView at a time.
        autoRequestLayoutManager = LinearLayoutManager(context)
        // setHasFixedSize(true) tells RecyclerView that changes to the adapter contents do not
        // change its own size, so it can skip a full relayout when items change.
        recyclerViewAutoRequest.setHasFixedSize(true)
        recyclerViewAutoRequest.layoutManager = autoRequestLayoutManager

        attendanceLayoutManager = LinearLayoutManager(context)
        recyclerViewAttendance.setHasFixedSize(true)
        recyclerViewAttendance.layoutManager = attendanceLayoutManager

        leaveLayoutManager = LinearLayoutManager(context)
        recyclerViewLeave.setHasFixedSize(true)
        recyclerViewLeave.layoutManager = leaveLayoutManager

        employeeLayoutManager = LinearLayoutManager(context)
        recyclerViewEmployee.setHasFixedSize(true)
        recyclerViewEmployee.layoutManager = employeeLayoutManager

        expenseLayoutManager = LinearLayoutManager(context)
        recyclerViewExpense.setHasFixedSize(true)
        recyclerViewExpense.layoutManager = expenseLayoutManager

        payrollLayoutManager = LinearLayoutManager(context)
        recyclerViewPayroll.setHasFixedSize(true)
        recyclerViewPayroll.layoutManager = payrollLayoutManager

        assetsLayoutManager = LinearLayoutManager(context)
        recyclerViewAssets.setHasFixedSize(true)
        recyclerViewAssets.layoutManager = assetsLayoutManager

        // Adapters are attached only after every layout manager is set, so each list is laid out
        // vertically from its first bind.
        recyclerViewAutoRequest.adapter = autoRequestAdapter
        recyclerViewAttendance.adapter = attendanceAdapter
        recyclerViewEmployee.adapter = employeeAdapter
        recyclerViewExpense.adapter = expenseAdapter
        recyclerViewLeave.adapter = leaveAdapter
        recyclerViewPayroll.adapter = payrollAdapter
        recyclerViewAssets.adapter = assetsAdapter

        // Position 0 matches the initial isMyRequest value of true. This runs before
        // setupAdapterListeners registers the spinner listener, so no reload is triggered here.
        spinnerRequestType.selectWithoutCallback(0, false)
        // The presenter receives this fragment as its listener. It must be assigned before
        // setupAdapterListeners, whose swipe-refresh lambda calls it, and before onResume calls
        // loadRequests.
        requestCenterPresenter = DashboardPresenter(this)

        // Used only in onError to end the session when the presenter reports error number 15.
        doLogout = SessionManager(context!!)

        // Must run last, because the listeners it registers use the adapters, the spinner,
        // swipeToRefresh and buttonRetry assigned above. Any lateinit field still unassigned would
        // throw UninitializedPropertyAccessException.
        setupAdapterListeners()
    }

    /**
     * Registers the seven row-click handlers plus the spinner, swipe and retry listeners. Every
     * click handler builds an Intent carrying the row's displayValue as the type id, status id 1,
     * isMyRequest and the row's displayName, then starts the activity with a slide-in transition.
     */
    fun setupAdapterListeners() {
        autoRequestAdapter.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(data: DataItem) {
                // sectionId is read from the model, but the extras below send literal 1 for both
                // section and module, so AutoRequestListActivity opens for any row in this
                // section.
                val sectionId: Int = model.result!!.autoRequest!!.displayValue
                val typeId: Int = data.displayValue
                val statusId = 1
                val intent = Intent(context, AutoRequestListActivity::class.java)
                intent.run {
                    putExtra("employeerequesttypeid", typeId)
                    putExtra("requeststatusid", statusId)
                    putExtra("requestsectionid", 1)
                    putExtra("requestmoduleid", 1)
                    putExtra("ismyrequest", isMyRequest)
                    putExtra("displayName", data.displayName)
                }
                this@PendingRequestFragment.startActivity(intent)
                // overridePendingTransition only takes effect when called right after
                // startActivity, which is why it follows the start call in every handler.
                requireActivity().overridePendingTransition(R.anim.slide_in_and_dim, R.anim.no_change)
            }
        })
        leaveAdapter.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(data: DataItem) {

                // The section's displayValue and the row's displayValue together pick the
                // activity. For example, section 4 with type 2 opens
                // LeaveOptionalHolidayListActivity with section and module extras both set to 4.
                val sectionId: Int = model.result!!.leaves!!.displayValue
                val typeId: Int = data.displayValue
                val statusId = 1

                // Only type ids 1, 2 and 3 under section 4 start an activity. Any other pair falls
                // through all branches and starts nothing.
                if (sectionId == 4 && typeId == 1) {
                    val intent = Intent(context, LeaveRequestListActivity::class.java)
                    intent.run {
                        putExtra("employeerequesttypeid", typeId)
                        putExtra("requeststatusid", statusId)
                        putExtra("requestsectionid", 4)
                        putExtra("requestmoduleid", 4)
                        putExtra("ismyrequest", isMyRequest)
                        putExtra("displayName", data.displayName)
                    }
                    this@PendingRequestFragment.startActivity(intent)
                } else if (sectionId == 4 && typeId == 2) {
                    val intent = Intent(context, LeaveOptionalHolidayListActivity::class.java)
                    intent.run {
                        putExtra("employeerequesttypeid", typeId)
                        putExtra("requeststatusid", statusId)
                        putExtra("requestsectionid", 4)
                        putExtra("requestmoduleid", 4)
                        putExtra("ismyrequest", isMyRequest)
                        putExtra("displayName", data.displayName)
                    }
                    this@PendingRequestFragment.startActivity(intent)
                } else if (sectionId == 4 && typeId == 3) {
                    val intent = Intent(context, LeaveGiftRequestListActivity::class.java)
                    intent.run {
                        putExtra("employeerequesttypeid", typeId)
                        putExtra("requeststatusid", statusId)
                        putExtra("requestsectionid", 4)
                        putExtra("requestmoduleid", 4)
                        putExtra("ismyrequest", isMyRequest)
                        putExtra("displayName", data.displayName)
                    }
                    this@PendingRequestFragment.startActivity(intent)
                }

                // This runs even when no branch above matched, in which case it applies to no
                // newly started activity.
                requireActivity().overridePendingTransition(R.anim.slide_in_and_dim, R.anim.no_change)
            }
        })
        attendanceAdapter.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(data: DataItem) {

                // Attendance rows map types 1 to 4 to punch logs, clock-in, regularize and work
                // request activities, and only when the section displayValue is 3.
                val sectionId: Int = model.result!!.attendance!!.displayValue
                val typeId: Int = data.displayValue
                val statusId = 1

                // Comparing typeId.toString() with "3" gives the same result as comparing the Int
                // with 3. For example, typeId 3 becomes "3" and takes this branch.
                if (sectionId == 3 && typeId.toString() == "3") {
                    val intent = Intent(context, AttendanceRegularizeListActivity::class.java)
                    intent.run {
                        putExtra("employeerequesttypeid", typeId)
                        putExtra("requeststatusid", statusId)
                        putExtra("requestsectionid", 3)
                        // For attendance, the section extra is 3 and the module extra is 2. Both
                        // numbers are fixed here, not taken from the model.
                        putExtra("requestmoduleid", 2)
                        putExtra("ismyrequest", isMyRequest)
                        putExtra("displayName", data.displayName)
                    }

                    this@PendingRequestFragment.startActivity(intent)
                } else if (sectionId == 3 && typeId.toString() == "1") {
                    val intent = Intent(context, AttendancePunchLogsListActivity::class.java)
                    intent.run {
                        putExtra("employeerequesttypeid", typeId)
                        putExtra("requeststatusid", statusId)
                        putExtra("requestsectionid", 3)
                        putExtra("requestmoduleid", 2)
                        putExtra("ismyrequest", isMyRequest)
                        putExtra("displayName", data.displayName)
                    }
                    this@PendingRequestFragment.startActivity(intent)
                } else if (sectionId == 3 && typeId.toString() == "2") {
                    val intent = Intent(context, AttendanceClockInRequestListActivity::class.java)
                    intent.run {
                        putExtra("employeerequesttypeid", typeId)
                        putExtra("requeststatusid", statusId)
                        putExtra("requestsectionid", 3)
                        putExtra("requestmoduleid", 2)
                        putExtra("ismyrequest", isMyRequest)
                        putExtra("displayName", data.displayName)
                    }
                    this@PendingRequestFragment.startActivity(intent)
                } else if (sectionId == 3 && typeId.toString() == "4") {
                    val intent = Intent(context, AttendanceWorkRequestListActivity::class.java)
                    intent.run {
                        putExtra("employeerequesttypeid", typeId)
                        putExtra("requeststatusid", statusId)
                        putExtra("requestsectionid", 3)
                        putExtra("requestmoduleid", 2)
                        putExtra("ismyrequest", isMyRequest)
                        putExtra("displayName", data.displayName)
                    }
                    this@PendingRequestFragment.startActivity(intent)
                }

                requireActivity().overridePendingTransition(R.anim.slide_in_and_dim, R.anim.no_change)
            }
        })
        employeeAdapter.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(data: DataItem) {

                // Employee rows need section displayValue 2. Types 1 to 4 open add-employee, bank
                // details, probation and exit request lists, each with section extra 2 and module
                // extra 3.
                val sectionId: Int = model.result!!.employees!!.displayValue
                val typeId: Int = data.displayValue
                val statusId = 1

                if (sectionId == 2 && typeId == 1) {

                    val intent = Intent(context, EmployeesRequestListActivity::class.java)
                    intent.run {
                        // Only employee types 1 to 3 add a "description" text and a "which" number
                        // equal to the type id. The exit request branch for type 4 sends neither.
                        putExtra("description", "just added themselves as an employee")
                        putExtra("which", 1)
                        putExtra("employeerequesttypeid", typeId)
                        putExtra("requeststatusid", statusId)
                        putExtra("requestsectionid", 2)
                        putExtra("requestmoduleid", 3)
                        putExtra("ismyrequest", isMyRequest)
                        putExtra("displayName", data.displayName)
                    }
                    this@PendingRequestFragment.startActivity(intent)
                } else if (sectionId == 2 && typeId == 2) {

                    val intent = Intent(context, EmployeeBankListActivity::class.java)
                    intent.run {
                        putExtra("description", "has requested an update to their payroll linked bank account")
                        putExtra("which", 2)
                        putExtra("employeerequesttypeid", typeId)
                        putExtra("requeststatusid", statusId)
                        putExtra("requestsectionid", 2)
                        putExtra("requestmoduleid", 3)
                        putExtra("ismyrequest", isMyRequest)
                        putExtra("displayName", data.displayName)
                    }
                    this@PendingRequestFragment.startActivity(intent)
                } else if (sectionId == 2 && typeId == 3) {
                    val intent = Intent(context, EmployeeProbationListActivity::class.java)
                    intent.run {
                        putExtra("description", "has completed the assigned probation period")
                        putExtra("which", 3)
                        putExtra("employeerequesttypeid", typeId)
                        putExtra("requeststatusid", statusId)
                        putExtra("requestsectionid", 2)
                        putExtra("requestmoduleid", 3)
                        putExtra("ismyrequest", isMyRequest)
                        putExtra("displayName", data.displayName)
                    }
                    this@PendingRequestFragment.startActivity(intent)
                } else if (sectionId == 2 && typeId == 4) {
                    val intent = Intent(context, EmployeeExitRequestListActivity::class.java)
                    intent.run {
                        putExtra("employeerequesttypeid", typeId)
                        putExtra("requeststatusid", statusId)
                        putExtra("requestsectionid", 2)
                        putExtra("requestmoduleid", 3)
                        putExtra("ismyrequest", isMyRequest)
                        putExtra("displayName", data.displayName)
                    }
                    this@PendingRequestFragment.startActivity(intent)
                }

                requireActivity().overridePendingTransition(R.anim.slide_in_and_dim, R.anim.no_change)


            }
        })
        expenseAdapter.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(data: DataItem) {
                // The section extra below is always 5, whatever this sectionId holds, so every
                // expense row opens ExpenseRequestListActivity.
                val sectionId: Int = model.result!!.expense!!.displayValue
                val typeId: Int = data.displayValue
                val statusId = 1
                val intent = Intent(context, ExpenseRequestListActivity::class.java)
                intent.run {
                    putExtra("employeerequesttypeid", typeId)
                    putExtra("requeststatusid", statusId)
                    putExtra("requestsectionid", 5)
                    putExtra("requestmoduleid", 5)
                    putExtra("ismyrequest", isMyRequest)
                    putExtra("displayName", data.displayName)
                }
                this@PendingRequestFragment.startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.slide_in_and_dim, R.anim.no_change)
            }
        })
        payrollAdapter.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(data: DataItem) {
                // Payroll rows always send section and module extras of 7 and open the same
                // activity for every row.
                val sectionId: Int = model.result!!.payroll!!.displayValue
                val typeId: Int = data.displayValue
                val statusId = 1
                val intent = Intent(context, PayrollEmpRequestListActivity::class.java)
                intent.run {
                    putExtra("employeerequesttypeid", typeId)
                    putExtra("requeststatusid", statusId)
                    putExtra("requestsectionid", 7)
                    putExtra("requestmoduleid", 7)
                    putExtra("ismyrequest", isMyRequest)
                    putExtra("displayName", data.displayName)
                }
                this@PendingRequestFragment.startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.slide_in_and_dim, R.anim.no_change)
            }
        })
        assetsAdapter.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(data: DataItem) {
                // Every assets row opens AssetsRequestListActivity with section extra 9. Unlike
                // the other six handlers, this one sends no "requestmoduleid" extra.
                val sectionId: Int = model.result!!.payroll!!.displayValue
                val typeId: Int = data.displayValue
                val statusId = 1
                val intent = Intent(context, AssetsRequestListActivity::class.java)
                intent.run {
                    putExtra("employeerequesttypeid", typeId)
                    putExtra("requeststatusid", statusId)
                    putExtra("requestsectionid", 9)
                    putExtra("ismyrequest", isMyRequest)
                    putExtra("displayName", data.displayName)
                }
                this@PendingRequestFragment.startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.slide_in_and_dim, R.anim.no_change)
            }
        })

        // Changing the spinner switches between the two isMyRequest modes and reloads the whole
        // summary from the network check onward.
        spinnerRequestType.setOnItemSelectedListener(object : CustomSpinner.CustomSpinnerListener {
            override fun onItemChosen(parent: AdapterView<*>, view: View, position: Int, id: Long, fromUser: Boolean) {
                // Selections that do not come from the user, such as the selectWithoutCallback
                // call in onViewCreated, are ignored here, so they neither change isMyRequest nor
                // reload.
                if (fromUser) {
                    // Only positions 0 and 1 are mapped. Any other position keeps the previous
                    // isMyRequest value but still reloads.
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

        // A swipe skips the network check and loadCommodities. It reuses the cached commodityList
        // with freshly built params, and onSuccess later stops the refresh indicator.
        swipeToRefresh.setOnRefreshListener { requestCenterPresenter.loadSummary("1", buildRequestParams(), commodityList) }

        // Retry goes through the full loadRequests path, so the network is checked again before
        // anything is requested.
        buttonRetry.setOnClickListener { loadRequests() }

    }

    /**
     * Stops and hides the shimmer and hides the skeleton layout. onCancel reverses all three
     * steps.
     */
    override fun onLoadStarted() {
        shimmerViewContainer.stopShimmer()
        shimmerViewContainer.setVisibility(View.GONE)
        linearLayoutSkeleton.visibility = View.GONE
    }

    /**
     * Reloads on every resume, including the first one after onViewCreated and each return from a
     * list activity opened by a row click.
     */
    override fun onResume() {
        super.onResume()
        loadRequests()
    }

    /**
     * This is the first step of the load chain. The presenter's onRecipientsLoaded callback
     * continues it into loadSummary.
     */
    fun loadRequests() {
        if (AppUtils.isNetworkAvailable(context!!)) {
            // The three numeric arguments are fixed and passed to the presenter unchanged.
            requestCenterPresenter.loadCommodities(0, 1, 1)
        } else {
            // When offline, the presenter is not called at all, so the lists and cards keep
            // whatever the last successful load showed.
            showNoInternetMessage()
        }
    }

    /**
     * Builds a new JsonObject on each call, so the current isMyRequest value is used. The
     * status id 1 matches the "requeststatusid" extra that every click handler sends.
     */
    fun buildRequestParams(): JsonObject {
        // Each call replaces requestParam, so a loadSummary started earlier keeps its own object
        // while the field points to the newest one.
        requestParam = JsonObject()
        requestParam.addProperty("requeststatusid", 1)
        requestParam.addProperty("issnooze", false)
        requestParam.addProperty("isarchive", false)
        requestParam.addProperty("ismyrequest", isMyRequest)
        return requestParam
    }

    /**
     * Empties all seven lists and notifies their adapters. It does not hide the cards or reset
     * their name and count texts.
     */
    fun clearLists() {
        attendanceList.clear()
        autoRequestList.clear()
        leaveList.clear()
        employeeList.clear()
        expenseList.clear()
        payrollList.clear()
        assetsList.clear()
        // Each adapter is notified right after its list is emptied, so no RecyclerView keeps
        // positions that no longer exist in its list.
        attendanceAdapter.notifyDataSetChanged()
        autoRequestAdapter.notifyDataSetChanged()
        leaveAdapter.notifyDataSetChanged()
        employeeAdapter.notifyDataSetChanged()
        expenseAdapter.notifyDataSetChanged()
        payrollAdapter.notifyDataSetChanged()
        assetsAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the offline panel. Nothing in loadRequests hides it again. Only onRetry does.
     */
    fun showNoInternetMessage() {
        linearLayoutNoInternetMessage.setVisibility(View.VISIBLE)
    }

    /**
     * This callback does nothing here.
     */
    override fun onComplete() {}

    /**
     * Hides the offline panel shown by showNoInternetMessage.
     */
    override fun onRetry() {
        linearLayoutNoInternetMessage.setVisibility(View.GONE)
    }

    /**
     * Shows the loading skeleton again by restarting the shimmer and making it and the skeleton
     * layout visible.
     */
    override fun onCancel() {
        shimmerViewContainer.startShimmer()
        shimmerViewContainer.setVisibility(View.VISIBLE)
        linearLayoutSkeleton.visibility = View.VISIBLE
    }

    /**
     * onDismiss and onRefresh toggle the visibility of the whole swipe layout, not its refreshing
     * indicator. This one makes it visible again after onRefresh hid it.
     */
    override fun onDismiss() {
        swipeToRefresh.setVisibility(View.VISIBLE)
    }

    override fun onRefresh() {
        swipeToRefresh.setVisibility(View.GONE)
    }

    /**
     * The toast needs a context, so it is skipped when the stored context is null. The session
     * check below runs either way.
     */
    override fun onError(message: String, errorNumber: String) {
        if (null != context)
            AppUtils.showToast(
                    context!!,
                    message,
                    android.widget.Toast.LENGTH_LONG
            )
        // Error number 15 ends the session
        if (errorNumber.equals("15")) {
            doLogout.logoutAndRedirect()
        }
    }

    /**
     * Fills all seven sections from one model. The first `!!` on result, and each `!!` on a
     * section or its data, throws NullPointerException if that part is null, which stops the
     * sections that follow it from updating.
     */
    override fun onDetailsLoaded(model: RequestCenterModel) {
        // The model is stored before the lists are filled, because the click handlers read it to
        // find each section's displayValue.
        this.model = model
        // Clearing first makes a reload replace the rows instead of appending to them. For
        // example, if the previous load had 3 leave rows and the new one has 2, the list ends with
        // 2.
        clearLists()
        // A section is shown when its count is 0 or more. For example, count 0 with empty data
        // shows the card with the value "0" and no rows. A count of -1 leaves the card's
        // visibility and texts as they were.
        if (model.result!!.attendance!!.count > -1) {
            // The data list is asserted non-null even when the count is 0, so a section with count
            // 0 must still carry an empty list.
            model.result.attendance!!.data!!.let {
                attendanceList.addAll(it)
                attendanceAdapter.notifyDataSetChanged()
                textViewAttendanceName.text = model.result.attendance.displayName
                textViewAttendanceValue.text = model.result.attendance.count.toString()
                cardViewAttendance.visibility = View.VISIBLE
            }
        }

        if (model.result.employees!!.count > -1) {
            model.result.employees.data!!.let {
                employeeList.addAll(it)
                employeeAdapter.notifyDataSetChanged()
                textViewEmployeesName.text = model.result.employees.displayName
                textViewEmployeesValue.text = model.result.employees.count.toString()
                cardViewEmployee.visibility = View.VISIBLE
            }
        }

        if (model.result.autoRequest!!.count > -1) {
            model.result.autoRequest.data!!.let {
                autoRequestList.addAll(it)
                autoRequestAdapter.notifyDataSetChanged()
                textViewAutoRequestName.text = model.result.autoRequest.displayName
                textViewAutoRequestValue.text = model.result.autoRequest.count.toString()
                cardViewAutoRequest.visibility = View.VISIBLE
            }
        }

        if (model.result.leaves!!.count > -1) {
            model.result.leaves.data!!.let {
                leaveList.addAll(it)
                leaveAdapter.notifyDataSetChanged()
                textViewLeaveName.text = model.result.leaves.displayName
                textViewLeaveValue.text = model.result.leaves.count.toString()
                cardViewLeave.visibility = View.VISIBLE
            }
        }

        if (model.result.expense!!.count > -1) {
            model.result.expense.data!!.let {
                expenseList.addAll(it)
                expenseAdapter.notifyDataSetChanged()
                textViewExpenseName.text = model.result.expense.displayName
                textViewExpenseValue.text = model.result.expense.count.toString()
                cardViewExpense.visibility = View.VISIBLE
            }
        }

        if (model.result.payroll!!.count > -1) {
            model.result.payroll.data!!.let {
                payrollList.addAll(it)
                payrollAdapter.notifyDataSetChanged()
                textViewPayrollName.text = model.result.payroll.displayName
                textViewPayrollValue.text = model.result.payroll.count.toString()
                cardViewPayroll.visibility = View.VISIBLE
            }
        }

        if (model.result.assets!!.count > -1) {
            model.result.assets.data!!.let {
                assetsList.addAll(it)
                assetsAdapter.notifyDataSetChanged()
                textViewAssetsName.text = model.result.assets.displayName
                textViewAssetsValue.text = model.result.assets.count.toString()
                cardViewAssets.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Step two of the load chain: the commodities arrive here and the summary request follows at
     * once.
     */
    override fun onRecipientsLoaded(listCommodity: ArrayList<CommodityModel>) {
        // The cache is cleared before addAll, so repeated loads replace the cached commodities
        // instead of accumulating them.
        commodityList.clear()
        commodityList.addAll(listCommodity)
        // Passes the received list itself rather than the cache. The two hold the same items at
        // this point, and swipe-to-refresh later uses the cache.
        requestCenterPresenter.loadSummary("1", buildRequestParams(), listCommodity)
    }

    /**
     * Stops the pull-to-refresh spinner once the presenter reports success, whether the load began
     * from a swipe or not.
     */
    override fun onSuccess() {
        swipeToRefresh.setRefreshing(false)
    }
}
