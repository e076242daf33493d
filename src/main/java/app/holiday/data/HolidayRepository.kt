/*
 * Wraps the HTTP service built by ApiClient for HrmsApiService in suspend functions, so every call
 * has to be made from a coroutine. Each method passes its arguments straight to one service call,
 * puts AppConfig.contentTypeJson and the current FormState.source in front of them, and returns
 * the service's response unchanged. The only state is the service instance, which all methods
 * share. Nothing here catches exceptions, so any failure from a service call reaches the caller.
 */
package app.holiday.data

import app.review.EmployeePreferencesRequest
import app.review.EmployeeUnderReviewListRequest
import app.review.GetEmployeeReviewRequest
import app.review.GetFormParticipantRequest
import app.review.SubmitFeedbackFormRequest
import app.review2.CommentResponse
import app.review2.EmployeePreferencesResponseParser
import app.review2.EmployeeReviewResponseParser
import app.review2.EmployeeUnderReviewListResponseParser
import app.review2.FeedBackFormResponseParser
import app.review2.FormDetailResponse
import app.review2.FormParticipantResponseParser
import app.review2.PerformCycleResponseParser
import app.review2.RatingScaleResponseParser
import app.review2.ReviewStatusResponse
import app.review2.VoteResponse
import payroll2.ResponseModel
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import session.FormState

class HolidayRepository {
    /**
     * Created once per repository instance and shared by every method, so two repositories hold
     * separate services.
     */
    private val api = ApiClient.createService(HrmsApiService::class.java)

    suspend fun saveHolidayRequest(request: EmployeeUnderReviewListRequest): EmployeeUnderReviewListResponseParser {
        // FormState.source is read on every call, so a changed source applies from the next
        // request.
        return api.getUnderReviewListByParticipant(AppConfig.contentTypeJson,FormState.source,request)
    }
    suspend fun getHolidayList(request: EmployeePreferencesRequest): EmployeePreferencesResponseParser {
        return api.getEmployeePreference(AppConfig.contentTypeJson,FormState.source,request)
    }
    suspend fun getHolidayDetail(request: GetEmployeeReviewRequest): EmployeeReviewResponseParser {
        return api.getEmployeeReview(AppConfig.contentTypeJson,FormState.source,request)
    }
    /**
     * The single int is passed on to getFeedbackForm as its only argument after the two headers.
     */
    suspend fun getEmployeeHolidays(paramValue: Int): FeedBackFormResponseParser {
        return api.getFeedbackForm(AppConfig.contentTypeJson,FormState.source,paramValue)
    }
    /**
     * Argument order matters: paramValue goes before type, matching the order getFormDetailedView
     * takes them.
     */
    suspend fun getHolidayBalance(paramValue: Int,type:Int): FormDetailResponse {
        return api.getFormDetailedView(AppConfig.contentTypeJson,FormState.source,paramValue,type)
    }
    suspend fun getHolidayPlan(request: GetFormParticipantRequest): FormParticipantResponseParser {
        return api.getFormParticipants(AppConfig.contentTypeJson,FormState.source,request)
    }
    /**
     * Sends only the two header values, with no request body or parameters.
     */
    suspend fun getHolidayYear(): RatingScaleResponseParser {
        return api.getRatingScale(AppConfig.contentTypeJson,FormState.source)
    }
    suspend fun getLeaveTypes(): ReviewStatusResponse {
        return api.getReviewFormStatuses(AppConfig.contentTypeJson,FormState.source)
    }
    suspend fun getApprovalList(): PerformCycleResponseParser {
        return api.getSubPerformCycle(AppConfig.contentTypeJson,FormState.source)
    }
    /**
     * Takes the same requestCode and type pair as getLeaveSummary, but reads from the comments
     * endpoint rather than the votes endpoint.
     */
    suspend fun getLeaveDetails(requestCode:Int,type:Int): CommentResponse {
        return api.seeAllComments(AppConfig.contentTypeJson,FormState.source,requestCode,type)
    }
    suspend fun getLeaveSummary(requestCode:Int,type:Int): VoteResponse {
        return api.getSeeAllVotes(AppConfig.contentTypeJson,FormState.source,requestCode,type)
    }
    /**
     * Returns the generic ResponseModel rather than an endpoint-specific parser type.
     */
    suspend fun submitLeave(request: SubmitFeedbackFormRequest):ResponseModel{
        return api.submitFeedbackForm(AppConfig.contentTypeJson,FormState.source,request)
    }
}
