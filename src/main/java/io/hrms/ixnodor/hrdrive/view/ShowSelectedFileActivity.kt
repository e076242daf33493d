/*
 * Lists the file paths handed in by the caller, lets the user remove entries, and uploads the
 * remaining files to a drive folder. The action button sends every file name to ListPresenter for
 * a uniqueness check. showLanguages then starts one background upload for each path whose name
 * came back unique. Each upload's observer parses the server's document list into uploadedDocList
 * and lowers pendingUploadCount. When the count reaches zero, the collected documents go out as
 * one JSON array through presenter.submitSearch, and in replace mode each entry carries the id of
 * the document being replaced. The exits shown here all pass through onNavigateNext, which returns
 * the path list and two status flags to the caller.
 */
package io.hrms.ixnodor.hrdrive.view

import com.google.android.material.snackbar.Snackbar
import android.widget.Toast
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.beacon2.BeaconViewModel
import app.binding.LottieListBinding
import app.presenter6.ItemCallback
import com.afollestad.materialdialogs.MaterialDialog
import document.CheckUniqueDocumentNameRequest
import files.FileHelper
import io.hrms.ixnodor.AppConfig
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.ui.lists.StringListAdapter
import model.BankDetailDto
import model.IconEntry
import model.UploadedDocument
import net.gotev.uploadservice.UploadRequest
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import org.json.JSONArray
import org.json.JSONObject
import app.presenter2.ListPresenter
import session.FormState
import app.approval2.UploadRequestBuilder
import app.text.AppUtils
import java.nio.charset.Charset
import java.util.UUID
import io.hrms.ixnodor.R

/**
 * ListPresenter is built with this activity as its ItemCallback, so the overrides below receive
 * its messages, progress calls, name-check results and completion calls.
 */
class ShowSelectedFileActivity : AppCompatActivity(), ItemCallback {

    private lateinit var binding: LottieListBinding
    private lateinit var adapter: StringListAdapter
    private lateinit var presenter: ListPresenter
    /**
     * Stays -1 until showLanguages sets it to the number of matched paths. After that, each upload
     * lowers it once, and the callback that brings it to 0 submits the batch.
     */
    private var pendingUploadCount: Int = -1
    /**
     * onActivityResult reacts only to a RESULT_OK result that comes back with this request code
     * from UploadedFilesActivity.
     */
    private var uploadRequestCode: Int = 3
    /**
     * Collects one UploadedDocument for each entry in every successful upload's result array,
     * across the whole batch. Nothing in this class ever clears it.
     */
    private lateinit var uploadedDocList: ArrayList<UploadedDocument>
    private lateinit var filePathsList: ArrayList<String>
    private lateinit var uniqueNameList: ArrayList<BankDetailDto>
    /**
     * Holds one IconEntry per checked name, with true when that name was uploaded. onQuit passes
     * it to UploadedFilesActivity, and it is cleared when that activity returns OK.
     */
    private lateinit var uploadingFiles: ArrayList<IconEntry>
    private lateinit var helper: FileHelper
    /**
     * Goes back to the caller as isUploadSuccess. Only onQuit sets it to true.
     */
    private var uploadSucceeded = false
    /**
     * Goes back to the caller as isSingleFileFailed. It starts true and turns false once a
     * name-check result arrives or onQuit runs.
     */
    private var singleFileFailed = true

    /**
     * -1 means no folder. In that case the name check and the submitted body both send a null
     * folder id.
     */
    private var explorerId: Int = -1
    private var isReplace = false
    /**
     * Read from the intent only in replace mode, and used only by buildRequestBody.
     */
    private var replaceDocumentId: Int = -1
    private var replaceDocumentIsShared = false
    private lateinit var progressDialog: MaterialDialog
    private val uploadHelper = UploadRequestBuilder(this, "File Upload")
    /**
     * The view model is created on first use, in onQuit, not while the activity's fields are being
     * initialised.
     */
    private val viewModel: Lazy<BeaconViewModel> = lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }
    private var query = ""

    /**
     * Error messages appear as a long snackbar on the empty container, tinted with the failure
     * color.
     */
    override fun showMessage(message: String) {
        AppUtils.showSnackbar(binding.emptyContainer, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.colorOnFailure))
    }

    /**
     * The close icon in the toolbar goes through onBackPressed, so it returns the same result to
     * the caller as the back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LottieListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val actionBar = supportActionBar!!
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        actionBar.setDisplayHomeAsUpEnabled(true)
        uploadedDocList = ArrayList()
        uniqueNameList = ArrayList()
        filePathsList = ArrayList()
        helper = FileHelper()
        uploadingFiles = ArrayList()
        presenter = ListPresenter(this)
        explorerId = intent.getIntExtra("explorerid", explorerId)

        // The "filepathlist" extra is required, because the !! throws if the caller leaves it out.
        filePathsList = intent.getStringArrayListExtra("filepathlist")!!
        isReplace = intent.getBooleanExtra("isReplace", isReplace)
        if (isReplace) {
            replaceDocumentId = intent.getIntExtra("replaceDocumentid", replaceDocumentId)
            replaceDocumentIsShared =
                intent.getBooleanExtra("replaceDocumentisShared", replaceDocumentIsShared)
            binding.actionButton.text = "Replace"
        }
        Log.d("uploadkist", "" + uploadedDocList.size)
        // The adapter gets this same list object, so removeAt in removeFile changes the rows it
        // shows before notifyDataSetChanged is called.
        adapter = StringListAdapter(this, filePathsList)
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerList.setHasFixedSize(true)
        binding.recyclerList.layoutManager = linearLayoutManager
        binding.recyclerList.adapter = adapter
        setupListeners()
    }

    fun setupListeners() {

        adapter.setOnItemClickListener(object : StringListAdapter.OnStringClickListener {
            override fun onItemClick(data: String, position: Int) {
                confirmDelete(data, position)
            }
        })

        // The title and layout switch right away. They do not wait for the name-check result.
        binding.actionButton.setOnClickListener { v: View ->
            presenter.loadNames(buildFileInfoList())   // verify that the file names are unique
            supportActionBar!!.title = "Uploading"
            showUploadingState()
        }
    }

    /**
     * Choosing Yes removes the row, and choosing No closes the dialog with no change.
     */
    fun confirmDelete(data: String, position: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to delete?")
        builder.setPositiveButton("Yes") { dialog, which ->
            removeFile(data, position)
        }
        builder.setNegativeButton("No") { dialog, which ->
        }

        val alertDialog = builder.create()

        // The button colors are set in the show listener because getButton returns the dialog's
        // buttons only after it has been shown.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }

        alertDialog.show()

    }

    /**
     * The path is removed by position. data is only logged. Removing the last path ends the
     * activity and returns an empty list to the caller.
     */
    fun removeFile(data: String, position: Int) {
        Log.d("daafa", data)
        Log.d("daafa", filePathsList.toString())
        filePathsList.removeAt(position)
        adapter.notifyDataSetChanged()

        if (filePathsList.isEmpty())
            onNavigateNext()
    }

    /**
     * Example: the paths are /a/x.pdf, /b/x.pdf and /c/y.pdf, and the check marks x.pdf unique and
     * y.pdf not unique. fileList then holds both x.pdf paths, uploadingFiles becomes [x.pdf true,
     * x.pdf true, y.pdf false], and pendingUploadCount becomes 2.
     */
    override fun showLanguages(uniqueNameList: ArrayList<BankDetailDto>) {

        this.uniqueNameList.clear()
        this.uniqueNameList.addAll(uniqueNameList)

        singleFileFailed = false
        uploadingFiles.clear()
        val fileList: ArrayList<String> = ArrayList()
        // Only entries flagged isUnique are matched against the selected paths and uploaded,
        // with an IconEntry marked true. The others are listed as false and not uploaded. A name
        // that matches several paths adds each path.
        for (i in 0..this.uniqueNameList.size - 1) {
            if (this.uniqueNameList[i].isUnique) {
                val uniqueName = this.uniqueNameList[i].documentname
                for (j in 0..filePathsList.size - 1) {
                    val filePathName =
                        filePathsList[j].substring(filePathsList[j].lastIndexOf("/") + 1)
                    // The match is exact and case-sensitive, so "X.pdf" does not match "x.pdf".
                    if (filePathName.equals(uniqueName)) {
                        fileList.add(filePathsList[j])
                        uploadingFiles.add(
                            IconEntry(
                                this.uniqueNameList[i].documentname,
                                true
                            )
                        )
                    }
                }
            } else{
                uploadingFiles.add(
                    IconEntry(
                        this.uniqueNameList[i].documentname,
                        false
                    )
                )
            }
        }
        // One upload is started per matched path, and each finished upload (success or error)
        // counts down from here; the batch of succeeded ones is submitted when it reaches zero.
        pendingUploadCount = fileList.size
        // When no path matched, the count is left at 0 and the activity returns at once. The loop
        // below then starts nothing.
        if (fileList.isEmpty()) {
            AppUtils.showToast(this, "All files not uploaded. Files must have unique names.", Toast.LENGTH_LONG)
            onNavigateNext()
        }

        for (i in fileList) {

            // Each upload gets a fresh random UUID as its upload id.
            val uniqueID = UUID.randomUUID().toString()
            uploadFile(uniqueID, i)
        }


    }

    /**
     * Builds the upload URL from AppConfig and FormState. FormState.code and
     * FormState.employeeName must parse as integers, because toInt() throws otherwise.
     */
    fun uploadFile(uploadId: String, filePath: String) {

        var request: UploadRequest<*>? = null

        request = uploadHelper.createUploadRequest(
            AppConfig.apiKey + AppConfig.driveUploadPath
                    + FormState.code.toInt() + "/"
                    + FormState.employeeName.toInt() + "/", filePath, null, uploadId
        )

        // The request is observed with this activity as both context and lifecycle owner, so these
        // callbacks run while the activity is observing.
        request?.subscribe(this, this, object : RequestObserverDelegate {
            // Only shows a toast. Counting happens in onSuccess and onError.
            override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
                AppUtils.showToast(this@ShowSelectedFileActivity, "Completed", Toast.LENGTH_SHORT)
            }

            override fun onCompletedWhileNotObserving() {
                //code to execute when you call `startUpload()` while activity
                //is resumed, but then the upload completes when the activity
                // is in background
                Log.e("LIFECYCLE", "Completed while not observing")
            }

            override fun onError(
                context: Context,
                uploadInfo: UploadInfo,
                exception: Throwable
            ) {

                AppUtils.showToast(
                    this@ShowSelectedFileActivity,
                    exception.message.toString(),
                    0
                )
                // A failed upload still counts as finished. If it is the last one and some
                // documents were collected, a copy of them is submitted.
                pendingUploadCount--
                if (pendingUploadCount == 0 && uploadedDocList.isNotEmpty()) {
                    presenter.submitSearch(buildRequestBody(ArrayList(uploadedDocList)))
                }
            }


            // Shows a toast with the current percentage on every progress event.
            override fun onProgress(context: Context, uploadInfo: UploadInfo) {
                AppUtils.showToast(
                    this@ShowSelectedFileActivity,
                    "Progress " + uploadInfo.progressPercent,
                    0
                )

            }

            // Decodes the body as UTF-8 JSON with a "result" array. Each element must have
            // originalname, size, extension, imagepath and uuid, or a JSONException sends control
            // to the catch. The size is converted with bytesToKb before it is stored.
            override fun onSuccess(
                context: Context,
                uploadInfo: UploadInfo,
                serverResponse: ServerResponse
            ) {
                // Records whether this upload has already been counted down. If something fails
                // after the decrement, such as building or submitting the request, the catch block
                // then does not decrement a second time.
                var counted = false
                try {
                    val response =
                        String(serverResponse.body, Charset.forName("UTF-8"))
                    val jsonObject =
                        JSONObject(response)
                    Log.d("docdata", jsonObject.toString())
                    val docArray: JSONArray = jsonObject.getJSONArray("result")
                    if (docArray.length() > 0) {

                        for (i in 0..(docArray.length() - 1)) {
                            val doc: JSONObject = docArray.getJSONObject(i)
                            val originalName = doc.getString("originalname")
                            val docSize =
                                AppUtils.bytesToKb(doc.getInt("size").toDouble())
                            val docFormat = doc.getString("extension")
                            val docPath = doc.getString("imagepath")
                            val uuid = doc.getString("uuid")
                            uploadedDocList.add(
                                UploadedDocument(
                                    originalName,
                                    docSize,
                                    docFormat,
                                    docPath,
                                    uuid
                                )
                            )
                        }

                    } else {
                        // An empty result array adds no documents, but the upload is still counted
                        // down below.
                        AppUtils.showToast(context, "no data", Toast.LENGTH_SHORT)
                    }
                    val updatedUploadedDocList = ArrayList<UploadedDocument>()
                    // The count is lowered here after the response parses. A malformed body lands
                    // in the catch below, which lowers the count there instead.
                    pendingUploadCount--
                    counted = true
                    // submit the documents once the last pending upload has succeeded
                    if (pendingUploadCount == 0) {
                        for (i in uploadedDocList) {
                            updatedUploadedDocList.add(i)
                        }
                        if (!updatedUploadedDocList.isEmpty()) {
                            presenter.submitSearch(buildRequestBody(updatedUploadedDocList))
                        }
                    }
                } catch (j: Exception) {
                    Log.d("profile_pic", "" + j.message)
                    // Example: two uploads run, the first returns a malformed body and the count
                    // drops to 1, then the second succeeds and drops it to 0, which submits the
                    // second upload's documents. If the last upload ends here with nothing
                    // collected, the activity returns to the caller.
                    if (!counted && --pendingUploadCount == 0) {
                        if (uploadedDocList.isNotEmpty())
                            presenter.submitSearch(buildRequestBody(uploadedDocList))
                        else
                            onNavigateNext()
                    }
                }
            }
        })


    }

    /**
     * Makes one name-check request per selected path. Each request holds the folder id (or null
     * for -1), a null second field, the employee id and the file name after the last '/'.
     */
    fun buildFileInfoList(): ArrayList<CheckUniqueDocumentNameRequest> {
        val list = ArrayList<CheckUniqueDocumentNameRequest>()
        for (i in filePathsList) {
            val post = CheckUniqueDocumentNameRequest(
                if (explorerId != -1) explorerId else null, null,
                FormState.employeeName.toInt(), i.substring(i.lastIndexOf("/") + 1)
            )
            list.add(post)
        }
        return list
    }


    /**
     * Turns each uploaded document into one JSON object. The document type code comes from the
     * extension, so extension must not be null. Fields added with null are stored as JSON nulls.
     */
    fun buildRequestBody(list: ArrayList<UploadedDocument>): JsonArray {
        val jsonArray = JsonArray()
        for (i in 0..list.size - 1) {
            val post = JsonObject()
            val docType = AppUtils.getDocumentTypeCode(list[i].extension!!)
            if (explorerId == -1)
                post.add("folderid", null)
            else
                post.addProperty("folderid", explorerId)
            // In replace mode every object carries the replaced document's id and its shared flag.
            // Otherwise documentreplaceid is null and isshared is left out.
            if (isReplace) {
                post.addProperty("documentreplaceid", replaceDocumentId)
                if (replaceDocumentIsShared)
                    post.addProperty("isshared", true)
                else
                    post.addProperty("isshared", false)
            } else {
                post.add("documentreplaceid", null)
            }

            post.add("documentid", null)
            post.addProperty("employeeid", FormState.employeeName.toInt())
            post.addProperty("documentuuid", list[i].uuid)
            post.addProperty("documentname", list[i].originalName)
            post.addProperty("documentsize", list[i].fileSize)
            post.addProperty("documenttypeid", docType)
            post.addProperty("documentformat", list[i].extension)
            post.addProperty("documentpath", list[i].imagePath)
            post.add("documentmoveid", null)
            post.add("mimetypeid", null)
            post.add("description", null)
            post.add("tagsList", null)
            jsonArray.add(post)
        }
        Log.d("req-upload", jsonArray.toString())
        return jsonArray
    }

    /**
     * Always returns RESULT_OK, together with the current path list and both flags, and then
     * finishes the activity.
     */
    override fun onNavigateNext() {
        val returnIntent = Intent()
        returnIntent.putExtra("filepathlist", filePathsList)
        returnIntent.putExtra("isUploadSuccess", uploadSucceeded)
        returnIntent.putExtra("isSingleFileFailed", singleFileFailed)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
        overridePendingTransition(2130772008, 2130772011)
    }

    /**
     * Runs once the batch has been stored. It records the beacon, marks success, and opens
     * UploadedFilesActivity with the per-name results. The result of that activity is handled in
     * onActivityResult.
     */
    override fun onQuit() {
        viewModel.value.beacon("store", "hrdrive-upload-file")
        AppUtils.showToast(this@ShowSelectedFileActivity, "Upload successful", Toast.LENGTH_LONG)
        uploadSucceeded = true
        singleFileFailed = false
        val intent = Intent(this@ShowSelectedFileActivity, UploadedFilesActivity::class.java)
        intent.putExtra("list", uploadingFiles);
        startActivityForResult(intent, uploadRequestCode)
    }

    /**
     * showProgress must have run first. Otherwise the lateinit progressDialog throws when
     * accessed.
     */
    override fun dismissProgress() {
        progressDialog.dismiss()
    }

    /**
     * Each call builds and shows a new dialog that cannot be cancelled and shows indeterminate
     * progress, replacing the previous reference.
     */
    override fun showProgress() {
        progressDialog = MaterialDialog.Builder(this).title(R.string.app_name)
            .content(R.string.please_wait).cancelable(false).progress(true, 0).show()
    }

    /**
     * Any other result leaves this activity open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == uploadRequestCode) {
            uploadingFiles.clear()
            onNavigateNext()
        }
    }

    /**
     * The result is set through onNavigateNext before the default back handling runs.
     */
    override fun onBackPressed() {
        onNavigateNext()
        super.onBackPressed()
    }

    /**
     * Switches from the file list to the animation and message shown during the upload.
     */
    fun showUploadingState() {
        binding.animationView.visibility = View.VISIBLE
        binding.messageText.visibility = View.VISIBLE

        // Hide the list and its controls while uploading
        binding.recyclerList.visibility = View.GONE
        binding.actionButton.visibility = View.GONE
        binding.iconImage.visibility = View.GONE
        binding.titleText.visibility = View.GONE
    }
}
