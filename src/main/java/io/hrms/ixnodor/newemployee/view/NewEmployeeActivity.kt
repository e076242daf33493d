/*
 * Screen that collects a new employee's details and a profile picture, submits the registration
 * through RegistrationPresenter, and opens ProfileActivity after the picture upload. A picture
 * comes from the camera or the gallery through onActivityResult. It is written as a PNG into a
 * hidden folder on external storage, and imageSaved records that the write succeeded. The save
 * button validates the form, including imageSaved, and submits parameters built from the views
 * plus values held in FormState. The ProgressListener callbacks do the rest: onFinished shows a
 * progress dialog, onStarted dismisses it, and onProgressStart uploads the saved picture under
 * requestId, or goes straight to the profile when there is none.
 */
package io.hrms.ixnodor.newemployee.view

import android.Manifest
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import callbacks.ProgressListener

import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.profile.ProfileActivity

import app.approval2.UploadRequestBuilder
import app.binding.ProfileEditBinding
import app.presenter5.RegistrationPresenter
import app.text.AppUtils

import files.FileHelper

import com.afollestad.materialdialogs.MaterialDialog

import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate

import org.json.JSONObject

import com.google.gson.JsonObject

import session.FormState

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.Calendar
import java.util.UUID

class NewEmployeeActivity: AppCompatActivity(), ProgressListener {
    /**
     * Today's date parts, filled in onCreate. month is stored 1-based, so callers subtract 1
     * before handing it to DatePickerDialog.
     */
    private var year = -1
    private var month = -1
    private var day = -1
    private var countryCode = "91"
    private var imageFileName = ""
    /**
     * Set only after writeImageFile has written the file. It gates both form validation and
     * whether onProgressStart uploads anything.
     */
    private var imageSaved = false
    /**
     * Request codes shared by permission requests and activity results: 1 routes to the camera
     * path and 2 to the storage and gallery path.
     */
    private val cameraRequestCode = 1
    private val storageRequestCode = 2
    /**
     * Unpadded year-month-day built in onCreate. Joined with timeSuffix, it is the string parsed
     * for the date picker's upper bound.
     */
    private var todayDate = ""
    private var timeSuffix = " 00:00:00"
    /**
     * Random UUID chosen once in onCreate. It names the picture file and is passed as the upload's
     * id.
     */
    private var requestId = ""
    /**
     * Created by onFinished and dismissed by onStarted. Calling onStarted before any onFinished
     * would read an uninitialized lateinit and throw.
     */
    private lateinit var materialDialog: MaterialDialog
    private lateinit var presenter: RegistrationPresenter
    private lateinit var calenderToday: Calendar
    private lateinit var binding: ProfileEditBinding
    private lateinit var fileHelper: FileHelper

    /**
     * Built at construction with this activity as context. The label string is passed to
     * UploadRequestBuilder unchanged.
     */
    private val imageUploader = UploadRequestBuilder(this@NewEmployeeActivity, "Profile Pic Upload")

    /**
     * The picked image comes back under storageRequestCode and is decoded in onActivityResult.
     */
    fun openGallery(){
        //start the gallery intent
        val openGalleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(openGalleryIntent, storageRequestCode)
    }

    /**
     * The handler compares the tapped label with string literals, so the texts in options and in
     * the checks must stay identical.
     */
    fun showPhotoOptions(){
        val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Set Profile Photo")
        builder.setItems(options, DialogInterface.OnClickListener { dialog, item ->
            if(options[item] == "Take Photo"){
                openCamera()
            }else if(options[item] == "Choose from Gallery"){
                //choose from gallery
                openGallery()
            }else if(options[item] == "Remove Image"){
                dialog.dismiss()
                binding.avatar.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.default_profile))
                saveProfileImage(drawableToBitmap(this, R.drawable.default_profile))
            }
        })
        builder.show()
    }

    /**
     * Months here are 0-based, as DatePickerDialog expects. The picked date is shown formatted and
     * kept unformatted in the view's tag as year-month-day with a 1-based month; showDatePicker
     * and buildEmployeeParams read that tag.
     */
    fun showDatePickerDialog(textView: TextView, i_year: Int, i_month: Int, i_day: Int){
        val datePickerDialog = DatePickerDialog(
            this,
            { datePicker, i, i1, i2 ->
                val date = "$i-${i1+1}-$i2"
                textView.text = AppUtils.formatDateForDisplay(date)
                textView.tag = date
            }, i_year, i_month, i_day)
        // The upper bound is the start of today, so no later day can be picked.
        datePickerDialog.datePicker.maxDate = AppUtils.parseDateToMillis("$todayDate$timeSuffix")
        datePickerDialog.show()
    }

    /**
     * The result returns under cameraRequestCode, and onActivityResult reads the thumbnail from
     * the "data" extra.
     */
    fun openCamera(){
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(cameraIntent, cameraRequestCode)
    }

    /**
     * The upload URL is AppConfig.apiKey plus profileUploadPath, followed by approver, code,
     * employeeName and priority from FormState, joined with slashes. The file is read from
     * AppConfig.storagePath plus the name writeImageFile used.
     */
    override fun onProgressStart() {
        if(imageSaved) {
            imageUploader.createUploadRequest(
                AppConfig.apiKey + AppConfig.profileUploadPath + FormState.approver + "/"+ FormState.code+"/"+ FormState.employeeName + "/"+ FormState.priority,
                AppConfig.storagePath + imageFileName, imageFileName, requestId)?.subscribe(
                this
            ,this
            ,object: RequestObserverDelegate{
                override fun onSuccess(
                    context: Context,
                    uploadInfo: UploadInfo,
                    serverResponse: ServerResponse
                ) {
                    try{
                        // The response body bytes are decoded as UTF-8 before JSON parsing.
                        val json = String(serverResponse.body, Charset.forName("UTF-8"))
                        val jsonObject = JSONObject(json)
                        AppUtils.showToast(this@NewEmployeeActivity, "Completed", Toast.LENGTH_SHORT)
                        Log.d("profile_pic", jsonObject.toString())
                        // Expects {"result":[{"isexecuted":...}]}. Any parse or key error falls
                        // into the catch, which shows its message, and no navigation happens then.
                        val arrayObject = jsonObject.getJSONArray("result").getJSONObject(0)
                        if(arrayObject.getBoolean("isexecuted")){
                            openProfile()
                        }
                    }catch (e: Exception){
                        AppUtils.showToast(this@NewEmployeeActivity, "${e.message}", Toast.LENGTH_SHORT)
                    }

                }

                override fun onError(
                    context: Context,
                    uploadInfo: UploadInfo,
                    exception: Throwable
                ) {
                    AppUtils.showToast(this@NewEmployeeActivity, "${exception.message}", Toast.LENGTH_SHORT)
                }

                override fun onProgress(context: Context, uploadInfo: UploadInfo) {
                    // A toast is shown for every progress event the upload service reports.
                    AppUtils.showToast(this@NewEmployeeActivity, "Progress ${uploadInfo.progressPercent}", Toast.LENGTH_SHORT)
                }

                // onSuccess may already have opened the profile. Its finishAffinity makes
                // isFinishing true, so this call then skips a second launch.
                override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
                    AppUtils.showToast(this@NewEmployeeActivity, "Completed", Toast.LENGTH_SHORT)
                    // The employee is registered either way: a failed or refused upload, told
                    // above, still goes on to the profile.
                    if (!isFinishing) openProfile()
                }

                // Runs when the upload ends while no observer is attached; the same isFinishing
                // check guards the launch.
                override fun onCompletedWhileNotObserving() {
                    Log.e("LIFECYCLE", "Completed while not observing")
                    if (!isFinishing) openProfile()
                }


            }
        )
        } else {
        // Without a saved image there is nothing to upload, so navigation happens here directly.
        openProfile()
        }
    }

    /**
     * FormState.employeeName must parse as an Int, or toInt throws. finishAffinity closes this
     * activity and those below it in the task, so Back does not return to the form.
     */
    fun openProfile() {
        val intent = Intent(this, ProfileActivity::class.java)
        intent.putExtra("employeeid", FormState.employeeName.toInt())
        intent.putExtra("isProfileNotSet", true)
        startActivity(intent)
        finishAffinity()
    }

    override fun onStarted() {
        materialDialog.dismiss()
    }

    /**
     * Indeterminate progress dialog with the registration success text. It stays on screen until
     * onStarted dismisses it.
     */
    override fun onFinished() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name2)
            .content(R.string.register_success)
            .progress(true, 0)
            .show()
    }

    /**
     * Because message is nullable, toString turns a null message into the text "null".
     */
    override fun onError2(message: String?) {
        AppUtils.showToast(this, message.toString(), Toast.LENGTH_SHORT)
    }


    /**
     * The view's window token tells the input method which window's keyboard to close.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager = baseContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Cancelled or failed results are ignored. Both branches show the picture first and then save
     * it, and only a successful save sets imageSaved.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(resultCode == RESULT_OK) {
            if(requestCode == cameraRequestCode){
                // Without an output URI, the camera returns a small thumbnail Bitmap in the "data"
                // extra, and that thumbnail is what gets saved.
                val bitmap = data!!.getExtras()!!["data"] as Bitmap
                binding.avatar.setImageBitmap(bitmap)
                saveProfileImage(bitmap)
            }else if(requestCode == storageRequestCode){
                val path = data!!.data
                binding.avatar.setImageURI(path)
                if(path != null) {
                    var bitmap: Bitmap? = null
                    try {
                        val options = BitmapFactory.Options()
                        // Asks the decoder for roughly one fifth of the width and height. The
                        // decoder may round this to a power of two, so a 4000x3000 image comes out
                        // around 1000x750.
                        options.inSampleSize = 5
                        var fileDescriptor: AssetFileDescriptor? = null
                        try {
                            fileDescriptor = baseContext.contentResolver.openAssetFileDescriptor(path, "r")
                        } catch (e: FileNotFoundException) {
                            // When opening fails, fileDescriptor stays null. The decode in finally
                            // then throws, the outer catch shows that message, and bitmap stays
                            // null, so nothing is saved.
                            AppUtils.showToast(baseContext, "" + e.message, Toast.LENGTH_SHORT)
                        } finally {
                            // Decode a downscaled copy of the picked image
                            try {
                                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor!!.fileDescriptor, null, options)
                                fileDescriptor.close()
                            } catch (e: IOException) {
                                AppUtils.showToast(baseContext, "" + e.message, Toast.LENGTH_SHORT)
                            }
                        }
                    } catch (e: Exception) {
                        AppUtils.showToast(baseContext, "" + e.message, Toast.LENGTH_SHORT)
                    }
                    // Only a decoded bitmap is saved. The avatar was already set from the URI
                    // above, even if decoding failed.
                    if (bitmap != null) {
                        saveProfileImage(bitmap)
                    }
                }else{
                    AppUtils.showToast(baseContext, "Path not found", Toast.LENGTH_SHORT)
                }
            }
        }
    }

    /**
     * Every lateinit except materialDialog is set here before the click listeners are attached,
     * because the listeners use binding and presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        calenderToday = Calendar.getInstance()
        year = calenderToday.get(Calendar.YEAR)
        // Calendar.MONTH is 0-based, so index 4 becomes 5 here and in todayDate.
        month = calenderToday.get(Calendar.MONTH) + 1
        day = calenderToday.get(Calendar.DAY_OF_MONTH)
        todayDate = "$year-$month-$day"
        presenter = RegistrationPresenter(this)
        // Each creation gets a new id and file name, so pictures from separate screen instances do
        // not overwrite each other.
        requestId = UUID.randomUUID().toString()
        imageFileName = "$requestId.png"
        fileHelper = FileHelper()
        binding.titleView.text = "Welcome to ${FormState.details}"
        setClickListeners()
    }

    /**
     * Only the first grant result is checked for either code. A storage grant goes on to the
     * camera check, which may ask again and return here under cameraRequestCode. A camera grant
     * opens the photo options.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == cameraRequestCode){
            if(grantResults.size > 0) {
                val cameraPermission = grantResults[0]
                if(cameraPermission == PackageManager.PERMISSION_GRANTED){
                    showPhotoOptions()
                }
            }
        }else if(requestCode == storageRequestCode){
            if(grantResults.size > 0) {
                val storagePermission = grantResults[0]
                if(storagePermission == PackageManager.PERMISSION_GRANTED){
                    if(checkCameraPermission(cameraRequestCode)) {
                        showPhotoOptions()
                    }
                }
            }
        }

    }

    /**
     * Returns true when CAMERA is already granted. Otherwise it starts a request under
     * REQUEST_CODE and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    fun checkCameraPermission(REQUEST_CODE: Int): Boolean{
        var result = true
        if(ContextCompat.checkSelfPermission(baseContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this@NewEmployeeActivity, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE)
            result = false
        }
        return result
    }

    /**
     * An empty tag starts the picker at today, with the month turned back to 0-based. Otherwise
     * the stored year-month-day is split and its month lowered by one, so "Y-3-9" opens at month
     * index 2, day 9.
     */
    fun showDatePicker(view: TextView){
        val dateTag = view.tag.toString().trim()
        if(dateTag.isEmpty()){
            showDatePickerDialog(view, year, month - 1, day)
        }else{
            val date = dateTag.split("-")
            showDatePickerDialog(view, Integer.parseInt(date[0]), (Integer.parseInt(date[1]) - 1), Integer.parseInt(date[2]))
        }
    }

    /**
     * Requests both storage permissions and returns false only when neither is granted. If either
     * one is granted, it returns true.
     */
    fun checkStoragePermission(REQUEST_CODE: Int): Boolean{
        var result = true
        if(ContextCompat.checkSelfPermission(baseContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(baseContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this@NewEmployeeActivity,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_CODE)
            result = false
        }
        return result
    }

    /**
     * mkdir creates only the last path segment, so the external storage root must already exist.
     * Failures show a toast and leave imageSaved unchanged.
     */
    fun saveProfileImage(bitmap: Bitmap){
        val file = File(Environment.getExternalStorageDirectory().toString()+"/.staffPortal")
        try {
            if (!file.exists()) {
                if (file.mkdir()){
                    writeImageFile(bitmap)
                } else {
                    Toast.makeText(this, "Error while creating file", Toast.LENGTH_SHORT).show()
                }
            } else {
                writeImageFile(bitmap)
            }
        }catch (e: Exception){
            Toast.makeText(this, "${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    fun writeImageFile(bitmap: Bitmap){
        // Uses the same folder as saveProfileImage and the per-screen imageFileName, so a new
        // picture overwrites the previous one.
        val file = File(Environment.getExternalStorageDirectory().toString()+"/.staffPortal/", imageFileName)
        try {
            val fileOutputStream = FileOutputStream(file)
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()

            imageSaved = true
        }catch (e: Exception){
            Toast.makeText(this, "${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Values come from the form views and the country picker, and "aboutyourself" is added as JSON
     * null. The last four keys copy FormState fields; approver, code and priority also appear in
     * the upload URL.
     */
    fun buildEmployeeParams(): JsonObject{
        val params = JsonObject()
        val phone = binding.phoneInput.text.toString().trim()
        // The tag is set by the date picker, so dob is year-month-day with unpadded parts.
        val dob = binding.nameInput.tag.toString()
        val email = binding.emailInput.text.toString().trim()
        val address = binding.notesInput.text.toString().trim()

        params.addProperty("firstname", phone)
        params.addProperty("lastname", binding.addressInput.text.toString().trim())
        params.addProperty("dob", dob)
        params.addProperty("callingcode", binding.countryPicker.selectedCountryCode)
        params.addProperty("emailid", email)
        params.addProperty("primarymobile", address)
        params.add("aboutyourself", null)

        params.addProperty("accountid",FormState.approver)
        params.addProperty("subscriptionid",FormState.code)
        params.addProperty("timezoneid",FormState.priority)
        params.addProperty("dateformatname",FormState.title)

        return params
    }

    /**
     * Renders the drawable at its intrinsic size. createBitmap throws when that size is not
     * positive, as for drawables that report none.
     */
    fun drawableToBitmap(context: Context, drawableResId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableResId) as Drawable

        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * The save button validates the same values that buildEmployeeParams reads, plus imageSaved,
     * so no registration is sent until a picture has been written.
     */
    fun setClickListeners(){
        binding.saveButton.setOnClickListener {
            val phone = binding.phoneInput.text.toString().trim()
            val dob = binding.nameInput.tag.toString()
            val email = binding.emailInput.text.toString().trim()
            val address = binding.notesInput.text.toString().trim()

            if(presenter.validateInput(phone, dob, email, address, imageSaved)){
                presenter.submitRegistration(buildEmployeeParams())
            }
        }

        binding.avatar.setOnClickListener {
            // && short-circuits, so while storage permission is pending the camera check is
            // skipped and onRequestPermissionsResult continues the chain.
            if(checkStoragePermission(storageRequestCode) && checkCameraPermission(cameraRequestCode)){
                showPhotoOptions()
            }
        }
        binding.nameInput.setOnClickListener {
            showDatePicker(binding.nameInput)
        }
    }
}
