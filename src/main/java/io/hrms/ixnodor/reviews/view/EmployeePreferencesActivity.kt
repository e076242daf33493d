/*
 * Shows an employee's preferences as one tab per participant type, or an empty-state panel when
 * there are none. onCreate inflates the tab layout with the empty-state layout attached inside its
 * root, then sets up the toolbar and links the tabs to the pager. It calls observeViewModel last.
 * That method asks EmployeeReviewViewModel for preferences with a fixed period list and reacts to
 * each status of the returned LiveData. LOADING shows a blocking progress dialog, SUCCESS installs
 * a new PreferencesPagerAdapter or the empty state, and ERROR shows a snackbar. The ERROR path
 * uses doLogout and binding, so both are assigned before observing starts.
 */
package io.hrms.ixnodor.reviews.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import payroll2.ApiError
import app.binding.EmptyStateBinding2
import app.binding.MainTabsBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import app.enums.RequestStatus
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import app.question.EmployeePreferencesResultModel
import preference.PreferenceListFragment
import app.review.EmployeePreferencesRequest
import app.approval2.SessionManager
import app.text.AppUtils
import app.reviews.viewmodel.EmployeeReviewViewModel

class EmployeePreferencesActivity : AppCompatActivity() {
    private lateinit var doLogout: SessionManager
    private lateinit var binding: MainTabsBinding
    private lateinit var binding1: EmptyStateBinding2
    /**
     * Created on first access through ViewModelProvider, so the instance is scoped to this
     * activity and survives configuration changes.
     */
    private val viewModel: EmployeeReviewViewModel by lazy {
        ViewModelProvider(this).get(EmployeeReviewViewModel::class.java)
    }
    /**
     * Holds the most recently shown progress dialog and stays null until the first LOADING status
     * arrives.
     */
    private var loadingDialog: MaterialDialog? = null
    private fun dismissLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog!!.dismiss()
    }

    private fun showLoadingDialog() {
        // cancelable(false) stops the user from dismissing the dialog, so it stays on screen until
        // the SUCCESS or ERROR branch calls dismissLoadingDialog.
        loadingDialog = MaterialDialog.Builder(this)
            .title(R.string.progress_wait)
            .content(R.string.created_multi_progress_draft)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    private fun showEmptyState() {
        binding.tabLayout.visibility = View.GONE
        binding.viewPager.visibility = View.GONE

        binding1.emptyStateLayout.visibility = View.VISIBLE
        binding1.emptyStateImage.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.content
            )
        )
        binding1.emptyStateTitle.text = "No preferences have been assigned!"
        binding1.emptyStateMessage.text = "Once assigned, preferences will be displayed here."
    }

    private fun createRatingsRequest(): EmployeePreferencesRequest {
        // Counts 1 through 5 inclusive, giving the period list [1, 2, 3, 4, 5]; the request's
        // second argument is passed as null.
        val periodId = ArrayList<Int>()
        for (i in 1..5) {
            periodId.add(i)
        }
        val request = EmployeePreferencesRequest(periodId, null)
        Log.d("resulttdata", request.toString())
        return request
    }

    private fun showContent() {
        binding.tabLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
        binding1.emptyStateLayout.visibility = View.GONE


    }

    private fun observeViewModel() {
        // A new request is built on each call, and observing with this activity as owner ties
        // result delivery to its lifecycle.
        val result = viewModel.getEmployeePreference(
            createRatingsRequest()
        )

        result.observe(this) {

            when (it.status) {
                RequestStatus.LOADING -> {
                    showLoadingDialog()
                }
                RequestStatus.SUCCESS -> {

                    dismissLoadingDialog()

                    // The response and its data list are both asserted non-null, so a SUCCESS
                    // without them throws a NullPointerException.
                    val ratingData = it.data!!.data!!

                    if (ratingData.isEmpty()) {
                        showEmptyState()
                    } else {
                        showContent()
                        // Clears the pager's current child views and forces a redraw before the
                        // adapter for the new list is attached.
                        binding.viewPager.removeAllViews()
                        binding.viewPager.invalidate()
                        binding.viewPager.adapter =
                            PreferencesPagerAdapter(
                                supportFragmentManager,
                                it.data!!.data!!
                            )
                    }
                }
                RequestStatus.ERROR -> {
                    dismissLoadingDialog()
                    // On ERROR the ApiError is read from the response data, which must carry a
                    // non-null error and message.
                    showMessage(it.data!!.error!!)
                }
                else -> {

                }
            }
        }
    }

    private fun showMessage(error: ApiError) {
        AppUtils.showSnackbar(
            binding.bodyLayout,
            error.message!!,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.color_error)
        )
        // An error number equal to the string "15" also logs the session out and redirects, after
        // the snackbar has been shown.
        if (error.number == "15") {
            doLogout.logoutAndRedirect()
            return
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main_tabs)
        binding = MainTabsBinding.inflate(layoutInflater)
        // Inflates the empty-state layout and attaches it to the tabs layout root, so both
        // bindings point into the one view hierarchy set as content next.
        binding1 = EmptyStateBinding2.inflate(layoutInflater, binding.root, true)
        setContentView(binding.root)
        doLogout = SessionManager(this)
        //set tool bar for this screen
        val viewScreenActionToolbar = binding.toolbar
        setSupportActionBar(viewScreenActionToolbar)

        //adding toolbar back button
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))

        observeViewModel()
    }

    /**
     * Builds one page per preference result. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
     * visible page's fragment is resumed, and off-screen pages may be destroyed with their state
     * saved.
     */
    inner class PreferencesPagerAdapter(
        private val fragmentManager: FragmentManager,
        private val data: ArrayList<EmployeePreferencesResultModel>
    ) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return data.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Each tab is titled with that result's participant type name.
            return data[position].participantTypeName
        }

        override fun getItem(position: Int): Fragment {
            // Each page receives that result's preference list, which must be non-null, together
            // with its participant type name.
            return PreferenceListFragment.newInstance(
                data[position].preference!!,
                data[position].participantTypeName
            )
        }

    }


}
