/*
 * Lets the user change their password: a click on the submit button validates both fields, shows a
 * blocking progress dialog, and posts the old and new passwords as JSON through
 * HrmsApiService.updatePassword. The Retrofit callback dismisses the dialog on every path. It
 * opens UpdatePasswordSuccessActivity when the reply's result array is non-empty. Otherwise it
 * shows a snackbar with the network error, the server's error message or the parse exception.
 * materialDialog is assigned only in submitPasswordUpdate, so the callbacks depend on that call
 * having run first.
 */
package io.hrms.ixnodor.updatepassword

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.binding.ReviewFormBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.text.AppUtils

class UpdatePasswordActivity : AppCompatActivity() {

    /**
     * Assigned only when a request starts; reading it before any submit would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var materialDialog: MaterialDialog
    private lateinit var binding: ReviewFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView, and all later view access, including in
        // the network callbacks, goes through it.
        binding = ReviewFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
    }

    // ─── Click binding ───────────────────────────────────────────────────────

    private fun setupListeners() {
        binding.submitButton.setOnClickListener { onSubmitClicked() }
    }

    // ─── Click: validate then submit ─────────────────────────────────────────

    private fun onSubmitClicked() {
        // A request goes out only when validateInputs returns true, so an empty field never
        // reaches the server.
        if (validateInputs()) {
            submitPasswordUpdate()
        }
    }

    // ─── Request params ──────────────────────────────────────────────────────

    private fun buildPasswordRequest(): JsonObject {
        // titleInput carries the old password and descriptionInput the new one. The text is sent
        // untrimmed, because validation trims only to test for emptiness; for example, " abc " is
        // sent with its spaces.
        return JsonObject().apply {
            addProperty("newpassword", binding.descriptionInput.text.toString())
            addProperty("oldpassword", binding.titleInput.text.toString())
        }
    }

    // ─── Submit ──────────────────────────────────────────────────────────────

    private fun submitPasswordUpdate() {
        // cancelable(false) stops the user from closing the spinner and submitting again while the
        // request is in flight, so each callback path has to dismiss it.
        materialDialog = MaterialDialog.Builder(this@UpdatePasswordActivity)
            .title(R.string.app_name)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()

        ApiClient.createService(HrmsApiService::class.java)
            .updatePassword(
                contentType = AppConfig.contentTypeJson,
                authorization = AppConfig.imageApiKey,
                requestParams = buildPasswordRequest()
            )
            .enqueue(object : Callback<ResponseBody> {

                // Runs for transport problems such as no connection or a timeout, and shows the
                // throwable's message.
                override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                    materialDialog.dismiss()
                    AppUtils.showSnackbar(
                        binding.scrollView,
                        "" + t!!.message,
                        Snackbar.LENGTH_LONG,
                        ContextCompat.getColor(applicationContext, R.color.colorSnackBarText)
                    )
                }

                override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                    try {
                        if (response!!.isSuccessful) {
                            // A 2xx reply counts as success only if its body has a non-empty
                            // "result" array. An empty array just closes the dialog and leaves the
                            // user on this screen. A body without "result" makes getJSONArray
                            // throw, which lands in the catch block.
                            val jsonObject = JSONObject(response.body()!!.string())
                            val jsonArray: JSONArray = jsonObject.getJSONArray("result")
                            if (jsonArray.length() > 0) {
                                // Password updated successfully
                                startActivity(Intent(baseContext, UpdatePasswordSuccessActivity::class.java))
                            }
                            materialDialog.dismiss()
                        } else {
                            materialDialog.dismiss()
                            // Error replies are expected to look like {"error":{"message":...}};
                            // any other shape throws JSONException, which the catch below handles.
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            val error = jsonObject.getJSONObject("error")
                            AppUtils.showSnackbar(
                                binding.scrollView,
                                "" + error["message"],
                                Snackbar.LENGTH_LONG,
                                ContextCompat.getColor(applicationContext, R.color.colorSnackBarText)
                            )
                        }
                    } catch (e: Exception) {
                        // Catches JSON parse failures and null-body exceptions from either branch
                        // and shows the exception message instead.
                        materialDialog.dismiss()
                        AppUtils.showSnackbar(
                            binding.scrollView,
                            "" + e.message,
                            Snackbar.LENGTH_LONG,
                            ContextCompat.getColor(applicationContext, R.color.colorSnackBarText)
                        )
                    }
                }
            })
    }

    // ─── Validation ──────────────────────────────────────────────────────────

    private fun validateInputs(): Boolean {
        // The old password is checked first, so when both fields are blank only the
        // existing-password prompt appears. Trimming makes whitespace-only input count as empty.
        if (binding.titleInput.text!!.trim().isEmpty()) {
            AppUtils.showSnackbar(
                binding.scrollView,
                "Please enter existing password",
                Snackbar.LENGTH_SHORT,
                ContextCompat.getColor(this, R.color.colorSnackBarText)
            )
            return false
        }
        if (binding.descriptionInput.text!!.trim().isEmpty()) {
            AppUtils.showSnackbar(
                binding.scrollView,
                "Please enter new password",
                Snackbar.LENGTH_SHORT,
                ContextCompat.getColor(this, R.color.colorSnackBarText)
            )
            return false
        }
        return true
    }
}
