/*
 * Lets a user change their password from two text fields. A tap on the button hides the keyboard,
 * disables the button and trims both inputs. If the presenter accepts them, it sends them as a
 * JSON body through ChangePasswordPresenter. Results come back through ActionCallback: onHide
 * opens a blocking progress dialog, onShow closes it, and onLoad or onError re-enable the button
 * and show a success or failure snackbar. A beacon is recorded when the screen opens and again on
 * success.
 */
package io.hrms.ixnodor.changepassword.view

import com.google.android.material.snackbar.Snackbar
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.beacon2.BeaconViewModel
import callback.ActionCallback
import com.afollestad.materialdialogs.MaterialDialog
import app.binding.ScrollFormBinding3
import com.google.gson.JsonObject
import password.ChangePasswordPresenter
import app.text.AppUtils
import io.hrms.ixnodor.R

class ChangePasswordActivity : AppCompatActivity(), ActionCallback {

    /**
     * Created on first use, so the ViewModel is looked up only after the activity exists.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }

    private lateinit var binding: ScrollFormBinding3
    private lateinit var materialDialog: MaterialDialog

    private var newPassword = ""
    private var oldPassword= ""
    /**
     * Built during field initialisation, with this activity as the callback target.
     */
    private var presenter=ChangePasswordPresenter(this)

    /***
     * This method forces the keyboard to hide if it was visible
     * **/
    fun View.hideKeyboard() {
        // Uses the system input method service with the receiving view's window token, so any view
        // in this window can close the keyboard.
        val inputMethodManager = baseContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollFormBinding3.inflate(layoutInflater)
        setContentView(binding.root)
        // Throws if the theme supplies no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setupClickListeners()
        viewModel.beacon("hris","change-password-edit")
    }

    fun buildChangePasswordRequest(): JsonObject {
        val params = JsonObject()
        params.addProperty("oldpassword", oldPassword)
        params.addProperty("newpassword", newPassword)
        return params
    }

    fun setupClickListeners() {
        binding.button.setOnClickListener(View.OnClickListener {
            binding.scrollView.hideKeyboard()
            // Disabled at once so repeated taps cannot send duplicate requests while one is
            // pending.
            binding.button.isEnabled = false
            oldPassword = binding.firstInput.text.toString().trim()
            newPassword = binding.secondInput.text.toString().trim()
            if(presenter.validatePasswords(oldPassword,newPassword)){
                presenter.changePassword(buildChangePasswordRequest())
            }
        })

        binding.scrollView.setOnClickListener(View.OnClickListener {
            binding.scrollView.hideKeyboard()
        })
    }

    override fun onLoad() {
        binding.button.isEnabled = true
        // Both fields are emptied only after a success, so a failed attempt keeps the typed
        // values.
        binding.firstInput.setText("")
        binding.secondInput.setText("")
        viewModel.beacon("hris","change-password-action")
        AppUtils.showSnackbar(
            binding.scrollView,
            "Password change successfully",
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.colorOnSuccess)
        )
    }

    override fun onShow() {
        // materialDialog is lateinit and is assigned only in onHide, so onHide must run first or
        // this call throws.
        materialDialog.dismiss()
    }

    override fun onHide() {
        // Each call builds and shows a new, non-cancelable dialog, so the user cannot dismiss it
        // while the request runs.
        materialDialog= MaterialDialog.Builder(this).title(R.string.app_name)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun onError(message: String) {
        binding.button.isEnabled = true
        AppUtils.showSnackbar(
            binding.scrollView, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.colorOnFailure))
    }
}
