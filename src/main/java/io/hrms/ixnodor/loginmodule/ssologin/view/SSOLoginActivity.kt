/*
 * Signs a user in through the subscription's single sign-on page shown in a WebView, then stores
 * the session and opens the dashboard. onCreate loads the first subscription's ssoUrl and installs
 * a client that sees each navigation. When a URL's host contains the subscription subdomain, the
 * last path segment becomes a bearer token sent to the presenter with buildLoginParams. The
 * presenter answers through the ActionListener callbacks, and onDismiss saves FormState into
 * preferences and leaves for the dashboard.
 */
package io.hrms.ixnodor.loginmodule.ssologin.view

import com.google.android.material.snackbar.Snackbar
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import app.binding.WebViewBinding
import com.google.gson.JsonObject
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import com.afollestad.materialdialogs.MaterialDialog
import app.model2.LoginDetails
import session.FormState
import login.presenter.LoginPresenter
import listener.ActionListener
import app.storage.SessionPreferences
import app.text.AppUtils

class SSOLoginActivity : AppCompatActivity(), ActionListener {
    private lateinit var binding: WebViewBinding
    private lateinit var materialDialog: MaterialDialog
    /**
     * Required: onCreate throws if the intent lacks the logindetails extra, and each use reads
     * subscriptions[0].
     */
    private lateinit var loginDetails: LoginDetails
    private lateinit var sharePreferance: SessionPreferences
    private lateinit var presenter: LoginPresenter
    private var ssoUrl = ""
    private var bearerToken = ""

    override fun onAccept() {
        materialDialog.dismiss()
    }

    /**
     * Shows an indeterminate progress dialog; onAccept dismisses it and needs this call to have
     * run first.
     */
    override fun onReject() {
        materialDialog =
            MaterialDialog.Builder(this@SSOLoginActivity)
                .title(R.string.txt_loading)
                .content(R.string.error_process)
                .progress(true, 0).show()
    }

    override fun onComment(message: String) {
        AppUtils.showSnackbar(binding.webView, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.color_danger))
    }

    override fun onDismiss() {
        // Persists the session before scheduling token refresh; finishAffinity clears the task's
        // activities, so back cannot return to the SSO page.
        saveSession()
        AppUtils.scheduleTokenRefresh(this@SSOLoginActivity)
        val intent = Intent(baseContext, NewDashboardActivity::class.java)
        startActivity(intent)
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val webSetting = binding.webView.settings
        webSetting.userAgentString = "io.hrms.ixnodor"
        webSetting.javaScriptEnabled = true
        loginDetails = intent.getParcelableExtra("logindetails")!!
        ssoUrl = loginDetails.subscriptions[0].ssoUrl
        binding.webView.loadUrl(ssoUrl)
        sharePreferance = SessionPreferences(this)
        presenter = LoginPresenter(this)
        setupWebViewClient()
    }

    /**
     * Carries no credentials; the user is identified by the bearer token passed next to this
     * object.
     */
    fun buildLoginParams(): JsonObject {
        return JsonObject().apply {
            addProperty("subscriptionid", loginDetails.subscriptions[0].subscriptionId)
            addProperty("browserdetail", "")
            addProperty("logintype", 2)
            addProperty("systemdetail", AppUtils.getDeviceInfo())
        }
    }

    fun setupWebViewClient() {
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // A URL without a host gives null, which is not true, so no login is sent.
                // Matching is by substring, so any host containing the subdomain text counts.
                if (Uri.parse(url).host?.contains(loginDetails.subscriptions[0].subdomain) == true) {
                    // The token is the last path segment of the callback URL
                    val substring = url.substring(url.lastIndexOf("/") + 1)
                    // For a URL ending in /callback/abc123 this gives "Bearer abc123"; a URL
                    // ending in "/" gives "Bearer " with nothing after it.
                    bearerToken = "Bearer $substring"
                    presenter.login(buildLoginParams(), bearerToken)
                }
                // Every URL, matched or not, is loaded in this WebView, and returning true marks
                // the navigation as handled here, keeping it inside this view.
                view.loadUrl(url)
                return true
            }
        }
    }

    /**
     * Same mapping as the password login: FormState values go to preferences, account type is
     * fixed to "1", and the Crashlytics user id comes from employeeName.
     */
    fun saveSession() {
        Firebase.crashlytics.setUserId(FormState.employeeName)

        sharePreferance.setLoggedIn(true)
        sharePreferance.setAccessToken(FormState.source)
        sharePreferance.setAccountId(FormState.approver)
        sharePreferance.setSubscriptionId(FormState.code)
        sharePreferance.setTimezoneId(FormState.priority)
        sharePreferance.setEmployeeId(FormState.employeeName)
        sharePreferance.setUserId(FormState.label)
        sharePreferance.setRoleId(FormState.dueDate)
        sharePreferance.setLastLogin(FormState.department)
        sharePreferance.setAccountType("1")
        sharePreferance.setMasterProfileId(FormState.category)
        sharePreferance.setDateFormat(FormState.title)
        sharePreferance.setRefreshToken(FormState.subject)
        sharePreferance.setLoginInfoId(FormState.attachment)
        sharePreferance.setFormattedExpiredAt(FormState.leaveType)
        sharePreferance.setBeforeExpired(FormState.endTime)
        sharePreferance.setExpireIn(FormState.startTime)
    }
}
