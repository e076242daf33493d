/*
 * Runs the launch screen. It checks the app version, loads stored session values, refreshes the
 * login token and animates a progress bar, then sends the user to login, the dashboard or a screen
 * named by the launch extras. onCreate registers LiveData observers. The version result, or the
 * version dialog's dismissal, then calls initSessionData and starts the background progress loop.
 * The dashboard opens only after both the token refresh has set dashboardReady through
 * onTokenSaved and the loop has reached 100, so whichever finishes second calls openDashboard.
 */
package io.hrms.ixnodor.splashscreen.view

import android.widget.Toast
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import request.detail.RequestView
import app.hrms.presenter.RequestPresenter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.version.AppVersionViewModel
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.amplitude.android.Amplitude
import compat.CompatBase
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.hris.requestcenter.dashboard.view.RequestCenterDashboardActivity
import io.hrms.ixnodor.jupiter.promoteaccount.view.JupiterPromoteAccActivity
import io.hrms.ixnodor.loginmodule.LoginActivity
import io.hrms.ixnodor.notification.view.NotificationCenterActivity
import request.LoginRequest
import request.RequestDetails
import kotlin.jvm.internal.FunctionAdapter
import requestcenter.MasterRequestCenterViewModel
import app.beacon2.BeaconViewModel
import version.ui.VersionInfoFragment
import app.navigation.RequestNavigator
import app.account.OfferModel
import app.account.OffersState
import app.text.AppUtils
import app.approval2.SessionManager
import com.google.gson.JsonObject
import app.database.ApproversColumns
import app.database.DatabaseHelper
import app.database.StoreAccessPermissionColumns
import app.binding.LoadingBinding
import app.storage.SessionPreferences
import session.FlagState
import session.FormState
import jupiter.viewmodel.JupiterViewModel
import app.enums.RequestStatus
import leave.viewmodel.LeaveViewModel
import java.util.Locale

/**
 * Serves as the RequestView of RequestPresenter, receiving onTokenSaved and onError, and as the
 * dismiss listener of VersionInfoFragment, so the flow can resume after the version dialog closes.
 */
@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : AppCompatActivity(), RequestView, VersionInfoFragment.OnDismissListener {
    private lateinit var sharePreference: SessionPreferences
    private lateinit var dbHelper: DatabaseHelper
    private lateinit var presenter: RequestPresenter
    private lateinit var doLogout: SessionManager
    /**
     * Set to true only in onTokenSaved; openDashboard does nothing while it is false.
     */
    private var dashboardReady = false
    /**
     * Nullable, and every use goes through ?.let, so tracking is skipped when no instance was
     * returned.
     */
    private var analytics : Amplitude?= null
    private lateinit var binding: LoadingBinding
    // ViewModels
    private val splashViewModel: BeaconViewModel by lazy {ViewModelProvider(this).get(BeaconViewModel::class.java)}
    private val versionViewModel: AppVersionViewModel by lazy {ViewModelProvider(this).get(AppVersionViewModel::class.java)}

    private val dashboardViewModel: MasterRequestCenterViewModel by lazy {ViewModelProvider(this).get(MasterRequestCenterViewModel::class.java)}
    private val requestViewModel: LeaveViewModel by lazy {ViewModelProvider(this).get(LeaveViewModel::class.java)}
    /**
     * Stored by entityIdRedirection before the asynchronous leave init, so observeTokenSave can
     * read it when that call succeeds.
     */
    private var requestCode: String = ""
    private val navigationViewModel: JupiterViewModel by lazy { ViewModelProvider(this).get(JupiterViewModel::class.java) }
    /**
     * Bound to the looper of the thread that builds the activity, so runnables posted from the
     * progress thread run there; the !! throws if that thread has no looper.
     */
    private val handler = Handler(Looper.myLooper()!!)
    /**
     * Written by the progress thread and read on the handler's thread. With a step of 5 every 200
     * ms, reaching 100 takes 20 steps, about four seconds.
     */
    private var progress = 0
    private val progressStep = 5
    /**
     * Makes sure navigation happens only once. onDestroy also sets it so late callbacks cannot
     * navigate.
     */
    private var navigated = false
    private var progressThread: Thread? = null

    private val dialogHelper = RequestNavigator(this, true)


    /**
     * Runs on the worker thread from startProgressThread. Each pass adds the step before posting,
     * so going from 95 to 100 posts the callback that navigates. An interrupt from onDestroy ends
     * the sleep and leaves the loop.
     */
    private fun runProgressLoop(){
        while (progress < 100) {
            progress += progressStep
            // Post update to main thread
            handler.post { updateProgressAndNavigate() }
            try {
                Thread.sleep(200) // Control speed: 0.2 seconds per increment
            } catch (e: InterruptedException) {
                e.printStackTrace()
                return
            }
        }
    }
    /**
     * The animated setProgress overload needs API 24 (N), so older devices get the plain call.
     */
    private fun updateProgressAndNavigate(){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(progress, true)
        } else {
            binding.progressBar.setProgress(progress)
        }

        // Several posted callbacks can see progress at 100. The flag lets only the first one
        // navigate; the rest just redraw the bar.
        if (progress >= 100 && !navigated) {
            navigated = true
            if (sharePreference.isLoggedIn()) {
                // With no extras, the flow goes straight to openDashboard. If the token is not yet
                // saved, that call does nothing and onTokenSaved opens the dashboard later.
                val extras = intent.extras
                if (extras != null) {
                    routeFromIntent()
                } else {
                    openDashboard()
                }
            } else {
                startActivity(Intent(baseContext, LoginActivity::class.java))
                finish()
            }
        }
    }
    /**
     * Checks the extras in a fixed order and the first match wins. For example, an intent carrying
     * both showNotification and entityid goes to the notification center.
     */
    private fun routeFromIntent() {
        when {
            intent.hasExtra("showNotification") -> {
                startActivity(Intent(baseContext, NotificationCenterActivity::class.java).apply {
                    putExtra("showNotification", true)
                })
                finish()
            }
            intent.hasExtra("entityid") -> {
                // The entity id arrives as a string extra and is parsed to an Int here.
                val entityId = (intent.getStringExtra("entityid") ?: "").toInt()
                val reqCode = intent.getStringExtra("requestcode") ?: ""
                entityIdRedirection(entityId,reqCode)
            }
            intent.hasExtra("playStoreRedirect") -> {
                // Lowercased before comparing, so "True" and "TRUE" also open the store listing.
                val redirect = (intent.getStringExtra("playStoreRedirect") ?: "").lowercase(Locale.getDefault())
                if (redirect == "true") {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=io.hrms.ixnodor"))
                    )
                } else {
                    openDashboard()
                }
            }
            else -> openDashboard()
        }
    }

    /**
     * The icon on the loading layout works as the retry control after onError shows the overlay.
     */
    fun bindClickListeners() {
        binding.iconImage.setOnClickListener {
            onRetryClicked(it)
        }
    }

    /**
     * Hides the error overlay and sends the same token request again, built from the current
     * FormState values.
     */
    private fun onRetryClicked(view: View) {
        binding.overlayLayout.visibility = View.GONE
        presenter.submit(buildLoginRequest())
    }

    /**
     * If the server version differs, ignoring case, from the fixed string, the code shows the
     * version dialog and returns, and onDismissed resumes the flow. An error result shows a toast
     * and continues as if the check had passed.
     */
    private fun observeVersionCheck() {
        versionViewModel.getAllAppVersion().observe(this, FunctionObserver { result ->
            when (result.status) {
                RequestStatus.SUCCESS -> {
                    // The code assumes data is present on success. A null versionModel skips the
                    // comparison and continues.
                    val body = result.data!!.versionModel
                    body?.let {
                        val apiVersion = it.version
                        splashViewModel.beacon("splash", "version:9.0.1")

                        if (!apiVersion.equals("9.0.1", true)) {
                            VersionInfoFragment.newInstance(it).show(supportFragmentManager, "Hello")
                            return@FunctionObserver
                        }
                    }
                    initSessionData()
                    startProgressThread()
                }

                RequestStatus.ERROR -> {
                    AppUtils.showToast(this, result.data!!.error!!.message!!, Toast.LENGTH_SHORT)
                    initSessionData()
                    startProgressThread()
                }

                else -> {}
            }
        })
    }
    /**
     * Does nothing until dashboardReady is true. Callers rely on onTokenSaved to call it again
     * once progress has reached 100.
     */
    fun openDashboard() {
        when {
            dashboardReady -> {
                startActivity(Intent(this, NewDashboardActivity::class.java))
                finish()
            }
        }
    }
    /**
     * When leave init succeeds, the code copies FlagState.label into preferences, then loads the
     * request for the stored requestCode. observeDashboardRedirect handles that result.
     */
    private fun observeTokenSave() {
        requestViewModel.leaveInitState.observe(this, FunctionObserver { result ->
            when (result.status) {
                RequestStatus.SUCCESS -> {
                    sharePreference.setDoj(FlagState.label)
                    dashboardViewModel.loadRequestByRequestCode(buildEntityList(requestCode))
                }

                else -> {}
            }
        })

    }
    /**
     * Picks the screen by requestModuleId and finishes the splash after each listed module. Ids
     * not listed, such as 6 or 8, leave the splash showing with no navigation.
     */
    private fun observeDashboardRedirect() {
        dashboardViewModel.result.observe(this, FunctionObserver { result ->
            when (result.status) {
                RequestStatus.SUCCESS -> {
                    result.data?.let { responseData ->
                       responseData.result?.let { thisRequest ->
                            // Open the request screen that matches the request's module
                            when (thisRequest.requestModuleId) {
                                1 -> {
                                    dialogHelper.openLeaveRequest(thisRequest);finish();
                                }
                                2 -> {
                                    dialogHelper.openAttendanceRequest(thisRequest); finish()
                                }
                                3 -> {
                                    dialogHelper.openAutoRequestAttendance(thisRequest); finish()
                                }
                                4 -> {
                                    dialogHelper.openEmployeeRequest(thisRequest);finish()
                                }
                                5 -> {
                                    dialogHelper.openAssetsRequest(thisRequest);
                                    finish()
                                }
                                7 -> {
                                    dialogHelper.openExpenseRequest(thisRequest);finish()
                                }
                                9 -> {
                                    dialogHelper.openItRequest(thisRequest);finish()
                                }
                            }
                        }
                    }
                }
                RequestStatus.ERROR -> {
                    // Assumes the error object is present. A null message shows no toast.
                    result.data!!.error!!.message?.let { showErrorToast(it) }
                }

                else -> {}
            }
        })
    }
    /**
     * Wraps one RequestDetails, holding the given code, two nulls and 1, in a single-item
     * LoginRequest.
     */
    private fun buildEntityList(func: String): LoginRequest {
        var arrayList :ArrayList<RequestDetails> = ArrayList<RequestDetails>()
        arrayList.add(RequestDetails(func,null, null, 1))
        return LoginRequest(arrayList)

    }
    /**
     * Id 1 starts the leave init flow, unless reqCode is the literal text "null", which opens the
     * request center instead. Id 13 loads offers, which observeJupiterOffer handles. Any other id
     * falls back to the dashboard.
     */
    private fun entityIdRedirection(entityId : Int,reqCode : String){
        when(entityId){
            1 -> {
                requestCode = reqCode
                if (reqCode != "null") {
                    requestViewModel.getLeaveInit()
                } else {
                    openRequestCenter()
                }
            }

            13 -> {
                navigationViewModel.loadOffers()
            }
            else->{
                openDashboard()
            }
        }
    }

    /**
     * Flags the request center as opened from a notification and finishes the splash.
     */
    private fun openRequestCenter() {
        val intent = Intent(this, RequestCenterDashboardActivity::class.java)
        intent.putExtra("isNotification",true)
        startActivity(intent)
        finish()
    }
      /**
       * On success, the code sends the user properties and then the click event before opening the
       * offer screen. On a network error it falls back to openDashboard and logs the message.
       * Other states are ignored.
       */
      private fun observeJupiterOffer(){
    navigationViewModel.getOffers().observe(this, FunctionObserver {
        when (it) {
            is OffersState.Success -> {
                val responseOffer = it.offer
                // These properties come from FormState values that initSessionData filled from
                // preferences.
                val amplitudeEventData = CompatBase().apply {
                    set("employeeId", FormState.employeeName)
                    set("subscriptionId", FormState.code)
                    set("accountType", responseOffer.accountType.name)
                }
                analytics?.let {amplitude->
                    amplitude.identify(amplitudeEventData)
                }
               analytics?.let {
                   it.track("notification-jupiter-clicked")
               }
                openJupiterPromote(responseOffer)
            }

            is OffersState.NetworkError -> {
                openDashboard()
                // Logs "UNKNOWN" when the error or its message is null.
                val errorMessage = (it as? OffersState.NetworkError)?.error?.message ?: "UNKNOWN"
                Log.d("BrireRiaFragment", errorMessage)
            }
        }

        })
}
    /**
     * Passes the offer as a parcelable extra together with a notification-click flag.
     */
    private fun openJupiterPromote(func: OfferModel){
        val args = Bundle()
        args.putParcelable("offerDetails",func)
        args.putBoolean("isNotificationClicked",true)
        var intent = Intent(this@SplashScreenActivity,JupiterPromoteAccActivity::class.java)
        intent.putExtras(args)
        startActivity(intent)
    }

    private fun showErrorToast(message: String) {
        // Show error toast
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
    }


    /**
     * The binding is inflated first because every later callback uses it. Preferences, the
     * database helper, the presenter and the session manager are created before the observers
     * whose callbacks rely on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharePreference = SessionPreferences(this)
        dbHelper = DatabaseHelper(this)
        presenter = RequestPresenter(this)
        doLogout = SessionManager(this)
        analytics = AppUtils.getFetchInstance(applicationContext)
        // Handle sign-out intent
        intent.extras?.let {
            // A "key" extra equal to "SIGNOUT" logs out through a SessionManager built on the
            // application context, before any observer is registered.
            if (it.containsKey("key")) {
                val keyValue = it.getString("key")
                if (keyValue == "SIGNOUT") {
                    SessionManager(applicationContext).logout()
                }
            }
        }
        // Setup observers and listeners

        observeTokenSave()
        observeDashboardRedirect()
        bindClickListeners()
        observeVersionCheck()
        observeJupiterOffer()

    }

    /**
     * Deletes the approvers table.
     */
    fun saveLookupData() {
        dbHelper.deleteTables(listOf(ApproversColumns.tableName))
    }

    /**
     * Deletes the store access permission table.
     */
    fun saveSettingsData() {
        dbHelper.deleteTables(listOf(StoreAccessPermissionColumns.tableName))
    }

    /**
     * Always clears the two tables. Only for a logged-in user does it copy stored session values
     * into the shared FormState and FlagState fields and submit the token request. The local val
     * shadows the field.
     */
    fun initSessionData() {
        val sharePreference = sharePreference
        saveSettingsData()
        saveLookupData()
        if (sharePreference.isLoggedIn()) {
            val crashlytics = Firebase.crashlytics
            crashlytics.setUserId(sharePreference.getEmployeeId())

            // Other members read these fields by these names. For example, buildLoginRequest reads
            // attachment and subject, and onTokenSaved reads source, leaveType, endTime and
            // startTime.
            FormState.approver = sharePreference.getAccountId()
            FormState.label = sharePreference.getUserId()
            FormState.employeeName = sharePreference.getEmployeeId()
            FormState.department = sharePreference.getLastLogin()
            FormState.source = sharePreference.getAccessToken()
            FormState.dueDate = sharePreference.getRoleId()
            FormState.code = sharePreference.getSubscriptionId()
            FormState.priority = sharePreference.getTimezoneId()
            FormState.comments = sharePreference.getSubdomain()
            FormState.status = sharePreference.getBirthDate()
            FormState.category = sharePreference.getMasterProfileId()
            FormState.title = sharePreference.getDateFormat()
            FormState.remarks = sharePreference.getCurrencyCode()
            FormState.attachment = sharePreference.getLoginInfoId()
            FormState.leaveType = sharePreference.getFormattedExpiredAt()
            FormState.subject = sharePreference.getRefreshToken()
            FormState.endTime = sharePreference.getBeforeExpired()
            FormState.startTime = sharePreference.getExpireIn()
            FlagState.label = sharePreference.getDoj()


            // No token request is sent when the intent carries showNotification, because that
            // route opens the notification center without waiting for dashboardReady.
            val extras = intent.extras
            when (extras) {
                null -> {
                    presenter.submit(buildLoginRequest())
                }

                else -> {
                    if (!intent.hasExtra("showNotification")) {
                        presenter.submit(buildLoginRequest())
                    }
                }
            }
        }
    }

    /**
     * Resets progress to 0 and starts a new worker. Each path, whether version success, version
     * error or dialog dismissal, calls this once.
     */
    fun startProgressThread(){
        progress = 0
        progressThread = Thread {runProgressLoop()}.also { it.start() }
    }

    /**
     * navigated is set first so a callback already posted cannot navigate. The interrupt ends the
     * worker's sleep, and removing callbacks drops any pending progress posts.
     */
    override fun onDestroy() {
        navigated = true
        progressThread?.interrupt()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Two specific error codes log out and redirect. Any other error shows the overlay with its
     * message and the retry icon.
     */
    override fun onError(message: String, errorNumber: String) {
        if (errorNumber == "E2520" || errorNumber == "E2510") {
            doLogout.logoutAndRedirect()
        } else {
            binding.overlayLayout.visibility = View.VISIBLE
            binding.messageText.text = message
        }

    }

    override fun onDismissed() {
        initSessionData()
        startProgressThread()
    }

    /**
     * Saves the token fields held in FormState back to preferences and schedules a refresh. If the
     * token arrives at progress 60, only the flag is set, and the loop opens the dashboard on
     * reaching 100. If progress is already 100, navigation was held back, so it opens here.
     */
    override fun onTokenSaved() {
        sharePreference.setAccessToken(FormState.source)
        sharePreference.setFormattedExpiredAt(FormState.leaveType)
        sharePreference.setBeforeExpired(FormState.endTime)
        sharePreference.setExpireIn(FormState.startTime)
        AppUtils.scheduleTokenRefresh(this)
        dashboardReady = true
        if(progress >= 100) {
            openDashboard()
        }
    }

    /**
     * Sends the login info id and refresh token from FormState. The log line records only that the
     * request was built, not its values.
     */
    fun buildLoginRequest(): JsonObject {
        val requestJsonObject = JsonObject()
        requestJsonObject.addProperty("logininfoid", FormState.attachment)
        requestJsonObject.addProperty("refreshtoken", FormState.subject)
        Log.d("requestJsonObject", "login request built")
        return requestJsonObject
    }



    /**
     * Adapter that lets a Kotlin function act as a LiveData Observer
     */
    private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
        FunctionAdapter {
        /**
         * Exposes the wrapped lambda so equals and hashCode compare wrappers by function.
         */
        override fun getFunctionDelegate(): Function<*> = function
        override fun onChanged(t: T) {
            function(t)
        }

        /**
         * Two FunctionObserver instances wrapping the same lambda count as equal, so LiveData
         * treats them as the same observer.
         */
        override fun equals(other: Any?) = other is Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
       }
}
