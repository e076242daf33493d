/*
 * Runs a one-time-password login screen: it asks the presenter to send a code, then fills and
 * submits the code either from an intercepted SMS, from a code already held in AnalyticsTracker,
 * or from four single-digit fields the user types into. The OtpPresenter reports back through the
 * Callback2 methods here, which show progress dialogs, errors, start the resend countdown, and on
 * onCancel save the session and open the dashboard. Typed, SMS and restored codes all go into the
 * shared requestJsonObject under "otp" before buildVerifyRequest adds the account and device
 * fields and the presenter sends it. The SMS receiver is registered through startSmsListener and
 * unregistered in onStop, guarded by its own registered flag so neither runs twice.
 */
package io.hrms.ixnodor.loginmodule.view

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso

import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.loginmodule.services.SMSBroadCastReceiver

import databinding.ScrollFormBinding

import listeners.Callback2

import app.login.OtpPresenter

import app.model2.LoginDetails

import session.AnalyticsTracker
import session.FormState

import app.storage.SessionPreferences

import app.text.AppUtils

class OTPLoginActivity : AppCompatActivity(), View.OnKeyListener,
    Callback2, SMSBroadCastReceiver.OtpListener {

    private lateinit var binding: ScrollFormBinding

    private var loginDetails: LoginDetails? = null
    /**
     * Reused across every verify attempt; Gson's addProperty replaces an existing key, so repeated
     * attempts overwrite "otp" and the other fields instead of adding to them.
     */
    private lateinit var requestJsonObject: JsonObject
    /**
     * Created in setupListeners, which onCreate calls before anything can start or cancel it.
     */
    private lateinit var countDownTimer: CountDownTimer
    private lateinit var sharePreferance: SessionPreferences
    private lateinit var materialDialog: MaterialDialog
    private var smsReceiver: SMSBroadCastReceiver = SMSBroadCastReceiver()
    private lateinit var presenter: OtpPresenter

    /**
     * 60000 ms with a 1000 ms tick gives the countdown about sixty label updates.
     */
    private val countDownMillis: Long = 60000
    val tickInterval: Long = 1000

    /**
     * Stays -1 until onCreate reads sms_permission; a value of 0 starts the countdown right away.
     */
    private var timerSeconds: Int = -1
    /**
     * Set before any automatic fill so that the watcher on the fourth field does not submit the
     * same code a second time.
     */
    private var autoFilled: Boolean = false
    /**
     * Stays empty until the Firebase token task succeeds, so a request built earlier sends an
     * empty device token.
     */
    private var deviceTokenId: String = ""

    private class OtpCountDownTimer(
        private val binding: ScrollFormBinding,
        private val activity: OTPLoginActivity,
        millis: Long,
        interval: Long
    ) : CountDownTimer(millis, interval) {

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left, e.g. 45000 ms / 1000 = 45.
            binding.labelOne.text = "Please wait for ${millisUntilFinished / activity.tickInterval} seconds for phone to autodetect OTP."
        }

        /**
         * Showing titleText again exposes the resend action wired in setupListeners.
         */
        override fun onFinish() {
            binding.labelOne.text = ""
            binding.titleText.visibility = View.VISIBLE
            binding.labelThree.visibility = View.VISIBLE
        }
    }

    /**
     * Moves focus forward when a field gets a digit and back when it is emptied, and submits once
     * the fourth field is filled.
     */
    inner class OtpDigitWatcher(
        private val view: View
    ) : TextWatcher {
        override fun beforeTextChanged(arg0: CharSequence, i1: Int, i2: Int, i3: Int) {

        }

        override fun onTextChanged(arg0: CharSequence, i1: Int, i2: Int, i3: Int) {}

        override fun afterTextChanged(editable: Editable) {
            val activity = this@OTPLoginActivity; // outer instance for autoFilled and submitOtp
            val currentText = editable.toString()

            when (view.id) {
                // The first field has no previous field, so emptying it leaves focus where it is.
                R.id.editTextOne -> {
                    if (currentText.isNotEmpty()) {
                        binding.editTextTwo.requestFocus()
                    }
                }
                R.id.editTextTwo -> {
                    if (currentText.isNotEmpty()) {
                        binding.editTextThree.requestFocus()
                    } else {
                        binding.editTextOne.requestFocus()
                        // Puts the cursor after any digit still in the previous field so the next
                        // delete removes it.
                        binding.editTextOne.setSelection(binding.editTextOne.text.length)
                    }
                }
                R.id.editTextThree -> {
                    if (currentText.isNotEmpty()) {
                        binding.editTextFour.requestFocus()
                    } else {
                        binding.editTextTwo.requestFocus()
                        binding.editTextTwo.setSelection(binding.editTextTwo.text.length)
                    }
                }
                R.id.editTextFour -> {
                    if (currentText.isNotEmpty()) {
                        // An OTP filled in from the SMS has already been submitted
                        if (!(AnalyticsTracker.otp.length == 4 && activity.autoFilled)) {
                            activity.submitOtp()
                        }
                    } else {
                        binding.editTextThree.requestFocus()
                        binding.editTextThree.setSelection(binding.editTextThree.text.length)
                    }
                }
            }
        }
    }

     /**
      * Registers the SMS Retriever broadcast receiver once and starts the retriever; with the
      * registered flag already true it does nothing.
      */
     fun startSmsListener() {
        try {
            if (!smsReceiver.isRegistered()) {
                smsReceiver.setListener(this)
                val intentFilter = IntentFilter()
                intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 a flag is required when registering at runtime, and the
                    // retriever broadcast comes from Play services, so the receiver is exported.
                    registerReceiver(smsReceiver, intentFilter, RECEIVER_EXPORTED)
                } else {
                    registerReceiver(smsReceiver, intentFilter)
                }
                smsReceiver.setRegistered(true)

                val task = SmsRetriever.getClient(this).startSmsRetriever()
                task.addOnSuccessListener {
                    Log.d("startSMSListener", "started")
                }

                task.addOnFailureListener {
                    Log.d("startSMSListener", "failed")
                }
            }
        } catch (e: Exception) {
            // Any failure during registration or retriever start is only shown as a toast; the
            // screen still works with typed digits.
            AppUtils.showToast(this, e.message.toString(), Toast.LENGTH_SHORT)
        }
    }

    /**
     * Saves the session before clearing the held OTP and cancelling the countdown, then
     * finishAffinity drops every activity in the task so back does not return to the login
     * screens.
     */
    override fun onCancel() {
        saveUserSession()
        AnalyticsTracker.otp = ""
        countDownTimer.cancel()

        AppUtils.scheduleTokenRefresh(this)
        val intent = Intent(baseContext, NewDashboardActivity::class.java)
        startActivity(intent)
        finishAffinity()
        overridePendingTransition(R.anim.list_animation_left_right, R.anim.list_animation_right_left)
    }

    override fun onFailure(s: String?) {
        if (s != null) {
            // A null message from the presenter is ignored and no snackbar appears.
            onError(s)
        }
    }

    /**
     * Validation uses the trimmed field text; when it passes, the four fields are joined in order,
     * e.g. "1","2","3","4" give "1234".
     */
    fun submitOtp() {
        val firstDigit  = binding.editTextOne.text.trim().toString()
        val secondDigit = binding.editTextTwo.text.trim().toString()
        val thirdDigit  = binding.editTextThree.text.trim().toString()
        val fourthDigit = binding.editTextFour.text.trim().toString()

        if (presenter.validateOtp(firstDigit, secondDigit, thirdDigit, fourthDigit)) {
            val otp = binding.editTextOne.text.toString() +
                    binding.editTextTwo.text.toString() +
                    binding.editTextThree.text.toString() +
                    binding.editTextFour.text.toString()
            requestJsonObject.addProperty("otp", otp)
            presenter.fetchLoginDetails(buildVerifyRequest())
        }
    }

    override fun onRetry() {
        // Re-registers the SMS receiver, which onStop may have removed.
        startSmsListener()
    }

    override fun onOtpSent() {
        AppUtils.showSnackbar(binding.otplogincontainer, "Otp Sent", Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.yellow))
        binding.titleText.visibility = View.GONE
        binding.labelThree.visibility = View.GONE
        // Hiding the resend controls and starting the timer together means resend reappears only
        // when the countdown finishes.
        countDownTimer.start()
    }

    override fun onOtpReceived(message: String?) {
        // Only the first four characters of the message form the code; anything after them is
        // dropped.
        val digits = message!!.toCharArray()
        val otp = StringBuilder().append(digits[0]).append(digits[1]).append(digits[2]).append(digits[3]).toString()
        // Ignore an OTP that matches the last one stored
        if (!otp.equals(sharePreferance.getLastOtp(), true)) {
            // autoFilled and AnalyticsTracker.otp are set before the fields change because setText
            // on the fourth field fires its watcher, which checks both to avoid a second submit.
            autoFilled = true
            AnalyticsTracker.otp = otp
            binding.editTextOne.setText(digits[0].toString())
            binding.editTextTwo.setText(digits[1].toString())
            binding.editTextThree.setText(digits[2].toString())
            binding.editTextFour.setText(digits[3].toString())
            binding.editTextFour.setSelection(binding.editTextFour.text.length)
            requestJsonObject.addProperty("otp", otp)
            presenter.fetchLoginDetails(buildVerifyRequest())
            // The countdown stops because no manual resend is needed once a code has arrived.
            countDownTimer.cancel()
        }
    }

    override fun onStart2() {
        // Dismisses the dialog created in onMessage, so onMessage must have run first or
        // materialDialog is uninitialised.
        materialDialog.dismiss()
    }

    override fun onError(message: String) {
        AppUtils.showSnackbar(binding.otplogincontainer, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.red))
        Log.d("message", message)
    }

    override fun onOtpTimeout() {
        onError("Otp time out")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clearing the held code stops onStart of a later instance from filling and submitting it
        // again.
        AnalyticsTracker.otp = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        requestJsonObject = JsonObject()
        sharePreferance = SessionPreferences(this)
        presenter = OtpPresenter(this)

        setupListeners()

        // From API 33 the typed getParcelableExtra overload is used; older versions cast and yield
        // null if the extra is missing or of another type.
        loginDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("logindetails", LoginDetails::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("logindetails") as? LoginDetails
        }

        loginDetails?.let {
            // Only the first subscription is used here and in both request builders, so the list
            // must have at least one entry.
            val url = it.subscriptions[0].logo
            val requestCreator = Picasso.get().load(url)
                .placeholder(R.drawable.ic_header_logo)
                .resize(2048, 1600)
                .onlyScaleDown()
            requestCreator.into(binding.iconView)

            timerSeconds = it.sms_permission.toInt()
            if (timerSeconds == 0) {
                countDownTimer.start()
            }
        }

        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener
            deviceTokenId = task.result
        }

        // Requests the OTP as soon as the screen is created; the resend action calls the same
        // method with true.
        presenter.verifyOtp(buildLoginRequest(), false)
    }


    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down of delete moves focus back; returning false leaves the event
        // unconsumed so the field still handles it.
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
            when (view!!.id) {
                R.id.editTextFour -> binding.editTextThree.requestFocus()
                R.id.editTextThree -> binding.editTextTwo.requestFocus()
                R.id.editTextTwo -> binding.editTextOne.requestFocus()
            }
        }
        return false
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Cancelled before the binding goes away so onTick and onFinish do not write to views of a
        // destroyed activity.
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        val analyticsTracker = AnalyticsTracker
        // AnalyticsTracker keeps the code outside this activity, so a code received earlier is
        // filled and submitted whenever the screen becomes visible again.
        if (analyticsTracker.otp.length == 4) {
            autoFilled = true
            binding.editTextOne.setText(analyticsTracker.otp[0].toString())
            binding.editTextTwo.setText(analyticsTracker.otp[1].toString())
            binding.editTextThree.setText(analyticsTracker.otp[2].toString())
            binding.editTextFour.setText(analyticsTracker.otp[3].toString())
            binding.editTextFour.setSelection(binding.editTextFour.text.length)
            requestJsonObject.addProperty("otp", analyticsTracker.otp)
            presenter.fetchLoginDetails(buildVerifyRequest())
        }
    }


    override fun onStop() {
        super.onStop()
        // The registered flag keeps this paired with startSmsListener; unregistering a receiver
        // that is not registered throws.
        if (smsReceiver.isRegistered()) {
            unregisterReceiver(smsReceiver)
            smsReceiver.setRegistered(false)
        }
    }

    /**
     * Builds a fresh object on each call; with no login details it returns an empty object.
     * mobilenumber is the two parts joined, e.g. "44" and "123" give "44123".
     */
    fun buildLoginRequest(): JsonObject {
        val requestParams = JsonObject()
        loginDetails?.let {
            requestParams.addProperty("callingcode", it.subscriptions[0].callingCode)
            requestParams.addProperty("primarymobile", it.subscriptions[0].mobileNumber)
            requestParams.addProperty("mobilenumber", it.subscriptions[0].callingCode + it.subscriptions[0].mobileNumber)
        }
        return requestParams
    }

    fun buildVerifyRequest(): JsonObject  {
        // With no login details only the device fields below are added to whatever the shared
        // object already holds.
        loginDetails?.let {
            requestJsonObject.addProperty("callingcode", it.subscriptions[0].callingCode)
            requestJsonObject.addProperty("username", it.subscriptions[0].mobileNumber)
            requestJsonObject.addProperty("primarymobile", it.subscriptions[0].callingCode + it.subscriptions[0].mobileNumber)
            requestJsonObject.addProperty("employeeid", it.subscriptions[0].employeeId)
            requestJsonObject.addProperty("subscriptionid", it.subscriptions[0].subscriptionId)
            requestJsonObject.addProperty("accountid", it.subscriptions[0].accountId)
            requestJsonObject.addProperty("timezoneid", it.subscriptions[0].countryTimezoneId)
            requestJsonObject.addProperty("dateformat", it.subscriptions[0].dateFormat)
        }

        requestJsonObject.addProperty("systemdetail", AppUtils.getDeviceInfo())
        requestJsonObject.addProperty("browserdetail", "")
        requestJsonObject.addProperty("deviceid", AppUtils.getDeviceId(this))
        // Reads the token at call time, so it depends on whether the Firebase task in onCreate has
        // completed.
        requestJsonObject.addProperty("devicetokenid", deviceTokenId)
        requestJsonObject.addProperty("logintype", 2)

        return requestJsonObject
    }

    /**
     * Must run before the countdown is started or cancelled anywhere, since it is the only place
     * the timer is created.
     */
    fun setupListeners() {
        countDownTimer = OtpCountDownTimer(binding, this,
            countDownMillis, tickInterval)
        binding.editTextOne.addTextChangedListener(OtpDigitWatcher(binding.editTextOne))
        binding.editTextTwo.addTextChangedListener(OtpDigitWatcher(binding.editTextTwo))
        binding.editTextThree.addTextChangedListener(OtpDigitWatcher(binding.editTextThree))
        binding.editTextFour.addTextChangedListener(OtpDigitWatcher(binding.editTextFour))
        binding.editTextOne.setOnKeyListener(this)
        binding.editTextTwo.setOnKeyListener(this)
        binding.editTextThree.setOnKeyListener(this)
        binding.editTextFour.setOnKeyListener(this)

        // The button and the watcher on the fourth field both call submitOtp, so a filled code can
        // be sent once by typing and again by a tap.
        binding.submitButton.setOnClickListener({ view ->
            submitOtp()
        })

        binding.titleText.setOnClickListener({ view ->
            presenter.verifyOtp(buildLoginRequest(), true)
        })
    }

    override fun onMessage(content: String) {
        // Each call builds a new dialog and keeps only the latest in materialDialog, which
        // onStart2 dismisses.
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.please_wait)
            .content(content)
            .progress(true, 0)
            .show()
    }

    /**
     * Copies the values held in FormState into SessionPreferences; each FormState field goes to
     * the setter on its own line, and the account type is always written as "1".
     */
    fun saveUserSession() {
        val firebaseCrashlytics: FirebaseCrashlytics = Firebase.crashlytics
        val state = FormState
        // The Crashlytics user id is the same FormState value stored as the employee id below.
        firebaseCrashlytics.setUserId(state.employeeName)
        sharePreferance.setLoggedIn(true)
        sharePreferance.setAccessToken(state.source)
        sharePreferance.setAccountId(state.approver)
        sharePreferance.setSubscriptionId(state.code)
        sharePreferance.setTimezoneId(state.priority)
        sharePreferance.setEmployeeId(state.employeeName)
        sharePreferance.setUserId(state.label)
        sharePreferance.setRoleId(state.dueDate)
        sharePreferance.setLastLogin(state.department)
        sharePreferance.setAccountType("1")
        sharePreferance.setSubdomain(state.comments)
        sharePreferance.setMasterProfileId(state.category)
        sharePreferance.setDateFormat(state.title)
        sharePreferance.setRefreshToken(state.subject)
        sharePreferance.setLoginInfoId(state.attachment)
        sharePreferance.setFormattedExpiredAt(state.leaveType)
        sharePreferance.setBeforeExpired(state.endTime)
        sharePreferance.setExpireIn(state.startTime)
    }

}
