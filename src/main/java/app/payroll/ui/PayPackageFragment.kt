/*
 * Shows one salary record in a fragment. newInstance puts the salary ID and effective date into
 * the arguments, and onCreate logs an analytics beacon built from that date. onViewCreated sets up
 * the income, deduction and CTC summary lists, then observes the view model. Each LOADING, SUCCESS
 * or ERROR result goes to handleResult, which shows or dismisses a progress dialog, refills the
 * two component lists, rebuilds the summary carousel or shows a snackbar. The component adapters
 * wrap the same list objects that handleResult refills, so those lists are changed in place rather
 * than replaced.
 */
package app.payroll.ui

import com.google.android.material.snackbar.Snackbar
import io.hrms.ixnodor.R
import app.adapter5.CtcSummaryAdapter
import app.adapter5.PayPackageComponentAdapter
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
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import app.beacon2.BeaconViewModel
import app.binding.SlidingPanelBinding
import app.enums.RequestStatus
import com.afollestad.materialdialogs.MaterialDialog
import payroll2.ApiError
import payroll2.IncomeDeductionComponent
import payroll2.ResultSalaryChangesDateModel
import payroll2.ResultSalaryDetails
import payroll2.SalaryDetailsResponse
import app.approval2.SessionManager
import app.text.AppUtils
import app.text.Resource
import payroll.viewmodel.PayPackageViewModel

/**
* Fragment for
* 1. showing salary details
* 2. CTC Summary
 */
class PayPackageFragment : Fragment() {

  /**
   * Assigned in onCreateView, so any access before the view is inflated throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var fragmentPayPackageBinding: SlidingPanelBinding
  private lateinit var incomeComponentAdapter: PayPackageComponentAdapter
  private lateinit var deductionComponentAdapter: PayPackageComponentAdapter
  private lateinit var payPackageAdapter: CtcSummaryAdapter
  /**
   * Each showLoading call overwrites this field, so hideLoading only dismisses the most recently
   * shown dialog.
   */
  private var loadingDialog: MaterialDialog? = null
  /**
   * Built in onCreate from the attached context and used by showError to log the user out.
   */
  private lateinit var doLogout: SessionManager
  /**
   * Set in onAttach; showLoading and showError read it with !! and throw if it is still null.
   */
  private var context: Context? = null

  /**
   * handleResult appends to these lists and then calls notifyDataSetChanged() on the adapters built from them.
   */
  private var incomeItems = java.util.ArrayList<IncomeDeductionComponent>()
  private var deductionItems = java.util.ArrayList<IncomeDeductionComponent>()

  companion object {
    fun newInstance(model: ResultSalaryChangesDateModel): PayPackageFragment {
      return PayPackageFragment().apply {
        val bundle = Bundle()
        // These keys must match those read in observePayPackage and onCreate.
        bundle.putInt("employeeSalaryID", model.employeeSalaryID)
        bundle.putString("effectiveFrom", model.effectiveFrom)
        arguments = bundle
      }
    }
  }

  /** Source of the salary details */
  private val payViewModel: PayPackageViewModel by lazy {
    // Scoped to this fragment, so the same view model instance is returned for as long as the
    // fragment's ViewModelStore lives.
    ViewModelProvider(this).get(PayPackageViewModel::class.java)
  }

  private val analytics: BeaconViewModel by lazy {
    ViewModelProvider(this).get(BeaconViewModel::class.java)
  }

  /**
   * Deductions go into firstList, while income goes into secondList.
   */
  private fun setupDeductionList() {
    val layoutManager = LinearLayoutManager(activity)
    layoutManager.orientation = RecyclerView.VERTICAL
    fragmentPayPackageBinding.firstList.layoutManager = layoutManager
    deductionComponentAdapter = PayPackageComponentAdapter(deductionItems)
    fragmentPayPackageBinding.firstList.adapter = deductionComponentAdapter
  }

  private fun setupIncomeList() {
    val layoutManager = LinearLayoutManager(activity)
    layoutManager.orientation = RecyclerView.VERTICAL
    fragmentPayPackageBinding.secondList.layoutManager = layoutManager
    incomeComponentAdapter = PayPackageComponentAdapter(incomeItems)
    fragmentPayPackageBinding.secondList.adapter = incomeComponentAdapter
  }

  /**
   * Runs on every SUCCESS and builds a fresh summary adapter from that result. The horizontal
   * layout manager it relies on is set once in onViewCreated.
   */
  private fun setupPayPackage(salary: ResultSalaryDetails) {
    payPackageAdapter = CtcSummaryAdapter(salary)
    fragmentPayPackageBinding.thirdList.adapter = payPackageAdapter

    val snapHelper: SnapHelper = LinearSnapHelper()
    snapHelper.attachToRecyclerView(fragmentPayPackageBinding.thirdList)

    // Keeps the page indicator in step with the horizontal summary list.
    fragmentPayPackageBinding.pagerIndicator.attachToRecyclerView(fragmentPayPackageBinding.thirdList)
  }

  private fun observePayPackage() {
    // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and added
    // again when it is recreated. A missing ID argument reads as 0.
    payViewModel.getSalaryDetails(requireArguments().getInt("employeeSalaryID"))
      .observe(viewLifecycleOwner) { handleResult(it) }
  }

  /**
   * Any other status value falls to the else branch and is ignored.
   */
  private fun handleResult(result: Resource<SalaryDetailsResponse>) = when (result.status) {
    RequestStatus.LOADING -> showLoading()
    RequestStatus.SUCCESS -> {
      // Only the first salary entry is shown. An empty result list throws
      // IndexOutOfBoundsException, and a null data or component list throws NullPointerException.
      val salary = result.data!!.result[0]
      fragmentPayPackageBinding.viewModel = salary
      // Rows are replaced, so every SUCCESS delivered shows only its own components.
      incomeItems.clear()
      incomeItems.addAll(salary.salaryProration.income!!)
      incomeComponentAdapter.notifyDataSetChanged()
      deductionItems.clear()
      deductionItems.addAll(salary.salaryProration.deduction!!)
      deductionComponentAdapter.notifyDataSetChanged()
      setupPayPackage(salary)
      hideLoading()
    }
    RequestStatus.ERROR -> {
      hideLoading()
      // On an error, the error details are read from the response body in data, so data must not
      // be null here.
      showError(result.data!!.error)
    }
    else -> Unit
  }


  private fun showError(apiError: ApiError) {
    AppUtils.showSnackbar(
      fragmentPayPackageBinding.contentLayout, apiError.message!!, Snackbar.LENGTH_LONG,
      ContextCompat.getColor(context!!, R.color.colorError)
    )

    // error number 15 logs the user out
    if (apiError.number == "15") {
      // Runs after the snackbar has been queued, so the message is shown before the logout starts.
      doLogout.logoutAndRedirect()
    }
  }

  /** Stop the loading dialog */
  private fun hideLoading() {
    loadingDialog?.dismiss()
  }

  /** Start the loading dialog */
  private fun showLoading() {
    // progress(true, 0) makes the dialog indeterminate, so it shows no percentage.
    loadingDialog = MaterialDialog.Builder(context!!)
      .title(R.string.pleaseWait)
      .content(R.string.loading)
      .progress(true, 0)
      .show()
  }

  /**
   * This runs before onCreate, so the stored context is set by the time onCreate, showLoading and
   * showError read it.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    this.context = context
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    doLogout = SessionManager(context!!)

    val argumentDate = requireArguments().getString("effectiveFrom") ?: ""
    val monthYear = AppUtils.formatMonthYear(argumentDate)
    // Spaces in the formatted month-year are replaced by hyphens, so the beacon label has no
    // spaces.
    val monthFormatted = monthYear.replace(" ", "-")

    analytics.beacon("pay", "payroll-package-$monthFormatted")
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    fragmentPayPackageBinding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_pay_package,
      container,
      false
    )
    return fragmentPayPackageBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // panel height follows the screen height
    val metrics = DisplayMetrics()
    requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
    // The panel height is the screen height in pixels minus 1000. For example, a 2400 px tall
    // screen gives a 1400 px panel.
    fragmentPayPackageBinding.slidingPanel.setPanelHeight(metrics.heightPixels - 1000)

    // Both adapters must exist before observePayPackage, because handleResult calls notifyDataSetChanged() on them.
    setupIncomeList()
    setupDeductionList()

    // The summary carousel scrolls horizontally. Its adapter is only attached later, when
    // handleResult calls setupPayPackage.
    val layoutManager = LinearLayoutManager(activity)
    layoutManager.orientation = RecyclerView.HORIZONTAL
    fragmentPayPackageBinding.thirdList.layoutManager = layoutManager
    observePayPackage()
  }
}
