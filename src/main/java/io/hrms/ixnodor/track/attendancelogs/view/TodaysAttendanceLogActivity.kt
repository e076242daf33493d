/*
 * Shows a list of AllPunchModel entries for the shift that FormState identifies. onCreate connects
 * a RecyclerView to an adapter that shares this activity's list. If the network is up, it asks the
 * presenter to load the data; otherwise it shows the no-internet layout, whose retry button
 * repeats the check. showPunches refills the shared list and switches between the list and an
 * empty-state layout. A row tap opens GeoTrackingActivity, the view-all button opens
 * AttendanceLogsActivity, and loading and errors appear as a progress dialog and a toast.
 */
package io.hrms.ixnodor.track.attendancelogs.view

import android.widget.Toast
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import attendance2.ShiftDataPresenter
import app.approval2.SessionManager
import app.text.AppUtils
import databinding.TodaysAttendanceLogBinding
import adapters.AttendanceLogAdapter
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.geotracking.view.GeoTrackingActivity
import request.detail.ShiftDataView
import com.afollestad.materialdialogs.MaterialDialog
import punch.AllPunchModel
import com.google.gson.JsonObject
import session.FormState

class TodaysAttendanceLogActivity : AppCompatActivity(), ShiftDataView {

    private lateinit var binding                   : TodaysAttendanceLogBinding
    private lateinit var adapter                   : AttendanceLogAdapter
    /**
     * This list instance is handed to the adapter once; showPunches refills it in place rather
     * than replacing it.
     */
    private lateinit var arrayListEmpTodaysBirthday: ArrayList<AllPunchModel>
    private lateinit var presenter                 : ShiftDataPresenter
    private lateinit var materialDialog            : MaterialDialog
    private lateinit var doLogout                  : SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TodaysAttendanceLogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This requires a theme with an action bar, because the !! throws otherwise.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The list must exist before the adapter is built a few lines below, since the adapter
        // receives this exact instance.
        arrayListEmpTodaysBirthday = ArrayList()
        presenter  = ShiftDataPresenter(this)
        doLogout   = SessionManager(this)

        val layoutManager = LinearLayoutManager(this)
        binding.rvTodaysLogs.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvTodaysLogs.setLayoutManager(layoutManager)
        adapter = AttendanceLogAdapter(this, arrayListEmpTodaysBirthday)
        binding.rvTodaysLogs.setAdapter(adapter)

        if (AppUtils.isNetworkAvailable(this)) {
            presenter.loadShiftData(buildRequestParams())
            showContent()
        } else {
            showErrorState()
        }

        // This is called after the adapter is assigned, because setupListeners registers the row
        // click listener on it.
        setupListeners()
    }

    fun setupListeners() {
        val activity = this
        adapter.setItemClickListener(object : AttendanceLogAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The intent carries no extras, so every row opens the same screen whatever its
                // position.
                val intent = Intent(activity, GeoTrackingActivity::class.java)
                activity.startActivity(intent)
            }
        })
        binding.btnViewAllLogs.setOnClickListener { v -> openAttendanceLogs(activity, v) }
        binding.layoutNoInternet.btnRetry.setOnClickListener { v -> onRetryClick(activity, v) }
    }

    private fun openAttendanceLogs(activity: TodaysAttendanceLogActivity, v: View) {
        activity.startActivity(Intent(activity, AttendanceLogsActivity::class.java))
        // This runs right after startActivity so the new screen slides in with these animations
        // instead of the default transition.
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    private fun onRetryClick(activity: TodaysAttendanceLogActivity, v: View) {
        if (AppUtils.isNetworkAvailable(activity)) {
            // This uses the same branch as onCreate: reload and show content if online, otherwise
            // keep the no-internet layout.
            activity.presenter.loadShiftData(activity.buildRequestParams())
            activity.showContent()
        } else {
            activity.showErrorState()
        }
    }

    override fun showPunches(todaysLogsList: ArrayList<AllPunchModel>) {
        // Clearing first makes each call replace the previous rows instead of adding to them; an
        // empty result leaves the list empty and shows the no-logs layout.
        arrayListEmpTodaysBirthday.clear()
        if (todaysLogsList.isEmpty()) {
            binding.layoutNoLogs.setVisibility(View.VISIBLE)
            binding.rvTodaysLogs.setVisibility(View.GONE)
        } else {
            binding.layoutNoLogs.setVisibility(View.GONE)
            binding.rvTodaysLogs.setVisibility(View.VISIBLE)
        }
        arrayListEmpTodaysBirthday.addAll(todaysLogsList)
        // The adapter holds this same list, so this call is what makes it redraw with the new
        // rows.
        adapter.notifyDataSetChanged()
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

    override fun showError(message: String, errorNumber: String) {
        // The toast appears for every error, including "15", before any logout.
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Error "15" logs the user out
        if (errorNumber == "15") doLogout.logoutAndRedirect()
    }

    /**
     * Content state shows the list and the view-all button; showPunches may then swap the list
     * for the no-logs layout.
     */
    fun showContent() {
        binding.layoutNoInternet.noInternetContainer.setVisibility(View.GONE)
        binding.rvTodaysLogs.setVisibility(View.VISIBLE)
        binding.btnViewAllLogs.setVisibility(View.VISIBLE)
    }

    fun showErrorState() {
        binding.layoutNoInternet.noInternetContainer.setVisibility(View.VISIBLE)
        binding.rvTodaysLogs.setVisibility(View.GONE)
        binding.btnViewAllLogs.setVisibility(View.GONE)
    }

    /**
     * Both values are read from FormState when this is called, so a retry sends whatever those
     * fields hold at that moment; unlike the shift policy request, no employee id is sent.
     */
    fun buildRequestParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("shiftdate", FormState.reference)
        params.addProperty("shifttimingid", FormState.badgeCount)
        return params
    }
}
