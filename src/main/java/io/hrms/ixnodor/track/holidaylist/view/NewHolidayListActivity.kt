/*
 * Shows a two-tab holiday screen, with mandatory and optional tabs, and serves as the
 * HolidayListView the presenter reports to. onCreate builds the toolbar and pager, then asks the
 * presenter for both lists. Results arrive in showMandatoryHolidays and showOptionalHolidays,
 * which pass each list to the listener registered through setMandatoryListener or
 * setOptionalListener. Progress uses a dialog, errors use a toast, and one error code logs the
 * user out.
 */
package io.hrms.ixnodor.track.holidaylist.view

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import app.binding.ToolbarTabsBinding2
import io.hrms.ixnodor.R
import app.holiday.model2.HolidayListModel
import holiday.presenter.HolidayListPresenter
import app.approval2.SessionManager
import app.text.AppUtils
import java.util.Calendar

class NewHolidayListActivity : AppCompatActivity(), HolidayListView {

    private var pagerAdapter: HolidayPagerAdapter? = null
    private lateinit var fragment: Fragment
    private lateinit var bundle: Bundle
    private lateinit var tabLayout: TabLayout
    private lateinit var presenter: HolidayListPresenter
    private lateinit var arrayListOptional: ArrayList<HolidayListModel>
    private lateinit var arrayListMandatory: ArrayList<HolidayListModel>
    private lateinit var notifyOptional: OptionalHolidayListener
    private lateinit var notifyMandatory: MandatoryHolidayListener
    private lateinit var calendar: Calendar
    private var year: Int = -1
    private lateinit var doLogout: SessionManager
    private val title = "Holiday List"
    private lateinit var binding: ToolbarTabsBinding2
    private lateinit var materialDialog: MaterialDialog

    /**
     * Only holidayList is forwarded and the date and name lists are ignored. notifyOptional is
     * lateinit, so setOptionalListener must have run before the presenter calls back.
     */
    override fun showOptionalHolidays(
        holidayList: ArrayList<HolidayListModel>, holidayeModelDate: List<HolidayListModel>,
        holidayModelName: ArrayList<HolidayListModel>
    ) {
        notifyOptional.updateList(holidayList)
    }

    /**
     * Same as the optional case, routed to the listener given to setMandatoryListener.
     */
    override fun showMandatoryHolidays(
        holidayList: ArrayList<HolidayListModel>, holidayeModelDate: List<HolidayListModel>,
        holidayModelName: ArrayList<HolidayListModel>
    ) {
        notifyMandatory.updateList(holidayList)
    }

    /**
     * A prior showProgress is required, since materialDialog is lateinit. Each showProgress
     * replaces the stored reference, so only the latest dialog is dismissed.
     */
    override fun hideProgress() = materialDialog.dismiss()

    override fun showProgress() {
        materialDialog = MaterialDialog.Builder(this).title(R.string.app_name).content(R.string.please_wait).progress(true, 0).show()
    }

    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Every error is toasted, but only the code "15" also logs the session out and redirects.
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar's back arrow act like the back button; returning true marks the
        // navigation as handled.
        onBackPressed()
        return true
    }

    fun setupViewPager() {
        pagerAdapter = HolidayPagerAdapter(supportFragmentManager)
        binding.viewPager.setAdapter(pagerAdapter)
        // setupWithViewPager takes the tab labels from getPageTitle, so tab 0 is mandatory and tab
        // 1 is optional.
        tabLayout.setupWithViewPager(binding.viewPager)

        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout)) //Change the tab selected according to pager
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager)) //Change the pager according to tab selected

        calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)

        // Needs the toolbar already installed by setSupportActionBar in onCreate. The title
        // becomes "Holiday List" followed by a space and the current year.
        supportActionBar!!.setTitle("$title $year")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarTabsBinding2.inflate(this.layoutInflater)

        setContentView(binding.root)

        arrayListOptional = ArrayList<HolidayListModel>()
        arrayListMandatory = ArrayList<HolidayListModel>()

        presenter = HolidayListPresenter(this)
        doLogout = SessionManager(this)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)

        tabLayout = binding.tabLayout

        setSupportActionBar(toolbar)

        setupViewPager()

        // Two separate requests, one per code. The presenter delivers the results through the
        // show...Holidays callbacks rather than a return value.
        presenter.loadHolidays("1")
        presenter.loadHolidays("2")
    }

    inner class HolidayPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> return "Mandatory Holiday"
                1 -> return "Optional Holiday"
                else -> return null
            }
        }

        override fun getItem(position: Int): Fragment {
            bundle = Bundle()
            // Positions match getPageTitle: 1 builds the optional page with HolidayListFragment2
            // and 0 builds the mandatory page. The lists passed here are the ones created empty in
            // onCreate, and this activity never fills them, so fetched holidays reach the pages
            // through the listeners.
            if (position === 1) {
                fragment = HolidayListFragment2.newInstance(arrayListOptional)
            } else if (position === 0) {
                fragment = HolidayListFragment.newInstance(arrayListMandatory)
            } else {
                fragment = HolidayListFragment.newInstance(arrayListMandatory)
                fragment.arguments = bundle


            }
            return fragment
        }

        override fun getCount(): Int {
            return 2
        }

    }

    interface OptionalHolidayListener {
        fun updateList(holidayList: ArrayList<HolidayListModel>)
    }

    interface MandatoryHolidayListener {
        fun updateList(holidayList: ArrayList<HolidayListModel>)
    }

    /**
     * Stores the target for showMandatoryHolidays, which has no listener to reach until this runs.
     */
    fun setMandatoryListener(notifyMandatory: MandatoryHolidayListener) {
        this.notifyMandatory = notifyMandatory
    }

    fun setOptionalListener(notifyOptional: OptionalHolidayListener) {
        this.notifyOptional = notifyOptional
    }

}
