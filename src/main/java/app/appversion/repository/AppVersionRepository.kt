/*
 * Requests app versions through a service built once per repository, sending the JSON content
 * type, the configured key, app type 2 and release type 1.
 */
package app.appversion.repository

import io.hrms.ixnodor.AppConfig
import network.ApiClient
import network.HrmsApiService

class AppVersionRepository {
    private val api = ApiClient.createService(HrmsApiService::class.java)

    suspend fun fetchSummary() = api.getAllAppVersions(
        contentType = AppConfig.contentTypeJson,
        authorization = AppConfig.imageApiKey,
        appTypeId = 2,
        releaseType = 1
    )
}
