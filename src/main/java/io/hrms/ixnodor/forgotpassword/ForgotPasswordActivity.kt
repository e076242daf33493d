/*
 * Collects an email address, checks it locally, and asks the remote service to send a
 * password-reset mail. Tapping submit runs validation first, and only an address that passes
 * reaches sendResetLink. That method shows a blocking progress dialog and enqueues an asynchronous
 * Retrofit call. On success, HTTP error, parse exception or transport failure, the callbacks
 * dismiss the dialog and report through a snackbar on the scroll container.
 */
package io.hrms.ixnodor.forgotpassword

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.binding.FormScrollBinding3
import app.text.AppUtils
import com.google.android.material.snackbar.Snackbar
import com.afollestad.materialdialogs.MaterialDialog
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import org.apache.commons.lang3.StringUtils

class ForgotPasswordActivity : AppCompatActivity() {

    private lateinit var binding: FormScrollBinding3
    /**
     * Assigned in sendResetLink before the request is enqueued, so the callbacks can dismiss it;
     * reading it earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var materialDialog: MaterialDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FormScrollBinding3.inflate(layoutInflater)

        setContentView(binding.root)

        bindListeners()
    }

    private fun bindListeners() {
        binding.submitButton.setOnClickListener { view -> onSubmitClicked(view) }
    }

    private fun onSubmitClicked(view: View) {
        // validateEmail already shows its own snackbar when it fails, so this only needs to stop
        // here.
        if (!validateEmail()) return
        sendResetLink(binding.emailInput.text!!.toString())
    }

    private fun sendResetLink(email: String) {
        materialDialog = MaterialDialog.Builder(this)
                .title(R.string.application_name)
                .content(R.string.loading)
                .progress(true, 0)
                .show()

        val service = ApiClient.createService(HrmsApiService::class.java)

        // Both header values come from AppConfig. The call runs off the main thread, and Retrofit
        // on Android delivers the callbacks back on the main thread.
        service.resetPasswordRequest(AppConfig.contentTypeJson, AppConfig.imageApiKey, email).enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                try {
                    if (response!!.isSuccessful) {
                        val `object` = JSONObject(response.body()!!.string())
                        val jsonarray = `object`.getJSONArray("result")

                        // A successful response whose "result" array is empty just closes the
                        // dialog and shows no message.
                        if (jsonarray.length() > 0) {
                            AppUtils.showSnackbar(binding.contentScroll, "Mail Sent", Snackbar.LENGTH_LONG, ContextCompat.getColor(applicationContext, R.color.material_red_500))
                        }
                        materialDialog.dismiss()
                    } else {
                        materialDialog.dismiss()
                        // The error body must be a JSON object with an "error" object. Any other
                        // shape throws JSONException, which the catch below turns into a snackbar
                        // with the exception message.
                        val jObjError = JSONObject(response.errorBody()!!.string()).getJSONObject("error")
                        AppUtils.showSnackbar(binding.contentScroll,  "" + jObjError.get("message"), Snackbar.LENGTH_LONG, ContextCompat.getColor(applicationContext, R.color.material_red_500))
                    }
                } catch (e: Exception) {

                    materialDialog.dismiss()
                    AppUtils.showSnackbar(binding.contentScroll, "" + e.message, Snackbar.LENGTH_LONG, ContextCompat.getColor(applicationContext, R.color.material_red_500))
                }

            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                materialDialog.dismiss()
                AppUtils.showSnackbar(binding.contentScroll, "" + t!!.message, Snackbar.LENGTH_LONG, ContextCompat.getColor(applicationContext, R.color.material_red_500))
            }
        })
    }

    private fun validateEmail(): Boolean {
        if (StringUtils.trim(binding.emailInput.text!!.toString()).isEmpty()) {
            AppUtils.showSnackbar(binding.contentScroll, "Please enter email id", Snackbar.LENGTH_SHORT, ContextCompat.getColor(this, R.color.material_red_500))
            return false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailInput.text).matches()) {
            AppUtils.showSnackbar(binding.contentScroll, "Are you sure you've entered a correct email? Please re check", Snackbar.LENGTH_SHORT, ContextCompat.getColor(this, R.color.material_red_500))
            return false
        } else {
            return true
        }
    }
}
