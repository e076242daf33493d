/*
 * Shows one salary advance's details together with its complete, unfiltered log list. onCreate
 * reads the SalaryAdvanceDetailsData parcelable from the intent and binds advanceDetails to the
 * layout. It feeds every log entry to SalaryAdvLogAdapter in a vertical RecyclerView. The extra
 * container is revealed only for credit advances.
 */
package io.hrms.ixnodor.payroll.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.NoticeListBinding
import payroll2.AdvanceLog
import payroll2.SalaryAdvanceDetailsData
import app.adapter5.SalaryAdvLogAdapter

class SalaryAdvanceViewLogsActivity : AppCompatActivity() {

    private lateinit var salaryAdvanceDetails: SalaryAdvanceDetailsData
    private lateinit var logs: ArrayList<AdvanceLog>

    private lateinit var adapter: SalaryAdvLogAdapter

    private lateinit var binding: NoticeListBinding

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NoticeListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if the theme supplies no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        logs = ArrayList()

        // The version branch reads the same extra the typed or untyped way. The !! throws if it is
        // absent or not SalaryAdvanceDetailsData.
        salaryAdvanceDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("salaryAdvanceDetailsData", SalaryAdvanceDetailsData::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("salaryAdvanceDetailsData") as? SalaryAdvanceDetailsData
        }!!
        // bind advance details
        binding.viewModel = salaryAdvanceDetails.advanceDetails
        // to add logs to list
        logs.addAll(salaryAdvanceDetails.advanceLog!!)

        // The !! throws when advanceDetails is null. Visibility is only ever switched to VISIBLE
        // here, so non-credit advances keep whatever visibility the layout declares.
        if (salaryAdvanceDetails.advanceDetails!!.isCredit) {
            binding.container.visibility = View.VISIBLE
        }

        // Unlike the timeline screen, which drops status 1 and 4, every log entry is shown here.
        adapter = SalaryAdvLogAdapter(logs)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }
}
