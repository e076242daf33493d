/*
 * Shows one record's date of birth, partner date of birth and marriage anniversary inside
 * PersonalActivity. It switches between skeleton, data, empty and privacy panels and offers a
 * floating button that opens ImportantDateEditActivity. Factory arguments carry the initial list,
 * employee id, privacy entries and profile flag; onCreateView copies them into fields, and
 * onViewCreated binds the views and picks the starting panel. When the edit screen returns, the
 * presenter refetches through the ExpenseListView callbacks, and showSyriNix stores the list,
 * saves the birth date, redraws and notifies the SyriNixListener. The fragment itself reads only
 * the list's first element.
 */
package app.expense.view

import com.google.android.material.snackbar.Snackbar
import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import app.contact.model.EmployeeProfilePrivacyModel
import app.database.DatabaseHelper
import app.model6.AccessPermissionModel
import app.presenter3.SyriNixPresenter
import com.google.gson.JsonObject
import app.storage.SessionPreferences
import app.text.AppUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.personal.syrinix.view.ImportantDateEditActivity
import io.hrms.ixnodor.hris.personal.view.PersonalActivity
import model4.SyriNixModel
import session.FormState

class SyriNixFragment : Fragment(), ExpenseListView {
    private val vm: BeaconViewModel by lazy { ViewModelProvider(this)[BeaconViewModel::class.java] }

    /**
     * Stays -1 when the argument holds -1. Then the FAB may appear and the birth date is saved to
     * the session; any other id hides the FAB and is added to the request.
     */
    private var employeeId = -1
    private lateinit var textViewDob: TextView
    private lateinit var textViewMarriageAnniversary: TextView
    private lateinit var textViewPartnerDob: TextView
    private lateinit var textViewDobLabel: TextView
    private lateinit var textViewMarriageAnniversaryLabel: TextView
    private lateinit var textViewPartnerDobLabel: TextView
    private lateinit var linearLayoutData: LinearLayout
    private lateinit var linearLayoutMessage: LinearLayout
    private lateinit var linearLayoutErrorMessage: LinearLayout
    private lateinit var linearLayoutSkeleton: LinearLayout
    private lateinit var linearLayoutPrivacyMessage: LinearLayout
    private lateinit var fabAddEdit: FloatingActionButton
    private lateinit var syriNixContainer: RelativeLayout
    /**
     * True when no record was passed in; it is sent to both the edit screen and the presenter.
     */
    private var isNew = false
    private lateinit var presenter: SyriNixPresenter
    /**
     * Request body for refetches; it gets an "employeeid" property only when employeeId is not -1,
     * and a repeated onViewCreated just overwrites that key.
     */
    private lateinit var jsonObject: JsonObject
    private var isProfileNotSet: Boolean = false
    private lateinit var view: View
    private lateinit var personalActivity: PersonalActivity
    private lateinit var notifySyriNix: SyriNixListener
    /**
     * Filled in onAttach, which runs before onCreate, so the later non-null assertions hold while
     * attached.
     */
    private var context: Context? = null
    private lateinit var arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var dbHelper: DatabaseHelper
    /**
     * Ties the launch in setupFabClickListener to the check in onActivityResult.
     */
    private val requestCode = 1
    private lateinit var syriNix: ArrayList<SyriNixModel>


    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // Any host other than PersonalActivity fails immediately with ClassCastException.
        if (context is PersonalActivity) {
            personalActivity = context
        } else {
            throw ClassCastException(context.toString() + "No Class ")
        }
    }


    companion object Factory {
        /**
         * The lists are stored as Serializable extras under keys that onCreateView reads back.
         */
        fun create(
            employeeid: Int, arrayListImpDates: ArrayList<SyriNixModel>, arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>, isProfileNotSet: Boolean
        ): SyriNixFragment {
            val fragment = SyriNixFragment()
            val args = Bundle()
            args.putInt("employeeid", employeeid)
            args.putBoolean("isProfileNotSet", isProfileNotSet)
            args.putSerializable("data", arrayListImpDates)
            args.putSerializable("empprivacy", arrayListEmpPrivacy)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //Executes when it is returned from ImportantDateEditActivity
        if (requestCode == this.requestCode) {
            // The result code is not checked, so a cancelled edit also triggers a reload.
            presenter.fetchSyriNix(jsonObject, isNew)
        }
    }

    /**
     * The FAB is always hidden here, while hideProgress and showEmpty leave it to
     * updateFabVisibility.
     */
    override fun showProgress() {
        linearLayoutSkeleton.setVisibility(View.VISIBLE)
        linearLayoutMessage.setVisibility(View.GONE)
        linearLayoutData.setVisibility(View.GONE)
        linearLayoutErrorMessage.setVisibility(View.GONE)
        fabAddEdit.hide()
        linearLayoutPrivacyMessage.setVisibility(View.GONE)
    }

    override fun hideProgress() {
        linearLayoutSkeleton.setVisibility(View.GONE)
        linearLayoutMessage.setVisibility(View.GONE)
        linearLayoutData.setVisibility(View.VISIBLE)
        linearLayoutErrorMessage.setVisibility(View.GONE)
        linearLayoutPrivacyMessage.setVisibility(View.GONE)
        updateFabVisibility()
    }

    override fun showEmpty() {
        linearLayoutSkeleton.setVisibility(View.GONE)
        linearLayoutMessage.setVisibility(View.VISIBLE)
        linearLayoutData.setVisibility(View.GONE)
        linearLayoutErrorMessage.setVisibility(View.GONE)
        linearLayoutPrivacyMessage.setVisibility(View.GONE)
        updateFabVisibility()
    }

    override fun showError(message: String) {
        // Needs the fragment attached, since context is asserted non-null for the red color.
        AppUtils.showSnackbar(syriNixContainer, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(context!!, R.color.red))
    }

    override fun showSyriNix(data: ArrayList<SyriNixModel>) {
        syriNix.clear()
        // Expects data to hold at least one element with a non-null dob.
        syriNix.addAll(data)
        saveDob(syriNix[0].dob!!)
        populateDates()
        //Notifying the listener that the data is loaded
        notifySyriNix.onSyriNixChanged(syriNix)
    }

    /**
     *Populate views
     */
    fun populateDates() {
        // The literal text "null" marks a missing date and is shown as "-"; for example, a
        // partnerDob of "null" displays "-".
        if (!syriNix[0].dob.equals("null")) {
            textViewDob.setText(AppUtils.formatDateForDisplay(syriNix[0].dob!!))
        } else {
            textViewDob.setText("-")
        }
        if (!syriNix[0].partnerDob.equals("null")) {
            textViewPartnerDob.setText(AppUtils.formatDateForDisplay(syriNix[0].partnerDob!!))
        } else {
            textViewPartnerDob.setText("-")
        }
        if (!syriNix[0].marriageAnniversaryDate.equals("null")) {
            textViewMarriageAnniversary.setText(AppUtils.formatDateForDisplay(syriNix[0].marriageAnniversaryDate!!))
        } else {
            textViewMarriageAnniversary.setText("-")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collections are created here so that onCreateView and onViewCreated can fill and read
        // them.
        jsonObject = JsonObject()
        syriNix = ArrayList()
        arrayListEmpPrivacy = ArrayList()
        arrayListPermission = ArrayList()
        // Relies on context having been set in onAttach.
        dbHelper = DatabaseHelper(context!!)
        presenter = SyriNixPresenter(this)
            vm.beacon("hris", "profile-important-dates-view")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        view = inflater.inflate(R.layout.activity_important_dates, container, false)
        //Accessing arguments
        employeeId = requireArguments().getInt("employeeid")
        isProfileNotSet = requireArguments().getBoolean("isProfileNotSet", false)
        // onCreateView can run again while syriNix survives from onCreate, so it is cleared
        // first to avoid duplicate entries.
        syriNix.clear()
        syriNix.addAll((requireArguments().getSerializable("data") as ArrayList<SyriNixModel>))
        arrayListEmpPrivacy = (requireArguments().getSerializable("empprivacy") as ArrayList<EmployeeProfilePrivacyModel>)
        //Getting permission data
        arrayListPermission = dbHelper.getAccessPermissions(111)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syriNixContainer = view.findViewById(R.id.syriNixContainer) as RelativeLayout
        textViewDob = view.findViewById(R.id.textViewDob) as TextView
        textViewPartnerDob = view.findViewById(R.id.textViewPartnerDob) as TextView
        textViewMarriageAnniversary = view.findViewById(R.id.textViewMarriageAnniversary) as TextView
        fabAddEdit = view.findViewById(R.id.fabAddEdit) as FloatingActionButton
        linearLayoutData = view.findViewById(R.id.linearNotesTickets) as LinearLayout
        linearLayoutMessage = view.findViewById(R.id.linearLayoutMessage) as LinearLayout
        linearLayoutErrorMessage = view.findViewById(R.id.linearLayoutErrorMessage) as LinearLayout
        linearLayoutSkeleton = view.findViewById(R.id.linear_skeleton) as LinearLayout
        linearLayoutPrivacyMessage = view.findViewById(R.id.linearLayoutPrivacyMessage) as LinearLayout
        textViewDobLabel = view.findViewById(R.id.textViewDobLabel) as TextView
        textViewPartnerDobLabel = view.findViewById(R.id.textViewPartnerDobLabel) as TextView
        textViewMarriageAnniversaryLabel = view.findViewById(R.id.textViewMarriageAnniversaryLabel) as TextView
        //Setting onClickListener to FAB
        setupFabClickListener()
        // With at least one record the data panel and a pencil icon are shown and isNew is false;
        // with none, the empty panel and a plus icon are shown and isNew is true.
        if (syriNix.size > 0) {
            hideProgress()
            populateDates()
            fabAddEdit.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_pencil_white_24dp))
            isNew = false
        } else {
            showEmpty()
            fabAddEdit.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_plus_white_24dp))
            isNew = true
        }
        if (employeeId != -1) {
            jsonObject.addProperty("employeeid", employeeId)

            // Only for another employee's profile: if entry 105 is visible, the privacy panel
            // replaces whichever panel was chosen above and the FAB is hidden.
            if (isPrivacyVisible(105)) {
                showPrivacyMessage()
            }
        }
    }

    /**
     * Returns true or false indicating the privacy setting for the given menuId
     * @param menuId the privacy menu id to look up
     * @return privacy status of the matching entry, true if no entry matches
     */
    fun isPrivacyVisible(menuId: Int): Boolean {
        // The first entry whose id matches wins. If nothing matches, including an empty list, the
        // result stays true; for example, entries (104,false),(105,false) give false for 105.
        var isVisible = true
        // For an empty list this is 0..-1, which runs no iterations.
        for (i in 0..arrayListEmpPrivacy.size.minus(1)) {
            if (arrayListEmpPrivacy[i].privacymenuid!!.toInt() == menuId) {
                isVisible = arrayListEmpPrivacy[i].isprivacy
                break
            }
        }
        return isVisible
    }

    /**
     * Hides the views containing data and shows the privacy message
     */
    fun showPrivacyMessage() {
        linearLayoutSkeleton.setVisibility(View.GONE)
        linearLayoutMessage.setVisibility(View.GONE)
        linearLayoutData.setVisibility(View.GONE)
        linearLayoutErrorMessage.setVisibility(View.GONE)
        linearLayoutPrivacyMessage.setVisibility(View.VISIBLE)
        fabAddEdit.hide()
    }


    /**
     *Setting on click listener to the FAB, which opens the edit screen
     */
    fun setupFabClickListener() {
        fabAddEdit.setOnClickListener {
            // Uses the stored context, which is the host activity.
            val intent = Intent(context, ImportantDateEditActivity::class.java)
            intent.putExtra("isNew", isNew)
            // An existing record is passed for editing only when one is loaded; in new mode the
            // extra is absent.
            if (syriNix.size > 0) {
                intent.putExtra("importantdatesdata", syriNix[0])
            }
            intent.putExtra("isProfileNotSet", isProfileNotSet)
            // The request code routes the return to onActivityResult, which refetches.
            startActivityForResult(intent, requestCode)
            // Runs right after the launch so the edit screen slides in with these animations.
            requireActivity().overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
        }
    }

    /**
     *Updates the Fab visibility based on the employeeid and the access permission
     */
    fun updateFabVisibility() {
        // When isProfileNotSet is true the FAB keeps whatever state it had. Otherwise another
        // employee's id hides it, a first permission with actionid 2 hides it, and every other
        // case shows it.
        if (!isProfileNotSet) {
            if (employeeId != -1) {
                fabAddEdit.hide()
            } else {
                if (arrayListPermission.size > 0) {
                    if (arrayListPermission[0].actionid == 2) {
                        fabAddEdit.hide()
                    } else {
                        fabAddEdit.show()
                    }
                } else {
                    fabAddEdit.show()
                }
            }
        }
    }

    /**
     *Saves DOB in APP SESSION
     */
    fun saveDob(dob: String) {
        // Only the -1 case updates FormState.status and the stored birth date, so viewing another
        // employee leaves the session unchanged.
        if (employeeId == -1) {
            FormState.status = dob
            SessionPreferences(context!!).setBirthDate(dob)
        }
    }

    /**
     * This must be called before showSyriNix runs, or the lateinit listener throws
     * UninitializedPropertyAccessException.
     */
    fun setSyriNixListener(notifySyriNix: SyriNixListener) {
        this.notifySyriNix = notifySyriNix
    }

}
