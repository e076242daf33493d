/*
 * Shows the payroll menu as a vertical list and opens the matching payroll screen when an entry is
 * tapped. onCreate builds the layout, sends a beacon, shows a progress dialog and then subscribes
 * to two LiveData sources from PayrollDashboardViewModel. The first is the menu list, which fills
 * the RecyclerView; the second is the payroll configuration, whose first result is copied into the
 * shared ToggleState. Both handlers close the progress dialog when their data arrives, and an API
 * error with number 15 ends the session through SessionManager. Taps come back through onAction,
 * which maps the entry id to a target activity.
 */
package io.hrms.ixnodor.payroll.view

import com.google.android.material.snackbar.Snackbar
import android.widget.Toast
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter5.DashboardActionListener
import app.adapter5.PayrollDashboardAdapter
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.binding.RecyclerLayoutBinding
import app.enums.RequestStatus
import app.text.AppUtils
import app.text.Resource
import com.afollestad.materialdialogs.MaterialDialog
import io.hrms.ixnodor.R
import payroll.viewmodel.PayrollDashboardViewModel
import payroll2.ApiError
import payroll2.PayrollConfigModel
import payroll2.PayrollDashboardModel
import payroll2.ResultPayrollConfigModel
import session.ToggleState

class PayrollDashboardActivity : AppCompatActivity(), DashboardActionListener {

    private lateinit var binding: RecyclerLayoutBinding
    private lateinit var payrollDashboardAdapter : PayrollDashboardAdapter

    /**
     * Holds the dialog most recently built by showProgress; hideProgress dismisses only that one
     * and does nothing while it is still null.
     */
    private var progressDialog: MaterialDialog? = null
    private fun hideProgress() {
        progressDialog?.dismiss()
    }
    private fun showProgress() {
        progressDialog = MaterialDialog.Builder(this)
            .title(R.string.app_progress_wait)
            .content(R.string.app_progress_load_message)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Assigned in onCreate before any observer is attached, so showError can always reach it.
     */
    private lateinit var doLogout: SessionManager

    private val payrollViewModel: PayrollDashboardViewModel by lazy {
        ViewModelProvider(this)[PayrollDashboardViewModel::class.java]
    }
    private val analyticsViewModel : BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }

    /**
     * Must run after binding and doLogout are set, since both handlers use them; onCreate calls it
     * last.
     */
    private fun observeViewModels() {
        payrollViewModel.getMenuItems().observe(this) {
            handlePayrollList(it!!)
        }
        payrollViewModel.loadPayrollConfig().observe(this) {
            handleResource(it)
        }
    }
    /**
     * Builds a fresh adapter on every emission, passing this activity as the listener that
     * receives onAction, and replaces whatever adapter the list held.
     */
    private fun handlePayrollList(list : ArrayList<PayrollDashboardModel>){
        payrollDashboardAdapter = PayrollDashboardAdapter(list, this)
        binding.recyclerView.adapter = payrollDashboardAdapter
        hideProgress()
    }
    /**
     * LOADING opens the dialog. SUCCESS stores the first config entry, or shows a toast when the
     * result list is empty. ERROR reads the ApiError from the response carried in data.
     */
    private fun handleResource(resource: Resource<PayrollConfigModel>) {
        when (resource.status) {
            RequestStatus.LOADING -> {
                showProgress()
            }
            RequestStatus.SUCCESS -> {
                if(resource.data!!.result!!.size == 0){
                    AppUtils.showToast(this,"Payroll not config", Toast.LENGTH_SHORT)
                }else{
                    storePayrollConfig(resource.data.result!![0])
                }
                hideProgress()
            }
            RequestStatus.ERROR -> {
                hideProgress()
                showError(resource.data!!.error)
            }
        }
    }
    private fun showError(error : ApiError){
        // The number is compared as a string, so only the exact text "15" triggers logout.
        AppUtils.showSnackbar(binding.container,error.message!!,Snackbar.LENGTH_LONG,backgroundColor = ContextCompat.getColor(this,R.color.erroColor))
        // Error number 15 logs the user out
        if(error.number.equals("15"))
        {
            doLogout.logoutAndRedirect()
        }
    }

    /**
     * Copies seven config fields into ToggleState under its own property names, for example isFBP
     * into visible and payrollTypeID into retryCount; these pairs must stay aligned with whatever
     * reads ToggleState.
     */
    private fun storePayrollConfig(result: ResultPayrollConfigModel) {
        ToggleState.apply {
            visible = result.isFBP
            expanded = result.isLWFDeduction
            selected = result.isPTDeduction
            checked = result.isSeparateBusinessEntity
            retryCount = result.payrollTypeID
            pageIndex = result.roundOffTypeID
            sortOrder = result.salaryAssignedTypeID
        }
    }

    /**
     * Each id from 1 to 13 opens one screen. Ids 10 and 11 both open ITDeclarationActivity and
     * differ only in the isDeclaration extra, which is true for 10 and false for 11. Any other id
     * is ignored.
     */
    override fun onAction(payrollDashboardModel: PayrollDashboardModel) {
        when(payrollDashboardModel.id){
            1 -> startActivity(Intent(this@PayrollDashboardActivity,PayPackageActivity::class.java))
            2 -> startActivity(Intent(this@PayrollDashboardActivity, PaySlipActivity::class.java))
            3 -> startActivity(Intent(this@PayrollDashboardActivity,IncomeTaxSlabActivity::class.java))
            4 -> startActivity(Intent(this@PayrollDashboardActivity,SalaryAdvanceActivity::class.java))
            5 -> startActivity(Intent(this@PayrollDashboardActivity,LoanActivity::class.java))
            6 -> startActivity(Intent(this@PayrollDashboardActivity, ExtraPaymentActivity::class.java))
            7 -> startActivity(Intent(this@PayrollDashboardActivity, ExtraDeductionActivity::class.java))
            8 -> startActivity(Intent(this@PayrollDashboardActivity, FlexibleBenefitActivity::class.java))
            9 -> startActivity(Intent(this@PayrollDashboardActivity, Form12BActivity::class.java))
            10 -> {
                val intent = Intent(this@PayrollDashboardActivity, ITDeclarationActivity::class.java).apply {
                    putExtra("isDeclaration", true)
                }
                startActivity(intent)
            }
            11 -> {
                val intent = Intent(this@PayrollDashboardActivity,ITDeclarationActivity::class.java).apply {
                    putExtra("isDeclaration",false)
                }
                startActivity(intent)
            }
            12 -> startActivity(Intent(this@PayrollDashboardActivity, TaxSheetActivity::class.java))

            13 -> startActivity(Intent(this@PayrollDashboardActivity, Form16Activity::class.java))

        }
    }

    /**
     * Treats the up arrow as a back press and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // No toolbar is set here, so this uses the action bar supplied by the theme; the !! throws
        // if the theme provides none.
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        doLogout = SessionManager(this)
        // Sends one beacon with "pay" and "payroll-main" each time the activity is created.
        analyticsViewModel.beacon("pay","payroll-main")
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PayrollDashboardActivity).apply {
                orientation = RecyclerView.VERTICAL
            }
        }
        // The dialog opens before observation starts, so the screen stays covered until the menu
        // list arrives.
        showProgress()
        observeViewModels()
    }
}
