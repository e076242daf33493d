/*
 * Shows one employee's personal profile as eleven tabbed pages and loads each section through
 * PersonalPresenter, which calls back into the PersonalView methods here with that section's data.
 * onCreate reads the employee id and privacy list from the intent, then builds the request body
 * and the access mode. It sets up the pager and tabs, then starts every load the privacy list does
 * not mark private, with a progress dialog shown. Each callback either stores its list in a field
 * shared with the page fragments or forwards it to a registered listener, and then bumps
 * loadedCount; the dialog closes once loadedCount reaches totalSections. The fragments that the
 * pager adapter creates receive those shared lists and push their edits back through callbacks
 * that replace the activity's copy.
 */
package io.hrms.ixnodor.hris.personal.view

import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import io.hrms.ixnodor.R
import app.aboutme2.AboutMeFragment
import aboutme.AboutMeModel
import dependent.DependentModel
import address3.AddressFragment
import address2.AddressModel
import model4.SyriNixModel
import app.expense.view.SyriNixFragment
import app.expense.view.SyriNixListener
import employee.bank.EmpBankDetailsModel
import model5.IdentityModel
import app.profile.BankDetailsFragment
import app.profile.LanguageListCallback
import app.model5.LanguageModel
import employee.bio.EmpBioDataModel
import app.listeners.LanguageFragment
import app.listeners.DocumentListLoadView
import app.text.AppUtils
import app.model6.AccessPermissionModel
import app.biodata.view.BioDataViewFragment
import app.biodata.view.BioDataListCallback
import com.google.gson.JsonObject
import app.medical.model.MedicalModel
import app.database.DatabaseHelper
import app.contact.model.EmployeeProfilePrivacyModel
import app.contact.ContactModel
import app.callbacks4.ItemsCallback
import app.callbacks4.MedicalFragment
import app.storage.SessionPreferences
import app.personal.presenter.PersonalPresenter
import session.FormState
import app.exitview.ContactListFragment
import app.exitview.ContactChangeListener
import app.callbacks5.CustomDataFragment
import app.skills.SkillsFragment
import app.skills.PastExperienceView
import app.skills.model.SkillsModel
import app.assets.callback.DependentsFragment
import app.assets.callback.AssetsLoadCallback
import com.afollestad.materialdialogs.MaterialDialog
import databinding.ActivityPersonalBinding
import java.util.ArrayList

class PersonalActivity : AppCompatActivity(), PersonalView {
    private lateinit var binding: ActivityPersonalBinding
    private lateinit var presenter: PersonalPresenter
    private var pagerAdapter: PersonalPagerAdapter? = null
    private lateinit var tabLayout: TabLayout
    private lateinit var materialDialog: MaterialDialog
    /**
     * -1 means no "employeeid" extra was passed; in that case onCreate picks the access mode from
     * stored permissions and buildRequestBody sends a null id.
     */
    private var employeeId = -1
    private lateinit var arrayListBankDetails: ArrayList<EmpBankDetailsModel>
    private lateinit var arrayListBioData: ArrayList<EmpBioDataModel>
    private lateinit var arrayListAddress: ArrayList<AddressModel>
    private lateinit var arrayListContact: ArrayList<ContactModel>
    private lateinit var arrayListImpDates: ArrayList<SyriNixModel>
    private lateinit var arrayListDependents: ArrayList<DependentModel>
    private lateinit var arrayListMedical: ArrayList<MedicalModel>
    private lateinit var arrayListSkills: ArrayList<SkillsModel>
    private lateinit var arrayListLanguage: ArrayList<LanguageModel>
    private lateinit var arrayListcustomData: ArrayList<IdentityModel>
    private lateinit var arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>
    /**
     * Read from the intent and passed unchanged to every page fragment.
     */
    private var isProfileNotSet = false
    /**
     * String flag sent with most presenter loads; it stays "1" when an employee id is given,
     * otherwise onCreate sets it from the stored permission.
     */
    private var accessMode = "1"
    private lateinit var jsonObject: JsonObject
    /**
     * Counts section callbacks, error messages and listener registrations alike;
     * checkAllDataLoaded compares it with totalSections.
     */
    private var loadedCount = 0
    /**
     * Starts at one per loadable section, and loadAllData lowers it by one for each section it
     * skips.
     */
    private var totalSections = 11
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var dbHelper: DatabaseHelper
    private lateinit var bundle: Bundle
    /**
     * Holds whichever fragment the adapter's getItem built last.
     */
    private lateinit var fragment: Fragment
    /**
     * Set through setAboutMeListener; showSummary reads this lateinit field directly, so that
     * registration must happen before the presenter delivers the summary.
     */
    private lateinit var notifyAboutMe: AboutMeListener
    /**
     * Set through setAddress2Listener; like notifyAboutMe, it must be set before
     * showCertifications runs.
     */
    private lateinit var notifyAddress: AddressListener
    private lateinit var contactFragment: ContactListFragment
    private lateinit var bioDataFragment: BioDataViewFragment
    private lateinit var syriNixFragment: SyriNixFragment
    private lateinit var dependentsFragment: DependentsFragment
    private lateinit var medicalFragment: MedicalFragment
    private lateinit var bankingFragment: BankDetailsFragment
    private lateinit var skillsFragment: SkillsFragment
    private lateinit var languageFragment: LanguageFragment
    private lateinit var customDataFragment: CustomDataFragment
    /**
     * Filled in by showDetails and read only when the adapter creates the custom-data page, so
     * that page gets whatever value is held at that moment.
     */
    private var hasCustomData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = PersonalPresenter(this)
        arrayListBankDetails = ArrayList()
        arrayListBioData = ArrayList()
        arrayListAddress = ArrayList()
        arrayListContact = ArrayList()
        arrayListImpDates = ArrayList()
        arrayListDependents = ArrayList()
        arrayListMedical = ArrayList()
        arrayListSkills = ArrayList()
        arrayListLanguage = ArrayList()
        arrayListcustomData = ArrayList()
        arrayListPermission = ArrayList()
        dbHelper = DatabaseHelper(this)
        employeeId = intent.getIntExtra("employeeid", -1)
        isProfileNotSet = intent.getBooleanExtra("isProfileNotSet", false)
        // The typed getParcelableArrayListExtra exists only from API 33 (Tiramisu), so older
        // versions use the untyped form; in both branches !! throws if the "empprivacyList" extra
        // is missing.
        arrayListEmpPrivacy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("empprivacyList", EmployeeProfilePrivacyModel::class.java)!!
        } else {
            intent.getParcelableArrayListExtra<EmployeeProfilePrivacyModel>("empprivacyList")!!
        }

        // Only the first returned permission's actionid is looked at below.
        arrayListPermission = dbHelper.getAccessPermissions(111)
        jsonObject = JsonObject()
        // With an id, the shared body carries it and accessMode keeps its default "1"; without
        // one, accessMode is "1" only when the first permission has actionid 2, so actionid 3 or
        // an empty list gives "0".
        if (employeeId != -1) {
            jsonObject.addProperty("employeeid", employeeId)
        } else {

            if (arrayListPermission.size > 0) {

                if (arrayListPermission[0].actionid == 2) {
                    accessMode = "1"
                } else {
                    accessMode = "0"
                }

            } else {
                accessMode = "0"
            }
        }
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_black_24dp))
        tabLayout = findViewById(R.id.tabs)
        setSupportActionBar(toolbar)
        setupViewPager()
        loadAllData()
    }

    // Each section the employee's privacy settings hide is skipped and no longer counted as pending
    fun loadAllData() {
        showProgressDialog()
        // The ids checked run from 101 to 112 without 108, eleven in all, matching the starting
        // totalSections; for example, if 102 and 109 are private, totalSections falls to 9 and
        // nine results close the dialog.
        if (!isPrivacyAllowed(101)) {
            presenter.loadPersonalInfo(jsonObject)
        } else {

            totalSections -= 1
        }
        if (!isPrivacyAllowed(102)) {
            presenter.loadAddresses(jsonObject, accessMode)
        } else {

            totalSections -= 1
        }
        if (!isPrivacyAllowed(103)) {
            presenter.loadEmployeeContactsList(jsonObject, accessMode)
        } else {

            totalSections -= 1
        }
        if (!isPrivacyAllowed(104)) {
            presenter.loadBioData(jsonObject, accessMode)
        } else {

            totalSections -= 1
        }
        if (!isPrivacyAllowed(105)) {
            presenter.loadSyriNix(jsonObject)
        } else {
            totalSections -= 1
        }
        if (!isPrivacyAllowed(106)) {
            presenter.loadDependents(jsonObject, accessMode)
        } else {

            totalSections -= 1
        }
        if (!isPrivacyAllowed(107)) {
            presenter.loadMedicalData(jsonObject, accessMode)
        } else {
            totalSections -= 1
        }
        if (!isPrivacyAllowed(109)) {
            presenter.loadBankDetails(jsonObject, accessMode)
        } else {
            totalSections -= 1
        }
        if (!isPrivacyAllowed(110)) {
            presenter.loadSkills(jsonObject, accessMode)
        } else {
            totalSections -= 1
        }
        if (!isPrivacyAllowed(111)) {
            presenter.loadLanguages(jsonObject, accessMode)
        } else {
            totalSections -= 1
        }
        if (!isPrivacyAllowed(112)) {
            // Custom data uses its own body from buildRequestBody instead of the shared
            // jsonObject.
            presenter.loadCustomData(buildRequestBody(), accessMode)
        } else {
            totalSections -= 1
        }
    }

    fun showProgressDialog() {
        // Keeps the indeterminate dialog in materialDialog so hideLoading can dismiss it later.
        materialDialog = MaterialDialog.Builder(this)

                .title(R.string.progress_dialog_title)
                .content(R.string.text_progress_dialog)
                .progress(true, 0)
                .show()

    }

    fun setupViewPager() {

        val fm: FragmentManager = supportFragmentManager
        pagerAdapter = PersonalPagerAdapter(fm)
        binding.viewPager.setAdapter(pagerAdapter)
        // setupWithViewPager builds the tabs from the adapter's page titles, so the number of tabs
        // follows getCount.
        tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))

        // Must run after the tabs exist: the icons are set by index 0 to 10, and each !! throws if
        // the adapter yields fewer than eleven pages.
        setupTabIconAlpha()
        setupTabIcons()
    }

    /**
     * Gives every tab its icon and dims all tabs except tab 0 to alpha 125 of 255, so the first
     * page looks selected at start.
     */
    fun setupTabIconAlpha() {
        tabLayout.getTabAt(0)!!.setIcon(R.drawable.ic_account_black_24dp)
        tabLayout.getTabAt(1)!!.setIcon(R.drawable.ic_map_icon_black_24dp)
        tabLayout.getTabAt(1)!!.icon!!.setAlpha(125)
        tabLayout.getTabAt(2)!!.setIcon(R.drawable.ic_contact_main_phone_black_24dp)
        tabLayout.getTabAt(2)!!.icon!!.setAlpha(125)
        tabLayout.getTabAt(3)!!.setIcon(R.drawable.ic_bio_data_icon_black)
        tabLayout.getTabAt(3)!!.icon!!.setAlpha(125)
        tabLayout.getTabAt(4)!!.setIcon(R.drawable.ic_calendar_black_24dp)
        tabLayout.getTabAt(4)!!.icon!!.setAlpha(125)
        tabLayout.getTabAt(5)!!.setIcon(R.drawable.ic_account_box_black_24dp)
        tabLayout.getTabAt(5)!!.icon!!.setAlpha(125)
        tabLayout.getTabAt(6)!!.setIcon(R.drawable.ic_medical_case_black_24dp)
        tabLayout.getTabAt(6)!!.icon!!.setAlpha(125)
        tabLayout.getTabAt(7)!!.setIcon(R.drawable.ic_account_balance_black_24_dp)
        tabLayout.getTabAt(7)!!.icon!!.setAlpha(125)
        tabLayout.getTabAt(8)!!.setIcon(R.drawable.ic_education_icon_black)
        tabLayout.getTabAt(8)!!.icon!!.setAlpha(125)
        tabLayout.getTabAt(9)!!.setIcon(R.drawable.ic_language_black_24_dp)
        tabLayout.getTabAt(9)!!.icon!!.setAlpha(125)
        tabLayout.getTabAt(10)!!.setIcon(R.drawable.ic_custom_data_icon_black)
        tabLayout.getTabAt(10)!!.icon!!.setAlpha(125)
    }

    /**
     * On selection a tab's icon goes to full alpha 255, and on unselection back to 125; each
     * branch touches the tab at the event's own position, so positions outside 0 to 10 are
     * ignored, and reselecting re-brightens only tab 0.
     */
    fun setupTabIcons() {

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab!!.let {
                    if (it.position == 0) {
                        tabLayout.getTabAt(0)?.icon?.setAlpha(255)
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab!!.let {
                    when (it.position) {
                        0 -> tabLayout.getTabAt(0)?.icon?.setAlpha(125)
                        1 -> tabLayout.getTabAt(1)?.icon?.setAlpha(125)
                        2 -> tabLayout.getTabAt(2)?.icon?.setAlpha(125)
                        3 -> tabLayout.getTabAt(3)?.icon?.setAlpha(125)
                        4 -> tabLayout.getTabAt(4)?.icon?.setAlpha(125)
                        5 -> tabLayout.getTabAt(5)?.icon?.setAlpha(125)
                        6 -> tabLayout.getTabAt(6)?.icon?.setAlpha(125)
                        7 -> tabLayout.getTabAt(7)?.icon?.setAlpha(125)
                        8 -> tabLayout.getTabAt(8)?.icon?.setAlpha(125)
                        9 -> tabLayout.getTabAt(9)?.icon?.setAlpha(125)
                        10 -> tabLayout.getTabAt(10)?.icon?.setAlpha(125)
                        else -> {}
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab!!.let {
                    when (it.position) {
                        0 -> tabLayout.getTabAt(0)?.icon?.setAlpha(255)
                        1 -> tabLayout.getTabAt(1)?.icon?.setAlpha(255)
                        2 -> tabLayout.getTabAt(2)?.icon?.setAlpha(255)
                        3 -> tabLayout.getTabAt(3)?.icon?.setAlpha(255)
                        4 -> tabLayout.getTabAt(4)?.icon?.setAlpha(255)
                        5 -> tabLayout.getTabAt(5)?.icon?.setAlpha(255)
                        6 -> tabLayout.getTabAt(6)?.icon?.setAlpha(255)
                        7 -> tabLayout.getTabAt(7)?.icon?.setAlpha(255)
                        8 -> tabLayout.getTabAt(8)?.icon?.setAlpha(255)
                        9 -> tabLayout.getTabAt(9)?.icon?.setAlpha(255)
                        10 -> tabLayout.getTabAt(10)?.icon?.setAlpha(255)
                        else -> {}
                    }
                }
            }
        })
    }

    /**
     * Forwarded to the about-me page's listener rather than stored in a field.
     */
    override fun showSummary(model: AboutMeModel) {

        notifyAboutMe.onAboutMeChanged(model)
        // The pre-increment passes the new count; for example, the fifth arrival calls
        // checkAllDataLoaded(5).
        checkAllDataLoaded(++loadedCount)
    }

    /**
     * The address list goes straight to the address page's listener and is not kept in a field
     * here.
     */
    override fun showCertifications(arrayListAddress: ArrayList<AddressModel>) {

        notifyAddress.onAddressChanged(arrayListAddress)
        checkAllDataLoaded(++loadedCount)
    }

    /**
     * Contacts are appended to the list the adapter hands to the contact page.
     */
    override fun showAwards(arrayListContact: ArrayList<ContactModel>) {

        this.arrayListContact.addAll(arrayListContact)
        checkAllDataLoaded(++loadedCount)

    }

    /**
     * Bio data is appended to the list given to the bio-data page.
     */
    override fun showDependents(arrayListBioData: ArrayList<EmpBioDataModel>) {

        this.arrayListBioData.addAll(arrayListBioData)
        checkAllDataLoaded(++loadedCount)
    }

    /**
     * Important-date rows are appended to the list given to the SyriNix page.
     */
    override fun showQualifications(arrayListImpDates: ArrayList<SyriNixModel>) {

        this.arrayListImpDates.addAll(arrayListImpDates)
        checkAllDataLoaded(++loadedCount)
        // The first entry is taken as the date of birth; an empty list leaves the saved one.
        if (arrayListImpDates.isNotEmpty()) {
            val dob = arrayListImpDates[0].dob!!
            saveDob(dob)
        }
    }

    /**
     * Dependents are appended to the list given to the dependents page.
     */
    override fun showCourses(arrayListDependent: ArrayList<DependentModel>) {

        arrayListDependents.addAll(arrayListDependent)
        checkAllDataLoaded(++loadedCount)
    }

    /**
     * Medical rows are appended to the list given to the medical page.
     */
    override fun showLanguages(arrayListMedical: ArrayList<MedicalModel>) {

        this.arrayListMedical.addAll(arrayListMedical)
        checkAllDataLoaded(++loadedCount)

    }

    /**
     * Bank details are appended to the list given to the banking page.
     */
    override fun showAddresses(arrayListBankDetails: ArrayList<EmpBankDetailsModel>) {

        this.arrayListBankDetails.addAll(arrayListBankDetails)

        checkAllDataLoaded(++loadedCount)
    }

    /**
     * Skills are appended to the list given to the skills page.
     */
    override fun showSkills(arrayListSkills: ArrayList<SkillsModel>) {

        this.arrayListSkills.addAll(arrayListSkills)
        checkAllDataLoaded(++loadedCount)
    }

    /**
     * Languages are appended to the list given to the language page.
     */
    override fun showTrainings(arrayListLanguage: ArrayList<LanguageModel>) {

        this.arrayListLanguage.addAll(arrayListLanguage)
        checkAllDataLoaded(++loadedCount)

    }

    /**
     * Besides appending rows, records hasCustomData so the custom-data page can pick up the flag
     * when it is built.
     */
    override fun showDetails(customDataList: ArrayList<IdentityModel>, hasCustomData: Boolean) {
        arrayListcustomData.addAll(customDataList)
        this.hasCustomData = hasCustomData
        checkAllDataLoaded(++loadedCount)
    }

    fun checkAllDataLoaded(count: Int) {
        // Uses >= rather than ==, so any step counted after the total is reached calls hideLoading
        // again.
        if (count >= totalSections) {
            hideLoading()
        }

    }

    // Returns the visibility stored for the given privacy id; true when the id is not listed, false when there are no settings
    fun isPrivacyAllowed(id : Int): Boolean{


        // With no privacy settings at all, every section counts as not private, so loadAllData
        // loads all eleven.
        if (arrayListEmpPrivacy.isEmpty()){
            return false
        }
        val listSize = arrayListEmpPrivacy.size
        val idInt = id
        var visibility = true

        // Linear scan where the first entry whose privacymenuid matches wins and later duplicates
        // are ignored; !! throws on an entry with a null menu id.
        for (i in 0 until listSize) {
            val permissionId = arrayListEmpPrivacy[i].privacymenuid!!

            if (permissionId.toInt() == idInt) {
                visibility = arrayListEmpPrivacy[i].isprivacy

                break
            }
        }
        return visibility
    }


    /**
     * A presenter error is shown in a snackbar and counted as a finished step, so a failed section
     * does not keep the dialog open; ten successes and one error still reach 11.
     */
    override fun showMessage(message: String) {
        AppUtils.showSnackbar(
            binding.mainContent,
            message,
            Snackbar.LENGTH_SHORT,
            ContextCompat.getColor(this, R.color.snackbar_error_bg)
        )
        checkAllDataLoaded(++loadedCount)
    }

    /**
     * Requires showProgressDialog to have run first, since materialDialog is lateinit.
     */
    override fun hideLoading() {
        materialDialog.dismiss()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Builds the custom-data request: employeeid holds the id, or Gson's JsonNull when add is
     * given null, and isidentity is always false.
     */
    fun buildRequestBody(): JsonObject {
        val jsonObject = JsonObject()
        if (employeeId != -1) {

            jsonObject.addProperty("employeeid", employeeId)

        } else {

            jsonObject.add("employeeid", null)
        }
        jsonObject.addProperty(
            "isidentity",
            false
        )

        return jsonObject
    }

    /**
     * Implemented by a page that wants the summary delivered by showSummary.
     */
    interface AboutMeListener{
        fun onAboutMeChanged(AboutMeModel: AboutMeModel)
    }


    /**
     * Implemented by a page that wants the address list delivered by showCertifications.
     */
    interface AddressListener{

        fun onAddressChanged(addresses: ArrayList<AddressModel>)
    }

    /**
     * FragmentPagerAdapter calls getItem only for pages not already held by the FragmentManager,
     * so a page may be built before or after its presenter result arrives; each page gets the
     * activity's list and a callback that copies edits back.
     */
    inner class PersonalPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {


        override fun getCount(): Int {

            // Must match the eleven titles below, the eleven icons in setupTabIconAlpha and the
            // branches in getItem.
            return 11
        }

        override fun getPageTitle(position: Int): CharSequence? {
           return when (position) {
               0 -> "About"
               1 -> "Address"
               2 -> "Contact"
               3 -> "Bio Data"
               4 -> "Important Dates"
               5 -> "Dependents"
               6 -> "Medical"
               7 -> "Banking"
               8 -> "Skills"
               9 -> "Language"
               10 -> "Other Data"
               else -> null
           }
        }

        override fun getItem(position: Int): Fragment {

            bundle = Bundle()
            bundle.putInt("employeeid", employeeId)
            when (position) {

                0 -> {
                    Log.d("PersonalActivity", position.toString())

                    // The about-me page gets no list; its data comes through showSummary and
                    // AboutMeListener.
                    fragment = AboutMeFragment.newInstance(employeeId, arrayListEmpPrivacy, isProfileNotSet)

                    return fragment
                }

                1 -> {

                    Log.d("PersonalActivity", position.toString())
                    // Address updates from the presenter reach this page through AddressListener,
                    // not through the list passed here.
                    fragment = AddressFragment.newInstance(employeeId, arrayListAddress, arrayListEmpPrivacy, isProfileNotSet)

                    return fragment
                }
                2 -> {

                    Log.d("PersonalActivity", position.toString())
                    fragment =
                        ContactListFragment.newInstance(employeeId, arrayListContact, arrayListEmpPrivacy, isProfileNotSet)
                    // Contact edits replace the activity's list with clear then addAll, which
                    // keeps the same list object that was handed to the page.
                    contactFragment = fragment as ContactListFragment
                    contactFragment.setNotifyContact(object : ContactChangeListener{
                        override fun onContactsChanged(arrayListContact: ArrayList<ContactModel>) {

                            this@PersonalActivity.arrayListContact.clear()
                            this@PersonalActivity.arrayListContact.addAll(arrayListContact)

                        }
                    })

                    return fragment
                }
                3 -> {

                    Log.d("PersonalActivity", position.toString())
                    fragment = BioDataViewFragment.newInstance(employeeId,  arrayListBioData, arrayListEmpPrivacy, isProfileNotSet)
                    bioDataFragment = fragment as BioDataViewFragment
                    // Bio-data edits overwrite the activity's bio-data list in place.
                    bioDataFragment.setBioDataListener(object : BioDataListCallback {
                        override fun onBioDataChanged(arrayListBioData: ArrayList<EmpBioDataModel>) {

                            this@PersonalActivity.arrayListBioData.clear()
                            this@PersonalActivity.arrayListBioData.addAll(arrayListBioData)
                        }

                    })

                    return fragment
                }
                4 -> {

                    Log.d("PersonalActivity", position.toString())
                    fragment = SyriNixFragment.create(employeeId, arrayListImpDates, arrayListEmpPrivacy, isProfileNotSet)
                    syriNixFragment = fragment as SyriNixFragment
                    // Edits to important dates overwrite arrayListImpDates in place; saveDob is
                    // not called on this path.
                    syriNixFragment.setSyriNixListener(object :
                        SyriNixListener {
                        override fun onSyriNixChanged(arrayListSyriNix: ArrayList<SyriNixModel>) {

                            arrayListImpDates.clear()
                            arrayListImpDates.addAll(arrayListSyriNix)
                        }

                    })

                    return fragment
                }
                5 -> {

                    Log.d("PersonalActivity", position.toString())

                    fragment = DependentsFragment.newInstance(employeeId, arrayListDependents, arrayListEmpPrivacy, isProfileNotSet)
                    dependentsFragment = fragment as DependentsFragment
                    // Dependent edits arrive through an AssetsLoadCallback and overwrite
                    // arrayListDependents in place.
                    dependentsFragment.setNotifyDependent(object :
                        AssetsLoadCallback {

                        override fun onDataReady(arrayListDependent: ArrayList<DependentModel>) {

                            arrayListDependents.clear()
                            arrayListDependents.addAll(arrayListDependent)
                        }


                    })
                    return fragment
                }

                6 -> {

                    Log.d("PersonalActivity", position.toString())
                    fragment = MedicalFragment.newInstance(employeeId,  arrayListMedical, arrayListEmpPrivacy, isProfileNotSet)
                    medicalFragment = fragment as MedicalFragment
                    // Medical edits arrive through ItemsCallback and overwrite the activity's
                    // medical list.
                    medicalFragment.setNotifyMedical(object :
                        ItemsCallback {
                        override fun onItemsLoaded(arrayListMedical: ArrayList<MedicalModel>) {

                            this@PersonalActivity.arrayListMedical.clear()
                            this@PersonalActivity.arrayListMedical.addAll(arrayListMedical)
                        }

                    })
                    return fragment
                }

                7 -> {

                    Log.d("PersonalActivity", position.toString())

                    fragment = BankDetailsFragment.newInstance(employeeId, arrayListBankDetails, arrayListEmpPrivacy, isProfileNotSet)
                    bankingFragment = fragment as BankDetailsFragment
                    // The banking page reports its rows through a LanguageListCallback whose
                    // showLanguageEntries carries bank details.
                    bankingFragment.setBankDetailsCallback(object :
                        LanguageListCallback {
                        override fun showLanguageEntries(arrayListEmpBankDetails: ArrayList<EmpBankDetailsModel>) {

                            arrayListBankDetails.clear()
                            arrayListBankDetails.addAll(arrayListEmpBankDetails)
                        }
                    })

                    return fragment
                }

                8 -> {

                    fragment = SkillsFragment.newInstance(employeeId, arrayListSkills, arrayListEmpPrivacy, isProfileNotSet)

                    skillsFragment = fragment as SkillsFragment
                    // Skill edits arrive through PastExperienceView.showPastExperiences and
                    // overwrite the activity's skills list.
                    skillsFragment.setNotifySkills(object : PastExperienceView {
                        override fun showPastExperiences(arrayListSkills: ArrayList<SkillsModel>) {

                            this@PersonalActivity.arrayListSkills.clear()
                            this@PersonalActivity.arrayListSkills.addAll(arrayListSkills)

                        }

                    })


                    return fragment
                }

                9 -> {

                    fragment = LanguageFragment.newInstance(employeeId,  arrayListLanguage, arrayListEmpPrivacy, isProfileNotSet)

                    languageFragment = fragment as LanguageFragment
                    // Language edits arrive through DocumentListLoadView.showDocuments and
                    // overwrite the activity's language list.
                    languageFragment.setNotifyLanguage(object :
                        DocumentListLoadView {
                        override fun showDocuments(arrayListLanguage: ArrayList<LanguageModel>) {

                            this@PersonalActivity.arrayListLanguage.clear()
                            this@PersonalActivity.arrayListLanguage.addAll(arrayListLanguage)

                        }

                    })


                    return fragment
                }

                10 -> {

                    // No change callback is set here, so edits on this page are not copied back
                    // into arrayListcustomData.
                    fragment =
                            CustomDataFragment.newInstance(employeeId,  arrayListcustomData, arrayListEmpPrivacy, isProfileNotSet, hasCustomData)
                    customDataFragment = fragment as CustomDataFragment


                    return fragment
                }

                else -> {

                    // Any position outside 0 to 10 falls back to a new about-me page.
                    Log.d("PersonalActivity", position.toString())

                    fragment = AboutMeFragment.newInstance(employeeId, arrayListEmpPrivacy, isProfileNotSet)

                    return fragment
                }

            }

        }



    }


    /**
     * Stores the date of birth both in FormState.status and as the birth date in
     * SessionPreferences.
     */
    fun saveDob(dob: String){
        FormState.status = dob
        val prefs = SessionPreferences(this)
        prefs.setBirthDate(dob)
    }

    /**
     * Registering also counts as one loaded step and can dismiss the dialog if that step reaches
     * totalSections.
     */
    fun setAboutMeListener(notifyAboutMe : AboutMeListener){
        this.notifyAboutMe = notifyAboutMe

        checkAllDataLoaded(++loadedCount)
    }

    fun setAddress2Listener(notifyAddress : AddressListener){
        this.notifyAddress = notifyAddress

        // Counts a step without calling checkAllDataLoaded, so any dismissal waits for the next
        // callback that does check.
        loadedCount++
    }
}
