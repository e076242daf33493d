/*
 * Runs a screen where an employee edits tax declaration amounts for each tax group head, attaches
 * photo proofs and submits the result. start puts the three lists into the private TaxDataStore
 * and launches the activity. onCreate wires two RecyclerView adapters to the activity's own lists,
 * then loadIntentData moves the stored lists and bundle flags into them. Entering a positive
 * amount selects that head, runs the storage and camera permission checks, writes the chosen image
 * under AppConfig.storagePath and uploads it, appending the returned path to the head's
 * attachments. submitIfValid compares each head with its clone to fill submissionArray before the
 * JSON request is built and sent, while selectedTaxGroupHead and fileName carry state across
 * activity results.
 */
package io.hrms.ixnodor.payroll.view

import com.google.android.material.snackbar.Snackbar
import app.adapter5.PayrollCycleAdapter
import app.adapter5.TaxItemAdapter
import app.beacon2.BeaconViewModel
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval2.SessionManager
import app.text.AppUtils
import app.binding.SubmissionBinding
import com.afollestad.materialdialogs.MaterialDialog
import app.enums.RequestStatus
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.requestcenter.payroll.view.ViewAttachmentsActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.UUID
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import payroll2.ApiError
import payroll2.ResponseModel
import payroll2.ResultEmployeeITDeclaration
import payroll2.TaxGroupHead
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import session.FormState
import org.apache.commons.lang3.StringUtils
import payroll.viewmodel.FileUploadViewModel
import payroll.viewmodel.ITDeclarationViewModel

/**
 * Serves as the listener for both adapters: TaxItemAdapter reports amount edits and attachment
 * taps, and PayrollCycleAdapter reports taps on a master tax group.
 */
class ITSubmissionActivity : AppCompatActivity(), TaxItemAdapter.TaxItemListener,
    PayrollCycleAdapter.PayrollCycleListener {
    //region Binding

    private lateinit var binding: SubmissionBinding

    //endregion

    //region Adapter

    private lateinit var groupNameAdapter: PayrollCycleAdapter
    /**
     * Displays taxGroupHeads in the vertical secondList, and its rows call back into
     * onItemSelected and onItemValueChanged.
     */
    private lateinit var taxGroupHeadAdapter: TaxItemAdapter

    //endregion

    private lateinit var submissionArray: JsonArray
    /**
     * Its logoutAndRedirect is called from showMessageAndCheckLogout, but nothing in this class
     * assigns it.
     */
    private lateinit var doLogout: SessionManager
    /**
     * Set before a picker or the attachments screen is opened, so later results from uploadProof
     * and onActivityResult know which head to change.
     */
    private var selectedTaxGroupHead: TaxGroupHead? = null
    private var progressDialog: MaterialDialog? = null
    private val mainViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }
    private val submitViewModel by lazy { ViewModelProvider(this).get(ITDeclarationViewModel::class.java) }
    private val uploadViewModel by lazy { ViewModelProvider(this).get(FileUploadViewModel::class.java) }
    /**
     * Backs groupNameAdapter, and the adapter keeps this same list instance, so items are added to
     * it in place and never reassigned.
     */
    private val masterTaxGroups = ArrayList<ResultEmployeeITDeclaration>()
    private val taxGroupHeads = ArrayList<TaxGroupHead>()
    /**
     * Holds the values as they were when the screen opened; validateAndBuildSubmission matches
     * heads to these by taxGroupHeadID to tell whether a declared value was edited.
     */
    private val taxGroupHeadClones = ArrayList<TaxGroupHead>()
    private val handler = Handler()
    /**
     * Stays -1 unless the bundle carries payrollCycleDurationID, and is sent as
     * payrollcycledurationid in the request.
     */
    private var payrollCycleDurationId = -1
    /**
     * Serves both as the camera permission request code and as the request code for the camera
     * capture activity, so onActivityResult and onRequestPermissionsResult each handle 1 in their
     * own way.
     */
    private val REQUEST_PERMISSION_CODE = 1

    // Upload Request for Gallery image
    private val REQUEST_GALLERY_CODE = 2
    /**
     * Tags the return from ViewAttachmentsActivity, which can send back a trimmed attachment list.
     */
    private val REQUEST_VIEW_ATTACHMENTS_CODE = 3
    /**
     * Gets a new random name ending in .jpeg on each valid amount entry, and the save, copy and
     * upload steps all read this same name.
     */
    private var fileName = ""
    private var pendingUuid = ""
    private var isExpired = false

    // Declaration Data
    private var isInvestmentCompulsory = false
    private var isSubmissionRequire = false

    /**
     * Shows the API error text in a red snackbar; when the error number is the string "15", the
     * session is also logged out through doLogout.
     */
    private fun showMessageAndCheckLogout(it: ApiError) {
        AppUtils.showSnackbar(
            binding.headerLayout,
            it.message!!, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.colorError)
        )
        if (it.number == "15")
            doLogout.logoutAndRedirect()
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, REQUEST_GALLERY_CODE)
    }

    /**
     * Scrolls secondList to the first head whose masterTaxGroupID matches; when nothing matches,
     * the list stays where it is.
     */
    private fun scrollToTaxGroup(masterTaxGroupId: String) {
        for (i in taxGroupHeads.indices) {
            if (masterTaxGroupId == taxGroupHeads[i].masterTaxGroupID) {
                binding.secondList.scrollToPosition(i)
                break
            }
        }
    }

    /**
     * Picks the action by comparing the tapped label text, so renaming either label means changing
     * both the array and the comparisons.
     */
    private fun showImageSourceDialog() {
        val items = arrayOf<CharSequence>("Take Photo", "Choose from Gallery")
        val imageSourceDialog = AlertDialog.Builder(this)
        imageSourceDialog.setTitle("Upload Proof")
        imageSourceDialog.setItems(items
        ) { dialog, which ->
            if (items[which] == "Take Photo") {
                openCamera()
            } else if (items[which] == "Choose from Gallery") {
                openGallery()
            }
        }
        imageSourceDialog.show()
    }

    /**
     * Sends the request built from the current submissionArray, so validateAndBuildSubmission must
     * have filled it first; submitIfValid keeps that order.
     */
    private fun submitDeclaration() {
        val submissionRequest = buildSubmissionRequest()
        submitViewModel.submitItDeclaration(submissionRequest, true).observe(this, Observer {
            when (it.status) {
                RequestStatus.LOADING -> {
                    showProgress()
                }
                RequestStatus.SUCCESS -> {
                    AppUtils.showToast(this, "Submitted", Toast.LENGTH_SHORT)
                    finish()
                }
                RequestStatus.ERROR -> {
                    dismissProgress()
                    // On error the payload is cast to ResponseModel to read its error field.
                    val responseModel = it.data!! as ResponseModel
                    showMessageAndCheckLogout(responseModel.error)
                }
                else -> {
                }
            }
        })
    }

    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, REQUEST_PERMISSION_CODE)
    }

    /**
     * Clears the flag on every group so onCycleSelected can leave only the tapped one marked.
     */
    private fun clearSelections() {
        for (group in masterTaxGroups)
            group.isSelected = false
    }

    /**
     * Uploads the file named by fileName; on success only the first result's imagePath is added to
     * the selected head, and an empty result gives a toast.
     */
    private fun uploadProof() {
        val filePart = buildFilePart()
        uploadViewModel.uploadAttachment(filePart).observe(this, Observer {
            when (it.status) {
                RequestStatus.LOADING -> {
                    showProgress()
                }
                RequestStatus.SUCCESS -> {
                    if (it.data!!.result!!.size > 0) {
                        selectedTaxGroupHead!!.attachments!!.add(it.data!!.result!![0].imagePath)
                        taxGroupHeadAdapter.notifyDataSetChanged()
                    } else
                        AppUtils.showToast(this, "Result is empty", Toast.LENGTH_SHORT)
                    dismissProgress()
                }
                RequestStatus.ERROR -> {
                    dismissProgress()
                    val responseModel = it.data!!
                    showMessageAndCheckLogout(responseModel.error)
                }
                else -> {
                }
            }
        })
    }

    private fun dismissProgress() {
        progressDialog?.dismiss()
    }

    /**
     * Each call builds a new non-cancelable indeterminate dialog and replaces the stored
     * reference, and dismissProgress closes only the latest one.
     */
    private fun showProgress() {
        progressDialog = MaterialDialog.Builder(this)
            .title(R.string.warning)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Rebuilds submissionArray from scratch and returns true only if at least one head was added
     * and none failed a check; heads with no clone of the same ID are skipped.
     */
    private fun validateAndBuildSubmission(): Boolean {
        submissionArray = JsonArray()
        var hasSubmission = false

        for (taxGroupHead in taxGroupHeads) {
            for (i in taxGroupHeadClones.indices) {
                if (taxGroupHeadClones[i].taxGroupHeadID == taxGroupHead.taxGroupHeadID) {
                    // Check whether tax group head is changed or not
                    if (taxGroupHeadClones[i].declaredValue == taxGroupHead.declaredValue) {
                        // Tax group head is not changed and tax group attachment is not found
                        if (taxGroupHead.attachments!!.size <= 0) {
                            // An unchanged head with no proof is left out of the request and does
                            // not count toward hasSubmission.
                            break
                        }

                        // Check whether declared value is greater than 0
                        if (taxGroupHead.declaredValue.toInt() > 0) {
                            submissionArray.add(buildSubmissionItem(taxGroupHead, true))
                        } else {
                            AppUtils.showSnackbar(
                                binding.headerLayout,
                                "Invalid declared value for ${taxGroupHead.headName}",
                                Snackbar.LENGTH_LONG,
                                ContextCompat.getColor(this, R.color.colorError)
                            )
                            return false
                        }
                    } else if (taxGroupHead.declaredValue == "0") {
                        // Declared value is not filled
                        submissionArray.add(buildSubmissionItem(taxGroupHead, false))
                    } else if (!isInvestmentCompulsory || taxGroupHead.attachments!!.size > 0) {
                        // Check attachment
                        submissionArray.add(
                            buildSubmissionItem(
                                taxGroupHead,
                                taxGroupHead.attachments!!.size > 0
                            )
                        )
                    } else {
                        AppUtils.showSnackbar(
                            binding.headerLayout,
                            "Attachment is required for ${taxGroupHead.headName}",
                            Snackbar.LENGTH_LONG,
                            ContextCompat.getColor(this, R.color.colorError)
                        )
                        return false
                    }
                    // Reached only after an item was added, and the break stops the clone search
                    // for this head.
                    hasSubmission = true
                    break
                }
            }
        }

        return hasSubmission
    }

    /**
     * Copies the picked gallery content into storagePath under fileName, then uploads it; if the
     * descriptor cannot be opened, nothing is copied or uploaded.
     */
    private fun copyGalleryImage(data: Uri) {
        val parcelFileDescriptor =
            contentResolver.openFileDescriptor(data, "r", null)
        parcelFileDescriptor?.use {
            val destinationFile = File(AppConfig.storagePath, fileName)
            FileInputStream(it.fileDescriptor).use { inputStream ->
                FileOutputStream(destinationFile).use { outputStream ->
                    AppUtils.copyStream(inputStream, outputStream)
                    // The streams are closed by use before uploadProof runs, so the file is
                    // complete when it is read back.
                    outputStream.flush()
                }
            }
            uploadProof()
        }
    }

    /**
     * Writes the camera bitmap as a full-quality JPEG to storagePath/fileName and uploads it; any
     * exception is shown as a toast and skips the upload.
     */
    private fun saveCapturedBitmap(bitmap: Bitmap) {
        val destinationFile = File(AppConfig.storagePath, fileName)
        try {
            val outputStream = FileOutputStream(destinationFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            uploadProof()
        } catch (e: java.lang.Exception) {
            Toast.makeText(this, "" + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds one submission entry; an ID that is null or the literal text "null" becomes JSON
     * null, and docs are listed only when isAttachmentPresent is true.
     */
    private fun buildSubmissionItem(
        taxGroupHead: TaxGroupHead,
        isAttachmentPresent: Boolean
    ): JsonObject {
        val submissionItem = JsonObject()
        if (taxGroupHead.employeeDeclarationID != null && taxGroupHead.employeeDeclarationID != "null")
            submissionItem.addProperty("employeedeclarationid", taxGroupHead.employeeDeclarationID)
        else
            submissionItem.add("employeedeclarationid", null)
        submissionItem.addProperty("taxgroupheadid", taxGroupHead.taxGroupHeadID)
        if (taxGroupHead.salaryComponentID != null && taxGroupHead.salaryComponentID != "null")
            submissionItem.addProperty("salarycomponentid", taxGroupHead.salaryComponentID)
        else
            submissionItem.add("salarycomponentid", null)
        submissionItem.addProperty("declaredvalue", taxGroupHead.declaredValue)
        val submissionDocs = JsonArray()
        if (isAttachmentPresent) {
            for (attachment in taxGroupHead.attachments!!) {
                val submissionDoc = JsonObject()
                submissionDoc.addProperty("path", attachment)
                submissionDocs.add(submissionDoc)
            }
        }
        submissionItem.add("submissiondocs", submissionDocs)
        return submissionItem
    }

    /**
     * Wraps submissionArray with the cycle ID, fixed declarationtypeid and sendersourceid values,
     * and FormState.employeeName as employeeid.
     */
    private fun buildSubmissionRequest(): JsonObject {
        val submissionRequest = JsonObject()
        submissionRequest.add("submission", submissionArray)
        submissionRequest.addProperty("payrollcycledurationid", payrollCycleDurationId)
        submissionRequest.addProperty("declarationtypeid", 2)
        submissionRequest.addProperty("sendersourceid", "2")
        submissionRequest.addProperty("employeeid", FormState.employeeName)
        Log.d("janeJson", submissionRequest.toString())
        return submissionRequest
    }

    /**
     * Reads the bytes found by AppUtils.readFileBytes for fileName and sends them as the multipart
     * form field "file", with fileName as the file name.
     */
    private fun buildFilePart(): MultipartBody.Part {
        val imgPath = fileName
        val selectedImgBytes = AppUtils.readFileBytes(imgPath)
        val multipartFile =
            RequestBody.create(AppConfig.contentTypeMultipart.toMediaTypeOrNull(), selectedImgBytes)
        return MultipartBody.Part.createFormData("file", fileName, multipartFile)
    }

    /**
     * Takes each stored list from TaxDataStore and adds its items to the adapter-backed lists,
     * then reads the flags from the itDetails bundle.
     */
    private fun loadIntentData() {
        val bundle = intent.getBundleExtra("itDetails")
        // Each take clears the stored list, so the data is consumed once, and a later call gets
        // nothing until start stores it again.
        if (TaxDataStore.hasMasterTaxGroups()) {
            TaxDataStore.takeMasterTaxGroups()?.let {
                masterTaxGroups.addAll(it)
            }
        }
        if (TaxDataStore.hasTaxGroupHeads()) {
            TaxDataStore.takeTaxGroupHeads()?.let {
                taxGroupHeads.addAll(it)
            }
        }
        if (TaxDataStore.hasTaxGroupHeadClones()) {
            TaxDataStore.takeTaxGroupHeadClones()?.let {
                taxGroupHeadClones.addAll(it)
            }
        }

        bundle?.apply {
            payrollCycleDurationId = getInt("payrollCycleDurationID", -1)
            isExpired = getBoolean("isExpired", false)
            isSubmissionRequire = getBoolean("isSubmissionRequire", false)
            isInvestmentCompulsory = getBoolean("isInvestmentCompulsory", false)
        }

        // Adapters must already exist here, which is why onCreate creates them before calling this
        // method.
        groupNameAdapter.notifyDataSetChanged()
        taxGroupHeadAdapter.notifyDataSetChanged()

        // Scrolls 800 ms later on the handler; when the bundle or its masterTaxGroupID is missing,
        // "0" is used, and the scroll only happens if some head has that ID.
        handler.postDelayed({
            val masterTaxGroupId =
                bundle?.getString("masterTaxGroupID")
                    ?: "0"
            scrollToTaxGroup(masterTaxGroupId)
        }, 800)
    }

    /**
     * Opens the attachments screen in removal mode for a head that has proofs, and remembers the
     * head so the returned list can replace its attachments.
     */
    override fun onItemSelected(taxGroupHead: TaxGroupHead) {
        selectedTaxGroupHead = taxGroupHead
        if (taxGroupHead.attachments!!.isNotEmpty()) {
            // Assigns the activity's own intent property, so later reads of intent in this
            // activity see this new Intent.
            intent = Intent(this, ViewAttachmentsActivity::class.java)
            intent.putStringArrayListExtra("attachment", taxGroupHead.attachments)
            intent.putExtra("isRemoveAttachment", true)
            startActivityForResult(intent, REQUEST_VIEW_ATTACHMENTS_CODE)
            overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation)
        } else {
            AppUtils.showSnackbar(
                binding.headerLayout,
                "No attachment to view",
                Snackbar.LENGTH_LONG,
                ContextCompat.getColor(this, R.color.colorError)
            )
        }
    }

    /**
     * A blank or non-positive amount such as "0" only shows a snackbar; an amount such as "1200"
     * makes a new UUID-based fileName and selects the head.
     */
    override fun onItemValueChanged(taxGroupHead: TaxGroupHead, declaredValue: String) {
        if (!StringUtils.isBlank(declaredValue) && declaredValue.toInt() > 0) {
            pendingUuid = UUID.randomUUID().toString()
            fileName = pendingUuid + ".jpeg"
            selectedTaxGroupHead = taxGroupHead
            val isGalleryPermitted = AppUtils.requestStoragePermission(
                REQUEST_GALLERY_CODE,
                this
            )

            // Camera permission is only requested once storage permission is granted
            if (isGalleryPermitted &&
                AppUtils.requestCameraPermission(REQUEST_PERMISSION_CODE, this)
            ) {
                showImageSourceDialog()
            }
        } else {
            AppUtils.showSnackbar(
                binding.headerLayout,
                "Please enter amount",
                Snackbar.LENGTH_LONG,
                ContextCompat.getColor(this, R.color.colorError)
            )
        }
    }

    /**
     * Marks only the tapped group, refreshes the chips and scrolls the heads list to that group's
     * first head.
     */
    override fun onCycleSelected(resultEmployeeITDeclaration: ResultEmployeeITDeclaration) {
        clearSelections()
        resultEmployeeITDeclaration.isSelected = true
        groupNameAdapter.notifyDataSetChanged()
        scrollToTaxGroup(resultEmployeeITDeclaration.masterTaxGroupID!!)
    }

    /**
     * Ignores every result except RESULT_OK; request codes 1, 2 and 3 mean camera capture, gallery
     * pick and attachment review.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PERMISSION_CODE) {
                val extras = data!!.extras
                // Camera results are read from the "data" extra, the small bitmap returned by
                // ACTION_IMAGE_CAPTURE when no output URI is supplied.
                val bitmap = extras!!["data"] as Bitmap
                saveCapturedBitmap(bitmap)
            } else if (requestCode == REQUEST_GALLERY_CODE) {
                val path = data!!.data
                if (path != null)
                    copyGalleryImage(path)
                else
                    AppUtils.showToast(baseContext, "Path not found", Toast.LENGTH_SHORT)
            } else if (requestCode == REQUEST_VIEW_ATTACHMENTS_CODE) {
                // Replaces the selected head's attachments with the list sent back, but only when
                // the other screen reports isRemoveSuccess.
                val isRemoveSuccess = data!!.getBooleanExtra("isRemoveSuccess", false)
                if (isRemoveSuccess) {
                    selectedTaxGroupHead!!.attachments!!.clear()
                    val stringArrayListExtra = data.getStringArrayListExtra("attachment")
                    selectedTaxGroupHead!!.attachments!!.addAll(stringArrayListExtra!!)
                    taxGroupHeadAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Creates the adapters, then loads data, then applies isExpired, because loadIntentData needs
     * the adapters and sets isExpired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubmissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.activity = this

        taxGroupHeadAdapter = TaxItemAdapter(taxGroupHeads, this)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.secondList.layoutManager = linearLayoutManager
        binding.secondList.adapter = taxGroupHeadAdapter

        groupNameAdapter = PayrollCycleAdapter(masterTaxGroups, this)
        val horizontalLayoutManager = LinearLayoutManager(this)
        horizontalLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.firstList.layoutManager = horizontalLayoutManager
        binding.firstList.adapter = groupNameAdapter

        loadIntentData()
        binding.setVisible(isExpired)
        mainViewModel.beacon("pay", "payroll-submission-edit")
    }

    /**
     * Continues the permission chain: granted storage (code 2) leads to the camera check, and
     * granted camera (code 1) opens the image source dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showImageSourceDialog()
            }
        } else if (requestCode == REQUEST_GALLERY_CODE) {
            if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                val isCameraPermitted =
                    AppUtils.requestCameraPermission(REQUEST_PERMISSION_CODE, this)
                if (isCameraPermitted)
                    showImageSourceDialog()
            }
        }
    }

    fun goBack() {
        onBackPressed()
    }

    /**
     * Runs validation first, and it also rebuilds submissionArray, so the request is sent only
     * when validation returns true.
     */
    fun submitIfValid() {
        if (validateAndBuildSubmission())
            submitDeclaration()
    }

    companion object {
        /**
         * Hands the lists over through TaxDataStore rather than the Intent; only the bundle
         * travels as the itDetails extra.
         */
        fun start(
            context: Context,
            bundle: Bundle?,
            masterTaxGroup: ArrayList<ResultEmployeeITDeclaration>,
            taxGroupHead: ArrayList<TaxGroupHead>,
            taxGroupHeadClone: ArrayList<TaxGroupHead>
        ) {
            val intent = Intent(context, ITSubmissionActivity::class.java)
            intent.putExtra("itDetails", bundle)
            TaxDataStore.setMasterTaxGroupData(masterTaxGroup)
            TaxDataStore.setTaxGroupHeadsData(taxGroupHead)
            TaxDataStore.setTaxGroupHeadCloneData(taxGroupHeadClone)
            context.startActivity(intent)
        }
    }

    /**
     * Keeps the three lists as references in one process-wide object between start and
     * loadIntentData, and each take returns the list once and then clears it.
     */
    private object TaxDataStore {

        private var masterTaxGroups: List<ResultEmployeeITDeclaration>? = null
        private var taxGroupHeads: List<TaxGroupHead>? = null
        private var taxGroupHeadClones: List<TaxGroupHead>? = null

        fun takeTaxGroupHeads(): List<TaxGroupHead>? {
            val result = taxGroupHeads
            taxGroupHeads = null
            return result
        }

        fun takeTaxGroupHeadClones(): List<TaxGroupHead>? {
            val result = taxGroupHeadClones
            taxGroupHeadClones = null
            return result
        }

        fun takeMasterTaxGroups(): List<ResultEmployeeITDeclaration>? {
            val result = masterTaxGroups
            masterTaxGroups = null
            return result
        }

        fun hasMasterTaxGroups(): Boolean {
            return masterTaxGroups != null
        }

        fun hasTaxGroupHeads(): Boolean {
            return taxGroupHeads != null
        }

        fun hasTaxGroupHeadClones(): Boolean {
            return taxGroupHeadClones != null
        }

        fun setTaxGroupHeadsData(data: List<TaxGroupHead>) {
            taxGroupHeads = data
        }

        fun setTaxGroupHeadCloneData(data: List<TaxGroupHead>) {
            taxGroupHeadClones = data
        }

        fun setMasterTaxGroupData(result: List<ResultEmployeeITDeclaration>) {
            masterTaxGroups = result
        }
    }
}
