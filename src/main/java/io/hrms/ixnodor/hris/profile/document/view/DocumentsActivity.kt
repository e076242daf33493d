/*
 * Shows an employee's documents in two tabs, Identity and Other, and is the view that a
 * DocumentPresenter reports back to. onCreate reads the employee id and privacy list from the
 * intent, picks a permission flag, builds the pager, and only then asks the presenter for both
 * lists. Results come back through showIdentityList and showOtherDocumentList, which pass them to
 * listeners registered through setNotifyIdentity and setNotifyOtherDocument. Those listeners must
 * be set before results arrive.
 */
package io.hrms.ixnodor.hris.profile.document.view

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import app.database.DatabaseHelper
import app.binding.ToolbarTabsBinding
import app.contact.model.EmployeeProfilePrivacyModel
import app.document.OtherDocumentModel
import app.presenter4.IdentityFragment
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import model5.IdentityModel
import app.callback3.OtherDocumentFragment
import app.model6.AccessPermissionModel
import app.profile.document.DocumentPresenter
import com.google.gson.JsonObject
import app.text.AppUtils

class DocumentsActivity : AppCompatActivity(), DocumentsView {

    private lateinit var pagerAdapter: DocumentsPagerAdapter
    private lateinit var materialDialog: MaterialDialog
    private lateinit var fragment: Fragment
    private lateinit var bundle: Bundle
    private lateinit var tabLayout: TabLayout
    private lateinit var OtherDocumentList: ArrayList<OtherDocumentModel>

    private lateinit var notifyIdentity: NotifyIdentity
    private lateinit var notifyOtherDocument: NotifyOtherDocument

    private lateinit var presenter: DocumentPresenter
    private lateinit var jsonObject: JsonObject
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>
    private lateinit var permissionHelper: DatabaseHelper

    interface NotifyIdentity {
        fun onIdentityChanged(identityList: ArrayList<IdentityModel>, isEditable: Boolean)
    }

    interface NotifyOtherDocument {
        fun onOtherDocumentChanged(documents: ArrayList<OtherDocumentModel>)
    }

    /**
     * -1 means the intent carried no id. It decides both the permission flag and the request
     * parameters.
     */
    private var employeeId: Int = -1
    /**
     * Holds "1" or "0" and is passed unchanged to both presenter loads.
     */
    private var permissionFlag = "1"
    private lateinit var binding: ToolbarTabsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        employeeId = intent.getIntExtra("employeeid", -1)

        presenter = DocumentPresenter(this)
        jsonObject = JsonObject()
        OtherDocumentList = ArrayList()
        arrayListPermission = ArrayList()
        arrayListEmpPrivacy = ArrayList()
        permissionHelper = DatabaseHelper(this)
        // Only the first entry of this list is read, and only when no employee id was given.
        arrayListPermission = permissionHelper.getAccessPermissions(111)
        // The cast to a non-null list requires the intent to carry "empprivacyList". API 33 and
        // later use the typed overload; older versions use the deprecated one.
        arrayListEmpPrivacy = (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("empprivacyList", EmployeeProfilePrivacyModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<EmployeeProfilePrivacyModel>("empprivacyList")
        }) as ArrayList<EmployeeProfilePrivacyModel>

        // With an id, the flag is always "1" and the id goes into jsonObject. Without an id, the
        // first stored permission decides: actionid 2 gives "1", any other value or an empty list
        // gives "0".
        if (employeeId != -1) {
            permissionFlag = "1"
            jsonObject.addProperty("employeeid", employeeId)
        } else {
            if (arrayListPermission.size > 0) {
                permissionFlag = if (arrayListPermission[0].actionid == 2) "1" else "0"
            } else {
                permissionFlag = "0"
            }
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back))
        tabLayout = findViewById(R.id.tab_layout)

        setSupportActionBar(toolbar)
        setupViewPager()

        // The two loads get different bodies. For id 42 the identity request is
        // {"employeeid":42,"isidentity":true} and the other-documents request is
        // {"employeeid":42}. For -1 they are {"employeeid":null,"isidentity":true} and {}.
        presenter.loadDocuments(buildRequestParams(), permissionFlag)
        presenter.loadOtherDocuments(jsonObject, permissionFlag)
    }

    /**
     * Builds a fresh object on each call. An unknown id is sent as an explicit JSON null rather
     * than being left out.
     */
    fun buildRequestParams(): JsonObject {
        val params = JsonObject()
        if (employeeId != -1) {
            params.addProperty("employeeid", employeeId)
        } else {
            params.add("employeeid", null)
        }
        params.addProperty("isidentity", true)
        return params
    }

    /**
     * Runs before the presenter calls in onCreate, so the adapter and tabs exist before any
     * results come back.
     */
    fun setupViewPager() {
        pagerAdapter = DocumentsPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(binding.viewPager)
        // Keeps the tabs and the pager in step with each other
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
    }

    /**
     * FragmentPagerAdapter calls getItem only when the fragment for a position does not exist yet.
     */
    inner class DocumentsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        // Number of pages
        override fun getCount(): Int = 2

        // Page title
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> "Identity"
                1 -> "Other"
                else -> null
            }
        }

        // Fragment shown on the page
        override fun getItem(position: Int): Fragment {
            bundle = Bundle()
            when (position) {
                // The Identity page gets the privacy list from the intent. The Other page gets the
                // shared OtherDocumentList instance.
                0 -> fragment = IdentityFragment.newInstance(employeeId, arrayListEmpPrivacy)
                1 -> fragment = OtherDocumentFragment.newInstance(employeeId, OtherDocumentList)
                else -> {
                    fragment = IdentityFragment.newInstance(employeeId, arrayListEmpPrivacy)
                    fragment.arguments = bundle
                }
            }
            return fragment
        }
    }

    fun setNotifyIdentity(notifyIdentity: NotifyIdentity) {
        this.notifyIdentity = notifyIdentity
    }

    fun setNotifyOtherDocument(notifyOtherDocument: NotifyOtherDocument) {
        this.notifyOtherDocument = notifyOtherDocument
    }

    /**
     * Shows an indeterminate progress dialog that cannot be cancelled. It is kept in
     * materialDialog so that dismissDialog can close it.
     */
    override fun showDialog() {
        materialDialog = MaterialDialog.Builder(this@DocumentsActivity)
            .title(R.string.app_name)
            .content(R.string.loading)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Needs showDialog to have run first, because reading the lateinit materialDialog earlier
     * throws.
     */
    override fun dismissDialog() {
        materialDialog.dismiss()
    }

    /**
     * Shows the message in a long red snackbar over the content layout. errorNumber is not used
     * here.
     */
    override fun showError(message: String, errorNumber: String) {
        AppUtils.showSnackbar(binding.layoutContent, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.colorRed))
    }

    /**
     * Makes the toolbar's back arrow act like the system back action.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Throws if setNotifyIdentity has not been called yet, since notifyIdentity is lateinit.
     */
    override fun showIdentityList(identityList: ArrayList<IdentityModel>, isEditable: Boolean) {
        notifyIdentity.onIdentityChanged(identityList, isEditable)
    }

    override fun showOtherDocumentList(otherDocumentList: ArrayList<OtherDocumentModel>) {
        // The list is updated in place, not replaced, so an "Other" page created later by getItem() gets
        // the latest documents.
        this.OtherDocumentList.clear()
        this.OtherDocumentList.addAll(otherDocumentList)
        // The listener receives the presenter's list, not the activity's copy. It needs
        // setNotifyOtherDocument to have been called first.
        notifyOtherDocument.onOtherDocumentChanged(otherDocumentList)
    }
}
