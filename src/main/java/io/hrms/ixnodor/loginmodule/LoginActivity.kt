/*
 * Collects a phone number or an email address, checks it with SubscriptionPresenter and, once the
 * presenter reports back through the Listener methods, opens a screen chosen by how many
 * subscriptions came back. The isEmailMode flag, changed only by the two label links, decides
 * which field is validated, which keys buildOtpRequest fills and what LoginDetails carries. A
 * horizontal card list opens the new or existing employee flows, and tapping the logo shows a
 * dialog with the device ID.
 */
package io.hrms.ixnodor.loginmodule

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.google.android.gms.tasks.Task
import app.binding.CountryPickerFormBinding
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import io.hrms.ixnodor.R
import io.hrms.ixnodor.loginmodule.view.ChooseLoginMethodActivity
import io.hrms.ixnodor.loginmodule.view.SelectSubscriptionActivity
import io.hrms.ixnodor.newemployee.view.CompanyCodeActivity
import io.hrms.ixnodor.newemployee.view.ExistingEmployeeActivity
import app.list.ItemListAdapter
import listeners.Listener
import app.login.SubscriptionPresenter
import com.afollestad.materialdialogs.MaterialDialog
import app.model2.LoginDetails
import app.model2.SubscriptionListResponse
import com.google.gson.JsonObject
import app.storage.SessionPreferences
import app.text.AppUtils

/**
 * Implements Listener so that the presenter created in onCreate with this activity can call
 * showLoading, hideLoading, onError and onSuccess.
 */
class LoginActivity : AppCompatActivity(),Listener
{
    private var selectedIndex=0
    private val initialStep = 1
    private lateinit var binding: CountryPickerFormBinding
    private lateinit var materialDialog: MaterialDialog
    private lateinit var dataList: ArrayList<HashMap<String, String>>
    private lateinit var list: ArrayList<HashMap<String, String>>
    private lateinit var presenter: SubscriptionPresenter
    private lateinit var adapter: ItemListAdapter
    private lateinit var preferences: SessionPreferences
    private var deviceToken = ""
    // False means phone mode; onSubmitClicked and buildOtpRequest both branch on it, and only
    // switchToEmailMode and switchToPhoneMode change it.
    private var isEmailMode = false

    private val requestCodeCompany = 101
    private val requestCodeLogin = 102

    override fun hideLoading() {
        materialDialog.dismiss()
    }

    override fun showLoading() {
        // Each call builds and shows a new progress dialog and replaces this reference, so
        // hideLoading dismisses only the most recent one.
        materialDialog =
            MaterialDialog.Builder(this)
                .title(R.string.free_version)
                .content(R.string.sign_out)
                .progress(true, 0)
                .show()
    }

    override fun onError(message: String) {
        AppUtils.showSnackbar(binding.scrollView,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.colorPrimary))
    }

    override fun onSuccess(model: SubscriptionListResponse) {
        val userCallingCode = binding.countryCodePicker.selectedCountryCode
        val userPhoneInput = binding.phoneInput.text.toString()
        // Calling code and raw phone text are joined with no separator or trimming, e.g. "91" and
        // "9876543210" give "919876543210"; buildOtpRequest trims the phone text before joining.
        val userFullPhoneNumber = "${binding.countryCodePicker.selectedCountryCode}${binding.phoneInput.text}"
        val selectedIdx = selectedIndex.toString()
        val userEmail = binding.nameInput.text.toString()
        val emailModeActive = isEmailMode
        val subscriptions = model.data

        // The "2" login type matches the logintype 2 that buildOtpRequest sends. Both the email
        // and the phone fields are passed whatever the mode, which is why each mode switch empties
        // the input it hides.
        val loginParams = LoginDetails(
            userCallingCode,
            userPhoneInput,
            userFullPhoneNumber,
            selectedIdx,
            "2",
            userEmail,
            emailModeActive,
            subscriptions
        )

        // CHECK SUBSCRIPTION COUNT: Route based on 1 or >1 plans
        if (model.data.size == 1)
        {
            // SINGLE SUBSCRIPTION PATH: Go to login method selection
            val intent = Intent(this, ChooseLoginMethodActivity::class.java)
            intent.putExtra("logindetails", loginParams)
            startActivity(intent)
        }
        else
        {
            // MULTIPLE SUBSCRIPTIONS PATH: Go to plan selection list
            val intent = Intent(this,  SelectSubscriptionActivity::class.java)
            // Any size other than 1 comes here, including an empty list, so 0 plans and 3 plans
            // both open SelectSubscriptionActivity.
            intent.putExtra("logindetails", loginParams)
            startActivity(intent)
        }
    }

    // Declared inside the activity, so it gets the input method service from the activity's
    // baseContext but uses the window token of the view it is called on.
    fun View.hideKeyboard()
    {
        val imm = baseContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CountryPickerFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dataList = ArrayList()
        list = ArrayList()

        presenter =
            SubscriptionPresenter(this)

        preferences = SessionPreferences(this)

        // The token arrives asynchronously, so deviceToken stays empty until this callback reports
        // success.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task-> onFcmTokenResult(this, task) }

        // Card order matters. The click handler treats position 1 as the existing employee card
        // and every other position as the new employee card.
        val map1 = HashMap<String, String>()
        val map2 = HashMap<String, String>()

        map1["header"] = "Add yourself as employee"
        map1["text"] =
            "Are you joining a company that uses ixnoDor? Click here to create your profile"

        map2["header"] = "Update your new employee profile"
        map2["text"] =
            "You've created a new employee profile but would like to add or edit data? Click here"

        list.add(map1)
        list.add(map2)

        adapter = ItemListAdapter(this, list)
        binding.list.setHasFixedSize(true)
        binding.list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.list.adapter = adapter

        // Snapping makes each horizontal swipe settle on one card.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.list)
        // Must run after the adapter is assigned, since setupListeners registers the item click
        // listener on it.
        setupListeners()

    }

    fun setupListeners()
    {   adapter.setOnItemClickListener(object : ItemListAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {

            if (position == 1) {
                startActivity(Intent(this@LoginActivity.baseContext, ExistingEmployeeActivity::class.java))
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            } else {
                startActivity(Intent(this@LoginActivity.baseContext, CompanyCodeActivity::class.java))
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            }
        }
    })

        // Tapping empty space in the scroll view closes the soft keyboard.
        binding.scrollView.setOnClickListener {

            dismissKeyboard()

        }


        binding.logo.setOnClickListener {

            val builder = AlertDialog.Builder(this)
            val v = "Version: 9.0.1\n" + "Device ID: " + AppUtils.getDeviceId(this)
            builder.setMessage(v)

            val v2 = builder.create()

            // The button colors are set in the show listener because getButton can reach the
            // dialog's buttons only once the dialog is shown.
            v2.setOnShowListener { onDialogReady(v2, this, it) }
            v2.show()
        }

        // Submit and the two mode-switch links are handled by the private methods below, which
        // receive the activity and the binding as arguments.
        binding.submitButton.setOnClickListener { onSubmitClicked(this, binding, it) }

        binding.labelOne.setOnClickListener { switchToEmailMode(binding, this, it) }

        binding.labelThree.setOnClickListener { switchToPhoneMode(binding, this, it) }

    }
    fun dismissKeyboard() {
        binding.scrollView.hideKeyboard()
    }

    private fun onFcmTokenResult(host: LoginActivity, task: Task<String>) {
        // When task.isSuccessful is false, deviceToken keeps its previous value and nothing retries.
        if (!task.isSuccessful) return

        val token = task.result
        host.deviceToken = token
    }

    /** Dialog button color */
    private fun onDialogReady(
        dialog: AlertDialog,
        context: LoginActivity,
        it: DialogInterface
    ) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context, R.color.green))

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(context, R.color.green))
    }

    /** Submit button handler */
    private fun onSubmitClicked(
        host: LoginActivity,
        b: CountryPickerFormBinding,
        v: View
    ) {
        // Only the field of the current mode is validated. If validation fails, no request is
        // sent.
        if (host.isEmailMode) {
            val emailText =
               b.nameInput.text.toString().trim()

            if (host.presenter.validateEmail(emailText)) {
                // buildOtpRequest reads and trims the inputs again itself, so the text sent is the
                // same trimmed text that was validated here.
                host.presenter.loadSubscriptions(host.buildOtpRequest())
            }
        } else {
            val phoneText =
                b.phoneInput.text.toString().trim()

            if (host.presenter.validateMobileNumber(phoneText)) {
                host.presenter.loadSubscriptions(host.buildOtpRequest())
            }
        }
    }

    /** I don’t want my mobile link click */
    private fun switchToEmailMode(
        b: CountryPickerFormBinding,
        host: LoginActivity,
        v: View
    ) {
        b.firstContainer.visibility = View.GONE
        b.labelOne.visibility = View.GONE
        b.nameInputLayout.visibility = View.VISIBLE
        b.labelThree.visibility = View.VISIBLE
        b.labelTwo.text = "Don’t want to use your email?"

        host.isEmailMode = true

        // Clearing the hidden phone field keeps old digits out of LoginDetails, because onSuccess
        // reads both fields.
        b.phoneInput.setText("")
    }

    /** Want to use your mobile link click */
    private fun switchToPhoneMode(
        b: CountryPickerFormBinding,
        host: LoginActivity,
        v: View
    ) {
        b.firstContainer.visibility = View.VISIBLE
        b.labelOne.visibility = View.VISIBLE
        b.nameInputLayout.visibility = View.GONE
        b.labelThree.visibility = View.GONE
        b.labelTwo.text = "Don’t want to use your phone number?"

        host.isEmailMode = false

        // The same clearing is applied to the email field when the user goes back to phone mode.
        b.nameInput.setText("")
    }

    fun buildOtpRequest(): JsonObject
    {
        val params = JsonObject()

        if (isEmailMode) {
            // Gson stores these as JSON nulls, so an email request still carries the three phone
            // keys, e.g.
            // {"callingcode":null,"primarymobile":null,"mobilenumber":null,"emailid":"...","logintype":2}.
            params.add("callingcode", null)
            params.add("primarymobile", null)
            params.add("mobilenumber", null)
            params.addProperty(
                "emailid",
                binding.nameInput.text.toString().trim()
            )
        } else {
            params.addProperty("callingcode", binding.countryCodePicker.selectedCountryCode)
            // primarymobile is trimmed, and mobilenumber below joins the trimmed phone text.
            params.addProperty("primarymobile", binding.phoneInput.text.toString().trim())
            params.addProperty("mobilenumber", "${binding.countryCodePicker.selectedCountryCode}${binding.phoneInput.text.toString().trim()}")
        }

        // Sent as the number 2 in both modes.
        params.addProperty("logintype", 2)

        // Logs the full request body, including the email or phone number, at debug level.
        Log.d("req-otp", params.toString())

        return params
    }


}
