/*
 * Wraps attendance endpoints as suspend functions that return the parsed responses directly. Every
 * HRMS call goes through hrmsApi with the JSON content type and FormState.source. getProfile
 * instead uses authApi and sends its source string with AppConfig.googleMapKey to
 * geocodeLocationAsync. The method names differ from the endpoints they call, and nothing here
 * catches errors, so any exception reaches the calling coroutine.
 */
package repository

import app.attendance3.ActualNorriRixResponseParser
import app.attendance3.EmpCurrentShiftDateResponseParser
import app.attendance3.MarkAttendanceResponseParser
import app.attendance3.TodaysLogsResponseParser
import app.hr.response.GeoLocationAddressResponse
import attendance3.ActualNorriRixRequest
import attendance3.MarkAttendanceRequest
import attendance3.NotifyNoAddressRequest
import attendance3.TodaysLogsRequest
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import network.MapsClient
import session.FormState

class HrmsRepository {

    /**
     * Uses the same HrmsApiService interface as hrmsApi but is created by MapsClient rather than
     * ApiClient.
     */
    private val authApi = MapsClient.createService(HrmsApiService::class.java)
    private val hrmsApi = ApiClient.createService(HrmsApiService::class.java)

    /**
     * Forwards to getActualNorriRix.
     */
    suspend fun getSummary(actualNorriRixRequest: ActualNorriRixRequest): ActualNorriRixResponseParser {
        return hrmsApi.getActualNorriRix(
            AppConfig.contentTypeJson,
            FormState.source,
            actualNorriRixRequest
        )
    }

    /**
     * Forwards to getAllDorraNixByEmpId.
     */
    suspend fun getDetails(todaysLogsRequest: TodaysLogsRequest): TodaysLogsResponseParser {
        return hrmsApi.getAllDorraNixByEmpId(
            AppConfig.contentTypeJson,
            FormState.source,
            todaysLogsRequest
        )
    }

    /**
     * Sends no request body and returns the current-shift response.
     */
    suspend fun getCount(): EmpCurrentShiftDateResponseParser {
        return hrmsApi.getCurrentShift(
            AppConfig.contentTypeJson,
            FormState.source
        )
    }

    suspend fun getProfile(source: String): GeoLocationAddressResponse {
        return authApi.geocodeLocationAsync(source, AppConfig.googleMapKey)
    }

    /**
     * Submits through submitMobilePunchAsync.
     */
    suspend fun getHistory(markAttendanceRequest: MarkAttendanceRequest): MarkAttendanceResponseParser {
        return hrmsApi.submitMobilePunchAsync(
            AppConfig.contentTypeJson,
            FormState.source,
            markAttendanceRequest
        )
    }

    /**
     * Calls insertMail and discards whatever it returns.
     */
    suspend fun submitRequest(notifyNoAddressRequest: NotifyNoAddressRequest) {
        hrmsApi.insertMail(
            AppConfig.contentTypeJson,
            FormState.source,
            notifyNoAddressRequest)
    }
}
