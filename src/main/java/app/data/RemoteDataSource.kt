/*
 * Wraps two suspend HrmsApiService calls for the notice board: one reads notices using archive and
 * paging filters, the other posts a reaction. Both add the JSON content type and FormState.source.
 */
package app.data

import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import noticeboard.NoticeBoardResponse
import noticeboard.request.GetNoticeBoardRequest
import noticeboard.request.NoticeBoardReactionRequest
import payroll2.ResponseModel
import session.FormState

class RemoteDataSource(private val apiService: HrmsApiService) {
    suspend fun sendRequest(params: GetNoticeBoardRequest): NoticeBoardResponse
    {

        // Nothing here catches errors, so any exception from the service call reaches the caller.
        return apiService.getNotices(
         AppConfig.contentTypeJson,
            FormState.source,
            params.isArchive,params.limit,
            params.offset,params.ackDataType)
    }
    suspend fun fetchItems(params: NoticeBoardReactionRequest): ResponseModel
    {

        // The request object is sent as given, and the service's ResponseModel is returned
        // unchanged.
        return apiService.postNoticeReaction(
            AppConfig.contentTypeJson,
            FormState.source,
            params)
    }
}
