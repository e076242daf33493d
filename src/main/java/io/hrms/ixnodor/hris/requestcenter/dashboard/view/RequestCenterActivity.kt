/*
 * Shows a request-center summary as four RecyclerView lists, each backed by its own ItemAdapter
 * and its own DataItem list. onCreate wires the lists and builds the presenter, then checks the
 * network; with no network the content is hidden and the retry button runs the same check again.
 * The RecipientListener callbacks carry the load forward: onRecipientsLoaded asks for the summary
 * with the current request status, and onDetailsLoaded refills the four lists and their labels.
 * Clicking an employee item opens EmployeesRequestListActivity for that item.
 */
package io.hrms.ixnodor.hris.requestcenter.dashboard.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import app.binding.CardListBinding3
import app.binding.ListHeaderBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.employees.addemployees.view.EmployeesRequestListActivity
import listener2.RecipientListener
import app.listing.ItemAdapter
import com.afollestad.materialdialogs.MaterialDialog
import app.assets.model.CommodityModel
import app.assets.model.DataItem
import app.assets.model.RequestCenterModel
import app.dashboard.DashboardPresenter
import app.approval2.SessionManager
import app.text.AppUtils
import com.google.gson.JsonObject

class RequestCenterActivity : AppCompatActivity(), RecipientListener {

    /**
     * onSuccess checks isInitialized before dismissing this, so a call made before it is set does
     * not throw UninitializedPropertyAccessException.
     */
    private lateinit var materialDialog: MaterialDialog
    /**
     * Used only by onError to log the user out.
     */
    private lateinit var doLogout: SessionManager
    /**
     * Set by onDetailsLoaded and read by the employee click handler, which can only fire after
     * onDetailsLoaded has filled that list with items.
     */
    private lateinit var model: RequestCenterModel
    private lateinit var presenter: DashboardPresenter

    private lateinit var adapterAutoRequest: ItemAdapter
    private lateinit var adapterAttendance: ItemAdapter
    private lateinit var adapterLeaves: ItemAdapter
    private lateinit var adapterEmployees: ItemAdapter

    private lateinit var linearLayoutManagerAutoEmployee: LinearLayoutManager
    private lateinit var linearLayoutManagerAttendance: LinearLayoutManager
    private lateinit var linearLayoutManagerLeaves: LinearLayoutManager
    private lateinit var linearLayoutManagerEmployees: LinearLayoutManager

    /**
     * onDetailsLoaded clears and refills each of these lists in place, then notifies the adapter
     * that was built from it.
     */
    private lateinit var arrayListAutoRequest: ArrayList<DataItem>
    private lateinit var arrayListAttendance: ArrayList<DataItem>
    private lateinit var arrayListLeave: ArrayList<DataItem>
    private lateinit var arrayListEmployee: ArrayList<DataItem>
    private lateinit var binding: CardListBinding3
    private lateinit var binding1: ListHeaderBinding
    /**
     * Kept as a string and converted with toInt() wherever it is sent, so a value that is not
     * numeric would throw NumberFormatException.
     */
    private var requestStatusId = "1"

    override fun onLoadStarted() {
    }

    /**
     * The message is shown as a long toast for every error, before the logout check runs.
     */
    override fun onError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Error number 15 logs the user out
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    override fun onComplete() {
    }
    /**
     * Builds the request body with the status as a number, so "1" becomes {"requeststatusid":1},
     * and passes both the string and the body to loadSummary with the loaded commodities.
     */
    override fun onRecipientsLoaded(listCommodity: java.util.ArrayList<CommodityModel>) {
        val requestParam = JsonObject()
        requestParam.addProperty("requeststatusid", requestStatusId.toInt())
        presenter.loadSummary(requestStatusId, requestParam, listCommodity)
    }

    override fun onSuccess() {
        if (::materialDialog.isInitialized) materialDialog.dismiss()
    }

    override fun onCancel() {
    }

    override fun onDismiss() {
    }

    override fun onRefresh() {

    }

    /**
     * Undoes hideContent by showing the scroll content again and hiding the no-network layout.
     */
    override fun onRetry() {
        binding.scrollView.visibility = View.VISIBLE
        binding1.noNetworkLayout.visibility = View.GONE

    }

    /**
     * Order matters here: binding must exist before binding1 binds the layoutNoInternet view
     * inside it, the lists before their adapters, and the adapters before setAdapterListeners.
     * presenter and doLogout are created before checkNetworkAndLoad, which uses the presenter and
     * can lead to onError.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardListBinding3.inflate(layoutInflater)
        binding1 = ListHeaderBinding.bind(binding.rootView.findViewById(R.id.layoutNoInternet))
        setContentView(binding.rootView)

        arrayListAutoRequest = ArrayList<DataItem>()
        arrayListLeave = ArrayList<DataItem>()
        arrayListAttendance = ArrayList<DataItem>()
        arrayListEmployee = ArrayList<DataItem>()

        adapterAutoRequest = ItemAdapter(this, arrayListAutoRequest)
        adapterAttendance = ItemAdapter(this, arrayListAttendance)
        adapterLeaves = ItemAdapter(this, arrayListLeave)
        adapterEmployees = ItemAdapter(this, arrayListEmployee)

        // The names do not follow the view order: auto requests go to secondList, attendance to
        // firstList, leaves to fourthList and employees to thirdList.
        linearLayoutManagerAutoEmployee = LinearLayoutManager(this)
        binding.secondList.setHasFixedSize(true)
        binding.secondList.layoutManager = linearLayoutManagerAutoEmployee

        linearLayoutManagerAttendance = LinearLayoutManager(this)
        binding.firstList.setHasFixedSize(true)
        binding.firstList.layoutManager = linearLayoutManagerAttendance

        linearLayoutManagerLeaves = LinearLayoutManager(this)
        binding.fourthList.setHasFixedSize(true)
        binding.fourthList.layoutManager = linearLayoutManagerLeaves

        linearLayoutManagerEmployees = LinearLayoutManager(this)
        binding.thirdList.setHasFixedSize(true)
        binding.thirdList.layoutManager = linearLayoutManagerEmployees

        binding.secondList.adapter = adapterAutoRequest
        binding.firstList.adapter = adapterAttendance
        binding.fourthList.adapter = adapterLeaves
        binding.thirdList.adapter = adapterEmployees
        setAdapterListeners()
        presenter = DashboardPresenter(this)
        doLogout = SessionManager(this)
        checkNetworkAndLoad()

    }

    /**
     * Only empties the lists and does not notify the adapters; onDetailsLoaded sends the
     * notifications after it has refilled them.
     */
    fun clearLists() {
        arrayListAttendance.clear()
        arrayListAutoRequest.clear()
        arrayListLeave.clear()
        arrayListEmployee.clear()
    }

    /**
     * With no network the content is hidden. Otherwise loadCommodities shows it again (onRetry) and
     * loads the commodities, and onRecipientsLoaded then loads the summary into onDetailsLoaded.
     */
    fun checkNetworkAndLoad() {
        if (!AppUtils.isNetworkAvailable(this@RequestCenterActivity)) {
            hideContent()
        } else {
            presenter.loadCommodities(0, 1, 1)
        }
    }

    /**
     * Only the employee adapter acts on a click; the other three handlers are empty.
     */
    fun setAdapterListeners() {
        adapterAutoRequest.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(data: DataItem) {}
        })

        adapterAttendance.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(data: DataItem) {}
        })

        adapterLeaves.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(data: DataItem) {}
        })

        adapterEmployees.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {

            // Shows the selected values, then opens the request list for the clicked type
            override fun onItemClick(data: DataItem) {

                // For example, an employees displayValue of 5 and an item displayValue of 3 give
                // "5-3"; the !! calls throw if result or employees is null.
                val msg =
                    model.result!!.employees!!.displayValue.toString() + "-" + data.displayValue
                AppUtils.showSnackbar(
                    binding.contentLayout,
                    msg,
                    BaseTransientBottomBar.LENGTH_SHORT,
                    ContextCompat.getColor(applicationContext, R.color.colorSuccess)
                )

                val intent = Intent(this@RequestCenterActivity, EmployeesRequestListActivity::class.java)
                // Both extras are ints, as the list reads them. The type id sent is the clicked
                // item's displayValue.
                intent.putExtra("employeerequesttypeid", data.displayValue)
                intent.putExtra("requeststatusid", requestStatusId.toInt())
                startActivity(intent)
            }
        })


        // Runs the same network check as onCreate, so a second failure just keeps the no-network
        // layout visible.
        binding1.retryButton.setOnClickListener(View.OnClickListener {
            checkNetworkAndLoad()
        })
    }

    /**
     * Swaps the scroll content for the no-network layout that contains the retry button.
     */
    fun hideContent() {
        binding.scrollView.visibility = View.GONE
        binding1.noNetworkLayout.visibility = View.VISIBLE
    }

    /**
     * result, all four sections and each section's data must be non-null, because every !! throws
     * NullPointerException otherwise.
     */
    override fun onDetailsLoaded(model: RequestCenterModel) {
        this.model = model

        clearLists()
        arrayListAttendance.addAll(model.result!!.attendance!!.data!!)
        // No !! is needed on result here because the check on the line above smart-casts
        // model.result to non-null.
        arrayListLeave.addAll(model.result.leaves!!.data!!)
        arrayListAutoRequest.addAll(model.result.autoRequest!!.data!!)
        arrayListEmployee.addAll(model.result.employees!!.data!!)
        adapterEmployees.notifyDataSetChanged()
        adapterAttendance.notifyDataSetChanged()
        adapterAutoRequest.notifyDataSetChanged()
        adapterLeaves.notifyDataSetChanged()

        // Each section fills a pair of labels, its display name and its count: attendance in
        // first/second, employees in fifth/sixth, auto requests in third/fourth and leaves in
        // seventh/eighth. The second uses of each section skip !! thanks to the earlier smart
        // casts.
        binding.firstLabel.setText(model.result.attendance!!.displayName)
        binding.fifthLabel.setText(model.result.employees.displayName)
        binding.thirdLabel.setText(model.result.autoRequest.displayName)
        binding.seventhLabel.setText(model.result.leaves.displayName)

        binding.secondLabel.setText(model.result.attendance.count.toString())
        binding.sixthLabel.setText(model.result.employees.count.toString())
        binding.fourthLabel.setText(model.result.autoRequest.count.toString())
        binding.eighthLabel.setText(model.result.leaves.count.toString())

    }


}
