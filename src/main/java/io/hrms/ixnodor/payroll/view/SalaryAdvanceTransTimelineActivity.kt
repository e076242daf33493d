/*
 * Shows one salary advance's details together with a filtered list of its log entries. onCreate
 * inflates the binding and reads the SalaryAdvanceDetailsData parcelable from the intent. It binds
 * advanceDetails to the layout and passes the remaining logs to SalaryAdvTransAdapter in a
 * vertical RecyclerView. The up arrow behaves like the back button.
 */
package io.hrms.ixnodor.payroll.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MeterBindingBase as MeterBaseBinding
import payroll2.AdvanceLog
import payroll2.SalaryAdvanceDetailsData
import app.adapter5.SalaryAdvTransAdapter

class SalaryAdvanceTransTimelineActivity : AppCompatActivity() {

    private lateinit var salaryAdvanceDetails: SalaryAdvanceDetailsData
    /**
     * Filled once in onCreate before the adapter is built, so no notify call is needed afterwards.
     */
    private lateinit var logs: ArrayList<AdvanceLog>

    private lateinit var adapter: SalaryAdvTransAdapter

    private lateinit var binding: MeterBaseBinding

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if the activity's theme supplies no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding = MeterBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        logs = ArrayList()

        // Android 13 (TIRAMISU) and later use the typed lookup. Older versions read an untyped
        // Parcelable and cast it with as?, which gives null on a wrong type. In both cases the
        // trailing !! throws when the extra is missing or of another type.
        salaryAdvanceDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("salaryAdvanceDetailsData", SalaryAdvanceDetailsData::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("salaryAdvanceDetailsData") as? SalaryAdvanceDetailsData
        }!!

        // bind advance details
        binding.viewModel = salaryAdvanceDetails.advanceDetails
        // add logs to list, skipping status 1 and 4
        logs.addAll(salaryAdvanceDetails.advanceLog!!.filter { it.statusId != 1 && it.statusId != 4 })

        // The adapter is created after logs has been filled.
        adapter = SalaryAdvTransAdapter(logs)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }
}
