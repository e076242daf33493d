/*
 * Shows one checklist activity passed in as a parcelable extra and lets the user complete it, undo
 * it, open its link, download its media or attach files to it. onCreate reads the extra and calls
 * setupByActivityType, which picks the visible section and fills it through bindActivityDetails.
 * It then builds three lists and wires the click listeners. Picked files are resolved to a path,
 * checked for type, size and duplicates, copied into the cache and added to filesNameList.
 * Submitting uploads each new file, each upload's onSuccess adds the server path to
 * finalimagepathList, and the update request goes out once pendingUploadIds is empty. Requests go
 * through ChecklistPresenter, whose callbacks on this ChecklistTypeView show progress or messages,
 * or finish the screen with a success result.
 */
package io.hrms.ixnodor.checklist.mychecklist.view

import android.Manifest
import android.app.DownloadManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.checklist2.ActivitiesList
import app.checklist2.DataPath

import app.ui.adapters.CategoryAdapter
import app.ui.adapters.FileAdapter

import bank.adapter.BankAccountAdapter
import app.checklist4.DalnevanModel

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import checklist2.ChecklistTypeView

import app.binding.CardListBinding2

import app.checklist.SelectedFileModel

import files.FileHelper

import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import io.hrms.ixnodor.checklist.view.CheckListLinkWebViewActivity

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.Locale
import java.util.UUID

import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate

import org.json.JSONObject

import checklist.ChecklistPresenter

import session.FormState

import app.approval2.UploadRequestBuilder

import app.text.AppUtils

/**
 * The activity is the ChecklistTypeView for its own ChecklistPresenter, so presenter results come
 * back through the overridden showProgress, hideProgress, showMessage, showEmptyState,
 * hideEmptyState and showChecklistTemplates below.
 */
class MyCheckListActivitiesDetailsActivity : AppCompatActivity(), ChecklistTypeView {
    private lateinit var binding: CardListBinding2

    /**
     * Built when the field is initialised, before onCreate runs, with this activity as its
     * context. Only uploadFile uses it.
     */
    private val fileUploader = UploadRequestBuilder(this, "File Upload")
    /**
     * Assigned only by showProgress, so hideProgress must not run before a showProgress call, or
     * the lateinit access throws.
     */
    private lateinit var materialDialog: MaterialDialog

    /**
     * Upload ids started by the submit button that have not yet reached onSuccess. When it drains
     * to empty, the update request is sent.
     */
    private lateinit var pendingUploadIds: HashSet<String>

    /**
     * Set only for activity type 5. It picks which button is shown and which request bodyText
     * sends.
     */
    private var uploadMode: Boolean = false

    /**
     * Rows shown by FileAdapter. It holds existing server files, marked not new, and picked cache
     * copies, marked new until their upload succeeds. The adapter holds this same instance, so it
     * is changed in place and followed by notifyDataSetChanged.
     */
    private lateinit var filesNameList: ArrayList<SelectedFileModel>
    /**
     * The files buildUploadRequest sends as datapath. It starts as the existing server files,
     * gains server paths from each upload's onSuccess and loses entries on delete.
     */
    private lateinit var finalimagepathList: ArrayList<SelectedFileModel>
    /**
     * Shared with dalnevanAdapter, so showChecklistTemplates refills this instance instead of
     * replacing it.
     */
    private lateinit var arrayListOfDalnevan: ArrayList<DalnevanModel>

    /**
     * Filled from the intent in onCreate. Almost every method reads it, and isDone decides both
     * the request direction and which buttons show.
     */
    private lateinit var activitysDetailsData: ActivitiesList

    /**
     * Set by the media list click just before startDownload, which reads it. It must be set before
     * any download starts, including one resumed from onRequestPermissionsResult.
     */
    private lateinit var dataPath: DataPath

    private lateinit var dalnevanAdapter: BankAccountAdapter

    private lateinit var presenter: ChecklistPresenter

    private lateinit var mediaAdapter: CategoryAdapter
    private lateinit var adapter: FileAdapter

    /**
     * Lets the upload submit send an update even when no new file is pending, so a deletion alone
     * can be saved.
     */
    private var hasDeletedFile: Boolean = false
    /**
     * Permission request codes and the picker's activity code. pickFileRequestCode and
     * pickFileActivityCode share the value 2 but arrive through different callbacks, so they do
     * not clash.
     */
    private var downloadRequestCode = 1
    private var pickFileRequestCode = 2
    private var pickFileActivityCode = 2

    /**
     * Source path of the file last handled in onActivityResult. It is overwritten for each picked
     * file.
     */
    private var filePath: String = ""
    /**
     * Maps each picked file's list path to the path it was picked from.
     */
    private val pickedSourcePaths = HashMap<String, String>()
    /**
     * Extension of the file last picked: the text after the last dot of its source path.
     */
    private var fileExtension: String = ""
    /**
     * Compared with the size rounded to two decimals. 26,214,400 bytes is 25.00 MB and passes.
     * 26,219,643 bytes is 25.005…, which rounds to 25.01 and is refused.
     */
    private var maxFileSizeMb: Int = 25

    private lateinit var uploadHelper: FileHelper

    private var pendingTitle: String = ""

    /**
     * Set by bindActivityDetails from the activity's data paths and opened by the link button.
     */
    private var linkUrl: String = ""

    /**
     * Read from the "effectivefrom" extra in onCreate. It is empty when the extra is absent.
     */
    private var effectiveFrom: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardListBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! needs the theme to provide an action bar. setupByActivityType also sets its
        // title.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        filesNameList = ArrayList()
        finalimagepathList = ArrayList()
        arrayListOfDalnevan = ArrayList()
        pendingUploadIds = HashSet()
        uploadHelper = FileHelper()
        val intent = getIntent()
        // From API 33 the typed overload is used, and older versions cast the untyped result.
        // Either way a missing or wrong extra gives null, and the !! below throws, so the caller
        // must always pass "activitysDetails".
        val parcelableExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("activitysDetails", ActivitiesList::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("activitysDetails") as? ActivitiesList
        }
        activitysDetailsData = parcelableExtra!!
        effectiveFrom = getIntent().getStringExtra("effectivefrom") ?: ""

        // Created before setupByActivityType, because activity type 6 calls
        // presenter.loadChecklist from inside it.
        presenter = ChecklistPresenter(this)

        // activityTypeId is text. A null value throws at the !!, and non-numeric text throws
        // NumberFormatException.
        val activityType = activitysDetailsData.activityTypeId!!.toInt()
        // The lists above must already exist, because this call reaches bindActivityDetails, which
        // appends the activity's existing files to filesNameList and finalimagepathList.
        setupByActivityType(activityType)

        //setup the items
        mediaAdapter = CategoryAdapter(this, activitysDetailsData.dataPath!!)
        // Each RecyclerView needs its own layout manager, so a new one is created for every list
        // rather than reusing the instance.
        var layoutManager = LinearLayoutManager(this)
        binding.secondSection.recyclerView.layoutManager = layoutManager
        binding.secondSection.recyclerView.adapter = mediaAdapter

        // Receives the list that bindActivityDetails has already filled, so existing files show on
        // first layout. isDone is passed to the adapter as well.
        adapter = FileAdapter(this, filesNameList, activitysDetailsData.isDone)
        layoutManager = LinearLayoutManager(this)
        binding.thirdSection.recyclerViewUpload.layoutManager = layoutManager
        binding.thirdSection.recyclerViewUpload.adapter = adapter

        dalnevanAdapter = BankAccountAdapter(this, arrayListOfDalnevan)

        layoutManager = LinearLayoutManager(this)
        binding.fourthSection.recyclerViewDalnevan.layoutManager = layoutManager
        binding.fourthSection.recyclerViewDalnevan.adapter = dalnevanAdapter

        // Runs last because the listeners attach to mediaAdapter and adapter, which must be built
        // first.
        setupListeners()
    }

    fun setupListeners(){
        mediaAdapter.setOnItemClickListener(object : CategoryAdapter.OnCategoryClickListener {
            override fun onCategoryClick(data: DataPath) {
                // Stored in a field because the download may run later from
                // onRequestPermissionsResult, which has no access to the tapped item.
                dataPath = data
                // When permission is missing, checkStoragePermissions requests it and returns
                // false. The download then resumes in onRequestPermissionsResult under
                // downloadRequestCode.
                if (checkStoragePermissions(downloadRequestCode)) {
                    startDownload()
                }
            }
        })

        adapter.setOnItemClickListener(object : FileAdapter.OnFileClickListener {
            override fun onFileClick(position: Int) {
                // The adapter position indexes filesNameList directly.
                showDeleteConfirmation(position)
            }
        })

        binding.primaryButton.setOnClickListener {
            // Shown only for open activities outside upload mode. buildUpdateRequest sends isdone
            // as the opposite of the current state, so this completes the activity.
            val requestParams = buildUpdateRequest()
            presenter.submitRequest(requestParams)
        }

        // bodyText is shown only when the activity is done, so a tap here sends the undo. In
        // upload mode the body also carries the file list.
        binding.bodyText.setOnClickListener {
            if (uploadMode){
                val requestParams = buildUploadRequest()
                presenter.updateRequest(requestParams)
            }
            else{
                val requestParams = buildUpdateRequest()
                presenter.submitRequest(requestParams)
            }
        }

        // This button is shown only in upload mode. The limit of 10 counts existing and newly
        // picked files together. Each new file is uploaded with its list index as upload id, and
        // the update request then follows from onSuccess. With nothing new to upload, an update is
        // sent only if a file was deleted or uploaded files are still unsent.
        binding.secondaryButton.setOnClickListener {
            if (filesNameList.isNotEmpty()) {
                if (filesNameList.size<=10) {
                    val index = filesNameList.size - 1
                    var fileCount = 0
                    if (index>=0) {
                        for (i in 0..index) {
                            Log.d("filepathlist", filesNameList.toString())
                            if (filesNameList[i].isNew) {
                                // The id is the row's index as text. New files at positions 1 and
                                // 3 get ids "1" and "3", and onSuccess removes those same ids from
                                // pendingUploadIds.
                                val uploadId: String = i.toString()
                                // The id is added before its upload starts, so the set cannot
                                // drain while later files in this loop have yet to be added.
                                pendingUploadIds.add(uploadId)
                                uploadFile(uploadId, filesNameList[i].filename)
                                fileCount++
                            }
                        }
                    }

                    // Zero means no row was new, so nothing was uploaded in this pass.
                    if (fileCount == 0) {
                        if (hasDeletedFile || finalimagepathList.any { it.isNew }) {
                            val requestParams = buildUploadRequest()
                            presenter.updateRequest(requestParams)
                        } else {
                            AppUtils.showSnackbar(
                                binding.container,
                                "Please upload the requested files",
                                Snackbar.LENGTH_SHORT,
                                ContextCompat.getColor(this, R.color.snack_bar_error)
                            )
                        }
                    }
                }else{
                    AppUtils.showSnackbar(
                        binding.container,
                        "Cannot upload more than 10 request files",
                        Snackbar.LENGTH_SHORT,
                        ContextCompat.getColor(this, R.color.snack_bar_error)
                    )
                }
            }else{
                AppUtils.showSnackbar(
                    binding.container,
                    "Please upload the requested files",
                    Snackbar.LENGTH_SHORT,
                    ContextCompat.getColor(this, R.color.snack_bar_error)
                )
            }
        }

        // Follows the same permission pattern as the download, resuming openFilePicker with
        // pickFileRequestCode.
        binding.thirdSection.buttonAddFile.setOnClickListener {
            if (checkStoragePermissions(pickFileRequestCode)) {
                openFilePicker()
            }
        }

        binding.firstSection.buttonOpenLink.setOnClickListener {
            // Opens linkUrl, set by bindActivityDetails, in the in-app web view.
            val intent = Intent(this, CheckListLinkWebViewActivity::class.java)
            intent.putExtra("link", linkUrl)
            startActivity(intent)
        }
    }

    /**
     * Checks the URI authority against the provider names resolveFilePath uses to choose how a
     * document URI becomes a path.
     */
    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * For this authority, the content branch of resolveFilePath returns the last path segment
     * instead of querying _data.
     */
    fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * Builds the body for presenter.submitRequest. isdone is the inverse of the current state: a
     * done activity sends false (undo) and an open one sends true. The three ids are stored as
     * text and parsed to int. A null id throws at !!, and non-numeric text throws
     * NumberFormatException. For ids "12", "40", "7" on an open activity the body is
     * {"isdone":true,"empchecklistid":12,"empchecklistactivityid":40,"checklistactivityid":7,"isshared":false}.
     */
    fun buildUpdateRequest(): JsonObject {
        val requestParams = JsonObject()
        if (activitysDetailsData.isDone)
            requestParams.addProperty("isdone", false)
        else
            requestParams.addProperty("isdone", true)

        val empchecklistid = activitysDetailsData.empchecklistId
        requestParams.addProperty("empchecklistid", Integer.parseInt(empchecklistid!!))

        val empchecklistactivityid = activitysDetailsData.empchecklistActivityId
        requestParams.addProperty(
            "empchecklistactivityid",
            Integer.parseInt(empchecklistactivityid!!)
        )

        val checklistactivityid = activitysDetailsData.checklistActivityId
        requestParams.addProperty(
            "checklistactivityid",
            Integer.parseInt(checklistactivityid!!)
        )

        requestParams.addProperty("isshared", false)

        Log.d("req-updateactivity", requestParams.toString())

        return requestParams
    }

    /**
     * Builds the same fields as buildUpdateRequest, then adds a datapath array with one object per
     * finalimagepathList entry, in list order, for presenter.updateRequest.
     */
    fun buildUploadRequest(): JsonObject {
        val requestParams = JsonObject()
        val jsonArray = JsonArray()
        if (activitysDetailsData.isDone)
            requestParams.addProperty("isdone", false)
        else
            requestParams.addProperty("isdone", true)

        val empchecklistid = activitysDetailsData.empchecklistId
        requestParams.addProperty("empchecklistid", Integer.parseInt(empchecklistid!!))

        val empchecklistactivityid = activitysDetailsData.empchecklistActivityId
        requestParams.addProperty(
            "empchecklistactivityid",
            Integer.parseInt(empchecklistactivityid!!)
        )

        val checklistactivityid = activitysDetailsData.checklistActivityId
        requestParams.addProperty(
            "checklistactivityid",
            Integer.parseInt(checklistactivityid!!)
        )

        requestParams.addProperty("isshared", false)
        Log.d("uploaddoclist", finalimagepathList.toString())

        val file = finalimagepathList
        val size = file.size
        val index1 = size - 1
        if (size> 0) {
            for (index in 0..index1) {
                var requestParams1 = JsonObject()
                // Entries already on the server keep their upload data id, so they are sent as
                // existing records. New entries carry "-1" as id and are sent without this field.
                // One existing file with id "7" plus one fresh upload gives two objects, and only
                // the first has empchecklistuploaddataid 7.
                if(!file[index].isNew){
                    requestParams1.addProperty("empchecklistuploaddataid",Integer.parseInt(file[index].empChecklistUploadDataId))
                }
                requestParams1.addProperty("datapath", file[index].filename)
                // Every entry gets the same datatypeid and isdatastored values, whatever the file
                // type.
                requestParams1.addProperty("datatypeid", 2)
                requestParams1.addProperty("isdatastored", true)
                requestParams1.addProperty("datafilename", file[index].originalName)
                jsonArray.add(requestParams1)
            }
        }
        // The array is added even when empty, so deleting every file sends an empty datapath list.
        requestParams.add("datapath", jsonArray)
        Log.d("req-uploadactivity", requestParams.toString())
        return requestParams
    }

    /**
     * Reads the _data column of the first row the query returns. It returns null when the query
     * gives no cursor or no rows. getColumnIndexOrThrow throws if the provider has no such column,
     * and the finally block closes the cursor on every path.
     */
    fun getDataColumn(
        context: Context, uri: Uri?, selection: String?,
        selectionArgs: Array<String>?,
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(
                uri!!, projection, selection, selectionArgs,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor
                    .getColumnIndexOrThrow(column)
                return cursor.getString(column_index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }


    /**
     * Delegates to resolveFilePath. Callers in onActivityResult wrap it in runCatching, so any
     * exception thrown inside becomes null.
     */
    fun getFilePathFromUri(context: Context, fileUri: Uri): String? {
        return resolveFilePath(context, fileUri)
    }


    /**
     * Turns a picked URI into a filesystem path. Document URIs are split by provider authority,
     * other content URIs are queried for _data and file URIs return their path. Anything unmatched
     * falls through to null.
     */
    fun resolveFilePath(context: Context, uri: Uri): String? {
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            when {
                // ExternalStorageProvider
                isExternalStorageDocument(uri) -> {
                    // A document id such as "primary:Documents/a.pdf" becomes the external storage
                    // directory plus "/Documents/a.pdf". Ids for other volumes leave the when and
                    // reach the final return null.
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory()
                            .toString() + "/" + split[1]
                    }
                }

                isDownloadsDocument(uri) -> {

                    // Queries only the display name. The !! throws if the provider gives no
                    // cursor, and the name is placed under the public Download directory, so
                    // "report.pdf" becomes <external storage>/Download/report.pdf.
                    val cursor = context.contentResolver
                        .query(uri, arrayOf(MediaStore.Images.ImageColumns.DISPLAY_NAME), null, null, null)!!
                    // The catch closes the cursor before rethrowing, because the normal path
                    // closes it separately below.
                    val path = try {
                        cursor.moveToNext()
                        val fileName = cursor.getString(0)
                        Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName
                    } catch (e: Throwable) {
                        cursor.close()
                        throw e
                    }
                    if (!TextUtils.isEmpty(path)) {
                        cursor.close()
                        return path
                    }
                    cursor.close()
                    val id = DocumentsContract.getDocumentId(uri)
                    // A "raw:" id is returned with the prefix removed, for example
                    // "raw:/storage/x.pdf" gives "/storage/x.pdf".
                    if (id.startsWith("raw:")) {
                        return id.replaceFirst("raw:".toRegex(), "")
                    }
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads"), java.lang.Long.valueOf(id)!!
                    )
                    return getDataColumn(context, contentUri, null, null)
                }
                isMediaDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // A document id like "image:42" selects the image table and queries _id 42. A
                    // type other than image, video or audio is looked up in the files table.
                    val type = split[0]
                    var contentUri: Uri? = null
                    when (type) {
                        "image" -> {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }

                        "video" -> {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }

                        "audio" -> {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }

                        else -> {
                            contentUri = MediaStore.Files.getContentUri("external")
                        }
                    }
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])
                    return getDataColumn(context, contentUri, selection, selectionArgs)
                }
            }
        } else if ("content".equals(uri.scheme!!, ignoreCase = true)) {
            return if (isGooglePhotosUri(uri)) uri.lastPathSegment else getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme!!, ignoreCase = true)) {
            return uri.path
        }
        // Reached for unmatched URIs and for document ids that none of the branches above resolve.
        // Callers then report the file as unreadable and skip it.
        return null
    }

    /**
     * Presenter callback for the type 6 load. It refills the shared list in place and redraws.
     */
    override fun showChecklistTemplates(list: ArrayList<DalnevanModel>) {
        arrayListOfDalnevan.clear()
        arrayListOfDalnevan.addAll(list)
        dalnevanAdapter.notifyDataSetChanged()
    }

    /**
     * Returns RESULT_OK with "isSuccess" true to the caller. overridePendingTransition is called
     * after finish so the exit uses the slide animation.
     */
    fun finishWithSuccess(){
        val intent = Intent()
        intent.putExtra("isSuccess",true)
        setResult(RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.translate_horizontal_wrap_content, R.anim.translate_horizontal_wrap_content_out)
    }

    /**
     * Lets the user pick any MIME type, more than one at a time. Several picks arrive in clipData
     * and a single pick in data, both in onActivityResult under pickFileActivityCode.
     */
    fun openFilePicker() {
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(intent, pickFileActivityCode)
    }

    /**
     * Fills the given title and description views, the header texts and both file lists from
     * activitysDetailsData. Both lists are appended to, so this expects to run once, on empty
     * lists. From API 24 the platform HTML parser is used, and below that HtmlCompat is used,
     * where a null message throws at !!.
     */
    fun bindActivityDetails(title: TextView, description: TextView) {
        title.setText(activitysDetailsData.title)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            description.setText(Html.fromHtml(activitysDetailsData.message, Html.FROM_HTML_MODE_COMPACT))
        } else {
            var string = activitysDetailsData.message
            description.setText(HtmlCompat.fromHtml(string!!, HtmlCompat.FROM_HTML_MODE_LEGACY))

        }

        binding.subtitleText.setText(activitysDetailsData.emoji)
        binding.titleText.setText(activitysDetailsData.status)

        var filelist = activitysDetailsData.dataPath
        if (filelist!=null) {
            if (filelist.isNotEmpty()) {

                val index = filelist.size - 1
                if (index >= 0) {
                    // Every data path entry must have a path, file name and upload data id, or the
                    // !! throws. Each entry goes into both lists as not new.
                    for (i in 0..index) {
                        filesNameList.add(
                            SelectedFileModel(
                                filelist[i].dataPath!!,
                                filelist[i].dataFileName!!,
                                filelist[i].empchecklistUploadDataId!!,
                                false
                            )
                        )
                        finalimagepathList.add(
                            SelectedFileModel(
                                filelist[i].dataPath!!,
                                filelist[i].dataFileName!!,
                                filelist[i].empchecklistUploadDataId!!,
                                false
                            )
                        )

                        // Each iteration overwrites the link text and linkUrl, so with several
                        // entries the last one is the link shown and opened.
                        binding.firstSection.textViewLinkPath.setText(filelist[i].dataPath)
                        linkUrl = filelist[i].dataPath!!
                    }
                }
            }
        }

        // Done activities show only bodyText, as the undo action. Open ones show the submit
        // button for their mode plus the add-file button.
        if (activitysDetailsData.isDone) {
            binding.primaryButton.visibility = View.GONE
            binding.secondaryButton.visibility = View.GONE
            binding.bodyText.visibility = View.VISIBLE
            binding.thirdSection.buttonAddFile.visibility = View.GONE
        } else {
            // uploadMode is already set by setupByActivityType when this runs, so type 5 shows the
            // upload submit button and the other types show the plain one.
            if (uploadMode) {
                binding.primaryButton.visibility = View.GONE
                binding.secondaryButton.visibility = View.VISIBLE
            } else {
                binding.primaryButton.visibility = View.VISIBLE
                binding.secondaryButton.visibility = View.GONE
            }
            binding.bodyText.visibility = View.GONE
            binding.thirdSection.buttonAddFile.visibility = View.VISIBLE
        }
    }

    /**
     * Maps type ids 1 to 6 to a title and a section. Types 1, 2 and 6 share the message view. Any
     * other value leaves the title and sections unchanged and never calls bindActivityDetails.
     */
    fun setupByActivityType(activitiesType: Int) {
        when (activitiesType) {
            1 -> {
                supportActionBar!!.setTitle("Message")
                showMessageView()
            }
            2 -> {
                supportActionBar!!.setTitle("Task")
                showMessageView()
            }

            3 -> {
                supportActionBar!!.setTitle("Media File")
                showMediaView()
            }
            4 -> {
                supportActionBar!!.setTitle("Link")
                showLinkView()
            }
            5 -> {
                supportActionBar!!.setTitle("Upload")
                // Must be set before showUploadView, because bindActivityDetails reads it to
                // choose the button.
                uploadMode = true
                showUploadView()
            }

            6 -> {
                supportActionBar!!.setTitle("Dependancy Task")
                showMessageView()
                val checklistactivityid = activitysDetailsData.empchecklistActivityId
                // Loads the dependency list by empchecklistActivityId, and the results arrive in
                // showChecklistTemplates.
                presenter.loadChecklist(false, Integer.parseInt(checklistactivityid!!))

                binding.fourthSection.recyclerViewDalnevan.visibility = View.VISIBLE
                binding.fourthSection.dalnevanLabel.visibility = View.VISIBLE
                // These run after showMessageView has set the button visibility, so a type 6
                // activity shows no submit or undo action here.
                binding.primaryButton.visibility = View.GONE
                binding.secondaryButton.visibility = View.GONE
                binding.bodyText.visibility = View.GONE

            }
        }

    }

    /**
     * On "Yes", removes the tapped row, then the first finalimagepathList entry with the same
     * upload data id, and marks the list as changed. Picked and uploaded entries all carry "-1",
     * so for them the match is the first "-1" entry in finalimagepathList. "No" only closes the
     * dialog.
     */
    fun showDeleteConfirmation(position: Int){
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to delete?")
        builder.setPositiveButton("Yes") { dialog, which ->
            val filePath = filesNameList[position].empChecklistUploadDataId

            filesNameList.removeAt(position)
            //Remove earlier uploaded added file
            val index = finalimagepathList.size - 1
            if (index >= 0) {
                for (i in 0..index) {
                    if (finalimagepathList[i].empChecklistUploadDataId == filePath) {
                        finalimagepathList.removeAt(i)
                        // Stops after one removal. Removing shifts later indices while the loop
                        // bound stays fixed.
                        break
                    }
                }
            }

            // Lets the upload submit send an update with no new uploads.
            hasDeletedFile = true

            adapter.notifyDataSetChanged()
        }
        builder.setNegativeButton("No") { dialog, which ->

        }

        val dialog = builder.create()
        // The colours are applied in the show listener because AlertDialog buttons are available
        // only once the dialog is shown.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.font_primary))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.font_primary))
        }
        dialog.show()
    }

    /**
     * Each of the four show methods hides the other three sections, shows its own and binds the
     * activity into that section's header and description views.
     */
    fun showLinkView() {
        binding.fourthSection.layoutMessage.visibility = View.GONE
        binding.firstSection.layoutLink.visibility = View.VISIBLE
        binding.secondSection.templateLayout.visibility = View.GONE
        binding.thirdSection.layoutUpload.visibility = View.GONE

        bindActivityDetails(
            binding.firstSection.textViewLinkHeader,
            binding.firstSection.textViewLinkDescription
        )
    }

    fun showMediaView() {
        binding.fourthSection.layoutMessage.visibility = View.GONE
        binding.firstSection.layoutLink.visibility = View.GONE
        binding.secondSection.templateLayout.visibility = View.VISIBLE
        binding.thirdSection.layoutUpload.visibility = View.GONE

        bindActivityDetails(
            binding.secondSection.text2,
            binding.secondSection.templateText
        )
    }

    fun showMessageView() {
        binding.fourthSection.layoutMessage.visibility = View.VISIBLE
        binding.firstSection.layoutLink.visibility = View.GONE
        binding.secondSection.templateLayout.visibility = View.GONE
        binding.thirdSection.layoutUpload.visibility = View.GONE

        bindActivityDetails(
            binding.fourthSection.textViewMessageHeader,
            binding.fourthSection.textViewMessageDescription
        )
    }

    /**
     * Dismisses only the dialog most recently stored by showProgress.
     */
    override fun hideProgress() {
        materialDialog.dismiss()
    }

    fun showUploadView() {
        binding.fourthSection.layoutMessage.visibility = View.GONE
        binding.firstSection.layoutLink.visibility = View.GONE
        binding.secondSection.templateLayout.visibility = View.GONE
        binding.thirdSection.layoutUpload.visibility = View.VISIBLE

        bindActivityDetails(
            binding.thirdSection.textViewUploadHeader,
            binding.thirdSection.textViewUploadDescription
        )
    }

    /**
     * Shows a modal, non-cancelable, indeterminate progress dialog. Each call replaces the stored
     * dialog, so hideProgress dismisses only the newest one.
     */
    override fun showProgress() {
        val builder = MaterialDialog.Builder(this)
        materialDialog = builder.title(R.string.please_wait)
            .content(R.string.loading)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    /**
     * Downloads AppConfig.authKey followed by the entry's dataPath through the system
     * DownloadManager, saving it in public Downloads under the same relative name. A notification
     * shows while running and after completion.
     */
    fun startDownload() {
        val splitUrl = AppConfig.authKey

        var url = splitUrl + dataPath.dataPath
        Log.d("url", Uri.parse(url).toString())
        val request = DownloadManager.Request(Uri.parse(url))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setTitle(dataPath.dataPath)
        request.setDescription("The file is downloading...")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            dataPath.dataPath
        )
        // The MIME type comes from the text between the first and second dots: "report.pdf" gives
        // "pdf", and "a.tar.gz" gives "tar". A path with no dot makes substring throw.
        val fileName = dataPath.dataPath!!.substring(dataPath.dataPath!!.indexOf("."))
        val ext = fileName.split(".")[1]
        request.setMimeType(AppUtils.getMimeType(ext))
        val manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(request)
    }

    /**
     * Uploads one file to apiKey + driveUploadPath followed by FormState.code and
     * FormState.employeeName as integers, each ending in "/". Both must be numeric text, or toInt
     * throws. The given uploadId comes back in UploadInfo and links the response to
     * pendingUploadIds.
     */
    fun uploadFile(uploadId: String, filePath: String) {
        val uploadRequest = fileUploader.createUploadRequest(
            AppConfig.apiKey + AppConfig.driveUploadPath +
                    FormState.code.toInt() + "/" + FormState.employeeName.toInt() + "/",
            filePath,
            null,
            uploadId
        )
        // When no request is built, nothing is subscribed, and the id stays in pendingUploadIds.
        if (uploadRequest != null) {
            // Subscribing with this activity as context and lifecycle owner ties the callbacks to
            // the activity's lifecycle.
            uploadRequest.subscribe(this, this, object : RequestObserverDelegate {
                override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
                    AppUtils.showToast(
                        this@MyCheckListActivitiesDetailsActivity,
                        "Completed",
                        Toast.LENGTH_SHORT
                    )
                }

                override fun onCompletedWhileNotObserving() {
                    Log.e("LIFECYCLE", "Completed while not observing")
                }

                override fun onError(
                    context: Context,
                    uploadInfo: UploadInfo,
                    exception: Throwable
                ) {
                    AppUtils.showToast(
                        this@MyCheckListActivitiesDetailsActivity,
                        exception.message.toString(),
                        Toast.LENGTH_SHORT
                    )
                }

                // A toast is shown for every progress report.
                override fun onProgress(context: Context, uploadInfo: UploadInfo) {
                    AppUtils.showToast(
                        this@MyCheckListActivitiesDetailsActivity,
                        "Progress " + uploadInfo.progressPercent,
                        Toast.LENGTH_SHORT
                    )
                }

                override fun onSuccess(
                    context: Context,
                    uploadInfo: UploadInfo,
                    serverResponse: ServerResponse,
                ) {
                    try {
                        // The response body is decoded as UTF-8 JSON. Each object in its "result"
                        // array adds its imagepath and originalname to finalimagepathList as a new
                        // entry with id "-1", so buildUploadRequest sends it without an upload
                        // data id.
                        val result = String(
                            serverResponse.body,
                            Charset.forName("UTF-8")
                        )
                        val obj = JSONObject(result)
                        val json_array = obj.getJSONArray("result")
                        if (json_array.length() > 0) {
                            val index = json_array.length() - 1

                            for (i in 0..index) {
                                val response = json_array.getJSONObject(i)

                                finalimagepathList.add(
                                    SelectedFileModel(
                                        response.getString("imagepath"),
                                        response.getString("originalname"),
                                        "-1",
                                        true
                                    )
                                )
                            }
                        } else {
                            AppUtils.showToast(context, "no data", Toast.LENGTH_SHORT)
                        }

                        // Ids are the filesNameList indices given at submit time. The update
                        // request goes out only once every started upload has succeeded. If
                        // parsing this response throws, the id stays in the set and this upload
                        // sends no update.
                        // The uploaded entry is no longer new, so a later submit skips it; its
                        // row keeps showing the file's name, as FileAdapter shows a new entry.
                        val pos = filesNameList.indexOfFirst { it.filename == filePath }
                        if (pos >= 0) {
                            val picked = filesNameList[pos]
                            // Only the text after the last "/" of the name is kept, so
                            // "dir/abc.pdf" becomes "abc.pdf". The path is unchanged, which lets
                            // indexOfFirst still match this row.
                            filesNameList[pos] = SelectedFileModel(picked.filename, picked.originalName.substringAfterLast("/"), picked.empChecklistUploadDataId, false)
                        }
                        pendingUploadIds.remove(uploadInfo.uploadId)
                        if (pendingUploadIds.size==0){
                            val requestParams = buildUploadRequest()
                            presenter.updateRequest(requestParams)
                        }
                    } catch (exp: Exception) {
                        Log.d("profile_pic", exp.message ?: "")
                    }
                }
            })
        }
    }

    /**
     * Presenter messages appear as error-coloured snackbars.
     */
    override fun showMessage(message: String) {
        AppUtils.showSnackbar(
            binding.container,
            message,
            Snackbar.LENGTH_SHORT,
            ContextCompat.getColor(this, R.color.snack_bar_error)
        )
    }

    /**
     * The toolbar's up arrow behaves like back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Presenter callback: shows "success" and returns RESULT_OK to the caller.
     */
    override fun showEmptyState() {
        AppUtils.showToast(this, "success", Toast.LENGTH_LONG)
        finishWithSuccess()
    }

    /**
     * Only successful picker results are handled. A cancelled picker and any other request code
     * leave the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == pickFileActivityCode) {
                // With RESULT_OK, data is expected to be non-null, or the !! throws.
                if (data!!.getClipData() != null) {
                    val selectedFileCount: Int = data.getClipData()!!.getItemCount()

                    for (i in 0 until selectedFileCount) {
                        val fileUri: Uri = data.getClipData()!!.getItemAt(i).getUri()
                        // URIs whose text contains this package prefix are refused before any path
                        // resolution.
                        if (fileUri.toString().contains("com.google.android.apps")) {
                            AppUtils.showToast(
                                this,
                                "Google drive/photos are not supported",
                                Toast.LENGTH_LONG
                            )
                        } else {
                            // getFilePathFromUri returns null for URIs it cannot map; such files
                            // are reported and skipped.
                            val filepath = runCatching { getFilePathFromUri(this, fileUri) }.getOrNull()
                            if (filepath == null) {
                                AppUtils.showToast(this, "Unable to read the selected file", Toast.LENGTH_LONG)
                                continue
                            }
                            filePath = filepath
                            var file: File = File(filePath)
                            // size in MB, rounded to two decimals
                            val value: String = String.format(Locale.US, "%.2f", file.length() / 1048576.0)
                            // The extension is the text after the last dot of the source path:
                            // "/sdcard/Download/a.b.pdf" gives ".pdf" and then "pdf". A path
                            // without a dot makes substring throw.
                            var fileName: String = filePath.substring(filePath.lastIndexOf("."))
                            fileExtension = fileName.split(".")[1]
                            val documentTypeCode = AppUtils.getDocumentTypeCode(fileExtension)

                            if (documentTypeCode == -1) {
                                AppUtils.showToast(this, "File type not supported", Toast.LENGTH_LONG)
                                continue
                            }

                            // Compares the two-decimal MB string as a number against
                            // maxFileSizeMb.
                            if (value.toDouble() <= maxFileSizeMb) {
                                val index = filesNameList.size - 1
                                // check if a file with the same path is already in the list
                                var fileExists = false
                                // With an empty list, index is -1, the range is empty and no
                                // duplicate is found.
                                loop@ for (i in 0..index) {
                                    // Duplicates are judged by source path. pickedSourcePaths maps
                                    // each cache entry's list path back to where it was picked, so
                                    // choosing the same file twice is refused. Existing server
                                    // files have no mapping and never match.
                                    if (pickedSourcePaths[filesNameList[i].filename] == filePath) {
                                        fileExists = true
                                        AppUtils.showToast(
                                            this,
                                            "File must be unique",
                                            Toast.LENGTH_LONG
                                        )
                                        break@loop
                                    }
                                }

                                if (!fileExists) {
                                    // A random name keeps two picks that share a file name apart
                                    // in the cache. The map key is built the same way as the list
                                    // path in copyFileToCache, so the lookup above finds it.
                                    val tempFileName = UUID.randomUUID().toString()
                                    copyFileToCache(fileUri, "$tempFileName.$fileExtension")
                                    pickedSourcePaths[AppConfig.storagePath + "$tempFileName.$fileExtension"] = filePath
                                }
                            } else {
                                AppUtils.showToast(
                                    this,
                                    "File size must be less than " + maxFileSizeMb + " MB",
                                    Toast.LENGTH_LONG
                                )
                            }
                        }
                    }
                } else if (data.getData() != null) {
                    // Same checks as the multi-pick branch, except that an unreadable file returns
                    // at once.
                    val fileUri: Uri = data.getData()!!

                    if (fileUri.toString().contains("com.google.android.apps")) {
                        AppUtils.showToast(
                            this,
                            "Google drive/photos are not supported",
                            Toast.LENGTH_LONG
                        )
                    } else {
                        val filepath = runCatching { getFilePathFromUri(this, fileUri) }.getOrNull()
                        if (filepath == null) {
                            AppUtils.showToast(this, "Unable to read the selected file", Toast.LENGTH_LONG)
                            // Returning here skips notifyDataSetChanged, which is harmless because
                            // nothing was added.
                            return
                        }
                        filePath = filepath
                        var file: File = File(filePath)
                        // size in MB, rounded to two decimals
                        val value: String = String.format(Locale.US, "%.2f", file.length() / 1048576.0)
                        var fileName: String = filePath.substring(filePath.lastIndexOf("."))
                        fileExtension = fileName.split(".")[1]
                        val documentTypeCode = AppUtils.getDocumentTypeCode(fileExtension)

                        if (documentTypeCode == -1) {
                            AppUtils.showToast(this, "File type not supported", Toast.LENGTH_LONG)
                        } else if (value.toDouble() <= maxFileSizeMb) {
                            val index = filesNameList.size - 1
                            // check if a file with the same path is already in the list
                            var fileExists = false
                            loop@ for (i in 0..index) {
                                if (pickedSourcePaths[filesNameList[i].filename] == filePath) {
                                    fileExists = true
                                    AppUtils.showToast(
                                        this,
                                        "File must be unique",
                                        Toast.LENGTH_LONG
                                    )
                                    break@loop
                                }
                            }

                            if (!fileExists) {
                                val tempFileName = UUID.randomUUID().toString()
                                copyFileToCache(fileUri, "$tempFileName.$fileExtension")
                                pickedSourcePaths[AppConfig.storagePath + "$tempFileName.$fileExtension"] = filePath
                            }
                        } else {
                            AppUtils.showToast(
                                this,
                                "File size must be less than " + maxFileSizeMb + " MB",
                                Toast.LENGTH_LONG
                            )
                        }
                    }
                }

                // Redraws once after every picked file has been handled.
                adapter.notifyDataSetChanged()
            }
        }
    }

    //copy the picked file to the cache directory and add it to the file list
    private fun copyFileToCache(fileUri: Uri, fileName: String) {
        val contentResolver = contentResolver
        val fileDescriptor = contentResolver.openFileDescriptor(fileUri, "r", null)
        if (fileDescriptor != null) {
            val fileStream = FileInputStream(fileDescriptor.fileDescriptor)
            val outputFile = File(cacheDir, fileName)
            val outputStream = FileOutputStream(outputFile)
            // The nested use blocks close the output stream, the input stream and the descriptor,
            // in that order, even when the copy throws.
            fileDescriptor.use { fileStream.use { outputStream.use { AppUtils.copyStream(fileStream, outputStream) } } }
            // The list entry uses AppConfig.storagePath plus the cache file name as both path
            // and display name, marked new with id "-1". If the descriptor is null, nothing is
            // added.
            val filePath : String = AppConfig.storagePath + fileName

            filesNameList.add(
                SelectedFileModel(
                    filePath,
                    filePath,
                    "-1",
                    true
                )
            )

        }
    }

    /**
     * Resumes whichever action asked for permission, judged only by the first result. A denial
     * does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == downloadRequestCode) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload()
            }
        } else if (requestCode == pickFileRequestCode) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFilePicker()
            }
        }
    }

    /**
     * Presenter callback. isDone still holds the state from before the request, so true means an
     * undo was sent. It picks the toast and then finishes with a success result.
     */
    override fun hideEmptyState() {
        if (activitysDetailsData.isDone){
            AppUtils.showToast(this, "Undo Successfully", Toast.LENGTH_LONG)
        }else{
            AppUtils.showToast(this, "Upload Successfully", Toast.LENGTH_LONG)
        }

        finishWithSuccess()
    }

    /**
     * Asks for both storage permissions only when both are missing. If either is granted, it
     * returns true and the caller continues. After a request it returns false, and the action
     * resumes in onRequestPermissionsResult under the same request code.
     */
    fun checkStoragePermissions(requestCode: Int): Boolean {
        if (((ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED))
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), requestCode
            )
            return false
        }
        return true
    }
}
