/*
 * Loads notice board entries through the remote data source, maps each raw entry into a
 * NoticeBoardItem and publishes the result through LiveData. Each request first posts a loading
 * state, then a success or an error on its own LiveData. Notices still waiting for the employee's
 * acknowledgement are also posted, on their own, to noticeBoardItemsLive. Work runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared. postValue lets the coroutine
 * publish without switching to the main thread.
 */
package dashboard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.RemoteDataSource
import app.model3.NoticeAttachment
import app.model3.NoticeBoardItem
import app.model3.NoticeBoardReaction
import app.model3.NoticeBoardReactionResponse
import app.model3.NoticeBoardResponse
import app.text.AppUtils
import app.text.Resource
import kotlinx.coroutines.launch
import network.ApiClient
import network.HrmsApiService
import noticeboard.request.GetNoticeBoardRequest
import noticeboard.request.NoticeBoardReactionRequest
import payroll2.ApiError

class NoticeBoardViewModel : ViewModel() {

    /**
     * One service instance per ViewModel, shared by the notice and reaction requests.
     */
    private val remoteDataSource = RemoteDataSource(ApiClient.createService(HrmsApiService::class.java))

    /**
     * Receives only the entries whose isAckRequired is true and isEmpAck is false; isPinned plays
     * no part in choosing them.
     */
    private val noticeBoardItemsLive = MutableLiveData<ArrayList<NoticeBoardItem>>()
    /**
     * Goes loading, then either success with the mapped list or error carrying an ApiError.
     */
    private val noticeBoardLive = MutableLiveData<Resource<NoticeBoardResponse>>()
    private val reactionLive = MutableLiveData<Resource<NoticeBoardReactionResponse>>()

    fun getNoticeBoardItems(): MutableLiveData<ArrayList<NoticeBoardItem>> = noticeBoardItemsLive

    fun getNoticeBoardResult(): MutableLiveData<Resource<NoticeBoardResponse>> = noticeBoardLive

    fun getReactionResult(): MutableLiveData<Resource<NoticeBoardReactionResponse>> = reactionLive

    fun getNoticeBoard(requestParser: GetNoticeBoardRequest) {
        // Loading is posted before the coroutine starts, so observers see it ahead of any result.
        noticeBoardLive.postValue(Resource.loading(null))

        viewModelScope.launch {
            try {
                val response = remoteDataSource.sendRequest(requestParser)

                // If the response has no result list, an error is posted after loading.
                val list = response.result ?: throw IllegalStateException("No result in response")

                // items keeps every entry in server order, and pinned holds a subset of it; both
                // lists share the same item objects.
                val items = ArrayList<NoticeBoardItem>()
                val pinned = ArrayList<NoticeBoardItem>()

                for (itr in list) {
                    val attachments = ArrayList<NoticeAttachment>()
                    val reactions = ArrayList<NoticeBoardReaction>()

                    // Attachments
                    itr.attachment?.forEach { a ->
                        if (a.filePath != null) {
                            // Entries without a filePath are dropped, and a missing fileName
                            // becomes an empty string.
                            attachments.add(NoticeAttachment(fileName = a.fileName ?: "", filePath = a.filePath ?: ""))
                        }
                    }

                    // Reactions
                    itr.reaction?.forEach { r ->
                        reactions.add(NoticeBoardReaction(reactionId = r.reactionId, count = r.count, isSelfReacted = r.isSelfReacted))
                    }

                    // Only noticeDate is reformatted, through AppUtils.formatDateForDisplay; the
                    // other fields are copied unchanged.
                    val item = NoticeBoardItem(
                        noticeBoardId = itr.noticeBoardId,
                        notice = itr.notice,
                        noticeDetails = itr.noticeDetails,
                        isPinned = itr.isPinned,
                        isAckRequired = itr.isAckRequired,
                        isEmpAck = itr.isEmpAck,
                        noticeDate = AppUtils.formatDateForDisplay(itr.noticeDate),
                        visibleUntil = itr.visibleUntil,
                        attachment = attachments,
                        reaction = reactions,
                        addedByName = itr.addedByName
                    )

                    items.add(item)

                    // Pending acknowledgements
                    if (itr.isAckRequired && !itr.isEmpAck) {
                        pinned.add(item)
                    }
                }

                // When there is at least one notice, an extra item with noticeBoardId -1 goes at
                // the end, so 3 notices give 4 items; an empty result gives an empty list with no
                // extra item. Code reading notice fields should tell this entry apart by its id.
                if (items.size > 0) {
                    items.add(
                        NoticeBoardItem(
                            noticeBoardId = -1,
                            notice = "",
                            noticeDetails = "noticeDetails",
                            isPinned = false,
                            isAckRequired = false,
                            isEmpAck = false,
                            noticeDate = "noticeDate",
                            visibleUntil = "visibleUntil",
                            attachment = null,
                            reaction = null,
                            addedByName = ""
                        )
                    )
                }

                // The success response carries a null error; the acknowledgement list is posted
                // afterwards even when it is empty.
                noticeBoardLive.postValue(Resource.success(NoticeBoardResponse(null, items)))
                noticeBoardItemsLive.postValue(pinned)
            } catch (e: Exception) {
                // Any failure, including a missing result, ends here. The message becomes the
                // ApiError text with code "-1", and a null message turns into the text "null".
                e.printStackTrace()
                val error = ApiError("", e.message.toString(), "-1", "")
                noticeBoardLive.postValue(Resource.error(NoticeBoardResponse(error, null)))
            }
        }
    }

    /**
     * Follows the same loading, then success or error pattern as getNoticeBoard, but on
     * reactionLive.
     */
    fun noticeBoardReaction(requestParser: NoticeBoardReactionRequest) {
        reactionLive.postValue(Resource.loading(null))

        viewModelScope.launch {
            try {
                val response = remoteDataSource.fetchItems(requestParser)
                // A null result posts an error after loading.
                if (response.result != null) {
                    // The success value carries only true; nothing from the server response is
                    // passed on.
                    reactionLive.postValue(Resource.success(NoticeBoardReactionResponse(null, true)))
                } else {
                    throw IllegalStateException("No result in response")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val error = ApiError("", e.message.toString(), "-1", "")
                reactionLive.postValue(Resource.error(NoticeBoardReactionResponse(error, null)))
            }
        }
    }
}
