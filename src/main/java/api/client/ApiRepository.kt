package api.client

import app.hr.response.EmployeeCardInfoResponse
import app.hr.response.IsEmployeeManagerResponse
import app.hr.response.MySolteNexResponse
import app.hr.response.UpcomingEventResponse
import app.hr.response.UpcomingHolidayResponse
import app.review2.CommonConfigResponseParser
import soltenex.SolteNexRequest
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import session.FormState

/**
 * Each call passes the JSON content type and FormState.startTime as its first two arguments, read
 * from FormState when the call runs rather than when the repository is built.
 */
class ApiRepository {
    private val service = ApiClient.create(HrmsApiService::class.java)




    suspend fun fetchUserDetails(): CommonConfigResponseParser {
        return service.getCommonConfig(
             AppConfig.ApiUrls.contentTypeJson,
            FormState.startTime
        )
    }
    /**
     * key is passed through unchanged as the third argument.
     */
    suspend fun fetchByKey(key: String): EmployeeCardInfoResponse {
        return service.getEmployeeCardInfo(
            AppConfig.ApiUrls.contentTypeJson,
            FormState.startTime,
            key

        )
    }

    suspend fun fetchWithRequest(request: SolteNexRequest): MySolteNexResponse {
        return service.getSolteNex(
            AppConfig.ApiUrls.contentTypeJson,
            FormState.startTime,
            request

        )
    }


    suspend fun fetchConfig(): UpcomingEventResponse {
        return service.getUpcomingEventsAsync(
            AppConfig.ApiUrls.contentTypeJson,
            FormState.startTime
        )
    }

    suspend fun fetchList(): UpcomingHolidayResponse {
        return service.getUpcomingHolidaysAsync(
            AppConfig.ApiUrls.contentTypeJson,
            FormState.startTime
        )
    }
    /**
     * Also sends FormState.employeeName, so the result depends on session state at the moment of
     * the call.
     */
    suspend fun fetchPagedList(): IsEmployeeManagerResponse {
        return service.isEmployeeManager(
            AppConfig.ApiUrls.contentTypeJson,
            FormState.startTime,
            FormState.employeeName
        )
    }

}
