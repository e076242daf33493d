/*
 * Loads leave-apply setup data from the HRMS API as a suspend call, sending the JSON content type
 * and FormState.source.
 */
package app.hrms.remote

import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService
import session.FormState

class RemoteDataSource {
    private val api = ApiClient.createService(HrmsApiService::class.java)
    suspend fun load() = api.initLeaveApply(AppConfig.contentTypeJson,FormState.source)
}
