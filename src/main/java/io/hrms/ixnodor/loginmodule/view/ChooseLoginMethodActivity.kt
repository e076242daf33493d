/*
 * Reads the LoginDetails parcel from the "logindetails" extra, shows the first subscription's logo
 * and stores its subdomain, then reveals only the login buttons that subscription enables.
 * onCreate inflates the binding and loads the details before calling showLoginOptions and
 * setClickListeners, which both read them. When SSO is on, showLoginOptions calls
 * applyBrandingTheme to restyle the SSO button. Each button passes the same LoginDetails, under
 * the same key, to the activity for its method.
 */
package io.hrms.ixnodor.loginmodule.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.ChooseLoginMethodBinding
import app.model2.LoginDetails
import app.storage.SessionPreferences
import session.AnalyticsTracker
import session.FormState
import com.squareup.picasso.Picasso
import io.hrms.ixnodor.R
import io.hrms.ixnodor.loginmodule.passwordlogin.view.LoginWithPasswordActivity
import io.hrms.ixnodor.loginmodule.ssologin.view.SSOLoginActivity

class ChooseLoginMethodActivity : AppCompatActivity() {
    /**
     * Null when the intent carried no usable LoginDetails; then no button is revealed and no click
     * listener is set.
     */
    private var loginDetails: LoginDetails? = null
    private lateinit var sharedPreference: SessionPreferences
    private lateinit var binding: ChooseLoginMethodBinding

    /**
     * Only ever makes buttons visible, never hides them; every check reads subscriptions[0], so
     * details must hold at least one subscription.
     */
    fun showLoginOptions() {
        binding.let { binding ->
            loginDetails?.let { loginDetails ->
                loginDetails.subscriptions[0].let {
                    // The OTP button needs both the flag and countryTimezoneId equal to 251 after
                    // toInt; a subscription with the flag but another id gets no OTP button.
                    if (loginDetails.subscriptions[0].countryTimezoneId.toInt() == 251 && it.isOtpLoginEnabled) binding.otpButton.visibility =
                        View.VISIBLE
                    if (it.isUsernameLoginEnabled) binding.passwordButton.visibility = View.VISIBLE
                    if (it.isSsoEnabled) {
                        // Styling is applied before the button becomes visible, so it first
                        // appears with its provider look.
                        applyBrandingTheme()
                        binding.ssoButton.visibility = View.VISIBLE
                    }
                }

            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling and clears the otp value shared through
        // AnalyticsTracker.
        AnalyticsTracker.otp = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChooseLoginMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreference = SessionPreferences(this)
        // API 33 and up use the typed overload; older versions safe-cast the untyped result, so a
        // missing or wrong-typed extra gives null either way.
        loginDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "logindetails", LoginDetails::class.java
            )
        } else {
            intent.getParcelableExtra<Parcelable?>("logindetails") as? LoginDetails
        }
        loginDetails?.let { loginDetails ->
            FormState.comments = loginDetails.subscriptions[0].subdomain
            // The bundled logo shows until the remote one loads; onlyScaleDown lets resize shrink
            // images larger than 2048x1600 but never enlarge smaller ones.
            Picasso.get()
                .load(loginDetails.subscriptions[0].logo)
                .placeholder(R.drawable.logo)
                .resize(2048, 1600)
                .onlyScaleDown()
                .into(binding.logo)
        }
        // Also runs when loginDetails is null, and then stores whatever FormState.comments already
        // held.
        sharedPreference.setSubdomain(FormState.comments)
        showLoginOptions()
        setClickListeners()
    }

    fun setClickListeners() {
        if (loginDetails != null) {
            binding.otpButton.setOnClickListener {
                val intent = Intent(baseContext, OTPLoginActivity::class.java)
                intent.putExtra("logindetails", loginDetails)
                startActivity(intent)
            }
            binding.passwordButton.setOnClickListener {
                val intent = Intent(baseContext, LoginWithPasswordActivity::class.java)
                intent.putExtra("logindetails", loginDetails)
                startActivity(intent)
            }
            binding.ssoButton.setOnClickListener {
                val intent = Intent(baseContext, SSOLoginActivity::class.java)
                intent.putExtra("logindetails", loginDetails)
                startActivity(intent)
            }
        }
    }

    /**
     * Apply branding theme based on IDP type
     * Updates SSO button and image based on identity provider
     */
    fun applyBrandingTheme() {
        // Ids other than "1" to "7", or a null anywhere in the chain, match no branch and leave
        // the layout's own icon and background.
        when (loginDetails?.subscriptions?.get(0)?.idpTypeId) {
            "1" -> {
                binding.ssoIcon.setImageResource(R.drawable.sso_logo_apsso)
                binding.ssoButton.setBackgroundResource(R.drawable.button_color_apsso)
            }

            "2" -> {
                binding.ssoIcon.setImageResource(R.drawable.sso_logo)
                binding.ssoButton.setBackgroundResource(R.drawable.button_color_saml2)
            }

            "3" -> {
                // OAuth 2.0 Theme
                binding.ssoIcon.setImageResource(R.drawable.sso_logo_oauth2)
                binding.ssoButton.setBackgroundResource(R.drawable.button_color_oauth2)
            }

            "4" -> {
                // Keycloak Logo
                binding.ssoIcon.setImageResource(R.drawable.keycloak_logo)
                binding.ssoButton.setBackgroundResource(R.drawable.button_background)
            }

            "5" -> {
                binding.ssoIcon.setImageResource(R.drawable.sso_logo_okta)
                binding.ssoButton.setBackgroundResource(R.drawable.button_color_okta)
            }

            "6" -> {
                binding.ssoIcon.setImageResource(R.drawable.sso_logo_azure)
                binding.ssoButton.setBackgroundResource(R.drawable.button_background)
            }

            "7" -> {
                binding.ssoIcon.setImageResource(R.drawable.sso_logo_onelogin)
                binding.ssoButton.setBackgroundResource(R.drawable.button_color_onelogin)
            }
        }
    }
}
