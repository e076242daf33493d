/*
 * Shows one notice board item passed in through the launching intent: its HTML details, its
 * attachment names in a list, and a reaction count as subtitle. Tapping an attachment checks
 * storage permission, keeps the name in pendingFileName so the permission callback can resume, and
 * hands the download to DownloadManager. Acknowledging sends a reaction request through the view
 * model, whose result stream drives the progress dialog and, on success, returns RESULT_OK with a
 * "nextPosition" extra and finishes. When started with a "position" extra, back presses are
 * swallowed.
 */
package io.hrms.ixnodor.dashboard.view

import android.widget.Toast
import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Html

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.adapters.TextListAdapter
import app.binding.NoticeBoardBinding
import app.enums.RequestStatus
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import app.model3.NoticeBoardItem
import app.model3.NoticeBoardReactionResponse
import noticeboard.request.NoticeBoardReactionRequest
import app.text.AppUtils
import app.text.Resource
import dashboard.viewmodel.NoticeBoardViewModel

import com.afollestad.materialdialogs.MaterialDialog

class ViewNoticeBoardActivity : AppCompatActivity(), TextListAdapter.OnTextClickListener {

    companion object {
        const val MAX_COUNT = 8
    }

    private lateinit var binding: NoticeBoardBinding
    private var noticeBoard: NoticeBoardItem? = null
    private var progressDialog: MaterialDialog? = null
    private val fileNames = ArrayList<String>()
    /**
     * The adapter is built over fileNames; readIntentData fills that list and then calls
     * notifyDataSetChanged.
     */
    private val adapter = TextListAdapter(this.fileNames, this)
    /**
     * Stays -1 unless the intent has a "position" extra; any value above -1 blocks back presses
     * and is sent back incremented on success.
     */
    private var position = -1
    private var statement = ""
    /**
     * Kept so onRequestPermissionsResult knows which file to download once the permission dialog
     * returns.
     */
    private var pendingFileName = ""

    private val viewModel: NoticeBoardViewModel by lazy {
        ViewModelProvider(this).get(NoticeBoardViewModel::class.java)
    }

    // Permissions are only requested when neither storage permission is granted.
    private fun checkStoragePermission(requestCode: Int): Boolean {
        val readPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        val writePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val granted = writePermission == PackageManager.PERMISSION_GRANTED ||
                readPermission == PackageManager.PERMISSION_GRANTED
        if (!granted)
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
        return granted
    }

    private fun observeViewModel() {
        val context = this
        viewModel.getReactionResult().observe(this) {
            handleResourceState(context, it)
        }
    }

    private fun handleResourceState(context: ViewNoticeBoardActivity, state: Resource<NoticeBoardReactionResponse>) {
        when (state.status) {
            RequestStatus.LOADING -> {
                context.showProgress()
            }

            RequestStatus.ERROR -> {
                context.dismissProgress()
                showToast(state.data!!.error!!.message ?: "-")
            }

            RequestStatus.SUCCESS -> {
                context.dismissProgress()
                state.data?.let {
                    val intent = Intent()
                    // For example, position 3 returns the Int 4, while a missing position returns
                    // the String "-1", so the extra's type differs between the two cases.
                    if (position > -1) {
                        intent.putExtra("nextPosition", position + 1)
                    } else {
                        intent.putExtra("nextPosition", "-1")
                    }
                    context.setResult(Activity.RESULT_OK, intent)
                    context.finish()
                }
            }

            else -> {
            }
        }
    }

    private fun readIntentData() {
        val intent = intent
        // From Android 13 the typed overload is used; older versions use the untyped call with a
        // safe cast, so a wrong type gives null, and that possibly null item is still handed to
        // the binding.
        noticeBoard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("noticeboard", NoticeBoardItem::class.java)
        } else {
            intent.getParcelableExtra("noticeboard") as? NoticeBoardItem
        }.apply {
            binding.setNotice(this)
        }
        noticeBoard?.let {
            it.attachment?.forEach { item ->
                fileNames.add(item.filePath)
            }
        }
        adapter.notifyDataSetChanged()
        // Ends up holding the count of the last reaction.
        var subtitle = ""
        noticeBoard?.let {
            it.reaction?.forEach {
                subtitle = it.count.toString()
            }
        }
        binding.setSubtitle(subtitle)

        // The statement replaces the empty date set in onCreate, and only when a position is
        // supplied.
        if (intent.hasExtra("position")) {
            position = intent.getIntExtra("position", -1)
            statement = intent.getStringExtra("statement") ?: ""
            binding.setDate(statement)
        }
    }

    private fun showToast(message: String) {
        AppUtils.showToast(this, message, Toast.LENGTH_LONG)
    }

    override fun onTextClick(fileName: String) {
        pendingFileName = fileName
        // Request code 2 is the one onRequestPermissionsResult listens for; when permission is
        // missing, the download waits for that callback.
        if (checkStoragePermission(2)) {
            downloadFile(fileName)
        }
    }

    fun dismissProgress() {
        progressDialog?.dismiss()
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    fun showProgress() {
        // Dismissing the earlier dialog first keeps repeated LOADING states from stacking dialogs.
        progressDialog?.dismiss()
        progressDialog = MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .content(R.string.app_please_wait)
                .cancelable(false).progress(true, 0)
                .show()
    }

    fun acknowledgeNotice() {
        // Requires a notice to have been read from the intent, since noticeBoard is forced
        // non-null here.
        viewModel.noticeBoardReaction(NoticeBoardReactionRequest(noticeBoard!!.noticeBoardId, 99))
    }

    override fun onBackPressed() {
        if (position > -1) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NoticeBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setTitle("\uD83D\uDC4D")
        binding.setActivity(this)
        binding.setDate("")
        // Must run after the binding is inflated, because it writes to the binding, and before the
        // HTML step below, which reads noticeBoard.
        readIntentData()
        observeViewModel()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // noticeDetails is null when the intent carried no notice.
            binding.textDate.text = Html.fromHtml(noticeBoard?.noticeDetails, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.textDate.text = Html.fromHtml(noticeBoard?.noticeDetails)
        }

        binding.list.adapter = adapter
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first result is checked, which belongs to READ_EXTERNAL_STORAGE, the first
            // permission requested.
            2 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile(pendingFileName)
            } else {
                AppUtils.showToast(this, "Permission Denied!!", Toast.LENGTH_LONG)
            }
        }
    }

    fun downloadFile(filePath: String) {
        // The name is the last "/" segment, so "docs/2/report.pdf" gives "report.pdf"; a path with
        // no slash is used whole.
        val list = filePath.split("/")
        val fileName = list[list.size - 1]
        // The URL is AppConfig.authKey with filePath appended unchanged.
        var fileUrl = "${AppConfig.authKey}$filePath"

        val request = DownloadManager.Request(Uri.parse(fileUrl))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setTitle(fileName)
        request.setDescription("The file is downloading...")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // Saved under the bare file name in the public Downloads folder, so two attachments with
        // the same name but different paths target the same name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

        // The MIME type comes from the last dot-separated part, for example "report.pdf" gives
        // "pdf".
        val split = fileName.split(".")
        // A name with no dot, such as "report", splits into one part and passes "" to getMimeType.
        val mimeType = AppUtils.getMimeType(if (split.size > 1) split.last() else "")
        request.setMimeType(mimeType)

        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The returned download id is not kept; progress and completion show only in the system
        // notification.
        downloadManager.enqueue(request)
    }
}
