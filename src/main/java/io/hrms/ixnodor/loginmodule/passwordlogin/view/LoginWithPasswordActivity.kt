/*
 * Signs a user in with a password for the subscription passed in the launching intent, then stores
 * the session and opens the dashboard. onCreate reads the LoginDetails extra, shows the first
 * subscription's logo and asks Firebase Messaging for a device token in the background. The submit
 * button checks the trimmed password through the presenter and sends the JSON from
 * buildLoginParams. The presenter answers through the ActionListener callbacks, and onDismiss is
 * the success path that saves FormState into preferences and leaves for the dashboard.
 */
package io.hrms.ixnodor.loginmodule.passwordlogin.view

import com.google.android.material.snackbar.Snackbar
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.picasso.Picasso
import app.binding.FormScrollBinding
import com.google.gson.JsonObject
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import listener.ActionListener
import com.afollestad.materialdialogs.MaterialDialog
import app.model2.LoginDetails
import login.PasswordLoginPresenter
import session.AnalyticsTracker
import session.FormState
import app.storage.SessionPreferences
import app.text.AppUtils

@Suppress("DEPRECATION")
class LoginWithPasswordActivity : AppCompatActivity(), ActionListener {
    private lateinit var binding: FormScrollBinding
    private lateinit var sharePreference: SessionPreferences
    private lateinit var presenter: PasswordLoginPresenter
    /**
     * Null when the intent has no usable extra; buildLoginParams then leaves out username and
     * subscription id.
     */
    private var loginDetails: LoginDetails? = null

    /**
     * Assigned only in onReject, so onAccept must not run before an onReject call, or the lateinit
     * access throws.
     */
    private lateinit var materialDialog: MaterialDialog
    private var passwordVisible = false
    /**
     * Stays empty until the Firebase token request succeeds, so a login sent earlier, or after a
     * failed request, carries an empty device token.
     */
    private var deviceTokenId = ""

    override fun onAccept() {
        materialDialog.dismiss()
    }

    override fun onReject() {
        materialDialog =
            MaterialDialog.Builder(this@LoginWithPasswordActivity)
                .title(R.string.txt_loading)
                .content(R.string.error_process)
                .progress(true, 0).show()
    }

    override fun onComment(message: String) {
        AppUtils.showSnackbar(binding.scrollContainer, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.color_danger))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the shared OTP value once this screen is left with back.
        AnalyticsTracker.otp = ""
    }

    /**
     * Reads only the first subscription: with subscriptions [A, B], A's mobile number and id are
     * sent. An empty subscriptions list throws an index exception here.
     */
    fun buildLoginParams(): JsonObject {
        return JsonObject().apply {
            loginDetails?.let { details ->
                addProperty("username", details.subscriptions[0].mobileNumber)
                addProperty("subscriptionid", details.subscriptions[0].subscriptionId)
            }

            addProperty("password", binding.inputField.text.toString().trim())
            addProperty("browserdetail", "")
            addProperty("logintype", 2)
            addProperty("systemdetail", AppUtils.getDeviceInfo())
            addProperty("devicetokenid", deviceTokenId)
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormScrollBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharePreference = SessionPreferences(this)
        presenter = PasswordLoginPresenter(this)

        // API 33 and up use the typed overload; older versions use the untyped call with a safe
        // cast, so an extra of another type gives null instead of a crash.
        loginDetails =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("logindetails", LoginDetails::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("logindetails") as? LoginDetails
            }

        loginDetails?.let {
            Picasso.get()
                .load(it.subscriptions[0].logo)
                .placeholder(R.drawable.ic_login_logo)
                .resize(2048, 1600).onlyScaleDown()
                .into(binding.imageOne)
        }

        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }

            deviceTokenId = task.result
        }
        setupClickListeners()
    }

    fun setupClickListeners() {
        binding.submitButton.setOnClickListener {
            // Only a password the presenter accepts leads to a login request.
            if (presenter.validatePassword(binding.inputField.text.toString().trim())) {
                presenter.login(buildLoginParams())
            }
        }

        // Switches between masked and plain text; passwordVisible holds the current state and the
        // eye icon follows it.
        binding.imageTwo.setOnClickListener {
            if (passwordVisible) {
                binding.inputField.transformationMethod = PasswordTransformationMethod.getInstance()
                passwordVisible = false
                // Puts the cursor back at the end of the text after the transformation change;
                // text is assumed non-null.
                binding.inputField.setSelection(binding.inputField.text!!.length)
                binding.imageTwo.setImageResource(R.drawable.ic_eye_off)
            } else {
                binding.inputField.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.inputField.setSelection(binding.inputField.text!!.length)
                passwordVisible = true
                binding.imageTwo.setImageResource(R.drawable.ic_eye_on)
            }
        }
    }

    /**
     * Copies the values that FormState holds after login into preferences through the setters
     * shown, with account type fixed to "1". The Crashlytics user id is the same value stored as
     * employee id.
     */
    fun saveSession() {
        Firebase.crashlytics.setUserId(FormState.employeeName)

        sharePreference.setLoggedIn(true)
        sharePreference.setAccessToken(FormState.source)
        sharePreference.setAccountId(FormState.approver)
        sharePreference.setSubscriptionId(FormState.code)
        sharePreference.setTimezoneId(FormState.priority)
        sharePreference.setEmployeeId(FormState.employeeName)
        sharePreference.setUserId(FormState.label)
        sharePreference.setRoleId(FormState.dueDate)
        sharePreference.setLastLogin(FormState.department)
        sharePreference.setAccountType("1")
        sharePreference.setMasterProfileId(FormState.category)
        sharePreference.setDateFormat(FormState.title)
        sharePreference.setRefreshToken(FormState.subject)
        sharePreference.setLoginInfoId(FormState.attachment)
        sharePreference.setFormattedExpiredAt(FormState.leaveType)
        sharePreference.setBeforeExpired(FormState.endTime)
        sharePreference.setExpireIn(FormState.startTime)
    }

    override fun onDismiss() {
        // The session is stored before token refresh is scheduled and the dashboard opens;
        // finishAffinity then removes this activity and those below it in the task, so back does
        // not return to the login screens.
        saveSession()
        AppUtils.scheduleTokenRefresh(this@LoginWithPasswordActivity)
        val intent = Intent(baseContext, NewDashboardActivity::class.java)
        startActivity(intent)
        finishAffinity()
    }
}
