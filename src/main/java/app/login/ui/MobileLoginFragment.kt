/*
 * Mobile-number login screen. A button click has the presenter validate the typed number and, if
 * it is valid, load subscriptions with a JSON of calling code and number. The presenter gets this
 * fragment as its Listener, whose loading, error and success methods are overridden here. On
 * success the number, the stored READ_SMS check and the returned subscriptions go into
 * LoginDetails, which opens the OTP screen for exactly one subscription and the selection screen
 * otherwise. Errors appear as red snackbars, skipped once the fragment is detached.
 */
package app.login.ui

import com.google.android.material.snackbar.Snackbar
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.login.SubscriptionPresenter
import app.model2.LoginDetails
import app.model2.SubscriptionListResponse
import app.storage.SessionPreferences
import app.text.AppUtils
import com.hbb20.CountryCodePicker
import io.hrms.ixnodor.R
import io.hrms.ixnodor.loginmodule.view.OTPLoginActivity
import io.hrms.ixnodor.loginmodule.view.SelectSubscriptionActivity
import listeners.Listener
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject

class MobileLoginFragment : Fragment(), Listener {

    private lateinit var prefs: SessionPreferences
    private var itemList: ArrayList<HashMap<String, String>>? = null

    /**
     * Tag matched in onRequestPermissionsResult; results with any other code are ignored there.
     */
    private val requestCode = 1
    /**
     * Last READ_SMS check result, updated only when both requested permissions come back granted;
     * its string form is sent in LoginDetails, so it stays 0 until then.
     */
    private var readSmsPermission = 0
    private var receiveSmsPermission = 0
    /**
     * Created only in showLoading, so hideLoading before any showLoading finds it uninitialized.
     */
    private lateinit var progressDialog: MaterialDialog

    private lateinit var presenter: SubscriptionPresenter
    private lateinit var loginOtpButton: Button
    private lateinit var otpContainer: ScrollView
    private lateinit var countryCodePicker: CountryCodePicker
    private lateinit var contactNumberInput: EditText
    private lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        itemList = arrayListOf()
        prefs = SessionPreferences(context!!)
        // The fragment is handed over as the Listener whose showLoading, hideLoading, onError and
        // onSuccess are overridden below.
        presenter = SubscriptionPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        rootView = inflater.inflate(R.layout.fragment_mobile_login, container, false)

        loginOtpButton = rootView.findViewById(R.id.login_otp_button)
        otpContainer = rootView.findViewById(R.id.otpContainer)
        contactNumberInput = rootView.findViewById(R.id.input_contact_number)
        countryCodePicker = rootView.findViewById(R.id.ccp)

        setupListeners()

        return rootView
    }

    fun setupListeners() {

        loginOtpButton.setOnClickListener {

            val valid = presenter.validateMobileNumber(
                contactNumberInput.text.toString()
            )

            if (valid) {
                presenter.loadSubscriptions(buildLoginParams())
            }
        }
    }

    fun buildLoginParams(): JsonObject {

        val params = JsonObject()

        params.addProperty("callingcode", countryCodePicker.selectedCountryCode)
        params.addProperty("primarymobile", contactNumberInput.text.toString())
        // Calling code and typed number are joined with no separator, e.g. 91 and 9876543210 give
        // 919876543210; onSuccess builds the same string.
        params.addProperty(
            "mobilenumber",
            "${countryCodePicker.selectedCountryCode}${contactNumberInput.text}"
        )

        return params
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showLoading() {
        progressDialog = MaterialDialog.Builder(context!!)
            .title(R.string.pleaseWait)
            .content(R.string.retrieving)
            .progress(true, 0)
            .show()
    }

    override fun onError(message: String) {
        // Results may arrive after the fragment has left its activity, where context!! would
        // throw.
        if (!isAdded) return
        AppUtils.showSnackbar(
            otpContainer,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(context!!, R.color.red)
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Proceeds only when the first two results are both granted, then re-reads READ_SMS and
        // RECEIVE_SMS directly rather than relying on the array order.
        if (requestCode == this.requestCode &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED &&
            grantResults[1] == PackageManager.PERMISSION_GRANTED
        ) {

            readSmsPermission = ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.READ_SMS
            )

            receiveSmsPermission = ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.RECEIVE_SMS
            )
        }
    }

    override fun onSuccess(res: SubscriptionListResponse) {

        // Same detached-fragment guard as onError, since the views and startActivity need an
        // attached fragment.
        if (!isAdded) return
        val callingCode = countryCodePicker.selectedCountryCode
        val number = countryCodePicker.selectedCountryCode + contactNumberInput.text

        val login = LoginDetails(
            callingCode,
            number,
            contactNumberInput.text.toString(),
            readSmsPermission.toString(),
            "2",
            "",
            false,
            res.data
        )

        // Exactly one subscription skips the chooser; zero or several go to
        // SelectSubscriptionActivity with the same logindetails extra.
        if (res.data.size == 1) {

            val intent = Intent(context, OTPLoginActivity::class.java)
            intent.putExtra("logindetails", login)
            startActivity(intent)

            // Called right after startActivity so the slide animation applies to this transition.
            requireActivity().overridePendingTransition(
                R.anim.slide_left_in,
                R.anim.slide_left_out
            )

        } else {

            val intent = Intent(context, SelectSubscriptionActivity::class.java)
            intent.putExtra("logindetails", login)
            startActivity(intent)

            requireActivity().overridePendingTransition(
                R.anim.slide_left_in,
                R.anim.slide_left_out
            )
        }
    }
}
