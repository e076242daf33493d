/*
 * Shows an employee's dependents in a list, starting from the list, privacy entries, employee id
 * and flag passed in through newInstance, and lets the user add, edit or delete entries only when
 * the id is -1. A DependentListPresenter does the loading and deleting and reports back through
 * the AssetsViewCallback methods, which switch between the skeleton, list, info, error and privacy
 * panels. Calls must come in this order: onAttach with a PersonalActivity host, onCreate building
 * the presenter and database helper, onCreateView reading the arguments, then onViewCreated
 * binding views and choosing fetchFlag. setNotifyDependent must be called before any load or
 * delete result arrives.
 */
package app.assets.callback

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

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

import app.beacon2.BeaconViewModel
import app.contact.model.EmployeeProfilePrivacyModel
import app.database.DatabaseHelper
import com.google.gson.JsonObject
import app.model6.AccessPermissionModel
import app.presenter.dependent.DependentListPresenter
import app.skills.list.SkillsAdapter
import app.text.AppUtils
import dependent.DependentModel
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.personal.dependents.view.DependentEditActivity
import io.hrms.ixnodor.hris.personal.view.PersonalActivity

class DependentsFragment : Fragment(), AssetsViewCallback {

    companion object {

        /**
         * Stores values under the keys that onCreateView reads back, so any key change must be
         * made in both places; both lists go in as Serializable.
         */
        fun newInstance(
            id: Int,
            arrayListDependent: ArrayList<DependentModel>,
            arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>,
            isProfileNotSet: Boolean
        ): DependentsFragment {
            val frag = DependentsFragment()
            val args = Bundle()
            args.putInt("employeeid", id)
            args.putBoolean("isProfileNotSet", isProfileNotSet)
            args.putSerializable("data", arrayListDependent)
            args.putSerializable("empprivacy", arrayListEmpPrivacy)
            frag.arguments = args
            return frag
        }
    }

    private lateinit var dependentsAdapter: SkillsAdapter
    private lateinit var arrayListDependents: ArrayList<DependentModel>
    private lateinit var rootView: View
    private lateinit var dependentsRecyclerView: RecyclerView
    private lateinit var dependentsContainer: RelativeLayout
    private lateinit var fabNewDependents: FloatingActionButton
    private lateinit var linearLayoutDependentInfo: LinearLayout
    private lateinit var linearLayoutErrorMessage: LinearLayout
    private lateinit var linearLayoutSkeleton: LinearLayout
    private lateinit var linearLayoutPrivacyMessage: LinearLayout
    private lateinit var swipeToRefreshDependents: SwipeRefreshLayout
    private lateinit var shimmerViewContainer: ShimmerFrameLayout
    private lateinit var textViewErrorMessage: TextView
    /**
     * Request body for every loadDependents call; it gets an "employeeid" property only when
     * another employee's dependents are shown.
     */
    private lateinit var jsonObject: JsonObject
    private var isProfileNotSet = false
    private var personalActivity: PersonalActivity? = null
    private lateinit var arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var dbHelper: DatabaseHelper
    /**
     * Used both for editing and for adding, so onActivityResult cannot tell the two launches
     * apart.
     */
    private val requestCode = 1
    /**
     * -1 means the list is editable: item actions, the add button and swipe reload are all enabled
     * only for this value.
     */
    private var employeeId = -1
    /**
     * Sent with every load: "1" for another employee or when the first permission row has actionid
     * 2, otherwise "0".
     */
    private var fetchFlag = "0"
    private var context: Context? = null
    private lateinit var presenter: DependentListPresenter
    /**
     * Lazy, so the ViewModelProvider lookup first happens in onCreate when beacon is called.
     */
    private val viewModel: BeaconViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }

    /**
     * Reloads for any result code, including a cancelled edit, as long as the request code
     * matches.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {

            presenter.loadDependents(jsonObject, fetchFlag)
        }
    }

    /**
     * Changes only the error text; onCancel is what makes the error panel visible.
     */
    fun showNoData() {

        textViewErrorMessage.text = "No Data"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // Any other host makes onAttach throw a ClassCastException, so this fragment can only live
        // inside PersonalActivity.
        if (context is PersonalActivity) {
            personalActivity = context
        } else {
            throw ClassCastException("$context" + "No Class ")
        }
    }

    /**
     * Linear scan returning the isprivacy value of the first entry whose parsed privacymenuid
     * equals the argument, and true when none matches or the list is empty. For example, entries
     * ("105", false) and ("106", false) with argument 106 give false. A null privacymenuid throws
     * through !!, and a non-numeric one throws NumberFormatException.
     */
    fun isPrivacyAllowed(sociallinksUrlId: Int): Boolean {

        var isPrivacy = true
        for (i in 0..arrayListEmpPrivacy.size - 1) {
            if (Integer.parseInt(arrayListEmpPrivacy.get(i).privacymenuid!!) == sociallinksUrlId) {
                isPrivacy = arrayListEmpPrivacy.get(i).isprivacy
                break
            }
        }
        return isPrivacy
    }

    /**
     * Hides every other panel and the add button, so nothing on the page can be edited while this
     * message shows.
     */
    fun showPrivacyMessage() {

        shimmerViewContainer.stopShimmer()
        swipeToRefreshDependents.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutDependentInfo.visibility = View.GONE
        dependentsRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.VISIBLE
        fabNewDependents.hide()
    }

    /**
     * Runs after onAttach, so the stored context is already set when DatabaseHelper is built from
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arrayListDependents = ArrayList<DependentModel>()
        arrayListEmpPrivacy = ArrayList<EmployeeProfilePrivacyModel>()
        jsonObject = JsonObject()
        presenter = DependentListPresenter(this)
        arrayListPermission = ArrayList()
        dbHelper = DatabaseHelper(context!!)
        viewModel?.beacon("hris", "profile-dependents-view")
    }

    /**
     * Replaces the contents in place instead of reassigning the field, so the list object handed
     * to the adapter stays the same one. notifyDependent must already be set, or this throws
     * UninitializedPropertyAccessException.
     */
    override fun onItemsLoaded(data: ArrayList<DependentModel>) {

        arrayListDependents.clear()
        arrayListDependents.addAll(data)
        dependentsAdapter.notifyDataSetChanged()
        notifyDependent.onDataReady(arrayListDependents)
    }

    /**
     * Needs the adapter and views bound, which is why onViewCreated calls it only after creating
     * them.
     */
    fun setupListeners() {

        dependentsAdapter.setItemClickListener(object : SkillsAdapter.OnItemClickListener {
            override fun onItemAction(v: View, position: Int, type: Int) {

                // Item actions are ignored for any employee other than -1, so another employee's
                // list is read-only.
                if (employeeId != -1) return

                when (type) {

                    1 -> {
                        val intent = Intent(context, DependentEditActivity::class.java)
                        intent.putExtra("isNew", false)
                        // The cast throws ClassCastException if a DependentModel is not
                        // Parcelable.
                        intent.putExtra("dependentsdata", arrayListDependents.get(position) as Parcelable)
                        intent.putExtra("isProfileNotSet", isProfileNotSet)
                        startActivityForResult(intent, requestCode)
                        requireActivity().overridePendingTransition(R.anim.anim_slide_out_left, R.anim.anim_slide_out_down)
                    }

                    2 -> {
                        showDeleteDialog(position)
                    }
                }
            }
        })

        fabNewDependents.setOnClickListener {
            val intent = Intent(context, DependentEditActivity::class.java)
            intent.putExtra("isNew", true)
            intent.putExtra("isProfileNotSet", isProfileNotSet)
            startActivityForResult(intent, requestCode)
            requireActivity().overridePendingTransition(R.anim.anim_slide_out_left, R.anim.anim_slide_out_down)
        }

        // For another employee the spinner is stopped at once and no load is started.
        swipeToRefreshDependents.setOnRefreshListener {

            if (employeeId == -1) {
                presenter.loadDependents(jsonObject, fetchFlag)
            }else{
                swipeToRefreshDependents.isRefreshing = false
            }
        }
    }

    /**
     * requireArguments throws unless the fragment was created with newInstance; the casts throw if
     * either list argument is missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_dependents, container, false)
        employeeId = requireArguments().getInt("employeeid")
        isProfileNotSet = requireArguments().getBoolean("isProfileNotSet", false)
        arrayListDependents.clear()
        arrayListDependents.addAll(requireArguments().getSerializable("data") as ArrayList<DependentModel>)
        arrayListEmpPrivacy = requireArguments().getSerializable("empprivacy") as ArrayList<EmployeeProfilePrivacyModel>
        // Only the first returned row is checked later, both for the add button and for fetchFlag.
        arrayListPermission = dbHelper.getAccessPermissions(111)

        return rootView
    }

    /**
     * Hides the button for another employee or when the first permission row has actionid 2;
     * otherwise shows it, including when there are no permission rows.
     */
    fun updateFabVisibility() {

        if (employeeId != -1) {
            fabNewDependents.hide()
        } else {
            if (arrayListPermission.size > 0)
                if (arrayListPermission.get(0).actionid == 2) {
                    fabNewDependents.hide()
                } else {
                    fabNewDependents.show()
                }
            else {
                fabNewDependents.show()
            }
        }
    }

    /**
     * Receives the current list after every load and every successful delete.
     */
    private lateinit var notifyDependent: AssetsLoadCallback

    fun setNotifyDependent(notifyDependent: AssetsLoadCallback) {
        this.notifyDependent = notifyDependent
    }

    /**
     * The dependent id is read from the list when Yes is tapped, and the same position goes to the
     * presenter so onSelected can remove that row.
     */
    fun showDeleteDialog(position: Int) {

        val builder = AlertDialog.Builder(context!!)
        builder.setMessage("Do you want to delete?").setPositiveButton("Yes", { dialog, _ ->

            val depId = arrayListDependents.get(position).employeedependentid!!
            presenter.deleteDependent(depId, position)

        }).setNegativeButton("No", { dialog, _ ->

            //do nothing...
        })

        val alertDialog = builder.create()
        // The dialog buttons exist only once it is shown, so their colours are set in the show
        // listener.
        alertDialog.setOnShowListener({
            val b = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            b.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
            val c = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            c.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
        })
        alertDialog.show()
    }

    /**
     * Removes the row at the reported position and switches to the info panel if that empties the
     * list, then passes the shorter list to notifyDependent.
     */
    override fun onSelected(employeeDependentId: String, position: Int, message: String) {

        AppUtils.showSnackbar(
            dependentsContainer,
            message,
            Snackbar.LENGTH_SHORT,
            ContextCompat.getColor(this.context!!, R.color.colorGradeGreen)
        )
        arrayListDependents.removeAt(position)
        dependentsAdapter.notifyDataSetChanged()

        if (arrayListDependents.size <= 0) {
            onNext()
        }
        notifyDependent.onDataReady(arrayListDependents)
    }

    /**
     * Only shows the message; the panels and the list stay as they were.
     */
    override fun onFailure(message: String) {

        AppUtils.showSnackbar(
            dependentsContainer,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this.context!!, R.color.errorRed)
        )
    }

    /**
     * Shows the loading skeleton but leaves the add button and the swipe spinner as they are.
     */
    override fun onRefresh() {

        shimmerViewContainer.startShimmer()
        linearLayoutSkeleton.visibility = View.VISIBLE
        linearLayoutDependentInfo.visibility = View.GONE
        dependentsRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
    }

    /**
     * After loading, shows the list if it has items and the info panel if it is empty.
     */
    override fun onClose() {

        shimmerViewContainer.stopShimmer()
        linearLayoutSkeleton.visibility = View.GONE
        swipeToRefreshDependents.isRefreshing = false
        if (arrayListDependents.size > 0) {
            onRetry()
        } else {
            onNext()
        }
    }

    /**
     * Info panel for an empty list; the add button follows the same permission rules as in
     * onRetry.
     */
    override fun onNext() {

        shimmerViewContainer.stopShimmer()
        swipeToRefreshDependents.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutDependentInfo.visibility = View.VISIBLE
        dependentsRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
        updateFabVisibility()
    }

    /**
     * Views must be bound before setupListeners and before any panel method below, since all of
     * them use these fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dependentsRecyclerView = view.findViewById(R.id.dependentsRecyclerView)
        dependentsContainer = view.findViewById(R.id.dependentsContainer)
        fabNewDependents = view.findViewById(R.id.fabNewDependents)
        linearLayoutDependentInfo = view.findViewById(R.id.linearLayoutDependentInfo)
        linearLayoutErrorMessage = view.findViewById(R.id.linearLayoutErrorMessage)
        linearLayoutSkeleton = view.findViewById(R.id.linearLayoutSkeleton)
        linearLayoutPrivacyMessage = view.findViewById(R.id.linearLayoutPrivacyMessage)
        textViewErrorMessage = view.findViewById(R.id.textViewErrorMessage)
        swipeToRefreshDependents = view.findViewById(R.id.swipeToRefreshDependents)
        shimmerViewContainer = view.findViewById(R.id.shimmerViewContainer)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        dependentsRecyclerView.setLayoutManager(linearLayoutManager)
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        val horizontalDivider = ContextCompat.getDrawable(context!!, R.drawable.horizontal_divider_gray)
        dividerItemDecoration.setDrawable(horizontalDivider!!)
        dependentsRecyclerView.addItemDecoration(dividerItemDecoration)
        dependentsAdapter = SkillsAdapter(context!!, arrayListDependents)
        dependentsRecyclerView.setAdapter(dependentsAdapter)
        setupListeners()

        // The first panel comes from the list passed in the arguments; no load is started here.
        if (arrayListDependents.size > 0) {
            onRetry()
        } else {
            onNext()
        }

        // Another employee: the load request carries their id, and the privacy panel replaces
        // everything when isPrivacyAllowed(106) returns true.
        if (employeeId != -1) {

            fetchFlag = "1"
            jsonObject.addProperty("employeeid", employeeId)

            showNoData()

            if (isPrivacyAllowed(106)) {
                showPrivacyMessage()
            }
        } else {

            // Own profile: fetchFlag depends only on the first permission row's actionid.
            if (arrayListPermission.size > 0)
                if (arrayListPermission.get(0).actionid == 2) {
                    fetchFlag = "1"
                } else {
                    fetchFlag = "0"
                }
            else
                fetchFlag = "0"
        }
    }

    /**
     * List panel; also used by onClose whenever the list is non-empty.
     */
    override fun onRetry() {
        shimmerViewContainer.stopShimmer()
        swipeToRefreshDependents.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutDependentInfo.visibility = View.GONE
        dependentsRecyclerView.visibility = View.VISIBLE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
        updateFabVisibility()
    }

    /**
     * Error panel with the add button hidden; the text comes from the layout or from showNoData.
     */
    override fun onCancel() {
        shimmerViewContainer.stopShimmer()
        swipeToRefreshDependents.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutDependentInfo.visibility = View.GONE
        dependentsRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.VISIBLE
        fabNewDependents.hide()
        linearLayoutPrivacyMessage.visibility = View.GONE
    }
}
