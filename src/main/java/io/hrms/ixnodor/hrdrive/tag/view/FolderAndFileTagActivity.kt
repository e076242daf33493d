/*
 * Screen that either uploads picked files to a drive folder with tags, or edits the tags of an
 * existing folder or file, depending on the isUploadDoc extra read in onCreate. In upload mode the
 * Upload button sends the file names to the presenter for a uniqueness check; showDetailList then
 * starts one background upload per unique file, each server reply is parsed into uploadedDocList,
 * and when pendingUploadCount reaches zero the collected documents and the current tags go to the
 * presenter as one JSON array. In edit mode onCreate asks the presenter for tags; showRecords
 * fills the autocomplete suggestions, showFilteredRecords draws the existing tags, and Save sends
 * the tag list. Tag chips built by createTagView are tracked in tagViewList, which every request
 * builder reads, and onSaveSuccess ends the screen with RESULT_OK and an isUploadSuccess flag.
 */
package io.hrms.ixnodor.hrdrive.tag.view

import com.google.android.material.snackbar.Snackbar
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.approval2.UploadRequestBuilder
import databinding.FolderAndFileTagBinding
import app.explorer.tag.ExplorerTagModel
import app.expense.lookup.LookupPresenter
import app.text.AppUtils
import bank.view.list.BankRecordView
import model.BankDetailDto
import model.IconEntry
import model.UploadedDocument
import document.CheckUniqueDocumentNameRequest
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hrdrive.view.ShowSelectedFileActivity
import io.hrms.ixnodor.hrdrive.view.UploadedFilesActivity
import files.FileHelper
import com.afollestad.materialdialogs.MaterialDialog
import net.gotev.uploadservice.UploadRequest
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import session.FormState
import java.nio.charset.Charset
import java.util.UUID

@Suppress("DEPRECATION")
class FolderAndFileTagActivity: AppCompatActivity(), BankRecordView {
    private lateinit var uploadDialog: MaterialDialog
    private lateinit var presenter: LookupPresenter
    private lateinit var tagList: ArrayList<ExplorerTagModel>
    private lateinit var allTagList: ArrayList<ExplorerTagModel>
    private lateinit var allTagNames: ArrayList<String>
    /**
     * Text views of the tag chips now on screen, in display order; their texts are the tags sent
     * in every request, and the list size enforces the five-tag limit.
     */
    private lateinit var tagViewList: ArrayList<TextView>
    /**
     * Full paths of the files to upload; the file name is taken as the text after the last slash.
     */
    private lateinit var filePathsList: ArrayList<String>
    private lateinit var uniqueNameList: ArrayList<BankDetailDto>
    /**
     * Documents parsed from successful upload replies; collected across all uploads and submitted
     * together once pendingUploadCount reaches zero.
     */
    private lateinit var uploadedDocList: ArrayList<UploadedDocument>
    /**
     * One entry per checked file name, flagged true when it is being uploaded and false when its
     * name was not unique.
     */
    private lateinit var uploadingFiles: ArrayList<IconEntry>
    private lateinit var utils: FileHelper
    private var isUploadDoc = false
    private var isReplace = false
    private var replaceDocumentShared = false
    private var uploadSuccess = false
    private lateinit var binding: FolderAndFileTagBinding
    private val fileUploader = UploadRequestBuilder(this, "File Upload")
    /**
     * -1 means no folder, which is sent as a null folder id in the upload requests.
     */
    private var explorerId: Int = -1
    private var explorerTypeId: Int = -1
    private var searchText: String = ""
    /**
     * Stays -1 until showDetailList sets it to the number of files being uploaded. onSuccess and
     * onError count it down, and the document list is submitted when it reaches exactly zero.
     */
    private var pendingUploadCount = -1
    private var replaceDocumentId = -1
    /**
     * Request code for ShowSelectedFileActivity; its result is handled in onActivityResult.
     */
    private var filePickerRequestCode = 2
    private var uploadedFilesRequestCode = 3

    /**
     * Starts the upload flow by asking for a uniqueness check of every file name, then hides the
     * tag and file controls behind a progress indicator while the check and uploads run.
     */
    private fun onUploadClicked(view: View) {
        presenter.loadUniqueNames(buildUploadItems())
        supportActionBar!!.title = "Uploading"
        showUploadingState()
    }

    private fun onAddTagClicked(view: View) {
        // Chips loaded by showFilteredRecords also count, because createTagView adds every chip to
        // tagViewList.
        if (tagViewList.size == 5) {
            AppUtils.showToast(this, "You can't add more than 5 tags", Toast.LENGTH_LONG)
            return
        }

        val inputText = binding.tagInput.text
        if (inputText.isBlank()) {
            AppUtils.showToast(this, "add tag name", Toast.LENGTH_LONG)
            return
        }

        // The comparison ignores case, so with a chip "Work" already present, typing "work" is
        // rejected.
        var isDuplicate = false
        for (i in 0 until tagViewList.size) {
            val newList = tagViewList[i].text.toString().lowercase()
            val tag = binding.tagInput.text.toString().lowercase()
            if (newList == tag) {
                isDuplicate = true
                AppUtils.showToast(this, "Duplicate tag is not allowed", Toast.LENGTH_LONG)
                break
            }
        }

        if (!isDuplicate) {
            binding.tagsLayout.addView(createTagView(binding.tagInput.text.toString()))
            binding.tagInput.setText("")
        }
    }

    /**
     * Sends the current chip texts with this folder's ids; there is no limit check here beyond the
     * one enforced when adding.
     */
    private fun onSaveTagsClicked(view: View) {
        val request = buildInsertTagRequest()
        presenter.checkExecuted(request)
    }

    /**
     * Passes the current files and replace settings to the selected-files screen; the edited list
     * comes back through onActivityResult under filePickerRequestCode.
     */
    private fun onShowSelectedFilesClicked(view: View) {
        val intent = Intent(this, ShowSelectedFileActivity::class.java)
        intent.putExtra("filepathlist", filePathsList)
        intent.putExtra("explorerid", explorerId)
        intent.putExtra("isReplace", isReplace)
        intent.putExtra("replaceDocumentisShared", replaceDocumentShared)
        intent.putExtra("replaceDocumentid", replaceDocumentId)
        startActivityForResult(intent, filePickerRequestCode)
    }

    /**
     * Removing the text view from tagViewList keeps the tag out of later requests and frees a slot
     * under the five-tag limit.
     */
    private fun onTagRemoveClicked(tagLayout: LinearLayout, tagTextView: TextView, view: View) {
        binding.tagsLayout.removeView(tagLayout)
        tagViewList.remove(tagTextView)
    }

    /**
     * Builds one uniqueness-check item per file path; for example "/storage/docs/report.pdf" gives
     * the name "report.pdf", and with explorerId -1 the folder id is null.
     */
    fun buildUploadItems(): ArrayList<CheckUniqueDocumentNameRequest> {
        val items = ArrayList<CheckUniqueDocumentNameRequest>()
        filePathsList.forEach { path ->
            val fileName: String = path.substring(path.lastIndexOf("/") + 1)
            items.add(CheckUniqueDocumentNameRequest(
                    folderId = if (explorerId != -1) explorerId else null,
                    documentId = null,
                    employeeId = FormState.employeeName.toInt(),
                    documentName = fileName
            ))
        }
        return items
    }

    fun setupClickListeners() {
        binding.uploadButton.setOnClickListener { onUploadClicked(it) }
        binding.addTagButton.setOnClickListener { onAddTagClicked(it) }
        binding.saveTagsButton.setOnClickListener { onSaveTagsClicked(it) }
        binding.showSelectedFilesButton.setOnClickListener { onShowSelectedFilesClicked(it) }
    }

    /**
     * Leaves only the progress indicator and message visible; nothing in this class shows the
     * hidden controls again, and the screen is expected to finish via onSaveSuccess.
     */
    fun showUploadingState() {
        binding.uploadingProgress.visibility = View.VISIBLE
        binding.uploadingMessage.visibility = View.VISIBLE
        binding.fileActionsLayout.visibility = View.GONE
        binding.tagsTitle.visibility = View.GONE
        binding.tagsLayout.visibility = View.GONE
        binding.showSelectedFilesButton.visibility = View.GONE
        binding.saveTagsButton.visibility = View.GONE
        binding.uploadButton.visibility = View.GONE
    }

    /**
     * Uploads one file to base URL + drive path + "<code>/<employee>/", for example ".../42/7/"
     * when FormState.code is "42" and employeeName is "7"; both values must parse as integers or
     * toInt throws.
     */
    fun uploadFile(uploadId: String, filePath: String) {
        val baseUrl = AppConfig.apiKey
        val drivePath = AppConfig.driveUploadPath
        val fullPath = "$baseUrl$drivePath${FormState.code.toInt()}/${FormState.employeeName.toInt()}/"

        val request = fileUploader.createUploadRequest(
                fullPath,
                filePath,
                paramName = null,
                uploadID = uploadId
        )

        // The safe call means a null request from the builder starts nothing and is never counted
        // down, so pendingUploadCount would not reach zero for that file.
        request?.subscribe(this, this, object : RequestObserverDelegate {
            override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
                AppUtils.showToast(this@FolderAndFileTagActivity, "Completed", Toast.LENGTH_SHORT)
            }

            override fun onCompletedWhileNotObserving() {
                Log.e("LIFECYCLE", "Completed while not observing")
            }

            // A failed upload still counts as finished; if it is the last one, whatever documents
            // did succeed are submitted, and if none did, nothing is sent.
            override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
                AppUtils.showToast(this@FolderAndFileTagActivity, exception.message.toString(), Toast.LENGTH_SHORT)
                pendingUploadCount--
                if (pendingUploadCount == 0 && uploadedDocList.isNotEmpty()) {
                    presenter.removeItem(buildUploadRequest(ArrayList(uploadedDocList)))
                }
            }

            override fun onProgress(context: Context, uploadInfo: UploadInfo) {
                AppUtils.showToast(this@FolderAndFileTagActivity, "Progress " + uploadInfo.progressPercent, Toast.LENGTH_SHORT)
            }

            // Decodes the reply body as UTF-8 JSON and turns each entry of its "result" array into
            // an UploadedDocument, with the byte size converted through AppUtils.bytesToKb.
            override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
                try {
                    val jsonStr = String(serverResponse.body, Charset.forName("UTF-8"))
                    val jsonObj: JSONObject = JSONObject(jsonStr)
                    val jsonArray: JSONArray = jsonObj.getJSONArray("result")
                    val totalLength = jsonArray.length()

                    if (totalLength > 0) {
                        var length = jsonArray.length()
                        for (i in 0 until length) {
                            val jsonCategory = jsonArray.getJSONObject(i)
                            val name = jsonCategory.getString("originalname")
                            val size = jsonCategory.getInt("size")
                            val finalSize = AppUtils.bytesToKb(size.toDouble())
                            val format = jsonCategory.getString("extension")
                            val path = jsonCategory.getString("imagepath")
                            val uuid = jsonCategory.getString("uuid")
                            val uploadedDoc = UploadedDocument(name, finalSize, format, path, uuid)
                            uploadedDocList.add(uploadedDoc)
                        }
                    } else {
                        AppUtils.showToast(context, "no data", Toast.LENGTH_SHORT)
                    }

                    val list = ArrayList<UploadedDocument>()
                    pendingUploadCount--

                    // Submit the document list once the last pending upload has finished
                    if (pendingUploadCount == 0) {
                        for (item in uploadedDocList) {
                            list.add(item)
                        }
                        if (list.isNotEmpty()) {
                            val request = buildUploadRequest(list)
                            presenter.removeItem(request)
                        }
                    }
                } catch (e: Exception) {
                    Log.d("profile_pic", "" + e.message)
                }
            }
        })
    }

    /**
     * Marks the upload as successful so a later onSaveSuccess reports it; the intent built here is
     * not started.
     */
    override fun showEmpty() {
        AppUtils.showToast(this, "Upload successful", Toast.LENGTH_LONG)
        uploadSuccess = true
        val intent = Intent(this, UploadedFilesActivity::class.java)
        intent.putExtra("list", uploadingFiles)
    }

    override fun showProgress() {
        uploadDialog.dismiss()
    }

    /**
     * Shows a modal, non-cancelable indeterminate dialog and keeps it in uploadDialog, which
     * showProgress dismisses; showProgress must not run before this has assigned the field.
     */
    override fun hideProgress() {
        uploadDialog = MaterialDialog.Builder(this)
                .title(R.string.app_loading)
                .content(R.string.app_loading_message)
                .cancelable(false)
                .progress(true, 0)
                .show()
    }

    override fun showMessage(message: String) {
        AppUtils.showSnackbar(binding?.tagContainer!!, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.colorRed))
    }

    /**
     * Replaces allTagList with the received tags and appends their names to allTagNames, which
     * backs the autocomplete suggestions for the tag input.
     */
    override fun showRecords(alltagList: ArrayList<ExplorerTagModel>) {
        this.allTagList.clear()
        this.allTagList.addAll(alltagList)

        for (item in allTagList) {
            allTagNames.add(item.tag)
        }

        val adapter: ArrayAdapter<String> = ArrayAdapter(this, R.layout.my_dropdown_item, allTagNames)
        // A threshold of 1 makes suggestions appear after the first typed character.
        binding?.tagInput!!.threshold = 1
        binding?.tagInput!!.setAdapter(adapter)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Sets the success flag before finishing so the caller receives isUploadSuccess true.
     */
    override fun onDeleteSuccess() {
        AppUtils.showToast(this, "Successfully Updated", Toast.LENGTH_LONG)
        uploadSuccess = true
        onSaveSuccess()
    }

    /**
     * Finishes the screen and returns RESULT_OK with the current uploadSuccess value, whatever
     * path led here.
     */
    override fun onSaveSuccess() {
        val intent = Intent()
        intent.putExtra("isUploadSuccess", uploadSuccess)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Draws one chip per received tag; each goes through createTagView, so these tags count toward
     * the limit and are sent on save.
     */
    override fun showFilteredRecords(tagList: ArrayList<ExplorerTagModel>) {
        this.tagList.clear()
        this.tagList.addAll(tagList)
        for (tag in tagList) {
            binding?.tagsLayout!!.addView(createTagView(tag.tag))
        }
    }

    /**
     * Only RESULT_OK results are handled; a cancelled child screen leaves the current file list
     * and state unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                filePickerRequestCode -> {
                    // The returned list replaces the current one, so files removed on the
                    // selected-files screen drop out of the next upload.
                    filePathsList.clear()

                    data!!.getStringArrayListExtra("filepathlist")?.let {
                        filePathsList.addAll(it)
                    }

                    Log.d("gdf", filePathsList.size.toString())

                    uploadSuccess = data.getBooleanExtra("isUploadSuccess", false)
                    val isSingleFileFailed: Boolean = data.getBooleanExtra("isSingleFileFailed", false)

                    Log.d("isUploadSuccess", uploadSuccess.toString())

                    // Any one of these three conditions finishes the screen: success reported by
                    // the child, no files left, or a single-file failure.
                    if (uploadSuccess) {
                        onSaveSuccess()
                    }

                    if (filePathsList.isEmpty()) {
                        onSaveSuccess()
                    }

                    if (isSingleFileFailed) {
                        onSaveSuccess()
                    }
                }

                uploadedFilesRequestCode -> {
                    uploadingFiles.clear()
                    onSaveSuccess()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FolderAndFileTagBinding.inflate(layoutInflater)
        val view = binding.root

        setContentView(view)

        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_white)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Each extra falls back to the field's initial value when absent, so a missing explorerid
        // stays -1.
        explorerId = intent.getIntExtra("explorerid", explorerId)
        explorerTypeId = intent.getIntExtra("explorertypeid", explorerTypeId)
        isUploadDoc = intent.getBooleanExtra("isUploadDoc", isUploadDoc)
        isReplace = intent.getBooleanExtra("isReplace", isReplace)

        if (isReplace) {
            replaceDocumentId = intent.getIntExtra("replaceDocumentid", replaceDocumentId)
            replaceDocumentShared = intent.getBooleanExtra("replaceDocumentisShared", replaceDocumentShared)
        }

        tagList = ArrayList()
        allTagList = ArrayList()
        tagViewList = ArrayList()
        filePathsList = ArrayList()
        presenter = LookupPresenter(this)
        utils = FileHelper()
        uploadedDocList = ArrayList()
        uniqueNameList = ArrayList()
        uploadingFiles = ArrayList()
        allTagNames = ArrayList()

        if (isUploadDoc) {
            // In upload mode the incoming path list replaces the empty one just created, and the
            // !! throws if the extra is missing.
            filePathsList = intent.getStringArrayListExtra("filepathlist")!!
            binding.uploadButton.visibility = View.VISIBLE
            binding.saveTagsButton.visibility = View.GONE
            binding.showSelectedFilesButton.visibility = View.VISIBLE
            binding.fileActionsLayout.visibility = View.VISIBLE
        } else {
            // Hide layouts when editing tags for existing files
            binding.showSelectedFilesButton.visibility = View.GONE
            binding.uploadButton.visibility = View.GONE
            binding.fileActionsLayout.visibility = View.GONE
            binding.saveTagsButton.visibility = View.VISIBLE
            // Two tag loads: the first with null ids, the second with this folder's ids and
            // different flags.
            var request = buildAllTagsRequest()
            presenter.loadTags(request, true, true)
            request = buildFolderListRequest()
            presenter.loadTags(request, false, false)
        }

        setupClickListeners()
    }

    /**
     * Builds a chip of a text view and a close icon; margins and padding are in pixels, and the
     * text view is registered in tagViewList as a side effect, so every created chip takes part in
     * requests.
     */
    fun createTagView(text: String): LinearLayout {
        val linearLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        linearLayoutParams.setMargins(0, 0, 12, 12)

        val linearParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        linearParams.setMargins(8, 8, 8, 8)
        linearParams.gravity = Gravity.CENTER

        val tagLayout = LinearLayout(this).apply {
            id = View.generateViewId()
            setBackgroundResource(R.drawable.tag_background)
            setPadding(12, 8, 12, 8)
            layoutParams = linearLayoutParams
        }

        val taxTxt = TextView(this).apply {
            setPadding(4, 4, 4, 4)
        }

        val closeIcon = ImageView(this).apply {
            setImageResource(R.drawable.ic_round_close_blue)
            setPadding(4, 4, 4, 4)
            id = View.generateViewId()
        }

        taxTxt.text = text
        taxTxt.gravity = Gravity.CENTER
        taxTxt.textSize = 14f
        taxTxt.setTextColor(ContextCompat.getColor(this, R.color.colorBlue))
        tagViewList.add(taxTxt)

        tagLayout.addView(taxTxt, linearParams)
        tagLayout.addView(closeIcon, linearParams)

        // The close icon removes this chip's layout and its text view together, keeping the screen
        // and tagViewList in step.
        closeIcon.setOnClickListener { onTagRemoveClicked(tagLayout, taxTxt, it) }

        return tagLayout
    }

    /**
     * Receives the uniqueness results and starts an upload for each unique name. For example, with
     * results a.pdf unique and b.pdf not unique, files holds the path of a.pdf, uploadingFiles
     * holds (a.pdf, true) and (b.pdf, false), and pendingUploadCount becomes 1.
     */
    override fun showDetailList(uniqueNameList: ArrayList<BankDetailDto>) {
        this.uniqueNameList.clear()
        this.uniqueNameList.addAll(uniqueNameList)
        uploadingFiles.clear()

        val files = ArrayList<String>()

        for (i in 0..this.uniqueNameList.size - 1) {
            if (this.uniqueNameList[i].isUnique) {
                val pendingFile = this.uniqueNameList[i].documentname
                // Every path whose file name matches is added, so two paths with the same file
                // name in different directories both get uploaded.
                for (j in filePathsList.indices) {
                    val fileName: String = filePathsList[j].substring(filePathsList[j].lastIndexOf("/") + 1)
                    if (fileName == pendingFile) {
                        files.add(filePathsList[j])
                        val item = IconEntry(this.uniqueNameList[i].documentname, true)
                        uploadingFiles.add(item)
                    }
                }
            } else {
                val item = IconEntry(this.uniqueNameList[i].documentname, false)
                uploadingFiles.add(item)
            }
        }

        pendingUploadCount = files.size
        // With no unique files the screen finishes at once; the following loop then has nothing to
        // start.
        if (files.isEmpty()) {
            AppUtils.showToast(this, "All files not uploaded. Files must have unique names.", Toast.LENGTH_LONG)
            onSaveSuccess()
        }

        for (file in files) {
            // A fresh random id per file gives each upload its own identity for the upload
            // service.
            val id = UUID.randomUUID().toString()
            uploadFile(id, file)
        }
    }

    /**
     * Request for all tags: both ids are sent as explicit JSON nulls.
     */
    fun buildAllTagsRequest(): JsonObject {
        val requestParams = JsonObject()
        requestParams.add("explorerid", null)
        requestParams.add("explorertypeid", null)
        Log.d("req-alllist", requestParams.toString())
        return requestParams
    }

    fun buildFolderListRequest(): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("explorerid", explorerId)
        requestParams.addProperty("explorertypeid", explorerTypeId)
        Log.d("req-folderlist", requestParams.toString())
        return requestParams
    }

    /**
     * Builds one JSON object per uploaded document; folder, replace settings, employee and tags
     * are the same for every element, while uuid, name, size, format and path come from each
     * document.
     */
    fun buildUploadRequest(list: ArrayList<UploadedDocument>): JsonArray {
        val array = JsonArray()

        for (i in 0..list.size - 1) {
            val param = JsonObject()

            // The format must be non-null here, or the !! throws before the request is built.
            val documentType = AppUtils.getDocumentTypeCode(list[i].format!!)

            if (explorerId == -1) {
                param.add("folderid", null)
            } else {
                param.addProperty("folderid", explorerId)
            }

            // Replace mode adds the replaced document id and its shared flag; otherwise
            // documentreplaceid is null and isshared is left out.
            if (isReplace) {
                param.addProperty("documentreplaceid", replaceDocumentId)
                if (replaceDocumentShared) {
                    param.addProperty("isshared", true)
                } else {
                    param.addProperty("isshared", false)
                }
            } else {
                param.add("documentreplaceid", null)
            }

            param.add("documentid", null)
            param.addProperty("employeeid", FormState.employeeName.toInt())
            param.addProperty("documentuuid", list[i].uuid)
            param.addProperty("documentname", list[i].name)
            param.addProperty("documentsize", list[i].size)
            param.addProperty("documenttypeid", documentType)
            param.addProperty("documentformat", list[i].format)
            param.addProperty("documentpath", list[i].path)
            param.add("documentmoveid", null)
            param.add("mimetypeid", null)
            param.add("description", null)

            // Every document gets the same tag array; with no chips, tagsList is sent as null
            // rather than an empty array.
            val arrayTag = JsonArray()
            if (tagViewList.isNotEmpty()) {
                for (j in 0..tagViewList.size - 1) {
                    arrayTag.add(tagViewList[j].text.toString())
                }
                param.add("tagsList", arrayTag)
            } else {
                param.add("tagsList", null)
            }

            array.add(param)
        }

        Log.d("req-upload", array.toString())

        return array
    }

    /**
     * Unlike the upload request, tagsList here is always an array, so clearing all chips and
     * saving sends an empty list.
     */
    fun buildInsertTagRequest(): JsonObject {
        val param = JsonObject()
        val array = JsonArray()

        param.addProperty("explorerid", explorerId)
        param.addProperty("explorertypeid", explorerTypeId)

        for (i in 0..tagViewList.size - 1) {
            array.add(tagViewList[i].text.toString())
        }

        param.add("tagsList", array)

        Log.d("req-inserttag", param.toString())

        return param
    }
}
