/*
 * Shows the income tax slabs for one payroll cycle, picked by index from a list passed in the
 * fragment arguments. On each resume, refreshSlabs chooses a path by the cycle's year. Newer
 * cycles load the cycle's own slabs into the top list and the summary pager, then chain a second
 * request for the fixed period in buildDefaultSlabRequest into the bottom list, and recolor both
 * lists from a flag. Older cycles run only the fixed-period request. Both requests use the same
 * view model call and report through observed LiveData, which drives a shared progress dialog and
 * an error snackbar.
 */
package app.payroll.ui

import com.google.android.material.snackbar.Snackbar
import io.hrms.ixnodor.R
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.adapter5.IncomeTaxAdapter
import app.adapter5.TotalSummaryAdapter
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.binding.ScrollingPagerBinding
import app.enums.RequestStatus
import com.google.gson.JsonObject
import app.text.AppUtils
import app.text.Resource
import com.afollestad.materialdialogs.MaterialDialog
import io.hrms.ixnodor.payroll.view.ChooseTaxRegimeActivity
import payroll.viewmodel.IncomeTaxSlabViewModel
import payroll2.ApiError
import payroll2.IncomeTaxSlab
import payroll2.IncomeTaxSlabDetailsModel
import payroll2.ResultPayrollCycleModel
import payroll2.TaxSlab
import session.FormState

class IncomeTaxSlabFragment : Fragment() {
    /**
     * Passed to startActivityForResult when the tax regime chooser is opened.
     */
    private var requestCode = 2
    private lateinit var fragmentIncomeTaxSlabBinding: ScrollingPagerBinding
    /**
     * Set in onAttach, which runs before onCreate, so the context!! reads in this class assume the
     * fragment is attached.
     */
    private var context: Context? = null
    /**
     * Index into payrollCycleList; it stays -1 until onCreateView reads it from the arguments.
     */
    private var position:Int = -1
    private lateinit var payrollCycleList: ArrayList<ResultPayrollCycleModel>
    private var progressDialog: MaterialDialog? = null
    /**
     * Response of the cycle-specific request, null until fetchLatestSlabs succeeds; read by
     * updateBackgroundState and sent to the regime chooser.
     */
    private var incomeTaxSlab:IncomeTaxSlab? = null
    /**
     * Shared by both list binders, so it only refers to whichever adapter was bound last.
     */
    private lateinit var incomeTaxSlabComponentAdapter: IncomeTaxAdapter
    private lateinit var incomeTaxSlabAdapter: TotalSummaryAdapter
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is created on first access
     * and reused afterwards.
     */
    private val taxViewModel: IncomeTaxSlabViewModel by lazy {
        ViewModelProvider(this).get(IncomeTaxSlabViewModel::class.java)
    }
    private val payrollViewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }
    private lateinit var doLogout: SessionManager

    /**
     * Takes the text after the first dash before "to", and the text after the dash following "to"
     * minus its first two characters: "A-xyz to B-12cd" gives "Tax slabs (xyz  - cd)", with the
     * trailing space of "xyz " kept. Input without "to" or a dash throws.
     */
    private fun formatSlabTitle(title: String): String{
        val str = title.split("to")[0]
        val prefix = str.split("-")[1]
        val postfix = title.split("to")[1].split("-")[1].substring(2)
        return "Tax slabs ($prefix - $postfix)"
    }
    /**
     * Builds the request body for the given cycle's own effective period.
     */
    private fun buildSlabRequest(sl: ResultPayrollCycleModel): JsonObject{
        val data = JsonObject()
        data.addProperty("employeeid", FormState.employeeName)
        data.addProperty("payrollcycledurationid", sl.payrollCycleDurationID)
        data.addProperty("effectivefrom", sl.payrollCycleStartDate)
        data.addProperty("effectiveto", sl.payrollCycleEndDate)
        return data
    }
    /**
     * Takes the employee and duration id from the current cycle but always uses the hard-coded
     * effective range, whatever the cycle's dates.
     */
    private fun buildDefaultSlabRequest(): JsonObject{
        val data = JsonObject()
        data.addProperty("employeeid", FormState.employeeName)
        data.addProperty("payrollcycledurationid", payrollCycleList[position].payrollCycleDurationID)
        data.addProperty("effectivefrom", "2019-04-01")
        data.addProperty("effectiveto", "2020-03-31")
        return data
    }
    private fun dismissProgressDialog(){
        progressDialog?.dismiss()
    }
    private fun showProgressDialog() {
        // Each LOADING status builds a new dialog and overwrites the reference, so
        // dismissProgressDialog only closes the latest one.
        progressDialog = MaterialDialog.Builder(context!!)
            .title(R.string.description_io_tax_slab)
            .content(R.string.content_loading)
            .progress(true, 0).show()
    }
    private fun showResponseError(error: ApiError) {
        AppUtils.showSnackbar(
            fragmentIncomeTaxSlabBinding.linearLayout,
            error.message!!, Snackbar.LENGTH_LONG, ContextCompat.getColor(
                context!!,
                R.color.red
            )
        )
        // Only this error number also ends the session through SessionManager after the snackbar
        // is shown.
        if(error.number == "15") {
            doLogout.logoutAndRedirect()
        }
    }
    /**
     * Fills the bottom list from the fixed-period response. It either recolors the headers (newer
     * cycles) or builds the summary pager (older cycles), so the pager is set up once per path.
     */
    private fun fetchLegacySlabs() {
        val requestParams = buildDefaultSlabRequest()
        // Each call gets a fresh LiveData and observes it with the view lifecycle, so the observer
        // is removed when the view is destroyed.
        val resultLiveData = taxViewModel.getIncomTaxSlab(requestParams)
        resultLiveData.observe(
            viewLifecycleOwner,
            Observer<Resource<IncomeTaxSlabDetailsModel>> {
                when (it.status) {
                    RequestStatus.LOADING -> {
                        showProgressDialog()
                    }
                    RequestStatus.SUCCESS -> {
                        // Uses only the first result; an empty or null result list throws here.
                        val response = it.data?.result!![0]
                        fragmentIncomeTaxSlabBinding.incomeTaxSlab = response
                        bindBottomComponents(response.taxSlab!!)
                        // Same year test as refreshSlabs. Newer cycles already built the pager in
                        // fetchLatestSlabs, so this path only updates the background state.
                        if(payrollCycleList[position].year!!.toInt() >= 2020) {
                            updateBackgroundState(response)
                        }else{
                            setupSlabAdapter(response)
                        }
                        dismissProgressDialog()
                    }
                    RequestStatus.ERROR -> {
                        dismissProgressDialog()
                        showResponseError(it.data!!.error!!)
                    }
                    else -> {}
                }
            })
    }

    /**
     * Runs only for newer cycles. It fills the pager and the top list from the cycle's own period,
     * then starts the fixed-period request.
     */
    private fun fetchLatestSlabs() {
        val requestParams = buildSlabRequest(payrollCycleList[position])
        val resultLiveData = taxViewModel.getIncomTaxSlab(requestParams)
        resultLiveData.observe(
            viewLifecycleOwner,
            Observer<Resource<IncomeTaxSlabDetailsModel>> {
                when (it.status) {
                    RequestStatus.LOADING -> {
                        showProgressDialog()
                    }
                    RequestStatus.SUCCESS -> {
                        // The dialog is closed before fetchLegacySlabs starts, since that request
                        // shows its own dialog on loading.
                        dismissProgressDialog()
                        val response = it.data?.result!![0]
                        fragmentIncomeTaxSlabBinding.incomeTaxSlab = response
                        incomeTaxSlab = response
                        setupSlabAdapter(response)
                        bindTopComponents(response.taxSlab!!)
                        // Chained after success so that incomeTaxSlab is already set when
                        // updateBackgroundState reads it at position 0.
                        fetchLegacySlabs()
                    }
                    RequestStatus.ERROR -> {
                        dismissProgressDialog()
                        showResponseError(it.data!!.error!!)
                    }
                    else -> {}
                }
            })
    }

    private fun bindTopComponents(taxComponent: List<TaxSlab>) {
        incomeTaxSlabComponentAdapter = IncomeTaxAdapter(taxComponent)
        fragmentIncomeTaxSlabBinding.recyclerView.adapter = incomeTaxSlabComponentAdapter
    }
    private fun bindBottomComponents(taxComponent: List<TaxSlab>) {
        incomeTaxSlabComponentAdapter = IncomeTaxAdapter(taxComponent)
        fragmentIncomeTaxSlabBinding.recyclerView3.adapter = incomeTaxSlabComponentAdapter
    }
    private fun updateBackgroundState(response: IncomeTaxSlab){
        // At position 0 the flag comes from the stored cycle response; if that is still null,
        // neither header is applied. Other positions use the fixed-period response's flag.
        if(position == 0) {
            if(incomeTaxSlab != null) {
                if (incomeTaxSlab?.isPreviousSlab!!) {
                    showActiveHeader()
                } else {
                    showInactiveHeader()
                }
            }
        }else if(response.isPreviousSlab){
            showActiveHeader()
        }
        else{
            showInactiveHeader()
        }
    }

    private fun setupSlabAdapter(response: IncomeTaxSlab){
        incomeTaxSlabAdapter = TotalSummaryAdapter(response)
        fragmentIncomeTaxSlabBinding.recyclerView2.adapter = incomeTaxSlabAdapter
        // LinearSnapHelper.attachToRecyclerView throws if an OnFlingListener is already set.
        // Clearing it lets this method run again on a later resume.
        fragmentIncomeTaxSlabBinding.recyclerView2.onFlingListener = null
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(fragmentIncomeTaxSlabBinding.recyclerView2)
        // The indicator follows recyclerView2, which onViewCreated lays out horizontally.
        fragmentIncomeTaxSlabBinding.pagerIndicator.attachToRecyclerView(fragmentIncomeTaxSlabBinding.recyclerView2)
    }

    /**
     * Grays the top list and whitens the bottom list, then sets both header texts.
     */
    private fun showInactiveHeader(){
        fragmentIncomeTaxSlabBinding.recyclerView.setBackgroundColor(
            ContextCompat.getColor(
                context!!,
                R.color.bg_gray
            )
        )
        fragmentIncomeTaxSlabBinding.recyclerView3.setBackgroundColor(
            ContextCompat.getColor(
                context!!,
                android.R.color.white
            )
        )
        fragmentIncomeTaxSlabBinding.firstText  = "Tax slabs (2019-20)"
        // Always titles from the first cycle in the list, not the current position.
        fragmentIncomeTaxSlabBinding.secondText  =
            formatSlabTitle(payrollCycleList[0].displayName!!) + " Active"
    }

    /**
     * The mirror of showInactiveHeader: it grays the bottom list and whitens the top one. The
     * second title comes from the current position.
     */
    private fun showActiveHeader(){
        fragmentIncomeTaxSlabBinding.recyclerView3.setBackgroundColor(
            ContextCompat.getColor(
                context!!,
                R.color.bg_gray
            )
        )
        fragmentIncomeTaxSlabBinding.recyclerView.setBackgroundColor(
            ContextCompat.getColor(
                context!!,
                android.R.color.white
            )
        )
        fragmentIncomeTaxSlabBinding.firstText  = "Tax slabs (2019-20) Active"
        fragmentIncomeTaxSlabBinding.secondText  =
            formatSlabTitle(payrollCycleList[position].displayName!!)
    }
    private fun refreshSlabs(){
        // The year string must parse as an integer, or toInt throws.
        if (payrollCycleList[position].year!!.toInt() >= 2020) {
            fetchLatestSlabs()
        } else {
            // Older cycles set the first title here, since their path never calls the header
            // methods.
            fragmentIncomeTaxSlabBinding.firstText =
                formatSlabTitle(payrollCycleList[position].displayName!!)
            fetchLegacySlabs()
        }
        // Only hides the section; nothing in this class makes it visible again.
        if (payrollCycleList[position].payrollCycleTypeID != 2) {
            fragmentIncomeTaxSlabBinding.linearLayout3.visibility = View.GONE
        }
    }
    companion object{
        /**
         * Stores the index and the serializable list in the arguments; onCreateView reads them
         * back under the same keys.
         */
        fun newInstance(payrollCycleList: ArrayList<ResultPayrollCycleModel>, position: Int): IncomeTaxSlabFragment {
            val args = Bundle()
            args.putInt("position", position)
            args.putSerializable("payrollCycleList", payrollCycleList)
            val fragment = IncomeTaxSlabFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A placeholder list; onCreateView replaces it with the one from the arguments.
        payrollCycleList = ArrayList()
        doLogout = SessionManager(context!!)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        fragmentIncomeTaxSlabBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_income_tax_slab, container, false)
        fragmentIncomeTaxSlabBinding.fragment = this
        // Arguments are required, so a fragment built without newInstance throws here.
        position = requireArguments().getInt("position")
        payrollCycleList =
            requireArguments().getSerializable("payrollCycleList") as ArrayList<ResultPayrollCycleModel>
        // Same parsing as formatSlabTitle: for "A-xyz to B-12cd" the beacon tag ends "FYxyz-cd"
        // after the trim.
        val year = payrollCycleList[position].displayName!!.split("to")[0].split("-")[1]
        val link = payrollCycleList[position].displayName!!.split("to")[1].split("-")[1].substring(2)
        payrollViewModel.beacon("pay","payroll-incometax-FY${year.trim()}-$link")
        return fragmentIncomeTaxSlabBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        // Sets the panel height to the screen height minus a fixed pixel amount, e.g. 2400 pixels
        // gives 1400.
        fragmentIncomeTaxSlabBinding.slidingPanel.panelHeight = metrics.heightPixels - 1000

        fragmentIncomeTaxSlabBinding.recyclerView.layoutManager =
            LinearLayoutManager(getContext()).also {
                it.orientation = LinearLayoutManager.VERTICAL
            }

        fragmentIncomeTaxSlabBinding.recyclerView3.layoutManager =
            LinearLayoutManager(getContext()).also {
                it.orientation = LinearLayoutManager.VERTICAL
            }

        // Horizontal so the snap helper and pager indicator page through the summary cards.
        fragmentIncomeTaxSlabBinding.recyclerView2.layoutManager =
            LinearLayoutManager(getContext()).also {
                it.orientation = LinearLayoutManager.HORIZONTAL
            }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
    override fun onResume() {
        super.onResume()
        // Refetches on every resume, including the return from the regime chooser, so the slabs
        // reflect any change made there.
        refreshSlabs()
    }
    /**
     * Public because the binding receives this fragment. incomeTaxSlab may be null here if the
     * cycle request has not succeeded.
     */
    fun openTaxRegimeChooser(){
        val taxRegimeIntent  = Intent(context!!, ChooseTaxRegimeActivity::class.java).apply {
            putExtra("incomTaxSlab",incomeTaxSlab)
            putExtra("effectiveFrom", payrollCycleList[position].payrollCycleStartDate)
            putExtra("effectiveTo", payrollCycleList[position].payrollCycleEndDate)
            putExtra("displayName", payrollCycleList[position].displayName)
            putExtra("payrollCycleDurationID", payrollCycleList[position].payrollCycleDurationID)
        }
        startActivityForResult(taxRegimeIntent,requestCode)
        // Called right after launching, so the custom slide animation replaces the default
        // transition.
        requireActivity().overridePendingTransition(R.anim.slide_right_to_left,R.anim.move_to_left)
    }
}
