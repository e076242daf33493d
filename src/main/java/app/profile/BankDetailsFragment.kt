/*
 * Shows an employee's bank accounts in a swipe-refreshable list and lets the user add, edit or
 * delete them through BankDetailsEditActivity and BankDetailsPresenter. The starting list, privacy
 * settings and employee id arrive as fragment arguments built by newInstance. onCreate must run
 * before onCreateView, which reads those arguments and queries permissions through dbHelper;
 * onViewCreated then binds the views and picks the first layout. The presenter reports back
 * through the ProfileNavigator overrides, each of which switches which of the skeleton,
 * empty-info, list, error and privacy layouts is visible. Deletions and reloads are forwarded to
 * the callback set by setBankDetailsCallback.
 */
package app.profile

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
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
import app.adapter2.BankAccountAdapter
import app.beacon2.BeaconViewModel
import app.contact.model.EmployeeProfilePrivacyModel
import app.database.DatabaseHelper
import app.model6.AccessPermissionModel
import app.text.AppUtils
import bank.presenter.BankDetailsPresenter
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import employee.bank.EmpBankDetailsModel
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.personal.banking.view.BankDetailsEditActivity
import com.google.gson.JsonObject

class BankDetailsFragment : Fragment(), ProfileNavigator {
    private val viewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }

    private lateinit var bankingRecyclerView: RecyclerView
    private lateinit var bankingContainer: RelativeLayout
    private lateinit var fabNewBanking: FloatingActionButton
    private lateinit var linearLayoutBankingInfo: LinearLayout
    private lateinit var linearLayoutErrorMessage: LinearLayout
    private lateinit var linearLayoutSkeleton: LinearLayout
    private lateinit var linearLayoutPrivacyMessage: LinearLayout
    private lateinit var bankAdapter: BankAccountAdapter
    private lateinit var textViewErrorMessage: TextView
    private lateinit var swipeToRefreshBanking: SwipeRefreshLayout
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private lateinit var bankDetailsList: ArrayList<EmpBankDetailsModel>
    private lateinit var jsonObject: JsonObject
    /**
     * Read from the arguments and only passed on unchanged to BankDetailsEditActivity.
     */
    private var profileNotSet = false
    private lateinit var myView: View
    private lateinit var presenter: BankDetailsPresenter
    private lateinit var arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var dbHelper: DatabaseHelper
    /**
     * Must be set through setBankDetailsCallback before a delete or reload result arrives, because
     * onLanguageSelected and showLanguageEntries call it and an unset lateinit throws.
     */
    private lateinit var notifyBankDetails: LanguageListCallback
    /**
     * -1 selects the branch that allows swipe refresh and may show the add button. Any other id
     * hides the button, adds employeeid to reload requests and may show the privacy layout.
     */
    private var employeeId = -1
    /**
     * Sent with every loadBankDetails call. It becomes "1" when another employee's id is set or
     * when the first permission has actionid 2; otherwise it stays "0".
     */
    private var employeeFlag = "0"
    /**
     * This field shadows Fragment's own context. It is set in onAttach, which runs before
     * onCreate, so the later context!! uses hold while attached.
     */
    private var context: Context? = null
    /**
     * Shared by the add and edit launches, so a result from either one triggers the same reload.
     */
    private val requestCode = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // this.requestCode is needed because the parameter has the same name. The reload runs for
        // any resultCode, including a cancelled edit.
        if (requestCode == this.requestCode) {
            presenter.loadBankDetails(jsonObject, employeeFlag)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bankDetailsList = ArrayList()
        jsonObject = JsonObject()
        arrayListPermission = ArrayList()
        // Relies on onAttach having already stored the context.
        dbHelper = DatabaseHelper(context!!)
        presenter = BankDetailsPresenter(this)
        // Runs on every onCreate, so a recreated fragment sends the beacon again.
        viewModel.beacon("hris", "profile-banking-view")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bankingRecyclerView = view.findViewById(R.id.recyclerView_banking)
        bankingContainer = view.findViewById(R.id.banking_container)
        fabNewBanking = view.findViewById(R.id.fab_new_banking)
        linearLayoutBankingInfo = view.findViewById(R.id.linearLayout_banking_info)
        linearLayoutErrorMessage = view.findViewById(R.id.linearLayout_error_message)
        linearLayoutSkeleton = view.findViewById(R.id.linearLayout_skeleton)
        linearLayoutPrivacyMessage = view.findViewById(R.id.linearLayout_privacy_message)
        textViewErrorMessage = view.findViewById(R.id.textView_error_message)
        swipeToRefreshBanking = view.findViewById(R.id.swipe_refresh_banking)
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        bankingRecyclerView.setLayoutManager(linearLayoutManager)

        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                context!!,
                R.drawable.line_recycler_view_divider
            )!!
        )
        bankingRecyclerView.addItemDecoration(dividerItemDecoration)
        // The adapter receives this list object. Later updates refill it in place rather than
        // reassigning the field.
        bankAdapter = BankAccountAdapter(context!!, bankDetailsList)
        bankingRecyclerView.setAdapter(bankAdapter)

        // Must come after the views are bound and the adapter exists, since it sets listeners on
        // both.
        itemClickEvent()

        // Picks the first layout by size. For example, 3 argument items show the list, while 0
        // items show the empty-info layout.
        if (bankDetailsList.size > 0) onBack() else onSubmit()

        if (employeeId != -1) {
            // Gson's addProperty replaces an existing key, so recreating the view does not
            // duplicate employeeid.
            jsonObject.addProperty("employeeid", employeeId)
            employeeFlag = "1"
            // Sets only the error text. It does not make the error layout visible.
            showNoDataMessage()

            // Privacy setting of module 109 for this employee
            if (isPrivacyAllowed(109)) {
                showPrivacyMessage()
            }

        } else {


            // Only the first permission entry is consulted. For example, [actionid=2, actionid=1]
            // gives "1", and an empty list gives "0". updateFabVisibility uses the same test to
            // hide the add button.
            if (arrayListPermission.isNotEmpty()) {
                employeeFlag = if (arrayListPermission[0].actionid == 2) "1" else "0"
            } else {
                employeeFlag = "0"
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        myView = inflater.inflate(R.layout.tab_banking, container, false)

        // getInt returns 0, not -1, when the key is absent. newInstance always writes it.
        employeeId = requireArguments().getInt("employeeid")
        profileNotSet = requireArguments().getBoolean("isProfileNotSet", false)
        // Each time the view is created, the list is reset to the argument snapshot, which drops
        // deletions or reloads made earlier.
        bankDetailsList.clear()
        // An unchecked cast. A missing "data" key yields null and the cast throws, so the fragment
        // must be built with newInstance.
        bankDetailsList.addAll(requireArguments().getSerializable("data") as ArrayList<EmpBankDetailsModel>)
        arrayListEmpPrivacy = requireArguments().getSerializable("empprivacy") as ArrayList<EmployeeProfilePrivacyModel>
        // Access permissions of module 111
        arrayListPermission = dbHelper.getAccessPermissions(111)

        return myView
    }

    fun itemClickEvent() {

        bankAdapter.setOnItemClickListener(object : BankAccountAdapter.OnItemClickListener {
            override fun onItemAction(
                view: View,
                position: Int,
                action: Int
            ) {
                // Action 1 opens the editor for the tapped item and action 2 asks to delete it;
                // other values are ignored.
                if (action == 1) {
                    val intent = Intent(context, BankDetailsEditActivity::class.java)
                    intent.putExtra("isNew", false)
                    intent.putExtra("bankdetailsdata", bankDetailsList[position])
                    intent.putExtra("isProfileNotSet", profileNotSet)
                    startActivityForResult(intent, requestCode)
                    requireActivity().overridePendingTransition(
                        R.anim.activity_transition_from_bottom_to_top,
                        R.anim.activity_transition_from_top_to_bottom
                    )
                } else if (action == 2) {
                    confirmDelete(position)
                }
            }

        })

        // Opens the editor with isNew true and no item. This launch does not override the
        // transition animation.
        fabNewBanking.setOnClickListener {
            val intent = Intent(context, BankDetailsEditActivity::class.java)
            intent.putExtra("isNew", true)
            intent.putExtra("isProfileNotSet", profileNotSet)
            startActivityForResult(intent, requestCode)
        }

        swipeToRefreshBanking.setOnRefreshListener {
            // Refresh reloads only for -1. Otherwise the spinner is stopped right away so it does
            // not keep spinning.
            if (employeeId == -1) {
                presenter.loadBankDetails(jsonObject, employeeFlag)
            } else {
                swipeToRefreshBanking.setRefreshing(false)
            }
        }

    }

    fun setBankDetailsCallback(notifyBankDetails: LanguageListCallback) {
        this.notifyBankDetails = notifyBankDetails
    }

    /**
     * Ends the loading state and chooses the list or the empty-info layout from the current size.
     * Both paths re-run the add button rules.
     */
    override fun onCancel() {
        shimmerFrameLayout.stopShimmer()
        linearLayoutSkeleton.visibility = View.GONE
        swipeToRefreshBanking.setRefreshing(false)

        if (bankDetailsList.size > 0) {
            onBack()
        } else {
            onSubmit()
        }
    }

    /**
     * Loading state: shows the shimmer skeleton and hides every content layout, while leaving the
     * add button as it was.
     */
    override fun onNext() {
        shimmerFrameLayout.startShimmer()
        linearLayoutSkeleton.visibility = View.VISIBLE
        linearLayoutBankingInfo.visibility = View.GONE
        bankingRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
    }

    /**
     * Error state: shows only the error layout and always hides the add button, whatever the
     * permissions say.
     */
    override fun onPrevious() {
        shimmerFrameLayout.stopShimmer()
        swipeToRefreshBanking.setRefreshing(false)
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutBankingInfo.visibility = View.GONE
        bankingRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.VISIBLE
        fabNewBanking.hide()
        linearLayoutPrivacyMessage.visibility = View.GONE
    }

    /**
     * Empty-info state. The recycler is hidden even if it holds items, so callers choose this only
     * for an empty list.
     */
    override fun onSubmit() {
        shimmerFrameLayout.stopShimmer()
        swipeToRefreshBanking.setRefreshing(false)
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutBankingInfo.visibility = View.VISIBLE
        bankingRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE

        updateFabVisibility()
    }

    /**
     * List state. The add button is then set by updateFabVisibility.
     */
    override fun onBack() {
        shimmerFrameLayout.stopShimmer()
        swipeToRefreshBanking.setRefreshing(false)
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutBankingInfo.visibility = View.GONE
        bankingRecyclerView.visibility = View.VISIBLE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE

        updateFabVisibility()
    }

    fun confirmDelete(position: Int) {
        val builder = AlertDialog.Builder(context!!)

        builder.setMessage("Do you want to delete?")

        builder.setPositiveButton("Yes") { _, _ ->
            val id: String = bankDetailsList[position].employeebankid!!
            presenter.deleteBankDetail(id, position)
        }

        builder.setNegativeButton("No") { _, _ -> }

        val alert = builder.create()

        // The buttons are coloured inside the show listener, once the dialog has built them.
        alert.setOnShowListener { _: DialogInterface? ->
            alert.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.hrmsAccentColor
                    )
                )
            alert.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.hrmsAccentColor
                    )
                )
        }

        alert.show()
    }

    override fun onLanguageSelected(employeebankid: String, position: Int, message: String) {
        AppUtils.showSnackbar(
            bankingContainer, message,
            Snackbar.LENGTH_SHORT, ContextCompat.getColor(
                context!!,
                R.color.hrmsSnackBarSuccessBG
            )
        )

        // Removes by the position reported back by the presenter, then redraws the whole list.
        bankDetailsList.removeAt(position)
        bankAdapter.notifyDataSetChanged()

        // The layout changes only when the last account is removed. Otherwise the list layout
        // stays.
        if (bankDetailsList.size <= 0)
            onSubmit()

        // Passes the updated list outward so the parent sees the deletion.
        notifyBankDetails.showLanguageEntries(bankDetailsList)
    }

    /**
     * Long alert-coloured snackbar; the visible layout is left unchanged.
     */
    override fun showMessage(message: String) {
        AppUtils.showSnackbar(
            bankingContainer, message,
            Snackbar.LENGTH_LONG, ContextCompat.getColor(
                context!!,
                R.color.hrmsSnackBarAlertBG
            )
        )
    }

    override fun showLanguageEntries(data: ArrayList<EmpBankDetailsModel>) {
        // Refilled in place so the field keeps pointing at the list object given to
        // BankAccountAdapter. Visibility is left to the other navigator methods.
        bankDetailsList.clear()
        bankDetailsList.addAll(data)
        bankAdapter.notifyDataSetChanged()

        notifyBankDetails.showLanguageEntries(bankDetailsList)
    }

    fun showNoDataMessage() {
        textViewErrorMessage.text = "No Data"
    }

    /**
     * Hides all content and the add button. A later onBack or onSubmit call would replace this
     * state.
     */
    fun showPrivacyMessage() {

        shimmerFrameLayout.stopShimmer()
        swipeToRefreshBanking.setRefreshing(false)
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutBankingInfo.visibility = View.GONE
        bankingRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        fabNewBanking.hide()
        linearLayoutPrivacyMessage.visibility = View.VISIBLE

    }

    /**
     * Returns the isprivacy flag of the first entry whose privacymenuid matches. When no entry matches
     * it returns true, so a missing setting is treated like a private one. A null privacymenuid throws
     * here.
     */
    fun isPrivacyAllowed(moduleValue: Int): Boolean {

        for (i in arrayListEmpPrivacy.indices)
            if (arrayListEmpPrivacy[i].privacymenuid!!.toInt() == moduleValue) {
                return arrayListEmpPrivacy[i].isprivacy
            }

        return true
    }

    /**
     * For example, employeeId 42 hides the button. With -1 it hides when the first permission has
     * actionid 2 and shows in every other case, including an empty permission list.
     */
    fun updateFabVisibility() {
        if (employeeId != -1) {
            fabNewBanking.hide()
        } else {

            if (arrayListPermission.isNotEmpty() &&
                arrayListPermission[0].actionid == 2
            ) {
                fabNewBanking.hide()
            } else {
                fabNewBanking.show()
            }
        }
    }

    companion object {
        /**
         * The argument keys written here must match those read in onCreateView.
         */
        fun newInstance(
            employeeId: Int,
            arrayListBankDetails: ArrayList<EmpBankDetailsModel>,
            arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>,
            isProfileNotSet: Boolean
        ): BankDetailsFragment {
            val bankDetailsFragment = BankDetailsFragment()
            val args = Bundle()
            args.putInt("employeeid", employeeId)
            args.putBoolean("isProfileNotSet", isProfileNotSet)
            args.putSerializable("data", arrayListBankDetails)
            args.putSerializable("empprivacy", arrayListEmpPrivacy)
            bankDetailsFragment.arguments = args
            return bankDetailsFragment
        }
    }
}
