/*
 * Hosts a two-tab pager whose first tab shows RequestListFragment and whose second shows
 * LeaveFragment, titled "Company policies" and "HRMS policies". onCreate inflates the tab layout
 * binding, puts a back-arrow drawable on the toolbar, and then calls setupViewPager. That order
 * matters because setupViewPager links the already assigned tabLayout to the pager in both
 * directions. The inner adapter builds a new fragment on each getItem call and writes it into the
 * shared fragment and bundle fields.
 */
package io.hrms.ixnodor.belritor.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.AppBarTabBinding
import com.google.android.material.tabs.TabLayout
import fragment.RequestListFragment
import io.hrms.ixnodor.R
import app.ui.leave.LeaveFragment

class BelriTorActivity : AppCompatActivity() {


    private var pagerAdapter: PolicyPagerAdapter? = null
    private lateinit var bundle: Bundle
    private lateinit var fragment: Fragment
    private lateinit var binding: AppBarTabBinding
    private lateinit var tabLayout: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AppBarTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.back2)
        tabLayout = findViewById(R.id.tab_layout_org_info) as TabLayout

        setSupportActionBar(toolbar)
        setupViewPager()

    }

    fun setupViewPager() {
        pagerAdapter = PolicyPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(binding.viewPager)
        // Page swipes update the selected tab and tab taps move the pager, on top of the linking
        // that setupWithViewPager sets up.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))

    }

    inner class PolicyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            // Fixed at two pages, so the pager only asks getItem and getPageTitle for positions 0
            // and 1.
            return 2
        }

        override fun getItem(position: Int): Fragment {
            // A new empty Bundle is made on every call, but only the fallback branch attaches it
            // as the fragment's arguments.
            bundle = Bundle()
            return when (position) {
                0 -> {
                    fragment = RequestListFragment.newInstance()
                    fragment
                }
                1 -> {
                    fragment = LeaveFragment.newInstance()
                    fragment
                }
                else -> {
                    fragment = RequestListFragment.newInstance()
                    fragment.arguments = bundle
                    fragment
                }
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> return "Company policies"
                1 -> return "HRMS policies"

            }
            // Any position other than 0 or 1 gets no title.
            return null
        }
    }
}
