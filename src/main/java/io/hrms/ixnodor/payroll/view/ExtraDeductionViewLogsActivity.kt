/*
 * Shows one deduction's details and all of its logs, taken from the "extraDeductionDetails" extra.
 * Unlike the timeline screen, no log is filtered out and there is no empty state.
 */
package io.hrms.ixnodor.payroll.view

import app.adapter5.ExtraDeductionAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListFooterBinding
import payroll2.ExtraDeductionLogDetailsData
import payroll2.ExtraDeductionLogs

class ExtraDeductionViewLogsActivity : AppCompatActivity() {

	private lateinit var binding: ListFooterBinding

	private lateinit var arrayListOfLogs: ArrayList<ExtraDeductionLogs>

	private lateinit var extraDeductionDetailsModel: ExtraDeductionLogDetailsData
	private lateinit var adapterExtraDeduction: ExtraDeductionAdapter

	override fun onSupportNavigateUp(): Boolean {
		onBackPressed()
		return true
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ListFooterBinding.inflate(layoutInflater)
		setContentView(binding.root)

		supportActionBar!!.setDisplayHomeAsUpEnabled(true)

		arrayListOfLogs = ArrayList()

		// The extra's type is inferred from the field, and a missing extra throws at !!.
		extraDeductionDetailsModel = intent.getParcelableExtra("extraDeductionDetails")!!
		// Setting item lets the layout's data binding display the deduction details.
		binding.item = extraDeductionDetailsModel.extraDeductionDetails

		// Null logs throw here, while an empty list just leaves the RecyclerView blank.
		arrayListOfLogs.addAll(extraDeductionDetailsModel.extraDeductionLogs!!)

		adapterExtraDeduction = ExtraDeductionAdapter(arrayListOfLogs)
		val layoutManager = LinearLayoutManager(this)
		binding.list.layoutManager = layoutManager
		binding.list.adapter = adapterExtraDeduction
	}
}
