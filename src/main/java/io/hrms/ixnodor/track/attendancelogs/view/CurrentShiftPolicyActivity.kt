/*
 * Shows one shift's details. onCreate reads the shift date and two ids from Intent extras. If the
 * network is up, it asks the presenter to load the plan, using a JSON body from
 * buildRequestParams; otherwise it shows the no-internet layout, whose retry button repeats the
 * same check. Results come back through the AttendanceShiftView callbacks: showCurrentShift fills
 * the text fields, showLoading and hideLoading manage a progress dialog, and showError shows a
 * toast. showContent and showErrorState set the same two containers to opposite states, so exactly
 * one is visible after either call.
 */
package io.hrms.ixnodor.track.attendancelogs.view

import android.widget.Toast
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import attendance.CurrentShiftPolicyModel
import attendance2.AttendanceShiftPresenter
import app.approval2.SessionManager
import app.text.AppUtils
import databinding.DriveListener
import io.hrms.ixnodor.R
import request.detail.AttendanceShiftView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import session.FormState

/**
 * Activity for displaying the current shift policy of the employee.
 *
 * Shift date, id, and timing id are received via Intent extras.
 */
class CurrentShiftPolicyActivity : AppCompatActivity(), AttendanceShiftView {

    private lateinit var binding       : DriveListener
    private lateinit var presenter     : AttendanceShiftPresenter
    private lateinit var materialDialog: MaterialDialog
    private lateinit var doLogout      : SessionManager

    /**
     * These default to empty text, so a missing extra still puts a string in the request instead
     * of null.
     */
    private var shiftDate    : String = ""
    private var shiftId      : String = ""
    private var norriRixId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DriveListener.inflate(layoutInflater)
        setContentView(binding.root)
        // This needs a theme that supplies an action bar, because the !! throws otherwise;
        // onSupportNavigateUp below handles the Up press.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        presenter = AttendanceShiftPresenter(this)
        doLogout  = SessionManager(this)

        shiftDate     = intent.getStringExtra("shiftdate")     ?: ""
        shiftId       = intent.getStringExtra("shiftid")       ?: ""
        norriRixId = intent.getStringExtra("shifttimingid") ?: ""

        // The content layout becomes visible as soon as the load request is made, before any
        // result reaches showCurrentShift.
        if (AppUtils.isNetworkAvailable(this)) {
            presenter.loadShiftPlanner(buildRequestParams())
            showContent()
        } else {
            showErrorState()
        }

        setupListeners()
    }

    fun setupListeners() {
        val activity = this
        binding.layoutNoInternet.btnRetry.setOnClickListener { v -> onRetryClick(activity, v) }
    }

    /**
     * This repeats the network check from onCreate, so a retry while the network is still down
     * keeps the error layout.
     */
    private fun onRetryClick(activity: CurrentShiftPolicyActivity, v: View) {
        if (AppUtils.isNetworkAvailable(activity)) {
            activity.presenter.loadShiftPlanner(activity.buildRequestParams())
            activity.showContent()
        } else {
            activity.showErrorState()
        }
    }

    override fun showCurrentShift(model: CurrentShiftPolicyModel) {
        binding.tvShiftName.setText(model.getShiftName())
        // Begin and end values come as "<date> <time>"
        val shiftBeginDate = model.getShiftBeginTime().split(" ")[0]
        // Only the first two space-separated tokens are used: a value such as "D T" gives date D
        // and time T, and any third token is dropped.
        val shiftBeginTime = model.getShiftBeginTime().split(" ")[1]
        val shiftEndDate   = model.getShiftEndTime().split(" ")[0]
        val shiftEndTime   = model.getShiftEndTime().split(" ")[1]

        binding.tvShiftStart.setText(AppUtils.formatDateForDisplay(shiftBeginDate) + " " + AppUtils.toTwelveHourTime(shiftBeginTime))
        binding.tvShiftEnd.setText(AppUtils.formatDateForDisplay(shiftEndDate)   + " " + AppUtils.toTwelveHourTime(shiftEndTime))
        binding.tvAttendancePolicy.setText(model.getAttendancePolicyName())
        binding.tvDevicePolicy.setText(model.getDevicePolicyName())
        binding.tvWeekOffPolicy.setText(model.getWeekOffPolicyName())
    }

    override fun onSupportNavigateUp(): Boolean { onBackPressed(); return true }

    override fun showLoading() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.loading).content(R.string.please_wait)
            .progress(true, 0).show()
    }

    /**
     * Requires showLoading to have run first; otherwise the lateinit dialog is unset and
     * access throws.
     */
    override fun hideLoading() { materialDialog.dismiss() }

    /**
     * The toast appears for every error, including "15", before any logout.
     */
    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Error "15" logs the user out
        if (errorNumber == "15") doLogout.logoutAndRedirect()
    }

    fun showContent() {
        binding.layoutNoInternet.noInternetContainer.setVisibility(View.GONE)
        binding.layoutContent.setVisibility(View.VISIBLE)
    }

    fun showErrorState() {
        binding.layoutNoInternet.noInternetContainer.setVisibility(View.VISIBLE)
        binding.layoutContent.setVisibility(View.GONE)
    }

    fun buildRequestParams(): JsonObject {
        val params = JsonObject()
        // employeeid is read from FormState when this is called, so a retry sends whatever value
        // it holds at that moment.
        params.addProperty("employeeid", FormState.employeeName)
        params.addProperty("shiftdate", shiftDate)
        // The literal text "null" in an extra becomes a JSON null in the body; any other value,
        // including an empty string, is sent as a string property.
        if (shiftId == "null") params.add("shiftid", null)
        else params.addProperty("shiftid", shiftId)
        if (norriRixId == "null") params.add("shifttimingid", null)
        else params.addProperty("shifttimingid", norriRixId)
        return params
    }
}
