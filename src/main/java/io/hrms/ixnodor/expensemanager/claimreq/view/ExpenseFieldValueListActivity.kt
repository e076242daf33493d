/*
 * Shows a list of expense claim entries next to a preview of the claim's approvers, and lets the
 * user add, edit, delete and then submit those entries. onCreate wires two RecyclerViews to lists
 * held by the activity and loads approvers from the local database or, when none are stored,
 * through ApproverPresenter, which calls back through the ApproverView methods. Adding and editing
 * both start LanteRixRequestActivity and come back through onActivityResult, which appends or
 * replaces an entry. The companion's static handlers take the activity as a parameter and use its
 * private lists, so they only work after onCreate has set those lists up. Submitting passes the
 * entries and approvers on to ClaimRequestSuccessActivity and closes this screen.
 */
package io.hrms.ixnodor.expensemanager.claimreq.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.CategoryAdapter
import app.applyleave.adapters.ApproverAdapter
import app.approval2.SessionManager
import app.category.model.DisplayClaimRequestModel
import app.database.DatabaseHelper
import app.expense.presenter.ApproverPresenter
import app.text.AppUtils
import app.binding.FabRecyclerBinding
import app.binding.ListSectionBinding
import db.ApproverView
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.applyleave.view.ApproverListActivity
import com.afollestad.materialdialogs.MaterialDialog
import model2.ApprovesModel
import com.google.gson.JsonObject
import session.FormState

class ExpenseFieldValueListActivity : AppCompatActivity(), ApproverView {

    companion object {
        /**
         * Both this code and claimRequestCode are 1, so an edit and an add are started with the
         * same request code, and onActivityResult can tell them apart only by the result code.
         */
        @JvmStatic
        fun getDetailsRequestCode(): Int = REQUEST_DETAILS
        @JvmStatic
        private fun onSubmitClick(activity: ExpenseFieldValueListActivity, view: View?) {
            // Submission is blocked until at least one approver has been loaded, either from the
            // database or from the server. Passing "-1" to showError shows the toast without
            // reaching the logout path.
            if (activity.arrayListApprover.isNotEmpty()) {
                val intent: Intent = Intent(
                    activity,
                    ClaimRequestSuccessActivity::class.java
                )
                intent.putExtra("details", activity.arrayListFieldValue)
                intent.putExtra("approvers", activity.arrayListApprover)
                activity.startActivityForResult(intent, REQUEST_DETAILS)
                // finish() runs right after the next screen is started, so pressing back from that
                // screen does not return to this list.
                activity.finish()
            } else {
                activity.showError("No approvers found, please try again", "-1")
            }
        }

        @JvmStatic
        private fun getFieldValues(activity: ExpenseFieldValueListActivity): ArrayList<DisplayClaimRequestModel> = activity.arrayListFieldValue
        @JvmStatic
        private fun onApproverListClick(activity: ExpenseFieldValueListActivity, view: View) {
            val intent: Intent = Intent(activity, ApproverListActivity::class.java)

            // The full approver list is sent, not the preview of at most three kept in
            // arrayListLimited.
            intent.putExtra("approverList", activity.arrayListApprover)
            activity.startActivity(intent)
        }
        @JvmStatic
        private fun onDeleteConfirmed(activity: ExpenseFieldValueListActivity, position: Int, dialog: DialogInterface, which: Int) {
            // The removal is followed by notifyItemRemoved at the same index so the adapter's rows
            // stay in step with the list. Removing the last entry switches to the empty layout.
            activity.arrayListFieldValue.removeAt(position)
            activity.adapter.notifyItemRemoved(position)
            if (activity.arrayListFieldValue.size == 0) {
                activity.showEmptyState()
            }
        }
        @JvmStatic
        private fun onDeleteCancelled(dialog: DialogInterface, which: Int) {
        }
        @JvmStatic
        private fun onDeleteDialogShown(alertDialog: AlertDialog, activity: ExpenseFieldValueListActivity, dialog: DialogInterface) {
            // The dialog's buttons can only be fetched once it is showing, so they are recoloured
            // in the show listener rather than right after create().
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(activity, R.color.blue))
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(activity, R.color.blue))
        }
        @JvmStatic
        private fun onAddClick(activity: ExpenseFieldValueListActivity, view: View) {
            val intent: Intent = Intent(
                activity,
                LanteRixRequestActivity::class.java
            )

            // Only the add path sends this flag. Edits send "claimactiondata" and "position"
            // instead.
            intent.putExtra("foractivityresult", true)
            activity.startActivityForResult(intent, activity.claimRequestCode)
        }
        private const val REQUEST_DETAILS = 1
    }

    /**
     * Request code for both the add and the edit launches. It equals REQUEST_DETAILS.
     */
    private val claimRequestCode: Int = 1
    private lateinit var binding: FabRecyclerBinding
    /**
     * Taken from binding.emptyState, it holds the approver preview list and the "View N more"
     * text.
     */
    private lateinit var binding1: ListSectionBinding
    /**
     * Entries shown by CategoryAdapter. The list is handed to the adapter in onCreate, so it is
     * changed in place and every change is followed by a matching notify call.
     */
    private lateinit var arrayListFieldValue: ArrayList<DisplayClaimRequestModel>
    private lateinit var arrayListApprover: ArrayList<ApprovesModel>
    /**
     * Backing list of the approver preview adapter, holding at most visibleApproverLimit items.
     * showApprovers refills it in place.
     */
    private lateinit var arrayListLimited: ArrayList<ApprovesModel>
    private val visibleApproverLimit = 3
    private lateinit var adapterApprovers: ApproverAdapter
    private lateinit var adapter: CategoryAdapter
    private lateinit var presenter: ApproverPresenter
    private lateinit var dbHelper: DatabaseHelper
    private lateinit var materialDialog: MaterialDialog
    private lateinit var doLogout: SessionManager

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun showProgress() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.other_please_wait).content(R.string.data_fetching_approvers).cancelable(false)
            .progress(true, 0).show()
    }

    /**
     * Needs showProgress to have run first, or the lateinit materialDialog throws
     * UninitializedPropertyAccessException.
     */
    override fun hideProgress() {
        materialDialog.dismiss()
    }

    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Error code "15" logs the user out and redirects through SessionManager. Any other code
        // only shows the toast.
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    override fun onApproversLoaded(list: ArrayList<ApprovesModel>) {
        arrayListApprover.clear()
        arrayListApprover.addAll(list)
        showApprovers(list)
        // Each approver is written to the database so that the next onCreate finds them through
        // getApprovers(5) and skips the network call. Every field is asserted non-null with !!, so
        // one missing value throws NullPointerException partway through the loop, after the
        // earlier approvers were already saved.
        for (approver: ApprovesModel in list) {
            dbHelper.saveApprover(
                approver.employeeId!!,
                approver.employeeName!!,
                approver.employeeCode!!,
                approver.imagePath!!,
                approver.callingCode!!,
                approver.primaryMobile!!,
                approver.designationId!!,
                approver.designationName!!,
                approver.levelId!!,
                approver.approverWorkflowType!!
            )
        }
    }

    fun showDeleteDialog(position: Int) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to Delete?")
        val activity: ExpenseFieldValueListActivity = this@ExpenseFieldValueListActivity

        // "Yes" removes the entry at position. "No" does nothing beyond the dialog's default
        // dismissal.
        builder.setPositiveButton(
            "Yes"
        ) { dialog: DialogInterface, which: Int ->
            onDeleteConfirmed(activity, position, dialog, which)
        }

        builder.setNegativeButton(
            "No"
        ) { dialog: DialogInterface, which: Int -> onDeleteCancelled(dialog, which) }

        val alertDialog: AlertDialog = builder.create()

        alertDialog.setOnShowListener { dialog: DialogInterface ->
            onDeleteDialogShown(alertDialog, activity, dialog)
        }
        alertDialog.show()
    }


    // An edited claim comes back with REQUEST_DETAILS as result code, a new claim with RESULT_OK.
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Because both request codes are 1, the result code decides the case: REQUEST_DETAILS (1)
        // means an edited entry that goes back to its original position, and RESULT_OK means a new
        // entry to append.
        if (requestCode == claimRequestCode && resultCode == REQUEST_DETAILS) {
            // The edit screen must return the position it was given. The -1 default would make
            // set() throw IndexOutOfBoundsException.
            val position: Int = intent!!.getIntExtra("position", -1)
            // API 33 and above use the typed getter, and older versions use the untyped getter
            // with a safe cast. In both cases the outer cast throws if the extra is missing or has
            // another type.
            val newvalues: DisplayClaimRequestModel =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                    "details",
                    DisplayClaimRequestModel::class.java
                )
                else (intent.getParcelableExtra<Parcelable>("details") as? DisplayClaimRequestModel)) as DisplayClaimRequestModel

            arrayListFieldValue.set(position, newvalues)
            adapter.notifyItemChanged(position)
        } else if (requestCode == claimRequestCode && resultCode == RESULT_OK) {
            val model: DisplayClaimRequestModel =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent!!.getParcelableExtra(
                    "details",
                    DisplayClaimRequestModel::class.java
                )
                else (intent!!.getParcelableExtra<Parcelable>("details") as? DisplayClaimRequestModel)) as DisplayClaimRequestModel
            arrayListFieldValue.add(model)
            // New entries go to the end, so the insert is reported at the new last index: growing
            // from 2 to 3 entries notifies index 2. showRecyclerView then leaves the empty layout.
            adapter.notifyItemInserted(arrayListFieldValue.size - 1)
            this.showRecyclerView()
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    protected override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = FabRecyclerBinding.inflate(getLayoutInflater())
        binding1 = binding.emptyState
        setContentView(binding.getRoot())
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        arrayListFieldValue = ArrayList<DisplayClaimRequestModel>()
        arrayListLimited = ArrayList<ApprovesModel>()
        arrayListApprover = ArrayList<ApprovesModel>()
        dbHelper = DatabaseHelper(this)
        presenter = ApproverPresenter(this)
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
        binding.recyclerList.setLayoutManager(linearLayoutManager)
        // Each adapter is created only after its list exists, because it is built over that same
        // list.
        adapter = CategoryAdapter(this, arrayListFieldValue)
        binding.recyclerList.setAdapter(adapter)
        doLogout = SessionManager(this)
        adapterApprovers = ApproverAdapter(this, arrayListLimited)
        val linearLayoutManager2: LinearLayoutManager = LinearLayoutManager(this)

        binding1.recycler.setHasFixedSize(true)
        binding1.recycler.setLayoutManager(linearLayoutManager2)

        binding1.recycler.setAdapter(adapterApprovers)
        // Stored approvers for workflow type 5 are used first. The presenter is asked only when
        // the database returns none, with a request built for the same type.
        if (dbHelper.getApprovers(5).size > 0) {
            this.loadApproversFromDb()
        } else {
            presenter.fetchApprovers(this.buildApproverRequest())
        }

        // Runs after the adapter is attached because it notifies that adapter. An entry passed in
        // by the caller becomes the first row.
        this.loadDetailsFromIntent()

        this.setupListeners()
    }

    fun showRecyclerView() {
        binding.recyclerList.setVisibility(View.VISIBLE)
        // Shows the entries, the approver section and the submit card, and hides the footer.
        // showEmptyState sets the opposite for all four views.
        binding.emptyState.getRoot().setVisibility(View.VISIBLE)
        binding.card.setVisibility(View.VISIBLE)
        binding.layoutFooter.setVisibility(View.GONE)
    }

    fun buildApproverRequest(): JsonObject {
        val requestParams: JsonObject = JsonObject()
        // Uses the same workflow type id, 5, that onCreate reads from the database.
        requestParams.addProperty("workflowfortypeid", 5)
        requestParams.addProperty("withadmin", true)
        requestParams.addProperty("employeeid", FormState.employeeName)

        return requestParams
    }

    fun loadApproversFromDb() {
        // Replaces the field with the database list instead of copying into it. The preview still
        // updates because showApprovers copies items into arrayListLimited.
        arrayListApprover = dbHelper.getApprovers(5)
        this.showApprovers(arrayListApprover)
    }

    fun showApprovers(arrayListApprover: ArrayList<ApprovesModel>) {
        arrayListLimited.clear()
        val size: Int
        // With 3 or fewer approvers, all are shown. With 5, the first 3 are copied into the
        // preview and the text reads "View 2 more approvers".
        if (arrayListApprover.size <= visibleApproverLimit) {
            size = arrayListApprover.size
        } else {
            binding1.emptyText.setText(
                "View " + (arrayListApprover.size - visibleApproverLimit) + " more approvers"
            )
            binding1.emptyText.setVisibility(View.VISIBLE)
            binding1.placeholder.setVisibility(View.VISIBLE)
            size = visibleApproverLimit
        }

        for (i in 0..<size) {
            arrayListLimited.add(arrayListApprover[i])
        }
        // notifyDataSetChanged is needed because the preview list was cleared and rebuilt as a
        // whole.
        adapterApprovers.notifyDataSetChanged()
    }

    fun showEmptyState() {
        binding.recyclerList.setVisibility(View.GONE)
        binding.card.setVisibility(View.GONE)
        binding.layoutFooter.setVisibility(View.VISIBLE)
        binding.emptyState.getRoot().setVisibility(View.GONE)
    }

    fun loadDetailsFromIntent() {
        // Only one entry can arrive this way, under the same "details" key that
        // ClaimRequestSuccessActivity receives. The untyped getter is used on every API level, and
        // a parcelable of another type throws ClassCastException.
        if (intent.hasExtra("details")) {
            val parcelableExtra = intent.getParcelableExtra<Parcelable>("details")
            arrayListFieldValue.add(parcelableExtra as DisplayClaimRequestModel)
            adapter.notifyDataSetChanged()
        }
    }

    fun setupListeners() {
        val activity: ExpenseFieldValueListActivity = this@ExpenseFieldValueListActivity
        binding.fab.setOnClickListener { view: View -> onAddClick(activity, view) }

        adapter.setItemClickListener(object : CategoryAdapter.ItemClickListener {
            override fun onItemAction(view: View, position: Int, viewType: Int) {
                // Rows report viewType 1 to edit, which starts LanteRixRequestActivity with the
                // entry and its position. They report 2 to delete after confirmation, and any
                // other value does nothing.
                if (viewType == 1) {
                    val intent: Intent = Intent(
                        this@ExpenseFieldValueListActivity,
                        LanteRixRequestActivity::class.java
                    )

                    val fieldValue: DisplayClaimRequestModel =
                        getFieldValues(this@ExpenseFieldValueListActivity)[position]
                    intent.putExtra("claimactiondata", fieldValue as Parcelable)
                    intent.putExtra("position", position)
                    this@ExpenseFieldValueListActivity.startActivityForResult(
                        intent,
                        getDetailsRequestCode()
                    )
                } else if (viewType == 2) {
                    showDeleteDialog(position)
                }
            }
        })
        // Tapping the card submits the claim, and tapping the "View N more" text opens the full
        // approver list.
        binding.card.setOnClickListener { view: View? -> onSubmitClick(activity, view) }

        binding1.emptyText.setOnClickListener { view: View ->
            onApproverListClick(activity, view)
        }
    }
}
