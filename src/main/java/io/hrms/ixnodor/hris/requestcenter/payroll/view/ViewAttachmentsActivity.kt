/*
 * Shows a list of attachment paths passed in the intent as a three-column grid, and lets the user
 * preview, download or remove them. The AttachmentAdapter reports each tap through onSubmit. With
 * the remove flag set, a confirm dialog leads to removeAttachment. Otherwise an image type opens a
 * preview fragment and any other type goes to DownloadManager, behind a storage-permission check
 * on older Android versions. pendingImagePath keeps the tapped path so onRequestPermissionsResult
 * can finish a download after the permission prompt. finishWithResult returns the current list and
 * a removed flag to the caller, either on back navigation or once the last attachment is gone.
 */
package io.hrms.ixnodor.hris.requestcenter.payroll.view

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import adapter2.AttachmentAdapter
import adapter2.OnTextSubmitListener
import app.binding.ActivityAttachmentsBinding
import app.text.AppUtils
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.applyleave.view.ImagePreviewFragment

class ViewAttachmentsActivity : AppCompatActivity(), OnTextSubmitListener {

    private lateinit var binding: ActivityAttachmentsBinding
    private lateinit var attachmentAdapter: AttachmentAdapter
    private lateinit var arrayListOfAttachment: ArrayList<String>
    /**
     * The request code shared by the permission request and its result check.
     */
    private val permissionRequestCode = 2
    /**
     * Set by onSubmit before any permission prompt, so the download can resume with the same path
     * once permission is granted.
     */
    private var pendingImagePath: String = ""
    private var removeMode = false
    /**
     * Becomes true after the first removal and is reported to the caller as isRemoveSuccess.
     */
    private var fileRemoved = false

    // Function to check storage permissions
    private fun checkStoragePermission(i: Int): Boolean {
        // Only the write permission is checked, and only below Android 10, but both are requested.
        // A false return means a request is in flight, and the download continues in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), i
            )
            return false
        }
        return true
    }

    // Function to display the remove dialog
    private fun showRemoveDialog(s: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to Remove?")
        builder.setPositiveButton("Yes") { _, _ -> removeAttachment(s) }
        builder.setNegativeButton("No") { _, _ -> /* Dialog dismissed */ }

        val alertDialog = builder.create()
        alertDialog.setOnShowListener { styleDialogButtons(alertDialog) }
        alertDialog.show()
    }

    // Function to remove the attachment
    private fun removeAttachment(s: String) {
        // Removes the first entry equal to s. The adapter was built on this same list object, so
        // the notify call below refreshes it.
        arrayListOfAttachment.remove(s)
        fileRemoved = true
        // Removing the last attachment closes the activity right away, returning the now empty
        // list.
        if (arrayListOfAttachment.isEmpty()) {
            finishWithResult()
        }
        attachmentAdapter.notifyDataSetChanged()
        AppUtils.showToast(this, "File Removed", Toast.LENGTH_SHORT)
    }

    // Function to style the dialog buttons
    private fun styleDialogButtons(alertDialog: AlertDialog) {
        val textColor = ContextCompat.getColor(this, R.color.dark)
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(textColor)
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(textColor)
    }

    // Function to initiate the download of the attachment
    private fun downloadAttachment(s: String) {
        // The full URL is AppConfig.authKey with the attachment path appended to it.
        val url = AppConfig.authKey + s
        Log.d("url", Uri.parse(url).toString())

        val request = DownloadManager.Request(Uri.parse(url))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setTitle(s)
        request.setDescription("The file is downloading...")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The path string also serves as the file name in the public Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, s)

        // Takes the text after the last dot, so "a.b.pdf" gives "pdf". A path without a dot
        // gives an empty format.
        val documentformat = s.substringAfterLast('.', "")
        Log.d("documentformat", documentformat)
        // The MIME type is looked up from the extension, so a path without a dot passes an empty
        // string to getMimeType.
        request.setMimeType(AppUtils.getMimeType(documentformat))

        (getSystemService(DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)

    }

    override fun onSubmit(imagePath: String, isRemove: Boolean) {
        // Stored on every tap, including removals, so it always holds the most recently tapped
        // path.
        pendingImagePath = imagePath
        if (isRemove) {
            showRemoveDialog(imagePath)
        } else {
            val fileType = imagePath.substringAfterLast('.', "")
            // Type code 1 from AppUtils selects an in-app preview; every other code leads to a
            // download.
            if (AppUtils.getDocumentTypeCode(fileType) == 1) {
                val newInstance = ImagePreviewFragment.newInstance(imagePath, true)
                newInstance.show(supportFragmentManager, "Hello")
            } else {
                // A false result means a permission prompt is showing, and the download is resumed
                // from onRequestPermissionsResult.
                if (checkStoragePermission(permissionRequestCode)) {
                    downloadAttachment(imagePath)
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed() // Go back to the previous activity
        return true
    }

    override fun onBackPressed() {
        // Sets the result intent before the default back handling runs, so the caller receives the
        // current list and flag.
        finishWithResult()
        super.onBackPressed()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityAttachmentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)

        arrayListOfAttachment = ArrayList<String>()
        // The cast fails if the intent has no "attachment" extra, so the launching screen must
        // always supply it.
        arrayListOfAttachment = intent.getStringArrayListExtra("attachment") as ArrayList<String>
        // Falls back to false, meaning view and download only, when the extra is missing.
        removeMode = intent.getBooleanExtra("isRemoveAttachment", removeMode)

        // The adapter gets this activity as its OnTextSubmitListener, which routes taps into
        // onSubmit.
        attachmentAdapter = AttachmentAdapter(arrayListOfAttachment, this, removeMode)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = attachmentAdapter // Set the adapter
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // Looks up the write permission's position instead of assuming its index, and
            // getOrNull handles an empty result array from a cancelled prompt.
            val writeIndex = permissions.indexOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (writeIndex >= 0 && grantResults.getOrNull(writeIndex) == PackageManager.PERMISSION_GRANTED) {
                downloadAttachment(pendingImagePath)
            } else {
                AppUtils.showToast(this, "Permmision Denied!!", Toast.LENGTH_LONG)
            }
        }
    }

    /**
     * Always reports RESULT_OK, even when nothing was removed, so callers must check
     * isRemoveSuccess to tell the cases apart.
     */
    fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("isRemoveSuccess", fileRemoved)
        intent.putExtra("attachment", arrayListOfAttachment)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
