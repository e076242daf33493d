package io.hrms.ixnodor.hris.requestcenter.expense.claim.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerContainerBinding
import app.workflow.AttachmentAdapter
import expense.claim.ExpenseDetail
import io.hrms.ixnodor.track.applyleave.view.ImagePreviewFragment

/**
 * Read-only list of the rejected line items of an expense claim ("rejecteddetails"), with their
 * fields and attachments; no selection. Opened from LanteRixRequestActivity.
 */
class LanteRixRejectedReqActivity : AppCompatActivity() {

    private lateinit var binding: RecyclerContainerBinding
    private lateinit var adapter: AttachmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val rejectedDetails = intent.getSerializableExtra("rejecteddetails") as? ArrayList<ExpenseDetail> ?: ArrayList()
        // Type -1 is no claim list of type 1, so the rows show no checkboxes.
        adapter = AttachmentAdapter(this, rejectedDetails, -1)
        adapter.listener = object : AttachmentAdapter.AttachmentListener {
            override fun onSelectionChanged(data: ExpenseDetail, size: Int) {}

            override fun onAttachmentClicked(url: String) {
                ImagePreviewFragment.newInstance(url, true).show(supportFragmentManager, "Attachment")
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
