/*
 * Runs a screen for acting on a pending new-employee request. onCreate reads the request ids from
 * the Intent and asks AddEmployeePresenter for the setup lists, and the presenter calls back into
 * the RequestListView methods to fill the spinners, the pickers and the approval log. Loading is
 * chained: showResult fills six lookup lists and then asks for the request detail, and
 * showParsedData uses that detail to fill the contact fields, the log and the action buttons,
 * while department and designation lists arrive through showRequestDetails and showRequestList.
 * Chosen ids are kept in activity fields, where -1 or "-1" means nothing chosen. Confirm validates
 * the form and sends an approve body with status 2, and cancel, after a Yes, sends a reject body
 * with status 4.
 */
package io.hrms.ixnodor.hris.requestcenter.employees.addemployees.view

import app.employee.add.AddEmployeePresenter
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval2.ApproverListAdapter
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import app.ui.adapter.CustomSpinnerAdapter
import app.database.DatabaseHelper
import app.binding.PhoneFormBinding
import department.DepartmentFragment
import department.DepartmentSelectListener as OnDepartmentSelectedListener
import app.ui.filter.FilterableListAdapter
import io.hrms.ixnodor.CustomSpinner
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import app.hr.model.DepartmentModel
import app.hr.model.EmpProfileRequestModel
import app.hr.model.InitNewEmpModel
import app.hr.model.RequestLogs
import org.json.JSONArray
import org.json.JSONObject
import app.model6.AccessPermissionModel
import ui.picker.OnItemSelectedListener
import ui.picker.SearchListDialog
import app.clockin.view.RequestListView
import app.ui.SearchableSpinnerAdapter
import spinner.SpinnerModel
import app.text.AppUtils
import java.util.Calendar
import java.util.UUID

/**
 * Acts as the RequestListView for AddEmployeePresenter, so the presenter reports loading, results
 * and errors through the override methods below.
 */
class AddEmployeeActivity : AppCompatActivity(),
    RequestListView {

    private lateinit var binding: PhoneFormBinding
    /**
     * Updated by the radio group listener and sent as isselfservice in the approve body.
     */
    private var isSelfService : Boolean = false
    /**
     * Set to true when the user picks a business unit, department or designation, and never reset
     * here. Once true, each reloaded department or designation list clears the dependent
     * selection.
     */
    private var isFieldChanged : Boolean = false
    private lateinit var presenter: AddEmployeePresenter
    private lateinit var materialDialog: MaterialDialog
    private lateinit var adapterBusinessUnit: CustomSpinnerAdapter
    private lateinit var adapterDepartment: FilterableListAdapter
    private lateinit var adapterDesignation: FilterableListAdapter
    private lateinit var adapterOfficeAddress: CustomSpinnerAdapter
    private lateinit var adapterProbationPeriod: CustomSpinnerAdapter
    private lateinit var adapterEmploymentType: CustomSpinnerAdapter
    private lateinit var adapterManager: SearchableSpinnerAdapter
    private lateinit var adapterGender: CustomSpinnerAdapter
    private lateinit var arrayListBusinessUnit: ArrayList<HashMap<String, String>>
    private lateinit var arrayListDepartment: ArrayList<HashMap<String, String>>
    private lateinit var arrayListDesignation: ArrayList<HashMap<String, String>>
    private lateinit var arrayListOfficeAddress: ArrayList<HashMap<String, String>>
    private lateinit var arrayListEmploymentType: ArrayList<HashMap<String, String>>
    private lateinit var arrayListProbationPeriod: ArrayList<HashMap<String, String>>
    private lateinit var arrayListManager: ArrayList<SpinnerModel>
    private lateinit var arrayListGender: ArrayList<HashMap<String, String>>
    private lateinit var dbHelper: DatabaseHelper
    private lateinit var arrayListAccessPermission: ArrayList<AccessPermissionModel>
    private lateinit var arraylistRequestCentre: ArrayList<AccessPermissionModel>
    private lateinit var approverWorkFlowAdapter: ApproverListAdapter
    private lateinit var arrayListWorkFlow: ArrayList<HashMap<String, String>>
    private lateinit var departmentDialog: DepartmentFragment
    private lateinit var managerDialog: SearchListDialog
    private lateinit var doLogout : SessionManager
    /**
     * Created lazily on first use. It is used only to send the load and action beacons.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }
    /**
     * The ids below come from Intent extras and stay -1 when an extra is missing.
     */
    private var requestId = -1
    private var requestStatusId = -1
    private var employeeId = -1
    private var employeeName = ""
    private var employeeRequestTypeId = -1
    /**
     * These ids are spinner "displayvalue" strings, and "-1" means no choice. buildApproveRequest
     * turns all of them except probationPeriodId into Int.
     */
    private var businessUnitId: String = "-1"
    private var officeAddressId: String = "-1"
    private var probationPeriodId: String = "-1"
    private var employmentTypeId: String = "-1"
    /**
     * Never changed here and always sent as the string "1".
     */
    private var stageId: String = "1"
    private var genderId: String = "-1"
    private var currentDate: String = ""
    /**
     * Starts at today's date and is then overwritten by each date the user picks. pickedMonth is
     * 0-based, as Calendar and DatePickerDialog expect.
     */
    private var pickedYear: Int = -1
    private var pickedMonth: Int = -1
    private var pickedDay: Int = -1
    /**
     * Matches the request code passed to startActivityForResult in showRetry, so onActivityResult
     * can tell that the policy screen has returned.
     */
    private var requestCode: Int = 2
    private var designationName: String = ""
    /**
     * These ids are filled from the value the selection dialogs pass as position. They are sent as
     * they are in the approve body and passed back to the dialogs as the preselection.
     */
    private var designationId: Int = -1
    private var departmentName: String = ""
    private var departmentId: Int = -1
    private var managerName: String = ""
    private var managerId: Int = -1
    /**
     * Taken from the request detail. When true, the employee-code input is shown and its text is
     * sent as employeecode.
     */
    private var isManualCode: Boolean = false
    private var displayName: String = ""
    /**
     * When true, leaving the screen opens the dashboard instead of returning to the caller.
     */
    private var isNotificationClicked: Boolean = false
    /**
     * The first 8 characters of a random UUID string, which are hex digits because the first
     * hyphen is at index 8. It is made once per activity instance and sent in the approve body.
     */
    private var password : String = ""
    
    /**
     * Receives the department picked in DepartmentFragment. It stores the name and id, shows the
     * name and then reloads designations for the new department id, and showRequestList handles
     * the reply.
     */
    class DepartmentSelectListener(private val activity: AddEmployeeActivity) : OnDepartmentSelectedListener {
        override fun onDepartmentSelected(displayname: String, position: Int) {
            activity.departmentName = displayname
            activity.departmentId = position
            activity.binding.label15.text = activity.departmentName
            activity.isFieldChanged = true
            activity.presenter.loadDesignations(activity.departmentId.toString())
        }
    }

    /**
     * Uses the same DepartmentFragment listener type, but here the picked item is a designation.
     * No reload follows, because nothing depends on the designation.
     */
    class DesignationSelectListener(private val activity: AddEmployeeActivity) : OnDepartmentSelectedListener {
        override fun onDepartmentSelected(displayname: String, position: Int) {
            activity.designationName = displayname
            activity.designationId = position
            activity.isFieldChanged = true
            activity.binding.label16.text = activity.designationName
        }
    }

    /**
     * Unlike the other two listeners, this one does not set isFieldChanged, so picking a manager
     * never resets any other choice.
     */
    class ManagerSelectListener(private val activity: AddEmployeeActivity) : OnItemSelectedListener {
        override fun onItemSelected(displayname: String, position: Int) {
            activity.managerName = displayname
            activity.managerId = position
            activity.binding.label17.text = activity.managerName
        }
    }

    /**
     * The order matters here: the lists are created before the adapters that wrap them, and the
     * request-centre permission is read before buildRequestCentreRequest indexes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhoneFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The extra keys are case-sensitive: "requeststatusId" and "employeerequesttypeId" must
        // match what the caller puts.
        requestId = intent.getIntExtra("requestId", -1)
        employeeId = intent.getIntExtra("employeeId", -1)
        requestStatusId = intent.getIntExtra("requeststatusId", -1)
        employeeRequestTypeId = intent.getIntExtra("employeerequesttypeId", -1)
        displayName = intent.getStringExtra("displayName") ?: ""
        isNotificationClicked = intent.getBooleanExtra("isNotificationClicked", false)
        supportActionBar!!.title = displayName

        val calendar = Calendar.getInstance()
        pickedYear = calendar.get(Calendar.YEAR)
        pickedMonth = calendar.get(Calendar.MONTH)
        pickedDay = calendar.get(Calendar.DATE)
        // Unpadded and with a 1-based month, so month index 0 on day 5 gives "<year>-1-5".
        currentDate = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DATE)}"
        password = UUID.randomUUID().toString().subSequence(0, 8).toString()

        // The presenter takes this activity as its view, so each later presenter call reports back
        // through the override methods.
        presenter = AddEmployeePresenter(this)
        doLogout = SessionManager(this)
        arrayListBusinessUnit = arrayListOf()
        arrayListDepartment =  arrayListOf()
        arrayListDesignation =  arrayListOf()
        arrayListOfficeAddress = arrayListOf()
        arrayListEmploymentType =  arrayListOf()
        arrayListManager =  arrayListOf()
        arrayListAccessPermission =  arrayListOf()
        arrayListGender =  arrayListOf()
        arrayListProbationPeriod = arrayListOf()
        arraylistRequestCentre = arrayListOf()
        arrayListWorkFlow = arrayListOf()
        adapterDepartment = FilterableListAdapter(this)
        adapterDesignation = FilterableListAdapter(this)
        adapterManager = SearchableSpinnerAdapter(this)
        dbHelper = DatabaseHelper(this)
        // Both lookups depend on rows already stored in DatabaseHelper. The request builders read
        // element 0, so each list needs at least one entry.
        arrayListAccessPermission = dbHelper.getAccessPermissions(1202)
        arraylistRequestCentre = dbHelper.getAccessPermissions(119)
        // The adapter holds arrayListWorkFlow itself, so showWorkFlow only appends to that list
        // and notifies the adapter.
        approverWorkFlowAdapter = ApproverListAdapter(this, arrayListWorkFlow)

        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.setAdapter(approverWorkFlowAdapter)

        adapterBusinessUnit = CustomSpinnerAdapter(this, R.layout.spinner_item, arrayListBusinessUnit)
        binding.spinnerOne.setAdapter(adapterBusinessUnit)

        adapterOfficeAddress = CustomSpinnerAdapter(this, R.layout.spinner_item, arrayListOfficeAddress)
        binding.spinnerFour.setAdapter(adapterOfficeAddress)

        adapterProbationPeriod = CustomSpinnerAdapter(this, R.layout.spinner_item, arrayListProbationPeriod)
        binding.spinnerFive.setAdapter(adapterProbationPeriod)

        adapterEmploymentType  = CustomSpinnerAdapter(this, R.layout.spinner_item, arrayListEmploymentType)
        binding.spinnerTwo.setAdapter(adapterEmploymentType)

        adapterGender = CustomSpinnerAdapter(this, R.layout.spinner_item, arrayListGender)
        binding.spinnerThree.setAdapter(adapterGender)

        // Sends a beacon whose name is built from the status and the title, for example
        // "request-load-pending-add-new-employee" for status 1 and the title "Add New Employee".
        viewModel.beacon("hris", "request-load-" + buildRequestSuffix())
        // Starts the loading chain: showResult fills the spinners and then requests the request
        // detail.
        presenter.initNewEmployee(buildRequestCentreRequest())

        // Status 1 shows the editable section and loads departments for business unit "-1", then
        // designations for department -1. Any other status shows the read-only section with the
        // approval log.
        if (requestStatusId == 1) {
            binding.sectionTwo.visibility = View.VISIBLE
            binding.sectionThree.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE

            presenter.loadDepartments(buildAccessPermissionRequest())
            presenter.loadDesignations(departmentId.toString())

        } else{
            binding.sectionTwo.visibility = View.GONE
            binding.sectionThree.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        }

        setupListeners()

    }

    /**
     * Any result code from the policy screen is handled the same way. Only the request code is
     * checked.
     */
    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        if (reqCode == requestCode) {
            if (isNotificationClicked) {
                goToDashboard()
            } else {
                finishWithResult()
            }
        }
    }

    fun setupListeners() {

        // Only the button with id radioButton counts as self-service; any other checked id sets
        // the flag to false.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            isSelfService = checkedId == R.id.radioButton
        }

        binding.confirmButton.setOnClickListener {

            // The field values are gathered only for validation. buildApproveRequest reads the
            // fields and views again when it builds the body.
            val doj = binding.textViewDateOfJoining.text.toString().trim()
            val employmentType = employmentTypeId
            val officeAddress = officeAddressId
            val department = departmentId.toString().trim()
            val designation = designationId.toString().trim()
            val probation = probationPeriodId
            val manager = managerId.toString().trim()
            val gender = genderId
            val email = binding.inputOne.text.toString().trim()
            val mobile = binding.editText.text.toString().trim()

            if (presenter.validateForm(
                    doj,
                    employmentType,
                    officeAddress,
                    department,
                    designation,
                    probation,
                    manager,
                    gender,
                    email,
                    mobile)){

                // The approve body is built only after validateForm returns true. Sentinel ids
                // such as "-1" are expected to be rejected there, before toInt runs in
                // buildApproveRequest.
                presenter.verifySession(buildApproveRequest())
            }
        }

        binding.cancelButton.setOnClickListener {
            // Cancel does not reject straight away. The request goes out only after Yes is chosen
            // in the dialog.
            showResubmitDialog()
        }

        binding.spinnerOne.setOnItemSelectedListener(object : CustomSpinner.CustomSpinnerListener {
            override fun onItemChosen(parent: AdapterView<*>, view: View, position: Int, id: Long, isItemSelectedByUser: Boolean) {
                // Position 0 is the list's first entry and is treated as no selection. A user pick
                // also marks the form as changed, so the reloaded departments reset the
                // designation.
                if (isItemSelectedByUser && position != 0){
                   businessUnitId = arrayListBusinessUnit[position]["displayvalue"]!!
                    isFieldChanged = true
                    binding.label15.setText("Select Department")
                    presenter.loadDepartments(buildAccessPermissionRequest())

                } else{
                    // Any choice that is not a user choice, or a choice of position 0, clears the
                    // business unit and reloads departments for "-1", and isFieldChanged is left
                    // as it is.
                    binding.label15.setText("Select Department")
                    businessUnitId = "-1"
                    presenter.loadDepartments(buildAccessPermissionRequest())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                //do nothing
            }
        })

        binding.spinnerFour.setOnItemSelectedListener(object : CustomSpinner.CustomSpinnerListener {
            override fun onItemChosen(parent: AdapterView<*>, view: View, position: Int, id: Long, isItemSelectedByUser: Boolean) {
                // The next four spinners only record the chosen displayvalue. Position 0 and
                // choices that are not user choices keep the id they had before.
                if (isItemSelectedByUser && position != 0){
                    officeAddressId = arrayListOfficeAddress[position]["displayvalue"]!!
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                //do nothing
            }
        })

        binding.spinnerFive.setOnItemSelectedListener(object : CustomSpinner.CustomSpinnerListener {
            override fun onItemChosen(parent: AdapterView<*>, view: View, position: Int, id: Long, isItemSelectedByUser: Boolean) {
                if (isItemSelectedByUser && position != 0){
                    probationPeriodId = arrayListProbationPeriod[position]["displayvalue"]!!
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                //do nothing
            }
        })

        binding.spinnerTwo.setOnItemSelectedListener(object : CustomSpinner.CustomSpinnerListener {
            override fun onItemChosen(parent: AdapterView<*>, view: View, position: Int, id: Long, isItemSelectedByUser: Boolean) {
                if (isItemSelectedByUser && position != 0){
                    employmentTypeId = arrayListEmploymentType[position]["displayvalue"]!!
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                //do nothing
            }
        })

        binding.spinnerThree.setOnItemSelectedListener(object : CustomSpinner.CustomSpinnerListener {
            override fun onItemChosen(parent: AdapterView<*>, view: View, position: Int, id: Long, isItemSelectedByUser: Boolean) {
                if (isItemSelectedByUser && position != 0){
                    genderId = arrayListGender[position]["displayvalue"]!!
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                //do nothing
            }
        })

        binding.sectionOne.setOnClickListener {
            // Opens the picker for the date of joining. The picked date is kept in the label's tag
            // as "year-month-day" and later sent as doj.
            showDateOfJoiningPicker(binding.textViewDateOfJoining)
        }

        binding.rowFour.setOnClickListener {
            // The dialog is given the current arrayListDepartment when it opens, so it shows
            // whatever showRequestDetails loaded last.
            departmentDialog = DepartmentFragment.newInstance(arrayListDepartment, departmentId)
            departmentDialog.setSelectedListener(DepartmentSelectListener(this))
            departmentDialog.show(supportFragmentManager, "departmentList")
        }

        binding.rowFive.setOnClickListener {
            // Reuses DepartmentFragment and the same departmentDialog field for designations, with
            // a listener that writes the designation fields.
            departmentDialog = DepartmentFragment.newInstance(arrayListDesignation, designationId)
            departmentDialog.setSelectedListener(DesignationSelectListener(this))
            departmentDialog.show(supportFragmentManager, "departmentList")
        }

         binding.rowSix.setOnClickListener {
            managerDialog = SearchListDialog.newInstance(arrayListManager, managerId)
            managerDialog.setSelectionListener(ManagerSelectListener(this))
            managerDialog.show(supportFragmentManager, "BankNameList")
        }
    }

    /**
     * Spaces become hyphens and the result is lowercased, so the status "pending" and the title
     * "Add New Employee" give "pending-add-new-employee".
     */
    private fun buildRequestSuffix(): String {
        val name = displayName.replace(" ", "-")
        val status = if (requestStatusId == 1) "pending" else "processed"
        return "$status-${name.lowercase()}"
    }
    /**
     * Opens the dashboard and finishes this activity, which replaces the return to the caller on
     * the notification path.
     */
    private fun goToDashboard() {
        val intent = Intent(this@AddEmployeeActivity, NewDashboardActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * An empty tag opens the picker at the last picked year and month. Otherwise the stored
     * "year-month-day" is split and its 1-based month is turned back to 0-based, so "<year>-3-14"
     * opens at month index 2.
     */
    fun showDateOfJoiningPicker(label : TextView){
        val currentDoj = label.tag .toString().trim()

        if (currentDoj.isEmpty()) {
            showDatePickerDialog(label, pickedYear, pickedMonth)
        } else {
            val parts = currentDoj.split("-")
            showDatePickerDialog(label, parts[0].toInt() , parts[1].toInt() - 1 )
        }
    }

    /**
     * The day always comes from pickedDay and not from the tag, even when year and month are
     * passed in.
     */
    fun showDatePickerDialog(labelDoj : TextView, year : Int, month : Int) {

        // The tag stores the machine form with a 1-based month, while the label shows the form
        // made by AppUtils.formatDateForDisplay.
        val datePickerDialog = DatePickerDialog(
            this, { _ , year, monthOfYear, dayOfMonth ->
                labelDoj.tag = "$year-${monthOfYear + 1}-$dayOfMonth"
                pickedYear = year
                pickedMonth = monthOfYear
                pickedDay = dayOfMonth
                val selectedDate = "$year-${monthOfYear + 1}-$dayOfMonth"
                labelDoj.text = AppUtils.formatDateForDisplay(selectedDate)
            },
            year, month, pickedDay
        )
        datePickerDialog.show()
    }

    /**
     * Yes sends the reject body through presenter.checkAccess, and No only closes the dialog.
     */
    fun showResubmitDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to Resubmit?")
            .setPositiveButton("Yes") { dialog: DialogInterface?, id: Int ->
                presenter.checkAccess(buildRejectRequest())
            }
            .setNegativeButton("No") { dialog: DialogInterface?, id: Int -> }

        val alert = builder.create()

        // The button colours can only be set after the dialog is shown, because getButton needs
        // the dialog's views to exist.
        alert.setOnShowListener {
            alert.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.colorRed))

            alert.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.colorRed))
        }

        alert.show()
    }

    /**
     * Each log entry becomes one row map with the keys approvername, data and remark. Rows are
     * added to the end of arrayListWorkFlow, which the adapter shows. An empty list hides the log
     * instead.
     */
    fun showWorkFlow(requestlogs: List<RequestLogs>) {

        if (requestlogs.isNotEmpty() && !requestlogs.equals("null")) {
            var remarkText = ""

            for (approver in requestlogs) {
                // remarkText is set again for each entry, so an entry without a message never
                // carries over the remark of the entry before it.
                if (approver.actionerMessage.isNotEmpty() && !approver.actionerMessage.equals("null")) {
                    remarkText = "Remark: " + approver.actionerMessage
                } else{
                    remarkText = ""
                }

                // reqLogAddedDate is expected to hold a date and a time separated by a space. The
                // two parts are formatted apart and joined as "<date> at <12-hour time>".
                val log1 = approver.reqLogAddedDate.split(" ")
                val date = log1[0]
                val time = log1[1]

                val worklowDataMap = HashMap<String, String>()
                worklowDataMap["approvername"] = "${approver.requestStatusTypeName} by " + approver.actionerName
                worklowDataMap["data"] = "${AppUtils.formatDateForDisplay(date)} at ${AppUtils.toTwelveHourTime(time)}"
                worklowDataMap["remark"] = remarkText
                arrayListWorkFlow.add(worklowDataMap)
            }
            approverWorkFlowAdapter.notifyDataSetChanged()

        } else{
            binding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * Builds and shows a progress dialog that cannot be cancelled and has no set end. hideProgress
     * dismisses the dialog held in materialDialog, so showProgress must run before it.
     */
    override fun showProgress() {
        materialDialog = MaterialDialog.Builder(this@AddEmployeeActivity)
            .title(R.string.app_name)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * The lists are filled in place, so the adapters created in onCreate see the new items after
     * notifyDataSetChanged. The request detail is only asked for after these lookups have been
     * filled.
     */
    override fun showResult(modal: InitNewEmpModel) {
        arrayListBusinessUnit.addAll(modal.result.businessUnits!!)
        arrayListEmploymentType.addAll(modal.result.employmentTypes!!)
        arrayListManager.addAll(modal.result.managers)
        arrayListGender.addAll(modal.result.genders!!)
        arrayListOfficeAddress.addAll(modal.result.officeAddresses!!)
        arrayListProbationPeriod.addAll(modal.result.probationPeriods!!)

        // The flag on spinnerOne is set to false before its adapter is refreshed with the new
        // business units.
        binding.spinnerOne.setmUserActionOnSpinner(false)

        adapterBusinessUnit.notifyDataSetChanged()
        adapterEmploymentType.notifyDataSetChanged()
        adapterManager.notifyDataSetChanged()
        adapterGender.notifyDataSetChanged()
        adapterOfficeAddress.notifyDataSetChanged()
        adapterProbationPeriod.notifyDataSetChanged()

        presenter.loadRequestDetail(requestId.toString())
    }

    /**
     * Receives the department list. After a user change, it also clears designations and sets
     * departmentId back to -1, updates the designation label and reloads designations for "-1".
     */
    override fun showRequestDetails(modal: DepartmentModel) {

        arrayListDepartment.clear()
        arrayListDepartment.addAll(modal.result)
        adapterDepartment.notifyDataSetChanged()

        if (isFieldChanged) {
            arrayListDesignation.clear()
            departmentId = -1
            binding.label16.text = "Select Designation"
            presenter.loadDesignations(departmentId.toString())
        }
    }

    /**
     * Receives the designation list. After a user change, the old designation id no longer belongs
     * to the list, so it is cleared.
     */
    override fun showRequestList(modal: DepartmentModel) {

        arrayListDesignation.clear()
        arrayListDesignation.addAll(modal.result)
        adapterDesignation.notifyDataSetChanged()

        if (isFieldChanged) {
            designationId = -1
            binding.label16.text = "Select Designation"
        }
    }

    /**
     * Only the first result entry is read. Its callingCode string is turned into an Int for the
     * country picker, and its logs and buttons go to showWorkFlow and showActionButtons.
     */
    override fun showParsedData(modal: EmpProfileRequestModel) {
        employeeName = modal.result!![0].employeeName
        isManualCode = modal.result[0].isManualCode

        if (isManualCode){
            binding.inputLayoutTwo.visibility = View.VISIBLE
            binding.label7.visibility = View.VISIBLE
        } else{
            binding.inputLayoutTwo.visibility = View.GONE
            binding.label7.visibility = View.GONE
        }

        binding.inputOne.setText(modal.result[0].emailId)
        binding.editText.setText(modal.result[0].primaryMobile)
        val code = modal.result[0].callingCode
        val mbc = code.toInt()
        binding.countryPicker.setCountryForPhoneCode(mbc)
        showWorkFlow(modal.result[0].requestLogs)
        showActionButtons(modal.result[0].button)
    }

    /**
     * Shows a "Request Resubmit" toast and then leaves through the same two paths as
     * onActivityResult.
     */
    override fun showNoData() {
        AppUtils.showToast(this@AddEmployeeActivity, "Request Resubmit", Toast.LENGTH_LONG)
        if (isNotificationClicked) {
            goToDashboard()
        } else{
            finishWithResult()
        }
    }

    /**
     * Shows a "Request Approved" toast and opens the policy screen with employeeId as a string.
     * When that screen returns, onActivityResult with requestCode ends this activity.
     */
    override fun showRetry() {
        AppUtils.showToast(this@AddEmployeeActivity, "Request Approved", Toast.LENGTH_LONG)
        val intent = Intent(this@AddEmployeeActivity, NewEmployeePolicyActivity::class.java)
        intent.putExtra("employeeId", employeeId.toString())
        intent.putExtra("employeeName", employeeName)
        startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun hideProgress() {
        materialDialog.dismiss()
    }

    override fun showError(message: String, errorCode: String) {
        AppUtils.showToast(this@AddEmployeeActivity, message, Toast.LENGTH_LONG)
        // Error code "15" logs the user out and redirects after the toast. Every other code only
        // shows the toast.
        if (errorCode == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    override fun showMessage(message: String) {
        AppUtils.showSnackbar(binding.addnewemployeeContainer, message, Snackbar.LENGTH_SHORT, ContextCompat.getColor(this, R.color.colorSnackError))
    }

    /**
     * When opened from a notification, back opens the dashboard. Otherwise it goes back normally
     * and plays the reverse of the slide used to open the policy screen.
     */
    override fun onBackPressed() {
        if (isNotificationClicked) {
            goToDashboard()
        } else{
            super.onBackPressed()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Sends the action beacon and returns RESULT_OK with "requestid", so the caller can find the
     * request it passed in.
     */
    fun finishWithResult() {
        viewModel.beacon("hris", "request-action-" + buildRequestSuffix())
        val intent = Intent()
        intent.putExtra("requestid", requestId)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Builds the body for initNewEmployee from the first stored permission with key 119.
     */
    fun buildRequestCentreRequest() : JsonObject {
        val rparams = JsonObject()
        rparams.addProperty("featureid", arraylistRequestCentre[0].featureid)
        rparams.addProperty(
            "actionid", arraylistRequestCentre[0].actionid)
        rparams.addProperty("profilemenuactionid", arraylistRequestCentre[0].profilemenuactionid)
        return rparams
    }

    /**
     * Status 2 is the same number as the action id that shows confirmButton. The ids still at "-1"
     * become -1 through toInt, while probationperiodid and stageid are sent as strings.
     */
    fun buildApproveRequest(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("requestid", requestId)
        requestParams.addProperty("requeststatusid", 2)
        requestParams.add("actionermessage", null)
        requestParams.addProperty("employeerequesttypeid", employeeRequestTypeId)
        requestParams.addProperty("callingcode" , binding.countryPicker.getSelectedCountryCode())
        requestParams.addProperty("emailid", binding.inputOne.text.toString().trim())
        requestParams.addProperty("primarymobile", binding.editText.text.toString().trim())
        requestParams.addProperty("businessunitid", businessUnitId.toInt())
        requestParams.addProperty("departmentid", departmentId)
        requestParams.addProperty("designationid", designationId)
        requestParams.addProperty("officeaddressid", officeAddressId.toInt())
        requestParams.addProperty("genderid", genderId.toInt())
        requestParams.addProperty("doj", binding.textViewDateOfJoining.tag.toString().trim())
        requestParams.addProperty("employeeid", employeeId)
        requestParams.addProperty("isselfservice", isSelfService)
        requestParams.addProperty("managerid", managerId)
        requestParams.addProperty("employmenttypeid", employmentTypeId.toInt())
        requestParams.addProperty("password", password)
        requestParams.addProperty("probationperiodid", probationPeriodId)

        requestParams.addProperty("ismanualcode", isManualCode)

        // employeecode is JSON null unless the request uses manual codes. In that case it holds
        // the text typed into inputTwo.
        if (isManualCode){
            requestParams.addProperty("employeecode", binding.inputTwo.text.toString().trim())
        } else{
            requestParams.add("employeecode", null)
        }

        requestParams.addProperty("stageid", stageId)

        // Logs a deep copy with the password removed, so the body that is sent still has the
        // password.
        Log.d("approve-newemployee", requestParams.deepCopy().apply { remove("password") }.toString())
        
        return requestParams
    }

    /**
     * Status 4 is the same number as the action id that shows cancelButton. Unlike the approve
     * body, this one carries only the request ids and the fixed message "Rejected".
     */
    fun buildRejectRequest(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("requestid", requestId)
        requestParams.addProperty("requeststatusid", 4)
        requestParams.addProperty("actionermessage", "Rejected")
        requestParams.addProperty("employeerequesttypeid", employeeRequestTypeId)
        Log.d("reject-newemployee", requestParams.toString())

        return requestParams
    }

    /**
     * The server's button list decides which actions appear and what their labels say. Action id 2
     * fills confirmButton, action id 4 fills cancelButton, and any other id is ignored. An empty
     * array changes nothing.
     */
    fun showActionButtons(buttonJSONArray: JSONArray) {
        var buttonObject: JSONObject
        if (buttonJSONArray.length() - 1 >= 0) {
            for (i in 0..buttonJSONArray.length() - 1) {
                buttonObject = buttonJSONArray.getJSONObject(i)
                if (buttonObject.getInt("actionid") == 2) {
                    binding.confirmButton.visibility = View.VISIBLE
                    binding.confirmButton.text = buttonObject.getString("actionname")
                } else if (buttonObject.getInt("actionid") == 4) {
                    binding.cancelButton.visibility = View.VISIBLE
                    binding.cancelButton.text = buttonObject.getString("actionname")
                }
            }
        }
    }

    /**
     * Sends businessUnitId as a string, "-1" when none is chosen, together with the first stored
     * permission with key 1202. Both loadDepartments calls use this body.
     */
    fun buildAccessPermissionRequest() : JsonObject {
        val rparams = JsonObject()
        rparams.addProperty(
            "businessunitid", businessUnitId)
        rparams.addProperty("profilemenuactionid", arrayListAccessPermission[0].profilemenuactionid)
        rparams.addProperty(
            "featureid", arrayListAccessPermission[0].featureid)
        rparams.addProperty(
            "actionid", arrayListAccessPermission[0].actionid)
        Log.d("req-department" , rparams.toString())
        return rparams
    }

}
