/*
 * Shows a searchable, paged directory list and lets the user open a profile, call or email an
 * entry. onCreate builds the view, and initViews reads permission rows, wires the RecyclerView and
 * adapter, then calls loadDirectory. loadDirectory fills the list from the local database when it
 * has rows and otherwise asks DirectoryPresenter for a page. The activity passes itself to the
 * presenter as the ContactView, whose overrides here add rows and switch the screen among list,
 * empty, no-network and footer layouts. offset, itemCount and isLoading are shared by the load
 * paths and the scroll listener, which asks for the next page only after a full page has arrived.
 */
package io.hrms.ixnodor.hris.directory.view

import io.hrms.ixnodor.R
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approval2.SessionManager
import app.binding.EmptyListBinding
import app.contact.model.DirectoryModel
import app.contact.view.ContactView
import app.database.DatabaseHelper
import app.model6.AccessPermissionModel
import app.storage.SessionPreferences
import app.text.AppUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import directory.DirectoryPresenter
import directory.adapter.DirectoryAdapter
import io.hrms.ixnodor.hris.profile.ProfileActivity
import com.google.gson.JsonObject
import session.FormState

class DirectoryActivity : AppCompatActivity(), ContactView {

    private val TAG = DirectoryActivity::class.java.simpleName
    /**
     * Request code for the CALL_PHONE prompt; onRequestPermissionsResult acts only on results that
     * carry this value.
     */
    private val callPermissionRequestCode = 1
    private lateinit var binding: EmptyListBinding
    private lateinit var directoryPresenter: DirectoryPresenter
    private lateinit var items: ArrayList<DirectoryModel>
    private lateinit var directoryAdapter: DirectoryAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set true when the user starts dragging and back to false when a page request is sent, so one
     * drag sends at most one request.
     */
    private var isLoading = false
    /**
     * Start row for the next server request; it grows by pageLimit after each batch is shown, so
     * it is 0 for the first request and 5000 after one batch.
     */
    private var offset: Int = 0
    private var lastVisibleItem: Int = 0
    private var totalItemCount: Int = 0
    private var firstVisibleItem: Int = 0
    /**
     * Size of the last batch added; the scroll listener compares it with pageLimit to decide
     * whether another page may exist.
     */
    private var itemCount: Int = 0
    /**
     * Rows asked for per request; a batch smaller than this stops further paging.
     */
    private var pageLimit = 5000
    private lateinit var materialDialog: MaterialDialog
    /**
     * Permission rows from the local database; buildRequestParams reads its ids from the first
     * row.
     */
    private lateinit var directoryList: ArrayList<AccessPermissionModel>
    private lateinit var dbHelper: DatabaseHelper
    private lateinit var helper: SessionPreferences
    private var searchView: SearchView? = null
    /**
     * Kept as a field so the call can still be started once the permission prompt is answered.
     */
    private lateinit var callIntent: Intent
    private lateinit var logoutHelper: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmptyListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // initViews must run before setupListeners, which registers listeners on the adapter and
        // views created there.
        initViews()
        setupListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val searchItem = menu!!.findItem(R.id.action_search)
        menu.findItem(R.id.payrollCycleFilter).isVisible = false // Form16Activity's; nothing here handles it
        searchView = searchItem.actionView as SearchView
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView's default behaviour.
            override fun onQueryTextSubmit(s: String): Boolean {
                return false
            }

            override fun onQueryTextChange(s: String): Boolean {
                val text = s
                // An empty query is passed on as an empty string; both branches filter the adapter
                // on each keystroke and return true to mark the change handled.
                if (TextUtils.isEmpty(text)) {
                    directoryAdapter.filter.filter("")
                } else {
                    directoryAdapter.filter.filter(s)
                }
                return true
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    override fun showAlert(message: String, errorNumber: String){
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Besides the toast, error number "15" logs the session out and redirects through
        // SessionManager.
        if (errorNumber.equals("15")) {
            logoutHelper.logoutAndRedirect()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == callPermissionRequestCode) {
            // Only the first result is checked because the request asks for the single CALL_PHONE
            // permission; an empty array, as from a cancelled prompt, falls through to the denial
            // toast.
            if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // callIntent is set by makePhoneCall, the only place this request is issued;
                    // an activity recreated while the prompt showed no longer holds it.
                    if (::callIntent.isInitialized) startActivity(callIntent)
                }
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun initViews() {
        // The helpers are created first because loadDirectory and buildRequestParams below depend
        // on them.
        directoryPresenter = DirectoryPresenter(this)
        dbHelper = DatabaseHelper(this)
        logoutHelper = SessionManager(this)
        helper = SessionPreferences(this)
        items = ArrayList()
        directoryList = ArrayList()
        linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL))
        binding.recyclerView.layoutManager = linearLayoutManager
        // These rows supply the ids sent with every server request, so the list needs at least one
        // row before buildRequestParams runs.
        directoryList = dbHelper.getAccessPermissions(114)
        directoryAdapter = DirectoryAdapter(this)
        binding.recyclerView.adapter = directoryAdapter
        // Loading starts only after the adapter is attached, since loadDirectory adds rows to it.
        loadDirectory()
    }

    override fun showError(message: String) {
        AppUtils.showSnackbar(binding.contentLayout, message, Snackbar.LENGTH_SHORT, ContextCompat.getColor(this, R.color.red))
    }

    /**
     * A network connection is required even when cached rows exist: offline, the no-network view
     * with its retry button is shown instead. Cached rows are shown as one batch and counted as a
     * page, so a cache of exactly 5000 rows lets scrolling request offset 5000. With an empty
     * cache, the first page is requested from the presenter.
     */
    fun loadDirectory() {
        if (AppUtils.isNetworkAvailable(this)) {
            if (dbHelper.getDirectories().size > 0) {
                itemCount = dbHelper.getDirectories().size
                offset += pageLimit
                directoryAdapter.notifyDataSetChanged()
                directoryAdapter.addItems(dbHelper.getDirectories())
                // clearFields makes the list visible again after an empty or no-network state.
                clearFields()
            } else {
                directoryPresenter.loadDirectory(buildRequestParams(), false, false)
            }
        } else {
            showNoNetwork()
        }
    }

    /**
     * Each call builds a new indeterminate progress dialog and keeps only the latest one in
     * materialDialog.
     */
    override fun showLoading() {
        materialDialog = MaterialDialog.Builder(this)
                .title(R.string.progress_dialog_message)
                .content(R.string.msg_please_wait)
                .progress(true, 0)
                .show()
    }

    /**
     * materialDialog is lateinit, so showLoading must have run before this is called.
     */
    override fun hideLoading() {
        materialDialog.dismiss()
    }

    /**
     * Hides the list and shows only contentLayout, the view that showError's snackbar is anchored
     * to.
     */
    override fun showEmptyState() {
        binding.recyclerView.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        binding.emptyStateInclude.noNetworkView.visibility = View.GONE
        binding.footerLayout.visibility = View.GONE
    }

    /**
     * Each batch goes to addItems and moves offset on for the next request; the append argument is
     * not read here.
     */
    override fun showContactList(arrayListdata: ArrayList<DirectoryModel>, append: Boolean) {
        itemCount = arrayListdata.size
        offset += pageLimit
        directoryAdapter.notifyDataSetChanged()
        directoryAdapter.addItems(arrayListdata)
    }

    fun showNoNetwork() {
        binding.recyclerView.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.emptyStateInclude.noNetworkView.visibility = View.VISIBLE
        binding.footerLayout.visibility = View.GONE
    }

    /**
     * Shows the list and hides the other panels; contentLayout keeps whatever visibility it
     * already had.
     */
    override fun clearFields() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
        binding.emptyStateInclude.noNetworkView.visibility = View.GONE
        binding.footerLayout.visibility = View.GONE
    }

    /**
     * On the first request, the body carries offset 0 and limit 5000 plus the three ids from the
     * first permission row; if directoryList is empty, directoryList[0] throws
     * IndexOutOfBoundsException.
     */
    fun buildRequestParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("offset", offset)
        params.addProperty("limit", pageLimit)
        params.addProperty("profilemenuactionid", directoryList[0].profilemenuactionid)
        params.addProperty("featureid", directoryList[0].featureid)
        params.addProperty("actionid", directoryList[0].actionid)
        return params
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun setupListeners() {
        directoryAdapter.setItemClickListener(object : DirectoryAdapter.ItemClickListener {
            override fun onItemClick(data: DirectoryModel, viewId: Int) {
                // viewId tells which part of the row was tapped; ids not listed here are ignored.
                when (viewId) {
                    R.id.chat -> {
                        val contactFragment = ContactFragment.newInstance(data.imagePath, data.primaryMobile, data.emailId)
                        contactFragment.show(supportFragmentManager, "Hello")
                    }

                    R.id.emailId -> {
                        // The literal string "null" is treated like an empty value, so both cases
                        // show the toast instead of a dialog.
                        if (data.emailId.isNotEmpty() && data.emailId != "null") {
                            showContactDialog(data.emailId, 2)
                        } else {
                            Toast.makeText(this@DirectoryActivity, "Email ID Not Available", Toast.LENGTH_SHORT).show()
                        }
                    }

                    R.id.phone -> {
                        if (data.primaryMobile.isNotEmpty() && data.primaryMobile != "null") {
                            showContactDialog(data.primaryMobile, 1)
                        } else {
                            Toast.makeText(this@DirectoryActivity, "Phone Number Not Available", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // 0 is passed for a click on the whole row
                    0 ->{
                        val intent = Intent(this@DirectoryActivity, ProfileActivity::class.java)
                        // When employeeId equals FormState.employeeName, -1 is sent instead of the
                        // id; otherwise employeeId must parse as an Int, or toInt throws
                        // NumberFormatException.
                        if (data.employeeId != FormState.employeeName){
                            intent.putExtra("employeeid",data.employeeId.toInt())
                        }else{
                            intent.putExtra("employeeid",-1)
                        }
                        startActivity(intent)
                    }
                }
            }
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isLoading = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                firstVisibleItem = linearLayoutManager.childCount
                totalItemCount = linearLayoutManager.itemCount
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

                // firstVisibleItem holds the attached child count, not a position. A page loads
                // when that count plus the last visible position reaches the total: 10 children,
                // last visible 90, total 100 loads.
                if (isLoading && firstVisibleItem + lastVisibleItem >= totalItemCount) {

                    // Paging continues only while each batch fills a whole page: a 5000-row batch
                    // leads to a request at offset 5000, and a 3200-row batch stops further
                    // requests. isLoading is cleared first, so later scroll events from the same
                    // drag do not send a second request.
                    if (pageLimit == itemCount) {
                        isLoading = false
                        directoryPresenter.loadDirectory(buildRequestParams(), true, false)
                    }
                }
            }
        })

        // Retry reruns the full load, including the network and cache checks.
        binding.emptyStateInclude.retryButton.setOnClickListener { loadDirectory() }
    }

    /**
     * A type of 1 offers a call; any other value offers an email.
     */
    fun showContactDialog(details: String, type: Int) {
        val builder = AlertDialog.Builder(this)
        if (type == 1) {
            builder.setMessage(details)
            builder.setPositiveButton("CALL") { _, _ -> makePhoneCall(details) }
        } else {
            builder.setMessage(details)
            builder.setPositiveButton("CREATE") { _, _ -> sendEmail(details) }
        }
        builder.show()
    }

    /**
     * The chooser lets the user pick a mail app; an ActivityNotFoundException is caught and its
     * message is shown as a toast.
     */
    fun sendEmail(emailID: String) {
        val intent = Intent(Intent.ACTION_SEND)


        intent.data = Uri.parse("mailto:")

        intent.type = "text/plain"

        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailID))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Your subject")
        intent.putExtra(Intent.EXTRA_TEXT, "Type your email here.")

        try {
            startActivity(Intent.createChooser(intent, "Send mail..."))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "" + e.message, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Without the CALL_PHONE permission, the intent waits in callIntent while the prompt is shown,
     * and onRequestPermissionsResult starts it after a grant; if the permission is already
     * granted, the call starts at once.
     */
    fun makePhoneCall(phonenumber: String) {
        callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:$phonenumber")
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CALL_PHONE), callPermissionRequestCode)
        } else {
            startActivity(callIntent)
        }
    }


    /**
     * Shows only the footer, hiding the list and both empty-state views.
     */
    override fun onContactSaved() {
        binding.recyclerView.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.emptyStateInclude.noNetworkView.visibility = View.GONE
        binding.footerLayout.visibility = View.VISIBLE
    }
}
