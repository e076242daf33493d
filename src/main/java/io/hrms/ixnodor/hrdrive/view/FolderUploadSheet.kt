package io.hrms.ixnodor.hrdrive.view

import android.widget.Toast
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.presenter6.UploadCompletionListener
import app.text.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.hrms.ixnodor.R
import model.DriveItem
import java.io.File
import java.io.FileOutputStream

/**
 * Bottom sheet of a drive folder's "add" button: picks files from the device, copies the
 * accepted ones (supported type, at most 25 MB) to the cache and hands them to
 * ShowSelectedFileActivity, which checks their names and uploads them into the folder. A
 * successful upload is reported to the UploadCompletionListener and closes the sheet.
 */
class FolderUploadSheet : BottomSheetDialogFragment() {

    private var folderId = -1
    private var listener: UploadCompletionListener? = null
    private val filePathsList = ArrayList<String>()
    private val fileRequestCode = 2
    private val uploadRequestCode = 1
    private val maxFileSizeMb = 25

    fun setUploadCompletionListener(listener: UploadCompletionListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        folderId = requireArguments().getInt("folderid", -1)
        val view = inflater.inflate(R.layout.sheet_folder_upload, container, false)
        view.findViewById<TextView>(R.id.tv_upload_files).setOnClickListener { openFilePicker() }
        return view
    }

    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(Intent.createChooser(intent, "Select files"), fileRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == fileRequestCode) {
            filePathsList.clear()
            val uris = ArrayList<Uri>()
            val clipData = data.clipData
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) uris.add(clipData.getItemAt(i).uri)
            } else {
                data.data?.let { uris.add(it) }
            }
            for (uri in uris) addFile(uri)
            if (filePathsList.isNotEmpty()) {
                val intent = Intent(requireContext(), ShowSelectedFileActivity::class.java)
                intent.putExtra("explorerid", folderId)
                intent.putExtra("filepathlist", filePathsList)
                startActivityForResult(intent, uploadRequestCode)
            }
        } else if (requestCode == uploadRequestCode) {
            if (data.getBooleanExtra("isUploadSuccess", false)) {
                listener?.onUploadComplete()
                dismiss()
            }
        }
    }

    /** Copies one picked file into the cache when its type and size are accepted. */
    private fun addFile(uri: Uri) {
        val context = requireContext()
        if (uri.toString().contains("com.google.android.apps")) {
            AppUtils.showToast(context, "Google drive/photos files are not supported", Toast.LENGTH_LONG)
            return
        }
        var name = ""
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) name = cursor.getString(index) ?: ""
        }
        if (name.isEmpty()) name = uri.lastPathSegment ?: ""
        val file = File(context.cacheDir, File(name).name)
        // Keeps the copy directly inside the cache folder (a name such as ".." is refused).
        if (name.isEmpty() || file.canonicalFile.parentFile != context.cacheDir.canonicalFile) return
        if (AppUtils.getDocumentTypeCode(file.extension) == -1) {
            AppUtils.showToast(context, "File type not supported", Toast.LENGTH_LONG)
            return
        }
        val input = context.contentResolver.openInputStream(uri) ?: return
        input.use { source -> FileOutputStream(file).use { AppUtils.copyStream(source, it) } }
        if (file.length() / (1024.0 * 1024.0) > maxFileSizeMb) {
            file.delete()
            AppUtils.showToast(context, "File size must be less than 25 MB", Toast.LENGTH_LONG)
            return
        }
        filePathsList.add(file.absolutePath)
    }

    companion object {
        /**
         * folderId -1 is the drive's top level. The folder's current items are the caller's list;
         * the names picked are checked against the server by ShowSelectedFileActivity.
         */
        fun newInstance(folderId: Int, items: ArrayList<DriveItem>): FolderUploadSheet {
            val fragment = FolderUploadSheet()
            fragment.arguments = Bundle().apply { putInt("folderid", folderId) }
            return fragment
        }
    }
}
