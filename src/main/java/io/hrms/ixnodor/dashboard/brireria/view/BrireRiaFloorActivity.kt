/*
 * Shows floor attendance in four swipeable tabs, one per attendance group. onCreate reads four
 * parcelable lists from the launching intent, then builds a pager whose inner adapter hands each
 * list to a BrireRiaFloorFragment, along with the text to show when that list is empty. The lists
 * must be loaded before setupViewPager runs, because the adapter reads the activity's fields when
 * it creates each page.
 */
package io.hrms.ixnodor.dashboard.brireria.view

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import app.binding.TabbedPagerBinding
import employee.dashboard.MyFloorDeskModel

class BrireRiaFloorActivity : AppCompatActivity() {
    private lateinit var binding: TabbedPagerBinding
    private lateinit var pagerAdapter: BrireRiaPagerAdapter
    private var noPunchList: ArrayList<MyFloorDeskModel> = ArrayList()
    private var punchInList: ArrayList<MyFloorDeskModel> = ArrayList()
    private var punchOutList: ArrayList<MyFloorDeskModel> = ArrayList()
    private var onLeaveList: ArrayList<MyFloorDeskModel> = ArrayList()
    /**
     * Each of the four extras must be present, because the !! turns a missing key into a
     * NullPointerException during onCreate. On API 33 and above the typed overload is used; older
     * releases only offer the untyped one.
     */
    private fun loadDataFromIntent() {
        noPunchList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableArrayListExtra("noPunchArrayList", MyFloorDeskModel::class.java)!!
        else
            intent.getParcelableArrayListExtra("noPunchArrayList")!!
        punchInList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableArrayListExtra("punchInArrayList", MyFloorDeskModel::class.java)!!
        else
            intent.getParcelableArrayListExtra("punchInArrayList")!!
        punchOutList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableArrayListExtra("punchOutArrayList", MyFloorDeskModel::class.java)!!
        else
            intent.getParcelableArrayListExtra("punchOutArrayList")!!
        onLeaveList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableArrayListExtra("onLeaveArrayList", MyFloorDeskModel::class.java)!!
        else
            intent.getParcelableArrayListExtra("onLeaveArrayList")!!
    }

    /**
     * Treats the toolbar's up arrow as a back press, which closes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = TabbedPagerBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        loadDataFromIntent()
        setupViewPager()

    }


    /**
     * Links tabs and pager both ways, so swiping changes the selected tab and tapping a tab
     * changes the page.
     */
    fun setupViewPager() {
        pagerAdapter = BrireRiaPagerAdapter(supportFragmentManager)
        binding.pager.adapter = pagerAdapter
        binding.tabs.setupWithViewPager(binding.pager)
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        binding.tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.pager))
    }

    /**
     * Only the page on screen is resumed; neighbouring pages stay at most started.
     */
    inner class BrireRiaPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return 4
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> "Not clocked-in yet"
                1 -> "Clocked-out"
                2 -> "Clocked-in"
                3 -> "On leave / opt holiday"
                else -> null
            }
        }

        /**
         * Tab order differs from field order: position 1 is punch-out and position 2 is punch-in,
         * matching the titles above. Since getCount is 4, the else branch only covers out-of-range
         * positions.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> BrireRiaFloorFragment.newInstance(noPunchList, "All employee clocked-in")
                1 -> BrireRiaFloorFragment.newInstance(punchOutList, "No employee clocked-out")
                2 -> BrireRiaFloorFragment.newInstance(punchInList, "No employee clocked-in")
                3 -> BrireRiaFloorFragment.newInstance(onLeaveList, "No employee on leave")
                else -> BrireRiaFloorFragment.newInstance(onLeaveList, "No employee on leave")
            }
        }
    }

}
