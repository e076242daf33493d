/*
 * Shows an employee profile's custom-data items inside PersonalActivity. It switches among a
 * shimmer skeleton, the item list, an empty-info panel, an error panel and a privacy panel. The
 * first data comes from the argument Bundle built by newInstance; later loads come from
 * CustomDataPresenter, which answers through the ListCallback methods onListLoaded, onError and
 * onComplete. Lifecycle order matters: onAttach stores the context, onCreate builds the lists,
 * presenter and DatabaseHelper, onCreateView reads the arguments and permissions, and
 * onViewCreated binds views, adapter and listeners. Tapping an item or the add button starts an
 * activity for result, and a successful result reloads the list.
 */
package app.callbacks5

import com.google.android.material.snackbar.Snackbar
import adapter4.ClickableRecyclerAdapter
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
import app.customdata2.CustomDataPresenter
import app.database.DatabaseHelper
import app.model6.AccessPermissionModel
import app.text.AppUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.personal.customedata.view.InsertUpdateCustomDataActivity
import io.hrms.ixnodor.hris.personal.view.PersonalActivity
import io.hrms.ixnodor.hris.profile.document.identity.view.IdentityViewActivity
import model5.IdentityModel
import com.google.gson.JsonObject

/**
 * Implements ListCallback so the presenter created in onCreate can push results back. showList,
 * showEmptyState, showErrorState, showPrivacyMessage and onComplete each set all five panels
 * (skeleton, info, list, error, privacy) so that exactly one is visible.
 */
class CustomDataFragment : Fragment(), ListCallback {
    private lateinit var recyclerViewCustomData: RecyclerView
    private lateinit var activity: PersonalActivity
    /**
     * A single list instance is shared with the adapter. onCreateView and onListLoaded change it
     * in place with clear and addAll instead of replacing it, so the adapter built in
     * onViewCreated always sees the current items.
     */
    private lateinit var arrayListcustomData: ArrayList<IdentityModel>
    private lateinit var adapter: ClickableRecyclerAdapter
    private lateinit var swipeToRefreshCustomData: SwipeRefreshLayout
    private lateinit var presenter: CustomDataPresenter
    private lateinit var linearLayoutSkeleton: LinearLayout
    private lateinit var customDataContainer: RelativeLayout
    private lateinit var fabAddCustomData: FloatingActionButton
    private lateinit var myView: View
    private lateinit var linearLayoutCustomDataInfo: LinearLayout
    private lateinit var linearLayoutErrorMessage: LinearLayout
    private lateinit var linearLayoutPrivacyMessage: LinearLayout
    private lateinit var textViewErrorMessage: TextView
    private lateinit var arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>
    private lateinit var shimmer_view_container: ShimmerFrameLayout
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var dbHelper: DatabaseHelper
    /**
     * Starts from the argument and is overwritten by every onListLoaded; updateFabVisibility and
     * the empty-state text read it.
     */
    private var isAddButton = false
    private var isProfileNotSet = false
    /**
     * Set in onAttach and read with !! in onCreate, the click listeners and onError, so those
     * paths rely on the fragment being attached.
     */
    private var context: Context? = null
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }
    /**
     * Passed to both startActivityForResult calls; onActivityResult reacts only when the returned
     * code equals it.
     */
    private val requestCode = 3
    /**
     * -1 marks the user's own profile; any other value is another employee and makes the screen
     * view-only.
     */
    private var employeeId = -1
    /**
     * Holds "0" or "1", decided at the end of onViewCreated, and is sent to the presenter and to
     * IdentityViewActivity.
     */
    private var viewOnly = "0"

    companion object Factory {
        /**
         * Keys written here must match those read in onCreateView; both lists travel as
         * Serializable values.
         */
        fun newInstance(
            employeeId: Int,
            arrayListcustomData: java.util.ArrayList<IdentityModel>,
            arrayListEmpPrivacy: java.util.ArrayList<EmployeeProfilePrivacyModel>,
            isProfileNotSet: Boolean,
            isAddButton: Boolean
        ): CustomDataFragment {
            val fragment = CustomDataFragment()
            val args = Bundle()
            args.putInt("employeeid", employeeId)
            args.putBoolean("isProfileNotSet", isProfileNotSet)
            args.putBoolean("isAddButton", isAddButton)
            args.putSerializable("data", arrayListcustomData)
            args.putSerializable("empprivacy", arrayListEmpPrivacy)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Replaces the shared list's contents, then picks the panel. The list is the adapter's own, so
     * notifyDataSetChanged must follow. An empty result goes to showEmptyState, which also
     * recomputes the add button from the new isAddButton.
     */
    override fun onListLoaded(CustomeDataList: ArrayList<IdentityModel>, isAddButton: Boolean) {
        arrayListcustomData.clear()
        arrayListcustomData.addAll(CustomeDataList)
        this.isAddButton = isAddButton

        if (arrayListcustomData.isEmpty()) {
            showEmptyState()
        } else {
            showList()
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Only sets the message text; panel visibility is left to the caller.
     */
    fun showNoData() {
        textViewErrorMessage.text = "No Data"
    }

    // Returns the privacy flag of the matching setting, or true when none matches
    fun hasPrivacyAccess(settingid: Int): Boolean {
        for (empPrivacy in arrayListEmpPrivacy)
            // The first matching entry wins. A null privacymenuid throws here rather than being
            // skipped.
            if (empPrivacy.privacymenuid!!.toInt() == settingid) return (empPrivacy.isprivacy)
        // Reached when the list is empty or nothing matches. For example, settingid 112 with no
        // entry for 112 returns true.
        return true
    }

    /**
     * Also stops the shimmer and the swipe spinner and hides the add button, so no loading or add
     * affordance stays on screen.
     */
    fun showPrivacyMessage() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshCustomData.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutCustomDataInfo.visibility = View.GONE
        recyclerViewCustomData.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        fabAddCustomData.hide()
        linearLayoutPrivacyMessage.visibility = View.VISIBLE
    }

    /**
     * For employeeId 42 this builds {"employeeid":42,"isidentity":false}. For -1 the employeeid
     * key is present with a JSON null value.
     */
    fun buildRequestParams(): JsonObject {
        val params = JsonObject()
        if (employeeId != -1) params.addProperty("employeeid", employeeId)
        else params.add("employeeid", null)
        params.addProperty("isidentity", false)
        return params
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both a RESULT_OK and a matching request code are needed. With RESULT_OK the intent is
        // dereferenced with !!, and the list is reloaded only when the "isSucess" extra is true
        // (default false).
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            val isSuccess = data!!.getBooleanExtra("isSucess", false)
            Log.d("sucess", isSuccess.toString())
            if (isSuccess)
                presenter.loadCustomData(
                    buildRequestParams(),
                    viewOnly
                )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // Any host other than PersonalActivity raises ClassCastException during attach.
        when (context) {
            is PersonalActivity -> activity = context
            else -> throw ClassCastException("${context}No Class ")
        }
    }

    /**
     * Must run after onViewCreated has created the adapter and bound the views. Both launches
     * share requestCode, so either screen can trigger the reload in onActivityResult.
     */
    fun setListeners() {
        this.adapter.setOnItemClickListener(object : ClickableRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(data: IdentityModel) {
                val intent = Intent(context!!, IdentityViewActivity::class.java)
                intent.putExtra("identitydetails", data)
                intent.putExtra("iscustom", true)
                intent.putExtra("isViewOnly", viewOnly)
                startActivityForResult(intent, requestCode)
                requireActivity().overridePendingTransition(2130772009, 2130772010)
            }
        })
        fabAddCustomData.setOnClickListener {
            val intent = Intent(context!!, InsertUpdateCustomDataActivity::class.java)
            intent.putExtra("isNew", true)
            startActivityForResult(intent, requestCode)
            requireActivity().overridePendingTransition(2130772009, 2130772010)
        }

        // Only the own profile (employeeId -1) reloads on pull; for another employee the spinner
        // is just stopped.
        swipeToRefreshCustomData.setOnRefreshListener {
            if (employeeId == -1)
                presenter.loadCustomData(
                    buildRequestParams(),
                    viewOnly
                )
            else
                swipeToRefreshCustomData.isRefreshing = false
        }
    }

    /**
     * Runs after onAttach, so context is set. The lazy viewModel is first created here by the
     * beacon call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arrayListcustomData = ArrayList()
        arrayListEmpPrivacy = ArrayList()
        presenter = CustomDataPresenter(this)
        arrayListPermission = ArrayList()
        // This needs context to be already set by onAttach, otherwise it throws.
        dbHelper = DatabaseHelper(context!!)
        (viewModel).beacon(
            "hris",
            "profile-other-data-view"
        )

    }

    fun updateFabVisibility() {
        // Only the own-profile case, with no view-only permission and isAddButton set, reaches
        // show(). Every other path calls hide().
        if (employeeId != -1) fabAddCustomData.hide()
        else {
            // Permission type 2 means view-only access
            if (arrayListPermission.size > 0 && (arrayListPermission[0]).actionid == 2) {
                fabAddCustomData.hide()
            } else {
                if (isAddButton) fabAddCustomData.show()
                else fabAddCustomData.hide()
            }
        }
    }

    /**
     * Reads the arguments into fields. Bundle.getInt returns 0 when the key is absent, and 0 is
     * handled like another employee's id. Permissions are fetched for id 111; later code examines
     * only the first entry's actionid.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        myView = inflater.inflate(R.layout.fragment_custom_data, container, false)
        employeeId = requireArguments().getInt("employeeid")
        isProfileNotSet = requireArguments().getBoolean("isProfileNotSet", false)
        isAddButton = requireArguments().getBoolean("isAddButton", false)
        arrayListcustomData.clear()
        arrayListcustomData.addAll(requireArguments().getSerializable("data") as java.util.ArrayList<IdentityModel>)

        // Replaces the empty list made in onCreate with the deserialized one rather than copying
        // into it.
        arrayListEmpPrivacy = requireArguments().getSerializable("empprivacy") as java.util.ArrayList<EmployeeProfilePrivacyModel>
        // dbHelper and arrayListcustomData come from onCreate, which must run before this.
        arrayListPermission = dbHelper.getAccessPermissions(111)
        return myView
    }

    /**
     * The snackbar is always shown first. errorNumber "2" re-renders the current list (list or
     * empty panel, without an error panel); any other value shows the error panel.
     */
    override fun onError(message: String, errorNumber: String) {
        AppUtils.showSnackbar(
            customDataContainer,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(context!!, R.color.colorOnFailure)
        )
        if (errorNumber == "2")
            refreshEmptyState()
        else
            showErrorState()
    }

    /**
     * Shows the skeleton and starts the shimmer as the loading state. The swipe spinner and add
     * button are left unchanged.
     */
    override fun onComplete() {
        shimmer_view_container.startShimmer()
        linearLayoutSkeleton.visibility = View.VISIBLE
        linearLayoutCustomDataInfo.visibility = View.GONE
        recyclerViewCustomData.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
    }

    /**
     * Does not reload; it stops loading indicators and re-renders from the list as it currently
     * is.
     */
    fun refreshEmptyState() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshCustomData.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        if (arrayListcustomData.isEmpty()) showEmptyState()
        else showList()
    }

    /**
     * The text is set only for the own profile without an add button. Otherwise the previous text
     * stays, such as "No Data" from showNoData.
     */
    fun showEmptyState() {
        if (!isAddButton && this.employeeId == -1) {
            textViewErrorMessage.text = "No data to be filled here"
        }
        shimmer_view_container.stopShimmer()
        swipeToRefreshCustomData.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutCustomDataInfo.visibility = View.VISIBLE
        recyclerViewCustomData.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
        updateFabVisibility()
    }

    /**
     * Hides the add button regardless of permissions, unlike showList and showEmptyState.
     */
    fun showErrorState() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshCustomData.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutCustomDataInfo.visibility = View.GONE
        recyclerViewCustomData.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.VISIBLE
        fabAddCustomData.hide()
        linearLayoutPrivacyMessage.visibility = View.GONE
    }

    /**
     * Views must be bound before the adapter, listeners and state methods use them. viewOnly is
     * decided last; this is safe because the earlier updateFabVisibility call does not read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerViewCustomData = view.findViewById(R.id.recyclerViewCustomData) as RecyclerView
        customDataContainer = view.findViewById(R.id.customDataContainer) as RelativeLayout
        fabAddCustomData = view.findViewById(R.id.fabAddCustomData) as FloatingActionButton
        linearLayoutCustomDataInfo = view.findViewById(R.id.linearLayoutCustomDataInfo) as LinearLayout
        linearLayoutErrorMessage = view.findViewById(R.id.linearLayoutErrorMessage) as LinearLayout
        linearLayoutPrivacyMessage = view.findViewById(R.id.linearLayoutPrivacyMessage) as LinearLayout
        linearLayoutSkeleton = view.findViewById(R.id.linearLayoutSkeleton) as LinearLayout
        textViewErrorMessage = view.findViewById(R.id.textViewErrorMessage) as TextView
        swipeToRefreshCustomData = view.findViewById(R.id.swipeToRefreshCustomData) as SwipeRefreshLayout
        shimmer_view_container = view.findViewById(R.id.shimmerViewContainer) as ShimmerFrameLayout

        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerViewCustomData.layoutManager = mLayoutManager
        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.line_divider)!!)
        recyclerViewCustomData.addItemDecoration(dividerItemDecoration)
        adapter = ClickableRecyclerAdapter(
            context!!,
            arrayListcustomData
        )
        recyclerViewCustomData.adapter = adapter
        setListeners()
        // The initial panel comes from the argument data; the later presenter load replaces it
        // through onListLoaded.
        if (arrayListcustomData.size > 0) showList()
        else {
            if (!isAddButton) {
                textViewErrorMessage.text = "No data to be filled here"
            }
            showEmptyState()
        }

        // For another employee the message becomes "No Data". If hasPrivacyAccess(112) returns
        // true, for example with an empty privacy list, the privacy panel replaces whatever was
        // shown.
        if (employeeId != -1) {
            viewOnly = "1"
            showNoData()
            if (hasPrivacyAccess(112)) showPrivacyMessage()
        } else {
            // On the own profile, a first permission entry with actionid 2 makes the screen
            // view-only; any other value, or no entries, keeps "0".
            if (arrayListPermission.size > 0 && (arrayListPermission[0]).actionid == 2) {
                viewOnly = "1"
            } else {
                viewOnly = "0"
            }
        }
    }

    /**
     * Ends with updateFabVisibility, so the add button follows isAddButton and the permissions
     * each time the list is shown.
     */
    fun showList() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshCustomData.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutCustomDataInfo.visibility = View.GONE
        recyclerViewCustomData.visibility = View.VISIBLE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
        updateFabVisibility()
    }
}
