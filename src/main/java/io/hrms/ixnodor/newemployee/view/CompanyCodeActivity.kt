/*
 * Turns a company code into the company's details through two presenter round trips. The submit
 * button validates the code and asks for the subdomain. The presenter hands the subdomain back
 * through onError, which stores it in FormState.comments and asks for the company details.
 * onJsonResult then copies those details into FormState and opens NewEmployeeActivity.
 * NewEmployeeActivity reads the shared FormState, so the fields are filled before it starts.
 */
package io.hrms.ixnodor.newemployee.view

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.presenter5.CompanyCodePresenter
import app.text.AppUtils
import callbacks.JsonResultListener
import com.afollestad.materialdialogs.MaterialDialog
import io.hrms.ixnodor.R
import org.json.JSONObject
import session.FormState

/**
 * Entry for someone joining a company that uses the app (first onboarding card of LoginActivity):
 * the company code gives the company's subdomain, the subdomain its details, which go into
 * FormState before NewEmployeeActivity creates the profile.
 */
class CompanyCodeActivity : AppCompatActivity(), JsonResultListener {
    /**
     * Set in onCreate before any click can start a request, so the callbacks below can rely on it.
     */
    private lateinit var presenter: CompanyCodePresenter
    private var materialDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_code)
        presenter = CompanyCodePresenter(this)
        val codeInput = findViewById<EditText>(R.id.companyCodeInput)
        findViewById<Button>(R.id.companyCodeSubmit).setOnClickListener {
            val companyCode = codeInput.text.toString()
            // Only a code the presenter accepts starts the subdomain lookup.
            if (presenter.validateCompanyCode(companyCode)) {
                presenter.fetchSubdomain(companyCode)
            }
        }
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

    /** fetchSubdomain hands the subdomain it found through here; the company details follow. */
    override fun onError(message: String?) {
        // The subdomain is kept in FormState.comments and read back from there as the argument of
        // the details request.
        FormState.comments = message.toString()
        presenter.fetchCompanyDetails(FormState.comments)
    }

    override fun onJsonResult(json: JSONObject) {
        // The values go into FormState fields whose names differ from the keys: subscriptionname
        // into details, accountid into approver, subscriptionid into code, countrytimezoneid into
        // priority and dateformat into title. getString throws JSONException when a key is absent,
        // and that happens before NewEmployeeActivity starts.
        FormState.details = json.getString("subscriptionname")
        FormState.approver = json.getString("accountid")
        FormState.code = json.getString("subscriptionid")
        FormState.priority = json.getString("countrytimezoneid")
        FormState.title = json.getString("dateformat")
        startActivity(Intent(baseContext, NewEmployeeActivity::class.java))
    }

    override fun onSubmitted(task: String?, message: String?) {
        AppUtils.showToast(this, task.toString(), Toast.LENGTH_LONG)
    }

    override fun onMessage(message: String?) {
        AppUtils.showToast(this, message.toString(), Toast.LENGTH_LONG)
    }
}
