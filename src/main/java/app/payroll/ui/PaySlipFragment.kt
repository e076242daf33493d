/*
 * Shows one pay slip inside a sliding panel and lets the user view it or download it as a PDF.
 * newInstance packs a list position, a payroll cycle duration id and a PaySlipDetails into the
 * arguments, and onCreateView reads them back. onViewCreated then asks PaySlipViewModel for the
 * cycle details, and a successful reply replaces paySlipModel and fills the horizontal deduction
 * list. fetchPaySlip, which the binding calls, posts a request built from paySlipModel. A view
 * reply opens ViewPaySlipActivity; a download reply stores a file name and path, asks for
 * permissions, and queues a DownloadManager job once they are granted.
 */
package app.payroll.ui

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.LinearSnapHelper
import app.adapter5.DeductionAdapter
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.binding.SlidingPanelBinding3
import app.enums.RequestStatus
import app.text.AppUtils
import app.text.Resource
import com.google.android.material.snackbar.Snackbar
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import io.hrms.ixnodor.payroll.view.ViewPaySlipActivity
import com.afollestad.materialdialogs.MaterialDialog
import payroll.viewmodel.PaySlipViewModel
import payroll2.ApiError
import payroll2.PaySlipDetails
import payroll2.PaySlipDetailsModel
import payroll2.PaySlipViewDownloadDetails
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import com.google.gson.JsonObject
import session.FormState

class PaySlipFragment : Fragment() {
    /**
     * Created on first access and scoped to this fragment, so it survives configuration changes
     * with the fragment.
     */
    private val payrollViewModel: PaySlipViewModel by lazy { ViewModelProvider(this).get(PaySlipViewModel::class.java) }
    private val analyticsViewModel: BeaconViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions: Map<String, Boolean> ->
            val granted: Boolean =
                    permissions.entries.all { it.value }
            // The download starts only when every requested permission is granted; a denial does
            // nothing, with no message. An empty result map counts as granted, because all() on no
            // entries is true.
            if (granted) {
                // Reads the name and path that handlePaySlipResult stored just before it launched
                // this request.
                downloadPaySlip(downloadFileName, downloadPath)
            }
        }
    private lateinit var fragmentPaySlipBinding: SlidingPanelBinding3
    private lateinit var paySlipAdapter: DeductionAdapter
    private var paySlipModel: PaySlipDetails? = null
    /**
     * Set in onAttach and read with !! elsewhere, so any use before attach throws.
     */
    private var context: Context? = null
    private lateinit var doLogout: SessionManager
    private var loadingDialog: MaterialDialog? = null
    /**
     * Stays -1 until onCreateView reads the argument, and is sent as-is in the cycle request.
     */
    private var payrollCycleDurationID = -1
    private var downloadFileName = ""
    private var downloadPath = ""
    /**
     * Builds a new adapter each time cycle details arrive; the snap helper makes the horizontal
     * list stop on one page at a time, and the indicator follows the scroll position.
     */
    private fun setupPaySlipList(paySlipDetails: PaySlipDetails) {
        paySlipAdapter = DeductionAdapter(paySlipDetails)
        fragmentPaySlipBinding.pagerList.adapter = paySlipAdapter
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(fragmentPaySlipBinding.pagerList)

        val indicator: ScrollingPagerIndicator = fragmentPaySlipBinding.pagerIndicator
        indicator.attachToRecyclerView(fragmentPaySlipBinding.pagerList)
    }

    /**
     * Needs paySlipModel to be non-null, from the arguments or from a cycle reply, or the !! calls
     * throw.
     */
    private fun buildPaySlipRequest(viewRequest: Boolean): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("payrollcycledurationid", paySlipModel!!.payrollCycleDurationId)
        requestParams.addProperty("salarycycleid", paySlipModel!!.salaryCycleId)
        requestParams.addProperty("salarycyclesplitid", paySlipModel!!.salaryCycleSplitId)
        requestParams.addProperty("employeeid", paySlipModel!!.employeeId)
        requestParams.addProperty("empsalarysheetid", paySlipModel!!.empSalarySheetId)
        requestParams.addProperty("ispayslipgenerated", paySlipModel!!.isPaySlipGenerated)
        // monthId is 1-based, so monthId 3 reads index 2; a monthId outside 1..list size throws.
        val result: String = AppUtils.monthNamesList()[paySlipModel!!.monthId - 1]
        requestParams.addProperty("monthname", result)
        requestParams.addProperty("year", paySlipModel!!.year)
        requestParams.addProperty("monthid", paySlipModel!!.monthId)
        requestParams.addProperty("cycleto", paySlipModel!!.cycleTo)
        requestParams.addProperty("cyclefrom", paySlipModel!!.cycleFrom)
        requestParams.addProperty("isview", viewRequest)
        // Exactly one of isview and islink is true, so the server can tell a view from a download
        // link.
        requestParams.addProperty("islink", !viewRequest)
        Log.d("jsonObject", requestParams.toString())
        return requestParams
    }

    private fun buildPayrollCycleRequest(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("employeeid", FormState.employeeName)
        requestParams.addProperty("payrollcycledurationid", payrollCycleDurationID)
        // Adds an explicit JSON null for this key instead of leaving it out.
        requestParams.add("nextpayrollcycledurationid", null)
        return requestParams
    }

    /**
     * Handles every state of a view or download request; only ERROR reads the error body, so
     * response.data must be present there.
     */
    private fun handlePaySlipResult(
        viewRequest: Boolean,
        response: Resource<PaySlipViewDownloadDetails>
    ) {
        when (response.status) {
            RequestStatus.LOADING -> showProgress()
            RequestStatus.SUCCESS -> {
                // Builds "year-month-01" without zero padding (monthId 3 gives "-3-01"), then
                // swaps each space for an underscore so the text fits in beacon names and file
                // names.
                val monthYear = AppUtils.formatMonthYear(
                    paySlipModel!!.year.toString() + "-" + paySlipModel!!.monthId + "-01"
                ).replace(" ", "_")
                if (viewRequest) {
                    analyticsViewModel.beacon("pay", "payroll-payslip-$monthYear-view")
                    val intent = Intent(context!!, ViewPaySlipActivity::class.java)
                    // Only the first result entry is used; its payslipHtml field is passed to the
                    // viewer.
                    intent.putExtra("viewPaySlipData", response.data!!.result!![0].payslipHtml)
                    startActivity(intent)
                } else {
                    val paySlipViewDownloadDetails = response.data!!.result!![0]

                    // Gives firstName_lastName_Payslip_monthYear, or firstName_Payslip_monthYear
                    // when there is no last name.
                    downloadFileName = if (paySlipViewDownloadDetails.lastName != null) {
                        paySlipViewDownloadDetails.firstName + "_" + paySlipViewDownloadDetails.lastName + "_Payslip_" + monthYear
                    } else {
                        paySlipViewDownloadDetails.firstName + "_Payslip_" + monthYear
                    }
                    downloadPath = paySlipViewDownloadDetails.payslipHtml!!
                    // Below API 33 the storage read and write permissions are requested; from API
                    // 33 on, READ_MEDIA_IMAGES is requested instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        permissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    } else {
                        permissionLauncher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
                    }
                }
                // The progress dialog closes before the download starts; the download runs later,
                // in the permission callback.
                hideProgress()
            }

            RequestStatus.ERROR -> {
                hideProgress()
                showError(response.data!!.error!!)
            }

            else -> {}
        }
    }

    private fun handlePayrollCyclesResult(response: Resource<PaySlipDetailsModel?>) {
        when (response.status) {
            RequestStatus.LOADING -> showProgress()
            RequestStatus.SUCCESS -> {
                hideProgress()
                val paySlipDetails =
                    response.data!!.result!![requireArguments().getInt("position")]
                fragmentPaySlipBinding.viewModel = paySlipDetails
                // Replaces the model from the arguments, so later view and download requests use
                // the server's data.
                paySlipModel = paySlipDetails
                setupPaySlipList(paySlipDetails)
            }

            RequestStatus.ERROR -> {
                hideProgress()
                showError(response.data!!.error!!)
            }

            else -> {}
        }
    }

    private fun showError(error: ApiError) {
        // The snackbar is anchored to the sliding panel layout and drawn in red; error.message
        // must not be null.
        val view: View = fragmentPaySlipBinding.panelLayout
        AppUtils.showSnackbar(
            view, error.message!!, Snackbar.LENGTH_LONG,
            ContextCompat.getColor(context!!, R.color.md_red_400)
        )
        // error number 15 ends the session
        error.number?.let {
            if (it == "15") {
                doLogout.logoutAndRedirect()
            }
        }
    }

    /**
     * DownloadManager runs the job on Wi-Fi or mobile data, saves fileName.pdf in the public
     * Downloads folder, and shows a notification when done.
     */
    private fun downloadPaySlip(fileName: String, filePath: String) {
        analyticsViewModel.beacon("pay", "payroll-payslip-$fileName-download")
        // The URL is AppConfig.authKey followed by the path from the server reply, with no
        // separator added.
        val downloadUrl: String = AppConfig.authKey + filePath
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setTitle("$fileName.pdf")
        request.setDescription("Payslip is downloading...")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$fileName.pdf")
        request.setMimeType(AppUtils.getMimeType("pdf"))
        val downloadManager = context!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }

    /**
     * Dismisses only the dialog held in loadingDialog; the reference is kept after dismissal.
     */
    private fun hideProgress() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Each call builds a new indeterminate dialog and overwrites loadingDialog.
     */
    private fun showProgress() {
        loadingDialog = MaterialDialog.Builder(context!!)
                .title(R.string.app_code_internal_1)
                .content(R.string.app_code_internal_0)
                .progress(true, 0)
                .show()
    }

    /**
     * Called through the binding presenter. Each call registers a new observer, with the view
     * lifecycle as owner.
     */
    fun fetchPaySlip(onClick: Boolean) {
        // onClick true asks to view the pay slip; false asks for a download link.
        payrollViewModel.getPaySlip(buildPaySlipRequest(onClick))
            .observe(viewLifecycleOwner, fun(it: Resource<PaySlipViewDownloadDetails>) {
                handlePaySlipResult(
                    onClick,
                    it
                )
            })
    }

    /**
     * Observes with the view lifecycle, so replies stop arriving once the view is destroyed.
     */
    private fun loadPayrollCycles() {
        payrollViewModel.getPaySlipDetails(buildPayrollCycleRequest())
            .observe(viewLifecycleOwner, fun(it: Resource<PaySlipDetailsModel?>) {
                handlePayrollCyclesResult(
                    it
                )
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach always runs before onCreate, so the stored context is already set here.
        doLogout = SessionManager(context!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentPaySlipBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay_slip, container, false)
        fragmentPaySlipBinding.presenter = this
        // This model from the arguments serves until the cycle reply replaces it.
        paySlipModel = requireArguments().getParcelable("data")
        payrollCycleDurationID = requireArguments().getInt("payrollCycleDurationID")
        return fragmentPaySlipBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Subtracts PANEL_PADDING * 500 = 1000 px from the screen height; a 2400 px display gives
        // a 1400 px panel height.
        fragmentPaySlipBinding.slidingPanel.setPanelHeight(displayMetrics.heightPixels - PANEL_PADDING * 500)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        fragmentPaySlipBinding.pagerList.layoutManager = layoutManager
        // Called after the layout manager is set, so the list can be filled as soon as the reply
        // arrives.
        loadPayrollCycles()
    }

    companion object {
        private const val PANEL_PADDING = 2

        /**
         * The bundle keys here must match the ones read in onCreateView and
         * handlePayrollCyclesResult.
         */
        fun newInstance(
            position: Int,
            paySlipModelData: PaySlipDetails,
            payrollCycleDurationId: Int
        ): PaySlipFragment {
            val fragment = PaySlipFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putInt("payrollCycleDurationID", payrollCycleDurationId)
            bundle.putParcelable("data", paySlipModelData)
            fragment.arguments = bundle
            return fragment
        }
    }
}
