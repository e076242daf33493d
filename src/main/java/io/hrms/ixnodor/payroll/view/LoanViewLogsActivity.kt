/*
 * Shows every log entry of a loan from a LoanLogsDetails in the intent extra "loadLogsDetails". It
 * binds the loan details to the layout and reveals an extra container for credit loans.
 */
package io.hrms.ixnodor.payroll.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter5.LoanViewLogsAdapter
import app.binding.ITSubmissionRequestBinding
import payroll2.LoanLogs
import payroll2.LoanLogsDetails

class LoanViewLogsActivity : AppCompatActivity() {
    private lateinit var arrayListOfLogs: ArrayList<LoanLogs>
    private lateinit var loanLogsDetails: LoanLogsDetails
    private lateinit var adapter: LoanViewLogsAdapter
    private lateinit var binding: ITSubmissionRequestBinding

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding = ITSubmissionRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        arrayListOfLogs = arrayListOf()
        // Uses the same extra key and API 33 branch as the timeline screen; a missing or
        // wrong-typed extra makes the !! throw.
        loanLogsDetails = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("loadLogsDetails", LoanLogsDetails::class.java)
        else
            intent.getParcelableExtra<Parcelable>("loadLogsDetails") as? LoanLogsDetails)!!

        binding.viewModel = loanLogsDetails.loanDetails

        // loanDetails must be non-null. For non-credit loans the container keeps the visibility
        // set in the layout.
        if (loanLogsDetails.loanDetails!!.isCredit) {
            binding.container.visibility = View.VISIBLE
        }

        // Unlike the timeline screen, no status is filtered out here, so all logs are listed;
        // loanLogs must be non-null.
        arrayListOfLogs.addAll(loanLogsDetails.loanLogs!!)
        adapter = LoanViewLogsAdapter(arrayListOfLogs)
        val manager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
    }
}
