/*
 * Shows one employee loan's details in a sliding panel and links to its log and transaction
 * timeline screens. newInstance puts only the loan id and name into the arguments. onCreateView
 * reads them and sends an analytics beacon. onViewCreated sizes the panel and starts observing the
 * view model's fetch by id. A successful response keeps its first record as selectedLoan and binds
 * its details. The two public open methods pass that record on to their activities.
 */
package app.payroll.ui

import com.google.android.material.snackbar.Snackbar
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
import app.approval2.SessionManager
import app.binding.SlidingPanelBinding7 as SlidingPanelBinding
import app.enums.RequestStatus
import io.hrms.ixnodor.R
import io.hrms.ixnodor.payroll.view.LoanTransactionTimelineActivity
import io.hrms.ixnodor.payroll.view.LoanViewLogsActivity
import com.afollestad.materialdialogs.MaterialDialog
import payroll2.ApiError
import payroll2.Loan
import payroll2.LoanLogsDetails
import payroll2.LoanLogsDetailsModel
import app.beacon2.BeaconViewModel
import app.text.AppUtils
import app.text.Resource
import payroll.viewmodel.LoanViewModel

class LoanFragment : Fragment() {

    private val viewModel by lazy {
        ViewModelProvider(this)[LoanViewModel::class.java]
    }

    private val analytics by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }

    /**
     * Stays -1 until onCreateView reads the argument; Bundle.getInt yields 0 if the key is absent.
     */
    private var empLoanId: Int = -1
    /**
     * Holds the first record of the latest successful response and is null until one arrives; both
     * navigation methods pass it as-is.
     */
    private var selectedLoan: LoanLogsDetails? = null
    private var progressDialog: MaterialDialog? = null
    private var context: Context? = null
    private lateinit var fragmentLoanBinding: SlidingPanelBinding
    private lateinit var doLogout: SessionManager

    companion object Factory {

        /**
         * Only the id and name travel in the arguments; the full loan is fetched again by id.
         */
        fun newInstance(loanData: Loan): LoanFragment {
            val fragment = LoanFragment()
            val bundle = Bundle()
            bundle.putInt("empLoanID", loanData.empLoanID)
            bundle.putString("loanName", loanData.loanName)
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
        doLogout = SessionManager(context!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentLoanBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_loan, container, false)
        // Binds the fragment as the layout's summary variable so layout expressions can reach its
        // public methods.
        fragmentLoanBinding.setSummary(this@LoanFragment)
        empLoanId = requireArguments().getInt("empLoanID")

        // A missing name leaves an empty suffix, giving the beacon "payroll-loan-"; "Home Loan"
        // gives "payroll-loan-Home-Loan".
        val loanName = (requireArguments().getString("loanName") ?: "").replace(" ", "-")

        analytics.beacon("pay", "payroll-loan-$loanName")

        return fragmentLoanBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        var height = displayMetrics.heightPixels
        // The collapsed panel height is the screen height in pixels minus 1000, so a 2400 px
        // display gives 1400.
        fragmentLoanBinding.slidingPanel.panelHeight = height - 1000

        observeLoan()
    }

    private fun observeLoan() {
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed.
        viewModel.getLoanLogsDetails(empLoanId).observe(viewLifecycleOwner, Observer {
            handleResponse(it)
        })
    }

    private fun handleResponse(resource: Resource<LoanLogsDetailsModel>) {
        when(resource.status) {
            RequestStatus.SUCCESS -> {
                dismissDialog()
                // Only the first record of result is used, and an empty list throws
                // IndexOutOfBoundsException.
                selectedLoan = resource.data!!.result!![0]
                fragmentLoanBinding.detail = resource.data.result!![0].loanDetails
            }
            RequestStatus.ERROR -> {
                dismissDialog()
                // Both data and its error must be non-null here, or the !! throws.
                showError(resource.data!!.error!!)
            }
            RequestStatus.LOADING -> {
                showLoading()
            }
        }
    }

    private fun showError(error: ApiError) {
        AppUtils.showSnackbar(
            fragmentLoanBinding.root,
            error.message!!,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(context!!, R.color.red_a1)
        )

        // error number "15" logs the user out
        if (error.number == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    private fun dismissDialog() {
        progressDialog?.dismiss()
    }

    private fun showLoading() {
        progressDialog = MaterialDialog.Builder(context!!)
            .title(R.string.string_please_wait)
            .content(R.string.string_processing)
            .progress(true, 0)
            .show()
    }

    fun openLoanLogs() {
        val intent = Intent(context!!, LoanViewLogsActivity::class.java)
        // selectedLoan is still null if this runs before a successful response.
        intent.putExtra("loadLogsDetails", selectedLoan)
        startActivity(intent)
    }

    fun openLoanTimeline() {
        val intent = Intent(context!!, LoanTransactionTimelineActivity::class.java)
        // Uses the same extra key as openLoanLogs, so both screens read the record the same way.
        intent.putExtra("loadLogsDetails", selectedLoan)
        startActivity(intent)
    }
}
