/*
 * Displays an employee's medical conditions in a RecyclerView inside PersonalActivity, switching
 * among skeleton, list, info, error and privacy layouts. The first list and the privacy settings
 * come from the arguments Bundle built by newInstance. Later loads and deletes go through
 * MedicalConditionListPresenter, which reports back through the ListScreenCallback overrides. The
 * adapter holds the same arrayListMedical instance the fragment changes, so each change is
 * followed by notifyDataSetChanged and a forward of the list to the ItemsCallback. An employeeId
 * of -1 means the user's own profile, which allows refresh; any other id hides the FAB and applies
 * the privacy check.
 */
package app.callbacks4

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
import app.contact.model.EmployeeProfilePrivacyModel
import app.database.DatabaseHelper
import app.history.HistoryAdapter
import app.medical.model.MedicalModel
import app.medical2.MedicalConditionListPresenter
import app.model6.AccessPermissionModel
import app.text.AppUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.personal.medical.view.MedicalEditActivity
import io.hrms.ixnodor.hris.personal.view.PersonalActivity

class  MedicalFragment : Fragment(), ListScreenCallback {
    /**
     * Set in onAttach; every later context!! assumes the fragment is attached.
     */
    private var context: Context? = null
    private lateinit var arrayListMedical: ArrayList<MedicalModel>
    private lateinit var medicalAdapter: HistoryAdapter
    private lateinit var myView: View;
    private lateinit var medicalRecyclerView: RecyclerView
    private lateinit var fabNewMedical: FloatingActionButton
    private lateinit var linearLayoutMedicalInfo: LinearLayout
    private lateinit var linearLayoutErrorMessage: LinearLayout
    private lateinit var linearLayoutSkeleton: LinearLayout
    private lateinit var linearLayoutPrivacyMessage: LinearLayout
    private lateinit var swipeToRefreshMedical: SwipeRefreshLayout
    private lateinit var shimmer_view_container: ShimmerFrameLayout
    private lateinit var textViewErrorMessage: TextView
    /**
     * Shared by the add and edit launches, so onActivityResult reloads after either one.
     */
    private val requestCode = 1
    private var isProfileNotSet = false
    private var personalActivity: PersonalActivity? = null;
    private lateinit var arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>
    private lateinit var medicalContainer: RelativeLayout
    /**
     * -1 selects own-profile mode; any other value comes from the arguments and selects viewing
     * another employee.
     */
    private  var employeeId: Int = -1
    /**
     * Request payload for the presenter; empty unless onViewCreated adds employeeid.
     */
    private lateinit var jsonObject: JsonObject
    private lateinit var presenter: MedicalConditionListPresenter
    /**
     * Either "0" or "1", chosen in onViewCreated and passed to every loadMedicalConditions call.
     */
    private var listMode: String = "0"
    /**
     * Loaded from the database in onCreateView; only the first entry's actionid is ever consulted.
     */
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var dbHelper : DatabaseHelper
    /**
     * Lazy, so the ViewModel is first obtained when onCreate records the beacon.
     */
    private val medicalViewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    /**
     * Must be set before showItems or showSelection runs, otherwise reading this lateinit throws.
     */
    private lateinit var notifyMedical: ItemsCallback
    fun setNotifyMedical(notifyMedical: ItemsCallback) {
        this.notifyMedical = notifyMedical
    }
    /**
     * Refills the existing list instead of replacing it, because the adapter keeps a reference to
     * this same instance.
     */
    override fun showItems(data: ArrayList<MedicalModel>) {
        this.arrayListMedical.clear()
        this.arrayListMedical.addAll(data)
        medicalAdapter.notifyDataSetChanged()
        this.notifyMedical.onItemsLoaded(this.arrayListMedical)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // resultCode is not checked, so a cancelled add or edit also triggers a reload.
        if (requestCode == this.requestCode) {
            presenter.loadMedicalConditions(jsonObject,listMode)
        }
    }



    /**
     * Changes only the text; the error layout becomes visible only through onDeleted.
     */
    fun showNoData() {
        textViewErrorMessage.setText("No Data")
    }

    /**
     * onAttach runs before onCreate, so the context stored here is available when onCreate builds
     * DatabaseHelper. Any host other than PersonalActivity makes attachment fail.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        if (context is PersonalActivity) {
            this.personalActivity = context
        } else {
            throw ClassCastException(context.toString() + "No Class ")
        }
    }

    // Check Privacy if Employee id Passed
    fun checkPrivacy(menuId: Int): Boolean {
        // Returns the isprivacy flag of the first entry whose privacymenuid parses to menuId. If
        // nothing matches, including an empty list, it returns true. For example, entries ("3",
        // false) and ("107", false) with menuId 107 return false. A null or non-numeric id throws
        // before later entries are checked.
        for (i in 0..arrayListEmpPrivacy.size - 1) {
            if (Integer.parseInt(arrayListEmpPrivacy.get(i).privacymenuid!!) == menuId) {
                return  arrayListEmpPrivacy.get(i).isprivacy
            }
        }
        return  true
    }

    /**
     * Hides every other state layout and the FAB, leaving only the privacy message.
     */
    fun showPrivacyMessage() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshMedical.setRefreshing(false)
        linearLayoutSkeleton.setVisibility(View.GONE)
        linearLayoutMedicalInfo.setVisibility(View.GONE)
        medicalRecyclerView.setVisibility(View.GONE)
        linearLayoutErrorMessage.setVisibility(View.GONE)
        linearLayoutPrivacyMessage.setVisibility(View.VISIBLE)
        fabNewMedical.hide()
    }

    /**
     * Arguments go into a Bundle so they survive fragment recreation; onCreateView reads them back
     * under the same keys.
     */
    companion object Factory {
        fun newInstance(employeeId: Int ,arraylistMedical: ArrayList<MedicalModel>,arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel> ,isProfileNotSet:Boolean): MedicalFragment {
            val fragmentMedical = MedicalFragment()
            val bundle = Bundle()
            bundle.putInt("employeeid", employeeId)
            bundle.putBoolean("isProfileNotSet", isProfileNotSet)
            // Both lists are stored as Serializable, so their element types must be serializable
            // when the Bundle is saved.
            bundle.putSerializable("data", arraylistMedical)
            bundle.putSerializable("empprivacy", arrayListEmpPrivacy)
            fragmentMedical.arguments = bundle
            return fragmentMedical
        }
    }

    /**
     * Creates empty lists here so that onCreateView can fill them and onViewCreated can hand
     * arrayListMedical to the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arrayListMedical = ArrayList()
        arrayListEmpPrivacy = ArrayList()
        this.jsonObject = JsonObject()
        this.presenter = MedicalConditionListPresenter(this)
        arrayListPermission = ArrayList<AccessPermissionModel>()
        dbHelper = DatabaseHelper(this.context!!)
        medicalViewModel.beacon("hris","profile-medical-view");
    }

    /**
     * Called from onViewCreated after the adapter and views exist; the listeners use them
     * directly.
     */
    fun setupListeners() {
        medicalAdapter.setListener(object : HistoryAdapter.HistoryItemClickListener {
            override fun onItemAction(view: View, position: Int, id: Int) {
                when (id) {
                    // Action id 1 opens the editor for the tapped row, and id 2 asks to delete it.
                    1 -> {
                        val intent = Intent(context, MedicalEditActivity::class.java)
                        intent.putExtra("isNew", false)
                        // The cast needs MedicalModel to implement Parcelable, otherwise it throws
                        // ClassCastException.
                        intent.putExtra("medicaldata", arrayListMedical[position] as Parcelable)
                        intent.putExtra("isProfileNotSet", isProfileNotSet)
                        startActivityForResult(intent, requestCode)
                        requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.still)
                    }
                    2 -> {
                        confirmDelete(position)
                    }
                }
            }
        })

        fabNewMedical.setOnClickListener {
            openAddMedical(it)
        }

        swipeToRefreshMedical.setOnRefreshListener {
            onRefreshMedical()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Each time the view is created, the list is refilled from the arguments, so rows loaded
        // since then are replaced by the original ones.
        myView = inflater.inflate(R.layout.fragmentt_medical, container,false)
        employeeId = requireArguments().getInt("employeeid");
        isProfileNotSet = requireArguments().getBoolean("isProfileNotSet",false)
        arrayListMedical.clear()
        // Unchecked cast; a missing "data" key gives null, and the cast to a non-null list then
        // throws.
        arrayListMedical.addAll(requireArguments().getSerializable("data") as ArrayList<MedicalModel>)
        arrayListEmpPrivacy= requireArguments().getSerializable("empprivacy") as ArrayList<EmployeeProfilePrivacyModel>
        arrayListPermission = dbHelper.getAccessPermissions(111)
        return myView
    }


    /**
     * The FAB shows only on the user's own profile when the first permission's actionid is not 2.
     * It also shows when no permissions exist.
     */
    fun updateFabVisibility() {
        if (employeeId != -1) {
            fabNewMedical.hide()
        }
        else {
            if(arrayListPermission.size > 0) {
                if (arrayListPermission.get(0).actionid == 2) {
                    fabNewMedical.hide()
                    return
                }
            }
            fabNewMedical.show()
        }
    }

    /**
     * position is carried through to deleteMedical and then back in showSelection, which removes
     * that row.
     */
    fun confirmDelete(position: Int) {
        val builder = AlertDialog.Builder(context!!)
        builder.setMessage("Do you want to delete?")
        builder.setPositiveButton("Yes") { dialog, which ->
            deleteMedical(position, dialog, which)
        }
        builder.setNegativeButton("No") { dialog, which ->
            ignoreDialogClick(dialog, which)
        }
        val alertDialog = builder.create()
        // Tinting waits for the show event because the dialog's buttons can be null before it is
        // shown.
        alertDialog.setOnShowListener { dialog ->
            tintDialogButtons(alertDialog, dialog)
        }
        alertDialog.show()
    }

    /**
     * Runs after a successful delete. For example, with 3 rows and position 1, 2 rows stay listed.
     * Removing the only row switches to the onSaved layout. The list is forwarded to the callback
     * in both cases.
     */
    override fun showSelection(employeemedicalconditionid: String, position: Int, message: String) {
        AppUtils.showSnackbar(medicalContainer, message, Snackbar.LENGTH_SHORT, ContextCompat.getColor(context!!, R.color.material_blue_primary))
        this.arrayListMedical.removeAt(position)
        medicalAdapter.notifyDataSetChanged()
        if (arrayListMedical.size <= 0)
            onSaved()
        this.notifyMedical.onItemsLoaded(this.arrayListMedical)
    }

    override fun showError(message: String) {
        AppUtils.showSnackbar(medicalContainer, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(context!!, R.color.material_blue_error))
    }

    override fun showLoading() {
        shimmer_view_container.startShimmer()
        linearLayoutSkeleton.setVisibility(View.VISIBLE)
        linearLayoutMedicalInfo.setVisibility(View.GONE)
        medicalRecyclerView.setVisibility(View.GONE)
        linearLayoutErrorMessage.setVisibility(View.GONE)
        linearLayoutPrivacyMessage.setVisibility(View.GONE)
    }

    /**
     * A non-empty list goes to onEmpty, which shows the RecyclerView. An empty list goes to
     * onSaved, which shows the info layout instead.
     */
    override fun hideLoading() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshMedical.setRefreshing(false)
        linearLayoutSkeleton.setVisibility(View.GONE)
        if(arrayListMedical.size>0){
            onEmpty()
        }else{
            onSaved()
        }
    }

    /**
     * Shows the info layout, hides the list, and lets updateFabVisibility decide the FAB.
     */
    override fun onSaved() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshMedical.setRefreshing(false)
        linearLayoutSkeleton.setVisibility(View.GONE)
        linearLayoutMedicalInfo.setVisibility(View.VISIBLE)
        medicalRecyclerView.setVisibility(View.GONE)
        linearLayoutErrorMessage.setVisibility(View.GONE)
        linearLayoutPrivacyMessage.setVisibility(View.GONE)
        updateFabVisibility()
    }

    /**
     * Shows the error layout and hides the FAB; pair it with showNoData to set the text.
     */
    override fun onDeleted() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshMedical.setRefreshing(false)
        linearLayoutSkeleton.setVisibility(View.GONE)
        linearLayoutMedicalInfo.setVisibility(View.GONE)
        medicalRecyclerView.setVisibility(View.GONE)
        linearLayoutErrorMessage.setVisibility(View.VISIBLE)
        fabNewMedical.hide()
        linearLayoutPrivacyMessage.setVisibility(View.GONE)
    }

    /**
     * Binds views, builds the adapter on arrayListMedical, installs listeners, then picks the
     * first layout state and the list mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        medicalRecyclerView = view.findViewById(R.id.recyclerViewMedical)
        medicalContainer = view.findViewById(R.id.medicalContainer)
        fabNewMedical = view.findViewById(R.id.newMedicalFab)
        linearLayoutMedicalInfo = view.findViewById(R.id.medicallist_linearlayout)
        linearLayoutErrorMessage = view.findViewById(R.id.linearLayoutErrorMessage)
        linearLayoutSkeleton = view.findViewById(R.id.linearLayoutSkeleton)
        linearLayoutPrivacyMessage = view.findViewById(R.id.linearLayoutPrivacyMessage)
        textViewErrorMessage = view.findViewById(R.id.textViewErrormessage)
        swipeToRefreshMedical = view.findViewById(R.id.swipetoRefreshMedical)
        shimmer_view_container=view.findViewById(R.id.shimmerViewContainer)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        medicalRecyclerView.layoutManager = linearLayoutManager

        val historyDivider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val horizontalDivider = ContextCompat.getDrawable(context!!, R.drawable.recycler_line_divider)
        historyDivider.setDrawable(horizontalDivider!!)

        medicalRecyclerView.addItemDecoration(historyDivider)

        medicalAdapter = HistoryAdapter(context!!, arrayListMedical)

        medicalRecyclerView.adapter = medicalAdapter

        setupListeners()

        // Same choice as in hideLoading: rows show the list, and no rows show the info layout.
        if (arrayListMedical.size > 0) {
            onEmpty()
        }
        else {
            onSaved()
        }

        // Viewing another employee forces list mode "1" and sends employeeid with each request.
        if (employeeId != -1) {
            listMode = "1"
            jsonObject.addProperty("employeeid",employeeId)
            showNoData()
            // Shown when checkPrivacy returns true, which also happens when no settings entry
            // matches.
            if(checkPrivacy(107)) {
                showPrivacyMessage()
            }
        }else {
            // On the user's own profile, a first permission with actionid 2 also selects mode "1";
            // the early return skips resetting the mode to "0".
            if(arrayListPermission.size>0) {
                if (arrayListPermission.get(0).actionid == 2) {
                    listMode = "1"
                    return
                }
            }
            listMode  = "0"
        }
    }

    /**
     * Shows the RecyclerView and hides every other state layout.
     */
    override fun onEmpty() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshMedical.setRefreshing(false)
        linearLayoutSkeleton.setVisibility(View.GONE)
        linearLayoutMedicalInfo.setVisibility(View.GONE)
        medicalRecyclerView.setVisibility(View.VISIBLE)
        linearLayoutErrorMessage.setVisibility(View.GONE)
        linearLayoutPrivacyMessage.setVisibility(View.GONE)
        updateFabVisibility()
    }


    private fun openAddMedical(view: View) {
        val intent = Intent(context, MedicalEditActivity::class.java)
        intent.putExtra("isNew", true)
        intent.putExtra("isProfileNotSet", isProfileNotSet)
        startActivityForResult(intent, requestCode)
        requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.still)
    }

    /**
     * Only the user's own profile reloads; for another employee the spinner just stops.
     */
    private fun onRefreshMedical() {
        if (employeeId == -1) {
            presenter.loadMedicalConditions(jsonObject,listMode)
        } else {
            swipeToRefreshMedical.setRefreshing(false)
        }
    }

    /**
     * The dialog arguments are unused; the id and position go to the presenter, which answers
     * through showSelection or showError.
     */
    private fun deleteMedical(position: Int, dialog: DialogInterface, i: Int){
        val employeeMedicalConditionId = arrayListMedical[position].employeemedicalconditionid!!
        presenter.deleteMedicalCondition(employeeMedicalConditionId, position)
    }

    /**
     * Nothing to do; the dialog dismisses itself after the click.
     */
    private fun ignoreDialogClick(dialog: DialogInterface, i: Int) {
    }

    /**
     * Both buttons get the same primary color.
     */
    private fun tintDialogButtons(alertDialog: AlertDialog, dialog: DialogInterface) {
        val yesButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        yesButton.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
        val noButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        noButton.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
    }
}
