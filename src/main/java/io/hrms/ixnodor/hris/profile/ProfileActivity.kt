/*
 * Shows an employee profile screen, loading the name, photo, education and employment data through
 * ProfilePresenter and receiving the results through the AboutMeView callbacks that this activity
 * implements. The intent extras select one of three modes: a profile that is not yet complete
 * (isProfileNotSet), another employee's profile (employeeid other than -1), or the signed-in
 * user's own profile (-1). A photo change runs through permission checks, then an options dialog,
 * then the camera or gallery result, then a JPEG written under AppConfig.storagePath, then a
 * multipart upload. Screens opened from here set pendingAction, and onStart uses it to refetch the
 * matching section after the user returns. The fetched privacy list decides whether documents and
 * personal details open, and whether some views are hidden.
 */
package io.hrms.ixnodor.hris.profile

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import aboutme.AboutMeModel
import aboutview.AboutMeView

import app.ui.adapter.ItemListAdapter
import app.approval2.SessionManager
import app.approval2.UploadRequestBuilder
import app.beacon2.BeaconViewModel
import app.contact.model.EmployeeProfilePrivacyModel
import app.database.DatabaseHelper
import app.education.EducationEditModel
import app.experience.model.EmploymentEditModel
import app.model6.AccessPermissionModel
import app.profile.presenter.ProfilePresenter
import app.text.AppUtils
import app.workhistory.HistoryAdapter

import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import databinding.ActivityProfileBinding

import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.exit.view.ApplyExitRequestActivity
import io.hrms.ixnodor.hris.personal.view.PersonalActivity
import io.hrms.ixnodor.hris.profile.assets.AssetsActivity
import io.hrms.ixnodor.hris.profile.document.view.DocumentsActivity
import io.hrms.ixnodor.hris.profile.education.view.EducationEditActivity
import io.hrms.ixnodor.hris.profile.employment.view.NewEmploymentEditActivity
import io.hrms.ixnodor.hris.profile.workprofile.view.WorkProfileActivity

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.UUID

import com.afollestad.materialdialogs.MaterialDialog

import net.gotev.uploadservice.UploadRequest
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate

import org.json.JSONObject

import com.google.gson.JsonObject

import session.AppSettings
import session.FormState

/**
 * The presenter is built with this activity as its view, so the overrides below are where fetched
 * data arrives. Go by their bodies, not their names: showAddresses fills the education list,
 * showList and showDocuments fill the employment list, showToast toggles the more-menu view, and
 * showLoading and hideLoading dismiss and show the progress dialog.
 */
class ProfileActivity : AppCompatActivity(), AboutMeView {

    private lateinit var materialDialog : MaterialDialog
    private lateinit var educationAdapter: HistoryAdapter
    private lateinit var employmentAdapter: ItemListAdapter
    private lateinit var arrayListEducation: ArrayList<HashMap<String, String>>
    private lateinit var arrayListEmployment: ArrayList<HashMap<String, String>>
    private lateinit var arrayListExperience : ArrayList<EmploymentEditModel>
    private lateinit var arrayListEmpEducation : ArrayList<EducationEditModel>
    private lateinit var presenter : ProfilePresenter
    private lateinit var arrayListEmpPrivacy : ArrayList<EmployeeProfilePrivacyModel>
    private lateinit var arrayListPermission : ArrayList<AccessPermissionModel>
    private lateinit var dbHelper : DatabaseHelper
    /**
     * Holds the code that refreshData runs on the next onStart. It is 8 after opening the
     * education editor, 9 after opening the employment editor, and 0 after other screens, which
     * matches no refresh branch.
     */
    private var pendingAction = 0
    private lateinit var callIntent: Intent
    /**
     * This is the request body for every presenter fetch. It gets an "employeeid" property only
     * when another employee's profile is shown; for the own profile it stays an empty object.
     */
    private lateinit var jsonObject: JsonObject
    private lateinit var doLogout: SessionManager
    private var isProfileNotSet = false
    private lateinit var binding: ActivityProfileBinding
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }

    /**
     * CAM_REQUEST and STORAGE_REQUEST each serve as both an activity-result code and a
     * permission-request code. onActivityResult and onRequestPermissionsResult both dispatch on
     * these same values, so the two must stay distinct.
     */
    private val CAM_REQUEST = 1
    private val STORAGE_REQUEST = 2
    private val REQUEST_CALL = 101
    private val MEDIA_REQUEST = 4

    /**
     * Both values are set once in onCreate. Every photo saved during this activity instance goes
     * to the same file name and is uploaded under the same upload id.
     */
    private var uploadId = ""
    private var imageFileName = ""
    /**
     * This flag keeps onStart from refetching right after onCreate, because onCreate already
     * starts every initial fetch.
     */
    private var isFirstStart = true
    /**
     * A value of -1 means no "employeeid" extra was passed, which the code treats as the signed-in
     * user's own profile.
     */
    private var employeeId = -1
    /**
     * Built during construction with the activity as context, before onCreate runs;
     * uploadProfilePhoto uses it to create each upload request.
     */
    private val uploadManager = UploadRequestBuilder(this, "Profile Upload")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isFirstStart = true

        arrayListEducation = arrayListOf()
        arrayListEmployment = arrayListOf()
        arrayListEmpPrivacy = arrayListOf()
        arrayListExperience = arrayListOf()
        arrayListPermission = arrayListOf()
        dbHelper = DatabaseHelper(this)
        arrayListEmpEducation = arrayListOf()
        jsonObject = JsonObject()
        doLogout = SessionManager(this)
        presenter = ProfilePresenter(this)
        employeeId = intent.getIntExtra("employeeid", -1)
        isProfileNotSet = intent.getBooleanExtra("isProfileNotSet", false)
        // In the incomplete-profile mode, I, J, y and F are shown and n is made invisible. The
        // other two modes hide I, J, y and F, then split on employeeId.
        if (isProfileNotSet) {
            binding.I.visibility = View.VISIBLE
            binding.J.visibility = View.VISIBLE
            binding.y.visibility = View.VISIBLE
            binding.F.visibility = View.VISIBLE
            binding.n.visibility = View.INVISIBLE
        }
        else{
            binding.I.visibility = View.INVISIBLE
            binding.J.visibility = View.INVISIBLE
            binding.y.visibility = View.INVISIBLE
            binding.F.visibility = View.INVISIBLE

            if (employeeId != -1) {

                // Only in this mode does the shared request body carry an employee id. i, j, g and
                // n are hidden, and privacy settings are requested for that employee.
                jsonObject.addProperty("employeeid", employeeId)
                binding.i.visibility = View.GONE
                binding.j.visibility = View.GONE
                binding.g.visibility = View.GONE
                binding.n.visibility = View.GONE
                presenter.fetchPrivacySettings(employeeId.toString())
                presenter.fetchPrivaTia(employeeId)
                viewModel.beacon("hris","directory-to-profile")

            } else {
                // Own profile: the first access-permission entry for id 111 decides whether i, j
                // and g stay visible. loadPermissions then replaces arrayListPermission with the
                // id 124 entries, and the later edit checks read that list.
                arrayListPermission = dbHelper.getAccessPermissions(111)
                if (arrayListPermission.size > 0) {
                    val permission = arrayListPermission[0]
                    // action 2 means read-only access
                    if (permission.actionid == 2) {
                        binding.i.visibility = View.GONE
                        binding.j.visibility = View.GONE
                        binding.g.visibility = View.GONE
                    }
                }
                loadPermissions()
                viewModel.beacon("hris","profile-main")
            }
        }

        uploadId = UUID.randomUUID().toString()
        imageFileName = "$uploadId.jpeg"


         // The adapters hold references to arrayListEmpEducation and arrayListExperience. Later
         // callbacks must therefore change those lists in place and then notify, not assign new
         // lists.
         val layoutManager = LinearLayoutManager(this)
         layoutManager.orientation = RecyclerView.VERTICAL
         binding.d.layoutManager = layoutManager
         educationAdapter = HistoryAdapter(this, arrayListEmpEducation)
         binding.d.adapter = educationAdapter

         val layoutManager1 = LinearLayoutManager(this)
         layoutManager1.orientation = RecyclerView.VERTICAL
         binding.e.layoutManager = layoutManager1
         employmentAdapter = ItemListAdapter(this, arrayListExperience)
         binding.e.adapter = employmentAdapter

         // This must run after both adapters exist, because it assigns their item-click listeners.
         setupListeners()

         // Empties the privacy list and two of the list fields just before the initial education
         // and current-experience fetches start.
         clearLists()
         presenter.fetchEducation(jsonObject)
         presenter.fetchCurrentExperience(jsonObject)
         // FormState.employeeName is parsed as the numeric id passed to fetchAboutMe. The
         // isNotEmpty guard avoids parsing "", but a non-numeric value still throws
         // NumberFormatException.
         if (FormState.employeeName.isNotEmpty()) {
             presenter.fetchAboutMe(jsonObject, FormState.employeeName.toInt())
         }

    }


    fun setupListeners()
    {
        binding.i.setOnClickListener()
        {
            onEducationAddClick(it)
        }

        binding.j.setOnClickListener()
        {
            onEmploymentAddClick(it)
        }

        // A row tap in the employment list and a tap on K both go through
        // openEmploymentEditIfAllowed, so both obey the same access check.
        employmentAdapter.onItemClickListener = object : ItemListAdapter.OnItemClickListener {
            override fun onItemClick() {
                openEmploymentEditIfAllowed()
            }
        }
        binding.K.setOnClickListener()
        {
            onEmploymentEditClick(it)
        }
        educationAdapter.setClickListener(object : HistoryAdapter.OnItemClickListener {
            override fun onItemClick() {
                openEducationEditIfAllowed()
            }
        })
        binding.G.setOnClickListener()
        {
            onEducationEditClick(it)
        }
        binding.q.setOnClickListener()
        {
            onPhotoClick(it)
        }
        binding.B.setOnClickListener()
        {
            onPersonalEditClick(it)
        }

        binding.l.setOnClickListener()
        {
           onEmailClick(it)
        }

        binding.p.setOnClickListener()
        {
            onPhoneClick(it)
        }
        binding.F.setOnClickListener()
        {
            onSubmitClick(it)
        }
        binding.C.setOnClickListener()
        {
            onWorkProfileClick(it)
        }
        binding.A.setOnClickListener()
        {
            onDocumentsClick(it)
        }
        binding.z.setOnClickListener()
        {
            onAssetsClick(it)
        }
        binding.n.setOnClickListener()
        {
            onMoreMenuClick(it)
        }

    }

    /**
     * Opens with no privacy check and passes along the current privacy list. pendingAction 0 means
     * returning from this screen triggers no refetch.
     */
    private fun onWorkProfileClick(view: View) {
        pendingAction = 0
        val intent = Intent(this, WorkProfileActivity::class.java)
        intent.putExtra("employeeid", employeeId)
        intent.putParcelableArrayListExtra("empprivacyList", arrayListEmpPrivacy)
        startActivity(intent)
        overridePendingTransition(R.anim.open_next, R.anim.close_main)
    }

    private fun onAssetsClick(view: View) {
        pendingAction = 0
        val intent = Intent(this, AssetsActivity::class.java)
        intent.putExtra("employeeid", employeeId)
        intent.putParcelableArrayListExtra("empprivacyList", arrayListEmpPrivacy)
        startActivity(intent)
        overridePendingTransition(R.anim.open_next, R.anim.close_main)
    }

    /**
     * Own profile always opens. Otherwise the code opens only when privacy id 400 resolves to
     * false. For example, with entries (400, true) the user sees "permission denied". An empty
     * privacy list also resolves to true, so the request is denied until showItems has filled the
     * list.
     */
    private fun onDocumentsClick(view: View) {
        when {
            employeeId == -1 -> openDocuments()

            !checkPrivacyPermission(400) -> {
                openDocuments()
            }
            else -> AppUtils.showToast(this, "permission denied", Toast.LENGTH_SHORT)
        }
    }

    /**
     * The popup is anchored to n, the same view that showToast shows or hides depending on whether
     * an exit policy exists.
     */
    private fun onMoreMenuClick(view: View) {
        val popup = PopupMenu(this, binding.n)
        popup.inflate(R.menu.menu_exit_request)
        popup.setOnMenuItemClickListener(ExitMenuListener(this))
        popup.show()
    }

    /**
     * Holds the activity so it can read employeeId and start the exit-request screen. Only
     * menu_exit_create is handled, and any other item does nothing.
     */
    private class ExitMenuListener(private val activity: ProfileActivity) :
        PopupMenu.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_exit_create -> {
                    val intent = Intent(activity.applicationContext, ApplyExitRequestActivity::class.java)
                    intent.putExtra("employeeid", activity.employeeId)
                    activity.startActivity(intent)
                }
            }
            // Returning false reports the click as unconsumed, even after the exit-request screen
            // has been started.
            return false
        }
    }

    private fun onEmploymentEditClick(view: View) {
        openEmploymentEditIfAllowed()
    }

    private fun onEducationEditClick(view: View) {
        openEducationEditIfAllowed()
    }

    /**
     * Photos change only on the own profile. Because && short-circuits, the camera permission is
     * checked only once storage or media access is granted. If storage was missing, it is
     * requested first, and the STORAGE_REQUEST branch of onRequestPermissionsResult then checks
     * the camera and shows the options.
     */
    private fun onPhotoClick(view: View) {
        if (employeeId==-1) {
            pendingAction = 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkMediaPermission() && checkCameraPermission(CAM_REQUEST)) {
                    showPhotoOptions()
                }
            } else {
                if (checkStoragePermission(STORAGE_REQUEST) && checkCameraPermission(CAM_REQUEST)) {
                    showPhotoOptions()
                }
            }
        }
    }

    private fun onPersonalEditClick(view: View) {
        // The branch order matters: an incomplete profile opens unconditionally, then the own
        // profile, and only then another employee's profile if privacy id 100 resolves to false.
        when {
            isProfileNotSet -> {
                openPersonalDetails()
            }
            employeeId == -1 -> openPersonalDetails()

            !checkPrivacyPermission(100) -> {
                openPersonalDetails()
            }
            else -> AppUtils.showToast(this, "permission denied", Toast.LENGTH_SHORT)
        }
    }

    private fun onEmailClick(view: View) {
        // The email tag and the phone tag (below) are set in showAboutMe, so these dialogs carry
        // data only after that callback has run.
        showCallOrCreateDialog(binding.l.tag.toString(), 2)
    }

    private fun onPhoneClick(view: View) {
        showCallOrCreateDialog(binding.p.tag.toString(), 1)
    }

    private fun onSubmitClick(view: View) {
        // The body is built from FormState values, not from the shared jsonObject. It is the only
        // call here to updateProfile.
        presenter.updateProfile(buildRequestParams())
    }
    /**
     * This runs from the i button with no access check. In contrast, openEducationEditIfAllowed,
     * reached from a row or G, checks the permission list first.
     */
    private fun onEducationAddClick(view: View?) {
        pendingAction = 8
        val intent = Intent(this, EducationEditActivity::class.java)
        intent.putExtra("employeeid", employeeId)
        startActivity(intent)
        overridePendingTransition(R.anim.open_next, R.anim.close_main)
    }

    private fun onEmploymentAddClick(view: View?) {
        pendingAction = 9
        val intent = Intent(this, NewEmploymentEditActivity::class.java)
        intent.putExtra("employeeid", employeeId)
        startActivity(intent)
        overridePendingTransition(R.anim.open_next, R.anim.close_main)
    }

    /**
     * Calls super.onBackPressed directly, because calling the overridden onBackPressed would show
     * this dialog again while isProfileNotSet is true.
     */
    private fun onExitConfirmed(dialog: DialogInterface, which: Int) {
        super.onBackPressed()
    }

    private fun ignoreDialogClick(dialog: DialogInterface, which: Int) {
        /*Do nothing*/
    }


    /**
     * Runs from the show listener because AlertDialog.getButton returns null until the dialog has
     * been shown.
     */
    private fun onExitDialogShown(alertDialog: AlertDialog, dialogInterface: DialogInterface)
    {
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(this, R.color.colorPrimary))
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
            ContextCompat.getColor(this, R.color.colorPrimary)
        )
    }

    /**
     * Picks the action by comparing the tapped label with the strings in showPhotoOptions, so the
     * two lists of labels must match exactly.
     */
    private fun onPhotoOptionSelected(
        options: Array<CharSequence>,
        dialog: DialogInterface,
        i: Int
    ) {
        if (options[i] == "Take Photo") {
            openCamera()
        } else if (options[i] == "Choose from Gallery") {
            openGallery()
        } else if (options[i] == "Remove Image") {
            dialog.dismiss()
            // Removing the photo shows the placeholder and then uploads that same placeholder
            // image as the new profile photo.
            binding.q.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_noprofile
                )
            )
            saveBitmap(
                drawableToBitmap(
                    this,
                    R.drawable.ic_noprofile
                )
            )
        }
    }

    private fun onCallConfirmed(details: String, dialog: DialogInterface, which: Int) {
        callPhone(details)
    }
    private fun onMailConfirmed(details: String, dialog: DialogInterface, which: Int) {
        sendEmail(details)
    }


    /**
     * This intent has no EXTRA_OUTPUT, so the result carries only the small bitmap under extras
     * "data", which onActivityResult reads.
     */
    fun openCamera() {
        try {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(cameraIntent, CAM_REQUEST)
        } catch (e: ActivityNotFoundException) {
            AppUtils.showToast(this, "You don't have camera to open", Toast.LENGTH_SHORT)
        }
    }

    fun openGallery() {
        try {
            val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(galleryIntent, STORAGE_REQUEST)
        } catch (e: ActivityNotFoundException) {
            AppUtils.showToast(this, "You don't have gallery to open", Toast.LENGTH_SHORT)
        }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts the request
     * and returns false, and the flow resumes in onRequestPermissionsResult under cameraCode.
     */
    fun checkCameraPermission(cameraCode: Int): Boolean {

        if (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), cameraCode)
            return false
        }
        return true
    }

    /**
     * Returns the isprivacy flag of the first entry whose privacymenuid matches privacyId, or true
     * if no entry matches, including when the list is empty. Callers treat true as restricted.
     */
    fun checkPrivacyPermission(privacyId : Int): Boolean {

        var permission = true
        for (i in 0..arrayListEmpPrivacy.size-1) {
            val privacyCode = arrayListEmpPrivacy[i].privacymenuid
            val privacyAllow = arrayListEmpPrivacy[i].isprivacy

            // The !! and toInt throw if privacymenuid is null or not numeric.
            if (privacyCode!!.toInt()==privacyId) {
                permission = privacyAllow
                break
            }
        }
        return permission
    }


    /**
     * Replaces arrayListPermission with the id 124 entries, and asks for the exit-policy data only
     * when at least one entry exists. A blank FormState.employeeName is sent as -1.
     */
    fun loadPermissions()
    {
        arrayListPermission.clear()
        arrayListPermission = dbHelper.getAccessPermissions(124)

        if (arrayListPermission.size > 0)
        {
            presenter.fetchPrivaTia(if (FormState.employeeName.isBlank()) -1 else FormState.employeeName.toInt())
        }
    }


    /**
     * Used on Android 13 and later. It requests two permissions under STORAGE_REQUEST, but the
     * result handler checks only grantResults[0], which is READ_MEDIA_IMAGES.
     */
    fun checkMediaPermission () : Boolean {
        if (ContextCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.READ_MEDIA_IMAGES
            ) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_REQUEST)
            return false
        }
        return true
    }

    /**
     * Passes if either read or write storage access is granted. Only when neither is granted does
     * it request both and return false.
     */
    fun checkStoragePermission(storageCode : Int) : Boolean {

        if (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), storageCode
        )
        return false
    }


    /**
     * Empties the privacy list and two of the list fields. arrayListEmpEducation and
     * arrayListExperience, which back the adapters, are left untouched.
     */
    fun clearLists() {
        arrayListEmpPrivacy.clear()
        arrayListEducation.clear()
        arrayListEmployment.clear()
    }

    /**
     * Copies the picked content into storagePath/imageFileName and then uploads it. If the
     * resolver returns no descriptor, nothing is copied or uploaded.
     */
    fun saveGalleryImage(uri: Uri)
    {
        val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null)
        if (null != parcelFileDescriptor) {
            val inputStream = FileInputStream(parcelFileDescriptor.fileDescriptor)
            val tmpFile = File(AppConfig.storagePath, imageFileName)
            val outputStream = FileOutputStream(tmpFile)
            AppUtils.copyStream(inputStream, outputStream)
            outputStream.flush()
            outputStream.close()
            inputStream.close()
            parcelFileDescriptor.close()
            uploadProfilePhoto()
        }
    }


    /**
     * Writes the bitmap as a quality-100 JPEG to the shared file name and then uploads it. Any
     * exception, including one from the upload setup, ends with a toast of its message.
     */
    fun saveBitmap(image: Bitmap) {

        val path = File(AppConfig.storagePath, imageFileName)
        try {
            val fileOutputStream = FileOutputStream(path)
            image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
           uploadProfilePhoto()
        } catch (e: Exception) {
            Toast.makeText(this, "" + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Deletes every entry directly inside storagePath. File.delete removes a directory only if it
     * is empty, so subdirectories that contain files remain.
     */
    fun clearImageDirectory() {

        val dir = File(AppConfig.storagePath)
        if (dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                File(dir, children[i]).delete()
            }
        }
    }

    /**
     * Maps approver to accountid, code to subscriptionid, priority to timezoneid and employeeName
     * to employeeid. uploadProfilePhoto uses the same FormState fields, in the order account,
     * subscription, employee, timezone, as its URL path segments.
     */
    fun buildRequestParams(): JsonObject {

        val jsonObject = JsonObject()
        jsonObject.addProperty("accountid", FormState.approver)
        jsonObject.addProperty("subscriptionid", FormState.code)
        jsonObject.addProperty("timezoneid", FormState.priority)
        jsonObject.addProperty("employeeid", FormState.employeeName)
        jsonObject.addProperty("sendersourceid", "2")
        return jsonObject;
    }


    /**
     * The drawable needs a positive intrinsic width and height, because Bitmap.createBitmap
     * rejects sizes of zero or less.
     */
    fun drawableToBitmap(context: Context, drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId) as Drawable
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Stretching the drawable to the canvas fills the whole bitmap at the drawable's intrinsic
        // size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Sets y's progress and I's text. onSaveSuccess later sets them back to 0 and "0%".
     */
    override fun showAmount(progress: Float, textViewPercentage: String) {
        binding.y.progress = progress
        binding.I.text = textViewPercentage
    }

    /**
     * Copies the privacy list in place so later intents pass the current entries. For example, if
     * id 200 resolves to true, w and C are hidden, and if id 300 does, s is hidden. An empty list
     * hides all three, because no match counts as true.
     */
    override fun showItems(arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>) {
        this.arrayListEmpPrivacy.clear()
        this.arrayListEmpPrivacy.addAll(arrayListEmpPrivacy)
        if (checkPrivacyPermission(200))
        {
            binding.w.visibility = View.GONE
            binding.C.visibility = View.GONE
        }
        if (checkPrivacyPermission(300))
        {
            binding.s.visibility = View.GONE
        }
    }

    /**
     * Dismisses the dialog that hideLoading created. It throws
     * UninitializedPropertyAccessException if hideLoading has never run.
     */
    override fun showLoading() {
        materialDialog.dismiss()
    }

    /**
     * Each call builds and shows a new dialog and overwrites the field. Calls must therefore
     * alternate with showLoading, or an earlier dialog can no longer be dismissed.
     */
    override fun hideLoading() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.processing)
            .content(R.string.please_wait) // the text remark for progress dialog
            .cancelable(false) // the dialog cancel able is false
            .progress(true, 0) // the dialog is indeterminate progress and set a max value
            .show() // show dialog
    }

    override fun showDialog(message: String, errorNumber: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
        // An error number of exactly "15" also logs out through SessionManager after the toast.
        if (errorNumber == "15") doLogout.logoutAndRedirect()
    }

    /**
     * Replaces the employment list in place and then asks for past experience. showDocuments
     * appends without clearing, so the list ends up as these entries followed by whatever
     * showDocuments receives.
     */
    override fun showList(arrayListEmployment: ArrayList<EmploymentEditModel>) {
        arrayListExperience.clear()
        arrayListExperience.addAll(arrayListEmployment)
        presenter.fetchPastExperience(jsonObject)
    }

     /**
      * callIntent is stored before the permission request so onRequestPermissionsResult can place
      * the same call once the permission is granted.
      */
     fun callPhone(phonenumber: String) {
         callIntent = Intent(Intent.ACTION_CALL)
         callIntent.data = Uri.parse("tel:$phonenumber")
         if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
             != PackageManager.PERMISSION_GRANTED) {
             ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CALL)
         } else {
             startActivity(callIntent)
         }
     }

    override fun onSaveSuccess() {
        binding.y.progress = 0f
        binding.I.text = "0%"
    }

    /**
     * Appends, refreshes the adapter, and sets j's icon to the green plus when the list has any
     * entries, otherwise to the plain plus.
     */
    override fun showDocuments(arrayListEmployment: ArrayList<EmploymentEditModel>) {
        arrayListExperience.addAll(arrayListEmployment)

        employmentAdapter.notifyDataSetChanged()

        if (arrayListExperience.size > 0) {
            binding.j.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_green_plus
                )
            )
        } else {
            binding.j.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_plus
                )
            )
        }
    }

    /**
     * Opens the editor only on the own profile, when the permission list is non-empty and its
     * first entry's actionid is not 2. Any other case silently does nothing.
     */
    fun openEducationEditIfAllowed() {
        when {
            employeeId == -1 -> {
                when {
                    arrayListPermission.size > 0 -> {
                        val permission = arrayListPermission[0]
                        if (2 != permission.actionid) {

                            pendingAction = 8
                            val intent = Intent(this, EducationEditActivity::class.java)
                            intent.putExtra("employeeid", employeeId)
                            startActivity(intent)
                            overridePendingTransition(R.anim.open_next, R.anim.close_main)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same rule as the education check above, but it sets pendingAction 9 and opens the employment
     * editor.
     */
    fun openEmploymentEditIfAllowed() {

        when {
            employeeId == -1 -> {
                when {
                    arrayListPermission.size > 0 -> {
                        val permission = arrayListPermission[0]
                        if (2 != permission.actionid) {

                            pendingAction = 9
                            val intent = Intent(this, NewEmploymentEditActivity::class.java)
                            intent.putExtra("employeeid", employeeId)
                            startActivity(intent)
                            overridePendingTransition(R.anim.open_next, R.anim.close_main)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from onStart with pendingAction. For example, returning from the employment editor
     * runs branch 9, which refetches current experience. pendingAction is not reset here, so every
     * later onStart repeats the refresh until another click changes the value.
     */
    fun refreshData(viewFlag: Int) {
        when (viewFlag) {

            1 -> {
                presenter.fetchAboutMe(jsonObject, if (FormState.employeeName.isBlank()) -1 else FormState.employeeName.toInt())
            }

            8 -> {
                arrayListEducation.clear()
                educationAdapter.notifyDataSetChanged()
                presenter.fetchEducation(jsonObject)
            }

            9 -> {
                arrayListEmployment.clear()
                employmentAdapter.notifyDataSetChanged()
                presenter.fetchCurrentExperience(jsonObject)
            }

        }
    }

    /**
     * The option labels must match the strings compared in onPhotoOptionSelected. A dialog built
     * with setItems closes itself when an item is tapped.
     */
    fun showPhotoOptions() {
        val options: Array<CharSequence> = arrayOf(
            "Take Photo",
            "Choose from Gallery",
            "Remove Image"
        )
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Set Profile Photo")
        builder.setItems(
            options
        ) { dialog, which -> onPhotoOptionSelected(options, dialog, which) }
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the photo and the stored file stay
        // unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                CAM_REQUEST -> {
                    // Reads the camera thumbnail from extras "data". The !! and the cast throw if
                    // the result has no extras or no bitmap under that key.
                    val thumbnail = data!!.extras!!["data"] as Bitmap
                    binding.q.setImageBitmap(thumbnail)
                    saveBitmap(thumbnail)
                }
                STORAGE_REQUEST -> {
                    // The !! throws if the result intent itself is null. A null URI inside it only
                    // produces the "Path not found" toast.
                    val selectedImageUri: Uri? = data!!.data
                    binding.q.setImageURI(selectedImageUri)
                    if (selectedImageUri != null) {
                        saveGalleryImage(selectedImageUri)
                    } else {
                        AppUtils.showToast(baseContext, "Path not found", Toast.LENGTH_SHORT)
                    }
                }
            }
        }
    }

    /**
     * Passes the address as a one-element EXTRA_EMAIL array with fixed subject and body text,
     * through a chooser. If no app can handle it, a toast shows the exception message.
     */
    fun sendEmail (emailID : String)
    {
        val intent = Intent(Intent.ACTION_SEND)
        intent.data = Uri.parse("mailto:");
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailID))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Your subject")
        intent.putExtra(Intent.EXTRA_TEXT, "Type your email here.")
        try {
            startActivity(
                Intent.createChooser(
                    intent,
                    "Send mail..."
                )
            )
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, "" + ex.message, Toast.LENGTH_SHORT).show()
        }
    }

     fun openDocuments() {
        pendingAction = 0
        val intent = Intent(this, DocumentsActivity::class.java)
        intent.putExtra("employeeid", employeeId)
         intent.putParcelableArrayListExtra("empprivacyList", arrayListEmpPrivacy)
         startActivity(intent)
    }

    /**
     * Sends isProfileNotSet along so the personal-details screen knows which mode it is in.
     * pendingAction 0 means returning triggers no refetch.
     */
    fun openPersonalDetails() {
        pendingAction = 0
        val intent = Intent(this, PersonalActivity::class.java)
        intent.putExtra("employeeid", employeeId)
        intent.putExtra("isProfileNotSet", isProfileNotSet)
        intent.putParcelableArrayListExtra("empprivacyList", arrayListEmpPrivacy)
        startActivity(intent)
    }

    /**
     * Fills the education list in place, then sets i's icon to the green plus when any entries
     * exist, otherwise to the plain plus.
     */
    override fun showAddresses(arrayListEducation: ArrayList<EducationEditModel>) {
        arrayListEmpEducation.clear()
        arrayListEmpEducation.addAll(arrayListEducation)
        educationAdapter.notifyDataSetChanged()
        if (arrayListEmpEducation.size > 0) {
            binding.i.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_green_plus
                )
            )
        } else {
            binding.i.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_plus
                )
            )
        }
    }



    override fun showToast(exitpolicyid: String, hasPolicy: Boolean) {
        // n, the more-menu anchor, is visible only when hasPolicy is true. exitpolicyid is not
        // used.
        if (hasPolicy)
            binding.n.visibility = View.VISIBLE
        else
            binding.n.visibility = View.GONE
    }



    fun showCallOrCreateDialog(details : String, id : Int)
    {
        val alertDialog = AlertDialog.Builder(this)
        // id 1 gives a CALL button that calls the number, and any other id gives a CREATE button
        // that composes an email. Both dialogs show details as the message and have no negative
        // button.
        if (id == 1) {
            alertDialog.setMessage(details)
            alertDialog.setPositiveButton(
                "CALL"
            ) { dialog, which -> onCallConfirmed(details, dialog, which) }

        } else {
            alertDialog.setMessage(details)
            alertDialog.setPositiveButton(
                "CREATE"
            ) { dialog, which -> onMailConfirmed(details, dialog, which) }
        }
        alertDialog.show()
    }

    override fun showAboutMe(aboutMeModel: AboutMeModel) {
        // Fields are tested with contains("null"), so text that includes "null" counts as missing.
        // The !! throws if a field is actually null. For example, preferredname "null", firstname
        // "F" and lastname "L" shows "F L", and if lastname is also "null" the result is "F"
        // alone.
        if (aboutMeModel.preferredname!!.contains("null")) {
        if (aboutMeModel.lastname!!.contains("null")) {
            binding.H.text = aboutMeModel.firstname
        } else {
            binding.H.text = aboutMeModel.firstname + " " + aboutMeModel.lastname
        }
    } else {
        binding.H.text = aboutMeModel.preferredname
    }
        if (!aboutMeModel.designationname!!.contains("null")) {
            binding.E.text = aboutMeModel.designationname
        }
        if (!aboutMeModel.departmentname!!.contains("null")) {
            binding.D.text = aboutMeModel.departmentname
        }

        if (!aboutMeModel.imagepath!!.contains("null")) {
            // The Picasso memory and network NO_CACHE policies bypass Picasso's caches, so a newly
            // uploaded photo at the same path is fetched again.
            val picasse = Picasso.get()
                .load(aboutMeModel.imagepath)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(R.drawable.ic_noprofile)
            picasse.into(binding.q)

            if (employeeId == -1) {
                aboutMeModel.imagepath = aboutMeModel.imagepath
            }

        } else {
            binding.q.setImageResource(R.drawable.ic_noprofile)
        }

        binding.l.tag = aboutMeModel.email
        // The phone tag joins "+", the calling code and the number with no separators. For
        // example, callingcode "91" and primarymobile "5550100" give "+915550100".
        binding.p.tag = "+" + aboutMeModel.callingcode + aboutMeModel.primarymobile

    }


    fun uploadProfilePhoto() {

        // Shows the progress dialog; the onSuccess and onError paths dismiss it.
        hideLoading()
        // The URL is AppConfig.apiKey, then profileUploadPath, then
        // approver/code/employeeName/priority. The file sent is always storagePath plus
        // imageFileName, the file that saveBitmap or saveGalleryImage has just written.
        val uploadRequest: UploadRequest<*>? = uploadManager.createUploadRequest(
            AppConfig.apiKey+AppConfig.profileUploadPath + FormState.approver + "/"
                    + FormState.code + "/" +FormState.employeeName  + "/"
                    + FormState.priority ,
            AppConfig.storagePath + imageFileName,
            imageFileName, uploadId)

        // Subscribing with this activity as the lifecycle owner delivers these callbacks only
        // while it is observing. A completion that happens outside that window reaches only
        // onCompletedWhileNotObserving.
        uploadRequest?.subscribe(this, this, object :
            RequestObserverDelegate {
            override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
                AppUtils.showToast(this@ProfileActivity,"Completed", Toast.LENGTH_SHORT)
            }

            override fun onCompletedWhileNotObserving() {
                Log.e("LIFECYCLE", "Completed while not observing")
            }

            // Dismisses the dialog opened at the start of the upload and shows the exception
            // message.
            override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
                showLoading()
                AppUtils.showToast(this@ProfileActivity,exception.message.toString(), Toast.LENGTH_SHORT)
            }

            override fun onProgress(context: Context, uploadInfo: UploadInfo) {
                AppUtils.showToast(this@ProfileActivity,"Progress " + (uploadInfo.progressPercent.toString()), Toast.LENGTH_SHORT)
            }

            override fun onSuccess(
                context: Context,
                uploadInfo: UploadInfo,
                serverResponse: ServerResponse,
            ) {
                // Any parse or lookup failure inside this block, such as a body that isn't JSON or
                // missing keys, only dismisses the dialog. The settings are not updated and the
                // image directory is kept.
                try {

                    val originResponse = serverResponse.body
                    val utf8: Charset = Charset.forName("UTF-8")
                    val resultstring = String(originResponse, utf8)
                    val jResult = JSONObject(resultstring)
                    AppUtils.showToast(this@ProfileActivity,"Completed", Toast.LENGTH_SHORT)

                    Log.d("profile_pic",jResult.toString())

                   // The image path is taken from the second element (index 1) of the first
                   // result's imagesArray. An array with fewer than two elements throws, which
                   // lands in the catch below.
                   val responseJ= jResult.getJSONArray("result").getJSONObject(0).getJSONArray("imagesArray")
                    val jImage: JSONObject = responseJ.getJSONObject(1)

                    showLoading()

                    // Stores AppConfig.authKey followed by the returned imagepath in
                    // AppSettings.locale.
                    AppSettings.locale = AppConfig.authKey + jImage.get("imagepath")

                    // Deletes the uploaded file and every other top-level file in storagePath, so
                    // the next save starts from an empty directory.
                    clearImageDirectory()


                } catch (e : Exception)
                {
                    showLoading()
                }

            }

        })

    }

    /**
     * finishAffinity closes this activity and the ones below it in the task, so
     * ProfileCompleteActivity is left at the root.
     */
    override fun clearForm() {
        val intent = Intent(this, ProfileCompleteActivity::class.java)
        startActivity(intent)
        finishAffinity()
    }

    override fun onBackPressed() {
        // Only the incomplete-profile mode asks for confirmation before leaving; the other modes
        // go back directly.
        if (isProfileNotSet) {

            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setMessage("Do you want to Exit?")
            alertDialog.setPositiveButton(
                "Yes"
            ) { dialog, which -> onExitConfirmed(dialog, which) }
            alertDialog.setNegativeButton(
                "No"
            ) { dialog, which -> ignoreDialogClick(dialog, which)}

            val dialog: AlertDialog = alertDialog.create()
            dialog.setOnShowListener { onExitDialogShown(dialog,it ) }

            dialog.show()
        }
        else{
            super.onBackPressed()
        }
    }
    /**
     * Only grantResults[0] is checked in each branch. For STORAGE_REQUEST, that is
     * READ_MEDIA_IMAGES or READ_EXTERNAL_STORAGE, depending on which check made the request.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CAM_REQUEST -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The options can be shown without rechecking storage, because the camera is
                    // only ever requested after the storage or media check has passed.
                    showPhotoOptions()
                }
            }
            STORAGE_REQUEST -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // If the camera permission is still missing, this requests it, and the
                    // CAM_REQUEST branch then shows the options.
                    if (checkCameraPermission(CAM_REQUEST)) {
                        showPhotoOptions()
                    }
                }
            }
            REQUEST_CALL -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.CALL_PHONE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // callPhone stored callIntent before requesting the permission, so the
                        // call placed here uses the number originally asked for; an activity
                        // recreated while the prompt showed no longer holds it.
                        if (::callIntent.isInitialized) startActivity(callIntent)
                    }
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Skips the first start, when onCreate has just fetched everything. On later starts, such
        // as returning from an editor, it refetches the section named by pendingAction.
        if (!isFirstStart) {
            refreshData(pendingAction)
        }
        if (isProfileNotSet)
        {
            // In the incomplete-profile mode, completion is refetched on every start, including
            // the first one.
            presenter.fetchProfileCompletion(jsonObject)
        }
        isFirstStart = false
    }

}
