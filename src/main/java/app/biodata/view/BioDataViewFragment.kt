/*
 * Shows one employee's biodata record (gender, blood group, pronoun, challenged, marital status,
 * partner) inside a PersonalActivity host, starting from lists passed in as arguments and later
 * refreshing them through the presenter. onAttach captures the host context. onCreate builds the
 * collections, database helper and presenter. onCreateView copies the argument lists and loads
 * access permissions, and onViewCreated binds the views and picks which state to show. The
 * floating button opens BioDataEditActivity; when it returns, onActivityResult asks the presenter
 * to reload, and onBioDataLoaded rebinds and forwards the new list to the listener set with
 * setBioDataListener. Only the first element of the biodata list is ever shown or sent for
 * editing.
 */
package app.biodata.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.beacon2.BeaconViewModel
import app.data.lookup.BioDataPresenter
import app.database.DatabaseHelper
import app.model6.AccessPermissionModel
import app.contact.model.EmployeeProfilePrivacyModel
import app.text.AppUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import employee.bio.EmpBioDataModel
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.personal.biodata.view.BioDataEditActivity
import io.hrms.ixnodor.hris.personal.view.PersonalActivity
import com.google.gson.JsonObject

class BioDataViewFragment : Fragment(), SelectionContractView {
    private lateinit var biodatacontainer: RelativeLayout
    private lateinit var textViewDetail1: TextView
    private lateinit var textViewDetail2: TextView
    private lateinit var textViewDetail3: TextView
    private lateinit var textViewDetail4: TextView
    private lateinit var textViewDetail5: TextView
    private lateinit var textViewDetail6: TextView
    private lateinit var textViewGender: TextView
    private lateinit var textViewBloodGroup: TextView
    private lateinit var textViewGenderPronoun: TextView
    private lateinit var textViewChallenged: TextView
    private lateinit var textViewMaritialStatus: TextView
    private lateinit var textViewPartnerName: TextView
    private lateinit var linearLayoutData: LinearLayout
    private lateinit var linearLayoutMessage: LinearLayout
    private lateinit var linearLayoutErrorMessage: LinearLayout
    private lateinit var linearLayoutSkeleton: LinearLayout
    private lateinit var linearLayoutPrivacyMessage: LinearLayout
    private lateinit var fabAddEditBioData: FloatingActionButton

    /**
     * Set in onAttach; later calls unwrap it with !!, so they depend on the fragment being
     * attached.
     */
    private var context: Context? = null
    private lateinit var personalActivity: PersonalActivity
    private lateinit var notifyBioData: BioDataListCallback
    /**
     * Sent to the edit screen as "isNew". onViewCreated sets it from whether the list is empty,
     * while onBioDataLoaded only ever clears it.
     */
    private var isNew: Boolean = false
    private lateinit var presenter: BioDataPresenter
    /**
     * Request body for presenter reloads; it gains an "employeeid" property only when employeeId
     * is not -1.
     */
    private lateinit var jsonObject: JsonObject
    private lateinit var arrayListBioData: ArrayList<EmpBioDataModel>
    private lateinit var arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var dbHelper: DatabaseHelper
    private lateinit var myView: View
    /**
     * Stays -1 until onCreateView reads the argument; getInt yields 0 for a missing key, which
     * counts as "not -1". Any value other than -1 hides the button and enables the privacy check.
     */
    private var employeeId = -1
    private var isProfileNotSet: Boolean = false
    /**
     * Tags the edit-screen launch so that onActivityResult reloads only for that result.
     */
    private val requestCode:Int = 1
    /**
     * Created on first access through getViewModel, scoped to this fragment.
     */
    private val viewModelLazy: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }
    /**
     * Passed unchanged to presenter.loadBioData; onViewCreated switches it from "0" to "1" when
     * employeeId is not -1.
     */
    private var fetchStatus: String = "0"

    companion object {
        /**
         * Factory method to create a new BioDataViewFragment instance
         * @param employeeId Employee ID
         * @param arrayListBioData Pre-fetched biodata
         * @param arrayListEmpPrivacy Pre-fetched privacy settings
         * @param isProfileNotSet Whether profile is not set flag
         * @return New BioDataViewFragment instance with arguments set
         */
        fun newInstance(
            employeeId: Int,
            arrayListBioData: ArrayList<EmpBioDataModel>,
            arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>,
            isProfileNotSet: Boolean
        ): BioDataViewFragment {
            val fragment = BioDataViewFragment()
            val bundle = Bundle()
            // These keys must match the ones read back in onCreateView.
            bundle.putInt("employeeid", employeeId)
            bundle.putBoolean("isProfileNotSet", isProfileNotSet)
            bundle.putSerializable("data", arrayListBioData)
            bundle.putSerializable("empprivacy", arrayListEmpPrivacy)
            fragment.arguments = bundle
            return fragment
        }
        
        /**
         * FAB click handler to launch BioDataEditActivity
         */
        private fun onFabClick(fragment: BioDataViewFragment, view: View) {
            val intent = Intent(fragment.context, BioDataEditActivity::class.java)
            intent.putExtra("isNew", fragment.isNew)
            
            // Biodata is attached only when a record exists; with an empty list the edit screen
            // receives just the two flags.
            if (fragment.arrayListBioData.size > 0) {
                // The cast requires EmpBioDataModel to implement Parcelable, otherwise a
                // ClassCastException is thrown here.
                intent.putExtra("biodata", fragment.arrayListBioData[0] as Parcelable)
            }
            
            intent.putExtra("isProfileNotSet", fragment.isProfileNotSet)
            // Launched from the fragment rather than the activity, so the result comes back to
            // this fragment's onActivityResult.
            fragment.startActivityForResult(intent, fragment.requestCode)
            fragment.requireActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        }
    }

    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Only inflation happens here; view lookups wait for onViewCreated.
        myView = inflater.inflate(R.layout.fragment_bio_data_view, container, false)

        employeeId = requireArguments().getInt("employeeid")
        isProfileNotSet = requireArguments().getBoolean("isProfileNotSet", false)
        // Clearing first keeps a second onCreateView, such as after returning from the back stack,
        // from duplicating the argument entries.
        arrayListBioData.clear()
        
        // Load pre-fetched biodata from arguments
        val fetchedBioData = requireArguments().getSerializable("data") as ArrayList<EmpBioDataModel>
        arrayListBioData.addAll(fetchedBioData)
        
        // Load pre-fetched privacy settings from arguments
        arrayListEmpPrivacy = requireArguments().getSerializable("empprivacy") as ArrayList<EmployeeProfilePrivacyModel>
        
        // dbHelper is ready because onCreate runs before onCreateView. updateFabVisibility reads
        // only the first entry of this list.
        arrayListPermission = dbHelper.getAccessPermissions(111)
        
        return myView
    }

    /**
     * Runs before onCreate, which needs the stored context to build DatabaseHelper.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // The host must be a PersonalActivity; any other host throws ClassCastException during
        // attach.
        if (context is PersonalActivity) {
            personalActivity = context
        } else
            throw ClassCastException(context.toString() + "No Class ")
    }

    override fun showSnackbarMessage(message: String) {
        // Anchored to biodatacontainer, which is assigned in onViewCreated, so this works only
        // once the view exists.
        AppUtils.showSnackbar(
            biodatacontainer,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(context!!, R.color.textheader)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        jsonObject = JsonObject()
        arrayListBioData = ArrayList()
        arrayListEmpPrivacy = ArrayList()
        arrayListPermission = ArrayList()
        dbHelper = DatabaseHelper(context!!)
        presenter = BioDataPresenter(this@BioDataViewFragment)

        // Sends one beacon event each time the fragment is created.
        getViewModel().beacon("hris", "profile-biodata-view")
    }

    private fun getViewModel(): BeaconViewModel {
        return viewModelLazy
    }

    /**
     * Presenter callback. It replaces the list contents with the fresh data. With an empty list
     * nothing is rebound and the icon and isNew stay unchanged, but the listener still receives
     * the empty list.
     */
    override fun onBioDataLoaded(data: ArrayList<EmpBioDataModel>) {
        //Clear Old Data and Add the fresh data
        this.arrayListBioData.clear()
        this.arrayListBioData.addAll(data)

        //Setup views
        if (arrayListBioData.size > 0) {
            // The pencil icon marks the button as editing an existing record.
            fabAddEditBioData.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_pencil_white_24dp
                )
            )
            this@BioDataViewFragment.isNew = false
        }
        if (arrayListBioData.size > 0) this@BioDataViewFragment.bindBioDataToViews()

        // Notify listener with the loaded data
        this@BioDataViewFragment.notifyBioData.onBioDataChanged(this.arrayListBioData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        biodatacontainer = view.findViewById(R.id.biodatacontainer)
        fabAddEditBioData = view.findViewById(R.id.fabAddEditBioData)
        textViewGender = view.findViewById(R.id.textViewGender)
        textViewBloodGroup = view.findViewById(R.id.textViewBloodGroup)
        textViewGenderPronoun = view.findViewById(R.id.textViewGenderPronoun)
        textViewChallenged = view.findViewById(R.id.textViewChallenged)
        textViewMaritialStatus = view.findViewById(R.id.textViewMaritialStatus)
        textViewPartnerName = view.findViewById(R.id.textViewPartnerName)
        linearLayoutData = view.findViewById(R.id.linearLayoutData)
        linearLayoutMessage = view.findViewById(R.id.linearLayoutMessage)
        linearLayoutErrorMessage = view.findViewById(R.id.linearLayoutErrorMessage)
        linearLayoutSkeleton = view.findViewById(R.id.linearLayoutSkeleton)
        linearLayoutPrivacyMessage = view.findViewById(R.id.linearLayoutPrivacyMessage)
        textViewDetail1 = view.findViewById(R.id.textViewDetail1)
        textViewDetail2 = view.findViewById(R.id.textViewDetail2)
        textViewDetail3 = view.findViewById(R.id.textViewDetail3)
        textViewDetail4 = view.findViewById(R.id.textViewDetail4)
        textViewDetail5 = view.findViewById(R.id.textViewDetail5)
        textViewDetail6 = view.findViewById(R.id.textViewDetail6)

        // The click handler reads isNew at click time, so wiring it before isNew is set below is
        // fine.
        setFabClickListener()

        //Setup views
        if (arrayListBioData.size > 0) {
            fabAddEditBioData.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_pencil_white_24dp
                )
            )
            bindBioDataToViews()
            showDataState()
            this@BioDataViewFragment.isNew = false
        } else {
            showNoDataState()
            this@BioDataViewFragment.isNew = true
        }

        // Apply privacy filtering if viewing another employee
        if(employeeId != -1) {
            jsonObject.addProperty("employeeid", employeeId)
            
            // A true result swaps whichever state was chosen above for the privacy message and
            // hides the button. For example, an empty privacy list makes isPrivacyAllowed return
            // true, so the message is shown.
            if (isPrivacyAllowed(104)) {
                showPrivacyMessage()
            }
            this@BioDataViewFragment.fetchStatus = "1"
        }
    }

    /**
     * Requires a non-empty list and views bound in onViewCreated. A field that is null, empty or
     * the literal text "null" shows "-", so gendername "null" displays as "-".
     */
    fun bindBioDataToViews() {
        val data = arrayListBioData[0]
        
        textViewGender.text = if (!data.gendername.isNullOrEmpty() && data.gendername != "null") data.gendername else "-"
        textViewBloodGroup.text = if (!data.bloodgroupname.isNullOrEmpty() && data.bloodgroupname != "null") data.bloodgroupname else "-"
        textViewGenderPronoun.text = if (!data.genderpronoun.isNullOrEmpty() && data.genderpronoun != "null") data.genderpronoun else "-"
        textViewChallenged.text = if (!data.challenged.isNullOrEmpty() && data.challenged != "null") data.challenged else "-"
        textViewMaritialStatus.text = if (!data.maritalstatusname.isNullOrEmpty() && data.maritalstatusname != "null") data.maritalstatusname else "-"
        textViewPartnerName.text = if (!data.partnername.isNullOrEmpty() && data.partnername != "null") data.partnername else "-"
    }

    /**
     * Returns the privacy flag of the privacy setting with the given field ID
     * @param fieldId Privacy field ID to check
     * @return the setting's privacy flag, or true if no setting matches
     */
    fun isPrivacyAllowed(fieldId: Int): Boolean {
        // Trace with settings [("101", false), ("104", true)] and fieldId 104: index 0 does not
        // match and is not last, then index 1 matches and returns true. With fieldId 200, index 1
        // is last, so true is returned. An empty list skips the loop and also returns true. A null
        // privacymenuid throws through !!, and non-numeric text throws NumberFormatException.
        for (i in arrayListEmpPrivacy.indices) {
            val id = Integer.parseInt(arrayListEmpPrivacy[i].privacymenuid!!)
            if (id == fieldId) {
                return arrayListEmpPrivacy[i].isprivacy
            }
            // Default to true if not found
            if (i == arrayListEmpPrivacy.size - 1) {
                return true
            }
        }
        return true
    }

    /**
     * Each of the state methods below makes exactly one of the five layouts visible. The data and
     * no-data states leave the button to updateFabVisibility, while the error and privacy states
     * always hide it.
     */
    override fun showNoDataState() {
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.VISIBLE
        linearLayoutData.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
        updateFabVisibility()
    }

    override fun showDataState() {
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.GONE
        linearLayoutData.visibility = View.VISIBLE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
        updateFabVisibility()
    }

    override fun showErrorState() {
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.GONE
        linearLayoutData.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.VISIBLE
        fabAddEditBioData.hide()
        linearLayoutPrivacyMessage.visibility = View.GONE
    }

    /**
     * Shows the privacy message and hides all other states and the FAB
     */
    fun showPrivacyMessage() {
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.GONE
        linearLayoutData.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        fabAddEditBioData.hide()
        linearLayoutPrivacyMessage.visibility = View.VISIBLE
    }

    /**
     * Updates FAB visibility based on the employee ID and the access permission
     */
    fun updateFabVisibility() {
        // Order matters: the employeeId check comes first, so the permission list is consulted
        // only when employeeId is -1. An empty permission list shows the button.
        when {
            // Viewing another employee's profile - hide FAB
            employeeId != -1 -> fabAddEditBioData.hide()
            // First permission has action ID 2 - hide FAB
            arrayListPermission.isNotEmpty() && arrayListPermission[0].actionid == 2 -> fabAddEditBioData.hide()
            // Otherwise - show FAB
            else -> fabAddEditBioData.show()
        }
    }

    /**
     * Sets up FAB click listener to launch BioDataEditActivity
     */
    fun setFabClickListener() {
        // Passing this lets the companion's handler read the fragment's private fields.
        fabAddEditBioData.setOnClickListener { onFabClick(this, it) }
    }

    /**
     * Sets the listener for bio data callbacks
     */
    fun setBioDataListener(notifyBioData: BioDataListCallback) {
        this.notifyBioData = notifyBioData
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reload runs whatever the resultCode, including a cancelled edit, and the returned
        // Intent is ignored. The fresh list arrives through onBioDataLoaded.
        if (requestCode == this.requestCode) {
            presenter.loadBioData(jsonObject, this@BioDataViewFragment.fetchStatus)
        }
    }

}
