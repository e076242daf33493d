/*
 * Lists the signed-in employee's notifications and, when a notification tied to a request is
 * tapped, fetches that request and opens its detail screen. onCreate connects a RecyclerView to
 * HolidayAdapter, asks NotificationPresenter for the first page, and then registers the click
 * handler and the request-lookup observer. The presenter reports back through the ResultsListener
 * callbacks, which switch which of four layouts is visible. A tap goes through
 * MasterRequestCenterViewModel.loadRequestByRequestCode, and its result reaches handleListState,
 * which routes it to RequestNavigator by module id. An error number of "15" reported by the
 * presenter logs the user out through SessionManager.
 */
package io.hrms.ixnodor.notification.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.callbacks3.ResultsListener
import app.enums.RequestStatus
import app.holiday.ui.HolidayAdapter
import app.navigation.RequestNavigator
import app.notification.NotificationCenterModel
import app.notification2.NotificationPresenter
import app.text.AppUtils
import app.text.Resource
import databinding.ShimmerListBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import com.afollestad.materialdialogs.MaterialDialog
import request.LoginRequest
import request.RequestDetails
import requestcode.RequestCodeBaseModel
import requestcenter.MasterRequestCenterViewModel
import session.FormState

class NotificationCenterActivity : androidx.appcompat.app.AppCompatActivity(), ResultsListener {
    private lateinit var adapter: HolidayAdapter
    private lateinit var listTodaysNotification: ArrayList<NotificationCenterModel>
    private lateinit var previousNotifications: ArrayList<NotificationCenterModel>
    /**
     * pageNumber and pageSize go out as offset "0" and limit "100" on the single load in onCreate,
     * and nothing in this class changes them.
     */
    private var pageNumber: Int = 0
    private var pageSize: Int = 100
    private lateinit var presenter: NotificationPresenter
    private lateinit var doLogout: SessionManager
    private var showNotification: Boolean = false
    private lateinit var binding: ShimmerListBinding
    private val notificationViewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }
    private val listViewModel: MasterRequestCenterViewModel by lazy {
        ViewModelProvider(this).get(MasterRequestCenterViewModel::class.java)
    }
    /**
     * Built with isNotificationClicked = false, it opens the request detail screen that
     * handleListState picks.
     */
    private var actionHandler: RequestNavigator = RequestNavigator(this, isNotificationClicked = false)
    private var progressDialog: MaterialDialog? = null
    private fun dismissProgress() {
        progressDialog?.dismiss()
    }
    private fun showProgress() {
        // Each LOADING state builds a new non-cancelable dialog and stores it here, so
        // dismissProgress closes only the dialog shown most recently.
        progressDialog = MaterialDialog.Builder(this)
            .title(R.string.progress)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }
    private fun observeList() {
        // Registered once in onCreate with the activity as lifecycle owner, so lookups started by
        // later taps are delivered here while the screen is at least started.
        listViewModel.result.observe(this) { resource: Resource<RequestCodeBaseModel> -> handleListState(resource) }
    }
    private fun handleListState(resource: Resource<RequestCodeBaseModel>) {
        when (resource.status) {
            RequestStatus.LOADING -> showProgress()
            RequestStatus.SUCCESS -> {
                dismissProgress()
                // A success with null data or a null result opens nothing.
                resource.data?.result?.let { requestCodeBaseModel ->
                    // Open the request screen that matches the module id
                    when (requestCodeBaseModel.requestModuleId) {
                        // Module ids 6, 8 and any unlisted value fall through with no screen
                        // opened; for example, a requestModuleId of 7 opens the expense request.
                        1 -> actionHandler.openLeaveRequest(requestCodeBaseModel)
                        2 -> actionHandler.openAttendanceRequest(requestCodeBaseModel)
                        3 -> actionHandler.openAutoRequestAttendance(requestCodeBaseModel)
                        4 -> actionHandler.openEmployeeRequest(requestCodeBaseModel)
                        5 -> actionHandler.openAssetsRequest(requestCodeBaseModel)
                        7 -> actionHandler.openExpenseRequest(requestCodeBaseModel)
                        9 -> actionHandler.openItRequest(requestCodeBaseModel)
                    }
                }
            }
            RequestStatus.ERROR -> {
                dismissProgress()
                resource.data!!.error!!.message?.let { showToast(it) }
            }
            else -> {}
        }
    }
    private fun buildDetailRequest(requestCode: String): LoginRequest {
        val list = ArrayList<RequestDetails>()
        // Wraps the code in a one-element RequestDetails list with the two middle arguments null
        // and 1 as the last, the request shape passed to loadRequestByRequestCode.
        list.add(RequestDetails(requestCode, null, null, 1))
        return LoginRequest(list)
    }
    private fun showToast(message: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
    }
    /**
     * showList, onLoadStarted and onFinish each leave exactly one of recyclerView, headerLayout
     * and bodyLayout visible, and each hides scrollView.
     */
    fun showList() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
        binding.headerLayout.visibility = View.GONE
        binding.bodyLayout.visibility = View.GONE
    }
    override fun onMessage(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Only error number "15" forces a logout; any other number just shows the toast.
        if (errorNumber.equals("15")) {
            doLogout.logoutAndRedirect()
        }
    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    override fun onLoadStarted() {
        binding.recyclerView.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.bodyLayout.visibility = View.GONE
        binding.headerLayout.visibility = View.VISIBLE
    }
    override fun onItemsLoaded(arrayListNotification: ArrayList<NotificationCenterModel>) {
        // Clears and refills the activity's own list, then hands that same list to the adapter, so
        // it shows exactly the latest batch with no earlier items kept.
        listTodaysNotification.clear()
        listTodaysNotification.addAll(arrayListNotification)
        adapter.setItems(listTodaysNotification)
        adapter.notifyDataSetChanged()
        showList()
    }
    override fun onFinish() {
        binding.recyclerView.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.headerLayout.visibility = View.GONE
        binding.bodyLayout.visibility = View.VISIBLE
    }
    override fun onBackPressed() {
        // When started with the showNotification extra set to true, back opens
        // NewDashboardActivity and finishes this screen instead of returning to the previous one.
        if (showNotification) {
            val nextScreen = Intent(baseContext, NewDashboardActivity::class.java)
            startActivity(nextScreen)
            finish()
        } else {
            super.onBackPressed()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShimmerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        listTodaysNotification = ArrayList()
        previousNotifications = ArrayList()
        presenter = NotificationPresenter(this)
        doLogout = SessionManager(this)
        // Defaults to false when the extra is absent, so back then behaves normally.
        showNotification = intent.getBooleanExtra("showNotification", false)
        // Sends a beacon with two fixed strings on every onCreate, including recreation after a
        // configuration change.
        notificationViewModel.beacon("hris", "notification")
        val mLayoutManager = LinearLayoutManager(applicationContext)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        adapter = HolidayAdapter(this)
        binding.recyclerView.adapter = adapter
        // The adapter is attached before this call because onItemsLoaded uses it to display the
        // results.
        presenter.loadNotifications(
            offset = pageNumber.toString(),
            limit = pageSize.toString(),
            employeeid = FormState.employeeName
        )
        // Needs the adapter created above, since the listener is stored on it.
        setItemClickListener()
        observeList()
    }
    fun setItemClickListener() {
        adapter.itemClickListener = (object : HolidayAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                position: Int,
                notificationlist: ArrayList<NotificationCenterModel>
            ) {
                val notification: NotificationCenterModel = notificationlist[position]
                // Integer.parseInt throws NumberFormatException for a non-numeric entityid; only
                // entity 1 with a non-null requestCode starts a lookup, and other taps do nothing.
                if (Integer.parseInt(notification.entityid) == 1 && notification.requestCode != null) {
                    listViewModel.loadRequestByRequestCode(
                        buildDetailRequest(notification.requestCode!!)
                    )
                }
            }
        })
    }
}
