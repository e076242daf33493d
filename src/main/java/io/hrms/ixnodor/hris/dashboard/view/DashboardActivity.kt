/*
 * Main dashboard screen. It asks ProfileRepository for company details, pending status and date of
 * joining, and for the profile on every start; the repository answers through the
 * ProfileContractView callbacks. showCompanyDetails, showProfile, showError and showGeofencePopup
 * each bump refreshCount, and the loading dialog is dismissed once three of them have arrived.
 * Buttons open the HR and attendance screens, two of them only after ItemListState reports loaded.
 * Logout clears the session preferences and restarts at LoginActivity. The fields carry state
 * across callbacks: the last error message, the profile model and the date of joining.
 */
package io.hrms.ixnodor.hris.dashboard.view

import com.google.android.material.snackbar.Snackbar
import android.widget.Toast
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.approval2.SessionManager
import app.binding.DashboardBinding2
import app.contract.rc.ProfileContractView
import app.dashboard.model.DashboardModel
import app.dashboard.presenter.ProfileRepository
import app.storage.SessionPreferences
import app.text.AppUtils
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.directory.view.DirectoryActivity
import io.hrms.ixnodor.hris.profile.ProfileActivity
import io.hrms.ixnodor.hris.requestcenter.dashboard.view.RequestCenterDashboardActivity
import io.hrms.ixnodor.loginmodule.LoginActivity
import io.hrms.ixnodor.track.attendancelogs.view.AttendanceLogsActivity
import io.hrms.ixnodor.track.geofence.view.GeoFencingActivity
import io.hrms.ixnodor.track.geotracking.view.GeoTrackingActivity
import io.hrms.ixnodor.track.holidaylist.view.NewHolidayListActivity
import io.hrms.ixnodor.track.leavebalance.view.LeaveBalanceActivity
import io.hrms.ixnodor.track.markattendance.view.MarkAttendanceActivity
import io.hrms.ixnodor.track.updateattendance.view.UpdateAttendanceDashboard
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import session.FormState
import session.ItemListState
import geofence.GeoFenceItem

class DashboardActivity : AppCompatActivity(), ProfileContractView {

    private lateinit var binding: DashboardBinding2

    /**
     * Number of presenter callbacks received so far. It is never reset, so it keeps growing as
     * onStart refetches the profile.
     */
    private var refreshCount = 0
    /**
     * Last message from showError. It is reused as the snackbar text when the attendance or
     * geofence screens are not yet available.
     */
    private var errorMessage: String = ""
    /**
     * Date of joining as delivered by showDateOfJoining.
     */
    private var doj: String = ""

    private lateinit var preferences: SessionPreferences
    private lateinit var loadingDialog: MaterialDialog
    /**
     * Set only in showProfile. Tapping the profile image before the profile arrives does nothing.
     */
    private lateinit var dashboardModel: DashboardModel

    private lateinit var presenter: ProfileRepository
    private lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DashboardBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        preferences = SessionPreferences(this)
        presenter = ProfileRepository(this)
        sessionManager = SessionManager(this)

        setupListeners()


        // These three requests are issued once per creation, and their answers come back through
        // the show callbacks below. The profile is requested separately in onStart.
        presenter.loadCompanyDetails(FormState.comments)
        presenter.loadPendingStatus()
        presenter.loadDateOfJoining()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from a child screen. The name and picture are
        // refreshed each time, and showProfile increments refreshCount again.
        presenter.fetchProfile(JsonObject())
    }

    /**
     * Dismisses the loading dialog once at least three counted callbacks have come in, for example
     * company details, profile and geofence popup (1, 2, 3). A fourth callback, such as an error,
     * also passes the check and calls hideLoading again.
     */
    fun hideLoadingWhenReady() {
        if (refreshCount >= 3) {
            hideLoading()
        }
    }

    // region SETUP LISTENERS

    fun setupListeners() {
        binding.directoryButton.setOnClickListener { openDirectory() }
        binding.profileButton.setOnClickListener { openProfile() }
        binding.requestCenterButton.setOnClickListener { openRequestCenter() }

        binding.leaveBalanceButton.setOnClickListener { openLeaveBalance() }
        binding.markAttendanceButton.setOnClickListener { openMarkAttendance() }
        binding.geoFencingButton.setOnClickListener { openGeoFencing() }
        binding.geoTrackingButton.setOnClickListener { openGeoTracking() }
        binding.attendanceLogsButton.setOnClickListener { openAttendanceLogs() }
        binding.updateAttendanceButton.setOnClickListener { openUpdateAttendance() }
        binding.holidayListButton.setOnClickListener { openHolidayList() }

        binding.logoutButton.setOnClickListener { confirmLogout() }
        binding.profileImage.setOnClickListener { showProfilePicture() }
    }

    // endregion


    private fun openDirectory () {
        startActivity (Intent(this, DirectoryActivity::class.java))
        overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun openProfile () {
        startActivity (Intent(this, ProfileActivity::class.java))
        overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun confirmLogout () {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage("Do you want to Logout?")

        // Yes clears the session. No runs an empty handler; the dialog closes itself after the
        // click.
        dialogBuilder.setPositiveButton("Yes") { d, i -> clearSessionAndExit(d, i)}
        dialogBuilder.setNegativeButton("No") { d, i -> dismissLogoutDialog(d, i)}

        val logoutDialog = dialogBuilder.create()
        // Button colors are set in the show listener because getButton has no buttons to return
        // until the dialog has been shown.
        logoutDialog.setOnShowListener (DialogInterface.OnShowListener {
            styleLogoutButtons(logoutDialog, it)
        })

        logoutDialog.show()
    }

    private fun clearSessionAndExit(dialog: DialogInterface, which: Int) {
        // Preferences are cleared before LoginActivity starts. finishAffinity then closes this
        // activity and those below it in the task, so back cannot return to the dashboard.
        preferences.clear()
        startActivity(Intent(baseContext, LoginActivity::class.java))
        finishAffinity()
    }

    private fun dismissLogoutDialog(dialog: DialogInterface, which: Int) {
        // Does Nothing
    }

    private fun styleLogoutButtons (dialog: AlertDialog, it: DialogInterface?) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.colorLeaf900))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.colorLeaf900))
    }

    private fun showProfilePicture () {
        if (!::dashboardModel.isInitialized) return
        val imagePath = dashboardModel.imagePath
        val photoFragment = ProfilePictureFragment.create(imagePath)

        photoFragment.show(supportFragmentManager, "Hello")
    }

    private fun openRequestCenter () {
        startActivity (Intent(this, RequestCenterDashboardActivity::class.java))
        overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun openLeaveBalance () {
        startActivity (Intent(this, LeaveBalanceActivity::class.java))
        overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun openMarkAttendance () {
        // Mark attendance, and geofencing below, stay closed until ItemListState is loaded. Until
        // then the user sees the latest error message instead.
        if (ItemListState.loaded) {

            startActivity(Intent(this, MarkAttendanceActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {

            AppUtils.showSnackbar(binding.dashboardContainer, errorMessage,
                Snackbar.LENGTH_LONG, ContextCompat.getColor(applicationContext, R.color.colorWhite))
        }
    }

    private fun openGeoFencing () {
        if (ItemListState.loaded) {

            startActivity(Intent(this, GeoFencingActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {

            AppUtils.showSnackbar(binding.dashboardContainer, errorMessage,
                Snackbar.LENGTH_LONG, ContextCompat.getColor(applicationContext, R.color.colorWhite))
        }
    }

    private fun openGeoTracking () {
        startActivity (Intent(this, GeoTrackingActivity::class.java))
        overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun openAttendanceLogs () {
        startActivity (Intent(this, AttendanceLogsActivity::class.java))
        overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun openUpdateAttendance () {
        startActivity (Intent(this, UpdateAttendanceDashboard::class.java))
        overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun openHolidayList () {
        startActivity (Intent(this, NewHolidayListActivity::class.java))
        overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_left)
    }

    // region PRESENTER METHODS

    override fun showCompanyDetails(companyName: String, companyLogo: String) {
        refreshCount++
        hideLoadingWhenReady()

        binding.companyName.text = companyName
        // The logo arrives as a Base64 string and is decoded to a bitmap by AppUtils.
        binding.companyLogo.setImageBitmap(AppUtils.decodeBase64Image(companyLogo))
    }

    override fun showProfile(model: DashboardModel) {
        dashboardModel = model

        // The cached image for this path is dropped first, and the load below skips the memory and
        // HTTP caches. A changed picture stored at the same path is therefore fetched again.
        Picasso.get().invalidate(model.imagePath)

        refreshCount++
        hideLoadingWhenReady()

        binding.nameText.text = model.firstName + " " + model.lastName

        // The designation can arrive as the literal text "null"; that case is shown as a dash.
        if (model.designationName != "null") {
            binding.designationText.text = model.designationName
        } else {
            binding.designationText.text = "-"
        }

        val picassoBuilder =
            Picasso.get().load(model.imagePath)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE)

        picassoBuilder.into(binding.profileImage)

        // The content replaces the inline loading view as soon as a profile is shown, regardless
        // of the loading dialog's callback count.
        binding.loadingView.visibility = View.GONE
        binding.contentView.visibility = View.VISIBLE

    }

    /**
     * loadingDialog is created here; hideLoading dismisses whichever dialog was created last.
     */
    override fun showLoading() {
        loadingDialog = MaterialDialog.Builder(this)
            .title(R.string.sb_loading)
            .content(R.string.sb_wait)
            .progress(true, 0)
            .show()
    }

    override fun hideLoading() {
        loadingDialog.dismiss()
    }

    override fun showError(message: String, errorNumber: String) {
        refreshCount++
        hideLoadingWhenReady()

        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        errorMessage = message

        // Error number "15" also ends the session through SessionManager after the toast is shown.
        if (errorNumber == "15") {
            sessionManager.logoutAndRedirect()
        }
    }

    override fun showDateOfJoining(doj: String) {
        this.doj = doj
    }

    override fun showGeofencePopup() {
        // ItemListState is a shared object. Its first item is treated as the geofence settings and
        // must be a GeoFenceItem for the casts to succeed.
        val list = ItemListState

        if (list.items.isNotEmpty()) {

            // The auto-punch flag is saved whenever an item exists, even when no popup follows.
            preferences.setAutoPunch((list.items[0] as GeoFenceItem).isAutoPunch)
        }

        refreshCount++
        hideLoadingWhenReady()

        // The popup appears only when the stored geofence status is not "add", an item exists and
        // that item has geofencing enabled. Any other combination just counts the callback.
        if (preferences.getGeofenceStatus() != "add") {
            if (list.items.isNotEmpty()) {

                val geoFenceResponse = list.items[0] as GeoFenceItem
                if (geoFenceResponse.isGeoFenceEnabled) {
                    val dialog = GeoFencePopupFragment.create()
                    dialog.show(supportFragmentManager, "GeoFencePopupFragment")
                }
            }
        }

    }

    // endregion

}
