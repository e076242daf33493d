/*
 * Hosts a two-tab pager for an employee's work details and reporting office, starts both presenter
 * loads in onCreate, and forwards each result to a registered listener. The employee id and a
 * privacy list come in as intent extras; the id, when not -1, goes into the requests, and the
 * privacy list is passed to whichever fragment the pager creates. Callers must register through
 * setWorkDetailsListener and setReportingOfcListener before the matching presenter callback
 * arrives, since both listener fields are lateinit. TabLayout and ViewPager are linked both ways,
 * and tab icons use alpha 255 when selected and 125 otherwise.
 */
package io.hrms.ixnodor.hris.profile.workprofile.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import app.binding.WorkProfileBinding
import app.model.employee.ReportingOfficeModel
import app.model.employee.WorkDetailsModel
import io.hrms.ixnodor.R
import app.contact.model.EmployeeProfilePrivacyModel
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import app.text.AppUtils
import app.workprofile.presenter.WorkProfilePresenter

class WorkProfileActivity : AppCompatActivity(), WorkProfileView {

    private lateinit var presenter: WorkProfilePresenter
    private lateinit var binding: WorkProfileBinding

    /**
     * fragment and bundle are reassigned on every getItem call, so they hold only the most
     * recently created page.
     */
    private lateinit var fragment: Fragment
    private lateinit var bundle: Bundle
    private lateinit var pagerAdapter: WorkProfilePagerAdapter

    private lateinit var tabLayout: TabLayout

    /**
     * -1 means no id was supplied; requests then leave out employeeid.
     */
    private var employeeId: Int = -1
    /**
     * Handed to WorkDetailsFragment at creation; later results go to the fragment through
     * notifyWorkDetails rather than through this list.
     */
    private lateinit var workdetailsList: ArrayList<WorkDetailsModel>
    private lateinit var arrayListOfReportingOfc: ArrayList<ReportingOfficeModel>
    /**
     * Assigned only in showProgress, which also makes the dialog non-cancelable so it stays until
     * hideProgress.
     */
    private lateinit var materialDialog: MaterialDialog
    private lateinit var jsonObject: JsonObject
    private lateinit var notifyWorkDetails: WorkDetailsListener
    private lateinit var notifyReportingOfc: ReportingOfcListener
    private lateinit var arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>

    override fun hideProgress() {
        materialDialog.dismiss()
    }

    override fun showProgress() {
        materialDialog = MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .content(R.string.msg_loading)
                .cancelable(false)
                .progress(true, 0).show()
    }

    override fun showError(message: String, errorNumber: String) {
        // Shows the message as a long snackbar on the profile container in the failure colour.
        AppUtils.showSnackbar(binding.workProfileContainer, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.colorOnFailure))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Throws if no ReportingOfcListener has been registered yet, because notifyReportingOfc is
     * lateinit.
     */
    override fun showReportingOfc(reportingOfcList: ArrayList<ReportingOfficeModel>) {
        // notify the reporting ofc fragment here
        notifyReportingOfc.onReportingOfc(reportingOfcList)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(2130772008, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WorkProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        workdetailsList = ArrayList()
        arrayListOfReportingOfc = ArrayList()
        presenter = WorkProfilePresenter(this)
        jsonObject = JsonObject()

        arrayListEmpPrivacy = ArrayList()
        employeeId = intent.getIntExtra("employeeid", -1)
        // API 33 and later use the typed overload, older versions the untyped one; in both
        // branches the cast fails if the extra is missing, so callers must always supply
        // empprivacyList.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU){
            arrayListEmpPrivacy = intent.getParcelableArrayListExtra<EmployeeProfilePrivacyModel>("empprivacyList", EmployeeProfilePrivacyModel::class.java) as ArrayList<EmployeeProfilePrivacyModel>;
        }else {

            arrayListEmpPrivacy = intent.getParcelableArrayListExtra<EmployeeProfilePrivacyModel>("empprivacyList") as ArrayList<EmployeeProfilePrivacyModel>;
        }

        if(employeeId != -1) {
            jsonObject.addProperty("employeeid", employeeId)
        }

        val toolbar = findViewById<View>(R.id.toolbarWorkProfile) as Toolbar
        toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_keyboard_back_full_dark)

        // Must be found before setupViewPager, which links it to the pager and styles its tabs.
        tabLayout = findViewById<View>(R.id.tabsWorkProfile) as TabLayout

        setSupportActionBar(toolbar)

        setupViewPager()
        // Two requests: loadWorkDetails gets jsonObject, which carries only employeeid, and
        // loadAddresses gets a new object from buildRequestJson that also carries iscurrent.
        presenter.loadWorkDetails(jsonObject)
        presenter.loadAddresses(buildRequestJson())
    }

    /**
     * Throws if no WorkDetailsListener has been registered yet, because notifyWorkDetails is
     * lateinit.
     */
    override fun showWorkDetails(workdetailsList: ArrayList<WorkDetailsModel>) {
        notifyWorkDetails.onWorkDetails(workdetailsList)
    }

    fun setupTabListener() {
        // full opacity for the selected tab icon, dimmed for the unselected one
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only positions 0 and 1 are handled, which covers the two pages the adapter reports.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    val id = tabLayout.getTabAt(0)
                    id?.icon?.alpha = 255
                } else if (tab.position == 1) {
                    val id = tabLayout.getTabAt(1)
                    id?.icon?.alpha = 255
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        val id = tabLayout.getTabAt(0)
                        id?.icon?.alpha = 125
                    }
                    1 -> {
                        val id = tabLayout.getTabAt(1)
                        id?.icon?.alpha = 125
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        val id = tabLayout.getTabAt(0)
                        id?.icon?.alpha = 255
                    }
                    1 -> {
                        val id = tabLayout.getTabAt(1)
                        id?.icon?.alpha = 255
                    }
                }
            }
        })
    }

    /**
     * Must run after setupWithViewPager has created the tabs, or getTabAt returns null and the !!
     * throws; tab 1 starts dimmed because tab 0 is the one selected at start.
     */
    fun styleTabs() {

        var tab = tabLayout.getTabAt(0)
        tab!!.setIcon(R.drawable.ic_write_review)

        tab = tabLayout.getTabAt(1)
        tab!!.setIcon(R.drawable.ic_linear_large_filled)
        tab.icon!!.alpha = 125

    }

    /**
     * iscurrent is always false, and employeeid is added only when known: id 42 gives
     * {"employeeid":42,"iscurrent":false}, and -1 gives {"iscurrent":false}.
     */
    fun buildRequestJson():JsonObject {
        val params = JsonObject()
        if (employeeId != -1) {
            params.addProperty("employeeid", employeeId)
            params.addProperty("iscurrent",false)
        }else
            params.addProperty("iscurrent",false)
        return params
    }

    /**
     * Method used to navigate the tabs in profile
     *
     * Also this invoke styleTabs() and setupTabListener()
     */
    fun setupViewPager() {
        val fm = supportFragmentManager

        pagerAdapter = WorkProfilePagerAdapter(fm)
        binding.viewPager.adapter = pagerAdapter

        // Creates one tab per adapter page, titled from getPageTitle, which styleTabs then relies
        // on.
        tabLayout.setupWithViewPager(binding.viewPager)

        //This is change listener which handles the same event with ViewPager
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        // Together with the page change listener this keeps tab and page in step whichever one the
        // user moves.
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))

        styleTabs()
        setupTabListener()
    }

    fun setReportingOfcListener(notifyReportingOfc: ReportingOfcListener) {
        this.notifyReportingOfc = notifyReportingOfc
    }

    fun setWorkDetailsListener(notifyWorkDetails: WorkDetailsListener) {
        this.notifyWorkDetails = notifyWorkDetails
    }

    /**
     * Inner class for the work profile pager adapter
     */
    inner class WorkProfilePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * This count must match the positions handled in getItem and getPageTitle, which are 0 and 1.
         */
        override fun getCount(): Int {
            return 2 // count of tabs
        }

        /**
         * Position 1 builds the reporting office fragment and any other position the work details
         * fragment; FragmentPagerAdapter calls this only when it has no fragment for that position
         * yet, so the lists are captured once per page.
         */
        override fun getItem(position: Int): Fragment {
            bundle = Bundle()

            if (position == 1) {
                fragment=WorkProfileReportingOfficeFragment.newInstance(arrayListOfReportingOfc,arrayListEmpPrivacy)
            } else {
                fragment=WorkDetailsFragment.newInstance(workdetailsList,arrayListEmpPrivacy)
            }

            if (position != 0 && position != 1) {
                fragment.arguments = bundle
            }

            return fragment
        }

        /**
         * Supplies the tab text; positions outside 0 and 1 have no title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> return "Work Details"
                1 -> return "Reporting Office"
                else -> return null
            }
        }

    }

    /**
     *  Listener interface for notifying the fragment instance immediately
     */
    interface WorkDetailsListener {
        fun onWorkDetails(list: ArrayList<WorkDetailsModel>)
    }

    /**
     *  Listener interface for notifying the fragment instance immediately
     */
    interface ReportingOfcListener {
        fun onReportingOfc(list: ArrayList<ReportingOfficeModel>)
    }
}
