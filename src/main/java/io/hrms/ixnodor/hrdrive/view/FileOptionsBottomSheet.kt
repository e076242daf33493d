/*
 * Shows a bottom sheet of actions for one drive file or folder: rename, share, lock, favourite,
 * delete, info, move, replace and download. The caller builds it with newInstance, whose arguments
 * onCreateView reads back, and must pass a listener through setNotifyDetails, which most finished
 * actions call with the item before dismissing. Rename, delete, lock, favourite and download build
 * Gson JSON bodies and hand them to a DeletePresenter, which reports back through the FormCallback
 * overrides. Replace and download first pass a storage permission check. Replace then runs a file
 * picker, resolves and size-checks the chosen file, copies it into the cache directory and opens
 * ShowSelectedFileActivity. Share, upload and picker results return through onActivityResult, told
 * apart by request code.
 */
package io.hrms.ixnodor.hrdrive.view

import android.provider.OpenableColumns
import android.widget.Toast
import android.app.Activity
import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

import model.DriveItem
import permission.RequestMultiplePermissions
import app.presenter2.DeletePresenter
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hrdrive.infoversion.view.FolderAndFileInfoVersionActivity
import io.hrms.ixnodor.hrdrive.share.view.FolderAndFileShareActivity
import com.afollestad.materialdialogs.MaterialDialog
import app.presenter6.FormCallback
import app.presenter6.SkillSelectionListener
import app.beacon2.BeaconViewModel
import app.text.AppUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import session.FormState

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale
import java.util.regex.Pattern

/**
 * Implements FormCallback so the DeletePresenter created in onCreate can report back. State lives
 * in fields filled by the fragment lifecycle in the order onAttach, onCreate, onCreateView,
 * onViewCreated.
 */
class FileOptionsBottomSheet : BottomSheetDialogFragment(), FormCallback {

    /**
     * Action rows looked up in onViewCreated. Their visibility is set there and in
     * updateButtonVisibility, and their listeners in setClickListeners.
     */
    private lateinit var linearLayoutRename: LinearLayout
    private lateinit var linearLayoutOptions: LinearLayout
    private lateinit var linearLayoutShare: LinearLayout
    private lateinit var linearLayoutDelete: LinearLayout
    private lateinit var linearLayoutInfo: LinearLayout
    private lateinit var linearLayoutLock: LinearLayout
    private lateinit var linearLayoutFavorite: LinearLayout
    private lateinit var linearLayoutMove: LinearLayout
    private lateinit var linearLayoutDownload: LinearLayout
    private lateinit var linearLayoutReplace: LinearLayout
    private lateinit var textViewLockLable: TextView
    private lateinit var textViewLableFavorite: TextView
    private lateinit var imageViewFavorite: ImageView
    private lateinit var imageViewLock: ImageView

    /**
     * Created anew by every showLoading call. hideLoading dismisses the one made last, and a
     * lateinit read throws if showLoading never ran.
     */
    private lateinit var materialDialog: MaterialDialog
    /**
     * Created in onCreate with this sheet as its callback; every server action goes through it.
     */
    private lateinit var presenter: DeletePresenter

    /**
     * The item the sheet acts on, read from the "drivemodel" argument; every params builder takes
     * its ids from here.
     */
    private lateinit var drivemodel: DriveItem
    private lateinit var arrayListDocAndFolder: ArrayList<DriveItem>
    private lateinit var editTextList: ArrayList<EditText>
    /**
     * Holds the cache copy of the picked file. It is cleared at the start of each picker result,
     * so it has at most one path when ShowSelectedFileActivity is launched.
     */
    private lateinit var filesPathsList: ArrayList<String>

    /**
     * Set in onViewCreated from drivemodel.isFolder and used as the rename dialog title.
     */
    private var renameTitle = ""
    private var isMove = false
    private var isFolderLock = false
    private var isSystemFolder = false
    private var isIxnodor = false
    private var isShareFolder = false

    /**
     * Set by setNotifyDetails. It must be set before any move, share, upload, rename, delete or
     * progress callback runs, since those call it and a lateinit read throws otherwise.
     */
    private lateinit var notifyDetails: SkillSelectionListener

    /**
     * Folder that holds the item. A value of -1 is sent as a JSON null folder id by
     * buildDeleteParams and buildUploadParams, and is passed as is to ShowSelectedFileActivity.
     */
    private var previousFolderId = -1
    /**
     * Request codes 2, 1 and 4 for picker, upload screen and share screen must stay distinct,
     * since onActivityResult chooses its branch by them.
     */
    private var fileRequestCode = 2
    private var selectedFilePath: String = ""
    /**
     * Chooses what a granted permission resumes: true repeats the download request, false opens
     * the file picker.
     */
    private var pendingDownload = false
    /**
     * Trimmed name typed in the rename dialog. It is sent bare for folders, and with "." plus
     * documentFormat appended for files.
     */
    private var documentName = ""
    private var fileExtension = ""
    private var uploadRequestCode = 1
    private var shareRequestCode = 4
    /**
     * Limit in megabytes compared with the picked file size; the rejection toast repeats 25, so
     * both change together.
     */
    private var maxFileSizeMb = 25

    private var deleteMessage = ""
    /**
     * Flags passed to showConfirmDialog to choose between the lock message and action and the
     * delete ones.
     */
    private var lockActionCode = 1
    private var deleteActionCode = 2

    /**
     * Set in onAttach and read with !! by toasts and dialogs, so those calls need the sheet
     * attached.
     */
    private var context: Context? = null

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created. The
     * result map is keyed by permission name. On a grant it resumes the action recorded in
     * pendingDownload.
     */
    private val permissionLauncher =
        registerForActivityResult(RequestMultiplePermissions()) { permissions ->
            val granted =
                permissions[
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        Manifest.permission.READ_MEDIA_IMAGES
                    else
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ] as Boolean

            // Not requested on API 33+, so it may be absent from the result
            val accessAllGranted =
                permissions[Manifest.permission.READ_EXTERNAL_STORAGE] ?: true

            // Both flags must be true. On API 33+ the second defaults to true when its key is
            // missing, so only the media permission decides there.
            if (granted && accessAllGranted) {
                if (pendingDownload) {
                    presenter.resetItem(buildDownloadParams())
                } else {
                    openFilePicker()
                }
            } else {
                AppUtils.showToast(context!!, "Permission Denied!!", Toast.LENGTH_LONG)
            }
        }

    private lateinit var myView: View
    /**
     * Created on first use, which is the first downloadFile call, and scoped to this fragment.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments are read here because onViewCreated, which runs after this, already uses
        // drivemodel.
        myView = inflater.inflate(R.layout.dialog_file_options, container, false)
        // Keys must match newInstance, including "issystemFolder" and "issumhr". A missing
        // "drivemodel" throws through !!.
        drivemodel = requireArguments().getParcelable("drivemodel")!!
        isMove = requireArguments().getBoolean("isMove")
        isFolderLock = requireArguments().getBoolean("isFolderLock")
        isSystemFolder = requireArguments().getBoolean("issystemFolder")
        isIxnodor = requireArguments().getBoolean("issumhr")
        isShareFolder = requireArguments().getBoolean("isShareFolder")
        // getInt yields 0, not -1, when the key is missing.
        previousFolderId = requireArguments().getInt("previousfolderid")
        // This relies on arrayListDocAndFolder having been created in onCreate. Otherwise the lateinit
        // access throws.
        arrayListDocAndFolder.add(drivemodel)
        return myView
    }

    /**
     * Modal, non-cancelable spinner dialog that stays until hideLoading.
     */
    override fun showLoading() {
        materialDialog = MaterialDialog.Builder(context!!)
            .title(R.string.app_name).content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0).show()
    }

    override fun hideLoading() {
        materialDialog.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the !! reads elsewhere in the sheet.
        this.context = context
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linearLayoutRename = view.findViewById(R.id.ll_rename)
        linearLayoutOptions = view.findViewById(R.id.ll_delete)
        linearLayoutShare = view.findViewById(R.id.ll_share)
        linearLayoutDelete = view.findViewById(R.id.ll_detele_image)
        linearLayoutInfo = view.findViewById(R.id.ll_info)
        linearLayoutLock = view.findViewById(R.id.ll_lock_Image)
        linearLayoutFavorite = view.findViewById(R.id.ll_favorite)
        linearLayoutMove = view.findViewById(R.id.ll_move)
        linearLayoutDownload = view.findViewById(R.id.ll_download)
        linearLayoutReplace = view.findViewById(R.id.ll_replace)
        textViewLockLable = view.findViewById(R.id.tv_Lock)
        textViewLableFavorite = view.findViewById(R.id.textview_favorite)
        imageViewFavorite = view.findViewById(R.id.imageView_favorite)
        imageViewLock = view.findViewById(R.id.imageView_lock)

        // Labels and icons for the lock and favourite rows come ready made from the item, so the
        // wording of both toggles follows its current state.
        textViewLockLable.text = drivemodel.lockLabel
        textViewLableFavorite.text = drivemodel.favoriteLabel
        imageViewFavorite.setImageResource(drivemodel.favoriteIcon)
        imageViewLock.setImageResource(drivemodel.lockIcon)

        renameTitle = if (drivemodel.isFolder) "Rename Folder" else "Rename File"

        // Locked items, or items in a locked folder, lose delete, replace and move. This block
        // decides those three rows, and updateButtonVisibility runs after it and only hides, so a
        // row ends visible only if neither hides it. Example: an unlocked folder keeps delete but
        // loses replace, move and download.
        if (isFolderLock || drivemodel.isLocked) {
            linearLayoutDelete.visibility = View.GONE
            linearLayoutReplace.visibility = View.GONE
            linearLayoutMove.visibility = View.GONE
        } else {
            linearLayoutDelete.visibility = View.VISIBLE
            linearLayoutReplace.visibility = View.VISIBLE
            linearLayoutMove.visibility = View.VISIBLE
        }

        // Read later by showConfirmDialog for the delete action.
        deleteMessage = if (isShareFolder)
            "This file/folder is shared, Are you sure you want to delete?"
        else
            "Are you sure you want to delete?"

        updateButtonVisibility()
        // Listeners are attached after visibility is set; hidden rows keep their listeners but
        // cannot be tapped.
        setClickListeners()
    }

    fun setClickListeners() {
        linearLayoutRename.setOnClickListener { showRenameDialog() }
        // Starts the share screen for a result on shareRequestCode. A result with isShareSuccess
        // true notifies the listener and closes the sheet.
        linearLayoutShare.setOnClickListener {
            val shareIntent =
                Intent(context, FolderAndFileShareActivity::class.java)
            shareIntent.putExtra("explorerid", drivemodel.explorerId)
            shareIntent.putExtra("explorertypeid", drivemodel.explorerTypeId)
            startActivityForResult(shareIntent, shareRequestCode)
            requireActivity().overridePendingTransition(R.anim.app_slide_in_up, R.anim.app_slide_out_up)
        }
        linearLayoutLock.setOnClickListener { showConfirmDialog(lockActionCode) }
        linearLayoutDelete.setOnClickListener { showConfirmDialog(deleteActionCode) }
        // Sends buildFavoriteParams to presenter.closeTask without a confirm dialog; the body asks
        // for the opposite of the current favourite state.
        linearLayoutFavorite.setOnClickListener { presenter.closeTask(buildFavoriteParams()) }
        // Started without a result, so nothing the info screen does reaches this sheet.
        linearLayoutInfo.setOnClickListener {
            val infoIntent =
                Intent(context, FolderAndFileInfoVersionActivity::class.java)
            infoIntent.putExtra("explorerid", drivemodel.explorerId)
            infoIntent.putExtra("explorertypeid", drivemodel.explorerTypeId)
            infoIntent.putExtra("isdocshare", drivemodel.isShared)
            infoIntent.putExtra("islock", drivemodel.isLocked)
            infoIntent.putExtra("issumhr", isIxnodor)
            infoIntent.putExtra("isShareFolder", isShareFolder)
            infoIntent.putExtra("isSystemFolder", isSystemFolder)
            startActivity(infoIntent)
        }
        // Hands the item to the listener with true, unlike every other listener call here, which
        // passes false, and closes the sheet.
        linearLayoutMove.setOnClickListener {
            notifyDetails.onSkillChecked(drivemodel, true)
            dismiss()
        }
        // Replace clears pendingDownload so that a later permission grant opens the picker. When
        // checkPermissions returns false it has already launched the request, and the launcher
        // callback takes over.
        linearLayoutReplace.setOnClickListener {
            pendingDownload = false
            val permission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.READ_MEDIA_IMAGES
                else
                    Manifest.permission.READ_EXTERNAL_STORAGE

            if (checkPermissions(permission)) openFilePicker()
        }
        // Download sets pendingDownload first so that the permission callback repeats this request
        // after a grant. This only asks the presenter to reset the item; the DownloadManager job
        // itself is started in onClose.
        linearLayoutDownload.setOnClickListener {
            pendingDownload = true
            val permission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.READ_MEDIA_IMAGES
                else
                    Manifest.permission.READ_EXTERNAL_STORAGE
            if (checkPermissions(permission)) {
                presenter.resetItem(buildDownloadParams())
            }
        }
    }

    /**
     * Only hides rows, never shows them, so it must run after the lock rule in onViewCreated.
     * Among the rows with listeners, a file in a system folder keeps only info and download. A
     * folder never offers replace, move or download.
     */
    fun updateButtonVisibility() {
        if (isSystemFolder && !drivemodel.isFolder) {
            linearLayoutRename.visibility = View.GONE
            linearLayoutShare.visibility = View.GONE
            linearLayoutDelete.visibility = View.GONE
            linearLayoutLock.visibility = View.GONE
            linearLayoutFavorite.visibility = View.GONE
            linearLayoutMove.visibility = View.GONE
            linearLayoutReplace.visibility = View.GONE
        }

        if (drivemodel.isFolder) {
            linearLayoutReplace.visibility = View.GONE
            linearLayoutMove.visibility = View.GONE
            linearLayoutDownload.visibility = View.GONE
        }
    }


    /**
     * flag picks the message and the positive action, and a value matching neither code gives a
     * dialog with only No. Delete sends buildRenameParams to presenter.deleteItem, and lock sends
     * buildLockParams to presenter.completeTask.
     */
    fun showConfirmDialog(flag: Int) {
        val builder = AlertDialog.Builder(context!!)

        if (flag == lockActionCode) {
            builder.setMessage("Do you want to " + drivemodel.lockLabel + " ?")
            builder.setPositiveButton("Yes") { _, _ -> presenter.completeTask(buildLockParams()) }
        }

        if (flag == deleteActionCode) {
            builder.setMessage(deleteMessage)
            builder.setPositiveButton("Yes") { _, _ -> presenter.deleteItem(buildRenameParams()) }
        }

        // No does nothing beyond the default dismiss.
        builder.setNegativeButton("No") { _, _ -> }

        val dialog = builder.create()
        // The buttons exist only once the dialog is shown, so their colours are set in the show
        // listener rather than right after create.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(context!!, R.color.app_title_color)
            )
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(context!!, R.color.app_title_color)
            )
        }
        dialog.show()
    }

    /**
     * The dialog uses its own OK and Cancel buttons from the layout, so on invalid input it stays
     * open until a valid name is sent or Cancel is tapped.
     */
    @SuppressLint("SetTextI18n")
    fun showRenameDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_rename, null)
        val okButton: Button = view.findViewById(R.id.btn_ok)
        val cancelButton: MaterialButton = view.findViewById(R.id.btn_cancel)
        val editText: EditText = view.findViewById(R.id.et_name)

        val dialog = AlertDialog.Builder(context!!)
            .setView(view)
            .setTitle(renameTitle)
            .show()

        // Prefilled with drivemodel.name.
        editText.setText(drivemodel.name)
        okButton.text = "Rename"

        okButton.setOnClickListener {
            // Validation runs on the raw text and trimming comes after. For example, "   " passes
            // the pattern but trims to blank and gets the "Please enter name" toast.
            if (isValidName(editText)) {
                documentName = editText.text.toString().trim()
                if (documentName.isBlank()) {
                    AppUtils.showToast(context!!, "Please enter name", Toast.LENGTH_LONG)
                } else {
                    // Folders go to presenter.reloadItem with buildDeleteParams, and files go to
                    // presenter.saveForm with buildUploadParams. Both builders read documentName,
                    // so it must be assigned just before.
                    if (drivemodel.isFolder) {
                        presenter.reloadItem(buildDeleteParams())
                    } else {
                        presenter.saveForm(buildUploadParams())
                    }
                    // The dialog closes once the request is handed over; the outcome is not
                    // awaited here.
                    dialog.dismiss()
                }
            } else {
                AppUtils.showToast(context!!, "Please enter valid name", Toast.LENGTH_SHORT)
            }
        }

        cancelButton.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Matches when the text has one or more characters and none of . * & % ! ~ ^ @ # $ ( ) { } ? >
     * < / | + = [ ] or a double quote. Example: "Q3 report" matches; "notes.txt" and the empty
     * text do not.
     */
    fun isValidName(editText: EditText): Boolean {
        val NAME_PATTERN = Pattern.compile("^[^.*&%!~^@#$(){}?></|+=\\[\\]\"]+$")
        return NAME_PATTERN.matcher(editText.text).matches()
    }


    /**
     * Enqueues a DownloadManager job for the item and logs a beacon event. The URL is
     * AppConfig.authKey followed by documentpath, and the file is saved in the public Downloads
     * directory with drivemodel.name as its file name.
     */
    @SuppressLint("WrongConstant")
    fun downloadFile() {
        val downloadUrl =
            AppConfig.authKey + drivemodel.documentpath
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
        request.setAllowedNetworkTypes(3)
        request.setTitle(drivemodel.name)
        request.setDescription("The file is downloading...")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            drivemodel.name
        )
        // documentFormat must be non-null here, since !! throws otherwise.
        request.setMimeType(AppUtils.getMimeType(drivemodel.documentFormat!!))

        val downloadManager =
            context!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // enqueue returns at once; the system shows progress and a notification on completion.
        downloadManager.enqueue(request)

        // First use of viewModel, which creates it.
        viewModel.beacon("store", "hrdrive-download-file")
    }


    /**
     * Returns true to let the caller go ahead now. The request is launched only when neither the
     * given read permission nor WRITE_EXTERNAL_STORAGE is granted. It then returns false, and the
     * action resumes in the permissionLauncher callback.
     */
    fun checkPermissions(readPermission: String): Boolean {
        val permissionState = ContextCompat.checkSelfPermission(context!!, readPermission)
        val writePermissionState =
            ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (permissionState != PackageManager.PERMISSION_GRANTED &&
            writePermissionState != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(
                arrayOf(readPermission, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
            return false
        }
        return true
    }

    /**
     * Body for presenter.deleteItem from showConfirmDialog: the item's ids and its shared flag.
     */
    fun buildRenameParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("explorerid", drivemodel.explorerid)
        params.addProperty("explorertypeid", drivemodel.explorertypeid)
        params.addProperty("isshared", drivemodel.isShared)
        return params
    }

    /**
     * Body for presenter.reloadItem when a folder is renamed. FormState.employeeName must hold an
     * integer string, as toInt throws on anything else.
     */
    fun buildDeleteParams(): JsonObject {
        val params = JsonObject()
        // Gson's add with null stores a JSON null, so parentfolderid is present with a null value
        // for -1.
        if (previousFolderId == -1) params.add("parentfolderid", null)
        else params.addProperty("parentfolderid", previousFolderId)
        params.addProperty("folderid", drivemodel.explorerid)
        params.addProperty("foldername", documentName)
        params.addProperty("employeeid", FormState.employeeName.toInt())
        return params
    }

    /**
     * Body for presenter.completeTask from the lock dialog. The flag is the inverse of isLocked,
     * so a locked item is sent islocked false. The item travels as a one-element lockunlock array.
     */
    fun buildLockParams(): JsonObject {
        val params = JsonObject()
        val array = JsonArray()
        val obj = JsonObject()
        if (drivemodel.isLocked) params.addProperty("islocked", false)
        else params.addProperty("islocked", true)
        obj.addProperty("explorerid", drivemodel.explorerid)
        obj.addProperty("explorertypeid", drivemodel.explorertypeid)
        array.add(obj)
        params.add("lockunlock", array)
        return params
    }

    /**
     * Body for the favourite toggle. isfavourite is the inverse of the current state, and the item
     * is wrapped in a one-element favourite array.
     */
    fun buildFavoriteParams(): JsonObject {
        val params = JsonObject()
        val array = JsonArray()
        val obj = JsonObject()
        if (drivemodel.isFavorite) params.addProperty("isfavourite", false)
        else params.addProperty("isfavourite", true)
        obj.addProperty("explorerid", drivemodel.explorerid)
        obj.addProperty("explorertypeid", drivemodel.explorertypeid)
        array.add(obj)
        params.add("favourite", array)
        return params
    }

    /**
     * Body for presenter.resetItem from the download row and the permission callback.
     * explorertypeid is fixed at 2 and activitytypeid at 5, not taken from the item.
     */
    fun buildDownloadParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("explorerid", drivemodel.explorerid)
        params.addProperty("explorertypeid", 2)
        params.addProperty("activitytypeid", 5)
        return params
    }

    /**
     * Body for presenter.saveForm when a file is renamed. It is a one-element array with the
     * item's document fields, a JSON null for each field not sent, and employeeid as the FormState
     * string. Example: documentName "Budget" with documentFormat "xlsx" gives documentname
     * "Budget.xlsx".
     */
    fun buildUploadParams(): JsonArray {
        val array = JsonArray()
        val params = JsonObject()
        // -1 becomes a JSON null folderid, as in buildDeleteParams.
        if (previousFolderId == -1)
            params.add("folderid", null)
        else
            params.addProperty("folderid", previousFolderId)
        params.addProperty("documentid", drivemodel.explorerid)
        params.addProperty("employeeid", FormState.employeeName)
        params.addProperty("documentuuid", drivemodel.documentUuid)
        params.addProperty("documentname", documentName + "." + drivemodel.documentFormat)
        params.add("documentsize", null)
        params.addProperty("documenttypeid", drivemodel.documenttypeid)
        params.addProperty("documentformat", drivemodel.documentFormat)
        params.addProperty("documentpath", drivemodel.documentpath)
        params.add("documentreplaceid", null)
        params.add("documentmoveid", null)
        params.add("mimetypeid", null)
        params.add("description", null)
        array.add(params)
        return array
    }

    /**
     * Dispatches by request code. Each OK result is read with data!!, so an OK result without an
     * intent throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == fileRequestCode) {
                // Each pick starts from an empty list, so a rejected file leaves it empty and the
                // upload screen is not opened.
                filesPathsList.clear()
                val fileUri = data!!.data

                // Any URI containing com.google.android.apps is refused before path resolution.
                if (fileUri.toString().contains("com.google.android.apps")) {
                    AppUtils.showToast(context!!, "Google drive/photos files are not supported", Toast.LENGTH_LONG)
                } else {
                    // Any exception from path resolution becomes null, which the checks below
                    // report as an unreadable file.
                    val resolvedPath = try {
                        getFilePath(context!!, fileUri!!)
                    } catch (e: Exception) {
                        null
                    }
                    selectedFilePath = resolvedPath ?: ""
                    val size =
                        String.format(Locale.US, "%.2f", File(selectedFilePath).length() / (1024.0 * 1024.0))
                    // Text after the last dot of the path, or empty when there is none;
                    // "/sdcard/x/report.final.pdf" gives "pdf".
                    fileExtension =
                        selectedFilePath.substringAfterLast(".", "")
                    // Checked in order: unreadable path, then a type code of -1 from
                    // getDocumentTypeCode, then size. A file of exactly 25.00 MB passes, since the
                    // test is <=.
                    if (resolvedPath == null) {
                        AppUtils.showToast(context!!, "Unable to read the selected file", Toast.LENGTH_LONG)
                    } else if (AppUtils.getDocumentTypeCode(fileExtension) == -1) {
                        AppUtils.showToast(context!!, "File type not supported", Toast.LENGTH_LONG)
                    } else if (size.toDouble() <= maxFileSizeMb) {
                        copyFileToCache(fileUri)
                    } else AppUtils.showToast(context!!, "File size must be less than 25 MB", Toast.LENGTH_LONG)
                }

                // Only a successful copy adds a path, so this opens the upload screen just for an
                // accepted file.
                if (filesPathsList.isNotEmpty()) {
                    val intent = Intent(context!!, ShowSelectedFileActivity::class.java)
                    intent.putExtra("isReplace", true)
                    // The upload screen gets the parent folder under explorerid and the item being
                    // replaced under replaceDocumentid.
                    intent.putExtra("explorerid", previousFolderId)
                    intent.putExtra("replaceDocumentid", drivemodel.explorerid)
                    intent.putExtra("replaceDocumentisShared", drivemodel.isShared)
                    intent.putExtra("filepathlist", filesPathsList)

                    startActivityForResult(intent, uploadRequestCode)
                    requireActivity().overridePendingTransition(
                        R.anim.app_slide_in_up,
                        R.anim.app_slide_out_up
                    )
                }
            } else if (requestCode == uploadRequestCode) {
                // Upload and share results close the sheet only when their success flag is true;
                // otherwise the sheet stays open.
                if (data!!.getBooleanExtra("isUploadSuccess", false)) {
                    notifyDetails.onSkillChecked(drivemodel, false)
                    dismiss()
                }
            } else if (requestCode == shareRequestCode) {
                if (data!!.getBooleanExtra("isShareSuccess", false)) {
                    notifyDetails.onSkillChecked(drivemodel, false)
                    dismiss()
                }
            }
        }
    }

    /**
     * Copies the picked content into cacheDir under its display name and records the copy's path.
     * If the descriptor cannot be opened, nothing is added.
     */
    private fun copyFileToCache(fileUri: Uri) {
        val parcelFileDescriptor =
            context!!.contentResolver.openFileDescriptor(fileUri, "r", null)
        if (parcelFileDescriptor != null) {
            val cacheDir = context!!.cacheDir
            // File(name).name keeps only the last path part of the display name, so "a/b/c.pdf"
            // becomes "c.pdf".
            val file =
                File(cacheDir, File(context!!.contentResolver.getDisplayName(fileUri)).name)
            // The copy goes ahead only if the canonical target sits directly in the canonical
            // cache directory. Otherwise the descriptor is closed and no path is added.
            if (file.canonicalFile.parentFile != cacheDir.canonicalFile) {
                parcelFileDescriptor.close()
                return
            }
            val fileDescriptor = parcelFileDescriptor.fileDescriptor
            val inputStream = FileInputStream(fileDescriptor)
            val outputStream = FileOutputStream(file)
            // The nested use blocks close the output stream, then the input stream, then the
            // descriptor, even if the copy throws.
            parcelFileDescriptor.use { inputStream.use { outputStream.use { AppUtils.copyStream(inputStream, outputStream) } } }
            filesPathsList.add(file.absolutePath)
        }
    }

    /**
     * Defined as a member extension, so it can be called on a ContentResolver only inside this
     * class.
     */
    fun ContentResolver.getDisplayName(fileUri: Uri): String {
        // A file:// URI, which no provider answers (no cursor), is named by its last segment.
        var filename = fileUri.lastPathSegment ?: ""
        val returnCursor = query(fileUri, null, null, null, null)
        if (returnCursor != null) {
            // Only the first row's display name is read.
            val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            returnCursor.moveToFirst()
            filename = returnCursor.getString(nameIndex)
            returnCursor.close()
        }
        return filename
    }

    /**
     * Delegates to resolveFilePath. onActivityResult calls it inside a try, so failures there
     * become null.
     */
    fun getFilePath(context: Context, fileUri: Uri): String? {
        return resolveFilePath(context, fileUri)
    }

    // Maps document, content and file URIs to a filesystem path where one can be found
    fun resolveFilePath(context: Context, uri: Uri): String? {
        // Document URIs go by provider authority, content URIs through their _data column and file
        // URIs through their path. Any other case gives null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // Example: docId "primary:Documents/a.pdf" splits into "primary" and
                // "Documents/a.pdf", giving the external storage root plus "/Documents/a.pdf".
                // Other volumes fall through to null.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = Regex(":").split(docId, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                var cursor: Cursor? = null
                try {
                    // The path is built from the external storage root, "/Download/" and the
                    // display name in the first row.
                    cursor = context.contentResolver
                        .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    cursor!!.moveToNext()
                    val fileName = cursor.getString(0)
                    val path = Environment.getExternalStorageDirectory().toString() +
                            "/Download/" + fileName
                    if (!TextUtils.isEmpty(path)) return path
                } finally {
                    cursor?.close()
                }
                val id = DocumentsContract.getDocumentId(uri)
                if (id.startsWith("raw:")) {
                    return Regex("raw:").replace(id, "")
                }
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads"),
                    java.lang.Long.valueOf(id)
                )
                return getDataColumn(context, contentUri, null, null)
            } else if (isMediaDocument(uri)) {
                // Example: "image:42" selects the images table with _id = 42. A type other than
                // image, video or audio leaves contentUri null, and getDataColumn then throws on
                // uri!!.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = Regex(":").split(docId, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                var contentUri: Uri? = null
                when (split[0]) {
                    "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme!!, ignoreCase = true)) {
            return if (isGooglePhotosUri(uri)) {
                uri.lastPathSegment
            } else {
                getDataColumn(context, uri, null, null)
            }
        } else if ("file".equals(uri.scheme!!, ignoreCase = true)) {
            // A file URI already carries a path.
            return uri.path
        }
        return null
    }


    /**
     * Offers content of any MIME type; the result returns on fileRequestCode to onActivityResult.
     */
    fun openFilePicker() {
        val intent = Intent()
        intent.type = "*/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(intent, fileRequestCode)
    }


    /**
     * Shows any message from the presenter as a long toast.
     */
    override fun showMessage(message: String) {
        AppUtils.showToast(context!!, message, Toast.LENGTH_LONG)
    }

    /**
     * Shows a fixed rename success text, notifies the listener with false and closes the sheet.
     */
    override fun onSave() {
        AppUtils.showToast(context!!, "Rename successfully", Toast.LENGTH_SHORT)
        notifyDetails.onSkillChecked(drivemodel, false)
        dismiss()
    }

    /**
     * Starts the DownloadManager job and closes the sheet; the download continues after the sheet
     * is gone.
     */
    override fun onClose() {
        downloadFile()
        dismiss()
    }

    /**
     * Ignores message, shows a fixed delete success text, then notifies the listener and closes
     * the sheet.
     */
    override fun showTitle(message: String) {
        AppUtils.showToast(context!!, "Deleted successfully", Toast.LENGTH_SHORT)
        notifyDetails.onSkillChecked(drivemodel, false)
        dismiss()
    }

    /**
     * Both progress callbacks act like a finished action: they notify the listener with false and
     * close the sheet.
     */
    override fun showProgress() {
        notifyDetails.onSkillChecked(drivemodel, false)
        dismiss()
    }

    override fun hideProgress() {
        notifyDetails.onSkillChecked(drivemodel, false)
        dismiss()
    }

    /**
     * Each check compares the URI authority with one provider authority; resolveFilePath uses them
     * to choose a branch.
     */
    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * Must be called after newInstance and before any action that reports to the listener runs.
     */
    fun setNotifyDetails(notifyDetails: SkillSelectionListener) {
        this.notifyDetails = notifyDetails
    }

    /**
     * Runs before onCreateView, which adds to arrayListDocAndFolder, and creates the presenter
     * that every action uses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arrayListDocAndFolder = ArrayList()
        editTextList = ArrayList()
        filesPathsList = ArrayList()
        presenter = DeletePresenter(this)
    }

    companion object {
        /**
         * Packs the item and flags into fragment arguments, which survive fragment recreation. The
         * keys must match those read in onCreateView.
         */
        fun newInstance(
            folderid: Int,
            data: DriveItem,
            isMove: Boolean,
            isFolderLock: Boolean,
            isSystemFolder: Boolean,
            isIxnodor: Boolean,
            isShareFolder: Boolean
        ): FileOptionsBottomSheet {
            val fragment = FileOptionsBottomSheet()
            val args = Bundle()
            args.putParcelable("drivemodel", data)
            args.putBoolean("isMove", isMove)
            args.putBoolean("isFolderLock", isFolderLock)
            args.putBoolean("issystemFolder", isSystemFolder)
            args.putInt("previousfolderid", folderid)
            args.putBoolean("issumhr", isIxnodor)
            args.putBoolean("isShareFolder", isShareFolder)
            fragment.arguments = args
            return fragment
        }
    }

    // Reads the "_data" column of the first row matching the query
    fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        // Returns null when the query gives no cursor or no rows. uri!! throws on a null uri, and
        // getColumnIndexOrThrow throws if the provider has no _data column. The cursor is closed
        // on every path.
        val projection = arrayOf("_data")
        var cursor: Cursor? = null
        try {
            val cr: ContentResolver = context.contentResolver
            cursor = cr.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val column_index: Int = cursor.getColumnIndexOrThrow("_data")
                return cursor.getString(column_index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

}
