/*
 * Loads the employee's assets and shows them in two tabs, physical and digital. onCreate sets up
 * the toolbar, reads the intent extras, starts observing viewModel.assetsLiveData and then
 * requests the assets. Each Resource update drives the loading dialog, and on success it fills
 * assetsList and builds the pager. The pager's adapter then filters that shared list by
 * assetsTypeId for each tab. Errors appear as a red snackbar, and some error numbers also end the
 * session through SessionManager.
 */
package io.hrms.ixnodor.hris.profile.assets

import com.google.android.material.snackbar.Snackbar
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.approval2.SessionManager
import app.assets.AssetsDetailsModel as AssetDetailsModel
import app.assets.AssetsModel
import app.assets.AssetsViewModel
import app.contact.model.EmployeeProfilePrivacyModel
import app.enums.RequestStatus
import app.text.AppUtils
import app.text.Resource
import com.google.android.material.tabs.TabLayout
import app.binding.TabbedActivityBinding
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import payroll2.ApiError
import session.FormState

class AssetsActivity : AppCompatActivity() {

    /**
     * This SessionManager is used only to log out and redirect when the server reports an error
     * that ends the session.
     */
    private lateinit var doLogout: SessionManager
    private val viewModel: AssetsViewModel by lazy { ViewModelProvider(this).get(AssetsViewModel::class.java) }
    /**
     * Stays null until the first LOADING state, so hideLoading does nothing before then.
     */
    private var loadingDialog: MaterialDialog? = null
    private var privacyList = ArrayList<EmployeeProfilePrivacyModel>()
    private lateinit var binding: TabbedActivityBinding
    private var employeeId = -1
    private var pagerAdapter: AssetsPagerAdapter? = null
    /**
     * AssetsPagerAdapter reads this list when it creates each tab's fragment, so the list must be
     * filled before setupViewPager runs.
     */
    private val assetsList = ArrayList<AssetDetailsModel>()


    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    private fun showLoading() {
        loadingDialog = MaterialDialog.Builder(this)
            .title(R.string.cancel)
            .content(R.string.lbl_please_wait)
            .progress(true, 0)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabbedActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doLogout = SessionManager(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material))
        setSupportActionBar(toolbar)
        readIntentExtras()
        observeAssets()
        viewModel.getAssets(FormState.employeeName, "50", "0")

    }


    private fun readIntentExtras() {
        employeeId = intent.getIntExtra("employeeid", -1)
        // The cast throws if "empprivacyList" is absent, so callers must always pass this list.
        privacyList = intent.getParcelableArrayListExtra<EmployeeProfilePrivacyModel>("empprivacyList") as ArrayList<EmployeeProfilePrivacyModel>
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun observeAssets() {
        viewModel.assetsLiveData.observe(this, Observer { onAssetsChanged(it) })
    }

    private fun onAssetsChanged(it: Resource<AssetsModel>) {
        handleAssetsState(it)
    }

    private fun handleAssetsState(it: Resource<AssetsModel>) {
        // Each status maps to one UI action: LOADING opens the dialog, and SUCCESS or ERROR
        // dismiss it and then show either the content or the error.
        when (it.status) {
            RequestStatus.LOADING -> showLoading()

            RequestStatus.SUCCESS -> {
                hideLoading()
                // A success with no data, or with no asset details, only dismisses the dialog and
                // leaves the pager unset.
                if (it.data != null)
                    if (it.data.assetsDetailsModel != null) {
                        assetsList.addAll(it.data.assetsDetailsModel)
                        setupViewPager()
                    }
            }

            RequestStatus.ERROR -> {
                hideLoading()
                // ERROR states are expected to carry their ApiError inside data, and a null data
                // or a null error throws here.
                showError(it.data!!.error!!)
            }
        }

    }

    private fun showError(error: ApiError) {
        // The error message must be non-null, because !! throws before the snackbar is shown.
        AppUtils.showSnackbar(binding.contentLayout, error.message!!, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.red))
        // Error number "15" ends the session
        if (error.number == "15") doLogout.logoutAndRedirect()

    }

    /**
     * Attaches a new adapter to the ViewPager and links the tabs to it in both directions, so
     * swiping changes the selected tab and tapping a tab changes the page.
     */
    fun setupViewPager() {

        pagerAdapter = AssetsPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        binding.tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
    }

    /**
     * With this behavior, only the fragment of the visible page is moved to RESUMED, and the
     * neighbouring page's fragment stays at STARTED.
     */
    inner class AssetsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Position 0 holds assetsTypeId 1 and every other position holds type 2, which matches the
         * titles below. Example: type ids [1, 2, 1] put two items on page 0 and one on page 1.
         * Items of any other type appear on neither tab.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    val courseList = assetsList.filter { it.assetsTypeId == 1 }
                    AssetsFragment.newInstance(ArrayList(courseList))
                }
                else -> {
                    val courseList = assetsList.filter { it.assetsTypeId == 2 }
                    AssetsFragment.newInstance(ArrayList(courseList))
                }
            }
        }

        override fun getCount(): Int {
            // The count is fixed at two pages, and getPageTitle returns null for any position past
            // 1.
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> "Physical Assets"
                1 -> "Digital Assets"

                else -> null
            }
        }
    }
}
