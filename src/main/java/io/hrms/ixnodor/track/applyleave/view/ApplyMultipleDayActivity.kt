/*
 * Runs a form for applying one leave over several days and sends it, through OnDutyPresenter, as a
 * JSON request. The leave comes from the "leave" intent extra. The form collects a start and end
 * date, a part-of-day choice for each end, a comment, an optional image and extra recipients.
 * onCreate fills the approver list, either from the database cache or through the presenter. The
 * click listeners change shared fields such as startTypeId, endTypeId, the date tags on labelTwo
 * and labelThree, attachmentAdded and selectedRecipients. The submit button validates those fields
 * and sends buildLeaveRequest. The presenter answers through the FormView callbacks, and
 * onLeaveApplied starts the attachment upload against the returned request id, then closes the
 * screen.
 */
package io.hrms.ixnodor.track.applyleave.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewTreeObserver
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
import app.binding.ProfileSheetBinding
import app.database.DatabaseHelper
import app.enums.DateComparison
import app.presenter.leave.OnDutyPresenter
import app.text.AppUtils
import app.view2.FormView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import model.LeaveModel
import model2.ApprovesModel
import model2.RecipientModel
import session.FlagState
import session.FormState
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Calendar
import java.util.UUID

/**
 * Acts as the FormView for OnDutyPresenter: showLoading, hideLoading, showMessage, onLeaveApplied,
 * onApproversLoaded and onError are the presenter's way back into this screen.
 */
class ApplyMultipleDayActivity : AppCompatActivity(), FormView {

    private lateinit var presenter: OnDutyPresenter
    private lateinit var binding: ProfileSheetBinding

    /**
     * Created lazily on first use. It caches approvers for workflow type 3, so later visits can
     * skip the network load.
     */
    private val dbHelper by lazy { DatabaseHelper(this) }
    private val beaconViewModel: BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }
    private lateinit var progressDialog: MaterialDialog
    private lateinit var calendar: Calendar

    private lateinit var leaveModel: LeaveModel
    /**
     * Start part-of-day code sent as leavestarttypeid: "1" when labelSix is selected, "3" when
     * labelSeven is selected, and "" when the selected one is tapped off. It starts as "1" to
     * match startFullDaySelected = 1.
     */
    private var startTypeId: String = "1"
    /**
     * End part-of-day code sent as leaveendtypeid: "1" for labelEight, "2" for labelNine, and ""
     * when the selected one is tapped off.
     */
    private var endTypeId: String = "1"
    /**
     * Both bounds are "year-month-day" strings without zero padding. onCreate sets them, and
     * showDatePickerDialog adds dateSuffix before parsing them.
     */
    private var maxDate = ""
    private var minDate = ""

    /**
     * Built in a field initializer, before onCreate, with this activity as its context. It is used
     * only in onLeaveApplied.
     */
    private val uploadRequestBuilder = UploadRequestBuilder(this, "Leave Attachment")
    /**
     * Appended to each "y-m-d" string so that AppUtils.parseDateToMillis receives a date and a
     * midnight time.
     */
    private val dateSuffix = " 00:00:00"
    /**
     * The request codes tell apart results in onActivityResult and permission answers in
     * onRequestPermissionsResult, so each value must stay distinct.
     */
    private val recipientRequestCode = 3
    private val cameraRequestCode = 1
    private val galleryRequestCode = 2

    private val fileLimitRequestCode = 4
    private lateinit var fileNames: ArrayList<String>

    /**
     * Number of whole years before the current one that the start picker may reach when
     * FlagState.label is empty.
     */
    private var yearsBack = 1
    /**
     * Selection flags for the two start options and the two end options. The listeners keep the
     * two start flags from both being 1, and do the same for the two end flags.
     */
    private var startFullDaySelected = 1
    private var endFullDaySelected = 1
    private var secondHalfSelected = 0
    private var firstHalfSelected = 0

    /**
     * True while an image file for this request is stored locally and not yet handed to an upload.
     * It decides whether buildLeaveRequest sends attachmenturl, whether onLeaveApplied uploads,
     * and whether onDestroy deletes the file.
     */
    private var attachmentAdded = false
    private var attachmentFileName = ""
    /**
     * Passed to the upload request as its id. It equals the UUID part of attachmentFileName.
     */
    private var uploadId = ""

    /**
     * Built as "year-month-day" with the month moved from Calendar's 0-based form to 1-based, for
     * example "2024-3-5".
     */
    private var todayDate: String = ""
    /**
     * The full approver list sent as "recipient" in the request. limitedApproverList holds only
     * its first visibleApproverLimit entries for the adapter.
     */
    private lateinit var approverList: ArrayList<ApprovesModel>
    private lateinit var limitedApproverList: ArrayList<ApprovesModel>
    private var visibleApproverLimit = 3
    private lateinit var approverAdapter: ApproverAdapter
    private lateinit var sessionManager: SessionManager
    /**
     * Extra recipients chosen in RecipientListActivity. Their display values are sent comma-joined
     * as additionalrecipient.
     */
    private lateinit var selectedRecipients: ArrayList<RecipientModel>

    /**
     * The date the picker opens on when the field's tag is empty. It starts at today and then
     * follows the last date picked in either field.
     */
    private var selectedYear: Int = -1
    private var selectedMonth: Int = -1
    private var selectedDay: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The non-null assertion needs a theme that supplies an action bar, or onCreate throws
        // here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        presenter = OnDutyPresenter(this)
        sessionManager = SessionManager(this)

        fileNames = ArrayList()
        approverList = ArrayList()
        selectedRecipients = ArrayList()
        limitedApproverList = ArrayList()

        // The adapter is bound to limitedApproverList itself. showApprovers changes that list in
        // place and then notifies the adapter, so the list must never be reassigned.
        approverAdapter = ApproverAdapter(this, limitedApproverList)
        val layoutManager = LinearLayoutManager(this)
        binding.header.recycler.setHasFixedSize(true)
        binding.header.recycler.layoutManager = layoutManager
        binding.header.recycler.adapter = approverAdapter

        // The upload id and the attachment file name share one UUID
        val uuid = UUID.randomUUID().toString()
        uploadId = uuid
        attachmentFileName = "$uuid.jpeg"

        // A missing "leave" extra throws here, because every later request field reads leaveModel.
        leaveModel = intent.getParcelableExtra("leave")!!
        binding.labelTen.text = "You are applying for ${leaveModel.leaveName}"

        calendar = Calendar.getInstance()
        selectedYear = calendar[Calendar.YEAR]
        selectedMonth = calendar[Calendar.MONTH]
        selectedDay = calendar[Calendar.DAY_OF_MONTH]
        todayDate = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
        // Example: in 2024 maxDate becomes "2025-12-31" and minDate becomes "2023-1-1", with
        // yearsBack at 1.
        maxDate = "${calendar[Calendar.YEAR] + 1}-12-31"
        minDate = "${calendar[Calendar.YEAR] - yearsBack}-1-1"

        bindClickListeners()

        // When the cache holds no type-3 approvers, the presenter loads them and onApproversLoaded
        // fills and caches them. Otherwise loadApprovers reads them straight from the database.
        if (dbHelper.getApprovers(3).size <= 0) {
            presenter.loadApprovers(buildWorkflowRequest())
        } else {
            loadApprovers()
        }

        beaconViewModel.beacon("track", "leave-multiple-request")
    }

    /**
     * Request for the approver workflow. Its type id 3 is the same id that loadApprovers and the
     * cache check read back from the database.
     */
    fun buildWorkflowRequest(): JsonObject {
        val workflowRequest = JsonObject()
        workflowRequest.addProperty("workflowfortypeid", 3)
        workflowRequest.addProperty("withadmin", true)
        workflowRequest.addProperty("employeeid", FormState.employeeName)
        return workflowRequest
    }

    /**
     * Wires every control on the form. The four part-of-day handlers form two pairs, labelSix and
     * labelSeven for the start and labelEight and labelNine for the end, and inside each pair one
     * option is selected at a time or none.
     */
    fun bindClickListeners() {
        binding.labelSix.setOnClickListener {
            // Tapping the selected option deselects it and clears the code. Tapping the unselected
            // one selects it, clears its partner's flag and swaps the colours and backgrounds of
            // the pair.
            if (startFullDaySelected == 1) {
                startTypeId = ""
                resetTextStyle(binding.labelSix)
                startFullDaySelected = 0
            } else {
                startTypeId = "1"
                startFullDaySelected = 1
                secondHalfSelected = 0
                setHalfDayTextColors(binding.labelSix, android.R.color.white, binding.labelSeven, android.R.color.black)
                setHalfDayBackgrounds(binding.labelSix, R.drawable.calender_start_part, binding.labelSeven, R.drawable.text_view_border)
            }
        }

        // Selecting this option sets the start code to "3" and deselects labelSix. Tapping it
        // while it is selected sets the code to "".
        binding.labelSeven.setOnClickListener {
            if (secondHalfSelected == 1) {
                startTypeId = ""
                resetTextStyle(binding.labelSeven)
                secondHalfSelected = 0
            } else {
                startTypeId = "3"
                startFullDaySelected = 0
                secondHalfSelected = 1
                setHalfDayTextColors(binding.labelSix, android.R.color.black, binding.labelSeven, android.R.color.white)
                setHalfDayBackgrounds(binding.labelSix, R.drawable.text_view_border, binding.labelSeven, R.drawable.calender_start_part)
            }
        }

        // Same toggle for the end date's first option, which gives code "1".
        binding.labelEight.setOnClickListener {
            if (endFullDaySelected == 1) {
                endTypeId = ""
                resetTextStyle(binding.labelEight)
                endFullDaySelected = 0
            } else {
                endFullDaySelected = 1
                firstHalfSelected = 0
                endTypeId = "1"
                setHalfDayTextColors(binding.labelEight, android.R.color.white, binding.labelNine, android.R.color.black)
                setHalfDayBackgrounds(binding.labelEight, R.drawable.calender_start_part, binding.labelNine, R.drawable.text_view_border)
            }
        }

        // Selecting this option sets the end code to "2" and deselects labelEight.
        binding.labelNine.setOnClickListener {
            if (firstHalfSelected == 1) {
                endTypeId = ""
                resetTextStyle(binding.labelNine)
                firstHalfSelected = 0
            } else {
                endTypeId = "2"
                firstHalfSelected = 1
                endFullDaySelected = 0
                setHalfDayTextColors(binding.labelEight, android.R.color.black, binding.labelNine, android.R.color.white)
                setHalfDayBackgrounds(binding.labelEight, R.drawable.text_view_border, binding.labelNine, R.drawable.calender_start_part)
            }
        }

        binding.rowThree.setOnClickListener { openDatePicker(binding.labelTwo) }

        // The end picker takes its minimum from the start tag, so picking the start date first is
        // enforced here.
        binding.rowTwo.setOnClickListener {
            if (binding.labelTwo.tag.toString().isEmpty()) {
                AppUtils.showToast(this, "Please select from date first", Toast.LENGTH_SHORT)
            } else {
                openDatePicker(binding.labelThree)
            }
        }

        // Opens the full approver list. It reads approverList when tapped, so it gets the list
        // that loadApprovers may have put in its place.
        binding.header.emptyText.setOnClickListener {
            val intent = Intent(this, ApproverListActivity::class.java)
            intent.putExtra("approverList", approverList)
            startActivity(intent)
            overridePendingTransition(R.anim.enter, R.anim.exit)
        }

        // Shows the recipients chosen so far. A RESULT_OK reply returns the edited list to
        // onActivityResult under recipientRequestCode.
        binding.labelFive.setOnClickListener {
            if (selectedRecipients.size > 0) {
                val intent = Intent(this, RecipientSelectedListActivity::class.java)
                intent.putExtra("recipientSelectedList", selectedRecipients)
                startActivityForResult(intent, recipientRequestCode)
            } else {
                AppUtils.showToast(this, "No Recipients Added", Toast.LENGTH_SHORT)
            }
        }

        binding.labelOne.setOnClickListener {
            val intent = Intent(this, RecipientListActivity::class.java)
            // The current choices are passed on only when there are some, so the list screen can
            // start with them marked.
            if (selectedRecipients.size > 0) {
                intent.putExtra("recipientSelectedList", selectedRecipients)
            }
            startActivityForResult(intent, recipientRequestCode)
        }

        binding.button.setOnClickListener {
            // The button is disabled to block a second submission while the request runs. It is
            // re-enabled when validation fails or in hideLoading.
            binding.button.isEnabled = false
            if (presenter.validateOnDuty(approverList.size, startTypeId, endTypeId, binding.labelTwo.text.toString().trim(), binding.labelThree.text.toString().trim(), binding.input.text.toString().trim(), attachmentAdded)) {
                presenter.submitOnDuty(buildLeaveRequest())
            } else {
                binding.button.isEnabled = true
            }
        }

        // Asks for permissions one after another. If a request is made, the method returns false,
        // and onRequestPermissionsResult continues the chain and shows the attachment options once
        // permission is granted.
        binding.rowOne.setOnClickListener {
            // From Android 13 (TIRAMISU), image reads use READ_MEDIA_IMAGES. Earlier releases use
            // the external-storage permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkImagePermission()) {
                    if (checkCameraPermission(cameraRequestCode)) {
                        showAttachmentOptions()
                    }
                }
            } else {
                val storageGranted = checkStoragePermission(galleryRequestCode)
                if (storageGranted) {
                    val cameraGranted = checkCameraPermission(cameraRequestCode)
                    if (cameraGranted) {
                        showAttachmentOptions()
                    }
                }
            }
        }

        // Previews the stored attachment file. Camera and gallery both write to
        // attachmentFileName, so this always shows the latest image.
        binding.iconThird.setOnClickListener {
            val imagePath = File(AppConfig.storagePath, attachmentFileName)
            ImagePreviewFragment.newInstance(imagePath.toString(), false).show(supportFragmentManager, "Hello")
        }

        binding.iconSecond.setOnClickListener { showDeleteConfirmation() }

        // Each time the comment field gains focus, a one-time layout listener is added. After the
        // next layout pass, such as a resize for the keyboard, it scrolls to the bottom so the
        // field stays visible.
        binding.input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself first, so it runs only once for each focus
                        // gain.
                        binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN); binding.input.requestFocus() }
                    }
                })
            }
        }
    }

    /**
     * Builds the submit body from the shared fields. Dates come from the tags in unpadded "y-m-d"
     * form, not from the display text.
     */
    fun buildLeaveRequest(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("employeeid", FormState.employeeName)
        requestParams.addProperty("senderid", FormState.employeeName)
        requestParams.addProperty("sendersourceid", "2")
        requestParams.addProperty("leavepolicyid", leaveModel.leavePolicyId)
        requestParams.addProperty("leaveid", leaveModel.leaveId)
        requestParams.addProperty("leavetypeid", leaveModel.leaveTypeId)
        requestParams.addProperty("leavecategoryid", leaveModel.leaveCategoryId)
        requestParams.addProperty("fromdatetime", binding.labelTwo.tag.toString())
        requestParams.addProperty("todatetime", binding.labelThree.tag.toString())
        requestParams.addProperty("leavestarttypeid", startTypeId)
        requestParams.addProperty("leaveendtypeid", endTypeId)
        requestParams.addProperty("comment", binding.input.text.toString().trim())

        // Without an attachment, attachmenturl is sent as an explicit JSON null rather than left
        // out. The same holds for additionalrecipient below.
        if (attachmentAdded) {
            requestParams.addProperty("attachmenturl", attachmentFileName)
        } else {
            requestParams.add("attachmenturl", null)
        }

        val recipientsArray = JsonArray()
        // One object per approver with its employee id and level. An empty approverList gives an
        // empty range and an empty array.
        for (i in 0..approverList.size - 1) {
            val recipient = JsonObject()
            recipient.addProperty("approveremployeeid", approverList[i].employeeId)
            recipient.addProperty("levelid", approverList[i].levelId)
            recipientsArray.add(recipient)
        }
        requestParams.add("recipient", recipientsArray)

        if (selectedRecipients.isNotEmpty()) {
            // Example: recipients whose display values are "A" and "B" give "A,B".
            val recipientsString = selectedRecipients.joinToString(separator = ",") { it.displayValue.toString() }
            requestParams.addProperty("additionalrecipient", recipientsString)
        } else {
            requestParams.add("additionalrecipient", null)
        }

        return requestParams
    }

    /**
     * Returns true only when the camera permission is already granted. Otherwise it starts the
     * request and returns false, and the answer arrives in onRequestPermissionsResult under the
     * given code.
     */
    fun checkCameraPermission(requestCode: Int): Boolean {
        if (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), requestCode)
            return false
        }
        return true
    }

    fun checkImagePermission(): Boolean {
        if (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
            // The request goes out under galleryRequestCode, so when it is granted,
            // onRequestPermissionsResult goes on to the camera check.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE), galleryRequestCode)
            return false
        }
        return true
    }

    /**
     * Returns false and asks for both storage permissions only when both are denied.
     */
    fun checkStoragePermission(requestCode: Int): Boolean {
        if (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(baseContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
            return false
        }
        return true
    }

    /**
     * Shows a date picker for labelTwo (start) or labelThree (end) with its range set, and writes
     * the picked date to the view's tag and text.
     */
    @SuppressLint("SimpleDateFormat")
    fun showDatePickerDialog(textView: TextView, year: Int, month: Int, day: Int) {
        // DatePickerDialog reports a 0-based month, so March 5, 2024 arrives as m = 2 and is
        // stored as the tag "2024-3-5".
        val datePickerDialog = DatePickerDialog(this, { _, y, m, d ->
            textView.tag = "$y-${m + 1}-$d"
            val selectedDate = "$y-${m + 1}-$d"
            // Storing the pick makes the next picker whose field is still empty open on this date.
            selectedYear = y
            selectedMonth = m
            selectedDay = d
            textView.text = AppUtils.formatDateForDisplay(selectedDate)

            // An end date that is no longer after the start date is cleared
            val fromDate = binding.labelTwo.tag.toString()
            val toDate = binding.labelThree.tag.toString()
            if (fromDate.isNotEmpty() && toDate.isNotEmpty()) {
                // Example: the end tag is "2024-3-8" and a new start of "2024-3-10" is picked. The
                // comparison gives START_DATE_GREATER, and the end text and tag are both cleared.
                when (AppUtils.compareDates(fromDate, toDate)) {
                    DateComparison.START_DATE_GREATER, DateComparison.DATE_EQUAL -> {
                        binding.labelThree.text = ""
                        binding.labelThree.tag = ""
                    }
                    else -> {}
                }
            }
        }, year, month, day)

        if (textView == binding.labelThree) {
            val fromMinDate = binding.labelTwo.tag.toString()
            // The end picker begins one day after the start tag, as worked out by
            // AppUtils.addDays, and ends at maxDate. This relies on the start tag being set, which
            // the rowTwo listener checks.
            datePickerDialog.datePicker.minDate = AppUtils.parseDateToMillis(AppUtils.addDays(fromMinDate, 1) + dateSuffix)
            datePickerDialog.datePicker.maxDate = AppUtils.parseDateToMillis(maxDate + dateSuffix)
        } else {
            val fromStartDate = FlagState.label
            // FlagState.label is used as the start minimum only when it is non-empty and not the
            // text "null". Otherwise the default minDate applies.
            if (fromStartDate.isNotEmpty() && fromStartDate != "null") {
                datePickerDialog.datePicker.minDate = AppUtils.parseDateToMillis(fromStartDate + dateSuffix)
                datePickerDialog.datePicker.maxDate = AppUtils.parseDateToMillis(maxDate + dateSuffix)
            } else {
                datePickerDialog.datePicker.minDate = AppUtils.parseDateToMillis(minDate + dateSuffix)
                datePickerDialog.datePicker.maxDate = AppUtils.parseDateToMillis(maxDate + dateSuffix)
            }
        }
        datePickerDialog.show()
    }

    /**
     * An empty tag opens the picker on the last picked date. Otherwise the tag is split as "y-m-d"
     * and the month moved back to 0-based, so "2024-3-5" opens on month index 2.
     */
    fun openDatePicker(textView: TextView) {
        val tagValue = textView.tag.toString().trim()
        if (tagValue.isEmpty()) {
            showDatePickerDialog(textView, selectedYear, selectedMonth, selectedDay)
        } else {
            val dateParts = tagValue.split("-")
            showDatePickerDialog(textView, dateParts[0].toInt(), dateParts[1].toInt() - 1, dateParts[2].toInt())
        }
    }

    /**
     * Marks a part-of-day option as deselected, with dark grey text and a plain bordered
     * background.
     */
    fun resetTextStyle(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(this, R.color.dark_grey))
        textView.background = ContextCompat.getDrawable(this, R.drawable.text_view_border)
    }

    /**
     * Colours a pair of options at once, for example white on the selected one and black on the
     * other.
     */
    fun setHalfDayTextColors(textViewFullday: TextView, color1: Int, textViewhalf: TextView, color2: Int) {
        textViewFullday.setTextColor(ContextCompat.getColor(this, color1))
        textViewhalf.setTextColor(ContextCompat.getColor(this, color2))
    }

    fun setHalfDayBackgrounds(textViewFullday: TextView, backgroundFullDay: Int, textViewhalf: TextView, backgroundhalf: Int) {
        textViewFullday.background = ContextCompat.getDrawable(this, backgroundFullDay)
        textViewhalf.background = ContextCompat.getDrawable(this, backgroundhalf)
    }

    /**
     * Offers the two attachment sources. The chosen one is recognised by comparing its label text,
     * so the labels and the comparisons must stay identical.
     */
    fun showAttachmentOptions() {
        val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Set Attachment")
        builder.setItems(options) { dialog: DialogInterface, item: Int ->
            if (options[item] == "Take Photo") {
                openCamera()
            } else if (options[item] == "Choose from Gallery") {
                openGallery()
            }
        }
        builder.show()
    }

    /**
     * The picked image's Uri comes back to onActivityResult under galleryRequestCode.
     */
    fun openGallery() {
        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), galleryRequestCode)
    }

    /**
     * No output Uri is given, so the camera returns only a small bitmap in the result's "data"
     * extra, which onActivityResult saves.
     */
    fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(cameraIntent, cameraRequestCode)
    }

    /**
     * Sends each RESULT_OK result to its handler by request code. Cancelled or failed results are
     * ignored, so the attachment and recipients stay as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, imageReturnedIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent)
        if (resultCode == RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                // A missing intent, extras or bitmap throws here through the non-null assertions.
                val image = imageReturnedIntent!!.extras!!["data"] as Bitmap?
                saveCapturedImage(image!!)
            } else if (requestCode == galleryRequestCode) {
                val selectedImage = imageReturnedIntent!!.data
                if (selectedImage != null) {
                    copyGalleryImage(selectedImage)
                } else {
                    AppUtils.showToast(baseContext, "Path not found", Toast.LENGTH_SHORT)
                }
            } else if (requestCode == recipientRequestCode) {
                if (imageReturnedIntent != null) {
                    // The recipient list is replaced by the returned list, and labelFive shows the
                    // new count.
                    selectedRecipients.clear()
                    selectedRecipients = imageReturnedIntent.getSerializableExtra("recipientSelectedList") as ArrayList<RecipientModel>
                    binding.labelFive.text = selectedRecipients.size.toString()
                }
            } else if (requestCode == fileLimitRequestCode) {
                // Only updates the label text for this code.
                binding.labelFour.text = "max 1 File (jpeg, jpg, png"
            }
        }
    }

    /**
     * Copies the picked image's bytes into the attachment file. If the content resolver returns no
     * descriptor, nothing is copied and attachmentAdded does not change.
     */
    fun copyGalleryImage(uri: Uri) {
        val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null)
        parcelFileDescriptor?.use {
            val fileInputStream = FileInputStream(parcelFileDescriptor.fileDescriptor)
            val mFile: File
            mFile = File(AppConfig.storagePath, attachmentFileName)
            val fileOutputStream = FileOutputStream(mFile)
            // Both streams are closed by use, even when the copy throws.
            fileInputStream.use { fileOutputStream.use { AppUtils.copyStream(fileInputStream, fileOutputStream) } }
            // Any earlier attachment is overwritten, because every image goes to the same file
            // name.
            attachmentAdded = true
            showAttachmentPreview()
        }
    }

    /**
     * Writes the camera bitmap as a JPEG at quality 100 to the attachment file. On any exception
     * it shows the message and leaves attachmentAdded unchanged.
     */
    fun saveCapturedImage(image: Bitmap) {
        val mFile: File
        mFile = File(AppConfig.storagePath, attachmentFileName)
        try {
            val fileOutputStream: FileOutputStream
            fileOutputStream = FileOutputStream(mFile)
            image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            attachmentAdded = true
            showAttachmentPreview()
        } catch (e: Exception) {
            Toast.makeText(this, "" + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called with the id the server gave the new request. The attachment is uploaded to a URL that
     * ends in that id.
     */
    override fun onLeaveApplied(leaverequestid: String) {
        if (attachmentAdded) {
            val uploadRequest = uploadRequestBuilder.createUploadRequest(AppConfig.apiKey + AppConfig.leavesUploadPath + leaverequestid, AppConfig.storagePath + attachmentFileName, attachmentFileName, uploadId)
            uploadRequest?.startUpload()
            // The flag is cleared only when an upload request was created, so onDestroy keeps the
            // file the upload reads. Without a request, onDestroy deletes the file.
            if (uploadRequest != null) attachmentAdded = false
        }
        // The screen closes whether or not an upload started.
        AppUtils.showToast(this, "Successfully sent!", Toast.LENGTH_LONG)
        finish()
    }

    /**
     * The dialog cannot be cancelled, so the form stays blocked until hideLoading dismisses it.
     */
    override fun showLoading() {
        progressDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.loading_message)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Needs showLoading to have run first, because progressDialog is lateinit and assigned only
     * there. It also re-enables the submit button that the click handler disabled.
     */
    override fun hideLoading() {
        progressDialog.dismiss()
        binding.button.isEnabled = true
    }

    override fun showMessage(message: String) {
        AppUtils.showSnackbar(binding.scrollView, message, Snackbar.LENGTH_SHORT, ContextCompat.getColor(this, R.color.red))
    }

    /**
     * Replaces the contents of approverList, not the list object, shows it, and caches each
     * approver for workflow type 3. The non-null assertions throw if any field of an entry is
     * null.
     */
    override fun onApproversLoaded(list: ArrayList<ApprovesModel>) {
        approverList.clear()
        approverList.addAll(list)
        showApprovers(list)
        for (i in list.indices) {
            dbHelper.saveApprover(list[i].employeeId!!, list[i].employeeName!!, list[i].employeeCode!!, list[i].imagePath!!, list[i].callingCode!!, list[i].primaryMobile!!, list[i].designationId!!, list[i].designationName!!, list[i].levelId!!, list[i].approverWorkflowType!!)
        }
    }

    override fun onError(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // Error number "15" also logs the user out through SessionManager.
        if (errorNumber == "15")
            sessionManager.logoutAndRedirect()
    }

    /**
     * Decodes the stored attachment file and shows it in iconThird, then reveals the panel that
     * holds the preview and delete controls.
     */
    fun showAttachmentPreview() {
        val imagePath = File(AppConfig.storagePath, attachmentFileName)
        val yourSelectedImage = BitmapFactory.decodeFile(imagePath.absolutePath)
        binding.iconThird.setImageBitmap(yourSelectedImage)
        binding.panel.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // The stored image is removed when the screen is destroyed, unless an upload of it has
        // started. After a confirmed delete the flag is already false, so nothing is deleted twice.
        if (attachmentAdded)
            deleteStoredAttachment()
    }

    /**
     * Deletes the attachment file when the screen is destroyed. A file that is already missing is
     * not an error.
     */
    fun deleteStoredAttachment() {
        val imagePath = File(AppConfig.storagePath, attachmentFileName)
        imagePath.delete()
    }

    /**
     * Deletes the same file as deleteStoredAttachment. It is called from the delete confirmation.
     */
    fun deleteAttachmentFile() {
        val targetFile = File(AppConfig.storagePath, attachmentFileName)
        targetFile.delete()
    }

    /**
     * Asks before deleting the attachment. The buttons are coloured in the show listener because
     * they exist only once the dialog is shown.
     */
    fun showDeleteConfirmation() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to delete?")
        builder.setPositiveButton("Yes") { dialog: DialogInterface?, which: Int ->
            deleteAttachmentFile()
            binding.panel.visibility = View.GONE
            AppUtils.showToast(this, "Deleted", Toast.LENGTH_SHORT)
            // Clearing the flag drops attachmenturl from the next request and stops onDestroy from
            // deleting the file a second time.
            attachmentAdded = false
        }
        builder.setNegativeButton("No") { dialog: DialogInterface?, which: Int -> }
        val alertDialog = builder.create()
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.blue))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.blue))
        }
        alertDialog.show()
    }

    /**
     * Continues the permission chain started by the rowOne listener. A camera grant opens the
     * options, and a gallery or storage grant moves on to the camera check, which may ask again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showAttachmentOptions()
            }
        } else if (requestCode == galleryRequestCode) {
            // Only the first entry of grantResults is checked. For the two-permission gallery
            // request, that is its first permission.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (checkCameraPermission(cameraRequestCode)) {
                    showAttachmentOptions()
                }
            }
        }
    }

    fun loadApprovers() {
        // Replaces approverList with the cached type-3 list. The emptyText listener and
        // buildLeaveRequest read the field when they run, so they see this list.
        approverList = dbHelper.getApprovers(3)
        showApprovers(approverList)
    }

    /**
     * Fills the adapter's list with at most visibleApproverLimit approvers. Example: with 5
     * approvers, 3 are shown and emptyText reads "View 2 more approvers". With 3 or fewer, all are
     * shown and emptyText's visibility is left unchanged.
     */
    fun showApprovers(arrayListApprover: ArrayList<ApprovesModel>) {
        limitedApproverList.clear()
        var appropriateLimitApprover: Int
        if (arrayListApprover.size <= visibleApproverLimit) {
            appropriateLimitApprover = arrayListApprover.size
        } else {
            binding.header.emptyText.text = "View ${arrayListApprover.size - visibleApproverLimit} more approvers"
            binding.header.emptyText.visibility = View.VISIBLE
            binding.header.placeholder.visibility = View.VISIBLE
            appropriateLimitApprover = visibleApproverLimit
        }
        for (i in 0..appropriateLimitApprover - 1) {
            limitedApproverList.add(arrayListApprover[i])
        }
        approverAdapter.notifyDataSetChanged()
    }

    /**
     * The up arrow acts the same as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
