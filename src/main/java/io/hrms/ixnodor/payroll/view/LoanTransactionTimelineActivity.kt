/*
 * Shows a loan's transaction timeline from a LoanLogsDetails passed in the intent under
 * "loadLogsDetails". The loan details are bound to the layout, and the logs without status ids 1
 * and 4 feed a vertical list.
 */
package io.hrms.ixnodor.payroll.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter5.LoanTransTimelineAdapter
import app.binding.DataListBinding
import payroll2.LoanLogs
import payroll2.LoanLogsDetails

class LoanTransactionTimelineActivity : AppCompatActivity() {
    private lateinit var arrayListOfLogs: ArrayList<LoanLogs>
    private lateinit var loanLogsDetails: LoanLogsDetails
    private lateinit var adapter: LoanTransTimelineAdapter
    private lateinit var binding: DataListBinding

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding = DataListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        arrayListOfLogs = arrayListOf()
        // API 33 and later use the typed getParcelableExtra, and older versions cast the untyped
        // extra. A missing or wrong-typed extra ends in the !! throwing.
        loanLogsDetails = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("loadLogsDetails", LoanLogsDetails::class.java)
        else
            intent.getParcelableExtra<Parcelable>("loadLogsDetails") as? LoanLogsDetails)!!

        binding.data = loanLogsDetails.loanDetails
        // loanLogs must be non-null. Statuses [1, 2, 3, 4] give a list of [2, 3].
        arrayListOfLogs.addAll(loanLogsDetails.loanLogs!!.filter { it.statusId != 1 && it.statusId != 4 })
        adapter = LoanTransTimelineAdapter(arrayListOfLogs)
        val manager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
    }
}
