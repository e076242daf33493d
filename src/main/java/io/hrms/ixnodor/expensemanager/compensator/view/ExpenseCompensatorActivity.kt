/*
 * Hosts two tabs, Pending and Compensated, each holding a fragment that lists expense compensation
 * requests. onCreate sets up the toolbar and attaches TabsPagerAdapter to the view pager, then
 * asks ExpenseListPresenter to load two lists. Results come back through showPendingRequests and
 * showCompensatedRequests, which pass them on to listeners that the fragments register with
 * setPendingListener and setCompensatedListener. Those listener fields are lateinit, so a result
 * that arrives before its listener is registered throws UninitializedPropertyAccessException.
 */
package io.hrms.ixnodor.expensemanager.compensator.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.expense.request.ExpenseListPresenter
import app.text.AppUtils
import compensator.ui.CompensatorListFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import databinding.ActivityExpenseCompensatorBinding
import io.hrms.ixnodor.R
import ui.PendingCompensatorFragment
import com.afollestad.materialdialogs.MaterialDialog
import model.expense.ExpenseCompensatorModel

class ExpenseCompensatorActivity : AppCompatActivity(),ExpenseCompensatorView {

    /**
     * Must be set through setCompensatedListener before showCompensatedRequests runs, or the
     * access throws.
     */
    private lateinit var notifyComensated: CompensatedListener
    private lateinit var notifyPending: PendingListener
    private lateinit var binding: ActivityExpenseCompensatorBinding
    /**
     * These empty lists go to the fragments' newInstance calls. The activity never fills them, so
     * loaded data reaches the fragments only through the listeners.
     */
    private lateinit var arrayListPendingRequest: ArrayList<ExpenseCompensatorModel>
    private lateinit var arrayListCompensatedRequest: ArrayList<ExpenseCompensatorModel>
    private lateinit var presenter: ExpenseListPresenter
    private lateinit var tabLayout: TabLayout
    private var pagerAdapter: TabsPagerAdapter? = null
    private lateinit var fragment: Fragment
    private lateinit var bundle: Bundle
    /**
     * Each showProgress call replaces this with a new dialog, and hideProgress dismisses only the
     * latest one. Calling hideProgress before any showProgress throws because the field is
     * lateinit.
     */
    private lateinit var materialDialog: MaterialDialog

    override fun showPendingRequests(arrayListPending: ArrayList<ExpenseCompensatorModel>) {
        notifyPending.onPending(arrayListPending)
    }

    override fun hideProgress() {
        materialDialog.dismiss()
    }

    override fun showProgress() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.progressDialogTitle)
            .content(R.string.progressDialogText)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun showMessage(message: String) {
        AppUtils.showSnackbar(binding.compensatorContainer, message,Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.white))
    }

    override fun showCompensatedRequests(arrayListCompensated: ArrayList<ExpenseCompensatorModel>) {
        notifyComensated.onCompensated(arrayListCompensated)
        Log.d("arrayListCompensated",arrayListCompensated.toString())
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExpenseCompensatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        arrayListPendingRequest = ArrayList()
        arrayListCompensatedRequest = ArrayList()
        presenter = ExpenseListPresenter(this)
        // The navigation icon is set on the toolbar before it becomes the support action bar.
        val toolbar: Toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        val navigationIcon = ContextCompat.getDrawable(this, R.drawable.button_background)
        toolbar.navigationIcon = navigationIcon
        tabLayout = findViewById<View>(R.id.tab_layout) as TabLayout
        setSupportActionBar(toolbar)

        setupViewPager()
        // Two separate loads are requested. Which tab receives each result depends on which view
        // callback the presenter calls.
        presenter.loadList("1")
        presenter.loadList("2")
    }

    /**
     * setupWithViewPager links the tab titles to the pages. The two extra listeners keep swipes
     * and tab taps selecting the same position.
     */
    fun setupViewPager() {
        pagerAdapter = TabsPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
    }

    fun setCompensatedListener(notifyComensated: CompensatedListener) {
        this.notifyComensated = notifyComensated
    }

    fun setPendingListener(notifyPending: PendingListener) {
        this.notifyPending = notifyPending
    }

    interface PendingListener {
        fun onPending(arrayListPending: ArrayList<ExpenseCompensatorModel>)
    }

    interface CompensatedListener {
        fun onCompensated(arrayListCompensated: ArrayList<ExpenseCompensatorModel>)
    }


    /**
     * An inner class, so getItem can read the activity's lists and write its fragment and bundle
     * fields. FragmentPagerAdapter calls getItem only when the fragment manager does not yet hold
     * that page.
     */
    inner class TabsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Two pages: position 0 is Pending and position 1 is Compensated, in both titles and
         * fragments.
         */
        override fun getCount(): Int = 2

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> "Pending"
                1 -> "Compensated"
                else -> null
            }
        }

        override fun getItem(position: Int): Fragment {

            bundle = Bundle()

            return when (position) {
                0 -> {
                    // The fragment receives the activity's still-empty pending list. Its rows
                    // arrive later through the PendingListener.
                    fragment = PendingCompensatorFragment.newInstance(arrayListPendingRequest)
                    fragment
                }

                1 -> {
                    // Likewise, the compensated rows arrive later through the CompensatedListener.
                    fragment = CompensatorListFragment.newInstance(arrayListCompensatedRequest)
                    fragment
                }

                else -> {
                    fragment = PendingCompensatorFragment.newInstance(arrayListPendingRequest )
                    fragment.arguments = bundle
                    fragment
                }
            }
        }

    }
}
