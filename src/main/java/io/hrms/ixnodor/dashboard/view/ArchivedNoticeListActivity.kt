/*
 * Lists archived notices from NoticeBoardViewModel and reloads them after a reaction or after
 * ViewNoticeBoardActivity returns RESULT_OK. onCreate binds the adapter, reports the screen to
 * BeaconViewModel, registers two observers and then requests the first page. Both observers share
 * one loading dialog through showLoading and dismissLoading. The notices list is the one given to
 * the adapter, so it is cleared and refilled in place, never replaced.
 */
package io.hrms.ixnodor.dashboard.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.adapters.NoticeAdapter
import app.adapters.NoticeBoardAdapter
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import app.enums.RequestStatus
import app.model3.NoticeBoardItem
import app.model3.NoticeBoardReactionResponse
import app.model3.NoticeBoardResponse
import app.text.AppUtils
import app.text.Resource
import dashboard.viewmodel.NoticeBoardViewModel
import app.binding.ActivityArchivedNoticeListBinding
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import noticeboard.request.GetNoticeBoardRequest

class ArchivedNoticeListActivity : AppCompatActivity() , NoticeBoardAdapter.NoticeActionListener {

    private lateinit var helper: SessionManager
    /**
     * Both view models are created on first use and are scoped to this activity by
     * ViewModelProvider.
     */
    private val noticeViewModel by lazy {
        ViewModelProvider(this)[NoticeBoardViewModel::class.java]
    }
    private val archiveViewModel by lazy {
        ViewModelProvider(this)[BeaconViewModel::class.java]
    }
    private var notices = java.util.ArrayList<NoticeBoardItem>()
    private var adapter = NoticeAdapter(notices, this)
    private var loadingDialog: MaterialDialog? = null

    companion object {
        const val PAGE_SIZE = 8
    }

    private lateinit var binding: ActivityArchivedNoticeListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArchivedNoticeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This needs a theme with an action bar; the !! throws if there is none.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        helper = SessionManager(this)
        binding.noticeList.adapter = adapter
        archiveViewModel.beacon("hris", "noticeboard-archived")

        observeNotices()
        observeNoticeAction()
        noticeViewModel.getNoticeBoard(createPageRequest())
    }
    /**
     * Every load asks for the same first page of archived notices: offset 0, up to 100, with no
     * ack filter. If the server returns 100 notices, 99 are shown after the last one is dropped.
     */
    private fun createPageRequest(): GetNoticeBoardRequest {

        return GetNoticeBoardRequest(
            isArchive = true,
            limit = 100,
            isAckRequired = false,
            offset = 0
        )
    }



    private fun observeNotices() {
        noticeViewModel.getNoticeBoardResult().observe(this) { result ->
            handleNoticeState(result)
        }
    }

    /**
     * The ERROR branch expects state.data to be a NoticeBoardResponse with a non-null error; a
     * null message is shown as "-".
     */
    private fun handleNoticeState(state: Resource<Any>) {
        when (state.status) {
            RequestStatus.LOADING -> showLoading()

            RequestStatus.ERROR -> {
                dismissLoading()
                showToast((state.data!! as NoticeBoardResponse).error!!.message ?: "-")
            }
            // If the result list is null, the current notices stay as they are, but the dialog is
            // still dismissed.
            RequestStatus.SUCCESS -> {
                (state.data as NoticeBoardResponse?)?.result?.let { result ->
                    notices.clear()
                    notices.addAll(result)
                    // the last entry of the response is not shown
                    if (notices.isNotEmpty()) {
                        notices.removeAt(notices.size - 1)
                    }
                    adapter.notifyDataSetChanged()
                    // A response with a single notice leaves nothing after the trim, so the list
                    // is hidden.
                    binding.noticeList.visibility =
                        if (notices.isNotEmpty()) View.VISIBLE else View.GONE
                }
                dismissLoading()
            }
        }
    }


    private fun observeNoticeAction() {
        noticeViewModel.getReactionResult().observe(this) { result ->
            handleNoticeActionState(result)
        }
    }

    /**
     * Reaction results use the same loading dialog as the notice loads.
     */
    private fun handleNoticeActionState(state: Resource<Any>) {
        when (state.status) {
            RequestStatus.LOADING -> showLoading()

            RequestStatus.ERROR -> { dismissLoading()
                showToast((state.data!! as NoticeBoardReactionResponse).error!!.message ?: "-")
            }
            RequestStatus.SUCCESS -> {
                dismissLoading()
                (state.data as NoticeBoardReactionResponse?)?.let {
                    // A successful reaction with data starts a new archived-page request, and its
                    // states arrive through observeNotices.
                    noticeViewModel.getNoticeBoard(createPageRequest())
                }

            }
        }
    }

    private fun showToast(msg: String) =
        AppUtils.showToast(this, msg, Toast.LENGTH_LONG)


    /**
     * Footer and notice taps do nothing here; only share opens another screen.
     */
    override fun onFooterClick() {

    }

    override fun onNoticeClick(model: NoticeBoardItem) {
    }

    override fun onNoticeShare(model: NoticeBoardItem) {
        val intent = Intent(this, ViewNoticeBoardActivity::class.java)
        intent.putExtra("noticeboard", model)
        // Request code 101 is matched in onActivityResult to trigger a reload.
        startActivityForResult(intent, 101)
    }

    fun dismissLoading() {
        // Only the dialog last stored by showLoading is dismissed.
        loadingDialog?.dismiss()
    }

    fun showLoading() {
        // The dialog is indeterminate and not cancelable, so the user waits until a result state
        // dismisses it.
        loadingDialog = MaterialDialog.Builder(this)
            .title(R.string.loading)
            .content(R.string.loading_please_wait)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when both the result is OK and the request code is 101.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                noticeViewModel.getNoticeBoard(createPageRequest())
            }
        }
    }
}
