/*
 * Runs the screen for applying a single-day leave for the LeaveModel passed in the "leave" extra.
 * The user picks a date within computed bounds, chooses full day, first half or second half,
 * writes a comment, picks extra recipients and may attach one JPEG from the camera or the gallery.
 * Approvers are read from the local database, or fetched through PermissionPresenter when none are
 * stored. The presenter calls back through the StatusView methods (loading, errors, approvers
 * loaded, leave submitted). After a successful submit, onLeaveSubmitted starts the attachment
 * upload under the returned request id and closes the screen. The attachmentAdded flag and the
 * UUID-based attachmentFileName are shared by validation, request building, upload and onDestroy
 * cleanup.
 */
package io.hrms.ixnodor.track.applyleave.view

import android.Manifest
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewTreeObserver
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.applyleave.adapters.ApproverAdapter
import app.approval2.SessionManager
import app.approval2.UploadRequestBuilder
import app.beacon2.BeaconViewModel
import app.database.DatabaseHelper
import app.presenter.leave.PermissionPresenter
import app.text.AppUtils
import app.view2.StatusView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.binding.FormScrollBinding2
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import model2.ApprovesModel
import model2.RecipientModel
import model.LeaveModel
import session.FlagState
import session.FormState
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Calendar
import java.util.UUID

class ApplySingleDayActivity : AppCompatActivity(),StatusView {

    /**
     * Created lazily on first access; it is used only for the page beacon at the end of onCreate.
     */
    private val viewModel by lazy {
        ViewModelProvider(this@ApplySingleDayActivity).get(BeaconViewModel::class.java)
    }
    /**
     * Built during field initialisation with this activity as context, and used only in
     * onLeaveSubmitted.
     */
    private val attachmentUploader = UploadRequestBuilder(this@ApplySingleDayActivity, "Leave Attachment")

    /**
     * With current year Y, minDate becomes "(Y-1)-1-1" and maxDate becomes "(Y+1)-12-31".
     */
    private val yearOffset = 1
    private val logTag = "ApplySingleDayActivity"
    /**
     * The picker fields hold the last chosen date with a zero-based month, as Calendar and
     * DatePicker use; they stay -1 only until onCreate sets them to today.
     */
    private var pickerYear = -1
    private var pickerMonth = -1
    private var pickerDay = -1
    /**
     * At most one of the three option states is 1. halfDayTypeId is "1" for full day, "2" for
     * first half, "3" for second half, and "" once the active option is tapped again. The screen
     * starts on full day.
     */
    private var fullDayState = 1
    private var firstHalfState = 0
    private var secondHalfState = 0
    private var halfDayTypeId = "1"

    /**
     * Built as "year-month-day" with a one-based month and no zero padding, e.g. month index 2,
     * day 5 gives "Y-3-5"; it is sent as both the from and the to date.
     */
    private var selectedDate = ""

    /**
     * Camera and gallery both write to this one name, so a new pick overwrites the previous file.
     */
    private var attachmentFileName = ""
    /**
     * Random per activity instance; it also names the attachment and is passed to the uploader.
     */
    private var requestId = ""

    private lateinit var calendar: Calendar
    private lateinit var recipients: ArrayList<String>
    /**
     * approverList holds every approver, and limitedApprovers holds the few shown in the recycler.
     * The adapter keeps the limitedApprovers instance, so that list is changed in place, never
     * reassigned.
     */
    private lateinit var approverList: ArrayList<ApprovesModel>
    private lateinit var selectedRecipients: ArrayList<RecipientModel>
    private lateinit var limitedApprovers: ArrayList<ApprovesModel>
    private lateinit var adapter: ApproverAdapter
    /**
     * Set only after a file is written. It feeds validation, the attachmenturl field and the
     * upload, and it decides whether onDestroy deletes the file.
     */
    private var attachmentAdded = false
    /**
     * Appended to the date strings so parseDateToMillis gets a midnight time.
     */
    private val timeSuffix = " 00:00:00"

    /**
     * The codes serve both permission requests and startActivityForResult: code 1 is used for the
     * camera permission and the capture, and code 2 for the storage or media permission and the
     * gallery pick.
     */
    private val recipientRequestCode = 3
    private val cameraRequestCode = 1
    private val galleryRequestCode = 2
    private val filePickRequestCode = 4
    private val permissionRequestCode = 5

    // UI & Helper
    private lateinit var materialDialog: MaterialDialog
    /**
     * The presenter receives this activity as its StatusView and reports back through the
     * overridden callbacks.
     */
    private lateinit var presenter: PermissionPresenter

    private lateinit var leaveModel: LeaveModel

    private lateinit var doLogout: SessionManager

    private var todayDate = ""

    private var maxDate = ""

    private var minDate = ""

    /**
     * At most this many approvers are listed; the rest are reached through the "View N more
     * approvers" text.
     */
    private val maxVisibleApprovers = 3

    private lateinit var dbHelper: DatabaseHelper

    private lateinit var binding: FormScrollBinding2

    /**
     * Non-null only while the comment field has focus, kept so the same listener instance can be
     * removed.
     */
    private var scrollLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormScrollBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the theme gives this activity no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        presenter = PermissionPresenter(this@ApplySingleDayActivity)
        doLogout = SessionManager(this@ApplySingleDayActivity)
        calendar = Calendar.getInstance()
        recipients = ArrayList()
        approverList = ArrayList()
        selectedRecipients = ArrayList()
        limitedApprovers = ArrayList()
        dbHelper = DatabaseHelper(this@ApplySingleDayActivity)
        // The adapter is given the limitedApprovers instance that showApprovers later fills.
        adapter = ApproverAdapter(this@ApplySingleDayActivity, limitedApprovers)
        val linearLayoutManager = LinearLayoutManager(this@ApplySingleDayActivity)
        binding.toolbarIn.recycler.setHasFixedSize(true)
        binding.toolbarIn.recycler.layoutManager = linearLayoutManager
        binding.toolbarIn.recycler.adapter = adapter

        // A new UUID on every onCreate, so a recreated activity writes its attachment under a new
        // name.
        requestId = UUID.randomUUID().toString()
        attachmentFileName = "$requestId.jpeg"

        val intent = intent
        // On API 33 and up the typed getParcelableExtra is used, and older versions cast the
        // untyped result. The trailing !! throws when the extra is missing or is not a LeaveModel.
        leaveModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("leave", LeaveModel::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("leave") as? LeaveModel
        }!!
        binding.yvTxtlabel3.text = "You are applying for ${leaveModel.leaveName}"
        // The picker and selectedDate start at today; Calendar.MONTH is zero-based, hence the +1
        // in the strings.
        pickerYear = calendar[Calendar.YEAR]
        pickerMonth = calendar[Calendar.MONTH]
        pickerDay = calendar[Calendar.DATE]
        val today = Calendar.getInstance()
        selectedDate = "$pickerYear-${pickerMonth + 1}-$pickerDay"
        todayDate = "${today[Calendar.YEAR]}-${today[Calendar.MONTH] + 1}-${today[Calendar.DATE]}"
        binding.yvTxtlabel5.text = AppUtils.formatDateForDisplay("$pickerYear-${pickerMonth + 1}-$pickerDay")
        maxDate = "${today[Calendar.YEAR] + 1}-12-31"
        minDate = "${today[Calendar.YEAR] - yearOffset}-1-1"
        setupListeners()

        // When the local table has no approvers for 3, the presenter fetches them and
        // onApproversLoaded stores them. Otherwise the stored rows are used, so after the first
        // load there is no network fetch.
        if (dbHelper.getApprovers(3).size <= 0) {
            presenter.loadApprovers(buildApproverWorkflowParams())
        } else {
            loadApprovers()
        }
        val pagename = "leave-single-request"
        viewModel.beacon("track", pagename)
    }

    override fun onDestroy() {
        super.onDestroy()
        // onLeaveSubmitted clears the flag once an upload is created, so the file is deleted here
        // only when no upload needs it.
        if (attachmentAdded) removeAttachmentFile()
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it launches the request
     * under permissionRequestCode and returns false, which stops the caller's chain;
     * onRequestPermissionsResult has no branch for that code.
     */
    fun requestNotificationPermission(): Boolean {
        var isNotification = true
        if (ContextCompat.checkSelfPermission(
                baseContext, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), permissionRequestCode
            )
            isNotification = false
        }
        return isNotification
    }

    /**
     * Same pattern as the other checks: true when already granted, otherwise the request is
     * launched under cameraCode and false is returned.
     */
    private fun requestCameraPermission(cameraCode: Int): Boolean {
        var isCamera = true
        // Check if permission is granted
        if (ContextCompat.checkSelfPermission(
                baseContext, Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA), cameraCode
            )
            isCamera = false
        }
        return isCamera
    }

    /**
     * Used on API 33 and up. Only READ_MEDIA_IMAGES is checked, but the request also lists
     * WRITE_EXTERNAL_STORAGE, under galleryRequestCode.
     */
    private fun requestMediaPermission(): Boolean {
        //Check for Storage Permission [ RULE: For API Level 33 & Above return Read Media]
        var isStorage = true
        if (ContextCompat.checkSelfPermission(
                baseContext, Manifest.permission.READ_MEDIA_IMAGES
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                galleryRequestCode
            )
            isStorage = false
        }
        return isStorage
    }

    /**
     * Used below API 33; it asks for read and write storage under pickerCode and returns false
     * whenever it launches that request.
     */
    private fun requestStoragePermission(pickerCode: Int): Boolean {
        //Check for Storage Permission [ RULE: For Less Than API Level 33 return Read & Write Storage Permission]
        var isStorage = true
        if (ContextCompat.checkSelfPermission(
                baseContext, Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                baseContext, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                pickerCode
            )
            isStorage = false
        }
        return isStorage
    }

    /**
     * Only the first grant result is checked, and a denial does nothing. A media or storage grant
     * goes on to the camera check; if that launches a request instead, its result comes back
     * through the camera branch, which then opens the dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showAttachmentDialog()
            }
        } else if (requestCode == galleryRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestCameraPermission(cameraRequestCode)) {
                    showAttachmentDialog()
                }
            }
        }
    }

    /**
     * No EXTRA_OUTPUT is set, so the camera app returns only a small bitmap under the "data"
     * extra, which onActivityResult reads.
     */
    private fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(cameraIntent, cameraRequestCode)

    }

    private fun openGallery() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(photoPickerIntent, galleryRequestCode)
    }

    /**
     * Copies the picked content through a read-only file descriptor into the attachment file,
     * replacing any earlier one. If no descriptor is returned, nothing is saved and the flag is
     * unchanged; exceptions are not caught here.
     */
    private fun saveGalleryImage(uri: Uri) {
        val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null)
        if (parcelFileDescriptor != null) {
            val fileDescriptor = parcelFileDescriptor.fileDescriptor
            val inputStream = FileInputStream(fileDescriptor)
            val outputStream = FileOutputStream(File(AppConfig.storagePath, attachmentFileName))
            AppUtils.copyStream(inputStream, outputStream)
            outputStream.close()
            inputStream.close()
            parcelFileDescriptor.close()
            attachmentAdded = true
            showAttachmentPreview()
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100. On any exception a toast shows the message and
     * attachmentAdded keeps its previous value.
     */
    private fun saveCameraImage(bitmap: Bitmap) {
        try {
            val picturePath = File(AppConfig.storagePath, attachmentFileName)
            val fileOutputStream = FileOutputStream(picturePath)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            attachmentAdded = true
            showAttachmentPreview()
        } catch (e: Exception) {
            Toast.makeText(this@ApplySingleDayActivity, "" + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called from confirmDelete; removeAttachmentFile deletes the same path and is called from
     * onDestroy.
     */
    private fun deleteAttachment() {
        File(AppConfig.storagePath, attachmentFileName).delete()
    }

    private fun removeAttachmentFile() {
        File(AppConfig.storagePath, attachmentFileName).delete()
    }

    /**
     * Called by the presenter with the server's leave request id. The upload URL is apiKey, then
     * leavesUploadPath, then that id. If createUploadRequest returns null, no upload starts, the
     * flag stays true, and onDestroy deletes the file.
     */
    override fun onLeaveSubmitted(leaverequestid: String) {

        if (attachmentAdded) {
            val uploadService = (AppConfig.apiKey + AppConfig.leavesUploadPath + leaverequestid)
            val uploadRequest = attachmentUploader.createUploadRequest(
                uploadService, AppConfig.storagePath + attachmentFileName, attachmentFileName, requestId
            )
            uploadRequest?.startUpload()
            // The upload reads the local copy after this screen closes, so onDestroy keeps it.
            if (uploadRequest != null) attachmentAdded = false
        }
        AppUtils.showToast(
            this@ApplySingleDayActivity, "Successfully sent!", 1
        )
        finish()
    }

    /**
     * Wires every control. The three day-part views behave like a radio group that can also be
     * emptied: tapping the active option clears its state, sets halfDayTypeId to "", and leaves
     * nothing selected.
     */
    private fun setupListeners() {
        binding.yvTxtlabel6.setOnClickListener {
            //Full Day Selection
            if (fullDayState == 1) {
                fullDayState = 0
                halfDayTypeId = ""
                // Example: while full day is active, tapping it sets fullDayState 0 and
                // halfDayTypeId "" and gives it the unselected look, so validation then sees an
                // empty type id.
                highlightOption(binding.yvTxtlabel6)
            } else {
                fullDayState = 1
                firstHalfState = 0
                secondHalfState = 0
                halfDayTypeId = "1"
                // Colour and background arguments go in the order full day, first half, second
                // half, and the chosen option gets the white text with click_background.
                setOptionTextColors(
                    android.R.color.white, android.R.color.black, android.R.color.black
                )
                setOptionBackgrounds(R.drawable.click_background, R.drawable.selected_background2, R.drawable.selected_background2)
            }
        }
        binding.yvTxtlabel7.setOnClickListener {
            //Half Day Selection
            if (firstHalfState == 1) {
                firstHalfState = 0
                halfDayTypeId = ""
                highlightOption(binding.yvTxtlabel7)
            } else {
                fullDayState = 0
                firstHalfState = 1
                secondHalfState = 0
                halfDayTypeId = "2"
                setOptionTextColors(
                    android.R.color.black, android.R.color.white, android.R.color.black
                )
                setOptionBackgrounds(R.drawable.selected_background2, R.drawable.click_background, R.drawable.selected_background2)
            }
        }
        binding.yvTxtlabel8.setOnClickListener {
            //Half Day Selection
            if (secondHalfState == 1) {
                secondHalfState = 0
                halfDayTypeId = ""
                highlightOption(binding.yvTxtlabel8)
            } else {
                fullDayState = 0
                firstHalfState = 0
                secondHalfState = 1
                halfDayTypeId = "3"
                setOptionTextColors(
                    android.R.color.black, android.R.color.black, android.R.color.white
                )
                setOptionBackgrounds(R.drawable.selected_background2, R.drawable.selected_background2, R.drawable.click_background)
            }
        }
        // The picker opens at the last chosen date, and confirming updates selectedDate, the
        // picker fields and the date label together.
        binding.ytImg.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                this@ApplySingleDayActivity, { datePicker: DatePicker, year: Int, month: Int, day: Int ->
                    val monthDisplay = month + 1
                    selectedDate = "$year-$monthDisplay-$day"
                    pickerYear = year
                    pickerMonth = month
                    pickerDay = day
                    //updating label value in label
                    binding.yvTxtlabel5.text = AppUtils.formatDateForDisplay("$year-$monthDisplay-$day")
                }, pickerYear, pickerMonth, pickerDay
            )
            // A FlagState.label that is non-empty and not the text "null" becomes the earliest
            // selectable date; otherwise minDate applies. The latest date is always maxDate.
            val leaveBehindDate = FlagState.label
            if (leaveBehindDate.isNotEmpty() && leaveBehindDate != "null") {

                datePickerDialog.datePicker.minDate = AppUtils.parseDateToMillis("$leaveBehindDate$timeSuffix")
                datePickerDialog.datePicker.maxDate = AppUtils.parseDateToMillis("$maxDate$timeSuffix")
            } else {
                datePickerDialog.datePicker.minDate = AppUtils.parseDateToMillis("$minDate$timeSuffix")
                datePickerDialog.datePicker.maxDate = AppUtils.parseDateToMillis("$maxDate$timeSuffix")
            }
            datePickerDialog.show()
        }
        // Opens the full approver list, not only the shown subset.
        binding.toolbarIn.emptyText.setOnClickListener {
            val intent = Intent(this@ApplySingleDayActivity, ApproverListActivity::class.java)
            intent.putExtra("approverList", approverList)
            startActivity(intent)
        }
        // Lets the user review the chosen recipients; the edited list comes back under
        // recipientRequestCode.
        binding.yvTxtlabel.setOnClickListener {
            if (selectedRecipients.size > 0) {
                val intent = Intent(this@ApplySingleDayActivity, RecipientSelectedListActivity::class.java)
                intent.putExtra("recipientSelectedList", selectedRecipients)
                startActivityForResult(intent, recipientRequestCode)
            } else {
                AppUtils.showToast(
                    this@ApplySingleDayActivity, "No Recipients Added", 0
                )
            }
        }
        // Opens the recipient picker and pre-fills the current selection only when there is one.
        binding.yvTxtlabel4.setOnClickListener {
            val intent = Intent(this@ApplySingleDayActivity, RecipientListActivity::class.java)
            if (selectedRecipients.size > 0) {
                intent.putExtra("recipientSelectedList", selectedRecipients)
            }
            startActivityForResult(intent, recipientRequestCode)
        }
        // The permission checks run in order and stop at the first one that launches a request.
        // The chain then continues in onRequestPermissionsResult, or on the next tap.
        binding.topLyt.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (requestMediaPermission()) {
                    if (requestCameraPermission(cameraRequestCode)) {
                        if (requestNotificationPermission()) {
                            showAttachmentDialog()
                        }
                    }
                }
            } else {
                if (requestStoragePermission(galleryRequestCode)) {
                    if (requestCameraPermission(cameraRequestCode)) {
                        showAttachmentDialog()
                    }
                }
            }
        }
        binding.doneBtn.setOnClickListener {
            // Disabled at once so repeated taps cannot submit twice; it is enabled again on a
            // validation failure or in hideLoading.
            binding.doneBtn.isEnabled = false
            // The presenter checks the approver count, day-part id, date, trimmed comment and
            // attachment flag, and it returns false to keep the form open.
            if (presenter.validatePermission(
                    approverList.size, halfDayTypeId, selectedDate, binding.yvEdit.text.toString().trim(), attachmentAdded
                )
            ) {
                presenter.submitPermission(buildLeaveRequestParams())
            } else {
                binding.doneBtn.isEnabled = true
            }
        }
        binding.shapeImg.setOnClickListener { confirmDelete() }
        // Shows the saved attachment file in a full preview.
        binding.mediaImg.setOnClickListener {
            val file = File(AppConfig.storagePath, attachmentFileName)
            ImagePreviewFragment.newInstance(file.toString(), false).show(supportFragmentManager, "Hello")
        }
        binding.yvEdit.onFocusChangeListener = OnFocusChangeListener { _: View, b: Boolean ->
            if (b) {
                // While focused, each layout pass of the container, such as the keyboard resizing
                // it, scrolls to the bottom. The scroll is posted so it runs after layout, and
                // focus is requested again.
                if (scrollLayoutListener == null) {
                    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.container.post {
                                binding.container.fullScroll(View.FOCUS_DOWN)
                                binding.yvEdit.requestFocus()
                            }
                        }
                    }
                    scrollLayoutListener = listener
                    binding.container.viewTreeObserver.addOnGlobalLayoutListener(listener)
                }
            } else {
                // Removing the listener on blur stops the forced scrolling once the field no
                // longer has focus.
                scrollLayoutListener?.let { binding.container.viewTreeObserver.removeOnGlobalLayoutListener(it) }
                scrollLayoutListener = null
            }
        }
    }

    override fun hideLoading() {
        // materialDialog is lateinit, so this throws if showLoading has not run first.
        materialDialog.dismiss()
        binding.doneBtn.isEnabled = true
    }

    override fun showLoading() {
        // Not cancelable, so the progress dialog stays until hideLoading dismisses it.
        materialDialog = MaterialDialog.Builder(this@ApplySingleDayActivity)
            .title(R.string.app_name_title).content(R.string.title_loading).cancelable(false).progress(true, 0)
            .show()
    }

    override fun showError(message: String, errorNumber: String) {
        AppUtils.showToast(this@ApplySingleDayActivity, message, Toast.LENGTH_LONG)
        // Error number "15" logs the user out after the toast is shown.
        if (errorNumber == "15") doLogout.logoutAndRedirect()
    }

    override fun showMessage(message: String) {
        // Snackbar
        AppUtils.showSnackbar(
            binding.container, message, Snackbar.LENGTH_SHORT, ContextCompat.getColor(this@ApplySingleDayActivity, R.color.rust)
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Gives a day-part option the unselected look, using black text and selected_background2.
     */
    private fun highlightOption(view: TextView) {
        view.setTextColor(ContextCompat.getColor(this@ApplySingleDayActivity, R.color.black))
        view.background = ContextCompat.getDrawable(this@ApplySingleDayActivity, R.drawable.selected_background2)
    }

    private fun showAttachmentDialog() {
        // The chosen item is matched by its label text, so the labels and the comparisons below
        // must stay the same.
        val items = arrayOf<CharSequence>("Take Photo", "Choose from Gallery")
        val builder = AlertDialog.Builder(this@ApplySingleDayActivity)
        builder.setTitle("Set Attachment")
        builder.setItems(items) { _, i: Int ->
            if (items[i] == "Take Photo") {
                openCamera()
            } else if (items[i] == "Choose from Gallery") {
                openGallery()
            }
        }
        builder.show()
    }

    private fun showAttachmentPreview() {
        val file = File(AppConfig.storagePath, attachmentFileName)
        // decodeFile returns null when the file cannot be decoded, which leaves the image view
        // empty while the preview area is still shown.
        val myBitmap = BitmapFactory.decodeFile(file.absolutePath)
        binding.mediaImg.setImageBitmap(myBitmap)
        binding.mainLyt.visibility = View.VISIBLE
    }

    /**
     * Only RESULT_OK is handled. The camera branch reads the "data" thumbnail with !!, the gallery
     * branch needs a content URI, and the recipient branch replaces the whole selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                val bitmap = data!!.extras!!["data"] as Bitmap
                saveCameraImage(bitmap)
            } else if (requestCode == galleryRequestCode) {
                val file = data!!.data
                if (file != null) {
                    saveGalleryImage(file)

                } else {
                    AppUtils.showToast(baseContext, "Path not found", Toast.LENGTH_SHORT)
                }
            } else if (requestCode == recipientRequestCode) {
                if (data != null) {
                    selectedRecipients.clear()
                    // The reference is swapped for the returned list, and the label shows how many
                    // recipients were chosen.
                    selectedRecipients = data.getSerializableExtra("recipientSelectedList") as ArrayList<RecipientModel>
                    binding.yvTxtlabel.text = selectedRecipients.size.toString()
                }
            } else if (requestCode == filePickRequestCode) {
                binding.yvTxtlabel2.text = "max 1 File (jpeg, jpg, png"

            }
        }
    }

    /**
     * A single day is sent as equal from and to dates and equal start and end type ids. employeeid
     * and senderid both come from FormState.employeeName.
     */
    private fun buildLeaveRequestParams(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("employeeid", FormState.employeeName)
        requestParams.addProperty("senderid", FormState.employeeName)
        requestParams.addProperty("sendersourceid", "2")
        requestParams.addProperty("leavepolicyid", leaveModel.leavePolicyId)
        requestParams.addProperty("leaveid", leaveModel.leaveId)
        requestParams.addProperty("leavetypeid", leaveModel.leaveTypeId)
        requestParams.addProperty("leavecategoryid", leaveModel.leaveCategoryId)
        requestParams.addProperty("fromdatetime", selectedDate)
        requestParams.addProperty("todatetime", selectedDate)
        requestParams.addProperty("leavestarttypeid", halfDayTypeId)
        requestParams.addProperty("leaveendtypeid", halfDayTypeId)
        requestParams.addProperty("comment", binding.yvEdit.text.toString().trim())
        // Without an attachment the field is sent as JSON null, not omitted.
        if (attachmentAdded) {
            requestParams.addProperty("attachmenturl", attachmentFileName)
        } else {
            requestParams.add("attachmenturl", null)
        }
        // Every approver, not just the shown ones, goes into "recipient" with its level id.
        val jsonArray = JsonArray()
        for (i in approverList.indices) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("approveremployeeid", approverList[i].employeeId)
            jsonObject.addProperty("levelid", approverList[i].levelId)
            jsonArray.add(jsonObject)
        }
        requestParams.add("recipient", jsonArray)
        // Extra recipients are joined by displayValue, e.g. two with values "a" and "b" give
        // "a,b"; with none the field is JSON null.
        if (selectedRecipients.isNotEmpty()) {
            requestParams.addProperty("additionalrecipient", selectedRecipients.joinToString(",") { it.displayValue.toString() })
        } else {
            requestParams.add("additionalrecipient", null)
        }
        return requestParams
    }

    /**
     * The same 3 as the local getApprovers lookup; withadmin is true.
     */
    private fun buildApproverWorkflowParams(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("workflowfortypeid", 3)
        requestParams.addProperty("withadmin", true)
        requestParams.addProperty("employeeid", FormState.employeeName)
        return requestParams
    }

    private fun loadApprovers() {
        // Replaces the approverList reference with the stored rows; the adapter's list is filled
        // separately.
        approverList = dbHelper.getApprovers(3)
        showApprovers(approverList)
    }

    /**
     * Example: with 5 approvers the first 3 are listed and the text reads "View 2 more approvers".
     * With 3 or fewer, the "more" text and placeholder keep their current visibility.
     */
    private fun showApprovers(approvers: ArrayList<ApprovesModel>) {
        limitedApprovers.clear()
        val limit: Int = if (approvers.size <= maxVisibleApprovers) {
            approvers.size
        } else {
            binding.toolbarIn.emptyText.text =
                "View " + (approvers.size - maxVisibleApprovers) + " more approvers"
            binding.toolbarIn.emptyText.visibility = View.VISIBLE
            binding.toolbarIn.placeholder.visibility = View.VISIBLE
            maxVisibleApprovers
        }
        for (i in 0 until limit) {
            limitedApprovers.add(approvers[i])
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The list is copied in and shown before saving. Every field is unwrapped with !!, so a null
     * field throws partway through saving, after the list is already on screen.
     */
    override fun onApproversLoaded(approvers: ArrayList<ApprovesModel>) {
        approverList.clear()
        approverList.addAll(approvers)
        showApprovers(approvers)
        for (approver in approvers) {
            dbHelper.saveApprover(
                approver.employeeId!!,
                approver.employeeName!!,
                approver.employeeCode!!,
                approver.imagePath!!,
                approver.callingCode!!,
                approver.primaryMobile!!,
                approver.designationId!!,
                approver.designationName!!,
                approver.levelId!!,
                approver.approverWorkflowType!!
            )
        }
    }

    private fun setOptionTextColors(firstState: Int, secondState: Int, thirdState: Int) {
        binding.yvTxtlabel6.setTextColor(ContextCompat.getColor(this@ApplySingleDayActivity, firstState))
        binding.yvTxtlabel7.setTextColor(ContextCompat.getColor(this@ApplySingleDayActivity, secondState))
        binding.yvTxtlabel8.setTextColor(ContextCompat.getColor(this@ApplySingleDayActivity, thirdState))
    }

    private fun setOptionBackgrounds(firstBg: Int, secondBg: Int, thirdBg: Int) {
        binding.yvTxtlabel6.background = ContextCompat.getDrawable(this@ApplySingleDayActivity, firstBg)
        binding.yvTxtlabel7.background = ContextCompat.getDrawable(this@ApplySingleDayActivity, secondBg)
        binding.yvTxtlabel8.background = ContextCompat.getDrawable(this@ApplySingleDayActivity, thirdBg)
    }

    /**
     * Yes deletes the file, hides the preview and clears attachmentFlag; No only closes the
     * dialog.
     */
    private fun confirmDelete() {
        val builder = AlertDialog.Builder(this@ApplySingleDayActivity)
        builder.setMessage("Do you want to delete?")
        builder.setPositiveButton("Yes") { _, _ ->
            deleteAttachment()
            binding.mainLyt.visibility = View.GONE
            AppUtils.showToast(
                this@ApplySingleDayActivity, "Deleted", 0
            )
            attachmentAdded = false
        }
        builder.setNegativeButton("No") { _, _ ->

        }
        val dialog = builder.create()
        // The buttons are recoloured in the show listener because AlertDialog creates them only
        // when the dialog is shown.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    this@ApplySingleDayActivity, R.color.teal
                )
            )
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    this@ApplySingleDayActivity, R.color.teal
                )
            )
        }
        dialog.show()
    }
}
