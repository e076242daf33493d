/*
 * Shows a list of identity documents inside DocumentsActivity, which it must be attached to, and
 * switches the screen between a shimmer skeleton, the list, an info panel, an error panel and a
 * privacy panel. Records reach it in two ways: through showBankRecords from the BankSelectionView
 * contract, or through the NotifyIdentity callback it registers on DocumentsActivity. Both paths
 * refill the shared identityList, which the adapter displays. When employeeId is not -1 the screen
 * is view-only: it does not reload on refresh and hides the add button, and the privacy list can
 * replace the content with a privacy notice. Returning from the view or edit screens with a
 * success flag triggers a reload through CustomDataLoader.
 */
package app.presenter4

import com.google.android.material.snackbar.Snackbar
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.beacon2.BeaconViewModel
import app.contact.model.EmployeeProfilePrivacyModel
import app.customdata.CustomDataLoader
import app.database.DatabaseHelper
import app.model6.AccessPermissionModel
import app.text.AppUtils
import adapter4.ClickableRecyclerAdapter
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.profile.document.identity.view.IdentityViewActivity
import io.hrms.ixnodor.hris.profile.document.identity.view.InsertUpdateIdentityActivity
import io.hrms.ixnodor.hris.profile.document.view.DocumentsActivity
import model5.IdentityModel
import com.google.gson.JsonObject

class IdentityFragment : Fragment(), BankSelectionView {

    //1. Views and state
    private lateinit var myView: View
    /**
     * Taken from the context in onAttach, so it is available before setupListeners registers the
     * identity callback on it.
     */
    private lateinit var documentsActivity: DocumentsActivity
    /**
     * Set each time records arrive; together with the permission check it decides whether the add
     * button is shown and whether the empty panel reads "No data to be filled here".
     */
    private var canAddIdentity: Boolean = false
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and never
     * reassigned after onCreate.
     */
    private lateinit var identityList: ArrayList<IdentityModel>
    private lateinit var fabAddIdentity: FloatingActionButton
    private lateinit var linearLayoutIdentityInfo: LinearLayout
    private lateinit var linearLayoutErrorMessage: LinearLayout
    private lateinit var linearLayoutPrivacyMessage: LinearLayout
    private lateinit var identityContainer: RelativeLayout
    private lateinit var recyclerViewIdentity: RecyclerView
    private lateinit var textViewErrorMessage: TextView
    private lateinit var adapter: ClickableRecyclerAdapter
    /**
     * One request code is shared by the item view screen and the add screen, so onActivityResult
     * handles both results the same way.
     */
    private val requestCode = 3
    private lateinit var presenter: CustomDataLoader
    private lateinit var linearLayoutSkeleton: LinearLayout
    private lateinit var swipeToRefreshIdentity: SwipeRefreshLayout
    private lateinit var shimmer_view_container: ShimmerFrameLayout
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    /**
     * Stays -1 unless the arguments carry another value; the code checks against -1 throughout to
     * choose between the normal mode and the view-only mode.
     */
    private var employeeId: Int = -1
    /**
     * Passed as a string, either "0" or "1", to the view screen and to loadCustomData.
     */
    private var isViewOnly: String = "0"
    private lateinit var arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>
    private lateinit var dbHelper: DatabaseHelper
    private val beaconViewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }
    /**
     * Stored in onAttach and later dereferenced with !!, so it is relied on only between attach
     * and detach.
     */
    private var context: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // The fragment calls methods on DocumentsActivity, so attaching it to any other host fails
        // at once.
        if (context !is DocumentsActivity) throw ClassCastException("${context}No Class ")
        documentsActivity = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        myView = inflater.inflate(R.layout.fragment_identity, container, false)
        // Reads the arguments written by newInstance; onCreate has already run, so dbHelper exists
        // by this point.
        employeeId = requireArguments().getInt("employeeid")
        arrayListEmpPrivacy = requireArguments().getSerializable("empprivacy") as ArrayList<EmployeeProfilePrivacyModel>
        // Replaces the empty list set in onCreate; only the first entry's actionid is consulted
        // later.
        arrayListPermission = dbHelper.getAccessPermissions(111)
        return myView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lifecycle order matters here: onAttach stores context before this runs, and onCreateView
        // depends on the dbHelper created here.
        super.onCreate(savedInstanceState)

        //1.Identity Model initialize
        identityList = arrayListOf()

        //2.Presenter initialize
        presenter = CustomDataLoader(this)

        //3.Array List permission
        arrayListPermission = arrayListOf()

        //4.Array List for privacy
        arrayListEmpPrivacy = arrayListOf()

        //5. Creating Database
        dbHelper = DatabaseHelper(context!!)

        //6. Beacon for this screen
        beaconViewModel.beacon("hris", "profile-identity-view")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //1.Initialize the view

        //1. Floating Action Button
        fabAddIdentity = view.findViewById(R.id.fabAddIdentity)

        //2. Recycler View
        recyclerViewIdentity = view.findViewById(R.id.recyclerView_identity)

        //3. Linear layout identity
        linearLayoutIdentityInfo = view.findViewById(R.id.linearLayout_identityInfo)

        //4. Linear layout error
        linearLayoutErrorMessage = view.findViewById(R.id.linearLayout_errorMessage)

        //5. View skeleton
        linearLayoutSkeleton = view.findViewById(R.id.linearLayout_skeleton)

        //6. Linear layout for privacy
        linearLayoutPrivacyMessage = view.findViewById(R.id.linearLayout_privacy)

        //7. Identity Container
        identityContainer = view.findViewById(R.id.identityContainer)

        //8. Text view for show error message
        textViewErrorMessage = view.findViewById(R.id.textView_errorMessage)

        //9. Swipe down to refresh
        swipeToRefreshIdentity = view.findViewById(R.id.swipeToRefresh_identity)

        //10. Shimmer layout
        shimmer_view_container = view.findViewById(R.id.shimmer_view_container)

        //11. Adapter
        adapter = ClickableRecyclerAdapter(context!!, identityList)

        //12. Show the data in recyclerview
        val layoutManager : LinearLayoutManager = LinearLayoutManager(context)
        // Vertical list with a divider between rows; the adapter must be attached after the list
        // it wraps has been created in onCreate.
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerViewIdentity.layoutManager = layoutManager
        recyclerViewIdentity.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerViewIdentity.adapter = adapter

        //13. Set the listener
        setupListeners()

        //14. Decide view-only mode
        if (employeeId != -1) {
            // In view-only mode setupListeners has already registered the callbacks, and the error
            // text is preset to "No Data".
            isViewOnly = "1"
            showNoData()
        } else {
            // Otherwise the screen is view-only when the first stored permission has actionid 2;
            // with no permissions it is editable.
            isViewOnly = if (arrayListPermission.size > 0) {
                if (arrayListPermission[0].actionid == 2) "1" else "0"
            } else "0"
        }
    }

    fun showNoData() {
        textViewErrorMessage.text = "No Data"
    }

    fun setupListeners() {
        //1. Item click listener
        adapter.setOnItemClickListener(object : ClickableRecyclerAdapter.OnItemClickListener {
            // Opens the detail screen for the tapped record, passing along the view-only flag so
            // that screen knows its mode.
            override fun onItemClick(data: IdentityModel) {
                val identityIntent = Intent(context!!, IdentityViewActivity::class.java)
                identityIntent.putExtra("identitydetails", data)
                identityIntent.putExtra("iscustom", false)
                identityIntent.putExtra("isViewOnly", isViewOnly)
                startActivityForResult(identityIntent, requestCode)
                requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
            }
        })

        // 2. From documents activity
        documentsActivity.setNotifyIdentity(object :DocumentsActivity.NotifyIdentity{
            // This logic is the same as showBankRecords: an empty list shows the info panel and a
            // non-empty list shows the recycler.
            override fun onIdentityChanged(
                arrayListIdentity: ArrayList<IdentityModel>,
                canAdd: Boolean
            ) {
                identityList.clear()
                identityList.addAll(arrayListIdentity)
                canAddIdentity = canAdd
                if (identityList.isEmpty()) {
                    if (!canAddIdentity) textViewErrorMessage.setText("No data to be filled here")
                    showInfoState()
                } else {
                    showRecyclerView()
                }
                // Called after the visibility switch, so the adapter redraws from the list that
                // was just refilled.
                adapter.notifyDataSetChanged()
            }

        })

        //3. FAB Onclick
        fabAddIdentity.setOnClickListener {view -> onAddClick(view) }

        //4. Swipe down to refresh
        swipeToRefreshIdentity.setOnRefreshListener { onRefresh() }
    }

    /**
     * Reloading happens only in the normal mode; in view-only mode the spinner is simply stopped
     * so it does not spin forever.
     */
    private fun onRefresh() {
        //1. Refresh the data
        if (employeeId == -1){
            presenter.loadCustomData(buildRequestParams(), isViewOnly)
        } else {
            swipeToRefreshIdentity.isRefreshing = false
        }
    }

    /**
     * Opens the insert screen with isEdit false, using the same request code as the detail screen,
     * so a successful insert also reloads.
     */
    private fun onAddClick(view: View) {
        //1. On FAB click
        val identityIntent = Intent(context!!, InsertUpdateIdentityActivity::class.java)
        identityIntent.putExtra("isEdit", false)
        startActivityForResult(identityIntent, requestCode)
        requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
    }

    /**
     * Produces {"employeeid":null,"isidentity":true} when employeeId is -1, or, for example,
     * {"employeeid":42,"isidentity":true} when the id is 42.
     */
    fun buildRequestParams(): JsonObject {
        //Build request params
        val requestParams = JsonObject()
        if (employeeId != -1) {
            requestParams.addProperty("employeeid", employeeId)
        } else {
            requestParams.add("employeeid", null)
        }
        requestParams.addProperty("isidentity", true)
        Log.d("req-parameter", requestParams.toString())
        return requestParams
    }

    /**
     * The empty text is set only when adding is not allowed, so when adding is allowed the
     * layout's own text stays in the info panel.
     */
    override fun showBankRecords(identityList: ArrayList<IdentityModel>, canAdd: Boolean) {
        this.identityList.clear()
        this.identityList.addAll(identityList)
        canAddIdentity = canAdd
        if (this.identityList.isEmpty()) {
            if (!canAddIdentity) textViewErrorMessage.setText("No data to be filled here")
            showInfoState()
        } else {
            showRecyclerView()
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * This method starts the shimmer and shows only the skeleton, hiding the list, info, error and
     * privacy panels until data or an error arrives.
     */
    override fun hideProgress() {
        shimmer_view_container.startShimmer()
        linearLayoutSkeleton.visibility = View.VISIBLE
        linearLayoutIdentityInfo.visibility = View.GONE
        recyclerViewIdentity.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
    }

    /**
     * A snackbar is always shown; errorNumber "2" then falls back to the current list contents,
     * and any other value shows the error panel.
     */
    override fun showError(message: String, errorNumber: String) {
        AppUtils.showSnackbar(identityContainer, message, Snackbar.LENGTH_LONG,
            ContextCompat.getColor(context!!,R.color.red_button))
        if (errorNumber == "2") checkEmptyState() else showErrorMessage()
    }

    /**
     * Stops the loading indicators and redraws from whatever identityList already holds, without
     * changing it.
     */
    fun checkEmptyState() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshIdentity.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        if (identityList.isEmpty()) {
            if (!canAddIdentity) textViewErrorMessage.setText("No data to be filled here")
            showInfoState()
        } else {
            showRecyclerView()
        }
    }

    /**
     * Hides the add button regardless of permissions, because none of the other panels is showing.
     */
    fun showErrorMessage() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshIdentity.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutIdentityInfo.visibility = View.GONE
        recyclerViewIdentity.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.VISIBLE
        linearLayoutPrivacyMessage.visibility = View.GONE
        fabAddIdentity.hide()
    }

    /**
     * Every show* method hides the other panels, so only one content area is visible at a time,
     * and then updates the add button.
     */
    fun showInfoState() {
        recyclerViewIdentity.visibility = View.GONE
        linearLayoutIdentityInfo.visibility = View.VISIBLE
        shimmer_view_container.stopShimmer()
        swipeToRefreshIdentity.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
        updateFabVisibility()
    }

    fun showRecyclerView() {
        recyclerViewIdentity.visibility = View.VISIBLE
        linearLayoutIdentityInfo.visibility = View.GONE
        shimmer_view_container.stopShimmer()
        swipeToRefreshIdentity.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
        updateFabVisibility()
    }

    /**
     * In view-only mode the button is always hidden, and privacy for menu 108 can override the
     * state just shown. In the normal mode a first permission with actionid 2 hides it; otherwise
     * canAddIdentity decides.
     */
    fun updateFabVisibility() {
        if (employeeId != -1){
            fabAddIdentity.hide()
            if (isPrivacyAllowed(108)) showPrivacyMessage()
        } else {
            if (arrayListPermission.size > 0) {
                if (arrayListPermission[0].actionid == 2) {
                    fabAddIdentity.hide()
                    return
                }
            }
            if (canAddIdentity) fabAddIdentity.show() else {
                fabAddIdentity.hide()
            }
        }
    }

    /**
     * Can be reached from showInfoState or showRecyclerView through updateFabVisibility, and it
     * overrides the panel those methods just made visible.
     */
    fun showPrivacyMessage() {
        recyclerViewIdentity.visibility = View.GONE
        linearLayoutIdentityInfo.visibility = View.GONE
        shimmer_view_container.stopShimmer()
        swipeToRefreshIdentity.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        fabAddIdentity.hide()
        linearLayoutPrivacyMessage.visibility = View.VISIBLE
    }

    // Privacy flag of the given menu id; true when the menu is not listed
    fun isPrivacyAllowed(menuid: Int): Boolean {
        // The method returns the flag of the first matching entry; if no entry matches it returns
        // true when the loop reaches the last index, and also for an empty list. For example, with
        // entries for menus 105 and 108 (false) and menuid 108, index 0 does not match and index 1
        // returns false.
        for (i in 0 until arrayListEmpPrivacy.size) {
            if (arrayListEmpPrivacy[i].privacymenuid!!.toInt() == menuid) {
                return arrayListEmpPrivacy[i].isprivacy
            } else {
                if (i == arrayListEmpPrivacy.size - 1) {
                    return true
                }
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results for this fragment's request code with RESULT_OK are handled; the extra is
        // read under the key "isSucess" exactly as spelled.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            val isSuccess = data!!.getBooleanExtra("isSucess", false)
            Log.d("sucess", isSuccess.toString())
            if (isSuccess) {
                presenter.loadCustomData(buildRequestParams(), isViewOnly)
            }
        }
    }

    companion object {
        /**
         * Stores the two values that onCreateView reads back using the same keys.
         */
        fun newInstance(employeeId: Int,arrayListEmpPrivacy:ArrayList<EmployeeProfilePrivacyModel>): IdentityFragment {
            val fragment = IdentityFragment()
            val args = Bundle()
            args.putInt("employeeid", employeeId)
            args.putSerializable("empprivacy", arrayListEmpPrivacy)
            fragment.arguments = args
            return fragment
        }


    }
}
