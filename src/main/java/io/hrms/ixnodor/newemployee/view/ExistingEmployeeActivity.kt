/*
 * Looks up the companies a returning joinee's mobile number belongs to and hands them on for OTP
 * sign-in. The submit button validates the trimmed number, and buildRequest wraps it with the
 * picker's calling code. SubscriptionPresenter then answers through the ResultListener callbacks.
 * onResult reads the number and code again from the inputs, packs them with the returned
 * subscriptions into LoginDetails and starts ExistingEmployeeOTPActivity. Because the inputs are
 * read a second time at result time, an edit made while the request runs reaches the next screen.
 */
package io.hrms.ixnodor.newemployee.view

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.model2.LoginDetails
import app.model2.SubscriptionListResponse
import app.presenter5.SubscriptionPresenter
import app.text.AppUtils
import callbacks.ResultListener
import com.afollestad.materialdialogs.MaterialDialog
import com.hbb20.CountryCodePicker
import io.hrms.ixnodor.R
import com.google.gson.JsonObject

/**
 * Entry for a new joinee who already created a profile (second onboarding card of LoginActivity):
 * looks the mobile number up and opens ExistingEmployeeOTPActivity with the login details, the way
 * LoginActivity builds them for the OTP login.
 */
class ExistingEmployeeActivity : AppCompatActivity(), ResultListener {
    /**
     * Created in onCreate with this activity as listener; its answers arrive in onResult and
     * onError.
     */
    private lateinit var presenter: SubscriptionPresenter
    /**
     * Read both when the request is built and again in onResult, so it has to be initialised in
     * onCreate before either runs.
     */
    private lateinit var countryCodePicker: CountryCodePicker
    private lateinit var phoneInput: EditText
    private var materialDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_existing_employee)
        presenter = SubscriptionPresenter(this)
        countryCodePicker = findViewById(R.id.existingCountryCode)
        phoneInput = findViewById(R.id.existingPhoneInput)
        findViewById<Button>(R.id.existingSubmit).setOnClickListener {
            // Trimmed here and again in onResult, so both uses see the same digits while the field
            // is unchanged.
            val phone = phoneInput.text.toString().trim()
            if (presenter.validateMobileNumber(phone)) {
                presenter.fetchSubscriptions(buildRequest(phone))
            }
        }
    }

    /**
     * Builds the lookup body. For example, code 91 and phone 9876543210 give callingcode "91",
     * primarymobile "9876543210" and mobilenumber "919876543210". logintype 2 is sent as a number,
     * not a string.
     */
    fun buildRequest(phone: String): JsonObject {
        val params = JsonObject()
        params.addProperty("callingcode", countryCodePicker.selectedCountryCode)
        params.addProperty("primarymobile", phone)
        params.addProperty("mobilenumber", countryCodePicker.selectedCountryCode + phone)
        params.addProperty("logintype", 2)
        return params
    }

    override fun onFinished() {
        materialDialog = MaterialDialog.Builder(this)
            .content("Please wait")
            .progress(true, 0)
            .show()
    }

    override fun onStarted() {
        materialDialog?.dismiss()
    }

    override fun onError(message: String?) {
        AppUtils.showToast(this, message.toString(), Toast.LENGTH_LONG)
    }

    override fun onResult(response: SubscriptionListResponse?) {
        // A null response is dropped: no toast and no navigation.
        if (response == null) return
        val phone = phoneInput.text.toString().trim()
        val callingCode = countryCodePicker.selectedCountryCode
        // "0" starts the OTP countdown at once, as for the OTP login; logintype "2" matches the
        // request above.
        val loginDetails = LoginDetails(callingCode, phone, callingCode + phone, "0", "2", "", false, response.data)
        val intent = Intent(baseContext, ExistingEmployeeOTPActivity::class.java)
        // Passed under "logindetails", the same key SelectSubscriptionActivity reads LoginDetails
        // from.
        intent.putExtra("logindetails", loginDetails)
        startActivity(intent)
    }
}
