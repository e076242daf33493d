/*
 * Lists the upload entries passed in through the launching intent, reports how many failed, then
 * returns to the caller. onCreate copies the "list" extra into uploadingFiles, binds that list to
 * IconListAdapter, counts the uploaded entries and writes the failure text. The action button, the
 * back press and the up arrow each end through finishWithResult.
 */
package io.hrms.ixnodor.hrdrive.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ButtonListBinding2
import app.ui.lists.IconListAdapter
import model.IconEntry

class UploadedFilesActivity : AppCompatActivity() {

    private lateinit var binding: ButtonListBinding2
    private lateinit var adapter: IconListAdapter

    /**
     * Filled once in onCreate from the "list" extra, which must be present for the !! to succeed.
     * The adapter reads this same list.
     */
    private val uploadingFiles = ArrayList<IconEntry>()
    private var uploadedCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ButtonListBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        uploadingFiles.clear()
        uploadingFiles.addAll(intent.getParcelableArrayListExtra<IconEntry>("list")!!
            .toList())

        adapter = IconListAdapter(this, uploadingFiles)

        val layoutManger = LinearLayoutManager(this)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = layoutManger
            adapter = this@UploadedFilesActivity.adapter
        }

        for (entry in uploadingFiles) {
            if (entry.isUploaded) uploadedCount++
        }

        // Failures are the total minus the uploaded count. For example, 5 entries with 3 marked
        // isUploaded gives "Failed to upload 2 files".
        binding.emptyText.text = "Failed to upload ${uploadingFiles.size - uploadedCount} files"

        setupListeners()
    }

    fun setupListeners() {
        binding.actionButton.setOnClickListener {
            onActionClicked()
        }
    }

    private fun onActionClicked () {
        finishWithResult()
    }

    /**
     * isUploadSuccess is set to true on every exit, whatever the upload counts were.
     */
    fun finishWithResult() {
        val returnIntent = Intent()
        returnIntent.putExtra("isUploadSuccess", true)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }


    override fun onBackPressed() {
        finishWithResult()
        super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
