/*
 * Lists the rejected FBP items that FBPDetailsActivity passes under "rejecteddata", using the same
 * item adapter but with status -1. Tapping an item's attachment control opens the read-only
 * attachment viewer with that item's document paths. All other taps are ignored, so nothing can be
 * selected or submitted here.
 */
package io.hrms.ixnodor.hris.requestcenter.payroll.view

import adapter2.FbpRequestAdapter
import adapter2.OnRequestItemListener
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityFbpRejectedRequestBinding
import app.submission.FbpSubmissionDetails as FBPSubmissionDetails

class FBPRejectedRequestActivity : AppCompatActivity(), OnRequestItemListener {

   private lateinit var binding: ActivityFbpRejectedRequestBinding
   private lateinit var adapter: FbpRequestAdapter
   private var rejectedItems = ArrayList<FBPSubmissionDetails>()
   private var attachmentPaths = ArrayList<String>()

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      binding = ActivityFbpRejectedRequestBinding.inflate(layoutInflater)
      setContentView(binding.getRoot())

      // API 33 and up use the typed getter and older versions the untyped one. A missing extra
      // yields null, and the cast then throws.
      rejectedItems = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
         intent.getParcelableArrayListExtra("rejecteddata", FBPSubmissionDetails::class.java)
      else intent.getParcelableArrayListExtra<FBPSubmissionDetails>("rejecteddata")) as ArrayList<FBPSubmissionDetails>

      supportActionBar!!.setDisplayHomeAsUpEnabled(true)

      val layoutManager = LinearLayoutManager(this)
      adapter = FbpRequestAdapter(rejectedItems, -1, this)
      binding.recyclerView.apply {
         this.layoutManager = layoutManager
         this.adapter = this@FBPRejectedRequestActivity.adapter
      }
   }

   override fun onSupportNavigateUp(): Boolean {
      onBackPressed()
      return true
   }

   /**
    * Only attachment taps do anything here, since this screen has no selection state.
    */
   override fun onRequestItemClick(data: FBPSubmissionDetails, openAttachments: Boolean) {
      if (openAttachments) openAttachmentList(data)
   }

   private fun openAttachmentList(data: FBPSubmissionDetails) {
      attachmentPaths.clear()

      // A null submissionDocs is treated as empty, as on the details screen.
      data.submissionDocs?.forEach { attachment -> attachmentPaths.add(attachment.submissionPath!!) }

      // Replacing intent is harmless because rejectedItems was read from the original in onCreate.
      intent = Intent(this, ViewAttachmentsActivity::class.java)
      intent.putStringArrayListExtra("attachment", attachmentPaths)
      intent.putExtra("isRemoveAttachment", false)
      startActivity(intent)
   }
}
