/*
 * Shows the extra deductions for one payroll cycle as tabs over a pager, with a placeholder when
 * there are none. onCreate wires the toolbar, tabs and pager, then starts observePayrollCycles.
 * handlePayrollCycles fills payrollCycles and sets selectedCycleId, and it calls fetchDeductions
 * for the chosen cycle. handleDeductions then installs a new pager adapter or shows the empty
 * state. The menu's action_menu item opens PayrollCycleDialogFragment over the same payrollCycles
 * list. A pick from that dialog returns through onPayrollCycleSelected, which fetches again only
 * when the cycle id changes.
 */
package io.hrms.ixnodor.payroll.view

import android.widget.Toast
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.approval2.SessionManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import app.text.AppUtils
import app.text.Resource
import app.binding.ContentMainBinding
import app.enums.RequestStatus
import app.payroll.ui.ExtraDeductionFragment
import app.payroll.ui.PayrollCycleDialogFragment
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import payroll2.ApiError
import payroll2.ApiResponse
import payroll2.ExtraDeduction
import payroll2.ExtraDeductionResponse
import payroll2.ResultPayrollCycleModel
import com.google.gson.JsonObject
import session.FormState
import payroll.viewmodel.ExtraDeductionViewModel
import payroll.viewmodel.PayrollDashboardViewModel

class ExtraDeductionActivity : AppCompatActivity(),
      PayrollCycleDialogFragment.OnPayrollCycleSelectedListener {

	private lateinit var binding: ContentMainBinding

	private lateinit var doLogout: SessionManager

	/**
	 * Only the most recent dialog from showLoading is held here, and that is the one hideLoading
	 * dismisses.
	 */
	private var loadingDialog: MaterialDialog? = null

	/**
	 * The lazy delegate creates the ViewModel on first use, which comes after the activity exists.
	 * ViewModelProvider(this) scopes it to this activity.
	 */
	private val deductionViewModel by lazy {
		ViewModelProvider(this).get(ExtraDeductionViewModel::class.java)
	}

	private val payrollCycleViewModel by lazy {
		ViewModelProvider(this).get(PayrollDashboardViewModel::class.java)
	}

	private val payrollCycles = ArrayList<ResultPayrollCycleModel>()
	/**
	 * -1 means no cycle has been chosen yet. onPayrollCycleSelected compares against this value to
	 * skip refetching the current cycle.
	 */
	private var selectedCycleId = -1

	/**
	 * Builds one page per ExtraDeduction, titled by deductionName. The
	 * RESUME_ONLY_CURRENT_FRAGMENT behaviour lets only the visible page's fragment reach RESUMED.
	 */
	inner class DeductionPagerAdapter(
		private val fragmentManager: FragmentManager,
		private val data: ArrayList<ExtraDeduction>
	) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

		override fun getCount(): Int {
			return data.size
		}

		override fun getPageTitle(position: Int): CharSequence? {
			return data[position].deductionName
		}

		override fun getItem(position: Int): Fragment {
			return ExtraDeductionFragment.newInstance(data[position])
		}
	}

	private fun hideLoading() {
		loadingDialog?.dismiss()
	}

	private fun showLoading() {
		loadingDialog = MaterialDialog.Builder(this)
			.title(R.string.please_wait)
			.content(R.string.fetching_data)
			.cancelable(false)
			.progress(true, 0)
			.show()
	}

	/**
	 * Hides the tabs and pager and shows the tabBinding placeholder with fixed texts.
	 */
	private fun showEmptyState() {
		binding.tabs.visibility = View.GONE
		binding.viewPager.visibility = View.GONE

		binding.tabBinding.container.visibility = View.VISIBLE
		binding.tabBinding.imageView.setImageDrawable(
			ContextCompat.getDrawable(
				this,
				R.drawable.ic_checklist
			)
		)
		binding.tabBinding.titleView.text = "No extra deductions have been assigned!"
		binding.tabBinding.subtitleView.text =
			"Once assigned, extra deductions will be displayed here."
	}

	private fun showContent() {
		binding.tabs.visibility = View.VISIBLE
		binding.viewPager.visibility = View.VISIBLE

		binding.tabBinding.container.visibility = View.GONE
	}

	/**
	 * disbursementmonthid is sent as an explicit JSON null rather than left out. The cycle's start
	 * and end dates bound the request.
	 */
	private fun buildDeductionRequest(payrollCycle: ResultPayrollCycleModel) = JsonObject().apply {
		addProperty("effectivefrom", payrollCycle.payrollCycleStartDate)
		addProperty("effectiveto", payrollCycle.payrollCycleEndDate)
		add("disbursementmonthid", null)
		addProperty("employeeid", FormState.employeeName)
	}

	private fun observePayrollCycles() {
		payrollCycleViewModel.loadPayrollCycle().observe(this, this::handlePayrollCycles)
	}

	/**
	 * A null data or result on SUCCESS throws at the !! calls. An empty cycle list only raises a
	 * toast, and nothing is fetched.
	 */
	private fun handlePayrollCycles(resource: Resource<ApiResponse>) {
		when (resource.status) {
			RequestStatus.LOADING -> showLoading()
			RequestStatus.SUCCESS -> {
				hideLoading()

				val payrollCycleResponse = resource.data!!
				val cycles = payrollCycleResponse.result!!

				if (cycles.size == 0) {
					AppUtils.showToast(this, "Payroll cycle not assigned", Toast.LENGTH_SHORT)
				} else {
					var selectedCycle: ResultPayrollCycleModel? = null
					for (cycle in cycles) {
						// Type 2 cycles are marked selected and fetched. Type 1 cycles are only
						// listed. Any other type is left out of payrollCycles. With several type 2
						// cycles, only the last is selected, fetched and kept in selectedCycleId.
						when (cycle.payrollCycleTypeID) {
							2 -> {
								// Clearing the previous pick keeps at most one listed cycle
								// flagged. For cycles [A type 2, B type 1, C type 2], A is flagged
								// and then cleared, C stays flagged, and payrollCycles becomes [A,
								// B, C].
								selectedCycle?.isSelected = false
								cycle.isSelected = true
								selectedCycleId = cycle.payrollCycleDurationID

								selectedCycle = cycle
								payrollCycles.add(cycle)
							}
							1 -> {
								payrollCycles.add(cycle)
							}
						}
					}
					// With no type 2 cycle, nothing is fetched until the user picks a cycle from
					// the menu.
					selectedCycle?.let { fetchDeductions(it) }
				}
			}
			RequestStatus.ERROR -> {
				hideLoading()
				// An ERROR resource must still carry data, because the error is read from it.
				showError(resource.data!!.error)
			}
			else -> {}
		}
	}

	/**
	 * Each call observes a new LiveData from getExtraDeduction for the given cycle, and its
	 * results go to handleDeductions.
	 */
	private fun fetchDeductions(payrollCycle: ResultPayrollCycleModel) {
		deductionViewModel.getExtraDeduction(buildDeductionRequest(payrollCycle))
			.observe(this, this::handleDeductions)
	}

	private fun handleDeductions(resource: Resource<ExtraDeductionResponse>) {
		when (resource.status) {
			RequestStatus.LOADING -> showLoading()
			RequestStatus.SUCCESS -> {
				hideLoading()
				val result = resource.data!!.result!!
				if (result.isEmpty()) {
					showEmptyState()
				} else {
					showContent()

					// The old pages are cleared before a new adapter replaces the previous cycle's
					// deductions.
					binding.viewPager.removeAllViews()
					binding.viewPager.invalidate()

					val adapter = DeductionPagerAdapter(
						supportFragmentManager,
						resource.data!!.result!!
					)
					binding.viewPager.adapter = adapter
				}
			}
			RequestStatus.ERROR -> {
				hideLoading()
				showError(resource.data!!.error)
			}
			else -> {}
		}
	}

	/**
	 * A null message throws at the !! call. The snackbar is anchored to binding.container.
	 */
	private fun showError(error: ApiError) {
		AppUtils.showSnackbar(
			binding.container,
			error.message!!,
			Snackbar.LENGTH_LONG,
			ContextCompat.getColor(this, R.color.network_failure)
		)

		// Error number 15 logs the user out
		if (error.number == "15") {
			doLogout.logoutAndRedirect()
		}
	}

	/**
	 * Picking the current cycle again does nothing. Otherwise the flags are rewritten in place, so
	 * the next dialog sees the new choice. For example, with 7 selected, choosing 9 flags only 9,
	 * stores 9 and fetches.
	 */
	override fun onPayrollCycleSelected(payrollCycleModel: ResultPayrollCycleModel) {
		if (selectedCycleId != payrollCycleModel.payrollCycleDurationID) {
			for (payrollCycle in payrollCycles) {
				payrollCycle.isSelected =
					payrollCycle.payrollCycleDurationID == payrollCycleModel.payrollCycleDurationID
			}

			selectedCycleId = payrollCycleModel.payrollCycleDurationID
			fetchDeductions(payrollCycleModel)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// binding and doLogout are lateinit. They are assigned before observePayrollCycles so that
		// the handlers and showError can use them.
		binding = ContentMainBinding.inflate(layoutInflater)
		setContentView(binding.rootView)

		doLogout = SessionManager(this)

		setSupportActionBar(binding.toolbar)
		// The !! relies on the toolbar having just been set as the action bar.
		supportActionBar!!.setDisplayHomeAsUpEnabled(true)

		binding.tabs.setupWithViewPager(binding.viewPager)
		binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
		binding.tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
		binding.viewPager.setPagingEnabled(false)

		observePayrollCycles()
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.menu_payroll, menu)
		// ITDeclarationActivity's payroll-cycle item; this screen's own is action_menu.
		menu?.findItem(R.id.action_payroll_cycle)?.isVisible = false
		// Returning true makes the inflated menu show.
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> onBackPressed()
			R.id.action_menu -> {
				// The dialog receives the shared payrollCycles list with its current isSelected
				// flags.
				PayrollCycleDialogFragment.newInstance(payrollCycles)
					.show(supportFragmentManager, "Payroll Cycle")
			}
		}
		// true is returned for every item, including ones not handled above.
		return true
	}
}
