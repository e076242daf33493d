/*
 * Collects an hourly leave request for the leave passed in the "leave" intent extra and sends it
 * through LeaveRequestPresenter, which reports back through the ListView2 callbacks. Each picked
 * date and time is stored in its view's tag in submission format, while the view's text holds the
 * display format. Picking the leave date copies it to both end-date fields and asks the presenter
 * for that day's shifts, which arrive in onShiftsLoaded. On submit, the selected shift and its
 * buffers set the allowed window, the presenter validates, the end date is derived, and the JSON
 * request is built from the tags, approvers and recipients. After onLeaveSubmitted, an optional
 * image attachment stored under a per-screen UUID file name is uploaded against the returned
 * request id; an attachment not handed to an upload is deleted in onDestroy.
 */
package io.hrms.ixnodor.track.applyleave.view

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.applyleave.adapters.ApproverAdapter
import com.google.android.material.snackbar.Snackbar
import app.database.DatabaseHelper
import app.binding.ScrollFormBinding2
import app.enums.TimeComparison
import app.approval2.SessionManager
import app.approval2.UploadRequestBuilder
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.CustomSpinner
import io.hrms.ixnodor.R
import model.LeaveModel
import com.afollestad.materialdialogs.MaterialDialog
import model2.ApprovesModel
import model2.RecipientModel
import net.gotev.uploadservice.UploadRequest
import app.presenter.leave.LeaveRequestPresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import session.FormState
import session.FlagState
import shiftadapters.ShiftNameAdapter
import attendancemodel.AttendanceRecord
import attendancemodel.ShiftLabel
import app.beacon2.BeaconViewModel
import app.text.AppUtils
import app.view2.ListView2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Calendar
import java.util.UUID

class ApplyHourlyLeaveActivity : AppCompatActivity(), ListView2 {

    /**
     * Created on first access, which is the beacon call at the end of onCreate, so the lookup runs
     * after the activity is set up.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }

    /**
     * Built during field initialisation with this activity; it is only used in onLeaveSubmitted to
     * create the attachment upload.
     */
    private val uploader = UploadRequestBuilder(this, "Leave Attachment")

    private var yearsBack: Int = 1
    private lateinit var calendar: Calendar
    /**
     * The request codes tell results apart in onActivityResult. cameraRequestCode and
     * galleryRequestCode also serve as permission request codes, so onRequestPermissionsResult can
     * route a grant back to the photo options.
     */
    private val cameraRequestCode = 1
    private val galleryRequestCode = 2
    private val attachmentRequestCode = 4
    private val recipientRequestCode = 3

    /**
     * Sent as both leavestarttypeid and leaveendtypeid; nothing on this screen changes it.
     */
    private var leaveDayTypeId = "1"

    /**
     * Set to today in onCreate and overwritten by every date picked, so a date picker opened on an
     * empty field starts at the last date chosen on any field.
     */
    private var selectedYear = -1
    private var selectedMonth = -1
    private var selectedDay = -1

    /**
     * Holds the 12-hour display hour from the last time picked, not the 24-hour value written to
     * the tag.
     */
    private var selectedHour = 0
    private var selectedMinute = 0

    private lateinit var presenter: LeaveRequestPresenter
    private lateinit var doLogout: SessionManager
    private lateinit var leaveModel: LeaveModel

    private lateinit var stringList: ArrayList<String>


    /**
     * Backs the approver RecyclerView and holds at most maxVisibleApprovers entries taken from the
     * front of the full list.
     */
    private lateinit var arrayListLimited: ArrayList<ApprovesModel>

    /**
     * Generated once per screen in onCreate; it identifies the upload request and also names the
     * attachment file.
     */
    private var uploadId = ""


    private var todayDate = ""
    private var minDate = ""
    private var maxDate = ""

    /**
     * Appended to date strings so they parse as a date-time at the start of that day when setting
     * picker limits.
     */
    private var midnightSuffix = " 00:00:00"
    /**
     * Date part of todatetime, set on submit right before buildLeaveRequest reads it.
     */
    private var toDateTime = ""

    private lateinit var adapter: ApproverAdapter
    private val maxVisibleApprovers = 3

    /**
     * Full approver list; every entry goes into the request's recipient array, and its size is
     * passed to validation.
     */
    private lateinit var arrayListApprover: ArrayList<ApprovesModel>
    private lateinit var arrayListSelectedRecipient: ArrayList<RecipientModel>

    /**
     * True while an image file for this request exists in storage and has not been handed to an
     * upload or deleted. It decides the attachmenturl value and whether onDestroy removes the
     * file.
     */
    private var hasAttachment = false
    private var attachmentFileName = ""

    /**
     * Shift start and end widened by the shift's buffers, filled by loadShiftDetails on submit and
     * passed to validation.
     */
    private var shiftStartTime = ""
    private var shiftEndTime = ""
    private lateinit var arrayListOfShiftDetails : ArrayList<AttendanceRecord>
    private lateinit var arrayListShiftName : ArrayList<ShiftLabel>
    /**
     * Position last chosen in the shift spinner; -1 until the spinner reports a choice.
     */
    private var selectedShiftIndex = -1
    private var shiftId = ""
    private lateinit var adapterShiftName : ShiftNameAdapter

    private lateinit var dbHelper : DatabaseHelper
    /**
     * Copied from the selected shift on submit and passed to validation.
     */
    private var shiftCrossesMidnight = false

    private lateinit var materialDialog : MaterialDialog
    /**
     * Shows a dialog that cannot be cancelled; hideLoading dismisses materialDialog, so this call
     * must have set it first.
     */
    override fun showLoading() {
        materialDialog = MaterialDialog.Builder(this@ApplyHourlyLeaveActivity)
            .title(R.string.app_name)
            .content(R.string.please_wait)
            .cancelable(false)
            .progress(true,0)
            .show()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Replaces both lists in place rather than reassigning them, because the spinner adapter holds
     * arrayListShiftName itself. clear() also drops the placeholder added in onCreate, so the list
     * becomes exactly what the presenter passed.
     */
    override fun onShiftsLoaded(
        arrayListOfShiftDetails: ArrayList<AttendanceRecord>,
        arrayListShiftName: ArrayList<ShiftLabel>
    ) {
        this.arrayListOfShiftDetails.clear()
        this.arrayListShiftName.clear()
        this.arrayListOfShiftDetails.addAll(arrayListOfShiftDetails)
        this.arrayListShiftName.addAll(arrayListShiftName)
        adapterShiftName.notifyDataSetChanged()
    }

    /** Show a date picker (calendar popup). */
    fun pickShiftDate (textView: TextView, isShiftsCrossedMidNight: Boolean, shiftDate: String) {

        // The tag holds the date as year-month-day with a 1-based month; an empty tag opens the
        // picker at the last picked date.
        val date = textView.tag.toString().trim()
        if(date.isEmpty()){
            showDatePicker(
                textView,
                selectedYear,
                selectedMonth,
                selectedDay,
                isShiftsCrossedMidNight,
                shiftDate
            )
        }else{
            // The tag month is 1-based while DatePickerDialog takes a 0-based month, so a tag
            // month of 3 opens the picker at month index 2.
            val splitDate = date.split("-")
            showDatePicker(
                textView,
                splitDate[0].toInt(),
                splitDate[1].toInt() - 1,
                splitDate[2].toInt(),
                isShiftsCrossedMidNight,
                shiftDate
            )
        }
    }

    /**
     * The resulting bitmap comes back through onActivityResult under cameraRequestCode.
     */
    fun openCamera() {
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraRequestCode)
    }

    /**
     * Returns true only when the camera permission is already held; otherwise it asks for it, and
     * the flow continues in onRequestPermissionsResult with requestCode.
     */
    fun checkCameraPermission(requestCode: Int) : Boolean{
        if (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                requestCode
            )
            return false
        }
        return true
    }

    fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, galleryRequestCode)
    }

    /**
     * Used from Android 13 on; it returns false after requesting, and the answer arrives under
     * galleryRequestCode.
     */
    fun hasMediaImagesPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.READ_MEDIA_IMAGES
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                galleryRequestCode
            )
            return false
        }
        return true
    }

    /**
     * Used below Android 13; it requests both storage permissions only when neither is held, so it
     * returns true if at least one is granted.
     */
    fun hasStoragePermission(requestCode: Int): Boolean {
        if (ContextCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                requestCode
            )
            return false
        }
        return true
    }

    /** Show a time picker. */
    fun pickTime (time: EditText, endTime: EditText?) {
        // The tag holds the 24-hour time as HH:mm:ss. An empty tag opens the picker at 00:00;
        // otherwise it opens at the stored hour and minute.
        val time1 = time.tag.toString().trim()
        if(time1.isEmpty()){
            showTimePicker (time,0,0,endTime)
        }else{
            val splitDate = time1.split(":")
            showTimePicker (time,splitDate[0].toInt() , splitDate[1].toInt(),endTime)
        }

    }
    /**
     * Copies the picked image into storage under attachmentFileName, replacing any earlier
     * attachment with that name. The nested use blocks close the descriptor, input and output
     * after the copy. When no descriptor is returned, nothing changes.
     */
    fun copyUriToAttachment(selectedImageUri : Uri) {
        val fileDescriptor: ParcelFileDescriptor? = contentResolver.openFileDescriptor(selectedImageUri, "r", null)
        if(fileDescriptor!=null){
            val inputStream = FileInputStream(fileDescriptor.fileDescriptor)

            val destFile = File(AppConfig.storagePath,attachmentFileName)
            val out = FileOutputStream(destFile)
            fileDescriptor.use { inputStream.use { out.use { AppUtils.copyStream(inputStream,out) } } }
            hasAttachment = true
            showAttachmentPreview()
        }
    }
    /**
     * Writes the camera bitmap as JPEG at quality 100 to the same attachment path. On any
     * exception the message is shown in a toast, and hasAttachment keeps its old value.
     */
    fun saveBitmapAttachment(selectedImageBit: Bitmap) {
        val photo = File(
            AppConfig.storagePath,attachmentFileName)
        try {
            val out = FileOutputStream(photo)
            selectedImageBit.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
            hasAttachment = true
            showAttachmentPreview()
        } catch (e: Exception) {
            Toast.makeText(this, ""+e.message, Toast.LENGTH_SHORT).show()
        }
    }
    fun deleteAttachmentFile() {
        File(AppConfig.storagePath,attachmentFileName).delete()
    }
    fun deleteAttachmentOnExit() {
        File(AppConfig.storagePath,attachmentFileName).delete()
    }

    /**
     * Also re-enables Submit, which the submit handler disables before calling the presenter.
     */
    override fun hideLoading() {
        materialDialog.dismiss()
        binding.Submit.isEnabled = true
    }

    /**
     * Error number "15" also ends the session through SessionManager, after the message is shown.
     */
    override fun onError(message: String, errorNumber: String) {
        AppUtils.showToast(this,message,1)
        if(errorNumber == "15")
            doLogout.logoutAndRedirect()
    }

    override fun showMessage(message: String) {
        AppUtils.showSnackbar(binding.scrollView,message, Snackbar.LENGTH_SHORT,
            ContextCompat.getColor(this@ApplyHourlyLeaveActivity,R.color.yellow_A200)
        )
    }

    /**
     * The attachment upload targets the leave upload path followed by the returned request id,
     * reusing uploadId as its id.
     */
    override fun onLeaveSubmitted(leaverequestid: String) {
        if(hasAttachment){
            var attachmentRequest : UploadRequest<*>? = null
            attachmentRequest = uploader.createUploadRequest(
                AppConfig.apiKey + AppConfig.leavesUploadPath + leaverequestid,
                AppConfig.storagePath.toString() + attachmentFileName, attachmentFileName, uploadId)
            attachmentRequest?.startUpload()
            // Clearing the flag once the request exists keeps onDestroy from deleting the file the
            // upload still has to read.
            if(attachmentRequest != null) hasAttachment = false
        }
        AppUtils.showToast(this,"Successfully sent!",1)
        finish()

    }

    /**
     * Caches each approver in the local database so later visits load them through
     * loadApproversFromDb. Every field used is asserted non-null, so a missing field throws.
     */
    override fun onApproversLoaded(list: ArrayList<ApprovesModel>){
        this.arrayListApprover.clear()
        this.arrayListApprover.addAll(list)
        showApprovers(list)
        for(approver in list){
            dbHelper.saveApprover(approver.employeeId!!,approver.employeeName!!,approver.employeeCode!!,
                approver.imagePath!!,approver.callingCode!!,approver.primaryMobile!!,
                approver.designationId!!,approver.designationName!!,approver.levelId!!,
                approver.approverWorkflowType!!
            )
        }
    }

    /**
     * Shows at most maxVisibleApprovers in the list. With 5 approvers, 3 are shown and the link
     * reads "View 2 more approvers"; tapping it opens ApproverListActivity with the full list.
     */
    fun showApprovers(list: ArrayList<ApprovesModel>) {
        this.arrayListLimited.clear()
        val count = if(list.size <= maxVisibleApprovers) {
            list.size
        }else {
            binding.includeAddAdvance.emptyText.text =
                "View ${list.size - maxVisibleApprovers} more approvers"
            binding.includeAddAdvance.emptyText.visibility = View.VISIBLE
            binding.includeAddAdvance.placeholder.visibility = View.VISIBLE
            maxVisibleApprovers
        }

        for (i in 0 until count) {
            this.arrayListLimited.add(list[i])
        }
        adapter.notifyDataSetChanged()
    }


    private lateinit var binding: ScrollFormBinding2

    /**
     * On each layout pass while the comment field has focus, such as when the keyboard opens, this
     * scrolls to the bottom and keeps focus on the comment.
     */
    private val commentLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        binding.scrollView.post {
            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
            binding.etName.requestFocus()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ScrollFormBinding2.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        arrayListApprover = ArrayList()
        arrayListSelectedRecipient = ArrayList()

        stringList = ArrayList()

        arrayListLimited = ArrayList()

        arrayListShiftName = ArrayList()
        // Index 0 is a placeholder shown until onShiftsLoaded replaces the list.
        arrayListShiftName.add(ShiftLabel("-1","Select Shift"))

        arrayListOfShiftDetails = ArrayList()

        presenter = LeaveRequestPresenter(this)
        doLogout = SessionManager(this)

        dbHelper = DatabaseHelper(this)

        adapter = ApproverAdapter(this,arrayListLimited)
        val linearLayoutManager = LinearLayoutManager(this)
        binding.includeAddAdvance.recycler.setHasFixedSize(true)
        binding.includeAddAdvance.recycler.layoutManager = linearLayoutManager
        binding.includeAddAdvance.recycler.adapter = adapter

        // The same UUID names the attachment file and identifies the upload, so each opening of
        // this screen writes its own file.
        uploadId = UUID.randomUUID().toString()
        attachmentFileName = "$uploadId.jpeg"

        // The launching intent must carry the leave as a Parcelable under "leave"; without it the
        // assertion throws.
        leaveModel = intent.getParcelableExtra("leave")!!

        binding.tvCompetency.text = "You are applying for ${leaveModel.leaveName}"

        adapterShiftName = ShiftNameAdapter(this, R.layout.custom_spinner_item, arrayListShiftName)
        binding.spinnerCompetency.adapter = adapterShiftName

        calendar = Calendar.getInstance()

        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH)
        todayDate = "$selectedYear-${selectedMonth+1}-$selectedDay"
        // Both limits use the same year-month-day form as the tags, with an unpadded month; with
        // yearsBack at 1, the lower limit falls in the previous year.
        maxDate = "${calendar.get(Calendar.YEAR)+1}-12-31"
        minDate = "${calendar.get(Calendar.YEAR)-yearsBack}-1-1"

        bindClickListeners()
        // Key 3 matches workflowfortypeid 3 in buildWorkflowParams. An empty cache triggers a load
        // through the presenter, which ends in onApproversLoaded.
        val lists = dbHelper.getApprovers(3)
        if(lists.size <= 0){
            presenter.loadApprovers(buildWorkflowParams())
        }else{
            loadApproversFromDb()
        }
        viewModel.beacon("track","leave-hourly-request")
    }

    override fun onDestroy() {
        super.onDestroy()
        // An attachment not handed to an upload is removed when this screen is destroyed.
        if(hasAttachment){
            deleteAttachmentOnExit()
        }
    }


    fun loadApproversFromDb() {
        // Replaces the list reference; buildLeaveRequest and the approver list link read this
        // field, so they see the cached list.
        arrayListApprover = dbHelper.getApprovers(3)
        showApprovers(arrayListApprover)
    }

    /**
     * Reads the shift at selectedShiftIndex from the details list. A buffer of "01:30" moves the
     * start 1 hour 30 minutes earlier, because hours and minutes are negated, and moves the end 1
     * hour 30 minutes later. With no shifts loaded, the earlier values stay.
     */
    fun loadShiftDetails() {
        if(arrayListOfShiftDetails.isNotEmpty()){
            val elements = arrayListOfShiftDetails[selectedShiftIndex].bufferBeforeStart!!.split(":")
            val elements2 = arrayListOfShiftDetails[selectedShiftIndex].bufferAfterEnd!!.split(":")
            shiftStartTime = AppUtils.addHoursMinutes(
                arrayListOfShiftDetails[selectedShiftIndex].startDateTime!!,
                -elements[0].toInt(), -elements[1].toInt()
            )
            shiftEndTime = AppUtils.addHoursMinutes(
                arrayListOfShiftDetails[selectedShiftIndex].endDateTime!!,
                elements2[0].toInt(), elements2[1].toInt()
            )

            Log.d("final",shiftStartTime)
            Log.d("final",shiftEndTime)

            shiftCrossesMidnight = arrayListOfShiftDetails[selectedShiftIndex].isOvernight
            shiftId = arrayListOfShiftDetails[selectedShiftIndex].shiftId!!

        }
    }

    /**
     * Sends the leave date tag as shiftdate; the presenter's reply fills the shift spinner through
     * onShiftsLoaded.
     */
    fun buildShiftDateParams(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("shiftdate",binding.tvFixedAmount.tag.toString())
        return requestParams
    }

    fun buildWorkflowParams(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("workflowfortypeid", 3)
        requestParams.addProperty("withadmin", true)
        requestParams.addProperty("employeeid",FormState.employeeName)
        return requestParams
    }
    /**
     * Both datetimes join a date tag and a time tag with a space: fromdatetime uses the leave date
     * and start time, and todatetime uses toDateTime and the end time. attachmenturl holds only
     * the file name or JSON null. Additional recipients are joined by commas from their
     * displayValue.
     */
    fun buildLeaveRequest(): JsonObject {
        val paramsObj = JsonObject()
        paramsObj.addProperty("employeeid",FormState.employeeName)
        paramsObj.addProperty("senderid",FormState.employeeName)
        paramsObj.addProperty("sendersourceid","2")
        paramsObj.addProperty("leavepolicyid",leaveModel.leavePolicyId)
        paramsObj.addProperty("leaveid",leaveModel.leaveId)
        paramsObj.addProperty("leavetypeid",leaveModel.leaveTypeId)
        paramsObj.addProperty("leavecategoryid",leaveModel.leaveCategoryId)
        paramsObj.addProperty("fromdatetime",binding.tvFixedAmount.tag.toString()+" "+binding.etEmployeeCode.tag.toString())
        paramsObj.addProperty("todatetime",toDateTime+" "+binding.etProjectId.tag.toString())
        paramsObj.addProperty("leavestarttypeid",leaveDayTypeId)
        paramsObj.addProperty("leaveendtypeid",leaveDayTypeId)
        paramsObj.addProperty("comment",binding.etName.text.toString().trim())
        if(hasAttachment)
            paramsObj.addProperty("attachmenturl",attachmentFileName)
        else
            paramsObj.add("attachmenturl",null)

        val recipientArray = JsonArray()
        // Each approver becomes an object with its employee id and level.
        for(i in arrayListApprover.indices){
            val collections = JsonObject()
            collections.addProperty("approveremployeeid", arrayListApprover[i].employeeId)
            collections.addProperty("levelid",arrayListApprover[i].levelId)
            recipientArray.add(collections)
        }
        paramsObj.add("recipient",recipientArray)
        if(arrayListSelectedRecipient.isNotEmpty()){
            paramsObj.addProperty("additionalrecipient",arrayListSelectedRecipient.joinToString(",") { it.displayValue.toString() })
        }else{
            paramsObj.add("additionalrecipient",null)
        }

        return paramsObj
    }
    fun bindClickListeners(){
        //Set listener
        binding.pay1.setOnClickListener {
            pickShiftDate(binding.tvFixedAmount,false, "")
        }
        //Set listener
        binding.status2.setOnClickListener {
            // The end-date picker opens only after the leave date is set. It is limited to that
            // date, or to that date and the next day for an overnight shift.
            val fromDate = binding.tvFixedAmount.tag.toString()
            if(fromDate.isNotEmpty()){
                // Uses the shift at the current spinner position. With no shift loaded, the
                // shift is taken as not crossing midnight.
                pickShiftDate(binding.tvGrade,arrayListOfShiftDetails.getOrNull(selectedShiftIndex)?.isOvernight ?: false, fromDate)
            }else{
                AppUtils.showToast(this,"Leave date not selected",1)
            }
        }
        // Requires both the first end field (tvGrade) and the leave date to be set, and reads the
        // overnight flag from the shift at selectedShiftIndex.
        binding.tvRemainingAdvanceAmount.setOnClickListener {
            if(binding.tvGrade.tag.toString().isNotEmpty()){
                val fromDate = binding.tvFixedAmount.tag.toString()
                if(fromDate.isNotEmpty()){
                    pickShiftDate(binding.tvMonth,arrayListOfShiftDetails[selectedShiftIndex].isOvernight, fromDate)
                }else{
                    AppUtils.showToast(this,"Leave date not selected",1)
                }
            }else{
                AppUtils.showToast(this,"Please select from date",1)
            }
        }
        // Both time fields open with no linked end field, so each is picked on its own.
        binding.etEmployeeCode.setOnClickListener {
            pickTime(binding.etEmployeeCode,null)
        }

        binding.etProjectId.setOnClickListener {
            pickTime(binding.etProjectId,null)
        }
        binding.includeAddAdvance.emptyText.setOnClickListener {
            val intent = Intent(this, ApproverListActivity::class.java)
            intent.putExtra("approverList",arrayListApprover)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_top, R.anim.hold);
        }
        // Opens the chosen recipients for review only when at least one is selected; its result
        // comes back under recipientRequestCode.
        binding.tvAmount.setOnClickListener {
            if(arrayListSelectedRecipient.size > 0){
                val intent = Intent(this@ApplyHourlyLeaveActivity, RecipientSelectedListActivity::class.java)
                intent.putExtra("recipientSelectedList",arrayListSelectedRecipient)
                startActivityForResult(intent,recipientRequestCode)
            }else{
                AppUtils.showToast(this@ApplyHourlyLeaveActivity,"No Recipients Added",0)
            }
        }

        // Opens the recipient picker, passing the current choices when there are any; the returned
        // list replaces arrayListSelectedRecipient.
        binding.tvTotalladvanceAmount.setOnClickListener {
            val intent = Intent(this@ApplyHourlyLeaveActivity, RecipientListActivity::class.java)
            if(arrayListSelectedRecipient.size > 0){
                intent.putExtra("recipientSelectedList",arrayListSelectedRecipient)
            }
            startActivityForResult(intent,recipientRequestCode)
        }

        // Photo options appear at once only when both permissions are already held. Otherwise the
        // first missing permission is requested, and onRequestPermissionsResult continues.
        binding.image4.setOnClickListener {
            // check permission
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                // Media Images permission for [13, ...] version
                if(hasMediaImagesPermission() && checkCameraPermission(cameraRequestCode) ) {
                    showPhotoOptions()
                }
            } else {
                // Storage permission for [... 12] version and lower
                if(hasStoragePermission(galleryRequestCode) && checkCameraPermission(cameraRequestCode) ) {
                    showPhotoOptions()
                }
            }
        }

        binding.spinnerCompetency.setOnItemSelectedListener(object :
            CustomSpinner.CustomSpinnerListener {
            override fun onItemChosen(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long,
                isUser: Boolean
            ) {
                // The position indexes arrayListOfShiftDetails in loadShiftDetails and in the
                // end-date listeners.
                selectedShiftIndex = position
                Log.d("final",selectedShiftIndex.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                TODO("not implemented")
            }
        })

        // Disabling Submit blocks repeat taps while the request is in flight. It is re-enabled
        // here when validation fails, or by hideLoading.
        binding.Submit.setOnClickListener {
            binding.Submit.isEnabled = false
            // Must run before validation so that shiftStartTime, shiftEndTime and
            // shiftCrossesMidnight describe the selected shift.
            loadShiftDetails()

            if(presenter.validateLeave(arrayListApprover.size,
                    binding.tvGrade.tag.toString(),binding.tvMonth.tag.toString(),
                    binding.etEmployeeCode.tag.toString(),binding.etProjectId.tag.toString(),
                    binding.etName.text.toString().trim(),binding.tvFixedAmount.tag.toString(),
                    shiftStartTime,shiftEndTime,shiftCrossesMidnight
                )){
                // When the start time is later than the end time, the end falls on the next day. A
                // start of 22:00:00 and an end of 02:00:00 give a todatetime on the day after the
                // leave date; 09:00:00 to 11:00:00 keeps the leave date.
                toDateTime =  AppUtils.compareTimes(
                            binding.tvFixedAmount.tag.toString() + " " +
                                    binding.etEmployeeCode.tag.toString(),
                            binding.tvFixedAmount.tag.toString() + " " +
                                    binding.etProjectId.tag.toString()
                        ).let {
                            if(it == TimeComparison.START_TIME_GREATER){
                                AppUtils.addDays(binding.tvFixedAmount.tag.toString(), 1)
                            }else{
                                binding.tvFixedAmount.tag.toString()
                            }
                        }
                presenter.submitLeave(buildLeaveRequest())
            }else{
                binding.Submit.isEnabled = true
            }
        }

        // Previews the stored attachment file in a fragment.
        binding.image2.setOnClickListener {
            ImagePreviewFragment.newInstance(File(AppConfig.storagePath,attachmentFileName).toString(),false).show(supportFragmentManager,"Hello")
        }

        binding.image3.setOnClickListener {
            showDeleteConfirmation()
        }

        // The listener is removed before being added so it is never registered twice. It is also
        // removed when focus leaves.
        binding.etName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(commentLayoutListener)
                binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(commentLayoutListener)
            }else{
                binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(commentLayoutListener)
            }
        }

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Canceled results are ignored, so an earlier attachment and recipient list stay as they
        // were.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == cameraRequestCode){
                // ACTION_IMAGE_CAPTURE without an output Uri returns a small bitmap in the "data"
                // extra.
                val imageBitmap = intent!!.extras!!.get("data") as Bitmap
                saveBitmapAttachment(imageBitmap)
            }else if(requestCode == galleryRequestCode){
                val selectedImageUri = intent!!.data
                if (selectedImageUri != null) {
                    copyUriToAttachment(selectedImageUri)
                } else {
                    // The selected image path could not be retrieved.
                    AppUtils.showToast(baseContext, "Path not found", Toast.LENGTH_SHORT)
                }
            }else if (requestCode == recipientRequestCode) {
                if (intent != null) {
                    this.arrayListSelectedRecipient.clear()
                    // The returned list replaces the field, and the count label shows its size.
                    this.arrayListSelectedRecipient =
                        intent.getSerializableExtra("recipientSelectedList") as ArrayList<RecipientModel>
                    binding.tvAmount.text = this.arrayListSelectedRecipient.size.toString()
                }

            }else if (requestCode == attachmentRequestCode){
                binding.tvExperiance.text = "max 1 File (jpeg, jpg, png"
            }
        }
    }

    /**
     * Only the first grant result is checked. A camera grant shows the options at once. A gallery
     * grant still needs the camera permission, which is requested next if missing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showPhotoOptions()
            }
        } else if (requestCode == galleryRequestCode) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(checkCameraPermission(cameraRequestCode)){
                    showPhotoOptions()
                }
            }
        }
    }
    /**
     * The tapped option is matched by its label text, so renaming a label means changing both
     * places.
     */
    fun showPhotoOptions() {
        val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery")
        val builder = AlertDialog.Builder(this@ApplyHourlyLeaveActivity)
        builder.setTitle("Set Profile Photo")
        builder.setItems(options) { dialog, which ->
            if (options[which] == "Take Photo") {
                openCamera()
            } else if (options[which] == "Choose from Gallery") {
                openGallery()
            }
        }
        builder.show()
    }

    /**
     * Decodes the full stored file into a bitmap for the thumbnail and shows the attachment row.
     */
    fun showAttachmentPreview(){

        val imgFile = File(AppConfig.storagePath,attachmentFileName)

        val myBitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
        binding.image2.setImageBitmap(myBitmap)
        binding.lineaRdivider5.visibility = View.VISIBLE
    }

    /**
     * Yes deletes the file, hides the attachment row and clears hasAttachment. The request is then
     * sent with a null attachmenturl, and onDestroy has nothing to delete.
     */
    fun showDeleteConfirmation(){
        val builder: AlertDialog.Builder = AlertDialog.Builder(this@ApplyHourlyLeaveActivity)
        builder.setMessage("Do you want to delete?")
        builder.setPositiveButton("Yes") { dialog, which ->
            deleteAttachmentFile()
            binding.lineaRdivider5.visibility = View.GONE
            AppUtils.showToast(this,"Deleted",0)
            hasAttachment = false
        }
        builder.setNegativeButton("No") { dialog, which ->
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this,R.color.text_color_dark))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this,R.color.text_color_dark))
        }
        alertDialog.show()
    }

    /**
     * One picker serves all date fields; they are told apart by comparing the view with
     * tvFixedAmount.
     */
    fun showDatePicker(
        tvView: TextView,
        year: Int,
        month: Int,
        day: Int,
        isCrossedMidnight: Boolean,
        shiftDate : String
    ) {
        DatePickerDialog(
            this,
            { view, y, m, d ->
                tvView.tag = "$y-${m+1}-$d" // format database submission
                selectedYear = y
                selectedMonth = m
                selectedDay = d
                tvView.text = AppUtils.formatDateForDisplay("$y-${m+1}-$d")
                // Picking the leave date resets both end fields to that date, which is the end
                // picker's minimum, and loads the shifts for it.
                if(tvView == binding.tvFixedAmount){
                    binding.tvMonth.text = tvView.text
                    binding.tvMonth.tag = tvView.tag
                    binding.tvGrade.text = tvView.text
                    binding.tvGrade.tag = tvView.tag

                    presenter.loadEmpAttendance(buildShiftDateParams())
                }
            },
            year,
            month,
            day
        ).apply {
            // The shift date may run from FlagState.label, when set and not the literal
            // "null", up to Dec 31 of next year. Without it, the range starts on Jan 1 of
            // yearsBack years ago.
            if(tvView == binding.tvFixedAmount){
                // FlagState.label must be in the same date form as the tags, since midnightSuffix
                // is appended before parsing.
                if(FlagState.label.isNotEmpty() && FlagState.label != "null"){
                    datePicker.minDate = AppUtils.parseDateToMillis(FlagState.label+midnightSuffix)
                    datePicker.maxDate = AppUtils.parseDateToMillis(maxDate + midnightSuffix)
                }else{
                    datePicker.minDate = AppUtils.parseDateToMillis(minDate + midnightSuffix)
                    datePicker.maxDate = AppUtils.parseDateToMillis(maxDate + midnightSuffix)
                }
            }else{
                // For overnight shifts the end date may be the leave date or the next day; for
                // other shifts it is fixed to the leave date.
                if(isCrossedMidnight){
                    datePicker.minDate = AppUtils.parseDateToMillis(shiftDate+midnightSuffix)
                    datePicker.maxDate = AppUtils.parseDateToMillis(AppUtils.addDays(shiftDate,1)+midnightSuffix)
                }else{
                    datePicker.minDate = AppUtils.parseDateToMillis(shiftDate+midnightSuffix)
                    datePicker.maxDate = AppUtils.parseDateToMillis(shiftDate+midnightSuffix)
                }

            }
        }.show()
    }

    /**
     * Converts the 24-hour picker value for display: 0 shows as 12 AM, 12 as 12 PM and 13 as 01
     * PM. The tag keeps the 24-hour value, so 13:05 is stored as "13:05:00" and shown as "01:05
     * PM".
     */
    fun showTimePicker(tvView: EditText, hour: Int, minute: Int, endTime : EditText?) {

        TimePickerDialog(
            this, { view, hr, mn ->
                val hr2 :Int
                val meridiem = if(hr > 12){
                    hr2 = hr-12
                    "PM"
                }else if(hr == 0){
                    hr2 = hr+12
                    "AM"
                }else if(hr == 12){
                    hr2 = hr
                    "PM"
                }else{
                    hr2 = hr
                    "AM"
                }

                selectedHour = hr2
                selectedMinute = mn

                tvView.setText("${AppUtils.padTwoDigits(hr2)}:${AppUtils.padTwoDigits(mn)} $meridiem")
                tvView.tag = "${AppUtils.padTwoDigits(hr)}:${AppUtils.padTwoDigits(mn)}:00"
            }, hour, minute, false
        ).show()
    }
}
