/*
 * Shows a timeline of one deduction's logs, read from the Parcelable extra
 * "extraDeductionDetails". The remaining logs fill a RecyclerView, or, if none remain, an
 * empty-state view replaces the list.
 */
package io.hrms.ixnodor.payroll.view

import app.adapter5.TransactionTimelineAdapter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ActivityTransTimelineBinding
import app.binding.EmptyStateBinding2
import io.hrms.ixnodor.R
import payroll2.ExtraDeductionLogDetailsData
import payroll2.ExtraDeductionLogs

class ExtraDeductionTransTimelineActivity : AppCompatActivity() {

	private lateinit var binding: ActivityTransTimelineBinding
	private lateinit var binding1: EmptyStateBinding2

	private lateinit var arrayListOfLogs: ArrayList<ExtraDeductionLogs>

	private lateinit var extraDeductionDetailsModel: ExtraDeductionLogDetailsData
	/**
	 * The adapter is assigned only when logs remain, so it stays uninitialized on the empty path.
	 */
	private lateinit var adapter: TransactionTimelineAdapter

	private fun showEmptyState() {
		binding.list.visibility = View.GONE

		binding1.imageView.setImageDrawable(
			ContextCompat.getDrawable(
				this,
				R.drawable.ic_checklist
			)
		)
		binding1.container.visibility = View.VISIBLE
		// Only the subtitle is hidden; the title is not set here.
		binding1.subtitleView.visibility = View.GONE
	}

	override fun onSupportNavigateUp(): Boolean {
		onBackPressed()
		return true
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityTransTimelineBinding.inflate(layoutInflater)
		binding1 = EmptyStateBinding2.inflate(layoutInflater, binding.root, true)
		setContentView(binding.root)

		// The !! throws if the activity's theme provides no action bar.
		supportActionBar!!.setDisplayHomeAsUpEnabled(true)

		arrayListOfLogs = ArrayList()

		// On API 33 and later the typed lookup is used. Older versions cast with as?, so a missing
		// or wrong-typed extra becomes null and throws at !!.
		extraDeductionDetailsModel =
			(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
				intent.getParcelableExtra("extraDeductionDetails", ExtraDeductionLogDetailsData::class.java)
			else
				intent.getParcelableExtra<Parcelable>("extraDeductionDetails") as? ExtraDeductionLogDetailsData)!!

		// Logs with status 1 are left out of the timeline
		arrayListOfLogs.addAll(
			extraDeductionDetailsModel.extraDeductionLogs!!
				.filter { it.statusId != 1 }
		)

		// An empty timeline shows the empty state instead of an empty list.
		if (arrayListOfLogs.isEmpty()) {
			showEmptyState()
		} else {
			adapter = TransactionTimelineAdapter(arrayListOfLogs)
			val layoutManager = LinearLayoutManager(this)
			binding.list.layoutManager = layoutManager
			binding.list.adapter = adapter
		}
	}
}
