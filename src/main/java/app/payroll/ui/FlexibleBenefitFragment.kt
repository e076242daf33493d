/*
 * Shows the flexible benefit components for one payroll cycle and opens a component's detail
 * screen only when that cycle is still open for submission. The cycle and a position are passed in
 * through the fragment arguments that newInstance builds. Once the view exists, fetchBenefits
 * observes the view model's request. LOADING opens a progress dialog. SUCCESS runs isCycleActive
 * to set hasActiveCycle and then fills the list. ERROR shows a snackbar. Row taps come back
 * through the adapter listener and are ignored unless hasActiveCycle was set.
 */
package app.payroll.ui

import com.google.android.material.snackbar.Snackbar
import app.adapter5.FlexibleBenefitAdapter
import app.adapter5.FlexibleBenefitListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval2.SessionManager
import app.binding.ListPanelBinding2 as ListPanelBinding
import app.enums.DateComparison
import app.enums.RequestStatus
import io.hrms.ixnodor.R
import io.hrms.ixnodor.payroll.view.FBPViewLogsActivity
import io.hrms.ixnodor.payroll.view.FbpComponentsActivity
import com.afollestad.materialdialogs.MaterialDialog
import payroll2.ApiError
import payroll2.EmpFlexibleBenefitData
import payroll2.EmployeeFlexibleBenefitModel
import payroll2.PayrollCycle
import payroll2.SubscriptionFbp
import com.google.gson.JsonObject
import session.FormState
import session.ToggleState
import app.beacon2.BeaconViewModel
import app.text.AppUtils
import app.text.Resource
import payroll.viewmodel.FlexibleBenefitViewModel

class FlexibleBenefitFragment : Fragment(), FlexibleBenefitListener {

    /**
     * Created on first use and scoped to this fragment; it supplies the LiveData that
     * fetchBenefits observes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[FlexibleBenefitViewModel::class.java]
    }

    private val analytics by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }

    private var cycleModel: PayrollCycle? = null
    private var position: Int = -1
    /**
     * Only handleResponse sets this, once isCycleActive passes, and nothing clears it, so it gates
     * onBenefitSelected for the rest of the fragment's life.
     */
    private var hasActiveCycle: Boolean = false
    private var progressDialog: MaterialDialog? = null
    /**
     * Stored in onAttach; every later context!! read relies on attach having run first.
     */
    private var context: Context? = null
    private lateinit var fragmentFlexibleBenefitBinding: ListPanelBinding
    private lateinit var flexibleBenefitComponentAdapter: FlexibleBenefitAdapter
    private lateinit var doLogout: SessionManager

    companion object Factory {

        /**
         * Stores the cycle under "data" and the index under "position"; onCreateView reads them
         * back with the same keys, so the two must stay in step.
         */
        fun newInstance(fbpCycleModel: PayrollCycle, position: Int): FlexibleBenefitFragment {
            val fragment = FlexibleBenefitFragment()
            val bundle = Bundle()
            bundle.putParcelable("data", fbpCycleModel)
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach runs before onCreate, so the stored context is already set here.
        doLogout = SessionManager(context!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentFlexibleBenefitBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_flexible_benefit, container, false)

        // Binds the fragment itself as the layout variable so layout expressions can reach its
        // public methods, such as openLogs.
        fragmentFlexibleBenefitBinding.setViewModel(this)
        cycleModel = requireArguments().getParcelable("data")
        position = requireArguments().getInt("position")


        // The cycle end is formatted for display and its spaces become hyphens, so display text "a
        // b" yields the beacon "payroll-fbp-a-b"; a null end is passed on as an empty string.
        val paymentCycle = AppUtils.formatDateForDisplay(cycleModel!!.getCycleTo() ?: "")
        val replace = paymentCycle.replace(" ", "-")

        analytics.beacon("pay", "payroll-fbp-$replace")
        
        return fragmentFlexibleBenefitBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Vertical list; its adapter is attached only when a successful response arrives.
        fragmentFlexibleBenefitBinding.recyclerView.layoutManager = LinearLayoutManager(getContext()).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }

        // Called after the binding exists, because every response handler writes into it.
        fetchBenefits()
    }

    private fun setupAdapter(list: ArrayList<SubscriptionFbp>) {
        flexibleBenefitComponentAdapter = FlexibleBenefitAdapter(this, list)
        fragmentFlexibleBenefitBinding.recyclerView.adapter = flexibleBenefitComponentAdapter
    }

    /**
     * Builds the request body from the server's field names; the split id is taken from the
     * cycle's display value.
     */
    private fun buildRequestParams(cycle: PayrollCycle): JsonObject {
        return JsonObject().apply {
            addProperty("salarycycleid", cycle.getSalaryCycleId())
            addProperty("salarycyclesplitid", cycle.getDisplayValue())
            // employeeName must hold an integer string, since toInt throws NumberFormatException
            // otherwise.
            addProperty("employeeid", FormState.employeeName.toInt())
            Log.d("FlexibleBenefit", this.toString())
        }
    }

    /**
     * Adapter callback for a tapped row; taps do nothing until a successful response has marked
     * the cycle active.
     */
    override fun onBenefitSelected(data: SubscriptionFbp) {
        if (hasActiveCycle) {
            openComponents(data)
        }
    }

    /**
     * With no last-run payroll, the result depends only on ToggleState.visible. Otherwise
     * fbpSubmissionDate must contain at least one "/", or cycleSplit[1] throws. "A/B" is checked
     * twice against the last run: once as "A-B-01" and once as "A-B". Both checks must give
     * DATE_EQUAL or START_DATE_GREATER.
     */
    private fun isCycleActive(data: EmpFlexibleBenefitData): Boolean {
        if (data.empLastRunPayroll.isNotEmpty()) {

            val cycleSplit = data.fbpSubmissionDate.split("/")
            val cycleStartDate = cycleSplit[0]
            val cycleEndDate = cycleSplit[1]
            val fbpSubmissionDate = "$cycleStartDate-$cycleEndDate-01"
            val fbpCycleDate = data.fbpSubmissionDate.replace("/", "-")

            // last run payroll
            val lastPayrollRunDate = data.empLastRunPayroll[0].date

            // lastPayrollRunDate!! throws if the first last-run entry carries no date.
            val isEndDateActive = AppUtils.compareDates(fbpSubmissionDate, lastPayrollRunDate!!)
            val isFbpActive: Boolean = ((isEndDateActive == DateComparison.DATE_EQUAL
                        || isEndDateActive == DateComparison.START_DATE_GREATER)
                    && AppUtils.compareDates(fbpCycleDate, lastPayrollRunDate).let {
                        it == DateComparison.DATE_EQUAL || it == DateComparison.START_DATE_GREATER
                    })

            // An empty last-run date also counts as active, but only when ToggleState.visible.
            if (ToggleState.visible && (isFbpActive || lastPayrollRunDate.isEmpty())) {
                return true
            }

        } else if (ToggleState.visible) {
            return true
        }

        return false
    }

    private fun openComponents(data: SubscriptionFbp) {
        // Passes the tapped component and the whole cycle to the components screen under fixed
        // extra keys.
        val intent = Intent(context!!, FbpComponentsActivity::class.java)
        intent.putExtra("subscriptionFbp", data)
        intent.putExtra("fbpCycleModel", cycleModel)
        startActivity(intent)
    }

    private fun fetchBenefits() {
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and a
        // recreated view registers again.
        viewModel.getEmployeeFbp(buildRequestParams(cycleModel!!))
            .observe(viewLifecycleOwner, Observer {
                handleResponse(it)
            })
    }

    private fun handleResponse(resource: Resource<EmployeeFlexibleBenefitModel>) {
        when(resource.status) {
            RequestStatus.SUCCESS -> {
                // The flag is set before the adapter exists, so the very first tap already sees
                // the final value.
                if (isCycleActive(resource.data!!.result!!)) {
                    hasActiveCycle = true
                }
                setupAdapter(resource.data.result!!.subscriptionFbp)
                dismissDialog()
            }
            RequestStatus.ERROR -> {
                dismissDialog()
                // The error arrives inside the response payload, so data must be non-null even on
                // ERROR.
                showError(resource.data!!.error)
            }
            RequestStatus.LOADING -> {
                showLoading()
            }
        }
    }

    private fun showError(error: ApiError) {
        AppUtils.showSnackbar(
            fragmentFlexibleBenefitBinding.root,
            error.message!!,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(context!!, R.color.red_a1))

        // error number "15" logs the user out
        if (error.number == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    private fun dismissDialog() {
        // Does nothing if no LOADING state was seen.
        progressDialog?.dismiss()
    }

    private fun showLoading() {
        // Each LOADING replaces the held reference, so dismissDialog closes only the latest
        // dialog.
        progressDialog = MaterialDialog.Builder(context!!)
            .title(R.string.string_please_wait)
            .content(R.string.string_processing)
            .progress(true, 0)
            .show()
    }

    /**
     * Public so it can be reached through the binding; opens the logs screen keyed by this cycle's
     * display value.
     */
    fun openLogs() {
        val intent = Intent(context!!, FBPViewLogsActivity::class.java)
        intent.putExtra("displayValue", cycleModel!!.getDisplayValue())
        startActivity(intent)
    }

}
