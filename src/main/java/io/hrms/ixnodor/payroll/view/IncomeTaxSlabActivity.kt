/*
 * Shows an employee's payroll cycles as tax-slab tabs, or an empty state when no cycle comes back.
 * onCreate inflates the layout, links the toolbar, tabs and pager, and only then subscribes to
 * viewModel.loadPayrollCycle(). Every emission goes to handleState, which drives the progress
 * dialog and, on success, fills the shared slabs list and builds the pager from it. On failure,
 * showError shows a snackbar and may end the session through doLogout. SlabPagerAdapter makes one
 * IncomeTaxSlabFragment per cycle and builds each tab title from the cycle's displayName.
 */
package io.hrms.ixnodor.payroll.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import app.binding.TabPagerBinding
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import payroll2.ApiError
import payroll2.ApiResponse
import payroll2.ResultPayrollCycleModel
import app.approval2.SessionManager
import app.enums.RequestStatus
import app.payroll.ui.IncomeTaxSlabFragment
import app.text.AppUtils
import app.text.Resource
import payroll.viewmodel.PayrollDashboardViewModel

class IncomeTaxSlabActivity : AppCompatActivity() {
    /*
         Declaring global properties
      */
    private lateinit var binding: TabPagerBinding
    /**
     * Lazy, so the provider is first asked inside observeViewModel, when onCreate has already
     * attached the activity.
     */
    private val viewModel: PayrollDashboardViewModel by lazy {
        ViewModelProvider(this)[PayrollDashboardViewModel::class.java]
    }
    /**
     * Filled only by the SUCCESS branch of handleState and passed to setupViewPager, which reads
     * it without changing it.
     */
    private val slabs = ArrayList<ResultPayrollCycleModel>()
    private lateinit var doLogout: SessionManager
    private var progressDialog: MaterialDialog? = null

    /*
         Hides the progress dialog
      */
    private fun hideProgress() {
        // Does nothing if no dialog was ever shown; the reference stays set after dismissing.
        progressDialog?.let {
            it.dismiss()
        }
    }

    /*
        Shows the progress dialog
     */
    private fun showProgress() {
        // Each LOADING emission builds a new dialog and replaces the reference. The dialog can't
        // be cancelled and its progress is indeterminate, so only hideProgress in the SUCCESS or
        // ERROR branch closes it.
        progressDialog = MaterialDialog.Builder(this)
            .title(R.string.material_dialog_loading_title)
            .content(R.string.material_dialog_loading_message)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /*
        Shows empty state when employee's salary structure isn't found
     */
    private fun showNoSalaryStructure() {
        binding.tabs.visibility = View.GONE
        binding.pager.visibility = View.GONE
        binding.tabContent.emptyState.visibility = View.VISIBLE

        binding.tabContent.emptyIcon.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.no_tax_slab)
        )
        binding.tabContent.emptyTitle.text = "No salary structure assigned!"
        binding.tabContent.emptyMessage.text = "View your applicable tax slabs once a salary structure has been assigned."
    }

    /*
       Shows the tabs and pager and hides the empty state layout
    */
    private fun showSlabContent() {
        binding.tabs.visibility = View.VISIBLE
        binding.pager.visibility = View.VISIBLE
        binding.tabContent.emptyState.visibility = View.GONE
    }

    /*
       Set up observers
    */
    private fun observeViewModel() {
        viewModel.loadPayrollCycle().observe(this) { handleState(it) }
    }

    /*
        Responsible for handling all possible states of a request and updating the UX accordingly
     */
    private fun handleState(resource: Resource<ApiResponse>) {
        when (resource.status) {
            RequestStatus.LOADING -> showProgress()

            RequestStatus.SUCCESS -> {
                hideProgress()
                val response = resource.data!!
                // A null or empty result list goes to the else branch with the empty state, so the
                // !! below can't fail.
                if (response.result.isNullOrEmpty().not()) {
                    showSlabContent()

                    for (cycle in response.result!!) {
                        // Type 2 is preselected, type 3 is left out of the tabs
                        if (cycle.payrollCycleTypeID == 2) {
                            cycle.isSelected = true
                        }
                        // The selection flag is set before this check, so a type 2 cycle is both
                        // marked and kept. For example, type IDs 1, 2, 3 leave slabs holding the
                        // cycles of type 1 and 2, with type 2 selected.
                        if (cycle.payrollCycleTypeID != 3) {
                            slabs.add(cycle)
                        }
                    }

                    setupViewPager(slabs)
                } else {
                    AppUtils.showToast(this, "Payroll cycle not assigned", Toast.LENGTH_SHORT)
                    showNoSalaryStructure()
                }
            }
            RequestStatus.ERROR -> {
                hideProgress()
                // Errors arrive inside data rather than alongside it, so data must be non-null
                // here as well.
                val response = resource.data!!
                showError(response.error)
            }
            else -> {}
        }
    }

    /*
        Responsible for updating UX when a request fails; error "15" logs the user out
     */
    private fun showError(error: ApiError) {
        AppUtils.showSnackbar(
            binding.contentFrame,
            error.message!!,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.red_400)
        )

        // The code is compared as a string, so only the exact text "15" leads to logout.
        if (error.number == "15") doLogout.logoutAndRedirect()
    }

    /*
        Sets up the view pager with all available tax slabs
    */
    private fun setupViewPager(list: ArrayList<ResultPayrollCycleModel>) {
        // Clears any pages already in the pager before a new adapter is set.
        binding.pager.removeAllViews()
        binding.pager.invalidate()

        val data = ArrayList<ResultPayrollCycleModel>()

        // The pager gets a reversed copy and slabs keeps its order. Slabs [A, B, C] become pages
        // C, B, A.
        list.reversed().forEach {
            data.add(it)
        }

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the page on screen reaches the resumed
        // state.
        val adapter = SlabPagerAdapter(supportFragmentManager, data)
        binding.pager.adapter = adapter

    }

    /*
        Handles the toolbar's up navigation
   */
    override fun onSupportNavigateUp(): Boolean {
        // Returning true marks the up action as handled.
        onBackPressed()
        return true
    }

    /*
        Activity's onCreate callback
    */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TabPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before observeViewModel below, because showError uses this lateinit field when
        // an error is emitted.
        doLogout = SessionManager(this)

        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(
                this@IncomeTaxSlabActivity,
                R.drawable.ic_back_arrow_bg_transparent
            )
            setSupportActionBar(this)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        binding.tabs.apply {
            // Tab labels come from the adapter's getPageTitle once an adapter is set.
            setupWithViewPager(binding.pager)
        }

        // This listener and the one added below keep the tabs and the pager in step in both
        // directions.
        binding.pager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabs
            )
        )

        binding.tabs.apply {
            addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.pager))
        }

        observeViewModel()

        binding.pager.setPagingEnabled(false)
    }

    /*
        Inner class responsible for setting up the view pager's fragments
     */
    inner class SlabPagerAdapter(
        private val fragmentManager: FragmentManager,
        private val items: ArrayList<ResultPayrollCycleModel>
    ) : FragmentStatePagerAdapter(
        fragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        override fun getCount(): Int {
            return items.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // displayName must contain "to", and each half must contain a "-", or the indexing
            // throws. For example, "Q-1111 to R-2222" gives a start of "1111 " (with its space)
            // and an end of "2222" cut to "22", so the title is "FY 1111 - 22".
            val startYear = items[position].displayName!!.split("to")[0].split("-")[1]
            val endYear = (items[position].displayName!!.split("to")[1].split("-")[1]).substring(2)
            return "FY $startYear- $endYear"
        }

        override fun getItem(position: Int): Fragment {
            // The fragment gets the whole reversed list and its position, and picks its own cycle
            // from them.
            return IncomeTaxSlabFragment.newInstance(items, position)
        }
    }
}
