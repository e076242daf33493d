/*
 * Lets the user create or edit one other-document record: a name plus an image taken with the
 * camera or picked from the gallery. The image is written to a single local file named by a
 * per-instance UUID under AppConfig.storagePath and previewed. On submit, a new image is uploaded
 * first and then submitted; an edit with no new image is submitted directly with the existing file
 * metadata. isNew, isImageSelected and uploddoclist decide which path runs and what
 * buildRequestBody reads. UploadObserver refills uploddoclist from the server reply before the
 * body is built.
 */
package io.hrms.ixnodor.hris.profile.document.otherdoc.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.beacon2.BeaconViewModel
import app.callback3.LeaveApprovalView
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import app.binding.AddItemFormBinding
import app.document.OtherDocumentModel
import files.FileHelper
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.applyleave.view.ImagePreviewFragment
import com.afollestad.materialdialogs.MaterialDialog
import model.UploadedDocument
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import org.json.JSONObject
import app.presenters.document.DocumentSubmitPresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import session.FormState
import app.approval2.UploadRequestBuilder
import app.text.AppUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.UUID

/**
 * As the LeaveApprovalView, showEmptyState opens a blocking please-wait dialog and showMessage and
 * hideProgress close it. showProgress is handled here as the success outcome: it cleans up and
 * closes the screen.
 */
class InsertUpdateOtherDocumentActivity : AppCompatActivity(), LeaveApprovalView {
    /**
     * Each showEmptyState call creates a new dialog, and hideProgress dismisses whichever one was
     * assigned last. hideProgress must not run before the first showEmptyState, or the lateinit
     * access throws.
     */
    private lateinit var materialDialog: MaterialDialog

    /**
     * Becomes true only after a new image file has been written locally. It decides the submit
     * path, the preview source, whether imagedata is filled, and whether showProgress deletes the
     * local file.
     */
    private var isImageSelected = false
    /**
     * Read from the "isNew" extra with a default of false. An intent without that extra is treated
     * as an edit and must carry "documentDetails".
     */
    private var isNew = false
    private lateinit var helper: FileHelper
    private lateinit var presenter: DocumentSubmitPresenter
    /**
     * buildRequestBody reads only index 0, so this list must hold an entry before any submit
     * builds the body.
     */
    private lateinit var uploddoclist: ArrayList<UploadedDocument>
    private lateinit var documentDetailsModel: OtherDocumentModel

    /**
     * Passed to validateInput on the edit path. loadDocumentDetails sets it to true, so an
     * unchanged edit still passes true until the image is deleted.
     */
    private var isChanged = false
    private lateinit var binding: AddItemFormBinding

    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }
    /**
     * Both codes are reused as permission request codes, so onActivityResult and
     * onRequestPermissionsResult tell the flows apart by the same numbers.
     */
    private val cameraRequestCode = 1
    private val galleryRequestCode = 2

    /**
     * Set once per instance to "<uuid>.jpeg". Every camera shot or gallery pick overwrites this
     * same file, so only the latest image is kept.
     */
    private var fileName: String = ""
    private var uuid: String = ""
    /**
     * Built with the activity at construction and used only when submitting a new image, to create
     * the upload request.
     */
    private val notificationConfig = UploadRequestBuilder(this, "Document Upload")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AddItemFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.beacon("hris", "profile-other-document-edit")
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        uploddoclist = arrayListOf()
        isNew = intent.getBooleanExtra("isNew", isNew)

        if (!isNew) {
            loadDocumentDetails()
        }
        // A recreated activity gets a new UUID, so an image written before recreation is no longer
        // referenced.
        uuid = UUID.randomUUID().toString()
        fileName = "$uuid.jpeg"
        helper = FileHelper()
        presenter = DocumentSubmitPresenter(this)

        setupClickListeners()
    }

    fun setupClickListeners() {
        // From Android 13 the media-images permission replaces the storage pair. Each check
        // requests missing access and returns false, and && short-circuits, so camera is asked
        // only once media access is granted. Example with nothing granted: tap, media request
        // (code 2), grant, camera request (code 1), grant, then the source dialog opens.
        binding.leftPanel.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkMediaPermission() && checkCameraPermission(cameraRequestCode)) {
                    showImageSourceDialog()
                }

            } else {
                if (checkStoragePermission(galleryRequestCode) && checkCameraPermission(
                        cameraRequestCode
                    )
                ) {
                    showImageSourceDialog()
                }
            }
        }

        binding.rightIcon.setOnClickListener {
            // Shows the server copy only for an edit with no new image. Otherwise it shows the
            // local file, which exists only once an image was taken or picked.
            if (!isNew && !isImageSelected) {
                val imageUrl = documentDetailsModel.filePath!!
                val dialogFragment =
                    ImagePreviewFragment.newInstance(imageUrl, true)
                dialogFragment.show(supportFragmentManager, "Hello")
            } else {
                val imageUrl = File(AppConfig.storagePath, fileName).toString()
                val dialogFragment =
                    ImagePreviewFragment.newInstance(imageUrl, false)
                dialogFragment.show(supportFragmentManager, "Hello")
            }
        }

        binding.leftIcon.setOnClickListener { showDeleteConfirmation() }

        binding.submitButton.setOnClickListener {
            // Edit without a new image: there is no upload, and the body is built from the
            // metadata loadDocumentDetails put in uploddoclist.
            if (!isNew && !isImageSelected) {
                showEmptyState()
                val documentName: String = binding.inputField.text.toString().trim()
                if (presenter.validateInput(
                        documentName,
                        isChanged
                    )
                ) {
                    presenter.submitDocument(buildRequestBody(), false)
                }
            } else {
                // New document or new image: the local file is uploaded first, and UploadObserver
                // submits the body once the server replies.
                showEmptyState()
                val documentName: String = binding.inputField.text.toString().trim()
                if (presenter.validateInput(
                        documentName,
                        isImageSelected
                    )
                ) {
                    // The endpoint is AppConfig.apiKey followed by
                    // AppConfig.employeeFilesUploadPath. The local path is joined by plain
                    // concatenation, so storagePath must end with a separator to match the
                    // File(storagePath, fileName) used elsewhere.
                    val uploadRequest =
                        notificationConfig.createUploadRequest(
                            AppConfig.apiKey + AppConfig.employeeFilesUploadPath,
                            AppConfig.storagePath + fileName, fileName, uuid
                        )
                    // Subscribed with this activity as context and lifecycle owner, so the
                    // observer's callbacks act on this instance. A null request skips the upload
                    // without any message.
                    uploadRequest?.subscribe(this, this, UploadObserver(this))
                }
            }
        }
    }

    fun openGallery() {
        val intent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, galleryRequestCode)
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun showImageSourceDialog() {
        // Options are matched by their label text, so renaming one means changing both the array
        // and the comparison.
        val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Set Profile Photo")
        builder.setItems(options) { _, item ->
            if (options[item] == "Take Photo") {
                openCamera()
            } else if (options[item] == "Choose from Gallery") {
                openGallery()
            }
        }
        builder.show()
    }

    /**
     * Decodes the whole file at its stored size, then swaps the picker panel for the preview
     * panel.
     */
    fun displayImage() {
        val savePath = File(AppConfig.storagePath, fileName).absolutePath
        val bitmap = BitmapFactory.decodeFile(savePath)
        binding.rightIcon.setImageBitmap(bitmap)
        binding.rightPanel.visibility = View.VISIBLE
        binding.leftPanel.visibility = View.GONE
    }

    fun showDeleteConfirmation() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to delete?")

        // Removes the local file and resets isImageSelected, isChanged and uploddoclist, so the
        // next submit treats the form as having no image.
        builder.setPositiveButton("Yes") { _, _ ->
            clearSelectedImage()
            binding.rightPanel.visibility = View.GONE
            binding.leftPanel.visibility = View.VISIBLE
            AppUtils.showToast(this, "Deleted", Toast.LENGTH_SHORT)
        }
        builder.setNegativeButton("No") { _, _ -> }
        val dialog = builder.create()
        // Button colours are set in the show listener because an AlertDialog's buttons are not
        // created until the dialog is shown.
        dialog.setOnShowListener {
            // Tint both dialog buttons
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.deep_teal_2
                )
            )
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.deep_teal_2
                )
            )
        }
        dialog.show()
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun openCamera() {
        // With no output Uri, the camera app returns only a small thumbnail Bitmap in the "data"
        // extra, which saveBitmap writes out.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, cameraRequestCode)
    }

    /**
     * The local upload copy is deleted, the dialog closes, and the caller gets RESULT_OK with
     * "isSucess" set to true before the screen finishes.
     */
    override fun showProgress() {
        if (isImageSelected) {
            deleteImageFile()
        }
        hideProgress()
        AppUtils.showToast(this, "Successfully saved!", Toast.LENGTH_LONG)
        val resultIntent = Intent().apply {
            putExtra("isSucess", true)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun showEmptyState() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.please_wait)
            .content(R.string.loading_message)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * errorNumber is not used. Every message shows as a failure-coloured snackbar after the dialog
     * closes.
     */
    override fun showMessage(message: String, errorNumber: String) {
        hideProgress()
        AppUtils.showSnackbar(
            binding.containerLayout,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(
                this,
                R.color.colorOnFailure
            )
        )
    }

    override fun hideProgress() {
        materialDialog.dismiss()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun clearSelectedImage() {
        val path = File(AppConfig.storagePath, fileName)
        path.delete()
        isImageSelected = false
        isChanged = false
        uploddoclist.clear()
    }

    fun deleteImageFile() {
        val path = File(AppConfig.storagePath, fileName)
        path.delete()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored, leaving any earlier image in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                // These !! casts throw if the camera app returns no extras.
                val bitmap = data!!.extras!!["data"] as Bitmap
                saveBitmap(bitmap)
            } else if (requestCode == galleryRequestCode) {
                val selectedImageUri = data!!.data
                if (selectedImageUri != null) {
                    loadFromUri(selectedImageUri)
                } else {
                    AppUtils.showToast(
                        baseContext,
                        "Path not found",
                        Toast.LENGTH_SHORT
                    )
                }
            }
        }
    }

    // Handle permission result
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraRequestCode) {
            // Only the first result is checked. For the gallery code that is READ_MEDIA_IMAGES or
            // READ_EXTERNAL_STORAGE, since each comes first in its request array.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showImageSourceDialog()
            }
        } else if (requestCode == galleryRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Continues the chain: with storage granted, the camera permission may now be
                // requested, and its own result reopens the dialog.
                if (checkCameraPermission(cameraRequestCode)) {
                    showImageSourceDialog()
                }
            }
        }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts an
     * asynchronous request and returns false, and onRequestPermissionsResult handles the
     * follow-up.
     */
    fun checkCameraPermission(requestCode: Int): Boolean {
        return if (ContextCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                requestCode
            )
            false
        } else {
            true
        }
    }

    /**
     * Always requests under galleryRequestCode, so a grant leads into the camera check in
     * onRequestPermissionsResult.
     */
    fun checkMediaPermission(): Boolean {
        var hasPermission = true
        if (ContextCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.READ_MEDIA_IMAGES
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                galleryRequestCode
            )
            hasPermission = false
        }
        return hasPermission
    }

    /**
     * Requests both storage permissions and returns false only when neither is granted. If either
     * one is granted, it returns true.
     */
    fun checkStoragePermission(requestCode: Int): Boolean {
        return if (ContextCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                requestCode
            )
            false
        } else {
            true
        }
    }

    @SuppressLint("Recycle")
    fun loadFromUri(uri: Uri) {
        // If the descriptor is null, nothing is copied and the flags stay as they were. Exceptions
        // from opening or copying are not caught here.
        val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null)
        parcelFileDescriptor?.use {
            // The picked bytes are copied unchanged into the .jpeg-named file, whatever their
            // format.
            FileInputStream(it.fileDescriptor).use { fileInputStream ->
                val path = File(AppConfig.storagePath, fileName)
                FileOutputStream(path).use { fileOutputStream ->
                    AppUtils.copyStream(fileInputStream, fileOutputStream)
                }
            }
            // The flags are set only after the copy finishes and both streams are closed.
            isImageSelected = true
            isChanged = true
            displayImage()
        }
    }

    fun saveBitmap(image: Bitmap) {
        val savedFile = File(AppConfig.storagePath, fileName)
        try {
            val fileOutputStream = FileOutputStream(savedFile)
            // Quality 100 is the highest JPEG setting. On any exception the flags stay unchanged
            // and the message is shown as a toast.
            image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            isImageSelected = true
            isChanged = true
            displayImage()
        } catch (e: Exception) {
            Toast.makeText(this, "" + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    fun loadDocumentDetails() {
        // Android 13 added a typed getParcelableExtra, and older versions cast the result instead.
        // On either path, a missing or wrongly typed extra throws at !!.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            documentDetailsModel =
                intent.getParcelableExtra("documentDetails", OtherDocumentModel::class.java)!!
        } else {
            documentDetailsModel =
                (intent.getParcelableExtra<Parcelable>("documentDetails") as? OtherDocumentModel)!!
        }
        // Show the existing document's name and image
        binding.rightPanel.visibility = View.VISIBLE
        binding.leftPanel.visibility = View.GONE
        binding.inputField.setText(documentDetailsModel.fileName)

        val picasso: Picasso = Picasso.get()
        // The image URL is AppConfig.authKey prefixed to the stored filePath.
        val loader: RequestCreator = picasso.load(
            AppConfig.authKey + documentDetailsModel.filePath
        )
        loader.into(binding.rightIcon)
        isChanged = true

        uploddoclist.clear()
        // Seeds index 0 from the existing file with an empty uuid, so an edit without a new image
        // can build its body. imagedata stays null on that path.
        val uploadDato = UploadedDocument(
            documentDetailsModel.originalFileName,
            documentDetailsModel.fileSize.toDouble(),
            documentDetailsModel.fileExtension,
            documentDetailsModel.filePath,
            ""
        )
        uploddoclist.add(uploadDato)
    }

    fun buildRequestBody(): JsonObject {
        val requestParams = JsonObject()
        // An employeeName text of "42" is sent as the number 42. An empty one is sent as an empty
        // string, and a non-numeric one makes toInt throw.
        if (FormState.employeeName.isNotEmpty()) {
            requestParams.addProperty("employeeid", FormState.employeeName.toInt())
        } else {
            requestParams.addProperty("employeeid", FormState.employeeName)
        }

        val fileData = JsonObject()

        val fileDataArray = JsonArray()
        val request = JsonObject()

        if (isNew) {
            // A JSON null id marks a new record, while an edit sends the existing employeeFileId.
            request.add("employeefileid", null)
        } else {
            request.addProperty("employeefileid", documentDetailsModel.employeeFileId)
        }
        request.addProperty("filename", binding.inputField.text.toString().trim())
        request.addProperty("originalfilename", uploddoclist[0].originalName)
        request.addProperty("fileextension", uploddoclist[0].extension)
        request.addProperty("filesize", uploddoclist[0].size)
        request.addProperty("filepath", uploddoclist[0].imagePath)
        // Both type ids are fixed values sent with every record.
        request.addProperty("filetagtypeid", 99)
        request.addProperty("filefortypeid", 1)
        fileDataArray.add(request)

        fileData.add("filedata", fileDataArray)

        // Resulting shape: {"employeeid":42,"filedata":{"filedata":[{...}]},"imagedata":[...] or
        // null,"documentid":...}. The record array sits under a second, nested "filedata" key.
        requestParams.add("filedata", fileData)

        val imageParam = JsonArray()
        val imageRequest = JsonObject()
        // After an upload, index 0 holds the server's result, so imagedata describes the newly
        // stored file, including its uuid.
        if (isImageSelected) {

            imageRequest.addProperty("originalname", uploddoclist[0].originalName)
            imageRequest.addProperty("size", uploddoclist[0].size)
            imageRequest.addProperty("extension", uploddoclist[0].extension)
            imageRequest.addProperty("imagepath", uploddoclist[0].imagePath)
            imageRequest.addProperty("uuid", uploddoclist[0].uuid)

            imageParam.add(imageRequest)

            requestParams.add("imagedata", imageParam)
        } else {
            requestParams.add("imagedata", null)
        }

        if (isNew) {
            requestParams.add("documentid", null)
        } else {
            // The id may come back as the text "null"
            if (documentDetailsModel.documentId.equals("null")) {
                requestParams.add("documentid", null)
            } else {
                // A documentId text of "7" is sent as the number 7; non-numeric text makes toInt
                // throw.
                requestParams.addProperty("documentid", documentDetailsModel.documentId!!.toInt())
            }
        }


        return requestParams
    }

    /**
     * Holds the activity directly and reaches its private members, so every callback reads and
     * changes that instance's state.
     */
    class UploadObserver(private val activity: InsertUpdateOtherDocumentActivity) :
        RequestObserverDelegate {
        /**
         * Shows a toast for each progress event, for example "Progress 40".
         */
        override fun onProgress(context: Context, uploadInfo: UploadInfo) {
            AppUtils.showToast(activity, "Progress ${uploadInfo.progressPercent}", Toast.LENGTH_SHORT)
        }

        override fun onSuccess(
            context: Context,
            uploadInfo: UploadInfo,
            serverResponse: ServerResponse
        ) {
            try {
                val response: String =
                    serverResponse.body.toString(charset = Charset.forName("UTF-8"))
                // The response must be a JSON object holding a "result" array. Anything else
                // throws, is logged and reported below.
                val jsonResult = JSONObject(response).getJSONArray("result")
                // Example: a result of [{"originalname":"a.jpeg","size":2048,...}] replaces the
                // list with one entry of size 2048.0. A missing key throws JSONException and goes
                // to the catch below.
                if (jsonResult.length() > 0) {
                    val uploadedDoc = activity.uploddoclist
                    uploadedDoc.clear()
                    for (i in 0..<jsonResult.length()) {
                        val data = jsonResult.getJSONObject(i)
                        val _name = data.getString("originalname")
                        val _size = data.getInt("size").toDouble()
                        val _extension = data.getString("extension")
                        val _image_path = data.getString("imagepath")
                        val _uuid = data.getString("uuid")
                        val uploadDocx =
                            UploadedDocument(_name, _size, _extension, _image_path, _uuid)
                        val uploadedDocList = activity.uploddoclist
                        uploadedDocList.add(uploadDocx)
                    }
                } else {
                    AppUtils.showToast(context, "no data", Toast.LENGTH_SHORT)
                }

                val presenter = activity.presenter
                // Submission runs even when "result" is empty. Like the direct path, it passes false:
                // the please-wait dialog is already showing.
                presenter.submitDocument(activity.buildRequestBody(), false)
            } catch (ex: Exception) {
                Log.d("profile_pic", "" + ex.message)
                activity.showMessage(ex.message.toString(), "")
            }

        }

        override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
            // Closes the dialog opened on submit. The local file and selection stay in place, so
            // the user can submit again.
            activity.hideProgress()
            AppUtils.showToast(activity, exception.message.toString(), Toast.LENGTH_SHORT)
        }

        override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
            AppUtils.showToast(activity, "Completed", Toast.LENGTH_SHORT)
        }

        /**
         * Only logs; an upload that finishes while nothing is observing does not trigger a submit.
         */
        override fun onCompletedWhileNotObserving() {
            Log.e("LIFECYCLE", "Completed while not observing")
        }
    }
}
