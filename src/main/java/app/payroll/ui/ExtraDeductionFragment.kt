/*
 * Shows the details of one extra deduction on a sliding panel. newInstance packs the deduction's
 * id and name into the arguments, onCreateView inflates the binding and reads them back, and
 * onViewCreated sizes the panel and starts observing the view model's details request for that id.
 * A LOADING state opens a progress dialog that SUCCESS or ERROR dismisses. Success stores the
 * result for the two navigation methods and pushes its details into the layout, while an error
 * shows a snackbar and may log the user out. The layout reaches openViewLogs and openTimeline
 * because the fragment itself is set as a binding variable.
 */
package app.payroll.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.binding.PlayerPanelBinding
import app.enums.RequestStatus
import app.text.AppUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import io.hrms.ixnodor.R
import io.hrms.ixnodor.payroll.view.ExtraDeductionTransTimelineActivity
import io.hrms.ixnodor.payroll.view.ExtraDeductionViewLogsActivity
import payroll.viewmodel.ExtraDeductionViewModel
import payroll2.ApiError
import payroll2.ExtraDeduction
import payroll2.ExtraDeductionLogDetailsData
import payroll2.ExtraDeductionLogDetailsModel

class ExtraDeductionFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every method that touches it must run after that; the observer
     * and error path both start from onViewCreated, which comes later.
     */
    private lateinit var fragmentExtraDeductionBinding: PlayerPanelBinding

    private val viewModel: ExtraDeductionViewModel by lazy {
        ViewModelProvider(this).get(ExtraDeductionViewModel::class.java)
    }

    private val analytics: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    /**
     * Filled only on a successful load; until then both navigation methods pass null as the extra.
     */
    private var extraDeductionDetails: ExtraDeductionLogDetailsData? = null
    /**
     * Set in onAttach and shadows the Fragment's own context property; the !! uses below assume
     * the fragment is attached.
     */
    private var context: Context? = null
    private lateinit var doLogout: SessionManager

    /**
     * Stays -1 until onCreateView reads the argument, so observeDetails must not run before that.
     */
    private var empExtraDeductionId = -1
    /**
     * Holds the most recently shown dialog so that dismissLoading can close it.
     */
    private var loadingDialog: MaterialDialog? = null

    private fun observeDetails() {
        // The observer is tied to the fragment view's lifecycle.
        viewModel.getExtraDeductionDetails(empExtraDeductionId).observe(viewLifecycleOwner) {
            // Only LOADING, SUCCESS and ERROR are handled; any other status is ignored.
            when (it.status) {
                RequestStatus.LOADING -> showLoading()
                RequestStatus.SUCCESS -> {
                    // The cast assumes the view model wraps an ExtraDeductionLogDetailsModel; the
                    // whole result is kept for navigation, but only its nested details go to the
                    // layout.
                    val response = it.data as ExtraDeductionLogDetailsModel
                    extraDeductionDetails = response.result
                    fragmentExtraDeductionBinding.playerState = response.result!!.extraDeductionDetails
                    dismissLoading()
                }
                RequestStatus.ERROR -> {
                    dismissLoading()
                    // On error the payload is still expected to be the same model, now carrying
                    // the ApiError.
                    val response = it.data as ExtraDeductionLogDetailsModel
                    showError(response.error!!)
                }
                else -> {

                }
            }
        }
    }

    private fun showError(error: ApiError) {
        AppUtils.showSnackbar(fragmentExtraDeductionBinding.bottomLayout, error.message!!, Snackbar.LENGTH_LONG, ContextCompat.getColor(context!!, R.color.red_error))
        // Only error number "15" triggers logout and redirect; every other number just shows the
        // snackbar.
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
        fragmentExtraDeductionBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_extra_deduction, container, false)
        // Exposes this fragment to the layout so its bindings can call openViewLogs and
        // openTimeline.
        fragmentExtraDeductionBinding.viewModel = this
        empExtraDeductionId = requireArguments().getInt("empExtraDeductionID")
        val deductionName = requireArguments().getString("deductionName")
        // Spaces in the name become hyphens, and a missing name leaves just the prefix; for
        // example "Loan Repayment" gives payroll-extra-deduction-Loan-Repayment.
        analytics.beacon("pay", "payroll-extra-deduction-${(deductionName ?: "").replace(" ", "-")}")
        return fragmentExtraDeductionBinding.root
    }

    fun openViewLogs() {
        val intent = Intent(context!!, ExtraDeductionViewLogsActivity::class.java).apply {
            putExtra("extraDeductionDetails", extraDeductionDetails)
        }
        startActivity(intent)
    }

    fun openTimeline() {
        val intent = Intent(context!!, ExtraDeductionTransTimelineActivity::class.java).apply {
            putExtra("extraDeductionDetails", extraDeductionDetails)
        }
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val displaymetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displaymetrics)
        val height = displaymetrics.heightPixels
        // The collapsed panel height is the screen height minus 1000 pixels; for example, a
        // 2340-pixel screen gives 1340.
        fragmentExtraDeductionBinding.slidingPanel.panelHeight = height - 1000
        // Observation starts here because viewLifecycleOwner only exists once the view has been
        // created.
        observeDetails()
    }

    companion object {

        /**
         * These argument keys must match the ones read back in onCreateView.
         */
        fun newInstance(extraDeduction: ExtraDeduction): ExtraDeductionFragment {
            val fragment = ExtraDeductionFragment()
            fragment.arguments = Bundle().apply {
                putInt("empExtraDeductionID", extraDeduction.empExtraDeductionID)
                putString("deductionName", extraDeduction.deductionName)
            }
            return fragment
        }
    }
}
