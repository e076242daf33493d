/*
 * Lists the log entries of one declaration or submission for a payroll cycle duration. onCreate
 * reads isDeclaration and payrollCycleDurationID from the intent and binds DeclSubmAdapter to the
 * logs list. It then fetches with category 1 for a declaration or 2 otherwise. Results are
 * appended to that list and the adapter is notified; an empty result, or a null log in the first
 * entry, shows the empty state instead. Tapping an entry gathers its attachment paths and opens
 * ViewAttachmentsActivity with them.
 */
package io.hrms.ixnodor.payroll.view

import com.google.android.material.snackbar.Snackbar
import app.adapter5.DeclSubmAdapter
import app.adapter5.ReviewItemAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval2.SessionManager
import databinding.ViewLogsBinding
import app.enums.RequestStatus
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.payroll.view.ViewAttachmentsActivity
import com.afollestad.materialdialogs.MaterialDialog
import payroll2.ApiError
import payroll2.DeclaredValueLog
import payroll2.ViewLogsResult
import app.text.AppUtils
import payroll.viewmodel.ITDeclarationViewModel

/**
 * @ITDeclSubmViewLogsActivity
 * Description: Activity to display to information regarding logs for the
 * declaration or submission
 */
class ITDeclSubmViewLogsActivity : AppCompatActivity(), ReviewItemAdapter.ItemClickListener{

    private lateinit var binding: ViewLogsBinding
    /**
     * Must be set in onCreate before fetchLogs, because the SUCCESS branch calls
     * notifyDataSetChanged on it.
     */
    private lateinit var adapter : DeclSubmAdapter
    /**
     * Created in onCreate; showError uses it to log out when the session error code arrives.
     */
    private lateinit var doLogout : SessionManager
    private val logsViewModel : ITDeclarationViewModel by lazy { ViewModelProvider(this).get(
        ITDeclarationViewModel::class.java) }
    /**
     * The same list instance the adapter reads, so rows are added to it in place and never
     * replaced.
     */
    private var logs = ArrayList<ViewLogsResult>()
    /**
     * Reused for every tap and cleared first, so paths from an earlier entry never carry over.
     */
    private val attachments = ArrayList<String>()
    private var isDeclaration = false
    /**
     * Only a fallback for the intent extra; onCreate passes the read value straight to fetchLogs.
     */
    private var payrollCycleDurationId = -1
    private var progressDialog : MaterialDialog? = null

    private fun dismissProgress() {
        progressDialog?.dismiss()
    }

    /**
     * Non-cancelable, indeterminate dialog; each call replaces the stored reference.
     */
    private fun showProgress() {
        progressDialog = MaterialDialog.Builder(this)
            .title(R.string.loading)
            .content(R.string.progress_message)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Hides the list and shows the empty-state panel with its icon and no action button.
     */
    private fun showEmptyState() {
        binding.recyclerView.visibility = View.GONE
        binding.emptyState.emptyStateIcon.setImageDrawable(ContextCompat.getDrawable(
            this, R.drawable.ic_no_details))
        binding.emptyState.emptyStateView.visibility = View.VISIBLE
        binding.emptyState.emptyStateAction.visibility = View.GONE
    }

// ----------------------------------------------------------------------------------
//                         fetch data for the logs
// ----------------------------------------------------------------------------------

    private fun fetchLogs(category: Int, payrollCycleDurationID: Int) {
        logsViewModel.getDeclAndSubLogs(category, payrollCycleDurationID).observe(this) {
            when(it.status) {
                RequestStatus.LOADING -> {
                    showProgress()
                }
                RequestStatus.SUCCESS -> {
                    dismissProgress()
                    if (it.data!!.result.isEmpty()) {
                        showEmptyState()
                    } else {
                        // Only the first entry's log decides: if it is null, the whole result
                        // shows the empty state, even when later entries have logs.
                        if(it.data.result[0].log != null) {
                            // addAll appends, so rows from another SUCCESS would follow the
                            // existing ones.
                            logs.addAll(it.data.result)
                            adapter.notifyDataSetChanged()
                        } else showEmptyState()
                    }
                } RequestStatus.ERROR -> {
                    dismissProgress()
                    // On error only the snackbar appears; the list and empty state keep whatever
                    // they showed.
                    showError(it.data!!.error)
                } else -> {}
            }
        }
    }

    private fun showError(error: ApiError) {
         AppUtils.showSnackbar(
            binding.viewLogsContainer, error.message!!, Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.color_red_500))
        // Error code "15" means the session is no longer valid
        if(error.number == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    override fun onItemClick(logsData: DeclaredValueLog) {
        attachments.clear()
        // The tapped entry must carry a non-null dataPath; each element's path becomes one
        // attachment.
        for(data in logsData.dataPath!!) attachments.add(data.path)
        intent = Intent(this, ViewAttachmentsActivity::class.java)
        intent.putStringArrayListExtra("attachment", attachments)
        // The viewer receives isRemoveAttachment as false along with the path list.
        intent.putExtra("isRemoveAttachment", false)
        startActivity(intent)
        // Applies the enter and exit animations to this transition.
        overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewLogsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        doLogout = SessionManager(this)

        // A missing extra leaves isDeclaration false, which selects category 2.
        isDeclaration = intent.getBooleanExtra("isDeclaration", isDeclaration)
        val durationId = intent.getIntExtra("payrollCycleDurationID", payrollCycleDurationId)

        // The adapter receives isDeclaration as well, and this activity as its item click
        // listener.
        adapter = DeclSubmAdapter(logs, this, isDeclaration)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Example: isDeclaration true with duration 12 fetches category 1 for 12; a missing
        // duration extra sends -1.
        fetchLogs(if (isDeclaration) 1 else 2, durationId)
    }

}
