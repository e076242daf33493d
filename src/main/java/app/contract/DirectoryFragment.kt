/*
 * Shows an employee directory list, served from the local database when it already holds rows and
 * otherwise fetched through DirectoryPresenter. onViewCreated binds the views, initViews builds
 * the presenter, database helper, session objects and adapter, setListeners wires refresh, row
 * clicks, scroll paging and retry, and loadData then picks the cache or the network. The presenter
 * answers through the ContactView callbacks: showContactList saves rows to the database and
 * appends them to the adapter, while clearFields, showEmptyState, onContactSaved and showNoNetwork
 * switch which of the list, skeleton, message, empty and offline panels is visible. offset,
 * pageSize and totalItemCount are shared by loadData, showContactList, the scroll listener and
 * buildRequestParams, so each loaded batch moves the offset used by the next request. initViews
 * must run before setListeners and loadData because both read lateinit fields that it sets.
 */
package app.contract

import io.hrms.ixnodor.R
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.Snackbar

import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.contact.model.DirectoryModel
import app.contact.view.ContactView
import app.database.DatabaseHelper
import app.database.DirectoryColumns
import app.model6.AccessPermissionModel
import app.storage.SessionPreferences
import app.text.AppUtils
import directory.DirectoryPresenter
import directory.adapter.DirectoryAdapter
import io.hrms.ixnodor.hris.directory.view.ContactFragment
import io.hrms.ixnodor.hris.profile.ProfileActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import session.FormState

/**
 * The fragment passes itself to DirectoryPresenter in initViews, so the ContactView overrides
 * below are the presenter's way back into the screen.
 */
class DirectoryFragment : Fragment(), ContactView {

    private lateinit var directoryContainer: LinearLayout
    private lateinit var directoryRecyclerView: RecyclerView
    private lateinit var linearLayoutMessage: LinearLayout
    private lateinit var employees: ArrayList<DirectoryModel>
    private lateinit var directoryAdapter: DirectoryAdapter
    private lateinit var dbHelper: DatabaseHelper
    /**
     * Starts at 0 and grows by pageSize after each loaded batch; a pull-to-refresh puts it back to
     * 0, and buildRequestParams sends it as "offset".
     */
    private var offset = 0
    /**
     * Sent as "limit"; the scroll listener asks for another page only when the last batch was
     * exactly this size, so a batch of 5000 rows allows another request and a batch of 4200 does
     * not.
     */
    private var pageSize = 5000
    /**
     * Holds the size of the most recent batch, not a running total; loadData sets it from the
     * cached table and showContactList from the fetched list.
     */
    private var totalItemCount = 0
    /**
     * Set true when the user starts dragging and cleared just before a paging request, so one drag
     * can start at most one request.
     */
    private var isLoading = false

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var swipeToRefreshDirectory: SwipeRefreshLayout
    private lateinit var sessionPrefs: SessionPreferences
    /**
     * Stays null until the options menu is built, and the scroll listener does no paging while it
     * is null.
     */
    private var searchView: SearchView? = null
    /**
     * These three are recomputed from the layout manager on every onScrolled call and only used
     * there.
     */
    private var firstVisibleItem: Int = 0
    private var childCount: Int = 0
    private var itemCount: Int = 0
    private lateinit var arrayListDirectory: ArrayList<AccessPermissionModel>
    private lateinit var linearLayoutNoData: LinearLayout
    private lateinit var linearLayoutNoInterneteMessage: LinearLayout
    private lateinit var shimmer_view_container: ShimmerFrameLayout
    private lateinit var scrollViewSkeleton: ScrollView
    private lateinit var buttonRetry: Button
    private lateinit var materialDialog: MaterialDialog
    /**
     * Matched in onRequestPermissionsResult to tell the call permission reply apart from other
     * requests.
     */
    private val callPermissionRequestCode = 1
    /**
     * Kept as a field so a call can be started later, once the permission is granted;
     * onRequestPermissionsResult checks isInitialized before using it.
     */
    private lateinit var callIntent: Intent
    private lateinit var directoryPresenter: DirectoryPresenter
    private lateinit var doLogout: SessionManager
    /**
     * Set in onAttach and read with !! throughout, so any of those calls made before attach would
     * throw.
     */
    private var context: Context? = null

    /**
     * Created on first access, which happens in onCreate, and scoped to this fragment.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    /**
     * The toast is shown only while a context is attached; an errorNumber of "15" also logs the
     * user out through SessionManager.
     */
    override fun showAlert(message: String, errorNumber: String) {
        context?.let { AppUtils.showToast(it, message, Toast.LENGTH_LONG) }

        if (errorNumber == "15")
            doLogout.logoutAndRedirect()

    }

    /**
     * Reveals the refresh layout, stops the shimmer started in initViews, hides the skeleton and
     * message panels and ends any refresh spinner.
     */
    override fun clearFields() {
        swipeToRefreshDirectory.visibility = View.VISIBLE
        shimmer_view_container.stopShimmer()
        scrollViewSkeleton.visibility = View.GONE
        swipeToRefreshDirectory.isRefreshing = false
        linearLayoutNoInterneteMessage.visibility = View.GONE
        linearLayoutNoData.visibility = View.GONE

    }

    /**
     * Hides the list and all other panels, leaving only the no-data panel visible.
     */
    override fun onContactSaved() {
        directoryRecyclerView.visibility = View.GONE
        scrollViewSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.GONE
        linearLayoutNoInterneteMessage.visibility = View.GONE
        linearLayoutNoData.visibility = View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and searchView stays null.
        setHasOptionsMenu(true)
        viewModel.beacon("hris","directory")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_layout, menu)
        val find_searchitem = menu.findItem(R.id.action_search)
        searchView = find_searchitem.actionView as SearchView
        // Each text change filters the adapter; an empty query is passed as "" so the filter still
        // runs, and submit returns false to leave it to the default handling.
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    directoryAdapter.getFilter().filter("")
                } else {
                    directoryAdapter.getFilter().filter(newText)
                }
                return true
            }
        })

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_contact, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All views are bound here first because initViews, setListeners and loadData use them
        // right after.
        swipeToRefreshDirectory = view.findViewById<View>(R.id.swipeToRefreshDirectory) as SwipeRefreshLayout
        directoryRecyclerView = view.findViewById<View>(R.id.directoryRecyclerView) as RecyclerView
        directoryContainer = view.findViewById<View>(R.id.directoryContainer) as LinearLayout
        linearLayoutMessage = view.findViewById<View>(R.id.linearLayoutMessage) as LinearLayout
        linearLayoutNoData = view.findViewById<View>(R.id.linearLayoutNoData) as LinearLayout
        linearLayoutNoInterneteMessage = view.findViewById<View>(R.id.linearLayoutNoInterneteMessage) as LinearLayout

        shimmer_view_container = view.findViewById<View>(R.id.shimmerViewContainer) as ShimmerFrameLayout
        scrollViewSkeleton = view.findViewById<View>(R.id.scrollViewSkeleton) as ScrollView
        buttonRetry = view.findViewById<View>(R.id.buttonRetry) as Button

        initViews()
        setListeners()
        loadData()
    }


     fun loadData() {
        // The network check gates even the cached path, so when offline the no-network panel is
        // shown although the database may hold rows.
        if (AppUtils.isNetworkAvailable(context!!)) {
            // With cached rows, the whole table is shown and offset advances as after a fetch,
            // e.g. 300 cached rows set totalItemCount to 300 and offset to 5000; an empty table
            // sends a first request with offset 0.
            if (dbHelper.getDirectories().size > 0) {
                totalItemCount = dbHelper.getDirectories().size
                offset += pageSize
                directoryAdapter.notifyDataSetChanged()
                directoryAdapter.addItems(dbHelper.getDirectories())
                clearFields()
            } else {
                directoryPresenter.loadDirectory(buildRequestParams(), false, false)
            }
        } else
            showNoNetwork()
    }

    //set listeners for refresh, item clicks, paging on scroll and the retry button
    fun setListeners() {

        // Refresh resets offset to 0 so the request starts again from the first row, and passes
        // true as the third argument where the first load passes false.
        swipeToRefreshDirectory.setOnRefreshListener {
            if (AppUtils.isNetworkAvailable(context!!)) {
                offset = 0
                directoryPresenter.loadDirectory(buildRequestParams(), false, true)
            } else
                showNoNetwork()
        }

        directoryAdapter.setItemClickListener(object : DirectoryAdapter.ItemClickListener {
            override fun onItemClick(data: DirectoryModel, viewID: Int) {

                // The adapter reports 0 for a click on the row itself and a view id for the icons
                // inside it.
                when (viewID) {
                    0 -> {

                        val intent = android.content.Intent(context, ProfileActivity::class.java)
                        // The parsed id is sent when employeeId differs from
                        // FormState.employeeName, otherwise -1; Integer.parseInt throws
                        // NumberFormatException if employeeId is not a whole number.
                        if (data.employeeId != FormState.employeeName) {
                            intent.putExtra("employeeid", Integer.parseInt(data.employeeId))

                        } else {
                            intent.putExtra("employeeid", -1)
                        }

                        startActivity(intent)
                        requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)

                    }

                    R.id.imageEmail -> {
                        // The literal text "null" is treated as a missing address, the same as an
                        // empty string.
                        if (data.emailId.length > 0 && data.emailId != "null") {
                            showContactDialog(data.emailId, 2)
                        } else {
                            Toast.makeText(context!!, "Email ID Not Available", Toast.LENGTH_SHORT).show()
                        }
                    }
                    R.id.imageCall -> {

                        if (data.primaryMobile.isNotEmpty() && data.primaryMobile != "null") {
                            showContactDialog(data.primaryMobile, 1)
                        } else {
                            Toast.makeText(context!!, "Phone Number Not Available", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Opens ContactFragment as a dialog with the row's image path, mobile number
                    // and email.
                    R.id.imageContact ->{
                        ContactFragment.newInstance(data.imagePath,data.primaryMobile,data.emailId).show(
                            requireActivity().supportFragmentManager, "Hello")
                    }
                }

            }
        })


        directoryRecyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                childCount = linearLayoutManager!!.childCount
                itemCount = linearLayoutManager!!.itemCount
                firstVisibleItem = linearLayoutManager!!.findFirstVisibleItemPosition()

                // Paging needs four things: the menu built, the search box collapsed, a drag under
                // way, and the list scrolled to its end.
                if (searchView != null) {
                    if (searchView!!.isIconified && isLoading) {
                        // E.g. 20 visible children starting at position 4980 in a list of 5000
                        // items gives 4980 + 20 = 5000, so the end is reached.
                        if (childCount + firstVisibleItem == itemCount) {

                            // A full batch (size equal to pageSize) is taken to mean more rows may
                            // follow; the true second argument marks this as a paging load.
                            if (pageSize == totalItemCount) {
                                isLoading = false
                                directoryPresenter.loadDirectory(buildRequestParams(), true, false)

                            }
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a drag arms paging, so layout changes that scroll the list without a drag
                // do not start a request.
                if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING) isLoading = true
            }
        })

        // Retry runs the same cache-or-network choice as the first load.
        buttonRetry.setOnClickListener { view ->
            loadData()
        }
    }

    override fun hideLoading() {
        // showLoading must have run first, otherwise the lateinit field is not set and this
        // throws.
        materialDialog.dismiss()
    }

    override fun showLoading() {
        // Each call builds a new dialog and replaces the field, so hideLoading dismisses only the
        // latest one.
        materialDialog = MaterialDialog.Builder(context!!)
            .title(R.string.loading)
            .content(R.string.loader_message_body_default)
            .progress(true, 0)
            .show()
    }

    override fun showContactList(directories: java.util.ArrayList<DirectoryModel>, clearExisting: Boolean) {
        // When clearExisting is true, both the adapter and the directory table are emptied before
        // the new rows are stored.
        if (clearExisting) {
            directoryAdapter.clearItems()
            dbHelper.deleteTables(listOf(DirectoryColumns.tableName))
        }
        for (data in directories) {
            // Every fetched row is saved so the next loadData can serve the list from the
            // database.
            dbHelper.saveDirectory(
                data.employeeId,
                data.employeeCode,
                data.imagePath,
                data.fullName,
                data.departmentName,
                data.departmentId,
                data.emailId,
                data.designationName,
                data.designationId,
                data.dob,
                data.doj,
                data.primaryMobile,
                data.fullCount
            )
        }
        // As in loadData, totalItemCount takes the batch size and offset moves one page ahead for
        // the next request.
        this.totalItemCount = directories.size
        offset += pageSize
        directoryAdapter.notifyDataSetChanged()
        directoryAdapter.addItems(directories)
    }

    override fun showError(message: String) {
        AppUtils.showSnackbar(
            directoryContainer,
            message, Snackbar.LENGTH_SHORT,
            ContextCompat.getColor(context!!, R.color.colorRed)
        )
    }


     fun initViews() {
        directoryPresenter = DirectoryPresenter(this)
        dbHelper = DatabaseHelper(context!!)
        doLogout = SessionManager(context!!)
        sessionPrefs = SessionPreferences(context!!)
        employees = java.util.ArrayList<DirectoryModel>()
        arrayListDirectory = java.util.ArrayList<AccessPermissionModel>()
        // buildRequestParams reads index 0 of this list, so if no rows come back for this
        // argument, building a request throws IndexOutOfBoundsException.
        arrayListDirectory = dbHelper.getAccessPermissions(114)
         // The shimmer keeps running until clearFields stops it after data arrives.
         shimmer_view_container.startShimmer()
        linearLayoutManager = LinearLayoutManager(context)
        directoryRecyclerView.setHasFixedSize(true)
        directoryRecyclerView.addItemDecoration(DividerItemDecoration(context, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL))
        directoryRecyclerView.setLayoutManager(linearLayoutManager)

        //set up adapter here
        directoryAdapter = DirectoryAdapter(context!!)
        directoryRecyclerView.setAdapter(directoryAdapter)
        }


    /*
    * Method to call the given number, asking for the call permission first when it is not granted
    *
    * @param: String phone number
    * */
    fun callNumber(phonenumber: String) {
        // ACTION_CALL dials straight away, without the dialer screen, so it needs the CALL_PHONE
        // permission.
        callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:$phonenumber")
        // Without the permission, the request is made and the call is left to
        // onRequestPermissionsResult, which starts the stored callIntent.
        if (ContextCompat.checkSelfPermission(context!!, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf<String>(android.Manifest.permission.CALL_PHONE), callPermissionRequestCode)
        } else {
            startActivity(callIntent)
        }
    }

    /*
     Build request params includes offset, limit, profile menu action id, feature id and action id
    and return them for the request service.
    */
    fun buildRequestParams(): JsonObject {
        // E.g. the first request carries offset 0 and limit 5000; after one batch, the next
        // carries offset 5000.
        val requestParams = JsonObject()
        requestParams.addProperty("offset", offset)
        requestParams.addProperty("limit", pageSize)
        // The three ids come from the first access permission row loaded in initViews.
        requestParams.addProperty("profilemenuactionid", arrayListDirectory[0].profilemenuactionid)
        requestParams.addProperty("featureid", arrayListDirectory[0].featureid)
        requestParams.addProperty("actionid", arrayListDirectory[0].actionid)
        Log.d("directory",requestParams.toString())
        return requestParams
    }

    /*
    * Method to handles email sending here the mail exception is handles using try catch block
    *
    * @param Email Id
    * */
    fun sendEmail(emailID: String) {

        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.type = "text/plain"

        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailID))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Your subject")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Type your email here.")

        // The chooser lets the user pick a mail app, and any exception from starting it is shown
        // as a toast with its message.
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."))
        } catch (exp: Exception) {
            Toast.makeText(context!!,"${exp.message}", Toast.LENGTH_SHORT).show()
        }

    }


    /*
    * Method to shows no network message
    * */
    fun showNoNetwork() {
        // Hides the list, skeleton, message and no-data panels so only the offline panel and its
        // retry button remain.
        swipeToRefreshDirectory.visibility = View.GONE
        scrollViewSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.GONE
        linearLayoutNoData.visibility = View.GONE
        linearLayoutNoInterneteMessage.visibility = View.VISIBLE
    }


    /*
    * Method to show the contact dialog window
    * */

    fun showContactDialog(details: String, type: Int) {
        val builder = AlertDialog.Builder(context!!)
        // A type of 1 offers a call; any other value offers a mail to the same text.
        if (type == 1) {
            builder.setMessage(details)
            builder.setPositiveButton("CALL"){  _, _ -> callNumber(details)}
        } else {
            builder.setMessage(details)
            builder.setPositiveButton("CREATE MAIL"){ _, _ -> sendEmail(details) }
        }
        builder.show()
    }


    /*
    * Call permission
    * */

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Replies to other request codes are left to the superclass call above.
        if (requestCode == callPermissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The permission is checked again, and the call starts only if callNumber has
                // already set callIntent.
                if (ContextCompat.checkSelfPermission(context!!, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED && ::callIntent.isInitialized) {
                    startActivity(callIntent)
                }
            } else {
              Toast.makeText(context!!,"Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /*
    * Method to show empty screen
    * */
    override fun showEmptyState() {
        // Hides the list, skeleton and other panels and shows linearLayoutMessage as the empty
        // state.
        swipeToRefreshDirectory.visibility = View.GONE
        scrollViewSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.VISIBLE
        linearLayoutNoInterneteMessage.visibility = View.GONE
        linearLayoutNoData.visibility = View.GONE
    }

}
