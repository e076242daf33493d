/*
 * Runs the app's main dashboard: a navigation drawer, a toolbar and a bottom navigation bar that
 * swap fragments into one shared container. When the network is up, loadDashboard starts several
 * presenter requests, and the presenter reports back through the DocumentContractView callbacks.
 * Each callback, including showError, raises backendLoadCount, and loadHomeIfReady shows the desk
 * fragment and dismisses the loading dialog once the count reaches six. Access permissions are
 * written to DatabaseHelper on a worker thread and read back to trim menu items and to gate the
 * directory tab. Logout sends a request through the presenter and finishes in SessionManager.
 */
package io.hrms.ixnodor.dashboard

import com.google.android.material.snackbar.Snackbar
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.approval2.SessionManager
import app.binding.DrawerLayoutBinding
import app.contract.DirectoryFragment
import app.contract.DocumentContractView
import app.contract.PendingRequestFragment
import app.dashboard2.EmployeePresenter
import app.database.DatabaseHelper
import app.model6.AccessPermissionModel
import app.storage.SessionPreferences
import app.text.AppUtils
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import geofence.GeoFenceItem
import io.hrms.ixnodor.R
import io.hrms.ixnodor.changepassword.view.ChangePasswordActivity
import io.hrms.ixnodor.dashboard.view.DashboardFragment
import io.hrms.ixnodor.feedback.view.FeedbackDashboardActivity
import io.hrms.ixnodor.hris.requestcenter.dashboard.view.RequestCenterDashboardActivity
import io.hrms.ixnodor.notification.view.NotificationCenterActivity
import io.hrms.ixnodor.track.newrequest.NewRequestActivity
import com.afollestad.materialdialogs.MaterialDialog
import model2.ApprovesModel
import brireria.BrireRiaFragment
import com.google.gson.JsonObject
import session.AppSettings
import session.FlagState
import session.FormState
import session.ItemListState
import java.util.ArrayList

/**
 * Acts as the drawer's item listener and as the presenter's view, so presenter results arrive
 * through the override methods below.
 */
class NewDashboardActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    DocumentContractView {
    private lateinit var mySharedPreferences: SessionPreferences
    private lateinit var dbHelper: DatabaseHelper
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var itemList: ArrayList<ApprovesModel>
    private lateinit var doLogout: SessionManager
    private lateinit var imageView: ImageView
    private lateinit var textViewEmpName: TextView
    private lateinit var textViewDesignation: TextView
    private lateinit var materialDialog: MaterialDialog
    private lateinit var presenter: EmployeePresenter // MVP
    /**
     * Records which bottom tab's fragment is on screen, so a second tap on the same tab does not
     * rebuild it. It starts at the desk tab because loadHomeIfReady shows the desk fragment
     * without changing this field.
     */
    private var selectedMenuId: Int = R.id.nav_my_desk


    private lateinit var binding: DrawerLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        arrayListPermission = ArrayList()
        itemList = ArrayList()
        dbHelper = DatabaseHelper(this)
        doLogout = SessionManager(this)
        val drawer: DrawerLayout = binding.drawerLayout
        val toggle = ActionBarDrawerToggle(
            this, drawer, toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        binding.navigationView.setNavigationItemSelectedListener(this)
        // For BottomNavigationView, returning true marks the tapped item as selected and returning
        // false leaves the previous item highlighted, which the directory branch uses when
        // permission is denied.
        binding.appBar.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_directory -> {
                    arrayListPermission.clear()
                    // Permissions are read from the database on every tap, so rows saved by
                    // onAccessPermissionsLoaded take effect without a restart.
                    arrayListPermission = dbHelper.getAccessPermissions(114)
                    // An empty result from the database means no permission rows were stored for
                    // 114, so the directory tab shows a snackbar instead of a fragment.
                    if (arrayListPermission.size > 0) {
                        if (selectedMenuId != R.id.nav_directory) {
                            selectedMenuId = R.id.nav_directory
                            val title = "Directory"
                            showFragment(title, DirectoryFragment())
                        }
                        true
                    } else {
                        AppUtils.showSnackbar(
                            binding.drawerLayout,
                            "No Permission",
                            Snackbar.LENGTH_LONG,
                            ContextCompat.getColor(this, R.color.clr_violation_parms)
                        )
                        false
                    }
                }

                R.id.nav_my_pending_requests -> {
                    if (selectedMenuId != R.id.nav_my_pending_requests) {
                        selectedMenuId = R.id.nav_my_pending_requests
                        val title = "Pending Request"
                        showFragment(title, PendingRequestFragment())
                    }
                    true
                }

                R.id.nav_my_desk -> {
                    if (selectedMenuId != R.id.nav_my_desk) {
                        selectedMenuId = R.id.nav_my_desk
                        val title = resources.getString(R.string.my_desk)
                        showFragment(title, BrireRiaFragment())
                    }
                    true
                }

                R.id.nav_my_dash -> {
                    if (selectedMenuId != R.id.nav_my_dash) {
                        selectedMenuId = R.id.nav_my_dash
                        val title = resources.getString(R.string.my_dash)
                        showFragment(title, DashboardFragment.newInstance())
                    }
                    true
                }

                else -> false
            }
        }
        // Header views
        val headerView = binding.navigationView.getHeaderView(0)
        imageView = headerView.findViewById(R.id.headerImageIv)
        textViewEmpName = headerView.findViewById(R.id.employeeNameTv)
        textViewDesignation = headerView.findViewById(R.id.employeeDesignationTv)
        binding.textView2.text = "Version 9.0.1"
        binding.textView.text = HtmlCompat.fromHtml(
            "<u>Privacy policy</u>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.textView.setOnClickListener { v: View? ->
            val privacy_url = "https://www.company.example/privacy-policy/"
            val browserIntent = Intent(Intent.ACTION_VIEW, privacy_url.toUri())
            startActivity(browserIntent)
        }

        // This must be set before loadDashboard, because callbacks such as onMobileEvreRenLoaded
        // write to it.
        mySharedPreferences = SessionPreferences(this)

        // Load data
        if (AppUtils.isNetworkAvailable(this)) {
            // showContent runs right after the requests start, not after they finish, so the
            // bottom bar is visible while results are still on their way.
            loadDashboard()
            showContent()
        } else {
            showErrorState()
        }
        // The retry listener is attached on both paths, so a user who starts offline can trigger
        // the first load later.
        setupRetryButton()
    }

    //region Options Menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_drawer_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.new_request -> {
                startActivity(Intent(this, NewRequestActivity::class.java))
                true
            }

            R.id.notification -> {
                startActivity(Intent(this, NotificationCenterActivity::class.java))
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    //endregion


    fun loadDashboard() {
        // A new presenter is built on every load, including retries, and showLogoutDialog depends
        // on this field being set first.
        presenter = EmployeePresenter(this)
        val params = JsonObject()
        presenter.fetchProfile(params)
        // FormState.employeeName must hold a decimal integer here, because Integer.parseInt throws
        // NumberFormatException for any other text.
        if (FormState.employeeName.isNotEmpty()) {
            presenter.fetchEmployeeShift(Integer.parseInt(FormState.employeeName))
        } else {
            // With no shift to fetch, the counter is raised in place of onEmployeeShiftLoaded. For
            // example, it starts at 1, so five callbacks later it reaches the threshold of 6.
            backendLoadCount++
        }
        presenter.fetchDateOfJoining()
        presenter.fetchStatus()
        presenter.loadCompanyLogo(FormState.comments)
        // The permission results come back through onAccessPermissionsLoaded and reach the counter
        // only after the database write and updateMenuPermissions.
        presenter.fetchAccessPermissions()
    }


    /**
     * Retries call loadDashboard without resetting backendLoadCount, so the new callbacks add to
     * whatever the earlier attempt already counted.
     */
    fun setupRetryButton() {
        binding.appBar.toolbarContent.progressBinding.retryButton.setOnClickListener { v: View? ->
            if (AppUtils.isNetworkAvailable(this)) {
                loadDashboard()
                showContent()
            } else {
                showErrorState()
            }
        }
    }

    fun showContent() {
        binding.appBar.toolbarContent.progressBinding.noInternetContainer.visibility = View.GONE
        binding.appBar.bottomNavigation.visibility = View.VISIBLE
    }

    /**
     * The bottom bar is hidden together with the no-internet container showing, so tabs cannot be
     * opened while offline.
     */
    fun showErrorState() {
        binding.appBar.toolbarContent.progressBinding.noInternetContainer.visibility = View.VISIBLE
        binding.appBar.bottomNavigation.visibility = View.GONE
        hideNoDataView()
    }

    /**
     * Counts finished backend steps for loadHomeIfReady. It is raised by the callbacks, by
     * showError, by updateMenuPermissions and by loadDashboard when there is no shift to fetch.
     */
    private var backendLoadCount = 0

    //region 🔄 Presenter → View Callbacks (Implemented for MVP)
    override fun onEmployeeShiftLoaded() {
        backendLoadCount++
        loadHomeIfReady()
    }

    /**
     * The header text and photo are filled from AppSettings before the counter moves on.
     */
    override fun onProfileLoaded() {
        bindHeaderInfo()
        backendLoadCount++
        loadHomeIfReady()
    }

    /**
     * The counter check runs before the date is saved, so the home fragment can appear before the
     * joining date reaches SessionPreferences.
     */
    override fun onDateOfJoiningLoaded(doj: String) {
        backendLoadCount++
        loadHomeIfReady()
        saveDateOfJoining(doj)
    }

    override fun onCompanyDetailsLoaded(
        companyName: String,
        companyLogo: String,
        currencycode: String
    ) {
        backendLoadCount++
        loadHomeIfReady()
        // The currency code is stored after the readiness check, so it goes into FormState.remarks
        // and preferences once the counter has moved.
        onCurrencyCodeReceived(currencycode)
    }

    override fun onMobileEvreRenLoaded() {
        // Only the first item is read, and it must be a GeoFenceItem, otherwise the cast throws
        // ClassCastException. An empty list leaves the stored auto-punch setting as it was and
        // still counts as a finished step.
        if (ItemListState.items.size > 0) {
            val item = ItemListState.items[0]
            val autoPunch = (item as GeoFenceItem).isAutoPunch
            mySharedPreferences.setAutoPunch(autoPunch)
        }
        backendLoadCount++
        loadHomeIfReady()
    }

    override fun onAccessPermissionsLoaded(
        aceessPesmissionList: ArrayList<AccessPermissionModel>
    ) {
        // The database writes run off the main thread. Menu changes must be made on the UI thread,
        // hence runOnUiThread. If saving throws, the error is logged and updateMenuPermissions
        // never runs, so this step never adds to backendLoadCount.
        Thread {
            try {
                saveAccessPermissionsToDb(aceessPesmissionList)
                Thread.sleep(200)
                runOnUiThread { updateMenuPermissions() }
            } catch (e1: Exception) {
                Log.e("setAccessPermDataTODB", """${e1.message}""")
            }
        }.start()
    }

    override fun showError(message: String, errorNumber: String) {
        // A failed request still counts as a finished step, so the home screen can appear even
        // when some loads fail.
        backendLoadCount++
        loadHomeIfReady()
        if (message.isNotEmpty()) {
            AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        }
        // An error number of exactly "15" ends the session through SessionManager in addition to
        // the toast.
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    /**
     * Each call builds and shows a new non-cancelable progress dialog and keeps only the latest
     * one in materialDialog.
     */
    override fun showLoading() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.loading)
            .content(R.string.please_wait)
            .progress(true, 0)
            .cancelable(false)
            .show()
    }

    override fun hideLoading() {
        // materialDialog is lateinit. This throws UninitializedPropertyAccessException unless
        // showLoading ran first.
        materialDialog.dismiss()
    }

    /**
     * Reached after the logout request built in showLogoutDialog is submitted, so the local
     * session is cleared only after the presenter reports success.
     */
    override fun onRequestSubmitted() {
        doLogout.logoutAndRedirect()
    }
    //endregion

    //region 🧩 Helper Methods
    fun showLogoutDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to Logout?")

        // The positive button sends the request from buildLogoutRequest, and onRequestSubmitted
        // finishes the logout.
        builder.setPositiveButton("Yes") { dialog, _ ->
            presenter.submitRequest(buildLogoutRequest())
        }

        builder.setNegativeButton("No") { dialog, _ ->
            // Do nothing
        }

        // The button colors are set in the show listener because AlertDialog creates its buttons
        // only when the dialog is shown, and getButton returns null before that.
        builder.create().apply {
            setOnShowListener {
                getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(
                        this@NewDashboardActivity,
                        R.color.primary
                    )
                )
                getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(
                        this@NewDashboardActivity,
                        R.color.primary
                    )
                )
            }
            show()
        }
    }

    fun buildLogoutRequest(): JsonObject {
        val params = JsonObject()
        params.addProperty("userid", FormState.label)
        params.addProperty("accountid", FormState.approver)
        params.addProperty("subscriptionid", FormState.code)
        params.addProperty("timezoneid", FormState.priority)
        params.addProperty("logininfoid", FormState.attachment)
        // Gson's JsonObject.add stores a JSON null for a null value, so devicetokenid and deviceid
        // are sent as explicit nulls rather than left out.
        params.add("devicetokenid", null)
        params.addProperty("ipaddress", "")
        params.addProperty("systemdetail", AppUtils.getDeviceInfo())
        params.addProperty("browserdetail", "")
        params.addProperty("logintype", 2)
        params.add("deviceid", null)
        Log.d("logout", params.toString())
        return params
    }

    private fun bindHeaderInfo() {
        // The literal text "null" is treated like an empty value, and in both cases a dash is
        // shown.
        if (AppSettings.employeeId.isNotEmpty() && AppSettings.employeeId != "null") {
            textViewDesignation.text = AppSettings.employeeId
        } else {
            textViewDesignation.text = "-"
        }

        // When baseUrl holds the text "null", only authToken is shown. Otherwise both are joined
        // with a single space.
        if (AppSettings.baseUrl == "null") {
            textViewEmpName.text = AppSettings.authToken
        } else {
            textViewEmpName.text =
                AppSettings.authToken + " " + AppSettings.baseUrl
        }

        if (AppSettings.locale.isNotEmpty()) {
            // The image is loaded only when the value is non-empty. The caching policies make
            // Picasso fetch it fresh on every bind, and the profile drawable is shown until it
            // arrives.
            Picasso.get().load(AppSettings.locale)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(R.drawable.profile)
                .into(imageView)
        }
    }

    /**
     * Runs on the worker thread started in onAccessPermissionsLoaded and writes one database row
     * for each model, in list order.
     */
    fun saveAccessPermissionsToDb(aceessPesmissionList: ArrayList<AccessPermissionModel>) {
        for (permission in aceessPesmissionList) {
            dbHelper.saveAccessPermission(
                permission.id,
                permission.profilemenuactionid,
                permission.featureid,
                permission.featurename,
                permission.parentmenuid,
                permission.actionname,
                permission.actionid,
                permission.iconcode,
                permission.routing,
                permission.sequenceno
            )
        }
    }

    /**
     * The code is kept in FormState.remarks for the running process and in SessionPreferences so
     * it survives restarts.
     */
    fun onCurrencyCodeReceived(currencycode: String) {
        FormState.remarks = currencycode
        val preferences = SessionPreferences(this)
        Log.d("currency", FormState.remarks)
        preferences.setCurrencyCode(FormState.remarks)
    }

    /**
     * The date of joining is kept in FlagState.label and in SessionPreferences, the same pattern
     * as the currency code.
     */
    fun saveDateOfJoining(doj: String) {
        FlagState.label = doj
        val preferences = SessionPreferences(this)
        preferences.setDoj(FlagState.label)
    }

    fun updateMenuPermissions() {
        // When FormState.category is "9", no menu items are removed, but the step still counts
        // toward readiness below.
        if (FormState.category != "9") {
            arrayListPermission.clear()
            arrayListPermission = dbHelper.getAccessPermissions(114)
            // No rows for 114 removes the directory tab, matching the check made when that tab is
            // tapped.
            if (arrayListPermission.size <= 0) {
                binding.appBar.bottomNavigation.menu.removeItem(R.id.nav_directory)
            }
            arrayListPermission.clear()
            arrayListPermission = dbHelper.getAccessPermissions(119)
            // No rows for 119 removes the pending-requests tab and also hides the drawer's
            // fc_contact_and_policy entry.
            if (arrayListPermission.size <= 0) {
                binding.appBar.bottomNavigation.menu.removeItem(R.id.nav_my_pending_requests)
                binding.navigationView.menu.findItem(R.id.fc_contact_and_policy).setVisible(false)
            }
        }
        // This increment follows the asynchronous save, so the home fragment waits until menu
        // items have been trimmed.
        backendLoadCount++
        loadHomeIfReady()
    }

    fun loadHomeIfReady() {
        // The check uses >= rather than ==. For example, a count that reaches 7 after a retry
        // still passes, and the desk fragment is shown again and hideLoading runs again.
        if (backendLoadCount >= 6) {
            val title = resources.getString(R.string.my_desk)
            showFragment(title, BrireRiaFragment())
            hideLoading()
            hideNoDataView()
        }
    }

    fun hideNoDataView() {
        binding.appBar.toolbarContent.linearContainer.visibility = View.GONE
    }

    fun showFragment(title: String, fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // The title doubles as the fragment tag, so replacing the container removes whatever
        // fragment the previous tab placed there.
        fragmentTransaction.replace(R.id.fragment_container, fragment, title)

        // Update title
        val actionBar = checkNotNull(supportActionBar)
        // supportActionBar is non-null here because onCreate installs the toolbar with
        // setSupportActionBar before any fragment is shown.
        actionBar.title = title
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // Allowing state loss lets presenter callbacks switch fragments even after the activity
        // state is saved, but such a change can be dropped if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss()
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.rmrc -> {
                if (selectedMenuId != R.id.nav_my_desk) {
                    selectedMenuId = R.id.nav_my_desk
                    val title = resources.getString(R.string.my_desk)
                    showFragment(title, BrireRiaFragment())
                    // selectedMenuId is updated before the bottom selection changes, and setting
                    // selectedItemId calls the bottom listener, whose guard then sees no change
                    // and skips building a second fragment.
                    binding.appBar.bottomNavigation.selectedItemId = R.id.nav_my_desk
                }
            }

            R.id.fc_contact_and_policy -> {
                startActivity(Intent(this, RequestCenterDashboardActivity::class.java))
            }

            R.id.change_pwd -> startActivity(Intent(this, ChangePasswordActivity::class.java))
            R.id.feedback -> {
                startActivity(Intent(this, FeedbackDashboardActivity::class.java))
                overridePendingTransition(R.anim.stay, R.anim.slide_down)
            }

            // The dialog calls presenter.submitRequest, so it needs loadDashboard to have run at
            // least once in this activity.
            R.id.logout -> showLogoutDialog()
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * The first back press closes an open drawer. Otherwise the user must confirm before
     * super.onBackPressed runs the default back handling.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("Do you want to Exit?")

            builder.setPositiveButton("Yes") { dialog, _ ->
                super.onBackPressed()
            }

            builder.setNegativeButton("No") { dialog, _ ->
                // Do nothing
            }

            builder.create().apply {
                setOnShowListener {
                    getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        ContextCompat.getColor(
                            this@NewDashboardActivity,
                            R.color.primary
                        )
                    )
                    getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        ContextCompat.getColor(
                            this@NewDashboardActivity,
                            R.color.primary
                        )
                    )
                }
                show()
            }
        }
    }
}
