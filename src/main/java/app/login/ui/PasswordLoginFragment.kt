/*
 * Email-and-password login screen. The login button runs validateInput and, only if it passes,
 * performLogin, which shows a progress dialog and posts the credentials through
 * HrmsApiService.login. A successful reply's first result entry supplies the token and ids, which
 * are written to SessionPreferences and mirrored into the shared FormState object, whose source
 * field LoginRepository sends with its requests; no navigation follows here. Every failure path
 * dismisses the dialog and shows a red snackbar on loginContainer. Other taps hide the keyboard or
 * open the forgot-password and sign-up screens.
 */
package app.login.ui

import com.google.android.material.snackbar.Snackbar
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.storage.SessionPreferences
import app.text.AppUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import io.hrms.ixnodor.forgotpassword.ForgotPasswordActivity
import io.hrms.ixnodor.signup.SignUpActivity
import com.afollestad.materialdialogs.MaterialDialog
import network.ApiClient
import network.HrmsApiService
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import session.FormState

class PasswordLoginFragment : Fragment() {

    /**
     * Created fresh in each performLogin call and dismissed by whichever callback path runs.
     */
    private lateinit var progressDialog: MaterialDialog

    private lateinit var prefs: SessionPreferences
    private lateinit var emailInput: TextInputEditText
    private lateinit var passwordInput: TextInputEditText
    private lateinit var forgotPasswordView: MaterialButton
    private lateinit var loginButton: MaterialButton
    private lateinit var signUpView: TextView
    private lateinit var loginContainer: ScrollView
    private lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        prefs = SessionPreferences(context!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        rootView = inflater.inflate(R.layout.fragment_password_login, container, false)

        // ================= Find Views =================

        emailInput = rootView.findViewById(R.id.input_email)
        passwordInput = rootView.findViewById(R.id.input_password)
        forgotPasswordView = rootView.findViewById(R.id.forgot_password_view)
        loginButton = rootView.findViewById(R.id.login_button)
        signUpView = rootView.findViewById(R.id.sign_up_view)
        loginContainer = rootView.findViewById(R.id.loginContainer)

        setupListeners()

        return rootView
    }

    private fun setupListeners() {

        // Tapping the scroll container itself hides the soft keyboard.
        loginContainer.setOnClickListener {
            dismissKeyboard()
        }

        forgotPasswordView.setOnClickListener {
            startActivity(Intent(context, ForgotPasswordActivity::class.java))
        }

        loginButton.setOnClickListener {

            // performLogin runs only after every check in validateInput passes.
            if (validateInput()) {
                performLogin()
            }
        }

        signUpView.setOnClickListener {
            startActivity(Intent(context, SignUpActivity::class.java))
        }
    }

    private fun dismissKeyboard() {
        loginContainer.hideKeyboard()
    }

    /**
     * Member extension, usable only inside this fragment; hides the keyboard for the window the
     * receiver view is attached to.
     */
    fun View.hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun buildLoginParams(): JsonObject {

        val params = JsonObject()
        params.addProperty("emailid", emailInput.text.toString())
        params.addProperty("password", passwordInput.text.toString())
        // browserdetail is sent as a fixed literal and logintype as 2 on every attempt.
        params.addProperty("browserdetail", "browserdetail")
        params.addProperty("logintype", "2")

        return params
    }

    private fun performLogin() {

        progressDialog = MaterialDialog.Builder(context!!)
            .title(R.string.pleaseWait)
            .content(R.string.retrieving)
            .progress(true, 0)
            .show()

        // A new service is created for each login attempt rather than kept in a field.
        val api = ApiClient.createService(HrmsApiService::class.java)

        api.login(
            AppConfig.contentTypeJson,
            AppConfig.imageApiKey,
            buildLoginParams()
        ).enqueue(object : Callback<ResponseBody> {

            // Dismisses before the context check so the dialog closes even when the fragment is
            // detached; a null message shows as the text null.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                progressDialog.dismiss()
                if (context == null) return

                AppUtils.showSnackbar(
                    loginContainer,
                    "" + t.message,
                    Snackbar.LENGTH_LONG,
                    ContextCompat.getColor(context!!, R.color.red)
                )
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {

                    if (response.isSuccessful) {

                        // Expects a JSON object whose result array's first element holds the login
                        // record; an empty array or a non-object entry throws into the catch
                        // below.
                        val res = JSONObject(response.body()!!.string())
                        val login = res.getJSONArray("result").get(0) as JSONObject

                        // Each getString throws on a missing key, leaving the setters before it
                        // applied; account type is fixed at 1 for this login.
                        prefs.setLoggedIn(true)
                        prefs.setAccessToken(login.getString("token"))
                        prefs.setAccountId(login.getString("accountid"))
                        prefs.setUserId(login.getString("userid"))
                        prefs.setRoleId(login.getString("roleid"))
                        prefs.setLastLogin(login.getString("lastloginattempt"))
                        prefs.setAccountType("1")

                        // Same fields under FormState's own names: accountid to approver, userid
                        // to label, token to source, roleid to dueDate, lastloginattempt to
                        // department.
                        val formState = FormState
                        formState.approver = login.getString("accountid")
                        formState.label = login.getString("userid")
                        formState.source = login.getString("token")
                        formState.dueDate = login.getString("roleid")
                        formState.department = login.getString("lastloginattempt")

                        // Dismissed only after all values are stored, so the dialog stays up
                        // through parsing.
                        progressDialog.dismiss()

                    } else {

                        progressDialog.dismiss()

                        // Error bodies are read as an error object with a message; a body that is
                        // not such JSON throws and the catch reports the parser's message.
                        val error = JSONObject(response.errorBody()!!.string())
                            .getJSONObject("error")

                        AppUtils.showSnackbar(
                            loginContainer,
                            "" + error.get("message"),
                            Snackbar.LENGTH_LONG,
                            ContextCompat.getColor(context!!, R.color.red)
                        )
                    }

                } catch (e: Exception) {

                    // Catches parse, key and null-body errors from both branches and shows the
                    // exception text instead.
                    progressDialog.dismiss()
                    if (context == null) return

                    AppUtils.showSnackbar(
                        loginContainer,
                        "" + e.message,
                        Snackbar.LENGTH_LONG,
                        ContextCompat.getColor(context!!, R.color.red)
                    )
                }
            }
        })
    }

    private fun validateInput(): Boolean {

        // Checks run in order: empty email, email format, empty password; the first failure shows
        // its snackbar and returns false.
        if (emailInput.text!!.trim().isEmpty()) {

            AppUtils.showSnackbar(
                loginContainer,
                "Please Enter Email-ID",
                Snackbar.LENGTH_LONG,
                ContextCompat.getColor(context!!, R.color.red)
            )
            return false
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(emailInput.text).matches()) {

            AppUtils.showSnackbar(
                loginContainer,
                "Please Enter Valid Email ID",
                Snackbar.LENGTH_SHORT,
                ContextCompat.getColor(context!!, R.color.red)
            )
            return false
        }

        if (passwordInput.text!!.trim().isEmpty()) {

            AppUtils.showSnackbar(
                loginContainer,
                "Please Enter Password",
                Snackbar.LENGTH_LONG,
                ContextCompat.getColor(context!!, R.color.red)
            )
            return false
        }

        return true
    }
}
