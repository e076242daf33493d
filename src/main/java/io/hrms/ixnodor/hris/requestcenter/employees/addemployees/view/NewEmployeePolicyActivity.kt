/*
 * Lets a user assign ten kinds of policy and grouping to one newly added employee, or put it off.
 * onCreate reads the employee id and name from the launching intent, asks PolicyPresenter to load
 * the option lists, and wires one click handler per field; the presenter hands the lists back
 * through showStatus. Each field's click opens a SearchListDialog over its list, and a small
 * listener class writes the picked name and id back into this activity's fields and label. Submit
 * passes the ids to the presenter for validation, then sends the JSON built by
 * buildAssignPolicyRequest; success or a confirmed skip ends the screen with RESULT_OK.
 */
package io.hrms.ixnodor.hris.requestcenter.employees.addemployees.view

import android.widget.Toast
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ui.SearchableSpinnerAdapter
import app.clockin.view.RequestActionView
import databinding.ActivityNewEmployeePolicyBinding
import com.afollestad.materialdialogs.MaterialDialog
import ui.picker.OnItemSelectedListener
import ui.picker.SearchListDialog
import app.employee.add.PolicyPresenter
import app.hr.model.ResultDataResponse
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.approval2.SessionManager
import spinner.SpinnerModel
import app.text.AppUtils
import io.hrms.ixnodor.R

/**
 * Implements RequestActionView so the presenter can drive progress, messages, loaded data and
 * completion through the overrides near the end of the class.
 */
class NewEmployeePolicyActivity : AppCompatActivity(), RequestActionView {

    private lateinit var binding: ActivityNewEmployeePolicyBinding
    private lateinit var presenter: PolicyPresenter

    /**
     * Used only in showActionMessage, to log out and redirect when the presenter reports code 15.
     */
    private lateinit var doLogout: SessionManager

    /**
     * One option list per field; each starts empty in onCreate, is filled by showStatus, and is
     * the same list object handed to that field's dialog on every click.
     */
    private lateinit var arrayListApprovalWorkFlowPolicy: ArrayList<SpinnerModel>
    private lateinit var arrayListShift: ArrayList<SpinnerModel>
    private lateinit var arrayListDevicePolicy: ArrayList<SpinnerModel>
    private lateinit var arrayListAttendancePolicy: ArrayList<SpinnerModel>
    private lateinit var arrayListweeklyOffPolicy: ArrayList<SpinnerModel>
    private lateinit var arrayListExtraTimePolicy: ArrayList<SpinnerModel>
    private lateinit var arrayListLeavePolicy: ArrayList<SpinnerModel>
    private lateinit var arrayListHolidayPlan: ArrayList<SpinnerModel>
    private lateinit var arrayListTeam: ArrayList<SpinnerModel>
    private lateinit var arrayListGrade: ArrayList<SpinnerModel>
    /**
     * Created in onCreate and notified in showStatus after the lists grow.
     */
    private lateinit var adapterApprovalWorkFlowPolicy: SearchableSpinnerAdapter
    private lateinit var adapterShift: SearchableSpinnerAdapter
    private lateinit var adapterDevicePolicy: SearchableSpinnerAdapter
    private lateinit var adapterAttendancePolicy: SearchableSpinnerAdapter
    private lateinit var adapterweeklyOffPolicy: SearchableSpinnerAdapter
    private lateinit var adapterExtraTimePolicy: SearchableSpinnerAdapter
    private lateinit var adapterLeavePolicy: SearchableSpinnerAdapter
    private lateinit var adapterHolidayPlan: SearchableSpinnerAdapter
    private lateinit var adapterTeam: SearchableSpinnerAdapter
    private lateinit var adapterGrade: SearchableSpinnerAdapter

    /**
     * Holds the most recently opened dialog; each click handler replaces it with a new instance.
     */
    private var selectionDialog: SearchListDialog? = null

    /**
     * Selection state: each name and id pair starts as "" and -1, meaning nothing picked, and only
     * the listener classes change it. The ids are what submit validates and sends; the names only
     * feed the labels.
     */
    private var approvalWorkFlowPolicyName: String = ""
    private var approvalWorkFlowPolicyId: Int = -1
    private var shiftName: String = ""
    private var shiftId: Int = -1
    private var devicePolicyName: String = ""
    private var devicePolicyId: Int = -1
    private var attendancePolicyName: String = ""
    private var attendancePolicyId: Int = -1
    private var weekOffPolicyName: String = ""
    private var weekOffPolicyId: Int = -1
    private var extraTimePolicyName: String = ""
    private var extraTimePolicyId: Int = -1
    private var leavePolicyName: String = ""
    private var leavePolicyId: Int = -1
    private var holidayPlanName: String = ""
    private var holidayPlanId: Int = -1
    private var teamName: String = ""
    private var teamId: Int = -1
    private var gradeName: String = ""
    private var gradeId: Int = -1
    private var employeeId: String = ""
    private var employeeName: String = ""
    /**
     * Set by showProgress; hideProgress reads it.
     */
    private lateinit var materialDialog: MaterialDialog

    /**
     * Returns true after going back, so the toolbar's up arrow behaves like the back key.
     */
    override fun onSupportNavigateUp() = true.also { onBackPressed() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewEmployeePolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if the activity's theme gives it no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        presenter = PolicyPresenter(this)
        doLogout = SessionManager(this)

        // Missing extras become empty strings, so the title then reads "Let’s assign policies to
        // []!" and the request carries "employeeid": "".
        employeeId = intent.getStringExtra("employeeId").orEmpty()
        employeeName = intent.getStringExtra("employeeName").orEmpty()
        binding.titleText.text = "Let\u2019s assign policies to [$employeeName]!"

        // Lists and adapters must exist before loadPolicies, because showStatus appends to the
        // lists and notifies the adapters; a presenter reply arriving before these lines would hit
        // uninitialized lateinit fields and throw.
        arrayListApprovalWorkFlowPolicy = arrayListOf()
        arrayListShift = arrayListOf()
        arrayListDevicePolicy = arrayListOf()
        arrayListAttendancePolicy = arrayListOf()
        arrayListweeklyOffPolicy = arrayListOf()
        arrayListExtraTimePolicy = arrayListOf()
        arrayListLeavePolicy = arrayListOf()
        arrayListHolidayPlan = arrayListOf()
        arrayListTeam = arrayListOf()
        arrayListGrade = arrayListOf()

        adapterApprovalWorkFlowPolicy = SearchableSpinnerAdapter(this)
        adapterShift = SearchableSpinnerAdapter(this)
        adapterDevicePolicy = SearchableSpinnerAdapter(this)
        adapterAttendancePolicy = SearchableSpinnerAdapter(this)
        adapterweeklyOffPolicy = SearchableSpinnerAdapter(this)
        adapterExtraTimePolicy = SearchableSpinnerAdapter(this)
        adapterLeavePolicy = SearchableSpinnerAdapter(this)
        adapterHolidayPlan = SearchableSpinnerAdapter(this)
        adapterTeam = SearchableSpinnerAdapter(this)
        adapterGrade = SearchableSpinnerAdapter(this)

        // Until showStatus runs the lists are empty, so a click before the data arrives opens a
        // dialog over an empty list.
        presenter.loadPolicies()
        setupClickListeners()

    }

    /**
     * The handlers are wired by method reference, so each takes a View parameter to match
     * View.OnClickListener.
     */
    fun setupClickListeners() {
        binding.submitButton.setOnClickListener(::onSubmitClick)
        binding.skipButton.setOnClickListener(::onSkipClick)
        binding.selectApprovalWorkFlowPolicy.setOnClickListener(::onApprovalWorkFlowPolicyClick)
        binding.selectShift.setOnClickListener(::onShiftClick)
        binding.selectDevicePolicy.setOnClickListener(::onDevicePolicyClick)
        binding.selectAttendancePolicy.setOnClickListener(::onAttendancePolicyClick)
        binding.selectWeeklyOffPolicy.setOnClickListener(::onWeeklyOffPolicyClick)
        binding.selectLeavePolicy.setOnClickListener(::onLeavePolicyClick)
        binding.selectHolidayPlan.setOnClickListener(::onHolidayPlanClick)
        binding.selectExtraTimePolicy.setOnClickListener(::onExtraTimePolicyClick)
        binding.selectTeam.setOnClickListener(::onTeamClick)
        binding.selectGrade.setOnClickListener(::onGradeClick)
    }

    /**
     * Each id goes over as a decimal string, so an unpicked field arrives as "-1". The argument
     * order (approval workflow, shift, device, attendance, week off, leave, holiday, extra time,
     * team, grade) must match validateSelection's parameters; the request is built and sent only
     * when it returns true.
     */
    private fun onSubmitClick(view: View) {
        if (presenter.validateSelection(
                approvalWorkFlowPolicyId.toString().trim(),
                shiftId.toString().trim(),
                devicePolicyId.toString().trim(),
                attendancePolicyId.toString().trim(),
                weekOffPolicyId.toString().trim(),
                leavePolicyId.toString().trim(),
                holidayPlanId.toString().trim(),
                extraTimePolicyId.toString().trim(),
                teamId.toString().trim(),
                gradeId.toString().trim()
            )
        ) {
            presenter.submitPolicy(buildAssignPolicyRequest())
        }

    }

    /**
     * Skip only asks for confirmation; the screen closes only on Yes.
     */
    private fun onSkipClick(view: View) {
        showSkipDialog()
    }

    /**
     * The current teamId goes to the dialog with the list, and a fresh listener is attached on
     * every open.
     */
    private fun onTeamClick(view: View) {
        selectionDialog = SearchListDialog.newInstance(arrayListTeam, teamId)
        selectionDialog!!.setSelectionListener(TeamListener(this, binding))
        selectionDialog!!.show(supportFragmentManager, "BankNameList")
    }

    /**
     * A nested, not inner, class, so it holds the activity explicitly; it can still write the
     * activity's private fields because Kotlin nested classes see the outer class's private
     * members. Picking a row sets the name, then the id, then shows the name in the field's label.
     */
    class TeamListener(private val activity: NewEmployeePolicyActivity, private val binding: ActivityNewEmployeePolicyBinding) : OnItemSelectedListener {
        override fun onItemSelected(displayName: String, id: Int) {
            activity.teamName = displayName
            activity.teamId = id
            binding.teamText.text = activity.teamName
        }
    }

    /**
     * Same pattern as onTeamClick, bound to the grade list and gradeId.
     */
    private fun onGradeClick(view: View) {
        selectionDialog = SearchListDialog.newInstance(arrayListGrade, gradeId)
        selectionDialog!!.setSelectionListener(GradeListener(this, binding))
        selectionDialog!!.show(supportFragmentManager, "BankNameList")
    }

    class GradeListener(private val activity: NewEmployeePolicyActivity, private val binding: ActivityNewEmployeePolicyBinding) : OnItemSelectedListener {
        override fun onItemSelected(displayName: String, id: Int) {
            activity.gradeName = displayName
            activity.gradeId = id
            binding.gradeText.text = activity.gradeName
        }
    }

    /**
     * Same pattern, bound to the approval workflow list and its id.
     */
    private fun onApprovalWorkFlowPolicyClick(view: View) {
        selectionDialog = SearchListDialog.newInstance(arrayListApprovalWorkFlowPolicy, approvalWorkFlowPolicyId)
        selectionDialog!!.setSelectionListener(ApprovalWorkFlowPolicyListener(this, binding))
        selectionDialog!!.show(supportFragmentManager, "BankNameList")
    }

    class ApprovalWorkFlowPolicyListener(private val activity: NewEmployeePolicyActivity, private val binding: ActivityNewEmployeePolicyBinding) : OnItemSelectedListener {
        override fun onItemSelected(displayName: String, id: Int) {
            activity.approvalWorkFlowPolicyName = displayName
            activity.approvalWorkFlowPolicyId = id
            binding.approvalWorkFlowPolicyText.text = activity.approvalWorkFlowPolicyName
        }
    }

    /**
     * Same pattern, bound to the shift list and shiftId.
     */
    private fun onShiftClick(view: View) {
        selectionDialog = SearchListDialog.newInstance(arrayListShift, shiftId)
        selectionDialog!!.setSelectionListener(ShiftListener(this, binding))
        selectionDialog!!.show(supportFragmentManager, "BankNameList")
    }

    class ShiftListener(private val activity: NewEmployeePolicyActivity, private val binding: ActivityNewEmployeePolicyBinding) : OnItemSelectedListener {
        override fun onItemSelected(displayName: String, id: Int) {
            activity.shiftName = displayName
            activity.shiftId = id
            binding.shiftText.text = activity.shiftName
        }
    }

    /**
     * This handler and the five below repeat the team pattern, each with its own list, current id
     * and listener class.
     */
    private fun onDevicePolicyClick(view: View) {
        selectionDialog = SearchListDialog.newInstance(arrayListDevicePolicy, devicePolicyId)
        selectionDialog!!.setSelectionListener(DevicePolicyListener(this, binding))
        selectionDialog!!.show(supportFragmentManager, "BankNameList")
    }

    private fun onAttendancePolicyClick(view: View) {
        selectionDialog = SearchListDialog.newInstance(arrayListAttendancePolicy, attendancePolicyId)
        selectionDialog!!.setSelectionListener(AttendancePolicyListener(this, binding))
        selectionDialog!!.show(supportFragmentManager, "BankNameList")
    }

    private fun onWeeklyOffPolicyClick(view: View) {
        selectionDialog = SearchListDialog.newInstance(arrayListweeklyOffPolicy, weekOffPolicyId)
        selectionDialog!!.setSelectionListener(WeeklyOffPolicyListener(this, binding))
        selectionDialog!!.show(supportFragmentManager, "BankNameList")
    }

    private fun onLeavePolicyClick(view: View) {
        selectionDialog = SearchListDialog.newInstance(arrayListLeavePolicy, leavePolicyId)
        selectionDialog!!.setSelectionListener(LeavePolicyListener(this, binding))
        selectionDialog!!.show(supportFragmentManager, "BankNameList")
    }

    private fun onHolidayPlanClick(view: View) {
        selectionDialog = SearchListDialog.newInstance(arrayListHolidayPlan, holidayPlanId)
        selectionDialog!!.setSelectionListener(HolidayPlanListener(this, binding))
        selectionDialog!!.show(supportFragmentManager, "BankNameList")
    }

    private fun onExtraTimePolicyClick(view: View) {
        selectionDialog = SearchListDialog.newInstance(arrayListExtraTimePolicy, extraTimePolicyId)
        selectionDialog!!.setSelectionListener(ExtraTimePolicyListener(this, binding))
        selectionDialog!!.show(supportFragmentManager, "BankNameList")
    }

    /**
     * This class and the five below mirror TeamListener, each writing its own name, id and label;
     * a change to one should be mirrored in all.
     */
    class DevicePolicyListener(private val activity: NewEmployeePolicyActivity, private val binding: ActivityNewEmployeePolicyBinding) : OnItemSelectedListener {
        override fun onItemSelected(displayName: String, id: Int) {
            activity.devicePolicyName = displayName
            activity.devicePolicyId = id
            binding.devicePolicyText.text = activity.devicePolicyName
        }
    }

    class AttendancePolicyListener(private val activity: NewEmployeePolicyActivity, private val binding: ActivityNewEmployeePolicyBinding) : OnItemSelectedListener {
        override fun onItemSelected(displayName: String, id: Int) {
            activity.attendancePolicyName = displayName
            activity.attendancePolicyId = id
            binding.attendancePolicyText.text = activity.attendancePolicyName
        }
    }

    class WeeklyOffPolicyListener(private val activity: NewEmployeePolicyActivity, private val binding: ActivityNewEmployeePolicyBinding) : OnItemSelectedListener {
        override fun onItemSelected(displayName: String, id: Int) {
            activity.weekOffPolicyName = displayName
            activity.weekOffPolicyId = id
            binding.weeklyOffPolicyText.text = activity.weekOffPolicyName
        }
    }

    class LeavePolicyListener(private val activity: NewEmployeePolicyActivity, private val binding: ActivityNewEmployeePolicyBinding) : OnItemSelectedListener {
        override fun onItemSelected(displayName: String, id: Int) {
            activity.leavePolicyName = displayName
            activity.leavePolicyId = id
            binding.leavePolicyText.text = activity.leavePolicyName
        }
    }

    class HolidayPlanListener(private val activity: NewEmployeePolicyActivity, private val binding: ActivityNewEmployeePolicyBinding) : OnItemSelectedListener {
        override fun onItemSelected(displayName: String, id: Int) {
            activity.holidayPlanName = displayName
            activity.holidayPlanId = id
            binding.holidayPlanText.text = activity.holidayPlanName
        }
    }

    class ExtraTimePolicyListener(private val activity: NewEmployeePolicyActivity, private val binding: ActivityNewEmployeePolicyBinding) : OnItemSelectedListener {
        override fun onItemSelected(displayName: String, id: Int) {
            activity.extraTimePolicyName = displayName
            activity.extraTimePolicyId = id
            binding.extraTimePolicyText.text = activity.extraTimePolicyName
        }
    }

    /**
     * Yes ends the screen through finishWithResult with nothing assigned. No has an empty handler
     * because AlertDialog dismisses itself when a button is clicked.
     */
    fun showSkipDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to do it later?")

        builder.setPositiveButton("Yes") { di, i1 ->
            finishWithResult()
        }

        builder.setNegativeButton("No") { di, i1 ->

        }

        val alertDialog = builder.create()

        // Button colours are set in the show listener because AlertDialog.getButton returns null
        // until the dialog has been shown.
        alertDialog.setOnShowListener { di ->
            val yesButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            yesButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))

            val noButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            noButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }

        alertDialog.show()
    }

    /**
     * Returns RESULT_OK with an empty intent. A confirmed skip and a successful submit both come
     * through here, so the caller cannot tell them apart by the result.
     */
    fun finishWithResult() {
        val returnIntent = Intent()
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }


    /**
     * The toast is always shown first; code 15 additionally triggers logout and redirect, and any
     * other code leaves the screen open.
     */
    override fun showActionMessage(message: String, code: Int) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        if (code == 15) {
            doLogout.logoutAndRedirect()
        }
    }

    /**
     * Success path: confirm, then close with RESULT_OK.
     */
    override fun onActionDone() {
        AppUtils.showToast(this, "Policy assign successfully", Toast.LENGTH_LONG)
        finishWithResult()
    }

    /**
     * Must follow a showProgress call, or the lateinit field throws; it dismisses only the dialog
     * created by the most recent showProgress.
     */
    override fun hideProgress() {
        materialDialog.dismiss()
    }

    /**
     * A non-cancelable, indeterminate spinner (progress(true, 0)), so the user cannot dismiss it
     * while the presenter is working.
     */
    override fun showProgress() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Appends rather than replacing, so a second call would list every option twice. Because the
     * dialogs receive these same list objects, any dialog opened afterwards sees the loaded
     * options.
     */
    override fun showStatus(model: ResultDataResponse) {
        arrayListApprovalWorkFlowPolicy.addAll(model.result.approvalWorkFlowPolicies)
        arrayListShift.addAll(model.result.shifts)
        arrayListDevicePolicy.addAll(model.result.devicePolicies)
        arrayListAttendancePolicy.addAll(model.result.attendancePolicies)
        arrayListweeklyOffPolicy.addAll(model.result.weeklyOffPolicies)
        arrayListExtraTimePolicy.addAll(model.result.extraTimePolicies)
        arrayListLeavePolicy.addAll(model.result.leavePolicies)
        arrayListHolidayPlan.addAll(model.result.holidayPlans)
        arrayListTeam.addAll(model.result.teams)
        arrayListGrade.addAll(model.result.grades)

        adapterApprovalWorkFlowPolicy.notifyDataSetChanged()
        adapterShift.notifyDataSetChanged()
        adapterDevicePolicy.notifyDataSetChanged()
        adapterAttendancePolicy.notifyDataSetChanged()
        adapterweeklyOffPolicy.notifyDataSetChanged()
        adapterExtraTimePolicy.notifyDataSetChanged()
        adapterLeavePolicy.notifyDataSetChanged()
        adapterHolidayPlan.notifyDataSetChanged()
        adapterTeam.notifyDataSetChanged()
        adapterGrade.notifyDataSetChanged()
    }

    // An id of -1 means nothing was picked; it is sent as null.
    fun buildAssignPolicyRequest(): JsonObject {
        // Builds { "employeeid": id, "employeeassignment": { "employeeassignment": [seven objects]
        // } }. Each object carries a "srno" string from "1" to "7" plus one or more id keys; every
        // key is always present, either as a number or as JSON null.
        val jsonParam = JsonObject()

        val employeeAssignmentArray = JsonArray()
        val data1 = JsonObject()
        val data2 = JsonObject()
        val data3 = JsonObject()
        val data4 = JsonObject()
        val data5 = JsonObject()

        val innerDataObj6 = JsonObject()
        val innerDataObj7 = JsonObject()

        // Object 1 groups four ids: shift, device, attendance and week off. Example: shiftId 3
        // with the rest unpicked gives
        // {"srno":"1","shiftid":3,"devicepolicyid":null,"attendancepolicyid":null,"weekoffpolicyid":null}.
        data1.addProperty("srno", "1")
        if (shiftId == -1) {
            // Gson's JsonObject.add stores a Kotlin null as JsonNull, so the key stays in the
            // object rather than being dropped.
            data1.add("shiftid", null)
        } else {
            data1.addProperty("shiftid", shiftId)
        }
        if (devicePolicyId == -1) {
            data1.add("devicepolicyid", null)
        } else {
            data1.addProperty("devicepolicyid", devicePolicyId)
        }
        if (attendancePolicyId == -1) {
            data1.add("attendancepolicyid", null)
        } else {
            data1.addProperty("attendancepolicyid", attendancePolicyId)
        }
        if (weekOffPolicyId == -1) {
            data1.add("weekoffpolicyid", null)
        } else {
            data1.addProperty("weekoffpolicyid", weekOffPolicyId)
        }

        // Objects 2 to 5 each carry one id: leave policy, holiday plan, team and grade, in that
        // order.
        data2.addProperty("srno", "2")
        if (leavePolicyId == -1) {
            data2.add("leavepolicyid", null)
        } else {
            data2.addProperty("leavepolicyid", leavePolicyId)
        }

        data3.addProperty("srno", "3")
        if (holidayPlanId == -1) {
            data3.add("holidayplanid", null)
        } else {
            data3.addProperty("holidayplanid", holidayPlanId)
        }

        data4.addProperty("srno", "4")
        if (teamId == -1) {
            data4.add("teamid", null)
        } else {
            data4.addProperty("teamid", teamId)
        }

        data5.addProperty("srno", "5")
        if (gradeId == -1) {
            data5.add("gradeid", null)
        } else {
            data5.addProperty("gradeid", gradeId)
        }

        // Objects 6 and 7 carry the approval workflow and extra time ids, the two fields that come
        // first and eighth in the validation call.
        innerDataObj6.addProperty("srno", "6")
        if (approvalWorkFlowPolicyId == -1) {
            innerDataObj6.add("approvalworkflowpolicyid", null)
        } else {
            innerDataObj6.addProperty("approvalworkflowpolicyid", approvalWorkFlowPolicyId)
        }

        innerDataObj7.addProperty("srno", "7")
        if (extraTimePolicyId == -1) {
            innerDataObj7.add("extratimepolicyid", null)
        } else {
            innerDataObj7.addProperty("extratimepolicyid", extraTimePolicyId)
        }

        // Array order follows the srno numbering, 1 through 7.
        employeeAssignmentArray.add(data1)
        employeeAssignmentArray.add(data2)
        employeeAssignmentArray.add(data3)
        employeeAssignmentArray.add(data4)
        employeeAssignmentArray.add(data5)
        employeeAssignmentArray.add(innerDataObj6)
        employeeAssignmentArray.add(innerDataObj7)

        // The array is wrapped in an object under the same key, and that object goes under
        // "employeeassignment" again at the top level, giving two levels with one name.
        val dataObject = JsonObject()
        dataObject.add("employeeassignment", employeeAssignmentArray)

        // The employee id is added as a JSON string, as received from the intent, while the policy
        // ids are numbers.
        jsonParam.addProperty("employeeid", employeeId)
        jsonParam.add("employeeassignment", dataObject)

        // Writes the full request body to the debug log under this tag before returning it.
        Log.d("req_policyAssignment", jsonParam.toString())
        return jsonParam
    }
}
