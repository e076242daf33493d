/*
 * Shows a list of contact records passed in through the fragment arguments, and lets the user open
 * an edit screen for one contact, add a new one, delete one after confirming, or reload the list
 * through the presenter. Data flows from newInstance into the arguments, from there into
 * arrayListContacts in onCreateView, and then to the adapter that shares that list. Presenter
 * callbacks change the list, write a copy back into the arguments, refresh the adapter and tell
 * notifyContact. Each state method shows one of five panels: skeleton, message, list, error or
 * privacy. An employeeId of -1 selects the editable path, where permissions decide the FAB; any
 * other id hides it and shows a read-only view.
 */
package app.exitview

import com.google.android.material.snackbar.Snackbar
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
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

import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.personal.contact.view.ContactEditActivity
import io.hrms.ixnodor.hris.personal.view.PersonalActivity

import app.attendance.adapter.RequestListAdapter
import app.beacon2.BeaconViewModel
import app.contact.ContactModel
import app.contact.model.EmployeeProfilePrivacyModel
import app.contact.presenter.EmployeeContactPresenter
import app.database.DatabaseHelper
import app.model6.AccessPermissionModel
import app.text.AppUtils
import com.google.gson.JsonObject

/**
 * Implements the ExitReasonView callbacks, and the presenter is built with this fragment as its
 * view, so every presenter result comes back through the override methods below.
 */
class ContactListFragment : Fragment(), ExitReasonView {
    /**
     * Lazily scoped to this fragment; the first access in onCreate creates it.
     */
    private val viewModel:
            BeaconViewModel by lazy { ViewModelProvider(this)[BeaconViewModel::class.java] }
    /**
     * One code serves both the edit and the new launch, so onActivityResult cannot tell them
     * apart.
     */
    private val requestCode = 1
    /**
     * The -1 default is replaced from the arguments in onCreateView; -1 selects the editable,
     * refreshable path.
     */
    private var employeeId = -1
    /**
     * Sent with jsonObject on every loadEmployeeContacts call; set to "1" or "0" in onViewCreated.
     */
    private var permissionState = "0"
    private var isProfileNotSet = false
    private lateinit var context: Context
    private lateinit var contactAdapter: RequestListAdapter
    /**
     * The adapter holds this same instance, so the code refills it with clear/addAll instead of
     * reassigning it, then notifies the adapter.
     */
    private lateinit var arrayListContacts: ArrayList<ContactModel>
    private lateinit var myView: View
    private lateinit var contactRecyclerView: RecyclerView
    private lateinit var contactContainer: RelativeLayout
    private lateinit var fabNewContact: FloatingActionButton
    private lateinit var linearLayoutMessage: LinearLayout
    private lateinit var linearLayoutErrorMessage: LinearLayout
    private lateinit var linearLayoutPrivacyMessage: LinearLayout
    private lateinit var linearLayoutSkeleton: LinearLayout
    private lateinit var swipeToRefreshContact: SwipeRefreshLayout
    private lateinit var shimmerViewContainer: ShimmerFrameLayout
    private lateinit var textViewErrorMessage: TextView
    /**
     * Request body for loads; it only gains "employeeid" when employeeId is not -1, so on the -1
     * path it stays empty.
     */
    private lateinit var jsonObject: JsonObject
    private lateinit var activity: PersonalActivity
    private lateinit var presenter: EmployeeContactPresenter
    private lateinit var arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var dbHelper: DatabaseHelper
    /**
     * Must be set through setNotifyContact before showReasonList or showSubmitResult runs, or the
     * lateinit access throws.
     */
    private lateinit var notifyContact: ContactChangeListener

    /**
     * Stores the context for later use (dbHelper, dialogs, colours) and refuses any host other
     * than PersonalActivity by throwing before activity is assigned.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        if (context !is PersonalActivity) {
            throw ClassCastException("$context" + "No Class ")
        }
        activity = context
    }

    /**
     * Creates the lists, presenter and dbHelper before onCreateView reads them; dbHelper depends
     * on the context stored in onAttach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jsonObject = JsonObject()
        arrayListContacts = ArrayList()
        arrayListEmpPrivacy = ArrayList()
        presenter = EmployeeContactPresenter(this)
        arrayListPermission = ArrayList()
        dbHelper = DatabaseHelper(context)
        // Runs on every onCreate, so recreating the fragment calls it again.
        viewModel.beacon("hris", "profile-contact-view")

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        myView = inflater.inflate(R.layout.fragment_contact, container, false)

        // Bundle.getInt returns 0 for a missing key, which would take the non-editable path rather
        // than the -1 one.
        employeeId = requireArguments().getInt("employeeid")
        isProfileNotSet = requireArguments().getBoolean("isProfileNotSet",false)
        // Clearing first stops a recreated view, for example after a back-stack return, from
        // duplicating rows; the arguments already hold the latest list because the callbacks write
        // it back.
        arrayListContacts.clear()
        arrayListContacts.addAll(requireArguments().getSerializable("data") as ArrayList<ContactModel>)
        arrayListEmpPrivacy = requireArguments().getSerializable("empprivacy") as ArrayList<EmployeeProfilePrivacyModel>
        // Only the first returned element's actionid is checked later, in onViewCreated and
        // updateFabVisibility.
        arrayListPermission = dbHelper.getAccessPermissions(111)

        return myView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contactRecyclerView = view.findViewById(R.id.contactrecyclerview)
        contactContainer = view.findViewById(R.id.contactcontainer)
        fabNewContact = view.findViewById(R.id.fabnewcontact)
        linearLayoutMessage = view.findViewById(R.id.linearlayout_message)
        linearLayoutErrorMessage = view.findViewById(R.id.linearlayout_error_message)
        linearLayoutSkeleton = view.findViewById(R.id.linearlayout_skeleton)
        linearLayoutPrivacyMessage = view.findViewById(R.id.linearlayout_privacy_message)
        swipeToRefreshContact = view.findViewById(R.id.swipe_to_refresh_contact)
        shimmerViewContainer = view.findViewById(R.id.shimmernewcontact)
        textViewErrorMessage = view.findViewById(R.id.textview_error_message)
        val manager = LinearLayoutManager(context)
        manager.setOrientation(LinearLayoutManager.VERTICAL)
        contactRecyclerView.layoutManager = manager

        val itemDecorator =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val dividerDrawable: Drawable? = ContextCompat.getDrawable(
            context,
            R.drawable.divider
        )

        // The !! throws if the divider drawable cannot be loaded.
        itemDecorator.setDrawable(dividerDrawable!!)
        contactRecyclerView.addItemDecoration(itemDecorator)

        contactAdapter = RequestListAdapter(context, arrayListContacts)
        contactRecyclerView.adapter = contactAdapter

        // Needs contactAdapter and fabNewContact assigned above, because it registers listeners on
        // both.
        setListeners()

        // Initial panel: a non-empty list shows the list panel (onCancelClicked), otherwise the
        // empty message.
        if (arrayListContacts.size > 0) {
            onCancelClicked()
        } else {
            showEmptyState()
        }
        // Editable path: permissions [actionid=2] give "1", any other first actionid or an empty
        // list gives "0"; otherwise the id is sent with loads and the state is forced to "1".
        if (employeeId == -1) {
            if (arrayListPermission.size > 0) {
                if (arrayListPermission[0].actionid == 2) {
                    permissionState = "1"
                } else {
                    permissionState = "0"
                }
            } else {
                permissionState = "0"
            }
        } else {
            jsonObject.addProperty("employeeid", employeeId)
            permissionState = "1"
            showEmptyText()
            // The privacy panel replaces whichever panel the size check above chose; because
            // isPrivacyAllowed defaults to true, a privacy list without entry 103 also shows it.
            if (isPrivacyAllowed(103)) {
                showPrivacyMessage()
            }
        }
    }

    private fun setListeners() {
        contactAdapter.setOnItemClickListener(object : RequestListAdapter.OnItemClickListener {
            override fun onItemAction(view: View, position: Int, requestCode: Int) {
                when (requestCode) {
                    1 -> {
                        val intent = Intent(context, ContactEditActivity::class.java)
                        intent.putExtra("isNew", false)
                        // The cast requires ContactModel to implement Parcelable at runtime.
                        intent.putExtra("contactdata", arrayListContacts[position] as Parcelable)
                        intent.putExtra("isProfileNotSet",isProfileNotSet)
                        startActivityForResult(intent, this@ContactListFragment.requestCode)
                        // Called right after starting the activity so the transition applies to
                        // that launch.
                        requireActivity().overridePendingTransition(
                            R.anim.slide_from_right,
                            R.anim.slide_to_down
                        )
                    }
                    2 -> confirmDelete(position)
                }
            }
        })

        fabNewContact.setOnClickListener {
            val intent = Intent(context, ContactEditActivity::class.java)
            intent.putExtra("isNew", true)
            intent.putExtra("isProfileNotSet",isProfileNotSet)
            startActivityForResult(intent, requestCode)
            requireActivity().overridePendingTransition(
                R.anim.slide_from_right,
                R.anim.slide_to_down
            )
        }

        // Only the editable path reloads; otherwise the spinner is stopped at once, since nothing
        // else would clear it.
        swipeToRefreshContact.setOnRefreshListener {
            if (employeeId == -1) {
                presenter.loadEmployeeContacts(jsonObject, permissionState)
            } else {
                swipeToRefreshContact.isRefreshing = false
            }
        }
    }

    /**
     * Reloads for any result code, including a cancelled edit, whenever the code matches.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            presenter.loadEmployeeContacts(jsonObject, permissionState)
        }
    }

    /**
     * Replaces the contents in place, stores a separate copy in the arguments so a recreated view
     * restores this data, and passes the live list to the listener.
     */
    override fun showReasonList(data: ArrayList<ContactModel>) {
        arrayListContacts.clear()
        arrayListContacts.addAll(data)
        requireArguments().putSerializable("data", ArrayList(arrayListContacts))
        contactAdapter.notifyDataSetChanged()
        notifyContact.onContactsChanged(arrayListContacts)
    }

    /**
     * Shows the message in a long snackbar coloured red.
     */
    override fun showError(message: String) {
        val appUtils = AppUtils
        appUtils.showSnackbar(
            contactContainer,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(context!!, R.color.red)
        )
    }

    /**
     * Shows only the skeleton; the FAB keeps whatever visibility it had.
     */
    override fun showProgress() {
        shimmerViewContainer.startShimmer()
        linearLayoutSkeleton.visibility = View.VISIBLE
        linearLayoutMessage.visibility = View.GONE
        contactRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
    }

    /**
     * Chooses the same way as onViewCreated: list panel when rows exist, empty message otherwise.
     */
    override fun hideProgress() {
        shimmerViewContainer.stopShimmer()
        linearLayoutSkeleton.visibility = View.GONE
        swipeToRefreshContact.isRefreshing = false
        if (arrayListContacts.size > 0) {
            onCancelClicked()
        } else {
            showEmptyState()
        }
    }

    override fun showEmptyState() {
        shimmerViewContainer.stopShimmer()
        swipeToRefreshContact.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.VISIBLE
        contactRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
        updateFabVisibility()
    }

    /**
     * Used here as the "show list" state, not only for a cancel action.
     */
    override fun onCancelClicked() {
        shimmerViewContainer.stopShimmer()
        swipeToRefreshContact.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.GONE
        contactRecyclerView.visibility = View.VISIBLE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
        updateFabVisibility()
    }

    /**
     * Error panel state; unlike the others it hides the FAB directly instead of calling
     * updateFabVisibility.
     */
    override fun onSubmitClicked() {
        shimmerViewContainer.stopShimmer()
        swipeToRefreshContact.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.GONE
        contactRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.VISIBLE
        fabNewContact.hide()
        linearLayoutPrivacyMessage.visibility = View.GONE
    }

    /**
     * Delete result: postion is the index captured when confirmDelete opened the dialog, and that
     * row is removed locally instead of reloading.
     */
    override fun showSubmitResult(employeecontactid: String, postion: Int, message: String) {
        val appUtils = AppUtils
        appUtils.showSnackbar(
            contactContainer,
            message,
            Snackbar.LENGTH_SHORT,
            ContextCompat.getColor(context!!, R.color.green)
        )
        arrayListContacts.removeAt(postion)
        requireArguments().putSerializable("data", ArrayList(arrayListContacts))
        contactAdapter.notifyDataSetChanged()
        // Removing the last row switches to the empty message; otherwise the list panel stays as
        // it is.
        if (arrayListContacts.size <= 0) {
            showEmptyState()
        }
        notifyContact.onContactsChanged(arrayListContacts)
    }

    /**
     * Only sets the text; it does not make the error panel visible.
     */
    fun showEmptyText() {
        textViewErrorMessage.text = "No Data"
    }

    /**
     * Hides every other panel and the FAB, leaving only the privacy notice.
     */
    fun showPrivacyMessage() {
        shimmerViewContainer.stopShimmer()
        swipeToRefreshContact.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.GONE
        contactRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        fabNewContact.hide()
        linearLayoutPrivacyMessage.visibility = View.VISIBLE
    }

    /**
     * The position is captured when the dialog is built and read again when Yes is tapped; the !!
     * throws if that contact has no employeeContactId.
     */
    fun confirmDelete(position: Int) {
        val dialogBuilder = AlertDialog.Builder(context)

        dialogBuilder.setMessage("Do you want to delete?")
        dialogBuilder.setPositiveButton("Yes") { dialog, which ->
            val id = arrayListContacts[position].employeeContactId!!
            presenter.deleteContact(id, position)
        }
        // The empty handler still gives a No button; tapping it just closes the dialog.
        dialogBuilder.setNegativeButton("No") { dialog, which -> }
        val alertDialog = dialogBuilder.create()
        // The buttons only exist once the dialog is shown, so they are coloured in the show
        // listener.
        alertDialog.setOnShowListener {
            val btnPositive: TextView = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            btnPositive.setTextColor(ContextCompat.getColor(context!!, R.color.main))
            val btnNegative: TextView = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            btnNegative.setTextColor(ContextCompat.getColor(context!!, R.color.main))
        }
        alertDialog.show()
    }

    /**
     * Scans in order and the first entry whose privacymenuid equals id decides; an empty list or
     * no match returns true. Example: [{privacymenuid 103, isprivacy false}] with id 103 gives
     * false.
     */
    fun isPrivacyAllowed(id: Int): Boolean {
        val size = arrayListEmpPrivacy.size - 1
        var isAllowed = true
        if (size >= 0) {
            for (i in 0..size) {
                if (arrayListEmpPrivacy[i].privacymenuid!!.toInt() == id) {
                    isAllowed = arrayListEmpPrivacy[i].isprivacy
                    break
                }
            }
        }
        return isAllowed
    }

    /**
     * When employeeId is not -1, or the first permission has actionId 2, the FAB takes the hide()
     * branch. Otherwise it takes show().
     */
    fun updateFabVisibility() {
        if (employeeId != -1) {
            fabNewContact.hide()
        } else {
            if (arrayListPermission.size > 0) {
                if (arrayListPermission[0].actionid == 2) {
                    fabNewContact.hide()
                    return
                }
            }
            fabNewContact.show()
        }
    }

    /**
     * Has to be called by the owner after creating the fragment, because newInstance does not set
     * the listener.
     */
    fun setNotifyContact(notifyContact: ContactChangeListener) {
        this.notifyContact = notifyContact
    }

    /**
     * Puts the values under the same keys that onCreateView reads; the caller then attaches the
     * listener with setNotifyContact.
     */
    companion object Factory {
        fun newInstance(
            empid: Int,
            arraListContact: ArrayList<ContactModel>,
            arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>,
            isProfileNotSet: Boolean
        ): ContactListFragment {
            val fragment = ContactListFragment()
            val args = Bundle()
            args.putInt("employeeid", empid)
            args.putBoolean("isProfileNotSet", isProfileNotSet)
            args.putSerializable("data", arraListContact)
            args.putSerializable("empprivacy", arrayListEmpPrivacy)
            fragment.arguments = args
            return fragment
        }
    }
}
