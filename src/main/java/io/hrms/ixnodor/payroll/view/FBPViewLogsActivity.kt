/*
 * Lists the log entries for one declared value, whose id arrives as the "displayValue" intent
 * extra, and opens an entry's attachments in ViewAttachmentsActivity when tapped. onCreate wires
 * the RecyclerView to FbpViewLogsAdapter over the shared logs list and starts loadLogs. loadLogs
 * either fills that list or switches to the empty state, and errors go to showError. The activity
 * is the adapter's click listener, so onItemClick receives the tapped DeclaredValueLog.
 */
package io.hrms.ixnodor.payroll.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter5.FbpViewLogsAdapter
import app.adapter5.ReviewItemAdapter
import app.approval2.SessionManager
import com.google.android.material.snackbar.Snackbar
import app.text.AppUtils
import app.binding.EmptyStateBinding2
import app.binding.SectionHeaderBinding
import app.enums.RequestStatus
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.payroll.view.ViewAttachmentsActivity
import com.afollestad.materialdialogs.MaterialDialog
import payroll2.ApiError
import payroll2.DeclaredValueLog
import payroll2.ViewLogsResult2
import payroll.viewmodel.FlexibleBenefitViewModel

class FBPViewLogsActivity : AppCompatActivity(), ReviewItemAdapter.ItemClickListener {

    private lateinit var binding: SectionHeaderBinding
    private lateinit var emptyBinding: EmptyStateBinding2
    private var loadingDialog: MaterialDialog? = null
    private val viewModel: FlexibleBenefitViewModel by lazy {
        ViewModelProvider(this).get(FlexibleBenefitViewModel::class.java)
    }
    private lateinit var logoutHelper: SessionManager
    /**
     * Set to -1 when the extra is missing, and passed unchanged to getFBPLogs as the declared
     * value id.
     */
    private var displayValue = -1
    private lateinit var logsAdapter: FbpViewLogsAdapter
    /**
     * The adapter holds this same list, so entries are added here and then announced with
     * notifyDataSetChanged.
     */
    private val logs: ArrayList<ViewLogsResult2> = arrayListOf()
    private val attachmentNames = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SectionHeaderBinding.inflate(layoutInflater)
        // The empty-state layout is attached inside the root, so the root must be a ViewGroup and
        // both views live in one hierarchy.
        emptyBinding = EmptyStateBinding2.inflate(layoutInflater, binding.root as ViewGroup, true)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        logoutHelper = SessionManager(this)
        displayValue = intent.getIntExtra("displayValue", -1)

        logsAdapter = FbpViewLogsAdapter(logs, this)
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = logsAdapter

        loadLogs(displayValue)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Hides the list and shows only the no-record image, with the description hidden and the title
     * left untouched.
     */
    private fun showEmptyState() {
        binding.recyclerView.visibility = View.GONE
        emptyBinding.apply {
            image.setImageDrawable(
                ContextCompat.getDrawable(
                    this@FBPViewLogsActivity, R.drawable.ic_no_record
                )
            )
            container.visibility = View.VISIBLE
            description.visibility = View.GONE
        }
    }

    private fun loadLogs(declaredValueId: Int) {
        viewModel.getFBPLogs(declaredValueId).observe(this) { result ->
            when (result.status) {
                RequestStatus.LOADING -> showLoading()
                RequestStatus.SUCCESS -> {
                    dismissLoading()
                    val response = result.data!!
                    if (response.result.isEmpty()) showEmptyState()
                    else {
                        // Only the first entry's log is checked. If it is null, the whole result
                        // is treated as empty; otherwise every entry is appended, including any
                        // with a null log.
                        if (response.result[0].getLog() != null) {
                            logs.addAll(response.result)
                            logsAdapter.notifyDataSetChanged()
                        } else showEmptyState()
                    }
                }
                RequestStatus.ERROR -> {
                    dismissLoading()
                    showError(result.data!!.error)
                }
            }
        }
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    private fun showLoading() {
        loadingDialog =
            MaterialDialog.Builder(this)
                .title(R.string.please_wait)
                .content(R.string.fetching_data)
                .cancelable(false)
                .progress(true, 0)
                .show()
    }

    /**
     * Shows the server message in an error-colored snackbar, so message must be non-null, and
     * error number "15" also triggers logoutAndRedirect.
     */
    private fun showError(error: ApiError) {
        AppUtils.showSnackbar(
            binding.container, error.message!!, Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.colorErrortext)
        )

        if (error.number == "15") {
            logoutHelper.logoutAndRedirect()
        }
    }

    override fun onItemClick(logsData: DeclaredValueLog) {
        // Cleared first so paths from a previously tapped entry are not sent again. dataPath must
        // be non-null, or the loop throws.
        attachmentNames.clear()
        for (i in 0 until logsData.dataPath!!.size) {
            attachmentNames.add(logsData.dataPath!![i].path)
        }

        // This assigns the activity's own intent property, replacing the launch intent;
        // displayValue was already read from it in onCreate.
        intent = Intent(this, ViewAttachmentsActivity::class.java)
        intent.putStringArrayListExtra("attachment", attachmentNames)
        intent.putExtra("isRemoveAttachment", false)
        startActivity(intent)
    }
}
