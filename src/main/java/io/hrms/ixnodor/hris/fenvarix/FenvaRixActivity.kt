/*
 * Shows the recipients of one request, identified by four ids that the launching intent supplies.
 * onCreate binds the layout, gives the adapter the shared recipients list and then calls
 * loadRecipients. loadRecipients observes the view model's result for those ids. LOADING shows a
 * blocking progress dialog, SUCCESS appends recipients and refreshes the adapter, and ERROR passes
 * the response's error to handleResponseError, which toasts the message and logs out on error
 * number "15". The adapter must exist before loadRecipients runs, because the SUCCESS branch
 * notifies it.
 */
package io.hrms.ixnodor.hris.fenvarix

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.approval2.SessionManager
import app.binding.ListScreenBinding
import app.enums.RequestStatus
import app.text.AppUtils
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import payroll2.ApiError
import fenvarix.RecipientAdapter
import fenvarix.FenvaRixDataModel as RecipientData
import fenvarix.FenvaRixRequestParser
import fenvarix.FenvaRixViewModel

class FenvaRixActivity : AppCompatActivity() {
    private val viewModel: FenvaRixViewModel by lazy {
        ViewModelProvider(this).get(FenvaRixViewModel::class.java)
    }

    private lateinit var binding: ListScreenBinding

    private var progressDialog: MaterialDialog? = null

    private lateinit var doLogout: SessionManager

    private lateinit var adapter: RecipientAdapter

    /**
     * Each id stays -1 unless the intent carries the matching extra, and createRequestQuery sends
     * the ids exactly as stored.
     */
    private var requestId = -1
    private var requestModuleId = -1
    private var subRequestTypeId = -1
    private var requestTypeId = -1

    /**
     * The adapter receives this same list instance, so adding to it and then notifying the adapter
     * updates the screen without a new adapter.
     */
    private var recipients = arrayListOf<RecipientData>()

    private fun hideProgress() {
        progressDialog?.dismiss()
    }

    private fun displayProgress() {
        // cancelable(false) keeps the user from dismissing the dialog, so only hideProgress closes
        // it.
        progressDialog = MaterialDialog.Builder(this)
            .title(R.string.please_wait_title)
            .content(R.string.please_wait_content)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    private fun createRequestQuery(): FenvaRixRequestParser {
        return FenvaRixRequestParser(
            requestId = requestId,
            requestModuleId = requestModuleId,
            requestTypeId = requestTypeId,
            subRequestTypeId = subRequestTypeId
        )
    }

    private fun loadRecipients() {
        viewModel.fenvaRix(createRequestQuery()).observe(this) {
            when (it.status) {
                RequestStatus.ERROR -> {
                    hideProgress()
                    // The error is handled only when the response carries data, and that data is
                    // expected to hold a non-null error.
                    it.data?.let { r ->
                        hideProgress()
                        handleResponseError(r.error!!)
                    }
                }
                RequestStatus.LOADING -> displayProgress()
                RequestStatus.SUCCESS -> {
                    // If the data or its recipients are null, the list is left unchanged, but the
                    // dialog is still hidden.
                    it.data?.recipients?.let { r ->
                        recipients.addAll(r)
                        adapter.notifyDataSetChanged()
                    }
                    hideProgress()
                }
            }
        }
    }

    private fun handleResponseError(error: ApiError) {
        val msg = error.message!!
        AppUtils.showToast(this, msg, Toast.LENGTH_SHORT)
        // error number "15" ends the session
        if ("15" == error.number) doLogout.logoutAndRedirect()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doLogout = SessionManager(this)
        requestId = intent.getIntExtra("requestId", -1)
        requestTypeId = intent.getIntExtra("requestTypeId", -1)
        subRequestTypeId = intent.getIntExtra("subrequesttypeid", -1)
        requestModuleId = intent.getIntExtra("requestmoduleid", -1)
        // The adapter is created here rather than at field init because it is lateinit and needs
        // the activity, and it must be ready before loadRecipients is called below.
        adapter = RecipientAdapter(this,recipients)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        loadRecipients()
    }
}
