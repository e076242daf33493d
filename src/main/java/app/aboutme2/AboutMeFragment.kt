/*
 * Shows one employee's about-me details (salutation, names, preferred name, self description),
 * hides the skeleton layout and switches among the empty, data, error and privacy layouts.
 * onCreateView reads the arguments that newInstance set, and onViewCreated binds the views and
 * picks the first state from arrayListAboutMe. For a passed employee id, that state is replaced by
 * the privacy message when hasPrivacyAccess(101) is true. The floating button opens
 * AboutMeEditActivity, and when that returns, onActivityResult sends jsonObject through
 * EmployeeSubmitPresenter. New data arrives through updateAboutMe or the listener registered on
 * PersonalActivity, and both paths go through showAboutMe, which leaves arrayListAboutMe holding
 * exactly the last shown record.
 */
package app.aboutme2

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
import app.contact.model.EmployeeProfilePrivacyModel
import app.database.DatabaseHelper
import com.google.gson.JsonObject
import app.model6.AccessPermissionModel
import app.presenter.employee.EmployeeSubmitPresenter
import app.text.AppUtils
import aboutme.AboutMeModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.personal.aboutme.view.AboutMeEditActivity
import io.hrms.ixnodor.hris.personal.view.PersonalActivity

class AboutMeFragment :
    Fragment(),
    AboutMeCallback {
    /**
     * Created lazily on first use, which is the single beacon call in onCreate, so one beacon is
     * sent each time the fragment is created.
     */
    private val aboutMeViewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    /**
     * Passed to startActivityForResult in onAddEditClicked and compared in onActivityResult, where
     * a parameter of the same name shadows it, hence this.requestCode there.
     */
    private val requestCode = 1
    /**
     * Request body for presenter.submitEmployee; it gains an employeeid property only when
     * onViewCreated sees an employee id other than -1, otherwise it is submitted with no
     * properties.
     */
    private lateinit var jsonObject: JsonObject

    /**
     * After any showAboutMe call this holds exactly one record, the one last shown; index 0 is
     * what the edit screen receives and what onViewCreated redisplays.
     */
    private lateinit var arrayListAboutMe: ArrayList<AboutMeModel>
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>
    private lateinit var presenter: EmployeeSubmitPresenter
    private lateinit var personalActivity: PersonalActivity

    private lateinit var myView: View
    private lateinit var model: AboutMeModel
    /**
     * Sent to the edit screen as the isNew extra; it stays false until updateAboutMe assigns it.
     */
    private var isNew: Boolean = false
    /**
     * -1 means no employee id; any other value is added to jsonObject, enables the privacy check
     * and makes updateFabState hide the button.
     */
    private var employeeId: Int = -1
    private var isProfileNotSet: Boolean = false
    private lateinit var dbHelper: DatabaseHelper

    // Loading layouts for each state
    private lateinit var linearLayoutData: LinearLayout
    private lateinit var linearLayoutMessage: LinearLayout
    private lateinit var linearLayoutErrorMessage: LinearLayout
    private lateinit var linearLayoutSkeleton: LinearLayout
    private lateinit var linearLayoutPrivacyMessage: LinearLayout
    private lateinit var aboutmeContainer: RelativeLayout
    private lateinit var fabAddEditAboutMe: FloatingActionButton

    // Initialize text view variables
    private lateinit var textViewSalutation: TextView
    private lateinit var textViewFirstName: TextView
    private lateinit var textViewMiddleName: TextView
    private lateinit var textViewLastName: TextView
    private lateinit var textViewPreferredName: TextView
    private lateinit var textViewAboutYourself: TextView

    // Initialize text view labels
    private lateinit var textViewSalutationLabel: TextView
    private lateinit var textViewFirstNameLabel: TextView
    private lateinit var textViewMiddleNameLabel: TextView
    private lateinit var textViewLastNameLabel: TextView
    private lateinit var textViewPreferredNameLabel: TextView
    private lateinit var textViewAboutYourselfLabel: TextView

    /**
     * Set in onAttach, which runs before onCreate, so the context!! uses in onCreate and in the
     * drawable and color lookups find it non-null.
     */
    private var context: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // Any other host fails here with ClassCastException, because setupListeners needs
        // personalActivity to register its listener.
        if (context is PersonalActivity) {
            personalActivity = context
        } else {
            throw ClassCastException(context.toString() + "No Class ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jsonObject = JsonObject()
        // The presenter is built with this fragment, which implements AboutMeCallback.
        presenter = EmployeeSubmitPresenter(this)
        arrayListAboutMe = ArrayList()
        arrayListPermission = ArrayList()
        dbHelper = DatabaseHelper(context!!)
        arrayListEmpPrivacy = ArrayList()
        aboutMeViewModel.beacon("hris", "profile-about-view")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        myView = inflater.inflate(R.layout.activity_about_me, container, false)

        // These keys match those written by newInstance; requireArguments throws
        // IllegalStateException when the fragment has no arguments.
        employeeId = requireArguments().getInt("employeeid")
        isProfileNotSet = requireArguments().getBoolean("isProfileNotSet", false)
        // The cast does not verify the element type, which is only exercised when hasPrivacyAccess
        // reads privacymenuid from each entry.
        var privacy = requireArguments().getSerializable("empprivacy") as ArrayList<*>
        arrayListEmpPrivacy = privacy as ArrayList<EmployeeProfilePrivacyModel>
        // Permissions are loaded from the local database; updateFabState only looks at the first
        // entry's actionid.
        arrayListPermission = dbHelper.getAccessPermissions(111)
        return myView
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the request code is compared: whatever resultCode or data the edit screen returns,
        // the submit is sent with jsonObject.
        if (requestCode == this.requestCode) {
            presenter.submitEmployee(jsonObject)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize loading layouts
        aboutmeContainer = view.findViewById(R.id.aboutme_container)
        fabAddEditAboutMe = view.findViewById(R.id.fab_add_aboutme)

        linearLayoutData = view.findViewById(R.id.linear_layout_data)
        linearLayoutMessage = view.findViewById(R.id.linear_layout_message)
        linearLayoutErrorMessage = view.findViewById(R.id.linear_layout_error_message)
        linearLayoutSkeleton = view.findViewById(R.id.linear_layout_skeleton)
        linearLayoutPrivacyMessage = view.findViewById(R.id.linear_layout_privacy_message)

        // Initialize text views
        textViewSalutation = view.findViewById(R.id.textViewSalutation)
        textViewFirstName = view.findViewById(R.id.textViewFirstName)
        textViewMiddleName = view.findViewById(R.id.textViewMiddleName)
        textViewLastName = view.findViewById(R.id.textViewLastName)
        textViewPreferredName = view.findViewById(R.id.textViewPreferredName)
        textViewAboutYourself = view.findViewById(R.id.textViewAboutYourself)

        // Initialize text view labels
        textViewSalutationLabel = view.findViewById(R.id.textViewSalutationLabel)
        textViewFirstNameLabel = view.findViewById(R.id.textViewFirstNameLabel)
        textViewMiddleNameLabel = view.findViewById(R.id.textViewMiddleNameLabel)
        textViewLastNameLabel = view.findViewById(R.id.textViewLastNameLabel)
        textViewPreferredNameLabel = view.findViewById(R.id.textViewPreferredNameLabel)
        textViewAboutYourselfLabel = view.findViewById(R.id.textViewAboutYourselfLabel)

        setupListeners()
        // arrayListAboutMe is created empty in onCreate, so this branch shows data only when
        // showAboutMe already filled it in this fragment instance, for example when the view is
        // recreated while the fragment itself is kept.
        if (arrayListAboutMe.size > 0) {
            fabAddEditAboutMe.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_baseline_edit_24))
            showDataState()
            showAboutMe(arrayListAboutMe[0])
        } else {
            fabAddEditAboutMe.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_baseline_add_24))
            showEmptyState()
        }

        // This check runs after the state choice so that the privacy layout replaces whichever
        // layout was just shown. Example: with employeeId 5 and a privacy entry "101" whose
        // isprivacy is true, the screen ends on the privacy message with the button hidden.
        if (employeeId != -1) {
            jsonObject.addProperty("employeeid", employeeId)
            if (hasPrivacyAccess(101)) {
                showPrivacyMessage()
            }
        }
    }

    /**
     * The activity listener adds the incoming model and shows it; showAboutMe then trims the list
     * back to that single model, so repeated changes do not accumulate.
     */
    fun setupListeners() {
        fabAddEditAboutMe.setOnClickListener { it: View? -> onAddEditClicked(it) }
        personalActivity.setAboutMeListener(object : PersonalActivity.AboutMeListener {
            override fun onAboutMeChanged(model: AboutMeModel) {
                this@AboutMeFragment.model = model
                arrayListAboutMe.add(model)

                if (arrayListAboutMe.size > 0) {
                    showDataState()
                    showAboutMe(model)
                    fabAddEditAboutMe.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_baseline_edit_24))
                } else {
                    showEmptyState()
                    fabAddEditAboutMe.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_baseline_add_24))
                }
            }
        })
    }

    /**
     * Passes isNew and isProfileNotSet, plus the current record as a Parcelable extra when one
     * exists; that cast throws ClassCastException unless AboutMeModel is Parcelable. The slide
     * animation is set right after starting so that it applies to this transition.
     */
    private fun onAddEditClicked(view: View?) {
        val intent = Intent(context, AboutMeEditActivity::class.java)
        intent.putExtra("isNew", isNew)
        if (arrayListAboutMe.size > 0) {
            intent.putExtra("aboutmedata", arrayListAboutMe.get(0) as Parcelable)
        }
        intent.putExtra("isProfileNotSet", isProfileNotSet)

        startActivityForResult(intent, requestCode)
        requireActivity().overridePendingTransition(R.anim.animation_slide_in_right, R.anim.animation_slide_out_left)
    }

    /**
     * Returns isprivacy of the first entry whose privacymenuid, parsed as an integer, equals
     * privacyMenuId, and true when no entry matches. Example: with entries "100"/false and
     * "101"/false, id 101 returns false, while id 102 reaches the last index and returns true. An
     * empty list gives the range 0..-1, so the loop is skipped and the result is true. A null id
     * fails on !!, and a non-numeric one throws NumberFormatException.
     */
    fun hasPrivacyAccess(privacyMenuId: Int): Boolean {
        val listSize = arrayListEmpPrivacy.size - 1

        for (index in 0..listSize) {
            val privacyidString = arrayListEmpPrivacy.get(index).privacymenuid!!
            if (privacyidString.toInt() == privacyMenuId) {
                return arrayListEmpPrivacy.get(index).isprivacy
            }

            if (index == listSize) {
                return true
            }
        }

        return true
    }

    // Show aboutme info on UI
    fun showAboutMe(model: AboutMeModel) {
        if (!model.salutationname.isNullOrEmpty() && (model.salutationname != "null")) {
            textViewSalutation.setText(model.salutationname)
        } else {
            textViewSalutation.setText("-")
        }
        if (!model.firstname.isNullOrEmpty() && (model.firstname != "null")) {
            textViewFirstName.setText(model.firstname)
        } else {
            textViewFirstName.setText("-")
        }
        if (!model.lastname.isNullOrEmpty() && (model.lastname != "null")) {
            textViewLastName.setText(model.lastname)
        } else {
            textViewLastName.setText("-")
        }
        if (!model.middlename.isNullOrEmpty() && (model.middlename != "null")) {
            textViewMiddleName.setText(model.middlename)
        } else {
            textViewMiddleName.setText("-")
        }
        if (!model.preferredname.isNullOrEmpty() && (model.preferredname != "null")) {
            textViewPreferredName.setText(model.preferredname)
        } else {
            textViewPreferredName.setText("-")
        }
        if (!model.aboutyourself.isNullOrEmpty() && (model.aboutyourself != "null")) {
            textViewAboutYourself.setText(model.aboutyourself)
        } else {
            textViewAboutYourself.setText("-")
        }
        arrayListAboutMe.clear()
        arrayListAboutMe.add(model)
    }

    // Show privacy on UI
    fun showPrivacyMessage() {
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.GONE
        linearLayoutData.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        fabAddEditAboutMe.hide()
        linearLayoutPrivacyMessage.visibility = View.VISIBLE
    }

    // Show the message in a snackbar
    override fun showSnackbar(message: String) {
        AppUtils.showSnackbar(aboutmeContainer, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(context!!, R.color.error_red))
    }

    /**
     * Stores the model and the flag; the flag is what onAddEditClicked passes as isNew on the next
     * edit. The record is displayed before the layout is chosen, so in the empty case the fields
     * are filled but stay hidden.
     */
    override fun updateAboutMe(
        model: AboutMeModel,
        isNew: Boolean,
    ) {
        this.model = model
        showAboutMe(this.model)
        this.isNew = isNew

        // isNew=true means no record exists yet: the empty layout is shown and the FAB icon reverts
        // to "add".
        if (!isNew) {
            fabAddEditAboutMe.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_baseline_edit_24))
            showDataState()
        } else {
            fabAddEditAboutMe.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_baseline_add_24))
            showEmptyState()
        }
    }

    // Show empty state
    fun showEmptyState() {
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.VISIBLE
        linearLayoutData.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
        updateFabState()
    }

    // Show error state
    override fun showErrorState() {
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.GONE
        linearLayoutData.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.VISIBLE
        fabAddEditAboutMe.hide()
        linearLayoutPrivacyMessage.visibility = View.GONE
    }

    // Show data state
    fun showDataState() {
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.GONE
        linearLayoutData.visibility = View.VISIBLE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
        updateFabState()
    }

    // Update fab state
    fun updateFabState() {
        if (employeeId != -1) {
            fabAddEditAboutMe.hide()
        } else {
            if (arrayListPermission.size > 0) {
                if (arrayListPermission.get(0).actionid == 2) {
                    fabAddEditAboutMe.hide()
                } else {
                    fabAddEditAboutMe.show()
                }
            } else {
                fabAddEditAboutMe.show()
            }
        }
    }

    companion object {
        /**
         * Writes the three arguments under the keys that onCreateView reads; the privacy list is
         * stored as Serializable and read back through getSerializable.
         */
        fun newInstance(
            employeeId: Int,
            arrayListEmpPrivacy: java.util.ArrayList<EmployeeProfilePrivacyModel>,
            isProfileNotSet: Boolean,
        ): AboutMeFragment {
            val fragment = AboutMeFragment()

            val args = Bundle()
            args.putInt("employeeid", employeeId)
            args.putBoolean("isProfileNotSet", isProfileNotSet)
            args.putSerializable("empprivacy", arrayListEmpPrivacy)
            fragment.setArguments(args)
            return fragment
        }
    }
}
