/*
 * Shows the details of one salary advance in a sliding panel. The Factory packs the advance id and
 * name into the arguments, and onCreateView reads them back and sends a beacon. onViewCreated then
 * sizes the panel and starts observing the view model. Each Resource it emits shows the progress
 * dialog, fills the binding or reports an error. The loaded details are kept in a field and handed
 * to the logs and timeline activities through the public open methods, which are reachable from
 * the layout because the fragment is set as the binding's album variable.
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
import app.binding.DetailPanelBinding
import app.enums.RequestStatus
import app.text.AppUtils
import app.text.Resource
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import io.hrms.ixnodor.R
import io.hrms.ixnodor.payroll.view.SalaryAdvanceTransTimelineActivity
import io.hrms.ixnodor.payroll.view.SalaryAdvanceViewLogsActivity
import payroll.viewmodel.SalaryAdvanceViewModel
import payroll2.ApiError
import payroll2.SalaryAdvance
import payroll2.SalaryAdvanceDetailsData
import payroll2.SalaryAdvanceDetailsModel

class SalaryAdvanceFragment : Fragment() {

    private lateinit var fragmentSalaryAdvanceBinding: DetailPanelBinding

    /**
     * Stays -1 until onCreateView reads the argument, and the request in observeSalaryAdvance runs
     * only after that, so it always uses the real id.
     */
    private var salaryAdvanceId: Int = -1

    private val viewModel by lazy { ViewModelProvider(this).get(SalaryAdvanceViewModel::class.java) }
    private val timelineViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }

    private var progressDialog: MaterialDialog? = null

    private var salaryAdvanceDetails: SalaryAdvanceDetailsData? = null

    private lateinit var doLogout: SessionManager

    /**
     * Set in onAttach, and the code below dereferences it with !!, so onCreate, the dialog and the
     * intents all depend on the fragment being attached first.
     */
    private var context: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onAttach runs before onCreate, so the context is already set here.
        doLogout = SessionManager(context!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentSalaryAdvanceBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_salary_advance, container, false)
        fragmentSalaryAdvanceBinding.album = this

        // requireArguments throws if the fragment was built without arguments, which is why
        // newInstance always supplies both keys.
        salaryAdvanceId = requireArguments().getInt("empSalaryAdvanceID")
        // The !! throws if the name was stored as null or is missing.
        val salaryAdvanceName = requireArguments().getString("advanceName")!!

        // For example, "Travel Advance" becomes "Travel-Advance", so the beacon label is
        // "payroll-salary-advance-Travel-Advance".
        val properName = salaryAdvanceName.replace(" ", "-")

        timelineViewModel.beacon("pay", "payroll-salary-advance-" + properName)

        return fragmentSalaryAdvanceBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager
                .defaultDisplay
                .getMetrics(displayMetrics)

        val panelHeight = displayMetrics.heightPixels
        // The panel height is the screen height in pixels minus 1000; a 2400 px tall screen gives
        // 1400.
        fragmentSalaryAdvanceBinding.slidingPanel.panelHeight = (panelHeight - 1000)

        observeSalaryAdvance()
    }

    private fun observeSalaryAdvance() {
        // The fragment view is the lifecycle owner, so updates stop when the view is destroyed.
        viewModel.getSalaryAdvanceDetails(salaryAdvanceId).observe(viewLifecycleOwner) { handleState(it) }
    }

    /**
     * SUCCESS and ERROR both cast data to SalaryAdvanceDetailsModel, because errors arrive inside
     * the same model. Any other status is ignored.
     */
    private fun handleState(resource: Resource<*>) {
        when(resource.status) {
            RequestStatus.LOADING -> showProgress()

            RequestStatus.SUCCESS -> {
                hideProgress()
                val responseModel = resource.data!! as SalaryAdvanceDetailsModel
                // Kept for openViewLogs and openTransTimeline; until the first SUCCESS it is null,
                // so those activities would receive a null extra.
                salaryAdvanceDetails = responseModel.result
                fragmentSalaryAdvanceBinding.track = responseModel.result!!.advanceDetails
            }

            RequestStatus.ERROR -> {
                hideProgress()
                val errorResponse = resource.data!! as SalaryAdvanceDetailsModel
                showError(errorResponse.error)
            }

            else -> {

            }
        }
    }

    private fun showError(error: ApiError) {
        // The message comes from the API error and is shown in the warning colour, anchored to the
        // header layout.
        AppUtils.showSnackbar(fragmentSalaryAdvanceBinding.headerLayout, error.message!!, Snackbar.LENGTH_LONG, ContextCompat.getColor(context!!, R.color.warning_stroke_color));
        // Error number "15" means the session is no longer valid
        if (error.number.equals("15")) {
            // Any other error number only shows the snackbar.
            doLogout.logoutAndRedirect()
        }
    }

    private fun hideProgress() {
        progressDialog?.dismiss()
    }

    private fun showProgress() {
        // Dismissing the current dialog first keeps repeated LOADING states from stacking several
        // dialogs.
        progressDialog?.dismiss()
        progressDialog = MaterialDialog.Builder(context!!)
                .title(R.string.preparing)
                .content(R.string.please_wait)
                .progress(true, 0)
                .show()
    }

    fun openViewLogs() {
        val intent = Intent(context!!, SalaryAdvanceViewLogsActivity::class.java)
        intent.putExtra("salaryAdvanceDetailsData", salaryAdvanceDetails)
        startActivity(intent)
    }

    fun openTransTimeline() {
        val intent = Intent(context!!, SalaryAdvanceTransTimelineActivity::class.java)
        intent.putExtra("salaryAdvanceDetailsData", salaryAdvanceDetails)
        startActivity(intent)
    }

    /**
     * The keys written here must match the ones read in onCreateView.
     */
    companion object Factory {
        fun newInstance(salaryAdvance: SalaryAdvance): SalaryAdvanceFragment =
                SalaryAdvanceFragment().apply {
                    arguments = Bundle().apply {
                        putInt("empSalaryAdvanceID", salaryAdvance.empSalaryAdvanceId)
                        putString("advanceName", salaryAdvance.advanceName)
                    }
                }
    }
}
