/*
 * Shows a list of OtherDocumentModel items inside DocumentsActivity and lets the user add, edit,
 * download or delete them. The list first comes from the fragment arguments. Later it is replaced
 * by OtherDocumentPresenter callbacks (showItems, showCount) or by the activity through
 * NotifyOtherDocument. Each change ends in showEmptyState, showListState or showErrorLayout, which
 * switch between the recycler, empty-info, skeleton and error layouts. Call order matters:
 * onAttach stores the host, onCreate builds the presenter and database helper, onCreateView loads
 * arguments and permissions, and onViewCreated binds the views, sets accessType and installs the
 * listeners.
 */
package app.callback3

import com.google.android.material.snackbar.Snackbar
import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.app.DownloadManager.Request
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.profile.document.otherdoc.view.InsertUpdateOtherDocumentActivity
import io.hrms.ixnodor.hris.profile.document.view.DocumentsActivity

import app.interest.adapter.InterestAdapter
import app.beacon2.BeaconViewModel
import app.document.OtherDocumentModel
import app.presenters.document.OtherDocumentPresenter
import app.model6.AccessPermissionModel
import app.database.DatabaseHelper
import app.text.AppUtils

import com.afollestad.materialdialogs.MaterialDialog

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class OtherDocumentFragment : Fragment(), LeaveListView {
    private lateinit var myView: View
    private lateinit var materialDialog: MaterialDialog
    private lateinit var documentsActivity: DocumentsActivity
    private lateinit var otherDocumentList: ArrayList<OtherDocumentModel>
    private lateinit var linearLayoutDocumentInfo: LinearLayout
    /**
     * Set in onAttach, which runs before onCreate, so the many context!! uses below hold only
     * while the fragment is attached.
     */
    private var context: Context? = null
    private lateinit var linearLayoutErrorMessage: LinearLayout
    private lateinit var otherDocContainer: RelativeLayout
    private lateinit var recyclerViewOtherDocument: RecyclerView
    private lateinit var adapter: InterestAdapter
    private lateinit var fabAddOtherDocument: FloatingActionButton
    private lateinit var linearLayoutSkeleton: LinearLayout
    private lateinit var swipeToRefreshDocument: SwipeRefreshLayout
    private lateinit var shimmerViewContainer: ShimmerFrameLayout
    private lateinit var presenter: OtherDocumentPresenter
    private lateinit var textViewErrorMessage: TextView
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var dbHelper: DatabaseHelper
    /**
     * Both request codes are 3 without clashing, because permission results and activity results
     * arrive in separate callbacks.
     */
    private val permissionRequestCode = 3
    private val activityRequestCode = 3
    private lateinit var jsonObject: JsonObject
    /**
     * -1 is the value this fragment treats as having no employee id. With -1 no "employeeid" goes
     * into the request body, swipe-to-refresh reloads, and the permission list decides the add
     * button. Any other value hides the button and disables reloading.
     */
    private var employeeId = -1
    /**
     * Guards the argument list so it is copied only once per fragment instance, even if
     * onCreateView runs again for a recreated view.
     */
    private var argumentListLoaded = false
    /**
     * The row last acted on. Its fields feed downloadDocument, including the download retried
     * after a permission grant.
     */
    private lateinit var model: OtherDocumentModel
    /**
     * Sent with every loadOtherDocuments call. It is recomputed in onViewCreated and stays "0"
     * until then.
     */
    private var accessType = "0"
    /**
     * Lazy, so the ViewModel is first created by the beacon call in onCreate.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    /**
     * Presenter callback after a successful delete. position must still index the same row that
     * buildDeleteParams read when the dialog was confirmed.
     */
    override fun showCount(position: Int) {
        AppUtils.showSnackbar(
            otherDocContainer, "Deleted Sucessfully", Snackbar.LENGTH_LONG,
            ContextCompat.getColor(context!!, R.color.colorOnSuccess)
        )
        // If the list was replaced between the confirm and this callback, removeAt can drop a
        // different row or throw IndexOutOfBoundsException.
        otherDocumentList.removeAt(position)
        adapter.notifyDataSetChanged()
        if (otherDocumentList.isEmpty()) {
            showEmptyState()
        } else {
            showListState()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only for request code 3 with RESULT_OK. data!! throws if an OK result comes back
        // without an Intent.
        if (Activity.RESULT_OK == resultCode && requestCode == activityRequestCode) {
            val sucess = data!!.getBooleanExtra("isSucess", false)
            Log.d("sucess", "${sucess}")
            if (sucess) {
                // Reuses the jsonObject and accessType fixed in onViewCreated, so the reload asks
                // for the same employee scope as before.
                presenter.loadOtherDocuments(jsonObject, accessType)
            }
        }
    }

    companion object {
        /**
         * Packs the employee id and the initial list under the keys that onCreateView reads back
         * with requireArguments.
         */
        fun newInstance(
            employeeId: Int, OtherDocumentList: ArrayList<OtherDocumentModel>
        ): OtherDocumentFragment {
            val fragment = OtherDocumentFragment()
            val args = Bundle().apply {
                putInt("employeeid", employeeId)
                putParcelableArrayList("OtherDocumentList", OtherDocumentList)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // The host must be DocumentsActivity, because setupListeners registers NotifyOtherDocument
        // on it. Any other host fails here with ClassCastException.
        when (context) {
            is DocumentsActivity -> documentsActivity = context
            else -> {
                throw ClassCastException("$context" + "No Class ")
            }
        }
    }

    fun showNoDataMessage() {
        // Writes into the error layout's text view, which is visible only in the error state.
        textViewErrorMessage.text = "No Data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        otherDocumentList = ArrayList<OtherDocumentModel>()
        presenter = OtherDocumentPresenter(this)
        arrayListPermission = ArrayList<AccessPermissionModel>()
        // context!! is safe here only because onAttach has already stored the context. The helper
        // must exist before onCreateView loads permissions.
        dbHelper = DatabaseHelper(context!!)
        jsonObject = JsonObject()
        viewModel.beacon("hris", "profile-other-document-view")
    }

    /**
     * Returns false only when READ and WRITE are both ungranted, after asking for both. In that
     * case the download resumes in onRequestPermissionsResult. If READ is missing but WRITE is
     * granted, it returns true without asking.
     */
    fun checkStoragePermission(permissionRequestCode: Int): Boolean {
        return if (ContextCompat.checkSelfPermission(
                context!!, Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ContextCompat.checkSelfPermission(
                    context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    permissionRequestCode
                )
                return false
            }

            true
        } else {
            true
        }
    }

    /**
     * The body carries a single key, "employeefileid", with the file id wrapped in a JsonArray.
     */
    fun buildDeleteParams(position: Int): JsonObject {
        val params = JsonObject()
        val emloyeeFileId = JsonArray()
        // Example: a row with employeeFileId 42 yields {"employeefileid":[42]}.
        emloyeeFileId.add(otherDocumentList[position].employeeFileId)
        params.add("employeefileid", emloyeeFileId)
        Log.d("bhabdhsdbsdb", "$params")
        return params
    }

    /**
     * Must run after onViewCreated has bound the adapter and views, because it dereferences them.
     */
    fun setupListeners() {
        adapter.setOnItemClickListener(object : InterestAdapter.OnItemClickListener {
            override fun onActionClick(position: Int, value: Int) {
                // Stored before branching, because both the immediate download and the later
                // permission callback read model.
                model = otherDocumentList[position]
                // An action value of 1 means download. Every other value opens the delete
                // confirmation.
                if (value == 1) {
                    if (checkStoragePermission(permissionRequestCode)) {
                        downloadDocument()
                    }
                } else {
                    showDeleteDialog(position)
                }
            }

            override fun onItemClick(data: OtherDocumentModel) {
                val intent = Intent(context!!, InsertUpdateOtherDocumentActivity::class.java)
                intent.putExtra("isNew", false)
                // Passes the tapped row as an extra with isNew false. The result returns through
                // onActivityResult with request code 3.
                intent.putExtra("documentDetails", data)
                startActivityForResult(intent, activityRequestCode)
                requireActivity().overridePendingTransition(
                    2130772009,
                    2130772010
                )
            }
        })
        documentsActivity.setNotifyOtherDocument(object :
            DocumentsActivity.NotifyOtherDocument {
            override fun onOtherDocumentChanged(arrayListOtherDocument: ArrayList<OtherDocumentModel>) {
                // Cleared and refilled in place rather than reassigned, keeping the same instance
                // that was handed to InterestAdapter.
                otherDocumentList.clear()
                otherDocumentList.addAll(arrayListOtherDocument)
                adapter.notifyDataSetChanged()
                Log.d("jjhxjjshj", "${otherDocumentList.size}")
                if (otherDocumentList.isEmpty()) {
                    showEmptyState()
                } else {
                    showListState()
                }
            }
        })
        fabAddOtherDocument.setOnClickListener {
            val intent = Intent(context!!, InsertUpdateOtherDocumentActivity::class.java).apply {
                putExtra("isNew", true)
            }
            startActivityForResult(intent, activityRequestCode)
            requireActivity().overridePendingTransition(
                2130772009,
                2130772010
            )
        }
        swipeToRefreshDocument.setOnRefreshListener {
            // Only the -1 case reloads. Otherwise the spinner is stopped at once and nothing is
            // fetched.
            if (employeeId == -1) {
                presenter.loadOtherDocuments(jsonObject, accessType)
            } else {
                swipeToRefreshDocument.isRefreshing = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        myView = inflater.inflate(R.layout.fragment_other_document, container, false)
        // getInt returns 0 if the key is absent, which is not -1, so a missing id behaves like a
        // supplied one.
        employeeId = requireArguments().getInt("employeeid")
        val otherDocumentList: java.util.ArrayList<OtherDocumentModel>? =
            requireArguments().getParcelableArrayList<OtherDocumentModel>(
                "OtherDocumentList"
            )
        // On a second onCreateView for the same instance, the list already holds data, possibly
        // newer than the arguments, so it is not appended again.
        if (!argumentListLoaded) {
            // The !! throws if the arguments lack "OtherDocumentList".
            this.otherDocumentList.addAll(otherDocumentList!!)
            argumentListLoaded = true
        }
        // Loaded before onViewCreated, which reads it to choose accessType.
        arrayListPermission = dbHelper.getAccessPermissions(111)
        return myView
    }

    /**
     * When no employee id is set, only the first permission entry counts. Example: an entry with
     * actionid 2 hides the button, while any other actionid or an empty list shows it.
     */
    fun updateFabVisibility() {
        if (employeeId != -1) {
            fabAddOtherDocument.hide()
            showNoDataMessage()
        } else {
            if (arrayListPermission.size > 0) {
                if (arrayListPermission[0].actionid == 2) {
                    fabAddOtherDocument.hide()
                } else {
                    fabAddOtherDocument.show()
                }
            } else {
                fabAddOtherDocument.show()
            }
        }
    }

    fun showDeleteDialog(position: Int) {
        val builder = AlertDialog.Builder(context!!)
        builder.setMessage("Do you want to delete?")
        // The position is captured now, but the params are built only when Yes is pressed.
        builder.setPositiveButton("Yes") { dialog, which ->
            presenter.deleteDocument(buildDeleteParams(position), position)
        }
        builder.setNegativeButton("No") { dialog, which ->
        }
        val dialog = builder.create()
        // Button colors can be set only once the dialog is shown, because getButton returns the
        // buttons after that point.
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
            val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            negativeButton.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
        }
        dialog.show()
    }

    override fun showLoading() {
        // Dismisses the dialog created by hideLoading, so it needs hideLoading to have run first,
        // or the lateinit is still unset.
        materialDialog.dismiss()
    }

    fun downloadDocument() {
        // The download URL is AppConfig.authKey with model.filePath appended.
        val imageUrl = AppConfig.authKey + model.filePath
        Log.d("url", "${Uri.parse(imageUrl)}")
        val request = Request(Uri.parse(imageUrl))
        request.setAllowedNetworkTypes(
            Request.NETWORK_WIFI or Request.NETWORK_MOBILE
        )
        request.setTitle(model.originalFileName)
        request.setDescription("The file is downloading...")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // Saves under the public Downloads folder using the original file name.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            model.originalFileName
        )
        // fileExtension!! throws if the row has no extension.
        request.setMimeType(AppUtils.getMimeType(model.fileExtension!!))
        val manager = context!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(request)
    }

    override fun hideLoading() {
        // Creates and shows an indeterminate progress dialog that showLoading later dismisses.
        materialDialog = MaterialDialog.Builder(context!!)
            .title(R.string.app_name).content(R.string.please_wait)
            .progress(true, 0).show()
    }

    override fun showError(message: String, errorNumber: String) {
        AppUtils.showSnackbar(
            otherDocContainer, message, Snackbar.LENGTH_LONG,
            ContextCompat.getColor(context!!, R.color.colorOnFailure)
        )
        // Error number "2" keeps the current list or empty view. Every other value switches to the
        // error layout.
        if (errorNumber == "2") {
            hideLoadingAndRefresh()
        } else {
            showErrorLayout()
        }
    }

    override fun refreshList() {
        // Puts the screen into the loading skeleton. showItems, showError or hideLoadingAndRefresh
        // must follow to stop the shimmer.
        shimmerViewContainer.startShimmer()
        linearLayoutSkeleton.setVisibility(View.VISIBLE)
        linearLayoutDocumentInfo.setVisibility(View.GONE)
        recyclerViewOtherDocument.setVisibility(View.GONE)
        linearLayoutErrorMessage.setVisibility(View.GONE)
    }

    /**
     * Ends loading without new data and restores the list or empty view from whatever the list
     * holds now.
     */
    fun hideLoadingAndRefresh() {
        shimmerViewContainer.stopShimmer()
        swipeToRefreshDocument.isRefreshing = false
        linearLayoutSkeleton.setVisibility(View.GONE)
        if (otherDocumentList.isEmpty()) {
            showEmptyState()
        } else {
            showListState()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first result, the READ permission, is checked before the retry uses the model
        // stored at the tap.
        if (requestCode == permissionRequestCode && grantResults.size > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            downloadDocument()
        }
    }

    fun showEmptyState() {
        recyclerViewOtherDocument.setVisibility(View.GONE)
        linearLayoutDocumentInfo.setVisibility(View.VISIBLE)
        shimmerViewContainer.stopShimmer()
        swipeToRefreshDocument.isRefreshing = false
        linearLayoutSkeleton.setVisibility(View.GONE)
        linearLayoutErrorMessage.setVisibility(View.GONE)
        // Each non-error state ends here so the add button matches employeeId and the permissions.
        updateFabVisibility()
    }

    fun showErrorLayout() {
        shimmerViewContainer.stopShimmer()
        swipeToRefreshDocument.isRefreshing = false
        linearLayoutSkeleton.setVisibility(View.GONE)
        linearLayoutDocumentInfo.setVisibility(View.GONE)
        recyclerViewOtherDocument.setVisibility(View.GONE)
        linearLayoutErrorMessage.setVisibility(View.VISIBLE)
        // The add button is hidden in the error state whatever the permissions say.
        fabAddOtherDocument.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fabAddOtherDocument = view.findViewById(R.id.fab_add_other_doc)
        recyclerViewOtherDocument = view.findViewById(R.id.recycler_view_other_document)
        linearLayoutDocumentInfo = view.findViewById(R.id.linear_layout_document_info)
        linearLayoutSkeleton = view.findViewById(R.id.linear_layout_skeleton)
        linearLayoutErrorMessage = view.findViewById(R.id.linear_layout_error)
        otherDocContainer = view.findViewById(R.id.other_doc_container)
        textViewErrorMessage = view.findViewById(R.id.text_view_error)
        swipeToRefreshDocument = view.findViewById(R.id.swipe_to_refresh_document)
        shimmerViewContainer = view.findViewById(R.id.shimmer_view_container)
        // The adapter gets the list already filled from the arguments in onCreateView.
        adapter = InterestAdapter(context!!, otherDocumentList)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        recyclerViewOtherDocument.setLayoutManager(layoutManager)
        recyclerViewOtherDocument.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        recyclerViewOtherDocument.setAdapter(adapter)
        // Access type is "1" when viewing another employee or when the first permission's action id is 2
        if (employeeId != -1) {
            jsonObject.addProperty("employeeid", employeeId)
            accessType = "1"
        } else {
            if (arrayListPermission.size > 0) {
                if (arrayListPermission[0].actionid == 2) {
                    accessType = "1"
                } else {
                    accessType = "0"
                }
            } else {
                accessType = "0"
            }
        }
        // Picks the first visible state from the argument data, with no network request made here.
        if (otherDocumentList.isEmpty()) {
            showEmptyState()
        } else {
            showListState()
        }
        // Listeners come last, once the views, adapter and accessType are ready.
        setupListeners()
    }

    fun showListState() {
        recyclerViewOtherDocument.setVisibility(View.VISIBLE)
        linearLayoutDocumentInfo.setVisibility(View.GONE)
        shimmerViewContainer.stopShimmer()
        swipeToRefreshDocument.isRefreshing = false
        linearLayoutSkeleton.setVisibility(View.GONE)
        linearLayoutErrorMessage.setVisibility(View.GONE)
        updateFabVisibility()
    }

    /**
     * Replaces the contents in place and picks the state before the adapter is notified of the new
     * data.
     */
    override fun showItems(otherDocumentList: ArrayList<OtherDocumentModel>) {
        this.otherDocumentList.clear()
        this.otherDocumentList.addAll(otherDocumentList)
        if (this.otherDocumentList.isEmpty()) {
            showEmptyState()
        } else {
            showListState()
        }
        adapter.notifyDataSetChanged()
    }
}
