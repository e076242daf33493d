/*
 * Wraps one HrmsApiService instance in suspend functions, each forwarding to a single endpoint and
 * returning that endpoint's response type unchanged. Callers run these from a coroutine, and any
 * failure from the service call propagates to them, since nothing here catches it.
 */
package api.client

import app.hr.response.EmployeeCardInfoResponse
import app.hr.response.IsEmployeeManagerResponse
import app.hr.response.MySolteNexResponse
import app.hr.response.UpcomingEventResponse
import response.UpcomingHolidayResponseParser
import app.review2.CommonConfigResponseParser
import soltenex.SolteNexRequest
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import session.FormState

/**
 * Each call passes the JSON content type and FormState.source as its first two arguments, read
 * from FormState when the call runs rather than when the repository is built.
 */
class ApiRepository {
    /**
     * Built once when the repository is constructed and shared by every method, so a repository
     * reuses one service for all its calls.
     */
    private val service = ApiClient.createService(HrmsApiService::class.java)




    suspend fun fetchUserDetails(): CommonConfigResponseParser {
        return service.getCommonConfig(
             AppConfig.contentTypeJson,
            FormState.source
        )
    }
    /**
     * The key is passed through unchanged as the third argument of getEmployeeCardInfo.
     */
    suspend fun fetchByKey(key: String): EmployeeCardInfoResponse {
        return service.getEmployeeCardInfo(
            AppConfig.contentTypeJson,
            FormState.source,
            key

        )
    }

    /**
     * The request object is forwarded as-is to getSolteNex.
     */
    suspend fun fetchWithRequest(request: SolteNexRequest): MySolteNexResponse {
        return service.getSolteNex(
            AppConfig.contentTypeJson,
            FormState.source,
            request

        )
    }


    suspend fun fetchConfig(): UpcomingEventResponse {
        return service.getUpcomingEventsAsync(
            AppConfig.contentTypeJson,
            FormState.source
        )
    }

    suspend fun fetchList(): UpcomingHolidayResponseParser {
        return service.getUpcomingHolidaysAsync(
            AppConfig.contentTypeJson,
            FormState.source
        )
    }
    /**
     * Also reads FormState.employeeName at call time, so that value must be set before this runs.
     */
    suspend fun fetchPagedList(): IsEmployeeManagerResponse {
        return service.isEmployeeManager(
            AppConfig.contentTypeJson,
            FormState.source,
            FormState.employeeName
        )
    }

}
