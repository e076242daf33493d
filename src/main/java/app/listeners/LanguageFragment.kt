/*
 * Shows an employee's language entries in a list and lets the user add, edit, refresh and delete
 * them. newInstance packs the employee id, initial list and privacy settings into arguments;
 * onCreateView unpacks them and onViewCreated wires the adapter, picks the first panel and works
 * out employeeFlag. LanguagePresenter does the loading and deleting and calls back into the view
 * methods here, which switch between the skeleton, list, empty, error and privacy panels.
 * arrayListLanguage is the adapter's backing list and is changed in place throughout. An
 * employeeId of -1 means the user's own profile, which can be edited and refreshed; any other id
 * gives a read-only view.
 */
package app.listeners

import io.hrms.ixnodor.R
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.beacon2.BeaconViewModel
import app.database.DatabaseHelper
import app.hrms.language.LanguagePresenter
import app.list.menu.ItemMenuAdapter
import app.model6.AccessPermissionModel
import com.google.gson.JsonObject
import app.text.AppUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import app.contact.model.EmployeeProfilePrivacyModel
import app.model5.LanguageModel
import io.hrms.ixnodor.hris.personal.language.view.LanguagesEditActivity
import io.hrms.ixnodor.hris.personal.view.PersonalActivity

class LanguageFragment : Fragment(), OtherDocumentView {

    // Instance variables

    private lateinit var presenter: LanguagePresenter
    /**
     * Gets an "employeeid" property only when another employee's profile is being viewed.
     */
    private lateinit var jsonObject: JsonObject
    /**
     * The adapter holds this exact instance, so it is only cleared and refilled, never reassigned;
     * a new list would leave the adapter showing stale rows.
     */
    private lateinit var arrayListLanguage: ArrayList<LanguageModel>
    /**
     * Permissions for menu 111 from the local database; only the first entry's actionid is read,
     * and a value of 2 makes the screen read-only.
     */
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var dbHelper: DatabaseHelper

    /**
     * Lazy, so the provider is first used in onCreate, when the beacon is sent.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }

    /**
     * Root view inflated in onCreateView and returned to the fragment manager.
     */
    private lateinit var myView: View

    // UI Components
    private lateinit var languageContainer: RelativeLayout
    /**
     * Panel shown when the list is empty.
     */
    private lateinit var linearLayoutLanguageInfo: LinearLayout
    /**
     * Panel shown when the privacy check hides this section.
     */
    private lateinit var linearLayoutPrivacyMessage: LinearLayout
    /**
     * Panel shown by hideDialog.
     */
    private lateinit var linearLayoutErrorMessage: LinearLayout
    /**
     * Loading skeleton, visible only while showLoader's shimmer runs.
     */
    private lateinit var linearLayoutSkeleton: LinearLayout
    private lateinit var shimmer_view_container: ShimmerFrameLayout
    private lateinit var languageRecyclerView: RecyclerView
    private lateinit var languageAdapter: ItemMenuAdapter
    private lateinit var fabNewLanguage: FloatingActionButton
    private lateinit var swipeToRefreshLanguage: SwipeRefreshLayout
    private lateinit var textViewErrorMessage: TextView

    // Request codes
    private val requestCode = 1

    // Argument keys
    private var employeeId = -1
    /**
     * Passed on to the editor so it knows the profile is not yet set up.
     */
    private var profileNotSet = false
    /**
     * Sent to presenter.loadLanguages. It is "1" when viewing another employee or when the first
     * permission has actionid 2, otherwise "0".
     */
    private var employeeFlag = "0"

    /**
     * Privacy settings from the arguments, searched by checkPrivacy.
     */
    private lateinit var arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>

    // Listener
    private lateinit var notifyLanguage: DocumentListLoadView

    /**
     * Set in onAttach; the many context!! uses rely on the fragment still being attached.
     */
    private var context: Context? = null
    private var personalActivity: PersonalActivity? = null

    /*
     * @Function Name : setNotifyLanguage
     * @Purpose       : Set notify language
     */
    fun setNotifyLanguage(notifyLanguage: DocumentListLoadView) {
        // Must be called before showOtherDocuments or showResult run, or reading the lateinit
        // field throws.
        this.notifyLanguage = notifyLanguage
    }

    /*
     * @Function Name : showOtherDocuments
     * @Purpose       : Replace the language list with loaded data
     */
    override fun showOtherDocuments(data: ArrayList<LanguageModel>) {
        // Clear and addAll keep the adapter's list instance while replacing its contents.
        arrayListLanguage.clear()
        arrayListLanguage.addAll(data)
        languageAdapter.notifyDataSetChanged()
        // Passes the updated list on to the listener set by setNotifyLanguage.
        notifyLanguage.showDocuments(arrayListLanguage)
    }

    /*
     * @Function Name : onAttach
     * @Purpose       : Fragment attach to Context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // Only a PersonalActivity host is accepted; any other host fails on attach with
        // ClassCastException.
        if (context is PersonalActivity) {
            personalActivity = context as PersonalActivity
        } else {
            throw ClassCastException(context.toString() + "No Class ")
        }
    }

    /*
     * @Function Name : onCreate
     * @Purpose       : Fragment creation
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arrayListLanguage = ArrayList()
        arrayListEmpPrivacy = ArrayList()
        jsonObject = JsonObject()
        presenter = LanguagePresenter(this)
        arrayListPermission = ArrayList()
        // Relies on onAttach having stored the context before onCreate.
        dbHelper = DatabaseHelper(context!!)
        // Records a view event for this screen through BeaconViewModel.
        viewModel.beacon("hris","profile-language-view")
    }

    /// Create the view
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        myView = inflater.inflate(R.layout.fragment_language, container, false)

        // Extract arguments
        employeeId = requireArguments().getInt("employeeid")
        // Keys match those written by newInstance; a missing boolean defaults to false.
        profileNotSet = requireArguments().getBoolean("isProfileNotSet", false)
        arrayListLanguage.clear()
        // Copies into the existing list rather than replacing it. A missing "data" key makes the
        // cast fail with an exception.
        arrayListLanguage.addAll(requireArguments().getSerializable("data") as ArrayList<LanguageModel>)
        arrayListEmpPrivacy = requireArguments().getSerializable("empprivacy") as ArrayList<EmployeeProfilePrivacyModel>
        // Uses the same menu id, 111, that checkPrivacy is later called with.
        arrayListPermission = dbHelper.getAccessPermissions(111)

        return myView
    }

    /*
     * @Function Name : onViewCreated
     * @Purpose       : Set up views and listeners
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize views
        languageRecyclerView = view.findViewById(R.id.languageRecyclerView)
        languageContainer = view.findViewById(R.id.languageContainer)
        fabNewLanguage = view.findViewById(R.id.fabNewLanguage)

        linearLayoutLanguageInfo = view.findViewById(R.id.linearLayoutLanguageInfo)
        linearLayoutErrorMessage = view.findViewById(R.id.linearLayoutErrorMessage)
        linearLayoutPrivacyMessage = view.findViewById(R.id.linearLayoutPrivacyMessage)
        linearLayoutSkeleton = view.findViewById(R.id.linearLayoutSkeleton)
        swipeToRefreshLanguage = view.findViewById(R.id.swipeToRefreshLanguage)
        shimmer_view_container = view.findViewById(R.id.shimmerViewContainer)
        textViewErrorMessage = view.findViewById(R.id.textViewErrorMessage)

        // Setup RecyclerView
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        languageRecyclerView.layoutManager = mLayoutManager
        val dividerItemDecoration =
            DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        val mDivider = ContextCompat.getDrawable(context!!, R.drawable.custom_rv_divider_gray)
        dividerItemDecoration.setDrawable(mDivider!!)
        languageRecyclerView.addItemDecoration(dividerItemDecoration)
        // The adapter gets the live list, so later changes only need notifyDataSetChanged.
        languageAdapter = ItemMenuAdapter(context!!, arrayListLanguage)
        languageRecyclerView.adapter = languageAdapter

        // Setup listeners
        setupListeners()

        // Check data availability
        if (arrayListLanguage.size > 0) {
            showItemsView()
        } else {
            showEmptyState()
        }

        // Initialize based on employeeId
        if (employeeId != -1) {
            employeeFlag = "1"
            jsonObject.addProperty("employeeid", employeeId)
            showNoData()

            // Check privacy
            if (checkPrivacy(111)) {
                showPrivacyMessage()
            }

            // Permission check
        } else {
            // Own profile: e.g. a first permission with actionid 2 gives "1", actionid 1 gives
            // "0", and no permissions gives "0".
            if (arrayListPermission.size > 0) {
                if (arrayListPermission[0].actionid == 2) {
                    employeeFlag = "1"
                } else {
                    employeeFlag = "0"
                }
            } else {
                employeeFlag = "0"
            }
        }
    }

    /**
     * Switches to the list panel and stops any shimmer or refresh spinner.
     */
    override fun showItemsView() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshLanguage.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutLanguageInfo.visibility = View.GONE
        languageRecyclerView.visibility = View.VISIBLE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
        updateFabVisibility()
    }

    /*
     * @Function Name : updateFabVisibility
     * @Purpose       : Update FAB visibility based on permissions
     */
    fun updateFabVisibility() {
        // Uses the same rules as employeeFlag: the add button shows only on the user's own profile
        // when the first permission's actionid isn't 2.
        if (employeeId != -1) {
            fabNewLanguage.hide()
        } else {
            if (arrayListPermission.size > 0) {
                if (arrayListPermission[0].actionid == 2) {
                    fabNewLanguage.hide()
                } else {
                    fabNewLanguage.show()
                }
            } else {
                fabNewLanguage.show()
            }
        }
    }

    /*
     * @Function Name : setupListeners
     * @Purpose       : Set up listeners for interactions
     */
    fun setupListeners() {
        languageAdapter.setItemClickListener(object : ItemMenuAdapter.ItemMenuClickListener {

            override fun onItemMenuAction(itemView: View, position: Int, action: Int) {
                // Action 1 opens the editor for that row; any other action asks to delete it.
                if (action == 1) {
                    val i = Intent(context, LanguagesEditActivity::class.java)
                    i.putExtra("isNew", false)
                    i.putExtra("isProfileNotSet", profileNotSet)
                    // The cast requires LanguageModel to be Parcelable, or it throws
                    // ClassCastException.
                    i.putExtra("languageModel", arrayListLanguage[position] as Parcelable)
                    // The result comes back through onActivityResult under requestCode 1.
                    startActivityForResult(i, requestCode)

                    requireActivity().overridePendingTransition(
                        R.anim.animate_slide_left_enter,
                        R.anim.animate_slide_left_exit
                    )
                } else {
                    showDeleteDialog(position)
                }
            }
        })

        fabNewLanguage.setOnClickListener { openNewLanguageEditor(it) }
        swipeToRefreshLanguage.setOnRefreshListener { refreshLanguages() }
    }

    /*
     * @Function Name : refreshLanguages
     * @Purpose       : Refresh languages
     */
    private fun refreshLanguages() {
        // Only the user's own profile reloads from the presenter; for another employee the spinner
        // is just stopped.
        if (employeeId == -1) {
            presenter.loadLanguages(employeeFlag)
        } else {
            swipeToRefreshLanguage.isRefreshing = false
        }
    }

    /*
     * @Function Name : openNewLanguageEditor
     * @Purpose       : Open new language editor
     */
    private fun openNewLanguageEditor(view: View) {
        val i = Intent(context, LanguagesEditActivity::class.java)
        i.putExtra("isNew", true)
        i.putExtra("isProfileNotSet", profileNotSet)
        startActivityForResult(i, requestCode)
        requireActivity().overridePendingTransition(
            R.anim.animate_slide_left_enter,
            R.anim.animate_slide_left_exit
        )
    }

    /*
     * @Function Name : showDeleteDialog
     * @Purpose       : Show delete confirmation dialog
     */
    fun showDeleteDialog(position: Int) {
        val alertDialogBuilder = AlertDialog.Builder(context!!)
        alertDialogBuilder.setMessage("Do you want to delete?")
        // The position is captured when the dialog is built and is used as-is when Yes is tapped.
        alertDialogBuilder.setPositiveButton("Yes") { di, i ->
            deleteLanguage(position, di, i)
        }
        alertDialogBuilder.setNegativeButton("No") { di, i ->
            dismissDialog(di, i)
        }

        val alertDialog = alertDialogBuilder.create()
        // Dialog buttons exist only once the dialog is shown, so they are coloured in the show
        // listener rather than before show().
        alertDialog.setOnShowListener { di ->
            styleDialogButtons(alertDialog, di)
        }
        alertDialog.show()
    }

    private fun deleteLanguage(position: Int, di: DialogInterface, i: Int) {
        // Throws if the row has no employeelanguageid.
        val employeelanguageid = arrayListLanguage[position].employeelanguageid!!
        // The presenter is given the position so showResult can remove the same row when deletion
        // succeeds.
        presenter.deleteLanguage(employeelanguageid, position)
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        // Do nothing
    }

    private fun styleDialogButtons(alertDialog: AlertDialog, di: DialogInterface) {
        val buttonPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        buttonPositive.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
        val buttonNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        buttonNegative.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads after any result from the editor, including a cancelled one, as long as the
        // request code matches.
        if (requestCode == this.requestCode) {
            presenter.loadLanguages(employeeFlag)
        }
    }

    // --- Loader / Dialog / Result Logic ---

    override fun showLoader() {
        // Hides every other panel while the skeleton shimmers.
        shimmer_view_container.startShimmer()
        linearLayoutSkeleton.visibility = View.VISIBLE
        linearLayoutLanguageInfo.visibility = View.GONE
        languageRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
    }

    /**
     * Chooses the list or empty panel by the current list size once loading ends.
     */
    override fun hideLoader() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshLanguage.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE

        if (arrayListLanguage.size > 0) {
            showItemsView()
        } else {
            showEmptyState()
        }
    }

    /**
     * Shows the error panel and hides the add button, whatever the list holds.
     */
    override fun hideDialog() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshLanguage.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutLanguageInfo.visibility = View.GONE
        languageRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.VISIBLE
        fabNewLanguage.hide()
        linearLayoutPrivacyMessage.visibility = View.GONE
    }

    /**
     * Shows the empty panel, then lets updateFabVisibility decide whether the user can still add
     * an entry.
     */
    override fun showEmptyState() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshLanguage.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutLanguageInfo.visibility = View.VISIBLE
        languageRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
        updateFabVisibility()
    }

    /**
     * Called after a delete succeeds: shows the message on a red background and removes row i. The
     * listener is told, and the empty panel appears once the last row is gone.
     */
    override fun showResult(employeelanguageid: String, i: Int, message: String) {
        AppUtils.showSnackbar(
            languageContainer,
            message,
            Snackbar.LENGTH_SHORT,
            ContextCompat.getColor(context!!, R.color.colorRedBg)
        )
        // Index i must still match the row picked in the dialog; a list reloaded in between could
        // remove a different row.
        arrayListLanguage.removeAt(i)
        languageAdapter.notifyDataSetChanged()
        notifyLanguage.showDocuments(arrayListLanguage)
        if (arrayListLanguage.size <= 0) {
            showEmptyState()
        }
    }

    /**
     * Shows a longer message on a white background without changing the list.
     */
    override fun showMessage(message: String) {
        AppUtils.showSnackbar(
            languageContainer,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(context!!, R.color.colorWhite)
        )
    }

    /**
     * Sets only the error text; the error panel becomes visible only through hideDialog.
     */
    fun showNoData() {
        textViewErrorMessage.text = "No Data"
    }

    /**
     * Hides the list, empty and error panels and the add button so nothing from this section is
     * visible.
     */
    fun showPrivacyMessage() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshLanguage.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutLanguageInfo.visibility = View.GONE
        languageRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        fabNewLanguage.hide()
        linearLayoutPrivacyMessage.visibility = View.VISIBLE
    }

    /**
     * Returns isprivacy from the first entry whose privacymenuid parses to menuId, and true when
     * none match. E.g. [{"111", false}] with 111 gives false; an empty list gives true. A null or
     * non-numeric id throws.
     */
    fun checkPrivacy(menuId: Int): Boolean {
        var accessPrivacyFlag = true
        var i = 0
        while (i <= arrayListEmpPrivacy.size - 1) {
            if (Integer.parseInt(arrayListEmpPrivacy[i].privacymenuid!!) == menuId) {
                accessPrivacyFlag = arrayListEmpPrivacy[i].isprivacy
                return accessPrivacyFlag
            }
            i++
        }
        return accessPrivacyFlag
    }

    companion object {
        /**
         * Writes the argument keys that onCreateView reads back; pass -1 as employeeId for the
         * user's own editable profile.
         */
        fun newInstance(
            employeeId: Int, arrayListLanguage: ArrayList<LanguageModel>,
            arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>, profileNotSet: Boolean
        ): LanguageFragment {
            val fragment = LanguageFragment()
            val args = Bundle()
            args.putInt("employeeid", employeeId)
            args.putBoolean("isProfileNotSet", profileNotSet)
            args.putSerializable("data", arrayListLanguage)
            args.putSerializable("empprivacy", arrayListEmpPrivacy)
            fragment.arguments = args
            return fragment
        }
    }
}
