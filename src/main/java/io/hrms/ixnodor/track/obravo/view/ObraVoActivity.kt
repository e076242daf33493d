/*
 * Screen for gifting leave from the leave record passed in the "leave" extra to another employee,
 * wired to LeavePresenter through the LeaveView callbacks. onCreate loads the access permissions
 * first, because buildPermissionRequest reads them to fetch the employee list. onEmployeesLoaded
 * then either fetches the type-3 approver workflow from the server, which caches it through
 * saveApprover, or reads the cached copy from DatabaseHelper. Either path ends in
 * showLimitedApprovers. The picker sheet writes the chosen employee back through
 * EmployeeSelectListener, and the save button validates and then submits buildSubmitRequest.
 */
package io.hrms.ixnodor.track.obravo.view

import app.applyleave.adapters.ApproverAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import model2.ApprovesModel
import com.google.android.material.snackbar.Snackbar
import app.database.DatabaseHelper
import app.binding.ProfileFormBinding3
import app.obravo.model.Employee
import io.hrms.ixnodor.track.applyleave.view.ApproverListActivity
import java.util.Calendar
import model.LeaveModel
import app.approval2.SessionManager
import com.afollestad.materialdialogs.MaterialDialog
import app.model6.AccessPermissionModel
import sheet.EmployeeSelectedListener
import app.picker.EmployeePickerSheet
import leave2.LeavePresenter
import session.FormState
import app.beacon2.BeaconViewModel
import app.text.AppUtils
import views.LeaveView
import com.google.gson.JsonObject
import com.google.gson.JsonArray
import io.hrms.ixnodor.R

class ObraVoActivity : AppCompatActivity() , LeaveView {


    /**
     * Created on first access, at the beacon call in onCreate, and scoped to this activity.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    private lateinit var arrayList: ArrayList<Employee>
    /**
     * -1 means no employee has been picked yet; this value goes to the picker sheet and to
     * validateLeaveInput.
     */
    private  var employeeId=-1
    /**
     * Assigned only in showProgress, so hideProgress throws UninitializedPropertyAccessException
     * if it runs before any showProgress.
     */
    private lateinit var materialDialog: MaterialDialog
    private lateinit var arrayListApprover: ArrayList<ApprovesModel>
    private var selectedEmployeeName: String = ""
    /**
     * The adapter holds this exact list instance, so it is cleared and refilled in place and never
     * reassigned.
     */
    private lateinit var arrayListLimited: ArrayList<ApprovesModel>
    private lateinit var adapter: ApproverAdapter
    private  val maxVisibleApprovers=3
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var calendar: Calendar
    private lateinit var doLogout: SessionManager
    /**
     * Zero-based from Calendar, for example 0 for January; buildSubmitRequest sends month + 1.
     */
    private  var month=-1
    private lateinit var leaveModel: LeaveModel
    private lateinit var presenter: LeavePresenter
    private lateinit var binding: ProfileFormBinding3
    private lateinit var dbHelper: DatabaseHelper


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileFormBinding3.inflate(layoutInflater);
        setContentView(binding.rootView)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        arrayList = ArrayList()
        arrayListApprover = ArrayList()
        arrayListLimited = ArrayList()
        arrayListPermission = ArrayList()

        dbHelper =  DatabaseHelper(this)
        doLogout =  SessionManager(this)
        adapter = ApproverAdapter(this, arrayListLimited)

        binding.headerBinding.recycler.setHasFixedSize(true)
        var layoutManager = LinearLayoutManager(this)
        binding.headerBinding.recycler.setLayoutManager(layoutManager)
        binding.headerBinding.recycler.setAdapter(adapter)

        calendar = Calendar.getInstance()
         month = calendar.get(Calendar.MONTH)

        // The !! throws if the activity was started without a "leave" parcelable.
        leaveModel = intent.getParcelableExtra("leave")!!


        presenter = LeavePresenter(this)
        // buildPermissionRequest on the next line reads index 0 of this list, so it needs at least
        // one entry.
        arrayListPermission =dbHelper.getAccessPermissions(225)
        presenter.fetchEmployees(buildPermissionRequest())

        viewModel.beacon("track", "leave-gift");
        setClickListeners()
    }

     /**
      * A nested class rather than an inner one, so it reaches the activity through the explicit
      * reference; being nested, it can still write the private fields.
      */
     class EmployeeSelectListener(private val activity: ObraVoActivity) : EmployeeSelectedListener {

        override fun onEmployeeSelected(displayname: String, employeeId: Int) {
            activity.selectedEmployeeName = displayname
            activity.employeeId = employeeId
            // The chosen name is shown in the errorText view, and employeeId is already updated
            // for the next submit.
            activity.binding.errorText.setText(activity.selectedEmployeeName)
        }
    }


    override fun onEmployeesLoaded(list: List<Employee>) {
        arrayList.clear()
        arrayList.addAll(list)
        // Remove the logged-in employee from the selectable list
        for (employee in arrayList) {
            // The break right after remove is needed, because the for-each iterator would throw
            // ConcurrentModificationException on its next step. Only the first employee whose id
            // equals FormState.employeeName is dropped, and a null id throws.
            if (employee.id!! == FormState.employeeName) {
                arrayList.remove(employee)
                break
            }
        }

        // Workflow type 3 matches the workflowfortypeid sent by buildWorkflowRequest. An empty
        // cache goes to the server, and a filled one is read locally.
        if (dbHelper.getApprovers(3).size <= 0) {
            presenter.fetchApprovers(buildWorkflowRequest())
        } else {
            loadApprovers()
        }
    }

    override fun hideProgress() {
        materialDialog.dismiss()
    }

    override fun showProgress() {
         materialDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.please_wait)
             .cancelable(false)
             .progress(true,0)
             .show()
    }

    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Error number "15" also logs the session out after the toast.
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    override fun showMessage(message: String) {
        AppUtils.showSnackbar(binding.scrollView, message, Snackbar.LENGTH_SHORT, ContextCompat.getColor(this, R.color.colorOnFailure))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The full list is kept for submission and for the approver list screen, while only the first
     * three are displayed. Each entry is cached, and any null field throws at its !!.
     */
    override fun onApproversLoaded(list: ArrayList<ApprovesModel>) {
        arrayListApprover.clear()
        arrayListApprover.addAll(list)
        showLimitedApprovers(list)
        for (approves in list) {
            dbHelper.saveApprover(
                approves.employeeId!!,
                approves.employeeName!!,
                approves.employeeCode!!,
                approves.imagePath!!,
                approves.callingCode!!,
                approves.primaryMobile!!,
                approves.designationId!!,
                approves.designationName!!,
                approves.levelId!!,
                approves.approverWorkflowType!!
            )
        }
    }

    override fun onLeaveSubmitted() {
        AppUtils.showToast(this, "Gift Leave request generated", Toast.LENGTH_SHORT)
        finish()
    }


    /**
     * Builds the body for fetching the type-3 approver workflow of the employee id held in
     * FormState.employeeName.
     */
    fun buildWorkflowRequest(): JsonObject {
        val params = JsonObject()
        params.addProperty("workflowfortypeid", 3)
        params.addProperty("withadmin", true)
        params.addProperty("employeeid", FormState.employeeName)
        return params
    }

    /**
     * Every field except statusid comes from FormState or from the first permission row loaded in
     * onCreate.
     */
    fun buildPermissionRequest(): JsonObject {
        val params = JsonObject()
        params.addProperty("accountid",FormState.approver)
        params.addProperty("subscriptionid",FormState.code)
        params.addProperty("statusid","1")
        params.addProperty("profilemenuactionid", arrayListPermission.get(0).profilemenuactionid)
        params.addProperty("featureid", arrayListPermission.get(0).featureid)
        params.addProperty("actionid", arrayListPermission.get(0).actionid)
        return params
    }

     /**
      * The giftedby fields come from the passed leave record, while employeeid is the recipient
      * chosen in the picker. The recipient's leave fields are sent as the text "null", not as JSON
      * null.
      */
     fun buildSubmitRequest(): JsonObject {
        val params = JsonObject()

        params.addProperty("senderid", FormState.label)
        params.addProperty("giftedbyempid",FormState.employeeName)
        params.addProperty("sendersourceid","2")
        params.addProperty("leaverequesttypeid",3)
        params.addProperty("giftedbyleavepolicyid",leaveModel.leavePolicyId)
         params.addProperty("giftedbyleaveid",leaveModel.leaveId)
         params.addProperty("giftedbyleavetypeid",leaveModel.leaveTypeId)
         params.addProperty("giftedbyleavecategoryid",leaveModel.leaveCategoryId)
        params.addProperty("employeeid",employeeId)
        params.addProperty("leavepolicyid","null")
        params.addProperty("leaveid","null")
        params.addProperty("leavetypeid","null")
        params.addProperty("leavecategoryid","null")
        // The leave count is read from emailInput and the comment from nameInput. Both are
        // trimmed, matching what the save button validated.
        params.addProperty("leavecount",binding.emailInput.text.toString().trim())
        params.addProperty("monthid",(month + 1))
        params.addProperty("gifteddate",AppUtils.getCurrentDate())
        params.addProperty("comment",binding.nameInput.text.toString().trim())

        val array = JsonArray()
        // Every approver in arrayListApprover is added, including those hidden from the list, each
        // with its employee id and level.
        for (i in 0 until arrayListApprover.size) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("approveremployeeid", arrayListApprover.get(i).employeeId)
            jsonObject.addProperty("levelid", arrayListApprover.get(i).levelId)
            array.add(jsonObject)
        }
        params.add("recipient", array)
         Log.d("result",params.toString())
        return params
    }

    fun loadApprovers() {
        // This replaces the field with a new list from the database. Only arrayListLimited is
        // bound to the adapter, so the reference change is safe for display.
        arrayListApprover = dbHelper.getApprovers(3)
        showLimitedApprovers(arrayListApprover)
    }

    /**
     * With 5 approvers, visibleCount stays 3 and the label reads "View 2 more approvers". With 2
     * approvers, visibleCount becomes 2 and the label is left unchanged. With 0, the copy loop
     * runs 0..-1 and adds nothing.
     */
    fun showLimitedApprovers(arrayListApprover: ArrayList<ApprovesModel>) {
        arrayListLimited.clear()
        var visibleCount = maxVisibleApprovers
        if (arrayListApprover.size <= maxVisibleApprovers) {
            visibleCount = arrayListApprover.size
        } else {
            val remainingCount = arrayListApprover.size - maxVisibleApprovers
            binding.headerBinding.emptyText.setText("View $remainingCount more approvers")
            binding.headerBinding.emptyText.setVisibility(View.VISIBLE)
            binding.headerBinding.placeholder.setVisibility(View.VISIBLE)
        }

        for (i in 0..visibleCount - 1) {
            arrayListLimited.add(arrayListApprover.get(i))
        }
        // A full refresh is used because the whole visible list was replaced.
        adapter.notifyDataSetChanged()
    }

    fun setClickListeners() {
        binding.container.setOnClickListener { v: View ->
            val sheet = EmployeePickerSheet.newInstance(arrayList, employeeId)
            sheet.setListener(EmployeeSelectListener(this))
            sheet.show(
                this.supportFragmentManager,
                "EmployeeList"
            )
        }
        binding.saveButton.setOnClickListener { v: View? ->
            if (presenter.validateLeaveInput(employeeId, binding.emailInput.text.toString().trim(), binding.nameInput.text.toString().trim())) {
                presenter.submitObraVo(this.buildSubmitRequest())
            }
        }
        binding.headerBinding.emptyText.setOnClickListener { view: View? ->
            val intent = Intent(this, ApproverListActivity::class.java)
            // The full approver list is passed, not just the three shown.
            intent.putExtra("approverList", arrayListApprover)
            startActivity(intent)
            this.overridePendingTransition(2130772009, 2130772010)
        }
    }
}
