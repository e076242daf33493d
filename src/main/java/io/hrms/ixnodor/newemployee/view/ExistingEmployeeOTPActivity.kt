/*
 * Runs a four-digit OTP screen for an existing employee. It reads LoginDetails from the launching
 * intent, shows the first subscription's logo, and wires four single-character fields so that
 * typing moves focus forward and filling the last field calls verifyOtp. When sms_permission is 0,
 * a 60-second OtpCountDownTimer starts and a local "otp" broadcast receiver fills the fields while
 * the activity is resumed. The received code is also cached in AnalyticsTracker.otp so onStart can
 * refill the fields. OtpPresenter validates input, sends the resend and verify requests and
 * reports back through the ActionListener callbacks.
 */
package io.hrms.ixnodor.newemployee.view

import com.google.android.material.snackbar.Snackbar
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.approval2.SessionManager
import callbacks.ActionListener
import com.squareup.picasso.Picasso
import databinding.ExistingEmployeeOtpBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.profile.ProfileActivity
import com.afollestad.materialdialogs.MaterialDialog
import app.model2.LoginDetails
import app.presenter5.OtpPresenter
import com.google.gson.JsonObject
import session.AnalyticsTracker
import app.storage.SessionPreferences
import app.text.AppUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ExistingEmployeeOTPActivity : AppCompatActivity(), View.OnKeyListener, ActionListener {

    private lateinit var binding: ExistingEmployeeOtpBinding
    private lateinit var loginDetails: LoginDetails
    /**
     * Shared by verifyOtp and buildOtpRequest across attempts; addProperty replaces existing keys,
     * so a second attempt overwrites "otp" and the other fields rather than adding duplicates.
     */
    private lateinit var requestJsonObject: JsonObject
    private lateinit var countDownTimer: CountDownTimer
    private lateinit var presenter: OtpPresenter
    private lateinit var doLogout: SessionManager
    private lateinit var otpSmsHelper: SessionPreferences

    // The OTP is auto-detected only while this is 0
    private var otpStatus = -1

    /**
     * With the 1000 ms interval this gives about 60 ticks, so the countdown text starts near 59 or
     * 60 seconds.
     */
    private val countDownMillis: Long = 60000
    /**
     * Public because OtpCountDownTimer divides by it to turn remaining milliseconds into seconds.
     */
    val tickIntervalMillis: Long = 1000
    /**
     * Assigned only in onWarning, so onStarted must not run before onWarning or the lateinit read
     * throws.
     */
    private lateinit var materialDialog: MaterialDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExistingEmployeeOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestJsonObject = JsonObject()
        otpSmsHelper = SessionPreferences(this)
        presenter = OtpPresenter(this)
        doLogout = SessionManager(this)

        // API 33+ uses the typed overload; older versions use the untyped call with a safe cast,
        // which yields null on a type mismatch.
        val parcelableExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("logindetails", LoginDetails::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("logindetails") as? LoginDetails
        }
        // The caller must pass a LoginDetails under "logindetails"; a missing or mistyped extra
        // throws here.
        loginDetails = parcelableExtra!!

        // subscriptions must hold at least one entry; index 0 is also read by buildOtpRequest.
        Picasso.get()
            .load(loginDetails.subscriptions[0].logo)
            .placeholder(R.drawable.sumhrlogo)
            .into(binding.logoImage)

        // Must run before the start call below, because setupViews is where countDownTimer is
        // created.
        setupViews()

        otpStatus = loginDetails.sms_permission.toInt()
        if(otpStatus == 0) countDownTimer.start()
    }

    override fun onStart() {
        super.onStart()
        // Only an exactly four-character cached code is restored. Setting the fourth field fires
        // its watcher, which calls verifyOtp.
        if(AnalyticsTracker.otp.length == 4){
            binding.editTextOne.setText(AnalyticsTracker.otp[0].toString())
            binding.editTextTwo.setText(AnalyticsTracker.otp[1].toString())
            binding.editTextThree.setText(AnalyticsTracker.otp[2].toString())
            binding.editTextFour.setText(AnalyticsTracker.otp[3].toString())
            binding.editTextFour.setSelection(binding.editTextFour.text.length)
        }
    }

    override fun onResume() {
        super.onResume()
        // otpStatus changes only in onCreate, so registration here and unregistration in onPause
        // always pair up.
        if(otpStatus == 0){
            LocalBroadcastManager.getInstance(this).registerReceiver(otpReceiver, IntentFilter("otp"))
        }
    }

    override fun onPause() {
        super.onPause()
        if(otpStatus == 0){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(otpReceiver)
        }
    }

    override fun onDestroy() {
        // Stops pending ticks from writing to the binding after the screen is gone.
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the cached code so a later instance does not prefill old digits.
        AnalyticsTracker.otp = ""
    }

    /**
     * Delete moves focus one field back. Returning false lets the field still handle the key
     * itself.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
            when (view!!.id) {
                R.id.edit_text_four -> binding.editTextThree.requestFocus()
                R.id.edit_text_three -> binding.editTextTwo.requestFocus()
                R.id.edit_text_two -> binding.editTextOne.requestFocus()
            }
        }
        return false
    }

    fun setupViews() {
        countDownTimer = OtpCountDownTimer(binding, this, countDownMillis, tickIntervalMillis)
        binding.editTextOne.addTextChangedListener(OtpFieldWatcher(binding.editTextOne))
        binding.editTextTwo.addTextChangedListener(OtpFieldWatcher(binding.editTextTwo))
        binding.editTextThree.addTextChangedListener(OtpFieldWatcher(binding.editTextThree))
        binding.editTextFour.addTextChangedListener(OtpFieldWatcher(binding.editTextFour))
        binding.editTextOne.setOnKeyListener(this)
        binding.editTextTwo.setOnKeyListener(this)
        binding.editTextThree.setOnKeyListener(this)
        binding.editTextFour.setOnKeyListener(this)
        binding.verifyButton.setOnClickListener { verifyOtp() }
        // On success the presenter calls onOtpSent, which hides this button and restarts the
        // timer.
        binding.resendButton.setOnClickListener {
            presenter.resendOtp(buildLoginRequest())
        }
    }

    /**
     * Trimmed values are checked, but the untrimmed texts are joined. For example, fields
     * "1","2","3","4" send "1234".
     */
    fun verifyOtp() {
        val one = binding.editTextOne.text.trim().toString()
        val two = binding.editTextTwo.text.trim().toString()
        val three = binding.editTextThree.text.trim().toString()
        val four = binding.editTextFour.text.trim().toString()
        if (presenter.validateOtp(one, two, three, four)) {
            val otp = (binding.editTextOne.text.toString() + binding.editTextTwo.text.toString() + binding.editTextThree.text.toString() + binding.editTextFour.text.toString())
            requestJsonObject.addProperty("otp", otp)
            presenter.verifyOtp(buildOtpRequest())
        }
    }

    /**
     * Builds a fresh object on every call, unlike buildOtpRequest.
     */
    fun buildLoginRequest(): JsonObject {
        return JsonObject().apply {
            addProperty("callingcode", loginDetails.callingcode)
            addProperty("primarymobile", loginDetails.primarymobile)
            addProperty("mobilenumber", loginDetails.mobilenumber)
        }
    }

    /**
     * Adds to the shared object that already holds "otp" from verifyOtp, so it must be called
     * after that property is set.
     */
    fun buildOtpRequest(): JsonObject {
        requestJsonObject.apply {
            addProperty("mobilenumber", loginDetails.mobilenumber)
            addProperty("employeeid", loginDetails.subscriptions[0].employeeId)
            addProperty("subscriptionid", loginDetails.subscriptions[0].subscriptionId)
            addProperty("accountid", loginDetails.subscriptions[0].accountId)
            addProperty("timezoneid", loginDetails.subscriptions[0].countryTimezoneId)
            addProperty("dateformat", loginDetails.subscriptions[0].dateFormat)
        }
        return requestJsonObject
    }

    /**
     * Shows an indeterminate progress dialog that stays up until onStarted dismisses it.
     */
    override fun onWarning(content: String) {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.processing).content(content)
            .progress(true, 0).show()
    }

    override fun onStarted() {
        materialDialog.dismiss()
    }

    override fun onOtpSent() {
        AppUtils.showSnackbar(
            binding.existingOTPContainer,
            "Otp Sent",
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.green_one)
        )
        binding.resendButton.visibility = View.GONE
        countDownTimer.start()
    }

    /**
     * Error code "15" logs the user out after the toast; any other code only shows the toast.
     */
    override fun onSubmitted(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        if(errorNumber == "15") doLogout.logoutAndRedirect()
    }

    override fun onError(message: String) {
        AppUtils.showSnackbar(
            binding.existingOTPContainer,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.red_two)
        )
    }

    override fun onCancelled() {
        // Starts the profile screen flagged as not set, clears the cached code, then finishes this
        // activity and those below it with the same affinity.
        startActivity(Intent(baseContext, ProfileActivity::class.java).apply {
            putExtra("isProfileNotSet", true)
        })
        AnalyticsTracker.otp = ""
        finishAffinity()
    }

    private val otpReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // The "message" extra must have at least four characters: an empty or shorter value throws
        // on indexing, and characters after the fourth are ignored.
        override fun onReceive(context: Context, intent: Intent) {
            // Check if the received message is the OTP message
            if (intent.action!!.equals("otp", ignoreCase = true)) {
                // Get OTP from the intent extra
                val message = intent.getStringExtra("message") ?: ""

                // Fill the EditText fields with the received OTP
                binding.editTextOne.setText("${message[0]}")
                binding.editTextTwo.setText("${message[1]}")
                binding.editTextThree.setText("${message[2]}")
                binding.editTextFour.setText("${message[3]}")

                // The code is cached so onStart can refill the fields if the activity is
                // restarted.
                val otp = binding.editTextOne.text.toString() + binding.editTextTwo.text + binding.editTextThree.text + binding.editTextFour.text
                AnalyticsTracker.otp = otp
                binding.editTextFour.setSelection(binding.editTextFour.text.length)

                // Cancelling skips onFinish, so the resend button stays hidden after an
                // auto-filled code.
                countDownTimer.cancel()
            }

        }
    }

    /**
     * One instance per field; the field's view id picks the focus rule.
     */
    inner class OtpFieldWatcher(private val view: View) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()

            // Called when the fourth field receives a character, so auto-filled codes are
            // submitted too.
            fun setItFocus() {
                verifyOtp()
            }

            fun setFirstFocus() {
                binding.editTextOne.requestFocus()
                binding.editTextOne.setSelection(binding.editTextOne.text.length)
            }

            fun setStartFocus() {
                binding.editTextTwo.requestFocus()
                binding.editTextTwo.setSelection(binding.editTextTwo.text.length)
            }

            fun setEndFocus() {
                binding.editTextThree.requestFocus()
                binding.editTextThree.setSelection(binding.editTextThree.text.length)
            }

            // Example: typing "7" in field one moves focus to field two. Clearing field three
            // moves focus to field two with the cursor at its end.
            when (view.id) {
                R.id.edit_text_one -> if (text.isNotEmpty()) binding.editTextTwo.requestFocus()
                R.id.edit_text_two -> if (text.isNotEmpty()) binding.editTextThree.requestFocus() else setFirstFocus()
                R.id.edit_text_three -> if (text.isNotEmpty()) binding.editTextFour.requestFocus() else setStartFocus()
                // The setText calls in onStart and the receiver also reach this branch.
                R.id.edit_text_four -> if (text.isNotEmpty()) setItFocus() else setEndFocus()
            }
        }
    }
}
