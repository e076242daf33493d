/*
 * Shows a list of rejected submissions, received in the launching intent under "rejecteddata", in
 * a vertical RecyclerView through SectionedAdapter, with this activity as the adapter's action
 * listener. When the adapter reports an action with a true flag, the item's document paths are
 * collected and sent to ViewAttachmentsActivity. onCreate has to fill the list before the adapter
 * exists.
 */
package io.hrms.ixnodor.hris.requestcenter.payroll.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter2.SectionedAdapter
import binding.RecyclerListBinding
import app.submission.SubmissionDetails

class ITSubmissionRejectedRequestActivity : AppCompatActivity(), SectionedAdapter.OnSectionItemActionListener {

    /**
     * Replaced in onCreate by the list from the intent, and that same list is handed to the
     * adapter.
     */
    private var submissionDetails: ArrayList<SubmissionDetails> = arrayListOf()
    /**
     * Reused buffer, cleared before each launch so only the chosen item's paths are sent.
     */
    private val attachmentNames = arrayListOf<String>()
    private lateinit var adapter: SectionedAdapter
    private lateinit var binding: RecyclerListBinding

    // Opens attachment viewer activity with attachment details
    private fun openAttachments(details: SubmissionDetails) {
        attachmentNames.clear()
        // A missing document list counts as empty. Throws if any document lacks a path.
        for (i in details.submissionDocs.orEmpty()) {
            attachmentNames.add(i.submissionPath!!)
        }
        // Overwrites the activity's own intent property; onCreate has already read its extras.
        intent = Intent(this, ViewAttachmentsActivity::class.java)
        intent.putStringArrayListExtra("attachment", attachmentNames)
        intent.putExtra("isRemoveAttachment", false)
        startActivity(intent)
    }

    /**
     * Up navigation goes through back handling; returning true marks it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    // Handles item action - triggers attachment opening if selected
    override fun onItemAction(details: SubmissionDetails, b: Boolean) {
        // A false flag does nothing.
        if (b) {
            openAttachments(details)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RecyclerListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Retrieve submission data from intent - generic method for Android API compatibility
        submissionDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both branches throw if the extra is missing; API 33 and later use the typed
            // overload.
            intent.getParcelableArrayListExtra("rejecteddata", SubmissionDetails::class.java)!!
        } else {
            intent.getParcelableArrayListExtra<SubmissionDetails>("rejecteddata")!!
        }
        // Throws if the activity has no action bar.
        supportActionBar.apply { this!!.setDisplayHomeAsUpEnabled(true) }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        adapter = SectionedAdapter(submissionDetails, this, -1)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

}
