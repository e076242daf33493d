/*
 * Shows the user's pay package history as one tab per entry, each tab holding a PayPackageFragment
 * built from that entry. onCreate links the tab strip and pager in both directions, then observes
 * the view model's salary-changes LiveData. Every emitted Resource goes through
 * handlePayPackageState, which shows a blocking progress dialog, an empty-state panel, the tabs or
 * an error snackbar. On each success a new pager adapter is built from the result list, and some
 * errors end the session through SessionManager.
 */
package io.hrms.ixnodor.payroll.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.approval2.SessionManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener
import com.google.android.material.tabs.TabLayout.ViewPagerOnTabSelectedListener
import app.binding.MainTabsBinding2
import app.enums.RequestStatus
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import payroll2.ApiError
import payroll2.ResultSalaryChangesDateModel
import payroll2.SalaryChangesDateModel
import app.payroll.ui.PayPackageFragment
import app.text.AppUtils
import app.text.Resource
import payroll.viewmodel.PayPackageViewModel
import java.util.ArrayList

class PayPackageActivity : AppCompatActivity() {
    private lateinit var binding: MainTabsBinding2
    /**
     * Created on first access in onCreate; ViewModelProvider(this) scopes it to this activity, so
     * it outlives configuration changes.
     */
    private val payPackageViewModel: PayPackageViewModel by lazy {
        ViewModelProvider(this).get(PayPackageViewModel::class.java)
    }
    private lateinit var doLogout: SessionManager
    /**
     * Null until the first LOADING state; keeps the shown dialog so a later SUCCESS or ERROR can
     * dismiss it.
     */
    private var loadingDialog: MaterialDialog? = null

    private fun dismissLoadingDialog() {
        loadingDialog?.let { loadingDialog?.dismiss() }
    }

    /**
     * Builds a non-cancelable indeterminate progress dialog and stores it, replacing the earlier
     * reference.
     */
    private fun showLoadingDialog() {
        loadingDialog = MaterialDialog.Builder(this)
            .title(R.string.toolbar_title_leave)
            .content(R.string.message_loading)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Treats the toolbar's up arrow as a back press and returns true to mark the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainTabsBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_black_24dp)
        doLogout = SessionManager(this)
        setSupportActionBar(binding.toolbar)

        // Besides setupWithViewPager, explicit listeners are added each way so the selected tab
        // and the current page stay in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(ViewPagerOnTabSelectedListener(binding.viewPager))

        // With the activity as lifecycle owner, states arrive only while it is started, and the
        // observer is removed on destroy.
        payPackageViewModel.getSalaryChangesDate().observe(this, Observer {
            handlePayPackageState(it)
        })

        binding.viewPager.setPagingEnabled(false)
    }

    private fun showEmptyState() {
        binding.tabLayout.visibility = View.GONE
        binding.viewPager.visibility = View.GONE

        binding.toolbarSection.emptyStateView.visibility = View.VISIBLE
        binding.toolbarSection.emptyStateImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.group_21))

        binding.toolbarSection.emptyStateTitle.text = "There is no pay package assigned yet!"
        binding.toolbarSection.emptyStateMessage.text = "View your pay package details once it has been assigned."
    }

    private fun showContent() {
        binding.tabLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE

        binding.toolbarSection.emptyStateView.visibility = View.GONE
    }

    /**
     * SUCCESS with an empty result hides tabs and pager behind the empty-state panel; otherwise
     * the content is shown and a fresh adapter is set, so three result entries give three tabs.
     */
    private fun handlePayPackageState(payPackage: Resource<SalaryChangesDateModel>) {
        when (payPackage.status) {
            RequestStatus.LOADING -> {
                showLoadingDialog()
            }

            RequestStatus.SUCCESS -> {
                dismissLoadingDialog()
                // The non-null assertion requires a SUCCESS Resource to carry data; null data
                // throws here.
                if(payPackage.data!!.result.isEmpty()) {
                    //Show empty state
                    showEmptyState()
                } else {
                    showContent()
                    val pagerAdapter = PayPackagePagerAdapter(supportFragmentManager, payPackage.data.result)
                    binding.viewPager.adapter = pagerAdapter
                }
            }


            RequestStatus.ERROR -> {
                dismissLoadingDialog()
                // The error is read from the data payload, so an ERROR Resource must still carry
                // data or this throws.
                showError(payPackage.data!!.error)
            }

            else -> {

            }
        }
    }

    /**
     * Shows the API message in a long snackbar with a red color; a null message throws on the
     * assertion.
     */
    private fun showError(error: ApiError) {
        AppUtils.showSnackbar(binding.container, error.message!!, Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.colorBadgeRed))

        // The number is compared as the string "15"; on a match SessionManager logs the user out
        // and redirects.
        if (error.number == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible fragment; the adapter keeps
     * fragments in the FragmentManager rather than destroying them.
     */
    inner class PayPackagePagerAdapter(private val fragmentManager: FragmentManager, private val data: ArrayList<ResultSalaryChangesDateModel>) :
        FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return data.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Tab titles come from each entry's effectiveFrom, formatted by
            // AppUtils.formatMonthYear.
            return AppUtils.formatMonthYear(data[position].effectiveFrom)
        }

        override fun getItem(position: Int): Fragment {
            return PayPackageFragment.newInstance(data[position])
        }
    }
}
