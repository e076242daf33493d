/*
 * Shows an employee's addresses inside PersonalActivity and routes add, edit and delete to
 * AddressEditActivity and AddressEditPresenter. The fragment switches among five panels: skeleton,
 * list, empty message, error and privacy. Data arrives through the newInstance arguments, then
 * through presenter callbacks (showList, onResult, hideProgress) and the host's address listener.
 * All of these mutate one arrayListAddress instance that MenuAdapter also holds. Lifecycle order
 * matters: onAttach stores context and host, onCreate builds the presenter, lists and database
 * helper, onCreateView fills the lists from arguments, and onViewCreated binds views, creates the
 * adapter and listeners, then picks the first panel and addressState. employeeId and the first
 * access permission together decide addressState and whether the add button shows.
 */
package address3

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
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
import app.address.AddressEditPresenter
import app.beacon2.BeaconViewModel
import app.contact.model.EmployeeProfilePrivacyModel
import app.database.DatabaseHelper
import app.model6.AccessPermissionModel
import app.text.AppUtils
import address2.AddressModel
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.personal.address.view.AddressEditActivity
import io.hrms.ixnodor.hris.personal.view.PersonalActivity
import menu.MenuAdapter
import com.google.gson.JsonObject
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

class AddressFragment : Fragment(), SubmitView {
    /**
     * Used for both editor launches; onActivityResult reloads only when the returned code equals
     * this value.
     */
    private val requestCode = 1
    private lateinit var myView: View
    private lateinit var addressRecyclerView: RecyclerView
    private lateinit var addressContainer: RelativeLayout
    private lateinit var fabNewAddress: FloatingActionButton
    private lateinit var linearLayoutMessage: LinearLayout
    private lateinit var linearLayoutErrorMessage: LinearLayout
    private lateinit var linearLayoutSkeleton: LinearLayout
    private lateinit var linearLayoutPrivacyMessage: LinearLayout
    private lateinit var swipeToRefreshAddress: SwipeRefreshLayout
    private lateinit var shimmer_view_container: ShimmerFrameLayout
    private lateinit var textViewErrorMessage: TextView
    private lateinit var jsonObject: JsonObject
    private lateinit var addressAdapter: MenuAdapter
    /**
     * Compared against -1 throughout. At -1, refresh and add are live and the state comes from
     * permissions; any other value is sent in jsonObject, forces addressState "1" and keeps the
     * add button hidden.
     */
    private var employeeId = -1
    private var isPrimaryAvailable = false
    private var isSecondaryAvailable = false
    /**
     * Passed to presenter.submitAddress on every reload; only "0" or "1" is ever assigned.
     */
    private var addressState = "0"
    private var isProfileNotSet = false
    /**
     * The same instance is handed to MenuAdapter, so every update clears and refills it in place
     * and then notifies the adapter; it is never reassigned after onCreate.
     */
    private lateinit var arrayListAddress: ArrayList<AddressModel>
    private lateinit var personalActivity: PersonalActivity
    private lateinit var presenter: AddressEditPresenter
    private lateinit var arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var dbHelper: DatabaseHelper
    /**
     * Set in onAttach, which runs before onCreate, so the context!! uses in onCreate, snackbars
     * and dialogs depend on the fragment still being attached.
     */
    private var context: Context? = null
    /**
     * Lazy, so the ViewModel is first created at the beacon call in onCreate.
     */
    private val viewModel: BeaconViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }

    /**
     * Walks arrayListEmpPrivacy in order, and the first entry whose privacymenuid parses to
     * privacyId decides the answer; with no match the result is true. A null id throws through !!,
     * and a non-numeric one makes parseInt throw. Example: entries ("5", false), ("102", true)
     * with privacyId 102 return true.
     */
    fun hasPrivacyPermission(privacyId: Int): Boolean {
        for (i in 0..arrayListEmpPrivacy.size - 1) {
            if (Integer.parseInt(arrayListEmpPrivacy.get(i).privacymenuid!!) == privacyId) {
                return arrayListEmpPrivacy.get(i).isprivacy
            }
        }
        return true
    }

    /**
     * Replaces every other panel and also hides the add button and stops the refresh spinner;
     * showProgress, clearForm, onSuccess and onFailure each hide it again.
     */
    fun showPrivacyMessage() {
        shimmer_view_container.stopShimmer()
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.GONE
        addressRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        swipeToRefreshAddress.isRefreshing = false
        fabNewAddress.hide()
        linearLayoutPrivacyMessage.visibility = View.VISIBLE
    }

    /**
     * Resets both flags and recomputes them from the current list on every call.
     */
    fun checkPrivacyFlags() {
        isPrimaryAvailable = false
        isSecondaryAvailable = false
        for (i in 0 until arrayListAddress.size) {
            // Matching is exact and case-sensitive, and type ids other than "1" and "2" are
            // ignored. Example: types "2", "3", "1" set both flags; an empty list leaves both
            // false.
            if (arrayListAddress[i].addressTypeId.equals(
                    "1",
                    ignoreCase = false
                )
            ) {
                isPrimaryAvailable = true
            } else if (arrayListAddress[i].addressTypeId.equals("2", ignoreCase = false)) {
                isSecondaryAvailable = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View { // Inflate the layout for this fragment
        // Only inflation happens here; view lookups wait for onViewCreated, where the view is
        // passed in.
        myView = inflater.inflate(R.layout.fragment_address, container, false)
        Log.d("AddressFragment", "onCreateView")

        // requireArguments throws when the fragment was not built through newInstance; these keys
        // must match the ones written there.
        employeeId = this.requireArguments().getInt("employeeid");
        isProfileNotSet = this.requireArguments().getBoolean("isProfileNotSet", false);

        // Appends to the list created in onCreate rather than replacing it, so the instance the
        // adapter binds to later stays the same.
        arrayListAddress.addAll(
            this.requireArguments().getSerializable(
                "data"
            ) as ArrayList<AddressModel>
        );

        arrayListEmpPrivacy = this.requireArguments().getSerializable(
            "empprivacy"
        ) as ArrayList<EmployeeProfilePrivacyModel>
        // Only the first element's actionid is read later, by onViewCreated and
        // updateFabVisibility.
        arrayListPermission = dbHelper.getAccessPermissions(111)

        return myView
    }

    companion object {
        /**
         * The keys written here are read back in onCreateView; both lists travel as Serializable.
         */
        fun newInstance(
            employeeId: Int, arrayList: ArrayList<AddressModel>,
            arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>,
            isProfileNotSet: Boolean
        ): AddressFragment {
            val myFragment = AddressFragment()

            val args = Bundle()
            args.putInt("employeeid", employeeId)
            args.putBoolean("isProfileNotSet", isProfileNotSet)
            args.putSerializable("data", arrayList)
            args.putSerializable("empprivacy", arrayListEmpPrivacy)
            myFragment.arguments = args

            return myFragment
        }
    }

    /**
     * Shown on addressContainer in the failure colour; success messages from onResult use the
     * success colour instead.
     */
    override fun showMessage(message: String) {

        AppUtils.showSnackbar(
            addressContainer,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(context!!, R.color.colorOnFailure)
        )
    }

    /**
     * Shows only the skeleton; the add button and refresh spinner are left as they were.
     */
    override fun showProgress() {
        shimmer_view_container.startShimmer()
        linearLayoutSkeleton.visibility = View.VISIBLE
        linearLayoutMessage.visibility = View.GONE
        addressRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
    }

    /**
     * Picks the next panel by list size: a non-empty list goes to the list panel (clearForm) and
     * an empty one to the empty-message panel (onSuccess).
     */
    override fun hideProgress() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshAddress.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        if (arrayListAddress.size > 0) {
            clearForm()
        } else {
            onSuccess()
        }
    }

    /**
     * Shows the list panel and hides the others; despite its name, no input is reset here.
     */
    override fun clearForm() {
        shimmer_view_container.stopShimmer()
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.GONE
        swipeToRefreshAddress.isRefreshing = false
        addressRecyclerView.visibility = View.VISIBLE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
        updateFabVisibility()
    }

    /**
     * Shows the empty-message panel; every caller reaches it only when arrayListAddress is empty.
     */
    override fun onSuccess() {
        shimmer_view_container.stopShimmer()
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.VISIBLE
        addressRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
        swipeToRefreshAddress.isRefreshing = false
        updateFabVisibility()
    }

    /**
     * Hides the add button regardless of permission, unlike clearForm and onSuccess, which defer
     * to updateFabVisibility.
     */
    override fun onFailure() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshAddress.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutMessage.visibility = View.GONE
        addressRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.VISIBLE
        fabNewAddress.hide()
        linearLayoutPrivacyMessage.visibility = View.GONE
    }

    /**
     * Replaces the contents in place and notifies the adapter before choosing between the list and
     * empty panels.
     */
    override fun showList(data: ArrayList<AddressModel>) {
        arrayListAddress.clear()
        arrayListAddress.addAll(data)
        addressAdapter.notifyDataSetChanged()
        if (arrayListAddress.size > 0) {
            clearForm()
        } else {
            onSuccess()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addressRecyclerView = view.findViewById(R.id.addressRecyclerView)
        addressContainer = view.findViewById(R.id.addressContainer)
        fabNewAddress = view.findViewById(R.id.fabNewAddress)
        linearLayoutMessage = view.findViewById(R.id.linearLayoutMessage)
        linearLayoutErrorMessage = view.findViewById(R.id.linearLayoutErrorMessage)
        linearLayoutSkeleton = view.findViewById(R.id.linearLayoutSkeleton)
        linearLayoutPrivacyMessage = view.findViewById(R.id.linearLayoutPrivacyMessage)
        swipeToRefreshAddress = view.findViewById(R.id.swipeToRefreshAddress)
        shimmer_view_container = view.findViewById(R.id.shimmerViewContainer)
        textViewErrorMessage = view.findViewById(R.id.textViewErrorMessage)

        val linearLayoutManager_address = LinearLayoutManager(context)
        linearLayoutManager_address.setOrientation(androidx.recyclerview.widget.LinearLayoutManager.VERTICAL)
        addressRecyclerView.setLayoutManager(linearLayoutManager_address)


        val dividerItemDecoration_contact: DividerItemDecoration =
            DividerItemDecoration(
                context,
                androidx.recyclerview.widget.LinearLayoutManager.VERTICAL
            )
        // The !! throws if the divider drawable cannot be loaded.
        val dividerDrawable_contact: Drawable =
            ContextCompat.getDrawable(context!!, R.drawable.line_divider)!!
        dividerItemDecoration_contact.setDrawable(dividerDrawable_contact)
        addressRecyclerView.addItemDecoration(dividerItemDecoration_contact)

        // The adapter wraps arrayListAddress itself, which is why later updates only need
        // notifyDataSetChanged.
        addressAdapter = MenuAdapter(context!!, arrayListAddress)
        addressRecyclerView.setAdapter(addressAdapter)

        // Must come after the adapter exists, because setupListeners registers on addressAdapter
        // and on the host activity.
        setupListeners()

        // The first panel comes from the argument list; the branch below may override it with the
        // privacy panel.
        if (arrayListAddress.size > 0) {
            clearForm()
        } else {
            onSuccess()
        }

        // For any id other than -1, the id goes into the reload request, the state becomes "1" and
        // the error text reads "No Data". When hasPrivacyPermission(102) is true, which includes
        // the case where no entry matches, the privacy panel replaces the list or empty panel.
        if (employeeId != -1) {
            jsonObject.addProperty("employeeid", employeeId)
            addressState = "1"

            showNoData()

            if (hasPrivacyPermission(102)) {
                showPrivacyMessage()
            }
        } else {
            // Uses the same test as updateFabVisibility: an actionid of 2 on the first permission
            // gives state "1" and a hidden add button; otherwise, or with no permissions, the
            // state is "0".
            if (arrayListPermission.size > 0) {
                if (arrayListPermission.get(0).actionid == 2) {
                    addressState = "1"
                } else {
                    addressState = "0"
                }
            } else {
                addressState = "0"
            }
        }

    }

    /**
     * The row is found by its employee address id, since the list may have changed after the
     * delete dialog opened. Both flags are cleared so a deleted address no longer counts as the
     * existing primary or secondary.
     */
    override fun onResult(employeeadderssid: String, position: Int, message: String) {
        AppUtils.showSnackbar(
            addressContainer,
            message,
            Snackbar.LENGTH_SHORT,
            ContextCompat.getColor(context!!, R.color.colorOnSuccess)
        )
        // Ids are compared as strings, so employeeAddressId 42 matches "42". With no match the
        // list is unchanged, but the adapter is still notified.
        val index = arrayListAddress.indexOfFirst { it.employeeAddressId.toString() == employeeadderssid }
        if (index >= 0) {
            arrayListAddress.removeAt(index)
        }
        addressAdapter.notifyDataSetChanged()
        isPrimaryAvailable = false
        isSecondaryAvailable = false

        // The panel changes only when the last address is removed; otherwise the list panel stays.
        if (!(arrayListAddress.size > 0)) {
            onSuccess()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("AddressFragment", "onCreate")

        // The fragment itself is the presenter's view, so presenter results arrive through the
        // SubmitView overrides above.
        presenter = AddressEditPresenter(this)

        jsonObject = JsonObject()

        // These are created empty so that onCreateView can append to them and lookups before then
        // find no lateinit errors.
        arrayListAddress = ArrayList()

        arrayListPermission = ArrayList()
        val dbHelperCompanion = DatabaseHelper.Companion
        dbHelper = DatabaseHelper(context!!)
        arrayListEmpPrivacy = ArrayList()

        // Sends one beacon for each fragment creation.
        viewModel.beacon("hris", "profile-address-view")
    }

    /**
     * Reloads through the presenter only when employeeId is -1; otherwise the spinner is stopped,
     * because nothing will load.
     */
    private fun onRefresh() {
        if (employeeId == -1) {
            presenter.submitAddress(jsonObject, addressState)
        } else {
            swipeToRefreshAddress.isRefreshing = false
        }
    }

    /**
     * The position is captured when the dialog is built and reaches deleteAddress unchanged.
     */
    fun showDeleteDialog(position: Int) {
        val builder = AlertDialog.Builder(context!!)
        builder.setMessage("Do you want to delete?")
        builder.setPositiveButton(
            "Yes"
        ) { dialog, id -> deleteAddress(position, dialog, id) }
        builder.setNegativeButton(
            "No"
        ) { dialog, id -> cancelDeleteRequest(dialog, id) }
        val alertDialog = builder.create()

        // Button colours are set in the show listener because AlertDialog.getButton returns null
        // until the dialog has been created.
        alertDialog.setOnShowListener { dialog ->
            val positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positive.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))

            val negative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            negative.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
        }
        alertDialog.show()
    }

    /**
     * Examples: employeeId 7 hides the button; -1 with a first permission actionid of 2 hides it;
     * -1 with actionid 1 or no permissions shows it.
     */
    fun updateFabVisibility() {
        if (employeeId != -1) {
            fabNewAddress.hide()
        } else {
            if (arrayListPermission.size > 0) {
                if (arrayListPermission.get(0).actionid == 2) {
                    fabNewAddress.hide()
                } else {
                    fabNewAddress.show()
                }
            } else {
                fabNewAddress.show()
            }
        }
    }

    fun showNoData() {
        // Changes only the error panel's text; the visible panel stays the same.
        textViewErrorMessage.text = "No Data"
    }

    fun setupListeners() {

        // The adapter's position indexes arrayListAddress directly, since both share one list.
        addressAdapter.setOnItemClickListener(object : MenuAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int, key: Int) {
                // 1 opens the address for editing, 2 asks to delete it
                if (key == 1) {
                    // The flags are recomputed just before launch, so the editor sees which
                    // address types exist right now.
                    checkPrivacyFlags()

                    val empAddressEditActivity = Intent(context, AddressEditActivity::class.java)
                    empAddressEditActivity.putExtra("isNew", false)
                    empAddressEditActivity.putExtra("addressdata", arrayListAddress.get(position) as Parcelable)
                    empAddressEditActivity.putExtra("isPrimaryAvailable", isPrimaryAvailable)
                    empAddressEditActivity.putExtra("isSecondaryAvailable", isSecondaryAvailable)
                    empAddressEditActivity.putExtra("isProfileNotSet", isProfileNotSet)
                    // parseInt throws if the row's type id is null or non-numeric.
                    empAddressEditActivity.putExtra(
                        "addresstypeid",
                        Integer.parseInt(arrayListAddress.get(position).addressTypeId!!)
                    )
                    startActivityForResult(empAddressEditActivity, requestCode)
                } else if (key == 2) {
                    showDeleteDialog(position)
                }
            }
        })

        fabNewAddress.setOnClickListener(View.OnClickListener { view -> onAddClick(view) })

        // The host pushes replacement lists, which are copied into the fragment's own list so the
        // adapter keeps its reference.
        personalActivity.setAddress2Listener(object : PersonalActivity.AddressListener {
            override fun onAddressChanged(arrayList: ArrayList<AddressModel>) {
                arrayListAddress.clear()
                arrayListAddress.addAll(arrayList)

                if (arrayListAddress.size > 0) {
                    clearForm()
                    addressAdapter.notifyDataSetChanged()
                } else {
                    onSuccess()
                }
            }
        })

        swipeToRefreshAddress.setOnRefreshListener { onRefresh() }

    }

    /**
     * The ids are read at click time, and both throw if null. The presenter gets the position as
     * well, and onResult finds the row by its employee address id.
     */
    private fun deleteAddress(position: Int, dialog: DialogInterface, id: Int) {
        val employeeAddressID = arrayListAddress[position].employeeAddressId!!
        val addressId = arrayListAddress[position].addressId!!

        presenter.deleteAddress(employeeAddressID, addressId, position)
    }

    /**
     * Does nothing; the dialog dismisses itself when a button is pressed.
     */
    private fun cancelDeleteRequest(dialog: DialogInterface, id: Int) {}

    private fun onAddClick(view: View) {
        // The add flow passes the same availability flags as the edit flow, but no address data.
        checkPrivacyFlags()

        val empAddressEditActivity = Intent(context, AddressEditActivity::class.java)
        empAddressEditActivity.putExtra(
            "isNew", true
        )
        empAddressEditActivity.putExtra("isPrimaryAvailable", isPrimaryAvailable)
        empAddressEditActivity.putExtra("isSecondaryAvailable", isSecondaryAvailable)
        empAddressEditActivity.putExtra("isProfileNotSet", isProfileNotSet)
        startActivityForResult(empAddressEditActivity, requestCode)
        requireActivity().overridePendingTransition(2130772009, 2130772010);
    }

    /**
     * resultCode is not checked, so any return from the editor, including a cancel, triggers a
     * reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == this.requestCode) {
            presenter.submitAddress(jsonObject, addressState)
        }
    }

    /**
     * The host must be PersonalActivity; any other host throws here, and setupListeners relies on
     * personalActivity being set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        if (context is PersonalActivity) {
            personalActivity = context
        } else {
            throw ClassCastException("${context}No Class ")
        }
    }

}
