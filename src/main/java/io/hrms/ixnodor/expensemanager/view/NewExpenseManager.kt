/*
 * Hosts a two-tab screen whose pager shows an expenses list and a saved-for-later list, with the
 * toolbar as the action bar. onCreate inflates the layout, finds the tab strip and then calls
 * setupViewPager, which attaches the inner adapter and links tabs and pages in both directions.
 * The adapter builds a new fragment whenever the pager asks for a page.
 */
package io.hrms.ixnodor.expensemanager.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.hrms.ixnodor.R

class NewExpenseManager : AppCompatActivity() {
    private lateinit var pagerAdapter: ExpensePagerAdapter
    private lateinit var fragment: Fragment
    private lateinit var bundle: Bundle
    private lateinit var tabLayout: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_expense_manager)
        val toolbar = findViewById<Toolbar>(R.id.home_page_toolbar)
        // tabLayout must be assigned before setupViewPager runs, because that method uses it right
        // away.
        tabLayout = findViewById(R.id.tablayout_id)
        this.setSupportActionBar(toolbar)
        setupViewPager()
    }

    fun setupViewPager() {
        pagerAdapter = ExpensePagerAdapter(supportFragmentManager)
        findViewById<ViewPager>(R.id.container).adapter = pagerAdapter
        // setupWithViewPager takes the tab labels from getPageTitle. The two listeners below keep
        // the selected tab and the visible page in step when either one changes.
        tabLayout.setupWithViewPager(findViewById(R.id.container))
        findViewById<ViewPager>(R.id.container).addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                        tabLayout
                )
        )
        tabLayout.addOnTabSelectedListener(
                TabLayout.ViewPagerOnTabSelectedListener(
                        findViewById<ViewPager>(R.id.container)
                )
        )
    }

    inner class ExpensePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // bundle and fragment are fields of the activity, so each call overwrites the values
            // left by the previous page.
            bundle = Bundle()

            when (position) {
                0 -> fragment = ExpensesFragment.newInstance()
                1 -> fragment = SavedExpensesFragment.newInstance()
                else -> {
                    fragment = ExpensesFragment.newInstance()
                    fragment.arguments = bundle
                }
            }
            return fragment
        }

        /**
         * The pager asks only for positions below this count, which matches the two titles
         * returned by getPageTitle.
         */
        override fun getCount() = 2

        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> {
                    return "Expenses"
                }
                1 -> {
                    return "Saved for later"
                }
                else -> {
                    return null
                }
            }
        }
    }
}
