/*
 * Shows the components of one extra payment as a list on a sliding panel. newInstance stores the
 * payment and the payroll cycle as parcelable arguments; onCreateView reads both and sends an
 * analytics event; onViewCreated then sizes the panel, sets a vertical layout manager and starts
 * observing the view model. The request body combines the cycle's start and end dates with the
 * payment's disbursement month and year and a value from FormState, so both arguments must be read
 * before observePayments runs. A success binds the first result item to the header and the full
 * list to a new adapter, while an error shows a snackbar and may log the user out.
 */
package app.payroll.ui

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter5.ExtraPaymentAdapter
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.binding.SlidingPanelBinding5
import app.enums.RequestStatus
import app.text.AppUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import io.hrms.ixnodor.R
import payroll.viewmodel.ExtraPaymentViewModel
import payroll2.ApiError
import payroll2.ExtraPayment
import payroll2.ExtraPaymentDetails
import payroll2.ExtraPaymentDetailsModel
import payroll2.ResultPayrollCycleModel
import session.FormState

class ExtraPaymentFragment : Fragment() {

    /**
     * Assigned in onCreateView; the observer, adapter binding and error snackbar all rely on it.
     */
    private lateinit var fragmentExtraPaymentBinding: SlidingPanelBinding5

    private val viewModel: ExtraPaymentViewModel by lazy {
        ViewModelProvider(this).get(ExtraPaymentViewModel::class.java)
    }

    private val analytics: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    /**
     * Read from the arguments in onCreateView and dereferenced with !! when the request body is
     * built.
     */
    private var extraPaymentData: ExtraPayment? = null
    private var payrollCycleModel: ResultPayrollCycleModel? = null
    private var context: Context? = null
    private lateinit var doLogout: SessionManager
    /**
     * Replaced with a fresh adapter by every successful load.
     */
    private lateinit var extraPaymentComponentAdapter: ExtraPaymentAdapter

    private var loadingDialog: MaterialDialog? = null

    /**
     * Each call builds a new adapter over the given list instead of updating the old one, so a
     * re-delivered success rebuilds the whole list.
     */
    private fun bindPaymentItems(list: List<ExtraPaymentDetails>) {
        extraPaymentComponentAdapter = ExtraPaymentAdapter(list)
        fragmentExtraPaymentBinding.itemList.adapter = extraPaymentComponentAdapter
    }

    /**
     * The keys are the lowercase field names the request uses, and the employeeid field takes
     * FormState.employeeName.
     */
    private fun buildRequestParams(): JsonObject {
        return JsonObject().apply {
            addProperty("effectivefrom", payrollCycleModel!!.payrollCycleStartDate)
            addProperty("effectiveto", payrollCycleModel!!.payrollCycleEndDate)
            addProperty("disbursementmonthid", extraPaymentData!!.disbursementMonthId)
            addProperty("disbursementyear", extraPaymentData!!.disbursementYear)
            addProperty("employeeid", FormState.employeeName)
        }
    }

    private fun observePayments() {
        // The parameters are built once, when observation starts, from the arguments already read
        // in onCreateView.
        viewModel.getExtraPaymentDetails(buildRequestParams()).observe(viewLifecycleOwner) {
            when (it.status) {
                RequestStatus.LOADING -> showLoading()
                RequestStatus.SUCCESS -> {
                    dismissLoading()
                    val response = it.data as ExtraPaymentDetailsModel
                    // The first result item feeds the header binding, while the adapter receives
                    // every item, that one included.
                    fragmentExtraPaymentBinding.playlistItem = response.result[0]
                    bindPaymentItems(response.result)
                }
                RequestStatus.ERROR -> {
                    dismissLoading()
                    // On error the payload is still expected to be the same model, now carrying
                    // the ApiError.
                    val response = it.data as ExtraPaymentDetailsModel
                    showError(response.error!!)
                }
                else -> {

                }
            }
        }
    }

    private fun showError(error: ApiError) {
        AppUtils.showSnackbar(fragmentExtraPaymentBinding.contentLayout, error.message!!, Snackbar.LENGTH_LONG, ContextCompat.getColor(context!!, R.color.red_error))
        // Only error number "15" logs the user out and redirects; every other number just shows
        // the snackbar.
        when (error.number) {
            "15" -> doLogout.logoutAndRedirect()
        }
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    private fun showLoading() {
        loadingDialog = MaterialDialog.Builder(context!!)
                .title(R.string.initial_loading_message)
                .content(R.string.please_wait)
                .progress(true, 0)
                .show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SessionManager needs a Context, which onAttach has already stored because attach always
        // precedes create.
        doLogout = SessionManager(context!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentExtraPaymentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_extra_payment, container, false)
        extraPaymentData = requireArguments().getParcelable("data")
        // Builds a date string from the year and month id with day 01 and lets AppUtils format it;
        // spaces in the formatted text become hyphens in the event name.
        val month = AppUtils.formatMonthYear("${extraPaymentData!!.disbursementYear}-${extraPaymentData!!.disbursementMonthId}-01")
        analytics.beacon("pay", "payroll-extra-payment-${month.replace(" ", "-")}")
        payrollCycleModel = requireArguments().getParcelable("payrollCycleModel")
        return fragmentExtraPaymentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val displaymetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displaymetrics)
        val height = displaymetrics.heightPixels
        // The collapsed panel height is the screen height minus 1000 pixels; for example, a
        // 2340-pixel screen gives 1340.
        fragmentExtraPaymentBinding.slidingPanel.panelHeight = height - 1000
        // getContext() here is the Fragment's own accessor, not the private context field.
        val mLayoutManager = LinearLayoutManager(getContext()).apply {
            orientation = RecyclerView.VERTICAL
        }
        fragmentExtraPaymentBinding.itemList.layoutManager = mLayoutManager
        // The layout manager is set before observing starts, so the adapter assigned on success
        // has it in place.
        observePayments()
    }

    companion object {

        /**
         * These argument keys must match the ones read back in onCreateView.
         */
        fun newInstance(extraPaymentData: ExtraPayment, payrollCycleModel: ResultPayrollCycleModel): ExtraPaymentFragment {
            val extraPaymentFragment = ExtraPaymentFragment()
            extraPaymentFragment.arguments = Bundle().apply {
                putParcelable("data", extraPaymentData)
                putParcelable("payrollCycleModel", payrollCycleModel)
            }
            return extraPaymentFragment
        }
    }
}
