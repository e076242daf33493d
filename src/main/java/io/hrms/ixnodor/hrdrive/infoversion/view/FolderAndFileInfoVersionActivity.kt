/*
 * Shows details for one folder or file: its creation and modification info, the employees it is
 * shared with and, for files, its version history. The explorer id, type and flags come from
 * intent extras. SharedFilesPresenter loads entries, and showSalutations flattens them into lists
 * that the two adapters hold by reference. Version rows raise restore, download and remove
 * actions; restore and delete go through a confirmation dialog that sends a JSON body. A download
 * first passes a storage-permission check and a presenter request, and the DownloadManager job is
 * enqueued from onSaveFailure using the version stored in model.
 */
package io.hrms.ixnodor.hrdrive.infoversion.view

import com.google.android.material.snackbar.Snackbar
import android.widget.Toast
import android.Manifest
import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FolderInfoVersionBinding
import app.model.DocumentEntry
import app.model.Filesinfo as FilesInfo
import app.model.FolderInfo
import app.model.Shared
import app.model.Version
import app.shared.presenter.SharedFilesPresenter
import app.skills.adapter.SkillItemAdapter
import app.text.AppUtils
import approver.ApproverAdapter
import app.view5.SalutationView
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hrdrive.share.view.AllSharedEmployeeActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject

class FolderAndFileInfoVersionActivity : AppCompatActivity(), SalutationView {
    /**
     * Holds the raw entries from the last load; the four lists below are flattened from their
     * details.
     */
    private lateinit var infoList: ArrayList<DocumentEntry>
    private lateinit var fileinfoList: ArrayList<FilesInfo>
    private lateinit var folderinfoList: ArrayList<FolderInfo>
    private lateinit var shareList: ArrayList<Shared>
    /**
     * The same instance is handed to SkillItemAdapter, so it must be cleared and refilled in
     * place, never reassigned, or the adapter keeps showing the old list.
     */
    private lateinit var versionList: ArrayList<Version>
    private lateinit var presenter: SharedFilesPresenter
    private lateinit var adapter: SkillItemAdapter
    private lateinit var shareEmpAdapter: ApproverAdapter
    /**
     * Set only by onItemAction, and read by buildDownloadRequest and onSaveFailure; reading it
     * before any row action throws UninitializedPropertyAccessException.
     */
    private lateinit var model: Version
    /**
     * Each id stays -1 when its intent extra is absent, because the current value is passed as the
     * getIntExtra default.
     */
    private var explorerId: Int = -1
    private var explorerTypeId: Int = -1
    /**
     * Stays -1 until showSalutations processes a file entry, so a restore sent before that carries
     * -1.
     */
    private var originalDocumentId: Int = -1
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult to recognise
     * the storage request.
     */
    private val permissionRequestCode = 2
    private var isDocShare: Boolean = false
    private var isLock: Boolean = false
    private var isIxnodor: Boolean = false
    private var isShareFolder: Boolean = false
    private var isSystemFolder: Boolean = false
    // Dialog kinds passed to showConfirmDialog
    private var restoreType: Int = 1
    private var deleteType: Int = 2
    /**
     * Created anew by each showLoading; hideLoading dismisses it, so calling hideLoading before
     * any showLoading throws.
     */
    private lateinit var materialDialog: MaterialDialog
    private lateinit var binding: FolderInfoVersionBinding
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    /**
     * Lists and adapters are built before the first load so that results arriving through
     * showSalutations have views to bind to; listeners are attached after the adapter exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FolderInfoVersionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The non-null assertion throws if the theme supplies no action bar.
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.arrow_back)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        explorerId = intent.getIntExtra("explorerid", explorerId)
        explorerTypeId = intent.getIntExtra("explorertypeid", explorerTypeId)
        isDocShare = intent.getBooleanExtra("isdocshare", isDocShare)
        isLock = intent.getBooleanExtra("islock", isLock)
        isIxnodor = intent.getBooleanExtra("issumhr", isIxnodor)
        isShareFolder = intent.getBooleanExtra("isShareFolder", isShareFolder)
        isSystemFolder = intent.getBooleanExtra("isSystemFolder", isSystemFolder)
        infoList = ArrayList()
        fileinfoList = ArrayList()
        shareList = ArrayList()
        versionList = ArrayList()
        folderinfoList = ArrayList()
        presenter = SharedFilesPresenter(this)
        // This choice is not final, because updateViewVisibility, run on every load, sets this
        // list visible again for any explorerTypeId other than 1.
        if (isIxnodor)
            binding.versionRecyclerView.visibility = View.GONE
        else
            binding.versionRecyclerView.visibility = View.VISIBLE
        adapter = SkillItemAdapter(this, versionList, isShareFolder, isSystemFolder)
        val layoutManager = LinearLayoutManager(this)
        binding.versionRecyclerView.setHasFixedSize(true)
        binding.versionRecyclerView.layoutManager = layoutManager
        binding.versionRecyclerView.adapter = adapter
        shareEmpAdapter = ApproverAdapter(this, shareList)
        val shareLayoutManager = LinearLayoutManager(this)
        binding.sharedEmployeeRecyclerView.setHasFixedSize(true)
        binding.sharedEmployeeRecyclerView.layoutManager = shareLayoutManager
        binding.sharedEmployeeRecyclerView.adapter = shareEmpAdapter
        // The initial load passes true as its last argument, while the reloads after a restore or
        // delete pass false.
        presenter.loadSharedFiles(explorerId, explorerTypeId, 0, 3, true)
        initListeners()
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // The write permission's own slot is read. An empty array means the request was
            // interrupted and is treated as a denial.
            val writeIndex = permissions.indexOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (writeIndex >= 0 && grantResults.getOrNull(writeIndex) == PackageManager.PERMISSION_GRANTED) {
                // The retried request uses the model stored when the download row was tapped, so
                // that version is downloaded once permission is granted.
                presenter.sendAlternateRequest(buildDownloadRequest())
            } else
                AppUtils.showToast(this, "Permmision Denied!!", Toast.LENGTH_LONG)
        }
    }
    /**
     * Returns true on Android 10 and above, or when write access is already held; false means the
     * system dialog was shown and the answer arrives in onRequestPermissionsResult.
     */
    fun checkStoragePermission(requestCode: Int): Boolean {
        val permission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // Only the write permission is checked, and only below Android 10, but both read and
        // write are requested together.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                requestCode
            )
            return false
        }
        return true
    }
    /**
     * The value passed in becomes the new explorerId, so the following reload fetches that item
     * rather than the one the screen opened with.
     */
    override fun setSelectedPosition(position: Int) {
        explorerId = position
        AppUtils.showToast(this, "Restored successfully", Toast.LENGTH_LONG)
        presenter.loadSharedFiles(explorerId, explorerTypeId, 0, 3, false)
    }
    fun initListeners() {
        adapter.setListener(object : SkillItemAdapter.ItemActionListener {
            override fun onItemAction(data: Version, isRestore: Boolean, isDownload: Boolean) {
                // Stored before branching so that the permission callback and onSaveFailure can
                // reach this version after the listener returns.
                model = data
                if (isRestore) {
                    showConfirmDialog(data, restoreType)
                } else if (isDownload) {
                    // When this returns false, the request is sent later from
                    // onRequestPermissionsResult instead of here.
                    if (checkStoragePermission(permissionRequestCode)) {
                        presenter.sendAlternateRequest(buildDownloadRequest())
                    }
                }
            }
            override fun onItemRemove(data: Version) {
                // A locked item never reaches the delete dialog; the literal 1 passed as duration
                // equals Toast.LENGTH_LONG.
                if (!isLock)
                    showConfirmDialog(data, deleteType)
                else
                    AppUtils.showToast(
                        this@FolderAndFileInfoVersionActivity,
                        "file can't delete",
                        1
                    )
            }
        })
        // Opens the full sharer list for the same explorer id and type, with isViewSelectedEmp set
        // to false.
        binding.viewAllShared.setOnClickListener { v: View? ->
            val intent = Intent(
                this@FolderAndFileInfoVersionActivity,
                AllSharedEmployeeActivity::class.java
            )
            intent.putExtra("explorerid", explorerId)
            intent.putExtra("explorertypeid", explorerTypeId)
            intent.putExtra("isViewSelectedEmp", false)
            startActivity(intent)
        }
    }
    /**
     * The type picks the message and the request behind "Yes": restore sends a document request,
     * and delete sends a plain request built from the same version.
     */
    fun showConfirmDialog(data: Version, type: Int) {
        val builder = AlertDialog.Builder(this)
        if (type == restoreType) {
            builder.setMessage("Do you want to Restore?")
            builder.setPositiveButton("Yes") { dia: DialogInterface?, which: Int ->
                presenter.sendDocumentRequest(buildRestoreRequest(data))
            }
        }
        if (type == deleteType) {
            builder.setMessage("Do you want to Delete?")
            builder.setPositiveButton("Yes") { dia: DialogInterface?, which: Int ->
                presenter.sendRequest(buildDeleteRequest(data))
            }
        }
        // "No" only closes the dialog; nothing is sent.
        builder.setNegativeButton("No") { dia: DialogInterface, which: Int ->
        }
        val alert = builder.create()
        // Colours are applied in the show listener because AlertDialog creates its buttons only
        // once the dialog is shown.
        alert.setOnShowListener { dialog ->
            val positiveButton = alert
                .getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setTextColor(ContextCompat.getColor(this, R.color.light_gray))
            val nextButton = alert
                .getButton(DialogInterface.BUTTON_NEGATIVE)
            nextButton.setTextColor(ContextCompat.getColor(this, R.color.light_gray))
        }
        alert.show()
    }
    /**
     * A type id of 1 is laid out as a folder, showing only the name and the shared dates; any
     * other id shows the file type, size, current version and history.
     */
    fun updateViewVisibility() {
        if (explorerTypeId == 1) {
            binding.documentTypeLayout.visibility = View.GONE
            binding.documentSizeLayout.visibility = View.GONE
            binding.currentVersionLayout.visibility = View.GONE
            binding.versionHistoryTitle.visibility = View.GONE
            binding.versionRecyclerView.visibility = View.GONE
            binding.folderName.visibility = View.VISIBLE
        } else {
            binding.documentTypeLayout.visibility = View.VISIBLE
            binding.documentSizeLayout.visibility = View.VISIBLE
            binding.currentVersionLayout.visibility = View.VISIBLE
            binding.versionHistoryTitle.visibility = View.VISIBLE
            binding.versionRecyclerView.visibility = View.VISIBLE
            binding.folderName.visibility = View.GONE
        }
    }
    /**
     * The URL is AppConfig.authKey with documentpath appended, and the file is saved to the public
     * Downloads folder under documentname.
     */
    fun downloadFile(data: Version) {
        val uri = AppConfig.authKey + data.documentpath
        Log.d("url", "${Uri.parse(uri)}")
        val request = DownloadManager.Request(Uri.parse("${uri}"))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setTitle(data.documentname)
        request.setDescription("The file is downloading...")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, data.documentname)
        // The documentpath must contain a dot. For "a/b.report.pdf", lastIndexOf gives ".pdf",
        // split(".") yields ["", "pdf"], and group[1] is "pdf". A path without a dot makes
        // substring(-1) throw.
        val extension = data.documentpath.substring(data.documentpath.lastIndexOf("."))
        val group = extension.split(".")
        request.setMimeType(AppUtils.getMimeType(group[1]))
        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }
    /**
     * The version's documentid is sent as explorerid, with a fixed explorertypeid of 2, whatever
     * the screen's own type is.
     */
    fun buildDeleteRequest(data: Version): JsonObject {
        val params = JsonObject()
        params.addProperty("explorerid", data.documentid)
        params.addProperty("explorertypeid", 2)
        Log.d("req-delete", "$params")
        return params
    }
    /**
     * Pairs the current file id, taken from the last file entry in showSalutations, with the
     * version chosen for restoring, and flags whether the screen was opened as a shared document.
     */
    fun buildRestoreRequest(data: Version): JsonObject {
        val params = JsonObject()
        if (isDocShare) {
            params.addProperty("isshared", true)
        } else {
            params.addProperty("isshared", false)
        }
        params.addProperty("orininaldocumentid", originalDocumentId)
        params.addProperty("documentrestorid", data.documentid)
        Log.d("req-restore", "$params")
        return params
    }
    /**
     * Reads model, so it may run only after a row action has set it; activitytypeid is fixed at 5.
     */
    fun buildDownloadRequest(): JsonObject {
        val params = JsonObject()
        params.addProperty("explorerid", model.documentid)
        params.addProperty("explorertypeid", 2)
        params.addProperty("activitytypeid", 5)
        Log.d("req-download", "$params")
        return params
    }
    /**
     * This callback is where the download starts: it enqueues the file for the version last stored
     * in model.
     */
    override fun onSaveFailure() {
        downloadFile(model)
    }
    /**
     * Shows the delete message and then reloads with the current id and type, so the version list
     * reflects the change.
     */
    override fun onSaveSuccess() {
        AppUtils.showToast(this, "Deleted successfully", Toast.LENGTH_LONG)
        presenter.loadSharedFiles(explorerId, explorerTypeId, 0, 3, false)
    }
    override fun hideLoading() = materialDialog.dismiss()
    override fun showLoading() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.material_dialog_loading_title)
            .content(R.string.material_dialog_loading_message)
            .cancelable(false).progress(true, 0)
            .show()
    }
    override fun showError(message: String) =
        AppUtils.showSnackbar(
            binding.infoAndVersionContainer,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.colorOnFailure)
        )
    /**
     * Clearing every list before the loop keeps repeated loads from piling up duplicates, since
     * the adapters share these instances.
     */
    override fun showSalutations(infolist: ArrayList<DocumentEntry>) {
        infoList.clear()
        infoList.addAll(infolist)
        versionList.clear()
        fileinfoList.clear()
        shareList.clear()
        folderinfoList.clear()
        // Each entry's details contribute to all four lists, so several entries are concatenated
        // in order.
        for (i in infolist) {
            fileinfoList.addAll(i.details.filesinfo)
            folderinfoList.addAll(i.details.folderInfo)
            shareList.addAll(i.details.shared)
            versionList.addAll(i.details.version)
        }
        if (shareList.isEmpty()) {
            binding.noSharedEmployeeText.visibility = View.VISIBLE
        } else {
            binding.noSharedEmployeeText.visibility = View.GONE
        }
        // The "view all" link appears only when three or more sharers were loaded.
        if (shareList.size >= 3) {
            binding.viewAllShared.visibility = View.VISIBLE
        } else {
            binding.viewAllShared.visibility = View.GONE
        }
        adapter.notifyDataSetChanged()
        shareEmpAdapter.notifyDataSetChanged()
        updateViewVisibility()
        // Every iteration writes the same views, so when several folder infos arrive, the last one
        // is what stays on screen.
        if (explorerTypeId == 1) {
            for (i in folderinfoList) {
                // Timestamps must hold a date and a time separated by a space; "D T" splits into
                // [D, T], and a value with no space makes index 1 throw.
                val lastUpdateDate = AppUtils.formatDateForDisplay(i.createddate.split(" ")[0])
                val lastUpdateTime =
                    AppUtils.toTwelveHourTime(i.createddate.split(" ")[1])
                val lastModifyDate =
                    AppUtils.formatDateForDisplay(i.lastmodified.split(" ")[0])
                val lastModifyTime =
                    AppUtils.toTwelveHourTime(i.lastmodified.split(" ")[1])
                binding.folderName.text = i.foldername
                binding.createdDate.text = "$lastUpdateDate $lastUpdateTime"
                binding.createdBy.text = i.fullname
                binding.modifiedDate.text = "$lastModifyDate $lastModifyTime"
            }
        } else {
            for (i in fileinfoList) {
                // The size label depends on which branch matches. A size of 2048 takes the first
                // branch, giving bytesToKb(2048) followed by "MB", while 500 gives "500 KB".
                val originalSize =
                    if (i.documentsize > 1024) {
                        "${AppUtils.bytesToKb(i.documentsize)} MB"
                    } else if (i.documentsize > 1024 * 1024)
                        "${AppUtils.bytesToKb(i.documentsize)} GB"
                    else
                        "${i.documentsize} KB"
                val lastUpdateDate = AppUtils.formatDateForDisplay(i.createddate.split(" ")[0])
                val lastUpdateTime =
                    AppUtils.toTwelveHourTime(i.createddate.split(" ")[1])
                val lastModifyDate =
                    AppUtils.formatDateForDisplay(i.lastmodified.split(" ")[0])
                val lastModifyTime =
                    AppUtils.toTwelveHourTime(i.lastmodified.split(" ")[1])
                binding.documentType.text = i.documenttype
                binding.documentSize.text = originalSize
                binding.createdDate.text = "$lastUpdateDate $lastUpdateTime"
                binding.createdBy.text = i.fullname
                binding.modifiedDate.text = "$lastModifyDate $lastModifyTime"
                // As with the other fields, the last file info wins, and its id becomes the
                // original document id sent by buildRestoreRequest.
                originalDocumentId = i.documentid
                binding.currentVersionName.text = i.documentname
                binding.currentVersionDate.text = "$lastUpdateDate $lastUpdateTime"
            }
        }
    }
}
