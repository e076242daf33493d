/*
 * Collects a claim amount and image attachments for one flexible-benefit component, uploads every
 * attachment, then posts a declaration built from the upload results. onCreate reads two
 * parcelable extras, the subscription and the payroll cycle, and the request builder later uses
 * both. Adding an attachment runs through a permission check, then a camera-or-gallery dialog,
 * then an activity result; the image is written under a random name in AppConfig.storagePath and
 * its name is appended to the list the adapter draws. Submitting validates the form and starts one
 * upload per file; once the last pending name clears, submitDeclaration sends the JSON. An API
 * error number "15" logs the user out.
 */
package io.hrms.ixnodor.payroll.view

import app.adapter5.FbpAttachmentAdapter
import app.adapter5.FbpAttachmentListener
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import app.binding.FbpComponentsBinding
import com.afollestad.materialdialogs.MaterialDialog
import app.enums.RequestStatus
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.applyleave.view.ImagePreviewFragment
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.UUID
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import payroll2.ApiError
import payroll2.FileUploadModel
import payroll2.PayrollCycle
import payroll2.ResponseModel
import payroll2.ResultFileUploadModel
import payroll2.SubscriptionFbp
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import session.FormState
import app.approval2.SessionManager
import app.text.AppUtils
import payroll.viewmodel.FileUploadViewModel
import payroll.viewmodel.FlexibleBenefitViewModel

class FbpComponentsActivity : AppCompatActivity(), FbpAttachmentListener {

    /**
     * Both ViewModels are created lazily on first use and scoped to this activity through
     * ViewModelProvider, so they survive configuration changes.
     */
    private val submitViewModel by lazy { ViewModelProvider(this)[FlexibleBenefitViewModel::class.java] }
    private val attachmentViewModel by lazy { ViewModelProvider(this)[FileUploadViewModel::class.java] }
    /**
     * Stays null until the first upload reports LOADING; after that showProgress reuses the same
     * dialog.
     */
    private var progressDialog: MaterialDialog? = null

    private lateinit var binding: FbpComponentsBinding
    private lateinit var doLogout: SessionManager
    private lateinit var attachmentAdapter: FbpAttachmentAdapter
    /**
     * Holds bare file names relative to AppConfig.storagePath, and the adapter receives this same
     * list instance, so each change here must be followed by notifyDataSetChanged for the rows to
     * redraw.
     */
    private lateinit var arrayListAttachment: ArrayList<String>
    private lateinit var subscriptionFbp : SubscriptionFbp
    private lateinit var fbpCycleModel: PayrollCycle
    private var attachmentReady = false
    /**
     * Server results in the order uploads complete; buildSubmitRequest turns each one into an
     * entry in submissiondocs.
     */
    private val uploadedFiles = ArrayList<ResultFileUploadModel>()
    /**
     * Local file names whose upload has not yet succeeded; the declaration is sent at the moment
     * this set becomes empty.
     */
    private val pendingUploadIds = HashSet<String>()
    /**
     * These codes are used both for permission requests and for activity results, so
     * onRequestPermissionsResult and onActivityResult branch on the same values.
     */
    private val cameraRequestCode = 1
    private val galleryRequestCode = 2
    private var maxAttachments = 10
    /**
     * Set by saveBitmapAsJpeg or copyFromUri right before refreshAttachments reads
     * currentFileName.
     */
    private var currentFileName = ""
    private var currentFileId = ""

    /**
     * Validation runs first, so no upload starts until there is an amount and at least one
     * attachment.
     */
    fun onSubmitClick() {
        if (!validateForm()) return
        uploadAttachments()
    }

    /**
     * Because && short-circuits, the camera helper is not called when the storage helper returns
     * false; when either returns false, the dialog is instead reopened from
     * onRequestPermissionsResult once a grant arrives.
     */
    fun onAddAttachmentClick() {
        if (AppUtils.requestStoragePermission(galleryRequestCode, this)
            && AppUtils.requestCameraPermission(cameraRequestCode, this)
        ) {
            // The limit check uses ==, so the toast appears when the list holds exactly
            // maxAttachments entries.
            if (arrayListAttachment.size == maxAttachments) {
                AppUtils.showToast(
                    this, "you can only select 10 attachment", 1
                )
            } else showAttachmentOptions()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FbpComponentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doLogout = SessionManager(this)
        arrayListAttachment = ArrayList()
        // The typed getParcelableExtra overload exists only from API 33 (TIRAMISU); older versions
        // use the untyped call with a safe cast. The trailing !! throws if the extra is missing or
        // of another type.
        subscriptionFbp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getIntent().getParcelableExtra("subscriptionFbp", SubscriptionFbp::class.java)
        } else {
            getIntent().getParcelableExtra<Parcelable>("subscriptionFbp") as? SubscriptionFbp
        }!!

        fbpCycleModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getIntent().getParcelableExtra("fbpCycleModel", PayrollCycle::class.java)
        } else {
            getIntent().getParcelableExtra<Parcelable>("fbpCycleModel") as? PayrollCycle
        }!!

        // Hands the subscription and this activity to the layout's binding variables.
        binding.subscriptionFbp = subscriptionFbp
        binding.activity = this
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        attachmentAdapter = FbpAttachmentAdapter(this, arrayListAttachment)
        binding.recyclerView.adapter = attachmentAdapter
    }

    override fun onAttachmentClicked(fileName: String) {
        val file = File(AppConfig.storagePath + fileName)
        val imagePreviewFragment =
            ImagePreviewFragment.newInstance(
                file.toString(),
                false
            )
        imagePreviewFragment.show(supportFragmentManager, "Attachment")
    }

    override fun onAttachmentRemoved(position: Int) {
        showRemoveConfirmDialog(position)
    }

    fun closeActivity() {
        finish()
    }

    /**
     * Only the first grant result is checked. A storage grant does not open the dialog by itself:
     * it asks for the camera too, and if that leads to a new request, the answer comes back
     * through the camera branch.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showAttachmentOptions()
            }
        } else if (requestCode == galleryRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (AppUtils.requestCameraPermission(
                        cameraRequestCode, this
                    )
                ) {
                    showAttachmentOptions()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled capture or pick returns here, before anything is saved.
        if (resultCode != RESULT_OK) return
        if (requestCode == cameraRequestCode) {
            // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns only a small thumbnail Bitmap
            // under the "data" extra, so the camera case saves that thumbnail.
            val imageBitmap = data!!.extras!!.get("data") as Bitmap
            saveBitmapAsJpeg(imageBitmap)
        } else if (requestCode == galleryRequestCode) {
            val dataUri = data!!.data
            if (dataUri != null) {
                copyFromUri(dataUri)
            } else {
                AppUtils.showToast(baseContext, "Path not found", Toast.LENGTH_SHORT)
            }
        }
    }

    private fun showAttachmentOptions() {
        val items = arrayOf<CharSequence>("Take Photo", "Choose from Gallery")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Set Attachment From")
        // The choice is matched by label text, so renaming a label in items requires the same
        // change in these comparisons.
        builder.setItems(items) { _, which ->
            if (items[which] == "Take Photo") {
                openCamera()
            } else if (items[which] == "Choose from Gallery") {
                openGallery()
            }
        }
        builder.show()
    }

    private fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(cameraIntent, cameraRequestCode)
    }

    private fun openGallery() {
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(galleryIntent, galleryRequestCode)
    }

    /**
     * Each capture gets a fresh UUID name with a .jpeg suffix and is compressed at quality 100. If
     * writing fails, the exception message is toasted and the list stays unchanged.
     */
    private fun saveBitmapAsJpeg(bitmap: Bitmap) {
        currentFileId = UUID.randomUUID().toString()
        currentFileName = "$currentFileId.jpeg"
        val file = File(AppConfig.storagePath, currentFileName)
        try {
            val fileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            attachmentReady = true
            refreshAttachments()
        } catch (e: Exception) {
            Toast.makeText(this, "" + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The picked content is copied byte for byte under a .jpeg name whatever its source format. A
     * null descriptor adds nothing and shows no message, and exceptions from opening or copying
     * are not caught here.
     */
    private fun copyFromUri(uri: Uri) {
        val parcelFileDescriptor =
            contentResolver.openFileDescriptor(uri, "r", null)
        if (parcelFileDescriptor != null) {
            val inputStream = FileInputStream(parcelFileDescriptor.fileDescriptor)
            currentFileId = UUID.randomUUID().toString()
            currentFileName = "$currentFileId.jpeg"
            val file = File(AppConfig.storagePath, currentFileName)
            val fileOutputStream = FileOutputStream(file)
            AppUtils.copyStream(inputStream, fileOutputStream)
            fileOutputStream.close()
            inputStream.close()
            parcelFileDescriptor.close()
            attachmentReady = true
            refreshAttachments()
        }
    }

    /**
     * Called only after the file has been written, so every listed name refers to a file on disk.
     */
    private fun refreshAttachments() {
        arrayListAttachment.add(currentFileName)
        attachmentAdapter.notifyDataSetChanged()
    }

    /**
     * The position is captured when the dialog opens. Confirming removes only the list entry; the
     * stored file stays in AppConfig.storagePath.
     */
    private fun showRemoveConfirmDialog(position: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to Remove?")
        builder.setPositiveButton("Yes") { _, _ ->
            arrayListAttachment.removeAt(position)
            attachmentAdapter.notifyDataSetChanged()
            AppUtils.showToast(this, "File Removed", Toast.LENGTH_SHORT)
        }
        builder.setNegativeButton("No") { _, _ -> }
        val alertDialog = builder.create()
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.button_color1))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.button_color1))

        }
        alertDialog.show()
    }

    /**
     * Only emptiness is checked, so an amount of spaces passes. The first failing check shows its
     * snackbar and returns false.
     */
    private fun validateForm(): Boolean {
        val searchText = binding.editText.text
        if (searchText == null || searchText.isEmpty()) {
            AppUtils.showSnackbar(
                binding.relativeLayout2,
                "Claim amout is required",
                BaseTransientBottomBar.LENGTH_LONG,
                ContextCompat.getColor(this, R.color.error_color)
            )
            return false
        }
        if (arrayListAttachment.isEmpty()) {
            AppUtils.showSnackbar(
                binding.relativeLayout2,
                "Attachment is required",
                BaseTransientBottomBar.LENGTH_LONG,
                ContextCompat.getColor(this, R.color.error_color)
            )
            return false
        }
        return true
    }

    /**
     * Starts every upload in the same loop without waiting. For example, with three files the
     * pending set holds three names, each SUCCESS removes result.originalName, and the third
     * removal empties the set and triggers submitDeclaration. Completion therefore depends on the
     * server echoing the local file name as originalName.
     */
    private fun uploadAttachments() {
        uploadedFiles.clear()
        for (index in arrayListAttachment.indices) {
            val fileName = arrayListAttachment[index]
            pendingUploadIds.add(fileName)
            val mediaType = AppConfig.contentTypeMultipart.toMediaTypeOrNull()
            val bytes = AppUtils.readFileBytes(fileName)
            val requestBody = RequestBody.create(mediaType, bytes)
            val body = MultipartBody.Part.createFormData("file", fileName, requestBody)
            // The returned LiveData is observed with the activity as lifecycle owner, so callbacks
            // stop once the activity is destroyed.
            attachmentViewModel.uploadAttachment(body).observe(this) { resource ->
                when (resource.status) {
                    RequestStatus.LOADING -> {
                        showProgress()
                    }

                    RequestStatus.SUCCESS -> {
                        val dataModel = resource.data!! as FileUploadModel
                        // Only the first element of the result list is used for each upload.
                        val result = dataModel.result?.get(0)!!
                        uploadedFiles.add(result)
                        pendingUploadIds.remove(result.originalName)
                        // The declaration is submitted once every attachment has been uploaded
                        if (pendingUploadIds.size == 0) submitDeclaration()
                    }

                    // An error hides the progress dialog and shows the message; the other uploads
                    // started in the loop keep running.
                    RequestStatus.ERROR -> {
                        dismissProgress()
                        val dataModel = resource.data!! as FileUploadModel
                        showError(dataModel.error)
                    }
                }
            }
        }
    }

    private fun dismissProgress() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * The dialog cannot be cancelled, so the user cannot dismiss it while uploads or the
     * submission are in flight.
     */
    private fun showProgress() {
        if (progressDialog == null) {
            progressDialog = MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .content(R.string.loading_text)
                .cancelable(false)
                .progress(true, 0)
                .show()
        } else {
            progressDialog!!.show()
        }
    }

    private fun submitDeclaration() {
        val requestParams = buildSubmitRequest()
        // LOADING falls into the else branch, so the progress dialog opened during the uploads
        // stays on screen until SUCCESS or ERROR.
        submitViewModel.createDeclarationSubmission(requestParams).observe(this) { resource ->
            when (resource.status) {
                RequestStatus.SUCCESS -> {
                    dismissProgress()
                    AppUtils.showSnackbar(
                        binding.relativeLayout2,
                        "Submit successfully",
                        BaseTransientBottomBar.LENGTH_LONG,
                        ContextCompat.getColor(this, R.color.button_color3)
                    )
                    finish()
                }

                RequestStatus.ERROR -> {
                    dismissProgress()
                    val data = resource.data!! as ResponseModel
                    showError(data.error)
                }
                else -> {}
            }
        }
    }

    /**
     * The result is an object holding cycle, type, source and employee fields plus a one-element
     * "submission" array; that element carries the component, cycle ids, declared amount, an
     * optional existing declaration id and the "submissiondocs" paths.
     */
    private fun buildSubmitRequest(): JsonObject {
        val requestAry = JsonObject()

        requestAry.addProperty(
            "payrollcycledurationid", fbpCycleModel.getPayrollCycleDurationId()
        )
        requestAry.addProperty("declarationtypeid", 3)
        requestAry.addProperty("sendersourceid", "2")
        requestAry.addProperty("employeeid", FormState.employeeName)

        val submission = JsonArray()
        //submission
        val submissionParams = JsonObject()
        submissionParams.addProperty(
            "salarycomponentid", subscriptionFbp.salaryComponentID
        )
        submissionParams.addProperty(
            "subscriptionfbpid", subscriptionFbp.subscriptionfbpID
        )
        submissionParams.addProperty(
            "payrollcycledurationid", fbpCycleModel.getPayrollCycleDurationId()
        )
        submissionParams.addProperty(
            "salarycycleid", fbpCycleModel.getSalaryCycleId()
        )
        submissionParams.addProperty(
            "salarycyclesplitid", fbpCycleModel.getDisplayValue()
        )
        // Sent as a trimmed string, not parsed as a number.
        val declaredValue = binding.editText.text.toString().trim()
        submissionParams.addProperty("declaredvalue", declaredValue)
        val empFbpDeclaredValueId = subscriptionFbp.empFBPDeclaredValueID
        // Both null and -1 produce an explicit JSON null for empfbpdeclaredvalueid; any other
        // value is sent as is.
        if (empFbpDeclaredValueId != null &&
            empFbpDeclaredValueId != -1
        ) {
            submissionParams.addProperty(
                "empfbpdeclaredvalueid",
                empFbpDeclaredValueId
            )
        } else {
            submissionParams.add("empfbpdeclaredvalueid", null)
        }

        //attachments
        val dynamicArray = JsonArray()
        // Adds one {"path": imagePath} object per uploaded result, in the order the uploads
        // completed.
        for (index in uploadedFiles) {
            val value = JsonObject()
            value.addProperty("path", index.imagePath)
            dynamicArray.add(value)
        }
        submissionParams.add("submissiondocs", dynamicArray)

        submission.add(submissionParams)

        requestAry.add("submission", submission)
        return requestAry
    }

    /**
     * The error message is force-unwrapped for the snackbar. When the error number equals the
     * string "15", the session manager also logs out and redirects.
     */
    private fun showError(error: ApiError) {
        AppUtils.showSnackbar(
            binding.relativeLayout2,
            error.message!!,
            BaseTransientBottomBar.LENGTH_LONG,
            ContextCompat.getColor(this, R.color.error_color)
        )
        if (error.number == "15") {
            doLogout.logoutAndRedirect()
        }
    }
}
