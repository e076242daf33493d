/*
 * Sends an attendance policy request through the shared HRMS API service and returns the parsed
 * policy document, tagging the call with the JSON content type and the form source.
 */
package app.attendance2

import policy.AttendancePolicyRequest
import hrms.HrmsPolicyDocumentResponseParser
import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import session.FormState

class AttendanceRepository {
    private val api: HrmsApiService = ApiClient.createService(HrmsApiService::class.java)

    suspend fun fetchIxnoDorData(request: AttendancePolicyRequest): HrmsPolicyDocumentResponseParser =
        api.getHrmsPolicyDocument(
            AppConfig.contentTypeJson,
            FormState.source,
            request
        )
}
