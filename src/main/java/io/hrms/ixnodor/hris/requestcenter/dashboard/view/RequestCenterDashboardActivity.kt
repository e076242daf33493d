/*
 * Hosts a two-tab screen, Pending and Processed, with a ViewPager that RequestPagerAdapter fills
 * with one fragment per tab. onCreate sets the toolbar with a back icon as the action bar,
 * attaches the adapter, creates the presenter and session manager, and reads whether the screen
 * was opened from a notification. The tab layout and the pager are linked in both directions, so
 * swiping and tapping stay in sync. When the notification flag is set, back and up open
 * NewDashboardActivity and finish this screen instead of doing the normal back navigation.
 */
package io.hrms.ixnodor.hris.requestcenter.dashboard.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import app.binding.TabbedAppBarBinding
import hris.requestcenter.pending.PendingRequestFragment
import hris.requestcenter.pending.ProcessedRequestFragment
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import app.dashboard.RequestCenterDashboardPresenter
import app.approval2.SessionManager

class RequestCenterDashboardActivity : AppCompatActivity()
    , DashboardView {


    private lateinit var pagerAdapter: RequestPagerAdapter
    private lateinit var fragment: Fragment
    private var fragmentArgs: Bundle? = null
    /**
     * Starts as null; setNotifyPending replaces it with a new value.
     */
    private var notifyPending: NotifyPending? = null
    private var notifyProcess: NotifyProcess? = null
    private lateinit var presenter: RequestCenterDashboardPresenter
    private lateinit var doLogout: SessionManager
    /**
     * Stays false unless the launching intent carries the "isNotification" extra.
     */
    private var fromNotification = false
    private lateinit var binding: TabbedAppBarBinding


    /**
     * Only the presence of the extra is checked, so even an "isNotification" value of false sets
     * the flag.
     */
    private fun readNotificationFlag() {
        fromNotification = intent.hasExtra("isNotification")
    }


    /**
     * Sends the toolbar's up arrow through onBackPressed, so the notification case applies to it
     * too.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        if (fromNotification) {
            startActivity(Intent(this@RequestCenterDashboardActivity, NewDashboardActivity::class.java))
            finish()
        } else
            super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabbedAppBarBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // The toolbar and tab layout are looked up by id rather than through binding.
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        val tabLayout =
            findViewById<View>(R.id.tab_layout) as TabLayout

        setSupportActionBar(toolbar)
        pagerAdapter = RequestPagerAdapter(supportFragmentManager)
        binding.container.adapter = pagerAdapter
        presenter = RequestCenterDashboardPresenter(this)
        doLogout = SessionManager(this)
        readNotificationFlag()



        // setupWithViewPager builds the tabs from getPageTitle; the two listeners below keep the
        // tab indicator and the pager page matched.
        tabLayout.setupWithViewPager(binding.container)
        binding.container.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                tabLayout
            )
        )
        tabLayout.addOnTabSelectedListener(
            TabLayout.ViewPagerOnTabSelectedListener(binding.container)
        )
    }

    override fun onStart() {

        super.onStart()
    }

    inner class RequestPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        // Returns total number of pages
        override fun getCount(): Int {
            return 2
        }

        // Returns the fragment to display for a particular page
        override fun getItem(position: Int): Fragment {
            // Resets fragmentArgs and overwrites the shared fragment field on every call, so that
            // field holds the page created most recently, not necessarily the visible one.
            fragmentArgs = Bundle()
            when (position) {
                0 -> {
                    fragment = PendingRequestFragment.newInstance()
                    return fragment
                }
                1 -> {
                    fragment = ProcessedRequestFragment.newInstance()
                    return fragment
                }
                else -> {
                    // getCount is 2, so only positions 0 and 1 come here; any other position gets
                    // a PendingRequestFragment built with its constructor instead of newInstance.
                    fragment = PendingRequestFragment()
                    return fragment
                }
            }
        }

        // Returns the page title for the top indicator
        override fun getPageTitle(position: Int): CharSequence? {
            // Titles match getItem: 0 is "Pending", 1 is "Processed", and any other position has
            // no title.
            when (position) {
                0 -> {
                    return "Pending"
                }
                1 -> {
                    return "Processed"
                }
                else ->
                    return null
            }
        }

    }

    fun setNotifyPending(notifyPending: NotifyPending) {
        this.notifyPending = notifyPending
    }

    /**
     * Replaces any earlier listener; notifyProcess starts as null.
     */
    fun setNotifyProcess(notifyProcess: NotifyProcess) {
        this.notifyProcess = notifyProcess
    }

    interface NotifyPending {

    }

    interface NotifyProcess {

    }
}
